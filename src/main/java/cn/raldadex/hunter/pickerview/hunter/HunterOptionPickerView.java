/*
 * Dialog picker with up to three independent option columns, each shown by a NumberPicker and
 * labelled with a caller tag. setNPicker fills the columns from lists of IPickerViewData, hides
 * columns without options and records in count how many leading slots are in use. setSelectOptions
 * then sets starting positions by tag. Both submit and cancel send the chosen positions and tags
 * to the listener, with -1 and null for unused columns, and the clicked view tells which button
 * was pressed.
 */
package cn.raldadex.hunter.pickerview.hunter;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import cn.raldadex.hunter.pickerview.BasePickerView;
import cn.raldadex.hunter.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 最多三列、互不关联的选项选择器，每列带一个tag，选中结果按tag返回
 */
public class HunterOptionPickerView extends BasePickerView {

    private static final int MAX_COUNT = 3;

    private OnOptionByTagSelectListener optionSelectListener;
    /**
     * All three wheels exist from construction, hidden, and are shown only when given options.
     */
    private NumberPicker[] wheels = new NumberPicker[MAX_COUNT];
    private String[] tags = new String[MAX_COUNT];
    /**
     * One past the highest filled column index; 0 when no column has options.
     */
    private int count;

    public HunterOptionPickerView(Context context, OnOptionByTagSelectListener listener) {
        super(context);
        this.optionSelectListener = listener;
        for (int i = 0; i < MAX_COUNT; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setVisibility(View.GONE);
            wheels[i] = wheel;
            addWheel(wheel);
        }
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setCancel(String cancel) {
        setCancelText(cancel);
    }

    public void setSubmit(String submit) {
        setSubmitText(submit);
    }

    public void setNPicker(List<? extends IPickerViewData> options1, String tag1) {
        setNPicker(options1, tag1, null, null, null, null);
    }

    public void setNPicker(List<? extends IPickerViewData> options1, String tag1,
                           List<? extends IPickerViewData> options2, String tag2) {
        setNPicker(options1, tag1, options2, tag2, null, null);
    }

    public void setNPicker(List<? extends IPickerViewData> options1, String tag1,
                           List<? extends IPickerViewData> options2, String tag2,
                           List<? extends IPickerViewData> options3, String tag3) {
        // Reset first, so a later call with fewer columns does not keep the old count.
        count = 0;
        setWheel(0, options1, tag1);
        setWheel(1, options2, tag2);
        setWheel(2, options3, tag3);
    }

    private void setWheel(int index, List<? extends IPickerViewData> options, String tag) {
        NumberPicker wheel = wheels[index];
        if (options == null || options.size() == 0) {
            tags[index] = null;
            wheel.setVisibility(View.GONE);
            return;
        }
        // Null items and null texts are shown as empty strings, so every row has a label.
        ArrayList<String> texts = new ArrayList<>(options.size());
        for (IPickerViewData data : options) {
            String text = data == null ? null : data.getPickerViewText();
            texts.add(text == null ? "" : text);
        }
        // Old labels are cleared before the range changes, so the wheel never holds labels that
        // don't match its range; positions run from 0 to size-1.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[texts.size()]));
        wheel.setValue(0);
        wheel.setVisibility(View.VISIBLE);
        tags[index] = tag;
        // Columns are filled in index order, so this leaves count at the last non-empty column.
        // For example, lists for columns 0 and 2 only give count 3, with column 1 hidden and
        // untagged.
        count = index + 1;
    }

    /**
     * 按tag设置默认选中的位置
     */
    public void setSelectOptions(HashMap<String, Integer> selectOptions) {
        if (selectOptions == null) {
            return;
        }
        for (int i = 0; i < count; i++) {
            Integer position = tags[i] == null ? null : selectOptions.get(tags[i]);
            // Missing tags and out-of-range positions are skipped, leaving that wheel where it
            // was.
            if (position != null && position >= wheels[i].getMinValue() && position <= wheels[i].getMaxValue()) {
                wheels[i].setValue(position);
            }
        }
    }

    private int getSelected(int index) {
        // -1 marks a column past count or without a tag. For example, one column tagged "city"
        // with the third row chosen reports 2, "city", -1, null, -1, null.
        return index < count && tags[index] != null ? wheels[index].getValue() : -1;
    }

    private String getTag(int index) {
        return index < count ? tags[index] : null;
    }

    @Override
    protected void onSubmit(View v) {
        returnData(v);
    }

    @Override
    protected void onCancel(View v) {
        returnData(v);
    }

    private void returnData(View v) {
        if (optionSelectListener != null) {
            optionSelectListener.onOptionsSelect(getSelected(0), getTag(0), getSelected(1), getTag(1),
                    getSelected(2), getTag(2), v);
        }
    }

    public interface OnOptionByTagSelectListener {
        /**
         * @param v 点击的View，tag为 "submit" 或 "cancel"
         */
        void onOptionsSelect(int options1, String optionsTag1, int options2, String optionsTag2,
                             int options3, String optionsTag3, View v);
    }

    /**
     * Carries only the context and listener; columns and selections are set on the built view.
     */
    public static class HunterBuilder {
        private Context context;
        private OnOptionByTagSelectListener listener;

        public HunterBuilder(Context context, OnOptionByTagSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public HunterOptionPickerView build() {
            return new HunterOptionPickerView(context, listener);
        }
    }
}
