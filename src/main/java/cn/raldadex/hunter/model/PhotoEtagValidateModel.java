/*
 * Holds an etag string and a repeat flag. Both are set through the nested Builder before build()
 * and can be changed afterwards through the outer setters. isRepeat starts false unless
 * setIsRepeat(true) is called on the builder.
 */
package cn.raldadex.hunter.model;

import java.io.Serializable;

public class PhotoEtagValidateModel implements Serializable {
    private String etag;
    private boolean isRepeat;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public boolean getRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    /**
     * Copies both builder fields; with nothing set, etag is null and getRepeat() returns false.
     */
    private PhotoEtagValidateModel(Builder builder) {
        etag = builder.etag;
        isRepeat = builder.isRepeat;
    }

    public static class Builder implements Serializable {
        private String etag;
        private boolean isRepeat;
        public Builder setEtag(String text) {
            this.etag = text;
            return this;
        }

        public Builder setIsRepeat(boolean isRepeat) {
            this.isRepeat = isRepeat;
            return this;
        }
        public PhotoEtagValidateModel build() {
            return new PhotoEtagValidateModel(this);
        }
    }
}
