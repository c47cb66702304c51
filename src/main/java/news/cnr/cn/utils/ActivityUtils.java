package news.cnr.cn.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {
    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Puts fragment into the container in place of what it held.
     *
     * @param tag            the fragment's tag, may be null
     * @param addToBackStack back then shows the fragment that was there before
     * @param allowStateLoss commit even after the activity saved its state
     */
    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag,
                                       boolean addToBackStack, boolean allowStateLoss) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
