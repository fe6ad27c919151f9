/*
 * Shows and edits the bank-agreement step of a task (price mode, drawback, settlement method and
 * cycle, bank details and an order contact), reading from and writing back to a TaskDataSet shared
 * through HunterDataHolder under "task_data_set". init builds the validation bean, gathers the
 * four flicker sections and registers a pre-draw listener that records their top offsets once,
 * pads the content and scrolls to the section picked by the "_child_position" extra. Each onResume
 * re-reads the task data and static lookup lists, refreshes every field and error tip, registers
 * listeners and updates the notice banner. Tapping price mode, drawback, payment method or cycle
 * opens a separate activity. Contact edits reach the task's OrderContact through saveContactsInfo,
 * which save and validateParams both call.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.errormsg.BankErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.OrderContactErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.ResourcePolicyErrorMsg;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.taskcell.BankInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.OrderContact;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.bean.valid.bd.BDBankAgreementValidBean;
import cn.raldadex.apps.citymanager.event.OnPhoneSpinnerChangedListener;
import cn.raldadex.apps.citymanager.ui.BaseBankAgreementActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterCellphoneView;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterPhoneView;
import cn.raldadex.apps.citymanager.view.HunterSelectView;
import cn.raldadex.apps.citymanager.view.SlowScrollView;

import java.util.ArrayList;
import java.util.List;

public class BankAgreementActivity extends BaseBankAgreementActivity implements TextWatcher, OnPhoneSpinnerChangedListener {

    @BindView(R.id.bank_agreement_price_mode)
    HunterSelectView hsvPriceMode;
    @BindView(R.id.bank_agreement_drawback)
    HunterSelectView hsvDrawback;
    @BindView(R.id.bank_agreement_settle_method)
    HunterSelectView hsvSettleMethod;
    @BindView(R.id.bank_agreement_settle_cycle)
    HunterSelectView hsvSettleCycle;
    @BindView(R.id.layout_order_contact)
    View orderContactView;
    @BindView(R.id.ed_contactname)
    HunterEditText etContactName;
    @BindView(R.id.ed_contactemail)
    HunterEditText etContactMail;
    @BindView(R.id.ordercontact_cellphoneview)
    HunterCellphoneView ordercontactCellPhoneView;
    @BindView(R.id.ordercontact_phoneview)
    HunterPhoneView ordercontactPhoneView;
    @BindView(R.id.lly_agreement_content_layout)
    LinearLayout llyContent;
    @BindView(R.id.layout_bank_container)
    LinearLayout llyBankContainer;
    @BindView(R.id.flicker_payment_layout)
    FlickerFrameLayout paymentLayout;
    @BindView(R.id.flicker_drawback_layout)
    FlickerFrameLayout drawbackLayout;
    @BindView(R.id.flicker_settle_layout)
    FlickerFrameLayout settleLayout;
    @BindView(R.id.flicker_order_contact_layout)
    FlickerFrameLayout orderContactLayout;
    @BindView(R.id.iv_name_error_tips)
    ImageView ivNameError;
    @BindView(R.id.bank_scroll_view)
    SlowScrollView mScrollView;

    /**
     * Built only once in init from the task data, and handleErrorMsg reads its validity and notice
     * text; onResume assigns a new bean to the inherited bdValidBean, not to this field.
     */
    private BDBankAgreementValidBean bankAgreementBean;
    /**
     * Re-fetched from the holder in init and on every onResume, so it always refers to the object
     * the holder held at the last resume.
     */
    private TaskDataSet taskDataSet;

    /**
     * Lookup lists filled in onResume from the static data's waka info; the update methods use
     * them to turn stored keys into display text, so they must be loaded before initView runs.
     */
    private List<CommonBean> priceModes;
    private List<StaticBean.DataBean.CommonInfoBean.SettlementMode>
            settlementModes;
    private List<CommonBean> transferCycles;

    /**
     * The pre-draw listener stays registered and fires before every draw; this flag makes it
     * record offsets, add the spacer and scroll only on the first pass.
     */
    private boolean hasMeasure = false;
    /**
     * Top offsets in the order payment, drawback, settle, order contact, which is the same order
     * addFlickerLayout uses, so one index picks the same section in both lists.
     */
    private List<Integer> pointYs = new ArrayList<>();
    /**
     * Read from the "_child_position" extra, defaulting to 0; it indexes the four-entry pointYs,
     * so only 0 to 3 work, and any other value throws IndexOutOfBoundsException in onPreDraw.
     */
    private int childPosition;

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_agreement;
    }

    @Override
    protected void init() {
        // countryCode is read before ordercontactPhoneView.initData needs it, and addFlickerLayout
        // runs before measureHeight because the listener passes frameLayouts to loadAnimation.
        super.init();
        headerViewModel.isTextRightVisible.set(false);
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        bankAgreementBean = new BDBankAgreementValidBean(taskDataSet);
        countryCode = (String) HunterDataHolder.getInstance().get("country_code");
        childPosition = getIntent().getIntExtra("_child_position", 0);
        ordercontactPhoneView.initData(countryCode);
        initCommonData();
        addFlickerLayout();
        measureHeight();
    }


    @Override
    protected void initCommonData() {
        super.initCommonData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on each resume lets the screen reflect whatever the holder contains on return
        // from the activities opened from here.
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        baseBankInfo = taskDataSet.getBankInfo();
        bdValidBean = new BDBankAgreementValidBean(taskDataSet);
        // The lookup lists are loaded before initView because updatePriceMode, updateSettleMethod
        // and updateSettleCycle read them.
        settlementModes = staticData.getWaka_info()
                .getSettlementModes();
        priceModes = staticData.getWaka_info()
                .getPriceModes();
        transferCycles = staticData.getWaka_info()
                .getTransferCycles();
        // initView runs before registerListener, so on the first resume the text filled into the
        // contact fields does not reach this activity's TextWatcher callbacks.
        initView();
        registerListener();
        handleErrorMsg();
    }


    /**
     * Copies the decision-maker contact into the order-contact fields.
     */
    @OnClick({R.id.order_contact_info_tv_policymaker_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_contact_info_tv_policymaker_info:
                samePolicymakerInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void validateParams() {
        // The edited contact fields are written into the task data before the notice banner is
        // refreshed.
        super.validateParams();
        saveContactsInfo();
        handleErrorMsg();
    }

    /**
     * Hides the notice banner when bankAgreementBean is valid; otherwise shows it with the bean's
     * notice message.
     */
    @Override
    public void handleErrorMsg() {
        if (bankAgreementBean.isValid()) {
            llyNoticeMsg.setVisibility(View.GONE);
        } else {
            llyNoticeMsg.setVisibility(View.VISIBLE);
            String message = bankAgreementBean.getNoticeMessage();
            tvNoticeMsg.setText(message);
        }
    }

    /**
     * Each group (bank country, account country, account city) is copied as a whole from the
     * task's BankInfo only when its name in baseBankInfo is empty, so a group that already has a
     * name keeps its id and code too; the base refresh then runs on the merged values.
     */
    @Override
    protected void updateBankInfo() {
        BankInfo bankInfo = taskDataSet.getBankInfo();
        if (TextUtils.isEmpty(baseBankInfo.bank_country_name)) {
            baseBankInfo.bank_country_id = bankInfo.bank_country_id;
            baseBankInfo.bank_country_code = bankInfo.bank_country_code;
            baseBankInfo.bank_country_name = bankInfo.bank_country_name;
        }

        if (TextUtils.isEmpty(baseBankInfo.account_country_name)) {
            baseBankInfo.account_country_id = bankInfo.account_country_id;
            baseBankInfo.account_country_code = bankInfo.account_country_code;
            baseBankInfo.account_country_name = bankInfo.account_country_name;
        }

        if (TextUtils.isEmpty(baseBankInfo.account_city_name)) {
            baseBankInfo.account_city_id = bankInfo.account_city_id;
            baseBankInfo.account_city_name = bankInfo.account_city_name;
        }
        super.updateBankInfo();
    }

    /**
     * Applies error icons for three error groups, each only when its holder is non-null; when a
     * holder is null, icons set by an earlier call stay as they were.
     */
    @Override
    protected void updateErrorTips() {
        ResourcePolicyErrorMsg resourcePolicyErrorMsg = taskDataSet.getResourcePolicyErrorMsg();
        BankErrorMsg bankErrorMsg = taskDataSet.getBankErrorMsg();
        OrderContactErrorMsg orderContactErrorMsg = taskDataSet.getOrderContactErrorMsg();
        if (resourcePolicyErrorMsg != null) {
            String priceMode = resourcePolicyErrorMsg.getPriceMode().error;
            String drawbackMode = resourcePolicyErrorMsg.getDrawbackMode().error;
            String settlementMode = resourcePolicyErrorMsg.getSettlementMode().error;
            // Price mode and drawback icons follow the task's own error flags, whereas every other
            // field shows its icon exactly when its error text is non-empty.
            hsvPriceMode.setErrorIconVisible(taskDataSet.isPriceModeError(), priceMode);
            hsvDrawback.setErrorIconVisible(taskDataSet.isDrawbackError(), drawbackMode);
            hsvSettleMethod.setErrorIconVisible(!TextUtils.isEmpty(settlementMode), settlementMode);
        }

        if (bankErrorMsg != null) {
            String accountName = bankErrorMsg.getAccountName().error;
            String bankAccount = bankErrorMsg.getBankAccount().error;
            String bankAddress = bankErrorMsg.getBankAddress().error;
            String bankName = bankErrorMsg.getBankName().error;
            String bankCountryId = bankErrorMsg.getBankCountryId().error;
            String currency = bankErrorMsg.getCurrency().error;
            String accountCountryId = bankErrorMsg.getAccountCountryId().error;
            String accountCityId = bankErrorMsg.getAccountCityId().error;
            String accountAddress = bankErrorMsg.getAccountAddress().error;
            String swiftCode = bankErrorMsg.getSwiftCode().error;
            String sortCode = bankErrorMsg.getSortCode().error;
            String bsbCode = bankErrorMsg.getBsbCode().error;
            hedtBankAccountName.setErrorIconVisible(!TextUtils.isEmpty(accountName), accountName);
            hedtBankAccount.setErrorIconVisible(!TextUtils.isEmpty(bankAccount), bankAccount);
            hedtBankAddress.setErrorIconVisible(!TextUtils.isEmpty(bankAddress), bankAddress);
            hedtBankName.setErrorIconVisible(!TextUtils.isEmpty(bankName), bankName);
            hsvBankCountry.setErrorIconVisible(!TextUtils.isEmpty(bankCountryId), bankCountryId);
            hsvAccountCurrency.setErrorIconVisible(!TextUtils.isEmpty(currency), currency);
            hsvAccountHolderCountry.setErrorIconVisible(!TextUtils.isEmpty(accountCountryId), accountCountryId);
            hsvAccountHolderCity.setErrorIconVisible(!TextUtils.isEmpty(accountCityId), accountCityId);
            hedtAccountHolderAddress.setErrorIconVisible(!TextUtils.isEmpty(accountAddress), accountAddress);
            hedtSwiftCode.setErrorIconVisible(!TextUtils.isEmpty(swiftCode), swiftCode);
            hedtSortCode.setErrorIconVisible(!TextUtils.isEmpty(sortCode), sortCode);
            hedtBsbCode.setErrorIconVisible(!TextUtils.isEmpty(bsbCode), bsbCode);
        }

        if (orderContactErrorMsg != null) {
            // Declared final so the anonymous click listener below can capture it.
            final String nameTips = orderContactErrorMsg.getName().error;
            String mailTips = orderContactErrorMsg.getEmail().error;
            String cellTips = orderContactErrorMsg.getCellphone().error;
            String phoneTips = orderContactErrorMsg.getPhone().error;
            // The name field has no built-in error icon, so a separate ImageView is shown and its
            // click opens a tip dialog with the name error text.
            ivNameError.setVisibility(TextUtils.isEmpty(nameTips) ? View.GONE : View.VISIBLE);
            ivNameError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertUtils.showTip(context, ResourceUtils.getString(R.string.verification_failed_reason), nameTips);
                }
            });
            etContactMail.setErrorIconVisible(!TextUtils.isEmpty(mailTips), mailTips);
            ordercontactCellPhoneView.setCellphoneErrorVisible(!TextUtils.isEmpty(cellTips), cellTips);
            ordercontactPhoneView.setErrorIconVisible(!TextUtils.isEmpty(phoneTips), phoneTips);
        }
    }

    /**
     * Fills the select views and contact fields from the task data, then applies error tips last
     * so they land on views that already hold their values; updateSettleMethod also decides which
     * bank sections are visible.
     */
    private void initView() {
        updatePriceMode();
        updateDrawback();
        updateSettleMethod();
        updateSettleCycle();
        updateBankInfo();
        updateOrderContact();
        updateErrorTips();
    }

    /**
     * View tops are only known after layout, so they are read in a pre-draw callback rather than
     * in init; returning true lets each draw continue.
     */
    private void measureHeight() {
        ViewTreeObserver observer = paymentLayout.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(!hasMeasure) {
                    pointYs.add(paymentLayout.getTop());
                    pointYs.add(drawbackLayout.getTop());
                    pointYs.add(settleLayout.getTop());
                    pointYs.add(orderContactLayout.getTop());
                    // The spacer added after the last section gives the scroll view enough room to
                    // bring even the order-contact section to the top.
                    addEmptyView(orderContactLayout, llyContent);

                    // Scrolls to the top offset of the section chosen by childPosition, then
                    // starts loadAnimation on the matching entry of frameLayouts.
                    mScrollView.smoothScrollToSlow(0, pointYs.get(childPosition), 2000);
                    loadAnimation(frameLayouts, childPosition);
                    hasMeasure = true;
                }
                return true;
            }
        });
    }

    /**
     * Spacer height is screen height minus notice height, last section height, status-bar height
     * and the value of dipTopx(56.0F); for example 1920 - 100 - 600 - 60 - 168 = 992 px when
     * dipTopx returns 168.
     */
    @Override
    protected void addEmptyView(View endLayout, LinearLayout llyContent) {
        int noticeMsgHeight = llyNoticeMsg.getHeight();
        int lastLayoutHeight = endLayout.getHeight();
        View empty = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = ScreenUtils.getScreenHeight() - noticeMsgHeight - lastLayoutHeight-ScreenUtils.getScreenBarHeight(this)
                - ScreenUtils.dipTopx(56.0F);
        empty.setLayoutParams(params);
        llyContent.addView(empty);
    }

    /**
     * The order here must match the order of pointYs in measureHeight, since both are indexed by
     * childPosition.
     */
    @Override
    protected void addFlickerLayout() {
        frameLayouts = new ArrayList<>();
        frameLayouts.add(paymentLayout);
        frameLayouts.add(drawbackLayout);
        frameLayouts.add(settleLayout);
        frameLayouts.add(orderContactLayout);
    }

    /**
     * Registers this activity as TextWatcher on the name, email, cellphone and phone fields; the
     * cellphone view also reports country-code changes to onPhoneSpinnerChanged.
     */
    private void registerListener() {
        etContactName.addTextChangedListener(this);
        etContactMail.addTextChangedListener(this);
        ordercontactCellPhoneView.registerListener(this);
        ordercontactCellPhoneView.addTextChangedListener(this);
        ordercontactPhoneView.registerListener();
        ordercontactPhoneView.addTextChangedListener(this);
        hsvPriceMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnToActivity(new Intent(context, PriceModeActivity.class));
            }
        });
        hsvDrawback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnToActivity(new Intent(context, AgreementActivity.class));
            }
        });
        //here is payment method
        hsvSettleMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnToActivity(new Intent(context, PaymentActivity.class));
            }
        });
        // The settlement-cycle screen goes through turnToSettleCycle, which checks the earlier
        // choices before opening it.
        hsvSettleCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnToSettleCycle();
            }
        });
    }

    /**
     * Name and email are written only when the stored value is non-empty, so existing text stays
     * otherwise; both phone views are always initialised from the stored codes and numbers.
     */
    private void updateOrderContact() {
        OrderContact orderContact = taskDataSet.getOrderContact();
        if (!TextUtils.isEmpty(orderContact.name)) {
            etContactName.setText(orderContact.name);
        }
        if (!TextUtils.isEmpty(orderContact.email)) {
            etContactMail.setText(orderContact.email);
        }
        ordercontactCellPhoneView.initCountryCodeSpinner(countryCode, orderContact.cellphone_code);
        ordercontactCellPhoneView.setPhone(orderContact.cellphone);
        ordercontactPhoneView.initCountryCodeAndCityCodeSpinner(countryCode, orderContact.phone_country_code, orderContact.phone_city_code);
        ordercontactPhoneView.setPhone(orderContact.phone);
        ordercontactPhoneView.setPhoneBranch(orderContact.phone_ext);
    }

    /**
     * Inverse of updateOrderContact: every contact value, including the spinner codes, is trimmed
     * and written into the task's OrderContact.
     */
    private void saveContactsInfo() {
        taskDataSet.getOrderContact().name = etContactName.getText().toString().trim();
        taskDataSet.getOrderContact().email = etContactMail.getText().toString().trim();
        taskDataSet.getOrderContact().cellphone = ordercontactCellPhoneView.getPhone().trim();
        taskDataSet.getOrderContact().cellphone_code = ordercontactCellPhoneView.getPhoneCode().trim();
        taskDataSet.getOrderContact().phone = ordercontactPhoneView.getPhone().trim();
        taskDataSet.getOrderContact().phone_ext = ordercontactPhoneView.getPhoneBranch().trim();
        taskDataSet.getOrderContact().phone_country_code = ordercontactPhoneView.getPhoneCode().trim();
        taskDataSet.getOrderContact().phone_city_code = ordercontactPhoneView.getCityCode().trim();
    }

    /**
     * Copies name, email, cellphone and cellphone code from the decision contact; the landline,
     * extension and city code are left unchanged.
     */
    public void samePolicymakerInfo() {
        etContactName.setText(taskDataSet.getDecisionContact().name);
        etContactMail.setText(taskDataSet.getDecisionContact().email);
        String cellphone = taskDataSet.getDecisionContact().cellphone;
        // A null or empty cellphone is replaced by "", so setPhone never receives null.
        if (!TextUtils.isEmpty(cellphone)) {
            ordercontactCellPhoneView.setPhone(cellphone);
        } else {
            ordercontactCellPhoneView.setPhone("");
        }
        ordercontactCellPhoneView.initCountryCodeSpinner(countryCode, taskDataSet.getDecisionContact().cellphone_code);

    }


    /**
     * The cycle screen opens only when both drawback mode and settlement mode are non-empty;
     * otherwise a short toast asks for those choices first.
     */
    private void turnToSettleCycle() {
        String drawbackMode = taskDataSet.getResourcePolicy().drawback_mode;
        String settlementMode = taskDataSet.getResourcePolicy().settlement_mode;
        if (TextUtils.isEmpty(settlementMode) || TextUtils.isEmpty(drawbackMode)) {
            AlertUtils.showShortToast(this, getResources().getString(R.string.please_select_refund_policy_payment_method_before_payment_interval));
        } else {
            Intent intent = new Intent(this, SettlementCycleActivity.class);
            turnToActivity(intent);
        }
    }

    /**
     * Stores the task data under the MyApplication.taskType key, not under "task_data_set", and
     * returns true after every call.
     */
    @Override
    public boolean save() {
        saveContactsInfo();
        HunterDataHolder.getInstance().put(MyApplication.taskType, taskDataSet);
        return true;
    }

    /**
     * Resolves the stored price-mode key to its display text through the priceModes list.
     */
    private void updatePriceMode() {
        String priceModeKey = taskDataSet.getResourcePolicy().price_mode;
        String mode = Utils.getCommonBeanStrFromList(priceModes,
                priceModeKey);
        hsvPriceMode.setText(mode);
    }

    /**
     * Looks the drawback mode up in Common.agreementMaps; a mode missing from the map yields null
     * text.
     */
    private void updateDrawback() {
        String mode = taskDataSet.getResourcePolicy().drawback_mode;
        hsvDrawback.setText(Common.agreementMaps.get(mode));
    }

    /**
     * Saving here writes the contact edits and the task data to the holder whenever the activity
     * saves its state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save();
    }

    /**
     * settlement_mode must be non-null: a switch on a null String throws NullPointerException.
     * "MANUAL" shows the bank section, "VCC" and "PAYONEER" go to hideBankAgreement, and any other
     * value, including "", goes to hideBankContainer.
     */
    private void updateSettleMethod() {
        String settlementMode = taskDataSet.getResourcePolicy().settlement_mode;
        switch (settlementMode) {
            case "MANUAL":
                showBankAgreement();
                break;
            case "VCC":
            case "PAYONEER":
                hideBankAgreement();
                break;
            default:
                hideBankContainer();
                break;
        }
        String settlementMethod = Utils.getSettleMethod(settlementMode,
                settlementModes);
        hsvSettleMethod.setText(settlementMethod);
    }

    private void updateSettleCycle() {
        String mode = taskDataSet.getResourcePolicy().settlement_circle;
        String settleCycle = Utils.getCommonBeanStrFromList(transferCycles, mode);
        hsvSettleCycle.setText(settleCycle);
    }

    /**
     * Hides the bank bottom and shows the general notice, but leaves llyBankContainer and the red
     * notice as they were.
     */
    private void hideBankContainer() {
        bankBottom.setVisibility(View.GONE);
        tvBottomNotice.setVisibility(View.VISIBLE);
        tvBankInfoBar.setText(ResourceUtils.getString(R.string.bank_information));
        tvBottomNotice.setText(ResourceUtils.getString(R.string
                .different_payment_methods_have_different_requirements_for_bank_information));
    }

    private void showBankAgreement() {
        bankBottom.setVisibility(View.VISIBLE);
        llyBankContainer.setVisibility(View.VISIBLE);
        tvBottomNotice.setVisibility(View.GONE);
        tvBottomRedNotice.setVisibility(View.GONE);
        tvBankInfoBar.setText(ResourceUtils.getString(R.string
                .bank_infomation) + "\n" + getResources().getString(R.string.bank_information_2));
    }

    /**
     * Reached only for "VCC" and "PAYONEER": "VCC" hides the bank container and red notice, and
     * "PAYONEER" keeps the container with the red notice shown.
     */
    private void hideBankAgreement() {
        bankBottom.setVisibility(View.GONE);
        tvBottomNotice.setVisibility(View.VISIBLE);
        if("VCC".equals(taskDataSet.getResourcePolicy().settlement_mode)){
            tvBottomRedNotice.setVisibility(View.GONE);
            llyBankContainer.setVisibility(View.GONE);
        }else{
            tvBottomRedNotice.setVisibility(View.VISIBLE);
            llyBankContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPhoneSpinnerChanged(String phoneCode, int position, long id) {
        taskDataSet.getOrderContact().cellphone_code = phoneCode;
    }
}
