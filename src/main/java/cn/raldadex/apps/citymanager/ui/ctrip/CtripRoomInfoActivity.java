/*
 * Edits one room entry of a Ctrip task. init loads the shared CtripTaskBean from HunterDataHolder,
 * takes room_infos[roomIndex] as roomInfo, fills the form from it and only then attaches
 * listeners, so later edits write straight into that RoomInfo and its BedInfo objects. Room names
 * are built in Chinese, English and the hotel's local language: for room type 1 from custom text
 * plus two spinner choices, and for room type 2 from custom text plus a bed count and a gender
 * label. After most edits, handleErrorMsg copies the form into roomInfo and shows the validator's
 * notice when the room is invalid. save puts the room back into the holder and reports whether its
 * name clashes with another room of the same task.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.RoomSpinnerAdapter;
import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripRoomInfoValidBean;
import cn.raldadex.apps.citymanager.event.ListUtilsHook;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is also the TextWatcher for the numeric and fee boxes; only afterTextChanged does
 * anything, and it revalidates.
 */
public class CtripRoomInfoActivity extends BaseActivity implements TextWatcher {

    /**
     * Key for the position of the edited room in ctripTaskBean.room_infos, read from the intent
     * and from restored state.
     */
    public static final String ROOM_INDEX = "roomindex";
    /**
     * Default widths for the working BedInfo fields below; the first BedInfo argument matches the
     * bed_type codes read in initBedInfo.
     */
    protected static final String SINGLE_BED_WIDTH = "1.1";
    protected static final String DOUBLE_BED_WIDTH = "1.5";
    /**
     * Maps the gender picker index to the stored room_sex code: index 0 gives "1", 1 gives "2", 2
     * gives "3"; initRoomInfo reverses this with room_sex - 1 into roomSexs.
     */
    protected static final int[] SEX_KEYS = {1, 2, 3};
    @BindView(R.id.tv_content_roombreakfastnum) TextView tvContentRoombreakfastnum;
    @BindView(R.id.rg_roomtype) RadioGroup rgroomtype;
    @BindView(R.id.rb_noyoung) RadioButton rbNoYoung;
    @BindView(R.id.rb_young) RadioButton rbYoung;
    @BindView(R.id.youngll) LinearLayout llyoung;
    @BindView(R.id.noyoungll) LinearLayout llnoyoung;
    @BindView(R.id.tv_content_singlebed) TextView tvSingleBedNum;
    @BindView(R.id.tv_content_doublebed) TextView tvDoubleBedNum;
    @BindView(R.id.tv_content_singlebedwith) TextView tvSingleBedWidth;
    @BindView(R.id.tv_content_doublebedwith) TextView tvDoubleBedWidth;
    @BindView(R.id.tv_content_updownbed) TextView tvUpDownBed;
    @BindView(R.id.tv_content_bedwith) TextView tvUpDownBedWidth;
    @BindView(R.id.tv_content_normalbed) TextView tvNormalBed;
    @BindView(R.id.tv_content_normalbedwidth) TextView tvNormalBedWidth;
    @BindView(R.id.tv_content_childrennum) TextView maxchild;
    @BindView(R.id.tv_content_roomsex) TextView tvRoomSex;
    @BindView(R.id.tv_content_firstroomfloor) TextView tvFirstFloor;
    @BindView(R.id.tv_content_lastroomfloor) TextView tvLastFloor;
    @BindView(R.id.ed_roomsize) EditText roomsize;
    @BindView(R.id.tv_content_roombeakfast) TextView tvContentRoombeakfast;
    @BindView(R.id.tv_content_roomwindow) TextView tvContentRoomwindow;
    @BindView(R.id.tv_content_roomsmoke) TextView tvContentRoomsmoke;
    @BindView(R.id.tv_content_wire) TextView tvContentWire;
    @BindView(R.id.tv_content_wireless) TextView tvContentWireless;
    @BindView(R.id.ed_roomnum) EditText roomNum;
    @BindView(R.id.ed_wirefee) EditText edWirefee;
    @BindView(R.id.ed_wirelessfee) EditText edWirelessfee;
    @BindView(R.id.ed_addbedfee) EditText edAddbedfee;
    @BindView(R.id.lly_noyoungroomname) LinearLayout llynoyoungName;
    @BindView(R.id.lly_youngroomname) LinearLayout llyyoungName;
    @BindView(R.id.tv_content_addbed) TextView tvContentAddbed;
    @BindView(R.id.iv_roomtype_tip) ImageView roomtypetip;
    @BindView(R.id.tv_bedinfo) TextView tvBedInfo;
    private ImageView roomnametip;
    /**
     * Picker labels start empty and are filled by initLocalInfo, so the click dialogs depend on
     * init having run first.
     */
    private String[] roomSexs = new String[0];
    private String[] breakFasts = new String[0];
    private String[] windowInfos = new String[0];
    private String[] smokeInfos = new String[0];
    private String[] networkInfos = new String[0];
    private String[] addBedInfos = new String[0];

    /**
     * Shared task taken from HunterDataHolder; roomInfo is one element of its room_infos list, so
     * edits to roomInfo already change the held task before save puts it back.
     */
    private CtripTaskBean ctripTaskBean;
    private List<CommonBean> windowTypes = new ArrayList<>();
    private List<CommonBean> smokeTypes = new ArrayList<>();
    private List<CommonBean> networkTypes = new ArrayList<>();
    private int roomIndex;
    private String firstfloorStr;
    private String lastfloorStr;
    /**
     * Custom name text per language, mirrored from the three edit boxes by MTextWatcher and copied
     * into roomInfo.custom_*_name by saveRoomInfo.
     */
    private String chnName = "";
    private String engName = "";
    private String localName = "";
    private CtripTaskBean.RoomInfo roomInfo;
    /**
     * Local language key for the third spinner pair and gender labels; stays "ko" when
     * country_languages has no non-empty entry for the hotel's country code.
     */
    private String language = "ko";
    private EditText roomengname;
    private EditText roomchnname;
    private EditText roomlocalname;
    private LinearLayout llychnspinner;
    private LinearLayout llyengspinner;
    private LinearLayout llylocalspinner;
    /**
     * Current mode: 1 shows spinner-based names and single/double beds, 2 shows the young layout
     * with bed-count names and bunks; initNoYoungUI and initYoungUI keep it equal to
     * roomInfo.room_type.
     */
    private int roomtype = 1;
    /**
     * The single inflated name editor that initNoYoungUI and initYoungUI move between
     * llynoyoungName and llyyoungName.
     */
    private View roomView;
    private TextView tvengname;
    private TextView tvchnname;
    private TextView tvlocalname;
    private TextView tvyoungchn;
    private TextView tvyoungeng;
    private TextView tvyounglocal;
    private Spinner chnaddspinner;
    private Spinner engaddspinner;
    private Spinner localaddspinner;
    private Spinner chntypespinner;
    private Spinner engtypespinner;
    private Spinner localtypespinner;
    /**
     * Validator used by handleErrorMsg for isValid and for the notice text.
     */
    private CtripRoomInfoValidBean roomInfoBean = new CtripRoomInfoValidBean();
    /**
     * Working bed records. initBedInfo may replace them with the objects already stored in
     * roomInfo.bed_infos, and saveRoomInfo puts them into a fresh list on each call.
     */
    private BedInfo singleBedInfo = new BedInfo(2, SINGLE_BED_WIDTH);
    private BedInfo doubleBedInfo = new BedInfo(1, DOUBLE_BED_WIDTH);
    private BedInfo updownBedInfo = new BedInfo(3, SINGLE_BED_WIDTH);

