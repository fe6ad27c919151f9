/*
 * Edits one room type of the current task. init() picks the room from taskDataSet by index, fills
 * the area, floor and name views from it, and marks any recorded error messages for its id. Each
 * area edit or floor choice copies the form back into that RoomInfo through saveRoomInfo and then
 * runs the shared error handling. save() does the same copy, checks the name against the other
 * room types, writes the room back at its index and returns true only when no duplicate was found.
 * The index survives activity recreation through the saved instance state.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.errormsg.RoomErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.valid.bd.PhotoRoomInfoValidBean;
import cn.raldadex.apps.citymanager.event.RoomNameHelper;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterRoomNameView;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 房型信息
 */
public class PhotoRoomInfoActivity extends BDBaseActivity implements TextWatcher, RoomNameHelper {

    @BindView(R.id.ed_roomsize)
    HunterEditText hedtRoomSize;
    @BindView(R.id.tv_content_firstroomfloor)
    TextView tvFirstFloor;
    @BindView(R.id.tv_content_lastroomfloor)
    TextView tvLastFloor;
    @BindView(R.id.iv_floor_error)
    ImageView ivFloorError;
    @BindView(R.id.hrnv_roomname)
    HunterRoomNameView roomNameView;

    /**
     * Choices for both floor dialogs; a dialog position indexes straight into this array, which is
     * loaded at the start of init().
     */
    private String[] roomFloors;

    private int roomIndex;//当前房间的下标
    public static final String ROOM_INDEX = "room_index";
    /**
     * Empty means that floor has not been chosen yet, which keeps saveFloorRange from writing a
     * half range.
     */
    private String firstFloorStr = "";
    private String lastFloorStr = "";

