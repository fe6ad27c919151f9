/*
 * Five public string fields with no accessors; each starts null.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class MyTaskBean {
    public String address;
    public String englishName;
    public String localName;
    public String type;
    public String money;
}
