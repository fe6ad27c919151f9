/*
 * Common fields of a task, mapped from JSON through the SerializedName keys and exposed through
 * camel-case getters and setters. The task-specific hooks getTaskDataSet, getTaskData and
 * setTaskData do no real work at this level: they return an empty TaskDataSet, return null and
 * ignore their input. A subclass with real task data, such as HouseCollectionTask.DataBean,
 * overrides all three and also redirects the lock version into its nested task data.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonTask implements Serializable {
    @SerializedName("id")
     private int id;
    @SerializedName("clue_id")
    private int clueId;
    @SerializedName("cn_name")
    private String cnName;
    @SerializedName("local_name")
    private String localName;
    @SerializedName("english_name")
    private String englishName;
    @SerializedName("english_address")
    private String englishAddress;
    @SerializedName("status_name")
    private String status_name;
    /**
     * The amount is a double, and its unit arrives separately as the bounty_unit string; nothing
     * here converts between units.
     */
    @SerializedName("bounty")
    private double bounty;
    @SerializedName("bounty_unit")
    private String bounty_unit;
    @SerializedName("type")
    private String type;
    @SerializedName("country_id")
    private int country_id;
    @SerializedName("country_code")
    private String country_code;
    @SerializedName("country_name")
    private String country_name;
    @SerializedName("city_id")
    private int city_id;
    @SerializedName("city_name")
    private String city_name;
    /**
     * timeout_at and created_audit_at are ints while onlined_at is a string; each is stored as
     * received with no conversion.
     */
    @SerializedName("timeout_at")
    private int timeout_at;
    @SerializedName("onlined_at")
    private String onlined_at;
    @SerializedName("created_audit_at")
    private int created_audit_at;
    @SerializedName("audit_result")
    private String audit_result;
    @SerializedName("audit_rejected_reason")
    private String audit_rejected_reason;
    @SerializedName("audit_state_desc")
    private String audit_state_desc;
    
    /**
     * Left false, the Java default, when the key is missing.
     */
    @SerializedName("is_new_finished")
    private boolean is_new_finished;

    @SerializedName("clue_type")
    private String clueType;
    @SerializedName("clue_type_name")
    private String clueTypeName;

    /**
     * Has no SerializedName, so Gson uses the field name itself as the key. Subclasses that
     * override getLockVersion and setLockVersion can bypass this field entirely, and DataBean
     * does.
     */
    private String lock_version;

    /**
     * Accessor names play no part in JSON mapping, which reads the annotated fields directly.
     * Renaming a getter leaves parsing unchanged, but changing a SerializedName value changes the
     * key that is expected.
     */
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
        return status_name;
    }

    public void setStatusName(String status_name) {
        this.status_name = status_name;
    }

    public double getBounty() {
        return bounty;
    }

    public void setBounty(double bounty) {
        this.bounty = bounty;
    }

    public String getBountyUnit() {
        return bounty_unit;
    }

    public void setBountyUnit(String bounty_unit) {
        this.bounty_unit = bounty_unit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCountryId() {
        return country_id;
    }

    public void setCountryId(int country_id) {
        this.country_id = country_id;
    }

    public String getCountrycode() {
        return country_code;
    }

    public void setCountrycode(String countrycode) {
        this.country_code = countrycode;
    }
    public String getCountryName() {
        return country_name;
    }

    public void setCountryName(String country_name) {
        this.country_name = country_name;
    }
    public int getCityId() {
        return city_id;
    }

    public void setCityId(int city_id) {
        this.city_id = city_id;
    }

    public String getCityName() {
        return city_name;
    }

    public void setCityName(String cityName) {
        this.city_name = cityName;
    }

    public int getTimeoutAt() {
        return timeout_at;
    }

    public void setTimeoutAt(int timeout_at) {
        this.timeout_at = timeout_at;
    }

    public String getOnlinedAt() {
        return onlined_at;
    }

    public void setOnlinedAt(String onlined_at) {
        this.onlined_at = onlined_at;
    }

    public int getCreatedAuditAt() {
        return created_audit_at;
    }

    public void setCreatedAuditAt(int created_audit_at) {
        this.created_audit_at = created_audit_at;
    }

    public String getAuditResult() {
        return audit_result;
    }

    public void setAuditResult(String audit_result) {
        this.audit_result = audit_result;
    }

    public String getAuditRejectedReason() {
        return audit_rejected_reason;
    }

    public void setAuditRejectedReason(String audit_rejected_reason) {
        this.audit_rejected_reason = audit_rejected_reason;
    }

    public boolean isIsNewFinished() {
        return is_new_finished;
    }

    public void setIsNewFinished(boolean is_new_finished) {
        this.is_new_finished = is_new_finished;
    }

    public String getAuditStateDesc() {
        return audit_state_desc;
    }

    public void setAuditStateDesc(String audit_state_desc) {
        this.audit_state_desc = audit_state_desc;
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

    public String getLockVersion() {
        return lock_version;
    }

    public void setLockVersion(String lockVersion) {
        this.lock_version = lockVersion;
    }

    /**
     * This base version returns a fresh, empty TaskDataSet on every call and reads none of this
     * task's fields.
     */
    public TaskDataSet getTaskDataSet(){
        TaskDataSet dataSet = new TaskDataSet();
        return dataSet;
    }
    /**
     * Returns null here, so a caller that uses the result without checking it relies on a subclass
     * override.
     */
    public BaseTask getTaskData(){
        return null;
    }
    /**
     * Ignores its argument, so on a plain CommonTask a later getTaskData still returns null.
     */
    public void setTaskData(BaseTask baseTask){}
}
