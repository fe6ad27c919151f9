/*
 * Maps bank-account error entries from JSON onto camelCase fields, using Gson's @SerializedName to
 * bind each one to its snake_case key. Every field starts as an empty ErrorMsg, so getters return
 * an object rather than null unless a setter or a JSON null replaces it. A key that is missing
 * from the JSON leaves that default in place.
 */
package cn.raldadex.apps.citymanager.bean.errormsg;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has twelve ErrorMsg fields, one per bank key. Java serialization of this class also needs
 * ErrorMsg itself to be serializable.
 */
public class BankErrorMsg implements Serializable {
    @SerializedName("account_address")
    private ErrorMsg accountAddress = new ErrorMsg();
    @SerializedName("account_city_id")
    private ErrorMsg accountCityId = new ErrorMsg();
    @SerializedName("account_country_id")
    private ErrorMsg accountCountryId = new ErrorMsg();
    @SerializedName("account_name")
    private ErrorMsg accountName = new ErrorMsg();
    @SerializedName("bank_account")
    private ErrorMsg bankAccount = new ErrorMsg();
    @SerializedName("bank_address")
    private ErrorMsg bankAddress = new ErrorMsg();
    @SerializedName("bank_country_id")
    private ErrorMsg bankCountryId = new ErrorMsg();
    @SerializedName("bank_name")
    private ErrorMsg bankName = new ErrorMsg();
    @SerializedName("bsb_code")
    private ErrorMsg bsbCode = new ErrorMsg();
    @SerializedName("currency")
    private ErrorMsg currency = new ErrorMsg();
    @SerializedName("sort_code")
    private ErrorMsg sortCode = new ErrorMsg();
    @SerializedName("swift_code")
    private ErrorMsg swiftCode = new ErrorMsg();

    /**
     * Getters return the stored ErrorMsg reference itself, not a copy.
     */
    public ErrorMsg getAccountAddress() {
        return accountAddress;
    }

    /**
     * Accepts null, which undoes the non-null default for that field until another value is set.
     */
    public void setAccountAddress(ErrorMsg accountAddress) {
        this.accountAddress = accountAddress;
    }

    public ErrorMsg getAccountCityId() {
        return accountCityId;
    }

    public void setAccountCityId(ErrorMsg accountCityId) {
        this.accountCityId = accountCityId;
    }

    public ErrorMsg getAccountCountryId() {
        return accountCountryId;
    }

    public void setAccountCountryId(ErrorMsg accountCountryId) {
        this.accountCountryId = accountCountryId;
    }

    public ErrorMsg getAccountName() {
        return accountName;
    }

    public void setAccountName(ErrorMsg accountName) {
        this.accountName = accountName;
    }

    public ErrorMsg getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(ErrorMsg bankAccount) {
        this.bankAccount = bankAccount;
    }

    public ErrorMsg getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(ErrorMsg bankAddress) {
        this.bankAddress = bankAddress;
    }

    public ErrorMsg getBankCountryId() {
        return bankCountryId;
    }

    public void setBankCountryId(ErrorMsg bankCountryId) {
        this.bankCountryId = bankCountryId;
    }

    public ErrorMsg getBankName() {
        return bankName;
    }

    public void setBankName(ErrorMsg bankName) {
        this.bankName = bankName;
    }

    public ErrorMsg getBsbCode() {
        return bsbCode;
    }

    public void setBsbCode(ErrorMsg bsbCode) {
        this.bsbCode = bsbCode;
    }

    public ErrorMsg getCurrency() {
        return currency;
    }

    public void setCurrency(ErrorMsg currency) {
        this.currency = currency;
    }

    public ErrorMsg getSortCode() {
        return sortCode;
    }

    public void setSortCode(ErrorMsg sortCode) {
        this.sortCode = sortCode;
    }

    public ErrorMsg getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(ErrorMsg swiftCode) {
        this.swiftCode = swiftCode;
    }
}
