/*
 * Lists published houses. Here data is a List of DataEntity rather than a single object, so an
 * empty reply can give either null or an empty list, and callers must handle both. Each DataEntity
 * is a flat holder of display fields with no logic.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 已发布的房源
 */
public class PublishedHouseBean extends ResponseBaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * Kept as raw text; this class defines no set of accepted values.
         */
        private String type;
        private String photo_url;
        private String english_name;
        private String retailer_name;
        private String city_name;
        /**
         * Kept as text, so sorting or comparing by it needs parsing first.
         */
        private String onlined_at;
        /**
         * An int here, while other beans keep the bounty as a String, so values need converting
         * before they can move between them. A missing key gives 0.
         */
        private int bounty;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
        }

        public String getRetailer_name() {
            return retailer_name;
        }

        public void setRetailer_name(String retailer_name) {
            this.retailer_name = retailer_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getOnlined_at() {
            return onlined_at;
        }

        public void setOnlined_at(String onlined_at) {
            this.onlined_at = onlined_at;
        }

        public int getBounty() {
            return bounty;
        }

        public void setBounty(int bounty) {
            this.bounty = bounty;
        }
    }
}
