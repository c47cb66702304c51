/*
 * Robolectric tests that drive the app through its screens against a local test server. Before
 * each test a new server and AppHost are created and the static login state is cleared. Most tests
 * begin with home(), which launches the splash screen and waits for the main screen's news list.
 * The helpers find views by text, scroll a list to its footer, click and wait, type, and wait for
 * toasts. login() registers a user in the server store and sets the static login fields directly.
 * The tests then check what the screens show, what the server store received and what the content
 * providers hold.
 */
package cn.privilin.chinaradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.privilin.chinaradio.adapter.ReadioAdapter;
import cn.privilin.chinaradio.common.AppConstant;
import cn.privilin.chinaradio.dao.CCNewsDAO;
import cn.privilin.chinaradio.dao.SCNewsDAO;
import cn.privilin.chinaradio.view.XListView;
import host.AppHost;
import news.cnr.cn.TestServer;
import news.cnr.cn.utils.CNRPlayer;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The older version's jobs from WelcomeActivity, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVersionJobsTest {
    private StubServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.stub();
        host = new AppHost();
        // Static fields keep their values between tests run in the same process, so the login
        // state is reset before each test.
        AppConstant.DENGLU_UID = null;
        AppConstant.USER_NAME = null;
        MainActivity.islogin = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Splash, then the home screen with its first channel's news. */
    private MainActivity home() {
        host.launch(WelcomeActivity.class);
        // The test waits on the row count, not a fixed delay, so the network load can finish at
        // its own pace.
        host.runUntil(() -> host.top() instanceof MainActivity && newsList().getAdapter().getCount() > 3);
        return host.top(MainActivity.class);
    }

    private XListView newsList() {
        return (XListView) host.top().findViewById(R.id.listview_content);
    }

    /**
     * A depth-first search for the first shown TextView whose text matches exactly. It returns
     * null when nothing matches, which lets callers assert that a label is absent.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls to the footer, which loads more (or taps it when it waits for a tap). */
    private void loadMore(ListView list) {
        // At most ten scrolls of one list height, each followed by 100 ms of running, and the loop
        // stops early once the last row is visible.
        for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight());
            host.run(100);
        }
        // Reaching the footer may be enough to start loading; the footer is tapped only if it
        // shows the tap label.
        View footer = withText(list, "点击加载更多");
        if (footer != null) {
            footer.performClick();
        }
    }

    private void click(int id) {
        host.top().findViewById(id).performClick();
        // The 300 ms gives the click's posted work, and any activity it starts, time to run.
        host.run(300);
    }

    private void type(int id, String text) {
        ((EditText) host.top().findViewById(id)).setText(text);
    }

    private void awaitToast(String text) {
        // The test polls until the most recent toast has exactly this text. An earlier toast with
        // the same text does not count once a newer toast has replaced it.
        host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A row's title as the list shows it. */
    private static String title(ListView list, int position) {
        // The row view is built fresh from the adapter rather than read from the list's children,
        // so rows off screen can be checked too.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1)).getText().toString();
    }

    private String login(String email, String password) {
        // The user is added to the server store and the static login fields are set directly,
        // without the login screen. The uid is whatever checkOldUser returns for these
        // credentials.
        server.store.addOldUser(email, password);
        AppConstant.DENGLU_UID = server.store.checkOldUser(email, password);
        AppConstant.USER_NAME = email;
        return AppConstant.DENGLU_UID;
    }

    @Test
    public void splashOpensHomeWithTheFirstChannel() {
        MainActivity home = home();
        assertEquals("央广新闻", ((TextView) home.findViewById(R.id.titleText)).getText().toString());
        // the first row of a page is dropped: item 102 leads (header rows 0 and 1 come first)
        assertEquals("秋粮收购进度过半", title(newsList(), 2));
    }

    @Test
    public void channelMenuSwitchesTheNewsList() {
        MainActivity home = home();
        click(R.id.anniu_liebiao);
        ListView menu = (ListView) home.findViewById(R.id.nList);
        // Position 1 picks the second channel. The wait below confirms that the list now shows
        // that channel's rows and not the first channel's.
        menu.performItemClick(null, 1, 1);
        host.runUntil(() -> newsList().getAdapter().getCount() > 3 && title(newsList(), 2).startsWith("调查"));
        assertEquals("新闻纵横", ((TextView) home.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void newsListLoadsMoreOpensAppendedRowsAndRefreshes() {
        home();
        XListView list = newsList();
        int firstPage = list.getAdapter().getCount();
        loadMore(list);
        host.runUntil(() -> list.getAdapter().getCount() > firstPage);
        // page 2 holds 106 and 107, shown without its first row: 107 is the last news row
        int last = list.getAdapter().getCount() - 2;
        assertEquals("社区食堂覆盖更多街道", title(list, last));
        list.performItemClick(null, last, last);
        host.runUntil(() -> host.top() instanceof NewsContentActivity);
        // The opened article is identified by the newsid extra of the intent that started it.
        assertEquals("107", host.top().getIntent().getStringExtra("newsid"));
        host.top().finish();
        host.run(100);

        // Back at the top, the list is dragged 290 pixels downwards to refresh it. The wait then
        // expects the list to shrink back to its first-page size.
        list.setSelection(0);
        host.run(100);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300, 0));
        host.runUntil(() -> list.getAdapter().getCount() == firstPage);
    }

    @Test
    public void cachedFirstPageIsShownOffline() {
        home();
        // The test waits until four rows of channel 0 are in the cache provider, so the offline
        // relaunch has something to show.
        host.runUntil(() -> count(CCNewsDAO.CONTENT_URI, "pindao=?", "0") == 4);
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the relaunch below can only fill the list from cached rows.
        shadowOf(cm).setActiveNetworkInfo(null);
        host.top().finish();
        host.run(100);
        host.launch(WelcomeActivity.class);
        host.runUntil(() -> host.top() instanceof MainActivity && newsList().getAdapter().getCount() > 3);
        assertEquals("秋粮收购进度过半", title(newsList(), 2));
    }

    private int count(android.net.Uri uri, String where, String... args) {
        // try-with-resources closes the cursor. A null selection counts every row of the provider.
        try (Cursor cursor = host.app.getContentResolver().query(uri, null, where, args, null)) {
            return cursor.getCount();
        }
    }

    private NewsContentActivity openFirstArticle() {
        home();
        // Position 2 is the first news row shown, which is item 102.
        newsList().performItemClick(null, 2, 2);
        host.runUntil(() -> host.top() instanceof NewsContentActivity);
        return host.top(NewsContentActivity.class);
    }

    @Test
    public void articlePageCountsPostsFavouritesAndShares() {
        NewsContentActivity article = openFirstArticle();
        WebView web = (WebView) article.findViewById(R.id.content_webView);
        // The web view loads the article page from the test server, keyed by the news id.
        assertEquals(TestServer.serverBase() + "/oldnews/102.html", shadowOf(web).getLastLoadedUrl());
        // The post count is read from the server after the page opens; it is zero before any
        // comment exists.
        host.runUntil(() -> "0跟帖".equals(((TextView) article.findViewById(R.id.content_top_text_pinglun)).getText().toString()));

        login("reader@example.com", "secret1");
        View page = article.findViewById(R.id.contentpage);
        page.layout(0, 0, page.getWidth(), page.getHeight() / 2);   // the keyboard shows
        type(R.id.content_bottom_shurukuang_t, "写得好");
        click(R.id.content_bottom_fabiao);
        awaitToast("发表成功");
        // The server receives the typed text with a suffix added by the app.
        assertEquals("写得好#来自中国之声Android端", server.store.oldComments("102").get(0).get("message"));
        host.run(500);
        assertEquals("1跟帖", ((TextView) article.findViewById(R.id.content_top_text_pinglun)).getText().toString());

        // The button toggles the favourite: the first tap stores one provider row for the article
        // and the second removes it.
        click(R.id.content_bottom_shoucang);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(SCNewsDAO.CONTENT_URI, "_newsid=?", "102"));
        click(R.id.content_bottom_shoucang);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(SCNewsDAO.CONTENT_URI, "_newsid=?", "102"));

        click(R.id.content_bottom_fenxiang);
        host.runUntil(() -> host.top() instanceof NewsShareActivity);
        click(R.id.share_weixin_r);
        awaitToast("分享失败");
    }

    @Test
    public void commentListPagesAndPosts() {
        // Twelve comments are added on the server for article 102 before the article is opened.
        for (int i = 1; i <= 12; i++) {
            server.store.addOldComment("102", "听众" + i, "评论" + i);
        }
        openFirstArticle();
        click(R.id.content_top_text_pinglun);
        host.runUntil(() -> host.top() instanceof NewsPostActivity
                && ((ListView) host.top().findViewById(R.id.content_gentie_xlistview)).getAdapter().getCount() == 12);
        XListView list = (XListView) host.top().findViewById(R.id.content_gentie_xlistview);
        // Only the first six characters are compared: the four-character name and the two spaces
        // after it.
        assertEquals("听众12  ", ((TextView) list.getAdapter().getView(1, null, list).findViewById(android.R.id.text1))
                .getText().toString().substring(0, 6));
        loadMore(list);
        host.runUntil(() -> list.getAdapter().getCount() == 14);
        // that page held two, so there is no more to load
        for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight());
            host.run(100);
        }
        // Once the last page comes back short, no footer with the tap label is left.
        assertEquals(null, withText(list, "点击加载更多"));

        login("poster@example.com", "secret2");
        type(R.id.content_bottom_shurukuang_gentie, "同意");
        click(R.id.content_bottom_fabiao_gentie);
        awaitToast("发表成功");
        // The twelve seeded comments plus the one just posted.
        assertEquals(13, server.store.oldComments("102").size());
        // the screen's title counts the posts
        host.runUntil(() -> "13跟帖".equals(((TextView) host.top().findViewById(R.id.content_top_text_pinglun)).getText().toString()));
    }

    private void loginOnScreen(String account, String password) {
        type(R.id.content_denglu_editText1, account);
        type(R.id.content_denglu_editText2, password);
        click(R.id.content_denglu_imageButton1);
    }

    @Test
    public void loginChecksThePassword() {
        server.store.addOldUser("fan@example.com", "right1");
        home();
        // The login screen is started directly from the home screen's activity.
        host.top().startActivity(new Intent(host.top(), NewsLoginActivity.class));
        host.runUntil(() -> host.top() instanceof NewsLoginActivity);
        loginOnScreen("fan@example.com", "wrong1");
        awaitToast("用户名或密码错误");
        assertFalse(MainActivity.islogin);
        // back from another screen, typing a name shows its clear button again
        host.top().startActivity(new Intent(host.top(), FeedBackActivity.class));
        host.runUntil(() -> host.top() instanceof FeedBackActivity);
        host.top().finish();
        host.runUntil(() -> host.top() instanceof NewsLoginActivity);
        type(R.id.content_denglu_editText1, "fan@example.com");
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.content_denglu_imageView1).getVisibility());
        loginOnScreen("fan@example.com", "right1");
        awaitToast("登录成功");
        host.runUntil(() -> host.top() instanceof MainActivity);
        assertTrue(MainActivity.islogin);
        // The static uid must equal the one the server store issues for these credentials.
        assertEquals(server.store.checkOldUser("fan@example.com", "right1"), AppConstant.DENGLU_UID);
    }

    @Test
    public void registerThenLoggedIn() {
        home();
        host.top().startActivity(new Intent(host.top(), NewsLoginActivity.class));
        host.runUntil(() -> host.top() instanceof NewsLoginActivity);
        click(R.id.content_denglu_zhuce);
        host.runUntil(() -> host.top() instanceof NewsRegisterActivity);
        type(R.id.content_zhuce_editText1, "new@example.com");
        type(R.id.content_zhuce_editText21, "secret3");
        type(R.id.content_zhuce_editText31, "secret3");
        click(R.id.content_zhuce_imageView41);
        // Registering logs the user in and returns to the main screen without a separate login
        // step.
        host.runUntil(() -> host.top() instanceof MainActivity && MainActivity.islogin);
        assertEquals(server.store.checkOldUser("new@example.com", "secret3"), AppConstant.DENGLU_UID);
    }

    private SetActivity settings() {
        MainActivity home = home();
        click(R.id.anniu_liebiao);
        // The settings button is in the channel menu that the previous click opened.
        click(R.id.anniu_shezhi);
        host.runUntil(() -> host.top() instanceof SetActivity);
        return host.top(SetActivity.class);
    }

    private String loginLabel() {
        return ((TextView) host.top().findViewById(R.id.user_textView1)).getText().toString();
    }

    @Test
    public void settingsLogInAndOut() {
        server.store.addOldUser("set@example.com", "secret4");
        settings();
        assertEquals("用户登录", loginLabel());
        click(R.id.fragment_more_r1);
        host.runUntil(() -> host.top() instanceof NewsLoginActivity);
        loginOnScreen("set@example.com", "secret4");
        host.runUntil(() -> host.top() instanceof SetActivity);
        assertEquals("退出登录", loginLabel());
        click(R.id.fragment_more_r1);
        // Tapping the same row while logged in logs out at once and clears the static uid.
        assertEquals("用户登录", loginLabel());
        assertEquals(null, AppConstant.DENGLU_UID);
    }

    @Test
    public void settingsFeedbackAppsCacheAndAbout() {
        settings();
        click(R.id.fragment_more_r2);
        host.runUntil(() -> host.top() instanceof FeedBackActivity);
        type(R.id.edit_feedback, "希望增加回放");
        // On the feedback screen, this id belongs to the submit control.
        click(R.id.anniu_guangbo);
        awaitToast("反馈意见成功！");
        host.runUntil(() -> host.top() instanceof SetActivity);

        click(R.id.fragment_more_r3);
        host.runUntil(() -> host.top() instanceof NewsAppActivity);
        ListView apps = (ListView) host.top().findViewById(R.id.lv_collect);
        apps.performItemClick(null, 0, 0);
        host.run(100);
        // host.outside records intents aimed outside the app, and the first one must be a VIEW
        // intent.
        assertEquals(Intent.ACTION_VIEW, host.outside.get(0).getAction());
        host.top().finish();
        host.run(100);

        // Before clearing, the cache provider holds the news rows the home screen loaded.
        assertTrue(count(CCNewsDAO.CONTENT_URI, null) > 0);
        click(R.id.fragment_more_r5);
        awaitToast("清除数据成功...");
        assertEquals(0, count(CCNewsDAO.CONTENT_URI, null));
        // After clearing, the label shows a cache size of zero to two decimal places.
        assertEquals("清空缓存( 0.00M )", ((TextView) host.top().findViewById(R.id.fragment_more_textView5)).getText().toString());

        click(R.id.fragment_more_r6);
        // The about view shows the logo and hides the settings rows; tapping the logo brings the
        // rows back.
        View logo = host.top().findViewById(R.id.welcome_im);
        assertNotNull(logo.getBackground());
        assertFalse(host.top().findViewById(R.id.fragment_more_linearLayout1).isShown());
        logo.performClick();
        host.run(300);
        assertTrue(host.top().findViewById(R.id.fragment_more_r6).isShown());
        assertTrue(host.top().findViewById(R.id.fragment_more_r1).isShown());
    }

    @Test
    public void favouritesListOpensTheArticle() {
        openFirstArticle();
        click(R.id.content_bottom_shoucang);
        host.top().finish();
        host.run(100);
        click(R.id.anniu_liebiao);
        // The favourites entry is in the channel menu that the previous click opened.
        click(R.id.layout_shouchang);
        host.runUntil(() -> host.top() instanceof CollectActivity);
        ListView list = (ListView) host.top().findViewById(R.id.lv_collect);
        // Only the one article added to favourites above is listed.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        host.runUntil(() -> host.top() instanceof NewsContentActivity);
        assertEquals("102", host.top().getIntent().getStringExtra("newsid"));
    }

    @Test
    public void radioMarksTheProgrammeOnAirAndPlaysIt() {
        // The default time zone is changed to set the device's time of day, and it is restored in
        // finally so later tests see the real zone.
        TimeZone saved = TimeZone.getDefault();
        try {
            // 15:42 and 03:00 fall in different programmes, so the on-air mark must move between
            // the two runs.
            radioAt(15 * 60 + 42, "下午时段");
            host.top().finish();
            host.run(100);
            radioAt(3 * 60, "夜间节目");
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    /** Sets the device's clock to the minute of the day, opens the radio and plays what it marks. */
    private void radioAt(int minuteOfDay, String onAir) {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        // This is the number of minutes to add to the current UTC time to reach the wanted minute,
        // kept in 0..1439. For example, UTC 10:00 and a wanted 15:42 give 942 - 600 = 342.
        int shift = Math.floorMod(minuteOfDay - now.getHour() * 60 - now.getMinute(), 24 * 60);
        // A shift above 12 hours wraps to a negative offset to keep the zone within 12 hours
        // either way. For example, a shift of 900 becomes -540 minutes, which is UTC-9.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((shift > 720 ? shift - 1440 : shift) * 60)));
        ReadioAdapter.flag = true;
        home();
        click(R.id.anniu_guangbo);
        // The test waits for all nine programmes to be listed before it looks for the marked one.
        host.runUntil(() -> host.top() instanceof RadioActivity
                && ((ListView) host.top().findViewById(R.id.lv_collect)).getAdapter().getCount() == 9);
        ListView list = (ListView) host.top().findViewById(R.id.lv_collect);
        View play = null;
        // The on-air row may be off screen, so the list is searched at its top first and then at
        // its last row.
        for (int scroll = 0; scroll < 2 && play == null; scroll++) {
            list.setSelection(scroll * (list.getCount() - 1));
            host.run(500);
            for (int i = 0; i < list.getChildCount() && play == null; i++) {
                View row = list.getChildAt(i);
                // Only the on-air row shows a play button, and that row's title must be the
                // expected programme.
                if (row.findViewById(R.id.imageView1).getVisibility() == View.VISIBLE) {
                    assertEquals(onAir, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
                    play = row.findViewById(R.id.imageView1);
                }
            }
        }
        assertNotNull("the programme on air has a play button", play);
        play.performClick();
        // The first tap starts the shared player and the second stops it.
        host.runUntil(() -> CNRPlayer.getInstance().isPlaying());
        play.performClick();
        host.run(200);
        assertFalse(CNRPlayer.getInstance().isPlaying());
    }
}
