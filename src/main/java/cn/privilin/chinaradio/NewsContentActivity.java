/*
 * Shows one news item in a WebView loaded from the "content" extra, and lets the user keep or drop
 * a stored record of it, post a comment, open the comment list and share it. The comment count and
 * a comment post run as SafeRunnable tasks passed to submitRequest. Each stores its result in a
 * field (dataList or fabiaobtn) and then posts a message code, and processData reads that same
 * field for that code, so the field is always set before its success code is sent. The bottom bar
 * swaps between two layouts as the keyboard state changes, carrying the typed text across.
 * onCreate must run first because it reads every intent extra and binds every view the handlers
 * use.
 */
package cn.privilin.chinaradio;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.privilin.chinaradio.common.AppConstant;
import cn.privilin.chinaradio.common.SafeRunnable;
import cn.privilin.chinaradio.dao.SCNewsDAO;
import cn.privilin.chinaradio.entity.CommentNumEntity;
import cn.privilin.chinaradio.entity.PublishEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.service.ChinaRadioService;
import cn.privilin.chinaradio.view.KeyboardListenRelativeLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import cn.privilin.chinaradio.request.ApiConstant;

/**
 * 新闻内容
 *
 */
@SuppressWarnings("deprecation")
public class NewsContentActivity extends BaseActivity implements View.OnClickListener{
    private WebView webView;
    private ImageView content_top_back;
    private TextView content_top_pinglun_text;
    private TextView content_top_text;
    private ImageView content_bottom_shoucang;
    private RelativeLayout content_bottom_f;
    private ImageView content_bottom_fenxiang;
    private ImageView content_bottom_fabiao;
    private EditText content_bottom_shurukuang_f;
    private KeyboardListenRelativeLayout rl;
    /**
     * URL of the page shown in the WebView. It is also sent with each comment post, passed to the
     * comment list and share screens, and stored as "newsuri".
     */
    private String content;
    private String newsid;
    private String title;
    private String detail;
    private String time;
    private String from;
    private RelativeLayout content_top;
    private LinearLayout web_bottom;
    private LinearLayout web_line;
    private RelativeLayout content_bottom_t;
    private EditText content_bottom_shurukuang_t;
    /**
     * Result of the last comment post. GetCFaBiaoRunnable writes it and processData reads it on
     * FABIAO_SUCCESS.
     */
    private ResultEntity<PublishEntity> fabiaobtn;
    /**
     * Message codes shared by the two runnables and processData. Each success code has a negative
     * counterpart for failure.
     */
    private final int FABIAO_SUCCESS = 10;
    private final int FABIAO_FAIL = -10;
    private String fabiaomessage;
    /**
     * Result of the last comment-count request. processData reads it on GENTIE_SUCCESS.
     */
    private ResultEntity<CommentNumEntity> dataList;
    private final int GENTIE_SUCCESS = 20;
    private final int GENTIE_FAIL = -20;
    /**
     * Last parsed comment count. It stays 0 until the first GENTIE_SUCCESS, so the header first
     * shows 0.
     */
    private int gentie;
    private static final int DURING = 0;
    private ContentResolver mResolver = null;
    private ScrollView content_ScrollView;

    /**
     * One endpoint serves the count request and the comment post, and it is also handed to
     * NewsPostActivity.
     */
    private String mUrl = ApiConstant.SERVER + "/webserver/comment.php";
    private ChinaRadioService service = new ChinaRadioService();

