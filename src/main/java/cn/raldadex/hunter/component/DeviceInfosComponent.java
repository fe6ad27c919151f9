/*
 * Builds a titled group with one DeviceInfoCheckBoxView per device: one options JSON supplies each
 * row's title (desc) and key (value), and another supplies the choices every row offers.
 * mDefaultValues maps each device key to its chosen value; it is filled by defaults, becomes
 * mNewValue by reference, and is updated whenever a row reports a change through onChanged.
 * setDeviceOption and setDeviceValue must both be called before initViewWithData, which discards
 * earlier rows and rebuilds them. Measuring and layout stack the title, an optional error view
 * with a fixed gap, and then the rows. Back-end validation keeps the server's value as mOldValue
 * and compares its device_infos entries with the current map.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import cn.raldadex.hunter.event.ViewChangedByKeyListener;
import cn.raldadex.hunter.event.ViewChangedMapListener;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 设备数据的组组件，继承{@link BaseGroupComponent}，并实现
 * {@link BaseGroupComponent#measureChildrenHeight(int, int)}
 * {@link BaseGroupComponent#layoutChildrenPlace(int, int)}
 * {@link BaseGroupComponent#getLeftRight()}
 * {@link BaseGroupComponent#getTop1()}
 * {@link BaseGroupComponent#getBottom1()}
 * 等方法以显示子视图<p>
 *
 * <pre>
 *
 * 例子：{@code new DeviceInfosComponent(context)
 *          .setDeviceOption(devicesOption)
 *          .setDeviceValue(devicesValue)
 *          .setDefaultDeviceValue(defaultValue)
 * }
 * {@link #setDeviceOption(String)}为可选设备列表，每项的desc作为标题，value作为key
 *
 * {@link #setDeviceValue(String)}为可选的值列表
 *
 * {@link #setDefaultDeviceValue(HashMap)}
 * 是默认填充的设备的值,key对应{@link #setDeviceOption(String)}中的value
 * </pre>
 */
public class DeviceInfosComponent extends BaseGroupComponent implements ViewChangedByKeyListener {


    private TitleComponent mTitleComponent;//上分割线和标题
    /**
     * Rows in display order; measuring and layout walk this list rather than every child view.
     */
    private ArrayList<DeviceInfoCheckBoxView> mCheckViews;

    public DeviceInfosComponent(Context context) {
        this(context, null);
    }

