/*
 * Pricing and settlement terms as public strings that all start non-null: drawback_mode at the
 * text 0, the others empty.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import java.io.Serializable;

public class ResourcePolicy implements Serializable {
    public String price_mode = "";
    public String brokerage_ratio = "";
    public String drawback_mode = "0";
    public String settlement_mode = "";
    public String settlement_circle = "";
    public String currency = "";
    public String drawback_days = "";
}
