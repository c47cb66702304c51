/*
 * Stand-in for the Umeng social SDK 3.x (com.umeng.socialize), which no registry serves; sign-in and
 * share services are not rebuilt: the WeChat platform's share settings.
 */
package com.umeng.socialize.sso;

public class UMWXHandler extends UMSsoHandler {
    public void addToSocialSDK() {
    }

    public void setIcon(int resId) {
    }

    public void setWXTitle(String title) {
    }

    public void setToCircle(boolean toCircle) {
    }

    public void setCircleTitle(String title) {
    }
}