    /**
     * One adapter per language and spinner kind; the three describe adapters and the three
     * standard adapters must be index-aligned, because every spinner of a kind is held at the same
     * position.
     */
    private RoomSpinnerAdapter roomtypeadapter;
    private RoomSpinnerAdapter roomadddesadapter;
    private RoomSpinnerAdapter roomengadddesadapter;
    private RoomSpinnerAdapter roomengtypeadapter;
    private RoomSpinnerAdapter roomlocaladddesadapter;
    private RoomSpinnerAdapter roomlocaltypeadapter;

    @Override protected int getContentView() {
        return R.layout.activity_ctriproominfo;
    }

    /**
     * The order of steps matters: adapters exist before the spinners get them, and the form is
     * filled before the watchers and radio listener are attached, so setText and setChecked during
     * loading do not trigger validation or name rebuilding through them; showRoomName runs last to
     * fill the name labels.
     */
    @Override protected void init() {
        // The right header text is hidden on this screen.
        headerViewModel.isTextRightVisible.set(false);
        roomIndex = getIntent().getIntExtra(ROOM_INDEX, 0);
        // On recreation the saved index overrides the intent extra; both default to 0.
        if (savedInstanceState != null) roomIndex = savedInstanceState.getInt(ROOM_INDEX, 0);
        // The cast requires the holder entry for the current task type to be a CtripTaskBean.
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        String temp = ctripTaskBean.hotel_info.country_code;
        if (!TextUtils.isEmpty(staticData.getCommon_info().getCountry_languages().get(temp))) {
            language = staticData.getCommon_info().getCountry_languages().get(temp);
        }
        // roomInfo refers to the element held in the list, so changes to its fields show up in
        // ctripTaskBean without a set call.
        roomInfo = ctripTaskBean.room_infos.get(roomIndex);
        initLocalInfo();
        initRoomNameView();
        initSpinnerAdapter();
        initViewFromRoomBean();
        addListener();
        initSpinenerListener();
        showRoomName();
    }

    /**
     * Revalidates each time the screen returns to the foreground, so the notice matches the
     * current roomInfo.
     */
    @Override public void onResume() {
        super.onResume();
        handleErrorMsg();
    }

    /**
     * Window, smoke and network labels are derived from their CommonBean lists in order, so picker
     * index i always corresponds to the bean at index i, whose id is what gets stored. Describe
     * adapters use the two-argument constructor and standard adapters pass false.
     */
    protected void initLocalInfo() {
        headerViewModel.setTitle(getResources().getString(R.string.room_type_info));
        roomSexs = getResources().getStringArray(R.array.ctrip_roomsex);
        breakFasts = getResources().getStringArray(R.array.ctrip_breakfast);
        addBedInfos = getResources().getStringArray(R.array.ctrip_addbed);
        windowTypes = staticData.getCtrip_info().getWindow_types();
        smokeTypes = staticData.getCtrip_info().getSmoke_infos();
        networkTypes = staticData.getCtrip_info().getNetwork_types();
        windowInfos = getInfoType(windowTypes);
        smokeInfos = getInfoType(smokeTypes);
        networkInfos = getInfoType(networkTypes);
        HashMap<String, List<CommonBean>> describe_names = staticData.getCommon_info().getRoom_describe_names();
        HashMap<String, List<CommonBean>> standard_names = staticData.getCommon_info().getRoom_standard_names();
        // Lists are keyed by language code: "zh-CN" and "en" are fixed, and the local pair uses
        // language, which may equal one of them.
        roomadddesadapter = new RoomSpinnerAdapter(CtripRoomInfoActivity.this, describe_names.get("zh-CN"));
        roomtypeadapter = new RoomSpinnerAdapter(CtripRoomInfoActivity.this, standard_names.get("zh-CN"), false);
        roomengadddesadapter = new RoomSpinnerAdapter(CtripRoomInfoActivity.this, describe_names.get("en"));
        roomengtypeadapter = new RoomSpinnerAdapter(CtripRoomInfoActivity.this, standard_names.get("en"), false);
        roomlocaladddesadapter =
            new RoomSpinnerAdapter(CtripRoomInfoActivity.this, describe_names.get(language));
        roomlocaltypeadapter =
            new RoomSpinnerAdapter(CtripRoomInfoActivity.this, standard_names.get(language), false);
    }

    /**
     * Returns bean names in list order, e.g. beans with names "A" and "B" give ["A", "B"]; an
     * empty list gives an empty array.
     */
    private String[] getInfoType(List<CommonBean> windowTypes) {
        String[] windowInfos = new String[windowTypes.size()];
        for (int i = 0; i < windowTypes.size(); i++) {
            windowInfos[i] = windowTypes.get(i).getName();
        }
        return windowInfos;
    }

