/*
 * Logs the outcome of a news-channel collection request through Mlog under the
 * LianHuiDataCollectSDK tag. Nothing is printed while Mlog's debug flag is off.
 */
package news.cnr.cn.utils;

import com.dravovel.datacollectionsdk.DataCollectSDK;

/**
 * 联惠数据采集SDK：新闻频道资讯采集回调
 */
 class NewsChannelCallback implements DataCollectSDK.SDKCallback {
    final  LianHuiDataCollectSDKUtil outer;

    NewsChannelCallback(LianHuiDataCollectSDKUtil lianHuiDataCollectSDKUtil) {
        outer = lianHuiDataCollectSDKUtil;
    }

    @Override
    public void onSuccess(DataCollectSDK.BaseResultBean baseResultBean) {
        Mlog.e("LianHuiDataCollectSDK", "新闻频道资讯采集 onSuccess: " + baseResultBean.toString());
    }

    @Override
    public void onFailure(String message) {
        // A null message is appended as the text "null" rather than throwing.
        Mlog.e("LianHuiDataCollectSDK", "新闻频道资讯采集 onFailure: 请求失败" + message);
    }
}
