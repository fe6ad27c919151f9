/*
 * Holds keyword search results. DataEntity carries a count plus a list of ClueInfosEntity groups,
 * and each group pairs a type string with its ValuesEntity entries. Every level is a plain holder
 * filled from JSON keys named like its fields, snake_case included. Reading one hit means walking
 * getData, getClue_infos, then getValues, and any step can return null.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 按关键字搜索线索的结果，按类型分组
 */
public class SearchClueBean extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * A missing key leaves 0, which cannot be told apart from a real count of zero.
         */
        private int can_processing_num;
        /**
         * Groups keep the order in which they were received. A given type may have no group, and
         * nothing here merges two groups that share a type.
         */
        private List<ClueInfosEntity> clue_infos;

        public int getCan_processing_num() {
            return can_processing_num;
        }

        public void setCan_processing_num(int can_processing_num) {
            this.can_processing_num = can_processing_num;
        }

        public List<ClueInfosEntity> getClue_infos() {
            return clue_infos;
        }

        public void setClue_infos(List<ClueInfosEntity> clue_infos) {
            this.clue_infos = clue_infos;
        }

        public static class ClueInfosEntity implements Serializable {

            /**
             * Raw text that tells the groups apart; no fixed set of values is checked here.
             */
            private String type;
            private List<ValuesEntity> values;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<ValuesEntity> getValues() {
                return values;
            }

            public void setValues(List<ValuesEntity> values) {
                this.values = values;
            }

            public static class ValuesEntity implements Serializable {

                /**
                 * A String here, unlike the int id on ClueBean.DataEntity, so matching a hit to a
                 * clue detail needs a conversion such as Integer.parseInt. That call throws on
                 * null or non-numeric text.
                 */
                private String id;
                private String name;
                private String english_name;
                private String photo_url;
                private String address;
                private String phone;
                private String email;
                /**
                 * A single name string, not the city_id and city_name pair that ClueBean carries.
                 */
                private String city;
                /**
                 * Coordinates are strings, so callers must parse them before use, and parsing
                 * throws on null or empty text.
                 */
                private String latitude;
                private String longitude;
                /**
                 * An int, unlike the String bounty in CluePrice and NewFinishedBean; a missing key
                 * gives 0.
                 */
                private int bounty;
                /**
                 * Kept as raw text; this class checks it against no fixed set of values.
                 */
                private String state;
                /**
                 * A string that stays null when the key is absent or null in the reply; this class
                 * does not compare it with any user id.
                 */
                private String assigned_to_id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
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

                public String getPhoto_url() {
                    return photo_url;
                }

                public void setPhoto_url(String photo_url) {
                    this.photo_url = photo_url;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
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

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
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

                public int getBounty() {
                    return bounty;
                }

                public void setBounty(int bounty) {
                    this.bounty = bounty;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getAssigned_to_id() {
                    return assigned_to_id;
                }

                public void setAssigned_to_id(String assigned_to_id) {
                    this.assigned_to_id = assigned_to_id;
                }
            }
        }
    }
}
