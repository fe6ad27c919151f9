/*
 * Checks the decision-maker contact of a task: name, email, email confirmation, cellphone and
 * languages. getNoticeMessage passes each value and its label to CommonUtil into one
 * StringBuilder, and adds an extra entry when the two emails differ.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

public class BDDecisionValidBean extends BaseBDValidBean {

    public BDDecisionValidBean(TaskDataSet taskDataSet) {
        this.taskDataSet = taskDataSet;
    }

    /**
     * The decision-maker title goes in front of each contact field label.
     */
    public String getNoticeMessage() {

        StringBuilder reMsgBuilder = new StringBuilder();

        String title = getPolicymakerTitle() ;
        String titleItem = "";
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getDecisionContact().name, reMsgBuilder, title+ CommonUtil.getString(R.string.name));
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getDecisionContact().email, reMsgBuilder, title + CommonUtil.getString(R.string.email));
        // The confirmation value uses the same email label as the email field.
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getDecisionContact().email_confirmation, reMsgBuilder, title +CommonUtil.getString(R.string.email));
        // An empty value is passed so that a mismatch is handled like a missing field, under the
        // upload-notice label.
        if (!isIdentical()) {
            CommonUtil.fillNoticeMessageByEmpty("", reMsgBuilder, ResourceUtils.getString(R.string.at_present_there_will_be_pictures_uploaded));
        }
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getDecisionContact().cellphone, reMsgBuilder, title + CommonUtil.getString(R.string.cellphone_numbers));
        title = CommonUtil.getString(R.string.languages);
        if (taskDataSet.getDecisionContact().languages != null) {
            // Each pass overwrites titleItem, so it ends up as the last language plus a comma:
            // ["en","fr"] gives "fr,". A null or empty list leaves it as "".
            for (int i = 0; i < taskDataSet.getDecisionContact().languages.size(); i++) {
                titleItem = taskDataSet.getDecisionContact().languages.get(i) + ",";
            }
        }
        CommonUtil.fillNoticeMessageByEmpty(titleItem, reMsgBuilder, title);

        return reMsgBuilder.toString().trim();

    }

    private boolean isIdentical() {
        return !TextUtils.isEmpty(taskDataSet.getDecisionContact().email)
                && taskDataSet.getDecisionContact().email
                .equals(taskDataSet.getDecisionContact().email_confirmation);
    }

    private String getPolicymakerTitle(){
        return CommonUtil.getString(R.string.decision_maker);
    }
}
