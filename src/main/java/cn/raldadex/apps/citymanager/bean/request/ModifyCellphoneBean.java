/*
 * Carries the new phone number, SMS code and country code as public request fields.
 */
package cn.raldadex.apps.citymanager.bean.request;

import cn.raldadex.apps.citymanager.bean.BaseBean;

import java.io.Serializable;

/**
 * 修改绑定手机号，请求参数
 */
public class ModifyCellphoneBean extends BaseBean implements Serializable {
    public String cellphone;
    public String sms_code;
    public String country_code;
}
