/*
 * Runs a paged keyword search through NewsSearchModel, ten results per page, and pushes each page
 * to the view's refreshDates. The lastid field carries the id of the last item received into the
 * next request, so pages must be requested in order.
 */
package news.cnr.cn.mvp.news.presenter;

import java.util.ArrayList;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.news.model.NewsSearchModel;
import news.cnr.cn.mvp.news.view.INewsSearchView;

public class NewsSearchPresenter extends BasePresenter<INewsSearchView> {

    private NewsSearchModel newsSearchModel = NewsSearchModel.getNewsSearchModel();

    private final int PAGE_SIZE = 10;

    private int lastid = 0;

    public void loadNewsByKeyWords(final int pageIndex, String keyword) {
        // Page 1 starts a new search, so the cursor left by an earlier query is cleared; any other
        // page reuses the id from the last successful response.
        if(pageIndex == 1){
            lastid = 0;
        }

        newsSearchModel.loadNewsByKeyWords(new AbsModel.OnLoadListener<ArrayList<NewsRecommend>>() {
            @Override
            public void onSuccess(ArrayList<NewsRecommend> newsRecommends) {
                if (newsRecommends != null) {
                    if (!newsRecommends.isEmpty()) {
                        // For example, a page ending with an item of id 57 makes the next request
                        // send 57. An empty page leaves the cursor unchanged.
                        lastid = newsRecommends.get(newsRecommends.size()-1).getId();
                    }
                    mView.refreshDates(newsRecommends);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.refreshDates(null);
            }
        },keyword, pageIndex, PAGE_SIZE, tag,lastid);
    }
}
