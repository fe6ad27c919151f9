/*
 * Serializable data for one mode entry: a title, detail, value, info and key, plus a list of
 * expanded sub-items. Each sub-item (ItemsBean) holds its own display text and input hints, and
 * may nest an InputBean with a title and left and right texts. The classes hold only plain fields
 * and accessors. The two public fields of ModeModel and the four public fields of ItemsBean are
 * read and written directly.
 */
package cn.raldadex.hunter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 模式组件的数据，每个模式有标题、说明、值，以及展开的子项
 */
public class ModeModel implements Serializable {
    private String title;
    private String detail;
    private String value;
    private String info;
    private String modeKey;
    /**
     * Stored as passed to setItems, not copied, so later changes to the caller's list show up
     * here; null until set.
     */
    private List<ItemsBean> items;

    /**
     * Public fields with no accessors; callers read and write them directly.
     */
    public String defaultValue;
    public String backErrorMsg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getModeKey() {
        return modeKey;
    }

    public void setModeKey(String modeKey) {
        this.modeKey = modeKey;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One expanded sub-item. values, link, input and backErrorMsg have getters only, while the
     * four public fields are used directly.
     */
    public static class ItemsBean implements Serializable {
        private String title;
        private String value;
        private List<String> values;
        private String style;
        private String placeholder;
        /**
         * Keyboard kind string; CommonUtils.getEditInputType maps it to an EditText input type and
         * falls back to plain text for unknown or null values.
         */
        private String keyboard;
        private String meta;
        private String link;
        private InputBean input;
        private String backErrorMsg;

        public String brokerageRatioKey;
        public String bankName;
        public String bankCardNumber;
        public String accountName;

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

        public List<String> getValues() {
            return values;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getKeyboard() {
            return keyboard;
        }

        public void setKeyboard(String keyboard) {
            this.keyboard = keyboard;
        }

        public String getMeta() {
            return meta;
        }

        public void setMeta(String meta) {
            this.meta = meta;
        }

        public String getLink() {
            return link;
        }

        public InputBean getInput() {
            return input;
        }

        public String getBackErrorMsg() {
            return backErrorMsg;
        }
    }

    /**
     * Nested input description: a title with text shown on its left and right, read through
     * getters only.
     */
    public static class InputBean implements Serializable {
        private String title;
        private String leftText;
        private String rightText;

        public String getTitle() {
            return title;
        }

        public String getLeftText() {
            return leftText;
        }

        public String getRightText() {
            return rightText;
        }
    }
}
