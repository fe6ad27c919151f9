/*
 * A floor range held as from and to strings; no order between the two is enforced.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import java.io.Serializable;

public class FloorInfo implements Serializable{
    public String from;
    public String to;
}
