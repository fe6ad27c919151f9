/*
 * Builds the token once, at construction, from the current customer's hunter id and login string
 * joined by a colon.
 */
package cn.raldadex.apps.citymanager.bean.request;

import cn.raldadex.apps.citymanager.util.GlobalData;

public class BaseToken {
        String token = GlobalData.getCustomer().getHunterId() + ":" + GlobalData.getCustomer().getLogin_string();
}
