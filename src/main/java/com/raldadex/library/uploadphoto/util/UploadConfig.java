/*
 * Holds the settings for one upload session: bucket, path queue, limits, source ids and listener.
 * The Builder fills one instance, and UploadPhotoManager reads its public fields directly, so they
 * can also be changed after build.
 */
package com.raldadex.library.uploadphoto.util;

import java.util.concurrent.BlockingQueue;

/**
 * 上传配置，通过{@link Builder}创建
 */
public class UploadConfig {
    public boolean debug;
    /**
     * UploadPhotoManager appends this to its token key prefix to pick the saved token. A null
     * value reads a key ending in "null".
     */
    public String bucketType;
    /**
     * UploadPhotoManager polls paths from this queue. The caller adds paths and then calls
     * updateUploadTask. A config with a null queue is skipped.
     */
    public BlockingQueue<String> producerQueue;
    /**
     * Defaults to 9 from ConstantUtil, and minWidth and minHeight default to 0. UploadPhotoManager
     * reads none of these three.
     */
    public int maxSelectImageNum = ConstantUtil.CHOICE_PHOTO_MAX_SIZE;
    public int minWidth;
    public int minHeight;
    /**
     * sourceID and sourceType are sent as x:source_id and x:source_type when they are not empty.
     */
    public String sourceID;
    public String sourceType;
    /**
     * Optional. Without it the original file is sent under a random key, and results are only
     * logged, and only when debug is set.
     */
    public UploadPhotoListener uploadPhotoListener;

    public static class Builder {
        /**
         * A single instance, so build returns the same object every time.
         */
        private UploadConfig config = new UploadConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        /**
         * 七牛空间：hunter-photo / user-avatar
         */
        public Builder bucketType(String bucketType) {
            config.bucketType = bucketType;
            return this;
        }

        /**
         * 待上传的图片路径队列
         */
        public Builder producerQueue(BlockingQueue<String> producerQueue) {
            config.producerQueue = producerQueue;
            return this;
        }

        public Builder maxSelectImageNum(int maxSelectImageNum) {
            config.maxSelectImageNum = maxSelectImageNum;
            return this;
        }

        public Builder minImageWidth(int minWidth) {
            config.minWidth = minWidth;
            return this;
        }

        public Builder minImageHeight(int minHeight) {
            config.minHeight = minHeight;
            return this;
        }

        public Builder sourceID(String sourceID) {
            config.sourceID = sourceID;
            return this;
        }

        public Builder sourceType(String sourceType) {
            config.sourceType = sourceType;
            return this;
        }

        public Builder setUploadPhotoListener(UploadPhotoListener uploadPhotoListener) {
            config.uploadPhotoListener = uploadPhotoListener;
            return this;
        }

        public UploadConfig build() {
            return config;
        }
    }
}
