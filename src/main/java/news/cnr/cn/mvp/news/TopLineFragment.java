/*
 * Shows a channel's headline news as a paged list inside a pull-to-refresh frame, with an embedded
 * video area and, for some channel ids, the province from a location lookup. initView wires the
 * adapter, refresh handler and scroll listener, then starts the first load. The presenter sends
 * rows back through initChildViews and focus items through initFocusNewsViews. pageIndex and
 * loading are shared by the load methods, the scroll listener and initChildViews. The channel id,
 * channel, parent and tab index setters must run before onCreate and initView, which read those
 * values.
 */
package news.cnr.cn.mvp.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.FocusNews;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.news.presenter.TopLinePresenter;
import news.cnr.cn.mvp.news.view.ITopLineView;
import news.cnr.cn.utils.MapLocationUtil;
import news.cnr.cn.utils.NewsListJumpUtil;
import news.cnr.cn.widget.MyLinearLayout;
import news.cnr.cn.widget.MyRecyclerView;

/**
 * 头条版块
 */
public class TopLineFragment extends BaseFragment<ITopLineView, TopLinePresenter> implements ITopLineView {

    @Override
    public String getFragmentName() {
        return TopLineFragment.class.getSimpleName();
    }

    @Override
    public TopLinePresenter initPresenter() {
        return new TopLinePresenter(mContext);
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_top_line;
    }
    @Bind(R.id.change_city_container_rl)
    RelativeLayout changeCityContainer;
    @Bind(R.id.city_tv)
    TextView cityTv;
    @Bind(R.id.scroolView)
    MyRecyclerView scroolView;
    @Bind(R.id.video)
    MyLinearLayout videoView;
    @Bind(R.id.refreshView)
    PtrClassicFrameLayout refreshView;
    private LinearLayoutManager layoutManager;
    /**
     * Counts the pages that have returned rows since the last refresh; each request asks for page
     * pageIndex + 1.
     */
    private int pageIndex = 0;
    private TopLineFragmentAdapter mAdapter;
    /**
     * This list's channel, handed on with each row opened.
     */
    private Channel mChannel;
    private String chnId;//频道Id
    private String area_code;//切换归属地用到的area_code;
    private NewsFragment parentFragment;

    /**
     * Compared with the positions that the parent's page-change listener reports.
     */
    private int inParentTabIndex; //在所在父fragment里的viewpager的所有层级index

    public void setInParentTabIndex(int inParentTabIndex){
        this.inParentTabIndex = inParentTabIndex;
    }
    public void setChannelId(String channelId){
        this.chnId = channelId;
    }
    public void setAreaCode(String areaCode){ this.area_code = areaCode; }

