/*
 * Forwards log calls to android.util.Log only when ifdebug is true; with it false, as set here,
 * every logging method does nothing. The private constructor throws, so the class is used only
 * through its static methods.
 */
package news.cnr.cn.utils;

import android.util.Log;

/**
 * description： log工具类
 */

public class Mlog {
    private Mlog(){
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static boolean ifdebug=false;
    private static String TAG="Mlog";

    /**
     * The TAG parameter shadows the static field, so the caller's tag is used here, while the
     * one-argument forms fall back to "Mlog".
     */
    public static void d(String TAG, String string) {
        if (ifdebug) {
            Log.d(TAG, string);
        }
    }

    public static void e(String TAG, String string) {
        if (ifdebug) {
            Log.e(TAG, string);
        }
    }

    public static void d(String string) {
       d(TAG,string);
    }
    public static void e(String string) {
        e(TAG,string);
    }

    public static void e(String string, Exception e) {
        if (ifdebug) {
            Log.e(TAG, string + ":" + e.getMessage());
        }
    }

    /**
     * Writes at error level through Log.e, not at warning level.
     */
    public static void w(String string) {
        if (ifdebug) {
            Log.e(TAG, string);
        }
    }
    public static void i(String string) {
        if (ifdebug) {
            Log.i(TAG, string);
        }
    }
}
