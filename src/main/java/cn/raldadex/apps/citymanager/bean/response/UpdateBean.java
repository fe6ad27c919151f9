/*
 * Holds the payload of an update-check response as a ResponseBaseBean subclass. Its single data
 * field carries a nested DataEntity with version strings, two flags, a download link and display
 * text. There is no logic here: callers read the values after deserialization, and a response
 * without a data object leaves getData returning null.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class UpdateBean extends ResponseBaseBean{
    /**
     * Null until set or filled by deserialization, so callers should check it before reading any
     * DataEntity field.
     */
    private UpdateBean.DataEntity data;

    public void setData(UpdateBean.DataEntity data) {
        this.data = data;
    }

    public UpdateBean.DataEntity getData() {
        return data;
    }

    /**
     * Static, so it can be created without an enclosing UpdateBean. No field carries a naming
     * annotation, so under field-name binding the response keys must be spelled exactly as these
     * snake_case names.
     */
    public static class DataEntity {

        private String change_log;
        private String app_name;
        private String bd_source;
        private String download_url;
        /**
         * Both boolean flags default to false when their key is absent, and nothing here ties
         * force_update to need_update; each is read on its own.
         */
        private boolean force_update;
        private String icon;
        /**
         * Versions stay as raw strings; nothing in this class parses or compares them.
         */
        private String lowest_version;
        private boolean need_update;
        private String newest_version;
        private String os;

        public String getChange_log() {
            return change_log;
        }

        public void setChange_log(String change_log) {
            this.change_log = change_log;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getBd_source() {
            return bd_source;
        }

        public void setBd_source(String bd_source) {
            this.bd_source = bd_source;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public boolean isForce_update() {
            return force_update;
        }

        public void setForce_update(boolean force_update) {
            this.force_update = force_update;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLowest_version() {
            return lowest_version;
        }

        public void setLowest_version(String lowest_version) {
            this.lowest_version = lowest_version;
        }

        public boolean isNeed_update() {
            return need_update;
        }

        public void setNeed_update(boolean need_update) {
            this.need_update = need_update;
        }

        public String getNewest_version() {
            return newest_version;
        }

        public void setNewest_version(String newest_version) {
            this.newest_version = newest_version;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }
    }
}
