package news.cnr.cn.utils;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

/**
 * Reads a news text aloud with Baidu's speech synthesis: speak starts it (or goes on after a
 * pause), pause holds it, stop ends it; the listener hears of the end and of each pause.
 */
public class BaiduTTSUtils implements SpeechSynthesizerListener {
    private final SpeechSynthesizer synthesizer = SpeechSynthesizer.getInstance();
    private final String text;
    private MySpeechListener mySpeechListener;
    private boolean playing;
    private boolean paused;

    public interface MySpeechListener {
        void speechFinish();

        void speechPause();
    }

    public BaiduTTSUtils(Context context, String text) {
        this.text = text;
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(this);
        synthesizer.initTts(TtsMode.MIX);
    }

    public void setMySpeechListener(MySpeechListener mySpeechListener) {
        this.mySpeechListener = mySpeechListener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void speak() {
        // the one engine is shared, so this page's listener takes it back first
        synthesizer.setSpeechSynthesizerListener(this);
        if (paused) {
            synthesizer.resume();
        } else {
            synthesizer.speak(text);
        }
        paused = false;
        playing = true;
    }

    public void pause() {
        synthesizer.pause();
        playing = false;
        paused = true;
        if (mySpeechListener != null) {
            mySpeechListener.speechPause();
        }
    }

    public void stop() {
        if (playing || paused) {
            synthesizer.stop();
        }
        playing = false;
        paused = false;
    }

    public void release() {
        stop();
        mySpeechListener = null;
    }

    @Override
    public void onSpeechStart(String utteranceId) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        playing = false;
        paused = false;
        if (mySpeechListener != null) {
            mySpeechListener.speechFinish();
        }
    }
}
