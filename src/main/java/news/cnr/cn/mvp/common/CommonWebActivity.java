/*
 * Opens one web address inside the app. start puts the address in the intent. onCreate then sets
 * up the WebView, shows loading progress in a bar that hides at 100 percent, and copies each
 * page's title into the top bar as it arrives.
 */
package news.cnr.cn.mvp.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import news.cnr.cn.R;
import news.cnr.cn.widget.MyInfoToolBarView;

/**
 * 网页: shows one address (help, agreement) in the app, its title in the top bar.
 */
public class CommonWebActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, CommonWebActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        final MyInfoToolBarView toolBar = (MyInfoToolBarView) findViewById(R.id.view);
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
        WebView webView = (WebView) findViewById(R.id.wv_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // The bar is visible for any value under 100, so it reappears when a followed link
                // starts a new load.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Replaces the title for every page loaded, not only the first.
                toolBar.setTitleBar(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
