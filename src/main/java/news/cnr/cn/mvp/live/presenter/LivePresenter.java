/*
 * Drives the live home list. start shows a loading state and fetches items, appending them to one
 * LinkedList that the view displays and the other methods index into. The first item sets the
 * background, resetData rotates the items, and openTaskDetails opens the detail screen for a given
 * position.
 */
package news.cnr.cn.mvp.live.presenter;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.LiveItemEntity;
import news.cnr.cn.mvp.live.LiveDetailActivity;
import news.cnr.cn.mvp.live.model.ILiveModel;
import news.cnr.cn.mvp.live.model.LiveModel;
import news.cnr.cn.mvp.live.view.ILiveView;

public class LivePresenter extends BasePresenter<ILiveView> {


    private LinkedList<LiveItemEntity> liveItemEntityLinkedList = new LinkedList<>();

    private ILiveModel liveModel = new LiveModel();


    /**
     * 初始化逻辑
     */
    public void start() {
        mView.showLoading();
        loadHomeLiveData();
    }

    public void reload() {
        // Refetches only when nothing is held, so a reload after a successful non-empty load does
        // nothing.
        if (liveItemEntityLinkedList.size() == 0)
            start();
    }

    private void loadHomeLiveData() {
        liveModel.loadHomeLive(new AbsModel.OnLoadListener<List<LiveItemEntity>>() {


            @Override
            public void onSuccess(List<LiveItemEntity> liveItemEntity) {
                LinkedList<LiveItemEntity> temp = new LinkedList<>(liveItemEntity);
                // Items are appended rather than replacing earlier ones, so a second successful
                // load keeps both batches.
                liveItemEntityLinkedList.addAll(temp);
                mView.showLive(liveItemEntityLinkedList);
                if (!liveItemEntityLinkedList.isEmpty())
                    setBackGround();
                mView.hideLoading();
            }


            @Override
            public void onFailure(String msg) {
                mView.hideLoading();
            }
        }, tag);

    }

    public void resetData() {
        // Moves the head to the tail, so A, B, C becomes B, C, A. This needs at least one item.
        LiveItemEntity first = liveItemEntityLinkedList.get(0);
        liveItemEntityLinkedList.remove(0);
        liveItemEntityLinkedList.add(liveItemEntityLinkedList.size(), first);
        mView.showLive(liveItemEntityLinkedList);
    }

    public void setBackGround(){
        mView.setBackGround(liveItemEntityLinkedList.get(0).getPic_url());
    }

    public void openTaskDetails(Activity activity, int position) {
        // Passes the id and typeLive of the item at that position; concatenating with the empty
        // string turns typeLive into text.
        LiveDetailActivity.startFromSplash(activity, liveItemEntityLinkedList.get(position).getInquireId(), null, null, "" + liveItemEntityLinkedList.get(position).getTypeLive());
    }


}
