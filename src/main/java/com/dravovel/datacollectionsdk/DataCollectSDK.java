/*
 * Sends statistics records to a server as form-encoded HTTP POST requests and passes each outcome
 * to a callback supplied by the caller. Each reporting name has an overload that fills in a fixed
 * path, such as "/columnStatistics/column", and ends in an overload that takes the path
 * explicitly. That final overload checks its arguments, copies them into class-wide static fields,
 * and builds a body of name=value pairs joined by "&", with string values URL-encoded as UTF-8. It
 * then hands the body to sendPost, which runs the request on a new thread and posts the result to
 * the main looper.
 */
package com.dravovel.datacollectionsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mato.sdk.instrumentation.HttpInstrumentation;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only utility: every reporting method, the validation switches, the recorded fields and
 * the main-thread Handler are static, so all callers in the process share one copy of this state.
 */
public class DataCollectSDK {
    /**
     * A private constructor means the class cannot be instantiated from outside, so everything is
     * reached through the static methods.
     */
    private DataCollectSDK() {
    }

    /**
     * 是否检测入参为String类型时有效
     */
    private static boolean isVerifyString = true;

    /**
     * 是否检测入参为long类型时有效
     */
    private static boolean isVerifyLong = false;

    /**
     * Each reporting method overwrites the fields it covers with its own arguments, so these
     * fields hold the values from the most recent call that set them. Fields that a call does not
     * cover keep the values from earlier calls.
     */
    private static String mUUID = null;
    private static String mUserId = null;
    /**
     * Some identifiers exist in two forms, a String field and a long field with an N suffix. Which
     * one gets written depends on the method: columnStatistics, userStatistics,
     * albumSongStatistics and the news methods take userId as a String, while the online and
     * listen-duration methods take it as a long.
     */
    private static long mUserIdN = 0;
    private static String mSex = null;

    /**
     * mApplicationCode, the String form, is only written by the private freqStatistics path. Every
     * other method stores applicationCode as a long in mApplicationCodeN.
     */
    private static String mApplicationCode = null;
    private static long mApplicationCodeN = 0;
    private static String mApplicationName = null;
    private static String mSysVersion = null;
    private static String mChannel = null;
    private static String mCookie = null;
    private static String mDeviceName = null;
    private static String mDeviceId = null;
    private static String mImei = null;
    private static String mIp = null;
    private static String mMac = null;
    private static String mManufacturer = null;
    private static String mOperatorName = null;
    private static String mDistinguishability = null;
    private static String mOs = null;
    private static String mOsVersion = null;
    private static String mPhoneModel = null;

    /**
     * mClassificationId is written by several methods. The news method writes it only when it is
     * given a non-zero classificationId, so after a news call without a classification it keeps
     * the earlier value.
     */
    private static long mClassificationId = 0;
    private static String mClassificationName = null;
    /**
     * columnStatistics stores columnId and freqId as Strings here, while
     * columnlistenDurationStatistics and liveOnlineStatistics store them as longs in mColumnIdN
     * and mFreqIdN.
     */
    private static String mColumnId = null;
    private static long mColumnIdN = 0;
    private static String mColumnName = null;
    private static String mFreqId = null;
    private static long mFreqIdN = 0;
    private static String mFreqName = null;
    private static long mStationCode = 0;
    private static String mStationName = null;

    private static long mChannelId = 0;
    private static String mChannelName = null;
    private static long mChannelType = 0;
    private static long mNewsId = 0;
    private static String mNewsName = null;
    private static String mPublishTime = null;

    private static long mAlbumId = 0;
    private static String mAlbumName = null;
    private static long mSongId = 0;
    private static String mSongName = null;

    /**
     * The page fields and mStayTime are written only by pageTrendStatistics.
     */
    private static String mNextPage = null;
    private static String mNextPageName = null;
    private static String mPrePage = null;
    private static String mPrePageName = null;
    private static long mStayTime = 0;

    /**
     * mListenDuration and mListenTag are written by both listen-duration methods. mListenTag
     * starts at -1 rather than 0 until one of those calls stores a value.
     */
    private static long mListenDuration = 0;
    private static long mListenTag = -1;

    private static String mRegionName = null;
    private static long mNetworkType = 0;

    private static long mSourceType = 0;
    private static long mStatisticsType = 0;

    /**
     * mOnlineTag starts at -1 and mBrowseTag at 1, unlike the other numeric fields, which start at
     * 0. They keep these starting values until an online or news-browse call overwrites them.
     */
    private static long mIsOnline = 0;
    private static long mOnlineTag = -1;
    private static long mBrowseTag = 1;
    private static long mIsExcept = 0;
    private static String mReportTime = null;

    /**
     * The error fields are written only by exceptionCollect. That method stores errorType as a
     * long in mErrorTypeN, so the String mErrorType is never assigned by the methods here.
     */
    private static String mErrorCode = null;
    private static String mErrorMsg = null;
    private static String mErrorTime = null;
    private static String mErrorType = null;
    private static long mErrorTypeN = 0;

    /**
     * 验证String属性非空
     * @param StringParams  String类入参集合
     */
    private static void verifyString(String... StringParams) {
        // isVerifyString starts true, so by default every String passed in must be non-null and
        // non-empty. TextUtils.isEmpty treats both null and "" as empty. The check also protects
        // the URLEncoder.encode calls later on, which would otherwise receive null.
        if(isVerifyString) {
            for(String p : StringParams) {
                // The first empty value stops the check. Because every caller runs this before its
                // try block, the InvalidParameterException reaches the caller directly and the
                // SDKCallback is not invoked at all.
                if(TextUtils.isEmpty(p)) throw new InvalidParameterException("The String parameter is an empty exception");
            }
        }
    }

    /**
     * 验证long属性非零
     * @param longParams  long类入参集合
     */
    private static void verifyLong(long... longParams) {
        // isVerifyLong starts false, so by default this loop is skipped and zero or negative
        // numeric arguments are accepted.
        if(isVerifyLong) {
            for(long p : longParams) {
                // When the switch is on, only exactly zero is rejected; values such as -1 pass.
                // The newsStatistics overloads that pass classificationId 0 do not include it in
                // their verifyLong list, so that default never triggers this check.
                if(p == 0) throw new InvalidParameterException("The long parameter is zero exception");
            }
        }
    }

    /**
     * The Handler is bound to the main looper when the class is initialised. Callbacks posted
     * through it therefore run on the main thread, whatever thread sendPost's worker or the
     * original caller runs on.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * onFailure is called on the caller's thread when building the body fails, and on the main
     * thread for network results. The caller can tell the cases apart by the message prefix:
     * "build exception: ", "request failure: request code N" or "request exception: ".
     */
    public static interface SDKCallback {
        void onFailure(String errMsg);
        /**
         * Called on the main thread only when the server answers with status 200. The bean is
         * built from the whole response body.
         */
        void onSuccess(BaseResultBean baseResultBean);
    }

    /**
     * Holds the fields parsed from a server reply. The public fields are left at their Java
     * defaults (null strings, zero ints) whenever parsing fails.
     */
    public static class BaseResultBean {
        public String des;
        public String systemTime;
        public int onlineTag;
        public int listenTag;
        public int rt;

