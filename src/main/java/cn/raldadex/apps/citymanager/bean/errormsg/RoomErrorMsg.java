/*
 * Collects the errors for one room: a String id, one ErrorMsg for each room field, and a map for
 * image errors. Gson fills the fields by their @SerializedName keys. The ErrorMsg fields start as
 * fresh objects and images starts as an empty HashMap, so keys missing from the JSON leave
 * non-null defaults, while id stays null until set. Getters hand out the live objects, so changing
 * a returned map or ErrorMsg changes this bean.
 */
package cn.raldadex.apps.citymanager.bean.errormsg;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class RoomErrorMsg implements Serializable {

    /**
     * id is the only plain String here and the only field without a default, so code comparing it
     * can meet null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("room_type")
    private ErrorMsg room_type = new ErrorMsg();
    /**
     * The three custom_*_name fields give each language of a custom room name its own message.
     */
    @SerializedName("custom_cn_name")
    private ErrorMsg custom_cn_name = new ErrorMsg();
    @SerializedName("custom_en_name")
    private ErrorMsg custom_en_name = new ErrorMsg();
    @SerializedName("custom_local_name")
    private ErrorMsg custom_local_name = new ErrorMsg();
    @SerializedName("count")
    private ErrorMsg count = new ErrorMsg();
    @SerializedName("area")
    private ErrorMsg area = new ErrorMsg();
    @SerializedName("floor")
    private ErrorMsg floor = new ErrorMsg();
    @SerializedName("rate_plan_id")
    private ErrorMsg rate_plan_id = new ErrorMsg();
    /**
     * bed_infos, devices and day_price each get a single ErrorMsg, not one per entry.
     */
    @SerializedName("bed_infos")
    private ErrorMsg bed_infos = new ErrorMsg();
    @SerializedName("append_bed_count")
    private ErrorMsg append_bed_count = new ErrorMsg();
    @SerializedName("append_bed_price")
    private ErrorMsg append_bed_price = new ErrorMsg();
    @SerializedName("devices")
    private ErrorMsg devices = new ErrorMsg();
    @SerializedName("day_price")
    private ErrorMsg day_price = new ErrorMsg();
    /**
     * images is the only map here. Each entry pairs a String key with a String message, so several
     * image errors can be held at once.
     */
    @SerializedName("images")
    private HashMap<String, String> images = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ErrorMsg getRoom_type() {
        return room_type;
    }

    public void setRoom_type(ErrorMsg room_type) {
        this.room_type = room_type;
    }

    public ErrorMsg getCustom_cn_name() {
        return custom_cn_name;
    }

    public void setCustom_cn_name(ErrorMsg custom_cn_name) {
        this.custom_cn_name = custom_cn_name;
    }

    public ErrorMsg getCustom_en_name() {
        return custom_en_name;
    }

    public void setCustom_en_name(ErrorMsg custom_en_name) {
        this.custom_en_name = custom_en_name;
    }

    public ErrorMsg getCustom_local_name() {
        return custom_local_name;
    }

    public void setCustom_local_name(ErrorMsg custom_local_name) {
        this.custom_local_name = custom_local_name;
    }

    public ErrorMsg getCount() {
        return count;
    }

    public void setCount(ErrorMsg count) {
        this.count = count;
    }

    public ErrorMsg getArea() {
        return area;
    }

    public void setArea(ErrorMsg area) {
        this.area = area;
    }

    public ErrorMsg getFloor() {
        return floor;
    }

    public void setFloor(ErrorMsg floor) {
        this.floor = floor;
    }

    public ErrorMsg getRate_plan_id() {
        return rate_plan_id;
    }

    public void setRate_plan_id(ErrorMsg rate_plan_id) {
        this.rate_plan_id = rate_plan_id;
    }

    public ErrorMsg getBed_infos() {
        return bed_infos;
    }

    public void setBed_infos(ErrorMsg bed_infos) {
        this.bed_infos = bed_infos;
    }

    public ErrorMsg getAppend_bed_count() {
        return append_bed_count;
    }

    public void setAppend_bed_count(ErrorMsg append_bed_count) {
        this.append_bed_count = append_bed_count;
    }

    public ErrorMsg getAppend_bed_price() {
        return append_bed_price;
    }

    public void setAppend_bed_price(ErrorMsg append_bed_price) {
        this.append_bed_price = append_bed_price;
    }

    public ErrorMsg getDevices() {
        return devices;
    }

    public void setDevices(ErrorMsg devices) {
        this.devices = devices;
    }

    public ErrorMsg getDay_price() {
        return day_price;
    }

    public void setDay_price(ErrorMsg day_price) {
        this.day_price = day_price;
    }

    public HashMap<String, String> getImages() {
        return images;
    }

    /**
     * setImages replaces the map reference. Passing null makes getImages return null rather than
     * an empty map.
     */
    public void setImages(HashMap<String, String> images) {
        this.images = images;
    }
}
