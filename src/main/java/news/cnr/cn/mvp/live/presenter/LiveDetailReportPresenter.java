/*
 * Pages through the report entries of one live item and keeps every loaded page in
 * liveDetailReportEntities, which the view receives in full after each success. Paging state lives
 * in pageNum: loadLives advances it before the request and rolls it back when a load-more fails.
 */
package news.cnr.cn.mvp.live.presenter;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.LiveDetailReportEntity;
import news.cnr.cn.mvp.live.model.ILiveModel;
import news.cnr.cn.mvp.live.model.LiveModel;
import news.cnr.cn.mvp.live.view.ILiveDetailReportView;

public class LiveDetailReportPresenter extends BasePresenter<ILiveDetailReportView> {

    /**
     * Owned by this presenter and handed to the view by reference on each update.
     */
    List<LiveDetailReportEntity> liveDetailReportEntities = new ArrayList<>();

    private int pageNum = 1;
    private int pageSize = 10;

    ILiveModel moreLiveModel = new LiveModel();

    public void start(int liveid) {
        loadLives(true, true, liveid);
    }

    /**
     * ifRefresh restarts at page 1 and replaces the list; otherwise the next page is appended. For
     * example, after pages 1 and 2, a load-more asks for page 3.
     */
    public void loadLives(final boolean ifRefresh, final boolean showLoadingUI, int liveid) {
        if (ifRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }

        if (showLoadingUI) {
            mView.setLoadingIndicator(true);
        }


        moreLiveModel.loadLiveReportMore(String.valueOf(liveid), pageNum, pageSize, tag, new AbsModel.OnLoadListener<List<LiveDetailReportEntity>>() {
            @Override
            public void onSuccess(List<LiveDetailReportEntity> data) {
                if (showLoadingUI) {
                    mView.setLoadingIndicator(false);
                }

                // An empty first page triggers the no-details state, and the list is still cleared
                // so earlier items disappear.
                if (ifRefresh) {
                    if (data.size() == 0) {
                        mView.showNoLiveDetails();
                    }
                    liveDetailReportEntities.clear();
                    liveDetailReportEntities.addAll(data);
                } else {
                    if (data.size() == 0) {
                        mView.showNoMoreLieDetails();
                    }
                    liveDetailReportEntities.addAll(data);
                }

                mView.showMoreLiveDetail(liveDetailReportEntities);

            }

            @Override
            public void onFailure(String msg) {
                // Undoing the increment keeps pageNum on the last page that loaded. With page 2
                // loaded, a failed request for page 3 leaves pageNum at 2, so a retry asks for
                // page 3 again.
                if (!ifRefresh) {
                    pageNum--;
                }
                if (showLoadingUI) {
                    mView.setLoadingIndicator(false);
                }

                mView.showLoadingLiveDetailsError();

            }
        });


    }


}
