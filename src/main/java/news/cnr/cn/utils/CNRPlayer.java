/*
 * Keeps one shared MediaPlayer and passes its events on to registered listeners. playUrl creates
 * the player on first use and wires its prepared, error and completion callbacks once. Each later
 * call announces a stop if something is playing, resets the player, sets the new address and
 * prepares it asynchronously; onPrepared then starts playback and announces the start. pause acts
 * and notifies only while playing. Listeners are called in order of registration, once for each
 * time they were added.
 */
package news.cnr.cn.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器: one MediaPlayer for the app, playing one address (a file or a stream) at a time, and
 * telling its listeners when it starts, pauses, stops, fails or ends.
 */
public class CNRPlayer {
    private static CNRPlayer instance;
    private MediaPlayer player;
    /**
     * A plain list walked on every event, so a listener must not add or remove listeners from
     * inside a callback.
     */
    private final List<OnPlayerCallBackListener> listeners = new ArrayList<>();

    public interface OnPlayerCallBackListener {
        void onPlayerStop();

        void onPlayerStart();

        void onPlayerPause();

        void onPlayerError();

        void onPlayerCompletion();
    }

    public static synchronized CNRPlayer getInstance() {
        if (instance == null) {
            instance = new CNRPlayer();
        }
        return instance;
    }

    public void addPlayerCallBackListener(OnPlayerCallBackListener listener) {
        listeners.add(listener);
    }

    public void removePlayerCallBackListener(OnPlayerCallBackListener listener) {
        listeners.remove(listener);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            for (OnPlayerCallBackListener listener : listeners) {
                listener.onPlayerPause();
            }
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
                    for (OnPlayerCallBackListener listener : listeners) {
                        listener.onPlayerStart();
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    for (OnPlayerCallBackListener listener : listeners) {
                        listener.onPlayerError();
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    for (OnPlayerCallBackListener listener : listeners) {
                        listener.onPlayerCompletion();
                    }
                }
            });
        } else if (player.isPlaying()) {
            // Only a playing player announces a stop; a paused or finished one switches to the new
            // address without one.
            for (OnPlayerCallBackListener listener : listeners) {
                listener.onPlayerStop();
            }
        }
        try {
            // reset puts the player back in its idle state, the only state where setDataSource is
            // allowed, whatever state the previous address left it in.
            player.reset();
            player.setDataSource(url);
            // Returns at once; playback begins in onPrepared above.
            player.prepareAsync();
        } catch (Exception e) {
            // A bad address or unreadable source is logged and reported to listeners like a
            // playback error.
            Mlog.e("CNRPlayer", e);
            for (OnPlayerCallBackListener listener : listeners) {
                listener.onPlayerError();
            }
        }
    }
}
