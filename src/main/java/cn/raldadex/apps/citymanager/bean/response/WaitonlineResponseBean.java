/*
 * Holds a response as a list of DataEntity records, one per listed house, on top of whatever
 * ResponseBaseBean declares. Each record is a flat set of private fields with plain getters and
 * setters that do no checking or conversion. Nothing is derived from other fields, so a value is
 * exactly what was last set.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.util.ArrayList;
import java.util.List;

public class WaitonlineResponseBean extends ResponseBaseBean {

    /**
     * Starts as an empty anonymous ArrayList subclass, so getData returns a non-null list until
     * setData is called, possibly with null.
     */
    private List<DataEntity> data = new ArrayList<DataEntity>() {
    };

    /**
     * Replaces the whole list rather than copying into it, so the caller's list becomes the bean's
     * list.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Returns the live list, so changes by the caller are seen by every other holder of this bean.
     */
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One flat record per house. Field names keep their snake_case form, and the accessor names
     * follow them. Renaming a field changes the name any reflection-based mapper sees.
     */
    public static class DataEntity {

        /**
         * Text fields default to null, and the numeric and boolean fields default to 0 and false,
         * until set. An unset int id therefore reads as 0, not as missing.
         */
        private String audit_result;
        private String country_name;
        /**
         * Latitude and longitude are stored as strings, so a caller must parse them before doing
         * any arithmetic.
         */
        private String latitude;
        private String english_name;
        private int city_id;
        private String local_name;
        private String onlined_at;
        private int house_id;
        private String status_name;
        private String photo_url;
        private String city_name;
        private int country_id;
        private int bounty;
        private String street_number;
        private String country_code;
        private String type;
        /**
         * suggest_ratio is kept as a string, while bounty is an int; neither is scaled or
         * validated here.
         */
        private String suggest_ratio;
        /**
         * timeout_at is the only long field; onlined_at, by contrast, is kept as a string.
         */
        private long timeout_at;
        private String longitude;
        private String house_name;
        private String location;
        private int clue_id;
        /**
         * Two boolean flags, editable and can_audit, are plain values with no link to status_name
         * or audit_result.
         */
        private boolean editable;
        private String currency_unit;
        /**
         * Retailer fields sit beside the house's own contact fields (cellphone, phone, email);
         * each set is read and written independently.
         */
        private int retailer_id;
        private String retailer_name;
        private String retailer_user_email;
        private int hotel_level;
        private boolean can_audit;
        private String cellphone;
        private String phone;
        private String email;
        private String audit_rejected_reason;
        private String retailer_cellphone;

        /**
         * Boolean accessors use the is prefix with the field name as written, for example
         * isCan_audit.
         */
        public boolean isCan_audit() {
            return can_audit;
        }

        public void setCan_audit(boolean can_audit) {
            this.can_audit = can_audit;
        }

        public int getBounty() {
            return bounty;
        }

        public void setBounty(int bounty) {
            this.bounty = bounty;
        }

        public String getStreet_number() {
            return street_number;
        }

        public void setStreet_number(String street_number) {
            this.street_number = street_number;
        }

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public String getCurrency_unit() {
            return currency_unit;
        }

        public void setCurrency_unit(String currency_unit) {
            this.currency_unit = currency_unit;
        }

        /**
         * Returns a String despite its is prefix. It reads the same field as getAudit_result
         * further down.
         */
        public String isAudit_result() {
            return audit_result;
        }

        public void setAudit_result(String audit_result) {
            this.audit_result = audit_result;
        }

        /**
         * The setters from here on assign their argument as is; passing null simply clears the
         * field.
         */
        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public void setEnglish_name(String english_name) {
            this.english_name = english_name;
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

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public void setOnlined_at(String onlined_at) {
            this.onlined_at = onlined_at;
        }

        public void setRetailer_id(int retailer_id) {
            this.retailer_id = retailer_id;
        }

        public void setRetailer_name(String retailer_name) {
            this.retailer_name = retailer_name;
        }

        public void setRetailer_user_email(String retailer_user_email) {
            this.retailer_user_email = retailer_user_email;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The long value is stored unchanged; no unit or time zone is applied.
         */
        public void setTimeout_at(long timeout_at) {
            this.timeout_at = timeout_at;
        }

        public void setClue_id(int clue_id) {
            this.clue_id = clue_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setLocal_name(String local_name) {
            this.local_name = local_name;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * The getters return the stored values directly; for object fields the same reference is
         * handed out.
         */
        public int getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getEnglish_name() {
            return english_name;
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

        public String getPhoto_url() {
            return photo_url;
        }

        public String getOnlined_at() {
            return onlined_at;
        }

        /**
         * editable is returned as stored, with no check against type or status.
         */
        public boolean isEditable() {
            return editable;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public int getRetailer_id() {
            return retailer_id;
        }

        public String getRetailer_name() {
            return retailer_name;
        }

        public String getRetailer_user_email() {
            return retailer_user_email;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns 0 when the field was never set.
         */
        public long getTimeout_at() {
            return timeout_at;
        }

        public int getClue_id() {
            return clue_id;
        }

        /**
         * Returns the raw string; it may be null or not a number.
         */
        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getLocal_name() {
            return local_name;
        }

        /**
         * The ratio getter and setter pass the string through with no range check.
         */
        public String getSuggest_ratio() {
            return suggest_ratio;
        }

        public void setSuggest_ratio(String suggest_ratio) {
            this.suggest_ratio = suggest_ratio;
        }

        public int getHotel_level() {
            return hotel_level;
        }

        public void setHotel_level(int hotel_level) {
            this.hotel_level = hotel_level;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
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

        /**
         * Reads the same field as isAudit_result, so either accessor sees a value set through
         * setAudit_result.
         */
        public String getAudit_result() {
            return audit_result;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getRetailer_cellphone() {
            return retailer_cellphone;
        }

        public void setRetailer_cellphone(String retailer_cellphone) {
            this.retailer_cellphone = retailer_cellphone;
        }

        /**
         * Holds the rejection reason as free text. It is independent of audit_result, so both can
         * be set at once.
         */
        public String getAudit_rejected_reason() {
            return audit_rejected_reason;
        }

        public void setAudit_rejected_reason(String audit_rejected_reason) {
            this.audit_rejected_reason = audit_rejected_reason;
        }
    }
}
