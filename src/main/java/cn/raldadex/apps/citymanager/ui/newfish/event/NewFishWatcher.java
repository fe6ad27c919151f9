/*
 * Copies each edit of the description text into the submit data held by NewFishActivity, reaching
 * the activity through a weak reference.
 */
package cn.raldadex.apps.citymanager.ui.newfish.event;

import android.text.Editable;
import android.text.TextWatcher;

import cn.raldadex.apps.citymanager.ui.newfish.NewFishActivity;

import java.lang.ref.WeakReference;

/**
 * 发布页描述输入框：输入内容同步到待提交的数据中
 */
public class NewFishWatcher implements TextWatcher {

    private WeakReference<NewFishActivity> mActivity;

    public NewFishWatcher(WeakReference<NewFishActivity> activity) {
        this.mActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The weak reference does not keep the activity alive; once it is collected, or while the
        // submit data or its content is null, the text is not copied.
        NewFishActivity activity = mActivity.get();
        if (activity != null && activity.getSubmit() != null && activity.getSubmit().content != null) {
            activity.getSubmit().content.desc = s.toString();
        }
    }
}
