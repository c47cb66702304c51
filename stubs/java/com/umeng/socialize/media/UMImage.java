/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the picture of a share, an address or a
 * drawable of the app.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
