/*
 * Callbacks that UploadPhotoManager makes for each queued path: before upload it asks for a key
 * and a compressed file, then reports progress and the result under that key.
 */
package com.raldadex.library.uploadphoto.util;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * 图片上传的回调
 */
public interface UploadPhotoListener {
    /**
     * 上传前压缩图片
     *
     * @return 压缩后的图片路径，为空时不上传并按失败处理
     */
    String getCompressionFilePath(String filePath);

    /**
     * @return 上传到七牛的key，为空时自动生成
     */
    String getFileKey(String filePath);

    /**
     * Called only when ResponseInfo.isOK holds. Failures found before upload and Qiniu errors go
     * to uploadFail.
     */
    void uploadSuccess(String key, ResponseInfo info, JSONObject response);

    void uploadFail(String key, ResponseInfo info, JSONObject response);

    /**
     * percent comes from the Qiniu progress handler and is keyed by the manager's key.
     */
    void uploadProgress(String key, double percent);
}
