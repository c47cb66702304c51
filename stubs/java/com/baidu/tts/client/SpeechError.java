/*
 * Stand-in for Baidu's speech synthesis SDK (com.baidu.tts), which no registry serves: an error of
 * the engine.
 */
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
