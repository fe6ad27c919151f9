/*
 * Maps a response whose payload under "data" describes one clue record. The record includes names,
 * address, country and city, bounty and unit, status, audit state and result, timestamps, and a
 * nested recommended clue. toTaskData turns that payload into a ClueDataBean.TaskBean, the same
 * task type that MyTask's getNewHandPoisBean fills by hand. The payload and the nested recommended
 * clue both implement Serializable, so Java serialization can write the whole payload.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.bean.ClueDataBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**领取任务返回response
 */
public class ObtainClueRespBean extends ResponseBaseBean {

    /**
     * No initializer, so this is null when the response lacks the key; read it with a null check.
     */
    @SerializedName("data")
    private ObtainClueBean data;

    public ObtainClueBean getData() {
        return data;
    }

    public void setData(ObtainClueBean data) {
        this.data = data;
    }

    public static class ObtainClueBean implements Serializable {

        /**
         * None of the payload fields has an initializer, so a missing key leaves Strings null,
         * ints 0, the bounty 0.0 and the flag false.
         */
        @SerializedName("status_name")
        private String statusName;
        @SerializedName("clue_type")
        private String clueType;
        @SerializedName("audit_rejected_reason")
        private String auditRejectedReason;
        @SerializedName("onlined_at")
        private String onlinedAt;
        @SerializedName("english_name")
        private String englishName;
        /**
         * createdAuditAt and timeoutAt are ints while onlinedAt is a String. These two keys must
         * therefore hold values Gson can read as an int: whole numbers within the 32-bit range.
         */
        @SerializedName("created_audit_at")
        private int createdAuditAt;
        @SerializedName("english_address")
        private String englishAddress;
        @SerializedName("cn_name")
        private String cnName;
        @SerializedName("local_name")
        private String localName;
        @SerializedName("country_code")
        private String countryCode;
        @SerializedName("bounty_unit")
        private String bountyUnit;
        @SerializedName("country_id")
        private int countryId;
        @SerializedName("audit_result")
        private String auditResult;
        @SerializedName("city_id")
        private int cityId;
        /**
         * id is this record's own number and clueId is a separate one. toTaskData copies only id,
         * so a task built from this bean carries id, not clueId.
         */
        @SerializedName("id")
        private int id;
        /**
         * The getter for this flag is isIsNewFinished, because it adds is to a field name that
         * already begins with is.
         */
        @SerializedName("is_new_finished")
        private boolean isNewFinished;
        /**
         * Held as a double, as in RecommendClueBean, while MyTask's sample sets a POI bounty as a
         * String. Amounts need converting when moved between those beans.
         */
        @SerializedName("bounty")
        private double bounty;
        @SerializedName("type")
        private String type;
        @SerializedName("clue_id")
        private int clueId;
        @SerializedName("timeout_at")
        private int timeoutAt;
        @SerializedName("clue_type_name")
        private String clueTypeName;
        @SerializedName("country_name")
        private String countryName;
        @SerializedName("audit_state_desc")
        private String auditStateDesc;
        @SerializedName("city_name")
        private String cityName;

        /**
         * Null when the key is absent. Its class must stay Serializable: writing this payload with
         * Java serialization also writes this field, and that throws NotSerializableException if
         * the value's class is not serializable.
         */
        @SerializedName("recommend_clue")
        private RecommendClueBean recommendClue;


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

        public double getBounty() {
            return bounty;
        }

        public void setBounty(double bounty) {
            this.bounty = bounty;
        }

        public String getBountyUnit() {
            return bountyUnit;
        }

        public void setBountyUnit(String bountyUnit) {
            this.bountyUnit = bountyUnit;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getClueType() {
            return clueType;
        }

        public void setClueType(String clueType) {
            this.clueType = clueType;
        }

        public String getClueTypeName() {
            return clueTypeName;
        }

        public void setClueTypeName(String clueTypeName) {
            this.clueTypeName = clueTypeName;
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

        public String getAuditStateDesc() {
            return auditStateDesc;
        }

        public void setAuditStateDesc(String auditStateDesc) {
            this.auditStateDesc = auditStateDesc;
        }

        public RecommendClueBean getRecommendClue() {
            return recommendClue;
        }

        public void setRecommendClue(RecommendClueBean recommendClue) {
            this.recommendClue = recommendClue;
        }

        /**
         * Builds a new TaskBean from four values and sets no other field on it, so edits to the
         * task never flow back into this bean. Each call gives a separate object, and isMine is
         * set to true every time regardless of the data.
         */
        public ClueDataBean.TaskBean toTaskData() {
            ClueDataBean.TaskBean data = new ClueDataBean.TaskBean();
            data.setId(getId());
            // auditResult is passed through without any check between the getter and the setter.
            data.setAuditResult(getAuditResult());
            // status_name lands in the task's stateName, the same field that MyTask's sample sets
            // to "sms_processing" on its task.
            data.setStateName(getStatusName());
            // The payload's type goes into setTypeX. clueType, clueTypeName, bounty and the place
            // fields are not copied to the task.
            data.setTypeX(getType());
            data.setIsMine(true);
            return data;
        }

        /**
         * Maps the nested recommended clue: its own id, type, type name, bounty and unit. It
         * repeats the outer key names id, type, bounty and bounty_unit, but Gson reads these from
         * the nested object only, so they never mix with the outer values.
         */
        public static class RecommendClueBean implements Serializable{
            @SerializedName("id")
            private int id;
            @SerializedName("type")
            private String type;
            /**
             * Like the outer bounty, this is a double that reads 0.0 when the key is missing.
             */
            @SerializedName("bounty")
            private double bounty;
            @SerializedName("bounty_unit")
            private String bountyUnit;
            @SerializedName("type_name")
            private String typeName;

            public double getBounty() {
                return bounty;
            }

            public void setBounty(double bounty) {
                this.bounty = bounty;
            }

            public String getBountyUnit() {
                return bountyUnit;
            }

            public void setBountyUnit(String bountyUnit) {
                this.bountyUnit = bountyUnit;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

    }
}
