/*
 * Full-screen player for one video address. start puts the address into an Intent extra, and
 * initData reads it back into url. initActivity then wires the back image, opens the loading
 * dialog and starts playback. The dialog closes when the video is prepared or fails, and playback
 * ends the screen when it completes. The back image, the back key and onBackPressed each stop
 * playback before finishing.
 */
package news.cnr.cn.mvp.live;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.mvp.live.presenter.VideoPlayPresenter;
import news.cnr.cn.mvp.live.view.IVideoPlayView;

/**
 * 新闻播放Activity
 */
public class VideoPlayActivity extends BaseActivity<IVideoPlayView, VideoPlayPresenter> implements IVideoPlayView {
    @Bind(R.id.videoview_play)
    VideoView videoview;
    @Bind(R.id.video_play_backup_img)
    ImageView back;
    @Bind(R.id.video_play_backup)
    RelativeLayout backLayout;
    /**
     * Intent extra key shared by start, which writes the address, and initData, which reads it.
     */
    public static String EXTRS_VIDEPURL = "url";
    String url;

    /**
     * Launches this screen with the given address stored under EXTRS_VIDEPURL.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra(EXTRS_VIDEPURL, url);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Intent params) {
        super.initData(params);
        // url stays null if the extra is missing; initActivity parses it later, so this must run
        // first.
        url = params.getStringExtra(EXTRS_VIDEPURL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public VideoPlayPresenter initPresenter() {
        return new VideoPlayPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_video_play;
    }


    /**
     * 初始化
     */
    @Override
    public void initActivity() {
        // The back listener is set first, then the loading dialog is shown; startVideoPlay's
        // prepared or error listener is what closes it.
        initVideoView();
        showLoading();
        // Uri.parse does not accept a null string, so url must already hold the extra here.
        startVideoPlay(Uri.parse(url));
    }

    /**
     * 处理点击事件
     *
     * @param v v
     */
    @OnClick({R.id.videoview_play, R.id.ll_video})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void initVideoView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Exceptions from stopping are only printed, so finish still runs and the
                    // screen always closes.
                    videoview.stopPlayback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }


    /**
     * @param url 视频地址
     */
    public void startVideoPlay(Uri url) {
        // All listeners are registered before start so that prepared, error and completion
        // callbacks reach them. Calling start before preparation works because VideoView starts
        // once the video is ready.
        MediaController mediaController = new MediaController(this);
        videoview.setMediaController(mediaController);
        videoview.setVideoURI(url);
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                // When the video ends, the player is stopped and the screen closes without further
                // action.
                videoview.stopPlayback();
                VideoPlayActivity.this.finish();
            }
        });

        videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves VideoView to report the error to the user itself; the
                // dialog is hidden first so it does not stay over the error.
                hideLoading();
                videoview.stopPlayback();
                return false;
            }
        });
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                hideLoading();
            }
        });
        videoview.start();
        videoview.requestFocus();
    }

    /**
     * 返回键：停止播放并关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops playback and finishes, and the event is still passed on to
        // super.onKeyDown.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (videoview != null) {
                videoview.stopPlayback();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; stopping playback and finish follow inside a try so a
        // failure there is only printed.
        super.onBackPressed();
        try {
            if (videoview != null) {
                videoview.stopPlayback();
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialogCanCancel();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
