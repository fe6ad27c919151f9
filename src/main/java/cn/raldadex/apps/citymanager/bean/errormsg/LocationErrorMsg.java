/*
 * Groups the error messages for a location form, one ErrorMsg per field, each filled by Gson from
 * the JSON key named in its @SerializedName. Every field starts as a new ErrorMsg. When Gson
 * builds the object through the implicit no-argument constructor, a key missing from the JSON
 * leaves that fresh object in place rather than null. A setter can still store null, after which
 * the matching getter returns null.
 */
package cn.raldadex.apps.citymanager.bean.errormsg;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationErrorMsg implements Serializable {

    /**
     * Each name language (cn, en, local) carries its own message, so an error on one name leaves
     * the others untouched.
     */
    @SerializedName("cn_name")
    private ErrorMsg cn_name = new ErrorMsg();
    @SerializedName("en_name")
    private ErrorMsg en_name = new ErrorMsg();
    @SerializedName("local_name")
    private ErrorMsg local_name = new ErrorMsg();
    @SerializedName("en_address")
    private ErrorMsg en_address = new ErrorMsg();
    @SerializedName("en_street_number")
    private ErrorMsg en_street_number = new ErrorMsg();
    @SerializedName("local_address")
    private ErrorMsg local_address = new ErrorMsg();
    @SerializedName("local_street_number")
    private ErrorMsg local_street_number = new ErrorMsg();
    @SerializedName("longitude")
    private ErrorMsg longitude = new ErrorMsg();

    /**
     * Getters return the stored ErrorMsg itself, so changing the returned object changes this
     * bean.
     */
    public ErrorMsg getCn_name() {
        return cn_name;
    }

    public void setCn_name(ErrorMsg cn_name) {
        this.cn_name = cn_name;
    }

    public ErrorMsg getEn_name() {
        return en_name;
    }

    public void setEn_name(ErrorMsg en_name) {
        this.en_name = en_name;
    }

    public ErrorMsg getLocal_name() {
        return local_name;
    }

    public void setLocal_name(ErrorMsg local_name) {
        this.local_name = local_name;
    }

    public ErrorMsg getEn_address() {
        return en_address;
    }

    public void setEn_address(ErrorMsg en_address) {
        this.en_address = en_address;
    }

    public ErrorMsg getEn_street_number() {
        return en_street_number;
    }

    public void setEn_street_number(ErrorMsg en_street_number) {
        this.en_street_number = en_street_number;
    }

    public ErrorMsg getLocal_address() {
        return local_address;
    }

    public void setLocal_address(ErrorMsg local_address) {
        this.local_address = local_address;
    }

    public ErrorMsg getLocal_street_number() {
        return local_street_number;
    }

    public void setLocal_street_number(ErrorMsg local_street_number) {
        this.local_street_number = local_street_number;
    }

    public ErrorMsg getLongitude() {
        return longitude;
    }

    public void setLongitude(ErrorMsg longitude) {
        this.longitude = longitude;
    }
}
