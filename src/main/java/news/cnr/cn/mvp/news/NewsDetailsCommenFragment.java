/*
 * Shows one news article in a web view and, once the page has loaded, reveals its hot comments,
 * related news, a live promotion and the share buttons. initView asks the presenter for the
 * details by m_id, in topic or plain form depending on fromTopic, so setM_id, setFromTopic and
 * setNewsRecommend must be called before the view is created. The view callback
 * showNewsDetailCommen stores the result in curNewsDetails and starts the page load. The inner
 * WebChromeClient watches load progress and, 200 ms after it reaches 100, calls showAllContent to
 * fill the lower sections. onPause stops the web view and video and takes transient audio focus,
 * which onResume and onDestroyView give back.
 */
package news.cnr.cn.mvp.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.maa.android.agent.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.WebviewInstrumentation;

import java.util.ArrayList;

import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.entity.CommentEntity;
import news.cnr.cn.entity.MoreLiveEntity;
import news.cnr.cn.entity.NewsDetails;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.comment.HotListAdapter;
import news.cnr.cn.mvp.live.LiveDetailActivity;
import news.cnr.cn.mvp.news.presenter.NewsDetailsCommenPresenter;
import news.cnr.cn.mvp.news.view.INewsDetailsCommenView;
import news.cnr.cn.utils.NewsListJumpUtil;
import news.cnr.cn.utils.ThirdShareUtils;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MVideoViewManger;
import news.cnr.cn.widget.MyLinearLayout;
import news.cnr.cn.widget.MyRecyclerView;
import news.cnr.cn.widget.MyScroolView;
import news.cnr.cn.widget.MyWebView;

