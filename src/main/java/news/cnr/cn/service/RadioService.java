/*
 * Plays one stream through a static MediaPlayer, taking commands as start intents dispatched on
 * actionType in onStart. Bound clients get the instance through LocalBinder to query state and
 * register a musicViewUpdate callback. play resets the player and prepares it asynchronously.
 * onPrepared then sets isPrepared, starts playback and starts the runnable r, which reports
 * position and duration every 200 ms. isPrepared gates every player query and control, so commands
 * that arrive before preparation do nothing. A Wi-Fi lock is taken by play and dropped on pause,
 * stop, a failed play or destroy.
 */
package news.cnr.cn.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

public class RadioService extends Service {
    private WifiManager.WifiLock wifiLock;
    /**
     * Command codes carried under "actionType" by RadioManger's intents.
     */
    public static final int PLAY_MUSIC = 1;// 播放音乐
    public static final int CONTINUE_MUSIC = 2;// 继续播放
    public static final int PAUSE_MUSIC = 3;// 暂停播放
    public static final int SEEK_MUSIC = 4;
    public static final int STOP_MUSIC = 5;// 停止播放
    /**
     * Codes passed to musicViewUpdate.stateChange.
     */
    public static final int MUSIC_STATE_PREPARED = 0X01;
    public static final int MUSIC_STATE_ERROR = 0X02;
    public static final int MUSIC_STATE_COMPLETION = 0X03;
    public static final int MUSIC_STATE_SEEK_COMPLETE = 0X04;
    public static final int MUSIC_STATE_PAUSE = 0X05;

    private IBinder binder = new LocalBinder();
    public static MediaPlayer mediaPlayer;
    private musicViewUpdate musicVU;
    /**
     * Set to true only in onPrepared, when not paused, and in onSeekComplete; cleared by play,
     * stop, seek, error and initMediaPlayer.
     */
    public static boolean isPrepared;
    Handler handler = new Handler();
    private int currentPosition;//当前播放位置
    private int duration;//播放时长

    /**
     * Set by pausePlay even when not prepared, so a pause during prepareAsync makes onPrepared
     * report a pause instead of starting playback.
     */
    private boolean pauseed;

    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public RadioService getService() {
            return RadioService.this;
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (intent != null && intent.getExtras()!= null){
            Bundle bundle = intent.getExtras();
            // A missing actionType reads as 0 and matches no case, so the bare intent from
            // startRadioService only starts the service.
            int actionType = bundle.getInt("actionType", 0);
            switch (actionType) {
                case PLAY_MUSIC:// 播放
                    isPrepared = false;
                    play(bundle.getString("musicPath"));
                    break;
                case CONTINUE_MUSIC:// 继续播放
                    startPlay();
                    break;
                case PAUSE_MUSIC:// 暂停音乐
                    pausePlay();
                    break;
                case STOP_MUSIC:// 停止播放
                    releaseWifiLock();
                    isPrepared = false;
                    resetMediaPlayer();
                    break;
                case SEEK_MUSIC:
                    int seekBarPosition = bundle.getInt("seekBarPosition", 0);
                    seekTo(seekBarPosition);
                    // Cleared after the seek is issued, so isPlaying and the position getters give
                    // false or 0 until onSeekComplete sets it again.
                    isPrepared = false;
                    break;
            }
        }

    }

