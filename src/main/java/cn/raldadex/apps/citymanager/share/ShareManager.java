/*
 * Share helper built around a single shared instance. A caller runs initPopup with the current
 * activity, which clears all content and creates a SharePopup wired back to this object, then
 * chains setters and calls openShareDisplay. When the user taps a platform, the popup calls
 * onclick. onclick dismisses the popup, records an analytics event if properties were given, and
 * builds a Umeng ShareAction: a web card when shareUrl is set, otherwise text with an optional
 * image. The sharing activity must pass its onActivityResult to onActivityResult here for platform
 * callbacks to arrive.
 */
package cn.raldadex.apps.citymanager.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.event.CustomShareListener;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.SharePopup;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 分享入口：initPopup 后链式设置分享内容，openShareDisplay 弹出平台选择，选中平台后通过友盟分享
 */
public class ShareManager implements SharePopListener {

    /**
     * Created lazily in getInstance. The content of one share stays here until the next initPopup.
     */
    private static ShareManager instance;

    /**
     * Weak so the shared instance does not keep the sharing activity alive; onclick does nothing
     * once it has been collected.
     */
    private WeakReference<Activity> mActivity;
    private SharePopup mSharePopup;

    private String sharePath;
    private String shareImage;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private JSONObject properties;
    private int activityId;

    private ShareManager() {
    }

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * 每次分享前调用，清空上一次的分享内容
     */
    public ShareManager initPopup(Activity activity) {
        mActivity = new WeakReference<>(activity);
        // Cleared on every init because the shared instance keeps values between shares. A setter
        // left out now yields an empty value rather than the previous share's.
        sharePath = "";
        shareImage = "";
        shareTitle = "";
        shareContent = "";
        shareUrl = "";
        // Null properties turn off the analytics event in track.
        properties = null;
        activityId = 0;
        mSharePopup = new SharePopup(activity);
        mSharePopup.setSharePopListener(this);
        return this;
    }

    /**
     * Has no effect unless initPopup ran first, since the popup is created there.
     */
    public ShareManager setText(String cancelText, String toShareText, String friendText, String circleText, String sinaText, String facebookText) {
        if (mSharePopup != null) {
            mSharePopup.setText(cancelText, toShareText, friendText, circleText, sinaText, facebookText);
        }
        return this;
    }

    public ShareManager setSharePath(String sharePath) {
        this.sharePath = sharePath;
        return this;
    }

    public ShareManager setShareImage(String shareImage) {
        this.shareImage = shareImage;
        return this;
    }

    public ShareManager setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public ShareManager setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public ShareManager setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public ShareManager setProperties(JSONObject properties) {
        this.properties = properties;
        return this;
    }

    public ShareManager setActivityId(int activityId) {
        this.activityId = activityId;
        return this;
    }

    public void openShareDisplay() {
        if (mSharePopup != null) {
            mSharePopup.showPopupWindow();
        }
    }

    /**
     * 分享页面的 onActivityResult 需转给友盟
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onclick(SHARE_MEDIA media) {
        Activity activity = mActivity == null ? null : mActivity.get();
        if (activity == null) {
            return;
        }
        if (mSharePopup != null) {
            mSharePopup.dismiss();
        }
        // Tracked before the share starts, so the event is recorded whether or not the share later
        // succeeds.
        track(activity, media);

        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(media)
                .setCallback(new CustomShareListener(activity));
        // With shareUrl set, the title and content become the card's title and description. With
        // shareUrl empty, title "A" and content "B" become the text "A\nB", and the title alone is
        // sent when the content is empty.
        if (!TextUtils.isEmpty(shareUrl)) {
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);
            web.setDescription(shareContent);
            if (!TextUtils.isEmpty(shareImage)) {
                web.setThumb(new UMImage(activity, shareImage));
            }
            shareAction.withMedia(web);
        } else {
            shareAction.withText(TextUtils.isEmpty(shareContent) ? shareTitle : shareTitle + "\n" + shareContent);
            if (!TextUtils.isEmpty(shareImage)) {
                shareAction.withMedia(new UMImage(activity, shareImage));
            }
        }
        shareAction.share();
    }

    private void track(Activity activity, SHARE_MEDIA media) {
        if (properties == null) {
            return;
        }
        try {
            // Writes into the caller's JSONObject, so passing the same object again means these
            // keys are already there. The platform is stored as the SHARE_MEDIA value's
            // toString().
            properties.put("share_path", sharePath);
            properties.put("share_platform", media.toString());
            // Zero is the reset value from initPopup, so activity_id is added only when a real id
            // was set.
            if (activityId != 0) {
                properties.put("activity_id", activityId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException from put is only printed, and the event is still sent with whatever keys
        // were written.
        SensorUtils.track(activity, properties, SensorUtils.SHARE_ACTIVITY_EVENT);
    }
}
