/*
 * Stand-in for the yongchun image-selector library's ScreenUtils (com.yongchun.library), which no
 * registry serves: the screen's size in pixels, and dp to pixels.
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

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
