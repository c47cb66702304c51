/*
 * Keeps the app's pictures under the CNR folder of external storage. createImgFilePath makes sure
 * the folder exists and names a new picture file in it, and copy writes one file's bytes into
 * another.
 */
package news.cnr.cn.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folder /sdcard/CNR/ (which SysUtils counts as cache) and its pictures.
 */
public class FileUtil {
    private static File getBaseDir() {
        return new File(Environment.getExternalStorageDirectory(), "CNR");
    }

    public static void createBaseDir(Context context) {
        // mkdirs creates CNR and images together; its result is ignored, so a failure shows only
        // when the file is written.
        new File(getBaseDir(), "images").mkdirs();
    }

    /**
     * A new file name in /sdcard/CNR/images for a saved picture.
     */
    public static String createImgFilePath(Context context) {
        createBaseDir(context);
        // Only a path is returned and no file is created; two calls in the same millisecond give
        // the same name.
        return new File(new File(getBaseDir(), "images"), System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static void copy(String from, String to) throws IOException {
        InputStream in = new FileInputStream(from);
        OutputStream out = null;
        try {
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Both streams are closed even when reading or writing throws, and the input is closed
            // too if the output cannot be opened.
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}
