/*
 * A two-entry popup menu shown to the left of an anchor view, which reports the tapped ActionItem
 * with its index. Each entry closes the menu and then calls the listener if one is set.
 * showPopupWindow works as a toggle: calling it while the menu is showing only closes the menu.
 */
package news.cnr.cn.widget.snspop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The small menu beside a report: 分享 (0) and 评论 (1).
 */
public class SnsPopupWindow extends PopupWindow {
    private final ActionItem[] items = {new ActionItem("分享"), new ActionItem("评论")};
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }

    public SnsPopupWindow(Context context) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        menu.setBackgroundColor(0xEE333333);
        for (int i = 0; i < items.length; i++) {
            TextView entry = new TextView(context);
            entry.setText(items[i].title);
            entry.setTextColor(0xFFFFFFFF);
            entry.setPadding(32, 16, 32, 16);
            final int position = i;
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mItemClickListener != null) {
                        // The position matches the items array, so 0 is 分享 and 1 is 评论.
                        mItemClickListener.onItemClick(items[position], position);
                    }
                }
            });
            menu.addView(entry);
        }
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // This goes with the background drawable set below, so that a touch outside the menu
        // closes it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /** Shows the menu to the left of the anchor. */
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
            return;
        }
        // The content has not been laid out yet, so it is measured here to learn its width before
        // the menu is placed.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The menu's right edge meets the anchor's left edge, level with the anchor's top. For
        // example, an anchor at x 500 and a menu 180 wide put the menu at x 320.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - getContentView().getMeasuredWidth(), location[1]);
    }
}
