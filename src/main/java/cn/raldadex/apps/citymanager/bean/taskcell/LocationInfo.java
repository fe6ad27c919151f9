/*
 * Describes a place: country and city identifiers and names, the place's own name, address and
 * street number each in local, cn and en forms, its coordinates, and a gmaps value. Each field is
 * bound to a JSON key through SerializedName and read or written through a getter and setter pair,
 * and some fields are also public. Numeric fields fall back to Java defaults when absent, except
 * gmaps, which starts at 15.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    /**
     * Identifiers are primitive ints, so an absent country_id or city_id reads as 0 rather than
     * null.
     */
    @SerializedName("country_id")
    private int country_id;

    @SerializedName("country_name")
    private String country_name;

    @SerializedName("city_id")
    private int city_id;

    @SerializedName("city_name")
    private String city_name;

    /**
     * These city and country name variants are public and also reachable through getters whose
     * names differ from their keys, such as getCityEnName for city_english_name.
     */
    @SerializedName("city_english_name")
    public String city_english_name;

    @SerializedName("city_local_name")
    public String city_local_name;

    @SerializedName("country_code")
    public String country_code;

    @SerializedName("country_local_name")
    public String country_local_name;

    @SerializedName("country_english_name")
    public String country_english_name;

    /**
     * The place's name, address and street number come in three parallel forms, local, cn and en,
     * each with its own getter and setter.
     */
    @SerializedName("local_name")
    private String local_name;

    @SerializedName("cn_name")
    private String cn_name;

    @SerializedName("en_name")
    private String en_name;

    @SerializedName("local_address")
    private String local_address;

    @SerializedName("local_street_number")
    private String local_street_number;

    @SerializedName("en_address")
    private String en_address;

    @SerializedName("en_street_number")
    private String en_street_number;

    @SerializedName("cn_address")
    private String cn_address;

    @SerializedName("cn_street_number")
    private String cn_street_number;

    /**
     * Coordinates are primitive doubles, so a missing value reads as 0.0, and a location at 0.0,
     * 0.0 cannot be told apart from one without coordinates.
     */
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    /**
     * Starts at 15; since the class has a no-argument constructor, Gson keeps this value when the
     * JSON has no gmaps key, and an explicit value replaces it.
     */
    @SerializedName("gmaps")
    public int gmaps = 15;

    /**
     * Accessor names drop the underscores of the field names, so getCountryId reads country_id.
     */
    public int getCountryId() {
        return country_id;
    }

    public void setCountryId(int countryId) {
        this.country_id = countryId;
    }

    public String getCountryName() {
        return country_name;
    }

    public void setCountryName(String countryName) {
        this.country_name = countryName;
    }

    public int getCityId() {
        return city_id;
    }

    public void setCityId(int cityId) {
        this.city_id = cityId;
    }

    public String getCityName() {
        return city_name;
    }

    public void setCityName(String cityName) {
        this.city_name = cityName;
    }

    public String getLocalName() {
        return local_name;
    }

    public void setLocalName(String localName) {
        this.local_name = localName;
    }

    public String getCnName() {
        return cn_name;
    }

    public void setCnName(String cnName) {
        this.cn_name = cnName;
    }

    public String getEnName() {
        return en_name;
    }

    public void setEnName(String enName) {
        this.en_name = enName;
    }

    public String getLocalAddress() {
        return local_address;
    }

    public void setLocalAddress(String localAddress) {
        this.local_address = localAddress;
    }

    public String getLocalStreetNumber() {
        return local_street_number;
    }

    public void setLocalStreetNumber(String localStreetNumber) {
        this.local_street_number = localStreetNumber;
    }

    public String getEnAddress() {
        return en_address;
    }

    public void setEnAddress(String enAddress) {
        this.en_address = enAddress;
    }

    public String getEnStreetNumber() {
        return en_street_number;
    }

    public void setEnStreetNumber(String enStreetNumber) {
        this.en_street_number = enStreetNumber;
    }

    public String getCnAddress() {
        return cn_address;
    }

    public void setCnAddress(String cnAddress) {
        this.cn_address = cnAddress;
    }

    public String getCnStreetNumber() {
        return cn_street_number;
    }

    public void setCnStreetNumber(String cnStreetNumber) {
        this.cn_street_number = cnStreetNumber;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Reads city_english_name, despite the shorter En in the method name.
     */
    public String getCityEnName() {
        return city_english_name;
    }

    public void setCityEnName(String city_english_name) {
        this.city_english_name = city_english_name;
    }

    public String getCityLocalName() {
        return city_local_name;
    }

    public void setCityLocalName(String city_local_name) {
        this.city_local_name = city_local_name;
    }

    /**
     * Reads the public country_code field, which callers can also set directly without this
     * setter.
     */
    public String getCountryCode() {
        return country_code;
    }

    public void setCountryCode(String country_code) {
        this.country_code = country_code;
    }

    public String getCountryLocalName() {
        return country_local_name;
    }

    public void setCountryLocalName(String country_local_name) {
        this.country_local_name = country_local_name;
    }

    public String getCountryEnName() {
        return country_english_name;
    }

    public void setCountryEnName(String country_english_name) {
        this.country_english_name = country_english_name;
    }

    /**
     * Returns 15 unless a parsed or set value has replaced it.
     */
    public int getGmaps() {
        return gmaps;
    }

    public void setGmaps(int gmaps) {
        this.gmaps = gmaps;
    }
}