@Instrumented
public class NewsDetailsCommenFragment extends BaseFragment<INewsDetailsCommenView, NewsDetailsCommenPresenter> implements INewsDetailsCommenView,View.OnClickListener, MVideoViewManger.NotifyScreenChange {
    @Bind(R.id.webView)
    public MyWebView i_webView;
    @Bind(R.id.video)
    MyLinearLayout videoView;
    @Bind(R.id.scroolParent)
    MyScroolView scroolParent;
    @Bind(R.id.loadProgress)
    ProgressBar progressbar;
    @Bind(R.id.tgTxt)
    TextView tgTxt;
    @Bind(R.id.tgImg)
    ImageView tgImg;
    @Bind(R.id.recomend_comment)
    ListView i_recomend_comment;
    @Bind(R.id.recomend_news)
    MyRecyclerView i_recomend_news;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.shareWX)
    LinearLayout shareWX;
    @Bind(R.id.shareQQ)
    LinearLayout shareQQ;
    @Bind(R.id.sharePYQ)
    LinearLayout sharePYQ;
    @Bind(R.id.shareWB)
    LinearLayout shareWB;
    @Bind(R.id.shareLayout)
    LinearLayout shareLayout;
    private TopLineFragmentAdapter mAdapter;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Created lazily on the first share click and then reused, so later clicks keep the first
     * share URL, title and content.
     */
    private ThirdShareUtils thirdShareUtils=null;

    /**
     * Id of the article to load; read only once, in initView.
     */
    private int m_id;
    /**
     * Supplies the share title and content, and receives the share URL from the loaded details;
     * onClick dereferences it, so it must be set before any share button is pressed.
     */
    private NewsRecommend newsRecommend;
    private boolean fromTopic;

    /**
     * Each related-news row carries its NewsRecommend as the view tag; the screen for its type
     * (article, topic, H5 page or live) opens from it.
     */
    private View.OnClickListener jumpNewsDetails = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NewsRecommend recommend = (NewsRecommend) v.getTag();
            NewsListJumpUtil.newsJump(getActivity(), recommend, null, false);
        }
    };

    @Override
    public NewsDetailsCommenPresenter initPresenter() {
        return new NewsDetailsCommenPresenter();
    }

    public void setFromTopic(boolean fromTopic) {
        this.fromTopic = fromTopic;
    }

    /**
     * Must be called before initView, which passes this id to the presenter.
     */
    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public void setNewsRecommend(NewsRecommend newsRecommend) {
        this.newsRecommend = newsRecommend;
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_news_detail;
    }

    @OnItemClick(R.id.recomend_comment)
    public void onCommentItemClick(int position) {
        // The position is ignored: any comment row opens the host's comment screen, and nothing
        // happens when the host is some other activity.
        Activity act = getActivity();
        if (act instanceof NewsDetailsActivity) {
            ((NewsDetailsActivity) act).jumpComment();
        }
    }

    @OnClick(R.id.recomend_live)
    public void onRecommendClick(View view) {
        // Relies on curNewsDetails and its live info; the row that holds this button is only shown
        // by showAllContent when that info has a non-empty title.
        MoreLiveEntity moreLiveEntity = curNewsDetails.getInfo();
        LiveDetailActivity.startFromSplash(getActivity(), moreLiveEntity.getInquireId(),null, null, moreLiveEntity.getType());
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The video area starts hidden; the related-news list and its video manager control it
        // once initVideo has run.
        videoView.setVisibility(View.GONE);
        shareWX.setOnClickListener(this);
        shareQQ.setOnClickListener(this);
        sharePYQ.setOnClickListener(this);
        shareWB.setOnClickListener(this);
        // Picks the topic or plain load once; changing fromTopic later has no effect on the
        // current screen.
        if (fromTopic) {
            presenter.loadTopicNewsDetailsCommen(m_id);
        } else {
            presenter.loadNewsDetailsCommen(m_id);
        }
    }


    @Override
    public void onClick(View v) {
        // Both a missing details object and a blank or whitespace-only share URL lead to the same
        // long tip, so nothing is shared until details with a usable URL have arrived.
        if (curNewsDetails == null){
            Tip.tiplong(getActivity(), "@分享地址丢了@");
        }else {
            String shareUrl = curNewsDetails.getShare_url();
            String imgUrl = curNewsDetails.getShareImgUrl();
            if (shareUrl == null || shareUrl.trim().length() == 0) {
                Tip.tiplong(getActivity(), "@分享地址丢了@");
            } else {
                if (thirdShareUtils==null){
                    thirdShareUtils = new ThirdShareUtils(getActivity(), newsRecommend.getTitle(), shareUrl, imgUrl, newsRecommend.getContent());
                }
                // Any view id other than the four share buttons falls through the switch and does
                // nothing.
                switch (v.getId()) {
                    case R.id.shareWX://微信好友
                        thirdShareUtils.app_share_wx();
                        break;
                    case R.id.shareQQ://QQ好友
                        thirdShareUtils.app_share_qq();
                        break;
                    case R.id.sharePYQ://朋友圈
                        thirdShareUtils.app_share_wx_circle();
                        break;
                    case R.id.shareWB://微博
                        thirdShareUtils.app_share_sina();
                        break;

                }
            }
        }
    }

    /**
     * Non-null only between onPause and the next abandonPauseAudioFocus call, which marks focus as
     * currently held by this screen.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener;

    /**
     * Gives focus back only if this screen took it, and clears the listener so a second call does
     * nothing.
     */
    private void abandonPauseAudioFocus() {
        if (afChangeListener != null && getActivity() != null) {
            AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.abandonAudioFocus(afChangeListener);
            afChangeListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Releases the focus grabbed in onPause, so other audio apps can resume once this screen
        // is visible again.
        abandonPauseAudioFocus();
        if (i_webView != null) {
            i_webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (i_webView != null) {
            i_webView.onPause();
        }
        // Hides any playing video before audio focus is taken.
        videoView.hideVideo();
        AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Releases any earlier request first, so only one listener ever holds focus.
        abandonPauseAudioFocus();
        // The empty listener ignores focus changes; it exists only as the handle needed to request
        // and later abandon focus.
        afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {

            }
        };

        // Retry up to 10 times to take transient audio focus away from other players.
        int result = 0;
        // tryCount is incremented before the comparison, so at most ten requests are made: for
        // example, if every request is refused, the tenth attempt raises tryCount to 10 and the
        // loop stops.
        int tryCount = 0;
        while ((result = mAudioManager.requestAudioFocus(afChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED && ++tryCount < 10) {
        }
    }

    @Override
    public void notifyScreenChange(boolean isFullScreen) {
        ((NewsDetailsActivity) getActivity()).notifyScreenChange(isFullScreen);
        // In full screen the container is removed from layout entirely, and it is shown again when
        // full screen ends.
        container.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
    }


    /**
     * Latest details from showNewsDetailCommen; null until the first response arrives.
     */
    private NewsDetails curNewsDetails;
    private void showAllContent() {
        if (curNewsDetails != null && shareLayout != null) {//防止已经onDestroy,但是还有response.
            ArrayList<NewsRecommend> newsRecommends = curNewsDetails.getRelateNewslist();
            ArrayList<CommentEntity> commentEntities = curNewsDetails.getCommdata();
            MoreLiveEntity moreLiveEntity = curNewsDetails.getInfo();
            shareLayout.setVisibility(View.VISIBLE);
            // Each section hides its whole parent row when its data is null or empty, so no empty
            // header is left on screen.
            if (commentEntities != null && commentEntities.size() > 0) {
                ((View)i_recomend_comment.getParent()).setVisibility(View.VISIBLE);
                i_recomend_comment.setAdapter(new HotListAdapter(commentEntities, getContext()));
            } else {
                ((View)i_recomend_comment.getParent()).setVisibility(View.GONE);
            }
            if (newsRecommends != null && newsRecommends.size() > 0) {
                ((View)i_recomend_news.getParent()).setVisibility(View.VISIBLE);
                // initVideo must run before addData because it is what creates mAdapter; if there
                // are no related items, mAdapter stays null.
                initVideo();
                mAdapter.addData(newsRecommends);
            } else {
                ((View)i_recomend_news.getParent()).setVisibility(View.GONE);
            }
            // The live promotion is shown only for a non-null, non-empty title.
            if (moreLiveEntity != null && moreLiveEntity.getTitle() != null && moreLiveEntity.getTitle().length() > 0) {
                ((View)tgImg.getParent()).setVisibility(View.VISIBLE);
                tgTxt.setText(moreLiveEntity.getTitle());
                Glide.with(getContext()).load(moreLiveEntity.getPic_url()).into(tgImg);
            } else {
                ((View)tgImg.getParent()).setVisibility(View.GONE);
            }
        }
    }

    private void initVideo() {
        // The recycler and the video layout are handed to the scroll parent, the video manager and
        // the adapter, so all of them work on the same two views.
        scroolParent.setI_recomend_news(i_recomend_news);
        scroolParent.setVideoView(videoView);
        videoView.initInfor(i_recomend_news, getActivity(), this);
        i_recomend_news.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh adapter replaces any earlier one each time this runs.
        i_recomend_news.setAdapter(mAdapter = new TopLineFragmentAdapter(getContext(), false, false));
        mAdapter.setJumpNewsDetails(jumpNewsDetails);
        mAdapter.setVideoView(videoView);
    }

    /**
     * Created with the fragment, so the delayed reveal posted from onProgressChanged runs on the
     * thread that built the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Set by each new WebChromeClient and cleared at the first 100 percent progress, so the reveal
     * runs only once per client.
     */
    private boolean loadFinishing;

    @Override
    public void showNewsDetailCommen(NewsDetails newsDetails) {
        // A null response is ignored and leaves the screen as it was.
        if (newsDetails != null) {
            curNewsDetails = newsDetails;
            Activity act = getActivity();
            if (act instanceof NewsDetailsActivity) {
                NewsDetailsActivity newsDetailsActivity = (NewsDetailsActivity) act;
                // Passes the collect flag and the details to the host activity only when the host
                // is a NewsDetailsActivity.
                newsDetailsActivity.setIscollect(curNewsDetails.isCollect());
                newsDetailsActivity.setNewsDetails(curNewsDetails);
            }
            if (newsRecommend != null) {
                // Copies the share URL into newsRecommend, so its holder also sees the address
                // used for sharing.
                newsRecommend.setShare_url(newsDetails.getShare_url());
            }
            String url = newsDetails.getNewsdetailurl();
            // With a null or empty page URL, no page loads and no chrome client is installed, so
            // the progress callback never fires and showAllContent never runs.
            if (url != null && url.length() > 0) {
                if (!(i_webView instanceof WebView)) {
                    i_webView.loadUrl(url);
                } else {
                    WebviewInstrumentation.loadUrl((WebView) i_webView, url);
                }

                i_webView.setWebViewClient(new WebViewClient());
                WebChromeClient webChrome = new WebChromeClient();
                i_webView.setWebChromeClient(webChrome);
                // Page scripts reach JavascriptBridge under the name android, for example
                // android.openPicDetail(str).
                i_webView.addJavascriptInterface(new JavascriptBridge(), "android");
            }
        }
    }

    @Instrumented
    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!(view instanceof WebView)) {
                view.loadUrl(url);
            } else {
                WebviewInstrumentation.loadUrl((WebView) view, url);
            }

            return true;
        }
    }

    /**
     * All three scale changes share one handler: the zoom level itself is chosen inside the web
     * view's setTextZoom.
     */
    public MyWebView.WebViewScaleChangeListener listener = new MyWebView.WebViewScaleChangeListener() {
        @Override
        public void toLarge() {
            changeWebScale();
        }

        @Override
        public void toNormal() {
            changeWebScale();
        }

        @Override
        public void toSmall() {
            changeWebScale();
        }
    };

    private void changeWebScale() {
        // Skipped when the web view is not bound.
        if (i_webView != null) {
            i_webView.setTextZoom();
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        /**
         * Each new client resets loadFinishing, so a page loaded through a new client triggers the
         * reveal again.
         */
        WebChromeClient() {
            loadFinishing = true;
        }

        public void onProgressChanged(WebView webView, int progress) {

            // Later reports of 100 percent, such as for links opened inside the page, do nothing
            // because loadFinishing is already false.
            if (progress == 100 && loadFinishing) {
                loadFinishing = false;
                progressbar.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment has been detached during the 200 ms delay, getContext is
                        // null and the reveal is skipped.
                        if (getContext()!=null)
                        showAllContent();
                    }
                }, 200);
            } else if (progress < 100) {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(progress);
            }
            super.onProgressChanged(webView, progress);
        }
    }

    public boolean getWebViewCanGoBack() {
        // Returns false while the web view is not bound instead of failing.
        return i_webView != null ? i_webView.canGoBack() : false;
    }

    public void webviewGoBack() {
        // No null check here, so callers must only use it while the view is bound, for example
        // after getWebViewCanGoBack returned true.
        i_webView.goBack();
    }

    public class JavascriptBridge {

        @JavascriptInterface
        public void openPicDetail(final String str) {
            // Empty or null strings from the page are ignored; any other string is passed on
            // unchanged to NewsWebPicsShowActivity.showPics.
            if (!TextUtils.isEmpty(str)) {
                NewsWebPicsShowActivity.showPics(getActivity(), str);
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Audio focus is released and the web view is torn down before super.onDestroyView runs.
        abandonPauseAudioFocus();
        i_webView.removeAllViews();
        i_webView.destroy();
        super.onDestroyView();
    }
}
