/*
 * Stand-in for Baidu's speech synthesis SDK (com.baidu.tts), which no registry serves. A speech
 * engine is not rebuilt: it makes no sound, but keeps the engine's time, reading a text at five
 * characters a second, and tells its listener on the main thread when reading starts and ends;
 * pause and resume keep the place.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class SpeechSynthesizer {
    private static final long MS_PER_CHAR = 200;
    private static SpeechSynthesizer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener listener;
    private String utteranceId;
    private long left;
    private long startedAt;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            String id = utteranceId;
            utteranceId = null;
            if (listener != null) {
                listener.onSpeechFinish(id);
            }
        }
    };

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    /** Reads the text from its start; 0, or -1 for an empty text. */
    public int speak(String text) {
        stop();
        if (text == null || text.isEmpty()) {
            return -1;
        }
        utteranceId = "0";
        left = text.length() * MS_PER_CHAR;
        if (listener != null) {
            listener.onSpeechStart(utteranceId);
        }
        play();
        return 0;
    }

    private void play() {
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(finish, left);
    }

    public int pause() {
        if (utteranceId != null) {
            handler.removeCallbacks(finish);
            left = Math.max(0, left - (SystemClock.uptimeMillis() - startedAt));
        }
        return 0;
    }

    public int resume() {
        if (utteranceId != null) {
            handler.removeCallbacks(finish);
            play();
        }
        return 0;
    }

    public int stop() {
        handler.removeCallbacks(finish);
        utteranceId = null;
        return 0;
    }
}
