package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The page's root: it grows back when the soft keyboard hides and shrinks when it shows, and tells
 * a listener which of the two happened.
 */
public class ResizeFrameLayout extends FrameLayout {
    private OnResizeListener mListener;

    public interface OnResizeListener {
        /** hide: the keyboard went away (the layout grew). */
        void OnResize(boolean hide);
    }

    public ResizeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmListener(OnResizeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mListener != null && oldh != 0 && h != oldh) {
            mListener.OnResize(h > oldh);
        }
    }
}
