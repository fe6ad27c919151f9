/*
 * Plain mutable holder for a user's card details: a real name, an email, one handle each for
 * wechat, line, whatsapp and zalo, and three avatar-related strings. Every field is a String that
 * starts null, with a matching getter and setter. There are no checks, so empty or malformed
 * values pass through unchanged.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * 用户的名片信息
 */
public class TokenInfoBean implements Serializable {

    private String real_name;
    private String email;
    private String wechat;
    private String line;
    private String whatsapp;
    private String zalo;
    /**
     * imagePath and the two avatar_file fields are separate strings that the bean never relates,
     * so setting one leaves the other two as they were.
     */
    private String imagePath;
    private String avatar_file_key;
    private String avatar_file_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getZalo() {
        return zalo;
    }

    public void setZalo(String zalo) {
        this.zalo = zalo;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getAvatar_file_key() {
        return avatar_file_key;
    }

    public void setAvatar_file_key(String avatar_file_key) {
        this.avatar_file_key = avatar_file_key;
    }

    public String getAvatar_file_name() {
        return avatar_file_name;
    }

    public void setAvatar_file_name(String avatar_file_name) {
        this.avatar_file_name = avatar_file_name;
    }
}