    /**
     * Language used for the room-name spinner; it stays "en" unless the hotel's country maps to a
     * non-empty language.
     */
    private String language = "en";
    /**
     * Replaced in initLocalInfo by the element of taskDataSet's room list, so edits land on that
     * list entry directly.
     */
    private RoomInfo roomInfo = new RoomInfo();

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_roominfo;
    }


    @Override
    protected String getPageName() {
        return "房型信息";
    }

    @Override
    protected void init() {
        // The order matters: initLocalInfo must pick roomInfo and language before the name view
        // and form are filled, and the listeners are attached after the fields are set.
        roomFloors = ConstantUtil.getRoomFloors();
        initLocalInfo();
        initRoomNameView();
        initRoomInfo();
        addListener();
        saveRoomNameInfo();
        updateErrorTips();
        handleErrorMsg();
    }

    @Override
    protected void updateErrorTips(){
        // Every entry whose id matches is applied in turn, so a later match overwrites the icons
        // set by an earlier one.
        List<RoomErrorMsg> roomErrorMsgList = taskDataSet.getRoomErrorMsgs();
        if(null != roomErrorMsgList && !roomErrorMsgList.isEmpty()) {
            for (RoomErrorMsg roomErrorMsg : roomErrorMsgList) {
                if (roomInfo.id.equals(roomErrorMsg.getId())) {
                    setErrorMsgTips(roomErrorMsg);
                }
            }
        }
    }

    private void setErrorMsgTips(RoomErrorMsg roomErrorMsg){
        final String floorError = roomErrorMsg.getFloor().error;
        final String areaError = roomErrorMsg.getArea().error;
        String enNameError = roomErrorMsg.getCustom_en_name().error;
        String localNameError = roomErrorMsg.getCustom_local_name().error;

        // An empty floor error hides the icon; otherwise tapping it shows the error text in a tip
        // dialog.
        if(TextUtils.isEmpty(floorError)){
            ivFloorError.setVisibility(View.GONE);
        }else{
            ivFloorError.setVisibility(View.VISIBLE);
            ivFloorError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String title = ResourceUtils.getString(R.string.verification_failed_reason);
                    AlertUtils.showTip(context,title, floorError);
                }
            });
        }

        // Area and name icons follow the same rule: they are visible only when the matching error
        // text is non-empty.
        hedtRoomSize.setErrorIconVisible(!TextUtils.isEmpty(areaError), areaError);
        roomNameView.setEnNameErrorIconVisible(!TextUtils.isEmpty(enNameError), enNameError);

        roomNameView.setLocalNameErrorIconVisible(!TextUtils.isEmpty(localNameError), localNameError);

    }

    /**
     * 初始化当前房型数据及房型名称语言
     */
    private void initLocalInfo() {
        headerViewModel.setTitle(getResources().getString(R.string.room_type_info));
        headerViewModel.isTextRightVisible.set(false);
        // A saved index from recreation takes precedence over the launching intent's extra; both
        // default to 0.
        roomIndex = getIntent().getIntExtra(ROOM_INDEX, 0);
        if (null != savedInstanceState) {
            roomIndex = savedInstanceState.getInt(ROOM_INDEX, 0);
        }

        roomInfo = taskDataSet.getRoomInfo().get(roomIndex);
        // The valid bean wraps the same roomInfo object, so later edits to the form fields are
        // seen through it.
        bdValidBean  = new PhotoRoomInfoValidBean(roomInfo);
        if (null != staticData) {
            Common.initPackageMaps(staticData.getWaka_info().getRatePlans());
        }

        // Looks up the hotel's country code in the country-to-language map; a missing map, a
        // missing key or an empty value all leave the default language.
        String countryCode = taskDataSet.getHotelInfo().country_code;
        HashMap<String, String> countryLanguages = null;
        if (null != staticData) {
            countryLanguages = staticData.getCommon_info().getCountry_languages();
        }
        String languageLocal = null;
        if (null != countryLanguages) {
            languageLocal = countryLanguages.get(countryCode);
        }
        if (!TextUtils.isEmpty(languageLocal)) {
            language = countryLanguages.get(countryCode);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the room index so a recreated activity reopens the same room.
        outState.putInt(ROOM_INDEX, roomIndex);
    }

    /**
     * 设置房型名称-- 语言、标准房型、自定义名
     */
    private void initRoomNameView() {
        roomNameView.setRoomInfo(roomInfo);
        roomNameView.initRoomSpinner(language);

    }

    @Override
    public void saveRoomNameInfo(){
        roomNameView.saveHotelRoomName();
    }

    private void initRoomInfo() {
        roomNameView.initRoomNameView(1);
        roomInfo.room_sex = "1";

        // An area of 0 is treated as unset and leaves the field blank.
        if (!TextUtils.isEmpty(roomInfo.area) && Integer.parseInt(roomInfo.area) != 0) {
            hedtRoomSize.setText(MessageFormat.format("{0}", "" + roomInfo.area));
        }

        String floor = roomInfo.floor;
        // A stored floor such as "3,7" splits at the first comma into lowest "3" and highest "7";
        // a value without a comma leaves both labels and fields empty.
        if (!TextUtils.isEmpty(floor)) {
            int index = floor.indexOf(",");
            if (index != -1) {
                firstFloorStr = floor.substring(0, index);
                lastFloorStr = floor.substring(index + 1, floor.length());
                tvFirstFloor.setText(firstFloorStr);
                tvLastFloor.setText(lastFloorStr);
            }
        }
    }


    /**
     * 添加监听器
     */
    private void addListener() {
        hedtRoomSize.addTextChangedListener(this);

        tvFirstFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing a floor updates both the label and the field, then runs handleErrorMsg
                // so the new value is copied into roomInfo right away.
                showDialogSingleSelect(getResources().getString(R.string.please_select_the_lowest_floor_of_the_room_type),
                        roomFloors, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int position) {
                                tvFirstFloor.setText(roomFloors[position]);
                                firstFloorStr = roomFloors[position];
                                handleErrorMsg();
                            }
                        });
            }
        });

        tvLastFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.please_select_highest_floor_of_room_type),
                        roomFloors, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int position) {
                                tvLastFloor.setText(roomFloors[position]);
                                lastFloorStr = roomFloors[position];
                                handleErrorMsg();
                            }
                        });
            }
        });
    }

    @Override
    public boolean save() {
        // The form is copied in before the duplicate check so the comparison uses the current
        // names.
        saveRoomInfo();
        boolean isSuccess = checkName(roomInfo);
        taskDataSet.getRoomInfo().set(roomIndex, roomInfo);
        // checkName returns true on a duplicate, so save reports false in that case; the room is
        // still written back either way.
        return !isSuccess;
    }


    public void saveRoomInfo() {
        saveRoomNameInfo();
        // Commas are removed, so "1,200" is stored as "1200"; an empty field keeps the previous
        // area.
        String areaStr = hedtRoomSize.getText().toString();
        if (!TextUtils.isEmpty(areaStr)) {
            if(areaStr.contains(",")){
                areaStr = areaStr.replace(",", "");
            }
            roomInfo.area = areaStr;
        }
        saveFloorRange();
    }

    /**
     * 检查房间名称
     */
    protected boolean checkName(RoomInfo roomInfo) {
        boolean isSame = false;
        List<RoomInfo> roomInfoList = taskDataSet.getRoomInfo();
        // Each other entry is compared with equals; a match needs the same standard and describe
        // names plus either the same English or the same local custom name. The first match shows
        // the warning dialog and stops the scan.
        for (int i = 0; i < roomInfoList.size(); i++) {
            RoomInfo rf = roomInfoList.get(i);
            if (!rf.equals(roomInfo)) {
                if (rf.standard_name.equals(roomInfo.standard_name) &&
                        rf.describe_name.equals(roomInfo.describe_name) &&
                        (rf.custom_en_name.equals(roomInfo.custom_en_name) || rf.custom_local_name.equals(roomInfo.custom_local_name))) {
                    isSame = true;
                }
            }
            if (isSame) {
                AlertUtils.showDialogNo(context, ResourceUtils.getString(R.string.note_1),
                        ResourceUtils.getString(R.string.room_types_cannot_be_same_under_same_property),
                        ResourceUtils.getString(R.string.confirm), new AlertUtils.OnClickListenerDialog() {
                            @Override
                            public void onClick(Dialog dialog, View v, String content, boolean isEdit) {
                                dialog.dismiss();
                            }
                        });
                break;
            }
        }

        return isSame;
    }

    /**
     * 只有楼层值都选择了才存储
     */
    protected void saveFloorRange(){
        // If only one floor is chosen, the previously stored range is kept.
        if (!TextUtils.isEmpty(firstFloorStr) && !TextUtils.isEmpty(lastFloorStr)) {
            roomInfo.floor = firstFloorStr + "," + lastFloorStr;
        }
    }

    @Override
    public void handleErrorMsg(){
        // The form is copied into roomInfo first, so the base error handling runs on current
        // values.
        saveRoomInfo();
        super.handleErrorMsg();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs on every change to the area text, so each keystroke copies the form and rechecks
        // errors.
        handleErrorMsg();
    }
}
