/*
 * Edits one room type of the task held in taskDataSet, picked by the room_index position, as
 * either a hotel room (room_type 1) or a hostel room (room_type 2). init() loads the RoomInfo at
 * that position and builds the room-name view and device grid. It fills the form from the stored
 * values and only then attaches the text and room-type listeners, so the initial values do not
 * trigger them. Text edits, most dialog picks and device changes end in handleErrorMsg(), which
 * first copies the form back into roomInfo through saveRoomInfo(). Bed data lives in five BedInfo
 * fields shared by the pickers and the saved lists, and save() writes roomInfo back and reports
 * whether another room in the task duplicates it.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.RoomDeviceAdapter;
import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.errormsg.RoomErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.valid.bd.BDRoomInfoValidBean;
import cn.raldadex.apps.citymanager.event.BedInfoHelper;
import cn.raldadex.apps.citymanager.event.ListUtilsHook;
import cn.raldadex.apps.citymanager.event.RoomNameHelper;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.AllShowGridView;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterRoomNameView;
import cn.raldadex.apps.citymanager.view.HunterSelectView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the text watcher for the count, area and extra-bed fee fields, as the helper that
 * rebuilds room names and bed defaults, and as the device adapter's change listener; the watcher
 * and device paths end in handleErrorMsg().
 */
public class RoomInfoActivity extends BDBaseActivity implements TextWatcher, RoomNameHelper, BedInfoHelper, RoomDeviceAdapter.UpdateRoomDeviceListener {

    /**
     * Key used both for the launching intent extra and for the saved instance state, so a
     * recreated activity reopens the same room.
     */
    public static final String ROOM_INDEX = "room_index";
    /**
     * Stored room_sex codes by dialog position: index 0 maps to 1, 1 to 2 and 2 to 3, in step with
     * the order of roomSexs built in initLocalInfo.
     */
    protected static final int[] SEX_KEYS = {1,  2, 3};
    /**
     * Default widths kept as strings, the same form bed_width holds after ConstantUtil.getBedWidth
     * converts a picked label.
     */
    private static final String SINGLE_BED_WIDTH = "1.1";
    private static final String DOUBLE_BED_WIDTH = "1.5";
    @BindView(R.id.rg_roomtype)            RadioGroup       rgroomtype;
    @BindView(R.id.gv_devices)             AllShowGridView  gridView;
    @BindView(R.id.lly_youngroomname)      LinearLayout     llyyoungName;
    @BindView(R.id.rb_noyoung)             RadioButton      rbNoYoung;
    @BindView(R.id.ed_roomnum)             HunterEditText roomNum;
    @BindView(R.id.rb_young)               RadioButton      rbYoung;
    @BindView(R.id.lly_noyoungroomname)    LinearLayout     llynoyoungName;
    @BindView(R.id.hedt_device)            HunterEditText hedtDevice;
    @BindView(R.id.hedt_bed_info)          HunterEditText hedtBedInfo;
    @BindView(R.id.noyoungll)              LinearLayout llnoyoung;
    @BindView(R.id.ed_roomsize)            HunterEditText roomsize;
    @BindView(R.id.tv_content_addbed)      HunterSelectView tvAddBedNum;
    @BindView(R.id.tv_content_roomsex)     HunterSelectView tvRoomSex;
    @BindView(R.id.ed_addbedfee)           HunterEditText edAddbedfee;
    @BindView(R.id.youngll)                LinearLayout   llyoung;
    @BindView(R.id.tv_content_normalbed)   HunterSelectView tvNormalBed;
    @BindView(R.id.tv_content_updownbed)   HunterSelectView tvUpDownBed;
    @BindView(R.id.rb_bedcanchange)        RadioButton      rbBedcanchange;
    @BindView(R.id.tv_content_normalbedwidth) HunterSelectView tvNormalBedWidth;
    @BindView(R.id.tv_content_bedwith)        HunterSelectView tvUpDownBedWidth;
    @BindView(R.id.iv_young_bed_tips)      ImageView      ivYoungBedError;
    @BindView(R.id.iv_roomtype_tip)        ImageView        roomtypetip;
    @BindView(R.id.tv_bedinfo)             TextView         tvBedInfo;
    @BindView(R.id.rg_bedinfo)             RadioGroup       rgBedInfo;
    @BindView(R.id.rb_bednochange)         RadioButton      rbBednochange;
    @BindView(R.id.tv_content_singlebed)   TextView tvSingleBedNum;
    @BindView(R.id.tv_content_singlebedwith) TextView tvSingleBedWidth;
    @BindView(R.id.tv_content_doublebed)   TextView tvDoubleBedNum;
    @BindView(R.id.tv_content_doublebedwith) TextView tvDoubleBedWidth;
    @BindView(R.id.lly_singlebetwo)        LinearLayout     llyBedTwo;
    @BindView(R.id.tv_content_singlebed_)  TextView tvSingleBedNumTwo;
    @BindView(R.id.tv_content_singlebedwith_) TextView tvSingleBedWidthTwo;
    @BindView(R.id.tv_content_doublebed_)  TextView tvDoubleBedNumTwo;
    @BindView(R.id.tv_content_doublebedwith_) TextView tvDoubleBedWidthTwo;
    @BindView(R.id.tv_content_firstroomfloor) TextView tvFirstFloor;
    @BindView(R.id.tv_content_lastroomfloor)  TextView tvLastFloor;
    @BindView(R.id.tv_content_roompackage)    HunterSelectView tvRoomPackage;
    @BindView(R.id.iv_floor_error)         ImageView        ivFloorError;
    @BindView(R.id.iv_error_tips)          ImageView        ivTypeError;
    @BindView(R.id.rl_or)                  RelativeLayout   rlOr;
    /**
     * Created in code rather than bound; it is moved between llynoyoungName and llyyoungName
     * whenever the room type changes.
     */
    private HunterRoomNameView roomNameView;
    //房型楼层
    private String[] roomFloors;
    /**
     * Lowest and highest floor picks, kept apart until saveFloorRange joins them as "first,last";
     * an empty string means that end is not chosen.
     */
    private String firstfloorStr = "";
    private String lastfloorStr = "";
    private RoomDeviceAdapter roomDeviceAdapter;
    /**
     * Position of the edited entry in taskDataSet.getRoomInfo(); save() writes roomInfo back to
     * this slot.
     */
    private int roomIndex;
    /**
     * 1 for a hotel room and 2 for a hostel room; set from room_type on load and by initNoYoungUI
     * or initYoungUI, and it decides which bed lists saveRoomInfo builds and how names are saved.
     */
    private int roomtype;
    /**
     * Localized gender labels, filled in initLocalInfo; empty before that, so the sex text can
     * only be shown after that call.
     */
    private String[] roomSexs = {};
    /**
     * Language code handed to the room-name spinner; stays "en" unless the hotel's country maps to
     * a non-empty language in the static data.
     */
    private String language = "en";
    /**
     * Default bed entries used when the room has none stored; their first numbers match the
     * bed_type codes initBedConfig switches on (1 double, 2 single, 3 bunk). singleBedInfo serves
     * both the hotel single-bed row and the hostel normal-bed row, so its count carries over when
     * the room type is switched. The a-prefixed pair holds the alternative bed layout, saved only
     * while the bed type is marked exchangeable.
     */
    private BedInfo singleBedInfo = new BedInfo(2, SINGLE_BED_WIDTH);
    private BedInfo doubleBedInfo = new BedInfo(1, DOUBLE_BED_WIDTH);
    private BedInfo aSingleBedInfo = new BedInfo(2, SINGLE_BED_WIDTH);
    private BedInfo aDoubleBedInfo = new BedInfo(1, DOUBLE_BED_WIDTH);
    private BedInfo updownBedInfo = new BedInfo(3, SINGLE_BED_WIDTH);


