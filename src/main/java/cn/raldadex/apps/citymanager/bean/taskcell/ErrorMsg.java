/*
 * An error text and a state, both starting as empty strings, plus an untyped value.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import java.io.Serializable;

public class ErrorMsg implements Serializable{
    public String error = "";
    public String state = "";
    public Object value;

}
