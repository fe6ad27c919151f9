/*
 * The common envelope that every reply bean here extends: code and msg as strings, plus an ETag
 * read from its own key.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 所有接口返回的公共部分：code 为 "0" 表示成功
 */
public class ResponseBaseBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Binds the field to the key ETag with a capital E, which the lowercase field name would not
     * match by default.
     */
    @SerializedName("ETag")
    private String eTag;

    /**
     * 解析后把没有返回的字段置为默认值
     */
    public void defaultInit() {
        // Turning null into an empty string lets callers use equals or length on code and msg
        // without a null check. An existing value, even an empty one, is left alone, and eTag is
        // not touched, so it may still be null.
        if (code == null) {
            code = "";
        }
        if (msg == null) {
            msg = "";
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }
}
