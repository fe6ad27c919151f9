/*
 * Holds a retailer profile response. Its data object gives the retailer and user ids and names
 * plus a list of houses, each with a location, names, an onlined_at string, a photo URL and an
 * edit flag. This class and both nested classes implement Serializable, so the response can be
 * written as one serialized graph as long as the stored houses list is itself serializable.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.List;

public class RetailerInfoBean extends ResponseBaseBean implements Serializable{

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * retailer_id and user_id are ints, so an id that is never set reads as 0. houses stays null
     * when it is absent, so callers check it before iterating.
     */
    public static class DataEntity implements Serializable{
        private int retailer_id;
        private String retailer_name;
        private int user_id;
        private String user_nickname;
        /**
         * Declared as List, so serialization works only if the list object actually stored is
         * serializable, as ArrayList is.
         */
        private List<HousesEntity> houses;
        private String country_code;


        public void setRetailer_id(int retailer_id) {
            this.retailer_id = retailer_id;
        }

        public void setRetailer_name(String retailer_name) {
            this.retailer_name = retailer_name;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setHouses(List<HousesEntity> houses) {
            this.houses = houses;
        }

        public int getRetailer_id() {
            return retailer_id;
        }

        public String getRetailer_name() {
            return retailer_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public List<HousesEntity> getHouses() {
            return houses;
        }

        /**
         * One house entry. house_id is an int that defaults to 0, while onlined_at is kept as the
         * raw string and never parsed here.
         */
        public static class HousesEntity implements Serializable{
            private int house_id;
            private String location;
            private String country_name;
            private String city_name;
            private String house_name;
            private String onlined_at;
            private String photo_url;
            /**
             * Defaults to false, so isCan_edit reports a house whose response omits the flag as
             * not editable.
             */
            private boolean can_edit;
            public void setHouse_id(int house_id) {
                this.house_id = house_id;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setCountry_name(String country_name) {
                this.country_name = country_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public int getHouse_id() {
                return house_id;
            }

            public String getLocation() {
                return location;
            }

            public String getCountry_name() {
                return country_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setOnlined_at(String onlined_at) {
                this.onlined_at = onlined_at;
            }

            public String getOnlined_at() {
                return onlined_at;
            }

            public void setPhoto_url(String photo_url) {
                this.photo_url = photo_url;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public boolean isCan_edit() {
                return can_edit;
            }

            public void setCan_edit(boolean can_edit) {
                this.can_edit = can_edit;
            }
        }
    }
}
