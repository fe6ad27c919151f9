/*
 * Builds the request body for creating a clue: a clue_type string plus a nested Poi with names,
 * addresses, coordinates and contact numbers. The outer bean creates its Poi up front, so callers
 * can fill it through getClue() and its setters without a null check. setClue replaces it, and
 * after setClue(null) getClue() returns null. Every value, ids and coordinates included, is a
 * String, so nothing is parsed or checked here. An int id taken from SelectCityBean has to be
 * turned into text first.
 */
package cn.raldadex.apps.citymanager.bean.request;

import cn.raldadex.apps.citymanager.bean.BaseBean;

/**
 * 创建线索的请求参数
 */
public class CreateClueReqBean extends BaseBean {

    /**
     * clue_type is free text with no set of allowed values defined here, and it is null until set.
     */
    private String clue_type;
    private Poi clue = new Poi();

    public String getClue_type() {
        return clue_type;
    }

    public void setClue_type(String clue_type) {
        this.clue_type = clue_type;
    }

    public Poi getClue() {
        return clue;
    }

    public void setClue(Poi clue) {
        this.clue = clue;
    }

    /**
     * 线索的房源信息
     */
    public static class Poi {

        /**
         * Poi is static, so it can be built on its own and handed to setClue. It keeps a name and
         * an address in each of three languages (local, cn, en), with each address split into
         * street and street number. Any mix can be filled, and unset values stay null.
         */
        private String country_id;
        private String city_id;
        private String local_name;
        private String cn_name;
        private String en_name;
        private String local_address;
        private String local_street_number;
        private String en_address;
        private String en_street_number;
        private String cn_address;
        private String cn_street_number;
        /**
         * Coordinates are strings passed through as given, for example "13.7563" and "100.5018",
         * with no range check.
         */
        private String latitude;
        private String longitude;
        /**
         * The mobile number and its code sit apart from the landline, which is itself split into
         * country code, city code and number. The bean never joins these parts, so each one is
         * sent as its own value.
         */
        private String cellphone;
        private String cellphone_code;
        private String phone_country_code;
        private String phone_city_code;
        private String phone;
        private String email;

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getLocal_name() {
            return local_name;
        }

        public void setLocal_name(String local_name) {
            this.local_name = local_name;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getLocal_address() {
            return local_address;
        }

        public void setLocal_address(String local_address) {
            this.local_address = local_address;
        }

        public String getLocal_street_number() {
            return local_street_number;
        }

        public void setLocal_street_number(String local_street_number) {
            this.local_street_number = local_street_number;
        }

        public String getEn_address() {
            return en_address;
        }

        public void setEn_address(String en_address) {
            this.en_address = en_address;
        }

        public String getEn_street_number() {
            return en_street_number;
        }

        public void setEn_street_number(String en_street_number) {
            this.en_street_number = en_street_number;
        }

        public String getCn_address() {
            return cn_address;
        }

        public void setCn_address(String cn_address) {
            this.cn_address = cn_address;
        }

        public String getCn_street_number() {
            return cn_street_number;
        }

        public void setCn_street_number(String cn_street_number) {
            this.cn_street_number = cn_street_number;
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

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public String getCellphone_code() {
            return cellphone_code;
        }

        public void setCellphone_code(String cellphone_code) {
            this.cellphone_code = cellphone_code;
        }

        public String getPhone_country_code() {
            return phone_country_code;
        }

        public void setPhone_country_code(String phone_country_code) {
            this.phone_country_code = phone_country_code;
        }

        public String getPhone_city_code() {
            return phone_city_code;
        }

        public void setPhone_city_code(String phone_city_code) {
            this.phone_city_code = phone_city_code;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
