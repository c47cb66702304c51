/*
 * Builds a full-width popup of four text entries and sends a tap on each entry to that entry's own
 * listener. Every entry closes the popup before it calls out, so the popup's dismiss handler runs
 * first and reports true to the dismiss listener. An entry whose listener is unset only closes the
 * menu.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The plus button's menu: report by text, picture, video or audio. Each entry tells its listener
 * and closes the menu; closing tells the dismiss listener.
 */
public class PlusPopWindows extends PopupWindow {
    private OnPopDismissListener onPopDismissListener;
    private OnTextClickListener onTextClick;
    private OnPicClickListener onPicClick;
    private OnVideoClickListener onVideoClick;
    private OnAudioClickListener onAudioClick;

    public interface OnPopDismissListener {
        void onDismiss(boolean ifshowAnim);
    }

    public interface OnTextClickListener {
        void onTextClick();
    }

    public interface OnPicClickListener {
        void onPicClick();
    }

    public interface OnVideoClickListener {
        void onVideoClick();
    }

    public interface OnAudioClickListener {
        void onAudioClick();
    }

    public PlusPopWindows(Context context) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        // The array order fixes each entry's index: 0 text, 1 picture, 2 video, 3 audio. These
        // indexes are matched by the branches in the click handler, so reordering the array sends
        // taps to the wrong listener.
        String[] names = {"文字", "图片", "视频", "音频"};
        for (int i = 0; i < names.length; i++) {
            // A final copy of the loop index, read by the click handler to choose a listener.
            final int which = i;
            TextView entry = new TextView(context);
            entry.setText(names[i]);
            entry.setPadding(30, 30, 30, 30);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing first means the menu goes away even when no listener is set for this
                    // entry.
                    dismiss();
                    if (which == 0 && onTextClick != null) {
                        onTextClick.onTextClick();
                    } else if (which == 1 && onPicClick != null) {
                        onPicClick.onPicClick();
                    } else if (which == 2 && onVideoClick != null) {
                        onVideoClick.onVideoClick();
                    } else if (which == 3 && onAudioClick != null) {
                        onAudioClick.onAudioClick();
                    }
                }
            });
            menu.addView(entry);
        }
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key events such as Back, so it can be closed without choosing
        // an entry.
        setFocusable(true);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onPopDismissListener != null) {
                    // Every close reports true, whether it came from an entry or from elsewhere.
                    onPopDismissListener.onDismiss(true);
                }
            }
        });
    }

    public void setOnPopDismissListener(OnPopDismissListener onPopDismissListener) {
        this.onPopDismissListener = onPopDismissListener;
    }

    public void setOnTextClick(OnTextClickListener onTextClick) {
        this.onTextClick = onTextClick;
    }

    public void setOnPicClick(OnPicClickListener onPicClick) {
        this.onPicClick = onPicClick;
    }

    public void setOnVideoClick(OnVideoClickListener onVideoClick) {
        this.onVideoClick = onVideoClick;
    }

    public void setOnAudioClick(OnAudioClickListener onAudioClick) {
        this.onAudioClick = onAudioClick;
    }
}
