/*
 * One image in a submission: its local file path, the server key, its upload state and a progress
 * value. Equality goes by path, ignoring case.
 */
package cn.raldadex.apps.citymanager.ui.newfish.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *     每一个图片就是一个 UploadBean
 */
public class UploadBean implements Serializable {
    public String path;
    public String fileKey;
    /**
     *  0  初始化
     *  1  上传成功
     *  2  上传失败
     */
    public int uploadState = UPLOAD_INIT;

    /**
     * A new bean starts in this state through the uploadState initializer above.
     */
    public final static int UPLOAD_INIT = 0; // 初始化状态
    public final static int UPLOAD_SUCCESS = 1;
    public final static int UPLOAD_FAILED = 2;
    public double percent;

    public UploadBean(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof UploadBean)){
            return false;
        }
        // An empty or null path on either side never compares equal, not even to the same object.
        if(TextUtils.isEmpty(path)){
            return  false;
        }
        if(TextUtils.isEmpty(((UploadBean)obj).path)){
            return false;
        }
        return path.equalsIgnoreCase(((UploadBean)obj).path);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + path.hashCode();
        result = 31 * result + uploadState;
        return result;
    }
}