    /**
     * Inflated without a parent because initNoYoungUI or initYoungUI later attaches it to one of
     * two containers; this method only caches its child views.
     */
    @SuppressLint("InflateParams") protected void initRoomNameView() {
        roomView = LayoutInflater.from(this).inflate(R.layout.view_ctrip_roomname, null);
        roomnametip = (ImageView) roomView.findViewById(R.id.iv_roomname_tip);
        roomengname = (EditText) roomView.findViewById(R.id.ed_eng_roomname);
        roomchnname = (EditText) roomView.findViewById(R.id.ed_chn_roomname);
        roomlocalname = (EditText) roomView.findViewById(R.id.ed_local_roomname);
        tvyoungchn = (TextView) roomView.findViewById(R.id.tv_chn_youngname);
        tvyoungeng = (TextView) roomView.findViewById(R.id.tv_eng_youngname);
        tvyounglocal = (TextView) roomView.findViewById(R.id.tv_local_youngname);
        llychnspinner = (LinearLayout) roomView.findViewById(R.id.ll_noyoungchnspinner);
        llyengspinner = (LinearLayout) roomView.findViewById(R.id.ll_noyoungengspinner);
        llylocalspinner = (LinearLayout) roomView.findViewById(R.id.ll_noyounglocalspinner);
        tvengname = (TextView) roomView.findViewById(R.id.tv_eng_roomname);
        tvchnname = (TextView) roomView.findViewById(R.id.tv_chn_roomname);
        tvlocalname = (TextView) roomView.findViewById(R.id.tv_local_roomname);
        chnaddspinner = (Spinner) roomView.findViewById(R.id.sp_chn_special);
        chntypespinner = (Spinner) roomView.findViewById(R.id.sp_chn_basic);
        engaddspinner = (Spinner) roomView.findViewById(R.id.sp_eng_special);
        engtypespinner = (Spinner) roomView.findViewById(R.id.sp_eng_basic);
        localaddspinner = (Spinner) roomView.findViewById(R.id.sp_local_special);
        localtypespinner = (Spinner) roomView.findViewById(R.id.sp_local_basic);
    }

    /**
     * Requires initLocalInfo and initRoomNameView to have run, since it joins their adapters and
     * spinners.
     */
    protected void initSpinnerAdapter() {
        chnaddspinner.setAdapter(roomadddesadapter);
        engaddspinner.setAdapter(roomengadddesadapter);
        localaddspinner.setAdapter(roomlocaladddesadapter);
        chntypespinner.setAdapter(roomtypeadapter);
        engtypespinner.setAdapter(roomengtypeadapter);
        localtypespinner.setAdapter(roomlocaltypeadapter);
    }

    /**
     * Watches the three custom name boxes. Any change rereads all three boxes, so the fields stay
     * in sync even though only one changed, then rebuilds the full names.
     */
    private class MTextWatcher implements TextWatcher {
        public MTextWatcher() {
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            engName = roomengname.getText().toString();
            chnName = roomchnname.getText().toString();
            localName = roomlocalname.getText().toString();
            showRoomName();
        }

        @Override public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Builds the three full names, writes them into roomInfo.en_name, cn_name and local_name, and
     * shows them. In mode 1 they come from custom text plus spinner choices; otherwise from custom
     * text, a space and the bed-count/gender label, which also goes into the young labels.
     */
    public void showRoomName() {
        String engnamestr;
        String chnnamestr;
        String localnamestr;
        if (roomtype == 1) {
            engnamestr = getNoYoungRoomName(roomengname, engaddspinner, engtypespinner);
            chnnamestr = getNoYoungRoomName(roomchnname, chnaddspinner, chntypespinner);
            localnamestr = getNoYoungRoomName(roomlocalname, localaddspinner, localtypespinner);
        } else {

            // Example: 2 normal beds and 3 bunks give bedNum 8, so with an empty custom English
            // name the English name is a space followed by "8" and the English gender label.
            int bedNum = getYoungBedNum();
            tvyoungeng.setText(getYoungRoomName(bedNum, "en"));
            tvyoungchn.setText(getYoungRoomName(bedNum, "zh-CN"));
            tvyounglocal.setText(getYoungRoomName(bedNum, language));
            engnamestr = engName + " " + tvyoungeng.getText().toString();
            chnnamestr = chnName + " " + tvyoungchn.getText().toString();
            localnamestr = localName + " " + tvyounglocal.getText().toString();
        }

        // These computed names are what checkYouthName compares between rooms.
        roomInfo.en_name = engnamestr;
        roomInfo.cn_name = chnnamestr;
        roomInfo.local_name = localnamestr;
        tvengname.setText(engnamestr);
        tvchnname.setText(chnnamestr);
        tvlocalname.setText(localnamestr);
    }

    /**
     * Joins the parts with no separator: custom "Garden", a special entry with id "-1" and basic
     * name "Twin" give "GardenTwin"; an empty custom name adds nothing.
     */
    protected String getNoYoungRoomName(EditText editText, Spinner addSpinner, Spinner typeSpinner) {
        //（自定义名称，为空时不填入）+特殊名称（-1）+不能合并字段
        RoomSpinnerAdapter addSpinnerAdapter = (RoomSpinnerAdapter) addSpinner.getAdapter();
        RoomSpinnerAdapter typeSpinnerAdapter = (RoomSpinnerAdapter) typeSpinner.getAdapter();
        // The special entry with id "-1" contributes no text; any other entry adds its name.
        String id = addSpinnerAdapter.getItem(addSpinner.getSelectedItemPosition()).getId();
        String customName = editText.getText().toString();
        String specialName;
        if ("-1".equals(id)) {
            specialName = "";
        } else {
            specialName = addSpinnerAdapter.getItem(addSpinner.getSelectedItemPosition()).getName();
        }
        String basicName = typeSpinnerAdapter.getItem(typeSpinner.getSelectedItemPosition()).getName();
        return customName + specialName + basicName;
    }

    /**
     * Puts the bed count in front of the gender label for roomInfo.room_sex in the given language,
     * e.g. 8 and label "X" give "8X".
     */
    protected String getYoungRoomName(int totalBedNum, String language) {
        String genderKey = "" + roomInfo.room_sex;
        return totalBedNum + getSexkey(language, genderKey);
    }

    /**
     * Each bunk counts as two beds: 2 single and 3 bunk give 2 + 3 * 2 = 8. Empty counts count as
     * 0, and a non-numeric count throws NumberFormatException.
     */
    protected int getYoungBedNum() {
        int singleBedNum = 0;
        int updownBedNum = 0;
        if (!TextUtils.isEmpty(singleBedInfo.bed_count)) singleBedNum = Integer.parseInt(singleBedInfo.bed_count);
        if (!TextUtils.isEmpty(updownBedInfo.bed_count)) updownBedNum = Integer.parseInt(updownBedInfo.bed_count);
        return singleBedNum + updownBedNum * 2;
    }

