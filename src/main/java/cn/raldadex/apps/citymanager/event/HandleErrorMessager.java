/*
 * Declares error handling either with a message and toast flag, or with neither.
 */
package cn.raldadex.apps.citymanager.event;

public interface HandleErrorMessager {

    void handleErrorMsg(String errorMsg, boolean showToast);

    void handleErrorMsg();
}
