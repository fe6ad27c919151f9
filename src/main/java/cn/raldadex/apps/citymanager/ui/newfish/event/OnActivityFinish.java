/*
 * Relays an Activity's result callback, request and result codes plus data, to another component.
 */
package cn.raldadex.apps.citymanager.ui.newfish.event;

import android.content.Intent;

/**
 * Activity 的 onActivityResult 回调
 */
public interface OnActivityFinish {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
