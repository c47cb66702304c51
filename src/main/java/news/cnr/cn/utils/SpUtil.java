/*
 * Stores settings in one private preferences file named cnr_settings. put picks the editor method
 * from the value's runtime type and saves with apply; get picks the getter from the default's
 * type. A key must therefore be read with a default of the type it was saved with.
 */
package news.cnr.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 保存本地设置: one preferences file, the value's type picked from the value (put) or the
 * default (get).
 */
public class SpUtil {
    private static final String FILE_NAME = "cnr_settings";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other object is saved as its toString text, and a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Reached for a String or null default; a default of any other type makes this cast throw
        // ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static Map<String, ?> getAll(Context context) {
        return sp(context).getAll();
    }
}
