package news.cnr.cn.mvp.news.view;

import news.cnr.cn.entity.NewsDetails;

/**
 * The screen's side of its presenter; the presenter hands null when loading failed.
 */
public interface INewsDetailsCommenView {
    void showNewsDetailCommen(NewsDetails newsDetails);
}
