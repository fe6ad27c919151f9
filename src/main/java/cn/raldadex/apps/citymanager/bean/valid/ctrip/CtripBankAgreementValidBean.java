/*
 * Checks the resource-policy section of a Ctrip task, and its bank details when bank settlement
 * applies, then builds a prompt of what is still empty. isValid decides whether the section is
 * complete. getNoticeMessage hands each field and its localized label to
 * CommonUtil.fillNoticeMessageByEmpty with one shared StringBuilder, so the order of those calls
 * sets the order of the prompt. Both methods read ctripTaskBean.resource_policy directly, so it
 * must be non-null.
 */
package cn.raldadex.apps.citymanager.bean.valid.ctrip;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.BaseBankInfo;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class CtripBankAgreementValidBean {

    public String getNoticeMessage(CtripTaskBean ctripTaskBean) {
        StringBuilder str = new StringBuilder();
        CtripTaskBean.ResourcePolicy data = ctripTaskBean.resource_policy;

        CommonUtil.fillNoticeMessageByEmpty(data.price_mode, str, CommonUtil.getString(R.string.payment_method_3));
        CommonUtil.fillNoticeMessageByEmpty(data.drawback_mode, str, CommonUtil.getString(R.string.cancellation_policy));
        CommonUtil.fillNoticeMessageByEmpty(data.settlement_circle, str, CommonUtil.getString(R.string.payment_interval));
        CommonUtil.fillNoticeMessageByEmpty(data.currency, str, CommonUtil.getString(R.string.invoice_currency));
        CommonUtil.fillNoticeMessageByEmpty(data.pay_mode, str, CommonUtil.getString(R.string.price_category));
        CommonUtil.fillNoticeMessageByEmpty(data.settlement_mode, str, CommonUtil.getString(R.string.payment_method_1));
        // Bank fields join the prompt only when pay_mode is anything other than "NOW" and
        // settlement_mode is "BANK". A null pay_mode also passes this test, because
        // "NOW".equals(null) is false. bank_info is read only inside this block, so it may be null
        // when the block is skipped.
        if (!"NOW".equals(data.pay_mode) && "BANK".equals(data.settlement_mode)) {
            BaseBankInfo bankInfo = ctripTaskBean.bank_info;
            CommonUtil.fillNoticeMessageByEmpty(bankInfo.account_name, str, CommonUtil.getString(R.string.bank_account_1));
            CommonUtil.fillNoticeMessageByEmpty(bankInfo.bank_account, str, CommonUtil.getString(R.string.bank_account_2));
            CommonUtil.fillNoticeMessageByEmpty(bankInfo.bank_name, str, CommonUtil.getString(R.string.deposit_bank));
            CommonUtil.fillNoticeMessageByEmpty(bankInfo.bank_country_name, str, CommonUtil.getString(R.string.deposit_bank_country));
            CommonUtil.fillNoticeMessageByEmpty(bankInfo.currency, str, CommonUtil.getString(R.string.currency));
            CommonUtil.fillNoticeMessageByEmpty(bankInfo.swift_code, str, CommonUtil.getString(R.string.swift_code));
        }
        // trim strips any whitespace the helper leaves at either end of the built text.
        return str.toString().trim();
    }

    /**
     * Returns true only when all seven policy fields, brokerage_ratio included, are non-empty and
     * isBankValid passes. Because && short-circuits, isBankValid and bank_info are reached only
     * after every policy field is filled.
     */
    public boolean isValid(CtripTaskBean data) {
        return !TextUtils.isEmpty(data.resource_policy.brokerage_ratio) && !TextUtils.isEmpty(data.resource_policy.currency)
                && !TextUtils.isEmpty(data.resource_policy.price_mode) && !TextUtils.isEmpty(data.resource_policy.drawback_mode)
                && !TextUtils.isEmpty(data.resource_policy.settlement_circle) && !TextUtils.isEmpty(data.resource_policy.settlement_mode)
                && !TextUtils.isEmpty(data.resource_policy.pay_mode) && isBankValid(data);
    }

    /**
     * Returns true at once unless pay_mode is "ADVANCE" and settlement_mode is "BANK". Only in
     * that case must all six bank_info fields be non-empty. For example, ADVANCE with any
     * settlement other than BANK passes even when bank_info is empty.
     */
    private boolean isBankValid(CtripTaskBean data) {
        // Bank details are only required for advance payment settled by bank transfer
        return !"ADVANCE".equals(data.resource_policy.pay_mode) || !"BANK".equals(data.resource_policy.settlement_mode) ||
                (    !TextUtils.isEmpty(data.bank_info.account_name)
                  && !TextUtils.isEmpty(data.bank_info.bank_account)
                  && !TextUtils.isEmpty(data.bank_info.bank_name)
                  && !TextUtils.isEmpty(data.bank_info.bank_country_name)
                  && !TextUtils.isEmpty(data.bank_info.currency)
                  && !TextUtils.isEmpty(data.bank_info.swift_code));
    }
}
