/*
 * Callback pair for a photo upload through the Qiniu SDK, each given the file URL, ResponseInfo
 * and JSON response.
 */
package cn.raldadex.apps.citymanager.model;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UploadPhotoListener {
    public void uploadSuccess(String fileUrl, ResponseInfo info, JSONObject response);

    public void uploadFail(String fileUrl, ResponseInfo info, JSONObject response);
}
