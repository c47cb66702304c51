/*
 * Saves a remote image to local storage. doInBackground fetches the original-size file through
 * Glide's download-only path, and onPostExecute copies that file to a new path from FileUtil and
 * shows a short tip with the result.
 */
package news.cnr.cn.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImgDownTask extends AsyncTask<String, Void, File> {

    private final Context context;

    public ImgDownTask(Context context) {
        this.context = context;
    }

    @Override
    protected File doInBackground(String... params) {
        String inputPath = params[0];
        // A null or empty path returns null without calling Glide, and onPostExecute reports that
        // as a save failure.
        if (TextUtils.isEmpty(inputPath)) {
            return null;
        }
        File cacheFile = null;
        // get() blocks until the download ends, which is acceptable because doInBackground runs
        // off the main thread; any exception leaves cacheFile null.
        try {
            cacheFile = Glide.with(context)
                    .load(inputPath)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception ex) {
        }
        return cacheFile;
    }

    @Override
    protected void onPostExecute(File file) {
        // A null file and a failed copy produce the same failure tip.
        if (file == null)
            Tip.tipshort(context, "保存失败。");
        else {
            String path = file.getPath();
            String downpath = FileUtil.createImgFilePath(context);
            try {
                FileUtil.copy(path, downpath);
                Tip.tipshort(context, "已保存至" + downpath);
            } catch (Exception e) {
                Tip.tipshort(context, "保存失败。");
                e.printStackTrace();
            }
        }
    }

}
