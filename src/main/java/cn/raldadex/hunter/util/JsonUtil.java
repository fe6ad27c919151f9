/*
 * Static helpers for a JSON-driven form. They look up Options and Meta objects by tag in
 * caller-supplied maps, and parse JSON text into Meta (through Gson, plus the raw validates text)
 * or into Options (one Option per array element). They also do date arithmetic on yyyy-MM-dd
 * strings. No state is shared: each date method builds its own SimpleDateFormat and Calendars, and
 * turns a ParseException into a fallback return value rather than throwing.
 */
package cn.raldadex.hunter.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.raldadex.hunter.model.DateType;
import cn.raldadex.hunter.model.Meta;
import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.model.Options;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析Json动态表单的控件信息的工具类
 */
public class JsonUtil {

    /**
     * 从数据中取出modal数据
     */
    public static Options getPickerData(HashMap<String, Options> optionMap, String tag) {
        // Delegates to getOptionsByTag, so it returns null under the same conditions.
        Options option = getOptionsByTag(optionMap, tag);
        return option;
    }

    @Nullable
    public static Options getOptionsByTag(HashMap<String, Options> optionMap, String tag) {
        Options option = null;

        // The result stays null when the tag is null or empty, the map is null or empty, or the
        // key is absent; a key mapped to null also yields null.
        if (!TextUtils.isEmpty(tag)) {
            if (optionMap != null && optionMap.size() > 0) {
                if (optionMap.containsKey(tag)) {
                    option = optionMap.get(tag);
                }
            }
        }
        return option;
    }

    @Nullable
    public static Meta getMetaByTag(HashMap<String, Meta> metaMap, String tag) {
        Meta meta = null;

        // Same null rules as getOptionsByTag, applied to the Meta map.
        if (!TextUtils.isEmpty(tag)) {
            if (metaMap != null && metaMap.size() > 0) {
                if (metaMap.containsKey(tag)) {
                    meta = metaMap.get(tag);
                }
            }
        }
        return meta;
    }

    /**
     * 从json数据中解析出meta数据
     */
    public static Meta resolveMeta(String json) {
        Meta meta = null;

        Gson gson = new Gson();
        // Gson fills the declared Meta fields first; org.json then re-reads the same text only to
        // copy the validates value. If that re-read throws, tempMeta is returned without
        // validateString.
        Meta tempMeta = gson.fromJson(json, Meta.class);
        try {
            JSONObject jsonObject = new JSONObject(json);

            // isNull is true both for a missing key and for a JSON null, so validateString is left
            // untouched in either case. getString returns an object or array value as its JSON
            // text.
            if (!jsonObject.isNull("validates")) {
                String validatesStr = jsonObject.getString("validates");
                tempMeta.validateString = validatesStr;
            }
        } catch (JSONException j) {
            j.printStackTrace();
        }
        meta = tempMeta;
        return meta;
    }

    /**
     * 从json中得到Options数据
     */
    public static Options resolveOption(String jsonString) {
        Options options = null;
        Gson gson = new Gson();
        // The input must be a JSON array; any other shape throws from the parser or from
        // getAsJsonArray, and nothing here catches it. An empty array yields an Options object
        // with an empty, non-null list.
        JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
        options = new Options();
        options.options = new ArrayList<>();
        for (int i = 0, len = array.size(); i < len; i++) {
            Option option = gson.fromJson(array.get(i), Option.class);
            options.options.add(option);
        }

        return options;
    }

