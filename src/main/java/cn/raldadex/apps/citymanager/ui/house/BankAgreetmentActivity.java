/*
 * Edits the bank and settlement details of one house record. init loads the HouseBean named by the
 * "HOUSEID" extra through HouseBeanDao and fills the form. It offers bank locations from
 * MyApplication.staticBean, and currencies filtered to the retailer's country. Choices made in
 * dialogs or in child screens go into the bean and are persisted at once, while the typed bank
 * fields reach the bean only in save(). The settlement mode sets the layout: only mode 0 shows the
 * bank-detail container. Once the record is marked edited, checkRequiredParams runs again after
 * each change and shows a notice of what is still missing.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.valid.BankAgreementBean;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.db.HouseBeanDao;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

//银行信息
public class BankAgreetmentActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.rl_pricemode) RelativeLayout rlpricemode;

    @Bind(R.id.tv_content_pricemode) TextView tvPriceMode;

    @Bind(R.id.tv_content_drawback) TextView tvDrawback;

    @Bind(R.id.tv_content_banklocation) TextView tvBankLocation;

    @Bind(R.id.tv_content_money) TextView tvCurrency;

    /**
     * Despite the tv prefix these are editable inputs. Account name, account number, bank name,
     * bank address and SWIFT have this activity as TextWatcher; bank code, branch name and branch
     * code do not, so typing there does not re-run validation.
     */
    @Bind(R.id.ed_transfername) EditText tvAccountName;

    @Bind(R.id.ed_transfernum) EditText tvAccountCode;

    @Bind(R.id.ed_bankname) EditText tvBankName;

    @Bind(R.id.ed_bankcode) EditText bankcode;

    @Bind(R.id.ed_branchname) EditText branchname;

    @Bind(R.id.ed_branchcode) EditText branchcode;

    @Bind(R.id.ed_swfitcode) EditText tvSwiftCode;

    @Bind(R.id.ed_bankaddress) EditText tvBankAddress;

    @Bind(R.id.bank_agreement_tv_clearing_title) TextView tvClearingType;

    @Bind(R.id.back_agreement_tv_bottom_notice) TextView tvBottomNotice;

    @Bind(R.id.back_agreement_tv_bottom_rednotice) TextView tvBottomRedNotice;

    @Bind(R.id.bank_agreement_tv_settlement_interval_title) TextView tvTransferCyclerTitle;

    @Bind(R.id.bank_agreement_tv_bottom_info_bar) TextView tvBankInfoBar;

    @Bind(R.id.bank_agreement_ll_bottom_container) LinearLayout rlBackAgreementContainer;

    @Bind(R.id.activity_bank_agreement_notice_message) LinearLayout llNoticeMessageContainer;

    @Bind(R.id.layout_notice_message_tv_value) TextView tvNoticeMessage;

    /**
     * Working copy of the record. Several methods replace it with a fresh DAO read, so a change
     * meant to last must go through housebeanDao.update before one of those reads.
     */
    HouseBean housebean;
    HouseBeanDao housebeanDao;
    /**
     * Read from the "HOUSEID" extra with default 0, and forwarded to child screens so they load
     * the same record.
     */
    int houseID;
    // 国家
    String countrycode = "us";

    /**
     * Labels shown in the selection dialogs. Each index matches the same index in cityinfos or
     * currenciesEntities, which is how a dialog's "which" is turned back into an entity.
     */
    private String[] banklocations = new String[] {};
    private String[] currencies = new String[] {};

    List<StaticBean.DataEntity.BanksEntity> cityinfos;
    List<StaticBean.DataEntity.CurrenciesEntity> currenciesEntities;

    Handler handler;
    private static final int UPDATE_BANK = 0;

    private static final int UPDATE_CURRENCY = 1;
    /**
     * Settlement mode: 0 bank transfer, 1 VCC, 2 Payoneer, per the comments in setPaymentTitle.
     * Any other value gives the default hidden layout.
     */
    private int settlementCode;
    /**
     * A single instance reused by every checkRequiredParams call, which overwrites each field it
     * validates.
     */
    private BankAgreementBean bankAgreementBean = new BankAgreementBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_bankagreement;
    }

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.agreementinfo));
        // A missing extra gives id 0, and findHouse is then queried with 0.
        houseID = getIntent().getIntExtra("HOUSEID", 0);
        housebeanDao = new HouseBeanDao();
        housebean = housebeanDao.findHouse(houseID);
        if (housebean.getRetailerBean() != null) {
            // Without a retailer the country stays "us", which drives the default currency and
            // save()'s required fields.
            countrycode = housebean.getRetailerBean().getCountry_code();
        }
        cityinfos = MyApplication.staticBean.getData().getBanks();

        currenciesEntities = getFitCurrency(countrycode);
        // Only sized here; initBankAndMoney fills them in the same order as the lists.
        banklocations = new String[cityinfos.size()];
        currencies = new String[currenciesEntities.size()];
        initView(housebean);
        // Listeners are added after initView, so putting stored text into the inputs does not fire
        // onTextChanged.
        registerListener();
        initBankAndMoney();
    }

    /**
     * Keeps, in static-data order, each currency whose applied_to_countries contains the code. The
     * result is a new list, and it is empty when no currency applies.
     */
    private List<StaticBean.DataEntity.CurrenciesEntity> getFitCurrency(String countryCode) {
        List<StaticBean.DataEntity.CurrenciesEntity> currenciesEntities = new ArrayList<>();
        List<StaticBean.DataEntity.CurrenciesEntity> tempcurrenciesEntities =
                MyApplication.staticBean.getData().getCurrencies();
        for (StaticBean.DataEntity.CurrenciesEntity currenciesEntity : tempcurrenciesEntities) {
            if (currenciesEntity.getApplied_to_countries().contains(countryCode)) {
                currenciesEntities.add(currenciesEntity);
            }
        }

        return currenciesEntities;
    }

    /**
     * Fills the dialog arrays and preselects a bank location and a currency: a stored choice wins,
     * otherwise the entry matching countrycode. Each matching index calls the init method, so with
     * several matches the last one is shown and persisted. With no bank match, the bank label
     * keeps its layout text.
     */
    private void initBankAndMoney() {
        for (int i = 0; i < cityinfos.size(); i++) {
            banklocations[i] = cityinfos.get(i).getBank_name();
            if (!TextUtils.isEmpty(housebean.getBanklocationid())) {
                // The stored id is the decimal text written by initBankLocation, so it parses back
                // to an int bank_value; for example "12" selects the bank whose value is 12.
                int value = Integer.parseInt(housebean.getBanklocationid());
                if (cityinfos.get(i).getBank_value() == value) {
                    initBankLocation(i);
                }
            } else {
                if (cityinfos.get(i).getCountry_code().equals(countrycode)) {

                    initBankLocation(i);
                }
            }
        }
        // A fallback label set before the loop and not persisted unless the loop matches index 0.
        // get(0) needs at least one currency for the country.
        tvCurrency.setText(currenciesEntities.get(0).getCurrency_name());
        for (int i = 0; i < currenciesEntities.size(); i++) {
            currencies[i] = currenciesEntities.get(i).getCurrency_name();

            if (!TextUtils.isEmpty(housebean.getBankMoneyCode())) {
                if (currenciesEntities.get(i).getCurrency_code().equals(housebean.getBankMoneyCode())) {

                    initBankMoney(i);
                }
            } else {
                // With no stored currency, the default is the entry whose currency code equals the
                // country code, for example "jp" for a retailer with country "jp".
                if (currenciesEntities.get(i).getCurrency_code().equals(countrycode)) {

                    initBankMoney(i);
                }
            }
        }
        // Notices appear only for a record already marked edited, by save() or by leaving the
        // screen.
        if (housebean.isEdited()) {
            checkRequiredParams();
        }
    }

    private void registerListener() {
        tvAccountName.addTextChangedListener(this);
        tvAccountCode.addTextChangedListener(this);
        tvBankName.addTextChangedListener(this);
        tvBankAddress.addTextChangedListener(this);
        tvSwiftCode.addTextChangedListener(this);
    }

    /**
     * Label, name and id are updated together and persisted at once, so the choice lasts even if
     * save() is never called.
     */
    private void initBankLocation(int index) {
        tvBankLocation.setText(cityinfos.get(index).getBank_name());
        housebean.setBanklocation(cityinfos.get(index).getBank_name());
        housebean.setBanklocationid(cityinfos.get(index).getBank_value() + "");
        housebeanDao.update(housebean);
    }

    /**
     * Also switches the input hints to the chosen currency code. countrycode is not changed here,
     * so save() keeps applying the retailer country's rules until a currency is picked in
     * selectMoney.
     */
    private void initBankMoney(int index) {
        tvCurrency.setText(currenciesEntities.get(index).getCurrency_name());
        housebean.setBankmoney(currenciesEntities.get(index).getCurrency_name());
        housebean.setBankmoneycode(currenciesEntities.get(index).getCurrency_code());
        initTextViewHit(currenciesEntities.get(index).getCurrency_code());
        housebeanDao.update(housebean);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Branches on "us", "th", "jp" and any other code. The hints line up with save(): for "us"
     * SWIFT and bank address get hints without the canchoice suffix and are required there; for
     * "jp" branch name is the one required. Setting hints does not fire the TextWatcher.
     */
    private void initTextViewHit(String currency) {
        if (currency.equals("us")) {
            tvAccountName.setHint(getResources().getString(R.string.accountname_en));
            tvAccountCode.setHint(getResources().getString(R.string.account_num));
            tvBankName.setHint(getResources().getString(R.string.bankname_en));
            tvBankAddress.setHint(getResources().getString(R.string.bankaddress_en));
            tvSwiftCode.setHint(getResources().getString(R.string.swift_code_not_choice));
            branchname.setHint(getResources().getString(R.string.branchname_en_canchoice));
        } else if (currency.equals("th")) {
            tvAccountName.setHint(getResources().getString(R.string.accountname_en));
            tvAccountCode.setHint(getResources().getString(R.string.account_num));
            tvBankName.setHint(getResources().getString(R.string.bankname_en));
            tvBankAddress.setHint(getResources().getString(R.string.bankaddress_en_canchoice));
            tvSwiftCode.setHint(getResources().getString(R.string.swiftcode_canchoice));
            branchname.setHint(getResources().getString(R.string.branchname_en_canchoice));
        } else if (currency.equals("jp")) {
            tvAccountName.setHint(getResources().getString(R.string.account_name_local));
            tvAccountCode.setHint(getResources().getString(R.string.account_num));
            tvBankName.setHint(getResources().getString(R.string.bankname_local));
            tvBankAddress.setHint(getResources().getString(R.string.bankaddress_local_canchoice));
            tvSwiftCode.setHint(getResources().getString(R.string.swiftcode_canchoice));
            branchname.setHint(getResources().getString(R.string.branchname_local_notchoice));
        } else {
            tvAccountName.setHint(getResources().getString(R.string.account_name_local));
            tvAccountCode.setHint(getResources().getString(R.string.account_num));
            tvBankName.setHint(getResources().getString(R.string.bankname_local));
            tvBankAddress.setHint(getResources().getString(R.string.bankaddress_local_canchoice));
            tvSwiftCode.setHint(getResources().getString(R.string.swiftcode_canchoice));
            branchname.setHint(getResources().getString(R.string.branchname_local_canchoice));
        }
    }

    /**
     * Copies stored values into the form only when non-empty, so unset fields keep their layout
     * text. Price mode and agreement treat 0 as unset, and other values are turned into labels
     * through the Common maps.
     */
    private void initView(HouseBean housebean) {
       if (housebean != null) {
           if (housebean.getPricemode() != 0) {
               tvPriceMode.setText(Common.pricemodemaps.get(housebean.getPricemode()));
           }

           if (housebean.getAgreement() != 0) {
               tvDrawback.setText(Common.agreementmaps.get(housebean.getAgreement()));
           }

           if (!TextUtils.isEmpty(housebean.getAccountname())) {
               tvAccountName.setText(housebean.getAccountname());
           }

           if (!TextUtils.isEmpty(housebean.getBankaccount())) {

               tvAccountCode.setText(housebean.getBankaccount());
           }

           if (!TextUtils.isEmpty(housebean.getBankname())) {
               tvBankName.setText(housebean.getBankname());
           }

           if (!TextUtils.isEmpty(housebean.getBankcode())) {
               bankcode.setText(housebean.getBankcode());
           }
           if (!TextUtils.isEmpty(housebean.getBranchname())) {
               branchname.setText(housebean.getBranchname());
           }

           if (!TextUtils.isEmpty(housebean.getBranchcode())) {
               branchcode.setText(housebean.getBranchcode());
           }

           if (!TextUtils.isEmpty(housebean.getSwiftcode())) {
               tvSwiftCode.setText(housebean.getSwiftcode());
           }

           if (!TextUtils.isEmpty(housebean.getBanks())) {
               tvBankAddress.setText(housebean.getBanks());
           }
           // The mode is read once here. From then on the field is the working value: the clearing
           // screen's result changes it, and save() writes it back.
           settlementCode = housebean.getSettlement_mode();
           setPaymentTitle();
           setTransferCycleTitle();
       }
    }

    /**
     * Only mode 0 shows the bank container. Modes 1 and 2 share hideBackAgreetment, and any other
     * value, such as an unset mode, gets the default notice.
     */
    private void setPaymentTitle() {
        if (settlementCode == 1) {
            //Vcc 转账
            tvClearingType.setText(getResources().getString(R.string.back_agreement_current_clearing_vcc_type));
            hideBackAgreetment();
        } else if (settlementCode == 2) {
            //Payonner 转账
            tvClearingType.setText(getResources().getString(R.string.payment_payonneer));
            hideBackAgreetment();
        } else if (settlementCode == 0) {
            tvClearingType.setText(getResources().getString(R.string.back_agreement_current_clearing_back_transfer_type));
            showBackAgreetment();
        } else {
            //清算方式未选择的情况
            defaultHideBackAgreetment();
        }
    }

    /**
     * Re-reads the record so a cycle written by SettlementIntervalActivity is seen, replacing
     * housebean. Cycle 2 shows the monthly title and 1 the daily one; any other value, such as the
     * 0 set after choosing VCC, leaves the current text.
     */
    private void setTransferCycleTitle() {
        housebean = housebeanDao.findHouse(houseID);
        int transferCycle = housebean.getTransfer_cycle();
        if (transferCycle == 2) {
            //按月结算
            tvTransferCyclerTitle.setText(getResources().getString(R.string.settlement_interval_by_month_title_name));
        } else if (transferCycle == 1) {
            tvTransferCyclerTitle.setText(getResources().getString(R.string.settlement_interval_by_day_title_name));
        }
    }

    @OnClick(R.id.rl_banklocation)
    public void selectBankLocation() {
        AlertUtils.showSelectWindow(this, getString(R.string.bank_location), banklocations, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvBankLocation.setText(banklocations[which]);
                housebean.setBanklocation(banklocations[which]);
                // "which" indexes cityinfos as well, because banklocations was filled in the same
                // order. The id is stored as decimal text for initBankAndMoney to parse.
                housebean.setBanklocationid(cityinfos.get(which).getBank_value() + "");
                housebeanDao.update(housebean);
                if (housebean.isEdited()) {
                    checkRequiredParams();
                }
            }
        });

    }

    @OnClick(R.id.rl_money)
    public void selectMoney() {
        AlertUtils.showSelectWindow(this, getString(R.string.transfer_currency), currencies, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvCurrency.setText(currencies[which]);
                housebean.setBankmoney(currencies[which]);
                housebean.setBankmoneycode(currenciesEntities.get(which).getCurrency_code());
                housebeanDao.update(housebean);
                // From here on countrycode holds the chosen currency code, so save()'s "us" and
                // "jp" rules follow the currency instead of the retailer's country.
                countrycode = currenciesEntities.get(which).getCurrency_code();

                initTextViewHit(countrycode);
                if (housebean.isEdited()) {
                    checkRequiredParams();
                }
            }
        });
    }

    /**
     * Both child screens use request code 0 and edit the record by id; onActivityResult reloads
     * the record from the DAO instead of reading a returned result.
     */
    @OnClick(R.id.rl_one)
    public void turntoPriceMode() {
        Intent intent = new Intent(this, PriceModeActivity.class);
        intent.putExtra("HOUSEID", houseID);
        turnToActivity(intent, 0);
    }

    @OnClick(R.id.rl_two)
    public void turntoAgreement() {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("HOUSEID", houseID);
        turnToActivity(intent, 0);
    }

    /**
     * Sends the current mode and expects the chosen one back under the same key with request 101.
     * The record id is not sent.
     */
    @OnClick(R.id.rl_three)
    public void turnToClearing() {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("settlementCode", settlementCode);
        turnToActivity(intent, 101);
    }

    @OnClick(R.id.rl_settlement_interval)
    public void turnToSettlementInterval() {
        housebean = housebeanDao.findHouse(houseID);
        int agreementValue = housebean.getAgreement();
        int settlementValue = housebean.getSettlement_mode();
        // The interval screen opens only when an agreement is chosen (above 0) and is not 4, and
        // the mode is not -1. For example, agreement 4 or 0 only shows a toast.
        if (agreementValue > 0 && agreementValue != 4 && settlementValue != -1) {
            Intent intent = new Intent(this, SettlementIntervalActivity.class);
            intent.putExtra("HOUSEID", houseID);
            turnToActivity(intent, 102);
        } else {
            CommonUtil.showShortToast(this, getResources().
                    getString(R.string.settlement_interval_invalid_notice_title_name));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so requests 0 and 102 refresh from the DAO on any return.
        if (requestCode == 0) {
            housebean = housebeanDao.findHouse(houseID);
            if (housebean.getPricemode() != 0) {
                tvPriceMode.setText(Common.pricemodemaps.get(housebean.getPricemode()));
                if (housebean.isEdited()) {
                    checkRequiredParams();
                }
            }

            if (housebean.getAgreement() != 0) {
                tvDrawback.setText(Common.agreementmaps.get(housebean.getAgreement()));
                if (housebean.isEdited()) {
                    checkRequiredParams();
                }
            }
        } else if (requestCode == 101) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Bundle.getInt gives 0 for a missing key, which this screen treats as bank
                    // transfer.
                    settlementCode = bundle.getInt("settlementCode");
                    housebean.setSettlement_mode(settlementCode);
                    //如果选择 Vcc
                    if (settlementCode == 1) {
                        //清空结算频率
                        tvTransferCyclerTitle.setText(getResources().getString(R.string.choose));
                        housebean.setTransfer_cycle(0);
                    }
                    // Persisted before the layout and validation run, because checkRequiredParams
                    // reads the mode from the record; the mode is stored even if save() is never
                    // called.
                    housebeanDao.update(housebean);
                    setPaymentTitle();
                    if (housebean.isEdited()) {
                        checkRequiredParams();
                    }
                }
            }
        } else if (requestCode == 102) {
            // setTransferCycleTitle swaps in the DAO copy, which holds the interval the child
            // screen just stored.
            setTransferCycleTitle();
            if (housebean.isEdited()) {
                checkRequiredParams();
            }
        }
    }

    @Override
    public void textback() {
        // Leaving through the title back action marks the record edited even without save(), so
        // the next visit shows validation notices.
        setEditState();
        finish();
    }

    /**
     * Stops at the first failing rule with a toast and returns false. The record is not persisted
     * by this call, although fields checked earlier are already set on the in-memory bean. Bank
     * fields are checked only while the container is visible, that is, in mode 0.
     */
    @Override
    public boolean save() {

        if (rlBackAgreementContainer.getVisibility() == View.VISIBLE) {
            String accountnamestr = tvAccountName.getText().toString();
            if (TextUtils.isEmpty(accountnamestr)) {
                return alertMessage(R.string.tip_accountname);
            } else {
                housebean.setAccountname(accountnamestr);
            }

            String accountnum = tvAccountCode.getText().toString();
            if (TextUtils.isEmpty(accountnum)) {
                return alertMessage(R.string.tip_accountnum);
            } else {
                housebean.setBankaccount(accountnum);
            }

            String banknamestr = tvBankName.getText().toString();
            if (TextUtils.isEmpty(banknamestr)) {
                return alertMessage(R.string.tip_bankname);
            } else {
                housebean.setBankname(banknamestr);
            }

            // Bank code and branch code are written only when non-empty, so clearing the box keeps
            // the old stored value. Branch name, SWIFT and address are reset to "" instead.
            String bankcodestr = bankcode.getText().toString();
            if (!TextUtils.isEmpty(bankcodestr)) {
                housebean.setBankcode(bankcodestr);
            }

            String branchnamestr = branchname.getText().toString();
            if (!TextUtils.isEmpty(branchnamestr)) {
                housebean.setBranchname(branchnamestr);
            } else {
                // Required rules depend on countrycode: branch name for "jp", SWIFT and bank
                // address for "us". With "th", for example, all three may be left blank.
                if (countrycode.equals("jp")) {
                    return alertMessage(R.string.tip_branchname);
                } else {
                    housebean.setBranchname("");
                }
            }

            String branchcodestr = branchcode.getText().toString();
            if (!TextUtils.isEmpty(branchcodestr)) {
                housebean.setBranchcode(branchcodestr);
            }

            String swiftstr = tvSwiftCode.getText().toString();
            if (!TextUtils.isEmpty(swiftstr)) {
                housebean.setSwiftcode(swiftstr);
            } else {
                if (countrycode.equals("us")) {
                    return alertMessage(R.string.tip_swiftcode);
                } else {
                    housebean.setSwiftcode("");
                }
            }

            String banks = tvBankAddress.getText().toString();
            if (!TextUtils.isEmpty(banks)) {
                housebean.setBanks(banks);
            } else {
                if (countrycode.equals("us")) {
                    return alertMessage(R.string.tip_bankaddress);
                } else {
                    housebean.setBanks("");
                }
            }
        }

        // Marking the record edited switches on live validation for later visits and changes.
        housebean.setSettlement_mode(settlementCode);
        housebean.setEdited(true);
        housebeanDao.update(housebean);
        return true;
    }

    /**
     * Checks what is displayed, not what is stored: the trimmed text of each label and input is
     * copied into bankAgreementBean. Bank code, branch name and branch code are not copied. The
     * mode and currency code come from the record, so they must be set on housebean before this
     * runs.
     */
    private void checkRequiredParams() {
        bankAgreementBean.priceMode = tvPriceMode.getText().toString().trim();
        bankAgreementBean.drawback = tvDrawback.getText().toString().trim();
        bankAgreementBean.clearingType = tvClearingType.getText().toString().trim();
        bankAgreementBean.transferCycler = tvTransferCyclerTitle.getText().toString().trim();
        bankAgreementBean.bankLocation = tvBankLocation.getText().toString().trim();
        bankAgreementBean.currency = tvCurrency.getText().toString().trim();
        bankAgreementBean.accountName = tvAccountName.getText().toString().trim();
        bankAgreementBean.accountCode = tvAccountCode.getText().toString().trim();
        bankAgreementBean.bankName = tvBankName.getText().toString().trim();
        bankAgreementBean.bankAddress = tvBankAddress.getText().toString().trim();
        bankAgreementBean.swiftCode = tvSwiftCode.getText().toString().trim();

        int settlementMode = housebean.getSettlement_mode();
        if (bankAgreementBean.isValid(settlementMode, housebean.getBankMoneyCode())) {
            llNoticeMessageContainer.setVisibility(View.GONE);
        } else {
            llNoticeMessageContainer.setVisibility(View.VISIBLE);
            String message = bankAgreementBean.getNoticeMessage(settlementMode, housebean.getBankMoneyCode());
            tvNoticeMessage.setText(message);
        }


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each keystroke in the five watched inputs, but only for a record already marked
        // edited.
        if (housebean.isEdited()) {
            checkRequiredParams();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns false so save() can return the toast call directly as its failure result.
     */
    public boolean alertMessage(int resId) {
        CommonUtil.showShortToast(BankAgreetmentActivity.this, getResources().getString(resId));
        return false;
    }

    /**
     * Used only for mode 0; both bottom notices are hidden while the form is shown.
     */
    public void showBackAgreetment() {
        rlBackAgreementContainer.setVisibility(View.VISIBLE);
        tvBottomNotice.setVisibility(View.GONE);
        tvBottomRedNotice.setVisibility(View.GONE);
        tvBankInfoBar.setText(getResources().getString(R.string.bankinfo));

    }

    /**
     * Shared by modes 1 and 2, told apart by settlementCode; only the Payoneer branch shows the
     * red notice.
     */
    public void hideBackAgreetment() {
        rlBackAgreementContainer.setVisibility(View.GONE);
        tvBottomNotice.setVisibility(View.VISIBLE);
        if (settlementCode == 1) {
            tvBankInfoBar.setText(getResources().getString(R.string.bank_agreement_title_bar_info));
            tvBottomNotice.setText(getResources().getString(R.string.back_agreement_bottom_title_name));
            tvBottomRedNotice.setVisibility(View.GONE);
        } else {
            //Payonner
            tvBottomRedNotice.setVisibility(View.VISIBLE);
            tvBankInfoBar.setText(getResources().getString(R.string.bank_agreement_title_bar_info));
            tvBottomNotice.setText(getResources().getString(R.string.payonneer_notice));
            tvBottomRedNotice.setText(getResources().getString(R.string.payonneer_rednotice));
        }
    }

    /**
     * For unset or unknown modes. Unlike hideBackAgreetment, it leaves the red notice's visibility
     * as it was.
     */
    public void defaultHideBackAgreetment() {
        rlBackAgreementContainer.setVisibility(View.GONE);
        tvBottomNotice.setVisibility(View.VISIBLE);
        tvBankInfoBar.setText(getResources().getString(R.string.bank_agreement_title_bar_info));
        tvBottomNotice.setText(getResources().getString(R.string.bank_agreement_bottom_default_title_name));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back marks the record edited and finishes without passing the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setEditState();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Persists the whole in-memory bean, so any value already set on it is stored along with the
     * flag.
     */
    public void setEditState() {
        housebean.setEdited(true);
        housebeanDao.update(housebean);
    }
}
