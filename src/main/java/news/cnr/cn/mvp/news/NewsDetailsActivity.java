/*
 * Shows one news item described by a NewsRecommend taken from the launch intent. Its sub-type
 * picks either a focus-news or picture-news load through the presenter, or an inline detail
 * fragment, while a comment fragment sits below. When the article text arrives, the speaker button
 * lets BaiduTTSUtils read it aloud, and the TTS callbacks are posted to a Handler that resets the
 * button. A broadcast with action CANCEL_VOICE stops speech, and each newly initialised page sends
 * it so other open instances stop reading. Full-screen notices hide the title and bottom bars, and
 * onResume/onPause report browse statistics when a channel was given.
 */
package news.cnr.cn.mvp.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;

import news.cnr.cn.App;
import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.FocusNews;
import news.cnr.cn.entity.FocusNewsDetail;
import news.cnr.cn.entity.ImgPreBean;
import news.cnr.cn.entity.NewsDetails;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.comment.CommentActivity;
import news.cnr.cn.mvp.common.CommentFragment;
import news.cnr.cn.mvp.common.H5WebActivity;
import news.cnr.cn.mvp.news.presenter.NewsDetailsPresenter;
import news.cnr.cn.mvp.news.view.INewsDetailsView;
import news.cnr.cn.utils.ActivityUtils;
import news.cnr.cn.utils.BaiduTTSUtils;
import news.cnr.cn.utils.LianHuiDataCollectSDKUtil;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MVideoViewManger;
import news.cnr.cn.widget.ResizeFrameLayout;

/**
 * 新闻详情页
 */