    public DeviceInfosComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceInfosComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_device_info, this, true);
        mTitleComponent = (TitleComponent) findViewById(R.id.component_device_info_title);
        initViewWithData();
        // Replaced by mDefaultValues as soon as device options, defaults or a row change arrive.
        mNewValue = new HashMap<>();

    }

    @Override
    public DeviceInfosComponent isMod(boolean isMod) {
        //方便修改数据
        super.isMod(isMod);
        // Rows created later pick up the current isMod flag in initViewWithData instead.
        int count = mCheckViews == null ? 0 : mCheckViews.size();
        for (int i = 0; i < count; i++) {
            mCheckViews.get(i).isMod(isMod);
        }
        return this;
    }

    private void getCheckViews() {//初始化集合，以便添加
        if (mCheckViews == null) {
            mCheckViews = new ArrayList<>();
        } else {
            mCheckViews.clear();
        }
    }

    private void removeCheckView() {//因为会重新生成，所以需要将上一次的赶紧清除
        int count = getChildCount();
        // 倒序删除，避免删除后下标前移而漏删
        for (int i = count - 1; i >= 0; i--) {
            // Every child that is not a TitleComponent is removed, so only the title survives a
            // rebuild.
            if (!(getChildAt(i) instanceof TitleComponent)) {
                removeView(getChildAt(i));
            }
        }
    }

    @Override
    protected int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec) {

        // Children are measured top to bottom, and each is passed the height used so far. Example:
        // title 40px, error 20px plus a 15px gap, and two 50px rows give 175.
        int heightUsed = 0;
        measureChildWithMargins(mTitleComponent, widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
        heightUsed += getMeasuredHeightWithMargins(mTitleComponent);
        if (containsErrorView()) {
            measureChildWithMargins(getErrorView(), widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
            heightUsed += +getMeasuredHeightWithMargins(getErrorView()) + getResources().getDimensionPixelSize(R.dimen.component_dimen_size_7_5dp);
        }

        // The rows are measured from mCheckViews, so they must match the children added in
        // initViewWithData.
        int count = mCheckViews == null ? 0 : mCheckViews.size();
        for (int i = 0; i < count; i++) {
            measureChildWithMargins(mCheckViews.get(i), widthMeasureSpec, 0, heightMeasureSpec, heightUsed);
            heightUsed += getMeasuredHeightWithMargins(mCheckViews.get(i));
        }
        return heightUsed;
    }

    @Override
    protected void layoutErrorPlace(int paddingLeft, int paddingTop, int currentTop) {

    }

    @Override
    protected int layoutChildrenPlace(int paddingLeft, int paddingTop) {
        int currentTop = 0;
        // Placement starts at 0 rather than paddingTop and advances by the same heights that were
        // summed during measuring.
        layoutView(mTitleComponent, paddingLeft, currentTop);
        currentTop += getMeasuredHeightWithMargins(mTitleComponent);

        if (containsErrorView()) {
            layoutView(getErrorView(), paddingLeft, currentTop);
            // The error view sits between the title and the rows, which is why layoutErrorPlace is
            // left empty.
            currentTop += getHeightWithMargins(getErrorView()) + getResources().getDimensionPixelSize(R.dimen.component_dimen_size_7_5dp);
        }

        int count = mCheckViews == null ? 0 : mCheckViews.size();
        for (int i = 0; i < count; i++) {
            layoutView(mCheckViews.get(i), paddingLeft, currentTop);
            currentTop += getMeasuredHeightWithMargins(mCheckViews.get(i));
        }

        return currentTop;
    }


    @Override
    public int getLeftRight() {
        return 0;
    }

    /**
     * 通过mDevices确定显示的设备名称，并依靠mValues提供选项，
     * mDevices或mValues为空时不做任何处理
     */
    //调用此方法前必须调用setDeviceOption和setDeviceValue方法
    public DeviceInfosComponent initViewWithData() {


        // Returns early until both option sets are parsed, leaving existing rows and children
        // untouched.
        if ((mDevices == null) || (mValues == null)) {
            return this;
        }
        getCheckViews();//清空集合
        removeCheckView();//清除布局显示

        int count = (mDevices == null || mDevices.options == null || mDevices.options.size() <= 0) ? 0 : mDevices.options.size();
        for (int i = 0; i < count; i++) {
            DeviceInfoCheckBoxView check = new DeviceInfoCheckBoxView(getContext());
            check.isMod(isMod);
            // Without choice options the row is still added but gets no title, key, choices or
            // listener.
            if (mValues.options != null) {
                //填充标题
                check.setTitle(mDevices.options.get(i).desc);
                //选项内容类似是对号勾选,也作为获取数据的key
                check.setCheckBoxValue(mDevices.options.get(i).value);
                //显示数据
                check.setCheckBoxOptions(mValues.options);
                //增加默认值
                if (!TextUtils.isEmpty(getDefaultValue(mDevices.options.get(i).value))) {
                    // Only non-empty defaults are applied; keys that setDeviceOption seeded with
                    // null leave the row unchecked.
                    check.setChecked(getDefaultValue(mDevices.options.get(i).value));
                }
                // Each row reports back to onChanged with its key, which keeps mDefaultValues
                // current.
                check.setUpdateValueByKeyListener(this);
            }
            mCheckViews.add(check);
            addView(check);
        }
        return this;

    }


    private Options mDevices;//设备选项
    private Options mValues;//设备值

    //设置可显示设备选项
    public DeviceInfosComponent setDeviceOption(String optionJson) {
        if (!TextUtils.isEmpty(optionJson)) {
            mDevices = JsonUtil.resolveOption(optionJson);

            // Every device key is seeded with a null value if it is absent, so the map holds one
            // entry per device even without defaults, while defaults that are already present are
            // kept.
            int count = (mDevices == null || mDevices.options == null || mDevices.options.size() <= 0) ? 0 : mDevices.options.size();
            for (int i = 0; i < count; i++) {
                if (!mDefaultValues.containsKey(mDevices.options.get(i).value)) {
                    mDefaultValues.put(mDevices.options.get(i).value, null);
                }
            }
        }
        // Shares the map by reference, so later changes to mDefaultValues show in mNewValue
        // without reassignment.
        mNewValue = mDefaultValues;
        return this;
    }

    //设置设备名称的前缀标题
    public DeviceInfosComponent setTitleAndDesc(String title, String desc) {
        if (!TextUtils.isEmpty(title)) {
            mTitleComponent.setTitleComponentTitle(title);
        }

        if (!TextUtils.isEmpty(desc)) {
            mTitleComponent.setTitleComponentDesc(desc);
        }
        return this;
    }

    //设置设备信息值
    public DeviceInfosComponent setDeviceValue(String valueJson) {
        if (!TextUtils.isEmpty(valueJson)) {
            mValues = JsonUtil.resolveOption(valueJson);
        }
        return this;
    }

    public DeviceInfosComponent setDefaultDeviceValue(HashMap<String, String> defaultValue) {
        if (defaultValue != null && defaultValue.size() > 0) {

            // Entries are merged in, overwriting matching keys; keys not listed in the device
            // options are added too.
            for (String key : defaultValue.keySet()) {
                mDefaultValues.put(key, defaultValue.get(key));
            }
        }
        mNewValue = mDefaultValues;
        return this;
    }

    private String getDefaultValue(String code) {
        // Returns "" for an empty code, an empty map or a missing key, but can return null for a
        // key seeded by setDeviceOption; callers test it with TextUtils.isEmpty, which treats both
        // the same.
        String ret = "";
        if (!TextUtils.isEmpty(code) && mDefaultValues != null && mDefaultValues.size() > 0) {
            if (mDefaultValues.containsKey(code)) {
                ret = mDefaultValues.get(code);
            } else {
                ret = "";
            }
        }
        return ret;
    }

    @Override
    public int getTop1() {
        return 0;
    }

    @Override
    public int getBottom1() {
        return 0;
    }

    /**
     * Device key to chosen value; this is the single map handed to listeners and stored as
     * mNewValue.
     */
    private HashMap<String, String> mDefaultValues = new HashMap<>();

    @Override
    public void onChanged(String keyCode, String value) {
        //mNewValue的信息，如果需要校验，在校验监听中实现判断
        mDefaultValues.put(keyCode, value);
        // The listener gets the live map rather than a copy, so later row changes show through any
        // reference it keeps.
        if (mapListener != null) mapListener.onChanged(mDefaultValues);
        mNewValue = mDefaultValues;
        // Validation runs with an empty key and the whole map as the new value.
        validateInfoChange("", mDefaultValues);
    }

    private ViewChangedMapListener<String> mapListener;

    public DeviceInfosComponent setMapListener(ViewChangedMapListener<String> mapListener) {
        this.mapListener = mapListener;
        return this;
    }

    @Override
    protected boolean validateInfoChange(boolean justValidateInOnce, String key, Object newValue) {
        boolean ret = false;
        // Comparison happens only when justValidateInOnce is true; otherwise the result is always
        // false.
        if (justValidateInOnce) {
            String key1 = "device_infos";
            if (mOldValue instanceof HashMap //先判断mOldValue的大类
                    && ((HashMap) mOldValue).containsKey(key1) //然后判断含有的key
                    && ((HashMap) mOldValue).get(key1) instanceof ArrayList //然后判断key对应的类型是否一致
                    ) {
                Object value2;//限定类型成功之后再确定集合内存的对象类型
                if (TextUtils.isEmpty(key1) || !((HashMap) mOldValue).containsKey(key1)) {
                    value2 = null;
                } else {
                    value2 = ((HashMap) mOldValue).get(key1);
                }


                // Requires mOldValue.device_infos to be a non-empty list of LinkedHashMap entries
                // and the new value to be a non-empty map; any other shape skips the comparison.
                if (value2 instanceof ArrayList
                        && ((ArrayList) value2).size() > 0
                        && ((ArrayList) value2).get(0) instanceof LinkedHashMap
                        && newValue instanceof HashMap
                        && ((HashMap) newValue).size() > 0
                        ) {
                    //解析列表选项内容
                    ArrayList<LinkedHashMap<Object, Object>> linkedHashMapArrayList = (ArrayList<LinkedHashMap<Object, Object>>) value2;

                    // Each entry's code and value are both normalised to integer strings before
                    // the lookup. Example: code 2.0 and value 1.0 become "2" and "1", so the map
                    // must hold "2" mapped to "1".
                    for (int i = 0; i < linkedHashMapArrayList.size(); i++) {
                        String valueS = null;
                        if (linkedHashMapArrayList.get(i).get("value") != null) {
                            valueS = String.valueOf(linkedHashMapArrayList.get(i).get("value"));
                        }
                        String valueCode = null;
                        if (linkedHashMapArrayList.get(i).get("code") != null) {
                            valueCode = String.valueOf(linkedHashMapArrayList.get(i).get("code"));
                        }

                        // The first entry whose value is empty on one side only, or differs,
                        // returns the error view's result at once; later entries are not checked.
                        if (TextUtils.isEmpty(toIntegerString(valueS)) && !TextUtils.isEmpty((CharSequence) ((HashMap) newValue).get(toIntegerString(valueCode)))) {
                            return validateInfoChangeErrorView();
                        }

                        if (!TextUtils.isEmpty(toIntegerString(valueS)) && TextUtils.isEmpty((CharSequence) ((HashMap) newValue).get(toIntegerString(valueCode)))) {
                            return validateInfoChangeErrorView();
                        }

                        if (!toIntegerString(valueS).equals(((HashMap) newValue).get(toIntegerString(valueCode)))) {
                            return validateInfoChangeErrorView();
                        }

                    }

                }
            }


        }
        return ret;
    }


    @Override
    public void showBackValidateError(String validateMsg, Object value) {

        super.showBackValidateError(validateMsg, value);//校验默认值

        // The back-end value is kept as the baseline that validateInfoChange compares against.
        mOldValue = value;
        if (!TextUtils.isEmpty(validateMsg)) {
            // The error is shown only when a message is given, and it is flagged with whether the
            // current map differs from that value.
            setBackError(validateMsg, valueIsChange()).initErrorView();
        }
    }

    @Override
    protected boolean valueIsChange() {//对于上报来说没有其它特殊要求
        boolean ret = false;
        // No current value counts as unchanged.
        if (mNewValue != null) {
            ret = validateInfoChange("", mNewValue);
        }
        return ret;
    }

    private String toIntegerString(double aDouble) {
        // The fallback "-1" is returned when conversion fails.
        String ret = "-1"; //为了确保最后不对应才这样设置，这个可以说是一特殊字段
        try {
            String aDoubleS = String.valueOf(aDouble);
            if (TextUtils.isEmpty(aDoubleS)) {
                return ret;
            }
            float i = Float.parseFloat(aDoubleS);
            // The cast truncates toward zero, so 3.7 gives "3" and -2.5 gives "-2".
            ret = String.valueOf((int) i);
        } catch (NumberFormatException e) {
            return ret;
        }
        return ret;
    }

    private String toIntegerString(String aDoubleS) {
        String ret = "";
        try {
            // A null input becomes the text "null", which fails to parse, so null, empty and
            // non-numeric input all return "".
            String aDoubleS2 = String.valueOf(aDoubleS);
            if (TextUtils.isEmpty(aDoubleS2)) {
                return ret;
            }
            // Going through float lets "12.0" and "12" both normalise to "12".
            float i = Float.parseFloat(aDoubleS2);
            ret = String.valueOf((int) i);
        } catch (NumberFormatException e) {
            return ret;
        }
        return ret;
    }


}
