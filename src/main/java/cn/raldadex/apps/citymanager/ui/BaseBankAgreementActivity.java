/*
 * Edits a bank account record held in baseBankInfo through eight text fields and four pickers.
 * init loads the bank countries and currencies from the static data and wires the pickers.
 * initCommonData builds the display arrays and city list, and updateBankInfo fills the form from
 * baseBankInfo, applies defaults and starts listening for typing. From then on, every text change,
 * picker choice and city result writes back into baseBankInfo, and validateParams runs after each
 * text change. baseBankInfo must be set and initCommonData must have run before updateBankInfo or
 * any picker, since both read them.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.BankCityBean;
import cn.raldadex.apps.citymanager.bean.BaseBankInfo;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.apps.citymanager.ui.house.BDBaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterSelectView;

import java.util.HashMap;
import java.util.List;

/**
 * The activity itself is the single TextWatcher for all eight text fields, so a keystroke in any
 * one of them re-copies the whole form.
 */
public class BaseBankAgreementActivity extends BDBaseActivity implements TextWatcher {
    /**
     * These views are assigned by BaseBankAgreementActivity_ViewBinding. The four bottom views are
     * bound but not read anywhere in this class.
     */
    @BindView(R.id.hedt_bank_account_name)
    protected HunterEditText hedtBankAccountName;
    @BindView(R.id.hedt_bank_account)
    protected HunterEditText hedtBankAccount;
    @BindView(R.id.hedt_bank_name)
    protected HunterEditText hedtBankName;
    @BindView(R.id.hsv_bank_country)
    protected HunterSelectView hsvBankCountry;
    @BindView(R.id.hedt_bank_address)
    protected HunterEditText hedtBankAddress;
    @BindView(R.id.hsv_account_currency)
    protected HunterSelectView hsvAccountCurrency;
    @BindView(R.id.hsv_account_holder_country)
    protected HunterSelectView hsvAccountHolderCountry;
    @BindView(R.id.hsv_account_holder_city)
    protected HunterSelectView hsvAccountHolderCity;
    @BindView(R.id.hedt_account_holder_address)
    protected HunterEditText hedtAccountHolderAddress;
    @BindView(R.id.hedt_swift_code)
    protected HunterEditText hedtSwiftCode;
    @BindView(R.id.hedt_sort_code)
    protected HunterEditText hedtSortCode;
    @BindView(R.id.hedt_bsb_code)
    protected HunterEditText hedtBsbCode;
    @BindView(R.id.bank_agreement_tv_bottom_info_bar)
    protected TextView tvBankInfoBar;
    @BindView(R.id.bank_agreement_ll_bottom_container)
    protected LinearLayout bankBottom;
    @BindView(R.id.bank_agreement_tv_bottom_notice)
    protected TextView tvBottomNotice;
    @BindView(R.id.bank_agreement_tv_bottom_rednotice)
    protected TextView tvBottomRedNotice;

    /**
     * Request code for the city picker; onActivityResult reads a result only when it carries this
     * code.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Keys for saveBankCountry that decide whether a picked country fills the bank's country
     * fields or the account holder's. Only the holder case may clear the city.
     */
    protected static final String BANK_COUNTRY = "bank_country";
    protected static final String HOLDER_COUNTRY = "holder_country";
    protected BaseBankInfo baseBankInfo;
    protected List<StaticBean.DataBean.BankCountryBean> bankCountries;
    protected List<StaticBean.DataBean.CommonInfoBean.CurrenciesBean> bankCurrencies;
    protected List<CommonBean> bankCityList;
    /**
     * Display names that run parallel to bankCurrencies and bankCountries: entry i names item i of
     * its list, so a dialog's which index also selects the matching bean.
     */
    protected String[] currencies;
    protected String[] countries;
    /**
     * Default country code. It picks the city list in initCommonData and the preselected country
     * in updateBankInfo. The local variable of the same name in saveBankCountry does not change
     * it.
     */
    protected String countryCode = "us";
    protected CtripTaskBean ctripTaskBean;

    @Override
    protected void init() {
        super.init();
        headerViewModel.setTitle(getResources().getString(R.string.agreement));
        // Only the raw lists are loaded here; the arrays shown in the dialogs are built later by
        // initCommonData.
        bankCountries = staticData.getCommon_info().getBank_countries();
        bankCurrencies = staticData.getCommon_info().getCurrencies();
        initListener();
    }

