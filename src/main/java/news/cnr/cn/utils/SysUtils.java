/*
 * Measures and clears the app's cached data in four places: a folder named after the package under
 * Android/data on external storage, a cache.xml preferences file, the internal cache directory,
 * and a CNR folder on external storage. getCnrCache and deleteCnrCache check the same four
 * locations in the same order. Both rely on TraversalFile, which recurses through a folder, sums
 * the sizes of non-hidden files, and deletes those files when asked. openUrl sends a view intent
 * for a URL and pins it to the stock browser when that activity is listed as a launcher.
 */
package news.cnr.cn.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.List;

/**
 * 系统工具类
 *
 */
public final class SysUtils {

    /**
     * Root is built once, when the class loads, from the external storage path. The package name
     * is appended on each call to reach this app's own folder.
     */
    private static final String BitmapUtilsCache = Environment
            .getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator;
    private static final String TAG = "SysUtils";

    /**
     * 获取缓存数据
     *
     * @param context
     * @return float 缓存大小（字节）
     */
    public static float getCnrCache(Context context) {
        // The total is a float, so very large byte counts lose precision.
        float size = 0;
        File file = new File(BitmapUtilsCache + context.getPackageName());

        if (file != null && file.isDirectory() && !file.isHidden()) {
            size += TraversalFile(file ,false);
        }
        // cache.xml sits under shared_prefs in the app data directory, next to the files
        // directory. Its length counts toward the cache size.
        file = new File(context.getFilesDir().getParent() + File.separator
                                + "shared_prefs" + File.separator + "cache.xml");
        if (file != null && file.isFile() && !file.isHidden()) {
            size += file.length();   //可以获取大小
        }
        File cacheFile = new File(context.getCacheDir().toString());
        if (cacheFile != null && cacheFile.isDirectory() && !cacheFile.isHidden()) {
            size += TraversalFile(cacheFile ,false);
        }
        // Only existence is checked here. If CNR is a plain file, listFiles returns null and
        // TraversalFile adds 0.
        file = new File(Environment.getExternalStorageDirectory().toString()+"/CNR/");

        if (file != null && file.exists() && !file.isHidden()) {
            size += TraversalFile(file ,false);
        }
        return size;
    }

    //递归统计目录下非隐藏文件的大小，del为true时同时删除这些文件
    private static float TraversalFile(File f, boolean del) {
        // Hidden files and hidden subfolders are skipped, so nothing under them is counted or
        // deleted. Folders themselves are never deleted, only the files inside them. For example,
        // a folder holding a.jpg of 100 bytes and a hidden .nomedia returns 100.
        float filesize = 0;
        File[] files = f.listFiles();
        // listFiles returns null when f is not a directory or cannot be read, which ends this
        // branch with 0.
        if (files == null) {
            return filesize;
        }
        for (File file : files) {
            if (!file.isHidden()) {
                if (file.isDirectory()) {
                    filesize += TraversalFile(file,del);
                } else {
                    Log.e("TAG", "==:" + file.getAbsolutePath());
                    //获取文件的大小
                    filesize += file.length();
                    // The length is added before deletion, so the returned total counts each file
                    // whether or not delete succeeds.
                    if(del){
                        file.delete();
                    }
                }
            }
        }
        Log.e("TAG", filesize + "-=-=");
        return filesize;
    }

    /**
     * Builds a VIEW intent for the URL, then scans launcher activities. If the stock browser's
     * BrowserActivity is among them, the intent is made explicit to it; otherwise normal
     * resolution picks a handler.
     */
    public static void openUrl(String uriStr, Context context) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(uriStr));
        // Lets the intent reach packages that are in the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> pkgAppsList = packageManager.queryIntentActivities(
                                                mainIntent, 0);

        for (ResolveInfo ri : pkgAppsList) {
            if ("com.android.browser".equals(ri.activityInfo.packageName) &&
                "com.android.browser.BrowserActivity".equals(ri.activityInfo.name)) {

                intent.setClassName("com.android.browser",
                                    "com.android.browser.BrowserActivity");
                break;
            }

        }
        // check if 'intent' can be resolved on the device
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // If nothing resolves, the method does nothing. Exceptions from startActivity are
            // printed and swallowed.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除缓存数据
     *
     *
     */
    public static void deleteCnrCache(Context context) {
        // Mirrors getCnrCache location by location. Folders stay while their non-hidden files are
        // removed, and cache.xml is deleted whole.
        File file = new File(BitmapUtilsCache + context.getPackageName());
        if (file != null && file.isDirectory() && !file.isHidden()) {
            TraversalFile(file ,true);
        }
        file = new File(context.getFilesDir().getParent() + File.separator
                + "shared_prefs" + File.separator + "cache.xml");
        if (file != null && file.isFile() && !file.isHidden()) {
            file.delete();
        }
        File cacheFile = new File(context.getCacheDir().toString());
        if (cacheFile != null && cacheFile.isDirectory() && !cacheFile.isHidden()) {
            TraversalFile(cacheFile ,true);
        }
        file = new File(Environment.getExternalStorageDirectory().toString()+"/CNR/");

        if (file != null && file.exists() && !file.isHidden()) {
            TraversalFile(file, true);
        }

    }
}
