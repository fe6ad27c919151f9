/*
 * Generic tracking event that pairs an event name with a plain EventProfile.
 */
package cn.raldadex.apps.citymanager.bean.trackevent;

import cn.raldadex.apps.citymanager.bean.BaseBean;

public class SensorEvent extends BaseBean {
    public String event_name;
    public EventProfile event_profile;
}
