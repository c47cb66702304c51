/*
 * Stand-in for the iFlytek speech SDK (com.iflytek), which no registry serves: a speech engine is
 * not rebuilt. A recognition result, the engine's JSON: {"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
