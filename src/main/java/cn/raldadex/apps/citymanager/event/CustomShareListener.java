/*
 * Shows a short toast for each finished share outcome (success, failure or cancellation), while
 * the start of a share is ignored.
 */
package cn.raldadex.apps.citymanager.event;

import android.app.Activity;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.util.CommonUtil;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * 分享结果回调：提示分享成功、失败或取消
 */
public class CustomShareListener implements UMShareListener {

    /**
     * Weak, so a pending share callback does not keep the activity from being collected.
     */
    private WeakReference<Activity> mActivity;

    public CustomShareListener(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        showToast(R.string.share_success);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        showToast(R.string.share_failed);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        showToast(R.string.share_canceled);
    }

    private void showToast(int resId) {
        Activity activity = mActivity.get();
        // Shows no toast once the activity has been collected or is finishing, because its window
        // is going away.
        if (activity != null && !activity.isFinishing()) {
            CommonUtil.showShortToast(activity, activity.getString(resId));
        }
    }
}
