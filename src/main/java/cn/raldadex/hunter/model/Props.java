/*
 * Turns the configured ranges in the public fields into lists of selectable options. createOptions
 * chooses by type: an integer range, hourly "HH:00" labels, or dates stepped from start_date by
 * unit through JsonUtil. createDateOptions instead builds separate year, month and day columns,
 * and unit decides how many of them appear. Both methods read the fields, so the fields must be
 * set before either is called.
 */
package cn.raldadex.hunter.model;

import android.text.TextUtils;

import cn.raldadex.hunter.I;
import cn.raldadex.hunter.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class Props {
    public String start_date;
    public String end_date;
    public int end_value;
    public int start_value;
    public String symbol;
    public String unit;
    public int end_time;
    public int start_time;
    public Options options;

    /**
     * Each call replaces the options field with a new list, and an unrecognized type returns an
     * empty one.
     */
    public Options createOptions(String type) {
        options = new Options();
        if (I.MetaType.Type_Integer.equals(type)) {
            int length = Math.abs(end_value - start_value);
            // Equal bounds give no options, and when end_value is below start_value the loop does
            // not run. For example, start 3 and end 5 give "3", "4" and "5".
            if (length > 0) {
                for (int i = start_value; i <= end_value; i++) {
                    Option option = new Option();
                    option.desc = String.valueOf(i);
                    option.value = String.valueOf(i);
                    options.options.add(option);
                }
            }
        } else if (I.MetaType.Type_CustomTime.equals(type)) {
            int length = Math.abs(end_time - start_time);
            boolean isHour = "1h".equals(unit);
            if (length > 0) {
                // For example, start_time 8 and end_time 11 give "08:00", "09:00", "10:00" and
                // "11:00".
                for (int i = start_time; i <= end_time; i++) {
                    StringBuilder sb = new StringBuilder();
                    // zero-pad single-digit hours, e.g. "09:00"
                    if (i < 10) {
                        sb.append(0).append(i).append(":00");
                    } else {
                        sb.append(i).append(":00");
                    }
                    Option option = new Option();
                    option.desc = sb.toString();
                    option.value = sb.toString();
                    options.options.add(option);
                }
            }
        } else if (I.MetaType.Type_CustomDate.equals(type)) {
            // Without a start_date that passes the format check, the returned list stays empty.
            if (!TextUtils.isEmpty(start_date) && JsonUtil.matchDataFormat(start_date)) {
                String currentData = start_date;
                int length;
                // If end_date is missing or fails the format check, the span runs to the current
                // time instead.
                if (!TextUtils.isEmpty(end_date) && JsonUtil.matchDataFormat(end_date)) {
                    length = JsonUtil.getMonthSpace(start_date, end_date, unit);
                } else {
                    length = JsonUtil.getMonthSpace(start_date, System.currentTimeMillis(), unit);
                }
                // The start date is always added first, so the list ends up with length + 1
                // entries.
                Option option = new Option();
                option.desc = currentData;
                option.value = currentData;
                options.options.add(option);
                for (int i = 0; i < length; i++) {
                    // Each entry is derived from the one before it, so the steps build on each
                    // other one unit at a time.
                    String temp = JsonUtil.getDataAdd(currentData, unit);
                    Option option2 = new Option();
                    option2.desc = temp;
                    option2.value = temp;
                    currentData = temp;
                    options.options.add(option2);
                }
            }
        }
        return options;
    }

    public LinkedHashMap<String, Options> createDateOptions() {

        // LinkedHashMap keeps insertion order, so anyone iterating the map sees year, then month,
        // then day.
        LinkedHashMap<String, Options> result = new LinkedHashMap<>(3);
        if (!TextUtils.isEmpty(start_date) && JsonUtil.matchDataFormat(start_date)) {
            DateType dateType;
            if (!TextUtils.isEmpty(end_date) && JsonUtil.matchDataFormat(end_date)) {
                dateType = JsonUtil.getDataType(start_date, end_date);
            } else {
                dateType = JsonUtil.getDataType(start_date, System.currentTimeMillis());
            }
            // Unit is compared case-insensitively, and any other unit leaves the map empty.
            if ("1day".equalsIgnoreCase(unit)) {
                initYearOptions(result, dateType);
                initMonthOptions(result, dateType);
                initDayOptions(result, dateType);
            } else if ("1month".equalsIgnoreCase(unit)) {
                initYearOptions(result, dateType);
                initMonthOptions(result, dateType);
            } else if ("1year".equalsIgnoreCase(unit)) {
                initYearOptions(result, dateType);
            }
        }
        return result;
    }

    /**
     * The map passed in is the LinkedHashMap from createDateOptions, so entries keep the order in
     * which they were put.
     */
    private void initDayOptions(HashMap<String, Options> result, DateType dateType) {
        Options optionsDay = new Options();
        // Days run from 1 to dayCount as given by DateType and do not depend on which year or
        // month is selected.
        for (int i = 1; i <= dateType.dayCount; i++) {
            Option o1 = new Option();
            o1.desc = String.valueOf(i);
            o1.value = String.valueOf(i);
            optionsDay.options.add(o1);
        }
        result.put("day", optionsDay);
    }

    private void initMonthOptions(HashMap<String, Options> result, DateType dateType) {
        Options optionsMonth = new Options();
        for (int i = 1; i <= dateType.monthCount; i++) {
            Option o1 = new Option();
            o1.desc = String.valueOf(i);
            o1.value = String.valueOf(i);
            optionsMonth.options.add(o1);
        }
        result.put("month", optionsMonth);
    }

    private void initYearOptions(HashMap<String, Options> result, DateType dateType) {
        Options optionsYear = new Options();
        // The upper bound is inclusive, so there are yearCount + 1 entries. For example, year Y
        // with yearCount 2 gives Y, Y+1 and Y+2.
        for (int i = dateType.year; i <= dateType.year + dateType.yearCount; i++) {
            Option o1 = new Option();
            o1.desc = String.valueOf(i);
            o1.value = String.valueOf(i);
            optionsYear.options.add(o1);
        }
        result.put("year", optionsYear);
    }
}
