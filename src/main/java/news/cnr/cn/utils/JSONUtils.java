package news.cnr.cn.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * Gson parsing of the server's replies.
 */
public class JSONUtils {
    private static final Gson gson = new Gson();

    /**
     * @return null when the text does not fit the type, so the caller's checks see no data
     */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        try {
            return gson.fromJson(json, type.getType());
        } catch (JsonParseException e) {
            Mlog.e("JSONUtils", e.getMessage());
            return null;
        }
    }

    /**
     * @return null when the text does not fit the class
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            Mlog.e("JSONUtils", e.getMessage());
            return null;
        }
    }
}
