/*
 * Logs under a shared TAG or a given tag. The d methods always log; e, w and i log only while
 * ifdebug is true.
 */
package cn.privilin.chinaradio.utils;

import android.util.Log;

public class Mlog {
	public static boolean ifdebug = true;
	public static String TAG = "familykid";
	public static void logd(String tag, String str) {
		Log.d(tag, str);
	}
	
	public static void d(String tag, String string){
		logd(tag, string);
	}
	public static void d(String string){
		logd(TAG, string);
	}
	
	public static void e(String string){
		if(ifdebug){
			Log.e(TAG, string);
		}
	}
	
	public static void e(String string, Exception e){
		if(ifdebug){
			// If the exception has no message, "null" is appended after the colon.
			Log.e(TAG, string+":"+e.getMessage());
		}
	}
	
	public static void e(String string, String e){
		if(ifdebug){
			Log.e(TAG, string+":"+e);
		}
	}
	
	public static void w(String string){
		if(ifdebug){
			// w writes at error level, not warning level.
			Log.e(TAG, string);
		}
	}
	public static void i(String string){
		if(ifdebug){
			Log.i(TAG, string);
		}
	}
}
