/*
 * Collects a listing's Chinese, English and local-language names in three edit boxes, checks each
 * one as the user types, and shows or clears an error line and a red border under the box that
 * failed. Once registerListener is called, each box runs its own check after every edit, and a
 * check first strips characters that its pattern filters out. setLocalCountryCode picks both the
 * local-name rule used in isHouseNameContainLocallanguage and the copy shortcut shown above the
 * local box. The host Context is cast to BaseActivity for save and handleErrorMsg, so the view
 * must live inside one.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;

import java.util.regex.Pattern;

/**
 * 添加语聊线索房源信息view
 */
public class HunterCClueHouseNameView extends LinearLayout {

    /**
     * Copies of the city name TextViews; each getter overwrites its field with the view's trimmed
     * text, so the view stays the source of truth.
     */
    String cityCNName;
    String cityENName;
    String cityLocalName;

    /**
     * Cached house names, refreshed from the edit boxes on every getter call and set by the
     * setters.
     */
    String houseCNName;
    String houseENName;
    String houseLocalName;

    //国家英文名字，判断房源名是否含有国家运营语言使用
    String countryCode = "en";


    /**
     * The three name inputs; their watchers are added only in registerListener.
     */
    @BindView(R.id.ed_chn_housename)
    EditText etHouseChineseName;
    @BindView(R.id.ed_eng_housename)
    EditText etHouseEnglishName;
    @BindView(R.id.ed_local_housename)
    EditText etHouseLocalName;

    @BindView(R.id.house_info_tv_chinese_house_name_error_message)
    TextView tvChinHouseNameError;
    @BindView(R.id.house_info_tv_english_house_name_error_message)
    TextView tvEngHouseNameError;
    @BindView(R.id.house_info_ll_chinese_house_name_container)
    RelativeLayout llChinHouseNameContainer;
    @BindView(R.id.house_info_ll_english_house_name_container)
    RelativeLayout llEngHouseNameContainer;

    @BindView(R.id.tv_houselocal_english)
    TextView tvHouseLocalSameEnglish;
    //区域名字
    @BindView(R.id.tv_local_housename)
    TextView tvhouselocalname;
    @BindView(R.id.tv_eng_housename)
    TextView tvhouseengname;
    @BindView(R.id.tv_chn_housename)
    TextView tvhousechnname;
    @BindView(R.id.tv_homenametip)
    TextView tvHouseNameTip;


    @BindView(R.id.house_info_tv_local_house_name_error_message)
    TextView tvLocHouseNameError;
    @BindView(R.id.house_info_ll_local_house_name_container)
    RelativeLayout llLocalHouseNameContainer;
    @BindView(R.id.house_info_iv_operate_container)
    ImageView ivOperateIcon;

    /**
     * Kept for resources, ImageSpan creation and the BaseActivity casts in the listeners and the
     * copy shortcut.
     */
    Context context;

    //是否需要校验
    boolean isNeedCheck = true;

    public HunterCClueHouseNameView(Context context) {
        super(context);
        initView(context);
    }

    public HunterCClueHouseNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HunterCClueHouseNameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Shared by all three constructors, so a view inflated from XML or built in code ends up in
     * the same state.
     */
    protected void initView(Context context) {
        this.context = context;
        // The layout must be inflated into this view before binding, or the @BindView fields stay
        // unset and the calls below fail.
        View.inflate(context, R.layout.view_addcluehousename, this);
        ButterKnife.bind(this);
        //隐藏掉Edittext的修改style
        ivOperateIcon.setVisibility(View.GONE);

        //默认隐藏掉和英文名一样点击链接
        tvHouseLocalSameEnglish.setVisibility(GONE);

        //默认不显示之前的区域名显示
        tvhouseengname.setVisibility(GONE);
        tvhouselocalname.setVisibility(GONE);
        tvhousechnname.setVisibility(GONE);

        // With this false, edits still run the field checks but do not call save or handleErrorMsg
        // on the activity.
        isNeedCheck = false;
    }

