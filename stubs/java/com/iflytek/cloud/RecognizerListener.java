/*
 * Stand-in for the iFlytek speech SDK (com.iflytek), which no registry serves: a speech engine is
 * not rebuilt. The listener of a recognition without the SDK's dialog.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {
    void onBeginOfSpeech();

    void onError(SpeechError error);

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onVolumeChanged(int volume, byte[] data);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
