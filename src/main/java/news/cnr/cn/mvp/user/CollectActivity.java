/*
 * Shows the user's collected news in a RecyclerView and lets them pick entries to uncollect. The
 * toolbar's right button toggles an edit mode, in which the adapter shows selection markers and a
 * delete button appears. The adapter writes chosen news ids into the static cancelCollectIds list,
 * and the delete button hands that list to the presenter. Data arrives through showMoreDatas, and
 * scrolling to the bottom outside edit mode asks for more.
 */
package news.cnr.cn.mvp.user;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.entity.CollectEntity;
import news.cnr.cn.mvp.user.presenter.CollectPresenter;
import news.cnr.cn.mvp.user.view.ICollectView;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MyInfoToolBarView;

public class CollectActivity extends BaseActivity<ICollectView, CollectPresenter> implements ICollectView {

    @Bind(R.id.view)
    MyInfoToolBarView myInfoToolBarView;
    @Bind(R.id.rv_collect)
    RecyclerView rvCollect;
    @Bind(R.id.btn_collect_delete)
    Button btnCollectDelete;
    LinearLayoutManager mLayoutManager;
    CollectAdapter collectAdapter;

    /**
     * True means edit mode is off; it selects which branch the toolbar's right button takes and
     * blocks load-more while editing.
     */
    private boolean isshowdeletebtn = true;
    /**
     * Static, so it outlives any single activity instance; the adapter receives this same list and
     * adds or removes ids as markers are tapped.
     */
    public static List<Integer> cancelCollectIds = new ArrayList<>();
    public List<CollectEntity> collectEntities = new ArrayList<>();

    @Override
    public CollectPresenter initPresenter() {
        return new CollectPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_collect;
    }

    @Override
    public void initActivity() {
        rvCollect.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rvCollect.setLayoutManager(mLayoutManager);
        rvCollect.setItemAnimator(new DefaultItemAnimator());
        collectAdapter = new CollectAdapter(this, new ArrayList<>());
        rvCollect.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                presenter.getCollectDetails(CollectActivity.this, position);
            }
        });


        rvCollect.addOnScrollListener(mOnScrollListener);
        myInfoToolBarView.setTitleBar("我的收藏", "编辑");
        myInfoToolBarView.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                CollectActivity.this.finish();
            }

            @Override
            public void OnRightClick() {
                // setTitleRightText runs before the flag flips, so it reads the old value:
                // entering edit mode shows the finish label, and leaving it restores the edit
                // label.
                if (isshowdeletebtn) {
                    setTitleRightText();
                    showDeleteBtn();
                    showDeleteSelectItemBtn();
                    isshowdeletebtn = false;
                } else {
                    setTitleRightText();
                    hideDeleteBtn();
                    hideDeleteSelectItemBtn();
                    isshowdeletebtn = true;
                }
            }
        });
    }

    @Override
    public void tip(String tip) {
        Tip.tipshort(mContext, tip);
    }

    @Override
    public void showDeleteSelectItemBtn() {
        collectAdapter.isShowCollectSelect(true);
        collectAdapter.notifyDataSetChanged();

    }

    @Override
    public void hideDeleteSelectItemBtn() {
        collectAdapter.isShowCollectSelect(false);
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteBtn() {
        // The delete button only appears when there is at least one loaded entry.
        if (collectEntities.size() > 0)
            btnCollectDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeleteBtn() {
        btnCollectDelete.setVisibility(View.GONE);
    }

    @Override
    public void setTitleRightText() {
        if (isshowdeletebtn) {
            myInfoToolBarView.setTitleBar("我的收藏", "完成");
        } else {
            myInfoToolBarView.setTitleBar("我的收藏", "编辑");
        }
    }


    @Override
    public void showListData(List<CollectEntity> datas) {

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @OnClick(R.id.btn_collect_delete)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_collect_delete:
                myInfoToolBarView.setTitleBar("我的收藏", "编辑");
                hideDeleteBtn();
                isshowdeletebtn = true;
                // Pressing delete always leaves edit mode; with nothing picked it also hides the
                // markers and just shows a tip.
                if (cancelCollectIds.size() == 0) {
                    tip("您没有选择想要取消的新闻");
                    hideDeleteSelectItemBtn();
                    return;
                } else {
                    ((CollectPresenter)presenter).cancelCollect(cancelCollectIds);
                    // Clearing the shared list after the hand-off starts the next edit session
                    // with no selections.
                    cancelCollectIds.clear();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showNoDatas() {
        Tip.tipshort(mContext, "暂无数据");
    }

    @Override
    public void showNoMoreDatas() {
                Tip.tipshort(mContext, "没有更多");

    }

    @Override
    public void showMoreDatas(List<CollectEntity> datas) {
        // New data resets the selections and replaces the activity's copy; the adapter gets the
        // received list and the same shared id list.
        cancelCollectIds.clear();
        collectEntities.clear();
        collectEntities.addAll(datas);
        collectAdapter.bindData(datas, cancelCollectIds);
    }


    @Override
    public void cancelCollect(List ids) {
        ((CollectPresenter)presenter).cancelCollect(ids);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int position;
        private boolean refreshTag = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            position = mLayoutManager.findLastVisibleItemPosition();
            // Only a scroll with positive dy, toward the end of the list, clears refreshTag and so
            // permits a load.
            if (dy > 0) {
                refreshTag = false;
            } else {
                refreshTag = true; // 不向上滑动不监听
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more when scrolling has stopped (state 0 is idle) after a downward scroll,
            // with the last item visible and edit mode off. With 10 rows, last visible position 9
            // gives 9 + 1 == 10 and triggers isLoadDatasNoRefresh(false, true).
            if (!refreshTag && newState == 0 && position + 1 == collectAdapter.getItemCount() && isshowdeletebtn) {
                presenter.isLoadDatasNoRefresh(false, true);
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        presenter.start();
    }
}
