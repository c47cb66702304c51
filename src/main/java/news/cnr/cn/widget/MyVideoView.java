package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView; VideoSizeChange is told the size a video shows at.
 */
public class MyVideoView extends VideoView {
    public interface VideoSizeChange {
        void onSizeChannge(int w, int h);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
