/*
 * Contact details for an order as eleven public string fields with no annotations or accessors, so
 * any field the source lacks stays null.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import java.io.Serializable;

public class OrderContact implements Serializable {
    public String name;
    public String phone;
    public String email;
    public String skype;
    public String wechat;
    public String fax;
    public String cellphone;
    public String phone_country_code;
    public String phone_city_code;
    public String phone_ext;
    public String cellphone_code;
}
