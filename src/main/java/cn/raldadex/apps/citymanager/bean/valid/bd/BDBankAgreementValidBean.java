/*
 * Checks the bank and agreement step of a task, covering price mode, refund mode, settlement mode,
 * bank details and the reservation contact. isValid gives a pass or fail, and getNoticeMessage
 * builds text for the same fields by passing each value with its label into one StringBuilder.
 * Bank fields count only when the settlement mode is "MANUAL", and both methods follow that rule.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class BDBankAgreementValidBean extends BaseBDValidBean {

    /**
     * Stores the task data in the inherited field, which every check below reads each time it
     * runs, so later edits to the set are seen.
     */
    public BDBankAgreementValidBean(TaskDataSet taskDataSet) {
        this.taskDataSet = taskDataSet;
    }

    /**
     * Each fillNoticeMessageByEmpty call gets the value, the shared builder and a label, and the
     * calls run in the order the fields appear on screen.
     */
    public String getNoticeMessage() {
        StringBuilder reMsgBuilder = new StringBuilder();

        // Contact labels are built by putting the contact title in front of the field name.
        String title = getOrderContactTitle() + CommonUtil.getString(R.string.name);
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getOrderContact().name, reMsgBuilder, title);

        title = getOrderContactTitle() + CommonUtil.getString(R.string.email);
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getOrderContact().email, reMsgBuilder, title);

        title = getOrderContactTitle() + CommonUtil.getString(R.string.cellphone_numbers);
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getOrderContact().cellphone, reMsgBuilder, title);
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getResourcePolicy().price_mode, reMsgBuilder, CommonUtil.getString(R.string.pricing_model_2));
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getResourcePolicy().drawback_mode, reMsgBuilder, CommonUtil.getString(R.string.refund_policy));
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getResourcePolicy().settlement_mode, reMsgBuilder, CommonUtil.getString(R.string.payment_method_3));
        // This matches isBankValid: with a settlement mode other than "MANUAL", such as "AUTO",
        // none of the six bank fields are looked at.
        if ("MANUAL".equals(taskDataSet.getResourcePolicy().settlement_mode)) {
            CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getBankInfo().account_name, reMsgBuilder, CommonUtil.getString(R.string.bank_account_1));
            CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getBankInfo().bank_account, reMsgBuilder, CommonUtil.getString(R.string.bank_account_2));
            CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getBankInfo().bank_name, reMsgBuilder, CommonUtil.getString(R.string.deposit_bank));
            CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getBankInfo().bank_country_name, reMsgBuilder, CommonUtil.getString(R.string.deposit_bank_country));
            CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getBankInfo().currency, reMsgBuilder, CommonUtil.getString(R.string.currency));
            CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getBankInfo().swift_code, reMsgBuilder, CommonUtil.getString(R.string.swift_code));
        }

        // Trimming removes blank space at the start or end of the combined text.
        return reMsgBuilder.toString().trim();
    }

    private boolean isPriceModeValid() {
        return !TextUtils.isEmpty(taskDataSet.getResourcePolicy().price_mode);
    }

    private boolean isDrawbackValid() {
        return !TextUtils.isEmpty(taskDataSet.getResourcePolicy().drawback_mode);
    }

    /**
     * A settlement mode passes only when it is set and isBankValid also passes.
     */
    private boolean isSettlementValid() {
        return !TextUtils.isEmpty(taskDataSet.getResourcePolicy().settlement_mode) &&
                isBankValid();
    }

    /**
     * && binds tighter than ||, so the result is true when the mode is not "MANUAL"; otherwise it
     * needs all six bank fields non-empty. With "MANUAL" and an empty swift_code the result is
     * false.
     */
    private boolean isBankValid() {
        return !"MANUAL".equals(taskDataSet.getResourcePolicy().settlement_mode) ||
                !TextUtils.isEmpty(taskDataSet.getBankInfo().account_name) &&
                        !TextUtils.isEmpty(taskDataSet.getBankInfo().bank_account) &&
                        !TextUtils.isEmpty(taskDataSet.getBankInfo().bank_name) &&
                        !TextUtils.isEmpty(taskDataSet.getBankInfo().bank_country_name) &&
                        !TextUtils.isEmpty(taskDataSet.getBankInfo().currency) &&
                        !TextUtils.isEmpty(taskDataSet.getBankInfo().swift_code);
    }

    /**
     * The contact must have an email, a name, a cellphone and a cellphone_code, and all four must
     * be non-empty.
     */
    private boolean isOrderContactValid() {
        return !TextUtils.isEmpty(taskDataSet.getOrderContact().email) &&
                !TextUtils.isEmpty(taskDataSet.getOrderContact().name) &&
                !TextUtils.isEmpty(taskDataSet.getOrderContact().cellphone) &&
                !TextUtils.isEmpty(taskDataSet.getOrderContact().cellphone_code);
    }

    /**
     * The checks short-circuit in order, so a failed price mode means the later checks never run.
     */
    @Override
    public boolean isValid() {
        return isPriceModeValid()
                && isDrawbackValid()
                && isSettlementValid()
                && isOrderContactValid();
    }

    private String getOrderContactTitle() {
        return CommonUtil.getString(R.string.contact_person_for_reservation_confirmation);
    }
}