    /**
     * Looks the label up by language and then by room_sex code; when the language has no map the
     * label is the empty string.
     */
    protected String getSexkey(String language, String genderKey) {
        HashMap<String, HashMap<String, String>> genders = staticData.getCommon_info().getGendernames();
        String sexKey = "";
        if (genders.get(language) != null) sexKey = genders.get(language).get(genderKey);
        return sexKey;
    }

    /**
     * One SpinnerAddSelect instance serves all three describe spinners, while each type spinner
     * gets its own SpinnerTypeSelect, so each keeps its own first-call flag.
     */
    public void initSpinenerListener() {
        SpinnerAddSelect chnaddselect = new SpinnerAddSelect();
        SpinnerTypeSelect chntypeselect = new SpinnerTypeSelect();
        SpinnerTypeSelect engtypeselect = new SpinnerTypeSelect();
        SpinnerTypeSelect localtypeselect = new SpinnerTypeSelect();
        chnaddspinner.setOnItemSelectedListener(chnaddselect);
        chntypespinner.setOnItemSelectedListener(chntypeselect);
        engaddspinner.setOnItemSelectedListener(chnaddselect);
        engtypespinner.setOnItemSelectedListener(engtypeselect);
        localaddspinner.setOnItemSelectedListener(chnaddselect);
        localtypespinner.setOnItemSelectedListener(localtypeselect);
        // Each box gets its own watcher instance, though all instances behave the same.
        roomengname.addTextChangedListener(new MTextWatcher());
        roomchnname.addTextChangedListener(new MTextWatcher());
        roomlocalname.addTextChangedListener(new MTextWatcher());
    }

    private class SpinnerAddSelect implements AdapterView.OnItemSelectedListener {
        boolean isSpinnerselect = true;

        public void setIsSpinnerselect(boolean isS) {
            this.isSpinnerselect = isS;
        }

        /**
         * Selecting a describe entry in any language moves the other two spinners to the same
         * index, stores the ids, rebuilds the names and, for room type 1, resets has_window from
         * the chosen entry.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            isSpinnerselect = false;
            refreshAddSpinner(position);
            showRoomName();
            try {
                // Only for room type 1: ids "1", "2", "6", "7" and "11" of the zh-CN describe list
                // set has_window to 2, and any other id sets it to 0. position indexes the zh-CN
                // list, which relies on the lists being aligned across languages; an exception in
                // this lookup is caught and leaves has_window unchanged.
                if (Integer.parseInt(roomInfo.room_type) == 1) {
                    if (staticData.getCommon_info()
                        .getRoom_describe_names()
                        .get("zh-CN")
                        .get(position)
                        .getId()
                        .equals("1")
                        || staticData.getCommon_info()
                        .getRoom_describe_names()
                        .get("zh-CN")
                        .get(position)
                        .getId()
                        .equals("2")
                        || staticData.getCommon_info()
                        .getRoom_describe_names()
                        .get("zh-CN")
                        .get(position)
                        .getId()
                        .equals("6")
                        || staticData.getCommon_info()
                        .getRoom_describe_names()
                        .get("zh-CN")
                        .get(position)
                        .getId()
                        .equals("7")
                        || staticData.getCommon_info()
                        .getRoom_describe_names()
                        .get("zh-CN")
                        .get(position)
                        .getId()
                        .equals("11")) {
                        roomInfo.has_window = 2;
                        tvContentRoomwindow.setText(
                            Utils.getCommonBeanStrFromList(windowTypes, "" + roomInfo.has_window));
                    } else {
                        roomInfo.has_window = 0;
                        tvContentRoomwindow.setText(
                            Utils.getCommonBeanStrFromList(windowTypes, "" + roomInfo.has_window));
                    }
                }
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Each instance skips the bed reset on its first callback and applies it from the second on,
     * so the first selection does not replace bed counts loaded from roomInfo.
     */
    private class SpinnerTypeSelect implements AdapterView.OnItemSelectedListener {

        boolean isSpinnerselect = false;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            refreshTypeSpinner(position);
            showRoomName();
            // initBedDefaultInfo reads roomInfo.standard_name, which refreshTypeSpinner has just
            // updated through saveNoYoungName.
            if (isSpinnerselect) initBedDefaultInfo();
            isSpinnerselect = true;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Holds all three describe spinners at one index and stores the selected ids in roomInfo.
     */
    protected void refreshAddSpinner(int position) {
        engaddspinner.setSelection(position);
        chnaddspinner.setSelection(position);
        localaddspinner.setSelection(position);
        saveNoYoungName();
    }

    /**
     * Same for the type spinners; it also revalidates, because standard_name has just changed.
     */
    protected void refreshTypeSpinner(int position) {
        chntypespinner.setSelection(position);
        engtypespinner.setSelection(position);
        localtypespinner.setSelection(position);
        saveNoYoungName();
        handleErrorMsg();
    }

    /**
     * Default bed counts by standard_name: "1" gives 1 single and 0 double, "2" gives 0 and 1, "3"
     * gives 2 and 0; other values keep the current counts. A non-numeric standard_name throws.
     */
    protected void initBedDefaultInfo() {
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
        // Empty counts show the "select" placeholder; widths are shown as they are currently
        // stored.
        tvSingleBedNum.setText(!TextUtils.isEmpty(singleBedInfo.bed_count)
            ? singleBedInfo.bed_count : getResources().getString(R.string.select));
        tvDoubleBedNum.setText(!TextUtils.isEmpty(doubleBedInfo.bed_count)
            ? doubleBedInfo.bed_count : getResources().getString(R.string.select));
        tvSingleBedWidth.setText(singleBedInfo.bed_width);
        tvDoubleBedWidth.setText(doubleBedInfo.bed_width);
    }

    /**
     * Names come first because initRoomName may default standard_name, which the type spinner
     * search then uses; beds come last so stored BedInfo objects override defaults set by
     * initRoomName.
     */
    protected void initViewFromRoomBean() {
        initRoomName();
        initRoomSpinnerSelect();
        initRoomInfo();
        initBedInfo();
    }

