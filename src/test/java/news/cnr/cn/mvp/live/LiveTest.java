/*
 * Drives the live screens through AppHost against the stub server. It covers the lives list and
 * its paging, a live's reports with pictures, video and audio, and the header audio and video. It
 * also covers the chat history, the voice wall's recording and upload, and the red packet. setUp
 * issues a key, logs a user in on the store, and grants the record and storage permissions. It
 * also resets RadioService's statics before starting and binding the player service, so
 * RadioManger starts each test with no player. Tests open a live, wait for lists to reach exact
 * item counts, and check results on screen, on the shared player and in the store.
 */
package news.cnr.cn.mvp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.iflytek.cloud.ui.RecognizerDialog;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import host.AppHost;
import news.cnr.cn.App;
import news.cnr.cn.R;
import news.cnr.cn.TestServer;
import news.cnr.cn.mvp.breaking.BreakingTest.LauncherStandIn;
import news.cnr.cn.mvp.common.ImgPreViewActivity;
import news.cnr.cn.mvp.live.presenter.LiveRedPacketPresenter;
import news.cnr.cn.service.RadioManger;
import news.cnr.cn.service.RadioService;
import news.cnr.cn.utils.Md5Utils;
import news.cnr.cn.utils.SpUtil;

import org.jcodec.codecs.mpa.Mp3Decoder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Lives: the list of lives, a live's reports and chat, the voice wall and the voice red packet,
 * from the screens down to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * A new one for each test on the fixed port; tests add reports to its store and read uploads
     * and red packets back from it.
     */
    private StubServer server;
    private AppHost host;
    /**
     * The logged-in user; its id and nick_name are copied into SpUtil so the screens see the same
     * user the server does.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.stub();
        host = new AppHost();
        // Recording and storage are granted up front, so no permission prompt blocks the voice
        // tests.
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The key is issued by this server's store and bound to the user, so every request from
        // the screens is accepted.
        String key = server.store.issueKey("test-device");
        App.getInstance().setApiKey(key);
        user = server.store.addUser("13800138000", "x", "听众");
        server.store.login(key, user);
        App.getInstance().setIslogin(host.app, true);
        SpUtil.put(host.app, "id", user.id);
        SpUtil.put(host.app, "nick_name", user.nick_name);
        // a new start of the app: the player's statics begin empty, as in a new process; the player
        // service runs and is bound from the app's start, as the home screen does
        RadioService.mediaPlayer = null;
        RadioService.isPrepared = false;
        RadioManger.getRadioManger().startRadioService(host.app);
        // Lets the host process the service start before the bind call.
        host.run(100);
        RadioManger.getRadioManger().bindRadioService(host.app);
        // Every screen opened later sits over LauncherStandIn, since open starts screens from
        // host.top().
        host.launch(LauncherStandIn.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * startFromSplash only starts the activity, so the method waits until the detail screen is on
     * top.
     */
    private void open(int id, String type) {
        LiveDetailActivity.startFromSplash(host.top(), id, null, null, type);
        host.runUntil(() -> host.top() instanceof LiveDetailActivity);
    }

    /**
     * Waits first for the view to exist, because fragments may add it late. It then waits for the
     * adapter count to equal count exactly, so a page that loaded too many items also keeps
     * waiting.
     */
    private RecyclerView list(View root, int id, int count) {
        host.runUntil(() -> root.findViewById(id) != null);
        RecyclerView list = (RecyclerView) root.findViewById(id);
        host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Scrolls the list to its end as a finger would, which asks for the next page. */
    private void scrollToEnd(RecyclerView list) {
        // A smooth scroll to the last item, then a long run, gives the scroll listener time to ask
        // for the next page and the reply time to arrive.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run(2000);
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view and the host run first.
        list.scrollToPosition(position);
        host.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void moreLivesPageAndOpenTheTappedLive() {
        MoreLiveActivity.start(host.top());
        host.runUntil(() -> host.top() instanceof MoreLiveActivity);
        // The first page holds 10 lives, and scrolling to its end loads 4 more, 14 in all.
        RecyclerView lives = list(host.top().getWindow().getDecorView(), R.id.rv_more_live, 10);
        scrollToEnd(lives);
        list(host.top().getWindow().getDecorView(), R.id.rv_more_live, 14);
        // Tapping the first row opens that live, and its title shows once the detail has loaded.
        row(lives, 0).performClick();
        host.runUntil(() -> host.top() instanceof LiveDetailActivity);
        host.runUntil(() -> "喊红包：说出口令领红包".equals(((TextView) host.top().findViewById(R.id.tv_livedetail_title)).getText().toString()));
    }

    @Test
    public void reportsShowPicturesVideoAndAudio() {
        // A video report is added to the store for live 101 before the screen opens. Together with
        // the store's other reports for that live, the list holds 5, and this one is row 0.
        Store.Report video = new Store.Report();
        video.inquireId = 101;
        video.content = "现场视频";
        video.fileType = 1;
        video.urls.add(TestServer.serverBase() + "/uploads/clip.mp4");
        server.store.addReport(video);
        open(101, "1");
        RecyclerView reports = list(host.top().getWindow().getDecorView(), R.id.rv_livedetail_reoprt, 5);

        View picture = row(reports, 0).findViewById(R.id.iv_livedetail_report_vedio);
        host.runUntil(() -> picture.getHeight() > 0);
        picture.performClick();
        host.runUntil(() -> host.top() instanceof VideoPlayActivity);
        // The player screen must play exactly the report's URL.
        assertEquals(video.urls.get(0), shadowOf((VideoView) host.top().findViewById(R.id.videoview_play)).getVideoURIString());
        host.top().finish();
        host.run(100);

        // Row 1 holds three pictures. Tapping the second opens the preview, which counts 2/3.
        ViewGroup pictures = (ViewGroup) ((ViewGroup) row(reports, 1).findViewById(R.id.miv_livedetail_report_pic)).getChildAt(0);
        assertEquals(3, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        host.runUntil(() -> host.top() instanceof ImgPreViewActivity);
        assertEquals("2/3", ((TextView) host.top().findViewById(R.id.tv_img_count)).getText().toString());
        host.top().finish();
        host.run(100);

        // Row 3 is an audio report. Play and pause switch both the shared player and the row's
        // buttons.
        View audio = row(reports, 3);
        audio.findViewById(R.id.radio_start).performClick();
        host.runUntil(() -> RadioManger.getRadioManger().isPlaying() && audio.findViewById(R.id.radio_pause).getVisibility() == View.VISIBLE);
        assertEquals(TestServer.serverBase() + "/files/live-audio.wav", RadioManger.getRadioManger().getPlayingUrl());
        audio.findViewById(R.id.radio_pause).performClick();
        host.runUntil(() -> !RadioManger.getRadioManger().isPlaying() && audio.findViewById(R.id.radio_play).getVisibility() == View.VISIBLE);

        // A non-zero width shows the comment control is laid out. Its popup's first item then
        // opens a dialog.
        View menu = row(reports, 1).findViewById(R.id.tv_livedetail_comment);
        assertTrue(menu.getWidth() > 0);
        menu.performClick();
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void headerAudioPlaysPausesContinuesAndSeeks() {
        // Live 102 with type 2 shows the header audio player.
        open(102, "2");
        View audio = host.top().findViewById(R.id.include_livedetail_audio);
        host.runUntil(() -> audio.getVisibility() == View.VISIBLE);
        RadioManger radio = RadioManger.getRadioManger();
        audio.findViewById(R.id.radio_start).performClick();
        host.runUntil(() -> radio.isPlaying() && audio.findViewById(R.id.radio_pause).getVisibility() == View.VISIBLE);
        assertEquals(TestServer.serverBase() + "/files/live-audio.wav", radio.getPlayingUrl());
        audio.findViewById(R.id.radio_pause).performClick();
        host.runUntil(() -> !radio.isPlaying() && audio.findViewById(R.id.radio_play).getVisibility() == View.VISIBLE);
        audio.findViewById(R.id.radio_play).performClick();
        host.runUntil(radio::isPlaying);
        SeekBar seekBar = (SeekBar) audio.findViewById(R.id.seekBar);
        host.runUntil(seekBar::isEnabled);
        // Calls the listener directly, as a drag by the user would (fromUser true). The player's
        // position must then reach the 30000 it was given.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        host.runUntil(() -> radio.getRadioService().getCurrentPosition() >= 30000);
    }

    @Test
    public void headerVideoPlays() {
        // Live 104 with type 1 plays its header video and hides the header picture.
        open(104, "1");
        VideoView video = (VideoView) host.top().findViewById(R.id.vv_livedetail);
        host.runUntil(() -> video.getVisibility() == View.VISIBLE);
        assertEquals(TestServer.serverBase() + "/files/live-video.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, host.top().findViewById(R.id.iv_livedetail_pic).getVisibility());
    }

    @Test
    public void chatShowsItsHistoryByKindAndPages() {
        // Overrides the stored id with 902, so chat messages by uid 902 show as mine.
        SpUtil.put(host.app, "id", 902);
        open(101, "1");
        host.runUntil(() -> host.top().findViewById(R.id.tv_right) != null);
        // Tapping tv_right shows the part of the screen that holds the chat.
        host.top().findViewById(R.id.tv_right).performClick();
        host.run(300);
        // The chat list sits in a fragment nested inside this fragment, so the lookup goes through
        // liveDetailLiveNewFragment's view.
        LiveDetailJiaBinFragment parts = (LiveDetailJiaBinFragment) ((LiveDetailActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(R.id.fl_livedetail_content);
        RecyclerView chat = list(parts.liveDetailLiveNewFragment.getView(), R.id.rv_livedetail_reoprt, 10);
        // newest first: 12 the host, 11 another listener, 7 this listener (uid 902)
        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.livevideo_pic_new).getVisibility());
        assertEquals(View.VISIBLE, row(chat, 1).findViewById(R.id.comment_other).getVisibility());
        assertEquals(View.VISIBLE, row(chat, 5).findViewById(R.id.comment_mine).getVisibility());
        // Scrolling to the end of the first 10 loads 2 more, 12 in all. A further scroll finds
        // nothing and shows the no-more toast.
        scrollToEnd(chat);
        list(parts.liveDetailLiveNewFragment.getView(), R.id.rv_livedetail_reoprt, 12);
        scrollToEnd(chat);
        host.runUntil(() -> "没有更多评论".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The microphone gives silence as fast as a device's does, 44100 samples a second. */
    private static void realTimeMicrophone() {
        // Each read sleeps size * 1000 / 44100 ms, so a read of 22050 shorts takes 500 ms, and
        // recording needs wall time as on a device. It returns size without writing, so the buffer
        // keeps whatever it held.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException e) {
                    // An interrupted read reports 0 samples.
                    return 0;
                }
                return size;
            }
        });
    }

    @Test
    public void aRecordingEndsItselfAtSixtySeconds() throws Exception {
        realTimeMicrophone();
        open(102, "2");
        host.runUntil(() -> host.top().findViewById(R.id.btn_red_voice) != null);
        View button = host.top().findViewById(R.id.btn_red_voice);
        // The button is held down for 61 s of wall time, past the 60 s limit, before any finger
        // lifts.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(61000);
        // The upload panel appears by itself once the limit ends the recording.
        host.runUntil(() -> host.top().findViewById(R.id.ll_red_upload_voice).getVisibility() == View.VISIBLE);
        // the finger lifted after the limit keeps the recording
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 61000, MotionEvent.ACTION_UP, 10, 10, 0));
        host.run(100);
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.ll_red_upload_voice).getVisibility());
        View player = host.top().findViewById(R.id.ll_word_play);
        // The shown length stops at 60, followed by the double-prime sign.
        assertEquals("60\u2033", ((TextView) player.findViewById(R.id.tv_sound_time)).getText().toString());
    }

    @Test
    public void voiceWallRecordsUploadsAndListsMine() throws Exception {
        realTimeMicrophone();
        open(102, "2");
        // The voice wall starts with 4 messages for live 102.
        RecyclerView wall = list(host.top().getWindow().getDecorView(), R.id.rl_livedetail_word, 4);
        View button = host.top().findViewById(R.id.btn_red_voice);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(3500);
        host.run(100);
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 3500, MotionEvent.ACTION_UP, 10, 10, 0));
        host.runUntil(() -> host.top().findViewById(R.id.ll_red_upload_voice).getVisibility() == View.VISIBLE);
        host.top().findViewById(R.id.btn_word_upload).performClick();
        host.runUntil(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The upload lands in the store for live 102, with at least 3 seconds and is_audit_pass 0.
        Store.VoiceMessage sent = server.store.voiceMessages().get(0);
        assertEquals(102, sent.inquiries_id);
        assertTrue(sent.audio_time_length >= 3);
        assertEquals(0, sent.is_audit_pass);
        // the recording is MP3: its frames decode to the seconds recorded
        ByteBuffer mp3;
        try (InputStream in = new URL(sent.audio_url).openStream()) {
            mp3 = ByteBuffer.wrap(in.readAllBytes());
        }
        // Each MPEG-1 Layer III frame carries 1152 samples. At 44100 a second, 3 s need at least
        // 115 frames: 115 * 1152 / 44100.0 is about 3.004, while 114 frames give about 2.978.
        Mp3Decoder decoder = new Mp3Decoder();
        int frames = 0;
        while (mp3.hasRemaining()) {
            decoder.decodeFrame(mp3, ByteBuffer.allocate(1152 * 2));
            frames++;
        }
        assertTrue(frames * 1152 / 44100.0 >= 3);

        Thread.sleep(1000);
        // The switch lists only this user's messages, which hold just the upload.
        host.top().findViewById(R.id.iv_livedetail_switch).performClick();
        list(host.top().getWindow().getDecorView(), R.id.rl_livedetail_word, 1);
    }

    @Test
    public void leavingWhileWallAudioPlaysAndAfterItEnds() {
        open(102, "2");
        RecyclerView wall = list(host.top().getWindow().getDecorView(), R.id.rl_livedetail_word, 4);
        // Tapping the first wall message plays it on the shared player. Finishing the screen while
        // it plays must still leave LauncherStandIn on top.
        row(wall, 0).findViewById(R.id.main).performClick();
        host.runUntil(() -> RadioManger.getRadioManger().isPlaying());
        host.top().finish();
        host.run(2000);
        assertTrue(host.top() instanceof LauncherStandIn);
        // a clip that ends after the user has left
        open(102, "2");
        row(list(host.top().getWindow().getDecorView(), R.id.rl_livedetail_word, 4), 0).findViewById(R.id.main).performClick();
        host.runUntil(() -> RadioManger.getRadioManger().isPlaying());
        host.top().finish();
        host.run(200);
        // Seeks the shared player to 59500 and restarts it, so the clip plays to its end after the
        // screen has finished. The wait sees playing stop, and the final run lets completion work
        // happen with no screen.
        RadioService.mediaPlayer.seekTo(59500);
        RadioService.mediaPlayer.start();
        host.runUntil(() -> !RadioManger.getRadioManger().isPlaying());
        host.run(1000);
    }

    @Test
    public void redPacketBySpeakingThePassword() {
        open(103, "3");
        // Live 103 with type 3 shows the red packet list with 2 entries and the password prompt.
        list(host.top().getWindow().getDecorView(), R.id.rl_livedetail_red, 2);
        assertEquals("说出口令 领红包", ((TextView) host.top().findViewById(R.id.tv_specch_txt)).getText().toString());
        host.top().findViewById(R.id.btn_red_voice).performClick();
        RecognizerDialog dialog = (RecognizerDialog) ShadowDialog.getLatestDialog();
        // The recognizer dialog's first child takes the password text and its second submits it.
        LinearLayout page = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) page.getChildAt(0)).setText("央广新闻新年好");
        ((Button) page.getChildAt(1)).performClick();
        // A matching password makes the server store exactly one red packet.
        host.runUntil(() -> server.store.redPackets().size() == 1);
        // the packet's page goes to WeChat, which no share service here can reach
        host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("分享失败"));
    }

    @Test
    public void redPacketRules() throws Exception {
        // the server's packet, its part 17..25 reversed, turns back into the packet's token
        String time = new JsonParser().parse(fetch("/time.html")).getAsJsonObject().get("data").getAsString();
        String sign = Md5Utils.MD5Encode("timetemp=" + time + "&key=YOUR_SIGN_KEY");
        String drawn = new JsonParser().parse(fetch("/wxbonus_winbonus.html?timetemp=" + time + "&sign=" + sign))
                .getAsJsonObject().get("data").getAsString();
        Map.Entry<String, String> packet = server.store.redPackets().entrySet().iterator().next();
        // A string shorter than the range gives an empty string rather than an exception.
        assertEquals(packet.getKey(), LiveRedPacketPresenter.reverseWithBeginEnd(drawn, 17, 26));
        assertEquals("", LiveRedPacketPresenter.reverseWithBeginEnd("too short", 17, 26));
        // a signature with another key is refused
        String refused = fetch("/wxbonus_winbonus.html?timetemp=" + time + "&sign=" + Md5Utils.MD5Encode("timetemp=" + time + "&key=other"));
        assertTrue(refused, refused.contains("签名错误"));
        assertEquals(1, server.store.redPackets().size());
    }

    /**
     * Fetches a path relative to cnr.server with a plain URL read, outside Volley, and decodes the
     * whole body as UTF-8.
     */
    private static String fetch(String path) throws Exception {
        try (InputStream in = new URL(TestServer.serverBase() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
