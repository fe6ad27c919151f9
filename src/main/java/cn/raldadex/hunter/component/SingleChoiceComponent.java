/*
 * A picker-backed choice field. Tapping it lazily builds a PickerPopup from option data keyed by
 * tag, and the popup's dismiss callback writes each picked option back as the field's value and
 * shows the joined descriptions. Option data arrives through setMapData, either as meta JSON or as
 * Options objects, or from the inherited option map through initPickerData. It is kept in
 * mMapPickerMap in the order keys were first added. setDefault seeds both the default values and
 * the live value map, justEnterValidation checks those defaults against each key's meta pattern,
 * and clearMapData resets data and the init flag so the next tap rebuilds the popup.
 */
package cn.raldadex.hunter.component;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raldadex.hunter.I;
import cn.raldadex.hunter.R;
import cn.raldadex.hunter.model.Meta;
import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SingleChoiceComponent extends MultiChoiceComponent implements PickerPopup.OnPopDismissListener4 {

    protected String mPickerTitle;

    protected String mPickerLeftTitle;

    protected String mPickerRightTitle;

    /**
     * Default values keyed by option key; after setDefault the same map object also serves as
     * mNewValue, so picker results are written into it.
     */
    protected HashMap<String,String> mSingleDefault;

    /**
     * Picker columns keyed by option key; LinkedHashMap keeps the order keys were first added, and
     * putting an existing key again keeps its position.
     */
    protected LinkedHashMap<String,Options> mMapPickerMap;

    /**
     * Stays false until initPickerPop succeeds; clearMapData sets it back so the popup is rebuilt
     * on the next click.
     */
    private boolean isInitPickerPop =false;

    private PickerPopup mPickerPopup;

    /**
     * Separator between descriptions of picked options in onPopDismiss; the symbol passed to
     * setDefault is a separate value used only for default text.
     */
    protected String symbol="~";

    private TextView mTextView;

    public SingleChoiceComponent(Context context) {
        this(context, null);
    }

    public SingleChoiceComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleChoiceComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts as a HashMap because onPopDismiss casts mNewValue to HashMap when recording
        // picked values.
        mNewValue=new HashMap<>();
    }

    @Override
    public void onClick(View view) {
        // Initialization is retried on every click until it succeeds, so a tap made before any
        // data exists just does nothing.
        if (!isInitPickerPop) {
            isInitPickerPop = initPickerPop(this,this);// 获取PickerData
        }
        if (isInitPickerPop) {
            showPop();
        }
    }

    protected boolean initPickerPop(View view, PickerPopup.OnPopDismissListener4 onPopDismissListener4){
        boolean ret = false;
        // No popup exists when the context is not an Activity, so no picker can be opened and
        // false is returned.
        if (getPickerPopup() == null) return ret;
        initPickerData(view);// 获取PickerData
        // Titles, listener and defaults are applied only when picker data exists; with no data the
        // method returns false and the popup is left as it was.
        if (setPickerData()) {
            ret = true;
            getPickerPopup().setOnPopDismissListener4(getOnPopDismissListener4())
                    .setPopTitle(mPickerTitle).setPopTitleLeft(mPickerLeftTitle).setPopTitleRight(mPickerRightTitle)
                    .setDefault(mSingleDefault);
        }
        return ret;
    }

    protected boolean setPickerData() {
        boolean ret=false;
        // Only a null map fails; an empty map still counts as data and returns true.
        if (mMapPickerMap!=null){
            getPickerPopup().setDataMap(mMapPickerMap);
            ret=true;
        }
        return ret;
    }

    /**
     * PickerMap Data
     * @param metaJson
     */
    public SingleChoiceComponent setMapData(String optionsKey,String metaJson) {
        if (mMapPickerMap == null) {
            mMapPickerMap = new LinkedHashMap<>();
        }
        if (!TextUtils.isEmpty(metaJson)) {
            Meta meta = JsonUtil.resolveMeta(metaJson);
            Options os=new Options();
            if (meta!=null && meta.props!=null){
                os = meta.props.createOptions(meta.type);
            }
            // Without a parsed meta and props, os is a fresh Options, and it becomes a picker
            // column only if its options list is set.
            if (os.options!=null){
                mMapPickerMap.put(optionsKey, os);
            }
            // The meta is recorded under the key even when parsing gave null; unlike the Options
            // overload, this one does not push data to the popup.
            getMetaMap().put(optionsKey, meta);
        }
        return this;
    }

    /**
     * PickerMap Data
     * @param key
     * @param options
     */
    public SingleChoiceComponent setMapData(String key,Options options) {
        if (mMapPickerMap == null) {
            mMapPickerMap = new LinkedHashMap<>();
        }
        // options itself must not be null; a null options list skips the put, but the existing map
        // is still pushed to the popup.
        if (options.options!=null){
            mMapPickerMap.put(key, options);
        }
        setPickerData();
        return this;
    }

    public SingleChoiceComponent clearMapData(){
        // Resetting the flag forces onClick to rebuild the popup from whatever data is added next.
        isInitPickerPop = false;
        if(mMapPickerMap!=null)
            mMapPickerMap.clear();
        if(mMetaMap!=null)
            mMetaMap.clear();
        if(mOptionMap!=null)
            mOptionMap.clear();
        setChoiceTag(null);
        return this;
    }

    protected void showPop(){
        getPickerPopup().showPopupWindow();
    }

    protected PickerPopup getPickerPopup() {
        // Created on first use and only for an Activity context; for any other context this
        // returns null on every call.
        if (mPickerPopup==null && getContext() instanceof Activity) {
            mPickerPopup=new PickerPopup((Activity) getContext());
         }
        return mPickerPopup;
    }

    public void initPickerData(View mView) {
        // The view's tag1 value picks which Options entry from the inherited option map becomes a
        // picker column; nothing is added when no entry matches.
        String optionTag=getTag1(mView);
        Options os=JsonUtil.getOptionsByTag(mOptionMap,optionTag);
        if (os!=null)
            setMapData(optionTag, os);
    }


    /**
     * picker title
     * @param mPickerTitle
     */
    public SingleChoiceComponent setPickerTitle(String mPickerTitle) {
        this.mPickerTitle = mPickerTitle;
        return this;
    }

    /**
     * picker title
     * @param mPickerTitle
     */
    public SingleChoiceComponent setPickerLeftTitle(String mPickerTitle) {
        this.mPickerLeftTitle = mPickerTitle;
        return this;
    }

    /**
     * picker title
     * @param mPickerTitle
     */
    public SingleChoiceComponent setPickerRightTitle(String mPickerTitle) {
        this.mPickerRightTitle = mPickerTitle;
        return this;
    }

    @NonNull
    @Override
    protected TextView createTextView(String text) {
        // Only the first call creates the view and applies text; later calls return the same view
        // with its earlier text.
        if (mTextView== null) {
            mTextView= new TextView(getContext());
            mTextView.setText(text);
            mTextView.setTextAppearance(getContext(), R.style.ComponentChoiceItemStyle);
            ViewGroup.LayoutParams lp=new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            mTextView.setLayoutParams(lp);
        }
        return mTextView;
    }

    @Override
    protected int onMeasureTextViews(int widthMeasureSpec, int heightMeasureSpec, int availableW, int usedHeight) {
        return super.onMeasureTextViews(widthMeasureSpec,heightMeasureSpec,availableW,usedHeight);
    }

    @Override
    protected int onLayoutTextViews(int paddingLeft, int nextTop) {
        return super.onLayoutTextViews(paddingLeft,nextTop);
    }

    protected PickerPopup.OnPopDismissListener4 getOnPopDismissListener4(){
        return this;
    };

    @Override
    public void onPopDismiss(LinkedHashMap<String, Option> value) {
        // A null result means no option list came back, so only the text already shown is
        // validated, or null when none is shown.
        if(value==null){//自定义时间返回
            validateValueRetBool(this, (mTextView!=null && !TextUtils.isEmpty(mTextView.getText()))?mTextView.getText().toString():null);
            return;
        }

        int size = value.size();
        StringBuilder sbDesc = new StringBuilder();
        int i=0;
        // Every entry updates the value, the validation state and mNewValue under its key.
        // Example: entries with descs A and B and symbol ~ give A~B.
        for (Map.Entry<String, Option> item : value.entrySet()) {
            updateValue(item.getKey(),item.getValue().value);
            updateValue(item.getValue().value);
            validateInfoChange(item.getKey(),item.getValue().value);
            ((HashMap) mNewValue).put(item.getKey(), item.getValue().value);
            if (i==size-1) {
                sbDesc.append(item.getValue().desc);
            } else {
                sbDesc.append(item.getValue().desc).append(symbol);
            }
            validateValueRetBool(this, item.getValue().value);
            i++;
        }
        // When every description is empty, the current text is left unchanged.
        if (!TextUtils.isEmpty(sbDesc.toString())) {
            addTextViews(sbDesc.toString(),true);// 显示viewSelect
        }
    }

    public SingleChoiceComponent setDefault(HashMap<String,String> defaultMap) {
        // An empty symbol joins default descriptions with nothing between them.
        return setDefault(defaultMap,"");
    }

    public SingleChoiceComponent setDefault(HashMap<String,String> defaultMap, String symbol) {
        this.mSingleDefault = defaultMap;
        // One map object now backs both defaults and current values, so a change through either
        // shows in both.
        this.mNewValue=this.mSingleDefault;
        // Only the custom time type renders the defaults as text here; other types only store
        // them.
        if (I.MetaType.Type_CustomTime.equalsIgnoreCase(mSingleType)){
            dealWithDefault(symbol);
        }
        return this;
    }

    protected void dealWithDefault(String symbol) {
        int size = (mSingleDefault==null?0:mSingleDefault.size());
        if (size>0){
            int i=0;
            StringBuilder sb=new StringBuilder();
            // Parts follow the map's iteration order, which for a HashMap is not the order keys
            // were added. Example: values 9 and 18 with symbol ~ give 9~18 when no option
            // description matches.
            for (String key:mSingleDefault.keySet()){
                if (i==size-1){
                    sb.append(getDescByValue(key,mSingleDefault.get(key)));
                }else {
                    sb.append(getDescByValue(key,mSingleDefault.get(key))).append(symbol);
                }
                i++;
            }
            setTextValue(sb.toString());
        }
    }

    /**
     * Scans the options under key for one whose value matches case-insensitively and whose desc is
     * non-empty, the last such match winning; otherwise the raw value is returned.
     */
    private String getDescByValue(String key, String value) {
        String desc=value;
        if (mSingleDefault!=null && mOptionMap!=null
                && !TextUtils.isEmpty(value) &&
                mOptionMap.containsKey(key)){
            int size=(mOptionMap.get(key)==null || mOptionMap.get(key).options==null)?0: mOptionMap.get(key).options.size();
            for (int j = 0; j <size; j++) {
                if (value.equalsIgnoreCase( mOptionMap.get(key).options.get(j).value)
                        && !TextUtils.isEmpty(mOptionMap.get(key).options.get(j).desc)) {
                    desc=mOptionMap.get(key).options.get(j).desc;
                }
            }
        }
        return desc;
    }

    @Override
    public SingleChoiceComponent justEnterValidation() {
        //验证方式一：
        if (!TextUtils.isEmpty(getTag1(this))){
            String optionKey= getTag1(this);
            if (mMetaMap!=null && mMetaMap.containsKey(optionKey)){
                HashMap<Object, String> hashMap=new HashMap<>(1);
                String pattern=mMetaMap.get(optionKey).validateString;
                String key=null;
                if (mSingleDefault!=null)
                    key=mSingleDefault.get(optionKey);
                hashMap.put(key, pattern);
                validateValueByMap(hashMap);
            }
            return this;
        }
        //验证方式二：
        if (mMapPickerMap==null || mMapPickerMap.size()<=0) return this;
        HashMap<Object, String> hashMap=new HashMap<>(3);
        int size=mMapPickerMap.size();
        if (size>0 && mSingleDefault!=null) {
            for (String key : mSingleDefault.keySet()) {
                String pattern=mMetaMap.get(key)==null?"":mMetaMap.get(key).validateString;
                hashMap.put(mSingleDefault.get(key),pattern);
            }
            validateValueByMap(hashMap);
        }
        return this;
    }

}