    private void initListener() {
        hsvBankCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryDialog(BANK_COUNTRY);
            }
        });
        hsvAccountCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrencyDialog();
            }
        });
        hsvAccountHolderCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryDialog(HOLDER_COUNTRY);
            }
        });
        hsvAccountHolderCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnToCityPage();
            }
        });
    }

    @Override
    public boolean save() {
        // Copies the text fields into baseBankInfo and always reports success. Picker values need
        // no copy because they are stored as soon as they are chosen.
        saveBankInfo();
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_bank_agreement_base;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads back all eight fields, not just the one that changed, then calls validateParams.
        saveBankInfo();
        validateParams();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the city picker that comes with an Intent is read. A cancelled
        // pick keeps the previous city.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                BankCityBean cityBean = (BankCityBean) data.getSerializableExtra("bank_city");
                // Model and selector are updated together so the city shown matches the stored id.
                baseBankInfo.account_city_id = cityBean.getCityId();
                baseBankInfo.account_city_name = cityBean.getCityName();
                hsvAccountHolderCity.setText(baseBankInfo.account_city_name);
            }
        }
    }

    /**
     * 验证数据
     */
    protected void validateParams() {
    }

    /**
     * Must run before the dialogs or updateBankInfo, which index these arrays. An empty list gives
     * an empty array. bankCityList is null when the static city map has no entry for countryCode.
     */
    protected void initCommonData() {
        currencies = new String[bankCurrencies.size()];
        countries = new String[bankCountries.size()];
        for (int i = 0; i < bankCountries.size(); i++) {
            countries[i] = bankCountries.get(i).getName();
        }
        for (int i = 0; i < bankCurrencies.size(); i++) {
            currencies[i] = bankCurrencies.get(i).getCurrency_name();
        }
        HashMap<String, List<CommonBean>> bankCities = staticData.getCommon_info().getBank_cities();
        bankCityList = bankCities.get(countryCode);
    }

    // 注册输入监听
    private void registerListener() {
        // This is reached only from updateBankInfo, after setText has filled every field, so the
        // initial fill does not fire afterTextChanged.
        hedtBankAccountName.addTextChangedListener(this);
        hedtBankAccount.addTextChangedListener(this);
        hedtBankName.addTextChangedListener(this);
        hedtBankAddress.addTextChangedListener(this);
        hedtAccountHolderAddress.addTextChangedListener(this);
        hedtSwiftCode.addTextChangedListener(this);
        hedtSortCode.addTextChangedListener(this);
        hedtBsbCode.addTextChangedListener(this);
    }

    // 跳转bank city page
    protected void turnToCityPage() {
        // Cities are listed per holder country, so the picker opens only once that country is
        // chosen. Otherwise a toast asks for it.
        if ((TextUtils.isEmpty(baseBankInfo.account_country_id))) {
            AlertUtils.showShortToast(this, ResourceUtils.getString(R.string.nationality_of_account_holder_1));
        } else {
            Intent intent = new Intent(BaseBankAgreementActivity.this, BankCitySelectActivity.class);
            intent.putExtra("country_code", baseBankInfo.account_country_code);
            // The chosen city comes back in onActivityResult under REQUEST_CODE.
            turnToActivity(intent, REQUEST_CODE);
        }
    }

    // 选择货币种类
    protected void showCurrencyDialog() {
        // Stores the currency code, not the displayed name. which indexes both currencies and
        // bankCurrencies, which initCommonData filled in the same order.
        AlertUtils.showSelectWindow(BaseBankAgreementActivity.this, getString(R.string.select), currencies, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hsvAccountCurrency.setText(currencies[which]);
                baseBankInfo.currency = bankCurrencies.get(which).getCurrency_code();
                handleErrorMsg();
            }
        });
    }

    // 选择国家地区
    protected void showCountryDialog(final String countryType) {
        AlertUtils.showSelectWindow(BaseBankAgreementActivity.this, ResourceUtils.getString(R.string.select), countries, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which is the row in countries, and it is also the index in bankCountries because
                // initCommonData built the two in the same order.
                StaticBean.DataBean.BankCountryBean bankCountryBean = bankCountries.get(which);
                saveBankCountry(which, bankCountryBean, countries, countryType);
                handleErrorMsg();
            }
        });
    }

    // 保存所属地区
    protected void saveBankCountry(int which, StaticBean.DataBean.BankCountryBean bankCountryBean, String[] countries, String countryType) {
        String countryId = bankCountryBean.getId();
        // This local holds the picked bean's code; the countryCode field keeps its own value.
        String countryCode = bankCountryBean.getCode();
        String countryName = bankCountryBean.getName();
        switch (countryType) {
            case BANK_COUNTRY:
                hsvBankCountry.setText(countries[which]);
                baseBankInfo.bank_country_id = countryId;
                baseBankInfo.bank_country_code = countryCode;
                baseBankInfo.bank_country_name = countryName;
                break;
            case HOLDER_COUNTRY:
                hsvAccountHolderCountry.setText(countries[which]);
                // The city was chosen from the old country's list, so it is cleared when the new
                // holder country differs or has no id. E.g. the current id is "1": picking "1"
                // again keeps the city, while picking "2" resets it to the select prompt.
                if (TextUtils.isEmpty(countryId) || !countryId.equals(baseBankInfo.account_country_id)) {
                    hsvAccountHolderCity.setText(ResourceUtils.getString(R.string.select));
                    baseBankInfo.account_city_id = "";
                    baseBankInfo.account_city_name = "";
                }
                hsvAccountHolderCountry.setText(countries[which]);
                baseBankInfo.account_country_id = countryId;
                baseBankInfo.account_country_code = countryCode;
                baseBankInfo.account_country_name = countryName;
                break;
            default:
                break;
        }
    }

    // 保存账户信息
    protected void saveBankInfo() {
        // Each field is read through CommonUtil.getText. Picker-backed values such as currency and
        // countries are left as they are.
        baseBankInfo.account_name = CommonUtil.getText(hedtBankAccountName);
        baseBankInfo.bank_account = CommonUtil.getText(hedtBankAccount);
        baseBankInfo.bank_name = CommonUtil.getText(hedtBankName);
        baseBankInfo.bank_address = CommonUtil.getText(hedtBankAddress);
        baseBankInfo.account_address = CommonUtil.getText(hedtAccountHolderAddress);
        baseBankInfo.swift_code = CommonUtil.getText(hedtSwiftCode);
        baseBankInfo.sort_code = CommonUtil.getText(hedtSortCode);
        baseBankInfo.bsb_code = CommonUtil.getText(hedtBsbCode);
    }

    // 更新账户数据
    protected void updateBankInfo() {
        // Requires baseBankInfo to be set and initCommonData to have run. The text is set before
        // registerListener, so this fill does not write back into the model.
        hedtBankAccountName.setText(baseBankInfo.account_name);
        hedtBankAccount.setText(baseBankInfo.bank_account);
        hedtBankName.setText(baseBankInfo.bank_name);
        hedtBankAddress.setText(baseBankInfo.bank_address);
        hedtAccountHolderAddress.setText(baseBankInfo.account_address);
        hedtSwiftCode.setText(baseBankInfo.swift_code);
        hedtSortCode.setText(baseBankInfo.sort_code);
        hedtBsbCode.setText(baseBankInfo.bsb_code);
        // Each hint joins the field's name with a note on which regions must fill it in.
        hedtSortCode.setHint(ResourceUtils.getString(R.string.sort_code) + "(" + ResourceUtils.getString(R.string.japan_south_korea_and_indonesia_need_to_fill_in) + ")");
        hedtBsbCode.setHint(ResourceUtils.getString(R.string.bsb_code) + "(" + ResourceUtils.getString(R.string.australian_industry_need_to_fill) + ")");

        //注册监听
        registerListener();

        // Finds the bean whose code equals the countryCode field, falling back to index 0 when
        // none matches. E.g. with "us" at position 3, which becomes 3 and both country pickers
        // default to that entry.
        int which = 0;
        for (int i = 0; i < bankCountries.size(); i++) {
            if (bankCountries.get(i).getCode().equals(countryCode)) {
                which = i;
                break;
            }
        }
        StaticBean.DataBean.BankCountryBean bankCountryBean = bankCountries.get(which);

        //bank country
        if (!TextUtils.isEmpty(baseBankInfo.bank_country_name)) {
            hsvBankCountry.setText(baseBankInfo.bank_country_name);
        } else {
            saveBankCountry(which, bankCountryBean, countries, BANK_COUNTRY);
        }

        //account currency
        if (!TextUtils.isEmpty(baseBankInfo.currency)) {
            hsvAccountCurrency.setText(Utils.getCurrencyName(bankCurrencies, baseBankInfo.currency));
        }

        //account country
        if (!TextUtils.isEmpty(baseBankInfo.account_country_name)) {
            hsvAccountHolderCountry.setText(baseBankInfo.account_country_name);
        } else {
            // This runs before the city block, so if saveBankCountry clears the city here because
            // the stored id differs, the block below can fill it again.
            saveBankCountry(which, bankCountryBean, countries, HOLDER_COUNTRY);
        }

        //city
        if (TextUtils.isEmpty(baseBankInfo.account_city_name)) {
            // With no stored city, takes the city of the shared "_common_task" and looks it up in
            // bankCityList, comparing ids as strings; e.g. a task city id 12 matches an entry with
            // id "12". The list searched belongs to the countryCode field. If nothing matches, the
            // city stays empty.
            CommonTask mData = (CommonTask) HunterDataHolder.getInstance().get("_common_task");
            for (int i = 0; i < bankCityList.size(); i++) {
                if (bankCityList.get(i).getId().equals(mData.getCityId() + "")) {
                    baseBankInfo.account_city_id = bankCityList.get(i).getId();
                    baseBankInfo.account_city_name = bankCityList.get(i).getName();
                    hsvAccountHolderCity.setText(baseBankInfo.account_city_name);
                    break;
                }
            }

        } else {
            // A stored city name is only displayed; its id is left untouched.
            hsvAccountHolderCity.setText(baseBankInfo.account_city_name);
        }
    }
}
