/*
 * Serializable settings for a bank-info field: style, title, hint, content, keyboard, meta and
 * options maps, and a nested input entity. Instances come only from Builder.build, since the
 * constructor is private, but they stay mutable through the setters afterwards. Builder values,
 * maps included, are passed by reference. A map changed through the builder or by its creator is
 * therefore seen by every model built from it.
 */
package cn.raldadex.hunter.model;

import java.io.Serializable;
import java.util.HashMap;

public class BankInfoModel implements Serializable {
    private String style;
    private String title;
    private String hintContent;
    private String content;
    private String keyboard;
    private HashMap<String, String> meta;
    private HashMap<String, String> options;
    private InputEntity inputEntity;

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

    public String getHintContent() {
        return hintContent;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public HashMap<String, String> getMeta() {
        return meta;
    }

    public void setMeta(HashMap<String, String> meta) {
        this.meta = meta;
    }

    public HashMap<String, String> getOptions() {
        return options;
    }

    public void setOptions(HashMap<String, String> options) {
        this.options = options;
    }

    public InputEntity getInputEntity() {
        return inputEntity;
    }

    public void setInputEntity(InputEntity inputEntity) {
        this.inputEntity = inputEntity;
    }

    /**
     * Copies each builder field as is; any field the builder never set stays null here.
     */
    private BankInfoModel(Builder builder) {
        style = builder.style;
        title = builder.title;
        hintContent = builder.hintContent;
        content = builder.content;
        keyboard = builder.keyboard;
        meta = builder.meta;
        options = builder.options;
        inputEntity = builder.inputEntity;
    }

    /**
     * Nested inside a Serializable model, so it must be Serializable itself for the model to
     * serialize.
     */
    public static class InputEntity implements Serializable {
        private String title;
        private String leftText;
        private String rightText;
    }

    /**
     * Every setter returns this for chaining; no field has a default, so unset ones stay null.
     */
    public static class Builder implements Serializable {
        private String style;
        private String title;
        private String hintContent;
        private String content;
        private String keyboard;
        private HashMap<String, String> meta;
        private HashMap<String, String> options;
        private InputEntity inputEntity;

        public Builder() {
        }

        public Builder setStyle(String style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHintContent(String hintContent) {
            this.hintContent = hintContent;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setKeyboard(String keyboard) {
            this.keyboard = keyboard;
            return this;
        }

        public Builder setMeta(HashMap<String, String> meta) {
            this.meta = meta;
            return this;
        }

        public Builder setOptions(HashMap<String, String> options) {
            this.options = options;
            return this;
        }

        public Builder setInputEntity(InputEntity inputEntity) {
            this.inputEntity = inputEntity;
            return this;
        }

        /**
         * Each call makes a new model from the builder's current state, so one builder can produce
         * several models that share the same map objects.
         */
        public BankInfoModel build() {
            return new BankInfoModel(this);
        }
    }
}
