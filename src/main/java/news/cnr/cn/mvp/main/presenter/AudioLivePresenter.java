/*
 * Drives the audio-live player screen. onResume loads the channel list through the model, and
 * start plays the entry at the current index via RadioManger and updates the view. Left and right
 * clicks move that index with wrap-around. While playing, a Handler loop reports the current
 * entry's online state every 60 seconds. Pausing or switching cancels the loop and sends one
 * report with the offline flag, and start or play restarts it at once. The list, index, flag and
 * Activity are static, so all instances share them.
 */
package news.cnr.cn.mvp.main.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.AudioLiveEntity;
import news.cnr.cn.mvp.main.model.AudioLiveModelImpl;
import news.cnr.cn.mvp.main.model.IAudioLiveModel;
import news.cnr.cn.mvp.main.view.IAudioLiveView;
import news.cnr.cn.service.RadioManger;
import news.cnr.cn.utils.AudioLivePlayManager;
import news.cnr.cn.utils.LianHuiDataCollectSDKUtil;

public class AudioLivePresenter extends BasePresenter<IAudioLiveView> {

    /**
     * Interval in milliseconds between online-state reports, so 60000 is one minute.
     */
    private static final int DELAY = 60000;
    private static final int TAG_START = 0;
    private static Activity activity;
    /**
     * Each successful load replaces any earlier items with the fetched ones.
     */
    private static List<AudioLiveEntity> audioLiveEntities = new ArrayList<>();
    /**
     * Index of the playing entry in audioLiveEntities, which left and right clicks wrap around the
     * list ends.
     */
    private static int loaction = 0;
    /**
     * Flag sent with each report: set to 1 by the start paths and 0 by sendPauseData.
     */
    private static long isOnline = 1L;

    // Reports the live online state and schedules the next report
    static Handler messageHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TAG_START:
                    sendLiveState();
                    sendStartDataDelay();
                    break;
                default:
                    break;
            }
        }
    };
    private IAudioLiveModel audioLiveModel;

    /**
     * Does nothing while the list is empty, so no report goes out before the first successful
     * load.
     */
    private static void sendLiveState() {
        if (audioLiveEntities != null && audioLiveEntities.size() > 0) {
            LianHuiDataCollectSDKUtil.getInstance()
                    .liveOnlineStatistics(activity, audioLiveEntities.get(loaction), isOnline);
        }
    }

    private static void sendStartDataDelay() {
        isOnline = 1L;
        // Each handled TAG_START posts the next one after DELAY, which keeps the periodic report
        // going until removeMessages cancels it.
        messageHandle.sendEmptyMessageDelayed(TAG_START, DELAY);
    }

    private static void sendStartData() {
        isOnline = 1L;
        // Posts TAG_START with no delay, so a report goes out at once and the periodic cycle
        // begins.
        messageHandle.sendEmptyMessage(TAG_START);
    }

    private void sendPauseData() {
        isOnline = 0L;
        // Removing pending TAG_START stops the cycle before the final report goes out with
        // isOnline set to 0.
        messageHandle.removeMessages(TAG_START);
        sendLiveState();
    }

    public AudioLivePresenter(Activity activity) {
        this.activity = activity;
        audioLiveModel = new AudioLiveModelImpl();
    }

    public void onResume() {
        mView.showLoading();
        audioLiveModel.getAudioLive(new AbsModel.OnLoadListener<List<AudioLiveEntity>>() {
            @Override
            public void onSuccess(List<AudioLiveEntity> temp) {
                mView.hideLoading();
                mView.enableBeginBtn();
                audioLiveEntities.clear();
                audioLiveEntities.addAll(temp);
                if (audioLiveEntities.size() > 0) {
                    // A stored position from the play manager overrides the current index, so
                    // playback resumes that channel.
                    int pos = AudioLivePlayManager.getInstance(activity).getPosition();
                    // 10000 means no stored position
                    if (pos != 10000) {
                        loaction = pos;
                    }
                    start();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.tip("网络异常");
                mView.hideLoading();
                mView.disableBeginBtn();
            }
        }, tag);
    }

    public void start() {
        // With no entries yet, start triggers a fresh load, and its success callback calls start
        // again only if the list is non-empty.
        if (audioLiveEntities.size() == 0) {
            onResume();
        } else {
            initImgView(audioLiveEntities.get(loaction));
            // The index is passed along with the stream source of the selected entry.
            RadioManger.getRadioManger().playRadio(activity, audioLiveEntities.get(loaction).getLive_source(), loaction);
            mView.showPasue();
            sendStartData();
        }
    }

    public void pause() {
        RadioManger.getRadioManger().pauseFromAudioLive(activity, true);
        mView.showPlay();
        sendPauseData();
    }

    public void play() {
        RadioManger.getRadioManger().continuePlayFromAudioLive(activity);
        mView.showPasue();
        sendStartData();
    }

    public void initImgView(AudioLiveEntity audioLiveEntity) {
        mView.showImg(audioLiveEntity.getChannel_icon());
        mView.showProName(audioLiveEntity.getProgram_name(), audioLiveEntity.getStart_time() + "-" + audioLiveEntity.getEnd_time());
    }

    public void leftClick() {
        // From index 0 the left click wraps to the last entry; with 3 entries, 0 becomes 2.
        if (loaction > 0) {
            loaction--;
        } else {
            loaction = audioLiveEntities.size() - 1;
        }
        // The old channel is reported offline before start plays the new one and restarts
        // reporting.
        sendPauseData();
        start();
    }

    public void rightClick() {
        // With 3 entries, index 2 wraps to 0; otherwise the index advances by one.
        if (loaction < audioLiveEntities.size() - 1) {
            loaction++;
        } else {
            loaction = 0;
        }
        sendPauseData();
        start();
    }
}
