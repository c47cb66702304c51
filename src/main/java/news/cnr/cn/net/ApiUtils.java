package news.cnr.cn.net;

import android.text.TextUtils;

import news.cnr.cn.entity.BaseEntity;

/**
 * Reads the server's envelope: only the code "N00000" counts as success.
 */
public class ApiUtils {
    public static final String SUCCESS = "N00000";

    public static boolean checkData(BaseEntity entity) {
        return entity != null && SUCCESS.equals(entity.getCode());
    }

    /**
     * The code, followed by the server's message when it sent one.
     */
    public static String getDataErrorInfo(BaseEntity entity) {
        if (entity == null) {
            return "数据解析失败";
        }
        return TextUtils.isEmpty(entity.getMessage()) ? entity.getCode() : entity.getCode() + ":" + entity.getMessage();
    }
}
