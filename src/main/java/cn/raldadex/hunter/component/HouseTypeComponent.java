/*
 * A status-style form component whose picker view opens a popup list of options and writes the
 * chosen entries back as display text and as the component's value. A click on the picker builds
 * the popup on first use. Building needs an Activity context and a non-empty option list, made
 * from options added through addPickerList plus the entry in the option map that matches the
 * picker's tag. When the popup is dismissed, its key/value map is joined with "|" into a displayed
 * string and a stored key string, which is then validated. Popup titles set before the popup
 * exists are kept in fields and applied when it is built; later changes go straight to the
 * existing popup.
 */
package cn.raldadex.hunter.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 房型组件
 */
public class HouseTypeComponent extends StatusComponent
        implements View.OnClickListener, PickerPopup.OnPopDismissListener {
    // 是否已初始化pickPop
    private boolean isInitPickerPop = false;
    /**
     * Created on first use only when the context is an Activity; otherwise it stays null and the
     * picker never opens.
     */
    private PickerPopup mPickerPopup;
    /**
     * Options handed to the popup; grows with each addPickerList call and with the tag-matched
     * entry added while the popup is being built.
     */
    private ArrayList<Options> mPickerList;
    private String mPickerTitle;
    private String mPickerLeftTitle;
    private String mPickerRightTitle;

    public HouseTypeComponent(Context context) {
        this(context, null);
    }

    public HouseTypeComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HouseTypeComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initByComponent() {
        super.initByComponent();
        componentMenuSubTitle.setTextAppearance(getContext(), R.style.ComponentHouseTypeTitleStyle);

        componentMenuDesc.setTextAppearance(getContext(), R.style.ComponentHouseTypeTitleDesc);

        // Routes picker clicks to onClick below, so the popup is built by the first click rather
        // than here.
        setPickHouseTypeListener(this);

        mComponentHouseTypePicker.setVisibility(View.VISIBLE);
    }

    public void setHouseType(String houseType) {
        mComponentHouseTypePicker.setText(houseType);
    }

    public HouseTypeComponent setTitle(String title) {
        return (HouseTypeComponent) setComponentMenuTitle(title);
    }

    public HouseTypeComponent setRoomName(String roomName) {
        return (HouseTypeComponent) setComponentMenuSubTitle(roomName);
    }

    public HouseTypeComponent setRoomNameEnglish(String roomNameEnglish) {
        return (HouseTypeComponent) setComponentMenuDesc(roomNameEnglish);
    }

    public HouseTypeComponent setPickHouseTypeListener(View.OnClickListener listener) {
        if (mComponentHouseTypePicker != null) {
            mComponentHouseTypePicker.setOnClickListener(listener);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.component_house_type_picker) {
            // Setup is retried on every click until it succeeds, so a click made before option
            // data is available does not block later clicks from opening the popup.
            if(!isInitPickerPop) {
                isInitPickerPop = initPickerPop(this);
            }
            if(isInitPickerPop) {
                showPop();
            }
        }
    }

    @Override
    public void onPopDismiss(HashMap<String, String> map) {
        // A null map leaves the current value and text untouched.
        if (map != null) {
            int size = map.size();
            StringBuilder sbValues = new StringBuilder();
            StringBuilder sbDesc = new StringBuilder();
            int i =0;
            // Entries are joined in the map's iteration order, so for entries A=1 and B=2 the
            // stored value is "A|B" and the shown text is "1|2".
            for (Map.Entry<String, String> item: map.entrySet()) {
                // The last entry gets no trailing separator.
                if(i == size - 1) {
                    sbValues.append(item.getValue());
                    sbDesc.append(item.getKey());
                }else {
                    sbValues.append(item.getValue()).append("|");
                    sbDesc.append(item.getKey()).append("|");
                }
                i++;
            }
            // Keys become the component's value while the values are what the user sees.
            updateValue(sbDesc.toString());
            mComponentHouseTypePicker.setText(sbValues.toString());

            // Validation runs against the joined key string, not the displayed text.
            validateValueRetBool(mComponentHouseTypePicker, sbDesc.toString());

        }
    }

    public HouseTypeComponent setHouseTypeTag(String tag) {
        return (HouseTypeComponent) setTag1(mComponentHouseTypePicker, tag);
    }


    /**
     * Returns true only when a popup exists and the option list is non-empty; the dismiss listener
     * and the three titles are applied after the data list.
     */
    protected boolean initPickerPop(PickerPopup.OnPopDismissListener listener){
        boolean isInit = false;

        if(getPickerPopup() == null){
            return isInit;
        }

        // Runs on every attempt that gets this far, so each retry can append the tag-matched
        // option again.
        initPickerData(mComponentHouseTypePicker);

        if(mPickerList == null || mPickerList.size() <=0){
            return isInit;
        }

        getPickerPopup().setDataList(mPickerList);

        isInit = true;

        getPickerPopup()
                .setOnPopDismissListener(listener)
                .setPopTitle(mPickerTitle)
                .setPopTitleLeft(mPickerLeftTitle)
                .setPopTitleRight(mPickerRightTitle) ;

        return isInit;
    }

    protected void showPop(){
        getPickerPopup().showPopupWindow();
    }
    private PickerPopup getPickerPopup(){
        if(mPickerPopup == null && getContext() instanceof Activity){
            mPickerPopup = new PickerPopup((Activity)getContext());
        }

        return mPickerPopup;
    }

    /**
     * Looks up an Options entry in mOptionMap by the view's tag; when no entry matches, nothing is
     * added.
     */
    private void initPickerData(View view){
        String tag = getTag1(view);
        Options o = JsonUtil.getOptionsByTag(mOptionMap, tag);
        if(o != null){
            addPickerList(o);
        }
    }
    public HouseTypeComponent addPickerList(Options dataList){
        if(mPickerList == null){
            mPickerList = new ArrayList<>();
        }

        mPickerList.add(dataList);

        return this;
    }

    public HouseTypeComponent setPickerTitle(String pickerTitle){
        mPickerTitle = pickerTitle;
        // Before the popup is built, the title is only stored here and applied later by
        // initPickerPop.
        if(mPickerPopup != null) {
            mPickerPopup.setPopTitle(pickerTitle);
        }
        return this;
    }

    public HouseTypeComponent setPickerLeftTitle(String pickerTitle){
        mPickerLeftTitle = pickerTitle;
        if(mPickerPopup != null) {
            mPickerPopup.setPopTitleLeft(pickerTitle);
        }
        return this;
    }

    public HouseTypeComponent setPickerRightTitle(String pickerTitle){
        mPickerRightTitle = pickerTitle;
        if(mPickerPopup != null) {
            mPickerPopup.setPopTitleRight(pickerTitle);
        }
        return this;
    }
}
