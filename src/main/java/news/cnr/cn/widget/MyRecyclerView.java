package news.cnr.cn.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that reports its scrolling to a listener (the floating video follows its row), and
 * whose scrolling can come from a ScrollView around it (MyScroolView). A gesture that began on the
 * video overlay (setFromVideo) is taken as the list's own.
 */
public class MyRecyclerView extends RecyclerView {
    private ScrollViewListener scrollViewListener;
    private boolean fromVideo;

    public interface ScrollViewListener {
        void onClickVideo();

        void onScrollChanged(MyRecyclerView scrollView, int x, int y, int oldx, int oldy);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setFromVideo(boolean fromVideo) {
        this.fromVideo = fromVideo;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, 0, dy, 0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (fromVideo && e.getAction() == MotionEvent.ACTION_UP) {
            fromVideo = false;
            if (scrollViewListener != null) {
                scrollViewListener.onClickVideo();
            }
        }
        return super.onTouchEvent(e);
    }
}
