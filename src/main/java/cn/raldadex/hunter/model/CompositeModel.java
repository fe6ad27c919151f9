/*
 * Holds a set of text, style, keyboard, tag and picker title values, two string maps and an
 * editable flag. Instances are made only through the nested Builder: its chained setters collect
 * values, and the private constructor copies them in one step. After that, the outer setters can
 * change any field in place. The class is Serializable, and so are its HashMap fields, so a built
 * model can be serialized together with its maps.
 */
package cn.raldadex.hunter.model;

import java.io.Serializable;
import java.util.HashMap;

public class CompositeModel implements Serializable {
    private String title;
    private String hintContent;
    private String content;
    private String style;
    private String keyboard;
    private String tag;
    private HashMap<String, String> meta;
    private HashMap<String, String> options;
    /**
     * Defaults to true, but the constructor always overwrites it with the builder's value, which
     * also starts as true.
     */
    private boolean isEditable = true;
    private String pickViewTitle;
    private String pickerLeftTitle;
    private String pickerRightTitle;

    /**
     * Copies every Builder field, so unset Strings and maps stay null and isEditable stays true
     * unless the builder cleared it; the maps are assigned by reference, not copied, so the model
     * and the builder share the same HashMap objects.
     */
    private CompositeModel(Builder builder) {
        title = builder.title;
        hintContent = builder.hintContent;
        content = builder.content;
        style = builder.style;
        tag = builder.tag;
        meta = builder.meta;
        options = builder.options;
        keyboard = builder.keyboard;
        isEditable = builder.isEditable;
        pickViewTitle = builder.pickViewTitle;
        pickerLeftTitle = builder.pickerLeftTitle;
        pickerRightTitle = builder.pickerRightTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getHintContent() {
        return hintContent;
    }

    public String getContent() {
        return content;
    }

    public String getStyle() {
        return style;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTag(){
        return tag;
    }

    public void setTag(String tag){
        this.tag = tag;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this model and any other
     * model built with the same map.
     */
    public HashMap<String,String> getMeta(){
        return meta;
    }

    public void setMeta(HashMap<String,String> meta){
        this.meta = meta;
    }

    public HashMap<String,String> getOptions(){
        return options;
    }
    public void setOptions(HashMap<String,String> options){
        this.options = options;
    }
    /**
     * Reads the isEditable flag, which is true unless it was cleared through a Builder or through
     * setEditable.
     */
    public boolean getEditable(){
        return isEditable;
    }
    public void setEditable(boolean isEditable){
        this.isEditable = isEditable;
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
     * Collects values through setters that each return this, allowing calls like new
     * Builder().setTitle(a).setContent(b).build(); any setter may be skipped, and its field then
     * keeps its default.
     */
    public static class Builder {
        private String title;
        private String hintContent;
        private String content;
        private String style;
        private String keyboard;
        private String tag;
        private HashMap<String,String> meta;
        private HashMap<String,String> options;
        private boolean isEditable = true;
        private String pickViewTitle;
        private String pickerLeftTitle;
        private String pickerRightTitle;
        public Builder setTitle(String text) {
            this.title = text;
            return this;
        }

        public Builder setHintContent(String text) {
            this.hintContent = text;
            return this;
        }

        public Builder setContent(String text) {
            this.content = text;
            return this;
        }

        public Builder setStyle(String style) {
            this.style = style;
            return this;
        }
        public Builder setKeyboard(String keyboard) {
            this.keyboard = keyboard;
            return this;
        }
        public Builder setTag(String tag){
            this.tag = tag;
            return this;
        }

        /**
         * Keeps the caller's map reference, so editing that map after build() also changes the
         * built model's meta.
         */
        public Builder setMeta(HashMap<String,String> meta){
            this.meta = meta;
            return this;
        }

        public Builder setOptions(HashMap<String,String> options){
            this.options = options;
            return this;
        }

        public Builder setEditable(boolean isEditable){
            this.isEditable = isEditable;
            return this;
        }
        public Builder setPickViewTitle(String title) {
            pickViewTitle = title;
            return this;
        }

        public Builder setPickerLeftTitle(String title) {
            pickerLeftTitle = title;
            return this;
        }

        public Builder setPickerRightTitle(String title) {
            pickerRightTitle = title;
            return this;
        }
        /**
         * Each call makes a new model from the builder's current values, so one builder can
         * produce several models that share the same meta and options maps.
         */
        public CompositeModel build() {
            return new CompositeModel(this);
        }
    }
}
