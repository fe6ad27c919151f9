/*
 * Keeps the baby and child ratio strings taken from a HouseBean and reports which of them are
 * empty. setChildrenPolicyBean copies both ratios in, and getNoticeMessage then builds one line
 * for each empty field from string resources. isValid checks a HouseBean directly rather than the
 * copied fields.
 */
package cn.raldadex.apps.citymanager.bean;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class ChildrenPolicyBean {

    public String quotasCollect; //婴儿补贴比例

    public String childQuotasCollect; //儿童补贴比例


    public void setChildrenPolicyBean(HouseBean houseBean) {
        quotasCollect = houseBean.getBaby_ratio();
        childQuotasCollect = houseBean.getChild_ratio();
    }

    /**
     * 得到比例下的提示信息，如存在空值则提示
     */
    public String getNoticeMessage() {
        StringBuilder builder = new StringBuilder();
        // Each empty ratio adds its own type title joined to the shared quota title, then a
        // newline. Both null and "" count as empty.
        if (TextUtils.isEmpty(quotasCollect)) {
            String babyTitle = CommonUtil.getString(R.string.childhood_policy_baby_title_name)
                    + CommonUtil.getString(R.string.childhood_policy_quotas_collect_title_name);
            builder.append(babyTitle).append("\n");
        }

        if (TextUtils.isEmpty(childQuotasCollect)) {
            String childTitle = CommonUtil.getString(R.string.childhood_policy_child_title_name)
                    + CommonUtil.getString(R.string.childhood_policy_quotas_collect_title_name);
            builder.append(childTitle).append("\n");
        }
        // trim drops the last newline. When both ratios are set, the result is an empty string.
        return builder.toString().trim();
    }

    /**
     * Reads the given HouseBean, not this bean's fields, so it only agrees with getNoticeMessage
     * after setChildrenPolicyBean has copied that same house.
     */
    public boolean isValid(HouseBean houseBean) {
        return !TextUtils.isEmpty(houseBean.getBaby_ratio())
                && !TextUtils.isEmpty(houseBean.getChild_ratio());
    }
}
