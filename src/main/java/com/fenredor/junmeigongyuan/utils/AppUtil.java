/*
 * Static helpers for the screens: empty checks for text and collections, dp-to-pixel conversion,
 * date formatting, day and year tests, a tap debounce, and pattern checks. Only isFastClick keeps
 * state, which is one last-tap time shared by every caller.
 */
package com.fenredor.junmeigongyuan.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public class AppUtil {

    /**
     * This starts at 0, so the first call is never fast. One shared value means a tap on one
     * control counts against a tap on any other.
     */
    private static long lastClickTime;

    /** true for null, "" and the text "null" that a missing value turns into when concatenated */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isNoEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // and adding 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getDateTime(long millis) {
        return getDateTime(millis, "yyyy-MM-dd HH:mm");
    }

    public static boolean isToday(long millis) {
        // Compares calendar days in the default time zone by formatting both times as yyyyMMdd, so
        // 23:59 and 00:01 of the next day count as different days.
        return getDateTime(millis, "yyyyMMdd").equals(getDateTime(System.currentTimeMillis(), "yyyyMMdd"));
    }

    public static boolean isThisYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The current year is read before the calendar moves to millis; in the other order the
        // year would be compared with itself.
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) == year;
    }

    /** true when called again within half a second */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // The time is recorded even on a fast tap, so taps arriving every 400 ms stay fast for as
        // long as they continue.
        boolean fast = time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }

    /** digits only */
    public static boolean isNumber(String str) {
        // matches needs the whole string to fit, so "" and "12a" give false, and a null str
        // throws.
        return str.matches("[0-9]+");
    }

    /** English letters only */
    public static boolean isEnglish(String str) {
        return str.matches("[a-zA-Z]+");
    }

    public static boolean isMobile(String str) {
        // Eleven digits with a leading 1, such as 12345678901; a country code, spaces or dashes
        // make it false.
        return str.matches("1[0-9]{10}");
    }
}
