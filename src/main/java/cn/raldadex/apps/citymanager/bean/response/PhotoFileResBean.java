/*
 * Wraps the reply to uploading one photo: base status fields plus a DataEntity describing the
 * stored file.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 上传照线索照片后的返回
 */
public class PhotoFileResBean extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Its fields match PhotoClueResBean's ValueEntity one for one, so a result can be copied into
     * that list. Changing one class needs the same change in the other to keep that copy working.
     */
    public static class DataEntity implements Serializable {

        /**
         * A string; a missing key leaves it null rather than 0.
         */
        private String id;
        private String key;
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
