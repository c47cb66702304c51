/*
 * Stand-in for the iFlytek speech SDK (com.iflytek), which no registry serves: a speech engine is
 * not rebuilt. Told when the engine is ready.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
