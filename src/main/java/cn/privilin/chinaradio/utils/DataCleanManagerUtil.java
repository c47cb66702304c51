package cn.privilin.chinaradio.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存清理
 */
public class DataCleanManagerUtil {
	/**
	 * The megabytes that clearing the cache frees: the news database and the cache folder, as
	 * "0.00".
	 */
	public static String getFreeMB(Context context) {
		long bytes = context.getDatabasePath("chinaradio.db").length() + size(context.getCacheDir());
		return String.format(Locale.US, "%.2f", bytes / 1024f / 1024f);
	}

	private static long size(File file) {
		if (file == null) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long total = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				total += size(child);
			}
		}
		return total;
	}
}
