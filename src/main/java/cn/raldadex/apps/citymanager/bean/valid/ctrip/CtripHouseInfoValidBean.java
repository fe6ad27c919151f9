/*
 * Checks a property's basic details and builds a prompt of the empty ones. These details are its
 * names, check-in and check-out times, star rating, opening date, room total, service charge ratio
 * and descriptions. Both methods read hotel_info and resource_policy of the task, so both must be
 * non-null. isValid and getNoticeMessage cover the same ten single fields, plus a rule that at
 * least one of the English and Chinese descriptions is present.
 */
package cn.raldadex.apps.citymanager.bean.valid.ctrip;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class CtripHouseInfoValidBean {

    public String getNoticeMessage(CtripTaskBean data) {
        StringBuilder str = new StringBuilder();

        /* value can not be null
        *  data.hotel_info.en_name
        *  data.hotel_info.local_name
        *  data.hotel_info.check_in
        *  data.hotel_info.check_out
        *  data.hotel_info.late_check_in
        *  data.hotel_info.stars
        *  data.hotel_info.opened_at
        *  data.hotel_info.rooms_count
        *  data.resource_policy.service_charge_ratio
        *  data.hotel_info.local_desc
        *  data.hotel_info.en_desc   cn_desc  至少有一个
        */
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.en_name, str, CommonUtil.getString(R.string.property_name_in_english_1));
        // Each call hands one field and its localized label to the helper along with the shared
        // builder, so the order of these calls is the order of the prompt.
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.local_name, str, CommonUtil.getString(R.string.property_name_in_local_language));
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.check_in, str, CommonUtil.getString(R.string.check_in_time));
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.check_out, str, CommonUtil.getString(R.string.check_out_time));
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.late_check_in, str, CommonUtil.getString(R.string.latest_check_in_time));
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.stars, str, CommonUtil.getString(R.string.star_rating));
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.opened_at, str, CommonUtil.getString(R.string.opened_from));
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.rooms_count, str, CommonUtil.getString(R.string.total_number_of_rooms));
        CommonUtil.fillNoticeMessageByEmpty(data.resource_policy.service_charge_ratio, str, CommonUtil.getString(R.string.service_fee));
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.local_desc, str, CommonUtil.getString(R.string.discription_in_local_language));

        // The description pair is reported only when both are empty, which matches the either-or
        // test in isValid. If either one is filled, neither label is added. For example, an empty
        // en_desc with a filled cn_desc adds nothing here.
        if (TextUtils.isEmpty(data.hotel_info.en_desc) && TextUtils.isEmpty(data.hotel_info.cn_desc)) {
            CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.en_desc, str, CommonUtil.getString(R.string.discription_in_english));
            CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.cn_desc, str, CommonUtil.getString(R.string.discription_in_chinese));
        }

        return str.toString().trim();
    }

    /**
     * Returns true only when the ten single fields are non-empty and en_desc or cn_desc is
     * non-empty. The checks run in a different order than the prompt but test the same set of
     * fields.
     */
    public boolean isValid(CtripTaskBean data) {
        return !TextUtils.isEmpty(data.hotel_info.en_name) &&
                !TextUtils.isEmpty(data.hotel_info.local_name) &&
                !TextUtils.isEmpty(data.hotel_info.check_out) &&
                !TextUtils.isEmpty(data.hotel_info.check_in) &&
                !TextUtils.isEmpty(data.hotel_info.late_check_in) &&
                !TextUtils.isEmpty(data.hotel_info.stars) &&
                !TextUtils.isEmpty(data.hotel_info.opened_at) &&
                !TextUtils.isEmpty(data.hotel_info.rooms_count) &&
                !TextUtils.isEmpty(data.hotel_info.local_desc) &&
                !TextUtils.isEmpty(data.resource_policy.service_charge_ratio) &&
                (!TextUtils.isEmpty(data.hotel_info.en_desc) || !TextUtils.isEmpty(data.hotel_info.cn_desc));
    }
}
