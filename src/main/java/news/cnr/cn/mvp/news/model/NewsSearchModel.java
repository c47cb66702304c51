/*
 * Exposes the keyword news search as an abstract operation and supplies one shared
 * NewsSearchModelImp, created on the first getNewsSearchModel call and reused afterwards.
 */
package news.cnr.cn.mvp.news.model;

import java.util.ArrayList;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.NewsRecommend;

public abstract class NewsSearchModel implements AbsModel {
    private static NewsSearchModel newsSearchModel;

    public static NewsSearchModel getNewsSearchModel() {
        if (newsSearchModel == null) {
            newsSearchModel = new NewsSearchModelImp();
        }
        return newsSearchModel;
    }

    public abstract void loadNewsByKeyWords(OnLoadListener<ArrayList<NewsRecommend>> onLoadListener, String keyWord, int beginIndex, int pages, Object mTag, int channelid);
}
