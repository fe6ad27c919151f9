/*
 * Serializable settings for a bed-info field with two expandable controls. The first is a text
 * control for the width, with its own tag, meta, options and editable flag; the second is a choice
 * control for the count, with picker titles. Instances are made only through Builder.build, which
 * copies every builder field into the model, including validation data, error texts and a click
 * listener. After building, all fields except error and errorTitle can be changed through setters.
 * Maps, the validation object and the listener are stored by reference, not copied.
 */
package cn.raldadex.hunter.model;

import android.view.View;

import java.io.Serializable;
import java.util.HashMap;

public class BedInfoModel implements Serializable {
    /**
     * Zero when the builder never set it.
     */
    private int bed_type;

    private String style;
    private String bedWidthTitle;
    private String bedWidthHint;
    /**
     * The constructor overwrites this initializer with the builder's value, which defaults to an
     * empty string and is null only if null was set explicitly.
     */
    private String bed_width = "";

    private String bedCountTitle;
    private String bedCountHint;
    /**
     * As with bed_width, this is an empty string unless the builder set another value.
     */
    private String bed_count = "";

    private ValidateBedInfoModel validateBedInfoModel;
    /**
     * There is no setter on the model, so only the builder can set this and errorTitle.
     */
    private String error;
    private String errorTitle;

    private String textViewTag;
    private HashMap<String, String> textViewMeta;
    private HashMap<String, String> textViewOptions;
    /**
     * The constructor replaces this with the builder's flag, which also starts as true.
     */
    private boolean isEditable = true; // 默认是true

    private String choiceViewTag;
    private HashMap<String, String> choiceViewMeta;
    private HashMap<String, String> choiceViewOptions;

    private String pickViewTitle;
    private String pickerLeftTitle;
    private String pickerRightTitle;

    /**
     * The field is not transient, so serializing the model succeeds only when the listener is null
     * or itself Serializable; the same holds for the builder.
     */
    private View.OnClickListener listener;


    public ValidateBedInfoModel getValidateBedInfoModel() {
        return validateBedInfoModel;
    }

    public void setValidateBedInfoModel(ValidateBedInfoModel validateBedInfoModel) {
        this.validateBedInfoModel = validateBedInfoModel;
    }

