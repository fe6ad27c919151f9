/*
 * Reports a thumbs-up result as an image ID and status, or an error message.
 */
package cn.raldadex.apps.citymanager.event;

public interface ThumbsUpCallback {
    void onSuccess(String imageID,String thumbsUpStatus);
    void onError(String errMsg);
}
