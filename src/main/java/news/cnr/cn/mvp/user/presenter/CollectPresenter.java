/*
 * Loads the user's saved news items page by page into one in-memory list and pushes that whole
 * list to the view after each load. It also opens the details screen for an item picked by its
 * position in that list. A refresh restarts at page one and replaces the list, while a load-more
 * asks for the next page and appends it. Cancelling favorites triggers a fresh refresh, so the
 * list matches the server again.
 */
package news.cnr.cn.mvp.user.presenter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.CollectEntity;
import news.cnr.cn.mvp.news.NewsDetailsActivity;
import news.cnr.cn.mvp.user.model.CollectModelImol;
import news.cnr.cn.mvp.user.model.ICollectModel;
import news.cnr.cn.mvp.user.view.ICollectView;

public class CollectPresenter extends BasePresenter<ICollectView> {

    /**
     * Accumulated entries across all loaded pages; positions passed to getCollectDetails index
     * into this list.
     */
    List<CollectEntity> collects = new ArrayList<>();

    /**
     * Last page requested; it is advanced before the request and rolled back on a failed
     * load-more, so after page 3 a failed attempt at page 4 leaves it at 3.
     */
    int page = 1;
    int size = 10;

    ICollectModel collectModel = new CollectModelImol();


    public void start() {
        isLoadDatasNoRefresh(true, true);
    }

    public void isLoadDatasNoRefresh(final boolean isRefresh, final boolean showLoadingUI) {

        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        if (showLoadingUI) {
            mView.setLoadingIndicator(true);
        }
        collectModel.loadCollectDatas(page, size, new AbsModel.OnLoadListener<List<CollectEntity>>() {
            @Override
            public void onSuccess(List<CollectEntity> collectEntities) {
                if (showLoadingUI) {
                    mView.setLoadingIndicator(false);
                }
                if (isRefresh) {
                    // An empty first page still clears the list below, so the view receives an
                    // empty list after showNoDatas.
                    if (collectEntities.size() == 0) {
                        mView.showNoDatas();
                    }
                    collects.clear();
                    collects.addAll(collectEntities);
                } else {
                    if (collectEntities.size() == 0) {
                        mView.showNoMoreDatas();
                    }
                    collects.addAll(collectEntities);
                }
                mView.showMoreDatas(collects);
            }

            @Override
            public void onFailure(String msg) {
                if (!isRefresh) {
                    page--;
                }
                // Hidden even when showLoadingUI was false.
                mView.setLoadingIndicator(false);
                mView.tip("没有收藏数据");
            }
        }, tag);
    }

    public void cancelCollect(List<Integer> ids) {
        collectModel.cancelCollect(ids, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                mView.tip(o.toString());
                mView.hideDeleteSelectItemBtn();
                mView.hideDeleteBtn();
                // Reloads from page one with the loading indicator, so removed entries disappear
                // from the view.
                start();
            }

            @Override
            public void onFailure(String msg) {
                mView.tip(msg);
                mView.hideDeleteSelectItemBtn();
                mView.hideDeleteBtn();
            }
        }, tag);
    }

    public void getCollectDetails(Activity activity, int position) {
        // position must be a valid index into collects as it was last delivered to the view.
        NewsDetailsActivity.jumpNewsDetails(activity, collects.get(position).getNews_id(), collects.get(position).getNews_sub_type(), collects.get(position).getTitle());

    }
}
