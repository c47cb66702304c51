/*
 * Shows the user's letters in a pull-to-refresh list and deletes one on long press after the user
 * confirms. The activity only draws what it is given through the ILetterView methods here, and it
 * asks MyLetterPresenter for every load and delete. initActivity wires the list, refresh, scroll
 * and long-press listeners. onResume calls the presenter's start each time the screen comes back.
 * Stopping at the bottom after an upward swipe asks for more data.
 */
package news.cnr.cn.mvp.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.entity.LetterEntity;
import news.cnr.cn.mvp.user.presenter.MyLetterPresenter;
import news.cnr.cn.mvp.user.view.ILetterView;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MyInfoToolBarView;

public class MyLetterActivity extends BaseActivity<ILetterView, MyLetterPresenter>  implements ILetterView{

    @Bind(R.id.view)
    MyInfoToolBarView view;
    @Bind(R.id.rv_collect)
    RecyclerView rvCollect;
    @Bind(R.id.srl_collect)
    SwipeRefreshLayout srlCollect;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Kept as a field because the scroll listener asks it for the last visible position.
     */
    LinearLayoutManager mLayoutManager;
    LetterAdapter adapter;
    /**
     * Holds the most recent delete confirmation. It is null until the first long press.
     */
    AlertDialog deleteDialog;
    @Override
    public MyLetterPresenter initPresenter() {
        return new MyLetterPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_myletter;
    }

    @Override
    public void initActivity() {
        // Set up progress indicator
        srlCollect.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Item changes do not resize the RecyclerView itself, so it can skip relaying out its own
        // bounds.
        rvCollect.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rvCollect.setLayoutManager(mLayoutManager);
        rvCollect.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty; rows appear only once showDatas hands it a list.
        adapter = new LetterAdapter(mContext, new ArrayList<>());
        rvCollect.setAdapter(adapter);
        // Pull to refresh reloads the list from the start.
        srlCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.isLoadDatasNoRefresh(true,true);
            }
        });

        rvCollect.addOnScrollListener(mOnScrollListener);

        adapter.setOnItemLongClickLister(new LetterAdapter.OnItemLongClickLister() {
            @Override
            public void onItemLongClick(View view, final int position) {
                // Deletion happens only after confirmation. The position is captured at long-press
                // time, so the dialog is closed by showDatas if the list changes while it is open.
                AlertDialog.Builder builder = new AlertDialog.Builder(MyLetterActivity.this);
                builder.setMessage("是否删除本条消息?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Passes the adapter position captured at long press, not a letter
                                // entity.
                                presenter.delateLetter(position);
                            }
                        });
                // The negative button only closes the dialog.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                deleteDialog = builder.create();
                deleteDialog.show();
            }
        });

        //设置标题跟返回按钮
        view.setTitleBar("我的消息");
        // The left toolbar button closes the screen; the right one has no action.
        view.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                finish();
            }

            @Override
            public void OnRightClick() {

            }
        });
    }

    @Override
    public void tip(String msg) {
        Tip.tipshort(mContext,msg);
    }

    @Override
    public void showNoMoreDatas() {
        Tip.tipshort(mContext,"没有更多数据");
    }

    @Override
    public void showNoDatas() {
        // Only shows the empty label. showDatas hides it again once a non-empty list arrives.
        tvNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoNewDatas() {
        Tip.tipshort(mContext,"没有最新数据");
    }

    @Override
    public void setLoadingIndicator(final boolean active) {

        // Make sure setRefreshing() is called after the layout is done with everything else.
        srlCollect.post(new Runnable() {
            @Override
            public void run() {
                // active is final so that the posted Runnable can still read it after this method
                // returns.
                srlCollect.setRefreshing(active);
            }
        });
    }

    @Override
    public void showDatas(List<LetterEntity> datas) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        // A null or empty list leaves the empty label as it was; only real data hides it.
        if (datas != null && !datas.isEmpty()) {
            tvNodata.setVisibility(View.GONE);
        }
        // The list is passed on even when it is null or empty.
        adapter.bindData(datas);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the layout through MyLetterActivity$$ViewBinder; they stay
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen asks the presenter
        // again.
        presenter.start();
    }

    /**
     * Load-more trigger. onScrolled records the last visible position and the direction of the
     * latest scroll step, and onScrollStateChanged acts once scrolling stops.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int position;
        private boolean refreshTag = true;
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //查找加载到页面中的最后一条的item的位置，
            // 因为从0开始算,所以实际个数需要再+1
            position = mLayoutManager.findLastVisibleItemPosition();
            // dy > 0 means the content moved toward the end of the list. Only such a step may
            // trigger loading more.
            if (dy > 0) {
                //大于0表示正在向上滚动
                refreshTag = false;
            } else {
                //小于等于0表示停止或向下滚动
                refreshTag = true;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Example: with 10 items, stopping after an upward swipe with position 9 visible gives
            // 9 + 1 == 10 and requests more. If the last step was downward, refreshTag is true and
            // nothing is requested.
            if (!refreshTag &&
                    newState == RecyclerView.SCROLL_STATE_IDLE &&
                    (position + 1) == adapter.getItemCount()) {
                presenter.isLoadDatasNoRefresh(false,true);
            }

        }
    };
}
