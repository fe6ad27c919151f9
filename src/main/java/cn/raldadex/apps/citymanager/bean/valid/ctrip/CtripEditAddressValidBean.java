/*
 * Requires the hotel's street and its building or door number in both the local language and
 * English, and lists whichever of the four are empty.
 */
package cn.raldadex.apps.citymanager.bean.valid.ctrip;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class CtripEditAddressValidBean {
    public boolean isValid(CtripTaskBean data) {
        // All four fields must be non-empty. A filled local address does not stand in for the
        // English one.
        return !TextUtils.isEmpty(data.hotel_info.local_address) &&
                !TextUtils.isEmpty(data.hotel_info.local_street_number) &&
                !TextUtils.isEmpty(data.hotel_info.en_address) &&
                !TextUtils.isEmpty(data.hotel_info.en_street_number);
    }

    public String getNoticeMessage(CtripTaskBean data) {
        StringBuilder str = new StringBuilder();
        // key is reassigned before every call because the same two labels serve both languages, so
        // local and English entries carry identical labels in the prompt.
        String key = CommonUtil.getString(R.string.street);
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.local_address, str, key);
        key = CommonUtil.getString(R.string.building_name_door_number_or_floor_etc);
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.local_street_number, str, key);
        key = CommonUtil.getString(R.string.street);
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.en_address, str, key);
        key = CommonUtil.getString(R.string.building_name_door_number_or_floor_etc);
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.en_street_number, str, key);
        return str.toString().trim();
    }
}
