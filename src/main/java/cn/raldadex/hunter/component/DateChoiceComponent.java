/*
 * Turns a SingleChoiceComponent into a date field that picks a day through a time picker and
 * stores it as a yyyy-MM-dd string. setDateMeta parses JSON metadata into a Meta that supplies the
 * display symbol, the start and end dates and the validation string. On a click the metadata is
 * parsed again, and a builder and then a picker view are each created once and reused for every
 * later click. A picked date goes through onTimeSelect, which updates the stored value, runs
 * validation and adds the text view. The default date and the three picker titles are passed to
 * the builder when it is first created, and they are pushed straight into the picker view once it
 * exists.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.raldadex.hunter.model.Meta;
import cn.raldadex.hunter.pickerview.TimePickerView;
import cn.raldadex.hunter.pickerview.hunter.HunterPickerViewManager;
import cn.raldadex.hunter.pickerview.hunter.HunterTimePickerView;
import cn.raldadex.hunter.util.JsonUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 用于选择时间组件，依托 {@link SingleChoiceComponent},用法有区别
 * <pre>
 *
 * 一般会根据{@link #setDateMeta(String)}中的 start_date 和 end_date 确定时间范围来显示
 *
 * </pre>
 */
public class DateChoiceComponent extends SingleChoiceComponent implements TimePickerView.OnTimeSelectListener {

    /**
     * Raw metadata JSON, parsed again on every click so the symbol follows the latest setDateMeta
     * call.
     */
    private String mDataChoiceJson;
    private Meta mMeta;


    /**
     * Pattern used both to parse setDefault input and to format a picked date.
     */
    private final String DATA_FORMAT_4Y_2M_2D = "yyyy-MM-dd";


    public DateChoiceComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts from an empty string so the value is non-null before any date is picked or a
        // default is set.
        mNewValue = new String();
    }

    public DateChoiceComponent(Context context) {
        this(context, null);
    }

    public DateChoiceComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Created on the first createBuilder call with the start and end dates available at that
     * moment; later metadata does not rebuild it, so the range is fixed from the first click on.
     */
    private HunterTimePickerView.HunterBuilder mBuilder;
    private HunterTimePickerView mTimePickerView;
    private String mDefaultSelect;

    public DateChoiceComponent setDateMeta(String metaJson) {
        if (!TextUtils.isEmpty(metaJson)) {
            // Empty JSON is ignored, and the previous metadata and symbol are kept.
            mDataChoiceJson = metaJson;
            initPickerData(null);
        }
        return this;
    }

    @Override
    public void initPickerData(View postteView) {
        // The view argument is not used; metadata comes only from mDataChoiceJson, so with no JSON
        // set mMeta is whatever resolveMeta gives for null.
        mMeta = JsonUtil.resolveMeta(mDataChoiceJson);
        if (mMeta != null && mMeta.props != null) {
            // An empty symbol in the metadata leaves the inherited symbol unchanged.
            symbol = TextUtils.isEmpty(mMeta.props.symbol) ? symbol : mMeta.props.symbol;
        }
    }

    @Override
    public void onClick(View view) {
        initPickerData(view);
        createPickerView();
    }

    public void createBuilder() {
        // Metadata without props gives the builder null start and end dates.
        if (mBuilder == null) {
            boolean hasProps = mMeta != null && mMeta.props != null;
            mBuilder = HunterPickerViewManager.createDateBuilder(getContext(), this,
                    hasProps ? mMeta.props.start_date : null, hasProps ? mMeta.props.end_date : null, mDefaultSelect,
                    mPickerLeftTitle, mPickerRightTitle, mPickerTitle);
        }
    }

    public void createPickerView() {
        createBuilder();
        // Reusing the built view keeps its current date between clicks; setDefault pushes new
        // dates into it directly.
        if (mTimePickerView == null) {
            mTimePickerView = mBuilder.build();
        }
        mTimePickerView.show();
    }

    /**
     * @param formatAsShouldType 一定是{@link #DATA_FORMAT_4Y_2M_2D}这种格式，如果是非{@link #DATA_FORMAT_4Y_2M_2D}
     *                           那么默认当前日期
     * @return
     */

    public DateChoiceComponent setDefault(String formatAsShouldType) {
        // Stored for createBuilder and justEnterValidation, and also used as the current value
        // until a date is picked.
        mDefaultSelect = formatAsShouldType;
        // TODO: 可能会为null
        mNewValue = mDefaultSelect;
        Calendar cl = Calendar.getInstance();
        // An empty input leaves cl at the current time from Calendar.getInstance(), and a string
        // that does not parse is also replaced by the current time.
        if (!TextUtils.isEmpty(formatAsShouldType)) {
            try {
                Date temp = HunterPickerViewManager.stringToDate(formatAsShouldType, DATA_FORMAT_4Y_2M_2D);
                cl.setTime(temp);
            } catch (ParseException e) {
                cl.setTimeInMillis(System.currentTimeMillis());
            }
        }
        // Before the picker exists the calendar is dropped; the builder then uses mDefaultSelect
        // instead.
        if (mTimePickerView != null) {
            mTimePickerView.setDate(cl);
        }
        return this;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String value;
        // A null date falls back first to the text already shown and then to mDefaultSelect, so
        // confirming without a change keeps the previous value.
        if (date == null) {
            if (TextUtils.isEmpty(getTextValueString())) {
                value = mDefaultSelect;
            } else {
                value = getTextValueString();
            }
        } else {
            value = HunterPickerViewManager.dateToString(date, DATA_FORMAT_4Y_2M_2D);
        }
        String validateString = mMeta == null ? "" : mMeta.validateString;
        // With nothing to show and no text views yet, only validation runs; the stored value and
        // mNewValue stay untouched.
        if (TextUtils.isEmpty(value) && getTextViews().size() == 0) {
            validateValueRetBool(validateString, value);
        } else {
            // The value is stored under this component's tag before validation, so both validation
            // calls see the new date.
            updateValue(getTag1(this), value);
            validateValueRetBool(validateString, value);
            validateInfoChange(getTag1(this), value);

            //view state change
            mNewValue = value;
            if (!TextUtils.isEmpty(value)) {
                addTextViews(value, true);
            }

        }
    }

    @Override
    public SingleChoiceComponent setPickerTitle(String pickerTitle) {
        // Stored for a builder created later and applied at once to an existing picker; the cancel
        // and submit setters below work the same way.
        mPickerTitle = pickerTitle;
        if (mTimePickerView != null) {
            mTimePickerView.setTitleText(pickerTitle);
        }
        return this;
    }

    @Override
    public SingleChoiceComponent setPickerLeftTitle(String pickerTitle) {
        mPickerLeftTitle = pickerTitle;
        if (mTimePickerView != null) {
            mTimePickerView.setCancelText(pickerTitle);
        }
        return this;
    }

    @Override
    public SingleChoiceComponent setPickerRightTitle(String pickerTitle) {
        mPickerRightTitle = pickerTitle;
        if (mTimePickerView != null) {
            mTimePickerView.setSubmitText(pickerTitle);
        }
        return this;
    }


    @Override
    public DateChoiceComponent justEnterValidation() {

        HashMap<Object, String> map = new HashMap<>(1);
        // A single entry maps the default date, possibly null, to the validation string, so entry
        // validation checks the default rather than a picked date.
        map.put(mDefaultSelect, mMeta == null ? "" : mMeta.validateString);
        validateValueByMap(map);
        return this;
    }
}
