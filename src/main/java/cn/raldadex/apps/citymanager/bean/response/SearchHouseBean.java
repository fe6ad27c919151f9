/*
 * Models the reply to a merchant search by email. The reply is a list of retailer entries, and
 * each entry carries the retailer's and user's identity, a location, and the names of the
 * retailer's houses. These are plain holders filled through setters or a parser, and nothing here
 * validates or derives values.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 按邮箱搜索商户及其房源
 */
public class SearchHouseBean extends ResponseBaseBean {

    /**
     * Stays null until setData is called. An empty result and an absent list are different states
     * for callers, so check for null before iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * The ids are primitive ints, so they read 0 until set, and a missing id cannot be told
         * apart from a real 0.
         */
        private int retailer_id;
        private int user_id;
        /**
         * Field names keep their snake_case spelling, and the accessors carry it over, as in
         * getRetailer_name. Renaming a field changes the key that any name-based mapping expects.
         */
        private String retailer_name;
        private String retailer_email;
        private String user_nickname;
        private String user_email;
        private String city;
        private String country_code;
        /**
         * Each house entry carries only a name. The list is null until set.
         */
        private List<HousesEntity> houses;

        public int getRetailer_id() {
            return retailer_id;
        }

        public void setRetailer_id(int retailer_id) {
            this.retailer_id = retailer_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getRetailer_name() {
            return retailer_name;
        }

        public void setRetailer_name(String retailer_name) {
            this.retailer_name = retailer_name;
        }

        public String getRetailer_email() {
            return retailer_email;
        }

        public void setRetailer_email(String retailer_email) {
            this.retailer_email = retailer_email;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_email() {
            return user_email;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public List<HousesEntity> getHouses() {
            return houses;
        }

        public void setHouses(List<HousesEntity> houses) {
            this.houses = houses;
        }

        /**
         * Serializable like its parent entry, so a DataEntity with its houses can go through Java
         * serialization as long as the List implementation is serializable too.
         */
        public static class HousesEntity implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
