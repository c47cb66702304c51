/*
 * Stand-in for the yongchun image-selector library's PreviewViewPager (com.yongchun.library), which
 * no registry serves: a ViewPager for zoomable previews that lets a failed touch pass (a zoomed
 * picture's gesture can make the pager's own handling throw).
 */
package com.yongchun.library.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PreviewViewPager extends ViewPager {
    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
