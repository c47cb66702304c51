package news.cnr.cn.mvp.news.view;

import java.util.ArrayList;

import news.cnr.cn.entity.FocusNews;
import news.cnr.cn.entity.NewsRecommend;

/**
 * A channel list's side of TopLinePresenter: a page of items, and the focus carousel.
 */
public interface ITopLineView {
    void initChildViews(ArrayList<NewsRecommend> dates);

    void initFocusNewsViews(ArrayList<FocusNews> dates);
}
