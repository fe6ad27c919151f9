/*
 * Date and time helpers that work on strings: formatting a Date as yyyy-MM-dd, the whole-day
 * difference between two such dates, comparing a cache stamp with an update stamp, and testing
 * whether two HH:mm ranges overlap.
 */
package cn.raldadex.apps.citymanager.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class DateUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String date2Str(Date date) {
        // Formats in the device's default time zone, while getBetweenDay parses in UTC.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    /**
     * 两个日期（yyyy-MM-dd）相差的天数
     */
    public static int getBetweenDay(String dateStr1, String dateStr2) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        // UTC has no daylight-saving shifts, so every day is exactly 24 hours and the division
        // below is exact.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date1 = format.parse(dateStr1);
            Date date2 = format.parse(dateStr2);
            // Positive when dateStr1 is later: the 10th minus the 7th of the same month gives 3.
            return (int) ((date1.getTime() - date2.getTime()) / (24L * 60 * 60 * 1000));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 缓存时间是否早于更新时间
     */
    public static boolean isLate(String cacheTime, String updateTime) {
        // A missing cache stamp always counts as out of date; a missing update stamp with a cache
        // stamp present does not.
        if (TextUtils.isEmpty(cacheTime)) {
            return true;
        }
        if (TextUtils.isEmpty(updateTime)) {
            return false;
        }
        try {
            // Numeric stamps compare by value, so "9" precedes "10"; if either fails to parse, the
            // strings compare character by character, where "10" sorts before "9".
            return Double.parseDouble(cacheTime) < Double.parseDouble(updateTime);
        } catch (NumberFormatException e) {
            return cacheTime.compareTo(updateTime) < 0;
        }
    }

    /**
     * 两个时间段（HH:mm）是否重叠
     */
    public static boolean isOverlap(String startTime1, String endTime1, String startTime2, String endTime2) {
        int start1 = toMinutes(startTime1);
        int end1 = toMinutes(endTime1);
        int start2 = toMinutes(startTime2);
        int end2 = toMinutes(endTime2);
        if (start1 < 0 || end1 < 0 || start2 < 0 || end2 < 0) {
            return false;
        }
        // Strict comparison means ranges that only touch do not overlap: 09:00-10:00 and
        // 10:00-11:00 test 600 < 600, which is false.
        return start1 < end2 && start2 < end1;
    }

    private static int toMinutes(String time) {
        if (TextUtils.isEmpty(time) || !time.contains(":")) {
            return -1;
        }
        String[] times = time.split(":");
        try {
            // Hours times 60 plus minutes, so "09:30" gives 570; fields after the second are
            // ignored.
            return Integer.parseInt(times[0].trim()) * 60 + Integer.parseInt(times[1].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
