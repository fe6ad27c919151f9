/*
 * Holds a retailer settings response. Its data object groups three parts, each in its own nested
 * class: contact fields, account fields and three int modes. Every nested class implements
 * Serializable, so the data object can be written as one Java-serialized graph. The accessors only
 * copy values, so unset strings stay null and unset ints stay 0.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

public class RetailerCommonBean extends ResponseBaseBean {


    /**
     * Stays null until it is set, or until it is filled from a response carrying this key.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Java serialization of this object also writes its three nested objects, which is why each of
     * them implements Serializable. A new field of a non-serializable type would make writing it
     * throw NotSerializableException.
     */
    public static class DataEntity implements Serializable {
        /**
         * Each of the three parts can be null on its own, so callers check each one before reading
         * its fields.
         */
        private ResourceAccountAttributesEntity resource_account_attributes;
        private ResourceOrderContactAttributesEntity resource_order_contact_attributes;
        private ResourcePolicyAttributesEntity resource_policy_attributes;

        /**
         * The setters store the nested object itself, so later changes made through another
         * reference to it show here too.
         */
        public void setResource_policy_attributes(ResourcePolicyAttributesEntity resource_policy_attributes) {
            this.resource_policy_attributes = resource_policy_attributes;
        }

        public void setResource_account_attributes(ResourceAccountAttributesEntity resource_account_attributes) {
            this.resource_account_attributes = resource_account_attributes;
        }

        public void setResource_order_contact_attributes(ResourceOrderContactAttributesEntity resource_order_contact_attributes) {
            this.resource_order_contact_attributes = resource_order_contact_attributes;
        }

        public ResourcePolicyAttributesEntity getResource_policy_attributes() {
            return resource_policy_attributes;
        }

        public ResourceAccountAttributesEntity getResource_account_attributes() {
            return resource_account_attributes;
        }

        public ResourceOrderContactAttributesEntity getResource_order_contact_attributes() {
            return resource_order_contact_attributes;
        }

        /**
         * Seven contact fields, all free-form strings with no format checks; empty strings and
         * nulls are kept as given.
         */
        public static class ResourceOrderContactAttributesEntity implements Serializable {
            /**
             * cellphone and phone are separate fields, and nothing here falls back from one to the
             * other.
             */
            private String cellphone;
            private String email;
            private String phone;
            private String real_name;
            private String skype;
            private String tax;
            private String weixin;

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public void setSkype(String skype) {
                this.skype = skype;
            }

            public void setTax(String tax) {
                this.tax = tax;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getWeixin() {
                return weixin;
            }

            public String getSkype() {
                return skype;
            }

            public String getTax() {
                return tax;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getEmail() {
                return email;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * Every account field is a string except channel. The setters store input unchanged, with
         * no trimming or validation.
         */
        public static class ResourceAccountAttributesEntity implements Serializable {
            private String bank;
            private String bank_address;
            private String branch_bank_code;
            private String branch_bank_name;
            /**
             * channel is the only int here, so a value that is never set reads as 0, not null.
             */
            private int channel;
            private String code;
            /**
             * currency is a plain string, and no code check is applied to it.
             */
            private String currency;
            private String name;
            /**
             * number, code, branch_bank_code and swift_code are strings, so leading zeros and
             * letters are kept exactly as they arrive.
             */
            private String number;
            private String swift_code;

            public String getBank_address() {
                return bank_address;
            }

            public void setBank_address(String bank_address) {
                this.bank_address = bank_address;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public void setBranch_bank_name(String branch_bank_name) {
                this.branch_bank_name = branch_bank_name;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setBranch_bank_code(String branch_bank_code) {
                this.branch_bank_code = branch_bank_code;
            }

            public void setSwift_code(String swift_code) {
                this.swift_code = swift_code;
            }

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public String getBank() {
                return bank;
            }

            public int getChannel() {
                return channel;
            }

            public String getBranch_bank_name() {
                return branch_bank_name;
            }

            public String getCurrency() {
                return currency;
            }

            public String getCode() {
                return code;
            }

            public String getBranch_bank_code() {
                return branch_bank_code;
            }

            public String getSwift_code() {
                return swift_code;
            }
        }

        /**
         * Three int modes that read as 0 when unset. No named constants for their values appear
         * here, so callers compare raw numbers.
         */
        public static class ResourcePolicyAttributesEntity implements Serializable {
            private int drawback_mode;
            private int price_mode;
            private int transfer_mode;

            public void setTransfer_mode(int transfer_mode) {
                this.transfer_mode = transfer_mode;
            }

            public void setDrawback_mode(int drawback_mode) {
                this.drawback_mode = drawback_mode;
            }

            public void setPrice_mode(int price_mode) {
                this.price_mode = price_mode;
            }

            public int getTransfer_mode() {
                return transfer_mode;
            }

            public int getDrawback_mode() {
                return drawback_mode;
            }

            public int getPrice_mode() {
                return price_mode;
            }
        }
    }
}
