/*
 * Stand-in for the Umeng update SDK (com.umeng.update), which no registry serves and whose service
 * is gone: an update check cannot be made, which it says.
 */
package com.umeng.update;

import android.content.Context;
import android.widget.Toast;

public class UmengUpdateAgent {
    public static void forceUpdate(Context context) {
        Toast.makeText(context, "更新服务不可用", Toast.LENGTH_SHORT).show();
    }
}
