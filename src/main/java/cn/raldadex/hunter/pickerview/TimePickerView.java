/*
 * Year, month and day picker made of three NumberPicker wheels inside the base dialog, limited to
 * a start and end date. setDate clamps a date into the range and then narrows the wheels in the
 * order year, month, day, since each range depends on the wheel before it. onValueChange repeats
 * that narrowing when the user turns the year or month. On submit the three wheel values become a
 * Date at midnight, which goes to the listener.
 */
package cn.raldadex.hunter.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月日选择器，可限定起止日期
 */
public class TimePickerView extends BasePickerView implements NumberPicker.OnValueChangeListener {

    private NumberPicker wvYear;
    private NumberPicker wvMonth;
    private NumberPicker wvDay;

    private Calendar startDate;
    private Calendar endDate;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.timeSelectListener = listener;
        // The wheels are created before setDate below, which reads and writes all three.
        wvYear = createWheel();
        wvMonth = createWheel();
        wvDay = createWheel();

        startDate = Calendar.getInstance();
        // The default range covers the years 1900 through 2100 until setRangDate replaces it.
        startDate.set(1900, Calendar.JANUARY, 1);
        endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);
        setDate(Calendar.getInstance());
    }

    private NumberPicker createWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(this);
        addWheel(wheel);
        return wheel;
    }

    /**
     * 设置可选的起止日期
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            this.startDate = startDate;
        }
        if (endDate != null) {
            this.endDate = endDate;
        }
        // A reversed range is swapped rather than rejected; the current selection is then
        // reapplied so it is clamped to the new bounds.
        if (this.startDate.after(this.endDate)) {
            Calendar temp = this.startDate;
            this.startDate = this.endDate;
            this.endDate = temp;
        }
        setDate(getSelectedCalendar());
    }

    /**
     * 设置选中的日期，超出范围时取边界
     */
    public void setDate(Calendar date) {
        // Works on a clone, so the caller's Calendar is not changed here; null means now.
        Calendar current = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        if (current.before(startDate)) {
            current = (Calendar) startDate.clone();
        } else if (current.after(endDate)) {
            current = (Calendar) endDate.clone();
        }
        wvYear.setMinValue(startDate.get(Calendar.YEAR));
        wvYear.setMaxValue(endDate.get(Calendar.YEAR));
        wvYear.setValue(current.get(Calendar.YEAR));
        updateMonthRange();
        // The month wheel runs from 1 to 12 while Calendar months start at 0, hence the +1 here
        // and the -1 when reading back.
        wvMonth.setValue(current.get(Calendar.MONTH) + 1);
        updateDayRange();
        wvDay.setValue(current.get(Calendar.DAY_OF_MONTH));
    }

    private void updateMonthRange() {
        int year = wvYear.getValue();
        // Months are limited only in the boundary years: with a start in March of year Y, choosing
        // Y gives months 3 to 12, and any other year gives 1 to 12.
        int min = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int max = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        wvMonth.setMinValue(min);
        wvMonth.setMaxValue(max);
    }

    /**
     * Days run from 1 to the month's real length (29 for February of a leap year), cut to the
     * start or end day in the boundary months. NumberPicker moves its value inside the new bounds.
     */
    private void updateDayRange() {
        int year = wvYear.getValue();
        int month = wvMonth.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1) {
            min = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            max = endDate.get(Calendar.DAY_OF_MONTH);
        }
        wvDay.setMinValue(min);
        wvDay.setMaxValue(max);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A year change can alter both the month and day limits, a month change only the day
        // limits, and a day change needs nothing.
        if (picker == wvYear) {
            updateMonthRange();
            updateDayRange();
        } else if (picker == wvMonth) {
            updateDayRange();
        }
    }

    private Calendar getSelectedCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight of the chosen day.
        calendar.clear();
        calendar.set(wvYear.getValue(), wvMonth.getValue() - 1, wvDay.getValue());
        return calendar;
    }

    @Override
    protected void onSubmit(View v) {
        if (timeSelectListener != null) {
            Date date = getSelectedCalendar().getTime();
            timeSelectListener.onTimeSelect(date, v);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}