    /**
     * Returns true only when the context is non-null, an active network exists and that network
     * reports itself available. A null context or no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @SuppressLint({"ClickableViewAccessibility"})
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_news_webview);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取屏幕高，宽，像素密度等
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        // These hold pixel counts from widthPixels and heightPixels, not dip values.
        int screenWidthDip = dm.widthPixels;
        int screenHeightDip = dm.heightPixels;
        getWindowManager();
        content_top = (RelativeLayout) findViewById(R.id.content_top);
        // An UNSPECIFIED spec of size 0 lets each bar report its natural height before the first
        // layout pass, so the heights are usable here in onCreate.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        content_top.measure(w, h);
        int content_toph = content_top.getMeasuredHeight();
        web_bottom = (LinearLayout) findViewById(R.id.web_bottom);
        web_bottom.measure(w, h);
        int web_bottomh = web_bottom.getMeasuredHeight();
        webView = (WebView) findViewById(R.id.content_webView);
        web_line = (LinearLayout) findViewById(R.id.web_line);
        // The middle area gets the full screen width and the height left after both bars, minus 14
        // pixels. For example, a 1920 px screen with a 150 px top bar and a 130 px bottom bar
        // gives 1920 - 150 - 130 - 14 = 1626 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidthDip, screenHeightDip
                - content_toph - web_bottomh - 14);
        web_line.setLayoutParams(lp);
        // content_top_text and content_top_pinglun_text (bound below) look up the same view id, so
        // both fields refer to one TextView.
        content_top_text = (TextView) findViewById(R.id.content_top_text_pinglun);
        content_bottom_shoucang = (ImageView) findViewById(R.id.content_bottom_shoucang);
        content_bottom_fenxiang = (ImageView) findViewById(R.id.content_bottom_fenxiang);
        content_bottom_fabiao = (ImageView) findViewById(R.id.content_bottom_fabiao);
        content_bottom_f = (RelativeLayout) findViewById(R.id.content_bottom_f);
        content_bottom_t = (RelativeLayout) findViewById(R.id.content_bottom_t);
        content_ScrollView = (ScrollView) findViewById(R.id.content_list_scroll);
        content_bottom_shurukuang_f = (EditText) findViewById(R.id.content_bottom_shurukuang_f);
        content_bottom_shurukuang_t = (EditText) findViewById(R.id.content_bottom_shurukuang_t);
        content_top_back = (ImageView) findViewById(R.id.content_top_fanhui);
        rl = (KeyboardListenRelativeLayout) findViewById(R.id.contentpage);
        content_top_pinglun_text = (TextView) findViewById(R.id.content_top_text_pinglun);
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        newsid = intent.getStringExtra("newsid");
        title = intent.getStringExtra("title");
        detail = intent.getStringExtra("newsdetail");
        time = intent.getStringExtra("newstime");
        from = intent.getStringExtra("from");
        mResolver = getContentResolver();
        // Any row matching this newsid selects the second icon, and no rows selects the first. The
        // click handler later toggles between the same two states.
        Cursor cursor = mResolver.query(SCNewsDAO.CONTENT_URI, null,
                "_newsid=?", new String[]{newsid}, null);
        if (cursor.getCount() > 0) {
            content_bottom_shoucang
                    .setBackgroundResource(R.drawable.anniu_shouchang22x);
        } else {
            content_bottom_shoucang
                    .setBackgroundResource(R.drawable.anniu_shouchang2x);
        }
        cursor.close();

        // The policy applies to the calling thread, here the main thread. penaltyLog only writes a
        // log entry for disk or network access and does not stop it.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());

        // The count is requested before the page loads, and the header text is replaced later when
        // processData handles the result.
        submitRequest(new GetCGenTieNumRunnable());
        webView.clearHistory();
        // Passing true also drops cached disk files, so the page is fetched again rather than
        // served from cache.
        webView.clearCache(true);
        webView.loadUrl(content);
        webView.requestFocus();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);// 启用缩放工具
        webSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 网页自适应手机屏幕
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageStarted(WebView view, String url,
                                      android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A child view with the loading drawable covers the page while it loads.
                // onPageFinished removes all child views, which also clears any extra overlays
                // added by repeated start events.
                View loadingView = new View(NewsContentActivity.this);
                loadingView.setBackgroundResource(R.drawable.jiazzhong);
                view.addView(loadingView);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                if (errorCode != 200) {
                    // On a reported load error the view switches to a page bundled in the app's
                    // assets.
                    view.loadUrl("file:///android_asset/shibai.html");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.removeAllViews();
            }


        });
        // The send button stays inert until the keyboard-shown state enables it.
        content_bottom_fabiao.setEnabled(false);
        content_bottom_fabiao.setClickable(false);
        // gentie is still 0 at this point, and the real count replaces this text in processData.
        content_top_pinglun_text.setText(gentie
                + "跟帖");
        rl.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                // Only the two state values below are handled. Any other value leaves the bar as
                // it is.
                switch (state) {
                    case -2: // keyboard hidden
                        content_bottom_fabiao.setEnabled(false);
                        content_bottom_fabiao.setClickable(false);
                        // The draft typed in the expanded input is copied into the collapsed one,
                        // so it stays visible after the keyboard closes.
                        content_bottom_shurukuang_f
                                .setText(content_bottom_shurukuang_t.getText()
                                        .toString());
                        content_bottom_f.setVisibility(View.VISIBLE);
                        content_bottom_t.setVisibility(View.GONE);
                        if (content_bottom_t.getVisibility() == 2) {
                            Log.i(
                                    "NewsContentActivity",
                                    content_bottom_t.getVisibility()
                                            + "");
                        }
                        break;
                    case -3: // keyboard shown
                        content_bottom_fabiao.setEnabled(true);
                        content_bottom_fabiao.setClickable(true);
                        content_bottom_f.setVisibility(View.GONE);
                        content_bottom_t.setVisibility(View.VISIBLE);
                        // Focus moves to the expanded input so typing continues there after the
                        // swap.
                        content_bottom_shurukuang_t.requestFocus();
                        break;
                }
            }
        });
        content_bottom_shoucang.setOnClickListener(this);
        content_bottom_fenxiang.setOnClickListener(this);
        content_top_back.setOnClickListener(this);
        content_bottom_shurukuang_f.setOnClickListener(this);
        content_bottom_fabiao.setOnClickListener(this);
        content_top_pinglun_text.setOnClickListener(this);
    }

    /**
     * Posts the typed text together with newsid, the page URL and the title. FABIAO_SUCCESS is
     * sent only for a non-null result with a non-empty list, and every other outcome sends
     * FABIAO_FAIL. A ServiceException is swallowed by the empty handler below, so no message is
     * sent and the UI stays unchanged.
     */
    class GetCFaBiaoRunnable extends SafeRunnable {

