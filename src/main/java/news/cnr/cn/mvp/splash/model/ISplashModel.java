/*
 * Declares two asynchronous splash requests, splash data and an API key, each answering through an
 * OnLoadListener.
 */
package news.cnr.cn.mvp.splash.model;

import java.util.Map;

import news.cnr.cn.common.model.AbsModel;

public interface ISplashModel extends AbsModel {
    void loadSplashData(OnLoadListener onLoadSplashListListener, Object tag);

    void getApiKey(String devInfo, Map devInfoMap, OnLoadListener onLoadListener, Object tag);
}
