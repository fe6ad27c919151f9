/*
 * Collects push registration data: a channel id and user id from saved preferences, plus the
 * device model, a fixed app name and the app version.
 */
package cn.raldadex.apps.citymanager.bean;

import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

public class PushBean extends BaseBean {
    public String channel_name;
    public String channel_user_name;
    public DeviceData device_data;
    public PushBean(){
        // Both ids are read once, at construction, so a bean built before they are saved keeps
        // whatever the preferences returned at that moment.
        channel_name = SharedPreferencesUtils.getPushChannelId();
        channel_user_name = SharedPreferencesUtils.getPushUserId();
        device_data = new DeviceData();
    }

    public static class DeviceData {
        /**
         * These initializers run for every new DeviceData, calling CommonUtil each time.
         */
        public String device_model = CommonUtil.getDeviceModel();
        public String app_name = "hunter_app";
        public String app_version = CommonUtil.getAppVersionName();
    }
}
