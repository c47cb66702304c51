/*
 * Stand-in for the Umeng social SDK 3.x (com.umeng.socialize), which no registry serves; sign-in and
 * share services are not rebuilt: no platform is reachable from here, so a sign-in ends in
 * onError and a share ends with an error code (not 200).
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {
    /** the code a share reports when no platform can be reached */
    public static final int NO_SERVICE = 40000;
    private final SocializeConfig config = new SocializeConfig();

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String text) {
    }

    public void setShareMedia(UMImage image) {
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(new SocializeException("no sign-in service"), platform);
    }

    public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, NO_SERVICE, new SocializeEntity());
    }
}
