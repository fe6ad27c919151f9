/*
 * Copies the decision-maker's and order contact's details from HouseBean into public fields, then
 * checks them. setOrderContactsBean must run before isValid, because selectStr and selectLanguage
 * are set there. getNoticeMessage prefixes each label with a section title so that the two contact
 * groups can be told apart.
 */
package cn.raldadex.apps.citymanager.bean.valid;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.CommonUtil;

import java.util.ArrayList;

public class OrderContactsBean {
    public String policymakerName;
    public String policymakerEmail;
    public String policymakerCellphone;
    public String contactsName;
    public String contactsMail;
    public String contactsCellphone;
    public String contactsPhone;
    public String selectStr;
    public String selectLanguage;

    /**
     * Names, emails and phones are copied as stored. Only the decision-maker's cellphone and the
     * language list are transformed.
     */
    public void setOrderContactsBean(HouseBean houseBean) {
        policymakerName = houseBean.getReal_name();
        policymakerEmail = houseBean.getPolicymaker_email();

        // keep only the part after the '#' separator
        String policyString = houseBean.getPolicymaker_cellphone();
        // Takes the text after the first '#': "86#12345" gives "12345". Without a '#',
        // policymakerCellphone keeps its earlier value, null on a fresh bean, so isValid then
        // fails.
        if (!TextUtils.isEmpty(policyString) && policyString.contains("#")) {
            int sbIdx = policyString.indexOf("#");
            policymakerCellphone = policyString.substring(sbIdx + 1, policyString.length());
        }
        contactsName = houseBean.getContactsName();
        contactsMail = houseBean.getContactsMail();
        contactsCellphone = houseBean.getContactsCellphone();
        contactsPhone = houseBean.getContactsPhone();
        ArrayList<String> languageCodes = houseBean.getLanguages();
        StringBuilder sb = new StringBuilder();
        // Each language code is looked up in Common.retailerlanguage, and the results are joined
        // with no separator. A null or empty list gives an empty string.
        if (languageCodes != null && languageCodes.size() > 0) {
            int langCodesSize = languageCodes.size();
            for (int i = 0; i < langCodesSize; i++) {
                sb.append(Common.retailerlanguage.get(languageCodes.get(i)));
            }
        }
        selectLanguage = sb.toString().trim();
        // selectStr is set last, and isValid compares selectLanguage against it.
        selectStr = CommonUtil.getString(R.string.choose);
    }

    public String getNoticeMessage() {
        StringBuilder sb = new StringBuilder();
        // The first three labels take the decision-maker's title as a prefix, and the next three
        // take the order contact's title.
        String policymakerName = getPolicymakerTitle() + CommonUtil.getString(R.string.contact_name);
        CommonUtil.fillNoticeMessageByEmpty(this.policymakerName, sb, policymakerName);
        String policymakerMail = getPolicymakerTitle() + CommonUtil.getString(R.string.contact_mail);
        CommonUtil.fillNoticeMessageByEmpty(policymakerEmail, sb, policymakerMail);
        String policymakerCellphone = getPolicymakerTitle() + CommonUtil.getString(R.string.contact_cellphone);
        CommonUtil.fillNoticeMessageByEmpty(this.policymakerCellphone, sb, policymakerCellphone);
        String contactName = getOrderContactTitle() + CommonUtil.getString(R.string.contact_name);
        CommonUtil.fillNoticeMessageByEmpty(contactsName, sb, contactName);
        String contactMail = getOrderContactTitle() + CommonUtil.getString(R.string.contact_mail);
        CommonUtil.fillNoticeMessageByEmpty(contactsMail, sb, contactMail);
        String contactCellphone = getOrderContactTitle() + CommonUtil.getString(R.string.contact_cellphone);
        CommonUtil.fillNoticeMessageByEmpty(contactsCellphone, sb, contactCellphone);
        // The landline label has no section title in front of it, unlike the six labels above.
        String contactPhone = CommonUtil.getString(R.string.contacts_phone);
        CommonUtil.fillNoticeMessageByEmpty(contactsPhone, sb, contactPhone);
        String language = CommonUtil.getString(R.string.retailer_language);
        CommonUtil.fillNoticeMessageByEqual(selectLanguage, sb, language);
        return sb.toString().trim();
    }


    /**
     * All seven text fields must be non-empty, and selectLanguage must differ from the choose
     * placeholder. An empty selectLanguage passes this last check.
     */
    public boolean isValid() {
        return !(TextUtils.isEmpty(policymakerName) || TextUtils.isEmpty(policymakerEmail) || TextUtils.isEmpty(policymakerCellphone)
                || TextUtils.isEmpty(contactsName) || TextUtils.isEmpty(contactsMail) || TextUtils.isEmpty(contactsCellphone)
                || TextUtils.isEmpty(contactsPhone) || selectStr.equals(selectLanguage));
    }

    /**
     * Both title helpers read their resource on every call; nothing is cached.
     */
    public String getPolicymakerTitle() {
        return CommonUtil.getString(R.string.policymaker_info_title_name);
    }

    public String getOrderContactTitle() {
        return CommonUtil.getString(R.string.order_contact_info_title_name);
    }
}