    @Override
    public void onDestroy() {
        // Stops the progress loop before the player is released and set to null.
        handler.removeCallbacks(r);
        if (mediaPlayer != null) {
            // stop is only called when prepared; release is called in any state.
            if (isPrepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            releaseWifiLock();
        }

    }

    private boolean isPrepared() {
        if (mediaPlayer != null && isPrepared) {
            return true;
        }
        return false;
    }

    public int getCurrentPosition() {
        if (isPrepared()) {
            // Returns 0 while not prepared; the prepared value is also cached in the field.
            currentPosition = (int) mediaPlayer.getCurrentPosition();
            return currentPosition;
        }
        return 0;
    }

    public int getDuration() {
        if (isPrepared()) {
            duration = (int) mediaPlayer.getDuration();
            return duration;
        }
        return 0;
    }

    public boolean isPlaying() {
        if (isPrepared()) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    private void startPlay() {
        if (isPrepared()) {
            mediaPlayer.start();
        }
    }

    private void seekTo(int seekBarPosition) {
        if (isPrepared()) {
            mediaPlayer.seekTo(seekBarPosition);
        }
    }

    private void pausePlay() {
        pauseed = true;
        if (isPrepared()) {
            releaseWifiLock();
            mediaPlayer.pause();
            if(musicVU != null){
                musicVU.stateChange(MUSIC_STATE_PAUSE);
            }
        }
    }

    private void stopPlay() {
        if (isPrepared()) {
            releaseWifiLock();
            isPrepared = false;
            mediaPlayer.stop();
        }
    }

    /**
     * The player and its listener are created once and reused; later calls only clear isPrepared.
     */
    private void initMediaPlayer() {
        isPrepared = false;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            MediaPlayerListener mediaplayerlistener = new MediaPlayerListener();
            mediaPlayer.setOnPreparedListener(mediaplayerlistener);
            mediaPlayer.setOnBufferingUpdateListener(mediaplayerlistener);
            mediaPlayer.setOnCompletionListener(mediaplayerlistener);
            mediaPlayer.setOnSeekCompleteListener(mediaplayerlistener);
            mediaPlayer.setOnErrorListener(mediaplayerlistener);
            mediaPlayer.setOnInfoListener(mediaplayerlistener);
        }
    }

    public void resetMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    /**
     * reset returns a reused player to the idle state so setDataSource is allowed. prepareAsync
     * returns at once, and playback starts in onPrepared. An exception releases the Wi-Fi lock
     * and reports MUSIC_STATE_ERROR.
     */
    private void play(String path) {
        try {
            takeWifiLock();
            initMediaPlayer();
            resetMediaPlayer();
            pauseed = false;
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            releaseWifiLock();
            if (musicVU != null) {
                musicVU.stateChange(MUSIC_STATE_ERROR);
            }
            return;
        }
    }

    /**
     * One object receives every player callback, so all state updates happen in one place.
     */
    class MediaPlayerListener implements OnPreparedListener,
            OnBufferingUpdateListener, OnCompletionListener,
            OnSeekCompleteListener, OnErrorListener, OnInfoListener {

        @Override
        public void onPrepared(MediaPlayer arg0) {
            if(pauseed){
                if(musicVU != null) {
                    musicVU.stateChange(MUSIC_STATE_PAUSE);
                }
            }else{
                isPrepared = true;
                startPlay();
                StrartproUpdate();
                if (musicVU != null) {
                    musicVU.stateChange(MUSIC_STATE_PREPARED);
                }

            }
        }

        @Override
        public void onCompletion(MediaPlayer arg0) {
            if (musicVU != null) {
                musicVU.stateChange(MUSIC_STATE_COMPLETION);
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer arg0, int arg1) {

        }

        @Override
        public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
            isPrepared = false;
            if (musicVU != null) {
                musicVU.stateChange(MUSIC_STATE_ERROR);
            }
            // Returning false means MediaPlayer also calls onCompletion after the error, so the
            // view sees ERROR and then COMPLETION.
            return false;
        }

        @Override
        public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
            return false;
        }

        @Override
        public void onSeekComplete(MediaPlayer arg0) {
            // A finished seek makes the player usable again after SEEK_MUSIC cleared the flag.
            isPrepared = true;
            if (musicVU != null) {
                musicVU.stateChange(MUSIC_STATE_SEEK_COMPLETE);
            }
        }

    }

    // 通知音乐播放状态
    public interface musicViewUpdate {
        void stateChange(int state);

        void updatePreGress(int currentPosition, int duration);
    }

    public void StrartproUpdate() {
        // Removing first means only one r loop is ever scheduled, even with repeated calls.
        handler.removeCallbacks(r);
        handler.post(r);
    }

    public void setMusicReceive(musicViewUpdate mvu) {
        this.musicVU = mvu;
        // r stops while playing with no view; a new view starts it again.
        if (mvu != null && isPlaying()) {
            StrartproUpdate();
        }
    }

    Runnable r = new Runnable() {
        @Override
        public void run() {
            SendBroadCast();
            // Playing with a view, r posts itself again. Playing with no view, SendBroadCast
            // removed r and this test fails, so the loop ends. While not playing, it keeps polling
            // every 200 ms.
            if (!isPlaying() || musicVU != null) {
                handler.postDelayed(r, 200);
            }
        }
    };

    private void SendBroadCast() {
        if (isPlaying()) {
            currentPosition = (int) mediaPlayer.getCurrentPosition();
            duration = (int) mediaPlayer.getDuration();
            if (musicVU != null) {
                musicVU.updatePreGress(currentPosition, duration);
            } else {
                handler.removeCallbacks(r);
            }
        }
    }

    private void takeWifiLock() {
        // An existing lock is reused and only acquired again.
        if (wifiLock != null) {
        } else {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "WifiLock");
            // Not reference counted, so several plays that each call acquire are undone by one
            // release.
            wifiLock.setReferenceCounted(false);
        }
        wifiLock.acquire();
    }

    private void releaseWifiLock() {
        if (wifiLock != null) {
            wifiLock.release();
            // Set to null so the next takeWifiLock creates a new lock.
            wifiLock = null;
        }
    }
}
