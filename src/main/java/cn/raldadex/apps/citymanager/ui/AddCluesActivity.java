/*
 * Lets a user submit a house lead made of Chinese, English and local names, an address and phone
 * numbers. The address comes back from SelectCityActivity through onActivityResult, and that sets
 * selectCityBean and the country code that picks the script rule for the local name. Text watchers
 * run the three name checks live, and save runs them again in order before a confirm dialog calls
 * createClue. createClue builds the request in fillData, checks it, then POSTs it.
 * setResponseResult picks a result dialog; after a successful claim its OK button runs getClue,
 * which opens AddHouseActivity for the returned clue id and closes this screen.
 */
package cn.raldadex.apps.citymanager.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CountryCodeAdapter;
import cn.raldadex.apps.citymanager.adapter.NewAreaCodeAdapter;
import cn.raldadex.apps.citymanager.bean.AddClueRequestBean;
import cn.raldadex.apps.citymanager.bean.SelectCityBean;
import cn.raldadex.apps.citymanager.bean.response.AddClueResponseBean;
import cn.raldadex.apps.citymanager.bean.response.ClueBean;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.HouseResponseBean;
import cn.raldadex.apps.citymanager.bean.response.WaitonlineResponseBean;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.ui.house.AddHouseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.HunterUtil;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class AddCluesActivity extends BaseActivity {

    /**
     * Type tags passed to responseNoticeDialog; the OK handler compares against them to choose
     * between loading the clue, closing the screen, or staying here.
     */
    private static final String ADD_HOUSE_FAILURE = "add_house_failure";

    private static final String CLAIM_HOUSE_SUCCESS = "claim_house_success";

    private static final String CLAIM_HOUSE_FAILURE = "claim_house_failure";

    @Bind(R.id.activity_add_clues_et_house_chinese_name)
    EditText etChiHouseName;
    @Bind(R.id.activity_add_clues_tv_chinese_house_name_error_message)
    TextView tvChinHouseNameError;
    @Bind(R.id.activity_add_clues_et_house_english_name)
    EditText etEngHouseName;
    @Bind(R.id.activity_add_clues_tv_english_house_name_error_message)
    TextView tvEngHouseNameError;
    @Bind(R.id.activity_add_clues_et_house_local_name)
    EditText etLocHouseName;
    @Bind(R.id.activity_add_clues_tv_local_house_name_error_message)
    TextView tvLocalHouseNameError;
    @Bind(R.id.activity_add_clues_tv_address_value)
    TextView tvAddressValue;
    @Bind(R.id.tv_citybounty)
    TextView tvCityBounty;
    @Bind(R.id.activity_add_clues_sp_cellphone_area_code)
    Spinner spAreaCode;
    @Bind(R.id.activity_add_clues_et_cellphone)
    EditText etCellphone;
    @Bind(R.id.activity_add_clues_sp_tel_area_code)
    Spinner spTelAreaCode;
    @Bind(R.id.activity_add_clues_sp_phone_city)
    Spinner spPhoneCity;
    @Bind(R.id.activity_add_clues_et_tel_number)
    EditText etTelNumber;

    /**
     * One adapter instance backs both country spinners, so a position from either spinner indexes
     * the same countryCodeBeans list.
     */
    private CountryCodeAdapter countryCodeAdapter;

    private NewAreaCodeAdapter newAreaCodeAdapter;

    /**
     * Replaced in init by the list CommonUtil.getBeanFromFile returns; the spinner listeners read
     * it by position.
     */
    private ArrayList<CountryCodeBean> countryCodeBeans = new ArrayList<CountryCodeBean>();

    /**
     * The same list object is handed to newAreaCodeAdapter and refilled in place by
     * refreshCityInfo, so its contents must only change through that method.
     */
    private ArrayList<String> codeList = new ArrayList<String>();

    private SelectCityBean selectCityBean;

    /**
     * Key of the country chosen in the landline spinner; fillData puts it before the landline
     * number.
     */
    private String countryCode;

    /**
     * Key of the country chosen in the mobile spinner; fillData puts it before the mobile number.
     */
    private String cellCountryCode;

    /**
     * Area code chosen in the city spinner, or null if none was chosen; fillData leaves it out
     * when empty.
     */
    private String cityCode;

    private Dialog dialog;

    /**
     * Country code of the chosen address. Starting as "" makes checkLocalHouseName fall to its
     * last branch and accept any non-empty, non-sensitive name until an address is picked.
     */
    private String countryName = "";

    private WaitonlineResponseBean.DataEntity waitonlineDataEntity;

    private String houseName;

    /**
     * Set only when a created clue was assigned; getClue reads it after the success dialog is
     * confirmed.
     */
    private String clueID;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_clues;
    }

    @Override
    protected void init() {
        backimage.setVisibility(View.VISIBLE);
        backTV.setVisibility(View.GONE);
        iv_tip.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.add_clues_top_bar_title_name));
        // The optional "houseName" extra prefills the Chinese name field.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            houseName = bundle.getString("houseName");
        }
        countryCodeBeans = CommonUtil.getBeanFromFile(AddCluesActivity.this);
        countryCodeAdapter = new CountryCodeAdapter(this, countryCodeBeans);
        newAreaCodeAdapter = new NewAreaCodeAdapter(this, codeList);
        spPhoneCity.setAdapter(newAreaCodeAdapter);
        spTelAreaCode.setAdapter(countryCodeAdapter);
        spAreaCode.setAdapter(countryCodeAdapter);
        // Listeners are attached before the prefill below, so setText fires the Chinese-name
        // watcher and the prefilled name is checked at once.
        addListener();
        if (!TextUtils.isEmpty(houseName)){
            etChiHouseName.setText(houseName);
        }
    }

    @OnClick(R.id.activity_add_clues_layout_select_house_address)
    public void turnToSearchMap() {
        tvAddressValue.getText().toString().trim();
        Intent intent = new Intent(this, cn.raldadex.apps.citymanager.ui.clue.SelectCityActivity.class);
        // Request code 0X0B must match the check in onActivityResult, or the chosen address is
        // ignored.
        turnToActivity(intent, 0X0B);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0X0B && resultCode == Activity.RESULT_OK){
            selectCityBean = (SelectCityBean) data.getSerializableExtra("data");
            if (selectCityBean != null){
                tvAddressValue.setText(selectCityBean.getAddress());
                // The local-name rules depend on this country code, so the current local name is
                // checked again right after it changes.
                countryName = selectCityBean.getCountry_code();
                checkLocalHouseName(etLocHouseName.getText().toString().trim());
                // The bounty label is written only for a positive bounty; otherwise it keeps
                // whatever text it already had.
                if (selectCityBean.getCity_bounty() > 0) {
                    tvCityBounty.setText(MessageFormat.format(getResources().getString(R.string.tv_priceunit), selectCityBean.getCity_bounty()));
                }
            }

        }
    }

    private void addListener(){
        spPhoneCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cityCode = newAreaCodeAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spTelAreaCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both country spinners read getKey for the phone prefix, but refreshCityInfo
                // looks area codes up by getCode from the same bean.
                countryCode = countryCodeBeans.get(position).getKey();
                refreshCityInfo(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spAreaCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cellCountryCode = countryCodeBeans.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        etChiHouseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkChineseHouseName(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etEngHouseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEnglishHouseName(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etLocHouseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkLocalHouseName(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /*
      * 检查中文名，符合返回true；为空、含敏感词、汉字少于3个或不含关键字返回false
    */

    public boolean checkChineseHouseName(String chineseHouseName){
        // If CommonUtil.filter with this character-class pattern changes the text, the field is
        // rewritten and the cursor is moved to the end. That setText fires this watcher again with
        // the new text, which no longer changes, so the recursion stops after one nested call.
        String chineseHouseNameFilter = CommonUtil.filter("[^A-Za-z0-9\\u4E00-\\u9FA5\\s]+", chineseHouseName);
        if (!chineseHouseName.equals(chineseHouseNameFilter)){
            etChiHouseName.setText(chineseHouseNameFilter);
            etChiHouseName.setSelection(chineseHouseNameFilter.length());
        }
        // Rules are tried in this order: empty, sensitive word, at least three CJK characters,
        // then the "chinese_type" keyword check. For example, "A座大厦" has three characters in
        // U+4E00–U+9FA5, so it reaches the keyword check.
        if (TextUtils.isEmpty(chineseHouseName)){
            tvChinHouseNameError.setVisibility(View.VISIBLE);
            etChiHouseName.setBackgroundResource(R.drawable.table_background_error);
            tvChinHouseNameError.setText(getResources().getString(R.string.house_info_chinese_house_name_empty_error_message));
            return false;
        } else if (CommonUtil.isContainsErrorWord(chineseHouseName)){
            tvChinHouseNameError.setVisibility(View.VISIBLE);
            etChiHouseName.setBackgroundResource(R.drawable.table_background_error);
            ImageSpan imageSpan = new ImageSpan(AddCluesActivity.this, R.drawable.operate_notice_icon);
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.house_info_notice_dialog_error_word_message));
            // The icon replaces the fourth character from the end of the message, so the message
            // resource must be at least four characters long or setSpan throws
            // IndexOutOfBoundsException.
            spannableString.setSpan(imageSpan, spannableString.length() - 4, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvChinHouseNameError.setText(spannableString);
            return false;
        } else if (countChineseNum(chineseHouseName) >= 3){
            if (CommonUtil.isContainsKeyWord(chineseHouseName, "chinese_type")){
                tvChinHouseNameError.setText("");
                etChiHouseName.setBackgroundResource(R.drawable.table_backgroundnobottom);
                tvChinHouseNameError.setVisibility(View.GONE);
                return true;
            } else {
                tvChinHouseNameError.setVisibility(View.VISIBLE);
                etChiHouseName.setBackgroundResource(R.drawable.table_background_error);
                ImageSpan imageSpan = new ImageSpan(AddCluesActivity.this, R.drawable.operate_notice_icon);
                SpannableString spannableString = new SpannableString(getResources().getString(R.string.house_info_chinese_house_name_no_key_words_error_message));
                spannableString.setSpan(imageSpan, spannableString.length() - 4, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvChinHouseNameError.setText(spannableString);
                return false;
            }
        } else {
            tvChinHouseNameError.setVisibility(View.VISIBLE);
            etChiHouseName.setBackgroundResource(R.drawable.table_background_error);
            tvChinHouseNameError.setText(getResources().getString(R.string.house_info_chinese_house_name_error_message));
            return false;
        }
    }

    /*
      * 检查英文名，符合返回true；为空、少于两个单词或不含关键字返回false
    */
    public boolean checkEnglishHouseName(String englishHouseName){
        // Only ASCII letters, digits and whitespace are kept, and the field is rewritten the same
        // way as the Chinese name.
        String englishHouseNameFilter = CommonUtil.filter("[^A-Za-z0-9\\s]+", englishHouseName);
        if (!englishHouseName.equals(englishHouseNameFilter)){
            etEngHouseName.setText(englishHouseNameFilter);
            etEngHouseName.setSelection(englishHouseNameFilter.length());
        }
        if (TextUtils.isEmpty(englishHouseName)){
            tvEngHouseNameError.setVisibility(View.VISIBLE);
            etEngHouseName.setBackgroundResource(R.drawable.table_background_error);
            tvEngHouseNameError.setText(getResources().getString(R.string.house_info_english_house_name_empty_error_message));
            return false;
        } else if (countEnglishNum(englishHouseName) >= 2){
            if (CommonUtil.isContainsKeyWord(englishHouseName, "english_type")){
                tvEngHouseNameError.setText("");
                etEngHouseName.setBackgroundResource(R.drawable.table_backgroundnobottom);
                tvEngHouseNameError.setVisibility(View.GONE);
                return true;
            } else {
                tvEngHouseNameError.setVisibility(View.VISIBLE);
                etEngHouseName.setBackgroundResource(R.drawable.table_background_error);
                ImageSpan imageSpan = new ImageSpan(AddCluesActivity.this, R.drawable.operate_notice_icon);
                SpannableString spannableString = new SpannableString(getResources().getString(R.string.house_info_chinese_house_name_no_key_words_error_message));
                spannableString.setSpan(imageSpan, spannableString.length() - 4, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvEngHouseNameError.setText(spannableString);
                return false;
            }
        } else {
            tvEngHouseNameError.setVisibility(View.VISIBLE);
            etEngHouseName.setBackgroundResource(R.drawable.table_background_error);
            tvEngHouseNameError.setText(getResources().getString(R.string.house_info_english_house_name_error_message));
            return false;
        }
    }

    /*
      * 检查本地名，为空或含敏感词返回false；台湾、泰国、日本、韩国、柬埔寨按相应语言字符匹配，其余国家均返回true
    */
    public boolean checkLocalHouseName(String localHouseName){
        // The filter pattern removes a set of punctuation characters only; letters of any script
        // survive it.
        String localHouseNameFilter = CommonUtil.filter("[\\?\\!\\$\\%\\=\\\u00a5]+", localHouseName);
        if (!localHouseName.equals(localHouseNameFilter)){
            etLocHouseName.setText(localHouseNameFilter);
            etLocHouseName.setSelection(localHouseNameFilter.length());
        }
        if (TextUtils.isEmpty(localHouseName)){
            tvLocalHouseNameError.setVisibility(View.VISIBLE);
            etLocHouseName.setBackgroundResource(R.drawable.table_background_error);
            // On empty input the hint text is reset to the default, because showLocalErrorMessage
            // may have replaced it with an error message.
            etLocHouseName.setHint(getResources().getString(R.string.house_info_local_hint_name));
            tvLocalHouseNameError.setText(getResources().getString(R.string.house_info_local_house_name_empty_error_message));
            return false;
        } else if (CommonUtil.isContainsErrorWord(localHouseName)){
            tvLocalHouseNameError.setVisibility(View.VISIBLE);
            etLocHouseName.setBackgroundResource(R.drawable.table_background_error);
            ImageSpan imageSpan = new ImageSpan(AddCluesActivity.this, R.drawable.operate_notice_icon);
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.house_info_notice_dialog_error_word_message));
            spannableString.setSpan(imageSpan, spannableString.length() - 4, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvLocalHouseNameError.setText(spannableString);
            return false;
        } else if ("tw".equals(countryName.toLowerCase())){
            // For "tw", the name is tested with CommonUtil.isMatcher against CJK ideographs and
            // whitespace.
            if (CommonUtil.isMatcher("[\\u4E00-\\u9FA5\\s]+", localHouseName)){
                hideLocalErrorMessage();
                return true;
            } else {
                showLocalErrorMessage(getResources().getString(R.string.house_info_local_chinese_error_message));
                return false;
            }
        } else if ("th".equals(countryName.toLowerCase())){
            // For "th", the name is tested against the Thai block U+0E00–U+0E7F and whitespace.
            if (CommonUtil.isMatcher("[\\u0E00-\\u0E7F\\s]+", localHouseName)){
                hideLocalErrorMessage();
                return true;
            } else {
                showLocalErrorMessage(getResources().getString(R.string.house_info_local_thai_error_message));
                return false;
            }
        } else if ("jp".equals(countryName.toLowerCase())){
            // For "jp", the name is tested against the hiragana and katakana ranges only; the
            // range U+4E00–U+9FA5 is not part of this pattern.
            if (CommonUtil.isMatcher("[\\u3040-\\u309F\\u30A0-\\u30FF\\s]+", localHouseName)){
                hideLocalErrorMessage();
                return true;
            } else {
                showLocalErrorMessage(getResources().getString(R.string.house_info_local_japan_error_message));
                return false;
            }
        } else if ("kr".equals(countryName.toLowerCase())){
            // For "kr", the name is tested against the Hangul Jamo, Compatibility Jamo and
            // syllable ranges.
            if (CommonUtil.isMatcher("[\\u1100-\\u11FF\\u3130-\\u318F\\uAC00-\\uD7A3\\s]+", localHouseName)){
                hideLocalErrorMessage();
                return true;
            } else {
                showLocalErrorMessage(getResources().getString(R.string.house_info_local_korean_error_message));
                return false;
            }
        } else if ("kh".equals(countryName.toLowerCase())){
            // For "kh", the name is tested against ASCII letters and whitespace, and the
            // English-letter message is shown on failure.
            if (CommonUtil.isMatcher("[A-Za-z\\s]+", localHouseName)){
                hideLocalErrorMessage();
                return true;
            } else {
                showLocalErrorMessage(getResources().getString(R.string.house_info_local_english_error_message));
                return false;
            }
        } else {
            hideLocalErrorMessage();
            return true;
        }
    }

    /*
      * 显示本地名提示信息
      *
      * @param message
    */
    private void showLocalErrorMessage(String message){
        tvLocalHouseNameError.setVisibility(View.VISIBLE);
        etLocHouseName.setBackgroundResource(R.drawable.table_background_error);
        // The message also goes into the hint, which only shows once the field is empty.
        etLocHouseName.setHint(message);
        tvLocalHouseNameError.setText(message);
    }

    /*
      * 隐藏本地名提示信息
    */
    private void hideLocalErrorMessage(){
        tvLocalHouseNameError.setText("");
        // Restores the same normal background that the Chinese and English checks use when they
        // pass.
        etLocHouseName.setBackgroundResource(R.drawable.table_backgroundnobottom);
        tvLocalHouseNameError.setVisibility(View.GONE);
    }

    /*
      * 计算出字符串中包含汉字的字符的个数。
      *
      * @param country
      * @return
    */
    private int countChineseNum(String country) {
        int sum = 0;
        int len = country.length();
        for (int i = 0; i < len; i++) {
            // Each character is matched alone, so the {0,} quantifier never sees an empty string
            // and only characters in U+4E00–U+9FA5 count. Characters outside the Basic
            // Multilingual Plane arrive as two surrogate halves, and neither half counts.
            boolean isChinese = Pattern.matches("^[\\u4E00-\\u9FA5]{0,}$", country.charAt(i) + "");
            if (isChinese) {
                sum++;
            }
        }
        return sum;
    }

    /*
      * 计算字符串中以空格分隔的单词个数。
      *
      * @param str
      * @return
    */
    private int countEnglishNum(String str){
        // split keeps empty strings between repeated spaces but drops trailing ones, so "Sun
        // Tower" with two spaces counts 3. Callers trim first, so there is no leading empty entry.
        String[] allnum = str.split(" ");
        return allnum.length;
    }

    /**
     * 刷新通用电话spiner信息
     *
     * @param pos 通用电话下拉框位置
     */
    private void refreshCityInfo(int pos) {
        String code = countryCodeBeans.get(pos).getCode();

        // The area-code table comes from the app-wide MyApplication.staticBean and is keyed by the
        // bean's code. A country with no entry empties the city spinner.
        if (MyApplication.staticBean.getData().getCommon_info().getCountry_area_codes().get(code) != null) {
            codeList.clear();
            codeList.addAll(MyApplication.staticBean.getData().getCommon_info().getCountry_area_codes().get(code));
            newAreaCodeAdapter.setCitycodes(codeList);
            newAreaCodeAdapter.notifyDataSetChanged();
        } else {
            codeList.clear();
            newAreaCodeAdapter.setCitycodes(codeList);
            newAreaCodeAdapter.notifyDataSetChanged();
        }
    }

    /*
      * 监听房源注意事项监听事件
    */
    @OnClick(R.id.iv_tips)
    public void operateNotice() {
        AlertUtils.showCustomTip(AddCluesActivity.this, R.layout.layout_house_info_operation_notice);
    }

    @Override
    public boolean save() {
        boolean flag = true;
        // The checks stop at the first failing field, so a later field's error text is not
        // refreshed until the earlier fields pass.
        flag = checkChineseHouseName(etChiHouseName.getText().toString().trim());
        if (!flag) return false;
        flag = checkEnglishHouseName(etEngHouseName.getText().toString().trim());
        if (!flag) return false;
        flag = checkLocalHouseName(etLocHouseName.getText().toString().trim());
        if (flag) {
            // Valid input only opens the confirm dialog; the request is sent later by its right
            // button through createClue.
            saveClueNoticeDialog();
        }
        // Returns false in every path; the outcome of saving is reported through dialogs, not this
        // value.
        return false;
    }

    public void createClue() {
        AddClueRequestBean request = fillData();
        boolean isOk = checkData(request);
        // A failed checkData has already shown a toast, so nothing is sent and no progress is
        // shown.
        if (isOk) {
            showProgress();
            String url = APIContext.getAddCluesUrl();
            CustomRequest<AddClueResponseBean> mRequest = new CustomRequest<>(Request.Method.POST, 1, url, AddClueResponseBean.class, request, new Response.Listener<AddClueResponseBean>() {
                @Override
                public void onResponse(AddClueResponseBean addClueResponseBean) {
                    // Success hides the progress inside setResponseResult. A network error only
                    // hides it and shows no message.
                    setResponseResult(addClueResponseBean);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideProgress();
                }
            });
            RequestManager.getInstance().addRequest(mRequest);
        }
    }

    public void getClue(String clueId) {

        String url = MessageFormat.format(APIContext.getCluesUrl(), clueId);
        // A TreeMap keeps the keys sorted. "sign" is computed from the four entries already
        // present and only then added, so it must stay the last put.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        params.put("app_id", "YOUR_APP_ID");
        params.put("timestamp", CommonUtil.getTimestamp());
        params.put("sign", CommonUtil.getSign(params));
        try {
            // If makeURL throws, the trace is printed and the request goes to the formatted URL
            // without these query parameters.
            url = APIContext.makeURL(url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();
        CustomRequest<ClueBean> mRequest = new CustomRequest<ClueBean>(Request.Method.GET, 1, url, ClueBean.class, null,
                new Response.Listener<ClueBean>() {
                    @Override
                    public void onResponse(ClueBean response) {
                        hideProgress();
                        // The response is passed on as is, without checking its code, before it
                        // opens AddHouseActivity.
                        turnToAddHouseActivity(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        hideProgress();
                    }
                });
        RequestManager.getInstance().addRequest(mRequest);
    }

    /**
     * Copies the fetched clue into a waiting-online entity so HunterUtil.initHouse can build a
     * local house record from it. The commission rate is turned into a string by concatenation,
     * and the state fills status_name.
     */
    private void fillWaitonLineData(ClueBean response) {
        waitonlineDataEntity = new WaitonlineResponseBean.DataEntity();
        waitonlineDataEntity.setClue_id(response.getData().getId());
        waitonlineDataEntity.setHouse_name(response.getData().getName());
        waitonlineDataEntity.setEnglish_name(response.getData().getEnglish_name());
        waitonlineDataEntity.setLocal_name(response.getData().getLocal_name());
        waitonlineDataEntity.setStatus_name(response.getData().getState());
        waitonlineDataEntity.setCountry_id(response.getData().getCountry_id());
        waitonlineDataEntity.setCountry_name(response.getData().getCountry_name());
        waitonlineDataEntity.setCountry_code(response.getData().getCountry_code());
        waitonlineDataEntity.setCity_id(response.getData().getCity_id());
        waitonlineDataEntity.setCity_name(response.getData().getCity_name());
        waitonlineDataEntity.setLocation(response.getData().getAddress());
        waitonlineDataEntity.setStreet_number(response.getData().getStreet_number());
        waitonlineDataEntity.setPhone(response.getData().getPhone());
        waitonlineDataEntity.setLatitude(response.getData().getLatitude());
        waitonlineDataEntity.setLongitude(response.getData().getLongitude());
        waitonlineDataEntity.setSuggest_ratio(response.getData().getCommission_rate() + "");
        waitonlineDataEntity.setTimeout_at(response.getData().getTimeout_at());
    }

    private void turnToAddHouseActivity(ClueBean response) {
        fillWaitonLineData(response);
        HouseResponseBean responseBean = new HouseResponseBean();
        // initHouse gets an empty HouseResponseBean together with the clue-derived entity, and the
        // returned HouseBean supplies the house id and user id for the next screen.
        HouseBean bean = HunterUtil.initHouse(responseBean, waitonlineDataEntity);
        Intent intent = new Intent(AddCluesActivity.this, AddHouseActivity.class);
        intent.putExtra("HOUSEID", bean.getHouseid());
        intent.putExtra("user_id", bean.getUser_id());
        intent.putExtra("cityId", response.getData().getCity_id());
        // The "type" extra "clue" is passed on to AddHouseActivity with the city id of the fetched
        // clue.
        intent.putExtra("type", "clue");
        turnToActivity(intent);
        // Finishing here removes this screen from the back stack, so Back from AddHouseActivity
        // does not return to the clue form.
        finish();
    }

    private boolean checkData(AddClueRequestBean request) {
        boolean isOk = false;
        // Checks stop at the first problem and show one toast: missing name, then missing
        // location, then missing phones.
        if (TextUtils.isEmpty(request.getName())) {
            CommonUtil.showShortToast(AddCluesActivity.this, getResources().getString(R.string.add_clue_house_name_no_empty_title_name));
        } else if (TextUtils.isEmpty(request.getCity_id()) && TextUtils.isEmpty(request.getLatitude()) && TextUtils.isEmpty(request.getLongitude())) {
            CommonUtil.showShortToast(AddCluesActivity.this, getResources().getString(R.string.add_clue_address_no_empty_title_name));
        } else {
            String cellPhone = etCellphone.getText().toString().trim();
            String telPhone = etTelNumber.getText().toString().trim();
            // One phone number is enough; either the mobile or the landline field may be empty.
            if (TextUtils.isEmpty(cellPhone) && TextUtils.isEmpty(telPhone)) {
                CommonUtil.showShortToast(AddCluesActivity.this, getResources().getString(R.string.add_clue_cellphone_no_empty_title_name));
            } else {
                isOk = true;
            }
        }
        return isOk;
    }

    private void setResponseResult(AddClueResponseBean response) {
        if (response != null) {
            // Code "0" means the clue was created; assign_result then decides whether it was also
            // assigned to this user.
            if ("0".equals(response.getCode())) {
                //创建线索数据成功
                hideProgress();
                if (response.getData().isAssign_result()) {
                    //匹配成功
                    clueID = response.getData().getClue_id() + "";
                    responseNoticeDialog(CLAIM_HOUSE_SUCCESS, response.getMsg());
                } else {
                    responseNoticeDialog(CLAIM_HOUSE_FAILURE, response.getMsg());
                }
            } else {
                hideProgress();
                // Any other code shows the server message, and its OK button leaves the screen
                // open for editing.
                responseNoticeDialog(ADD_HOUSE_FAILURE, response.getMsg());
            }
        }
    }

    private AddClueRequestBean fillData() {
        String cellphone = etCellphone.getText().toString().trim();
        if (!TextUtils.isEmpty(cellphone)) {
            // Mobile format is "<key>#<number>"; for example, key "86" and "13800000000" give
            // "86#13800000000". An empty field sends "".
            cellphone = cellCountryCode + "#" + cellphone;
        } else {
            cellphone = "";
        }
        String phone = etTelNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(cityCode)) {
                // Landline format is "<key>#<area>-<number>-". Key "86", area "010" and "12345678"
                // give "86#010-12345678-", and without an area code "86#-12345678-".
                phone = countryCode + "#" + cityCode + "-" + phone + "-";
            } else {
                phone = countryCode + "#" + "-" + phone + "-";
            }
        } else {
            phone = "";
        }
        AddClueRequestBean request = new AddClueRequestBean();
        request.setName(etChiHouseName.getText().toString().trim());
        request.setEnglish_name(etEngHouseName.getText().toString().trim());
        request.setLocal_name(etLocHouseName.getText().toString().trim());
        request.setCellphone(cellphone);
        request.setPhone(phone);
        request.setCoordinate_types(1);
        // Without a selected address, city, coordinates, street and street number stay unset, and
        // checkData then rejects the request.
        if (selectCityBean != null){
            request.setCity_id(selectCityBean.getCity_id()+"");
            request.setLatitude(selectCityBean.getLatitude()+"");
            request.setLongitude(selectCityBean.getLongitude()+"");
            request.setAddress(selectCityBean.getStreetaddress());
            request.setStreet_number(selectCityBean.getStreetnum());
        }
        return request;
    }

    private void saveClueNoticeDialog() {
        final SecondaryConfirmDialog confirmDialog = SecondaryConfirmDialog.getInstance();
        confirmDialog.showDialog(AddCluesActivity.this, true, getResources().getString(R.string.add_clues_save_notice_dialog_title_name), null,
                getResources().getString(R.string.app_cancel_title_name), getResources().getString(R.string.price_info_notice_dialog_continue_save),
                new SecondaryConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                        // Cancel only closes the dialog, and the form stays as entered.
                        confirmDialog.dissDialog();
                    }

                    @Override
                    public void onRightButtonClick() {
                        // The dialog is closed before the request starts, so the progress
                        // indicator is not shown behind it.
                        confirmDialog.dissDialog();
                        createClue();
                    }
                });
    }

    private void responseNoticeDialog(final String type, String message) {
        final SecondaryConfirmDialog confirmDialog = SecondaryConfirmDialog.getInstance();
        confirmDialog.showSigleButtonDialog(AddCluesActivity.this, true, message, null,
                getResources().getString(R.string.app_ok_title_name), new SecondaryConfirmDialog.SingleButtonClickListener() {
                    @Override
                    public void onSingleButtonClick() {
                        confirmDialog.dissDialog();
                        // A successful claim loads the clue and moves on, a failed claim closes
                        // this screen, and ADD_HOUSE_FAILURE only closes the dialog.
                        if (CLAIM_HOUSE_SUCCESS.equals(type)) {
                            getClue(clueID);
                        } else if (CLAIM_HOUSE_FAILURE.equals(type)) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity directly and returns false, without calling the
            // superclass handler.
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
