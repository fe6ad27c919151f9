/*
 * Describes a photo clue as a tree. DataEntity holds the place's contact and location details, and
 * CategoriesEntity groups the photo items under a key. Each PropertiesEntity is one item to
 * photograph, with a minimum count and sample links, and each ValueEntity is a photo already
 * uploaded for that item. Every level is a plain holder filled from JSON keys named like its
 * fields. A caller walks getCategories, then getProperties, then getValue to reach the photos.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 照片线索：按类别列出要拍的照片项及已上传的照片
 */
public class PhotoClueResBean extends ResponseBaseBean {

    /**
     * Null until filled, so check it before reading any nested field.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private int id;
        private String name;
        private String english_name;
        private String full_address;
        private String email;
        private String phone;
        /**
         * Coordinates are strings; parse them before use, and note that parsing throws on null or
         * empty text.
         */
        private String latitude;
        private String longitude;
        /**
         * Kept as raw text; this class checks it against no fixed set of values.
         */
        private String obtain_channel;
        /**
         * Gson fills a List in array order, so the categories keep the order in which they were
         * received; the field is null when the key is missing.
         */
        private List<CategoriesEntity> categories;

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

        public String getFull_address() {
            return full_address;
        }

        public void setFull_address(String full_address) {
            this.full_address = full_address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getObtain_channel() {
            return obtain_channel;
        }

        public void setObtain_channel(String obtain_channel) {
            this.obtain_channel = obtain_channel;
        }

        public List<CategoriesEntity> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesEntity> categories) {
            this.categories = categories;
        }

        public static class CategoriesEntity implements Serializable {

            /**
             * Nothing here makes keys unique across the list, so two categories with the same key
             * stay as separate entries.
             */
            private String key;
            private List<PropertiesEntity> properties;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public List<PropertiesEntity> getProperties() {
                return properties;
            }

            public void setProperties(List<PropertiesEntity> properties) {
                this.properties = properties;
            }

            public static class PropertiesEntity implements Serializable {

                /**
                 * The item id is a String, unlike the int id on DataEntity, so compare it with
                 * equals, not ==.
                 */
                private String id;
                private String name;
                private String description;
                /**
                 * The gap is this minimum minus the size of value: with minimum_num 3 and two
                 * entries in value, one more photo is needed. A missing key gives 0, which any
                 * count meets.
                 */
                private int minimum_num;
                /**
                 * Sample picture links; may be null or empty when an item has none.
                 */
                private List<String> example_urls;
                /**
                 * Photos already uploaded for this item. It is null when the key is missing, so
                 * check it before calling size for the count above.
                 */
                private List<ValueEntity> value;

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

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getMinimum_num() {
                    return minimum_num;
                }

                public void setMinimum_num(int minimum_num) {
                    this.minimum_num = minimum_num;
                }

                public List<String> getExample_urls() {
                    return example_urls;
                }

                public void setExample_urls(List<String> example_urls) {
                    this.example_urls = example_urls;
                }

                public List<ValueEntity> getValue() {
                    return value;
                }

                public void setValue(List<ValueEntity> value) {
                    this.value = value;
                }

                /**
                 * Has the same four fields as PhotoFileResBean.DataEntity, so an upload reply can
                 * be copied field by field into a new ValueEntity and added to value.
                 */
                public static class ValueEntity implements Serializable {

                    private String id;
                    private String key;
                    /**
                     * thumb_url and url are separate and either may be null; nothing here falls
                     * back from one to the other.
                     */
                    private String thumb_url;
                    private String url;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getThumb_url() {
                        return thumb_url;
                    }

                    public void setThumb_url(String thumb_url) {
                        this.thumb_url = thumb_url;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }
    }
}
