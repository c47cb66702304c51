/*
 * Runs a runtime permission request on behalf of another screen and hands the outcome back as an
 * activity result. A caller uses startActivityForResult with its own request code and the
 * permission names. onCreate passes the same names from the intent to the system request, and
 * onRequestPermissionsResult turns the answers into PERMISSIONS_GRANTED or PERMISSIONS_DENIED and
 * finishes.
 */
package news.cnr.cn.mvp.breaking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

/**
 * 权限申请: asks for the permissions it is given; the result is PERMISSIONS_GRANTED only when all
 * were granted.
 */
public class PermissionsActivity extends Activity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST = 0;

    /**
     * The permissions travel as one String array extra, the same extra that onCreate and the
     * result handler both read back.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Fewer answers than requested names, such as the empty arrays of an interrupted request,
        // count as a denial and show no toast.
        if (grantResults.length < getIntent().getStringArrayExtra(EXTRA_PERMISSIONS).length) {
            setResult(PERMISSIONS_DENIED);
            finish();
            return;
        }
        // A single refused permission out of, say, three is enough to report PERMISSIONS_DENIED.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "缺少必要权限，请在设置中打开", Toast.LENGTH_SHORT).show();
                setResult(PERMISSIONS_DENIED);
                finish();
                return;
            }
        }
        setResult(PERMISSIONS_GRANTED);
        finish();
    }
}