    /**
     * Mode 1 forces room_sex to "1". The radio button is checked while the group listener is not
     * yet attached, so only the explicit init*UI call sets up the mode.
     */
    protected void initRoomInfo() {
        roomtype = Integer.parseInt(roomInfo.room_type);
        initBreakfastNum();
        if (roomtype == 2) {
            rbYoung.setChecked(true);
            initYoungUI();//标准名字段必填，青旅时不显示
        } else {
            initNoYoungUI();
            rbNoYoung.setChecked(true);
            roomInfo.room_sex = "1";
        }
        // Area and count are shown only when non-empty and not zero; both are parsed as ints, so a
        // non-integer stored value throws.
        if (!TextUtils.isEmpty(roomInfo.area) && Integer.parseInt(roomInfo.area) != 0) {
            roomsize.setText(MessageFormat.format("{0}", roomInfo.area + ""));
        }
        // room_sex and meal_info are 1-based picker codes: room_sex "2" shows roomSexs[1], and
        // meal_info 3 shows breakFasts[2].
        if (Integer.parseInt(roomInfo.room_sex) >= 1) {
            tvRoomSex.setText(roomSexs[Integer.parseInt(roomInfo.room_sex) - 1]);
        }
        if (roomInfo.meal_info >= 1) {
            tvContentRoombeakfast.setText(breakFasts[roomInfo.meal_info - 1]);
        }
        // has_window is shown through the window type list by id; negative values leave the label
        // as it is.
        if (roomInfo.has_window >= 0) {
            tvContentRoomwindow.setText(Utils.getCommonBeanStrFromList(windowTypes, roomInfo.has_window + ""));
        }
        if (!TextUtils.isEmpty(roomInfo.meal_count)) tvContentRoombreakfastnum.setText(roomInfo.meal_count);
        if (!TextUtils.isEmpty(roomInfo.count) && Integer.parseInt(roomInfo.count) != 0) {
            roomNum.setText(MessageFormat.format("{0}", roomInfo.count + ""));
        }
        if (!TextUtils.isEmpty(roomInfo.wired_network_price)) edWirefee.setText(roomInfo.wired_network_price);
        if (!TextUtils.isEmpty(roomInfo.wifi_price)) edWirelessfee.setText(roomInfo.wifi_price);
        if (!TextUtils.isEmpty(roomInfo.append_bed_price)) edAddbedfee.setText(roomInfo.append_bed_price);
        if (!TextUtils.isEmpty(roomInfo.smoke_info)) {
            tvContentRoomsmoke.setText(Utils.getCommonBeanStrFromList(smokeTypes, roomInfo.smoke_info));
        }
        if (!TextUtils.isEmpty(roomInfo.wifi)) {
            tvContentWireless.setText(Utils.getCommonBeanStrFromList(networkTypes, roomInfo.wifi));
        }
        if (!TextUtils.isEmpty(roomInfo.wired_network)) {
            tvContentWire.setText(Utils.getCommonBeanStrFromList(networkTypes, roomInfo.wired_network));
        }
        // append_bed_count holds the picker index itself and is shown only when it lies inside the
        // label array, e.g. "1" shows addBedInfos[1].
        if (!TextUtils.isEmpty(roomInfo.append_bed_count)) {
            int addBedCount = Integer.parseInt(roomInfo.append_bed_count);
            if (addBedCount < addBedInfos.length) tvContentAddbed.setText(addBedInfos[addBedCount]);
        }
        String floor = roomInfo.floor;//1楼,4楼
        // Splits at the first comma: "2,5" gives first "2" and last "5". A value without a comma
        // leaves both floor fields null, so saveRoomInfo keeps the stored floor.
        if (!TextUtils.isEmpty(floor)) {
            int x_index = floor.indexOf(",");
            if (x_index != -1) {
                firstfloorStr = floor.substring(0, x_index);
                lastfloorStr = floor.substring(x_index + 1, floor.length());
                tvFirstFloor.setText(firstfloorStr);
                tvLastFloor.setText(lastfloorStr);
            }
        }
    }

    /**
     * Custom names go into the fields and the boxes; the watchers are attached later, so these
     * setText calls do not fire them.
     */
    protected void initRoomName() {
        if (!TextUtils.isEmpty(roomInfo.custom_en_name)) {
            engName = roomInfo.custom_en_name;
            roomengname.setText(engName);
        }
        if (!TextUtils.isEmpty(roomInfo.custom_cn_name)) {
            chnName = roomInfo.custom_cn_name;
            roomchnname.setText(chnName);
        }
        if (!TextUtils.isEmpty(roomInfo.custom_local_name)) {
            localName = roomInfo.custom_local_name;
            roomlocalname.setText(localName);
        }

        if (TextUtils.isEmpty(roomInfo.standard_name) || roomInfo.standard_name.equals("0")) {//标准名字段必填，只有在为空时默认设置
            // The default "1" makes initBedDefaultInfo set 1 single and 0 double beds, which
            // initBedInfo may then replace with stored beds.
            roomInfo.standard_name = "1";
            initBedDefaultInfo();
        }
    }

    /**
     * Adopts the stored BedInfo objects by type, so later edits change them in place; with several
     * entries of one type the last one wins, and unknown types are ignored. It then shows the beds
     * for the current mode.
     */
    protected void initBedInfo() {
        //1:双人床，2单人床，3:上下铺
        if (!(roomInfo.bed_infos == null || roomInfo.bed_infos.size() <= 0)) {
            for (int i = 0; i < roomInfo.bed_infos.size(); i++) {
                BedInfo bedInfo = roomInfo.bed_infos.get(i);
                switch (bedInfo.bed_type) {
                    case 1: {
                        doubleBedInfo = bedInfo;
                    }
                    break;
                    case 2: {
                        singleBedInfo = bedInfo;
                    }
                    break;
                    case 3: {
                        updownBedInfo = bedInfo;
                    }
                    default:
                        break;
                }
            }
        }

        // Mode 2 shows the single bed as the normal-bed row beside the bunks; mode 1 shows the
        // single and double rows.
        if (roomtype == 2) {//设置单人床(下铺)
            updateText(tvNormalBed, singleBedInfo.bed_count);
            updateText(tvUpDownBed, updownBedInfo.bed_count);
            updateBedWidth(tvUpDownBedWidth, updownBedInfo.bed_width);
            updateBedWidth(tvNormalBedWidth, singleBedInfo.bed_width);
        } else {
            updateText(tvSingleBedNum, singleBedInfo.bed_count);
            updateText(tvDoubleBedNum, doubleBedInfo.bed_count);
            updateBedWidth(tvDoubleBedWidth, doubleBedInfo.bed_width);
            updateBedWidth(tvSingleBedWidth, singleBedInfo.bed_width);
        }
    }

    protected void initRoomSpinnerSelect() {
        initRoomAddSpinnerSelectPosition();
        initRoomTypeSpinnerSelectPosition();
    }

