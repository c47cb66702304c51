/*
 * Drives the report-sending screen. It gathers images, a video path or a recorded audio file from
 * intent extras, activity results and recording calls, then hands them to
 * IBreakingModel.publishBreaking. Recording runs a java.util.Timer that counts seconds on a
 * background thread and posts each tick to audioHandler, which updates the view. mTimeCount is
 * shared by the timer, the length check in stopRecordAudio and the duration sent with the report.
 * Media fields persist between calls, so sendBreaking uploads whatever media is still held at that
 * moment.
 */
package news.cnr.cn.mvp.breaking.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import news.cnr.cn.App;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.breaking.model.BreakingModel;
import news.cnr.cn.mvp.breaking.model.IBreakingModel;
import news.cnr.cn.mvp.breaking.view.IBreakingView;
import news.cnr.cn.utils.AudioUtil;
import news.cnr.cn.utils.CNRPlayer;
import news.cnr.cn.utils.Tip;

public class BreakingPresenter extends BasePresenter<IBreakingView> {
    public static final int COMMENT = 1;
    public static final int CANYU = 0;//0参与爆料
    /**
     * The screen mode read from the "type" extra (1 to 4 in intiViewWithType); sendBreaking
     * overwrites it with 0, 1 or 2 when media is attached.
     */
    private int type = 0;
    private int fileType = 0;//0代表图片1代表视频2代表音频
    private String videoPath;//视频path
    private ArrayList<String> selectedImages = new ArrayList<>();//图片path集合
    private File audioFile;//音频文件
    private String audioPath;//音频path
    private static final int REQUEST_CODE = 0x0000;
    private int mRecordMaxTime = 60;//最长录音时间
    /**
     * A recording is kept only if mTimeCount ends strictly above this value.
     */
    private int limitRecordTime = 2;//最短录音时间
    private int mTimeCount;//音频时间计数器
    private int reportType;
    private int reportid;
    private File[] files;
    IBreakingModel breakingModel;

    public BreakingPresenter() {
        breakingModel = new BreakingModel();
    }

    @Override
    public void onDestroy() {
        if (CNRPlayer.getInstance().isPlaying()) {
            CNRPlayer.getInstance().pause();
        }
        stopTimer();
        AudioUtil.getAudioUtil().stop();
    }


    /***
     * 页面回调监听
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 66 appends picked images, and 680 replaces the whole list and falls back to the
        // select view when it is empty. Request 5 returns a place, with lat and lon defaulting to
        // 0. These paths read data without a null check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 66) {
                selectedImages.addAll((ArrayList<String>) data.getSerializableExtra("outputList"));
                mView.initPicsView(selectedImages);
            } else if (requestCode == 680) {
                selectedImages = (ArrayList<String>) data.getSerializableExtra("outputList");
                if (selectedImages.size() > 0) {
                    mView.initPicsView(selectedImages);
                } else {
                    mView.showSelectView();
                }
            } else if (requestCode == 5) {
                mView.setAddressName(data.getStringExtra("name"), data.getDoubleExtra("lat", 0), data.getDoubleExtra("lon", 0));
            }
        } else if (resultCode == 20) {//选择视频返回
            if (requestCode == 21) {
                videoPath = data.getStringExtra("path");//初始化VideoView
                mView.initVideoView(videoPath);
            }
        }
    }


    /***
     * 播放已选择好的视频文件
     */
    public void showVideoPre() {
        mView.showVideoPre(videoPath);
    }

    public void deleteVideo() {
        // Clearing the path keeps sendBreaking from attaching the video.
        videoPath = null;
        mView.showSelectView();
    }

    /**
     * 开始录音
     */
    public void showBeginAudioView() {
        mView.initAudioViewBegin();
    }


    public void getLocation() {
    }

    /**
     * 开始计时并录音
     */
    public void beginRecordAudio(Context context, OnRecordFinishListener mOnRecordFinishListener) {
        // Stored before the timer starts so that the tick reaching mRecordMaxTime can call it.
        this.mOnRecordFinishListener = mOnRecordFinishListener;
        // The timer starts before the file exists; if creating or starting fails,
        // stopAnddeleteAudio cancels it again.
        startTimer();
        try {
            audioFile = AudioUtil.getAudioUtil().createRecordDir(context);
            //开始录音
            AudioUtil.getAudioUtil().startRecord(audioFile);
        } catch (IOException e) {
            e.printStackTrace();
            stopAnddeleteAudio();
            mView.tip("录音失败");
        }

    }

    /**
     * 结束录制,生成录制好的文件
     */
    public void stopRecordAudio() {
        // The first tick fires at once. Stopping after 2.5 s gives ticks at 0, 1 and 2 seconds, a
        // count of 3, so the file is kept. Stopping after 1.5 s gives 2, which is not above 2, so
        // the file is deleted.
        if (mTimeCount > limitRecordTime) {
            stopTimer();
            AudioUtil.getAudioUtil().stop();
            mView.initAudioViewEnd();
        } else {
            if (audioFile != null) {
                audioFile.delete();
            }
            audioFile = null;
            stopTimer();
            AudioUtil.getAudioUtil().stop();
            mView.showAudioTimeShort("音频时间太短");
        }
    }

