/*
 * Describes one route to the property, made of a start point, a transport mode and a spend value.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import java.io.Serializable;

public class TrafficInfo implements Serializable {
    public String id = "";
    public String customize_start_cn;
    public String spend;
    public String start_point;
    public String transport_mode;
    public String errorMsg;
}
