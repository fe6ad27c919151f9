/*
 * Carries one ErrorMsg per contact field, read by Gson from the JSON keys name, email, cellphone
 * and phone. Each field starts as a new ErrorMsg, so a key absent from the JSON leaves an empty
 * message object instead of null. cellphone and phone are separate fields, so an error on one says
 * nothing about the other.
 */
package cn.raldadex.apps.citymanager.bean.errormsg;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderContactErrorMsg implements Serializable {

    @SerializedName("name")
    private ErrorMsg name = new ErrorMsg();
    @SerializedName("email")
    private ErrorMsg email = new ErrorMsg();
    @SerializedName("cellphone")
    private ErrorMsg cellphone = new ErrorMsg();
    @SerializedName("phone")
    private ErrorMsg phone = new ErrorMsg();

    public ErrorMsg getName() {
        return name;
    }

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

    public ErrorMsg getPhone() {
        return phone;
    }

    public void setPhone(ErrorMsg phone) {
        this.phone = phone;
    }
}
