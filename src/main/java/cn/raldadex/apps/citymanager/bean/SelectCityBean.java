/*
 * Holds one chosen country, city and address as plain mutable fields, with a getter and a setter
 * for each and no logic of its own. It is Serializable, and every field is a primitive or a
 * String, so an instance can be serialized whole without custom code. Nothing is validated or
 * derived here. Ints start at 0, booleans at false and Strings at null until a caller sets them,
 * so a reader cannot tell a 0 id that was set from one that never was.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * 选择的城市及地址信息，在页面之间传递
 */
public class SelectCityBean implements Serializable {

    /**
     * The country fields match CityBean.DataEntity in name and type: an int id, then name, code,
     * English name and local name as Strings.
     */
    private int country_id;
    private String country_name;
    private String country_code;
    private String country_en_name;
    private String country_local_name;
    /**
     * The city fields match CityBean.DataEntity.CountryCitiesEntity in name and type, including
     * the int city_bounty. city_pinyin_name, gmaps, clues_count and bounty_amount have no
     * counterpart here.
     */
    private int city_id;
    private String city_name;
    private String city_en_name;
    private String city_local_name;
    private int city_bounty;
    /**
     * Latitude and longitude are kept as text, the same way CountryCitiesEntity stores them. No
     * parsing or range check happens, and a value like "13.7563" is stored exactly as given.
     */
    private String latitude;
    private String longitude;
    private int zoom;
    /**
     * address and enAddress each hold a whole address, while the street fields below split it into
     * street and number. The bean does not keep these in step, so setting one leaves the others
     * unchanged.
     */
    private String address;
    private String enAddress;
    private String streetaddress;
    private String streetnum;
    private String enStreetAddress;
    private String enStreetNum;
    private String houseName;
    /**
     * There is one edit flag per address language, and the two are independent. Each starts false
     * and changes only through its own setter, so marking one language as edited leaves the other
     * as it was.
     */
    private boolean enAddressEdited;
    private boolean localAddressEdited;

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_en_name() {
        return country_en_name;
    }

    public void setCountry_en_name(String country_en_name) {
        this.country_en_name = country_en_name;
    }

    public String getCountry_local_name() {
        return country_local_name;
    }

    public void setCountry_local_name(String country_local_name) {
        this.country_local_name = country_local_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_en_name() {
        return city_en_name;
    }

    public void setCity_en_name(String city_en_name) {
        this.city_en_name = city_en_name;
    }

    public String getCity_local_name() {
        return city_local_name;
    }

    public void setCity_local_name(String city_local_name) {
        this.city_local_name = city_local_name;
    }

    public int getCity_bounty() {
        return city_bounty;
    }

    public void setCity_bounty(int city_bounty) {
        this.city_bounty = city_bounty;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnAddress() {
        return enAddress;
    }

    public void setEnAddress(String enAddress) {
        this.enAddress = enAddress;
    }

    public String getStreetaddress() {
        return streetaddress;
    }

    public void setStreetaddress(String streetaddress) {
        this.streetaddress = streetaddress;
    }

    public String getStreetnum() {
        return streetnum;
    }

    public void setStreetnum(String streetnum) {
        this.streetnum = streetnum;
    }

    public String getEnStreetAddress() {
        return enStreetAddress;
    }

    public void setEnStreetAddress(String enStreetAddress) {
        this.enStreetAddress = enStreetAddress;
    }

    public String getEnStreetNum() {
        return enStreetNum;
    }

    public void setEnStreetNum(String enStreetNum) {
        this.enStreetNum = enStreetNum;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public boolean isEnAddressEdited() {
        return enAddressEdited;
    }

    public void setEnAddressEdited(boolean enAddressEdited) {
        this.enAddressEdited = enAddressEdited;
    }

    public boolean isLocalAddressEdited() {
        return localAddressEdited;
    }

    public void setLocalAddressEdited(boolean localAddressEdited) {
        this.localAddressEdited = localAddressEdited;
    }
}
