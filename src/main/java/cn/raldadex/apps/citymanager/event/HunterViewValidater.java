/*
 * Pairs a validity check with an error message that can be read and written.
 */
package cn.raldadex.apps.citymanager.event;

public interface HunterViewValidater {

    String getErrorMsg();

    void setErrorMsg(String errorMsg);

    boolean isValid();
}
