/*
 * Stand-in for the Umeng social SDK 3.x (com.umeng.socialize), which no registry serves; sign-in and
 * share services are not rebuilt: the platforms' settings.
 */
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

public class SocializeConfig {
    private UMSsoHandler sinaSsoHandler;

    public UMWXHandler supportWXPlatform(Context context, String appId, String url) {
        return new UMWXHandler();
    }

    public UMWXHandler supportWXCirclePlatform(Context context, String appId, String url) {
        return new UMWXHandler();
    }

    public void setSinaSsoHandler(UMSsoHandler handler) {
        sinaSsoHandler = handler;
    }

    public UMSsoHandler getSinaSsoHandler() {
        return sinaSsoHandler;
    }

    public void closeToast() {
    }
}
