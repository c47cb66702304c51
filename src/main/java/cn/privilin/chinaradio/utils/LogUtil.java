/*
 * Writes debug, info and error messages under one fixed tag. Prepending "" makes a null message
 * print as "null" instead of being passed as null.
 */
package cn.privilin.chinaradio.utils;

import android.util.Log;

public class LogUtil {

    private final static String TAG = "com.example.tv";
 
    public static void d(String log){
    	Log.d(TAG, "" + log);
    }
    
    public static void i(String log){
    	Log.i(TAG, "" + log);
    }
    
    public static void e(String log){
    	Log.e(TAG, "" + log);
    }

}
