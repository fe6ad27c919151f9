/*
 * Six public string fields, timestamp and sign included, with no validation.
 */
package cn.raldadex.apps.citymanager.bean;

public class SmsCode {
    public String country_code;
    public String cellphone;
    public String timestamp;
    public String app_id;
    public String action_type;
    public String sign;
}
