/*
 * Shows one video full screen in portrait and closes when playback ends or the user backs out.
 * start() launches it for a result; onCreate parses the path extra into a Uri, wires the views,
 * puts up a buffering dialog and hands the Uri to startVideoPlay. The VideoView's prepared and
 * error callbacks take the dialog down, and its completion callback stops playback and finishes.
 * Tapping the video toggles a back bar whose image also stops playback and finishes.
 */
package news.cnr.cn.videolibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

/**
 * Function: 相册视频预览
 */

public class VideoPreviewActivity extends AppCompatActivity {
    /**
     * Request code the caller receives in onActivityResult; nothing here calls setResult, so the
     * caller gets the default cancelled result.
     */
    public static final int REQUEST_VIDEOPRE = 22;
    /**
     * Intent extra key for the video location string, which onCreate parses with Uri.parse.
     */
    public static final String EXTRA_VIDEOPATH = "path";
    private RelativeLayout backLayout;
    private ImageView back;
    private VideoView videoview;
    private LinearLayout videoLayout;

    private Uri uri;
    /**
     * Buffering dialog, created once in onCreate and dismissed by whichever of the prepared or
     * error callbacks fires.
     */
    private ProgressDialog dialog;

    /**
     * 启动视频预览页面
     */

    public static void start(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra(EXTRA_VIDEOPATH, videoPath);
        activity.startActivityForResult(intent, REQUEST_VIDEOPRE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these three calls stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_video_preview);

        // A missing extra yields null, and Uri.parse throws on null, so callers must go through
        // start() or set the extra themselves.
        uri = Uri.parse(getIntent().getStringExtra(EXTRA_VIDEOPATH));
        initView();
        Log.d("TAG", "video uri::" + uri);
        if (dialog == null) dialog = ProgressDialog.show(this, null, "正在缓冲...");
        //视频文件播放
        startVideoPlay(uri);
    }

    /**
     * 初始化视图，点击视频显示或隐藏返回按钮，点击返回关闭播放
     */
    private void initView() {
        videoLayout = (LinearLayout) findViewById(R.id.video_play_layout);
        videoview = (VideoView) findViewById(R.id.videoview_report);
        back = (ImageView) findViewById(R.id.video_play_backup_img);
        backLayout = (RelativeLayout) findViewById(R.id.video_play_backup);
        videoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backLayout.getVisibility() == View.GONE) {
                    backLayout.setVisibility(View.VISIBLE);
                    // The back image gets its listener only once the bar is first shown; each
                    // later show replaces it with an identical one.
                    back.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Stopping is wrapped so that finish() still runs if the VideoView
                            // throws.
                            try {
                                videoview.stopPlayback();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            VideoPreviewActivity.this.finish();
                        }
                    });
                } else {
                    backLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (videoview != null) videoview.stopPlayback();
            VideoPreviewActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            if (videoview != null) videoview.stopPlayback();
            VideoPreviewActivity.this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startVideoPlay(Uri uri) {
        videoview.setMediaController(new MediaController(this));//连续或者暂停播放
        videoview.setVideoURI(uri);//设置视频地址
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoview.stopPlayback();
                VideoPreviewActivity.this.finish();
            }
        });

        videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                if (dialog != null) dialog.dismiss();
                videoview.stopPlayback();
                // Returning false tells VideoView the error was not handled, so it goes on with
                // its own error handling.
                return false;
            }
        });
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (dialog != null) dialog.dismiss();
            }
        });
        // Called before the media is prepared; VideoView remembers the request and starts playing
        // once preparation completes.
        videoview.start();//开始播放

        videoview.requestFocus();//获取焦点
    }
}
