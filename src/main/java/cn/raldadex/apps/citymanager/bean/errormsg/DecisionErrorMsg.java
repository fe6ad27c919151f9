/*
 * Holds five ErrorMsg fields, bound by @SerializedName to JSON keys that match their names. Each
 * starts as an empty instance, so a response that omits a key still yields a non-null value.
 */
package cn.raldadex.apps.citymanager.bean.errormsg;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DecisionErrorMsg implements Serializable {
    @SerializedName("name")
    private ErrorMsg name = new ErrorMsg();
    @SerializedName("email")
    private ErrorMsg email = new ErrorMsg();
    @SerializedName("cellphone")
    private ErrorMsg cellphone = new ErrorMsg();
    /**
     * Has its own key, separate from cellphone, so an error can be attached to either one alone.
     */
    @SerializedName("cellphone_code")
    private ErrorMsg cellphone_code = new ErrorMsg();
    @SerializedName("languages")
    private ErrorMsg languages = new ErrorMsg();


    public ErrorMsg getName() {
        return name;
    }

    /**
     * Setters accept null, which removes the non-null default that getters otherwise give.
     */
    public void setName(ErrorMsg name) {
        this.name = name;
    }

    public ErrorMsg getEmail() {
        return email;
    }

    public void setEmail(ErrorMsg email) {
        this.email = email;
    }

    public ErrorMsg getCellphone() {
        return cellphone;
    }

    public void setCellphone(ErrorMsg cellphone) {
        this.cellphone = cellphone;
    }

    public ErrorMsg getCellphone_code() {
        return cellphone_code;
    }

    public void setCellphone_code(ErrorMsg cellphone_code) {
        this.cellphone_code = cellphone_code;
    }

    public ErrorMsg getLanguages() {
        return languages;
    }

    public void setLanguages(ErrorMsg languages) {
        this.languages = languages;
    }
}
