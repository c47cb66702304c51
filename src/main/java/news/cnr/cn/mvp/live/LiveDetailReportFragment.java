/*
 * Shows the reports of one live broadcast in a vertical list with pull-to-refresh and load-more;
 * both ask the presenter to load reports for the same liveid. initView reads liveid and title from
 * the arguments, builds the list and adapter, attaches the refresh listeners and touch handling,
 * then calls presenter.start. The presenter reports back through setLoadingIndicator,
 * showMoreLiveDetail and the two no-data tips. Vertical drags on the list past a threshold tell
 * onZoomTopListener to hide or restore the top area.
 */
package news.cnr.cn.mvp.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.entity.LiveDetailReportEntity;
import news.cnr.cn.mvp.live.presenter.LiveDetailReportPresenter;
import news.cnr.cn.mvp.live.view.ILiveDetailReportView;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MRadioViewManger;
import news.cnr.cn.widget.SwipeRefreshLoadLayout;

/**
 * 直播详情页面（直播报道）
 */
public class LiveDetailReportFragment extends BaseFragment<ILiveDetailReportView, LiveDetailReportPresenter> implements ILiveDetailReportView {
    private static String EXTRA_ID = "id";
    private static String EXTRA_TITLE = "title";
    @Bind(R.id.rv_livedetail_reoprt)
    RecyclerView rvLivedetailReoprt;
    @Bind(R.id.srl_livedetail_report)
    SwipeRefreshLoadLayout srlLivedetailReport;


    LiveDetailReportAdapter liveDetailReportAdapter;
    int liveid;
    String title;
    /**
     * Handed to the adapter in initView, so setMvm must be called before then, as newInstance
     * does.
     */
    MRadioViewManger mvm = null;

    public void setMvm(MRadioViewManger mvm) {
        this.mvm = mvm;
    }

    /**
     * id and title go into the arguments bundle, while mvm is set directly on the instance and is
     * not part of the bundle.
     */
    public static LiveDetailReportFragment newInstance(int id, String title, MRadioViewManger mvm) {
        LiveDetailReportFragment fragment = new LiveDetailReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ID, id);
        bundle.putString(EXTRA_TITLE, title);
        fragment.setMvm(mvm);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnZoomTopListener(OnZoomTopListener onZoomTopListener) {
        this.onZoomTopListener = onZoomTopListener;
    }

    /**
     * The touch handler calls it directly, so it must be set before the user drags the list.
     */
    OnZoomTopListener onZoomTopListener;


    @Override
    public LiveDetailReportPresenter initPresenter() {
        return new LiveDetailReportPresenter();
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_live_detail_report;
    }

    private float viewSlop;// 可以认为是系统认为的最小移动距离
    private boolean isUpSlide;
    /**
     * True after ZoomTop(true) until ZoomTop(false). Each call flips it, so each direction fires
     * at most once until a drag in the opposite direction.
     */
    private boolean isToolHide;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        viewSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        // All list setup and presenter.start run only when arguments exist; without them the list
        // has no adapter and nothing loads.
        if (getArguments() != null) {
            liveid = getArguments().getInt(EXTRA_ID);
            title = getArguments().getString(EXTRA_TITLE);
            rvLivedetailReoprt.setHasFixedSize(true);
            rvLivedetailReoprt.setLayoutManager(new LinearLayoutManager(mContext));
            rvLivedetailReoprt.setItemAnimator(new DefaultItemAnimator());
            liveDetailReportAdapter = new LiveDetailReportAdapter(getActivity(), new ArrayList(), mvm);
            liveDetailReportAdapter.setTitle(title);
            rvLivedetailReoprt.setAdapter(liveDetailReportAdapter);
            srlLivedetailReport.bindRecyclerView();
            srlLivedetailReport.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh passes true as the first flag and load-more passes false; both pass
                    // true as the second flag and the same liveid.
                    presenter.loadLives(true, true, liveid);
                }
            });
            srlLivedetailReport.setOnLoadMoreListener(new SwipeRefreshLoadLayout.OnLoadMoreListener() {
                @Override
                public void onLoadMore(boolean ifShowIndicator) {
                    presenter.loadLives(false, true, liveid);
                }
            });


            rvLivedetailReoprt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // lastY is set only on ACTION_DOWN, so each move is measured from
                            // where the finger first touched, not from the previous move.
                            lastY = motionEvent.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float curY = motionEvent.getY();// 获得当前结点Y轴值
                            float disY = curY - lastY;
                            // The threshold adds 100 pixels to the touch slop; with a slop of 16,
                            // a drag must exceed 116 pixels in either direction before anything
                            // happens.
                            if (Math.abs(disY) > viewSlop + 100) {// 超过最小移动距离，则执行,修改敏感度
                                isUpSlide = disY < 0 ? true : false;
                                if (isUpSlide) {// 向上滑动
                                    if (!isToolHide) {
                                        onZoomTopListener.ZoomTop(true);
                                        isToolHide = !isToolHide;
                                    }
                                } else {// 向下滑动
                                    if (isToolHide) {
                                        onZoomTopListener.ZoomTop(false);
                                        isToolHide = !isToolHide;
                                    }
                                }
                            }
                            break;
                    }
                    // Returning false leaves the event to the RecyclerView, so the list still
                    // scrolls while the top is toggled.
                    return false;
                }
            });
            presenter.start(liveid);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setLoadingIndicator(final boolean active) {
        // Posting to the view makes setRefreshing run on the UI thread, after work already queued
        // there, whichever thread the presenter calls from.
        srlLivedetailReport.post(new Runnable() {
            @Override
            public void run() {
                srlLivedetailReport.setRefreshing(active);
            }
        });

    }

    @Override
    public void showMoreLiveDetail(List<LiveDetailReportEntity> livedetails) {
        // Passes the reports to the adapter together with liveid.
        liveDetailReportAdapter.bindData(livedetails, liveid);
    }

    @Override
    public void showLoadingLiveDetailsError() {

    }

    @Override
    public void showNoLiveDetails() {
        Tip.tipshort(mContext, "没有数据");
    }

    @Override
    public void showNoMoreLieDetails() {
        Tip.tipshort(mContext, "没有更多数据");
    }

    private float lastX = 0;
    /**
     * Y of the last ACTION_DOWN on the list, read by the touch handler.
     */
    private float lastY = 0;
    private boolean isAnimationFinish = true;
    private boolean isMeasured = false;
}
