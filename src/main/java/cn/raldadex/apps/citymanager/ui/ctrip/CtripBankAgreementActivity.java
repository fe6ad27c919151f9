/*
 * Edits the cooperation-agreement and bank section of a Ctrip hotel task held in HunterDataHolder.
 * On each resume it re-reads the task bean, fills every label from resource_policy and applies the
 * visibility rules. Pick-list dialogs write the chosen id back into resource_policy, re-run those
 * rules and revalidate through CtripBankAgreementValidBean. pay_mode gates the other choices:
 * ADVANCE shows the settlement containers and bank section, and NOW hides them and shows a bottom
 * notice. The edited bean goes back to the holder on pause and when instance state is saved.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.Currenciesbean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripBankAgreementValidBean;
import cn.raldadex.apps.citymanager.ui.BaseBankAgreementActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * ctripTaskBean, staticData, countryCode, baseBankInfo, bankBottom, tvBottomNotice and the notice
 * views are not declared here, so they come from BaseBankAgreementActivity; the methods below read
 * and replace them.
 */
public class CtripBankAgreementActivity extends BaseBankAgreementActivity {

    @BindView(R.id.agreement_tv_payment_way_content)
    TextView tvPaymentWay;//结算方式
    @BindView(R.id.agreement_tv_credit_card_content)
    TextView tvCreditCard;//可受理信用卡
    @BindView(R.id.tv_content_drawback)
    TextView tvDrawback;//取消政策
    @BindView(R.id.tv_content_pricemode)
    TextView tvPriceMode;//价格模式
    @BindView(R.id.tv_content_money)
    TextView tvCurrency;//结算货币
    @BindView(R.id.agreement_tv_price_type_content)
    TextView tvPriceType;
    @BindView(R.id.bank_agreement_tv_settlement_interval_title)
    TextView tvTransferCycleTitle;//结算周期

    @BindView(R.id.rl_pricemode)
    LinearLayout llyPriceMode;//结算方式容器
    @BindView(R.id.bank_agreement_rl_settlement_interval_container)
    LinearLayout llySettleCycle;//付款周期容器
    @BindView(R.id.agreement_payment_container)
    LinearLayout llyPayment;


    /**
     * Sized in init to the currency count and refilled by showCurrency before each dialog, so a
     * dialog index selects the same entry here and in quoteCurrencies.
     */
    private String quoteCurrencyName[];

    /**
     * Ids compared with resource_policy.settlement_mode in setPaymentWay: BANK keeps the
     * settlement-cycle container and bank section visible, while VCC and ENTITY hide both and show
     * the bottom notice.
     */
    public static final String SETTLEMENT_MODE_BANK = "BANK";
    private static final String SETTLEMENT_MODE_VCC = "VCC";
    private static final String SETTLEMENT_MODE_ENTITY = "ENTITY";

    /**
     * Ids compared with resource_policy.pay_mode; only ADVANCE lets setPaymentWay apply a
     * settlement mode.
     */
    public static final String PAY_MODE_ADVANCE = "ADVANCE";
    public static final String PAY_MODE_NOW = "NOW";

    private List<Currenciesbean> quoteCurrencies = new ArrayList<>();
    private CtripBankAgreementValidBean bankAgreementBean = new CtripBankAgreementValidBean();
    private List<CommonBean> settlementModes = new ArrayList<>();
    private List<CommonBean> payModes = new ArrayList<>();
    private List<CommonBean> transferCycles = new ArrayList<>();

    /**
     * The steps are ordered: the task bean must be loaded before its country code is read, and the
     * currency list must be looked up by that code before quoteCurrencyName is sized from it.
     */
    protected void init() {
        super.init();
        Common.init(this);

        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        countryCode = ctripTaskBean.hotel_info.country_code;
        quoteCurrencies = staticData.getCtrip_info().getCurrencies().get(countryCode);
        settlementModes = staticData.getCtrip_info().getSettlement_modes();
        transferCycles = staticData.getCtrip_info().getTransfer_cycles();
        payModes = staticData.getCtrip_info().getPay_modes();

        quoteCurrencyName = new String[quoteCurrencies.size()];

        initCommonData();
    }


