/*
 * Carries a single string flag, select, that starts as "1".
 */
package cn.raldadex.apps.citymanager.ui.task;

public class ActivityTagBean {
    public String select = "1";
}
