/*
 * Holds three editable house names (English, Chinese, local language) alongside three city-name
 * labels, and checks each name as the user types. The constructors inflate the layout and bind the
 * views. registerListener attaches one watcher per field that runs the matching check and then,
 * while isNeedCheck is true, calls save and handleErrorMsg on the hosting BaseActivity.
 * setLocalCountryCode stores the country code, which picks the "same as" copy shortcut and the
 * script the local name must contain. Each check returns whether its name passes and, as a side
 * effect, shows or hides that field's error text and error background.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.util.regex.Pattern;

public class HunterHouseNameView extends LinearLayout {

    @BindView(R.id.ed_eng_housename)
    HunterEditText etHouseEnglishName;
    @BindView(R.id.ed_chn_housename)
    HunterEditText etHouseChineseName;
    @BindView(R.id.ed_local_housename)
    HunterEditText etHouseLocalName;
    @BindView(R.id.tv_eng_housename)
    TextView tvhouseengname;
    @BindView(R.id.tv_chn_housename)
    TextView tvhousechnname;
    @BindView(R.id.tv_local_housename)
    TextView tvhouselocalname;
    @BindView(R.id.house_info_tv_english_house_name_error_message)
    TextView tvEngHouseNameError;
    @BindView(R.id.house_info_tv_local_house_name_error_message)
    TextView tvLocHouseNameError;
    @BindView(R.id.house_info_tv_chinese_house_name_error_message)
    TextView tvChinHouseNameError;
    @BindView(R.id.tv_houselocal_english)
    TextView tvHouseLocalSameEnglish;
    @BindView(R.id.tv_homenametip)
    TextView tvHouseNameTip;
    @BindView(R.id.house_info_iv_operate_container)
    ImageView ivOperateIcon;
    @BindView(R.id.house_info_ll_english_house_name_container)
    RelativeLayout llEngHouseNameContainer;
    @BindView(R.id.house_info_ll_chinese_house_name_container)
    RelativeLayout llChinHouseNameContainer;
    @BindView(R.id.house_info_ll_local_house_name_container)
    RelativeLayout llLocalHouseNameContainer;
    @BindView(R.id.iv_local_error_tips)
    ImageView ivLocalError;

    /**
     * Kept for resource lookups and for the casts to BaseActivity in the watchers and the copy
     * shortcut, so the view must live inside a BaseActivity once those run, or the cast throws
     * ClassCastException.
     */
    Context context;

    /**
     * Defaults to "en", which falls to the default branch in both switches: copy-from-English
     * shortcut and no script check on the local name. initLocalNameHelp compares the code exactly,
     * while isHouseNameContainLocallanguage lowercases it first.
     */
    String countryCode = "en";
    /**
     * Cached copies only: each getter overwrites its field from the widget's trimmed text, and
     * each setter stores the untrimmed value and pushes it to the widget, so the widgets hold the
     * real values.
     */
    String cityCNName, cityENName, cityLocalName;
    String houseCNName, houseENName, houseLocalName;
    /**
     * Only gates the save and handleErrorMsg calls in the watchers; the field checks run on every
     * edit either way. Nothing in this class assigns it after initialisation.
     */
    boolean isNeedCheck = true;

    public HunterHouseNameView(Context context) {
        super(context);
        initView(context);
    }

    public HunterHouseNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HunterHouseNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public String getCityCNName() {
        cityCNName = tvhousechnname.getText().toString().trim();
        return cityCNName;
    }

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
     * Disabling also drops the key listener, but enabling again does not restore one.
     */
    public void setHouseENNameCanEdit(boolean flag) {
        etHouseEnglishName.setEnabled(flag);
        if (!flag) {
            etHouseEnglishName.setOnKeyListener(null);
        }

    }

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

    protected void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.view_housename, this);
        ButterKnife.bind(this);
    }

    /**
     * Must run after construction so the bound views exist. Each call adds another set of
     * watchers, so calling it twice would validate and save twice per edit.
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
                // The check runs first, so the field's error views are updated before the host's
                // save and handleErrorMsg are called. If the check rewrites the text through
                // initEditTextSelection, that setText fires this watcher again with the rewritten
                // text.
                checkEnglishHouseName();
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
     * The button is hidden first and shown again only by initLocalSameAction. For "tw" it copies
     * the Chinese name, for "jp" and "kr" it stays hidden, and for any other code it copies the
     * English name.
     */
    public void initLocalNameHelp() {
        tvHouseLocalSameEnglish.setVisibility(GONE);
        if (countryCode.equals("tw")) {

            String title = context.getResources().getString(R.string.same_as_in_chinese);
            initLocalSameAction(title, etHouseChineseName);

        } else if (countryCode.equals("jp") || countryCode.equals("kr")) {

        } else {
            String title = context.getResources().getString(R.string.same);
            initLocalSameAction(title, etHouseEnglishName);
        }
    }

    /**
     * A click copies the source field's untrimmed text into the local field only when that text is
     * non-empty. The setText fires the local watcher, which validates and may save, and then
     * handleErrorMsg is called once more. A new click listener replaces the one set earlier.
     */
    private void initLocalSameAction(String title, final EditText edittext) {
        tvHouseLocalSameEnglish.setVisibility(VISIBLE);
        tvHouseLocalSameEnglish.setText(title);
        tvHouseLocalSameEnglish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(edittext.getText().toString())) {
                    etHouseLocalName.setText(edittext.getText().toString());
                    ((BaseActivity) context).handleErrorMsg();
                }
            }
        });
    }

    public void setLocalCountryCode(String code) {
        this.countryCode = code;
        initLocalNameHelp();
    }

    /**
     * Each caller passes a pattern that matches runs of characters outside its allowed set. The
     * field is rewritten only when CommonUtil.filter returns something different from the trimmed
     * text. In that case the cursor moves to the end, because setText would otherwise put it at
     * the start.
     */
    private void initEditTextSelection(EditText edittext, String regStr, String strvalue) {
        String usename = CommonUtil.filter(regStr, strvalue);
        if (!strvalue.equals(usename)) {
            edittext.setText(usename);
            edittext.setSelection(usename.length());
        }
    }

    /**
     * The checks read the text captured before filtering. The order is: blocked words, then fewer
     * than three Han characters, then the "chinese_type" keyword. For example, "花园 Villa" holds 2
     * Han characters and fails the count. When GlobalData.isCtripBD() is true, every check is
     * skipped and the result is false, with the error display left as it was.
     */
    public boolean checkChineseHouseName() {
        boolean isSubmit = false;
        String strHouseChineseName = etHouseChineseName.getText().toString().trim();

        initEditTextSelection(etHouseChineseName, "[^A-Za-z0-9\\u4E00-\\u9FA5\\s]+", strHouseChineseName);

        if (!GlobalData.isCtripBD()) {
            if (CommonUtil.isContainsErrorWord(strHouseChineseName)) {
                showCNErrorMessage(getNotContainWordMessage());

            } else {
                if (countChineseNum(strHouseChineseName) < 3) {
                    showCNErrorMessage(getResources().getString(R.string.house_info_chinese_house_name_error_message));
                    return false;
                } else {
                    if (CommonUtil.isContainsKeyWord(strHouseChineseName, "chinese_type")) {
                        isSubmit = true;
                        hideCNErrorMessage();

                    } else {
                        showCNErrorMessage(getNotContainKeyWordMessage());
                    }
                }
            }
        }
        return isSubmit;
    }

    /**
     * The order is: empty, then fewer than two space-separated words, then the "english_type"
     * keyword. For example, "Villa" splits into 1 word and fails, while "Sea View" gives 2 and
     * moves on to the keyword check.
     */
    public boolean checkEnglishHouseName() {
        boolean isSubmit = false;
        String strHouseEnglishName = etHouseEnglishName.getText().toString().trim();
        initEditTextSelection(etHouseEnglishName, "[^A-Za-z0-9\\s]+", strHouseEnglishName);
        if (TextUtils.isEmpty(strHouseEnglishName)) {

            showENErrorMessage(getResources().getString(R.string.name_in_english_cannot_be_empty));
        } else {
            if (countEnglishNum(strHouseEnglishName) < 2) {
                showENErrorMessage(getResources().getString(R.string.minimum_2_words_1));
            } else {
                if (CommonUtil.isContainsKeyWord(strHouseEnglishName, "english_type")) {
                    isSubmit = true;
                    hideENErrorMessage();
                } else {
                    showENErrorMessage(getNotContainKeyWordMessage());
                }
            }
        }
        return isSubmit;
    }

    /**
     * The filter pattern matches runs of ?, !, $, %, = and ¥. An empty name and a blocked word
     * each fail before the country-specific script check runs.
     */
    public boolean checkLocalHouseName() {
        boolean isSubmit = false;
        String strLocal = etHouseLocalName.getText().toString().trim();
        initEditTextSelection(etHouseLocalName, "[\\?\\!\\$\\%\\=\\¥]+", strLocal);
        if (TextUtils.isEmpty(strLocal)) {
            showLocalErrorMessage(getResources().getString(R.string.name_in_local_language_cannot_be_empty));
        } else {
            if (CommonUtil.isContainsErrorWord(strLocal)) {
                showLocalErrorMessage(getNotContainWordMessage().toString());
            } else {
                isSubmit = isHouseNameContainLocallanguage(strLocal);
            }
        }
        return isSubmit;
    }

    /**
     * Only tw, jp, th, kr and kh are checked. Every other code hides the local error and passes.
     */
    public boolean isHouseNameContainLocallanguage(String strLocal) {
        boolean isSubmit = false;
        String countryNameStr = countryCode.toLowerCase();
        switch (countryNameStr) {
            case "tw":
                String errormessage = getResources().getString(R.string.chinese_must_be_included);
                isSubmit = isHouseNameContainLocallanguage(strLocal, "[\\u4E00-\\u9FA5\\s]+", errormessage);
                break;
            case "jp":
                errormessage = getResources().getString(R.string.japanese_must_be_included);
                // The Japanese range U+3040–U+30FF covers hiragana and katakana, and Han
                // characters are also accepted.
                isSubmit = isHouseNameContainLocallanguage(strLocal, "[\\u3040-\\u30FF\\u4E00-\\u9FA5\\s]+", errormessage);
                break;
            case "th":
                errormessage = getResources().getString(R.string.must_contain_thai_or_english);
                // Both calls use the same message, and the second runs only when the first fails.
                // A Latin-only name first shows the error, then the Latin match hides it again and
                // passes.
                if (isHouseNameContainLocallanguage(strLocal, "[\\u0E00-\\u0E7F\\s]+", errormessage) ||
                        isHouseNameContainLocallanguage(strLocal, "[A-Za-z\\s]+", errormessage)) {
                    isSubmit = true;
                }
                break;
            case "kr":
                errormessage = getResources().getString(R.string.korean_must_be_included);
                // The ranges accepted are Hangul Jamo, Hangul compatibility Jamo and precomposed
                // Hangul syllables.
                isSubmit = isHouseNameContainLocallanguage(strLocal, "[\\u1100-\\u11FF\\u3130-\\u318F\\uAC00-\\uD7A3\\s]+", errormessage);
                break;
            case "kh":
                errormessage = getResources().getString(R.string.english_must_be_included);
                isSubmit = isHouseNameContainLocallanguage(strLocal, "[A-Za-z\\s]+", errormessage);
                break;

            default:
                hideLocalErrorMessage();
                isSubmit = true;
                break;
        }
        return isSubmit;
    }

    /**
     * Delegates the match itself to CommonUtil.isMatcher and updates only the local field's error
     * views.
     */
    public boolean isHouseNameContainLocallanguage(String houseName, String regStr, String errormessage) {
        boolean isSubmit = false;
        if (CommonUtil.isMatcher(regStr, houseName)) {
            hideLocalErrorMessage();
            isSubmit = true;
        } else {
            showLocalErrorMessage(errormessage);
        }
        return isSubmit;
    }


    public SpannableString getNotContainKeyWordMessage() {
        return getErrorMessage(getResources().getString(R.string.property_type_must_be_included_see_details_in));
    }

    public SpannableString getNotContainWordMessage() {
        return getErrorMessage(getResources().getString(R.string.property_name_cannot_include_unusual_characters_see_instruction_for_details));
    }

    /**
     * Puts the notice icon over the fourth character from the end. For a 20-character message, the
     * span covers index 16 to 17. A message shorter than four characters gives a negative start
     * index, and setSpan throws.
     */
    private SpannableString getErrorMessage(String error) {
        ImageSpan span = new ImageSpan(context, R.drawable.operate_notice_icon);

        SpannableString displayName = new SpannableString(error);
        displayName.setSpan(span, displayName.length() - 4, displayName.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return displayName;
    }

    //error Begin
    public void showCNErrorMessage(CharSequence msg) {
        tvChinHouseNameError.setVisibility(View.VISIBLE);
        llChinHouseNameContainer.setBackgroundResource(R.drawable.table_background_error);
        tvChinHouseNameError.setText(msg);
    }

    public void showENErrorMessage(CharSequence msg) {
        tvEngHouseNameError.setVisibility(View.VISIBLE);
        llEngHouseNameContainer.setBackgroundResource(R.drawable.table_background_error);
        tvEngHouseNameError.setText(msg);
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
     * Unlike the other two show methods, this one also writes the message as the field's hint.
     * hideLocalErrorMessage does not clear the hint, so it keeps the last message.
     */
    public void showLocalErrorMessage(String errormessage) {
        tvLocHouseNameError.setVisibility(View.VISIBLE);
        llLocalHouseNameContainer.setBackgroundResource(R.drawable.table_background_error);
        etHouseLocalName.setHint(errormessage);
        tvLocHouseNameError.setText(errormessage);
    }

    public void hideLocalErrorMessage() {
        tvLocHouseNameError.setText("");
        llLocalHouseNameContainer.setBackgroundResource(R.drawable.table_backgroundnobottom);
        tvLocHouseNameError.setVisibility(View.GONE);
    }

    //error end

    public void setEnErrorIconVisible(boolean isVisible, String content) {
        etHouseEnglishName.setErrorIconVisible(isVisible, content);
    }

    public void setCnErrorIconVisible(boolean isVisible, String content) {
        etHouseChineseName.setErrorIconVisible(isVisible, content);
    }

    /**
     * The click listener is set even when the icon is hidden, and each call replaces it with one
     * bound to the new content.
     */
    public void setLocalErrorIconVisible(boolean isVisible, final String content) {
        ivLocalError.setVisibility(isVisible ? VISIBLE : GONE);

        ivLocalError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertUtils.showTip(context, ResourceUtils.getString(R.string.verification_failed_reason), content);
            }
        });

    }

    /**
     * Tests one character at a time against the Han range U+4E00–U+9FA5, recompiling the pattern
     * on each iteration, and counts the matches. Spaces, digits and Latin letters add nothing.
     */
    private int countChineseNum(String str) {
        int count = 0;// 该字段起始都为0；
        int len = str.length();
        for (int i = 0; i < len; i++) {
            boolean result = Pattern.matches("^[\\u4E00-\\u9FA5]{0,}$", str.charAt(i) + "");
            if (result)
                count++;
        }
        return count;
    }

    /**
     * Splits on single spaces only. "Sea  View", with two spaces, yields 3 tokens including an
     * empty one, while tabs do not separate words. Trailing empty tokens are dropped by split, and
     * callers pass trimmed text.
     */
    private int countEnglishNum(String str) {
        String[] num = str.split(" ");
        return num.length;
    }
}
