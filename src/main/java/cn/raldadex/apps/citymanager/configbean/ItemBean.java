/*
 * Describes one configurable form item, filled by Gson from JSON. It carries labels, placeholders
 * and values for a picker and a typed input (either single or split into left and right halves),
 * validation and error text, flags for editing, checking and selection, photo size limits, and
 * nested parts. Items can nest: the "items" key holds further ItemBean objects, "itemA" and
 * "itemB" hold SubItem values, and "defaultItem", "topView" and "headerValue" use the nested
 * classes declared here. type hands the item to a TypeFactory, which alone decides the returned
 * int.
 */
package cn.raldadex.apps.citymanager.configbean;

import cn.raldadex.apps.citymanager.multiadapter.TypeFactory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields sit among the accessors in no set order. Gson matches them by annotation or field name,
 * never by position, so they can be moved freely.
 */
public class ItemBean extends BaseDefaultItem{
    /**
     * The left and right groups mirror each other: each side has its own placeholder, input title,
     * picker value and typed value. These are kept in fields separate from the single valuePicker
     * and valueInput further down.
     */
    @SerializedName("placeholder_left")
    private String placeHolderLeft;
    @SerializedName("input_title_left")
    private String inputTitleLeft;
    @SerializedName("value_picker_left")
    private String valuePickerLeft;
    @SerializedName("value_input_left")
    private String valueInputLeft;
    @SerializedName("placeholder_right")
    private String placeHolderRight;
    @SerializedName("input_title_right")
    private String inputTitleRight;
    @SerializedName("value_picker_right")
    private String valuePickerRight;
    @SerializedName("value_input_right")
    private String valueInputRight;
    /**
     * Stored as one string rather than a list; Gson throws if the JSON holds an array under this
     * key.
     */
    @SerializedName("picker_right_opts")
    private String pickerRightOpts;

    /**
     * Returns the list Gson built from "headerValue", or null when the key was absent. It is the
     * stored list itself, so edits by a caller change this item.
     */
    public List<HeaderValue> getHeaderValue() {
        return headerValue;
    }

    public void setHeaderValue(List<HeaderValue> headerValue) {
        this.headerValue = headerValue;
    }

    public static class HeaderValue implements Serializable{
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public boolean isValidatable() {
        return validatable;
    }

    public void setValidatable(boolean validatable) {
        this.validatable = validatable;
    }

    @SerializedName("headerValue")
    private List<HeaderValue> headerValue;

    private boolean validatable = true;
    private boolean checkable = true;

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Initialised true for the same reason as validatable: only an explicit false in the JSON
     * turns editing off.
     */
    @SerializedName("editable")
    private boolean editable = true;
    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Unlike editable, this has no initialiser, so a missing "checked" key leaves it false.
     */
    @SerializedName("checked")
    private boolean checked;

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    /**
     * These three have no annotation, so Gson reads them under the keys "enName", "localName" and
     * "desc".
     */
    private String enName;
    private String localName;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValuePicker() {
        return valuePicker;
    }

    public void setValuePicker(String valuePicker) {
        this.valuePicker = valuePicker;
    }

    public String getValueInput() {
        return valueInput;
    }

    public void setValueInput(String valueInput) {
        this.valueInput = valueInput;
    }

    /**
     * Single-column counterparts of the left and right picker and input values declared at the
     * top.
     */
    @SerializedName("value_picker")
    private String valuePicker;

    @SerializedName("value_input")
    private String valueInput;

    @SerializedName("validate")
    private String validate;

    @SerializedName("content")
    private String content;

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @SerializedName("keyboard")
    private String keyboard;

    public String getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    @SerializedName("country_code")
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @SerializedName("meta")
    private String meta;

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    /**
     * This field has no annotation and is not transient, so Gson also reads and writes it under
     * the key "selected". A value set through setSelected is included whenever Gson turns the item
     * back into JSON.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Builds an InputBean for the item from its own "input" key; EditPageBean maps the same key
     * name at page level.
     */
    @SerializedName(value = "input")
    private InputBean input;

    public InputBean getInput() {
        return input;
    }

    public void setInput(InputBean input) {
        this.input = input;
    }

    public String getValuePickerLeft() {
        return valuePickerLeft;
    }

    public void setValuePickerLeft(String valuePickerLeft) {
        this.valuePickerLeft = valuePickerLeft;
    }

    public String getPlaceHolderLeft() {
        return placeHolderLeft;
    }

    public void setPlaceHolderLeft(String placeHolderLeft) {
        this.placeHolderLeft = placeHolderLeft;
    }

    public String getValueInputLeft() {
        return valueInputLeft;
    }

    public void setValueInputLeft(String valueInputLeft) {
        this.valueInputLeft = valueInputLeft;
    }

    public String getInputTitleLeft() {
        return inputTitleLeft;
    }

    public void setInputTitleLeft(String inputTitleLeft) {
        this.inputTitleLeft = inputTitleLeft;
    }

    public String getValuePickerRight() {
        return valuePickerRight;
    }

    public void setValuePickerRight(String valuePickerRight) {
        this.valuePickerRight = valuePickerRight;
    }

    public String getPlaceHolderRight() {
        return placeHolderRight;
    }

    public void setPlaceHolderRight(String placeHolderRight) {
        this.placeHolderRight = placeHolderRight;
    }

    public String getValueInputRight() {
        return valueInputRight;
    }

    public void setValueInputRight(String valueInputRight) {
        this.valueInputRight = valueInputRight;
    }

    public String getInputTitleRight() {
        return inputTitleRight;
    }

    public void setInputTitleRight(String inputTitleRight) {
        this.inputTitleRight = inputTitleRight;
    }

