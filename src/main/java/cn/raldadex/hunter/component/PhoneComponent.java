/*
 * A form widget for entering a phone number: a code chosen from a popup list, a typed number and,
 * when isPhoneNum is overridden to return false, a zone picker and a second number field. initView
 * inflates the layout and sizes the rows, and measureChildrenHeight and layoutChildrenPlace stack
 * the title, the first row, a divider and the second row. Typed text reaches validation through a
 * TextWatcher and focus-loss handler, and picker choices arrive through onPopDismiss. setCode and
 * setNumber also record values in mNewValue, but only once setPhoneCodeTag or setPhoneNumTag has
 * set a tag. Each picker popup is built on the first click on its view and only exists when the
 * context is an Activity.
 */
package cn.raldadex.hunter.component;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.CommonUtils;
import cn.raldadex.hunter.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements the click, focus and popup-dismiss callbacks itself, so this one instance serves as
 * the listener for the code and zone views, both edit fields and both picker popups.
 */
public class PhoneComponent extends BaseGroupComponent implements View.OnClickListener, View.OnFocusChangeListener, PickerPopup.OnPopDismissListener5 {
    // views
    protected TextView mComponentPhoneTitle;
    protected TextView mComponentPhoneCode;
    protected EditText mComponentPhoneNum;
    protected EditText mComponentPhoneRunNum;
    protected TextView mComponentPhoneZone;
    private View mComponentPhoneDriver;
    private LinearLayout mComponentPhoneLinear1;
    private LinearLayout mComponentPhoneLinear2;
    private LinearLayout mComponentPhoneLinear3;
    private View mComponentPhoneVertical1;
    private View mComponentPhoneVertical2;

    // tag
    private String phoneCodeTag;
    private String phoneNumberTag;
    // txt
    private String phoneCode;
    private String phoneZone;
    private String mPhoneNumberText;
    // support
    private String codePopTitle;
    private String zonePopTitle;
    // value
    private HashMap<String, String> mCodeDefaultMap;
    private HashMap<String, String> mZoneDefaultMap;
    // support
    private PickerPopup codePopup;
    private PickerPopup zonePopup;
    /**
     * Both flags turn true only after a popup has been built and filled; until then every click
     * retries the initialisation.
     */
    private boolean isInitZonePickerPop = false;
    private boolean isInitCodePickerPop = false;

    // options
    protected LinkedHashMap<String, Options> mCodePickerMap;
    private LinkedHashMap<String, Options> mZoneDataMap;
    private String mCodeLeftTitle;
    private String mCodeRightTitle;

    private String mZoneLeftTitle;
    private String mZoneRightTitle;

    /**
     * Pixel width of the left column, shared by both rows; it is set only in the zone layout and
     * stays 0 while isPhoneNum returns true.
     */
    private int mCodeWidth;
    private int mNumWidth;

    public PhoneComponent(Context context) {
        this(context, null);
    }

