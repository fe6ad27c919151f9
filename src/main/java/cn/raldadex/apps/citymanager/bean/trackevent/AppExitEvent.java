/*
 * Tracking event sent on app exit, whose profile adds an integer event duration to the shared
 * EventProfile fields.
 */
package cn.raldadex.apps.citymanager.bean.trackevent;

import cn.raldadex.apps.citymanager.bean.BaseBean;

public class AppExitEvent extends BaseBean {

    public String event_name;
    public AppExitProfile event_profile;

    public static class AppExitProfile extends EventProfile {
        public int event_duration;
    }
}
