/*
 * A progress dialog with a fixed loading message that neither Back nor a touch outside can close.
 */
package news.cnr.cn.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载框
 */
public class LoadDialog extends ProgressDialog {
    public LoadDialog(Context context) {
        super(context);
        setMessage("加载中...");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