    public void setChannel(Channel channel){
        mChannel = channel;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // With an empty channel id the city container keeps the visibility it has in the layout.
        if (!TextUtils.isEmpty(chnId)) {
            hideOrShowChangeCityContainer();
        }
        // videoView receives parentFragment here, so onCreate must already have set it.
        videoView.initInfor(scroolView,getActivity(),parentFragment);
        layoutManager = new LinearLayoutManager(getActivity());
        scroolView.setLayoutManager(layoutManager);
        mAdapter = new TopLineFragmentAdapter(getContext(),true,true);
        scroolView.setAdapter(mAdapter);
        mAdapter.setNestParent(refreshView);
        mAdapter.setVideoView(videoView);
        mAdapter.setJumpNewsDetails(jumpNewsDetails);
        refreshView.setLastUpdateTimeRelateObject(this);
        refreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // If the list's top sits below its parent's top, the video area is hidden before
                // the pull is judged.
                if(videoView != null && scroolView != null &&  scroolView.getTop() > 0){
                    videoView.setVisibility(View.GONE);
                }

                // A pull starts a refresh only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scroolView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFirstPage();
            }
        });
        mAdapter.setOnClickRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDateMore();
            }
        });
        scroolView.addOnScrollListener(mOnScrollListener);
        loadFirstPage();
        // Sends a statistics report for mChannel once per initView.
        presenter.newsStatistics(getActivity(),mChannel);
    }

    private String nowLocation = "";

    private void hideOrShowChangeCityContainer() {
        // chnId must be numeric, or Integer.parseInt throws. For ids of 10000 or more, a location
        // request fills nowLocation, which onClick passes on to the city picker.
        if (Integer.parseInt(chnId) >= 10000) {
            changeCityContainer.setVisibility(View.VISIBLE);
            MapLocationUtil mapLocationUtil = new MapLocationUtil();
            mapLocationUtil.initLocation(getActivity(), new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    nowLocation = bdLocation.getProvince();
                    if (!TextUtils.isEmpty(nowLocation)) {
                        cityTv.setText(nowLocation);
                    } else {
                        // An empty province shows this fallback text instead of a blank field.
                        cityTv.setText("无法获取");
                    }
                }
            });
        } else {
            changeCityContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.change_city_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_city_tv:
                // Both the Intent and startActivityForResult use the parent's activity, so the
                // result goes to that activity with request code 1. parentFragment must be
                // non-null here.
                Intent intent = new Intent(parentFragment.getActivity(), NewsSelectCityActivity.class);
                if (!TextUtils.isEmpty(nowLocation)) {
                    intent.putExtra("nowLocation", nowLocation);
                }
                parentFragment.getActivity().startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video is hidden whenever the fragment pauses, for example when it leaves the screen.
        videoView.hideVideo();
    }

    //首次加载 或 刷新
    private void loadFirstPage() {
        // Resetting to 0 makes initChildViews clear the old rows when page 1 arrives. A refresh
        // after three pages requests page 1, not page 4.
        pageIndex = 0;
        presenter.loadTopLineDate(pageIndex + 1, chnId);
    }

    //加载更多
    private void loadDateMore() {
        // pageIndex is not reset, so after two loaded pages this asks for page 3.
        mAdapter.setLoadType(2);
        presenter.loadTopLineDate(pageIndex + 1, chnId);
    }

    private boolean loading = false;
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;
        private boolean refreshTag = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Only the latest scroll step counts: dy > 0 marks a finger moving up, and any other
            // step, including dy == 0, allows no load-more.
            if (dy > 0) { //手指往上滑动
                refreshTag = false;
            } else {
                refreshTag = true;
            }
        }

        //在newState为滚到底部时检测更多
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //当列表上滑（refreshTag表示手指上滑或下滑）、滚动到了最底部并且没有正在加载更多界面数据的时候
            if (!loading && !refreshTag &&  newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // Set before the request; only initChildViews clears it, so further scroll
                    // events cannot start a second load meanwhile.
                    loading = true;
                    loadDateMore();
            }
        }
    };

    private View.OnClickListener jumpNewsDetails = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rows carry their NewsRecommend as the view tag; clicks on views with other tags are
            // ignored.
            Object o = v.getTag();
            if(o instanceof  NewsRecommend){
                newsJump(getActivity(), (NewsRecommend)o);
            }

        }
    };

    public void newsJump(Activity activity, NewsRecommend recommend) {
        NewsListJumpUtil.newsJump(activity,recommend,mChannel);
    }

    private NewsFragment.PageChangeListener pageChangeListener = new NewsFragment.PageChangeListener() {
        @Override
        public void currentPageChangeTo(int postion) {
            // The video stops once the parent's pager moves to any tab other than this fragment's
            // own index.
            if(inParentTabIndex != postion){
                videoView.playEnd();
            }
        }
    };

    public void setParentFragment(NewsFragment newsFragment){
        parentFragment = newsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parentFragment comes from setParentFragment, or from the hosting fragment when the system
        // recreates this one. It is needed before initView, which passes parentFragment to
        // videoView. The listener is removed again in onDestroy.
        if (parentFragment == null && getParentFragment() instanceof NewsFragment) {
            parentFragment = (NewsFragment) getParentFragment();
        }
        if (parentFragment != null) {
            parentFragment.addPageChangeListenner(pageChangeListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (parentFragment != null) {
            parentFragment.removePageChangeListenner(pageChangeListener);
        }
    }

    @Override
    public void initChildViews(ArrayList<NewsRecommend> dates) {
        // Every response, empty or not, clears the loading flag and ends the refresh animation.
        loading = false;
        refreshView.refreshComplete();
        if(dates == null || dates.size() == 0){
            // An empty first page leaves the adapter's existing rows in place; an empty later page
            // sets load type 3.
            if(pageIndex != 0){
                //没有更多数据
                mAdapter.setLoadType(3);
            }
        }else{
            // On a refresh (pageIndex 0) the old rows are cleared before the new ones are added. A
            // later page sets load type 1 and appends. Either way pageIndex then advances, for
            // example from 0 to 1.
            if(pageIndex == 0){
                mAdapter.clearDate();
            }else{
                mAdapter.setLoadType(1);
            }
            pageIndex++;
            mAdapter.addData(dates);
        }
    }

    @Override
    public void initFocusNewsViews(ArrayList<FocusNews> dates) {
        // Focus items are passed straight to the adapter; nothing is cleared here, even on
        // refresh.
        mAdapter.addFocusNews(dates);
    }
}
