package news.cnr.cn.widget.commentviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 盖楼: the quoted replies of a comment, one floor under the other inside nested frames. With more
 * than MAX_SHOWN floors the middle ones fold into one row that unfolds them when tapped.
 */
public class FloorView extends LinearLayout {
    private static final int MAX_SHOWN = 4;
    private SubComments comments;
    private SubFloorFactory factory;
    private Drawable boundDrawer;
    private boolean unfolded;

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setComments(SubComments comments) {
        this.comments = comments;
    }

    public void setFactory(SubFloorFactory factory) {
        this.factory = factory;
    }

    public void setBoundDrawer(Drawable boundDrawer) {
        this.boundDrawer = boundDrawer;
    }

    /** Builds the floors. */
    public void init() {
        removeAllViews();
        int count = comments == null ? 0 : comments.size();
        setVisibility(count == 0 ? GONE : VISIBLE);
        for (int i = 0; i < count; i++) {
            if (!unfolded && count > MAX_SHOWN && i == 1) {
                View fold = factory.buildSubHideFloor(comments.get(i), this);
                fold.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unfolded = true;
                        init();
                    }
                });
                addView(fold);
                i = count - MAX_SHOWN + 1;
            }
            addView(factory.buildSubFloor(comments.get(i), this));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (boundDrawer != null) {
            // each floor's frame holds the floors above it
            int inset = 1;
            for (int i = getChildCount() - 1; i >= 0; i--, inset++) {
                boundDrawer.setBounds(inset, inset, getWidth() - inset, getChildAt(i).getBottom());
                boundDrawer.draw(canvas);
            }
        }
        super.dispatchDraw(canvas);
    }
}
