/*
 * Holds upload settings: a minimum width and height, a debug flag, EXIF and repeat check flags, a
 * media type and four message strings. Values can be set only through the nested Builder, and the
 * built object has getters only, so a config cannot change after build(). The defaults are 2048 by
 * 1024, debug off, both checks on and media type "photo", with all messages null.
 */
package cn.raldadex.hunter.model;

import java.io.Serializable;

public class PhotoUploadConfigModel implements Serializable {
    /**
     * The constructor always overwrites these initializers, so the effective defaults are the ones
     * declared in Builder; changing only these has no effect on built objects.
     */
    private int minWidth = 2048;
    private int minHeight = 1024;
    private boolean isDebug = false;
    private boolean checkExif = true;
    private boolean checkRepeat = true;
    private String mediaType = "photo";
    private String msgRepeat;
    private String msgExif;
    private String msgUploadFail;
    private String msgReviewFail;

    /**
     * Copies all ten builder fields; message fields left unset stay null, so callers of
     * getMsgRepeat() and the other message getters must handle null.
     */
    private PhotoUploadConfigModel(Builder builder) {
        minWidth = builder.minWidth;
        minHeight = builder.minHeight;
        isDebug = builder.isDebug;
        checkExif = builder.checkExif;
        checkRepeat = builder.checkRepeat;
        mediaType = builder.mediaType;
        msgRepeat = builder.msgRepeat;
        msgExif = builder.msgExif;
        msgUploadFail = builder.msgUploadFail;
        msgReviewFail = builder.msgReviewFail;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isCheckExif() {
        return checkExif;
    }

    public boolean isCheckRepeat() {
        return checkRepeat;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMsgRepeat() {
        return msgRepeat;
    }

    public String getMsgExif() {
        return msgExif;
    }

    public String getMsgUploadFail() {
        return msgUploadFail;
    }

    public String getMsgReviewFail() {
        return msgReviewFail;
    }

    /**
     * Serializable like the model. Its setters return this for chaining and store values without
     * checks, so setMinWidth(0) or a negative height is kept exactly as given.
     */
    public static class Builder implements Serializable {
        private int minWidth = 2048;
        private int minHeight = 1024;
        private boolean isDebug = false;
        private boolean checkExif = true;
        private boolean checkRepeat = true;
        private String mediaType = "photo";
        private String msgRepeat;
        private String msgExif;
        private String msgUploadFail;
        private String msgReviewFail;

        public Builder setMinWidth(int minWidth) {
            this.minWidth = minWidth;
            return this;
        }

        public Builder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public Builder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        public Builder setCheckExif(boolean checkExif) {
            this.checkExif = checkExif;
            return this;
        }

        public Builder setCheckRepeat(boolean checkRepeat) {
            this.checkRepeat = checkRepeat;
            return this;
        }

        public Builder setMediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setMsgRepeat(String msgRepeat) {
            this.msgRepeat = msgRepeat;
            return this;
        }

        public Builder setMsgExif(String msgExif) {
            this.msgExif = msgExif;
            return this;
        }

        public Builder setMsgUploadFail(String msgUploadFail) {
            this.msgUploadFail = msgUploadFail;
            return this;
        }

        public Builder setMsgReviewFail(String msgReviewFail) {
            this.msgReviewFail = msgReviewFail;
            return this;
        }

        /**
         * Each call makes a separate config from the builder's current values; builder changes
         * made later do not affect configs already built.
         */
        public PhotoUploadConfigModel build() {
            return new PhotoUploadConfigModel(this);
        }
    }
}
