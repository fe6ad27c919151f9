/*
 * Response data holding one flag, is_clear, which is true unless changed.
 */
package com.raldadex.library.uploadphoto.bean;

import java.io.Serializable;

/**
 * 七牛上传返回的数据，is_clear 为图片是否清晰
 */
public class UploadResponseBean implements Serializable {
    public boolean is_clear = true;
}
