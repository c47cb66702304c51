/*
 * Backs a live-room message screen: it loads public and personal message lists, records a voice
 * clip, and uploads it once the server allows this user to leave a message. Recording state is
 * shared through mTimeCount and audioFile. beginRecordAudio resets the count and opens a new file.
 * A one-second Timer raises the count and ends recording at the limit. stopRecordAudio keeps or
 * deletes the file by that count. uploadVoice later sends whatever file and count the last
 * recording left. The upload path is selLeaveMsg then uploadVoice, and the loading view stays up
 * until the upload finishes or fails.
 */
package news.cnr.cn.mvp.live.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import news.cnr.cn.App;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.MsgUserAndOtherEntity;
import news.cnr.cn.entity.MsgUserEntity;
import news.cnr.cn.entity.UserEntity;
import news.cnr.cn.entity.UserLeaveMsg;
import news.cnr.cn.mvp.breaking.presenter.BreakingPresenter;
import news.cnr.cn.mvp.live.model.IRedAndWordModel;
import news.cnr.cn.mvp.live.model.WordAndRedModelImpl;
import news.cnr.cn.mvp.live.view.ILiveWordView;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.AudioUtil;
import news.cnr.cn.utils.DateFormatUtils;
import news.cnr.cn.utils.Mlog;
import news.cnr.cn.utils.Mp3RecordUtil;

public class LiveWordPresenter extends BasePresenter<ILiveWordView>{

    IRedAndWordModel wordAndRedModel;
    private Context context;

    public LiveWordPresenter(Context context) {
        this.context = context;
        wordAndRedModel = new WordAndRedModelImpl();
    }

