/*
 * Asks the user to retype their bound phone number before changing it. init shows the last four
 * digits of the number passed in the intent and its country code. It then picks the matching entry
 * from the country code list into countryCodeBean. Each edit and each country choice checks the
 * number against that entry: exactly 11 characters for "0086", otherwise 6 to 13. These checks
 * also recolor the next button and reset the input's length limit. clickNextStep opens
 * BindCellphoneActivity only when the number is valid and equals the original. countryCodeBean
 * must be set before the first text change or next click.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.login.CountryCodeDialog;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.StaticInfoUtil;
import cn.raldadex.apps.citymanager.util.Utils;

/**
 * 修改手机号验证绑定手机号
 */

public class ModifyCellphoneVerifyActivity extends BaseActivity implements CountryCodeDialog.SelectCountryCodeListener, TextWatcher {

    @BindView(R.id.layout_top_bar_tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_top_bar_tv_save)
    TextView tvNextStep;
    @BindView(R.id.activity_modify_cellphone_verify_tv_bind_cellphone)
    TextView tvBindCellphone;
    @BindView(R.id.activity_modify_cellphone_verify_tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.activity_modify_cellphone_verify_et_cellphone)
    EditText etCellphone;

    /**
     * These hold the original number and its country code from the intent. clickNextStep and
     * initCountryCode compare against them.
     */
    private String cellphone, cellphoneCode;
    /**
     * The chosen country entry. Validation, length limits and the next screen all use it.
     */
    private CountryCodeBean countryCodeBean;

    @Override
    protected void init() {
        if (headerViewModel != null)
            headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        tvTitleName.setText(getResources().getString(R.string.mobile_change_ver));
        tvNextStep.setText(getResources().getString(R.string.next));
        etCellphone.setFocusable(true);
        etCellphone.addTextChangedListener(this);
        ScreenUtils.showSoftKeyboard(); // 显示软键盘

        Intent intent = getIntent();
        if (intent != null) {
            cellphone = intent.getStringExtra("cellphone");
            cellphoneCode = intent.getStringExtra("cellphone_code");

            // For "13812345678" the label reads " ****5678". The "cellphone" extra must be present
            // and at least four characters long.
            String s = " ****" + cellphone.substring(cellphone.length() - 4);
            tvBindCellphone.setText(s);

            // For "0086" the view shows "+86". With an empty code the view keeps its layout text.
            if (!TextUtils.isEmpty(cellphoneCode)) {
                bindCountryCodeView(cellphoneCode);
            }
        }

        // Runs before initCountryCode, which reads the list through Utils.getCountryCodeInfo().
        StaticInfoUtil.loadCountryCode();
        initCountryCode();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_cellphone_verify;
    }

    @OnClick(R.id.layout_top_bar_iv_back)
    public void clickBack() {
        ScreenUtils.hideSoftKeyboard(this);
        finish();
    }

    /**
     * Tapping empty space in the root layout only hides the keyboard.
     */
    @OnClick(R.id.activity_modify_cellphone_ll_root_container)
    public void clickRootContainer() {
        ScreenUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.activity_modify_cellphone_verify_tv_country_code)
    public void clickCountryCode() {
        // The dialog returns the user's choice through onSelectCountryCode.
        new CountryCodeDialog.Builder().setContext(this).setThemeId(R.style.CustomFullScreenDialog)
                .setSelectCountryCodeListener(this).build();
    }

    @OnClick(R.id.layout_top_bar_tv_save)
    public void clickNextStep() {
        // Input that fails the length check does nothing at all. Input that passes but differs
        // from the original number shows a toast.
        if (checkCellphoneValidate(etCellphone.getText().toString().trim())) {
            // Only the number is compared; a different country choice still passes if the digits
            // match.
            if (!cellphone.equals(etCellphone.getText().toString().trim())) {
                AlertUtils.showToastView(this, Toast.LENGTH_SHORT, ResourceUtils.getString(R.string.enter_correct_mobile));
            } else {
                jumpToModifyCellphone();
            }
        }
    }

