/*
 * Shared constants for the photo component.
 */
package com.raldadex.library.uploadphoto.util;

public class ConstantUtil {
    /**
     * Default for UploadConfig.maxSelectImageNum.
     */
    public static final int CHOICE_PHOTO_MAX_SIZE = 9; //默认最多选择的图片数
}
