/*
 * Base for form groups that lay out their children from top to bottom and may add an error panel
 * below them. Subclasses create children in initView, which the three-argument constructor calls,
 * and supply measureChildrenHeight and layoutChildrenPlace. onMeasure and onLayout add the error
 * view after the children and apply padding. Meta and option JSON are parsed into per-key maps,
 * and view tags link child views to those keys, so validation can find a meta's validate string
 * and pass it to the registered ValidateMetaListener. Front-end and back-end errors share one
 * lazily created ErrorViewGroup, which initErrorView attaches or removes depending on whether it
 * holds an error.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.raldadex.hunter.event.TextFieldChangedListener;
import cn.raldadex.hunter.event.ValidateMetaListener;
import cn.raldadex.hunter.event.ViewChangedByKeyListener;
import cn.raldadex.hunter.model.Meta;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.JsonUtil;

import java.util.HashMap;

public abstract class BaseGroupComponent extends BaseViewGroup {

    /**
     * All three listeners are optional. The updateValue helpers do nothing and validation returns
     * an empty message when the matching one is null.
     */
    private TextFieldChangedListener mUpdateValueListener;
    private ViewChangedByKeyListener mUpdateValueListener2;
    private ValidateMetaListener mValidateMetaListener;

    /**
     * Created on first use by getMetaMap and getOptionMap, so they stay null until something is
     * added.
     */
    protected HashMap<String, Meta> mMetaMap;
    protected HashMap<String, Options> mOptionMap;

    /**
     * mOldValue is set by showBackValidateError. The change checks compare it with mNewValue, each
     * either a String or a HashMap of keyed Strings.
     */
    protected Object mOldValue;
    protected Object mNewValue;
    protected ErrorViewGroup mErrorView;
    protected boolean isMod = true;
    /**
     * Type of the last meta added that has props and no opts_source, recorded even when no options
     * were produced.
     */
    protected String mSingleType;

    public BaseGroupComponent(Context context) {
        this(context, null);
    }

    public BaseGroupComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs here, before subclass constructors and their field initializers, so fields set
     * in initView must not be overwritten by initializers in the subclass.
     */
    public BaseGroupComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 子View生成
     */
    protected abstract void initView();
    /**
     * 子View高度计算
     * @return 子View总高
     */
    protected abstract int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec);
    /**
     * 子View布局
     * @param currentTop 从当前位置开始布局
     */
    protected abstract int layoutChildrenPlace(int paddingLeft, int currentTop);


    /**
     * Width is taken straight from the spec size. Height is the children, plus the error view,
     * plus top and bottom padding. Example: children 120, error view 40, padding 8 and 8 gives
     * 176.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightUsed = measureChildrenHeight(widthMeasureSpec, heightMeasureSpec);
        heightUsed = measureErrorHeight(widthMeasureSpec, heightMeasureSpec, heightUsed);
        heightUsed = getPaddingBottom() + heightUsed + getPaddingTop();
        setMeasuredDimension(width, heightUsed);
    }

    /**
     * The error view is measured with heightUsed 0 and counted only while an ErrorViewGroup is a
     * child.
     */
    protected int measureErrorHeight(int widthMeasureSpec, int heightMeasureSpec, int heightUsed) {
        if (containsErrorView()) {
            measureChildWithMargins(getErrorView(), widthMeasureSpec, 0, heightMeasureSpec, 0);
            heightUsed += getMeasuredHeightWithMargins(getErrorView());
        }
        return heightUsed;
    }

    /**
     * The children report the top edge below the last one, and the error view is placed at that
     * edge.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int currentTop = layoutChildrenPlace(paddingLeft, paddingTop);
        layoutErrorPlace(paddingLeft, paddingTop, currentTop);
    }

    protected void layoutErrorPlace(int paddingLeft, int paddingTop, int currentTop) {
        if (containsErrorView()) {
            layoutView(getErrorView(), paddingLeft, currentTop);
        }

    }

    /**
     * meta信息添加，HashMap<String, Meta> hash是View的标记tag
     * @param metaJson
     */
    public <T extends BaseGroupComponent> T addMeta(String key, String metaJson){
        // A null or empty key or JSON is ignored and returns this unchanged.
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(metaJson)){
            return (T) this;
        }
        // If parsing yields null, neither map changes.
        Meta temp = JsonUtil.resolveMeta(metaJson);
        if(temp != null){
            // Options are built from props only when the meta has no opts_source; the meta itself
            // is stored either way, replacing any entry with the same key.
            if(TextUtils.isEmpty(temp.opts_source) && temp.props != null){
                Options options = temp.props.createOptions(temp.type);
                mSingleType = temp.type;
                if(options != null){
                    getOptionMap().put(key, options);
                }
            }
            getMetaMap().put(key, temp);
        }
        return (T) this;
    }

    /**
     * Stores the parsed options under the key, replacing any entry already there, including one
     * built by addMeta.
     */
    public <T extends BaseGroupComponent> T addOption(String key, String optionJson){
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(optionJson)){
            return (T) this;
        }
        getOptionMap().put(key, JsonUtil.resolveOption(optionJson));
        return (T) this;
    }

    /**
     * The lazy creation lets addMeta run before any map exists.
     */
    protected HashMap<String, Meta> getMetaMap(){
        if(mMetaMap == null){
            mMetaMap = new HashMap<>();
        }
        return mMetaMap;
    }

    private HashMap<String, Options> getOptionMap(){
        if(mOptionMap == null){
            mOptionMap = new HashMap<>();
        }
        return mOptionMap;
    }

    /**
     * Only records the message; initErrorView must be called afterwards to show or hide the view.
     */
    public <T extends BaseGroupComponent> T setFrontError(String frontError) {
        getErrorView().setFrontVerificationError(frontError);
        return (T) this;
    }

    public <T extends BaseGroupComponent> T setBackError(String backError) {
        getErrorView().setBackVerificationError(backError);
        return (T) this;
    }

    public <T extends BaseGroupComponent> T setBackError(String backError, boolean isChanged) {
        getErrorView().setBackVerificationError(backError, isChanged);
        return (T) this;
    }

    /**
     * Attaches the error view at most once while it holds an error, and detaches it otherwise, so
     * a later measure and layout include or drop it.
     */
    public <T extends BaseGroupComponent> T initErrorView() {
        if (getErrorView().hasError()) {
            getErrorView().initViewWithData();
            if (!containsErrorView()) {
                addView(getErrorView());
            }
        } else {
            removeView(getErrorView());
        }
        return (T) this;
    }

    /**
     * Clears the stored errors as well as detaching the view, unlike initErrorView, which keeps
     * them.
     */
    public <T extends BaseGroupComponent> T removeErrorView() {
        getErrorView().clearError();
        removeView(getErrorView());

        return (T) this;
    }

    /**
     * Scans every child for any ErrorViewGroup instance, not only mErrorView; returns false when
     * there are no children.
     */
    protected boolean containsErrorView() {
        boolean ret = false;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) instanceof ErrorViewGroup) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * 得到错误提示View
     * @return
     */
    protected ErrorViewGroup getErrorView() {
        // Created on first request and reused, so errors set before attaching persist in the same
        // instance.
        if (mErrorView == null) {
            mErrorView = new ErrorViewGroup(getContext());
        }

        return mErrorView;
    }

    /**
     * Uses the keyed tag slot component_meta_tag, which is separate from View.setTag(Object), so a
     * view's ordinary tag is left alone.
     */
    protected <T extends BaseGroupComponent> T setTag1(View view, String tag){
        if(view != null) {
            view.setTag(R.id.component_meta_tag, tag);
        }
        return (T) this;
    }

    /**
     * Returns "" for a null view; otherwise returns the stored tag cast to String, which is null
     * if none was set.
     */
    protected String getTag1(View view){
        String ret = "";
        if(view != null){
            ret = (String) view.getTag(R.id.component_meta_tag);
        }
        return ret;
    }

    public <T extends BaseGroupComponent> T setUpdateValueListener(TextFieldChangedListener l) {
        mUpdateValueListener = l;
        return (T) this;
    }

    protected TextFieldChangedListener getUpdateValue() {
        return mUpdateValueListener;
    }

    public void setValidateMetaListener(ValidateMetaListener mValidateMetaListener) {
        this.mValidateMetaListener = mValidateMetaListener;
    }

    protected ValidateMetaListener getValidate(){
        return this.mValidateMetaListener;
    }

    public <T extends BaseGroupComponent> T setUpdateValueByKeyListener(ViewChangedByKeyListener l) {
        mUpdateValueListener2 = l;
        return (T) this;
    }

    protected ViewChangedByKeyListener getUpdateValueByKey() {
        return mUpdateValueListener2;
    }

    /**
     * Keyed updates go to the ViewChangedByKeyListener; the one-argument form below goes to the
     * TextFieldChangedListener.
     */
    protected void updateValue(String key, String value) {
        if (getUpdateValueByKey() != null) {
            getUpdateValueByKey().onChanged(key, value);
        }
    }

    protected void updateValue(String value) {
        if (getUpdateValue() != null) {
            getUpdateValue().onTextFieldChanged(value);
        }
    }

    protected void updateValue(View view, String value){
        // Routes through the view's meta tag as the key; an untagged view sends nothing.
        if(view != null && !TextUtils.isEmpty(getTag1(view))) {
            updateValue(getTag1(view), value);
        }
    }

    /**
     * Looks up the meta for the view's tag and validates against its validate string.
     */
    private String validateValue(View view, Object value){
        String tag = getTag1(view);
        String result = validateMetaKey(tag, value);
        return result;
    }

    /**
     * 根据验证字符串验证value
     * @param validateString 验证标签
     * @param value  验证信息
     * @return
     */
    private String validateValue(String validateString, Object value){
        // An empty validate string or a missing validator counts as a pass and returns "".
        String result = TextUtils.isEmpty(validateString) ? "" : getValidate() == null ? "" : getValidate().validateMeta(validateString, value);
        return result;
    }

    private String validateMetaKey(String key, Object value){
        if(TextUtils.isEmpty(key)){
            return "";
        } else {
            // The lookup reads mMetaMap directly, not through getMetaMap.
            Meta temp = JsonUtil.getMetaByTag(mMetaMap, key);
            return validateValue(temp.validateString, value);
        }
    }

    /**
     * 按照View标记对应的验证字符串验证value
     * @param view
     */
    protected boolean validateValueRetBool(View view, Object value){
        // Returns true when the validator gives no message. The message, empty on success, is
        // always passed to setFrontError and initErrorView, so the error view is added or removed
        // to match.
        boolean ret = false;
        String validateMeta = validateValue(view, value);
        if(TextUtils.isEmpty(validateMeta)) {
            ret = true;
        }
        setFrontError(validateMeta).initErrorView();
        return ret;
    }

    protected boolean validateValueRetBool(String validateString, Object value){
        boolean ret = false;
        String validateMeta = validateValue(validateString, value);
        if(TextUtils.isEmpty(validateMeta)) {
            ret = true;
        }
        setFrontError(validateMeta).initErrorView();
        return ret;
    }

    /**
     * Keys are the values to check and entries are their validate strings. Non-empty messages are
     * joined with newlines; the separator is skipped after the entry in the last iteration
     * position. Example: three entries where the first and third fail gives "a\nc". HashMap
     * iteration order is not fixed. A null or empty map returns "" without touching the error
     * view.
     */
    protected String validateValueByMap(HashMap<Object, String> validateMap){
        String ret = "";
        int size = validateMap == null ? 0 : validateMap.size();
        if(size > 0){
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for(Object key : validateMap.keySet()){
                String temp = validateValue(validateMap.get(key), key);
                if(!TextUtils.isEmpty(temp)){
                    sb.append(temp);
                    if(size - 1 > i){
                        sb.append("\n");
                    }
                }
                i++;
            }
            ret = sb.toString();
            setFrontError(ret).initErrorView();
        }
        return ret;
    }

    /**
     * Stores the old value even when the error is empty; only a non-empty error sets the back
     * error, with a flag saying whether the value changed, and refreshes the error view.
     */
    public void showBackValidateError(String error, Object oldValue) {
        this.mOldValue = oldValue;

        if (!TextUtils.isEmpty(error)) {
            setBackError(error, valueIsChange()).initErrorView();
        }

    }

    public <T extends BaseGroupComponent> T setBackErrorListener(OnClickListener l) {
        getErrorView().setBackErrorListener(l);

        return (T) this;
    }

    public <T extends BaseGroupComponent> T isMod(boolean isMod) {
        this.isMod = isMod;
        return (T) this;
    }

    public <T extends BaseGroupComponent> T justEnterValidation() {
        return (T) this;
    }

    /**
     * 校验组件新旧值有所改变，并输出验证信息
     *
     * @param frontPass
     * @param key
     * @param newValue
     * @return
     */
    protected boolean validateInfoChange(boolean frontPass, String key, Object newValue) {
        // Counts as a change only when frontPass is true. A String old value must be non-empty and
        // differ from a String new value; for example, "abc" against "abd" is a change, but ""
        // against "abd" is not. A HashMap old value is looked up by key, and both sides must be
        // Strings that differ. Every change also marks the error view.
        boolean ret = false;
        if (frontPass) {
            if (mOldValue instanceof String) {
                if (newValue instanceof String && !TextUtils.isEmpty((String) mOldValue)
                        && !((String) mOldValue).equals(newValue)) {
                    ret = validateInfoChangeErrorView();
                }
            } else if (mOldValue instanceof HashMap) {
                // An empty key or a key missing from the old map leaves old null, so nothing
                // counts as changed.
                Object old = !TextUtils.isEmpty(key) && ((HashMap) mOldValue).containsKey(key) ? ((HashMap) mOldValue).get(key) : null;
                if (old != null && old instanceof String && newValue instanceof String) {
                    if (!((String) old).equals(newValue)) {
                        ret = validateInfoChangeErrorView();
                    }
                }
            }
        }
        return ret;
    }

    /**
     * A null new value is never a change. A String is compared under the empty key. A HashMap
     * stops at its first changed key, so the error view is marked at most once from here.
     */
    protected boolean valueIsChange() {
        boolean ret = false;
        if(mNewValue == null){
            ret = false;
        } else {
            if (mNewValue instanceof String) {
                ret = validateInfoChange("", mNewValue);
            }

            if (mNewValue instanceof HashMap) {
                for(String key : ((HashMap<String, Object>) mNewValue).keySet()){
                    if(validateInfoChange(key, ((HashMap<String, Object>) mNewValue).get(key))){
                        ret = true;
                        break;
                    }
                }
            }
        }
        return ret;
    }

    protected boolean validateInfoChange(String key, Object newValue) {
        return validateInfoChange(true, key, newValue);
    }

    /**
     * Always returns true so callers can assign the result directly while marking the error view.
     */
    protected boolean validateInfoChangeErrorView() {
        getErrorView().validateInfoChange();
        return true;
    }
}