    @Override
    public void onSelectCountryCode(CountryCodeBean countryCodeBean) {
        this.countryCodeBean = countryCodeBean;
        bindCountryCodeView(countryCodeBean.getKey());

        // Checked again because the valid length depends on the country just chosen.
        boolean rightCellphone = checkCellphoneValidate(etCellphone.getText().toString().trim());
        tvNextStep.setTextColor(rightCellphone
                ? ResourceUtils.getColor(R.color.white) : ResourceUtils.getColor(R.color.text_color_with_light_gray));

        int maxLength;
        // "0086" gives a limit of 11 and "0044" gives 13. Each matches the upper bound in
        // checkCellphoneValidate.
        if (countryCodeBean.getKey().equals("0086")) {
            maxLength = 11;
        } else {
            maxLength = 13;
        }
        setCellphoneMaxLength(maxLength);
    }

    private void setCellphoneMaxLength(int maxLength) {
        // Replaces every filter on the field with this one length filter.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        etCellphone.setFilters(filters);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke. The next button turns white only while the current text passes
        // the check for the selected country.
        boolean rightCellphone = checkCellphoneValidate(s.toString().trim());
        tvNextStep.setTextColor(rightCellphone
                ? ResourceUtils.getColor(R.color.white) : ResourceUtils.getColor(R.color.text_color_with_light_gray));

        int maxLength;
        // The same limit as in onSelectCountryCode is applied again after each edit, based on
        // countryCodeBean.
        if (countryCodeBean.getKey().equals("0086")) {
            maxLength = 11;
        } else {
            maxLength = 13;
        }
        setCellphoneMaxLength(maxLength);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Any screen can close this one by posting this message.
        if ("message_event_for_close_self".equals(event.message)) {
            finish();
        }
    }

    /**
     * 绑定国家码和+号
     * @param countryCode   国家码
     */
    private void bindCountryCodeView(String countryCode) {
        // 匹配“00”
        if (countryCode.length() > 2) {
            // Only codes longer than two characters that start with "00" are rewritten: "0086"
            // becomes "+86", while "86" or "00" are shown as they are.
            if(countryCode.substring(0, 2).equals("00")) {
                countryCode = "+" + countryCode.substring(2, countryCode.length());
            }
        }

        tvCountryCode.setText(countryCode);
    }

    /**
     * 跳转修改手机号页面
     */
    private void jumpToModifyCellphone() {
        // Passes the retyped number, the selected country key, and a tag that marks the flow as a
        // change to an existing number.
        Intent intent = new Intent(ModifyCellphoneVerifyActivity.this, BindCellphoneActivity.class);
        intent.putExtra("cellphone", etCellphone.getText().toString().trim());
        // Uses the selected entry's key, which may differ from the cellphone_code that came in.
        intent.putExtra("country_code", countryCodeBean.getKey());
        intent.putExtra("setting_cellphone", "modify_cellphone_tag");
        turnToActivity(intent);
    }

    /**
     * 检查手机号是否合法
     * @param cellphone cellphone
     * @return true/false
     */
    private boolean checkCellphoneValidate(String cellphone) {
        // Only the length is checked. With "0086", "1381234567" (10 characters) fails; with
        // "0044", "123456" passes.
        if (countryCodeBean.getKey().equals("0086")) {
            if (!TextUtils.isEmpty(cellphone) && cellphone.length() == 11)
                return true;
            else return false;
        } else {
            if (!TextUtils.isEmpty(cellphone) && cellphone.length() >= 6 && cellphone.length() <= 13)
                return true;
            else return false;
        }
    }

    /**
     * 默认设置国家码
     */
    private void initCountryCode() {
        // Defaults to the first entry, then switches to the entry whose key equals cellphoneCode.
        // If the list is empty, nothing is assigned.
        if (Utils.getCountryCodeInfo().getData().getCountry_codes().size() > 0) {
            this.countryCodeBean = Utils.getCountryCodeInfo().getData().getCountry_codes().get(0);
            for (CountryCodeBean bean : Utils.getCountryCodeInfo().getData().getCountry_codes()) {
                if (TextUtils.equals(bean.getKey(), cellphoneCode)) {
                    this.countryCodeBean = bean;
                    break;
                }
            }
        }
    }
}