        @Override
        public void requestData() throws ServiceException {
            fabiaobtn = service.getPublishEntity(mUrl, newsid,
                    content, content_bottom_shurukuang_t.getText().toString(),
                    title);

            if (fabiaobtn != null && fabiaobtn.getList() != null
                    && !fabiaobtn.getList().isEmpty()) {
                mHandler.sendEmptyMessage(FABIAO_SUCCESS);
            } else {
                mHandler.sendEmptyMessage(FABIAO_FAIL);
            }
        }

        @Override
        public void processServiceException(ServiceException e) {

        }

    }

    /**
     * Fetches the comment count for newsid. GENTIE_SUCCESS is sent only when the result has a
     * non-empty list, otherwise GENTIE_FAIL. A ServiceException sends no message, so the header
     * keeps its last count.
     */
    class GetCGenTieNumRunnable extends SafeRunnable {

        @Override
        public void requestData() throws ServiceException {
            dataList = service.getCommentNumEntity(mUrl, newsid);

            if (dataList != null && dataList.getList() != null
                    && !dataList.getList().isEmpty()) {
                mHandler.sendEmptyMessage(GENTIE_SUCCESS);
            } else {
                mHandler.sendEmptyMessage(GENTIE_FAIL);
            }
        }

        @Override
        public void processServiceException(ServiceException e) {

        }

    }

    /**
     * Loading WebView with checking url
     */
    private void checkWebViewUrl(final WebView webView, final String url) {
        if (url != null && !url.equals("")) {

            new AsyncTask<String, Void, Integer>() {
                // The code to be executed in a background thread.
                @Override
                protected Integer doInBackground(String... params) {
                    int responseCode = -1;
                    try {
                        URL u = new URL(params[0]);
                        HttpURLConnection huc = (HttpURLConnection) u
                                .openConnection();
                        responseCode = huc.getResponseCode();
                    } catch (Exception e) {
                        Log.e("Loading webView error:", e.getMessage());
                    }
                    return responseCode; // return response code to onPostExecute
                }

                @Override
                protected void onPostExecute(Integer result) {
                    if (result != 200) { // other than Success code
                        webView.setVisibility(View.GONE);
                    } else {
                        webView.loadUrl(url);
                    }
                }
            }.execute(url);

        }
    }

