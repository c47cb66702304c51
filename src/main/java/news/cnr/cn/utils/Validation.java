/*
 * Checks phone and e-mail text against two regular expressions; null or empty text always fails.
 */
package news.cnr.cn.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Validation {
    /** 11 digits, starting with 1 and a digit from 3 to 9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern MAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isMobile(String text) {
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text).matches();
    }

    public static boolean isMailStr(String text) {
        return !TextUtils.isEmpty(text) && MAIL.matcher(text).matches();
    }
}
