/*
 * Renders a yes/no question as a title, an optional description, an optional divider and a
 * two-button radio group, and reports the choice as "1" or "0". Layout is custom:
 * measureChildrenHeight measures the group first and gives the title the remaining width, and
 * layoutChildrenPlace puts the group right-aligned on the title row or, when tooLength holds, on
 * its own row below. A check change notifies the optional listener and calls updateValue with the
 * stored checkbox value as the key. Option lists relabel the two buttons by matching option values
 * "1" and "0".
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.raldadex.hunter.R;
import cn.raldadex.hunter.event.TextFieldChangedListener;
import cn.raldadex.hunter.model.Option;

import java.util.ArrayList;

public class CheckboxComponent extends BaseGroupComponent implements RadioGroup
        .OnCheckedChangeListener {
    private String mCheckBoxValue;
    ArrayList<Option> mCheckOptions;
    private boolean tooLength = false;
    /**
     * Values compared case-insensitively against option values and setChecked strings.
     */
    private final String YES_VALUE = "1";
    private final String NO_VALUE = "0";

    private TextView mCheckOutTitle;
    private TextView mCheckOutDesc;
    private View mCheckOutDriver;
    private RadioGroup mCheckOutGroup;
    private RadioButton mCheckOutBtnYes;
    private RadioButton mCheckOutBtnNo;

    private TextFieldChangedListener mCheckedListener;

    public CheckboxComponent(Context context) {
        this(context, null);
    }

    public CheckboxComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckboxComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the super constructor returns, so field initializers such as tooLength are
        // already applied.
        initView();
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_check_box, this,
                true);
        mCheckOutTitle = (TextView) findViewById(R.id.component_check_out_title);
        mCheckOutDesc = (TextView) findViewById(R.id.component_check_out_desc);
        mCheckOutDriver = findViewById(R.id.component_check_out_driver);

        mCheckOutGroup = (RadioGroup) findViewById(R.id.component_check_out_group);
        mCheckOutBtnYes = (RadioButton) findViewById(R.id.component_check_out_yes);
        mCheckOutBtnNo = (RadioButton) findViewById(R.id.component_check_out_no);

        // Set before any check is made, so programmatic setChecked calls also reach
        // onCheckedChanged and therefore the listener and updateValue.
        mCheckOutGroup.setOnCheckedChangeListener(this);
        showHasDriver();
    }

    @Override
    public CheckboxComponent isMod(boolean isMod) {
        super.isMod(isMod);
        mCheckOutBtnYes.setEnabled(isMod);
        mCheckOutBtnNo.setEnabled(isMod);
        return this;
    }

    /**
     * Subclasses return true to show the divider; it is called during construction, so an override
     * must not depend on the subclass's own fields.
     */
    protected boolean hasDriver() {
        return false;
    }

    private void showHasDriver() {
        if (hasDriver()) {
            mCheckOutDriver.setVisibility(View.VISIBLE);
        } else {
            mCheckOutDriver.setVisibility(View.GONE);
        }
    }

    @Override
    protected int layoutChildrenPlace(int paddingLeft, int currentTop) {
        int titleCurrentTop;
        if (hasDriver() && mCheckOutDriver.getVisibility() == View.VISIBLE) {
            layoutView(mCheckOutDriver, paddingLeft, currentTop);
            currentTop += getMeasuredHeightWithMargins(mCheckOutDriver);
        }

        // Remembers the title row's top so a right-aligned group can share it.
        titleCurrentTop = currentTop;
        layoutView(mCheckOutTitle, paddingLeft, currentTop);
        currentTop += getMeasuredHeightWithMargins(mCheckOutTitle);
        if (mCheckOutDesc.getVisibility() == View.VISIBLE) {
            layoutView(mCheckOutDesc, paddingLeft, currentTop);
            currentTop += getMeasuredHeightWithMargins(mCheckOutDesc);
        }
        // When tooLength holds, the group gets its own row below the description and advances
        // currentTop; otherwise it shares the title row and adds no height.
        if (tooLength) {
            layoutView(mCheckOutGroup, paddingLeft, currentTop);
            currentTop += getMeasuredHeightWithMargins(mCheckOutGroup);
        } else {
            // Right-aligned on the title row
            int currentLeft = getWidth() - getMeasuredWidthWithMargins(mCheckOutGroup);
            // With a width of 1080 and a group needing 300 including margins, the group starts at
            // x 780, aligned to the title's top rather than centred.
            layoutView(mCheckOutGroup, currentLeft, titleCurrentTop);

        }
        return currentTop;
    }

    @Override
    protected int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec) {
        MeasureSpec.getSize(widthMeasureSpec);
        int widthUsed = 0;
        int heightUsed = 0;

        if (hasDriver() && mCheckOutDriver.getVisibility() == View.VISIBLE) {
            measureChildWithMargins(mCheckOutDriver, widthMeasureSpec, widthUsed,
                    heightMeasureSpec, heightUsed);
            heightUsed += getMeasuredHeightWithMargins(mCheckOutDriver);
        }

        // The group is measured first so its width is known; the title then gets that width as
        // used space, so a long title wraps instead of running under the buttons.
        measureChildWithMargins(mCheckOutGroup, widthMeasureSpec, widthUsed,
                heightMeasureSpec, 0);
        widthUsed += getMeasuredWidthWithMargins(mCheckOutGroup);
        measureChildWithMargins(mCheckOutTitle, widthMeasureSpec, widthUsed,
                heightMeasureSpec, 0);
        // The title and the group share one row, so the taller one sets its height: a title of 96
        // beside a group of 120 adds 120.
        if (getMeasuredHeightWithMargins(mCheckOutTitle) > getMeasuredHeightWithMargins
                (mCheckOutGroup)) {
            heightUsed += getMeasuredHeightWithMargins(mCheckOutTitle);
        } else {
            heightUsed += getMeasuredHeightWithMargins(mCheckOutGroup);
        }

        // The description sits on its own row, so it is measured against the full width.
        widthUsed = 0;
        if (mCheckOutDesc.getVisibility() == View.VISIBLE) {
            measureChildWithMargins(mCheckOutDesc, widthMeasureSpec, widthUsed,
                    heightMeasureSpec, heightUsed);
            heightUsed += getMeasuredHeightWithMargins(mCheckOutDesc);
        }

        return heightUsed;
    }

    public CheckboxComponent setTitle(String title) {
        if (mCheckOutTitle != null) {
            mCheckOutTitle.setText(title);
        }
        return (CheckboxComponent) this;
    }

    public CheckboxComponent setCheckBoxValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            mCheckBoxValue = value;
        }
        return (CheckboxComponent) this;
    }

    public String getCheckBoxValue() {
        // Returns an empty string instead of null so it can serve directly as a key.
        return TextUtils.isEmpty(mCheckBoxValue) ? "" : mCheckBoxValue;
    }

    public CheckboxComponent setDesc(String desc) {
        return (CheckboxComponent) setViewText(mCheckOutDesc, desc);
    }

    public CheckboxComponent setChecked(boolean checked) {
        mCheckOutGroup.check(checked ? mCheckOutBtnYes.getId() : mCheckOutBtnNo.getId());
        return this;
    }

    /**
     * Only "1" and "0" change the selection; any other string, such as "true", leaves it
     * unchanged.
     */
    public CheckboxComponent setChecked(String checked) {
        if (!TextUtils.isEmpty(checked)) {
            if (YES_VALUE.equalsIgnoreCase(checked)) {
                mCheckOutGroup.check(mCheckOutBtnYes.getId());
            } else if (NO_VALUE.equalsIgnoreCase(checked)) {
                mCheckOutGroup.check(mCheckOutBtnNo.getId());
            }
        }
        return this;
    }

    public CheckboxComponent setCheckBoxYes(String yesString) {
        if (mCheckOutBtnYes != null && !TextUtils.isEmpty(yesString)) {
            mCheckOutBtnYes.setText(yesString);
        }

        return (CheckboxComponent) this;
    }

    public CheckboxComponent setCheckBoxNo(String no) {
        if (mCheckOutBtnNo != null && !TextUtils.isEmpty(no)) {
            mCheckOutBtnNo.setText(no);
        }


        return (CheckboxComponent) this;
    }

    /**
     * Gives -1 while neither button is checked, which is the state until a check is made.
     */
    public int getYesOrNo() {
        int ret = -1;

        if (mCheckOutBtnYes.isChecked()) {
            ret = 1;
        } else if (mCheckOutBtnNo.isChecked()) {
            ret = 0;
        }

        return ret;
    }

    /**
     * The list is stored even when null; values other than "1" and "0" are ignored, a later match
     * overwrites an earlier label, and an empty desc keeps the current label.
     */
    public CheckboxComponent setCheckBoxOptions(ArrayList<Option> options) {
        mCheckOptions = options;
        if (options != null && options.size() > 0) {
            for (int i = 0, size = options.size(); i < size; i++) {
                if (YES_VALUE.equalsIgnoreCase(options.get(i).value)) {
                    setCheckBoxYes(options.get(i).desc);
                } else if (NO_VALUE.equalsIgnoreCase(options.get(i).value)) {
                    setCheckBoxNo(options.get(i).desc);
                }
            }
        }

        return (CheckboxComponent) this;
    }

    public CheckboxComponent setCheckedListener(TextFieldChangedListener checkedListener) {
        mCheckedListener = checkedListener;
        return (CheckboxComponent) this;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.component_check_out_yes) {
            if (mCheckedListener != null) {
                mCheckedListener.onTextFieldChanged("1");
            }
            // The key is the checkbox value, which is an empty string until setCheckBoxValue
            // receives a non-empty value.
            updateValue(getCheckBoxValue(), YES_VALUE);
        } else if (checkedId == R.id.component_check_out_no) {
            if (mCheckedListener != null) {
                mCheckedListener.onTextFieldChanged("0");
            }
            updateValue(getCheckBoxValue(), NO_VALUE);
        }
    }
}