    /**
     * Type "1" clears the list first and then shows the word list. Type "2" shows the extra list
     * without clearing. Any other type fetches but leaves the view unchanged on success.
     */
    public void selMsgUserAndOther(String type,String inquiriesId) {
        if (type.equals("1"))
            mView.resetRecyleViewData();
        String date = DateFormatUtils.getTimeByMinute(-2);
        wordAndRedModel.selMsgUserAndOther(type,inquiriesId,date, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                List<MsgUserAndOtherEntity> msgUserAndOtherEntities = (List<MsgUserAndOtherEntity>) o;

                if (type.equals("1")) {
                    mView.showWordList(msgUserAndOtherEntities);
                    mView.ryBeginScroll();
                } else if (type.equals("2")) {
                    mView.showExtraList(msgUserAndOtherEntities);
                    mView.ryBeginScroll();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showTip("获取数据失败");
            }
        }, tag);
    }

    /**
     * 获取用户留言记录
     *
     * @param inquiries_id
     */

    public void selLeaveMsg(Activity activity ,final String inquiries_id, final String inquiries_name) {
        // Both of these are undone on failure. When leaving is allowed, loading stays up until
        // uploadVoice reports back. When the server refuses, the upload button is left disabled.
        mView.disableUploadBtn();
        mView.showLoading();
        wordAndRedModel.selLeaveMsg(String.valueOf(App.getInstance().getUserEntity(activity).getId()),inquiries_id, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                UserLeaveMsg userLeaveMsg = (UserLeaveMsg) o;
                // A permitted user goes straight into the upload. Otherwise the server's message
                // is shown and the view returns to its pre-record state with recording disabled.
                if (userLeaveMsg.isIs_leave()) {
                    uploadVoice(inquiries_id, inquiries_name);
                } else {
                    mView.hideLoading();
                    mView.showTip(userLeaveMsg.getMsg());
                    mView.showRecordBeginView();
                    mView.showDisableRecord();
                }
            }


            @Override
            public void onFailure(String msg) {
                mView.enableUploadBtn();
                mView.showTip("访问 失败");
                mView.hideLoading();
            }
        },tag);
    }

    /**
     * 上传语音
     */
    public void uploadVoice(String inquiries_id, String inquiries_name) {
        // Casts the constructor's Context, so this presenter must be built with an Activity.
        UserEntity userEntity = App.getInstance().getUserEntity((Activity)context);
        // The count of timer ticks from the last recording. The first tick fires at once, so a
        // clip held for just over 4 seconds reports "5".
        String duration = "" + mTimeCount;
        String user_id = "" + userEntity.getId();
        String user_name = userEntity.getNick_name();
        String sex = userEntity.getSexStr();
        String phone_no = userEntity.getPhone();
        String messager_portrait = inquiries_name;
        // If this exception is thrown, only its stack trace is printed; no view method runs, so
        // the loading view set by selLeaveMsg is not cleared here.
        try {
            wordAndRedModel.uploadVoice(audioFile, duration, user_id, user_name, sex, phone_no, messager_portrait, inquiries_id, inquiries_name,
                    new AbsModel.OnLoadListener() {
                        @Override
                        public void onSuccess(Object o) {
                            mView.showUploadVoiceSucess();
                            mView.hideLoading();

                        }


                        @Override
                        public void onFailure(String msg) {
                            mView.showTip("上传语音失败。");
                            mView.enableUploadBtn();
                            mView.hideLoading();
                            mView.showUploadError();
                        }
                    },tag, new VolleyNetUtil.ProgressListner() {
                        @Override
                        public void onProgress(long currentBytes, long contentLength, boolean done) {
                            // Forwards raw byte counts to the view, leaving percentage math to it.
                            mView.sendMessage(currentBytes, contentLength);
                        }
                    });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我说
     *
     * @param inquiries_id
     */

    public void getUserMessage(String inquiries_id) {
        // The list is cleared before the request, so a failed load leaves it empty, with only the
        // error tip shown.
        mView.resetRecyleViewData();
        String user_id = "" + App.getInstance().getUserEntity((Activity)context).getId();
        String date = DateFormatUtils.getTimeByMinute(-2);
        wordAndRedModel.getUserMessage(user_id,inquiries_id,date,new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                List<MsgUserEntity> msgUserEntityList = (List<MsgUserEntity>) o;
                mView.showMyWord(msgUserEntityList);
            }

            @Override
            public void onFailure(String msg) {
                mView.showTip("获取数据失败");
            }
        },tag);
    }

    /**
     * Set by beginRecordAudio and called from the timer thread only when recording hits the
     * 60-tick limit.
     */
    BreakingPresenter.OnRecordFinishListener mOnRecordFinishListener;

    public void showBeginAudioView(){

    }
    /**
     * The timer starts before the file and recorder exist. If either step throws, the timer is
     * cancelled and a permission tip is shown. On devices whose brand is "Huawei" or "HUAWEI", the
     * view's goToHuaWei is also called.
     */
    public void beginRecordAudio(Context context, BreakingPresenter.OnRecordFinishListener onRecordFinishListener) {
        mOnRecordFinishListener = onRecordFinishListener;
        mView.showVoiceDialog();
        Mlog.d("liuyan", "beginRecordAudio");
        try {
            startTimer();
            audioFile = AudioUtil.getAudioUtil().createRecordDir(context);
            Mp3RecordUtil.getMp3RecordUtil().start(audioFile);
        } catch (Exception e) {
            e.printStackTrace();
            stopTimer();
            mView.showTip("请信任央广新闻或者打开应用录音权限，否则应用无法使用！");
            if (Build.BRAND.equals("Huawei") || Build.BRAND.equals("HUAWEI")) {
                mView.goToHuaWei();
            }
        }
    }

    public interface OnRecordFinishListener{
        void onRecordFinish();
    }

    public void stopRecordAudio() {
        Mlog.d("liuyan", "stopRecordAudio");
        mView.hideVoiceDialog();
        // The count must exceed limitRecordTime (2). A count of 3 keeps the clip; a count of 2 or
        // less deletes the file and shows the too-short message.
        if (mTimeCount > limitRecordTime) {
            stopTimer();
            Mp3RecordUtil.getMp3RecordUtil().stop();
            if (audioFile != null) {
                mView.initAudioViewEnd(mTimeCount, audioFile.getAbsolutePath());
            }
        } else {
            if (audioFile != null) {
                audioFile.delete();
            }
            stopTimer();
            Mp3RecordUtil.getMp3RecordUtil().stop();
            mView.showAudioTimeShort("音频时间太短");
        }
    }

    /**
     * Discards the clip outright. audioFile is nulled, so a later stopRecordAudio skips both the
     * delete and initAudioViewEnd.
     */
    public void deleteAudio() {
        mView.hideVoiceDialog();
        stopTimer();
        Mp3RecordUtil.getMp3RecordUtil().stop();
        if (audioFile != null) {
            audioFile.delete();
        }
        audioFile = null;
    }

    /**
     * schedule with delay 0 and period 1000 runs the task at once and then about every second, on
     * the Timer's own thread. Each call builds a new Timer and resets the count to 0.
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimeCount = 0;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mTimeCount++;
                audioHandler.sendEmptyMessage(1);
                mView.showVoiceVolume(Mp3RecordUtil.getMp3RecordUtil().getVolume());
                if (mTimeCount == 3) {
                    mView.showVoiceTip("上移删除");
                }
                // At tick 60 the count is above the minimum, so stopRecordAudio keeps the clip and
                // cancels this timer from inside its own task before the listener is told.
                if (mTimeCount == mRecordMaxTime) {
                    stopRecordAudio();
                    if (null != mOnRecordFinishListener) {
                        mOnRecordFinishListener.onRecordFinish();
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Can be called repeatedly: after the first cancel the field is null and later calls do
     * nothing.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Stops the timer and recorder but leaves any recorded file on disk.
     */
    public void ondestory(){
        stopTimer();
        Mp3RecordUtil.getMp3RecordUtil().stop();
    }

    /**
     * Tick count at which the timer itself ends recording.
     */
    private int mRecordMaxTime = 60;

    /**
     * Recordings need strictly more ticks than this to be kept.
     */
    private int limitRecordTime = 2;
    private int mTimeCount;
    private Timer mTimer;
    private File audioFile;
    private List<MsgUserAndOtherEntity> datas = new ArrayList<>();

    private Handler audioHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    break;
            }
        }
    };

}
