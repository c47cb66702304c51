package news.cnr.cn.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    /**
     * The time the given number of minutes from now (negative: before now), as yyyy-MM-dd HH:mm:ss.
     */
    public static String getTimeByMinute(int minute) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + minute * 60000L));
    }
}
