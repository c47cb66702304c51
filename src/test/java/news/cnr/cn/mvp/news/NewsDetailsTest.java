/*
 * Tests the news detail, topic, H5, picture and comment screens under Robolectric against a stub
 * server. setUp issues an api key, adds and logs in a user in the store, mirrors that login in App
 * and SpUtil, and launches LauncherStandIn so screens have an activity to be opened from. item
 * loads the channel through ChannelModel to get the server's own NewsRecommend objects. open hands
 * one of them to NewsListJumpUtil the way a list would. article also completes the WebView load by
 * hand. Store queries then check that praises, collects and comments reached the server.
 */
package news.cnr.cn.mvp.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import host.AppHost;
import news.cnr.cn.App;
import news.cnr.cn.R;
import news.cnr.cn.TestServer;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.breaking.BreakingTest.LauncherStandIn;
import news.cnr.cn.mvp.comment.Comment;
import news.cnr.cn.mvp.comment.CommentActivity;
import news.cnr.cn.mvp.comment.CommentParse;
import news.cnr.cn.mvp.common.H5WebActivity;
import news.cnr.cn.mvp.news.model.ChannelModel;
import news.cnr.cn.utils.NewsListJumpUtil;
import news.cnr.cn.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/**
 * News details and comments, each opened as a list opens it (NewsListJumpUtil) with an item of the
 * server's channel.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {
    private StubServer server;
    private AppHost host;
    /**
     * The logged-in reader. Its id is written to preferences and used to query the store's
     * collects.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.stub();
        host = new AppHost();
        // The key is issued by the store and handed to App, so the app's requests carry a key the
        // stub accepts.
        String key = server.store.issueKey("test-device");
        App.getInstance().setApiKey(key);
        user = server.store.addUser("13800138000", "x", "读者");
        // Login is set up on both sides: the store ties the key to the user, while App and SpUtil
        // hold the logged-in flag and the user id the screens read.
        server.store.login(key, user);
        App.getInstance().setIslogin(host.app, true);
        SpUtil.put(host.app, "id", user.id);
        // Gives host.top() an activity before any test opens a screen from it.
        host.launch(LauncherStandIn.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The channel's item with this id, as the app's model loads it. */
    private NewsRecommend item(int id) {
        // The model answers through callbacks. The reference stays null until one of them fires. A
        // failure stores an empty list, so the wait still ends and the lookup below throws.
        AtomicReference<List<NewsRecommend>> items = new AtomicReference<>();
        ChannelModel.getChannelModel().loadTopLineDate(new AbsModel.OnLoadListener<ArrayList<NewsRecommend>>() {
            @Override
            public void onSuccess(ArrayList<NewsRecommend> data) {
                items.set(data);
            }

            @Override
            public void onFailure(String msg) {
                items.set(new ArrayList<>());
            }
        }, 1, 20, "1", this, 0);
        host.runUntil(() -> items.get() != null);
        for (NewsRecommend item : items.get()) {
            if (item.getId() == id) {
                return item;
            }
        }
        throw new AssertionError("no item " + id);
    }

    private <T extends Activity> T open(NewsRecommend item, Class<T> screen) {
        // This is the call a list makes on a row tap, and the activity it starts depends on the
        // item. The caller names the expected screen, and the wait ends once that screen is on
        // top.
        NewsListJumpUtil.newsJump(host.top(), item, null, false);
        host.runUntil(() -> screen.isInstance(host.top()));
        return screen.cast(host.top());
    }

    private View find(int id) {
        // Looks up the id with findViewById on the top activity only, so a view that is not shown
        // can still be returned.
        host.runUntil(() -> host.top().findViewById(id) != null);
        return host.top().findViewById(id);
    }

    /** Opens the article and lets its page finish loading, as the WebView would. */
    private WebView article(int id) {
        open(item(id), NewsDetailsActivity.class);
        WebView page = (WebView) find(R.id.webView);
        // Waits until the activity has asked the WebView for a URL, then reports 100 percent
        // progress through the shadow's chrome client. Robolectric's WebView never reaches full
        // progress on its own. The 400 ms lets whatever the screen does at full progress run.
        host.runUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        host.run(400);
        return page;
    }

    @Test
    public void articleWithHotCommentsRelatedNewsAndItsLive() {
        WebView page = article(1001);
        assertEquals(TestServer.serverBase() + "/news/page/1001.html", shadowOf(page).getLastLoadedUrl());
        // Item 1001 comes with two hot comments and five related items, and tgTxt shows the title
        // of its linked live.
        assertEquals(2, ((ListView) find(R.id.recomend_comment)).getAdapter().getCount());
        RecyclerView related = (RecyclerView) find(R.id.recomend_news);
        assertEquals(5, related.getAdapter().getItemCount());
        assertEquals("两会直播：代表委员谈民生", ((TextView) find(R.id.tgTxt)).getText().toString());
        // a related topic opens the topic page
        related.scrollToPosition(1);
        host.run(100);
        related.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.runUntil(() -> host.top() instanceof NewsTopicActivity);
    }

    @Test
    public void sentCommentIsNewestOnTheCommentScreen() {
        article(1001);
        ((EditText) find(R.id.et_comment)).setText("公交换新，点赞");
        find(R.id.tv_comment_send).performClick();
        // Waiting for the success toast means the store already has the comment when the comment
        // screen loads.
        host.runUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        find(R.id.more_comment).performClick();
        host.runUntil(() -> host.top() instanceof CommentActivity);
        // container_new lists the newest comments, and its first child must hold the comment just
        // sent.
        ViewGroup newest = (ViewGroup) find(R.id.container_new);
        host.runUntil(() -> newest.getChildCount() > 0);
        assertEquals("公交换新，点赞", ((TextView) newest.getChildAt(0).findViewById(R.id.floor_content)).getText().toString());
    }

    @Test
    public void praiseAComment() {
        article(1001);
        find(R.id.more_comment).performClick();
        host.runUntil(() -> host.top() instanceof CommentActivity);
        ViewGroup hot = (ViewGroup) find(R.id.container_hot);
        host.runUntil(() -> hot.getChildCount() == 2);
        View first = hot.getChildAt(0);
        ((CheckBox) first.findViewById(R.id.comment_hot_item_praise_cb)).performClick();
        assertEquals("13", ((TextView) first.findViewById(R.id.comment_hot_item_praise_tv)).getText().toString());
        host.runUntil(() -> server.store.praises(9001) == 1);
        // Only the tapped comment's box is checked; the second hot comment is left as it was.
        assertTrue(!((CheckBox) hot.getChildAt(1).findViewById(R.id.comment_hot_item_praise_cb)).isChecked());
    }

    @Test
    public void collectAnArticle() {
        article(1001);
        // The first tap collects the article under the user in the store, and a second tap on the
        // same icon removes it again.
        find(R.id.iv_comment_collect).performClick();
        host.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1001, server.store.collects(user.id).get(0).news_id);
        find(R.id.iv_comment_collect).performClick();
        host.runUntil(() -> server.store.collects(user.id).isEmpty());
    }

    @Test
    public void shareBarHandsTheArticleToTheShareService() {
        article(1001);
        find(R.id.shareWX).performClick();
        // String.valueOf turns a null (no toast yet) into "null", so the poll keeps going instead
        // of throwing.
        host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("分享失败"));
    }

    @Test
    public void pictureGallerySwipesAndGoesFullScreen() {
        open(item(1006), NewsDetailsActivity.class);
        TextView caption = (TextView) find(R.id.tv_focus_content);
        // The caption reads index/total followed by the picture's own text. Moving to page 1 below
        // makes it 2/3.
        host.runUntil(() -> "1/3 清晨的街道".equals(caption.getText().toString()));
        ((ViewPager) find(R.id.pvp_imgpre)).setCurrentItem(1);
        host.run(300);
        assertEquals("2/3 公园里的雪人", caption.getText().toString());
        ViewPager pager = (ViewPager) find(R.id.pvp_imgpre);
        // Tapping a picture hides the title bar, which is the full-screen state.
        pager.getChildAt(0).performClick();
        host.run(100);
        assertEquals(View.GONE, find(R.id.titleBar).getVisibility());
    }

    @Test
    public void topicPageListsItsItemsAndPages() {
        open(item(1003), NewsTopicActivity.class);
        host.runUntil(() -> "新年新气象".equals(((TextView) find(R.id.headerTxt)).getText().toString()));
        RecyclerView list = (RecyclerView) find(R.id.scroolView);
        // The first load has at least 15 items. Scrolling to the end with two seconds to run must
        // add exactly five more.
        host.runUntil(() -> list.getAdapter().getItemCount() >= 15);
        int first = list.getAdapter().getItemCount();
        list.smoothScrollToPosition(first - 1);
        host.run(2000);
        host.runUntil(() -> list.getAdapter().getItemCount() == first + 5);
    }

    @Test
    public void webPicturesFromThePageBridge() {
        WebView page = article(1001);
        String base = TestServer.serverBase();
        ((NewsDetailsCommenFragment.JavascriptBridge) shadowOf(page).getJavascriptInterface("android"))
                .openPicDetail("{\"src\":[\"" + base + "/files/splash-ad.png\",\"" + base + "/files/splash-ad.png\"],\"index\":1}");
        host.runUntil(() -> host.top() instanceof NewsWebPicsShowActivity);
        assertEquals("2/2", ((TextView) find(R.id.page_tv)).getText().toString());
    }

    @Test
    public void h5PageShowsTheItemsOwnPage() {
        open(item(1004), H5WebActivity.class);
        WebView page = (WebView) find(R.id.wv_web);
        host.runUntil(() -> (TestServer.serverBase() + "/page/aboutUs.html").equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void readAloudStartsPausesAndEnds() {
        article(1001);
        TextView button = (TextView) find(R.id.tv_readnew_btn);
        int red = host.app.getResources().getColor(R.color.red);
        // Each tap on the speaker toggles reading aloud: the button is red while reading and black
        // when paused, and the third tap resumes.
        find(R.id.ll_laba_bg).performClick();
        host.run(100);
        assertEquals(red, button.getCurrentTextColor());
        find(R.id.ll_laba_bg).performClick();
        host.run(100);
        assertEquals(Color.BLACK, button.getCurrentTextColor());
        find(R.id.ll_laba_bg).performClick();
        host.run(100);
        assertEquals(red, button.getCurrentTextColor());
        // the text takes the engine about 12 s; at its end the button goes back
        host.run(15000);
        assertEquals(Color.BLACK, button.getCurrentTextColor());
    }

    @Test
    public void commentFloorsAreBuiltFromQuotedReplies() throws Exception {
        // Fetches the newest comments straight from the stub rather than through the app, so
        // CommentParse alone builds the floors.
        String newest = new String(new java.net.URL(TestServer.serverBase() + "/comment/getNewNewsComment/1001/1/10")
                .openStream().readAllBytes(), "UTF-8");
        List<Comment> floors = CommentParse.getCommentDatas(newest);
        // 9003 answers 9002, which answers 9001: 9003 with its two floors, 9002 with one, then 9001
        assertEquals(6, floors.size());
        // A quoting comment comes first with parent -1, and the comments it quotes follow with its
        // id as their parent. The floor numbers count down from 3 for 9002 to 2 for 9001.
        assertEquals("9003", floors.get(0).getId());
        assertEquals("-1", floors.get(0).getParentId());
        assertEquals("9002", floors.get(1).getId());
        assertEquals("9003", floors.get(1).getParentId());
        assertEquals("3", floors.get(1).getFloorNum());
        assertEquals("9001", floors.get(2).getId());
        assertEquals("2", floors.get(2).getFloorNum());
    }

    @Test
    public void focusItemsUseTheFocusDetails() {
        // Gson sets only the fields given: sub type -2, a position and one focusNewsId.
        // NewsListJumpUtil has to reach the focus details from that id alone.
        NewsRecommend focus = new Gson().fromJson("{\"news_sub_type\":-2,\"position\":0,\"focusNews\":[{\"focusNewsId\":2001}]}", NewsRecommend.class);
        open(focus, NewsDetailsActivity.class);
        TextView caption = (TextView) find(R.id.tv_focus_content);
        host.runUntil(() -> "1/2 开幕式现场".equals(caption.getText().toString()));
    }

    /** The focus news may come after the rows: with none, the list drops its empty header and shows the rows from the top. */
    @Test
    public void focusNewsAfterTheRowsLeavesTheRowsOnTop() {
        // The adapter is put in a bare RecyclerView that becomes the top activity's content, so no
        // list screen takes part.
        RecyclerView list = new RecyclerView(host.top());
        list.setLayoutManager(new LinearLayoutManager(host.top()));
        TopLineFragmentAdapter adapter = new TopLineFragmentAdapter(host.top(), true, true);
        list.setAdapter(adapter);
        host.top().setContentView(list);
        ArrayList<NewsRecommend> rows = new ArrayList<>();
        rows.add(item(1001));
        // Rows arrive before the focus news, and then an empty focus list follows. Position 0 must
        // then be row 1001 and not an empty header.
        adapter.addData(rows);
        host.run(100);
        adapter.addFocusNews(new ArrayList<>());
        host.run(100);
        assertEquals(1001, ((NewsRecommend) list.findViewHolderForAdapterPosition(0).itemView.getTag()).getId());
    }
}