    /**
     * Reads the TextView rather than the field, so text set elsewhere on the view is what gets
     * returned.
     */
    public String getCityCNName() {
        cityCNName = tvhousechnname.getText().toString().trim();
        return cityCNName;
    }

    /**
     * Updates both the field and the visible TextView, which initView has hidden.
     */
    public void setCityCNName(String cityCNName) {
        this.cityCNName = cityCNName;
        tvhousechnname.setText(cityCNName);
    }

    public String getCityENName() {
        cityENName = tvhouseengname.getText().toString().trim();
        return cityENName;
    }

    public void setCityENName(String cityENName) {
        this.cityENName = cityENName;
        tvhouseengname.setText(cityENName);
    }

    public String getCityLocalName() {
        cityLocalName = tvhouselocalname.getText().toString().trim();
        return cityLocalName;
    }

    public void setCityLocalName(String cityLocalName) {
        this.cityLocalName = cityLocalName;
        tvhouselocalname.setText(cityLocalName);
    }

    /**
     * 是否可以编辑Englishname
     *
     * @param canEdit
     */
    public void setHouseENNameCanEdit(boolean canEdit) {
        // Passing true does nothing, so a box made read-only here cannot be made editable again
        // through this method.
        if (canEdit == false) {
            etHouseEnglishName.setKeyListener(null);
        }
    }

    /**
     * Trimmed, so "  海景房 " returns "海景房".
     */
    public String getHouseCNName() {
        houseCNName = etHouseChineseName.getText().toString().trim();
        return houseCNName;
    }

    public void setHouseCNName(String houseCNName) {
        this.houseCNName = houseCNName;
        etHouseChineseName.setText(houseCNName);
    }

    public String getHouseENName() {
        houseENName = etHouseEnglishName.getText().toString().trim();
        return houseENName;
    }

    public void setHouseENName(String houseENName) {
        this.houseENName = houseENName;
        etHouseEnglishName.setText(houseENName);
    }

    public String getHouseLocalName() {
        houseLocalName = etHouseLocalName.getText().toString().trim();
        return houseLocalName;
    }

    public void setHouseLocalName(String houseLocalName) {
        this.houseLocalName = houseLocalName;
        etHouseLocalName.setText(houseLocalName);
    }

