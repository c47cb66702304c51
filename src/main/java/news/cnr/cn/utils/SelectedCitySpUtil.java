/*
 * Persists one chosen city as an id and name pair in a private preferences file and reads either
 * value back. Both getters return an empty string until saveSelectedCity has run.
 */
package news.cnr.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description:保存、查询选择的城市
 */

public class SelectedCitySpUtil {
    /**
     * Name of the preferences file shared by the writer and both readers. The keys "cityId" and
     * "cityName" are spelled inline in each method and must stay the same in all of them.
     */
    private final static String SELECTED_CITY = "selectedCity";


    public static void saveSelectedCity(Context context, String cityId, String cityName) {

        SharedPreferences sharedPre = context.getSharedPreferences(SELECTED_CITY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPre.edit();
        editor.putString("cityId", cityId);
        editor.putString("cityName", cityName);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }


    public static String getSelectedCityId(Context context) {
        SharedPreferences sharedPre = context.getSharedPreferences(SELECTED_CITY, Context.MODE_PRIVATE);
        String cityId = sharedPre.getString("cityId", "");
        return cityId;
    }

    public static String getSelectedCityName(Context context) {
        SharedPreferences sharedPre = context.getSharedPreferences(SELECTED_CITY, Context.MODE_PRIVATE);
        String cityId = sharedPre.getString("cityName", "");
        return cityId;
    }
}
