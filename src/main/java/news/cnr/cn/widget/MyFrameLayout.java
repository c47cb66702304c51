/*
 * Passes every size change of this frame to an optional listener, with the new and old width and
 * height. On the first layout after the view is attached, the old values are zero.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that tells a listener its new size after each layout change.
 */
public class MyFrameLayout extends FrameLayout {
    private SizeChangeListener sizeChangeListener;

    public interface SizeChangeListener {
        void sizeChanged(int w, int h, int oldw, int oldh);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without a listener the change is only handled by the frame itself.
        if (sizeChangeListener != null) {
            sizeChangeListener.sizeChanged(w, h, oldw, oldh);
        }
    }
}
