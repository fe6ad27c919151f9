/*
 * Holds the reply for one clue's detail: the shared code, msg and ETag come from ResponseBaseBean,
 * and the payload sits in the nested DataEntity under data. Both levels only get and set fields,
 * so the parser fills them and callers read them back unchanged. DataEntity implements
 * Serializable, and ResponseBaseBean does too, so the whole reply can pass through Java
 * serialization as one object.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 线索详情
 */
public class ClueBean extends ResponseBaseBean {

    /**
     * Stays null until it is set or filled by the parser, and getData returns that null as it is.
     * Callers must check it before reading nested fields, for example when a reply arrives with no
     * data.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static, so it needs no enclosing ClueBean instance to be created. Its fields carry no
     * annotations, so under Gson's default naming each is matched to a JSON key spelled exactly
     * like the field, snake_case included.
     */
    public static class DataEntity implements Serializable {

        /**
         * Numeric fields stay 0 and string fields stay null when their key is absent, so an id of
         * 0 cannot be told apart from a missing one.
         */
        private int id;
        private String name;
        private String english_name;
        private String local_name;
        /**
         * Kept as raw text; this class checks it against no fixed set of values.
         */
        private String state;
        private int country_id;
        private String country_name;
        private String country_code;
        private int city_id;
        private String city_name;
        private String address;
        private String street_number;
        private String phone;
        /**
         * Latitude and longitude are strings, so callers must parse them, for example with
         * Double.parseDouble, before using them as numbers. A null value makes that call throw
         * NullPointerException, and an empty one makes it throw NumberFormatException.
         */
        private String latitude;
        private String longitude;
        /**
         * Kept as a double with no rounding or range check here; this class does not fix its unit.
         */
        private double commission_rate;
        /**
         * A long, so values above 2147483647 fit without overflow; this class does not fix its
         * unit.
         */
        private long timeout_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public double getCommission_rate() {
            return commission_rate;
        }

        public void setCommission_rate(double commission_rate) {
            this.commission_rate = commission_rate;
        }

        public long getTimeout_at() {
            return timeout_at;
        }

        public void setTimeout_at(long timeout_at) {
            this.timeout_at = timeout_at;
        }
    }
}
