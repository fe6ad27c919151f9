/*
 * Declares an argument-free button click callback with no return value.
 */
package cn.raldadex.apps.citymanager.event;

public interface OnButtonClickListener {

    void onButtonClick();

}
