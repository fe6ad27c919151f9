/*
 * TimePickerView subclass whose nested builder collects the range, the date and the button texts.
 * build applies them in the order range then date, so the date is clamped to the range.
 */
package cn.raldadex.hunter.pickerview.hunter;

import android.content.Context;

import cn.raldadex.hunter.pickerview.TimePickerView;

import java.util.Calendar;

/**
 * Hunter中使用的日期选择器，通过{@link HunterBuilder}创建
 */
public class HunterTimePickerView extends TimePickerView {

    public HunterTimePickerView(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    public static class HunterBuilder {
        private Context context;
        private OnTimeSelectListener listener;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;
        private String titleText;
        private String cancelText;
        private String submitText;

        public HunterBuilder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Only stores the calendars; swapping a reversed range and clamping happen in build.
         */
        public HunterBuilder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * The date is applied after the range in build, so it is clamped there rather than here.
         */
        public HunterBuilder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public HunterBuilder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public HunterBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public HunterBuilder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        /**
         * A null start or end keeps the picker's default bound, and with no date set the selection
         * is today clamped to the range. Null cancel or submit text keeps the default strings,
         * while a null title shows no title.
         */
        public HunterTimePickerView build() {
            HunterTimePickerView pickerView = new HunterTimePickerView(context, listener);
            pickerView.setRangDate(startDate, endDate);
            if (date != null) {
                pickerView.setDate(date);
            }
            pickerView.setTitleText(titleText);
            pickerView.setCancelText(cancelText);
            pickerView.setSubmitText(submitText);
            return pickerView;
        }
    }
}
