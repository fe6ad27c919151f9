/*
 * Reports a spinner change with its shown text, position and row id.
 */
package cn.raldadex.apps.citymanager.event;

public interface OnPhoneSpinnerChangedListener {
    void onPhoneSpinnerChanged(String showText, int pos, long id);
}
