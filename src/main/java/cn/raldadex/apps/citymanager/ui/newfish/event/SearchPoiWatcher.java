/*
 * Starts a keyword search on SearchPoiActivity after each change to the search text, reaching the
 * activity through a weak reference.
 */
package cn.raldadex.apps.citymanager.ui.newfish.event;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.raldadex.apps.citymanager.ui.newfish.SearchPoiActivity;

import java.lang.ref.WeakReference;

/**
 * 搜索地点输入框：输入变化后按关键字搜索
 */
public class SearchPoiWatcher implements TextWatcher {

    private WeakReference<SearchPoiActivity> mActivity;

    public SearchPoiWatcher(WeakReference<SearchPoiActivity> activity) {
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
        SearchPoiActivity activity = mActivity.get();
        // Trimming means text made only of spaces counts as empty, so no search is sent for it.
        String key = s.toString().trim();
        if (activity != null && !TextUtils.isEmpty(key)) {
            // A request is made on every non-empty change, so typing "abc" sends searches for "a",
            // "ab" and "abc".
            activity.requestData(key);
        }
    }
}
