package news.cnr.cn.mvp.news.view;

import java.util.ArrayList;

import news.cnr.cn.entity.NewsRecommend;

/**
 * The search screen's side of NewsSearchPresenter: a page of results (null when loading failed).
 */
public interface INewsSearchView {
    void refreshDates(ArrayList<NewsRecommend> dates);
}