    /**
     * Searches the zh-CN describe adapter for the stored id and selects that index in all three
     * spinners; an empty or unmatched id selects index 0.
     */
    protected void initRoomAddSpinnerSelectPosition() {

        int describeNamePositon = 0;
        if (!TextUtils.isEmpty(roomInfo.describe_name)) {
            for (int i = 0; i < roomadddesadapter.getCount(); i++) {
                String selectId = roomadddesadapter.getItem(i).getId();
                if (!TextUtils.isEmpty(selectId) && roomInfo.describe_name.equals(selectId)) {
                    describeNamePositon = i;
                    break;
                }
            }
        }

        chnaddspinner.setSelection(describeNamePositon);
        engaddspinner.setSelection(describeNamePositon);
        localaddspinner.setSelection(describeNamePositon);
    }

    /**
     * Same search over the zh-CN standard adapter for standard_name, with index 0 when there is no
     * match.
     */
    protected void initRoomTypeSpinnerSelectPosition() {
        int standardNamePositon = 0;
        if (!TextUtils.isEmpty(roomInfo.standard_name)) {
            for (int i = 0; i < roomtypeadapter.getCount(); i++) {
                String selectId = roomtypeadapter.getItem(i).getId();
                if (!TextUtils.isEmpty(selectId) && roomInfo.standard_name.equals(selectId)) {
                    standardNamePositon = i;
                    break;
                }
            }
        }

        chntypespinner.setSelection(standardNamePositon);
        engtypespinner.setSelection(standardNamePositon);
        localtypespinner.setSelection(standardNamePositon);
    }

    protected void addListener() {
        //房间数量所监听
        roomNum.addTextChangedListener(this);
        // These five boxes share the activity as their watcher; their values are read back in
        // saveRoomInfo.
        roomsize.addTextChangedListener(this);
        edAddbedfee.addTextChangedListener(this);
        edWirefee.addTextChangedListener(this);
        edWirelessfee.addTextChangedListener(this);

        // The two tip icons show help text built from string resources; they change no data.
        roomnametip.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String tips = getResources().getString(R.string.room_type_instruction)
                    + "\n"
                    + getResources().getString(R.string.naming_rules_of_room_type);
                AlertUtils.showTip(CtripRoomInfoActivity.this, "", tips);
            }
        });

