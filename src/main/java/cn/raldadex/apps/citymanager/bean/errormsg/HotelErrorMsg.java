/*
 * Collects per-field errors for a hotel form as Gson maps them from JSON. Most keys bind to an
 * ErrorMsg. The four image keys bind to string-to-string maps, so an image error arrives as
 * key-value pairs rather than a single ErrorMsg. Every field is created non-null, as an empty
 * ErrorMsg or an empty HashMap, so a missing key reads as an empty value rather than null.
 */
package cn.raldadex.apps.citymanager.bean.errormsg;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * HashMap is serializable, but Java serialization of the ErrorMsg fields depends on ErrorMsg being
 * serializable too.
 */
public class HotelErrorMsg implements Serializable {
    @SerializedName("check_in_time")
    private ErrorMsg check_in_time = new ErrorMsg();
    @SerializedName("check_out_time")
    private ErrorMsg check_out_time = new ErrorMsg();
    @SerializedName("feature_tags")
    private ErrorMsg feature_tags = new ErrorMsg();
    /**
     * Typed as HashMap rather than Map, so setters accept only HashMap instances. Gson builds a
     * HashMap when it reads the JSON object under this key. A value that is not a JSON object
     * makes parsing throw.
     */
    @SerializedName("indoor_images")
    private HashMap<String, String> indoor_images = new HashMap<>();
    @SerializedName("outdoor_images")
    private HashMap<String, String> outdoor_images = new HashMap<>();
    @SerializedName("periphery_images")
    private HashMap<String, String> periphery_images = new HashMap<>();
    @SerializedName("authentication_images")
    private HashMap<String, String> authentication_images = new HashMap<>();
    @SerializedName("stars")
    private ErrorMsg stars = new ErrorMsg();
    @SerializedName("free_shuttle")
    private ErrorMsg free_shuttle = new ErrorMsg();
    @SerializedName("free_shuttle_from")
    private ErrorMsg free_shuttle_from = new ErrorMsg();
    @SerializedName("official_website")
    private ErrorMsg official_website = new ErrorMsg();
    @SerializedName("late_check_in_time")
    private ErrorMsg late_check_in_time = new ErrorMsg();
    @SerializedName("opened_at")
    private ErrorMsg opened_at = new ErrorMsg();
    @SerializedName("rooms_count")
    private ErrorMsg rooms_count = new ErrorMsg();

    public ErrorMsg getCheck_in_time() {
        return check_in_time;
    }

    /**
     * Setters accept null, after which the matching getter returns null instead of the initial
     * empty value.
     */
    public void setCheck_in_time(ErrorMsg check_in_time) {
        this.check_in_time = check_in_time;
    }

    public ErrorMsg getCheck_out_time() {
        return check_out_time;
    }

    public void setCheck_out_time(ErrorMsg check_out_time) {
        this.check_out_time = check_out_time;
    }

    public ErrorMsg getFeature_tags() {
        return feature_tags;
    }

    public void setFeature_tags(ErrorMsg feature_tags) {
        this.feature_tags = feature_tags;
    }

    /**
     * Returns the live map, so entries a caller puts or removes change this object.
     */
    public HashMap<String, String> getIndoor_images() {
        return indoor_images;
    }

    public void setIndoor_images(HashMap<String, String> indoor_images) {
        this.indoor_images = indoor_images;
    }

    public HashMap<String, String> getOutdoor_images() {
        return outdoor_images;
    }

    public void setOutdoor_images(HashMap<String, String> outdoor_images) {
        this.outdoor_images = outdoor_images;
    }

    public HashMap<String, String> getPeriphery_images() {
        return periphery_images;
    }

    public void setPeriphery_images(HashMap<String, String> periphery_images) {
        this.periphery_images = periphery_images;
    }

    public HashMap<String, String> getAuthentication_images() {
        return authentication_images;
    }

    public void setAuthentication_images(HashMap<String, String> authentication_images) {
        this.authentication_images = authentication_images;
    }

    public ErrorMsg getStars() {
        return stars;
    }

    public void setStars(ErrorMsg stars) {
        this.stars = stars;
    }

    public ErrorMsg getFree_shuttle() {
        return free_shuttle;
    }

    public void setFree_shuttle(ErrorMsg free_shuttle) {
        this.free_shuttle = free_shuttle;
    }

    public ErrorMsg getFree_shuttle_from() {
        return free_shuttle_from;
    }

    public void setFree_shuttle_from(ErrorMsg free_shuttle_from) {
        this.free_shuttle_from = free_shuttle_from;
    }

    public ErrorMsg getOfficial_website() {
        return official_website;
    }

    public void setOfficial_website(ErrorMsg official_website) {
        this.official_website = official_website;
    }

    public ErrorMsg getLate_check_in_time() {
        return late_check_in_time;
    }

    public void setLate_check_in_time(ErrorMsg late_check_in_time) {
        this.late_check_in_time = late_check_in_time;
    }

    public ErrorMsg getOpened_at() {
        return opened_at;
    }

    public void setOpened_at(ErrorMsg opened_at) {
        this.opened_at = opened_at;
    }

    public ErrorMsg getRooms_count() {
        return rooms_count;
    }

    public void setRooms_count(ErrorMsg rooms_count) {
        this.rooms_count = rooms_count;
    }

    public ErrorMsg has_breakfast = new ErrorMsg();
    public ErrorMsg breakfast_price = new ErrorMsg();
}
