/*
 * Shows a news topic as a header image and title, an optional intro text row, and a paged list of
 * the topic's news items, with pull-to-refresh and load-more on reaching the bottom. The topic
 * arrives as a Serializable extra written by jumpNewsTopicDetails. initActivity sets up the list
 * and, only when that extra is a NewsRecommend, asks the presenter for page 1. Every reply comes
 * back through showTopicList, which releases the refresh and load-more state, fills the header and
 * appends items. The field index counts pages already shown and is shared by the first-page,
 * next-page and reply paths.
 */
package news.cnr.cn.mvp.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.entity.Topic;
import news.cnr.cn.mvp.common.H5WebActivity;
import news.cnr.cn.mvp.news.presenter.NewsTopicPresenter;
import news.cnr.cn.mvp.news.view.INewsTopicView;
import news.cnr.cn.utils.LianHuiDataCollectSDKUtil;
import news.cnr.cn.utils.NewsListJumpUtil;
import news.cnr.cn.utils.ThirdShareUtils;
import news.cnr.cn.widget.MVideoViewManger;
import news.cnr.cn.widget.MyLinearLayout;
import news.cnr.cn.widget.MyRecyclerView;

/**
 * topic detail
 *
 */
public class NewsTopicActivity extends BaseActivity<INewsTopicView,NewsTopicPresenter> implements INewsTopicView, MVideoViewManger.NotifyScreenChange {
    /**
     * These fields are assigned by the ButterKnife binder rather than in this class.
     */
    @Bind(R.id.headerImgI)
    ImageView headerImg;
    @Bind(R.id.headerTxt)
    TextView headerTxt;
    @Bind(R.id.scroolView)
    MyRecyclerView scroolView;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.video)
    MyLinearLayout videoView;
    @Bind(R.id.refreshView)
    PtrClassicFrameLayout refreshView;

    @Override
    public NewsTopicPresenter initPresenter() {
        return new NewsTopicPresenter();
    }

    /**
     * Created in initList; showTopicList and the scroll listener both use it, so initList must run
     * before any load.
     */
    private TopLineFragmentAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Number of pages already shown; requests ask for page index + 1, so 0 means the next reply is
     * page 1 and replaces the list.
     */
    private int index;
    /**
     * Id of the topic's NewsRecommend, sent with every page request; it stays 0 when the extra is
     * not a NewsRecommend.
     */
    private int newsRecommendID;
    /**
     * Held per instance, so each screen's onResume and onPause report its own topic and channel.
     */
    private NewsRecommend mNewsRecommend;
    /**
     * May be null; onResume and onPause report only when both this and mNewsRecommend are set.
     */
    private Channel mChannel;
    /**
     * True from a bottom-scroll page request until its reply arrives.
     */
    private boolean loadingMore;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_topic_detail;
    }

    @OnClick(R.id.btn_topmain_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topmain_left:
                this.finish();
                break;
        }
    }

    @Override
    public void initActivity() {
        Intent intent = getIntent();
        Serializable obj = intent.getSerializableExtra(H5WebActivity.EXTRA_NEWSRECOMMEND);
        mChannel = (Channel)intent.getSerializableExtra(H5WebActivity.EXTRA_CHANNEL);

        // initList runs first so the list, adapter and pull handler exist even when the extra is
        // missing and nothing is loaded.
        initList();
        if(obj instanceof NewsRecommend ){

            mNewsRecommend = (NewsRecommend)obj;
            //获取newsRecommendID
            newsRecommendID = mNewsRecommend.getId();

            //加入滑动引擎
            scroolView.addOnScrollListener(mOnScrollListener);
            //开始加载数据
            loadFirstPage();
        }
    }

    /**
     * load first page
     */
    private void loadFirstPage() {
        // Resetting index makes showTopicList treat the reply as page 1 and clear the old rows,
        // which is how pull-to-refresh replaces the list.
        index = 0;
        presenter.loadTopicListDate(newsRecommendID,index + 1);
    }

    /**
     * load next page
     */
    private void loadDateMore() {
        // Unlike loadFirstPage, index is left as it is, so after two shown pages this asks for
        // page 3 and the reply is appended.
        mAdapter.setLoadType(2);//设置列表头类型
        presenter.loadTopicListDate(newsRecommendID,index + 1);//开始加载数据
    }


    @Override
    public void showTopicList(final Topic mTopic) {
        // The pull indicator and the load-more guard are released on every reply, including a null
        // one, so another request can start.
        refreshView.refreshComplete();
        loadingMore = false;
        if(mTopic != null){
            String imgUrl = mTopic.getSub_poster_url3();
            String txt = mTopic.getSub_title();
            String content = mTopic.getSub_content();
            ArrayList<NewsRecommend> specialNews = mTopic.getSpecialNews();
            // Header image and title are replaced only when the reply carries a non-empty value,
            // so a page without them keeps the current header.
            if(imgUrl!= null && imgUrl.length() > 0){
                Glide.with(this)
                        .load(imgUrl)
                        .into(headerImg);
            }
            if(txt!= null && txt.length() > 0){
                headerTxt.setText(txt);
            }
            if(specialNews != null){
                // Every item is marked as coming from a topic before it reaches the adapter.
                for(NewsRecommend newsRecomend:specialNews){
                    newsRecomend.setFromTopic(true);
                }
                // index is still 0 only for the reply to a first-page request, so that case clears
                // the old rows; later pages switch the load type before appending.
                if(index == 0){
                    mAdapter.clearDate();
                }else{
                    mAdapter.setLoadType(1);//设置列表头类型
                }
                // The same newsRecommendTxt object serves as the intro row; the contains check
                // keeps it from being added twice across pages, and once the list no longer holds
                // it, it goes in ahead of the page's items.
                if(content != null && content.length() > 0
                        && !mAdapter.getmDatas().contains(newsRecommendTxt)){//如果content不为空 并且还没有加入mAdapter
                    newsRecommendTxt.setNews_sub_type(0);
                    newsRecommendTxt.setTitle(content);
                    mAdapter.getmDatas().add(newsRecommendTxt);
                }
                // index rises only when the reply has a list, so a reply without one leaves the
                // next request asking for the same page.
                index ++ ;
                mAdapter.addData(specialNews);
            }

            // The share listener is set anew on each reply, so it shares the latest topic; a tap
            // does nothing when that topic's share URL is empty.
            findViewById(R.id.btn_topmain_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(mTopic.getShare_url())) {
                        ThirdShareUtils thirdShareUtils = new ThirdShareUtils(mContext, mTopic.getSub_title(), mTopic.getShare_url(), mTopic.getSub_poster_url3(), mTopic.getSub_content());
                        thirdShareUtils.app_open_share();
                    }
                }
            });
        }else {
            // A null reply to the first page leaves the list untouched; on a later page the
            // adapter is switched to load type 3.
            if(index != 0){//如果此时返回为空 并且不是第一页
                mAdapter.setLoadType(3);
            }
        }
    }

    /**
     * Single intro row that carries the topic's content text with news_sub_type 0; see the
     * contains check in showTopicList.
     */
    NewsRecommend newsRecommendTxt = new NewsRecommend();

    /**
     * 监听滑动
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;
        private boolean refreshTag = true;//触底翻页（是否出发刷新条件）

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Recorded on every scroll so that onScrollStateChanged can compare it with the item
            // count once scrolling stops.
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // refreshTag ends false only when the last scroll moved toward the end of the list (dy
            // > 0); a backward or zero scroll sets it true again.
            if (dy > 0) {
                refreshTag = false;
            }else{
                refreshTag = true;
            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //满足无新滑动事件，列表到底，上拉动作
            if (!refreshTag && !loadingMore && newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                loadingMore = true;
                loadDateMore();
            }
        }
    };

    /**
     * Puts the topic and channel under the same keys initActivity reads back; the topic must be a
     * NewsRecommend for any data to load.
     */
    public static void jumpNewsTopicDetails(Context context,NewsRecommend nr,Channel channel){
        Intent intent = new Intent(context, NewsTopicActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(H5WebActivity.EXTRA_NEWSRECOMMEND, nr);
        mBundle.putSerializable(H5WebActivity.EXTRA_CHANNEL,channel);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same statistics call as in onPause, with 0L here and 1L there, so each visible period is
        // reported as a pair.
        if(mChannel != null && mNewsRecommend != null)
            LianHuiDataCollectSDKUtil.getInstance().newsbrowseDurationStatistics(NewsTopicActivity.this,mChannel,mNewsRecommend,0L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The inline video is hidden whenever the screen leaves the foreground.
        videoView.hideVideo();
        if(mChannel != null && mNewsRecommend != null)
            LianHuiDataCollectSDKUtil.getInstance().newsbrowseDurationStatistics(NewsTopicActivity.this,mChannel,mNewsRecommend,1L);
    }
    private void initList() {
        // The video holder is tied to the list before the adapter exists, and the adapter then
        // receives the same videoView.
        videoView.initInfor(scroolView, this,this);

        //初始化列表
        layoutManager = new LinearLayoutManager(this);
        scroolView.setLayoutManager(layoutManager);
        scroolView.setAdapter(mAdapter = new TopLineFragmentAdapter(this, false,true));
        mAdapter.setNestParent(refreshView);
        mAdapter.setVideoView(videoView);
        mAdapter.setJumpNewsDetails(jumpNewsDetails);
        //设置下拉和多布局刷新
        refreshView.setLastUpdateTimeRelateObject(this);
        refreshView.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull can start only when scroolView cannot scroll further up, so pulling
                // inside a scrolled list scrolls it instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scroolView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFirstPage();
            }
        });

        //观察者设置点击刷新listener
        mAdapter.setOnClickRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDateMore();
            }
        });

        // 下拉刷新 / 释放刷新
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setDurationToClose(200);
        refreshView.setDurationToCloseHeader(1000);
    }

    private View.OnClickListener jumpNewsDetails = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each row view must carry its NewsRecommend as its tag; a tag of any other type makes
            // this cast throw.
            NewsListJumpUtil.newsJump(NewsTopicActivity.this,(NewsRecommend) v.getTag(),null,true);
        }
    };

    @Override
    public void notifyScreenChange(boolean isFullScreen) {
        // In full-screen video the container is hidden, and it is shown again on leaving full
        // screen.
        if(isFullScreen){
            container.setVisibility(View.GONE);
        }else{
            container.setVisibility(View.VISIBLE);
        }
    }
}
