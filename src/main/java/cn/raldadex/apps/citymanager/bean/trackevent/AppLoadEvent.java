/*
 * Tracking event sent on app load, whose profile adds two flags to the shared EventProfile fields:
 * first day and first time.
 */
package cn.raldadex.apps.citymanager.bean.trackevent;

import cn.raldadex.apps.citymanager.bean.BaseBean;

public class AppLoadEvent extends BaseBean{
    public String event_name;
    public AppLoadEventProfile event_profile;

    public static class AppLoadEventProfile extends EventProfile{
        public boolean is_first_day;
        public boolean is_first_time;
    }
}
