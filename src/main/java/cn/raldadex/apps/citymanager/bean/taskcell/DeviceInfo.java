/*
 * A device type entry, stored as a code string paired with a value string.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import java.io.Serializable;

/**
 * 设备类型
 */
public class DeviceInfo implements Serializable{
    public String code;
    public String value;
}
