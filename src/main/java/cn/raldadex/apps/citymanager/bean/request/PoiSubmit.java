/*
 * Query parameters around a latitude/longitude point. Size defaults to 50, and other unset fields
 * keep Java defaults.
 */
package cn.raldadex.apps.citymanager.bean.request;

public class PoiSubmit extends BaseSubmitBean {
    public String latitude;
    public String longitude;
    public String key;
    public int radius;
    public int size = 50;
    public String locale;
    public int country_id;

    public PoiSubmit(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
