/*
 * Shows an H5 news item passed in the intent. initActivity puts the item's title in the top bar,
 * sets up the WebView, and asks the presenter for the item's details through either the topic call
 * or the normal one. The presenter answers through showNewsDetailCommen, which picks the address
 * to load. Back steps through the page's history before closing the screen.
 */
package news.cnr.cn.mvp.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.NewsDetails;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.common.presenter.CommonWebPresenter;
import news.cnr.cn.mvp.common.view.ICommonWebView;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MyInfoToolBarView;

/**
 * An H5 news item: its details are loaded, then its page shown (the item's own h5_url when the
 * details name none), its title in the top bar.
 */
public class H5WebActivity extends BaseActivity<ICommonWebView, CommonWebPresenter> implements ICommonWebView {
    public static final String EXTRA_CHANNEL = "channel";
    public static final String EXTRA_NEWSRECOMMEND = "newsRecommend";
    private NewsRecommend newsRecommend;
    private WebView webView;

    public static void start(Activity activity, NewsRecommend newsRecommend, Channel channel) {
        activity.startActivity(new Intent(activity, H5WebActivity.class)
                .putExtra(EXTRA_NEWSRECOMMEND, newsRecommend).putExtra(EXTRA_CHANNEL, channel));
    }

    @Override
    public CommonWebPresenter initPresenter() {
        return new CommonWebPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initActivity() {
        // The item is required: its title, id and fallback address are all read from it.
        newsRecommend = (NewsRecommend) getIntent().getSerializableExtra(EXTRA_NEWSRECOMMEND);
        MyInfoToolBarView toolBar = (MyInfoToolBarView) findViewById(R.id.view);
        toolBar.setTitleBar(newsRecommend.getTitle());
        toolBar.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                finish();
            }

            @Override
            public void OnRightClick() {
            }
        });
        final ProgressBar progress = (ProgressBar) findViewById(R.id.pb_web);
        webView = (WebView) findViewById(R.id.wv_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Topic items go through their own detail call; both calls end in showNewsDetailCommen.
        if (newsRecommend.isFromTopic()) {
            presenter.loadTopicNewsDetailsCommen(newsRecommend.getId());
        } else {
            presenter.loadNewsDetailsCommen(newsRecommend.getId());
        }
    }

    @Override
    public void showNewsDetailCommen(NewsDetails result) {
        // For example, null details, or details with an empty newsdetailurl, fall back to the
        // item's h5_url. Only when that is empty too is a tip shown, and nothing loads.
        String url = result != null && !TextUtils.isEmpty(result.getNewsdetailurl()) ? result.getNewsdetailurl() : newsRecommend.getH5_url();
        if (TextUtils.isEmpty(url)) {
            Tip.tipshort(this, "信息获取失败！");
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The WebView's own history is used first, so back returns to earlier pages before leaving
        // the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
