/*
 * Holds ten string fields about a user, from ids and contact data to avatar path, creation time
 * and status, each behind a plain getter and setter.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes one from the class
 * shape. Adding or removing a field changes that value, and streams written before the change can
 * no longer be read.
 */
public class UserInfoBean implements Serializable {

    /**
     * Every field, user_id, created_at and status included, is a String, so ids and times are
     * stored and compared as text. Any numeric or date use must parse them first.
     */
    private String user_id;
    private String nickname;
    private String weibo_uid;
    private String cellphone;
    private String qq_uid;
    private String login_string;
    private String avatar_path;
    private String created_at;
    private String coupon_reward_desc;
    private String status;

    /**
     * Setters store values unchanged, null and empty strings included, and no field is required.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWeibo_uid(String weibo_uid) {
        this.weibo_uid = weibo_uid;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setQq_uid(String qq_uid) {
        this.qq_uid = qq_uid;
    }

    public void setLogin_string(String login_string) {
        this.login_string = login_string;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCoupon_reward_desc(String coupon_reward_desc) {
        this.coupon_reward_desc = coupon_reward_desc;
    }

    public String getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWeibo_uid() {
        return weibo_uid;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getQq_uid() {
        return qq_uid;
    }

    public String getLogin_string() {
        return login_string;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCoupon_reward_desc() {
        return coupon_reward_desc;
    }
}