    public String getPickerRightOpts() {
        return pickerRightOpts;
    }

    public void setPickerRightOpts(String pickerRightOpts) {
        this.pickerRightOpts = pickerRightOpts;
    }

    @SerializedName(value = "valueDesc")
    private String valueDesc;

    public String getValueDesc() {
        return valueDesc;
    }

    public void setValueDesc(String valueDesc) {
        this.valueDesc = valueDesc;
    }

    /**
     * The field, the getter isReload() and the setter setReload differ in form, but the annotation
     * fixes the JSON key as "isReload" whatever the accessors are called.
     */
    @SerializedName("isReload")
    private boolean isReload;

    public boolean isReload() {
        return isReload;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }

    @SerializedName("subTitle")
    private String subTitle;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @SerializedName("subPlaceholder")
    private String subPlaceholder;

    public String getSubPlaceholder() {
        return subPlaceholder;
    }

    public void setSubPlaceholder(String subPlaceholder) {
        this.subPlaceholder = subPlaceholder;
    }

    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @SerializedName("symbol")
    private String symbol;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Null when "values" is absent, and an empty list when the JSON array is empty.
     */
    @SerializedName("values")
    private List<String> values;

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    @SerializedName("taskID")
    private String taskID;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    /**
     * These are plain ints, so an absent key leaves 0. This class applies no fallback, such as the
     * values in PhotoDefaultConfig.
     */
    @SerializedName("minWidth")
    private int minWidth;
    @SerializedName("minHeight")
    private int minHeight;

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    @SerializedName("photoType")
    private String photoType;

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    @SerializedName("topView")
    private TopViewBean topView;

    public TopViewBean getTopView() {
        return topView;
    }

    public void setTopView(TopViewBean topView) {
        this.topView = topView;
    }

    /**
     * A small header block for the item in which every field is a string. check in particular is
     * text here, unlike the boolean check flags of DefaultItemBean.
     */
    public static class TopViewBean implements Serializable{
        @SerializedName("style")
        private String style;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("error")
        private String error;
        @SerializedName("check")
        private String check;

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }
    }

    /**
     * Here "defaultItem" maps to the nested DefaultItemBean, while EditPageBean maps a key of the
     * same name to a whole ItemBean.
     */
    @SerializedName("defaultItem")
    private DefaultItemBean defaultItem;

    public DefaultItemBean getDefaultItem() {
        return defaultItem;
    }

    public void setDefaultItem(DefaultItemBean defaultItem) {
        this.defaultItem = defaultItem;
    }

    /**
     * Settings for repeat and EXIF checks: check_repeat and check_exif switch them on and stay
     * false when absent, and each has its own message. There are also messages for a failed upload
     * and a failed review. index is kept as a string, not a number.
     */
    public static class DefaultItemBean implements Serializable{
        @SerializedName("index")
        private String index;
        @SerializedName("check_repeat")
        private boolean checkRepeat;
        @SerializedName("check_exif")
        private boolean checkExif;
        @SerializedName("msg_repeat")
        private String msgRepeat;
        @SerializedName("msg_exif")
        private String msgExif;
        @SerializedName("msg_upload_fail")
        private String msgUploadFail;
        @SerializedName("msg_review_fail")
        private String msgReviewFail;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public boolean isCheckRepeat() {
            return checkRepeat;
        }

        public void setCheckRepeat(boolean checkRepeat) {
            this.checkRepeat = checkRepeat;
        }

        public boolean isCheckExif() {
            return checkExif;
        }

        public void setCheckExif(boolean checkExif) {
            this.checkExif = checkExif;
        }

        public String getMsgRepeat() {
            return msgRepeat;
        }

        public void setMsgRepeat(String msgRepeat) {
            this.msgRepeat = msgRepeat;
        }

        public String getMsgExif() {
            return msgExif;
        }

        public void setMsgExif(String msgExif) {
            this.msgExif = msgExif;
        }

        public String getMsgUploadFail() {
            return msgUploadFail;
        }

        public void setMsgUploadFail(String msgUploadFail) {
            this.msgUploadFail = msgUploadFail;
        }

        public String getMsgReviewFail() {
            return msgReviewFail;
        }

        public void setMsgReviewFail(String msgReviewFail) {
            this.msgReviewFail = msgReviewFail;
        }
    }

    /**
     * Two single SubItem slots, read from "itemA" and "itemB", separate from the "items" list of
     * full ItemBeans.
     */
    @SerializedName("itemA")
    private SubItem subItemA;
    public SubItem getSubItemA() {
        return subItemA;
    }

    public void setSubItemA(SubItem subItemA) {
        this.subItemA = subItemA;
    }

    @SerializedName("itemB")
    private SubItem subItemB;
    public SubItem getSubItemB() {
        return subItemB;
    }

    public void setSubItemB(SubItem subItemB) {
        this.subItemB = subItemB;
    }

    /**
     * The "items" key nests whole ItemBean objects, so the structure is recursive. Gson applies
     * the same mapping at every level, and each item's list is null when its key is absent.
     */
    @SerializedName("items")
    private List<ItemBean> subItemList;

    public List<ItemBean> getSubItemList() {
        return subItemList;
    }

    public void setSubItemList(List<ItemBean> subItemList) {
        this.subItemList = subItemList;
    }

    /**
     * Passes this item to the factory and returns its answer unchanged. Java chooses which
     * TypeFactory.type method to call at compile time from the static type ItemBean, so a subclass
     * still reaches that same method unless it overrides this one.
     */
    public int type(TypeFactory factory) {
        return factory.type(this);
    }
}
