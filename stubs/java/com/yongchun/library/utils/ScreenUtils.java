/*
 * Stand-in for the yongchun image-selector library's ScreenUtils (com.yongchun.library), which no
 * registry serves: the screen's size in pixels.
 */
package com.yongchun.library.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getFullScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
