/*
 * Turns a list of picture URLs into rows of square thumbnails and reports a tap with the picture's
 * index. setList clears the view, then walks the URLs and opens a new horizontal row every
 * columns() pictures. Each picture loads through Glide with a placeholder drawable. Subclasses
 * change only columns(), which also sets the thumbnail size.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import news.cnr.cn.R;

/**
 * A grid of pictures, COLUMNS to a row; a tap is passed on with the picture's index.
 */
public class MultiImageView extends LinearLayout {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** pictures to a row */
    protected int columns() {
        return 3;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<String> urls) {
        removeAllViews();
        // The side is the screen width divided by columns()+1, so a row is narrower than the
        // screen: with 3 columns on a 1080-pixel screen each picture is 270 pixels, 810 in all.
        int size = getResources().getDisplayMetrics().widthPixels / (columns() + 1);
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            // Index 0 always opens a row, so row is set before its first use; an empty list adds
            // nothing.
            if (i % columns() == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView picture = new ImageView(getContext());
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            picture.setPadding(2, 2, 2, 2);
            // A final copy of the loop index, so each click handler reports its own position.
            final int index = i;
            picture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, index);
                    }
                }
            });
            row.addView(picture, new LayoutParams(size, size));
            Glide.with(getContext()).load(urls.get(i)).placeholder(R.drawable.img_default).into(picture);
        }
    }
}
