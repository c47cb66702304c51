/*
 * Stand-in for the iFlytek speech SDK (com.iflytek), which no registry serves: a speech engine is
 * not rebuilt. A failed recognition.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }

    public String getPlainDescription(boolean withCode) {
        return getMessage();
    }
}
