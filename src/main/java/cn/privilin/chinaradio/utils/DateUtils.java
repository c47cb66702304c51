package cn.privilin.chinaradio.utils;

/**
 * Times of day as text (HH:mm:ss, or HH:mm) and in milliseconds.
 */
public class DateUtils {
	/**
	 * A time of day, e.g. a programme's start "08:30:00", in milliseconds after midnight.
	 */
	public static long getLongFromHour(String time) {
		String[] parts = time.trim().split(":");
		long seconds = 0;
		for (int i = 0; i < 3; i++) {
			seconds = seconds * 60 + (i < parts.length ? Long.parseLong(parts[i]) : 0);
		}
		return seconds * 1000;
	}

	/**
	 * A length, e.g. a programme's duration "01:00:00", in milliseconds.
	 */
	public static long getLongFromHour2(String duration) {
		return getLongFromHour(duration);
	}

	/**
	 * Milliseconds after midnight as HH:mm:ss (past midnight it goes on from 24:00:00).
	 */
	public static String getStrHourFromlong(long millis) {
		long seconds = millis / 1000;
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}
}
