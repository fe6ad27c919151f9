/*
 * Holds the common parameters that every request bean inherits, and returns them as a sorted map.
 */
package cn.raldadex.apps.citymanager.bean;

import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;

import java.util.TreeMap;

/**
 * 请求的公共参数
 */
public class BaseBean {

    public String app_id = "YOUR_APP_ID";
    /**
     * Field initializers run once per instance, so the timestamp and the customer values are fixed
     * when the bean is created, not when getParams is called.
     */
    public String timestamp = CommonUtil.getTimestamp();
    public String user_id = GlobalData.getCustomer().getHunterId();
    public String login_string = GlobalData.getCustomer().getLogin_string();

    public TreeMap<String, String> getParams() {
        // A TreeMap keeps the four keys in alphabetical order.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("app_id", app_id);
        params.put("timestamp", timestamp);
        params.put("user_id", user_id);
        params.put("login_string", login_string);
        return params;
    }
}
