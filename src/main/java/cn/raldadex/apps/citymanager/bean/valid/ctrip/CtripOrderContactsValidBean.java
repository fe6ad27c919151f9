/*
 * Checks a task's decision maker, its reservation-confirmation contact and the hotel switchboard
 * number, and builds a prompt of missing items. isValid tests sixteen conditions across
 * decision_contact, order_contact and hotel_info. getNoticeMessage reports a subset of them,
 * prefixing contact labels with the role titles from getPolicymakerTitle and getOrderContactTitle.
 */
package cn.raldadex.apps.citymanager.bean.valid.ctrip;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class CtripOrderContactsValidBean {
    /**
     * Requires, for each contact, the email, the name and both parts of the cellphone. It also
     * requires the order contact's phone with its city and country codes, at least one
     * decision-maker language, and all three switchboard parts. The null test on languages comes
     * before size(), so a missing list returns false instead of throwing.
     */
    public boolean isValid(CtripTaskBean data) {
        return !TextUtils.isEmpty(data.order_contact.email) &&
                !TextUtils.isEmpty(data.order_contact.name) &&
                !TextUtils.isEmpty(data.order_contact.cellphone) &&
                !TextUtils.isEmpty(data.order_contact.cellphone_code) &&
                !TextUtils.isEmpty(data.order_contact.phone) &&
                !TextUtils.isEmpty(data.order_contact.phone_city_code) &&
                !TextUtils.isEmpty(data.order_contact.phone_country_code) &&
                !TextUtils.isEmpty(data.decision_contact.email) &&
                !TextUtils.isEmpty(data.decision_contact.name) &&
                !TextUtils.isEmpty(data.decision_contact.cellphone) &&
                !TextUtils.isEmpty(data.decision_contact.cellphone_code) &&
                data.decision_contact.languages != null &&
                data.decision_contact.languages.size() > 0 &&
                !TextUtils.isEmpty(data.hotel_info.switchboard_country_code) &&
                !TextUtils.isEmpty(data.hotel_info.switchboard_city_code) &&
                !TextUtils.isEmpty(data.hotel_info.switchboard);
    }

    public String getNoticeMessage(CtripTaskBean data) {
        StringBuilder str = new StringBuilder();

        // Decision-maker fields come first, then the order contact, then the order phone,
        // languages and switchboard. Codes such as cellphone_code and phone_city_code are checked
        // by isValid but are not listed here.
        String key = getPolicymakerTitle() + CommonUtil.getString(R.string.name);
        CommonUtil.fillNoticeMessageByEmpty(data.decision_contact.name, str, key);
        key = getPolicymakerTitle() + CommonUtil.getString(R.string.email);
        CommonUtil.fillNoticeMessageByEmpty(data.decision_contact.email, str, key);
        key = getPolicymakerTitle() + CommonUtil.getString(R.string.cellphone_numbers);
        CommonUtil.fillNoticeMessageByEmpty(data.decision_contact.cellphone, str, key);
        key = getOrderContactTitle() + CommonUtil.getString(R.string.name);
        CommonUtil.fillNoticeMessageByEmpty(data.order_contact.name, str, key);
        key = getOrderContactTitle() + CommonUtil.getString(R.string.email);
        CommonUtil.fillNoticeMessageByEmpty(data.order_contact.email, str, key);
        key = getOrderContactTitle() + CommonUtil.getString(R.string.cellphone_numbers);
        CommonUtil.fillNoticeMessageByEmpty(data.order_contact.cellphone, str, key);
        key = CommonUtil.getString(R.string.telephone_numbers_1);
        CommonUtil.fillNoticeMessageByEmpty(data.order_contact.phone, str, key);
        key = CommonUtil.getString(R.string.languages);
        // value stays "" when languages is null or empty. Each pass of the loop overwrites value,
        // so afterwards it holds the last language followed by a comma; for example, ["en","fr"]
        // gives "fr,".
        String value = "";
        if (data.decision_contact.languages != null) {
            for (int i = 0; i < data.decision_contact.languages.size(); i++) {
                value = data.decision_contact.languages.get(i) + ",";
            }
        }
        CommonUtil.fillNoticeMessageByEmpty(value, str, key);
        key = CommonUtil.getString(R.string.operator);
        CommonUtil.fillNoticeMessageByEmpty(data.hotel_info.switchboard, str, key);
        return str.toString().trim();
    }

    /**
     * Returns the localized decision-maker title, which is prefixed to the name, email and
     * cellphone labels.
     */
    public String getPolicymakerTitle() {
        return CommonUtil.getString(R.string.decision_maker);
    }

    /**
     * Returns the localized reservation-confirmation title, which is prefixed the same way to the
     * order_contact labels.
     */
    public String getOrderContactTitle() {
        return CommonUtil.getString(R.string.contact_person_for_reservation_confirmation);
    }
}
