/*
 * Stand-in for Baidu's speech synthesis SDK (com.baidu.tts), which no registry serves: what the
 * engine tells of a text it reads.
 */
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSpeechStart(String utteranceId);

    void onSpeechFinish(String utteranceId);
}
