/*
 * Rescales the left compound drawable of an EditText by a float attribute read once at
 * construction, with a default of 1. When attributes are given and a left drawable exists, it gets
 * scaled bounds and the other three drawables are cleared.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import news.cnr.cn.R;

/**
 * Function: EditText左边图标  根据自己的drawableLeft的大小来修改drawableSize  默认等于1
 */

public class DrawableLeftEditText extends EditText {
    private float drableSize;
    private static final float DEFAULT_DRABLESIZE = 1;

    public DrawableLeftEditText(Context context) {
        super(context);
        init(context, null);
    }

    public DrawableLeftEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableLeftEditText);
            // Reads the styleable's first attribute by index, falling back to 1 when it is unset.
            drableSize = typedArray.getFloat(0, 1);
            typedArray.recycle();
            Drawable[] drawables = getCompoundDrawables();
            if (drawables.length != 0 && drawables[0] != null) {
                Drawable drawable = drawables[0];
                // The bounds scale the intrinsic size: a 48 by 48 drawable with a factor of 0.5
                // becomes 24 by 24.
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth()*drableSize), (int) (drawable.getIntrinsicHeight()*drableSize));
                // setCompoundDrawables keeps these bounds rather than applying the intrinsic size.
                setCompoundDrawables(drawable, null, null, null);
            }
        }
    }
}
