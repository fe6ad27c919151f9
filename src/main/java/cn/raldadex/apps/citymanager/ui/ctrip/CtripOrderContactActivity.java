/*
 * Edits the decision contact, order contact and hotel switchboard of the task that
 * HunterDataHolder stores under MyApplication.taskType. init reads that task and builds the
 * language choices from the hotel's country code. onResume reads the task again, fills the views
 * from it, attaches listeners and shows the validation notice. After any watched text change,
 * saveContactsInfo copies every field back into ctripTaskBean and handleErrorMsg re-checks it, so
 * the bean and the notice bar follow the screen. save puts the bean back into the holder, and
 * onSaveInstanceState calls it.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripOrderContactsValidBean;
import cn.raldadex.apps.citymanager.event.OnPhoneSpinnerChangedListener;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.HunterCellphoneView;
import cn.raldadex.apps.citymanager.view.HunterPhoneView;

import java.util.HashMap;
import java.util.List;

/**
 * The activity is itself the TextWatcher for all eight inputs, so one afterTextChanged handles
 * every edit.
 */
public class CtripOrderContactActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.ed_contactname)
    EditText etContactName;
    @BindView(R.id.ed_contactemail)
    EditText etContactMail;
    @BindView(R.id.tv_title_retailerlanguage)
    TextView tvretailerlanguage;
    @BindView(R.id.tv_content_retailerlanguage)
    TextView tvSelectLanguage;
    @BindView(R.id.order_contact_info_et_policymaker_name)
    EditText etPolicymakerName;
    @BindView(R.id.order_contact_info_et_policymaker_email)
    EditText etPolicymakerEmail;
    @BindView(R.id.policymaker_cellphoneview)
    HunterCellphoneView policymakerCellphoneView;
    @BindView(R.id.ordercontact_cellphoneview)
    HunterCellphoneView ordercontactCellPhoneView;
    @BindView(R.id.ordercontact_phoneview)
    HunterPhoneView ordercontactPhoneView;
    @BindView(R.id.hotel_phoneview)
    HunterPhoneView hotelPhoneView;
    /**
     * Shared state for the whole screen: it is reassigned in init and onResume, written directly
     * by the spinner listeners and the language dialog, and rewritten in full by saveContactsInfo.
     */
    CtripTaskBean ctripTaskBean;
    /**
     * Validator used by handleErrorMsg; it checks the bean, not the views.
     */
    private CtripOrderContactsValidBean orderContactsBean = new CtripOrderContactsValidBean();
    /**
     * The hotel's country code, passed to every phone view when its spinners are set up.
     */
    String countrycode = "";
    /**
     * Maps a language code to its display label, so the selector can show the label of the first
     * chosen language.
     */
    HashMap<String, String> retailerLanuages = new HashMap<>();

    /**
     * languages and languageStrs are parallel arrays: the dialog's index "which" selects the code
     * and its label at the same position.
     */
    String[] languages;
    String[] languageStrs;

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.contact_information));
        headerViewModel.isTextRightVisible.set(false);

        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        countrycode = ctripTaskBean.hotel_info.country_code;


        // Looks up the country's language code in the shared static data.
        String languageStr = staticData.getCommon_info().getCountry_languages().get(countrycode);
        // If the local language is "en", only two choices are offered, ["en", "zh-CN"]. Any other
        // code, for example "fr", gives three choices, ["fr", "en", "zh-CN"], with the local
        // language first.
        if ("en".equals(languageStr)) {
            languages = new String[]{languageStr, "zh-CN"};
            languageStrs = new String[]{getString(R.string.english), getString(R.string.chinese)};
            retailerLanuages.put(languages[0], languageStrs[0]);
            retailerLanuages.put(languages[1], languageStrs[1]);
        } else {
            languages = new String[]{languageStr, "en", "zh-CN"};
            languageStrs = new String[]{getString(R.string.local_language), getString(R.string.english),
                    getString(R.string.chinese)};
            retailerLanuages.put(languages[0], languageStrs[0]);
            retailerLanuages.put(languages[1], languageStrs[1]);
            retailerLanuages.put(languages[2], languageStrs[2]);
        }

        // Both landline views get the country code here, before initView sets their spinners.
        ordercontactPhoneView.initData(countrycode);
        hotelPhoneView.initData(countrycode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bean is read again on each resume, so changes stored in the holder while the screen
        // was away are shown.
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        // initView fills the views before registLinstener runs in this call.
        initView();
        registLinstener();

        // Sets the notice bar to match the bean as it was just loaded.
        handleErrorMsg();
    }

    /**
     * Attaches this activity as the watcher on the four EditTexts and the four phone views. The
     * two cellphone spinners write their selected code straight into the bean, while the two
     * landline views register with no callback from here.
     */
    private void registLinstener() {
        etPolicymakerName.addTextChangedListener(this);
        etPolicymakerEmail.addTextChangedListener(this);
        etContactName.addTextChangedListener(this);
        etContactMail.addTextChangedListener(this);

        policymakerCellphoneView.addTextChangedListener(this);
        ordercontactCellPhoneView.addTextChangedListener(this);
        ordercontactPhoneView.addTextChangedListener(this);
        hotelPhoneView.addTextChangedListener(this);

        policymakerCellphoneView.registerListener(new OnPhoneSpinnerChangedListener() {
            @Override
            public void onPhoneSpinnerChanged(String phoneCode, int position, long id) {
                // Stored at once, so a spinner change reaches the bean even before any text is
                // edited.
                ctripTaskBean.decision_contact.cellphone_code = phoneCode;
            }
        });
        ordercontactCellPhoneView.registerListener(new OnPhoneSpinnerChangedListener() {
            @Override
            public void onPhoneSpinnerChanged(String phoneCode, int position, long id) {
                ctripTaskBean.order_contact.cellphone_code = phoneCode;
            }
        });
        ordercontactPhoneView.registerListener();
        hotelPhoneView.registerListener();
    }

    /**
     * Opens a multi-select dialog whose checked states come from the bean's decision-contact
     * language list.
     */
    @OnClick(R.id.tv_content_retailerlanguage)
    public void selectlanguage() {
        List<String> selectedLan = ctripTaskBean.decision_contact.languages;
        final boolean[] selectedItems = new boolean[languages.length];
        for (int i = 0; i < languages.length; i++) {
            // Example: with languages ["fr", "en", "zh-CN"] and a stored list ["en"], the array is
            // [false, true, false].
            selectedItems[i] = selectedLan.contains(languages[i]);
        }
        AlertUtils.showMultiSelectWindow(this, ResourceUtils.getString(R.string.languages),
                languageStrs, selectedItems, new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Each toggle edits the bean's list at once. The contains checks stop a
                        // code from being added twice and skip removing a code that is absent.
                        String language = languages[which];
                        if (isChecked && !ctripTaskBean.decision_contact.languages.contains(language)) {
                            ctripTaskBean.decision_contact.languages.add(language);
                        }
                        if (!isChecked && ctripTaskBean.decision_contact.languages.contains(language)) {
                            ctripTaskBean.decision_contact.languages.remove(language);
                        }
                    }

                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shows the label of the list's first entry, which is the earliest added
                        // code still selected, or the "select" prompt when the list is empty.
                        if (ctripTaskBean.decision_contact.languages != null &&
                                ctripTaskBean.decision_contact.languages.size() > 0) {
                            tvSelectLanguage.setText(retailerLanuages.get(ctripTaskBean.decision_contact.languages.get(0)));
                        } else {
                            tvSelectLanguage.setText(ResourceUtils.getString(R.string.select));
                        }
                        // A language change fires no TextWatcher, so the notice is re-checked
                        // here.
                        handleErrorMsg();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Copies the decision contact's name, email, cellphone and country code into the order-contact
     * views. The EditText setText calls fire afterTextChanged, which saves and revalidates.
     */
    @OnClick(R.id.order_contact_info_tv_policymaker_info)
    public void samePolicymakerInfo() {
        etContactName.setText(etPolicymakerName.getText().toString().trim());
        etContactMail.setText(etPolicymakerEmail.getText().toString().trim());
        String policymakerCellphone = policymakerCellphoneView.getPhone().trim();
        // Because of trim, a policymaker cellphone that is only whitespace counts as empty, and
        // the order-contact cellphone is then cleared to "".
        if (!TextUtils.isEmpty(policymakerCellphone)) {
            ordercontactCellPhoneView.setPhone(policymakerCellphone);
        } else {
            ordercontactCellPhoneView.setPhone("");
        }

        // Sets the order-contact spinner to the policymaker's current code, taken from the view
        // rather than from the bean.
        ordercontactCellPhoneView.initCountryCodeSpinner(countrycode, policymakerCellphoneView.getPhoneCode().trim());
    }

    /**
     * Names and emails are written only when the bean has text, so existing input is kept. The
     * phone views are always set from the bean, even when its values are empty.
     */
    public void initView() {

        CtripTaskBean.DecisionContact decisionContact = ctripTaskBean.decision_contact;
        CtripTaskBean.OrderContact orderContact = ctripTaskBean.order_contact;
        CtripTaskBean.HouseInfo houseInfo = ctripTaskBean.hotel_info;
        if (!TextUtils.isEmpty(decisionContact.name)) {
            etPolicymakerName.setText(decisionContact.name);
        }
        if (!TextUtils.isEmpty(decisionContact.email)) {
            etPolicymakerEmail.setText(decisionContact.email);
        }
        if (!TextUtils.isEmpty(orderContact.name)) {
            etContactName.setText(orderContact.name);
        }
        if (!TextUtils.isEmpty(orderContact.email)) {
            etContactMail.setText(orderContact.email);
        }
        policymakerCellphoneView.initCountryCodeSpinner(countrycode, decisionContact.cellphone_code);
        policymakerCellphoneView.setPhone(decisionContact.cellphone);
        ordercontactCellPhoneView.initCountryCodeSpinner(countrycode, orderContact.cellphone_code);
        ordercontactCellPhoneView.setPhone(orderContact.cellphone);
        ordercontactPhoneView.initCountryCodeAndCityCodeSpinner(countrycode,
                orderContact.phone_country_code, orderContact.phone_city_code);
        ordercontactPhoneView.setPhone(orderContact.phone);
        ordercontactPhoneView.setPhoneBranch(orderContact.phone_ext);

        hotelPhoneView.initCountryCodeAndCityCodeSpinner(countrycode,
                houseInfo.switchboard_country_code, houseInfo.switchboard_city_code);
        hotelPhoneView.setPhone(houseInfo.switchboard);
        // Uses the same rule as the dialog: the first stored language's label, or the "select"
        // prompt.
        if (decisionContact.languages != null && decisionContact.languages.size() > 0) {
            tvSelectLanguage.setText(retailerLanuages.get(decisionContact.languages.get(0)));
        } else {
            tvSelectLanguage.setText(ResourceUtils.getString(R.string.select));
        }
    }

    /**
     * Always returns true: the fields are copied into the bean and the bean is stored in the
     * holder under the task type.
     */
    @Override
    public boolean save() {
        saveContactsInfo();
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        return true;

    }

    /**
     * Overwrites every contact and switchboard field with the trimmed view value, including empty
     * strings. Languages are not handled here because the dialog writes them into the bean
     * directly.
     */
    public void saveContactsInfo() {


        ctripTaskBean.order_contact.name = etContactName.getText().toString().trim();
        ctripTaskBean.order_contact.email = etContactMail.getText().toString().trim();
        ctripTaskBean.order_contact.cellphone = ordercontactCellPhoneView.getPhone().trim();
        ctripTaskBean.order_contact.cellphone_code = ordercontactCellPhoneView.getPhoneCode().trim();
        ctripTaskBean.order_contact.phone = ordercontactPhoneView.getPhone().trim();
        ctripTaskBean.order_contact.phone_ext = ordercontactPhoneView.getPhoneBranch().trim();
        ctripTaskBean.order_contact.phone_country_code = ordercontactPhoneView.getPhoneCode().trim();
        ctripTaskBean.order_contact.phone_city_code = ordercontactPhoneView.getCityCode().trim();

        ctripTaskBean.decision_contact.name = etPolicymakerName.getText().toString().trim();
        ctripTaskBean.decision_contact.email = etPolicymakerEmail.getText().toString().trim();
        ctripTaskBean.decision_contact.cellphone = policymakerCellphoneView.getPhone().trim();
        ctripTaskBean.decision_contact.cellphone_code = policymakerCellphoneView.getPhoneCode().trim();

        ctripTaskBean.hotel_info.switchboard_country_code = hotelPhoneView.getPhoneCode().trim();
        ctripTaskBean.hotel_info.switchboard_city_code = hotelPhoneView.getCityCode().trim();
        ctripTaskBean.hotel_info.switchboard = hotelPhoneView.getPhone().trim();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ctripordercantactinfo;
    }


    /**
     * Checks the bean, not the views, so callers save the fields before calling this;
     * afterTextChanged does so.
     */
    @Override
    public void handleErrorMsg() {
        if (orderContactsBean.isValid(ctripTaskBean)) {
            llyNoticeMsg.setVisibility(View.GONE);
        } else {
            llyNoticeMsg.setVisibility(View.VISIBLE);
            String message = orderContactsBean.getNoticeMessage(ctripTaskBean);
            tvNoticeMsg.setText(message);
        }
    }

    /**
     * Stores the latest edits in the holder whenever the system saves instance state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any edit in any watched field saves all fields and then refreshes the notice.
     */
    @Override
    public void afterTextChanged(Editable s) {
        saveContactsInfo();
        handleErrorMsg();
    }

    @Override
    protected String getPageName() {
        return "联系人信息";
    }
}
