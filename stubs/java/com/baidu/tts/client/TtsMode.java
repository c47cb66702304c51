/*
 * Stand-in for Baidu's speech synthesis SDK (com.baidu.tts), which no registry serves: the engine
 * modes.
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, MIX
}
