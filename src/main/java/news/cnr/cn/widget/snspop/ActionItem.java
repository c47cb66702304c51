package news.cnr.cn.widget.snspop;

/**
 * An entry of SnsPopupWindow.
 */
public class ActionItem {
    public final CharSequence title;

    public ActionItem(CharSequence title) {
        this.title = title;
    }
}