    /**
     * Dispatches on the clicked view's id. Every listener registered in onCreate points to this
     * activity.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_top_fanhui:
                // overridePendingTransition is called right after finish so that this exit uses
                // the given animations.
                this.finish();
                this.overridePendingTransition(R.anim.in_from_right,
                        R.anim.out_to_left);
                break;
            case R.id.content_top_text_pinglun:
                // When offline, only a toast is shown and the comment list screen is not opened.
                if (isNetworkConnected(getApplicationContext())) {
                    Intent intent = new Intent(NewsContentActivity.this,
                            NewsPostActivity.class);
                    intent.putExtra("mUrl", mUrl);
                    intent.putExtra("newsid", newsid);
                    intent.putExtra("content", content);
                    intent.putExtra("from", from);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "请检查网络!",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.content_bottom_fabiao:
                // Login is judged only by the static AppConstant.DENGLU_UID being non-null and
                // non-empty.
                if (AppConstant.DENGLU_UID != null
                        && !AppConstant.DENGLU_UID.isEmpty()) {
                    // The trimmed check also rejects whitespace-only input. For example, "   "
                    // trims to "" and shows the toast instead of posting.
                    if (!(content_bottom_shurukuang_t.getText().toString()
                            .equals(""))
                            && !(content_bottom_shurukuang_t.getText()
                            .toString().trim().equals(""))
                            && !(content_bottom_shurukuang_t.getText()
                            .toString().isEmpty())) {
                        submitRequest(new GetCFaBiaoRunnable());
                    } else {
                        Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The positive button opens NewsLoginActivity. The neutral button has an empty
                    // handler, so the dialog just closes.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示").setMessage("您还没有登陆，现在登陆吗?");
                    builder.setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent i = new Intent(
                                            NewsContentActivity.this,
                                            NewsLoginActivity.class);
                                    startActivity(i);
                                }
                            }).setNeutralButton("否",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            }).show();
                }
                // The count is re-requested on every tap of this button, whether or not a post was
                // submitted or the user is logged in.
                submitRequest(new GetCGenTieNumRunnable());
                break;
            case R.id.content_bottom_shurukuang_f:
                // The scroll is posted with a 100 ms delay instead of running at once, so the
                // pending layout change can happen first.
                content_bottom_shurukuang_f.postDelayed(new Runnable() {
                    public void run() {
                        content_ScrollView
                                .fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 100);
                break;
            case R.id.content_bottom_shoucang:
                // The provider is queried again on each tap, so the toggle follows the stored row,
                // not a field. An existing row is deleted, and otherwise a row is inserted with
                // the news fields from the intent.
                Cursor cursor = mResolver.query(SCNewsDAO.CONTENT_URI, null,
                        "_newsid=?", new String[]{newsid}, null);
                if (cursor.getCount() > 0) { // 查询的结果数量，大于0，说明收藏了，删除该条记录
                    content_bottom_shoucang
                            .setBackgroundResource(R.drawable.anniu_shouchang2x);
                    Toast.makeText(getApplicationContext(), "取消收藏",
                            Toast.LENGTH_LONG).show();
                    mResolver.delete(SCNewsDAO.CONTENT_URI, "_newsid=?",
                            new String[]{newsid});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("_newsid", newsid);
                    values.put("newstitle", title);
                    values.put("newsdetail", detail);
                    values.put("newstime", time);
                    values.put("newsuri", content);
                    values.put("newsfrom", from);
                    mResolver.insert(SCNewsDAO.CONTENT_URI, values);
                    content_bottom_shoucang
                            .setBackgroundResource(R.drawable.anniu_shouchang22x);
                    Toast.makeText(this, "收藏成功", Toast.LENGTH_LONG).show();
                }
                cursor.close();
                break;
            case R.id.content_bottom_fenxiang:
                Intent i = new Intent(this, NewsShareActivity.class);
                // NewsShareActivity receives the page URL under "conte" and the title under
                // "biaoti".
                i.putExtra("conte", content);
                i.putExtra("biaoti", title);
                startActivity(i);
                break;
        }

    }

    @Override
    protected void processData(int msgWhat) {
        super.processData(msgWhat);
        switch (msgWhat) {
            case FABIAO_SUCCESS:

                // Reading entry 0 cannot go out of range here, because GetCFaBiaoRunnable sends
                // this code only for a non-empty list.
                fabiaomessage = fabiaobtn.getList().get(0).getMessage();
                // The input is cleared only on success. On FABIAO_FAIL the typed text stays so it
                // can be sent again.
                content_bottom_shurukuang_t.setText("");
                Toast.makeText(this, fabiaomessage, Toast.LENGTH_SHORT).show();
                break;
            case FABIAO_FAIL:

                break;
            case GENTIE_SUCCESS:
                // The first entry's message is parsed as the count. For example, "12" makes the
                // header "12跟帖", while non-numeric text makes parseInt throw
                // NumberFormatException.
                gentie = Integer.parseInt((dataList.getList().get(0)
                        .getMessage()));

                content_top_pinglun_text.setText(gentie + "跟帖");
                break;
            case GENTIE_FAIL:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true marks every touch that reaches the activity as consumed. This method only
        // receives touches that no child view has handled.
        return true;
    }
}
