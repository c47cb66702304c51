/*
 * Logs the outcome of a news browse-duration collection request through Mlog under the
 * LianHuiDataCollectSDK tag. Nothing is printed while Mlog's debug flag is off.
 */
package news.cnr.cn.utils;

import com.dravovel.datacollectionsdk.DataCollectSDK;

/**
 * 联惠数据采集SDK：新闻资讯浏览时长采集回调
 */
 class NewsBrowseCallback implements DataCollectSDK.SDKCallback {
    final  LianHuiDataCollectSDKUtil outer;

    NewsBrowseCallback(LianHuiDataCollectSDKUtil lianHuiDataCollectSDKUtil) {
        outer = lianHuiDataCollectSDKUtil;
    }

    @Override
    public void onSuccess(DataCollectSDK.BaseResultBean baseResultBean) {
        // toString() runs before Mlog checks its flag, so a null bean throws even when logging is
        // off.
        Mlog.e("LianHuiDataCollectSDK", "新闻资讯浏览时长采集 onSuccess: " + baseResultBean.toString());
    }

    @Override
    public void onFailure(String message) {
        Mlog.e("LianHuiDataCollectSDK", "新闻资讯浏览时长采集 onFailure: 请求失败" + message);
    }
}
