/*
 * Tells whether an activity still lacks any of a set of runtime permissions, checking each one
 * through ContextCompat.
 */
package news.cnr.cn.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 检查权限
 */
public class PermissionsChecker {
    private final Activity activity;

    public PermissionsChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when any of the permissions is not granted.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                // Stops at the first denied permission; when no permissions are passed, the method
                // returns false.
                return true;
            }
        }
        return false;
    }
}
