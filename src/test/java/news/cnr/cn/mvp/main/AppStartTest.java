/*
 * Drives the app under Robolectric against a stub server, from the splash activity through the
 * main screen to the screens its tabs and rows open. Each test gets a fresh StubServer and
 * AppHost. The helpers either poll with host.runUntil or advance time with host.run, instead of
 * assuming a view or activity already exists. find and shown search only views that are on show,
 * because the news pager keeps neighbouring pages that use the same ids. pageList, list, row and
 * loadMore build on that search to reach the RecyclerView of the current page. Results are checked
 * through views, dialogs and toasts, and also through server.store and SpUtil.
 */
package news.cnr.cn.mvp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import news.cnr.cn.App;
import news.cnr.cn.R;
import news.cnr.cn.TestServer;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.City;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.common.H5WebActivity;
import news.cnr.cn.mvp.live.LiveDetailActivity;
import news.cnr.cn.mvp.news.NewsDetailsActivity;
import news.cnr.cn.mvp.news.NewsSearchActivity;
import news.cnr.cn.mvp.news.NewsSelectCityActivity;
import news.cnr.cn.mvp.news.NewsTopicActivity;
import news.cnr.cn.mvp.splash.SplashActivity;
import news.cnr.cn.service.RadioManger;
import news.cnr.cn.service.RadioService;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.widget.tindercard.SwipeFlingAdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The app from its launcher: splash, main screen, the news and live tabs and what they open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Stub backend for this test. Its store holds the day, keys, users and the data checked after
     * an action.
     */
    private StubServer server;
    /**
     * Runs activities and reads them back: launch, top, run to advance time, runUntil to poll a
     * condition, the app context, and the outside list of intents.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.stub();
        host = new AppHost();
        // a new start of the app: the player's statics begin empty, as in a new process
        RadioService.mediaPlayer = null;
        RadioService.isPrepared = false;
    }

    @After
    public void tearDown() {
        // Each test builds its own stub in setUp, so the one from this test is stopped here.
        server.stop();
    }

    /** From the launcher to the main screen, the update offer declined. */
    private MainActivity main() {
        // First waits for the splash to hand over to MainActivity, then waits for the update
        // dialog and declines it. The top activity is read after the click, so the method returns
        // the main screen the dialog was shown over.
        host.launch(SplashActivity.class);
        host.runUntil(() -> host.top() instanceof MainActivity);
        // updateOffer blocks until the dialog exists, so this click cannot run before it.
        // BUTTON_NEGATIVE is the decline button.
        updateOffer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return (MainActivity) host.top();
    }

    private AlertDialog updateOffer() {
        // getLatestDialog is null until a dialog has been shown. instanceof is false for null, so
        // polling goes on until an AlertDialog appears.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A day with no theme, so the plain bottom bar shows. */
    private MainActivity plainMain() {
        // The day must be set before main() launches the splash, because the splash reply for that
        // day decides the theme the main screen uses.
        server.store.setToday(LocalDate.of(2027, 5, 10));
        return main();
    }

    /** The shown view with this id (the pager's other pages hold views with the same ids). */
    private View find(int id) {
        // Polls until a shown match exists, then searches again to return it. Each search starts
        // from the decor view of whatever activity is on top at that moment.
        host.runUntil(() -> shown(host.top().getWindow().getDecorView(), id) != null);
        return shown(host.top().getWindow().getDecorView(), id);
    }

    /**
     * Depth-first search in child order that returns the first view with the id that is shown.
     * isShown is false when the view or any ancestor is not visible, so pages hidden in the pager
     * are skipped. Returns null when no shown view has the id.
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(int id) {
        // find waits for the view to appear. The 300 ms afterwards lets the click's posted work
        // and animations run before the caller checks anything.
        find(id).performClick();
        host.run(300);
    }

    private ViewGroup tabs() {
        ViewGroup tabs = (ViewGroup) find(R.id.mRadioGroup_content);
        // The strip can be on show before its channel tabs are added, so this waits for at least
        // one child.
        host.runUntil(() -> tabs.getChildCount() > 0);
        return tabs;
    }

    private RecyclerView list() {
        // More than five items is taken as the channel's first page having loaded. pageList is
        // read again on each poll because the page's fragment and list are made later.
        host.runUntil(() -> pageList() != null && pageList().getAdapter().getItemCount() > 5);
        return pageList();
    }

    /** The list of the news tab's page on show (the pager keeps its neighbours beside it), or null before it is made. */
    private RecyclerView pageList() {
        ViewPager pages = (ViewPager) find(R.id.vp_news);
        // getItem at the current index gives the fragment on show. Its getView is null until the
        // fragment has made its views, and the method returns null in that case.
        View page = pages.getAdapter() == null ? null
                : ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        return page == null ? null : (RecyclerView) page.findViewById(R.id.scroolView);
    }

    /** The row of the list showing the item with this id. */
    private View row(RecyclerView list, int id) {
        // Visits every adapter position, scrolling each into view and allowing 50 ms, because a
        // RecyclerView has holders only for rows near the screen. Rows are matched by the
        // NewsRecommend kept in the item view's tag. Positions with another tag, such as the focus
        // header at position 0, never match. Throws if no row has the id.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.run(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.getTag() instanceof NewsRecommend
                    && ((NewsRecommend) holder.itemView.getTag()).getId() == id) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row for " + id);
    }

    /** Scrolls to the list's end, as a finger would, until the next page is there. */
    private void loadMore(RecyclerView list) {
        // The count is taken before any scrolling. Each poll then scrolls to the current last item
        // and allows 500 ms for the scroll and the request. The poll ends once the adapter holds
        // more items than this count.
        int before = list.getAdapter().getItemCount();
        host.runUntil(() -> {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            host.run(500);
            return list.getAdapter().getItemCount() > before;
        });
    }

    private void back() {
        // Finishing the top activity stands in for the back key. The 300 ms lets the activity
        // underneath resume.
        host.top().finish();
        host.run(300);
    }

    @Test
    public void splashWithTheAdThenTheThemedMainScreen() {
        host.launch(SplashActivity.class);
        // The countdown is visible only while the ad shows. The next wait covers the hand-over to
        // MainActivity.
        host.runUntil(() -> host.top().findViewById(R.id.tv_splash_countdown).getVisibility() == View.VISIBLE);
        host.runUntil(() -> host.top() instanceof MainActivity);
        // With the store's default day, the splash saves theme code 3 in preferences and the
        // themed bottom bar is visible.
        assertEquals("3", SpUtil.get(host.app, "theme_code", "0"));
        // The key the app holds must be one the stub issued, which shows the splash also fetched
        // an api key.
        assertTrue(server.store.isKey(App.getInstance().getApiKey()));
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.fl_bottom_zhuti_1).getVisibility());
    }

    @Test
    public void splashWithoutAdThenThePlainMainScreenAndTheUpdateOffer() {
        // For this day the splash has no ad, and the stored theme code stays at its default of 0.
        server.store.setToday(LocalDate.of(2028, 1, 10));
        host.launch(SplashActivity.class);
        host.runUntil(() -> host.top() instanceof MainActivity);
        assertEquals("0", SpUtil.get(host.app, "theme_code", "0"));
        assertEquals(View.GONE, host.top().findViewById(R.id.fl_bottom_zhuti_1).getVisibility());
        AlertDialog offer = updateOffer();
        assertEquals("发现新版本 V1.1", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Accepting the offer sends the apk address out of the app as an ACTION_VIEW intent. That
        // intent is read as the last one the host recorded.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        Intent browser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(TestServer.serverBase() + "/files/news-1.1.apk", browser.getDataString());
    }

    @Test
    public void liveTabCardsSwipeAndOpen() {
        shadowOf(host.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        plainMain();
        // fl_home brings up the live tab, whose card stack is the frame view.
        click(R.id.fl_home);
        SwipeFlingAdapterView cards = (SwipeFlingAdapterView) find(R.id.frame);
        // getSelectedView is the top card, and it stays null until the adapter has supplied cards.
        host.runUntil(() -> cards.getSelectedView() != null);
        String first = ((TextView) cards.getSelectedView().findViewById(R.id.tv_mainlive_title)).getText().toString();
        View top = cards.getSelectedView();
        long t = SystemClock.uptimeMillis();
        // A down, a move of one card width to the left and an up, all with the same down time,
        // make a drag that throws the top card off. The 500 ms lets the next card become the
        // selected one.
        top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200 - top.getWidth(), 200, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200 - top.getWidth(), 200, 0));
        host.run(500);
        String second = ((TextView) cards.getSelectedView().findViewById(R.id.tv_mainlive_title)).getText().toString();
        assertFalse(first.equals(second));
        View card = cards.getSelectedView();
        // A down and an up at the same point with no move count as a tap, which opens the selected
        // card's live detail.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 100, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 100, 100, 0));
        host.runUntil(() -> host.top() instanceof LiveDetailActivity);
        // The detail title is filled in after the detail has loaded, so the test polls for it.
        host.runUntil(() -> second.equals(((TextView) host.top().findViewById(R.id.tv_livedetail_title)).getText().toString()));
    }

    @Test
    public void channelStripPagesAndPlaysTheRealPersonVideo() {
        MainActivity main = plainMain();
        ViewGroup tabs = tabs();
        // The strip begins with the headline channel and ends with the city tab, which the city
        // picker test later relabels.
        assertEquals("头条", ((TextView) tabs.getChildAt(0)).getText().toString());
        // The real-person play button is hidden on the first channel and is shown only after
        // switching to the second one.
        assertFalse(main.findViewById(R.id.btn_play_realpeople).isShown());
        assertEquals("北京", ((TextView) tabs.getChildAt(tabs.getChildCount() - 1)).getText().toString());
        // Tapping the second tab moves the pager to index 1. The 500 ms lets the page change
        // finish.
        tabs.getChildAt(1).performClick();
        host.run(500);
        assertEquals(1, ((ViewPager) find(R.id.vp_news)).getCurrentItem());
        assertTrue(main.findViewById(R.id.btn_play_realpeople).isShown());
        // 国内 has a real-person broadcast: it plays once on the first visit, and shares
        host.runUntil(() -> main.getVideoView().getVisibility() == View.VISIBLE);
        // The share button opens a dialog. The wait checks that the dialog is showing, not only
        // that it was created.
        click(R.id.iv_realpep_share);
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void channelListRowsAndLoadMore() {
        plainMain();
        RecyclerView list = list();
        int first = list.getAdapter().getItemCount();
        // the focus carousel, then rows of each kind: video, audio, topic, news, pictures, two pictures, live, H5
        assertEquals(-2, list.getAdapter().getItemViewType(0));
        // once its two focus news are bound, the carousel names the page it shows
        host.runUntil(() -> {
            RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
            // Header, pager and adapter are all read again on each poll, because they are made
            // after the list is. The wait ends when the carousel holds both focus news.
            ViewPager pager = header == null ? null : (ViewPager) header.itemView.findViewById(R.id.auto_scroll_pager);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == 2;
        });
        View focus = list.findViewHolderForAdapterPosition(0).itemView;
        // The carousel may already have scrolled, so the expected title and index follow the
        // current page. For example, page 0 gives the first title and "1/2", and page 1 gives the
        // second title and "2/2".
        int page = ((ViewPager) focus.findViewById(R.id.auto_scroll_pager)).getCurrentItem();
        assertEquals(page == 0 ? "焦点：冰雪季开幕" : "焦点：新年音乐会", ((TextView) focus.findViewById(R.id.title)).getText().toString());
        assertEquals((page + 1) + "/2", ((TextView) focus.findViewById(R.id.pageIndex)).getText().toString());
        // Only the types from the first load are collected. containsAll passes whatever the order
        // or repeat count, and the message prints the types found.
        List<Integer> kinds = new ArrayList<>();
        for (int i = 0; i < first; i++) {
            kinds.add(list.getAdapter().getItemViewType(i));
        }
        assertTrue(kinds.toString(), kinds.containsAll(java.util.Arrays.asList(2, 3, 5, 6, 7, 8, 61, 71)));
        // Passes once a further page has been appended to the list.
        loadMore(list);
    }

    @Test
    public void rowsOpenTheScreenOfTheirType() {
        plainMain();
        RecyclerView list = list();
        // Each pair maps an item id in the channel to the activity that tapping its row must bring
        // to the top.
        Object[][] kinds = {{1001, NewsDetailsActivity.class}, {1002, NewsDetailsActivity.class},
                {1003, NewsTopicActivity.class}, {1004, H5WebActivity.class}, {1005, LiveDetailActivity.class},
                {1007, NewsDetailsActivity.class}, {1008, NewsDetailsActivity.class}, {1021, NewsDetailsActivity.class}};
        for (Object[] kind : kinds) {
            // row scrolls the list to the item first, so items that start off screen are reached
            // too.
            row(list, (Integer) kind[0]).performClick();
            host.runUntil(() -> ((Class<?>) kind[1]).isInstance(host.top()));
            // The picture item also has its gallery caption checked, at picture 1 of 2.
            if ((Integer) kind[0] == 1008) {
                host.runUntil(() -> "1/2 南方：湿冷的冬雨".equals(((TextView) find(R.id.tv_focus_content)).getText().toString()));
            }
            // Going back returns to the main screen, so the next row is tapped in the same list.
            back();
        }
        assertEquals("两会直播：代表委员谈民生", ((TextView) row(list, 1005).findViewById(R.id.title)).getText().toString());
        // the video row plays in the list
        row(list, 1021).findViewById(R.id.videoPlay).performClick();
        host.run(500);
        // video2 is the in-list player that the tap brings up. Its URI is read through the shadow,
        // because Robolectric plays no media.
        VideoView video = (VideoView) find(R.id.video2);
        assertEquals(TestServer.serverBase() + "/files/live-video.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void cityPickerThenTheNewsTabReloadsForTheCity() {
        plainMain();
        ViewGroup tabs = tabs();
        // The last tab is the city channel. Its page names the current city in city_tv once it has
        // loaded.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        host.run(500);
        host.runUntil(() -> "北京市".equals(((TextView) find(R.id.city_tv)).getText().toString()));
        click(R.id.change_city_tv);
        host.runUntil(() -> host.top() instanceof NewsSelectCityActivity);
        ListView cities = (ListView) find(R.id.city_lv);
        // Seven entries means a header row followed by six cities, which is why the name loop
        // below starts at 1.
        host.runUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 7);
        assertEquals("北京", ((TextView) find(R.id.your_now_city_tv)).getText().toString());
        ListView usual = (ListView) find(R.id.usual_select_cities_lv);
        assertEquals(4, usual.getAdapter().getCount());
        // The fourth usual row ends within the list's height, so the list is tall enough to show
        // all four rows whole.
        assertTrue("the fourth usual city shows whole", usual.getChildAt(3).getBottom() <= usual.getHeight());
        // A to Z by pinyin, header first: 安徽 北京 重庆 广东 上海 四川
        List<String> names = new ArrayList<>();
        for (int i = 1; i < cities.getAdapter().getCount(); i++) {
            names.add(((City) cities.getAdapter().getItem(i)).getArea_name());
        }
        assertEquals("[安徽, 北京, 重庆, 广东, 上海, 四川]", names.toString());
        // a tap on the header picks nothing
        cities.performItemClick(null, 0, 0);
        assertTrue(host.top() instanceof NewsSelectCityActivity);
        // Position 5 is the fifth city after the header, which is 上海 in the order asserted above.
        cities.performItemClick(null, 5, 5);
        host.runUntil(() -> host.top() instanceof MainActivity);
        // The picker hands back to the main screen, where the last tab must both show the new city
        // and be selected.
        host.runUntil(() -> "上海".equals(((TextView) tabs.getChildAt(tabs.getChildCount() - 1)).getText().toString())
                && tabs.getChildAt(tabs.getChildCount() - 1).isSelected());
        // Id 1202 is the new city's first item. Seeing it at position 0 shows the page was
        // reloaded rather than left on the old city.
        host.runUntil(() -> {
            RecyclerView.ViewHolder first = pageList() == null ? null : pageList().findViewHolderForAdapterPosition(0);
            return first != null && first.itemView.getTag() instanceof NewsRecommend
                    && ((NewsRecommend) first.itemView.getTag()).getId() == 1202;
        });
        pageList().findViewHolderForAdapterPosition(0).itemView.performClick();
        host.runUntil(() -> host.top() instanceof NewsDetailsActivity);
        // the reloaded pages hand on their channel, as the first load's do
        assertEquals("上海", ((Channel) host.top().getIntent().getSerializableExtra(H5WebActivity.EXTRA_CHANNEL)).getChan_name());
    }

    @Test
    public void searchRefusesAnEmptyKeywordThenFindsAndLoadsMore() {
        plainMain();
        click(R.id.iv_title_search);
        host.runUntil(() -> host.top() instanceof NewsSearchActivity);
        EditText words = (EditText) find(R.id.key_words_et);
        // the keyword box has the focus, as after a tap on it
        words.requestFocus();
        shadowOf(host.top()).setCurrentFocus(words);
        // An Enter key-up while the box is empty must give the prompt toast.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        words.setText("要闻");
        // The same key with text in the box starts the search, and the results fill the screen's
        // list.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = (RecyclerView) find(R.id.scroolView);
        // At least five results is taken as the first page. loadMore then waits for a second page.
        host.runUntil(() -> results.getAdapter().getItemCount() >= 5);
        loadMore(results);
    }

    @Test
    public void audioLiveChannelsPausePlayAndClose() {
        plainMain();
        // iv_main_plus opens the audio live screen.
        click(R.id.iv_main_plus);
        host.runUntil(() -> host.top() instanceof AudioLiveActivity);
        TextView program = (TextView) find(R.id.tv_liveaudio_proname);
        host.runUntil(() -> "新闻纵横".equals(program.getText().toString()));
        // RadioManger reports playing only after the stream has started. setUp clears
        // RadioService's statics so that this starts from no player.
        host.runUntil(() -> RadioManger.getRadioManger().isPlaying());
        // The right button switches to the next channel, whose programme name replaces the first
        // one.
        click(R.id.btn_liveaudio_right);
        host.runUntil(() -> "天下财经".equals(program.getText().toString()));
        click(R.id.btn_liveaudio_pause);
        host.runUntil(() -> !RadioManger.getRadioManger().isPlaying());
        click(R.id.btn_liveaudio_play);
        host.runUntil(() -> RadioManger.getRadioManger().isPlaying());
        // Closing the audio screen leaves the main screen on top again.
        click(R.id.btn_audio_close);
        host.runUntil(() -> host.top() instanceof MainActivity);
    }
}