    /**
     * Reloads the bean from the holder so a bean stored there while this screen was hidden is the
     * one shown. baseBankInfo is rebound to its bank_info so bank edits land in that same object.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        baseBankInfo = ctripTaskBean.bank_info;
        initView();
        handleErrorMsg();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the bean under taskType before any other screen reads the holder.
        save();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ctrip_bankagreement;
    }


    @Override
    public boolean save() {
        // Puts the bean back under the same key it was read from; it always reports success.
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        return true;
    }

    @Override
    protected String getPageName() {
        return "合作协议与银行信息";
    }

    @OnClick({R.id.agreement_tv_payment_way_content, R.id.agreement_tv_credit_card_content,
            R.id.bank_agreement_rl_settlement_interval_container, R.id.tv_content_money,
            R.id.rl_drawbacktransfer, R.id.rl_pricemode, R.id.agreement_tv_price_type_content})
    public void onClick(View view) {
        // Price mode, payment way and settlement interval check their preconditions inside the
        // called methods rather than here.
        switch (view.getId()) {
            case R.id.agreement_tv_payment_way_content://选择结算方式
                showPaymentWay();
                break;

            case R.id.bank_agreement_rl_settlement_interval_container://选择付款周期
                showSettlementInterval();
                break;
            case R.id.tv_content_money://选择币种

                showCurrency();
                break;
            case R.id.agreement_tv_credit_card_content:
                showCreditCard();
                break;
            case R.id.rl_drawbacktransfer:
                turnToAgreement();
                break;

            case R.id.rl_pricemode://价格类型
                turnToPriceMode();

                break;
            case R.id.agreement_tv_price_type_content:
                showPriceType();
                break;

        }
    }

    @Override
    protected void validateParams() {
        // The base checks run first, then the notice strip is refreshed from the Ctrip rules.
        super.validateParams();
        handleErrorMsg();
    }

    @Override
    protected void updateBankInfo() {
        // Each group is filled from the hotel only when its name is empty, so values the user
        // already entered survive every resume. Ids are stored as strings by concatenation, so a
        // numeric id 12 becomes "12". The base update runs last, so it sees the filled values.
        CtripTaskBean.HouseInfo hotelInfo = ctripTaskBean.hotel_info;
        //根据酒店信息，自动填充银行账号信息
        if (TextUtils.isEmpty(baseBankInfo.bank_country_name)) {

            baseBankInfo.bank_country_id = hotelInfo.country_id + "";
            baseBankInfo.bank_country_code = hotelInfo.country_code;
            baseBankInfo.bank_country_name = hotelInfo.country_english_name;

        }

        if (TextUtils.isEmpty(baseBankInfo.account_country_name)) {

            baseBankInfo.account_country_id = hotelInfo.country_id + "";
            baseBankInfo.account_country_code = hotelInfo.country_code;
            baseBankInfo.account_country_name = hotelInfo.country_english_name;
        }

        if (TextUtils.isEmpty(baseBankInfo.account_city_name)) {
            baseBankInfo.account_city_id = hotelInfo.city_id + "";
            baseBankInfo.account_city_name = hotelInfo.city_english_name;
        }
        super.updateBankInfo();

    }

    private void initView() {


        // Call order matters: setPriceType sets container visibility first, and setPaymentWay may
        // then hide the cycle container and bank section again. updateBankInfo runs last, after
        // all labels are set.
        if (ctripTaskBean != null) {

            setSettlementText();
            setDrawbackText();
            setTransferCycleTitle(ctripTaskBean.resource_policy.settlement_circle);
            setPriceType(ctripTaskBean.resource_policy.pay_mode);
            setPaymentWay(ctripTaskBean.resource_policy.settlement_mode);
            setCreditCard();
            setCurrency();
            updateBankInfo();
        }
    }

    private void setCreditCard() {
        // Only the first card type is shown. An empty or null list shows the select prompt.
        List<String> list = ctripTaskBean.resource_policy.credit_card_typies;
        if (list != null && list.size() > 0) {
            tvCreditCard.setText(list.get(0));
        } else {
            tvCreditCard.setText(ResourceUtils.getString(R.string.select));
        }

    }

    /**
     * With an empty pay mode the three containers are shown, but bankBottom and tvBottomNotice
     * keep their current visibility. A value other than ADVANCE or NOW changes only the label.
     */
    private void setPriceType(String payMode) {
        if (TextUtils.isEmpty(payMode)) {
            tvPriceType.setText(ResourceUtils.getString(R.string.select));
            llyPriceMode.setVisibility(View.VISIBLE);
            llySettleCycle.setVisibility(View.VISIBLE);
            llyPayment.setVisibility(View.VISIBLE);
        } else {
            tvPriceType.setText(Utils.getCommonBeanStrFromList(payModes, payMode));
            switch (payMode) {
                case PAY_MODE_ADVANCE:
                    llyPriceMode.setVisibility(View.VISIBLE);
                    llySettleCycle.setVisibility(View.VISIBLE);
                    llyPayment.setVisibility(View.VISIBLE);
                    bankBottom.setVisibility(View.VISIBLE);
                    tvBottomNotice.setVisibility(View.GONE);
                    break;
                case PAY_MODE_NOW:
                    llyPriceMode.setVisibility(View.GONE);
                    llySettleCycle.setVisibility(View.GONE);
                    llyPayment.setVisibility(View.GONE);
                    bankBottom.setVisibility(View.GONE);
                    tvBottomNotice.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    /**
     * The label and visibility change only when pay_mode is ADVANCE. Under NOW the label keeps
     * whatever text it already had. An unknown mode under ADVANCE changes the label but not the
     * visibility.
     */
    private void setPaymentWay(String settlementMode) {
        if (TextUtils.isEmpty(settlementMode)) {
            tvPaymentWay.setText(ResourceUtils.getString(R.string.select));
            llySettleCycle.setVisibility(View.VISIBLE);
        } else {
            if (PAY_MODE_ADVANCE.equals(ctripTaskBean.resource_policy.pay_mode)) {
                tvPaymentWay.setText(Utils.getCommonBeanStrFromList(settlementModes, settlementMode));
                switch (settlementMode) {
                    case SETTLEMENT_MODE_BANK:
                        llySettleCycle.setVisibility(View.VISIBLE);
                        bankBottom.setVisibility(View.VISIBLE);
                        tvBottomNotice.setVisibility(View.GONE);
                        break;
                    case SETTLEMENT_MODE_ENTITY:
                    case SETTLEMENT_MODE_VCC:
                        llySettleCycle.setVisibility(View.GONE);
                        bankBottom.setVisibility(View.GONE);
                        tvBottomNotice.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }


    /**
     * Only "SELL" and "COST" change the label; any other value leaves its current text.
     */
    private void setSettlementText() {
        switch (ctripTaskBean.resource_policy.price_mode) {
            case "SELL":
                tvPriceMode.setText(getResources().getString(R.string.selling_price));
                break;
            case "COST":
                tvPriceMode.setText(getResources().getString(R.string.base_price));
                break;
        }
    }

    /**
     * "0" and "23988" each select fixed text. Any other value is treated as an hour count and
     * passed into the format string, so "24" fills its placeholder with 24.
     */
    private void setDrawbackText() {
        switch (ctripTaskBean.resource_policy.drawback_mode) {
            case "0":
                tvDrawback.setText(getResources().getString(R.string.free_cancellation));
                break;
            case "23988":
                tvDrawback.setText(getResources().getString(R.string.non_refundable_after_confirmed_2));
                break;
            default:
                tvDrawback.setText(MessageFormat.format(getResources().getString(R.string.free_cancellation_before_hours), ctripTaskBean.resource_policy.drawback_mode));
                break;
        }
    }

    /**
     * Scans the whole list without stopping, so if two entries share a code, the label ends on the
     * last match. An empty policy currency never matches and shows the select prompt.
     */
    private void setCurrency() {

        boolean isFind = false;
        for (int i = 0; i < quoteCurrencies.size(); i++) {
            if (!TextUtils.isEmpty(ctripTaskBean.resource_policy.currency) && quoteCurrencies.get(i).getCurrency().equals(ctripTaskBean.resource_policy.currency)) {
                isFind = true;
                setBankMoney(i);
            }
        }

        if (!isFind) {
            tvCurrency.setText(ResourceUtils.getString(R.string.select));
        }
        // When reached from initView, onResume calls handleErrorMsg again right after, so the
        // check runs twice per resume.
        handleErrorMsg();

    }

    private void setBankMoney(int index) {
        tvCurrency.setText(quoteCurrencies.get(index).getCurrency_name());

    }

    /**
     * The label shows the cycle name looked up from its id, or the select prompt when no cycle is
     * set.
     */
    private void setTransferCycleTitle(String transCycle) {
        if (TextUtils.isEmpty(transCycle)) {
            tvTransferCycleTitle.setText(ResourceUtils.getString(R.string.select));
        } else {
            tvTransferCycleTitle.setText(Utils.getCommonBeanStrFromList(transferCycles, transCycle));
        }
    }

    /**
     * The notice strip is hidden when the bean passes validation. Otherwise it shows the message
     * built from the same bean.
     */
    @Override
    public void handleErrorMsg() {


        if (bankAgreementBean.isValid(ctripTaskBean)) {
            llyNoticeMsg.setVisibility(View.GONE);
        } else {
            llyNoticeMsg.setVisibility(View.VISIBLE);
            String message = bankAgreementBean.getNoticeMessage(ctripTaskBean);
            tvNoticeMsg.setText(message);

        }
    }

    /**
     * The settlement-mode screen opens only after a pay mode is chosen; otherwise a toast asks for
     * it.
     */
    private void turnToPriceMode() {
        if (TextUtils.isEmpty(ctripTaskBean.resource_policy.pay_mode)) {

            AlertUtils.showShortToast(this, ResourceUtils.getString(R.string.please_choose_payment_type));
        } else {
            Intent intent = new Intent(this, CtripSettlementModeActivity.class);
            turnToActivity(intent, 0);
        }
    }

    private void turnToAgreement() {
        Intent intent = new Intent(this, CtripCancelPolicyActivity.class);
        turnToActivity(intent, 0);
    }

    /**
     * A settlement interval can be chosen only after drawback_mode is set. The labels are rebuilt
     * on each call in list order, so dialog index i maps back to transferCycles entry i.
     */
    private void showSettlementInterval() {

        String drawback_mode = ctripTaskBean.resource_policy.drawback_mode;
        if (!TextUtils.isEmpty(drawback_mode)) {

            String title = ResourceUtils.getString(R.string.select);
            String cycleStr[] = new String[transferCycles.size()];
            for (int i = 0; i < transferCycles.size(); i++) {
                cycleStr[i] = transferCycles.get(i).getName();
            }

            AlertUtils.showSelectWindow(this, title, cycleStr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    // This text is replaced right after by setTransferCycleTitle, which looks the
                    // name up again from the stored id.
                    tvTransferCycleTitle.setText(cycleStr[i]);
                    String cycle = transferCycles.get(i).getId();
                    ctripTaskBean.resource_policy.settlement_circle = cycle;
                    setTransferCycleTitle(cycle);

                    handleErrorMsg();

                }
            });
        } else {

            AlertUtils.showShortToast(CtripBankAgreementActivity.this, getResources().getString(R.string.please_select_cancellation_policy_before_payment_interval));
        }

    }

    /**
     * The name array is refilled in list order before each dialog.
     */
    private void showCurrency() {
        for (int i = 0; i < quoteCurrencies.size(); i++) {
            quoteCurrencyName[i] = quoteCurrencies.get(i).getCurrency_name();
        }
        AlertUtils.showSelectWindow(CtripBankAgreementActivity.this, getString(R.string.invoice_currency), quoteCurrencyName,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvCurrency.setText(quoteCurrencyName[which]);
                        // The policy stores the currency code, while the label shows the display
                        // name.
                        ctripTaskBean.resource_policy.currency = quoteCurrencies.get(which).getCurrency();
                        handleErrorMsg();
                    }
                });
    }

    private void showCreditCard() {
        Intent intent = new Intent(CtripBankAgreementActivity.this, CtripCreditCardActivity.class);
        // Unlike the other sub-screens, this one is opened without a request code.
        turnToActivity(intent);
    }

    /**
     * Settlement modes are offered only after a pay mode exists. setPaymentWay then recomputes
     * visibility from the chosen id.
     */
    private void showPaymentWay() {
        if (TextUtils.isEmpty(ctripTaskBean.resource_policy.pay_mode)) {

            AlertUtils.showShortToast(this, ResourceUtils.getString(R.string.please_choose_payment_type));
        } else {
            final String paymentWays[] = new String[settlementModes.size()];
            for (int i = 0; i < settlementModes.size(); i++) {
                paymentWays[i] = settlementModes.get(i).getName();
            }
            AlertUtils.showSelectWindow(this, getString(R.string.select), paymentWays, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    tvPaymentWay.setText(paymentWays[which]);
                    String id = settlementModes.get(which).getId();
                    ctripTaskBean.resource_policy.settlement_mode = id;
                    setPaymentWay(id);
                    handleErrorMsg();
                }
            });
        }
    }

    /**
     * There is no precondition here. Choosing NOW hides the settlement containers and bank section
     * but leaves settlement_mode and settlement_circle as they were.
     */
    private void showPriceType() {

        final String priceTypes[] = new String[payModes.size()];

        for (int i = 0; i < payModes.size(); i++) {
            priceTypes[i] = payModes.get(i).getName();
        }

        AlertUtils.showSelectWindow(this, getString(R.string.select), priceTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvPriceType.setText(priceTypes[which]);
                String id = payModes.get(which).getId();
                ctripTaskBean.resource_policy.pay_mode = id;
                setPriceType(id);
                handleErrorMsg();
            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save();
    }


}
