package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that tells a listener whenever its visibility changes (the play and pause buttons
 * of a player follow each other this way).
 */
public class MyImageView extends ImageView {
    private VisibilityChange visibilityChange;

    public interface VisibilityChange {
        void stateHasChange(int visibility);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSizeChange(VisibilityChange visibilityChange) {
        this.visibilityChange = visibilityChange;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibilityChange != null) {
            visibilityChange.stateHasChange(visibility);
        }
    }
}
