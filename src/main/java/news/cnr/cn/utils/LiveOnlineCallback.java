/*
 * Logs the outcome of a live-channel online-count collection request through Mlog under the
 * LianHuiDataCollectSDK tag. Nothing is printed while Mlog's debug flag is off.
 */
package news.cnr.cn.utils;

import com.dravovel.datacollectionsdk.DataCollectSDK;

/**
 * 联惠数据采集SDK：直播频道在线人数采集回调
 */
 class LiveOnlineCallback implements DataCollectSDK.SDKCallback {
    final  LianHuiDataCollectSDKUtil outer;

    LiveOnlineCallback(LianHuiDataCollectSDKUtil lianHuiDataCollectSDKUtil) {
        outer = lianHuiDataCollectSDKUtil;
    }

    @Override
    public void onSuccess(DataCollectSDK.BaseResultBean baseResultBean) {
        Mlog.e("LianHuiDataCollectSDK", "直播频道在线人数采集 onSuccess: " + baseResultBean.toString());
    }

    @Override
    public void onFailure(String message) {
        // A null message is appended as the text "null" rather than throwing.
        Mlog.e("LianHuiDataCollectSDK", "直播频道在线人数采集 onFailure: 请求失败" + message);
    }
}
