/*
 * Holds one picture's upload state in the photo component: urls, key, etag, flags for failure,
 * duplicate, blur and loading, progress and positions. Beans are made through Builder. setProgress
 * is the only setter that also announces the change, by posting to the default EventBus.
 */
package com.raldadex.library.uploadphoto.bean;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

/**
 * 图片组件中的一张图片，记录上传进度和校验结果
 */
public class PhotoBean implements Serializable {
    public String url;
    public String file_key;
    public String large_url;
    public String etag;
    public String reviewFailDetailMsg;
    public boolean isUploadFail;
    public boolean isRepeat;
    public boolean isBlur;
    public boolean isLoading;
    /**
     * Starts at 1 until the Builder or setProgress overwrites it.
     */
    public double progress = 1;
    public int outPosition;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The event carries url and position as they are at this moment, so both should be set before
     * progress is reported for receivers to tell pictures apart.
     */
    public void setProgress(double progress) {
        this.progress = progress;
        EventBus.getDefault().post(new MessageEvent("on_progress_changed", url, position));
    }

    /**
     * Writes into one PhotoBean instance, so build returns the same object every time, and setters
     * called after build still change it.
     */
    public static class Builder {
        private PhotoBean photoBean = new PhotoBean();

        public Builder setFile_key(String file_key) {
            photoBean.file_key = file_key;
            return this;
        }

        public Builder setUrl(String url) {
            photoBean.url = url;
            return this;
        }

        public Builder setLarge_url(String large_url) {
            photoBean.large_url = large_url;
            return this;
        }

        public Builder setEtag(String etag) {
            photoBean.etag = etag;
            return this;
        }

        public Builder setLoading(boolean isLoading) {
            photoBean.isLoading = isLoading;
            return this;
        }

        public Builder setRepeat(boolean isRepeat) {
            photoBean.isRepeat = isRepeat;
            return this;
        }

        /**
         * Writes the field directly, so no progress event is posted while building.
         */
        public Builder setProgress(double progress) {
            photoBean.progress = progress;
            return this;
        }

        public Builder setOutPosition(int outPosition) {
            photoBean.outPosition = outPosition;
            return this;
        }

        public Builder setPosition(int position) {
            photoBean.position = position;
            return this;
        }

        public PhotoBean build() {
            return photoBean;
        }
    }
}
