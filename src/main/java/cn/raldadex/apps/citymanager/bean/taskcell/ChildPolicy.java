/*
 * Child check-in rules as two strings; the minimum age starts as "0".
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import java.io.Serializable;

/**
 * 儿童准入政策
 */
public class ChildPolicy implements Serializable{

    public String can_child_check_in;
    public String min_age_check_in = "0";
    
}