    /**
     * 结束录制,删除生成的录音文件
     */
    public void stopAnddeleteAudio() {
        stopTimer();
        AudioUtil.getAudioUtil().stop();
        if (audioFile != null) {
            audioFile.delete();
        }
        audioFile = null;
        mView.showSelectView();
    }

    public void deleteAudio() {
        // Unlike stopAnddeleteAudio, this only drops the reference and leaves the file on disk.
        audioFile = null;
        mView.showSelectView();
    }

    public void playAudio() {
		// Needs a finished recording; audioFile is null before recording and after any delete.
		CNRPlayer.getInstance().playUrl(audioFile.getAbsolutePath());
    }

    private Timer mTimer;

    /**
     * 开启计时器
     */
    private void startTimer() {
        // Each start makes a new Timer and resets the count. run executes on the timer's thread,
        // so the view is touched only through audioHandler.
        mTimer = new Timer();
        mTimeCount = 0;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mTimeCount++;
                audioHandler.sendEmptyMessage(1);
                // At the 60th tick the recorder stops and the listener is told, but the timer
                // keeps counting until stopTimer cancels it.
                if (mTimeCount == mRecordMaxTime) {
                    AudioUtil.getAudioUtil().stop();
                    if (mOnRecordFinishListener != null) {
                        mOnRecordFinishListener.onRecordFinish();
                    }
                }
            }
        }, 0, 1000);
    }

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the presenter, so that
     * must be the main thread for the view calls it makes.
     */
    private Handler audioHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mView.initAudioProgress(mTimeCount + "s");
                    break;
            }
        }
    };
    private OnRecordFinishListener mOnRecordFinishListener;

    public void initData(Intent intent) {
        type = intent.getIntExtra("type", 0);
        // reportType and the commentid extra later choose the endpoint and comment id in
        // BreakingModel; missing extras give 0, which means a report.
        reportType = intent.getIntExtra("reporttype", 0);
        reportid = intent.getIntExtra("commentid", 0);
        ArrayList<String> tempImages = (ArrayList<String>) intent.getSerializableExtra("images");
        if (tempImages != null) {
            selectedImages = tempImages;
        }
        if (intent.hasExtra("video")) {
            videoPath = intent.getStringExtra("video");
        }
    }

    /***
     * 根据不同类型进行界面初始化
     */
    public void intiViewWithType() {
        // Type 1 shows the chooser, 2 the images, 3 the video and 4 the audio recorder; other
        // values leave the view unchanged.
        switch (type) {
            case 1:
                mView.showSelectView();
                break;
            case 2:
                mView.initPicsView(selectedImages);
                break;
            case 3:
                mView.initVideoView(videoPath);
                break;
            case 4:
                mView.initAudioViewBegin();
                break;
        }
    }

    /***
     * 发送爆料
     *
     * @param activity
     * @param liveId
     * @param content
     * @param longitude
     * @param latitude
     */
    public void sendBreaking(final Activity activity, int liveId, String content, double longitude, double latitude, String address) {
        // content must be non-null; an empty string only shows a tip, and nothing is sent.
        if(content.isEmpty()){
            Tip.tipshort(activity,"爆料内容不能为空");
        }else {
            if (App.getInstance().isIslogin(activity)) {
                // Each attempt sends only the media chosen now.
                files = null;
                fileType = 0;
                //添加图片进来
                if (selectedImages.size() != 0) {
                    files = new File[selectedImages.size()];
                    for (int i = 0; i < selectedImages.size(); i++) {
                        File file = new File(selectedImages.get(i));
                        files[i] = file;

                    }
                    type = 0;
                    fileType = 0;
                }
                //添加视频进来
                if (videoPath != null && !videoPath.isEmpty()) {
                    files = new File[1];
                    File file = new File(videoPath);
                    files[0] = file;
                    type = 1;
                    fileType = 1;
                }
                //添加音频进来
                if (audioFile != null) {
                    files = new File[1];
                    files[0] = audioFile;
                    type = 2;
                    fileType = 2;
                }
                mView.showSendingProgress();
                // liveId is sent as the inquiry id and reportid as the comment id. Success closes
                // the activity, while failure keeps it open and shows the message.
                breakingModel.publishBreaking(files, fileType, content, longitude, latitude, new AbsModel.OnLoadListener() {
                    @Override
                    public void onSuccess(Object o) {
                        mView.tip("爆料成功");
                        mView.hideSendingProgress();
                        activity.finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.hideSendingProgress();
                        mView.tip(msg);
                    }
                }, liveId, mTimeCount, reportType, reportid, address, tag);
            } else {
                mView.showNotLoginDialog();
            }
        }
    }

    public void publish(List<String> datas) {

    }
}
