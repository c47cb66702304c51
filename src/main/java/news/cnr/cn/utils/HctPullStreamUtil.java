/*
 * Starts HCT stream-pull acceleration with the given context.
 */
package news.cnr.cn.utils;

import android.content.Context;

import com.wwyl.accelerator.HCT;

/**
 * describe: 启动HCT拉流加速的工具类
 */
public class HctPullStreamUtil {

    public static void start(Context context){
        HCT.start(context);
    }
}
