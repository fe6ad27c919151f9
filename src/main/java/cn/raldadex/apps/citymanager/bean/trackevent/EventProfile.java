/*
 * Shared base for event profiles, holding status, location, coordinates, onboarding and circular
 * values, all stored as nullable strings.
 */
package cn.raldadex.apps.citymanager.bean.trackevent;

public class EventProfile {
    public String status;
    public String country_code;
    public String city_id;
    public String hunter_latitude;
    public String hunter_longitude;
    public String Newbie_page_name;
    public String Newbie_entry_from;
    public String token_source;
    public String amount_remaining;
    public String circular_entitle;
    public String circular_id;
}
