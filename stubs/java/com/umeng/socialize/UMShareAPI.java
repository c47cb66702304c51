/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a sign-in
 * service is not rebuilt. No platform account can be reached from here, so a sign-in or a profile
 * request ends at once in the listener's onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** the action code a sign-in reports */
    public static final int ACTION_AUTHORIZE = 0;

    public static UMShareAPI get(Activity activity) {
        return new UMShareAPI();
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException("no sign-in service"));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException("no sign-in service"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