    public String getError() {
        return error;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public int getBed_type() {
        return bed_type;
    }

    public void setBed_type(int bed_type) {
        this.bed_type = bed_type;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getBedWidthTitle() {
        return bedWidthTitle;
    }

    public void setBedWidthTitle(String bedWidthTitle) {
        this.bedWidthTitle = bedWidthTitle;
    }

    public String getBedWidthHint() {
        return bedWidthHint;
    }

    public void setBedWidthHint(String bedWidthHint) {
        this.bedWidthHint = bedWidthHint;
    }

    public String getBed_width() {
        return bed_width;
    }

    public void setBed_width(String bed_width) {
        this.bed_width = bed_width;
    }

    public String getBedCountTitle() {
        return bedCountTitle;
    }

    public void setBedCountTitle(String bedCountTitle) {
        this.bedCountTitle = bedCountTitle;
    }

    public String getBedCountHint() {
        return bedCountHint;
    }

    public void setBedCountHint(String bedCountHint) {
        this.bedCountHint = bedCountHint;
    }

    public String getBed_count() {
        return bed_count;
    }

    public void setBed_count(String bed_count) {
        this.bed_count = bed_count;
    }

    public String getTextViewTag() {
        return textViewTag;
    }

    public void setTextViewTag(String textViewTag) {
        this.textViewTag = textViewTag;
    }

    public HashMap<String, String> getTextViewMeta() {
        return textViewMeta;
    }

    public void setTextViewMeta(HashMap<String, String> textViewMeta) {
        this.textViewMeta = textViewMeta;
    }

    public HashMap<String, String> getTextViewOptions() {
        return textViewOptions;
    }

    public void setTextViewOptions(HashMap<String, String> textViewOptions) {
        this.textViewOptions = textViewOptions;
    }

    public String getChoiceViewTag() {
        return choiceViewTag;
    }

    public void setChoiceViewTag(String choiceViewTag) {
        this.choiceViewTag = choiceViewTag;
    }

    public HashMap<String, String> getChoiceViewMeta() {
        return choiceViewMeta;
    }

    public void setChoiceViewMeta(HashMap<String, String> choiceViewMeta) {
        this.choiceViewMeta = choiceViewMeta;
    }

    public HashMap<String, String> getChoiceViewOptions() {
        return choiceViewOptions;
    }

    public void setChoiceViewOptions(HashMap<String, String> choiceViewOptions) {
        this.choiceViewOptions = choiceViewOptions;
    }

    public String getPickViewTitle() {
        return pickViewTitle;
    }

    public void setPickViewTitle(String pickViewTitle) {
        this.pickViewTitle = pickViewTitle;
    }

    public String getPickerLeftTitle() {
        return pickerLeftTitle;
    }

    public void setPickerLeftTitle(String pickerLeftTitle) {
        this.pickerLeftTitle = pickerLeftTitle;
    }

    public String getPickerRightTitle() {
        return pickerRightTitle;
    }

    public void setPickerRightTitle(String pickerRightTitle) {
        this.pickerRightTitle = pickerRightTitle;
    }

    /**
     * Named getEditable rather than isEditable; it returns the flag the builder passed in, true by
     * default.
     */
    public boolean getEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies all 22 fields one to one. A field added to both classes must also be copied here, or
     * the built model keeps its own initializer value instead of the builder's.
     */
    private BedInfoModel(Builder builder) {
        this.bed_type = builder.bed_type;
        this.style = builder.style;
        this.bedWidthTitle = builder.bedWidthTitle;
        this.bedWidthHint = builder.bedWidthHint;
        this.bed_width = builder.bed_width;
        this.bedCountTitle = builder.bedCountTitle;
        this.bedCountHint = builder.bedCountHint;
        this.bed_count = builder.bed_count;
        this.textViewTag = builder.textViewTag;
        this.textViewMeta = builder.textViewMeta;
        this.textViewOptions = builder.textViewOptions;
        this.choiceViewTag = builder.choiceViewTag;
        this.choiceViewMeta = builder.choiceViewMeta;
        this.choiceViewOptions = builder.choiceViewOptions;
        this.pickViewTitle = builder.pickViewTitle;
        this.pickerLeftTitle = builder.pickerLeftTitle;
        this.pickerRightTitle = builder.pickerRightTitle;
        this.validateBedInfoModel = builder.validateBedInfoModel;
        this.error = builder.error;
        this.errorTitle = builder.errorTitle;
        this.listener = builder.listener;
        this.isEditable = builder.isEditable;
    }

    /**
     * Setters return this for chaining. Defaults are 0 for bed_type, empty strings for width and
     * count, true for editable, and null for everything else.
     */
    public static class Builder implements Serializable {
        private int bed_type;
        // 公用属性
        private String style;
        // 展开控件 的第一个控件
        private String bedWidthTitle;
        private String bedWidthHint;
        private String bed_width = "";
        // 展开控件 的第二个控件
        private String bedCountTitle;
        private String bedCountHint;
        private String bed_count = "";

        // 验证
        private ValidateBedInfoModel validateBedInfoModel;
        private String error;
        private String errorTitle;

        // 展开控件 的第一个控件 仅文本编辑
        private String textViewTag;
        private HashMap<String, String> textViewMeta;
        private HashMap<String, String> textViewOptions;
        private boolean isEditable = true; // 默认是true

        // 展开控件 的第二个控件 仅选择
        private String choiceViewTag;
        private HashMap<String, String> choiceViewMeta;
        private HashMap<String, String> choiceViewOptions;
        // 展开控件 的第二个控件 选择文本内容
        private String pickViewTitle;
        // 展开控件 的第二个控件 选择左边内容
        private String pickerLeftTitle;
        // 展开控件 的第二个控件 选择右边内容
        private String pickerRightTitle;

        /**
         * Passed to the model by reference, so the same listener object serves every model built
         * from this builder.
         */
        private View.OnClickListener listener;

        public Builder() {

        }

        public Builder setBed_type(int bed_type) {
            this.bed_type = bed_type;
            return this;
        }

        public Builder setStyle(String style) {
            this.style = style;
            return this;
        }

        public Builder setErrorTitle(String errorTitle) {
            this.errorTitle = errorTitle;
            return this;
        }

        public Builder setError(String error) {
            this.error = error;
            return this;
        }

        public Builder setBedWidthTitle(String bedWidthTitle) {
            this.bedWidthTitle = bedWidthTitle;
            return this;
        }

        public Builder setBedWidthHint(String bedWidthHint) {
            this.bedWidthHint = bedWidthHint;
            return this;
        }

        public Builder setBed_width(String bed_width) {
            this.bed_width = bed_width;
            return this;
        }

        public Builder setBedCountTitle(String bedCountTitle) {
            this.bedCountTitle = bedCountTitle;
            return this;
        }

        public Builder setBedCountHint(String bedCountHint) {
            this.bedCountHint = bedCountHint;
            return this;
        }

        public Builder setBed_count(String bed_count) {
            this.bed_count = bed_count;
            return this;
        }

        public Builder setTextViewTag(String textViewTag) {
            this.textViewTag = textViewTag;
            return this;
        }

        public Builder setTextViewMeta(HashMap<String, String> textViewMeta) {
            this.textViewMeta = textViewMeta;
            return this;
        }

        public Builder setTextViewOptions(HashMap<String, String> textViewOptions) {
            this.textViewOptions = textViewOptions;
            return this;
        }

        public Builder setChoiceViewTag(String choiceViewTag) {
            this.choiceViewTag = choiceViewTag;
            return this;
        }

        public Builder setChoiceViewMeta(HashMap<String, String> choiceViewMeta) {
            this.choiceViewMeta = choiceViewMeta;
            return this;
        }

        public Builder setChoiceViewOptions(HashMap<String, String> choiceViewOptions) {
            this.choiceViewOptions = choiceViewOptions;
            return this;
        }

        public Builder setEditable(boolean editable) {
            isEditable = editable;
            return this;
        }


        /**
         * Sets pickViewTitle; the model's own setter for the same field is named setPickViewTitle.
         */
        public Builder setPickerTitle(String pickViewTitle) {
            this.pickViewTitle = pickViewTitle;
            return this;
        }

        public Builder setPickerLeftTitle(String pickerLeftTitle) {
            this.pickerLeftTitle = pickerLeftTitle;
            return this;
        }

        public Builder setPickerRightTitle(String pickerRightTitle) {
            this.pickerRightTitle = pickerRightTitle;
            return this;
        }

        public Builder setValidateBedInfoModel(ValidateBedInfoModel validateBedInfoModel) {
            this.validateBedInfoModel = validateBedInfoModel;
            return this;
        }

        public Builder setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new model from the builder's current state, so repeated builds share
         * the same maps, validation object and listener.
         */
        public BedInfoModel build() {
            return new BedInfoModel(this);
        }
    }
}
