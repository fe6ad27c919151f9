/*
 * A landline field made of a zone (area code) view and a run-number input, each stored under its
 * own tag in the mNewValue map. Setting a tag seeds the map with that view's current text, setZone
 * and setRunNumber update both the view and the map, and typing in the run-number input reports
 * the trimmed text through validateInfoChange.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * 固定电话组件，组件前面是区号，后面是输入框的组合
 */
public class LandlinePhoneComponent extends PhoneComponent {
    /**
     * Map key for the zone text; zone values are written to mNewValue only while this is
     * non-empty.
     */
    private String mPhoneZoneTag;
    private String mPhoneRunNumTag;
    /**
     * Latest trimmed run-number text, or "" when the input is empty.
     */
    private String mPhoneRunNumberText;

    public LandlinePhoneComponent(Context context) {
        super(context);
    }

    public LandlinePhoneComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandlinePhoneComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isPhoneNum() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        mComponentPhoneRunNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input such as " 1234 " is reported as "1234".
                mPhoneRunNumberText = TextUtils.isEmpty(s) ? "" : s.toString().trim();
                validateInfoChange(getTag1(mComponentPhoneRunNum), mPhoneRunNumberText);
            }
        });

    }

    public PhoneComponent setPhoneZoneTag(String tag) {
        mPhoneZoneTag = tag;

        // Seeds the map with whatever the zone view already shows, so a value exists before
        // setZone is called.
        if(!TextUtils.isEmpty(mPhoneZoneTag)) {
            ((HashMap) mNewValue).put(mPhoneZoneTag, TextUtils.isEmpty(mComponentPhoneZone.getText()) ? ""
                    : mComponentPhoneZone.getText().toString());
        }
        return (PhoneComponent) setTag1(mComponentPhoneZone, tag);
    }

    /**
     * Stores the input's current text under the new tag straight away, so the map holds an entry
     * even if the user never types.
     */
    public PhoneComponent setPhoneRunNumTag(String tag) {
        mPhoneRunNumTag = tag;

        ((HashMap) mNewValue).put(mPhoneRunNumTag, TextUtils.isEmpty(mComponentPhoneRunNum.getText()) ? ""
                : mComponentPhoneRunNum.getText().toString());

        return (PhoneComponent) setTag1(mComponentPhoneRunNum, tag);
    }

    public LandlinePhoneComponent setZone(String zone) {
        if (!TextUtils.isEmpty(mPhoneZoneTag)) {
            ((HashMap) mNewValue).put(mPhoneZoneTag, zone);
        }

        return (LandlinePhoneComponent) setViewText(mComponentPhoneZone, zone);
    }

    public LandlinePhoneComponent setRunNumber(String runNumber) {
        if (mComponentPhoneRunNum != null) {
            // setText also fires the text watcher added in initView, so the new number is reported
            // through validateInfoChange as well.
            mComponentPhoneRunNum.setText(runNumber);
        }
        if (!TextUtils.isEmpty(mPhoneRunNumTag)) {
            ((HashMap) mNewValue).put(mPhoneRunNumTag, runNumber);
        }

        return this;
    }

    public LandlinePhoneComponent setRunNumberHit(String runNumberHit) {
        // Blank hints are ignored and leave the existing hint in place.
        if ((mComponentPhoneRunNum != null)
                && !TextUtils.isEmpty(runNumberHit)) {
            mComponentPhoneRunNum.setHint(runNumberHit);
        }

        return this;
    }
}
