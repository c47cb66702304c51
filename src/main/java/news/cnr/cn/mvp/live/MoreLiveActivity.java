/*
 * Shows the list of live entries that MoreLivePresenter loads, and implements IMoreLiveView so the
 * presenter can push results, errors and the loading state back. initActivity sets up the list,
 * its adapter and the refresh layout, then starts the presenter. Pull-to-refresh and load-more
 * both call loadLives, and each delivered list replaces the adapter's whole list. Tapping an item
 * passes its position to the presenter. Opening uses a slide-in-from-right transition, and both
 * ways of leaving slide back out.
 */
package news.cnr.cn.mvp.live;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.entity.MoreLiveEntity;
import news.cnr.cn.mvp.live.presenter.MoreLivePresenter;
import news.cnr.cn.mvp.live.view.IMoreLiveView;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.SwipeRefreshLoadLayout;

/**
 * 围观现场列表界面
 */
public class MoreLiveActivity extends BaseActivity<IMoreLiveView, MoreLivePresenter> implements IMoreLiveView {
    @Bind(R.id.rv_more_live)
    RecyclerView rvMoreLive;
    @Bind(R.id.srl_more_live)
    SwipeRefreshLoadLayout srlMoreLive;
    @Bind(R.id.btn_topmain_left)
    ImageView btnTopmainLeft;
    @Bind(R.id.btn_topmain_right)
    ImageView btnTopmainRight;
    LinearLayoutManager mLayoutManager;
    MoreLiveAdapter moreLiveAdapter;

    @Override
    public MoreLivePresenter initPresenter() {
        return new MoreLivePresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_more_live;
    }

    /**
     * Starts the screen with no extras; overridePendingTransition has to follow startActivity
     * directly to replace the default transition.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, MoreLiveActivity.class);
        context.startActivity(starter);
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void initActivity() {
        btnTopmainLeft.setImageResource(R.drawable.live_backred);
        btnTopmainRight.setVisibility(View.GONE);
        srlMoreLive.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        rvMoreLive.setHasFixedSize(true);
        mLayoutManager=new LinearLayoutManager(mContext);
        rvMoreLive.setLayoutManager(mLayoutManager);
        rvMoreLive.setItemAnimator(new DefaultItemAnimator());
        moreLiveAdapter = new MoreLiveAdapter(MoreLiveActivity.this, new ArrayList<MoreLiveEntity>());
        rvMoreLive.setAdapter(moreLiveAdapter);
        srlMoreLive.bindRecyclerView();
        srlMoreLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh passes true as the first argument and load-more passes false; the
                // ifShowIndicator argument is not forwarded, and true is passed either way.
                presenter.loadLives(true, true);
            }
        });
        srlMoreLive.setOnLoadMoreListener(new SwipeRefreshLoadLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean ifShowIndicator) {
                presenter.loadLives(false, true);
            }
        });
        moreLiveAdapter.setOnItemClickListener(new MoreLiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // The index is the card's layout position, as reported by MoreLiveAdapter.
                presenter.openTaskDetails(MoreLiveActivity.this, index);
            }
        });

        // Called after the adapter and listeners exist, because showMoreLive and
        // setLoadingIndicator use the adapter and the refresh layout.
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_topmain_left)
    public void onClick() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void setLoadingIndicator(final boolean active) {
        // Posting runs setRefreshing on the main thread after the view's pending work, so the
        // presenter can call this off the main thread or before the first layout.
        srlMoreLive.post(new Runnable() {
            @Override
            public void run() {
                srlMoreLive.setRefreshing(active);
            }
        });
    }

    @Override
    public void showMoreLive(List<MoreLiveEntity> entityList) {
        // Replaces the adapter's list with this one and redraws all items, so a load-more result
        // must already contain the earlier entries.
        moreLiveAdapter.bindData(entityList);
    }

    @Override
    public void showLoadingLivesError() {
        // The tips say, in order, "network error", "no data yet" and "no more".
        Tip.tipshort(mContext, "网络异常");
    }

    @Override
    public void showNoLives() {
        Tip.tipshort(mContext, "暂无数据");
    }

    @Override
    public void showNoMoreLies() {
        Tip.tipshort(mContext,"没有更多");
    }

    @Override
    public void goToDetail(int liveId) {
    }

    /**
     * Applies the same slide-out as the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
