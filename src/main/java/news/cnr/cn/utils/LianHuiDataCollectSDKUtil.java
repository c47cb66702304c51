/*
 * Wraps DataCollectSDK behind a lazily created singleton that reports usage events. Most public
 * collection methods only write an event name through Mlog and never read their arguments. The
 * package-private three-argument userStatistics is the one method that sends data.
 * LocationCallback drives it: it stores a province in locationStr and then calls userStatistics.
 * That method gathers device, network, operator and user fields from AppUtils, DensityUtils and
 * the helpers below. It passes them to DataCollectSDK.userStatistics with an anonymous callback
 * that logs the outcome.
 */
package news.cnr.cn.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dravovel.datacollectionsdk.DataCollectSDK;

import news.cnr.cn.App;
import news.cnr.cn.entity.AudioLiveEntity;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.entity.UserEntity;
import news.cnr.cn.net.ApiConstant;

/**
 * 联惠数据采集SDK
 */

public class LianHuiDataCollectSDKUtil {

        private static final String TAG = "LianHuiDataCollectSDK";
        private static final boolean isSdkOn = false;
        private static LianHuiDataCollectSDKUtil instance;
        /**
         * Passed as the application identifier argument to DataCollectSDK.userStatistics.
         */
        private static final long APPLICATION_CODE =537502250;
        /**
         * Province written by LocationCallback just before it calls userStatistics; it stays null
         * until a location has been received.
         */
        String locationStr ;
        private LianHuiDataCollectSDKUtil() {
        }

        /**
         * Double-checked locking: the outer null test skips the lock once the instance exists, and
         * the inner test keeps two threads that both passed the outer test from each creating an
         * instance.
         */
        public static LianHuiDataCollectSDKUtil getInstance() {
            if (instance == null) {
                synchronized (LianHuiDataCollectSDKUtil.class) {
                    if (instance == null) {
                        instance = new LianHuiDataCollectSDKUtil();
                    }
                }
            }
            return instance;
        }



    /**
     * 联惠异常错误采集SDK初始化，目前不做任何处理
     */
    public void initCrashHandler(Context context) {
    }

