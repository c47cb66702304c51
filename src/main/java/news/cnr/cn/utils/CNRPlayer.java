package news.cnr.cn.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放器: one MediaPlayer for the app, playing one address (a file or a stream) at a time.
 */
public class CNRPlayer {
    private static CNRPlayer instance;
    private MediaPlayer player;

    public static synchronized CNRPlayer getInstance() {
        if (instance == null) {
            instance = new CNRPlayer();
        }
        return instance;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    /**
     * Stops what plays and starts url as soon as it is prepared.
     */
    public void playUrl(String url) {
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        }
        try {
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            Mlog.e("CNRPlayer", e);
        }
    }
}