    public PhoneComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initView runs from the constructor, so every field above is bound and mNewValue exists
        // before any public setter can be called.
        initView();
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_phone, this, true);
        mComponentPhoneLinear1 = (LinearLayout) findViewById(R.id.component_phone_linear1);
        mComponentPhoneLinear2 = (LinearLayout) findViewById(R.id.component_phone_linear2);
        mComponentPhoneLinear3 = (LinearLayout) findViewById(R.id.component_phone_linear3);

        mComponentPhoneTitle = (TextView) findViewById(R.id.component_phone_title);
        mComponentPhoneCode = (TextView) findViewById(R.id.component_phone_code);
        mComponentPhoneZone = (TextView) findViewById(R.id.component_phone_zone);

        mComponentPhoneNum = (EditText) findViewById(R.id.component_phone_num);
        mComponentPhoneRunNum = (EditText) findViewById(R.id.component_phone_run_num);
        mComponentPhoneDriver = findViewById(R.id.component_phone_driver);
        mComponentPhoneVertical1 = findViewById(R.id.component_phone_vertical_1);
        mComponentPhoneVertical2 = findViewById(R.id.component_phone_vertical_2);

        // Runs before the listeners are attached, so changing the input type does not fire them.
        setKeyboard();
        mComponentPhoneNum.setOnFocusChangeListener(this);

        mComponentPhoneCode.setOnClickListener(this);

        mComponentPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caches the trimmed text and reports it under the number field's tag; setNumber's
                // setText also passes through here.
                mPhoneNumberText = TextUtils.isEmpty(s) ? "" : s.toString().trim();
                validateInfoChange((String) getTag1(mComponentPhoneNum), mPhoneNumberText);

            }
        });
        // Must follow the view lookups, because it resizes and hides views bound above.
        initViewByPhoneNum();
        // Created after the layout work; setCode, setNumber and the tag setters cast this map to
        // HashMap, so it has to be a HashMap.
        mNewValue = new HashMap<String, String>();
    }

    @Override
    public PhoneComponent isMod(boolean isMod) {
        // Turns editing on or off: without focus the fields cannot be typed into, and a null click
        // listener stops the pickers from opening.
        super.isMod(isMod);
        mComponentPhoneNum.setFocusable(isMod);
        mComponentPhoneRunNum.setFocusable(isMod);
        mComponentPhoneCode.setOnClickListener(isMod ? this : null);
        // This attaches the zone listener even in the phone-number layout, where the zone view is
        // GONE and cannot be clicked.
        mComponentPhoneZone.setOnClickListener(isMod ? this : null);
        return this;
    }

    private void initViewByPhoneNum() {
        // Always true in this class, so the first branch runs unless a subclass overrides
        // isPhoneNum.
        if (isPhoneNum()) {
            mComponentPhoneZone.setVisibility(View.GONE);
            mComponentPhoneRunNum.setVisibility(View.GONE);

            mComponentPhoneVertical1.setVisibility(View.GONE);
            mComponentPhoneVertical2.setVisibility(View.GONE);
            mComponentPhoneLinear3.setVisibility(View.GONE);

            // Both rows get the full width at a fixed height of 30dp; the same params object is
            // shared by both rows.
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.component_dimen_size_30dp));
            mComponentPhoneLinear1.setLayoutParams(lp);
            mComponentPhoneLinear2.setLayoutParams(lp);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mComponentPhoneNum.getLayoutParams();
            lp1.height = getResources().getDimensionPixelSize(R.dimen.component_dimen_size_30dp);
            int screen = getResources().getDisplayMetrics().widthPixels;
            // The number field fills the screen width minus its own margins.
            lp1.width = screen - lp1.leftMargin - lp1.rightMargin;
            mComponentPhoneNum.setLayoutParams(lp1);
        } else {
            mComponentPhoneZone.setVisibility(View.VISIBLE);
            mComponentPhoneRunNum.setVisibility(View.VISIBLE);

            mComponentPhoneVertical1.setVisibility(View.VISIBLE);
            mComponentPhoneVertical2.setVisibility(View.VISIBLE);
            mComponentPhoneLinear3.setVisibility(View.VISIBLE);

            // The second field and the zone view get listeners only in this layout.
            mComponentPhoneRunNum.setOnFocusChangeListener(this);
            mComponentPhoneZone.setOnClickListener(this);

            int screen = getResources().getDisplayMetrics().widthPixels;

            // The screen is split into fifteenths with integer division and the left column takes
            // eight, e.g. 1080px gives 1080/15 = 72 and 72 * 8 = 576; 1000px gives 66 * 8 = 528.
            mCodeWidth = 8 * (screen / 15);
            mNumWidth = mCodeWidth - getResources().getDimensionPixelSize(R.dimen.component_dimen_size_20dp);

            MarginLayoutParams lp = new MarginLayoutParams(mCodeWidth, getResources().getDimensionPixelSize(R.dimen.component_dimen_size_30dp));
            mComponentPhoneLinear1.setLayoutParams(lp);
            mComponentPhoneLinear2.setLayoutParams(lp);

            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mComponentPhoneNum.getLayoutParams();
            lp1.height = getResources().getDimensionPixelSize(R.dimen.component_dimen_size_30dp);
            lp1.width = mCodeWidth - lp1.leftMargin - lp1.rightMargin;
            mComponentPhoneNum.setLayoutParams(lp1);

            // The right column takes what is left minus 1px, e.g. 1080 - 576 - 1 = 503.
            lp = new MarginLayoutParams(screen - mCodeWidth - 1, getResources().getDimensionPixelSize(R.dimen.component_dimen_size_30dp));
            mComponentPhoneLinear3.setLayoutParams(lp);

            lp1 = (LinearLayout.LayoutParams) mComponentPhoneRunNum.getLayoutParams();
            lp1.height = getResources().getDimensionPixelSize(R.dimen.component_dimen_size_30dp);
            // The second number field fills the right column width minus its margins, e.g. 1080 -
            // 576 = 504 before margins.
            lp1.width = screen - mCodeWidth - lp1.leftMargin - lp1.rightMargin;
            mComponentPhoneRunNum.setLayoutParams(lp1);

        }
    }

    /**
     * Subclasses return false to switch to the two-column layout with the zone picker and second
     * number field.
     */
    protected boolean isPhoneNum() {
        return true;
    }

    private void setKeyboard() {
        // Both fields get the number input type only when the helper returns something other than
        // TYPE_CLASS_TEXT; otherwise the layout's own input types stay.
        int templateType = CommonUtils.getEditInputType("number");
        if (InputType.TYPE_CLASS_TEXT != templateType) {
            mComponentPhoneNum.setInputType(templateType);
            mComponentPhoneNum.setSingleLine(false);
            mComponentPhoneRunNum.setInputType(templateType);
            mComponentPhoneRunNum.setSingleLine(false);
        }
    }

    @Override
    protected int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int offsetHeight = 0;
        int offsetWidth = 0;
        measureChildWithMargins(mComponentPhoneTitle, widthMeasureSpec, offsetWidth, heightMeasureSpec, offsetHeight);
        offsetHeight += getMeasuredHeightWithMargins(mComponentPhoneTitle);

        measureChildWithMargins(mComponentPhoneLinear1, widthMeasureSpec, offsetWidth, heightMeasureSpec, offsetHeight);
        offsetWidth += getMeasuredWidthWithMargins(mComponentPhoneLinear1);

        if (mComponentPhoneVertical1.getVisibility() == View.VISIBLE) {
            measureChildWithMargins(mComponentPhoneVertical1, widthMeasureSpec, offsetWidth, heightMeasureSpec, offsetHeight);
            offsetWidth += getMeasuredWidthWithMargins(mComponentPhoneVertical1);
        }

        if (mComponentPhoneZone.getVisibility() == View.VISIBLE) {
            measureChildWithMargins(mComponentPhoneZone, widthMeasureSpec, offsetWidth, heightMeasureSpec, offsetHeight);
        }

        // The row height is taken from the left cell only; the zone view's height is not added.
        offsetHeight += getMeasuredHeightWithMargins(mComponentPhoneLinear1);
        // Reset so the divider and the second row are measured from the left edge again.
        offsetWidth = 0;

        measureChildWithMargins(mComponentPhoneDriver, widthMeasureSpec, offsetWidth, heightMeasureSpec, offsetHeight);
        offsetHeight += getMeasuredHeightWithMargins(mComponentPhoneDriver);

        measureChildWithMargins(mComponentPhoneLinear2, widthMeasureSpec, offsetWidth, heightMeasureSpec, offsetHeight);
        offsetWidth += getMeasuredWidthWithMargins(mComponentPhoneLinear2);

        if (mComponentPhoneVertical2.getVisibility() == View.VISIBLE) {
            measureChildWithMargins(mComponentPhoneVertical2, widthMeasureSpec, offsetWidth, heightMeasureSpec, offsetHeight);
            offsetWidth += getMeasuredWidthWithMargins(mComponentPhoneVertical2);
        }

        if (mComponentPhoneLinear3.getVisibility() == View.VISIBLE) {
            measureChildWithMargins(mComponentPhoneLinear3, widthMeasureSpec, offsetWidth, heightMeasureSpec, offsetHeight);
        }

        offsetHeight += getMeasuredHeightWithMargins(mComponentPhoneLinear2);

        // The total is title + row one + divider + row two, each including margins.
        return offsetHeight;
    }

    @Override
    protected int layoutChildrenPlace(int offsetLeft, int offsetTop) {
        int currentTop = offsetTop;
        int currentLeft = offsetLeft;
        layoutView(mComponentPhoneTitle, currentLeft, currentTop);

        currentTop += getMeasuredHeightWithMargins(mComponentPhoneTitle);
        layoutView(mComponentPhoneLinear1, currentLeft, currentTop);
        // Advances by the fixed column width rather than the measured width, so the right-hand
        // views line up with the width set in initViewByPhoneNum.
        currentLeft += mCodeWidth;

        if (mComponentPhoneVertical1.getVisibility() == View.VISIBLE) {
            layoutView(mComponentPhoneVertical1, currentLeft, currentTop);
            currentLeft += getMeasuredWidthWithMargins(mComponentPhoneVertical1);
        }

        if (mComponentPhoneZone.getVisibility() == View.VISIBLE) {
            layoutView(mComponentPhoneZone, currentLeft, currentTop);
        }
        currentTop += getMeasuredHeightWithMargins(mComponentPhoneLinear1);
        // Return to the left edge for the divider and the second row.
        currentLeft = offsetLeft;

        layoutView(mComponentPhoneDriver, currentLeft, currentTop);
        currentTop += getMeasuredHeightWithMargins(mComponentPhoneDriver);

        layoutView(mComponentPhoneLinear2, currentLeft, currentTop);
        currentLeft += mCodeWidth;

        if (mComponentPhoneVertical2.getVisibility() == View.VISIBLE) {
            layoutView(mComponentPhoneVertical2, currentLeft, currentTop);
            currentLeft += getMeasuredWidthWithMargins(mComponentPhoneVertical1);
        }

        if (mComponentPhoneLinear3.getVisibility() == View.VISIBLE) {
            layoutView(mComponentPhoneLinear3, currentLeft, currentTop);
        }

        currentTop += getMeasuredHeightWithMargins(mComponentPhoneLinear2);

        return currentTop;
    }

    public PhoneComponent setTitle(String title) {
        // Returns the result of setViewText cast back, so calls can be chained.
        return (PhoneComponent) setViewText(mComponentPhoneTitle, title);
    }

    /**
     * shows the code text; when a code tag is set, the text is also stored under that tag
     * @param code
     * @return
     */
    public PhoneComponent setCode(String code) {
        // With no code tag set, only the visible text changes and mNewValue is untouched.
        if (!TextUtils.isEmpty(phoneCodeTag)) {
            ((HashMap<String, String>) mNewValue).put(phoneCodeTag, code);
        }
        return (PhoneComponent) setViewText(mComponentPhoneCode, code);
    }

    /**
     * set code by code desc and code value,If intended to update the result, set codeTag and after setCode(string)
     *
     * @param code      code desc, like:+1
     * @param codeValue code value, like:001
     * @return
     */
    public PhoneComponent setCode(String code, String codeValue) {
        // Stores the raw code value as the view's tag via View.setTag; mNewValue is not written
        // here.
        mComponentPhoneCode.setTag(codeValue);
        return (PhoneComponent) setViewText(mComponentPhoneCode, code);
    }

    public PhoneComponent setNumber(String number) {
        if (null != mComponentPhoneNum) {
            // setText fires the TextWatcher, so validateInfoChange sees the new number before it
            // is stored below.
            mComponentPhoneNum.setText(number);
        }
        if (!TextUtils.isEmpty(phoneNumberTag)) {
            ((HashMap<String, String>) mNewValue).put(phoneNumberTag, number);
        }
        return this;
    }

    public PhoneComponent setHint(String hint) {
        // A hint is applied only while the field is empty; once the field has text, the call does
        // nothing.
        if (null != mComponentPhoneNum && TextUtils.isEmpty(mComponentPhoneNum.getText())) {
            mComponentPhoneNum.setHint(hint);
        }
        return this;
    }

    public PhoneComponent setZonePickerTitle(String pickerTitle) {
        // The title is kept so initZonePickerPop can apply it later; a popup that already exists
        // is updated now unless the title is empty.
        zonePopTitle = pickerTitle;
        if (null != zonePopup && !TextUtils.isEmpty(pickerTitle)) {
            zonePopup.setPopTitle(pickerTitle);
        }
        return this;
    }

    public PhoneComponent setCodePickerTitle(String pickerTitle) {
        codePopTitle = pickerTitle;
        if (null != codePopup && !TextUtils.isEmpty(pickerTitle)) {
            codePopup.setPopTitle(pickerTitle);
        }
        return this;
    }

    public PhoneComponent setCodePickerLeftTitle(String pickerTitle) {
        // Unlike the main titles, the left and right titles reach an existing popup even when null
        // or empty.
        mCodeLeftTitle = pickerTitle;
        if (null != codePopup) {
            codePopup.setPopTitleLeft(pickerTitle);
        }
        return this;
    }

    public PhoneComponent setCodePickerRightTitle(String pickerTitle) {
        mCodeRightTitle = pickerTitle;
        if (null != codePopup) {
            codePopup.setPopTitleRight(pickerTitle);
        }
        return this;
    }

    public PhoneComponent setZonePickerLeftTitle(String pickerTitle) {
        mZoneLeftTitle = pickerTitle;
        if (null != zonePopup) {
            zonePopup.setPopTitleLeft(pickerTitle);
        }
        return this;
    }

    public PhoneComponent setZonePickerRightTitle(String pickerTitle) {
        mZoneRightTitle = pickerTitle;
        if (null != zonePopup) {
            zonePopup.setPopTitleRight(pickerTitle);
        }
        return this;
    }

    public PhoneComponent setPhoneCodeTag(String tag) {
        // Records the code's current text under the new tag right away, or "" when the view is
        // empty, so the value map holds the key before any edit.
        phoneCodeTag = tag;
        ((HashMap<String, String>) mNewValue).put(phoneCodeTag, TextUtils.isEmpty(mComponentPhoneCode.getText())?"":mComponentPhoneCode.getText().toString());
        return (PhoneComponent) setTag1(mComponentPhoneCode, tag);
    }

    public PhoneComponent setPhoneNumTag(String tag) {
        // Same as setPhoneCodeTag for the number field: the current text, or "", goes into
        // mNewValue at once.
        phoneNumberTag = tag;
        ((HashMap<String, String>) mNewValue).put(phoneNumberTag, TextUtils.isEmpty(mComponentPhoneNum.getText())?"":mComponentPhoneNum.getText().toString());
        return (PhoneComponent) setTag1(mComponentPhoneNum, tag);
    }

    @Override
    public void onClick(View v) {
        // The code view and its row share this branch; this class only registers the listener on
        // the code view itself.
        if (v.getId() == R.id.component_phone_code || v.getId() == R.id.component_phone_linear1) {
            if (!isInitCodePickerPop) {
                // Initialisation is tried on every click until it succeeds; a failed attempt (no
                // Activity, no options) leaves the flag false and shows nothing.
                isInitCodePickerPop = initCodePickerPop(this);
            }
            if (isInitCodePickerPop) {
                showCodePop();
            }
        } else if (v.getId() == R.id.component_phone_zone) {
            if (!isInitZonePickerPop) {
                isInitZonePickerPop = initZonePickerPop(this);
            }
            if (isInitZonePickerPop) {
                showZonePop();
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both number fields share this handler; nothing happens while focus is gained.
        if (v.getId() == R.id.component_phone_num || v.getId() == R.id.component_phone_run_num) {
            if (!hasFocus) {
                String phoneText = TextUtils.isEmpty(((EditText) v).getText()) ? "" : ((EditText) v).getText().toString();
                // The value is committed through updateValue only when validation passes;
                // otherwise it stays in the field only.
                if (validateValueRetBool(v, phoneText)) {
                    updateValue(v, phoneText);
                }
            }
        }
    }

    public PhoneComponent setZonePickerMap(LinkedHashMap<String, Options> dataMap) {
        mZoneDataMap = dataMap;
        // Clearing the flag makes the next zone click push the new map into the popup again.
        isInitZonePickerPop = false;
        return this;
    }

    protected boolean initZonePickerPop(PickerPopup.OnPopDismissListener5 listener) {
        boolean isReturn = false;
        // The popup is null when the context is not an Activity, so there is nothing to fill.
        if (getZonePickerPopup() == null) {
            return isReturn;
        }
        // a single option group without any options leaves nothing to pick
        int size = -1;
        // The check runs only when the map holds exactly one group, so the loop makes a single
        // pass; with two or more groups size stays -1 and they are not inspected.
        if (null != mZoneDataMap && mZoneDataMap.size() == 1) {
            for (String optionKey : mZoneDataMap.keySet()) {
                size = null == mZoneDataMap.get(optionKey).options ? 0 : mZoneDataMap.get(optionKey).options.size();
            }
        }
        // Example: a map with one group whose options list is null gives size 0, and the popup is
        // not set up.
        if (size == 0) {
            return isReturn;
        }

        if (null != mZoneDataMap && mZoneDataMap.size() > 0) {
            getZonePickerPopup().setDataMap(mZoneDataMap);
            isReturn = true;
        } else {
            return isReturn;
        }
        // The popup's tag is the zone view's tag1, which onPopDismiss later uses to tell a zone
        // choice from a code choice.
        getZonePickerPopup().setOnPopDismissListener5(listener).setPopTitle(zonePopTitle).setPopTitleLeft(mZoneLeftTitle).setPopTitleRight(mZoneRightTitle).setTag((String) getTag1(mComponentPhoneZone)).setDefault(mZoneDefaultMap);
        return isReturn;
    }

    protected void showZonePop() {
        // Call only after initZonePickerPop returned true, because the popup is otherwise null.
        getZonePickerPopup().showPopupWindow();
    }

    private PickerPopup getZonePickerPopup() {
        // Built once and reused; a non-Activity context keeps returning null.
        if (null == zonePopup && (getContext() instanceof Activity)) {
            zonePopup = new PickerPopup((Activity) getContext());
        }
        return zonePopup;
    }

    protected boolean initCodePickerPop(PickerPopup.OnPopDismissListener5 listener) {
        boolean isReturn = false;
        if (getCodePickerPopup() == null) {
            return isReturn;
        }

        // Fills mCodePickerMap from mOptionMap before the check below, so options can arrive
        // through the option map as well as setCodeMapData.
        initCodePickerData(mComponentPhoneCode);
        if (null != mCodePickerMap && mCodePickerMap.size() > 0) {
            getCodePickerPopup().setDataMap(mCodePickerMap);
            isReturn = true;
        } else {
            return isReturn;
        }
        // The tag passed here is the code view's tag1, matching the key updateValueByDiffPop
        // compares against.
        getCodePickerPopup().setOnPopDismissListener5(listener).setPopTitle(codePopTitle).
                setPopTitleLeft(mCodeLeftTitle).setPopTitleRight(mCodeRightTitle).setTag((String) getTag1(mComponentPhoneCode)).
                setDefault(mCodeDefaultMap);
        return isReturn;
    }

    protected void showCodePop() {
        getCodePickerPopup().showPopupWindow();
    }

    private PickerPopup getCodePickerPopup() {
        if (null == codePopup && (getContext() instanceof Activity)) {
            codePopup = new PickerPopup((Activity) getContext());
        }
        return codePopup;
    }

    private void initCodePickerData(View view) {
        // The view's tag1 serves as the lookup key into mOptionMap and as the key stored in
        // mCodePickerMap.
        String Tag = (String) getTag1(view);
        Options options = JsonUtil.getOptionsByTag(mOptionMap, Tag);
        if (null != options) {
            setCodeMapData(Tag, options);
        }
    }

    public void setCodeMapData(String optionsKey, Options options) {
        // Created on first use; groups with the same key replace earlier ones.
        if (null == mCodePickerMap) {
            mCodePickerMap = new LinkedHashMap<>();
        }
        // A group whose options list is null is not added.
        if (null != options.options) {
            mCodePickerMap.put(optionsKey, options);
        }
    }


    /**
     * call by touchAble popupview
     * @param optionMap
     */
    @Override
    public void onPopDismiss(HashMap<String, Option> optionMap, String tag) {
        // A null map means the popup closed without a choice, so the current code and zone texts
        // are validated again (null when empty) and reported unchanged (empty string when empty).
        if (null == optionMap) {
            validateValueRetBool(mComponentPhoneCode, TextUtils.isEmpty(mComponentPhoneCode.getText()) ? null : mComponentPhoneCode.getText());
            validateValueRetBool(mComponentPhoneZone, TextUtils.isEmpty(mComponentPhoneZone.getText()) ? null : mComponentPhoneZone.getText());
            validateInfoChange((String) getTag1(mComponentPhoneCode), TextUtils.isEmpty(mComponentPhoneCode.getText()) ? "" : mComponentPhoneCode.getText());
            validateInfoChange((String) getTag1(mComponentPhoneZone), TextUtils.isEmpty(mComponentPhoneZone.getText()) ? "" : mComponentPhoneZone.getText());
        } else {
            // The popup's tag says which field the choice belongs to; the value is applied before
            // the description text.
            for (Map.Entry<String, Option> j : optionMap.entrySet()) {
                updateValueByDiffPop(tag, j.getValue().value);
                updateDescByDiffPop(tag, j.getValue().desc);
            }
        }
    }

    private void updateValueByDiffPop(String key, String value) {
        // The change is reported first, even when the validation below rejects the value.
        validateInfoChange(key, value);

        if (key.equals((String) getTag1(mComponentPhoneCode))) {
            if (validateValueRetBool(mComponentPhoneCode, value)) {
                updateValue(mComponentPhoneCode, value);
                // After a valid choice the raw value replaces the view's plain tag, the same slot
                // setCode(code, codeValue) writes.
                mComponentPhoneCode.setTag(value);
            }
        } else if (key.equals((String) getTag1(mComponentPhoneZone))) {
            if (validateValueRetBool(mComponentPhoneZone, value)) {
                updateValue(mComponentPhoneZone, value);
                mComponentPhoneZone.setTag(value);
            }
        }
    }

    private void updateDescByDiffPop(String key, String desc) {
        // Only the visible text changes here; the stored value was handled by
        // updateValueByDiffPop.
        if (key.equals((String) getTag1(mComponentPhoneCode))) {
            mComponentPhoneCode.setText(desc);
        } else if (key.equals(((String) getTag1(mComponentPhoneZone)))) {
            mComponentPhoneZone.setText(desc);
        }
    }

    public PhoneComponent setCodeDefault(HashMap<String, String> defaultCodeMap) {
        mCodeDefaultMap = defaultCodeMap;
        // Code defaults are applied to the view at once, joined with no separator; zone defaults
        // below are only kept for when the zone popup is built.
        dealWithDefault("");
        return this;
    }

    public PhoneComponent setZoneDefault(HashMap<String, String> defaultZoneMap) {
        mZoneDefaultMap = defaultZoneMap;
        return this;
    }

    protected void dealWithDefault(String splitString) {
        // A null or empty default map leaves the code view unchanged.
        int defaultSize = null == mCodeDefaultMap ? 0 : mCodeDefaultMap.size();
        if (defaultSize > 0) {
            int i = 0;
            StringBuilder sBuilder = new StringBuilder();
            String value="";
            for (String defaultKey : mCodeDefaultMap.keySet()) {
                value=mCodeDefaultMap.get(defaultKey);
                // Descriptions are joined in map iteration order with splitString between entries
                // and none after the last, e.g. descriptions +1 and 44 with "-" give "+1-44".
                if (i == defaultSize - 1) {
                    sBuilder.append(getDescByValue(defaultKey, mCodeDefaultMap.get(defaultKey)));
                } else {
                    sBuilder.append(getDescByValue(defaultKey, mCodeDefaultMap.get(defaultKey))).append(splitString);
                }
                i++;
            }
            // The value passed is the one from the last entry iterated, e.g. {"cc":"001"} whose
            // option desc is "+1" calls setCode("+1", "001").
            setCode(sBuilder.toString(),value);
        }
    }

    private String getDescByValue(String optionKey, String value) {
        // Falls back to the raw value when no option group, no match or an empty description is
        // found.
        String desc = value;
        if (null != mCodeDefaultMap) {
            if (null != mOptionMap && !TextUtils.isEmpty(value) && mOptionMap.containsKey(optionKey)) {
                int size = mOptionMap.get(optionKey) != null ? (mOptionMap.get(optionKey).options != null ? mOptionMap.get(optionKey).options.size() : 0) : 0;
                for (int i = 0; i < size; i++) {
                    // Matching ignores case, and when several options match, the last one with a
                    // non-empty description wins.
                    if (value.equalsIgnoreCase(mOptionMap.get(optionKey).options.get(i).value)) {
                        if (!TextUtils.isEmpty(mOptionMap.get(optionKey).options.get(i).desc)) {
                            desc = mOptionMap.get(optionKey).options.get(i).desc;
                        }
                    }
                }
            }
        }

        return desc;
    }

    @Override
    public void showBackValidateError(String validateTag, Object value) {
        // Only delegates to the base class.
        super.showBackValidateError(validateTag, value);
    }

    @Override
    public PhoneComponent justEnterValidation() {
        // Each entry maps a field's text (null when empty) to the validateString from the meta for
        // that field's tag, or null when there is no meta.
        HashMap<Object, String> validateMap = new HashMap<>(4);
        if (null != mComponentPhoneNum) {
            validateMap.put(TextUtils.isEmpty(mComponentPhoneNum.getText()) ? null : String.valueOf(mComponentPhoneNum.getText()), JsonUtil.getMetaByTag(mMetaMap, (String) getTag1(mComponentPhoneNum)) == null ? null : JsonUtil.getMetaByTag(mMetaMap, (String) getTag1(mComponentPhoneNum)).validateString);
        }
        if (null != mComponentPhoneCode) {
            validateMap.put(TextUtils.isEmpty(mComponentPhoneCode.getText()) ? null : String.valueOf(mComponentPhoneCode.getText()), JsonUtil.getMetaByTag(mMetaMap, (String) getTag1(mComponentPhoneCode)) == null ? null : JsonUtil.getMetaByTag(mMetaMap, (String) getTag1(mComponentPhoneCode)).validateString);
        }
        // The zone view and second number field are only checked in the zone layout.
        if (!isPhoneNum()) {
            if (null != mComponentPhoneRunNum) {
                validateMap.put(TextUtils.isEmpty(mComponentPhoneRunNum.getText()) ? null : String.valueOf(mComponentPhoneRunNum.getText()), JsonUtil.getMetaByTag(mMetaMap, (String) getTag1(mComponentPhoneRunNum)) == null ? null : JsonUtil.getMetaByTag(mMetaMap, (String) getTag1(mComponentPhoneRunNum)).validateString);
            }
            if (null != mComponentPhoneZone) {
                validateMap.put(TextUtils.isEmpty(mComponentPhoneZone.getText()) ? null : String.valueOf(mComponentPhoneZone.getText()), JsonUtil.getMetaByTag(mMetaMap, (String) getTag1(mComponentPhoneZone)) == null ? null : JsonUtil.getMetaByTag(mMetaMap, (String) getTag1(mComponentPhoneZone)).validateString);
            }
        }

        validateMap.size();
        // All collected entries are checked at once by the base class's validateValueByMap.
        validateValueByMap(validateMap);
        return this;
    }
}