    /**
     * 异常记录采集，目前只输出日志
     * @param strExceptionMessage 异常信息
     * @param later_message 异常类型
     */
    public void exceptionCollect(String strExceptionMessage, long later_message) {
        // Both parameters are unused; only the event name is logged, and it appears only when
        // Mlog's debug flag is on.
        try {
            Mlog.e(TAG, "Event---exceptionCollect");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 页面分析采集，目前只输出日志
     * @param activity
     * @param nextPageName 下一个页面名称
     * @param prePageName 上一个页面名称
     * @param stayTime 停留的时间
     */
    public void pageTrendStatistics(Activity activity, String nextPageName, String prePageName, long stayTime) {
        // Same pattern as exceptionCollect: the activity, page names and stay time are not read;
        // the methods below follow it too.
        try {
            Mlog.e(TAG, "Event---pageTrendStatistics");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     *  新闻资讯浏览时长采集，目前只输出日志
     * @param activity
     * @param channel
     * @param newsRecommend
     * @param browseTag 浏览事件值
     */
    public void newsbrowseDurationStatistics(Activity activity, Channel channel, NewsRecommend newsRecommend, long browseTag){
        try {
            Mlog.e(TAG, "Event---newsbrowseDurationStatistics");
        } catch (NumberFormatException e) { e.printStackTrace(); }
    }


    /**
     *  新闻频道资讯采集，目前只输出日志
     * @param activity
     * @param channel
     *
     */
    public void newsStatistics(Activity activity, Channel channel) {
        try {
            Mlog.e(TAG, "Event---newsStatistics");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播频道在线人数采集，目前只输出日志
     * @param activity
     * @param audioLiveEntity
     * @param online
     */
    public void liveOnlineStatistics(Activity activity, AudioLiveEntity audioLiveEntity, long online){
        try {
            Mlog.e(TAG, "Event---liveOnlineStatistics");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户统计入口准备，目前只输出日志
     * @param activity
     */
    public void userStatistics(Activity activity){
        // Unlike the three-argument overload below, this entry point sends nothing to
        // DataCollectSDK.
        Mlog.e(TAG, "Event---userStatistics");
    }
    /**
     * 用户统计入口
     */
    final void userStatistics(final Activity activity, final UserEntity userEntity, String wColocationStr) {

        // A null userEntity, or any failure while collecting the fields, throws inside this block
        // and is caught below. The request is then skipped and the caller sees a normal return.
        try{
            String gender="";
            String userid="";
            // Gender falls back to "" when the entity has none. The id is first turned into text,
            // so userid stays "" only if that text is empty.
            if(!TextUtils.isEmpty(userEntity.getSexStr())){
                gender=userEntity.getSexStr();
            }
            if(!TextUtils.isEmpty(""+userEntity.getId())){
                userid=""+userEntity.getId();
            }

            // The device id sent here is the Wi-Fi MAC from getUniqueID. The app version slot takes
            // the version name and the system version slot takes the OS release.
            DataCollectSDK.userStatistics(ApiConstant.SERVER + "/businessAnalysisP/srv", //  请求地址
                    getUniqueID(),    // 设备id
                    APPLICATION_CODE,   // 应用的标识
                    AppUtils.getVersionName(App.getInstance()),  // 应用版本
                    "channel",   // 渠道
                    "cookie",
                    AppUtils.getPhoneModel(App.getInstance()),  // 手机型号
                    DensityUtils.getScreenDensityDpi(activity) + "", // 设备分辨率
                    AppUtils.getImei(App.getInstance()),  // IMEI
                    AppUtils.getIPAddress(),     // IP地址
                    AppUtils.getWifiMAC(App.getInstance()),
                    Build.MANUFACTURER,  // 手机厂商
                    getNetWorkConnectionType(App.getInstance()),// 联网方式，1：wifi，0：移动网络，-1：无网络
                    getSimOperatorInfo(),// 运营商名称
                    AppUtils.getPhoneOS(App.getInstance()), // 设备操作系统
                    AppUtils.getPhoneModel(App.getInstance()), // 设备型号
                    wColocationStr,  // 省份名称
                    gender,    // 用户的性别
                    2L,
                    AppUtils.getPhoneVer(App.getInstance()),// 系统版本号
                    userid,  // 用户id
                    new DataCollectSDK.SDKCallback() {
                        // Callback for this request only; it logs the result bean or the failure
                        // text the same way the separate callback classes do.
                        @Override
                        public void onSuccess(DataCollectSDK.BaseResultBean baseResultBean) {
                            Mlog.e(TAG, "用户入口统计入口 onSuccess: " + baseResultBean.toString());
                        }
                        @Override
                        public void onFailure(String message) {
                            Mlog.e(TAG, "用户入口统计入口 onFailure: 请求失败" + message);
                        }
                    }
            );
        }catch (Exception e){e.printStackTrace();}

    }
    /**
     *
     * 获取当前时间
     * @return (毫秒)
     */
    public static long getCurrentTime() {
        // Pairs with getStayTime: keep this value at the start, then pass it back later to get the
        // elapsed seconds.
        return System.currentTimeMillis();
    }
    /**
     * 获得停留时间
     * @param beginTime 开始时间
     * @return 停留时间(秒)
     */
    public static long getStayTime(long beginTime) {
        // Integer division truncates toward zero, e.g. a begin time 2,500 ms ago gives 2. A begin
        // time more than a second in the future gives a negative value.
        long stay = (System.currentTimeMillis() - beginTime) / 1000;
        return stay;
    }

    public static String getUniqueID(){
        return AppUtils.getWifiMAC(App.getInstance());
    }

    /**
     * 得到联网状态：1 wifi，0 移动网络，-1 无网络
     */
    public static final int getNetWorkConnectionType(Context context) {
        // The result reuses ConnectivityManager's own constants, TYPE_WIFI (1) and TYPE_MOBILE
        // (0), which is why the values match the documented codes.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi is checked first, so a device with both networks available reports 1. isAvailable
        // tests whether connectivity is possible, not whether the network is currently connected.
        if ((wifiNetworkInfo != null) && (wifiNetworkInfo.isAvailable()))
            return ConnectivityManager.TYPE_WIFI;
        if ((mobileNetworkInfo != null) && (mobileNetworkInfo.isAvailable()))
            return ConnectivityManager.TYPE_MOBILE;
        return -1;
    }
    /**
     * 获得运营商信息
     */
    public String getSimOperatorInfo() {
        // Every path that matches none of the listed ids ends with this same "无sim卡" value. That
        // includes a null id and any exception, such as a missing telephony service.
        String operator = "无sim卡";
        try {
            final TelephonyManager tm = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            final String operatorId = tm.getSimOperator();
            if (operatorId == null) {
                operator = "无sim卡";
            } else if (operatorId.equals("46000") || operatorId.equals("46002")) {
                operator = "中国移动";
            } else if (operatorId.equals("46001")) {
                operator = "中国联通";
            } else if (operatorId.equals("46003")) {
                operator = "中国电信";
            } else {
                operator = "无sim卡";
            }
        } catch (Exception e) {
            e.printStackTrace();
            operator = "无sim卡";
        }
        return operator;
    }



}