public class NewsDetailsActivity extends BaseActivity<INewsDetailsView, NewsDetailsPresenter>
        implements INewsDetailsView, NewsDetailsFocusFragment.OnScreenChangeListener, MVideoViewManger.NotifyScreenChange, BaiduTTSUtils.MySpeechListener {

    /**
     * These bound fields stay package-visible because the binder assigns them directly, and they
     * are filled by ButterKnife.bind in onCreate.
     */
    @Bind(R.id.btn_topmain_left)
    ImageView btn_topmain_left;
    /**
     * Intent extra key for the fromTopic flag, written by the four-argument jumpNewsDetails and
     * read in initActivity.
     */
    public static final String ARGUS_NEWS_RECOMMEND_FROM_TOPIC = "NewsDetailsActivity.FORM_TOPIC";
    //头部组件
    @Bind(R.id.titleBar)
    RelativeLayout m_titleBar;
    @Bind(R.id.bottomBar)
    RelativeLayout m_bottomBar;
    @Bind(R.id.headerContent)
    RelativeLayout headerContent;
    /**
     * Set by initTitle, true for the focus and picture layouts and false otherwise, and exposed
     * through hasDownLoadImg.
     */
    private boolean hasDownLoadBtn;
    //底部组件
    @Bind(R.id.more_comment)
    TextView more_comment;
    @Bind(R.id.tv_readnew_btn)
    TextView tvReadnewBtn;
    @Bind(R.id.iv_laba)
    ImageView ivLaba;
    @Bind(R.id.ll_laba_bg)
    LinearLayout llLabaBg;
    //属性
    private CommentFragment commentFragment;
    /**
     * Copied from the NewsRecommend id, it stays 0 when the intent carries no NewsRecommend, and
     * the comment fragment then gets "0".
     */
    private int m_id;  //新闻ID
    /**
     * Set by showFocusNewsDetail, while newsDetails is set by setNewsDetails. At least one must be
     * non-null for the comment button to open comments.
     */
    private FocusNewsDetail curFocusNewsDetail;
    private NewsDetails newsDetails;

    /**
     * Created only in setNewsDetails when the article text is non-empty, so it is null otherwise,
     * which stopReadNews and releaseSpeak check for.
     */
    private BaiduTTSUtils baiduTTSUtils;
    private Handler handler;


    @Override
    public NewsDetailsPresenter initPresenter() {
        return new NewsDetailsPresenter();
    }

    /**
     * 新闻详情里点击底部评论跳转到评论列表
     */
    @OnClick({R.id.more_comment, R.id.btn_topmain_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_comment:
                // Neither detail has loaded yet, so a short toast is shown instead of opening
                // comments.
                if (newsDetails == null && curFocusNewsDetail == null) {
                    Tip.tipshort(this, "信息获取失败！");
                    return;
                }
                jumpComment();
                break;
            case R.id.btn_topmain_left:
                goBack();
                break;
        }
    }

    public static final String CANCEL_VOICE = "news.cnr.cn.mvp.news.NewsDetailsActivity";

    /**
     * Registered in registerBro during initActivity and unregistered in onDestroy, so the two must
     * pair up.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CANCEL_VOICE.equals(intent.getAction())) {
                stopReadNews();
            }
        }
    };

    /**
     * Sent through the application context, so every registered instance receives it, this one
     * included. At that moment baiduTTSUtils is still null here, so only the button look is reset.
     */
    public static void enterNewPage() {
        Intent newSteps = new Intent(CANCEL_VOICE);
        App.getInstance().sendBroadcast(newSteps);
    }

    public void jumpComment() {
        CommentActivity.start(this, 0);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_news_detail;
    }

    private String downLoadImgUrl;

    public String getDownLoadImgUrl() {
        return downLoadImgUrl;
    }

    public void setDownLoadImgUrl(String downLoadImgUrl) {
        this.downLoadImgUrl = downLoadImgUrl;
    }

    public boolean hasDownLoadImg() {
        return hasDownLoadBtn;
    }

    /**
     * The true case gives a dark header with white comment text and back icon, for focus and
     * picture news. False gives the light variant.
     */
    private void initTitle(boolean isFocusFragment) {
        hasDownLoadBtn = isFocusFragment;
        if (isFocusFragment) {
            headerContent.setBackgroundColor(Color.BLACK);
            more_comment.setTextColor(Color.WHITE);
            more_comment.setBackgroundResource(R.drawable.more_comment_white);
            btn_topmain_left.setImageResource(R.drawable.live_backwhite);
        } else {
            headerContent.setBackgroundColor(Color.WHITE);
            more_comment.setTextColor(Color.BLACK);
            more_comment.setBackgroundResource(R.drawable.more_comment_black);
            btn_topmain_left.setImageResource(R.drawable.live_backblack);
        }
    }

    @Override
    protected void onDestroy() {
        // Speech is stopped and the button reset before the receiver is removed and the engine
        // released, so release never runs on a playing engine.
        super.onDestroy();
        stopReadNews();
        unregisterReceiver(receiver);
        releaseSpeak();
    }

    private void releaseSpeak() {
        if (baiduTTSUtils != null) {
            baiduTTSUtils.release();
        }
    }

    /**
     * The engine is halted only if it exists, but the button look is always reset. This runs from
     * the broadcast, from handler message 1 and from onDestroy.
     */
    void stopReadNews() {
        if (baiduTTSUtils != null) {
            baiduTTSUtils.stop();
        }
        pauseReadNews();
    }

    /**
     * Only the visuals change here, a grey speaker icon and black text; the engine is left
     * untouched.
     */
    void pauseReadNews() {
        ivLaba.setImageResource(R.drawable.labahui);
        tvReadnewBtn.setTextColor(Color.BLACK);
    }

    private void registerBro() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CANCEL_VOICE);
        registerReceiver(receiver, intentFilter);
    }

    private NewsRecommend mNewsRecommend;
    private boolean fromTopic;

    private Channel mChannel;//来源栏目名称

    @Override
    public void initActivity() {
        // The receiver is registered before the broadcast is sent, so this instance also hears it.
        registerBro();
        enterNewPage();
        // The Handler binds to the looper of the thread running initActivity. speechFinish posts
        // what=1 for a full stop and speechPause posts what=2 for a visual reset, so view updates
        // run on that thread whatever thread the callback uses.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    NewsDetailsActivity.this.stopReadNews();
                } else if (msg.what == 2) {
                    NewsDetailsActivity.this.pauseReadNews();
                }
            }
        };

        Intent intent = getIntent();
        // Stored per instance, null when the caller passed no channel.
        mChannel = (Channel) intent.getSerializableExtra(H5WebActivity.EXTRA_CHANNEL);
        // When the extra is missing or not a NewsRecommend, no content is loaded and m_id stays 0.
        Serializable obj = intent.getSerializableExtra(H5WebActivity.EXTRA_NEWSRECOMMEND);
        fromTopic = intent.getBooleanExtra(ARGUS_NEWS_RECOMMEND_FROM_TOPIC, false);

        if (obj instanceof NewsRecommend) {
            mNewsRecommend = (NewsRecommend) obj;
            int type = mNewsRecommend.getNews_sub_type();
            m_id = mNewsRecommend.getId();
            // For example, sub-type -2 loads a focus detail and 7 or 8 loads a picture detail,
            // both with the dark title. Any other value, such as 1, adds the inline fragment with
            // the light title.
            if (-2 == type) { // -2 焦点
                // The focus id comes from the FocusNews at getPosition in the recommend's focus
                // list, not from m_id. The position must be a valid index and the element must be
                // a FocusNews.
                int id = ((FocusNews) mNewsRecommend.getFocusNews().get(mNewsRecommend.getPosition())).getFocusNewsId();
                presenter.loadFocusNewsDetail(id);
                initTitle(true);
            } else if (7 == type || 8 == type) { // 7、8 图说新闻
                if (fromTopic) {
                    // The fromTopic flag only chooses the presenter call for picture news.
                    presenter.loadTopicPicNewsDetail(m_id);
                } else {
                    presenter.loadPicNewsDetail(m_id);
                }
                initTitle(true);
            } else {
                // Only this branch creates fragmentNewDetails. The focus fragment appears later,
                // when the presenter calls showFocusNewsDetail.
                addNewsDetailsFrament();
                initTitle(false);
            }
        }

        // The comment fragment is keyed by the id as a string, so 12345 becomes "12345".
        commentFragment = CommentFragment.getInstance(String.valueOf(m_id));
        ActivityUtils.replaceFragment(this,
                R.id.containerB, commentFragment, null, false, false);
        // This must run after the fragments are created. In the focus and picture branches
        // fragmentNewDetails is null, so nothing is wired.
        addWebScaleChangeListener();
        ResizeFrameLayout resizeFrameLayout = (ResizeFrameLayout) findViewById(R.id.root_view);
        resizeFrameLayout.setmListener(new ResizeFrameLayout.OnResizeListener() {

            @Override
            public void OnResize(boolean hide) {
                // When OnResize reports hide, the comment input drops focus and the focus
                // fragment, if present, resets its content view.
                if (hide) {
                    if (commentFragment != null) {
                        commentFragment.disCommentFocus();
                    }
                    if (newsDetailsFocusFragment != null) {
                        newsDetailsFocusFragment.resetContentView();
                    }
                }

            }
        });

    }

    private void addWebScaleChangeListener() {
        if (commentFragment == null || fragmentNewDetails == null) return;
        commentFragment.setWebScaleChangeListener(fragmentNewDetails.listener);
    }

    public void setIscollect(boolean iscollect) {
        // Calls made before initActivity creates the comment fragment are ignored.
        if (commentFragment != null) {
            commentFragment.setIscollect(iscollect);
        }
    }

    /**
     * Builds a minimal NewsRecommend holding the id, sub-type and title, with no channel, so
     * onResume/onPause skip statistics for such pages.
     */
    public static void jumpNewsDetails(Context context, int m_id, int news_sub_type,
                                       String title) {
        NewsRecommend newsRecommend = new NewsRecommend();
        newsRecommend.setId(m_id);
        newsRecommend.setNews_sub_type(news_sub_type);
        newsRecommend.setTitle(title);
        jumpNewsDetails(context, null, newsRecommend);
    }

    public NewsRecommend getNewsRecommend() {
        return mNewsRecommend;
    }

    public static void jumpNewsDetails(Context context, Channel channel,
                                       NewsRecommend newsRecommend) {
        jumpNewsDetails(context, channel, newsRecommend, false);
    }

    /**
     * 来自专题页的焦点图，走的接口不一样
     *
     * @param context
     */
    public static void jumpNewsDetails(Context context, Channel channel,
                                       NewsRecommend newsRecommend, boolean fromTopic) {
        // The flag, channel and recommend travel as extras under the keys that initActivity reads
        // back.
        Intent mIntent = new Intent(context, NewsDetailsActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(ARGUS_NEWS_RECOMMEND_FROM_TOPIC, fromTopic);
        mBundle.putSerializable(H5WebActivity.EXTRA_CHANNEL, channel);
        mBundle.putSerializable(H5WebActivity.EXTRA_NEWSRECOMMEND,
                newsRecommend);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    public NewsDetails getNewsDetails() {
        return this.newsDetails;
    }

    public void setNewsDetails(NewsDetails newsDetails) {
        this.newsDetails = newsDetails;
        // The speaker button and a new TTS engine appear only for non-empty text. With null or
        // empty text the button's visibility is left as it was.
        if (newsDetails != null && !newsDetails.getContentCharacters().isEmpty()) {
            llLabaBg.setVisibility(View.VISIBLE);
            llLabaBg.setBackgroundResource(R.drawable.more_comment_black);
            tvReadnewBtn.setTextColor(Color.BLACK);
            baiduTTSUtils = new BaiduTTSUtils(getApplicationContext(), newsDetails.getContentCharacters());
            baiduTTSUtils.setMySpeechListener(this);
        }
    }

    public FocusNewsDetail getCurFocusNewsDetail() {
        return this.curFocusNewsDetail;
    }

    /**
     * 显示焦点新闻详情
     */
    @Override
    public void showFocusNewsDetail(FocusNewsDetail mFocusNewsDetail) {
        // A null detail is ignored. Otherwise it is stored first, because
        // addNewsDetailsFoucusFrament reads its title.
        if (mFocusNewsDetail != null) {
            curFocusNewsDetail = mFocusNewsDetail;
            addNewsDetailsFoucusFrament(mFocusNewsDetail.getList());
        }
    }

    private NewsDetailsCommenFragment fragmentNewDetails;


    private void addNewsDetailsFrament() {
        // The fragment receives the topic flag, id and recommend, then replaces whatever is in
        // containerC.
        fragmentNewDetails = new NewsDetailsCommenFragment();
        fragmentNewDetails.setFromTopic(this.fromTopic);
        fragmentNewDetails.setM_id(m_id);
        fragmentNewDetails.setNewsRecommend(mNewsRecommend);
        ActivityUtils.replaceFragment(this,
                R.id.containerC, fragmentNewDetails, null, false, false);
    }

    private NewsDetailsFocusFragment newsDetailsFocusFragment;

    public NewsDetailsFocusFragment getNewsDetailsFocusFragment() {
        return newsDetailsFocusFragment;
    }

    private void addNewsDetailsFoucusFrament(ArrayList<ImgPreBean> imgPreBeans) {
        // curFocusNewsDetail must already be set, since its title is read here. The images start
        // at index 0.
        newsDetailsFocusFragment = NewsDetailsFocusFragment.newInstance(imgPreBeans, curFocusNewsDetail.getTitle(), 0);
        newsDetailsFocusFragment.setOnScreenChangeListener(this);
        newsDetailsFocusFragment.setNewsDetailsActivity(this);
        ActivityUtils.replaceFragment(this,
                R.id.containerC, newsDetailsFocusFragment, null, false, false);
    }


    /**
     * 全屏时隐藏头部与底部
     */
    @Override
    public void onShowFullScreen() {
        m_titleBar.setVisibility(View.GONE);
        m_bottomBar.setVisibility(View.GONE);
    }

    /**
     * 退出全屏回来时显示头部与底部
     */
    @Override
    public void onShowNoFullScreen() {
        m_titleBar.setVisibility(View.VISIBLE);
        m_bottomBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void notifyScreenChange(boolean isFullScreen) {
        if (isFullScreen) {
            onShowFullScreen();
        } else {
            onShowNoFullScreen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are null until this call completes.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_laba_bg)
    public void onClick() {
        // While playing, speech pauses and the icon is left as is here; the reset comes from the
        // speechPause callback through handler message 2. Otherwise the button turns red and
        // speaking starts.
        if (baiduTTSUtils.isPlaying()) {
            baiduTTSUtils.pause();
        } else {
            tvReadnewBtn.setTextColor(getResources().getColor(R.color.red));
            ivLaba.setImageResource(R.drawable.labahong);
            baiduTTSUtils.speak();
        }
    }

    @Override
    public void speechFinish() {
        // Message 1 makes the handler run stopReadNews.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void speechPause() {
        // Message 2 only resets the button visuals, through pauseReadNews.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        // Back first steps through the inline web view's history and finishes only when there is
        // none. Focus and picture pages have no fragmentNewDetails, so they finish at once.
        if (fragmentNewDetails != null && fragmentNewDetails.getWebViewCanGoBack()) {
            fragmentNewDetails.webviewGoBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with the 1L call in onPause. Both are skipped unless the channel and the
        // recommend are both present.
        if (mChannel != null && mNewsRecommend != null) {
            LianHuiDataCollectSDKUtil.getInstance().newsbrowseDurationStatistics(this, mChannel, mNewsRecommend, 0L);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mChannel != null && mNewsRecommend != null) {
            LianHuiDataCollectSDKUtil.getInstance().newsbrowseDurationStatistics(this, mChannel, mNewsRecommend, 1L);
        }
    }
}
