/*
 * Drives the breaking-news screen through AppHost and checks each sent report in the stub server's
 * store rather than on screen. setUp issues a key, adds a user and logs them in on the store, and
 * marks the app as logged in with that user's id, so sending needs no login step. Each test opens
 * the screen over LauncherStandIn and fills in text, a place, pictures, a video or a recording. It
 * then presses the send button, and sentReport waits until the store holds a report and returns
 * the first one. The static NewsBreakingActivity.addressEntities list outlives a test, so setUp
 * clears it.
 */
package news.cnr.cn.mvp.breaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import host.AppHost;
import news.cnr.cn.App;
import news.cnr.cn.R;
import news.cnr.cn.TestServer;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.videolibrary.VideoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Breaking-news reports, checked on the server's side.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakingTest {
    /**
     * A new one for each test. Its store is where reports land and where keys and users are set
     * up.
     */
    private StubServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Binds the fixed test port, so the previous test's server must have been stopped in
        // tearDown.
        server = TestServer.stub();
        host = new AppHost();
        // The key must be issued by this server's store, or every send would be refused with
        // N00401.
        String key = server.store.issueKey("test-device");
        App.getInstance().setApiKey(key);
        Store.User user = server.store.addUser("13800138000", "x", "报料人");
        // Binds the user to the key on the server side, while the two lines below mark the same
        // user as logged in on the app side.
        server.store.login(key, user);
        App.getInstance().setIslogin(host.app, true);
        SpUtil.put(host.app, "id", user.id);
        NewsBreakingActivity.addressEntities.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * After the click, runs the host for 200 so work posted by the click can proceed before the
     * next step looks at the screen.
     */
    private void click(int id) {
        host.top().findViewById(id).performClick();
        host.run(200);
    }

    /**
     * The send button is the title bar's right button; the content must be set before pressing it.
     */
    private void send(String text) {
        ((EditText) host.top().findViewById(R.id.et_breaking_content)).setText(text);
        click(R.id.btn_topmain_right);
    }

    /**
     * Waits until any report exists. Each test sends at most one accepted report, so index 0 is
     * the one just sent.
     */
    private Store.Report sentReport() {
        host.runUntil(() -> !server.store.reports().isEmpty());
        return server.store.reports().get(0);
    }

    /**
     * Writes the name itself as the content, in the public Pictures directory, and creates the
     * directory first. Tests that need a decodable image overwrite the file afterwards.
     */
    private static File file(String name) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    /** Searches the places for a keyword on the place screen and picks the first. */
    private void pickPlace(String keyword) {
        // Opens the place screen from the address field on the breaking screen.
        click(R.id.tv_breaking_address);
        host.runUntil(() -> host.top() instanceof MoreAdressActivity);
        click(R.id.iv_address_search);
        ((EditText) host.top().findViewById(R.id.et_address)).setText(keyword);
        click(R.id.tv_search);
        ListView places = (ListView) host.top().findViewById(R.id.lv_adress);
        // Waits for search results, since they arrive only after the search request completes.
        host.runUntil(() -> places.getAdapter().getCount() > 0);
        // Picking position 0 chooses the first result and returns to the breaking screen; the next
        // line waits for that.
        places.performItemClick(null, 0, 0);
        host.runUntil(() -> host.top() instanceof NewsBreakingActivity);
    }

    private void start(int type, int liveId) {
        // The breaking screen is started from another activity, so once it finishes,
        // LauncherStandIn is on top again.
        host.launch(LauncherStandIn.class);
        NewsBreakingActivity.start(host.top(), type, liveId, 0, 0);
        host.runUntil(() -> host.top() instanceof NewsBreakingActivity);
    }

    @Test
    public void pickingAPlaceFromTheSearch() {
        // Type 1 and live id 7. The id reappears as the report's inquireId.
        start(1, 7);
        click(R.id.tv_breaking_address);
        host.runUntil(() -> host.top() instanceof MoreAdressActivity);
        click(R.id.iv_address_search);
        ((EditText) host.top().findViewById(R.id.et_address)).setText("机场");
        click(R.id.tv_search);
        // A keyword with no match shows the 未找到结果 toast. The place screen is then finished by
        // hand, and a second search starts from the breaking screen.
        host.runUntil(() -> "未找到结果".equals(ShadowToast.getTextOfLatestToast()));
        host.top().finish();
        host.run(100);
        pickPlace("公园");
        assertEquals("中心公园", ((TextView) host.top().findViewById(R.id.tv_breaking_address)).getText().toString());
    }

    @Test
    public void reportWithTextAndPlace() {
        start(1, 7);
        pickPlace("公园");
        send("路口积水了");
        host.runUntil(() -> host.top() == null || host.top() instanceof LauncherStandIn);
        Store.Report report = sentReport();
        // inquireId is the live id passed to start, and the address and latitude come from the
        // picked place.
        assertEquals(7, report.inquireId);
        assertEquals("路口积水了", report.content);
        assertEquals("中心公园", report.address);
        assertEquals(39.925, report.latitude, 1e-6);
        assertTrue(report.urls.isEmpty());
    }

    @Test
    public void reportWithTwoPictures() throws Exception {
        // Copies a real PNG over each file so that the selector and the thumbnails can decode
        // them.
        for (String name : new String[]{"a.png", "b.png"}) {
            Files.copy(Paths.get("stubs/server/data/files/splash-ad.png"), file(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        start(1, 7);
        click(R.id.tv_breaking_pic);
        host.runUntil(() -> host.top() instanceof ImageSelectorActivity);
        // The image selector's layout is reached by position: its first child is the list of
        // images and its second is the confirm button.
        LinearLayout page = (LinearLayout) ((ViewGroup) host.top().findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) page.getChildAt(0);
        images.performItemClick(null, 0, 0);
        images.performItemClick(null, 1, 1);
        ((Button) page.getChildAt(1)).performClick();
        // Two picked pictures make the adapter count 3. Only the first two children are checked
        // for loaded thumbnails.
        host.runUntil(() -> host.top() instanceof NewsBreakingActivity
                && ((RecyclerView) host.top().findViewById(R.id.rv_breaking_pics)).getAdapter().getItemCount() == 3);
        // the picked pictures show as thumbnails
        RecyclerView thumbnails = (RecyclerView) host.top().findViewById(R.id.rv_breaking_pics);
        host.runUntil(() -> thumbnails.getChildCount() == 3);
        for (int i = 0; i < 2; i++) {
            ImageView thumbnail = (ImageView) thumbnails.getChildAt(i).findViewById(R.id.image);
            host.runUntil(() -> thumbnail.getDrawable() != null);
        }
        send("两张现场照片");
        Store.Report report = sentReport();
        // fileType 0 with two URLs means pictures; the video and audio tests below expect 1 and 2.
        assertEquals(0, report.fileType);
        assertEquals(2, report.urls.size());
    }

    @Test
    public void reportWithAVideo() throws Exception {
        File video = file("clip.mp4");
        host.launch(LauncherStandIn.class);
        // This overload takes type 3 and a video file path instead of a live id.
        NewsBreakingActivity.start(host.top(), 3, video.getAbsolutePath());
        host.runUntil(() -> host.top() instanceof NewsBreakingActivity);
        // Opening the preview and finishing it must leave the video attached for the send that
        // follows.
        click(R.id.tv_breaking_video_play);
        host.runUntil(() -> host.top() instanceof VideoPreviewActivity);
        host.top().finish();
        host.run(100);
        send("现场视频");
        Store.Report report = sentReport();
        assertEquals(1, report.fileType);
        assertEquals(1, report.urls.size());
    }

    @Test
    public void voiceReport() throws Exception {
        start(1, 7);
        click(R.id.tv_breaking_audio);
        click(R.id.tv_breaking_record);
        // The recorder runs on wall time, so the test sleeps 3.5 s between the two record presses.
        // The report's seconds must then be at least 3.
        Thread.sleep(3500);
        host.run(100);
        click(R.id.tv_breaking_record);
        // The play control shows only once a recording exists.
        assertTrue(host.top().findViewById(R.id.tv_breaking_audio_play).isShown());
        send("现场录音");
        Store.Report report = sentReport();
        assertEquals(2, report.fileType);
        assertEquals(1, report.urls.size());
        assertTrue(report.seconds >= 3);
    }

    @Test
    public void emptyReportIsRefused() {
        start(1, 7);
        // Empty content is refused on the screen with a toast, before any request.
        send("");
        assertEquals("爆料内容不能为空", ShadowToast.getTextOfLatestToast());
        // Gives the host time for any request to arrive, then checks the store stays empty.
        host.run(500);
        assertTrue(server.store.reports().isEmpty());
    }

    @Test
    public void aRetryAfterRemovingTheRecordingSendsNoFile() throws Exception {
        start(1, 7);
        click(R.id.tv_breaking_audio);
        click(R.id.tv_breaking_record);
        Thread.sleep(3500);
        host.run(100);
        click(R.id.tv_breaking_record);
        // An unissued key makes this first send fail with the server's N00401 message shown as a
        // toast, while the recording is still attached.
        App.getInstance().setApiKey("not-issued");
        send("第一次");
        host.runUntil(() -> "N00401:api key 无效".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting the recording after the failed send must leave no file for the retry. The
        // report must have fileType 0 and no URLs.
        click(R.id.tv_breaking_audio_delete);
        // A newly issued key lets the second send through.
        App.getInstance().setApiKey(server.store.issueKey("test-device"));
        send("第二次");
        Store.Report report = sentReport();
        assertEquals("第二次", report.content);
        assertEquals(0, report.fileType);
        assertTrue(report.urls.isEmpty());
    }

    /** An activity of the app under the breaking screen, as its callers are. */
    public static class LauncherStandIn extends android.app.Activity {
    }
}