        public BaseResultBean(String resutl) {
            try {
                // Parsing happens in the constructor, so a malformed body never throws to the
                // caller. For example, a plain-text body causes a JSONException, which is caught
                // below and leaves every field unset.
                JSONObject jsonObj = new JSONObject(resutl);
                // The org.json opt methods return a default instead of throwing: "" for a missing
                // string key and 0 for a missing or non-numeric int key. So a body of {"rt":1}
                // gives rt=1, des="" and systemTime="".
                des = jsonObj.optString("des");
                systemTime = jsonObj.optString("systemTime");
                onlineTag = jsonObj.optInt("onlineTag");
                listenTag = jsonObj.optInt("listenTag");
                rt = jsonObj.optInt("rt");
            } catch (JSONException e) {
                // After a parse failure, the half-filled bean is still returned and passed to
                // onSuccess, so a 200 reply with an unreadable body looks like success with null
                // des and systemTime and zero ints.
                e.printStackTrace();
            }
        }

        @Override
        public String toString() {
            // Renders every parsed field for logging, showing null strings literally as "null"
            // when parsing failed.
            return "BaseResultBean{" +
                    "des='" + des + '\'' +
                    ", systemTime='" + systemTime + '\'' +
                    ", onlineTag=" + onlineTag +
                    ", listenTag=" + listenTag +
                    ", rt=" + rt +
                    '}';
        }
    }

    /**
     获取父列表下的最新的直播频率列表
     http请求方式: POST
     请求路径示例: /columnStatistics/column
     * @param baseUrl 访问url
     * @param UUID 唯一设备号
     * @param applicationCode 应用编码
     * @param applicationName 应用名称
     * @param classificationId 数据流ID
     * @param classificationName 数据流name
     * @param columnId 父节点ID
     * @param columnName 父节点名称
     * @param freqId 频率id
     * @param freqName 频率名称
     * @param imei 当前用户ID
     * @param sourceType 请求来源 1.安卓 2.IOS 3.其它
     * @param stationCode 父节电所属的电台code
     * @param stationName 父节点所属的电台名称
     * @param statisticsType 按800来,这里为1,代表进行了一次列表刷新
     * @param userId  当前用户ID
     * @param callback
     */
    public static void columnStatistics(String baseUrl, String UUID, long applicationCode, String applicationName,
                                        long classificationId, String classificationName, String columnId, String columnName,
                                        String freqId, String freqName, String imei, long sourceType, long stationCode,
                                        String stationName, long statisticsType, String userId, SDKCallback callback) {
        // Supplies the fixed path "/columnStatistics/column" and forwards every other argument
        // unchanged in the same order.
        columnStatistics(baseUrl, "/columnStatistics/column", UUID, applicationCode, applicationName,
                classificationId, classificationName, columnId, columnName, freqId, freqName, imei,
                sourceType, stationCode, stationName, statisticsType, userId, callback);
    }

