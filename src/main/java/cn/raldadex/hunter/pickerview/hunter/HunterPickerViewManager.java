/*
 * Static helpers that turn yyyy-MM-dd strings into a configured HunterTimePickerView builder and
 * create option picker builders, plus date parsing and formatting.
 */
package cn.raldadex.hunter.pickerview.hunter;

import android.content.Context;
import android.text.TextUtils;

import cn.raldadex.hunter.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 创建Hunter中使用的日期和选项选择器
 */
public class HunterPickerViewManager {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 日期选择器，startDate 和 endDate 为 yyyy-MM-dd，结束日期为空时是今天
     */
    public static HunterTimePickerView.HunterBuilder createDateBuilder(Context context, TimePickerView.OnTimeSelectListener listener,
                                                                      String startDate, String endDate, String defaultSelect,
                                                                      String leftTitle, String rightTitle, String title) {
        // The end defaults to now, and it also falls back to now when the text fails to parse.
        Calendar end = Calendar.getInstance();
        if (!TextUtils.isEmpty(endDate)) {
            try {
                end.setTime(stringToDate(endDate, DATE_FORMAT));
            } catch (ParseException e) {
                end = Calendar.getInstance();
            }
        }
        Calendar start = Calendar.getInstance();
        start.setTime(end.getTime());
        // Without a usable startDate the range starts 100 years before the end: an end in year Y
        // gives a start on the same day in year Y-100.
        start.add(Calendar.YEAR, -100);
        if (!TextUtils.isEmpty(startDate)) {
            try {
                start.setTime(stringToDate(startDate, DATE_FORMAT));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // An empty or unparsable default selection means now; the built picker clamps it into the
        // range.
        Calendar select = Calendar.getInstance();
        if (!TextUtils.isEmpty(defaultSelect)) {
            try {
                select.setTime(stringToDate(defaultSelect, DATE_FORMAT));
            } catch (ParseException e) {
                select = Calendar.getInstance();
            }
        }
        // leftTitle becomes the cancel text and rightTitle the submit text; empty ones keep the
        // default button strings.
        return new HunterTimePickerView.HunterBuilder(context, listener)
                .setRangDate(start, end)
                .setDate(select)
                .setCancelText(leftTitle)
                .setSubmitText(rightTitle)
                .setTitleText(title);
    }

    public static HunterOptionPickerView.HunterBuilder createOptionBuilder(Context context, HunterOptionPickerView.OnOptionByTagSelectListener listener) {
        return new HunterOptionPickerView.HunterBuilder(context, listener);
    }

    public static Date stringToDate(String date, String format) throws ParseException {
        // A new formatter is made on each call, in the default locale, so no formatter is shared
        // between threads.
        return new SimpleDateFormat(format).parse(date);
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }
}
