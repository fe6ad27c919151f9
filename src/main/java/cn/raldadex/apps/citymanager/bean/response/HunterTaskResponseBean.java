/*
 * Response bean whose data describes one task record that Gson binds from snake_case keys: ids,
 * names in several forms, location, status and audit fields, a bounty and a nested task_data
 * object. Every DataBean field has a plain getter and setter, except that the taskData getter
 * creates an empty ContractTaskBean when the field is null. Both classes implement Serializable,
 * so Java serialization of a filled instance also needs ContractTaskBean to be serializable.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.bean.ContractTaskBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HunterTaskResponseBean extends ResponseBaseBean implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Primitive fields read 0 or false when their keys are absent, and String and object fields
     * read null, except taskData when read through its getter.
     */
    public static class DataBean implements Serializable {
        @SerializedName("id")
        private int id;
        /**
         * clue_id is stored apart from id; neither setter changes the other.
         */
        @SerializedName("clue_id")
        private int clueId;
        @SerializedName("cn_name")
        private String cnName;
        @SerializedName("english_name")
        private String englishName;
        @SerializedName("local_name")
        private String localName;
        @SerializedName("clue_type")
        private String clueType;
        @SerializedName("english_address")
        private String englishAddress;
        @SerializedName("status_name")
        private String statusName;
        /**
         * Held as a String: a JSON number is also accepted and kept as its text, and no numeric
         * parsing happens here.
         */
        @SerializedName("bounty")
        private String bounty;
        @SerializedName("type")
        private String type;
        /**
         * country_id and city_id are ints that sit beside the string code and names, and nothing
         * here ties them together.
         */
        @SerializedName("country_id")
        private int countryId;
        @SerializedName("country_code")
        private String countryCode;
        @SerializedName("country_name")
        private String countryName;
        @SerializedName("city_id")
        private int cityId;
        @SerializedName("city_name")
        private String cityName;
        /**
         * timeout_at and created_audit_at must arrive as whole numbers within int range; a
         * fractional or larger value makes Gson fail the whole parse, while onlined_at below is
         * kept as a raw string.
         */
        @SerializedName("timeout_at")
        private int timeoutAt;
        @SerializedName("onlined_at")
        private String onlinedAt;
        @SerializedName("created_audit_at")
        private int createdAuditAt;
        @SerializedName("audit_result")
        private String auditResult;
        @SerializedName("audit_rejected_reason")
        private String auditRejectedReason;
        /**
         * Reached through isIsNewFinished and setIsNewFinished, which follow the field's own is
         * prefix; false when absent.
         */
        @SerializedName("is_new_finished")
        private boolean isNewFinished;
        /**
         * May hold null after parsing when task_data is absent or null; read it through
         * getTaskData to get a non-null value.
         */
        @SerializedName("task_data")
        private ContractTaskBean taskData;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClueId() {
            return clueId;
        }

        public void setClueId(int clueId) {
            this.clueId = clueId;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getEnglishName() {
            return englishName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public String getLocalName() {
            return localName;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }

        public String getClueType() {
            return clueType;
        }

        public void setClueType(String clueType) {
            this.clueType = clueType;
        }

        public String getEnglishAddress() {
            return englishAddress;
        }

        public void setEnglishAddress(String englishAddress) {
            this.englishAddress = englishAddress;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getBounty() {
            return bounty;
        }

        public void setBounty(String bounty) {
            this.bounty = bounty;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getCountryId() {
            return countryId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getTimeoutAt() {
            return timeoutAt;
        }

        public void setTimeoutAt(int timeoutAt) {
            this.timeoutAt = timeoutAt;
        }

        public String getOnlinedAt() {
            return onlinedAt;
        }

        public void setOnlinedAt(String onlinedAt) {
            this.onlinedAt = onlinedAt;
        }

        public int getCreatedAuditAt() {
            return createdAuditAt;
        }

        public void setCreatedAuditAt(int createdAuditAt) {
            this.createdAuditAt = createdAuditAt;
        }

        public String getAuditResult() {
            return auditResult;
        }

        public void setAuditResult(String auditResult) {
            this.auditResult = auditResult;
        }

        public String getAuditRejectedReason() {
            return auditRejectedReason;
        }

        public void setAuditRejectedReason(String auditRejectedReason) {
            this.auditRejectedReason = auditRejectedReason;
        }

        public boolean isIsNewFinished() {
            return isNewFinished;
        }

        public void setIsNewFinished(boolean isNewFinished) {
            this.isNewFinished = isNewFinished;
        }

        public ContractTaskBean getTaskData() {
            // The created object is stored, so later calls return the same instance and changes
            // made to it persist on this DataBean, even when the response had no task_data.
            if (taskData == null) taskData = new ContractTaskBean();
            return taskData;
        }

        /**
         * Null is accepted; the next getTaskData call then replaces it with a fresh empty bean.
         */
        public void setTaskData(ContractTaskBean taskData) {
            this.taskData = taskData;
        }

    }
}
