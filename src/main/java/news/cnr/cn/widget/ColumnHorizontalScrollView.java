package news.cnr.cn.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The channel strip: it scrolls the channel tabs sideways and shows a shade at each end while more
 * tabs lie beyond it.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
    private LinearLayout content;
    private ImageView shadeLeft;
    private ImageView shadeRight;

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tabs' row and the two shades; the other views stay as the layout has them. */
    public void setParam(Activity activity, int screenWidth, LinearLayout content, ImageView shadeLeft, ImageView shadeRight,
                         ImageView searchIv, RelativeLayout column) {
        this.content = content;
        this.shadeLeft = shadeLeft;
        this.shadeRight = shadeRight;
        post(new Runnable() {
            @Override
            public void run() {
                updateShades();
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShades();
    }

    private void updateShades() {
        if (content == null) {
            return;
        }
        shadeLeft.setVisibility(getScrollX() > 0 ? View.VISIBLE : View.GONE);
        shadeRight.setVisibility(content.getWidth() > getScrollX() + getWidth() ? View.VISIBLE : View.GONE);
    }
}
