/*
 * Stand-in for AutoScrollViewPager (me.angeldevil.autoscrollviewpager, in the patched form the app
 * calls, with setNestParent), which no registry serves: a ViewPager that turns to the next page at
 * an interval, wraps round at the end, tells a listener of a tap on a page, and keeps a scrolling
 * parent from taking the pager's swipes.
 */
package me.angeldevil.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class AutoScrollViewPager extends ViewPager {
    public interface OnPageClickListener {
        void onPageClick(AutoScrollViewPager autoScrollPager, int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval;
    private OnPageClickListener onPageClickListener;
    private ViewGroup nestParent;
    private float downX;
    private float downY;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How much slower than a swipe an automatic turn runs; here it runs at the pager's own speed. */
    public void setScrollFactgor(double scrollFactor) {
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    public void setNestParent(ViewGroup nestParent) {
        this.nestParent = nestParent;
    }

    public void startAutoScroll(int interval) {
        this.interval = interval;
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                handler.removeCallbacks(next);
                if (nestParent != null) {
                    nestParent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && onPageClickListener != null
                        && Math.abs(ev.getX() - downX) < slop && Math.abs(ev.getY() - downY) < slop) {
                    onPageClickListener.onPageClick(this, getCurrentItem());
                }
                if (interval > 0) {
                    handler.postDelayed(next, interval);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