    /**
     * Replaced in initLocalInfo by the list entry itself, so every edit to it also changes the
     * shared task data, even before save() is called.
     */
    private RoomInfo roomInfo = new RoomInfo();

    /**
     * Order matters: roomInfo must be loaded before the name view and grid read it, the form is
     * filled before addListener so the initial setText calls do not reach handleErrorMsg, names
     * are saved once so a hostel name reflects the loaded beds, and error tips are applied last
     * against the filled views.
     */
    @Override
    protected void init() {
        roomFloors = ConstantUtil.getRoomFloors();
        initLocalInfo();
        initRoomNameView();
        initGridView();//房间设施
        initRoomInfo();
        addListener();
        saveRoomNameInfo();
        updateErrorTips();
        handleErrorMsg();
    }

    @Override
    protected void updateErrorTips() {
        // The error list covers every room of the task, so only entries whose id equals this
        // room's id are applied; with no list or an empty one the icons keep their current state.
        List<RoomErrorMsg> roomErrorMsgList = taskDataSet.getRoomErrorMsgs();
        if (roomErrorMsgList == null || roomErrorMsgList.isEmpty()) {
            return;
        }
        //服务于多个房间，循环对比ID
        for (RoomErrorMsg errorMsg : roomErrorMsgList) {
            if (roomInfo.id.equals(errorMsg.getId())) {
                setErrorMsgTips(errorMsg);
            }
        }
    }
    //验证提示信息赋值
    private void setErrorMsgTips(RoomErrorMsg errorMsg) {
        // Reads each field's error text; for every field, an empty text hides its icon and a
        // non-empty text shows it with that text as the tip.
        String roomTypeError = errorMsg.getRoom_type().error;
        String floorError = errorMsg.getFloor().error;
        String bedError = errorMsg.getBed_infos().error;
        String countError = errorMsg.getCount().error;
        String areaError = errorMsg.getArea().error;
        String rateError = errorMsg.getRate_plan_id().error;
        String appendCountError = errorMsg.getAppend_bed_count().error;
        String appendPriceError = errorMsg.getAppend_bed_price().error;
        String cnNameError = errorMsg.getCustom_cn_name().error;
        String enNameError = errorMsg.getCustom_en_name().error;
        String localNameError = errorMsg.getCustom_local_name().error;
        String deviceError = errorMsg.getDevices().error;

        if(TextUtils.isEmpty(roomTypeError)){
            ivTypeError.setVisibility(View.GONE);
        }else{
            ivTypeError.setVisibility(View.VISIBLE);
            // The click shows the error captured now; a later call replaces this listener with one
            // holding the newer text.
            ivTypeError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertUtils.showTip(context, ResourceUtils.getString(R.string.verification_failed_reason), roomTypeError);
                }
            });
        }
        if(TextUtils.isEmpty(floorError)){
            ivFloorError.setVisibility(View.GONE);
        }else{
            ivFloorError.setVisibility(View.VISIBLE);
            ivFloorError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertUtils.showTip(context, ResourceUtils.getString(R.string.verification_failed_reason), floorError);
                }
            });
        }
        if (TextUtils.isEmpty(bedError)) {
            ivYoungBedError.setVisibility(View.GONE);
        } else {
            ivYoungBedError.setVisibility(View.VISIBLE);
            ivYoungBedError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertUtils.showTip(context, ResourceUtils.getString(R.string.verification_failed_reason), bedError);
                }
            });

        }
        roomNum.setErrorIconVisible(!TextUtils.isEmpty(countError),countError);
        roomsize.setErrorIconVisible(!TextUtils.isEmpty(areaError),areaError);
        tvRoomPackage.setErrorIconVisible(!TextUtils.isEmpty(rateError),rateError);
        // The bed error drives both the hostel bed icon above and the hotel bed-info field, so it
        // shows in whichever layout is visible.
        hedtBedInfo.setErrorIconVisible(!TextUtils.isEmpty(bedError),bedError);
        tvAddBedNum.setErrorIconVisible(!TextUtils.isEmpty(appendCountError),appendCountError);
        edAddbedfee.setErrorIconVisible(!TextUtils.isEmpty(appendPriceError),appendPriceError);
        roomNameView.setCnNameErrorIconVisible(!TextUtils.isEmpty(cnNameError),cnNameError);
        roomNameView.setEnNameErrorIconVisible(!TextUtils.isEmpty(enNameError),enNameError);
        roomNameView.setLocalNameErrorIconVisible(!TextUtils.isEmpty(localNameError),localNameError);
        hedtDevice.setErrorIconVisible(!TextUtils.isEmpty(deviceError),deviceError);
    }
    //房间设施
    private void initGridView() {
        // The adapter lists all room devices from the static common info; the room's stored device
        // ids, when present, mark which are selected.
        roomDeviceAdapter = new RoomDeviceAdapter(this, staticData.getCommon_info().getRoom_devices());
        if (roomInfo.devices != null) {
            roomDeviceAdapter.setDevicesId(roomInfo.devices);
        }
        gridView.setAdapter(roomDeviceAdapter);
    }

    private void initLocalInfo() {
        headerViewModel.setTitle(getResources().getString(R.string.room_type_info));
        headerViewModel.isTextRightVisible.set(false);
        // The intent extra gives the room position; a saved state value wins so recreation keeps
        // the same room, and both fall back to 0.
        roomIndex = getIntent().getIntExtra(ROOM_INDEX, 0);
        if (savedInstanceState != null) {
            roomIndex = savedInstanceState.getInt(ROOM_INDEX, 0);
        }
        // Takes the list entry itself, so roomInfo and taskDataSet share one object from here on.
        roomInfo = taskDataSet.getRoomInfo().get(roomIndex);
        bdValidBean = new BDRoomInfoValidBean(roomInfo);
        if (staticData != null) {
            // Builds Common.roomPackageNames from the rate plans; the package dialog later indexes
            // getRatePlans() with the picked position, so the names and that list must keep the
            // same order.
            Common.initPackageMaps(staticData.getWaka_info().getRatePlans());
        }
        //自定义房型
        String countryCode = taskDataSet.getHotelInfo().country_code;
        HashMap<String, String> countryLanguages = null;
        if (staticData != null) {
            countryLanguages = staticData.getCommon_info().getCountry_languages();
        }
        // Looks up a language by the hotel's country code; a missing map, a missing entry or an
        // empty value leaves language at its default.
        if (!TextUtils.isEmpty(countryLanguages != null ? countryLanguages.get(countryCode) : null)) {
            language = countryLanguages.get(countryCode);
        }
        // Order is mixed, female, male, so position i lines up with SEX_KEYS[i] and with room_sex
        // minus one in initRoomInfo.
        roomSexs = new String[]{getResources().getString(R.string.mixed), getResources().getString(R.string.female), getResources().getString(R.string.male)};
    }


    /**
     * Only the room position is kept; the room data itself stays in taskDataSet.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ROOM_INDEX, roomIndex);
    }
    /**
     * 房型名称
     */
    private void initRoomNameView() {
        // The name view gets the same RoomInfo object, so names it saves land directly in
        // roomInfo.
        roomNameView = new HunterRoomNameView(this);
        roomNameView.setRoomInfo(roomInfo);
        roomNameView.initRoomSpinner(language);
    }


    /**
     * Hostel names are built from the bed total and the sex code, e.g. 1 normal bed and 2 bunk
     * beds with room_sex "3" give saveYoungRoomName(5, 3); hotel names need neither. room_sex must
     * parse as an integer on the hostel path.
     */
    @Override public void saveRoomNameInfo() {
        if (roomtype == 2) {
            roomNameView.saveYoungRoomName(getYoungBedNum(), Integer.parseInt(roomInfo.room_sex));
        } else {
            roomNameView.saveHotelRoomName();
        }
    }

    /**
     * Fills the hotel single and double counts from standard_name: 1 gives 1 single and 0 double,
     * 2 gives 0 and 1, 3 gives 2 and 0; any other value keeps the current counts. Widths are only
     * shown, not changed.
     */
    @Override public void initBedDefaultInfo() {
        int standardname = Integer.parseInt(roomInfo.standard_name);
        if (standardname == 1) {
            singleBedInfo.bed_count = "1";
            doubleBedInfo.bed_count = "0";
        } else if (standardname == 2) {
            singleBedInfo.bed_count = "0";
            doubleBedInfo.bed_count = "1";
        } else if (standardname == 3) {
            singleBedInfo.bed_count = "2";
            doubleBedInfo.bed_count = "0";
        }

        tvSingleBedNum.setText(singleBedInfo.bed_count);
        tvDoubleBedNum.setText(doubleBedInfo.bed_count);
        tvSingleBedWidth.setText(singleBedInfo.bed_width);
        tvDoubleBedWidth.setText(doubleBedInfo.bed_width);
    }

    /**
     * 房型信息
     */
    private void initRoomInfo() {


        // room_type must parse as an integer; any value other than 2 is handled as a hotel room.
        roomtype = Integer.parseInt(roomInfo.room_type);
        if (roomtype == 2) {
            rbYoung.setChecked(true);
            initYoungUI();
        } else {
            // The UI is set up before the button is checked; the room-type listener is not
            // attached yet, so checking the button here does not run a rebuild.
            initNoYoungUI();
            rbNoYoung.setChecked(true);
            // Hotel rooms always store room_sex 1, the first SEX_KEYS code; saveRoomInfo repeats
            // this on every save.
            roomInfo.room_sex = "1";
        }
        //床型信息
        initBedInfo();
        //房间面积
        if (!TextUtils.isEmpty(roomInfo.area) && Integer.parseInt(roomInfo.area) != 0) {
            // An area of 0 or an empty one leaves the field blank; MessageFormat with a string
            // argument inserts it unchanged.
            roomsize.setText(MessageFormat.format("{0}", roomInfo.area+""));
        }
        // room_sex runs from 1 to 3; e.g. "2" shows roomSexs[1], the female label. Values below 1
        // leave the text empty.
        if (!TextUtils.isEmpty(roomInfo.room_sex) && Integer.parseInt(roomInfo.room_sex) >= 1) {
            tvRoomSex.setText(roomSexs[Integer.parseInt(roomInfo.room_sex) - 1]);
        }
        //房间数量
        if (!TextUtils.isEmpty(roomInfo.count) && Integer.parseInt(roomInfo.count) != 0) {
            // A count of 0 or an empty one leaves the field blank, as with the area.
            roomNum.setText(MessageFormat.format("{0}", roomInfo.count+""));
        }
        //加床信息
        updateText(tvAddBedNum, roomInfo.append_bed_count);
        //加床费用
        updateText(edAddbedfee, roomInfo.append_bed_price);
        //房型包价
        if (!TextUtils.isEmpty(roomInfo.rate_plan_id)) {
            // Turns the stored rate plan id into its display text by looking it up in the rate
            // plan list.
            List<CommonBean> commonBeanLis = staticData.getWaka_info().getRatePlans();
            tvRoomPackage.setText(Utils.getCommonBeanStrFromList(commonBeanLis, roomInfo.rate_plan_id));
        }
        //楼层信息
        String floor = roomInfo.floor;
        if (!TextUtils.isEmpty(floor)) {
            int index = floor.indexOf(",");
            if (index != -1) {
                firstfloorStr = floor.substring(0, index);
                lastfloorStr = floor.substring(index + 1, floor.length());
                tvFirstFloor.setText(firstfloorStr);
                tvLastFloor.setText(lastfloorStr);
            }

        }

    }

    /**
     * Takes the stored bed entries by bed_type, reusing the same objects so later picks change the
     * stored entries; a later entry of one type replaces an earlier one and unknown types are
     * ignored. With no stored beds the defaults are derived from standard_name instead.
     */
    private void initBedConfig() {

        if (roomInfo.bed_infos != null && roomInfo.bed_infos.size() > 0) {

            for (int i = 0; i < roomInfo.bed_infos.size(); i++) {
                BedInfo bedInfo = roomInfo.bed_infos.get(i);
                switch (bedInfo.bed_type) {
                    case 1:
                        doubleBedInfo = bedInfo;
                        break;
                    case 2:
                        singleBedInfo = bedInfo;
                        break;
                    case 3:
                        updownBedInfo = bedInfo;
                        break;
                    default:
                        break;
                }
            }

        } else {
            initBedDefaultInfo();
        }

    }

    /**
     * Starts on the not-exchangeable option and switches to exchangeable only when alternative
     * beds are stored; the bed radio listener attached just before in initBedInfo shows or hides
     * the second bed row to match. Only single and double entries are taken.
     */
    private void initBedAdditionConfig() {
        rbBednochange.setChecked(true);
        if (roomInfo.additional_bed_infos != null && roomInfo.additional_bed_infos.size() > 0) {
            rbBedcanchange.setChecked(true);
            for (int i = 0; i < roomInfo.additional_bed_infos.size(); i++) {
                BedInfo bedInfo = roomInfo.additional_bed_infos.get(i);
                switch (bedInfo.bed_type) {
                    case 1:
                        aDoubleBedInfo = bedInfo;
                        break;
                    case 2:
                        aSingleBedInfo = bedInfo;
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * The hostel layout shows the normal bed row, backed by singleBedInfo, and the bunk bed row.
     */
    private void initYoungBedUI() {
        updateText(tvNormalBed, singleBedInfo.bed_count);
        updateText(tvUpDownBed, updownBedInfo.bed_count);
        updateBedWidth(tvUpDownBedWidth, updownBedInfo.bed_width);
        updateBedWidth(tvNormalBedWidth, singleBedInfo.bed_width);

    }

    /**
     * The hotel layout shows the main single and double row plus the alternative row, which is
     * visible only while the exchangeable option is checked.
     */
    private void initHotelBedUI() {
        updateText(tvSingleBedNum, singleBedInfo.bed_count);
        updateText(tvDoubleBedNum, doubleBedInfo.bed_count);
        updateBedWidth(tvDoubleBedWidth, doubleBedInfo.bed_width);
        updateBedWidth(tvSingleBedWidth, singleBedInfo.bed_width);
        updateText(tvSingleBedNumTwo, aSingleBedInfo.bed_count);
        updateText(tvDoubleBedNumTwo, aDoubleBedInfo.bed_count);
        updateBedWidth(tvDoubleBedWidthTwo, aDoubleBedInfo.bed_width);
        updateBedWidth(tvSingleBedWidthTwo, aSingleBedInfo.bed_width);
    }

    /**
     * 床型
     */
    private void initBedInfo() {
        // The listener is attached before initBedAdditionConfig checks a button, so that first
        // check already sets the visibility of the alternative row. setOnCheckedChangeListener
        // replaces any earlier listener, so calling this again on a room-type switch does not
        // stack handlers.
        rgBedInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbBedcanchange.getId()) {
                    rlOr.setVisibility(View.VISIBLE);
                    llyBedTwo.setVisibility(View.VISIBLE);
                    roomDeviceAdapter.notifyDataSetChanged();
                } else if (checkedId == rbBednochange.getId()) {
                    rlOr.setVisibility(View.GONE);
                    llyBedTwo.setVisibility(View.GONE);
                    roomDeviceAdapter.notifyDataSetChanged();
                }
            }
        });
        // Re-reads roomInfo.bed_infos, which after a room-type switch holds the lists last rebuilt
        // by saveRoomInfo.
        initBedConfig();
        initBedAdditionConfig();
        if (roomtype == 2) {
            initYoungBedUI();
        } else {
            initHotelBedUI();
        }
    }

    /**
     * All edit hooks: text fields reach handleErrorMsg through afterTextChanged, and each dialog
     * pick writes the matching BedInfo or roomInfo field and the visible text together.
     */
    private void addListener() {
        edAddbedfee.addTextChangedListener(this);
        roomNum.addTextChangedListener(this);
        roomsize.addTextChangedListener(this);
        tvBedInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showTip(RoomInfoActivity.this, "", getResources().getString(R.string.the_bed_type_exchangeable));
            }
        });
        roomtypetip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = getResources().getString(R.string.naming_rules_of_the_room_type) + "\n" +
                        getResources().getString(R.string.if_room_type_a_normal_room_booked_per_room_please_choose_non_hostel);
                AlertUtils.showTip(context, "", content);
            }
        });
        //单人床数量
        tvSingleBedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked string from ConstantUtil.singlebednums becomes bed_count as is;
                // counts are read back with Integer.parseInt, so these list values must be
                // integers.
                showDialogSingleSelect(getResources().getString(R.string.number_of_single_beds),
                        ConstantUtil.singlebednums, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                singleBedInfo.bed_count = ConstantUtil.singlebednums[i];
                                tvSingleBedNum.setText(ConstantUtil.singlebednums[i]);
                            }
                        });
            }
        });


        //双人床数量
        tvDoubleBedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.number_of_double_beds),
                        ConstantUtil.doublenums, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                doubleBedInfo.bed_count = ConstantUtil.doublenums[i];
                                tvDoubleBedNum.setText(ConstantUtil.doublenums[i]);
                            }
                        });
            }
        });

        //单人床宽度
        tvSingleBedWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list shows width labels; ConstantUtil.getBedWidth converts the picked label
                // into the value stored in bed_width, while the text keeps the label.
                showDialogSingleSelect(getResources().getString(R.string.width_4),
                        ConstantUtil.singlebedwidths, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                tvSingleBedWidth.setText(ConstantUtil.singlebedwidths[i]);
                                singleBedInfo.bed_width = ConstantUtil.getBedWidth
                                        (ConstantUtil.singlebedwidths[i]);
                            }
                        });
            }
        });

        //双人床宽度
        tvDoubleBedWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.width_1),
                        ConstantUtil.doublebedwidths, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                tvDoubleBedWidth.setText(ConstantUtil.doublebedwidths[i]);
                                doubleBedInfo.bed_width = ConstantUtil.getBedWidth(ConstantUtil
                                        .doublebedwidths[i]);
                            }
                        });
            }
        });
        //单人床数量
        tvSingleBedNumTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pickers for the alternative layout, writing into aSingleBedInfo and
                // aDoubleBedInfo, which saveRoomInfo keeps only while exchangeable is checked.
                showDialogSingleSelect(getResources().getString(R.string.number_of_single_beds),
                        ConstantUtil.singlebednums, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                aSingleBedInfo.bed_count = ConstantUtil.singlebednums[i];
                                tvSingleBedNumTwo.setText(ConstantUtil.singlebednums[i]);
                            }
                        });
            }
        });

        //双人床数量
        tvDoubleBedNumTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.number_of_double_beds),
                        ConstantUtil.doublenums, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                aDoubleBedInfo.bed_count = ConstantUtil.doublenums[i];
                                tvDoubleBedNumTwo.setText(ConstantUtil.doublenums[i]);
                            }
                        });
            }
        });

        //单人床宽度
        tvSingleBedWidthTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.width_4),
                        ConstantUtil.singlebedwidths, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                tvSingleBedWidthTwo.setText(ConstantUtil.singlebedwidths[i]);
                                aSingleBedInfo.bed_width = ConstantUtil.getBedWidth
                                        (ConstantUtil.singlebedwidths[i]);
                            }
                        });
            }
        });

        //双人床宽度
        tvDoubleBedWidthTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.width_1),
                        ConstantUtil.doublebedwidths, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                tvDoubleBedWidthTwo.setText(ConstantUtil.doublebedwidths[i]);
                                aDoubleBedInfo.bed_width = ConstantUtil.getBedWidth(ConstantUtil
                                        .doublebedwidths[i]);
                            }
                        });
            }
        });

        //加床数量
        tvAddBedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra bed count goes straight into roomInfo, unlike the fee, which
                // saveRoomInfo reads from its text field.
                showDialogSingleSelect(getResources().getString(R.string.extra_bed_number),
                        ConstantUtil.addbednums, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                tvAddBedNum.setText(ConstantUtil.addbednums[i]);
                                roomInfo.append_bed_count = ConstantUtil.addbednums[i];
                            }
                        });
            }
        });

        //入住性别要求
        tvRoomSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.gender),
                        roomSexs, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                // Stores the code for the picked position, e.g. position 2 stores
                                // "3"; the name is rebuilt because hostel names include the
                                // gender.
                                roomInfo.room_sex = SEX_KEYS[i] + "";
                                tvRoomSex.setText(roomSexs[i]);
                                saveRoomNameInfo();
                            }
                        });
            }
        });

        tvUpDownBedWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bunk and normal hostel widths both use ConstantUtil.bedwidths, a different list
                // from the hotel single and double widths.
                showDialogSingleSelect(getResources().getString(R.string.bed_width),
                        ConstantUtil.bedwidths, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                tvUpDownBedWidth.setText(ConstantUtil.bedwidths[i]);
                                updownBedInfo.bed_width = ConstantUtil.getBedWidth
                                        (ConstantUtil.bedwidths[i]);
                            }
                        });
            }
        });

        tvNormalBedWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.bed_width),
                        ConstantUtil.bedwidths, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                tvNormalBedWidth.setText(ConstantUtil.bedwidths[i]);
                                singleBedInfo.bed_width = ConstantUtil.getBedWidth
                                        (ConstantUtil.bedwidths[i]);
                            }
                        });
            }
        });
        tvUpDownBed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.bunk_beds),
                        ConstantUtil.updownbednums, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                // A bunk count change alters the hostel bed total by two per bunk,
                                // so the room name is rebuilt at once.
                                tvUpDownBed.setText(ConstantUtil.updownbednums[i]);
                                updownBedInfo.bed_count = ConstantUtil.updownbednums[i];
                                saveRoomNameInfo();
                            }
                        });
            }
        });
        tvNormalBed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.normal_bed),
                        ConstantUtil.youngbednums, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                tvNormalBed.setText(ConstantUtil.youngbednums[i]);
                                // The normal bed count is kept in singleBedInfo, the same object
                                // as the hotel single bed count, and feeds the hostel bed total.
                                singleBedInfo.bed_count = ConstantUtil.youngbednums[i];
                                saveRoomNameInfo();
                            }
                        });
            }
        });
        /**
         *  房型楼层
         */
        tvFirstFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string
                        .please_select_the_lowest_floor_of_the_room_type), roomFloors, new
                        OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                // Floor picks only update the strings; handleErrorMsg then saves,
                                // which joins them into roomInfo.floor once both ends are set.
                                tvFirstFloor.setText(roomFloors[i]);
                                firstfloorStr = roomFloors[i];
                                handleErrorMsg();
                            }
                        });
            }
        });

        tvLastFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string
                        .please_select_highest_floor_of_room_type), roomFloors, new
                        OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                tvLastFloor.setText(roomFloors[i]);
                                lastfloorStr = roomFloors[i];
                                handleErrorMsg();
                            }
                        });
            }
        });

        tvRoomPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSingleSelect(getResources().getString(R.string.selling_plan),
                        Common.roomPackageNames, new OnDialogItemSelectListener() {
                            @Override
                            public void onItemSelect(int i) {
                                // The picked position is used as an index into the rate plan list
                                // to fetch the id stored in rate_plan_id.
                                List<CommonBean> commonBeanList = staticData.getWaka_info()
                                        .getRatePlans();
                                tvRoomPackage.setText(Common.roomPackageNames[i]);
                                roomInfo.rate_plan_id = commonBeanList.get(i).getId();
                            }
                        });
            }
        });
        // On a type switch the name view moves to the matching container, the bed objects are
        // re-read from roomInfo and shown in the new layout, and handleErrorMsg saves, rebuilding
        // bed_infos for the new type.
        rgroomtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rbNoYoung.getId()) {
                    initNoYoungUI();
                } else if (i == rbYoung.getId()) {
                    initYoungUI();
                }
                initBedInfo();
                handleErrorMsg();
            }
        });

        //拖动关闭软键盘
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // When the user starts dragging the device grid, the keyboard is hidden for the
            // focused view and its focus is cleared; other scroll states do nothing.
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                InputMethodManager inputManager = (InputMethodManager) RoomInfoActivity.this
                        .getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        currentFocus.clearFocus();
                    }
                }
            }

            @Override public void onScroll(AbsListView view, int firstVisibleItem,
                                           int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Switches to hotel mode: the hostel container is emptied first because a view can have only
     * one parent, then the name view is set up for type 1 and added to the hotel container.
     */
    private void initNoYoungUI() {
        roomtype = 1;
        roomInfo.room_type = roomtype + "";
        llyyoungName.removeAllViews();
        roomNameView.initRoomNameView(roomtype);
        llynoyoungName.addView(roomNameView);
        llyoung.setVisibility(View.GONE);
        llnoyoung.setVisibility(View.VISIBLE);
    }

    /**
     * 青年旅馆
     */
    private void initYoungUI() {
        // Mirror of initNoYoungUI for type 2: the hotel container is emptied before the name view
        // is added to the hostel one.
        roomtype = 2;
        roomInfo.room_type = roomtype + "";
        llynoyoungName.removeAllViews();
        roomNameView.initRoomNameView(roomtype);
        llyyoungName.addView(roomNameView);
        llyoung.setVisibility(View.VISIBLE);
        llnoyoung.setVisibility(View.GONE);
    }

    /**
     * 获取青旅床位数
     *
     * @return 床位数
     */
    protected int getYoungBedNum() {
        // An empty count is taken as 0.
        int singleBedNum = 0, updownBedNum = 0;
        if (!TextUtils.isEmpty(singleBedInfo.bed_count)) {
            singleBedNum = Integer.parseInt(singleBedInfo.bed_count);
        }
        if (!TextUtils.isEmpty(updownBedInfo.bed_count)) {
            updownBedNum = Integer.parseInt(updownBedInfo.bed_count);
        }
        // Each bunk bed gives two places, e.g. normal "2" and bunk "3" give 3 * 2 + 2 = 8.
        return updownBedNum * 2 + singleBedNum;
    }

    /**
     * Copies the form into roomInfo, checks for a duplicate type, writes roomInfo back to its slot
     * whatever the result, and returns true only when no duplicate was found.
     */
    @Override
    public boolean save() {
        saveRoomInfo();
        boolean bol = checkName(roomInfo);
        taskDataSet.getRoomInfo().set(roomIndex, roomInfo);
        return !bol;
    }

    /**
     * 判断房型保存信息
     */
    protected boolean checkName(RoomInfo roomInfo) {
        // Compares against every room in the task; entries equal to roomInfo are excluded by the
        // equals test so the room does not match itself. The first match shows a dialog and ends
        // the loop.
        boolean bol = false;
        List<RoomInfo> roomInfoList = taskDataSet.getRoomInfo();
        for (int i = 0; i < roomInfoList.size(); i++) {
            RoomInfo allRoom = roomInfoList.get(i);
            // A hotel room clashes with another hotel room that has the same standard_name and
            // describe_name and the same custom_en_name or custom_local_name.
            if (Integer.parseInt(roomInfo.room_type) == 1) {
                bol = TextUtils.equals(allRoom.room_type, roomInfo.room_type)
                        && (!allRoom.equals(roomInfo)) && allRoom.standard_name.equals(roomInfo
                        .standard_name) && allRoom.describe_name.equals(roomInfo
                        .describe_name) && (allRoom.custom_en_name.equals(roomInfo
                        .custom_en_name) || allRoom.custom_local_name.equals(roomInfo
                        .custom_local_name));
            } else if (Integer.parseInt(roomInfo.room_type) == 2) {
                // A hostel room clashes with another hostel room of the same room_sex when
                // checkYouthName finds a matching name and bed setup.
                bol = TextUtils.equals(allRoom.room_type, roomInfo.room_type)
                        && (!allRoom.equals(roomInfo))
                        && checkYouthName(roomInfo, allRoom)
                        && TextUtils.equals(allRoom.room_sex, roomInfo.room_sex);
            }

            if (bol) {
                AlertUtils.showDialogNo(context, ResourceUtils.getString(R.string.note_1),
                        ResourceUtils.getString(R.string
                                .room_types_cannot_be_same_under_same_property),
                        ResourceUtils.getString(R.string.confirm), new AlertUtils.OnClickListenerDialog() {
                            @Override public void onClick(Dialog dialog, View v, String
                                    editText, boolean isChecked) {
                                dialog.dismiss();
                            }
                        });
                // Stopping at the first duplicate keeps bol true and shows only one dialog.
                break;
            }
        }
        return bol;
    }

    /**
     * Returns true when cn_name, en_name or local_name match, both rooms have the same number of
     * bed entries, and at least one bed of roomInfo has an entry in allRoom with the same bed_type
     * and bed_count. E.g. equal en_name with beds [single 2, bunk 3] against [single 2, bunk 4]
     * matches on the single entry.
     */
    protected boolean checkYouthName(RoomInfo roomInfo, final RoomInfo allRoom) {
        boolean bol = false;
        if (allRoom.cn_name.equals(roomInfo.cn_name) || allRoom.en_name.equals(roomInfo
                .en_name) || allRoom.local_name.equals(roomInfo.local_name)) {
            if (allRoom.bed_infos.size() == roomInfo.bed_infos.size()) {
                for (final BedInfo bed : roomInfo.bed_infos) {
                    List<BedInfo> sameBedList = Utils.filter(allRoom.bed_infos, new
                            ListUtilsHook<BedInfo>() {
                                @Override public boolean filter(BedInfo bedInfo) {
                                    return bed.bed_type == bedInfo.bed_type && bedInfo.bed_count
                                            .equals(bed.bed_count);
                                }
                            });
                    // One matching bed entry is enough, so the loop stops there.
                    if (sameBedList.size() > 0) {
                        bol = true;
                        break;
                    }
                }
            }

        }
        return bol;
    }

    /**
     * 保存房型信息
     */

    public void saveRoomInfo() {
        // Room names are saved first; then the area and count texts are stored with commas
        // removed, e.g. "1,200" becomes "1200". Empty texts leave the old values in roomInfo.
        saveRoomNameInfo();
        String sizeStr = roomsize.getText().toString();
        if (!TextUtils.isEmpty(sizeStr)) {
            if (sizeStr.contains(",")) {
                sizeStr = sizeStr.replace(",", "");
            }
            roomInfo.area = sizeStr;
        }
        String numStr = roomNum.getText().toString();
        if (!TextUtils.isEmpty(numStr)) {
            if (numStr.contains(",")) {
                numStr = numStr.replace(",", "");
            }
            roomInfo.count = numStr;
        }
        // Bed lists are rebuilt on each call from the current BedInfo objects, so the lists in
        // roomInfo are replaced rather than merged.
        ArrayList<BedInfo> bedInfos = new ArrayList<>();
        ArrayList<BedInfo> addBedInfos = new ArrayList<>();
        // Hotel rooms store single and double beds, plus the alternative pair only while
        // exchangeable is checked, otherwise an empty extra list. Hostel rooms store single and
        // bunk beds and always an empty extra list.
        if (roomtype == 1) {
            bedInfos.add(singleBedInfo);
            bedInfos.add(doubleBedInfo);
            if (rbBedcanchange.isChecked()) {
                addBedInfos.add(aSingleBedInfo);
                addBedInfos.add(aDoubleBedInfo);
            }
            roomInfo.room_sex = "1";
        } else {
            bedInfos.add(singleBedInfo);
            bedInfos.add(updownBedInfo);
        }
        roomInfo.bed_infos = bedInfos;
        roomInfo.additional_bed_infos = addBedInfos;
        // The floor is written only when both ends are picked; otherwise the stored value stays.
        saveFloorRange();
        // An empty or blank fee leaves the stored append_bed_price unchanged; a non-empty one is
        // stored trimmed.
        if (!TextUtils.isEmpty(edAddbedfee.getText().toString().trim())) {
            roomInfo.append_bed_price = edAddbedfee.getText().toString().trim();
        }
    }

    protected void saveFloorRange() {
        if (!TextUtils.isEmpty(firstfloorStr) && !TextUtils.isEmpty(lastfloorStr)) {

            roomInfo.floor = firstfloorStr + "," + lastfloorStr;

        }
    }

    /**
     * Saves the form into roomInfo before the base class handles the messages, so that step sees
     * current values; this runs on every keystroke in the watched fields and on each pick that
     * calls it.
     */
    @Override public void handleErrorMsg() {
        saveRoomInfo();
        super.handleErrorMsg();
    }

    @Override protected int getContentView() {
        return R.layout.activity_roominfo;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only the finished text is used, so the other two watcher callbacks stay empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        handleErrorMsg();
    }

    /**
     * Fixed page name, returned the same for every locale.
     */
    @Override protected String getPageName() {
        return "房型信息";
    }

    /**
     * Called by the device adapter when selections change: the selected ids are copied into
     * roomInfo and the form is saved.
     */
    @Override public void updateRoomDevice() {
        roomInfo.devices = roomDeviceAdapter.getDevicesId();
        handleErrorMsg();
    }
}
