/*
 * Checks a street address and street number. The isChina flag decides whether the Chinese or the
 * English pair is checked, and the two methods read the same fields.
 */
package cn.raldadex.apps.citymanager.bean.valid;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class EditAddressBean {

    public boolean isChina;
    public String chineseStreetAddress;
    public String englishStreetAddress;
    public String chineseStreetNum;
    public String englishStreetNum;

    /**
     * The labels are the same on both branches; only the values checked differ. The result is
     * trimmed.
     */
    public String getNoticeMessage() {
        StringBuilder sb = new StringBuilder();
        if (isChina) {
            String streetAddress = CommonUtil.getString(R.string.hint_streetaddress);
            CommonUtil.fillNoticeMessageByEmpty(chineseStreetAddress, sb, streetAddress);
            String streetNumber = CommonUtil.getString(R.string.hint_streetnum);
            CommonUtil.fillNoticeMessageByEmpty(chineseStreetNum, sb, streetNumber);
        } else {
            String streetAddress = CommonUtil.getString(R.string.hint_streetaddress);
            CommonUtil.fillNoticeMessageByEmpty(englishStreetAddress, sb, streetAddress);
            String streetNumber = CommonUtil.getString(R.string.hint_streetnum);
            CommonUtil.fillNoticeMessageByEmpty(englishStreetNum, sb, streetNumber);
        }
        return sb.toString().trim();
    }

    /**
     * The result is true only when both fields of the chosen pair are non-empty. The other pair is
     * ignored, so it may hold anything.
     */
    public boolean isValid() {
        boolean state = false;
        if (isChina) {
            state = !TextUtils.isEmpty(chineseStreetAddress) && !TextUtils.isEmpty(chineseStreetNum);
        } else {
            state = !TextUtils.isEmpty(englishStreetAddress) && !TextUtils.isEmpty(englishStreetNum);
        }
        return state;
    }
}