        roomtypetip.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String tips = getResources().getString(R.string.naming_rules_of_the_room_type)
                    + "\n"
                    + getResources().getString(R.string.if_room_type_a_normal_room_booked_per_room_please_choose_non_hostel);
                AlertUtils.showTip(CtripRoomInfoActivity.this, "", tips);
            }
        });

        // Each picker below follows one pattern: dismiss, store the chosen value in roomInfo or a
        // working BedInfo, update the label and revalidate; pickers that change a mode 2 name also
        // call showRoomName.
        tvSingleBedNum.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.number_of_single_beds), ConstantUtil.singlebednums,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Stores the picked label string itself as the bed count, so
                            // getYoungBedNum and checkYouthName parse and compare these strings.
                            singleBedInfo.bed_count = ConstantUtil.singlebednums[i];
                            tvSingleBedNum.setText(ConstantUtil.singlebednums[i]);
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvDoubleBedNum.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.number_of_double_beds), ConstantUtil.doublenums,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            doubleBedInfo.bed_count = ConstantUtil.doublenums[i];
                            tvDoubleBedNum.setText(ConstantUtil.doublenums[i]);
                            handleErrorMsg();
                        }
                    });
            }
        });

        // The label shows the raw width option, while the stored width is the value
        // ConstantUtil.getBedWidth returns for it.
        tvSingleBedWidth.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.width_4), ConstantUtil.ctrip_bedwidths,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvSingleBedWidth.setText(ConstantUtil.ctrip_bedwidths[i]);
                            singleBedInfo.bed_width = ConstantUtil.getBedWidth(ConstantUtil.ctrip_bedwidths[i]);
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvDoubleBedWidth.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.width_1), ConstantUtil.ctrip_bedwidths,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvDoubleBedWidth.setText(ConstantUtil.ctrip_bedwidths[i]);
                            doubleBedInfo.bed_width = ConstantUtil.getBedWidth(ConstantUtil.ctrip_bedwidths[i]);
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvRoomSex.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.gender), roomSexs,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // SEX_KEYS turns the picker index into the room_sex code; showRoomName
                            // runs because the gender label is part of mode 2 names.
                            roomInfo.room_sex = SEX_KEYS[i] + "";
                            tvRoomSex.setText(roomSexs[i]);
                            showRoomName();
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvUpDownBedWidth.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.bed_width), ConstantUtil.ctrip_bedwidths,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvUpDownBedWidth.setText(ConstantUtil.ctrip_bedwidths[i]);
                            updownBedInfo.bed_width = ConstantUtil.getBedWidth(ConstantUtil.ctrip_bedwidths[i]);
                            handleErrorMsg();
                        }
                    });
            }
        });

        // In mode 2 the normal-bed width and count edit singleBedInfo, the same object used for
        // the mode 1 single bed.
        tvNormalBedWidth.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.bed_width), ConstantUtil.ctrip_bedwidths,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvNormalBedWidth.setText(ConstantUtil.ctrip_bedwidths[i]);
                            singleBedInfo.bed_width = ConstantUtil.getBedWidth(ConstantUtil.ctrip_bedwidths[i]);
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvUpDownBed.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.bunk_beds), ConstantUtil.updownbednums,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvUpDownBed.setText(ConstantUtil.updownbednums[i]);
                            // Bunk count feeds getYoungBedNum at double weight, so the mode 2
                            // names are rebuilt right away.
                            updownBedInfo.bed_count = ConstantUtil.updownbednums[i];
                            showRoomName();
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvNormalBed.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.normal_bed), ConstantUtil.youngbednums,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvNormalBed.setText(ConstantUtil.youngbednums[i]);
                            singleBedInfo.bed_count = ConstantUtil.youngbednums[i];
                            showRoomName();
                            handleErrorMsg();
                        }
                    });
            }
        });

        // Floors are only kept in fields here; saveRoomInfo joins them into roomInfo.floor once
        // both ends are set.
        tvFirstFloor.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.please_select_the_lowest_floor_of_the_room_type),
                    ConstantUtil.roomfloors, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvFirstFloor.setText(ConstantUtil.roomfloors[i]);
                            firstfloorStr = ConstantUtil.roomfloors[i];
                            handleErrorMsg();
                        }
                    });
            }
        });
        tvLastFloor.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.please_select_highest_floor_of_room_type),
                    ConstantUtil.roomfloors, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvLastFloor.setText(ConstantUtil.roomfloors[i]);
                            lastfloorStr = ConstantUtil.roomfloors[i];
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvContentRoombeakfast.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.including_breakfast_or_not), breakFasts,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvContentRoombeakfast.setText(breakFasts[i]);
                            // meal_info is stored 1-based (index 0 gives 1) to match initRoomInfo;
                            // initBreakfastNum then locks or unlocks the quantity picker.
                            roomInfo.meal_info = i + 1;
                            initBreakfastNum();
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvContentRoombreakfastnum.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.breakfast_quantity), ConstantUtil.breakfastNums,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvContentRoombreakfastnum.setText(ConstantUtil.breakfastNums[i]);
                            roomInfo.meal_count = ConstantUtil.breakfastNums[i];
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvContentRoomwindow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.have_windows_or_not), windowInfos,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            tvContentRoomwindow.setText(windowInfos[i]);
                            // Stores the chosen window type's numeric id rather than the index; a
                            // non-numeric id throws here.
                            roomInfo.has_window = Integer.parseInt(windowTypes.get(i).getId());
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvContentRoomsmoke.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.non_smoking_requirement), smokeInfos,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            tvContentRoomsmoke.setText(smokeInfos[which]);
                            // Smoke and network choices store the id string of the picked
                            // CommonBean.
                            roomInfo.smoke_info = smokeTypes.get(which).getId();
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvContentWire.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.wired_internet), networkInfos,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            tvContentWire.setText(networkInfos[which]);
                            roomInfo.wired_network = networkTypes.get(which).getId();
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvContentWireless.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.wireless_internet), networkInfos,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            tvContentWireless.setText(networkInfos[which]);
                            roomInfo.wifi = networkTypes.get(which).getId();
                            handleErrorMsg();
                        }
                    });
            }
        });

        tvContentAddbed.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AlertUtils.showSelectWindow(CtripRoomInfoActivity.this,
                    getResources().getString(R.string.extra_bed), addBedInfos,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            tvContentAddbed.setText(addBedInfos[which]);
                            // Stores the picker index itself as the extra-bed code, which
                            // initRoomInfo uses directly as an index.
                            roomInfo.append_bed_count = "" + which;
                            handleErrorMsg();
                        }
                    });
            }
        });

        // Switching mode moves the name view and toggles sections, rebuilds the names, then
        // handleErrorMsg's saveRoomInfo rebuilds bed_infos for the new mode before initBedInfo
        // reads it back and fills that mode's bed rows.
        rgroomtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rbNoYoung.getId()) {
                    initNoYoungUI();
                    showRoomName();
                    handleErrorMsg();
                    initBedInfo();
                } else if (i == rbYoung.getId()) {
                    initYoungUI();
                    showRoomName();
                    handleErrorMsg();
                    initBedInfo();
                }
            }
        });
    }

    /**
     * When meal_info is 1 the quantity is forced to breakfastNums[0], meal_count to "0" and the
     * picker is disabled; any other value only re-enables it and keeps the current count.
     */
    protected void initBreakfastNum() {
        tvContentRoombreakfastnum.setEnabled(true);
        if (roomInfo.meal_info == 1) {
            tvContentRoombreakfastnum.setText(ConstantUtil.breakfastNums[0]);
            tvContentRoombreakfastnum.setEnabled(false);
            roomInfo.meal_count = "0";
        }
    }

    /**
     * Removing before adding keeps roomView under one parent, since Android rejects adding a view
     * that already has a parent; removing from a container that does not hold it does nothing.
     */
    protected void initNoYoungUI() {
        roomtype = 1;
        roomInfo.room_type = roomtype + "";
        llyyoungName.removeView(roomView);
        llynoyoungName.addView(roomView);
        llyoung.setVisibility(View.GONE);
        llnoyoung.setVisibility(View.VISIBLE);
        tvyoungchn.setVisibility(View.GONE);
        tvyoungeng.setVisibility(View.GONE);
        tvyounglocal.setVisibility(View.GONE);
        llychnspinner.setVisibility(View.VISIBLE);
        llyengspinner.setVisibility(View.VISIBLE);
        llylocalspinner.setVisibility(View.VISIBLE);
    }

    protected void initYoungUI() {
        roomtype = 2;
        roomInfo.room_type = roomtype + "";
        llynoyoungName.removeView(roomView);
        llyyoungName.addView(roomView);
        llyoung.setVisibility(View.VISIBLE);
        llnoyoung.setVisibility(View.GONE);
        tvyoungchn.setVisibility(View.VISIBLE);
        tvyoungeng.setVisibility(View.VISIBLE);
        tvyounglocal.setVisibility(View.VISIBLE);
        llychnspinner.setVisibility(View.GONE);
        llyengspinner.setVisibility(View.GONE);
        llylocalspinner.setVisibility(View.GONE);
    }

    /**
     * Writes the current form into the holder along with the index, so a recreated activity
     * reloads the same room with its edits; the result of save is not used here.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ROOM_INDEX, roomIndex);
        save();
    }

    /**
     * Copies the form into roomInfo first, so the validator checks current values; llyNoticeMsg
     * and tvNoticeMsg belong to BaseActivity.
     */
    @Override public void handleErrorMsg() {
        this.saveRoomInfo();
        if (roomInfoBean.isValid(roomInfo)) {
            llyNoticeMsg.setVisibility(View.GONE);
        } else {
            llyNoticeMsg.setVisibility(View.VISIBLE);
            tvNoticeMsg.setText(roomInfoBean.getNoticeMessage(roomInfo));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        handleErrorMsg();
    }

    /**
     * Writes the room back even when a clash is found; returns true when there is no clash, and
     * false when checkName has shown its dialog.
     */
    @Override public boolean save() {
        saveRoomInfo();
        boolean isEquals = checkName(roomInfo);
        ctripTaskBean.room_infos.set(roomIndex, roomInfo);
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        return !isEquals;
    }

    /**
     * Scans every room; entries for which equals returns true, such as this room's own slot, are
     * skipped. Mode 1 clashes need the same type, standard_name and describe_name plus one
     * matching custom name in any language, so two rooms with the same spinner choices and empty
     * custom names clash. Mode 2 clashes need checkYouthName and the same room_sex.
     */
    private boolean checkName(CtripTaskBean.RoomInfo roomInfo) {
        ArrayList<CtripTaskBean.RoomInfo> roomInfoList = ctripTaskBean.room_infos;
        boolean isNameEquals = false;
        for (int i = 0; i < roomInfoList.size(); i++) {
            CtripTaskBean.RoomInfo allRoom = roomInfoList.get(i);
            // room_type is parsed on every pass; a value other than 1 or 2 leaves isNameEquals
            // false for that room.
            if (Integer.parseInt(roomInfo.room_type) == 1) {
                if (!TextUtils.equals(allRoom.room_type, roomInfo.room_type)) {
                    isNameEquals = false;
                } else if (!allRoom.equals(roomInfo) && allRoom.standard_name.equals(roomInfo.standard_name)
                    && allRoom.describe_name.equals(roomInfo.describe_name)
                    && (allRoom.custom_cn_name.equals(roomInfo.custom_cn_name)
                    || allRoom.custom_en_name.equals(roomInfo.custom_en_name)
                    || allRoom.custom_local_name.equals(roomInfo.custom_local_name))) {
                    isNameEquals = true;
                } else {
                    isNameEquals = false;
                }
            } else if (Integer.parseInt(roomInfo.room_type) == 2) {
                if (!TextUtils.equals(allRoom.room_type, roomInfo.room_type)) {
                    isNameEquals = false;
                } else if (!allRoom.equals(roomInfo)
                    && checkYouthName(roomInfo, allRoom)
                    && TextUtils.equals(allRoom.room_sex, roomInfo.room_sex)) {//需同一床位数为一致
                    isNameEquals = true;
                } else {
                    isNameEquals = false;
                }
            }
            // The flag is reset on each pass, so the break is what keeps a found clash as the
            // result; the first clash shows the dialog once.
            if (isNameEquals) {
                AlertUtils.showDialogNo(context, ResourceUtils.getString(R.string.note_1),
                    ResourceUtils.getString(R.string.room_types_cannot_be_same_under_same_property),
                    ResourceUtils.getString(R.string.confirm), new AlertUtils.OnClickListenerDialog() {
                        @Override
                        public void onClick(Dialog dialog, View v, String editText, boolean isChecked) {
                            dialog.dismiss();
                        }
                    });
                break;
            }
        }
        return isNameEquals;
    }

    /**
     * Returns false when all three full names differ. Otherwise, when both bed lists have equal
     * size, it returns true as soon as any bed of this room has a bed in allRoom with the same
     * type and count, so [single "2", bunk "3"] against [single "2", bunk "1"] gives true via the
     * single beds; lists of different size give false.
     */
    private boolean checkYouthName(CtripTaskBean.RoomInfo roomInfo, CtripTaskBean.RoomInfo allRoom) {
        boolean hasSame;
        if (!allRoom.cn_name.equals(roomInfo.cn_name)
            && !allRoom.en_name.equals(roomInfo.en_name)
            && !allRoom.local_name.equals(roomInfo.local_name)) {
            hasSame = false;
        } else if (allRoom.bed_infos.size() == roomInfo.bed_infos.size()) {
            //判断床的个数和类型是否一致
            for (BedInfo bed : roomInfo.bed_infos) {
                List<BedInfo> sameBedList = Utils.filter(allRoom.bed_infos, new ListUtilsHook<BedInfo>() {
                    @Override
                    public boolean filter(BedInfo bedInfo) {
                        // Compares bed_type as an int and bed_count as a string, so counts must
                        // match as text.
                        return bed.bed_type == bedInfo.bed_type && bedInfo.bed_count.equals(bed.bed_count);
                    }
                });
                if (sameBedList.size() > 0) return true;
            }
            hasSame = false;
        } else {
            hasSame = false;
        }
        return hasSame;
    }

    /**
     * Copies custom names and edit boxes into roomInfo: empty area and count become "0", and empty
     * fees become the empty string. Mode 1 also stores spinner ids and resets room_sex to "1".
     */
    public void saveRoomInfo() {
        roomInfo.custom_en_name = engName;
        roomInfo.custom_local_name = localName;
        roomInfo.custom_cn_name = chnName;
        if (!TextUtils.isEmpty(roomsize.getText().toString())) {
            roomInfo.area = roomsize.getText().toString();
        } else {
            roomInfo.area = "0";
        }
        if (!TextUtils.isEmpty(roomNum.getText().toString())) {
            roomInfo.count = roomNum.getText().toString();
        } else {
            roomInfo.count = "0";
        }
        // bed_infos is rebuilt on each call from the working objects: single and double in mode 1,
        // single and bunk in mode 2; the other type is dropped from the list but stays in its
        // field.
        ArrayList<BedInfo> bedInfos = new ArrayList<>();
        if (roomtype == 1) {
            //保存单人床，双人床信息
            //房间名字修改
            saveNoYoungName();
            bedInfos.add(singleBedInfo);
            bedInfos.add(doubleBedInfo);
            roomInfo.room_sex = "1";
        } else {
            bedInfos.add(singleBedInfo);
            bedInfos.add(updownBedInfo);
        }
        roomInfo.bed_infos = bedInfos;

        // The stored floor is overwritten only when both the lowest and the highest floor are set.
        if (!TextUtils.isEmpty(firstfloorStr) && !TextUtils.isEmpty(lastfloorStr)) {
            roomInfo.floor = firstfloorStr + "," + lastfloorStr;
        }
        if (!TextUtils.isEmpty(edWirefee.getText().toString())) {
            roomInfo.wired_network_price = edWirefee.getText().toString();
        } else {
            roomInfo.wired_network_price = "";
        }
        if (!TextUtils.isEmpty(edWirelessfee.getText().toString())) {
            roomInfo.wifi_price = edWirelessfee.getText().toString();
        } else {
            roomInfo.wifi_price = "";
        }
        if (!TextUtils.isEmpty(edAddbedfee.getText().toString())) {
            roomInfo.append_bed_price = edAddbedfee.getText().toString();
        } else {
            roomInfo.append_bed_price = "";
        }
    }

    /**
     * Reads ids from the English spinners; this holds for every language because spinners of one
     * kind share one index.
     */
    protected void saveNoYoungName() {
        CommonBean engaddenity = roomengadddesadapter.getItem(engaddspinner.getSelectedItemPosition());
        roomInfo.describe_name = engaddenity.getId() + "";
        CommonBean engtypeenity = roomengtypeadapter.getItem(engtypespinner.getSelectedItemPosition());
        roomInfo.standard_name = engtypeenity.getId() + "";
    }

    /**
     * The page name is a fixed literal, not a string resource, so it does not change with the
     * device locale.
     */
    @Override protected String getPageName() {
        return "房型信息";
    }
}
