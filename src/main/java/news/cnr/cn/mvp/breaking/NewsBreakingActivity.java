/*
 * Screen for sending a report to a live. The user writes text, adds pictures, a video or a
 * recording, and picks a place. The activity forwards clicks and activity results to
 * BreakingPresenter, and the presenter calls back through IBreakingView to switch panels, fill the
 * media views, show recording time and show sending state. showOnly keeps exactly one of the four
 * media panels visible. The place and its coordinates are stored by setAddressName and handed to
 * sendBreaking when the send button is pressed.
 */
package news.cnr.cn.mvp.breaking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.entity.AddressEntity;
import news.cnr.cn.mvp.breaking.presenter.BreakingPresenter;
import news.cnr.cn.mvp.breaking.view.IBreakingView;
import news.cnr.cn.mvp.user.LoginActivity;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.videolibrary.VideoPreviewActivity;
import news.cnr.cn.widget.MyInfoToolBarView;

/**
 * 我要爆料: text with pictures, a video or a recording, and a place, sent as a report of a live
 * (or a comment on one of its reports).
 */
public class NewsBreakingActivity extends BaseActivity<IBreakingView, BreakingPresenter> implements IBreakingView,
        PicGridAdapter.OnPicClickListener {
    /**
     * The same picture limit goes to both the grid adapter and the picker.
     */
    private static final int MAX_PICS = 9;
    /**
     * Request code for MoreAdressActivity; its result reaches the presenter through
     * onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 5;
    /** the places MoreAdressActivity offers: the last search's */
    public static List<AddressEntity> addressEntities = new ArrayList<>();
    private EditText content;
    private View selectView;
    private RecyclerView picsView;
    private View videoView;
    private View audioView;
    private TextView audioTime;
    private TextView record;
    private TextView address;
    private ProgressBar sending;
    private PicGridAdapter picAdapter;
    /**
     * True between starting and stopping a recording. toggleRecording and the finish callback both
     * check it, so a stop happens only once.
     */
    private boolean recording;
    /**
     * This stays empty until setAddressName runs, and with lat and lon at 0.0 it is what gets sent
     * when no place is chosen.
     */
    private String addressName = "";
    private double lat;
    private double lon;

    /** Pictures picked before (type 2). */
    public static void start(Activity activity, int type, ArrayList<String> images) {
        // The type extra is set by every overload; extras that an overload does not set read as
        // their defaults, such as liveid 0.
        activity.startActivity(new Intent(activity, NewsBreakingActivity.class).putExtra("type", type).putExtra("images", images));
    }

    /** A video picked before (type 3). */
    public static void start(Activity activity, int type, String video) {
        // video carries a file path. No images extra is set here, so getMedias returns an empty
        // list.
        activity.startActivity(new Intent(activity, NewsBreakingActivity.class).putExtra("type", type).putExtra("video", video));
    }

    /** A report of the live (reporttype 0) or a comment on its report commentid (reporttype 1). */
    public static void start(Context context, int type, int liveid, int reporttype, int commentid) {
        // reporttype and commentid are not read in this class; they reach the presenter in the
        // Intent passed to initData.
        context.startActivity(new Intent(context, NewsBreakingActivity.class).putExtra("type", type).putExtra("liveid", liveid)
                .putExtra("reporttype", reporttype).putExtra("commentid", commentid));
    }

    @Override
    public BreakingPresenter initPresenter() {
        return new BreakingPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_news_breaking;
    }

    @Override
    public void initActivity() {
        MyInfoToolBarView toolBar = (MyInfoToolBarView) findViewById(R.id.view);
        // The title, and the text of the right-hand button that sends.
        toolBar.setTitleBar("我要爆料", "发送");
        toolBar.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                finish();
            }

            @Override
            public void OnRightClick() {
                // Sending reads liveid from the Intent (0 if absent), the current text and the
                // stored place; note that lon is passed before lat.
                presenter.sendBreaking(NewsBreakingActivity.this, getIntent().getIntExtra("liveid", 0), getContent(), lon, lat,
                        addressName);
            }
        });
        content = (EditText) findViewById(R.id.et_breaking_content);
        selectView = findViewById(R.id.ll_breaking_select);
        picsView = (RecyclerView) findViewById(R.id.rv_breaking_pics);
        // Three columns, so nine pictures fill three rows.
        picsView.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid gets the same limit that the picker is opened with.
        picAdapter = new PicGridAdapter(this, MAX_PICS);
        picAdapter.setOnPicClickListener(this);
        picsView.setAdapter(picAdapter);
        videoView = findViewById(R.id.ll_breaking_video);
        audioView = findViewById(R.id.ll_breaking_audio);
        audioTime = (TextView) findViewById(R.id.tv_breaking_audio_time);
        record = (TextView) findViewById(R.id.tv_breaking_record);
        address = (TextView) findViewById(R.id.tv_breaking_address);
        sending = (ProgressBar) findViewById(R.id.pb_breaking_sending);
        // One listener serves all eight buttons and dispatches by view id.
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_breaking_pic:
                        // The picker is opened with the full limit of MAX_PICS.
                        onPickPic(MAX_PICS);
                        break;
                    case R.id.tv_breaking_audio:
                        presenter.showBeginAudioView();
                        break;
                    case R.id.tv_breaking_record:
                        toggleRecording();
                        break;
                    case R.id.tv_breaking_audio_play:
                        presenter.playAudio();
                        break;
                    case R.id.tv_breaking_audio_delete:
                        presenter.deleteAudio();
                        break;
                    case R.id.tv_breaking_video_play:
                        presenter.showVideoPre();
                        break;
                    case R.id.tv_breaking_video_delete:
                        presenter.deleteVideo();
                        break;
                    case R.id.tv_breaking_address:
                        // The place is chosen in MoreAdressActivity, and its answer comes back
                        // under REQUEST_ADDRESS.
                        startActivityForResult(new Intent(NewsBreakingActivity.this, MoreAdressActivity.class), REQUEST_ADDRESS);
                        break;
                }
            }
        };
        // Each of these ids must exist in the layout, or findViewById returns null here.
        for (int id : new int[] {R.id.tv_breaking_pic, R.id.tv_breaking_audio, R.id.tv_breaking_record, R.id.tv_breaking_audio_play,
                R.id.tv_breaking_audio_delete, R.id.tv_breaking_video_play, R.id.tv_breaking_video_delete, R.id.tv_breaking_address}) {
            findViewById(id).setOnClickListener(clicks);
        }
        // initData receives the Intent before intiViewWithType runs, and both run after every view
        // above has been found, so the view callbacks the presenter makes can use those fields.
        presenter.initData(getIntent());
        presenter.intiViewWithType();
    }

    /**
     * The flag flips before the presenter call, so a second tap or the finish callback sees the
     * new state.
     */
    private void toggleRecording() {
        if (recording) {
            recording = false;
            // Stopping leaves the button text as it is. initAudioViewBegin later resets it to
            // 开始录音, and initAudioViewEnd hides the button.
            presenter.stopRecordAudio();
        } else {
            recording = true;
            record.setText("停止录音");
            // The finish listener is wrapped in runOnUiThread, so the stop and its view changes
            // run on the main thread.
            presenter.beginRecordAudio(this, new BreakingPresenter.OnRecordFinishListener() {
                @Override
                public void onRecordFinish() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The stop happens only while still recording, so a recording the user
                            // already stopped is not stopped a second time.
                            if (recording) {
                                toggleRecording();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including REQUEST_ADDRESS and the picker's, goes to the presenter to
        // handle.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /** Shows one panel: the choice of media, the pictures, the video or the recording. */
    private void showOnly(View panel) {
        // Exactly one of the four panels is visible afterwards; a view outside this set would
        // leave all four hidden.
        for (View view : new View[] {selectView, picsView, videoView, audioView}) {
            view.setVisibility(view == panel ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPickPic(int count) {
        // Opens the picker in multiple mode for up to count pictures; the chosen pictures come
        // back through onActivityResult.
        ImageSelectorActivity.start(this, count, ImageSelectorActivity.MODE_MULTIPLE, true, true, false);
    }

    @Override
    public void onPreviewPic(List<String> list, int position) {
        ImageView picture = new ImageView(this);
        // Loads the local file at list[position] into a bare ImageView shown in a plain dialog, so
        // position must be within list.
        Glide.with(this).load(new File(list.get(position))).into(picture);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(picture);
        dialog.show();
    }

    @Override
    public void initVideoView(String path) {
        ((TextView) findViewById(R.id.tv_breaking_video)).setText(new File(path).getName());
        // The label above shows just the file name: a path of /x/clip.mp4 shows clip.mp4. The
        // video panel then becomes the only one visible.
        showOnly(videoView);
    }

    @Override
    public void initPicsView(ArrayList<String> path) {
        // The adapter gets the new list and then has to be told to redraw.
        picAdapter.setData(path);
        picAdapter.notifyDataSetChanged();
        showOnly(picsView);
    }

    @Override
    public void showSelectView() {
        showOnly(selectView);
    }

    @Override
    public void initAudioViewBegin() {
        // Returns the panel to its state before recording: time 0s, the button shown with its
        // start text, and play and delete hidden.
        audioTime.setText("0s");
        record.setText("开始录音");
        record.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_breaking_audio_play).setVisibility(View.GONE);
        findViewById(R.id.tv_breaking_audio_delete).setVisibility(View.GONE);
        showOnly(audioView);
    }

    @Override
    public void initAudioViewEnd() {
        // After a recording the record button goes away and play and delete appear; the panel
        // stays visible.
        record.setVisibility(View.GONE);
        findViewById(R.id.tv_breaking_audio_play).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_breaking_audio_delete).setVisibility(View.VISIBLE);
    }

    @Override
    public void initAudioProgress(String max) {
        // max is shown as given, for example "12s".
        audioTime.setText(max);
    }

    @Override
    public void showAudioTimeShort(String msg) {
        // Shows the message and puts the panel back to its start state so the user can record
        // again.
        tip(msg);
        initAudioViewBegin();
    }

    @Override
    public void showVideoPre(String path) {
        VideoPreviewActivity.start(this, path);
    }

    @Override
    public void showSuccessDialog() {
        // A plain confirmation whose button just closes it.
        new AlertDialog.Builder(this).setMessage("爆料成功").setPositiveButton("确定", null).show();
    }

    @Override
    public void showNotLoginDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("登录后才能爆料，现在登录吗？")
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Login opens on top of this screen, which is not finished.
                        LoginActivity.start(NewsBreakingActivity.this);
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    public void tip(String message) {
        Tip.tipshort(mContext, message);
    }

    @Override
    public void setAddressName(String msg, double lat, double lon) {
        // Kept for the next send, together with lat and lon.
        addressName = msg;
        this.lat = lat;
        this.lon = lon;
        address.setText(msg);
    }

    @Override
    public void clearContent() {
        content.setText("");
    }

    @Override
    public void showSendingProgress() {
        sending.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSendingProgress() {
        sending.setVisibility(View.GONE);
    }

    @Override
    public double getlocationlat() {
        return lat;
    }

    @Override
    public double getlocationlon() {
        return lon;
    }

    @Override
    public int getBreakingType() {
        // Reads 0 when the screen was started without a type.
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    public String getContent() {
        return content.getText().toString();
    }

    @Override
    public List<String> getMedias() {
        // Only the picture overload of start sets images; otherwise an empty list comes back, so
        // callers need not check for null.
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        return images == null ? new ArrayList<String>() : images;
    }
}
