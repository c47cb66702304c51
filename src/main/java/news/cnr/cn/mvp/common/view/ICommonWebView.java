package news.cnr.cn.mvp.common.view;

import news.cnr.cn.entity.NewsDetails;

public interface ICommonWebView {
    /**
     * The result is null when loading failed.
     */
    void showNewsDetailCommen(NewsDetails result);
}