    /**
     * Call once after the initial names are set, because setText in the setters fires these
     * watchers once they exist, and calling it twice adds a second watcher per box.
     */
    public void registerListener() {
        etHouseEnglishName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnglishHouseName();
                // The activity calls run only after the field check, so handleErrorMsg sees this
                // box's error text already updated.
                if (isNeedCheck) {
                    ((BaseActivity) context).save();
                    ((BaseActivity) context).handleErrorMsg();
                }
            }
        });
        etHouseChineseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkChineseHouseName();
                if (isNeedCheck) {
                    ((BaseActivity) context).save();
                    ((BaseActivity) context).handleErrorMsg();
                }
            }
        });
        etHouseLocalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLocalHouseName();
                if (isNeedCheck) {
                    ((BaseActivity) context).save();
                    ((BaseActivity) context).handleErrorMsg();
                }
            }
        });
    }

    /**
     * 针对不同国家展示本地语言名称
     */
    public void initLocalNameHelp() {
        //默认不显示点击和英文名一样
        tvHouseLocalSameEnglish.setVisibility(GONE);

        // Compared exactly as given; "tw" copies from the Chinese box, "jp" and "kr" show no
        // shortcut, and any other code copies from the English box.
        if (countryCode.equals("tw")) {
            //台湾展示点击和中文一样
            initLocalSameAction(context.getResources().getString(R.string.same_as_in_chinese), etHouseChineseName);
        } else if (countryCode.equals("jp") || countryCode.equals("kr")) {
            //日韩不需要显示点击和英文一样
        } else {
            //都展示点击和英文一样
            initLocalSameAction(context.getResources().getString(R.string.same), etHouseEnglishName);
        }

    }


    /**
     * Shows the shortcut with the given label, and on each click copies the source box's text at
     * that moment.
     */
    private void initLocalSameAction(String title, EditText edittext) {
        tvHouseLocalSameEnglish.setVisibility(VISIBLE);
        tvHouseLocalSameEnglish.setText(title);
        tvHouseLocalSameEnglish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty source is ignored, so the local name is never cleared by the shortcut;
                // a copy fires the local box's watcher if one is registered.
                if (!TextUtils.isEmpty(edittext.getText().toString())) {
                    etHouseLocalName.setText(edittext.getText().toString());
                    ((BaseActivity) context).handleErrorMsg();
                }
            }
        });
    }

    /**
     * 设置国家代码，根据countrycode展示不同的提示信息
     */
    public void setLocalCountryCode(String countryCode) {
        // Stored before initLocalNameHelp runs, because both that method and the later local-name
        // checks read this field.
        this.countryCode = countryCode;
        //初始化国际化小帮手
        initLocalNameHelp();

    }


    /**
     * 处理输入的时候进行字符过滤
     */
    private void initEditTextSelection(EditText editText , String regular , String houseName) {

        // The text is run through CommonUtil.filter with the pattern.
        String houseNameTemp = CommonUtil.filter(regular, houseName);
        // Only differing text is written back, since setText fires afterTextChanged again; on that
        // second pass the text already matches, so the loop stops after one rewrite.
        if (!houseName.equals(houseNameTemp)) {
            // Moving the cursor to the end keeps typing at the end after the rewrite.
            editText.setText(houseNameTemp);
            editText.setSelection(houseNameTemp.length());
        }
    }
    /**
     * 校验中文房源名称是否合法
     */
    public boolean checkChineseHouseName() {
         String chineseHouseName = etHouseChineseName.getText().toString().trim();

        //过滤符号
        initEditTextSelection(etHouseChineseName, "[^A-Za-z0-9\\u4E00-\\u9FA5\\s]+", chineseHouseName);

        // When GlobalData.isCtripBD() is true, this returns false without running the checks below
        // and leaves any earlier error showing.
        if (GlobalData.isCtripBD()) {
            //携程直连的不需要添加的房源名称
            return false;
        }

        //校验逻辑
        if (CommonUtil.isContainsErrorWord(chineseHouseName)) {
            showCNErrorMessage(getNotContainWordMessage());
            return false;
        }
        // Needs at least three characters in the ideograph range, so "海景房" passes and "海景A" (two)
        // fails.
        if (countChineseNum(chineseHouseName) < 3) {
            showCNErrorMessage(getResources().getString(R.string.house_info_chinese_house_name_error_message));
            return false;
        }
        // The last check needs a keyword from the "chinese_type" group; passing all three clears
        // the error.
        if (!CommonUtil.isContainsKeyWord(chineseHouseName, "chinese_type")) {
            showCNErrorMessage(getNotContainKeyWordMessage());
            return false;
        }

        //如果校验通过则隐藏错误文案
        hideCNErrorMessage();
        return true;
    }


    /**
     * 校验英文名字是否合法
     *
     * @return
     */
    public boolean checkEnglishHouseName() {
        String englishHouseName = etHouseEnglishName.getText().toString().trim();

        //过滤符号
        initEditTextSelection(etHouseEnglishName, "[^A-Za-z0-9\\s]+", englishHouseName);

        // The empty check comes first, so countEnglishNum never sees "" (which would count as one
        // word).
        if (TextUtils.isEmpty(englishHouseName)) {
            showENErrorMessage(getResources().getString(R.string.name_in_english_cannot_be_empty));
            return false;
        } else if (countEnglishNum(englishHouseName) < 2) {
            showENErrorMessage(getResources().getString(R.string.minimum_2_words_1));
            return false;
        } else if (!CommonUtil.isContainsKeyWord(englishHouseName, "english_type")) {
            showENErrorMessage(getNotContainKeyWordMessage());
            return false;
        }

        //如果校验通过则隐藏错误文案
        hideENErrorMessage();
        return true;
    }

    /**
     * 校验本地化名字是否合法
     *
     * @return
     */
    public boolean checkLocalHouseName() {
        // Unlike the other two boxes, this one only strips the listed punctuation, so text in any
        // script can remain.
        String localHouseName = etHouseLocalName.getText().toString().trim();

        //过滤符号
        initEditTextSelection(etHouseLocalName, "[\\?\\!\\$\\%\\=\\¥]+", localHouseName);

        // Empty and banned-word failures show their message here; any other outcome is set by the
        // country rule called below.
        if (TextUtils.isEmpty(localHouseName)) {
            showLocalErrorMessage(getResources().getString(R.string.name_in_local_language_cannot_be_empty));
            return false;
        } else if (CommonUtil.isContainsErrorWord(localHouseName)) {
            showLocalErrorMessage(getNotContainWordMessage().toString());
            return false;
        }
        //如果校验通过则隐藏错误文案
        //向上传递显示隐藏错误文案的逻辑。
        return isHouseNameContainLocallanguage(localHouseName);
    }

    /**
     * 进行房源名的国际化校验
     */
    public boolean isHouseNameContainLocallanguage(String localHouseName) {

        boolean isSuccess = false;
        // Lowercased, so "JP" and "jp" select the same rule.
        String countryNameStr = countryCode.toLowerCase();
        String errorMessage = "";
        // Each known code sets a message and a pattern for CommonUtil.isMatcher; the overload
        // below shows or hides the local error from the result.
        switch (countryNameStr) {
            case "tw":
                errorMessage = getResources().getString(R.string.chinese_must_be_included);
                isSuccess = isHouseNameContainLocallanguage(localHouseName, "[\\u4E00-\\u9FA5\\s]+", errorMessage);
                break;
            case "jp":
                errorMessage = getResources().getString(R.string.japanese_must_be_included);
                isSuccess = isHouseNameContainLocallanguage(localHouseName, "[\\u3040-\\u30FF\\u4E00-\\u9FA5\\s]+", errorMessage);
                break;
            case "kr":
                errorMessage = getResources().getString(R.string.korean_must_be_included);
                isSuccess = isHouseNameContainLocallanguage(localHouseName, "[\\u1100-\\u11FF\\u3130-\\u318F\\uAC00-\\uD7A3\\s]+", errorMessage);
                break;
            case "kh":
                errorMessage = getResources().getString(R.string.english_must_be_included);
                isSuccess = isHouseNameContainLocallanguage(localHouseName, "[A-Za-z\\s]+", errorMessage);
                break;
            case "th":
                // The Thai test runs first and short-circuits: Thai text passes at once, while
                // English-only text fails the Thai test and shows the error, then passes the
                // English test, which hides it again.
                errorMessage = getResources().getString(R.string.must_contain_thai_or_english);
                //泰文和英文有一个就行
                if (isHouseNameContainLocallanguage(localHouseName, "[\\u0E00-\\u0E7F\\s]+", errorMessage) ||
                        isHouseNameContainLocallanguage(localHouseName, "[A-Za-z\\s]+", errorMessage)) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
                break;
            // Codes other than those listed, including the default "en", accept any local name
            // that got past the checks above.
            default:
                //英文值
                isSuccess = true;
                hideLocalErrorMessage();
                break;
        }
        return isSuccess;

    }

    /**
     * Returns the match result and updates the local error line, so the last call made is the one
     * whose message stays on screen.
     */
    public boolean isHouseNameContainLocallanguage(String houseName, String regularStr, String errormessage) {
        boolean isSuccess = false;
        if (CommonUtil.isMatcher(regularStr, houseName)) {
            hideLocalErrorMessage();
            isSuccess = true;
        } else {
            showLocalErrorMessage(errormessage);
            isSuccess = false;
        }
        return isSuccess;

    }

    public SpannableString getNotContainKeyWordMessage() {
        String errorMsg = getResources().getString(R.string.property_type_must_be_included_see_details_in);
        return getErrorMessage(errorMsg);
    }

    public SpannableString getNotContainWordMessage() {
        String errorMsg = getResources().getString(R.string.property_name_cannot_include_unusual_characters_see_instruction_for_details);
        return getErrorMessage(errorMsg);
    }


    /**
     * Puts the notice icon over the fourth-from-last character of the message, so the string must
     * be at least four characters long; for a 20-character message the span covers index 16 only.
     */
    private SpannableString getErrorMessage(String errorMsg) {
        ImageSpan imageSpan = new ImageSpan(context, R.drawable.operate_notice_icon);
        SpannableString spannableString = new SpannableString(errorMsg);
        // SPAN_INCLUSIVE_EXCLUSIVE sets how the span treats text inserted at its start and end
        // edges.
        spannableString.setSpan(imageSpan, spannableString.length() - 4, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Error text is set after the view is made visible and the border is switched to the error
     * drawable; hideCNErrorMessage undoes all three.
     */
    public void showCNErrorMessage(CharSequence errorMsg) {
        tvChinHouseNameError.setVisibility(VISIBLE);
        llChinHouseNameContainer.setBackgroundResource(R.drawable.table_background_error);
        tvChinHouseNameError.setText(errorMsg);
    }

    public void showENErrorMessage(CharSequence errorMsg) {
        tvEngHouseNameError.setVisibility(VISIBLE);
        llEngHouseNameContainer.setBackgroundResource(R.drawable.table_background_error);
        tvEngHouseNameError.setText(errorMsg);
    }

    public void hideCNErrorMessage() {
        tvChinHouseNameError.setText("");
        llChinHouseNameContainer.setBackgroundResource(R.drawable.table_backgroundnobottom);
        tvChinHouseNameError.setVisibility(View.GONE);
    }

    public void hideENErrorMessage() {
        tvEngHouseNameError.setText("");
        llEngHouseNameContainer.setBackgroundResource(R.drawable.table_backgroundnobottom);
        tvEngHouseNameError.setVisibility(View.GONE);
    }

    /**
     * Takes a String, so the local-name callers pass plain text, and the message also becomes the
     * box's hint, which shows only while the box is empty.
     */
    public void showLocalErrorMessage(String message) {
        tvLocHouseNameError.setVisibility(VISIBLE);
        llLocalHouseNameContainer.setBackgroundResource(R.drawable.table_background_error);
        etHouseLocalName.setHint(message);
        tvLocHouseNameError.setText(message);
    }

    /**
     * The hint set by showLocalErrorMessage is left as it is.
     */
    public void hideLocalErrorMessage() {
        tvLocHouseNameError.setText("");
        llLocalHouseNameContainer.setBackgroundResource(R.drawable.table_backgroundnobottom);
        tvLocHouseNameError.setVisibility(View.GONE);
    }


    /**
     * 判断字符串当中中文个数
     */
    private int countChineseNum(String strName) {
        // Counts characters one by one, so mixed text works: "海景房A1" gives 3.
        int nameLength = 0;
        int len = strName.length();
        for (int i = 0; i < len; i++) {
            // Each test is on a single character; an empty string gives 0.
            if (Pattern.matches("^[\\u4E00-\\u9FA5]{0,}$", strName.charAt(i) + "")) {
                nameLength++;
            }
        }
        return nameLength;
    }

    /**
     * 判断字符串英文单词的个数
     */

    private int countEnglishNum(String strName) {
        // Trimmed input with single spaces gives one element per word, e.g. "Sea View Villa" gives
        // 3.
        String[] strList = strName.split(" ");
        return strList.length;
    }

}
