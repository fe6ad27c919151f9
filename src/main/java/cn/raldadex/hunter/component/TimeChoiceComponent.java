/*
 * Shows a time range chosen in two picker columns, a start and an end, each built from its own
 * JSON meta. The setters parse a meta, build its option list and label that list with a fixed key;
 * initPickerData hands both lists to the picker only when both are non-empty. When the picker
 * closes, onPopDismiss joins the chosen descriptions into the displayed text, validates each
 * chosen value against the rule string of its own meta, and records the values by key.
 * justEnterValidation checks both rule strings before any choice is made, keyed by a default when
 * one exists.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.raldadex.hunter.model.Meta;
import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 用于时间段的展示
 */
public class TimeChoiceComponent extends SingleChoiceComponent {
    /**
     * These keys tie each option list and each chosen option back to its column; onPopDismiss
     * matches them ignoring case.
     */
    private final String START_TIME_KEY = "start_time";
    private final String END_TIME_KEY = "end_time";

    private Meta mStartTimeMeta;
    private Meta mEndTimeMeta;
    private Options mStartOptions;
    private Options mEndOptions;

    public TimeChoiceComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeChoiceComponent(Context context) {
        this(context, null);
    }

    public TimeChoiceComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeChoiceComponent setStartTimeMeta(String metaJson) {
        if (!TextUtils.isEmpty(metaJson)) {
            mStartTimeMeta = JsonUtil.resolveMeta(metaJson);
            if (mStartTimeMeta != null && mStartTimeMeta.props != null) {
                // props.options is only read after createOptions has been called with the meta's
                // type.
                mStartTimeMeta.props.createOptions(mStartTimeMeta.type);
                if (mStartTimeMeta.props.options != null) {
                    mStartOptions = mStartTimeMeta.props.options;
                    // The key is overwritten on the parsed list so picker results come back under
                    // start_time whatever the JSON held.
                    mStartOptions.key = START_TIME_KEY;
                }
            }
        }
        return this;
    }

    public TimeChoiceComponent setEndTimeMeta(String metaJson) {
        if(!TextUtils.isEmpty(metaJson)) {
            mEndTimeMeta = JsonUtil.resolveMeta(metaJson);
            if(mEndTimeMeta != null && mEndTimeMeta.props != null) {
                mEndTimeMeta.props.createOptions(mEndTimeMeta.type);
                if(mEndTimeMeta.props.options != null) {
                    mEndOptions = mEndTimeMeta.props.options;
                    mEndOptions.key = END_TIME_KEY;
                }
            }
        }
        return this;
    }

    @Override
    public void initPickerData(View view) {
        // If either list is missing or empty, neither is set, so the picker never gets only one
        // column.
        if(isStartTimeOptionsNotNull() && isEndTimeOptionsNotNull()) {
            setMapData(START_TIME_KEY, mStartOptions)
                    .setMapData(END_TIME_KEY, mEndOptions);
        }
    }

    private boolean isStartTimeOptionsNotNull() {
        return mStartOptions != null && mStartOptions.options != null && mStartOptions.options.size() > 0;
    }

    private boolean isEndTimeOptionsNotNull() {
        return mEndOptions != null && mEndOptions.options != null && mEndOptions.options.size() > 0;
    }

    /**
     * 时间段的选择回调
     * @param optionMap 是一个hashMap对象
     */
    @Override
    public void onPopDismiss(LinkedHashMap<String, Option> optionMap) {
        // For a start and end choice of "09:00" and "18:00", i is 0 then 1 against size 2, giving
        // "09:00" + symbol + "18:00" with no separator after the last one.
        int size = optionMap==null?0:optionMap.size();
        StringBuilder sb = new StringBuilder();
        HashMap<String, String> map = new HashMap<>(2);
        int i = 0;
        if(optionMap != null && optionMap.size() > 0) {
            for(String key:optionMap.keySet()) {
                if(optionMap.get(key) != null && !TextUtils.isEmpty(key)) {
                    String json = "";
                    // A key other than start_time or end_time is validated against an empty rule
                    // string.
                    if(START_TIME_KEY.equalsIgnoreCase(key)) {
                        json = mStartTimeMeta.validateString;
                    } else if(END_TIME_KEY.equalsIgnoreCase(key)) {
                        json = mEndTimeMeta.validateString;
                    }
                    if(i == size - 1) {
                        sb.append(optionMap.get(key).desc);
                    } else {
                        sb.append(optionMap.get(key).desc).append(symbol);
                    }
                    validateValueRetBool(json, optionMap.get(key).value);
                    validateInfoChange(key, optionMap.get(key).value);//正确表明选择的key,与当前value是改变的
                    // mNewValue is only written when it already exists, and it is treated as a
                    // HashMap.
                    if(mNewValue != null) {
                        ((HashMap) mNewValue).put(key, optionMap.get(key).value);
                    }
                    map.put(key, optionMap.get(key).value);
                    // Called once per accepted entry with the text built so far, so the last call
                    // shows the full joined range.
                    addTextViews(sb.toString(), true);
                    i++;
                }
            }
            // Runs once after the loop with every chosen value, and only when the picker returned
            // at least one entry.
            updateValueByMap(map);
        }
    }

    @Override
    public TimeChoiceComponent justEnterValidation() {
        HashMap<Object, String> map = new HashMap<>(2);
        // When a default exists for start_time, the rule string is stored under the value that
        // default maps to, not under start_time; if that meta is missing, nothing is added for
        // this side.
        if(mSingleDefault != null && mSingleDefault.containsKey(START_TIME_KEY)) {
            String key = mSingleDefault.get(START_TIME_KEY);
            if(mStartTimeMeta != null) {
                map.put(key, mStartTimeMeta.validateString);
            }
        } else if(mStartTimeMeta != null) {
            map.put(START_TIME_KEY, mStartTimeMeta.validateString);
        }
        if(mSingleDefault != null && mSingleDefault.containsKey(END_TIME_KEY)) {
            String key = mSingleDefault.get(END_TIME_KEY);
            if(mEndTimeMeta != null) {
                map.put(key, mEndTimeMeta.validateString);
            }
        } else if(mEndTimeMeta != null) {
            map.put(END_TIME_KEY, mEndTimeMeta.validateString);
        }
        // With neither meta set, this validates an empty map.
        validateValueByMap(map);
        return this;
    }


}
