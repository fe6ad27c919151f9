/*
 * Groups country code, cellphone, SMS code and password as public strings.
 */
package cn.raldadex.apps.citymanager.bean;

public class ResetPassword {
    public String country_code;
    public String cellphone;
    public String sms_code;
    public String password;
}
