package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MultiImageView for a quoted report: smaller pictures, four to a row.
 */
public class MultiImageView2 extends MultiImageView {
    public MultiImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int columns() {
        return 4;
    }
}
