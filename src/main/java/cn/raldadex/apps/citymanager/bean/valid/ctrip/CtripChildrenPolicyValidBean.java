/*
 * Decides whether a task's child policy is filled in enough, and builds a prompt naming missing
 * fixed fees. isValid accepts any one of three complete options, while getNoticeMessage looks only
 * at the infant and child fees.
 */
package cn.raldadex.apps.citymanager.bean.valid.ctrip;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class CtripChildrenPolicyValidBean {

    /**
     * Returns true if min_age_check_in is set, or if child age from, age to and fee are all set,
     * or if infant age from, age to and fee are all set. One complete group is enough, such as the
     * infant trio alone.
     */
    public boolean isValid(CtripTaskBean data) {
        return (!TextUtils.isEmpty(data.child_policy.min_age_check_in))
                || (!TextUtils.isEmpty(data.child_policy.child_age_from)
                && !TextUtils.isEmpty(data.child_policy.child_age_to)
                && !TextUtils.isEmpty(data.child_policy.child_fee))
                || (!TextUtils.isEmpty(data.child_policy.infant_age_from)
                && !TextUtils.isEmpty(data.child_policy.infant_age_to)
                && !TextUtils.isEmpty(data.child_policy.infant_fee));
    }

    public String getNoticeMessage(CtripTaskBean data) {
        StringBuilder str = new StringBuilder();
        // Each missing fee adds its age-group label, joined to the fixed-fee label, plus a
        // newline. trim removes the final newline, so when both fees are missing the prompt has
        // two lines with the infant line first.
        if (TextUtils.isEmpty(data.child_policy.infant_fee)) {

            String tmp = CommonUtil.getString(R.string.infant) + CommonUtil.getString(R.string.fixed_fee);
            str.append(tmp).append("\n");
        }
        if (TextUtils.isEmpty(data.child_policy.child_fee)) {

            String tmp = CommonUtil.getString(R.string.children) + CommonUtil.getString(R.string.fixed_fee);
            str.append(tmp).append("\n");
        }
        return str.toString().trim();
    }
}
