package news.cnr.cn.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * The audio live's state (which channel, playing or not) and its audio focus: when another player
 * takes the focus the live pauses, and it plays again when the focus comes back.
 */
public class AudioLivePlayManager {
    /** getPosition() before any channel was played */
    private static final int NO_POSITION = 10000;
    private static AudioLivePlayManager instance;
    private final AudioManager audioManager;
    private boolean playing;
    private int position = NO_POSITION;
    private OnPauseAudioLiveListener onPauseAudioLiveListener;

    private final AudioManager.OnAudioFocusChangeListener liveFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (onPauseAudioLiveListener == null) {
                return;
            }
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                onPauseAudioLiveListener.onReStart();
            } else if (focusChange < 0 && playing) {
                onPauseAudioLiveListener.onPause();
            }
        }
    };

    private final AudioManager.OnAudioFocusChangeListener otherFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    public interface OnPauseAudioLiveListener {
        void onPause();

        void onReStart();
    }

    private AudioLivePlayManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioLivePlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioLivePlayManager(context);
        }
        return instance;
    }

    /**
     * The audio live takes the focus.
     */
    public void requestAudioFocus(OnPauseAudioLiveListener listener) {
        onPauseAudioLiveListener = listener;
        audioManager.requestAudioFocus(liveFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Another player takes the focus, which pauses the audio live.
     */
    public void requestAudioFocus() {
        audioManager.requestAudioFocus(otherFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
