/*
 * Carries the fields of one add-clue request on top of the common request parameters inherited
 * from BaseBean. Creating it therefore also captures the timestamp and the current user's
 * identifiers. It holds only data with plain getters and setters, and no field is checked or
 * converted here.
 */
package cn.raldadex.apps.citymanager.bean;

/**
 * 添加线索的请求参数
 */
public class AddClueRequestBean extends BaseBean {

    private String name;
    private String english_name;
    private String local_name;
    /**
     * Mobile and landline numbers are kept as two separate strings, each null until set.
     */
    private String cellphone;
    private String phone;
    /**
     * An int that stays 0 until set; the meaning of its values comes from the code that fills it.
     */
    private int coordinate_types;
    private String city_id;
    /**
     * Latitude and longitude are kept as strings, so they carry whatever text form the caller
     * gives them.
     */
    private String latitude;
    private String longitude;
    private String address;
    private String street_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getLocal_name() {
        return local_name;
    }

    public void setLocal_name(String local_name) {
        this.local_name = local_name;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCoordinate_types() {
        return coordinate_types;
    }

    public void setCoordinate_types(int coordinate_types) {
        this.coordinate_types = coordinate_types;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreet_number() {
        return street_number;
    }

    public void setStreet_number(String street_number) {
        this.street_number = street_number;
    }
}