    /**
     * @param formatData yyyy-MM-dd
     * @param unit       “1day”,“1month”,“1year”
     * @return 增加后的日期字符串
     */
    public static String getDataAdd(String formatData, String unit) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(formatData);
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            // The start value 1 equals Calendar.YEAR, so any other unit string adds one year.
            int cUnit = 1;
            if ("1day".equals(unit)) {
                cUnit = Calendar.DATE;
            } else if ("1month".equals(unit)) {
                cUnit = Calendar.MONTH;
            } else if ("1year".equals(unit)) {
                cUnit = Calendar.YEAR;
            }
            // Calendar clamps to the month's end, so "2020-01-31" plus "1month" gives
            // "2020-02-29".
            calendar.add(cUnit, 1);
            Date newDate = calendar.getTime();
            return simpleDateFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns this fixed text instead of a date, so callers must not treat
            // the result as always being a date.
            return "格式不支持";
        }
    }

    public static boolean matchDataFormat(String dateString) {
        boolean matchDate = false;
        if (TextUtils.isEmpty(dateString)) {
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The default formatter is lenient and does not need to consume the whole string,
                // so "2020-13-45" and "2020-01-01abc" both count as matches.
                simpleDateFormat.parse(dateString);
                matchDate = true;
            } catch (ParseException e) {
                matchDate = false;
                e.printStackTrace();
            }
        }

        return matchDate;
    }

    /**
     * @param date1 开始时间
     * @param date2 到达时间
     * @param unit 步长：1day、1month 或 1year
     * @return 按步长相差的差值（默认按月）
     */
    public static int getMonthSpace(String date1, String date2, String unit) {
        int result = 0;
        int month;
        int year;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTime(sdf.parse(date1));
            c2.setTime(sdf.parse(date2));
            // This counts calendar months and ignores the day fields. For 2020-11-15 to
            // 2021-02-01: month = 1 - 10 = -9 and year = 1, so |-9 + 12| = 3.
            month = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
            year = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
            result = Math.abs(month + year * 12);
            if ("1day".equals(unit)) {
                // Whole days come from the millisecond gap divided by 86,400,000, truncated toward
                // zero; the year unit compares only year fields, so 2020-12-31 to 2021-01-01 gives
                // 1.
                result = (int) Math.abs((c2.getTimeInMillis() - c1.getTimeInMillis()) / (24 * 60 * 60 * 1000L));
            } else if ("1year".equals(unit)) {
                result = Math.abs(year);
            }
            // A zero span is raised to 1, so the same day or month still reports one step. Only a
            // parse failure returns 0, so 0 marks bad input.
            if (result == 0) {
                result = 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    /**
     * Same as the string overload, but the second date is an epoch-millisecond instant. For the
     * day unit, its time of day counts against date1's midnight before truncation.
     */
    public static int getMonthSpace(String date1, long date2, String unit) {
        int result = 0;
        int month;
        int year;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTime(sdf.parse(date1));
            c2.setTime(new Date(date2));
            month = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
            year = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
            result = Math.abs(month + year * 12);
            if ("1day".equals(unit)) {
                result = (int) Math.abs((c2.getTimeInMillis() - c1.getTimeInMillis()) / (24 * 60 * 60 * 1000L));
            } else if ("1year".equals(unit)) {
                result = Math.abs(year);
            }
            if (result == 0) {
                result = 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }


    /**
     * Only date1 supplies year, month and day length; date2 contributes just the absolute year
     * difference. month is Calendar's 0-based value. A parse failure returns null, not a partly
     * filled object.
     */
    public static DateType getDataType(String date, String date2) {
        DateType dateType = new DateType();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTime(sdf.parse(date));
            c2.setTime(sdf.parse(date2));
            int yearCount = Math.abs(c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR));

            dateType.year = c1.get(Calendar.YEAR);
            dateType.yearCount = yearCount;
            dateType.month = c1.get(Calendar.MONTH);
            dateType.day = JsonUtil.daysOfMonth(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
            dateType = null;
        }
        return dateType;
    }

    /**
     * Same as the string overload, with date2 given as epoch milliseconds.
     */
    public static DateType getDataType(String date, long date2) {
        DateType dateType = new DateType();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTime(sdf.parse(date));
            c2.setTime(new Date(date2));
            int yearCount = Math.abs(c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR));

            dateType.year = c1.get(Calendar.YEAR);
            dateType.yearCount = yearCount;
            dateType.month = c1.get(Calendar.MONTH);
            dateType.day = JsonUtil.daysOfMonth(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
            dateType = null;
        }
        return dateType;
    }

    /**
     * 返回指定月份的最大天
     */
    public static int daysOfMonth(int year, int month) {
        Calendar mycal = Calendar.getInstance();
        // Day 1 is set so that a current day such as the 31st cannot push a shorter target month
        // into the next one; for example, daysOfMonth(2024, 1) gives 29 for February.
        mycal.set(Calendar.DAY_OF_MONTH, 1);
        mycal.set(Calendar.YEAR, year);
        mycal.set(Calendar.MONTH, month);

        return mycal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 去掉字符串中的空格
     */
    public static String removeBank(String str) {
        String string = str;
        // Null or empty input becomes "", so the result is never null. Only the ASCII space is
        // removed; tabs and other whitespace stay.
        if (TextUtils.isEmpty(string)) {
            string = "";
        }
        String str1 = string.replace(" ", "");
        return str1;
    }

}
