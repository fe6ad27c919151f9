/*
 * Copies a house record's bank-agreement settings into display strings, then builds a notice
 * message from them and checks whether they are complete. setBankAgreementBean fills the public
 * fields from a HouseBean, and getNoticeMessage and isValid read those same fields. Both take a
 * settlement code: 1 and 2 involve only the four agreement fields, any other code adds the bank
 * details, and "us" also adds bank address and SWIFT code.
 */
package cn.raldadex.apps.citymanager.bean.valid;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class BankAgreementBean {
    public String priceMode;
    public String drawback;
    public String clearingType;
    public String transferCycler;
    public String bankLocation;
    public String currency;
    public String accountName;
    public String bankName;
    public String accountCode;
    public String bankAddress;
    public String swiftCode;

    public void setBankAgreementBean(HouseBean houseBean) {
        priceMode = houseBean.getPricemodestr();
        drawback = houseBean.getAgreementstr();
        int settlementCode = houseBean.getSettlement_mode();
        int transferCyclerCode = houseBean.getTransfer_cycle();
        // Settlement codes 1, 0 and 2 map to three labels; any other code leaves clearingType
        // unchanged, which is null if it was never set.
        if (1 == settlementCode) {
            clearingType = CommonUtil.getString(R.string.back_agreement_current_clearing_vcc_type);
        } else if (0 == settlementCode) {
            clearingType = CommonUtil.getString(R.string.back_agreement_current_clearing_back_transfer_type);
        } else if (2 == settlementCode) {
            clearingType = CommonUtil.getString(R.string.payment_payonneer);
        }

        // Cycle 2 means monthly and 1 means daily; other values leave transferCycler unchanged.
        if (2 == transferCyclerCode) {
            transferCycler = CommonUtil.getString(R.string.settlement_interval_by_month_title_name);
        } else if (1 == transferCyclerCode) {
            transferCycler = CommonUtil.getString(R.string.settlement_interval_by_day_title_name);
        }
        bankLocation = houseBean.getBanklocation();
        currency = houseBean.getBankmoney();
        accountName = houseBean.getAccountname();
        bankName = houseBean.getBankname();
        accountCode = houseBean.getBankaccount();
        bankAddress = houseBean.getBanks();
        swiftCode = houseBean.getSwiftcode();
    }

    public String getNoticeMessage(int settlementCode, String currency_code) {
        StringBuilder sb = new StringBuilder();
        CommonUtil.fillNoticeMessageByEqual(priceMode, sb, CommonUtil.getString(R.string.price_mode));
        CommonUtil.fillNoticeMessageByEqual(drawback, sb, CommonUtil.getString(R.string.drawback_transfer));
        CommonUtil.fillNoticeMessageByEqual(clearingType, sb, CommonUtil.getString(R.string.bank_agreement_title_name));
        CommonUtil.fillNoticeMessageByEqual(transferCycler, sb, CommonUtil.getString(R.string.settlement_interval_top_bar_title_name));

        // Only code 0 adds bank lines; the last three use the emptiness-based helper instead of
        // the equality-based one.
        if (0 == settlementCode) {
            CommonUtil.fillNoticeMessageByEqual(bankLocation, sb, CommonUtil.getString(R.string.bank_location));
            CommonUtil.fillNoticeMessageByEqual(currency, sb, CommonUtil.getString(R.string.transfer_currency));
            CommonUtil.fillNoticeMessageByEmpty(accountName, sb, CommonUtil.getString(R.string.account_name_local));
            CommonUtil.fillNoticeMessageByEmpty(bankName, sb, CommonUtil.getString(R.string.bankname_local));
            CommonUtil.fillNoticeMessageByEmpty(accountCode, sb, CommonUtil.getString(R.string.account_num));

            // The match is case-sensitive, and a null code skips this block because
            // "us".equals(null) is false.
            if ("us".equals(currency_code)) {
                CommonUtil.fillNoticeMessageByEmpty(bankAddress, sb, CommonUtil.getString(R.string.bank_address));
                CommonUtil.fillNoticeMessageByEmpty(swiftCode, sb, CommonUtil.getString(R.string.swift_code_not_choice));
            }
        }
        return sb.toString().trim();
    }

    public boolean isValid(int settlementCode, String country_code) {
        boolean state = false;
        String choose = CommonUtil.getString(R.string.choose);
        // Codes 1 and 2 only reject fields still equal to the "choose" placeholder, so a null
        // field passes here because equals(null) is false.
        if (1 == settlementCode || 2 == settlementCode) {
            state = !(choose.equals(priceMode) || choose.equals(drawback) || choose.equals(clearingType) || choose.equals(transferCycler));
        } else {
            // Every code other than 1 or 2 reaches this branch, including codes that
            // setBankAgreementBean leaves unmapped.
            if ("us".equals(country_code)) {
                state = baseInfoValid(choose);
                state =
                        state && !TextUtils.isEmpty(bankAddress) && !TextUtils.isEmpty(swiftCode);
            } else {
                state = baseInfoValid(choose);
            }
        }
        return state;
    }

    /**
     * Fails if any agreement field equals the placeholder, if clearing type, cycle or bank
     * location is empty, or if account name, number or bank name is empty. Currency is only
     * compared with the placeholder, so a null currency passes. For example, accountCode "" makes
     * it return false.
     */
    public boolean baseInfoValid(String choose) {
        return !(choose.equals(priceMode) || choose.equals(drawback) || TextUtils.isEmpty(clearingType)
                || choose.equals(clearingType) || TextUtils.isEmpty(transferCycler) || choose.equals(transferCycler)
                || TextUtils.isEmpty(bankLocation) || choose.equals(bankLocation) || choose.equals(currency) ||
                !(!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(accountCode) && !TextUtils.isEmpty(bankName)));
    }
}
