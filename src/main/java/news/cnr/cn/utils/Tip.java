/*
 * Shows short or long toasts from either a string or a string resource id. Each call is skipped
 * silently when the context is null, and the class cannot be instantiated.
 */
package news.cnr.cn.utils;

import android.content.Context;
import android.widget.Toast;

public class Tip {
    /**
     * Throws even when the constructor is reached through reflection.
     */
    private Tip() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    public static void tiplong(Context context, String str) {
            if (context != null) {
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
            }


    }


    public static void tipshort(Context context, String str) {
            if (context != null) {
                // Only this overload switches to the application context; the others pass the
                // caller's context through.
                Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
            }

    }

    public static void tiplong(Context context, int message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }


    }


    public static void tipshort(Context context, int message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

    }
}
