package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The summary text of a live card.
 */
public class AutoLineTextView extends TextView {
    public AutoLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