    /**
     * The path-taking overload lets a caller send the same body to a different path under the same
     * base URL.
     */
    public static void columnStatistics(String baseUrl, String apiUrl, String UUID, long applicationCode, String applicationName,
                                        long classificationId, String classificationName, String columnId, String columnName,
                                        String freqId, String freqName, String imei, long sourceType, long stationCode,
                                        String stationName, long statisticsType, String userId, SDKCallback callback) {
        // This list covers every String that is URL-encoded below, so by default a null or empty
        // value is rejected here, before encoding could fail on null.
        verifyString(UUID, applicationName, classificationName, columnId, columnName, freqId,
                freqName, imei, stationName, userId);
        // Numeric arguments are only checked when isVerifyLong is turned on. By default a zero
        // stationCode, for example, is sent as "stationCode=0".
        verifyLong(classificationId, applicationCode, sourceType, stationCode, statisticsType);

        // Everything from here until sendPost returns is guarded, so an encoding or other build
        // error is reported through callback.onFailure instead of being thrown.
        try {
            // The static fields are overwritten before the body is built, so they take the new
            // values even if building the body then fails.
            mUUID = UUID;
            mApplicationCodeN = applicationCode;
            mApplicationName = applicationName;
            mClassificationId = classificationId;
            mClassificationName = classificationName;
            mColumnId = columnId;
            mColumnName = columnName;
            mFreqId = freqId;
            mFreqName = freqName;
            mImei = imei;
            mSourceType = sourceType;
            mStationCode = stationCode;
            mStationName = stationName;
            mStatisticsType = statisticsType;
            mUserId = userId;
            // Strings are URL-encoded as UTF-8 and longs are appended as decimal text. For
            // example, freqName "A B" with stationCode 12 becomes "&freqName=A+B&stationCode=12".
            // Because encoding turns every non-ASCII byte into a %XX triplet, the finished body is
            // pure ASCII, which sendPost relies on.
            String params = "UUID=" + URLEncoder.encode(UUID, "utf-8") + "&applicationCode=" + applicationCode +
                    "&applicationName=" + URLEncoder.encode(applicationName, "utf-8") +
                    "&classificationId=" + classificationId +
                    "&classificationName=" + URLEncoder.encode(classificationName, "utf-8") +
                    "&columnId=" + URLEncoder.encode(columnId, "utf-8") +
                    "&columnName=" + URLEncoder.encode(columnName, "utf-8") +
                    "&freqId=" + URLEncoder.encode(freqId, "utf-8") +
                    "&freqName=" + URLEncoder.encode(freqName, "utf-8") +
                    "&imei=" + URLEncoder.encode(imei, "utf-8") +
                    "&sourceType=" + sourceType +
                    "&stationCode=" + stationCode +
                    "&stationName=" + URLEncoder.encode(stationName, "utf-8") +
                    "&statisticsType=" + statisticsType +
                    "&userId=" + URLEncoder.encode(userId, "utf-8");
            // sendPost only starts a thread and returns at once, so this method returns before the
            // request has been made.
            sendPost(baseUrl, apiUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // This failure callback runs synchronously on the thread that called columnStatistics,
            // not on the main thread.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     * 就是频率统计
     * @param baseUrl 访问url
     * @param applicationCode 应用编码
     * @param applicationName 应用名称
     * @param deviceId 设备id
     * @param freqId 频率id
     * @param freqName 频率name
     * @param sourceType 请求来源 1.安卓 2.IOS 3.其它
     * @param statisticsType 可选值：0收起 1展开 2切换家庭 3时移状态 4回到当前 5返回 6切换电台
     * @param callback
     */
    @Deprecated
    private static void freqStatistics(String baseUrl, String applicationCode, String applicationName, String deviceId,
                                       String freqId, String freqName, long sourceType, long statisticsType, SDKCallback callback) {
        // Supplies the fixed path "/statistics/freq". Being private, this path can only be started
        // from inside the class.
        freqStatistics(baseUrl, "/statistics/freq", applicationCode, applicationName, deviceId, freqId,
                freqName, sourceType, statisticsType, callback);
    }

    /**
     * Unlike the public methods, this one takes applicationCode as a String and URL-encodes it. It
     * also sends deviceId and no UUID or userId.
     */
    @Deprecated
    private static void freqStatistics(String baseUrl, String apiUrl, String applicationCode, String applicationName,
                                       String deviceId, String freqId, String freqName, long sourceType,
                                       long statisticsType, SDKCallback callback) {
        // All five strings go through URLEncoder below, so the empty check guards each of them.
        verifyString(applicationCode, applicationName, deviceId, freqId, freqName);
        verifyLong(sourceType, statisticsType);
        try {
            // The String applicationCode goes into mApplicationCode, not into the long
            // mApplicationCodeN used by the other methods.
            mApplicationCode = applicationCode;
            mApplicationName = applicationName;
            mDeviceId = deviceId;
            mFreqId = freqId;
            mFreqName = freqName;
            mSourceType = sourceType;
            mStatisticsType = statisticsType;

            // The body starts directly with "applicationCode=" because no UUID pair comes first
            // here.
            String params = "applicationCode=" + URLEncoder.encode(applicationCode, "utf-8") +
                    "&applicationName=" + URLEncoder.encode(applicationName, "utf-8") +
                    "&deviceId=" + URLEncoder.encode(deviceId, "utf-8") +
                    "&freqId=" + URLEncoder.encode(freqId, "utf-8") +
                    "&freqName=" + URLEncoder.encode(freqName, "utf-8") +
                    "&sourceType=" + sourceType +
                    "&statisticsType=" + statisticsType;
            // The request runs on a background thread, as in the public methods.
            sendPost(baseUrl, apiUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Build errors are reported on the calling thread with the "build exception: " prefix.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     * 用户信息与机型信息统计
     * @param baseUrl 访问url
     * @param UUID 唯一设备号
     * @param applicationCode 应用编码
     * @param applicationName 应用名称
     * @param channel 渠道
     * @param cookie
     * @param deviceName 设备名称
     * @param distinguishability
     * @param imei
     * @param ip: 本次访问ip地址
     * @param mac: 本次访问mac地址
     * @param manufacturer: 本次访问的手机型号
     * @param networkType: 网络类型 1.wifi/网线 2.2G 3.3G 4.4G
     * @param operatorName: 本次访问运营商名称
     * @param os: 操作系统
     * @param phoneModel: 当前手机型号
     * @param regionName: 本次访问区域名称
     * @param sex: 用户性别 0.不限 1.男 2.女
     * @param sourceType: 数据来源:1.安卓 2.ios 3.其它
     * @param sysVersion: 系统版本
     * @param userId: 当前访问的用户id
     * @param callback
     */
    public static void userStatistics(String baseUrl, String UUID, long applicationCode, String applicationName, String channel,
                                      String cookie, String deviceName, String distinguishability,
                                      String imei, String ip, String mac, String manufacturer, long networkType,
                                      String operatorName, String os, String phoneModel, String regionName,
                                      String sex, long sourceType, String sysVersion, String userId,
                                      SDKCallback callback) {
        // Supplies the fixed path "/userStatistics/user" and passes the 21 data arguments through
        // in the same order.
        userStatistics(baseUrl, "/userStatistics/user", UUID, applicationCode, applicationName,
                channel, cookie, deviceName, distinguishability, imei, ip,
                mac, manufacturer, networkType, operatorName, os, phoneModel,
                regionName, sex, sourceType, sysVersion, userId,
                callback);
    }

    /**
     * This overload carries the widest set of fields: device, network, operator and user
     * attributes in a single request.
     */
    public static void userStatistics(String baseUrl, String apiUrl, String UUID, long applicationCode, String applicationName, String channel,
                                      String cookie, String deviceName, String distinguishability,
                                      String imei, String ip, String mac, String manufacturer, long networkType,
                                      String operatorName, String os, String phoneModel, String regionName,
                                      String sex, long sourceType, String sysVersion, String userId,
                                      SDKCallback callback) {
        // Seventeen Strings are checked, one for every String parameter, which matches the set
        // that is URL-encoded below.
        verifyString(UUID, applicationName, channel,
                cookie, deviceName, distinguishability,
                imei, ip, mac, manufacturer,
                operatorName, os, phoneModel, regionName,
                sex, sysVersion, userId);
        // networkType and sourceType are numeric codes appended without encoding. They are checked
        // for zero only when isVerifyLong is on.
        verifyLong(applicationCode, networkType, sourceType);

        try {
            // These writes replace any values left by earlier calls, including the shared UUID,
            // imei and mSourceType that other methods also write.
            mUUID = UUID;
            mApplicationCodeN = applicationCode;
            mApplicationName = applicationName;
            mChannel = channel;
            mCookie = cookie;
            mDeviceName = deviceName;
            mDistinguishability = distinguishability;
            mImei = imei;
            mIp = ip;
            mMac = mac;
            mManufacturer = manufacturer;
            mNetworkType = networkType;
            mOperatorName = operatorName;
            mOs = os;
            mPhoneModel = phoneModel;
            mRegionName = regionName;
            mSex = sex;
            mSourceType = sourceType;
            mSysVersion = sysVersion;
            mUserId = userId;

            // The pairs appear in alphabetical order of their names. For example, sex "1" is
            // encoded to "1", and a cookie containing "=" or "&" is escaped as %3D or %26, so it
            // cannot break the body into extra pairs.
            String params = "UUID=" + URLEncoder.encode(UUID, "utf-8") + "&applicationCode=" + applicationCode +
                    "&applicationName=" + URLEncoder.encode(applicationName, "utf-8") +
                    "&channel=" + URLEncoder.encode(channel, "utf-8") +
                    "&cookie=" + URLEncoder.encode(cookie, "utf-8") +
                    "&deviceName=" + URLEncoder.encode(deviceName, "utf-8") +
                    "&distinguishability=" + URLEncoder.encode(distinguishability, "utf-8") +
                    "&imei=" + URLEncoder.encode(imei, "utf-8") +
                    "&ip=" + URLEncoder.encode(ip, "utf-8") +
                    "&mac=" + URLEncoder.encode(mac, "utf-8") +
                    "&manufacturer=" + URLEncoder.encode(manufacturer, "utf-8") +
                    "&networkType=" + networkType +
                    "&operatorName=" + URLEncoder.encode(operatorName, "utf-8") +
                    "&os=" + URLEncoder.encode(os, "utf-8") +
                    "&phoneModel=" + URLEncoder.encode(phoneModel, "utf-8") +
                    "&regionName=" + URLEncoder.encode(regionName, "utf-8") +
                    "&sex=" + URLEncoder.encode(sex, "utf-8") +
                    "&sourceType=" + sourceType +
                    "&sysVersion=" + URLEncoder.encode(sysVersion, "utf-8") +
                    "&userId=" + URLEncoder.encode(userId, "utf-8");
            // The network outcome later arrives on the main thread through the callback.
            sendPost(baseUrl, apiUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Catches build failures such as an unsupported encoding and reports them with the
            // "build exception: " prefix.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     * 获取当前在线人数
     * @param baseUrl  访问url,
     * @param UUID   唯一设备号
     * @param applicationCode 应用编码
     * @param freqId 频率id
     * @param freqName 频率name
     * @param imei 当前用户ID
     * @param onlineTag 是否登录 这个返回的时候 你自己都知道 这个在线其实只是在频道上做的哦 其实可以忽略
     * @param isOnline 这个字段指代的是当前用户是否在坐车 其实就是 这个字段指代播放器是否叫做正在播放 0没有暂停,1 暂停
     * @param sourceType 来源1.安卓 2.ios 3.其它
     * @param stationCode  电台编码
     * @param userId 当前用户ID
     */
    public static void liveOnlineStatistics(String baseUrl, String UUID, long applicationCode, long freqId,
                                            String freqName, String imei,long isOnline, long onlineTag,
                                            long sourceType, long stationCode,long userId, SDKCallback callback) {
        // Supplies the fixed path "/freqStatistics/freq/online". Here freqId and userId are longs,
        // unlike the String forms taken by columnStatistics.
        liveOnlineStatistics(baseUrl, "/freqStatistics/freq/online", UUID, applicationCode, freqId,
                freqName, imei,isOnline, onlineTag, sourceType, stationCode,
                userId, callback);
    }

    /**
     * The explicit-path variant of the online report for a frequency.
     */
    public static void liveOnlineStatistics(String baseUrl, String apiUrl, String UUID, long applicationCode, long freqId,
                                            String freqName, String imei,long isOnline, long onlineTag,
                                            long sourceType, long stationCode,long userId, SDKCallback callback) {
        // Only three Strings are checked here because freqId, userId and the tags are numeric.
        verifyString(UUID, freqName, imei);
        // When isVerifyLong is on, isOnline and onlineTag must also be non-zero, so a zero flag
        // would be rejected along with any zero id.
        verifyLong(applicationCode, freqId, isOnline, onlineTag, sourceType, stationCode, userId);

        try {
            mUUID = UUID;
            mApplicationCodeN = applicationCode;
            // The numeric freqId and userId go into the N-suffixed long fields, leaving mFreqId
            // and mUserId as the last String values set by other methods.
            mFreqIdN = freqId;
            mFreqName = freqName;
            mImei = imei;
            mIsOnline = isOnline;
            mOnlineTag = onlineTag;
            mSourceType = sourceType;
            mStationCode = stationCode;
            mUserIdN = userId;

            // Numeric values go out as plain decimals. For example, freqId 7, isOnline 1 and
            // userId 42 give "&freqId=7...&isOnline=1...&userId=42".
            String params = "UUID=" + URLEncoder.encode(UUID, "utf-8") + "&applicationCode=" + applicationCode +
                    "&freqId=" + freqId +
                    "&freqName=" + URLEncoder.encode(freqName, "utf-8") +
                    "&imei=" + URLEncoder.encode(imei, "utf-8") +
                    "&isOnline=" + isOnline +
                    "&onlineTag=" + onlineTag +
                    "&sourceType=" + sourceType +
                    "&stationCode=" + stationCode +
                    "&userId=" + userId;
            // The request runs in the background, and the callback later arrives on the main
            // thread.
            sendPost(baseUrl, apiUrl,params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Build failures are reported on the calling thread.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     分类当前在线人数
     * @param baseUrl 访问url
     * @param UUID 唯一设备号
     * @param applicationCode 应用编码
     * @param classificationId 分类id
     * @param classificationName 分类name
     * @param imei 当前用户ID
     * @param isOnline 这个字段指代的是当前用户是否在坐车 其实就是 这个字段指代播放器是否叫做正在播放 0没有暂停,1 暂停
     * @param onlineTag 是否登录 这个返回的时候 你自己都知道 这个在线其实只是在频道上做的哦 其实可以忽略
     * @param sourceType 来源1.安卓 2.ios 3.其它
     * @param userId 当前用户ID
     * @param callback SDKCallback
     */
    public static void onDemandOnlineStatistics(String baseUrl, String UUID, long applicationCode, long classificationId,
                                                String classificationName, String imei, long isOnline, long onlineTag,
                                                long sourceType, long userId, SDKCallback callback) {
        // Supplies the fixed path "/albumStatistics/classification/online". The arguments mirror
        // liveOnlineStatistics, with a classification in place of the frequency and station.
        onDemandOnlineStatistics(baseUrl, "/albumStatistics/classification/online", UUID, applicationCode,
                classificationId, classificationName, imei, isOnline, onlineTag, sourceType, userId,
                callback);
    }

    /**
     * The explicit-path variant of the online report for a classification.
     */
    public static void onDemandOnlineStatistics(String baseUrl, String apiUrl, String UUID, long applicationCode, long classificationId,
                                                String classificationName, String imei, long isOnline, long onlineTag,
                                                long sourceType, long userId, SDKCallback callback) {
        verifyString(UUID, classificationName, imei);
        // The numeric arguments, including the isOnline and onlineTag flags, are checked only when
        // isVerifyLong is on.
        verifyLong(applicationCode, classificationId, isOnline, onlineTag, sourceType, userId);

        try {
            mUUID = UUID;
            mApplicationCodeN = applicationCode;
            mClassificationId = classificationId;
            mClassificationName = classificationName;
            mImei = imei;
            mIsOnline = isOnline;
            mOnlineTag = onlineTag;
            mSourceType = sourceType;
            // userId is numeric here and is stored in mUserIdN.
            mUserIdN = userId;

            // The body has eight pairs, with only UUID, classificationName and imei URL-encoded.
            String params = "UUID=" + URLEncoder.encode(UUID, "utf-8") + "&applicationCode=" + applicationCode +
                    "&classificationId=" + classificationId +
                    "&classificationName=" + URLEncoder.encode(classificationName, "utf-8") +
                    "&imei=" + URLEncoder.encode(imei, "utf-8") +
                    "&isOnline=" + isOnline +
                    "&onlineTag=" + onlineTag +
                    "&sourceType=" + sourceType +
                    "&userId=" + userId;
            // The request is sent asynchronously.
            sendPost(baseUrl, apiUrl,params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Build failures are reported on the calling thread.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     获取当前用户的点击量
     http请求方式: POST
     请求路径示例: /albumStatistics/albumSong
     * @param baseUrl 访问url
     * @param UUID 唯一设备号
     * @param albumId
     * @param albumName
     * @param applicationCode
     * @param classificationId
     * @param classificationName
     * @param imei
     * @param songId
     * @param songName
     * @param sourceType
     * @param statisticsType
     * @param userId
     * @param callback
     */
    public static void albumSongStatistics(String baseUrl, String UUID, long albumId, String albumName,
                                           long applicationCode, long classificationId, String classificationName,
                                           String imei, long songId, String songName, long sourceType,
                                           long statisticsType,String userId, SDKCallback callback) {
        // Supplies the fixed path "/albumStatistics/albumSong". userId stays a String in this
        // method.
        albumSongStatistics(baseUrl, "/albumStatistics/albumSong", UUID, albumId, albumName, applicationCode,
                classificationId, classificationName, imei, songId, songName, sourceType,
                statisticsType, userId, callback);
    }

    /**
     * Reports one album or song event. The album and song ids are longs and their names are
     * Strings.
     */
    public static void albumSongStatistics(String baseUrl, String apiUrl, String UUID, long albumId, String albumName,
                                           long applicationCode, long classificationId, String classificationName,
                                           String imei, long songId, String songName, long sourceType,
                                           long statisticsType,String userId, SDKCallback callback) {
        // Six Strings are checked, covering every String that is encoded below.
        verifyString(UUID, albumName, classificationName, imei, songName, userId);
        // Zero album or song ids are rejected only when isVerifyLong is on.
        verifyLong(albumId, applicationCode, classificationId, songId, sourceType, statisticsType);

        try {
            mUUID = UUID;
            mAlbumId = albumId;
            mAlbumName = albumName;
            mApplicationCodeN = applicationCode;
            mClassificationId = classificationId;
            mClassificationName = classificationName;
            mImei = imei;
            mSongId = songId;
            mSongName = songName;
            mSourceType = sourceType;
            mStatisticsType = statisticsType;
            // The String userId is stored in mUserId, not mUserIdN.
            mUserId = userId;

            // albumId and songId are appended as decimals, while the names are URL-encoded. For
            // example, songId 3 and songName "x y" give "&songId=3&songName=x+y".
            String params = "UUID=" + URLEncoder.encode(UUID, "utf-8") + "&albumId=" + albumId +
                    "&albumName=" + URLEncoder.encode(albumName, "utf-8") +
                    "&applicationCode=" + applicationCode +
                    "&classificationId=" + classificationId +
                    "&classificationName=" + URLEncoder.encode(classificationName, "utf-8") +
                    "&imei=" + URLEncoder.encode(imei, "utf-8") +
                    "&songId=" + songId +
                    "&songName=" + URLEncoder.encode(songName, "utf-8") +
                    "&sourceType=" + sourceType +
                    "&statisticsType=" + statisticsType +
                    "&userId=" + URLEncoder.encode(userId, "utf-8");
            // The request is sent asynchronously.
            sendPost(baseUrl, apiUrl,params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Build failures are reported on the calling thread.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     用户收听总时长统计
     * @param baseUrl 访问url
     * @param UUID 唯一设备号
     * @param applicationCode 应用编码
     * @param classificationId 分类id
     * @param classificationName 分类name
     * @param columnId 父节点ID
     * @param columnName 父节点名称
     * @param freqId 频率id
     * @param imei 当前用户ID
     * @param listenDuration 用户收听总时长 毫秒 后台做只做增量值处理
     * @param listenTag 是否登录 这个返回的时候 你自己都知道 这个在线其实只是在频道上做的哦 其实可以忽略
     * @param sourceType 来源1.安卓 2.ios 3.其它
     * @param stationCode 电台编码
     * @param userId 当前用户ID
     * @param callback SDKCallback
     */
    public static void columnlistenDurationStatistics(String baseUrl, String UUID, long applicationCode, long classificationId,
                                                      String classificationName, long columnId, String columnName,
                                                      long freqId, String imei, long listenDuration, long listenTag,
                                                      long sourceType, long stationCode, long userId,
                                                      SDKCallback callback) {
        // Supplies the fixed path "/columnStatistics/listenDuration". In this method columnId,
        // freqId and userId are all longs.
        columnlistenDurationStatistics(baseUrl, "/columnStatistics/listenDuration", UUID, applicationCode, classificationId,
                classificationName, columnId, columnName, freqId, imei, listenDuration, listenTag,
                sourceType, stationCode, userId, callback);
    }

    /**
     * The explicit-path variant of the column listen-duration report.
     */
    public static void columnlistenDurationStatistics(String baseUrl, String apiUrl, String UUID, long applicationCode, long classificationId,
                                                      String classificationName, long columnId, String columnName,
                                                      long freqId, String imei, long listenDuration, long listenTag,
                                                      long sourceType, long stationCode, long userId,
                                                      SDKCallback callback) {
        verifyString(UUID, classificationName, columnName, imei);
        // With isVerifyLong on, a listenDuration of 0 is rejected, so a report with no time
        // listened could not be sent.
        verifyLong(applicationCode, classificationId, columnId, freqId, listenDuration,
                listenTag, sourceType, stationCode, userId);

        try {
            mUUID = UUID;
            mApplicationCodeN = applicationCode;
            mClassificationId = classificationId;
            mClassificationName = classificationName;
            // The long columnId and freqId go into mColumnIdN and mFreqIdN, leaving the String
            // mColumnId and mFreqId untouched.
            mColumnIdN = columnId;
            mColumnName = columnName;
            mFreqIdN = freqId;
            mImei = imei;
            // The duration is stored and sent exactly as given, with no unit conversion. For
            // example, 90000 is sent as "listenDuration=90000".
            mListenDuration = listenDuration;
            mListenTag = listenTag;
            mSourceType = sourceType;
            mStationCode = stationCode;
            mUserIdN = userId;

            // Only UUID, classificationName, columnName and imei need encoding. The other nine
            // values are numbers.
            String params = "UUID=" + URLEncoder.encode(UUID, "utf-8") + "&applicationCode=" + applicationCode +
                    "&classificationId=" + classificationId +
                    "&classificationName=" + URLEncoder.encode(classificationName, "utf-8") +
                    "&columnId=" + columnId +
                    "&columnName=" + URLEncoder.encode(columnName, "utf-8") +
                    "&freqId=" + freqId +
                    "&imei=" + URLEncoder.encode(imei, "utf-8") +
                    "&listenDuration=" + listenDuration +
                    "&listenTag=" + listenTag +
                    "&sourceType=" + sourceType +
                    "&stationCode=" + stationCode +
                    "&userId=" + userId;
            // The request is sent asynchronously.
            sendPost(baseUrl, apiUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Build failures are reported on the calling thread.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     单曲收听总时长统计
     * @param baseUrl 访问url
     * @param UUID 唯一设备号
     * @param albumId 集合ID
     * @param applicationCode 应用编码
     * @param classificationId 分类id
     * @param imei 当前用户ID
     * @param listenDuration 用户收听总时长 毫秒 后台做只做增量值处理
     * @param listenTag 是否登录 这个返回的时候 你自己都知道 这个在线其实只是在频道上做的哦 其实可以忽略
     * @param songId 歌曲id
     * @param songName 歌曲name
     * @param sourceType 来源1.安卓 2.ios 3.其它
     * @param userId 当前用户ID
     * @param callback SDKCallback
     */
    public static void songlistenDurationStatistics(String baseUrl, String UUID, long albumId, long applicationCode, long classificationId,
                                                    String imei, long listenDuration, long listenTag,
                                                    long songId, String songName, long sourceType,
                                                    long userId, SDKCallback callback) {
        // Supplies the fixed path "/songStatistics/listenDuration".
        songlistenDurationStatistics(baseUrl, "/songStatistics/listenDuration", UUID, albumId, applicationCode, classificationId,
                imei, listenDuration, listenTag, songId, songName, sourceType,
                userId, callback);
    }

    /**
     * The explicit-path variant of the per-song listen-duration report, with album, classification
     * and song ids as longs.
     */
    public static void songlistenDurationStatistics(String baseUrl, String apiUrl, String UUID, long albumId, long applicationCode, long classificationId,
                                                    String imei, long listenDuration, long listenTag,
                                                    long songId, String songName, long sourceType,
                                                    long userId, SDKCallback callback) {
        verifyString(UUID, imei, songName);
        // Eight numeric arguments are checked for zero when isVerifyLong is on, including
        // listenTag.
        verifyLong(albumId, applicationCode, classificationId, listenDuration, listenTag, songId, sourceType, userId);

        try {
            mUUID = UUID;
            mAlbumId = albumId;
            mApplicationCodeN = applicationCode;
            mClassificationId = classificationId;
            mImei = imei;
            mListenDuration = listenDuration;
            mListenTag = listenTag;
            mSongId = songId;
            mSongName = songName;
            mSourceType = sourceType;
            // A numeric userId is stored in mUserIdN.
            mUserIdN = userId;

            // The body ends with "&userId=" and the decimal id, so a userId of 42 appears as
            // "userId=42".
            String params = "UUID=" + URLEncoder.encode(UUID, "utf-8") + "&albumId=" + albumId +
                    "&applicationCode=" + applicationCode +
                    "&classificationId=" + classificationId +
                    "&imei=" + URLEncoder.encode(imei, "utf-8") +
                    "&listenDuration=" + listenDuration +
                    "&listenTag=" + listenTag +
                    "&songId=" + songId +
                    "&songName=" + URLEncoder.encode(songName, "utf-8") +
                    "&sourceType=" + sourceType +
                    "&userId=" + userId;

            // The request is sent asynchronously.
            sendPost(baseUrl, apiUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Build failures are reported on the calling thread.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     新闻点击量统计
     * @param baseUrl 访问url
     * @param UUID 唯一设备号
     * @param applicationCode 应用编码
     * @param channelId 新闻频道id
     * @param channelName 新闻频道name
     * @param channelType 新闻频道类型:1个性化频道,2非个性化频道
     * @param classificationId
     * @param classificationName
     * @param imei 当前用户ID
     * @param newsId
     * @param newsName
     * @param publishTime 发布时间
     * @param sourceType 来源1.安卓 2.ios 3.其它
     * @param statisticsType 新闻请求来源类型:可选值：0关键词，1详情，2轮播，3列表      5：评论，6点赞，7新闻分享，8关键词分享
     * @param userId 当前用户ID
     * @param callback SDKCallback
     */
    public static void newsStatistics(String baseUrl, String UUID, long applicationCode, long channelId, String channelName,
                                      long channelType, long classificationId, String classificationName,
                                      String imei, long newsId, String newsName, String publishTime,
                                      long sourceType, long statisticsType, String userId,
                                      SDKCallback callback) {
        // Supplies the fixed path "/newsStatistics/channelNews" and calls the full overload, which
        // includes the classification fields.
        newsStatistics(baseUrl, "/newsStatistics/channelNews", UUID, applicationCode, channelId, channelName,
                channelType, classificationId, classificationName, imei, newsId,
                newsName, publishTime, sourceType, statisticsType, userId,
                callback);
    }

    /**
     * An explicit-path overload without classification. It passes 0 and null so that the full
     * overload leaves both classification pairs out of the body.
     */
    public static void newsStatistics(String baseUrl, String apiUrl, String UUID, long applicationCode, long channelId, String channelName,
                                      long channelType, String imei, long newsId, String newsName, String publishTime,
                                      long sourceType, long statisticsType, String userId,
                                      SDKCallback callback) {
        // The 0 and null values fill the classificationId and classificationName positions of the
        // full overload's parameter list.
        newsStatistics(baseUrl, apiUrl, UUID, applicationCode, channelId, channelName,
                channelType, 0, null, imei, newsId,
                newsName, publishTime, sourceType, statisticsType, userId,
                callback);
    }

    /**
     * Combines both defaults: the fixed "/newsStatistics/channelNews" path and no classification.
     */
    public static void newsStatistics(String baseUrl, String UUID, long applicationCode, long channelId, String channelName,
                                      long channelType, String imei, long newsId, String newsName, String publishTime,
                                      long sourceType, long statisticsType, String userId,
                                      SDKCallback callback) {
        // Delegates to the explicit-path overload without classification, which in turn adds the 0
        // and null defaults.
        newsStatistics(baseUrl, "/newsStatistics/channelNews", UUID, applicationCode, channelId, channelName,
                channelType, imei, newsId, newsName, publishTime,
                sourceType, statisticsType, userId, callback);
    }

    /**
     * Only this overload builds the body. Every other newsStatistics overload ends here.
     */
    public static void newsStatistics(String baseUrl, String apiUrl, String UUID, long applicationCode, long channelId, String channelName,
                                      long channelType, long classificationId, String classificationName,
                                      String imei, long newsId, String newsName, String publishTime,
                                      long sourceType, long statisticsType, String userId,
                                      SDKCallback callback) {
        // classificationName is left out of the empty check because the shorter overloads pass
        // null for it. It is handled by the null test below instead.
        verifyString(UUID, channelName, imei, newsName, publishTime, userId);
        // classificationId is likewise left out of verifyLong, so its default of 0 never triggers
        // the zero check.
        verifyLong(applicationCode, channelId, channelType, newsId, sourceType, statisticsType);

        try {
            mUUID = UUID;
            mApplicationCodeN = applicationCode;
            mChannelId = channelId;
            mChannelName = channelName;
            mChannelType = channelType;
            mImei = imei;
            mNewsId = newsId;
            mNewsName = newsName;
            mPublishTime = publishTime;
            mSourceType = sourceType;
            mStatisticsType = statisticsType;
            mUserId = userId;

            // The body is built in stages because the two classification pairs are optional and
            // sit between channelType and imei.
            String params = "UUID=" + URLEncoder.encode(UUID, "utf-8") + "&applicationCode=" + applicationCode +
                    "&channelId=" + channelId +
                    "&channelName=" + URLEncoder.encode(channelName, "utf-8") +
                    "&channelType=" + channelType;
            // Only a null name is skipped; an empty string would still be encoded and sent as
            // "&classificationName=". The field is updated only in this branch, so it otherwise
            // keeps its earlier value.
            if (classificationName != null) {
                mClassificationName = classificationName;
                params += ("&classificationName=" + URLEncoder.encode(classificationName, "utf-8"));
            }
            // A zero id counts as absent. For example, id 0 with name "x" adds only
            // "&classificationName=x", while id 5 with name null adds only "&classificationId=5".
            if (classificationId != 0)  {
                mClassificationId = classificationId;
                params += ("&classificationId=" + classificationId);
            }
            // The remaining pairs always follow, so the body always ends with "&userId=" and the
            // encoded userId.
            params += ("&imei=" + URLEncoder.encode(imei, "utf-8") +
                    "&newsId=" + newsId +
                    "&newsName=" + URLEncoder.encode(newsName, "utf-8") +
                    "&publishTime=" + URLEncoder.encode(publishTime, "utf-8") +
                    "&sourceType=" + sourceType +
                    "&statisticsType=" + statisticsType +
                    "&userId=" + URLEncoder.encode(userId, "utf-8"));

            // The request is sent asynchronously.
            sendPost(baseUrl, apiUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Build failures are reported on the calling thread.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     新闻浏览时间收集
     * @param baseUrl 访问url
     * @param UUID 唯一设备号
     * @param applicationCode 应用编码
     * @param browseTag 默认为1，如果有其它的情况需要扩展，可以做另外的标识
     * @param channelId  新闻频道id
     * @param channelName  新闻频道name
     * @param channelType  新闻频道类型: 1.个性化频道 2.非个性化频道
     * @param imei 当前用户ID
     * @param isExcept 是否异常 1：正常  2：异常
     * @param newsId 新闻浏览所对应新闻的id
     * @param newsName 新闻浏览所对应新闻的名称
     * @param reportTime 上报时间
     * @param sourceType 来源1.安卓 2.ios 3.其它
     * @param userId 当前用户ID
     * @param callback SDKCallback
     */
    public static void newsbrowseDurationStatistics(String baseUrl, String UUID, long applicationCode, long browseTag,
                                                    long channelId, String channelName, long channelType,
                                                    String imei, long isExcept, long newsId,
                                                    String newsName, String reportTime, long sourceType,
                                                    String userId, SDKCallback callback) {
        // Supplies the fixed path "/newsStatistics/browseNews".
        newsbrowseDurationStatistics(baseUrl, "/newsStatistics/browseNews", UUID, applicationCode, browseTag, channelId, channelName,
                channelType, imei, isExcept, newsId,
                newsName, reportTime, sourceType, userId, callback);
    }

    /**
     * The explicit-path variant of the news-browse report. Besides the news fields it carries
     * browseTag, isExcept and a reportTime string.
     */
    public static void newsbrowseDurationStatistics(String baseUrl, String apiUrl, String UUID, long applicationCode, long browseTag,
                                                    long channelId, String channelName, long channelType,
                                                    String imei, long isExcept, long newsId,
                                                    String newsName, String reportTime, long sourceType,
                                                    String userId, SDKCallback callback) {
        // reportTime is a String that is checked for emptiness and URL-encoded, not a number.
        verifyString(UUID, channelName, imei, newsName, reportTime, userId);
        // The class field mBrowseTag starts at 1, but the browseTag argument is not defaulted
        // here; whatever the caller passes is stored and sent.
        verifyLong(applicationCode, browseTag, channelId, channelType, isExcept, newsId, sourceType);

        try {
            mUUID = UUID;
            mApplicationCodeN = applicationCode;
            // The fields shared with newsStatistics, such as channel and news ids, are overwritten
            // by whichever of the two methods ran last.
            mBrowseTag = browseTag;
            mChannelId = channelId;
            mChannelName = channelName;
            mChannelType = channelType;
            mImei = imei;
            mIsExcept = isExcept;
            mNewsId = newsId;
            mNewsName = newsName;
            mReportTime = reportTime;
            mSourceType = sourceType;
            mUserId = userId;

            // Pairs appear in alphabetical order. For example, a reportTime containing a space and
            // colons is sent with "+" for the space and %3A for each colon.
            String params = "UUID=" + URLEncoder.encode(UUID, "utf-8") + "&applicationCode=" + applicationCode +
                    "&browseTag=" + browseTag +
                    "&channelId=" + channelId +
                    "&channelName=" + URLEncoder.encode(channelName, "utf-8") +
                    "&channelType=" + channelType +
                    "&imei=" + URLEncoder.encode(imei, "utf-8") +
                    "&isExcept=" + isExcept +
                    "&newsId=" + newsId +
                    "&newsName=" + URLEncoder.encode(newsName, "utf-8") +
                    "&reportTime=" + URLEncoder.encode(reportTime, "utf-8") +
                    "&sourceType=" + sourceType +
                    "&userId=" + URLEncoder.encode(userId, "utf-8");

            // The request is sent asynchronously.
            sendPost(baseUrl, apiUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Build failures are reported on the calling thread.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     用户浏览路径信息
     * @param baseUrl 访问url
     * @param UUID 唯一设备号
     * @param applicationCode 应用编码
     * @param imei 当前用户ID
     * @param isExcept 是否异常 1：正常  2：异常
     * @param nextPage 下一个页面code
     * @param nextPageName 下一个页面name
     * @param prePage 上一个页面code
     * @param prePageName 上一个页面name
     * @param reportTime 上报时间
     * @param sourceType 来源1.安卓 2.ios 3.其它
     * @param stayTime 停留时间
     * @param userId 当前用户ID
     * @param callback SDKCallback
     */
    public static void pageTrendStatistics(String baseUrl, String UUID, long applicationCode, String imei,
                                           long isExcept, String nextPage, String nextPageName,
                                           String prePage, String prePageName, String reportTime,
                                           long sourceType, long stayTime, String userId,
                                           SDKCallback callback) {
        // Supplies the fixed path "/userStatistics/pageTrend".
        pageTrendStatistics(baseUrl, "/userStatistics/pageTrend", UUID, applicationCode, imei, isExcept, nextPage,
                nextPageName, prePage, prePageName, reportTime,
                sourceType, stayTime, userId, callback);
    }

    /**
     * The explicit-path variant of the page-transition report, with the previous and next page
     * codes and names plus the stay time.
     */
    public static void pageTrendStatistics(String baseUrl, String apiUrl, String UUID, long applicationCode, String imei,
                                           long isExcept, String nextPage, String nextPageName,
                                           String prePage, String prePageName, String reportTime,
                                           long sourceType, long stayTime, String userId,
                                           SDKCallback callback) {
        // All eight Strings are checked, including both page codes and both page names.
        verifyString(UUID, imei, nextPage, nextPageName, prePage, prePageName, reportTime, userId);
        verifyLong(applicationCode, isExcept, sourceType, stayTime);

        try {
            mUUID = UUID;
            mApplicationCodeN = applicationCode;
            mImei = imei;
            mIsExcept = isExcept;
            mNextPage = nextPage;
            mNextPageName = nextPageName;
            mPrePage = prePage;
            mPrePageName = prePageName;
            mReportTime = reportTime;
            mSourceType = sourceType;
            // stayTime is stored and sent as given, with no unit applied. With isVerifyLong on, a
            // stay of 0 would be rejected.
            mStayTime = stayTime;
            mUserId = userId;

            // Page codes are encoded like names, so a code containing "/" is sent as %2F.
            String params = "UUID=" + URLEncoder.encode(UUID, "utf-8") + "&applicationCode=" + applicationCode +
                    "&imei=" + URLEncoder.encode(imei, "utf-8") +
                    "&isExcept=" + isExcept +
                    "&nextPage=" + URLEncoder.encode(nextPage, "utf-8") +
                    "&nextPageName=" + URLEncoder.encode(nextPageName, "utf-8") +
                    "&prePage=" + URLEncoder.encode(prePage, "utf-8") +
                    "&prePageName=" + URLEncoder.encode(prePageName, "utf-8") +
                    "&reportTime=" + URLEncoder.encode(reportTime, "utf-8") +
                    "&sourceType=" + sourceType +
                    "&stayTime=" + stayTime +
                    "&userId=" + URLEncoder.encode(userId, "utf-8");

            // The request is sent asynchronously.
            sendPost(baseUrl, apiUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Build failures are reported on the calling thread.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     错误信息收集
     * @param baseUrl 访问url
     * @param applicationCode 应用编码
     * @param errorCode 错误编码
     * @param errorMsg 错误信息
     * @param errorTime 错误时间
     * @param errorType 错误类型 1.接口请求错误 2.网络错误 3.其它错误
     * @param operatorName 本次访问运营商名称
     * @param osVersion IOS版本 安卓 木有
     * @param phoneModel 当前手机型号
     * @param reportTime 上报时间
     * @param sourceType 来源1.安卓 2.ios 3.其它
     * @param sysVersion 系统版本
     * @param callback SDKCallback
     */
    public static void exceptionCollect(String baseUrl, long applicationCode, String errorCode,
                                        String errorMsg, String errorTime, long errorType,
                                        String operatorName, String osVersion, String phoneModel,
                                        String reportTime, long sourceType, String sysVersion,
                                        SDKCallback callback) {
        // Supplies the fixed path "/exception/collect".
        exceptionCollect(baseUrl, "/exception/collect", applicationCode, errorCode, errorMsg, errorTime,
                errorType, operatorName, osVersion, phoneModel, reportTime, sourceType,
                sysVersion, callback);
    }

    /**
     * The only report without UUID, imei or userId. It sends error details together with device
     * and operator descriptors.
     */
    public static void exceptionCollect(String baseUrl, String apiUrl, long applicationCode, String errorCode,
                                        String errorMsg, String errorTime, long errorType,
                                        String operatorName, String osVersion, String phoneModel,
                                        String reportTime, long sourceType, String sysVersion,
                                        SDKCallback callback) {
        // osVersion must be non-empty when string checks are on, so a caller with no value for it
        // still has to pass some non-empty text.
        verifyString(errorCode, errorMsg, errorTime, operatorName, osVersion, phoneModel, reportTime, sysVersion);
        // errorType is numeric and is checked for zero only when isVerifyLong is on.
        verifyLong(applicationCode, sourceType, errorType);

        try {
            // These writes also overwrite mOperatorName, mPhoneModel and mSysVersion, which
            // userStatistics shares.
            mApplicationCodeN = applicationCode;
            mErrorCode = errorCode;
            mErrorMsg = errorMsg;
            mErrorTime = errorTime;
            mErrorTypeN = errorType;
            mOperatorName = operatorName;
            mOsVersion = osVersion;
            mPhoneModel = phoneModel;
            mReportTime = reportTime;
            mSourceType = sourceType;
            mSysVersion = sysVersion;

            // The body starts with applicationCode as a decimal. The error message is URL-encoded,
            // so newlines and "&" inside it become %0A and %26.
            String params = "applicationCode=" + applicationCode +
                    "&errorCode=" + URLEncoder.encode(errorCode, "utf-8") +
                    "&errorMsg=" + URLEncoder.encode(errorMsg, "utf-8") +
                    "&errorTime=" + URLEncoder.encode(errorTime, "utf-8") +
                    "&errorType=" + errorType +
                    "&operatorName=" + URLEncoder.encode(operatorName, "utf-8") +
                    "&osVersion=" + URLEncoder.encode(osVersion, "utf-8") +
                    "&phoneModel=" + URLEncoder.encode(phoneModel, "utf-8") +
                    "&reportTime=" + URLEncoder.encode(reportTime, "utf-8") +
                    "&sourceType=" + sourceType +
                    "&sysVersion=" + URLEncoder.encode(sysVersion, "utf-8");

            // The request is sent asynchronously.
            sendPost(baseUrl, apiUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Build failures are reported on the calling thread.
            callback.onFailure("build exception: " + e.getMessage());
        }
    }

    /**
     * Public, so a caller can post an already-encoded body directly. The parameters are final so
     * the anonymous Thread and Runnables can capture them.
     */
    public static void sendPost(final String baseUrl, final String apiUrl, final String params, final SDKCallback callback) {
        // Each call starts its own unpooled thread. Several calls in quick succession run
        // concurrently, and their callbacks can arrive in any order.
        new Thread() {
            @Override
            public void run() {
                // Declared outside the try so the finally block can disconnect it whatever path
                // the request takes.
                HttpURLConnection conn = null;
                try {
                    // The URL is a plain concatenation with no separator added. Every built-in
                    // path starts with "/", so baseUrl is expected to end without one.
                    StringBuilder urlstring = new StringBuilder();
                    urlstring.append(baseUrl).append(apiUrl);

                    // A malformed combined URL throws here and is reported through the catch block
                    // as "request exception: ".
                    URL url = new URL(urlstring.toString());
                    // The connection comes from HttpInstrumentation.openConnection and is cast. A
                    // ClassCastException would also land in the catch block below.
                    conn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
                    conn.setRequestMethod("POST");
                    // Connecting and reading each wait up to 10000 ms, so a dead server produces a
                    // failure callback after about ten seconds per phase.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // The form content type matches the name=value&name=value body built by the
                    // reporting methods.
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // The length is counted in chars, which equals the byte count only because the
                    // body is pure ASCII after URL encoding. For example, a value with one
                    // character taking three UTF-8 bytes becomes nine ASCII chars, such as
                    // "%XX%XX%XX".
                    conn.setRequestProperty("Content-Length", String.valueOf(params.length()));
                    conn.setRequestProperty("Charset", "UTF-8");
                    // doOutput must be true before getOutputStream is called, or HttpURLConnection
                    // refuses to open a body stream.
                    conn.setDoOutput(true);
                    conn.setDoInput(true);

                    // Opening the output stream connects if needed, so a connect timeout or
                    // refusal surfaces here as an exception.
                    DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                    // writeBytes keeps only the low byte of each char. That is lossless here
                    // because every char in the body is ASCII.
                    out.writeBytes(params);
                    out.flush();
                    // The body must be fully written and the stream closed before getResponseCode,
                    // which completes the request and reads the status line.
                    out.close();

                    // final so that the failure Runnable can report the status. If no valid status
                    // line is read, HttpURLConnection returns -1.
                    final int code = conn.getResponseCode();
                    // Only exactly 200 counts as success. Any other code, such as 204 or 500, goes
                    // to onFailure with a message like "request failure: request code 500".
                    if (code == 200) {
                        // The whole body is read into memory before decoding.
                        BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
                        ByteArrayOutputStream out2 = new ByteArrayOutputStream();
                        byte[] buff = new byte[1024];
                        int len;
                        // Reads in 1024-byte chunks until read returns -1 at end of stream. A
                        // 2500-byte reply takes three reads: 1024, 1024 and 452.
                        while ((len = in.read(buff)) != -1) {
                            out2.write(buff, 0, len);
                            out2.flush();
                        }
                        in.close();
                        out2.close();

                        // Decoding happens once, after all the bytes are collected, so a
                        // multi-byte UTF-8 character split across two 1024-byte chunks is still
                        // decoded correctly.
                        final String s = out2.toString("utf-8");
                        // The bean is built inside the main-thread Runnable, so JSON parsing and
                        // onSuccess both run on the main looper, not on this worker thread.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(new BaseResultBean(s));
                            }
                        });
                    } else {
                        // Non-200 statuses are reported on the main thread, and the response body
                        // is not read.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // code is the captured final status, so the message shows the
                                // exact number returned, including -1.
                                callback.onFailure("request failure: " + "request code " + code);
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Catches every failure on this thread, including timeouts, I/O errors, a bad
                    // URL and read errors while copying the body, so none of them ends the thread
                    // with an uncaught exception.
                    e.printStackTrace();
                    // e is final so the Runnable can read its message. A null message appears as
                    // "request exception: null".
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure("request exception: " + e.getMessage());
                        }
                    });
                } finally {
                    // Disconnect runs on success, on a non-200 status and after exceptions,
                    // releasing the connection. conn stays null if the URL failed before the
                    // connection was opened.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }
}
