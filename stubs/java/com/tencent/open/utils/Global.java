/*
 * Stand-in for the Tencent open SDK's Global (com.tencent.open.utils), which no registry serves:
 * the package name of the app it runs in.
 */
package com.tencent.open.utils;

public class Global {
    public static String getPackageName() {
        try {
            return (String) Class.forName("android.app.ActivityThread").getMethod("currentPackageName").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
