/*
 * Edits the order contact held on the shared contractTaskBean: name, email, a cellphone with its
 * code, and a landline with country code, city code and extension. init sets the header and builds
 * language code/label pairs from the hotel's country. It also seeds the landline view with that
 * country. Each onResume fills the views from order_contact, registers this activity as text
 * watcher and phone listener, and shows error messages. Every text change writes all contact
 * fields back through saveContactsInfo, so the bean stays current without waiting for save. The
 * policymaker link copies decision_contact into the views.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ContractTaskBean;
import cn.raldadex.apps.citymanager.event.OnPhoneSpinnerChangedListener;
import cn.raldadex.apps.citymanager.view.HunterCellphoneView;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterPhoneView;

import java.util.HashMap;

public class OrderContactActivity extends BDBaseActivity implements TextWatcher, OnPhoneSpinnerChangedListener {
    @BindView(R.id.ed_contactname)
    HunterEditText etContactName;
    @BindView(R.id.ed_contactemail)
    HunterEditText etContactMail;
    @BindView(R.id.ordercontact_cellphoneview)
    HunterCellphoneView ordercontactCellPhoneView;
    @BindView(R.id.ordercontact_phoneview)
    HunterPhoneView ordercontactPhoneView;

    /**
     * The hotel's country code, empty until init runs. It is the default input for both phone
     * views' spinners.
     */
    String countrycode = "";
    /**
     * Maps each language code to its display label. The two arrays below hold the same pairs in
     * display order, with the official language first.
     */
    HashMap<String,String>retailerLanuages = new HashMap<>();

    String [] languages;
    String [] languageStrs;

    @Override
    protected void init() {
        headerViewModel.setTitle("结算信息录入");
        headerViewModel.isTextRightVisible.set(false);

        countrycode = contractTaskBean.hotel_info.country_code;
        String countryOfficalLanguage = staticData.getCommon_info().getCountry_languages().get(countrycode);

        // Example: a country whose official language is "en" gets two pairs, en and zh-CN, so
        // English is not listed twice. Any other language gets three, local code first, then en,
        // then zh-CN.
        if ("en".equals(countryOfficalLanguage)) {
            languages = new String[]{countryOfficalLanguage, "zh-CN"};
            languageStrs = new String[]{getString(R.string.english), getString(R.string.chinese)};
            retailerLanuages.put(languages[0], languageStrs[0]);
            retailerLanuages.put(languages[1], languageStrs[1]);
        } else {
            languages = new String[]{countryOfficalLanguage, "en", "zh-CN"};
            languageStrs = new String[]{getString(R.string.local_language), getString(R.string.english), getString(R.string.chinese)};
            retailerLanuages.put(languages[0], languageStrs[0]);
            retailerLanuages.put(languages[1], languageStrs[1]);
            retailerLanuages.put(languages[2], languageStrs[2]);
        }

        ordercontactPhoneView.initData(countrycode);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Views are filled before registerListener, so on the first resume the setText calls in
        // initView are not seen by this activity's watcher.
        initView();
        registerListener();
        handleErrorMsg();
    }

    private void registerListener() {
        etContactName.addTextChangedListener(this);
        etContactMail.addTextChangedListener(this);
        ordercontactCellPhoneView.registerListener(this);
        ordercontactCellPhoneView.addTextChangedListener(this);
        ordercontactPhoneView.registerListener();
        ordercontactPhoneView.addTextChangedListener(this);
    }

    @OnClick(R.id.order_contact_info_tv_policymaker_info)
    public void samePolicymakerInfo(){
        etContactName.setText(contractTaskBean.decision_contact.name);
        etContactMail.setText(contractTaskBean.decision_contact.email);

        String p = contractTaskBean.decision_contact.cellphone;
        if (!TextUtils.isEmpty(p))
            ordercontactCellPhoneView.setPhone(p);
        else
            ordercontactCellPhoneView.setPhone("");

        // The cellphone spinner is set from the hotel country code plus decision_contact's
        // cellphone code.
        ordercontactCellPhoneView.initCountryCodeSpinner(countrycode,contractTaskBean.decision_contact.cellphone_code);
    }

    public void initView() {
        ContractTaskBean.OrderContact contact = contractTaskBean.order_contact;

        // A null or empty name or email is skipped, leaving the view as it is. The phone fields
        // below are set unconditionally.
        if(!TextUtils.isEmpty(contact.name)){
            etContactName.setText(contact.name);
        }

        if(!TextUtils.isEmpty(contact.email)){
            etContactMail.setText(contact.email);
        }

        ordercontactCellPhoneView.initCountryCodeSpinner(countrycode,contact.cellphone_code);
        ordercontactCellPhoneView.setPhone(contact.cellphone);

        ordercontactPhoneView.initCountryCodeAndCityCodeSpinner(countrycode, contact.phone_country_code, contact.phone_city_code);
        ordercontactPhoneView.setPhone(contact.phone);
        ordercontactPhoneView.setPhoneBranch(contact.phone_ext);
    }

    @Override
    public boolean save() {
        saveContactsInfo();

        return true;
    }

    public void saveContactsInfo() {
        contractTaskBean.order_contact.name = etContactName.getText().toString().trim();
        contractTaskBean.order_contact.email = etContactMail.getText().toString().trim();
        contractTaskBean.order_contact.cellphone = ordercontactCellPhoneView.getPhone().trim();
        contractTaskBean.order_contact.cellphone_code = ordercontactCellPhoneView.getPhoneCode().trim();

        contractTaskBean.order_contact.phone_country_code = ordercontactPhoneView.getPhoneCode().trim();
        contractTaskBean.order_contact.phone_city_code = ordercontactPhoneView.getCityCode().trim();
        contractTaskBean.order_contact.phone = ordercontactPhoneView.getPhone().trim();
        contractTaskBean.order_contact.phone_ext = ordercontactPhoneView.getPhoneBranch().trim();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ordercantactinfo;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 保存输入
        saveContactsInfo();
        // 显示错误
        handleErrorMsg();
    }

    @Override
    protected String getPageName() {
        return "联系人信息";
    }

    @Override
    public void onPhoneSpinnerChanged(String number,int position, long id) {
        contractTaskBean.order_contact.cellphone_code = number;
    }
}
