/*
 * Start and end of a contact's convenient time window, both kept as strings.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import java.io.Serializable;

/**
 * 酒店联系人便利时间
 */
public class ConvenientTime implements Serializable{
    public String start_time;
    public String end_time;
}
