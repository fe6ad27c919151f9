/*
 * Holds one country entry in three string fields. It does not extend ResponseBaseBean, so it has
 * no code or msg of its own and stands as a single element.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 国家及电话区号：code 国家代码，key 区号，value 国家名
 */
public class CountryCodeBean implements Serializable {

    private String code;
    private String key;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
