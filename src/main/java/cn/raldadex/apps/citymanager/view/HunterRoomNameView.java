/*
 * Builds a room's name in Chinese, English and a runtime-chosen local language. The name comes
 * from one of three sources: a descriptor spinner plus a standard-type spinner, free-text fields,
 * or a bed count with a gender label. setRoomInfo must run before initRoomSpinner, because that
 * method reads the shared BaseRoomInfo to preselect the spinners and refill the text fields. The
 * three descriptor spinners share one listener, and the type spinners copy each other's position,
 * so a pick in one language is mirrored to the other two. Edits and selections call
 * saveRoomNameInfo on the hosting Context as a RoomNameHelper. The save methods write the composed
 * names back into BaseRoomInfo and redisplay them.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.RoomSpinnerAdapter;
import cn.raldadex.apps.citymanager.bean.BaseRoomInfo;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.event.BedInfoHelper;
import cn.raldadex.apps.citymanager.event.RoomNameHelper;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

public class HunterRoomNameView extends LinearLayout {

    @BindView(R.id.tv_chn_roomname)
    TextView hedtCnName;
    @BindView(R.id.tv_eng_roomname)
    TextView hedtEnName;
    @BindView(R.id.tv_local_roomname)
    TextView hedtLocalName;
    @BindView(R.id.ed_eng_roomname)
    EditText edEngRoomname;
    @BindView(R.id.ed_chn_roomname)
    EditText edChnRoomname;
    @BindView(R.id.ed_local_roomname)
    EditText edLocalRoomname;
    @BindView(R.id.iv_cn_name_error)
    ImageView ivCnTip;
    @BindView(R.id.iv_en_name_error)
    ImageView ivEnTip;
    @BindView(R.id.iv_local_name_error)
    ImageView ivLocalTip;
    @BindView(R.id.tv_chn_youngname)
    TextView tvChnYoungname;
    @BindView(R.id.tv_eng_youngname)
    TextView tvEngYoungname;
    @BindView(R.id.tv_local_youngname)
    TextView tvLocalYoungname;

    @BindView(R.id.sp_chn_special)
    Spinner spChnSpecial;
    @BindView(R.id.sp_chn_basic)
    Spinner spChnBasic;
    @BindView(R.id.sp_eng_special)
    Spinner spEngSpecial;
    @BindView(R.id.sp_eng_basic)
    Spinner spEngBasic;
    @BindView(R.id.sp_local_special)
    Spinner spLocalSpecial;
    @BindView(R.id.sp_local_basic)
    Spinner spLocalBasic;
    @BindView(R.id.ll_noyoungchnspinner)
    LinearLayout llNoyoungchnspinner;
    @BindView(R.id.ll_noyoungengspinner)
    LinearLayout llNoyoungengspinner;
    @BindView(R.id.ll_noyounglocalspinner)
    LinearLayout llNoyounglocalspinner;

    @BindView(R.id.lly_chn_roomname)
    LinearLayout llyChnRoomname;
    @BindView(R.id.lly_local_roomname)
    LinearLayout llyLocalRoomname;
    @BindView(R.id.lly_eng_roomname)
    LinearLayout llyEngRoomname;

    @BindView(R.id.tv_roomname)
    TextView tvRoomname;
    @BindView(R.id.iv_roomname_tip)
    ImageView ivRoomnameTip;

    /**
     * Holds one descriptor list and one type list per language. The Chinese adapters resolve saved
     * ids to positions, and the English adapters supply the ids that are saved.
     */
    RoomSpinnerAdapter roomengadddesadapter;
    RoomSpinnerAdapter roomlocaladddesadapter;
    RoomSpinnerAdapter roomengtypeadapter;
    RoomSpinnerAdapter roomlocaltypeadapter;
    RoomSpinnerAdapter roomtypeadapter;
    RoomSpinnerAdapter roomadddesadapter;
    /**
     * The single chnaddselect is attached to all three descriptor spinners, while each type
     * spinner gets its own SpinnerTypeSelect with its own first-call flag.
     */
    SpinnerAddSelect chnaddselect;
    SpinnerTypeSelect chntypeselect;
    SpinnerTypeSelect engtypeselect;
    SpinnerTypeSelect localtypeselect;
    BaseRoomInfo roomInfo;

    Context context;
    /**
     * Key into the static maps for the local row; lookups fall back to "en" when this key has no
     * entry.
     */
    String language;
    StaticBean.DataBean staticData;

    public HunterRoomNameView(Context context) {
        super(context);

        // Inflation has to come first, because ButterKnife finds the annotated ids among this
        // view's children and would have nothing to bind to before the layout is attached.
        initView(context);
        ButterKnife.bind(this);
    }

    public HunterRoomNameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
        ButterKnife.bind(this);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.view_roomname, this);
    }

    public void setRoomInfo(BaseRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public BaseRoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Steps run in order: adapters, listeners, saved selections, field restore, and text watchers
     * last. Because the watchers come last, the setText calls in initRoomName do not trigger
     * saveRoomNameInfo.
     */
    public void initRoomSpinner(String language) {
        this.language = language;
        staticData = Utils.getStaticInfo().getData();
        initSpinnerAdapter();
        initSpinenerListener();
        // 初始化房间名称
        initRoomAddSpinnerSelectPosition();
        initRoomTypeSpinnerSelectPosition();
        initRoomName();
        initEditTextChangeListener();

        // Shows the type instruction and the naming rules, joined by a newline, under an empty
        // title.
        ivRoomnameTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String tip = getResources().getString(R.string.room_type_instruction) + "\n" + getResources().getString(R
                        .string.naming_rules_of_room_type);
                AlertUtils.showTip(context, "", tip);
            }
        });
    }

    //初始化下拉列表的数据
    private void initSpinnerAdapter() {
        // Both maps are keyed by language code. Chinese and English are fetched directly, and the
        // local row uses its language's list only when one exists.
        HashMap<String, List<CommonBean>> rooms = staticData.getCommon_info().getRoom_describe_names();
        HashMap<String, List<CommonBean>> standard_name = staticData.getCommon_info().getRoom_standard_names();

        roomadddesadapter = new RoomSpinnerAdapter(context, rooms.get("zh-CN"));
        roomtypeadapter = new RoomSpinnerAdapter(context, standard_name.get("zh-CN"), false);

        roomengadddesadapter = new RoomSpinnerAdapter(context, rooms.get("en"));
        roomengtypeadapter = new RoomSpinnerAdapter(context, standard_name.get("en"), false);

        roomlocaladddesadapter = new RoomSpinnerAdapter(context, rooms.get(language) == null ? rooms.get("en") : rooms.get
                (language));
        roomlocaltypeadapter = new RoomSpinnerAdapter(context, standard_name.get(language) == null ? standard_name.get("en")
                : standard_name.get(language), false);

        // The three rows are kept at the same index, so position i in each language's list is
        // treated as the same entry.
        spChnSpecial.setAdapter(roomadddesadapter);
        spEngSpecial.setAdapter(roomengadddesadapter);
        spLocalSpecial.setAdapter(roomlocaladddesadapter);

        spChnBasic.setAdapter(roomtypeadapter);
        spEngBasic.setAdapter(roomengtypeadapter);
        spLocalBasic.setAdapter(roomlocaltypeadapter);
    }

    //初始化房间指导的显示
    public void initRoomNameView(int mixgender) {
        // A value of 1 shows the descriptor and type spinners and hides the bed-gender labels and
        // edit fields. A value of 2 shows the labels and the edit fields. Any other value, such as
        // 0, shows only the labels.
        boolean mNoyoung = mixgender == 1;
        boolean mCustom = mixgender == 2;
        tvChnYoungname.setVisibility(mNoyoung ? View.GONE : View.VISIBLE);
        tvEngYoungname.setVisibility(mNoyoung ? View.GONE : View.VISIBLE);
        tvLocalYoungname.setVisibility(mNoyoung ? View.GONE : View.VISIBLE);

        llNoyoungchnspinner.setVisibility(mNoyoung ? View.VISIBLE : View.GONE);
        llNoyounglocalspinner.setVisibility(mNoyoung ? View.VISIBLE : View.GONE);
        llNoyoungengspinner.setVisibility(mNoyoung ? View.VISIBLE : View.GONE);

        edEngRoomname.setVisibility(mCustom ? View.VISIBLE : View.GONE);
        edLocalRoomname.setVisibility(mCustom ? View.VISIBLE : View.GONE);
        edChnRoomname.setVisibility(mCustom ? View.VISIBLE : View.GONE);
    }


    //初始化房间名称
    private void initRoomName() {
        // Only non-empty saved names are restored, so an empty saved value leaves the field as
        // inflated.
        if (!TextUtils.isEmpty(roomInfo.custom_en_name)) {
            edEngRoomname.setText(roomInfo.custom_en_name);
        }
        if (!TextUtils.isEmpty(roomInfo.custom_cn_name)) {
            edChnRoomname.setText(roomInfo.custom_cn_name);
        }
        if (!TextUtils.isEmpty(roomInfo.custom_local_name)) {
            edLocalRoomname.setText(roomInfo.custom_local_name);
        }
        // A missing or "0" type id is stored as "1". The type spinners were positioned before this
        // line, so in that case they stay at position 0 unless an entry's id is "0".
        if (TextUtils.isEmpty(roomInfo.standard_name) || roomInfo.standard_name.equals("0")) {
            roomInfo.standard_name = "1";
        }
        // Resets bed defaults only when the host implements BedInfoHelper; otherwise this step is
        // skipped.
        if(context instanceof BedInfoHelper){
            ((BedInfoHelper)context).initBedDefaultInfo();
        }
    }

    //保存三语
    private void saveCustomName() {
        roomInfo.custom_en_name = edEngRoomname.getText().toString().trim();
        roomInfo.custom_local_name = edLocalRoomname.getText().toString().trim();
        roomInfo.custom_cn_name = edChnRoomname.getText().toString().trim();
    }

    public void showRoomName(){
        hedtEnName.setText(roomInfo.en_name);
        hedtCnName.setText(roomInfo.cn_name);
        hedtLocalName.setText(roomInfo.local_name);
    }

    //保存房间名称修改
    public void saveHotelRoomName() {
        saveCustomName();
        // Ids are read from the English spinners; the other two rows share their position, so
        // either row would yield the same id.
        CommonBean engaddenity = roomengadddesadapter.getItem(spEngSpecial.getSelectedItemPosition());
        roomInfo.describe_name = engaddenity.getId() + "";
        CommonBean engtypeenity = roomengtypeadapter.getItem(spEngBasic.getSelectedItemPosition());
        roomInfo.standard_name = engtypeenity.getId() + "";

        // Trimming removes the leading space when no custom text was typed. For example, "" + " "
        // + "Deluxe" + " " + "Room" becomes "Deluxe Room".
        roomInfo.en_name = getNoYoungRoomName(edEngRoomname, spEngSpecial, spEngBasic, true).trim();
        roomInfo.cn_name = getNoYoungRoomName(edChnRoomname, spChnSpecial, spChnBasic, false).trim();
        roomInfo.local_name = getNoYoungRoomName(edLocalRoomname, spLocalSpecial, spLocalBasic, false).trim();

        showRoomName();
    }

    /**
     * beds and gender replace the spinners here; the custom text stays as the name's prefix.
     */
    public void saveYoungRoomName(int beds, int gender) {
        saveCustomName();
        roomInfo.en_name = getYoungRoomName(edEngRoomname, tvEngYoungname, beds, gender, "en").trim();
        roomInfo.cn_name = getYoungRoomName(edChnRoomname, tvChnYoungname, beds, gender, "zh-CN").trim();
        roomInfo.local_name = getYoungRoomName(edLocalRoomname, tvLocalYoungname, beds, gender, language).trim();

        showRoomName();
    }


    /**
     * Composes custom text, then descriptor, then type name. A descriptor whose id is "-1" adds no
     * text. engflag puts single spaces between the parts, and other languages join them directly.
     */
    private String getNoYoungRoomName(EditText edname, Spinner specialspinner, Spinner basicspinner, boolean engflag) {
        RoomSpinnerAdapter addspinnerlocaladapter = (RoomSpinnerAdapter) specialspinner.getAdapter();
        RoomSpinnerAdapter typespinnerlocaladapter = (RoomSpinnerAdapter) basicspinner.getAdapter();

        String commonname = edname.getText().toString();
        String adddesmsg = addspinnerlocaladapter.getItem(specialspinner.getSelectedItemPosition()).getId();
        String mdes = "-1".equals(adddesmsg) ? "" : addspinnerlocaladapter.getItem(specialspinner.getSelectedItemPosition()).getName();
        String standardmsg = typespinnerlocaladapter.getItem(basicspinner.getSelectedItemPosition()).getName();
        String standard = engflag ? (commonname + " " + mdes + " " + standardmsg) : (commonname + mdes + standardmsg);
        return standard;
    }


    private String getYoungRoomName(EditText edname, TextView sexview, int bed, int gender, String language) {

        // The gender number is turned into the string key of the inner map. The language is
        // replaced with "en" when genderMap has no entry for it, and this applies to "zh-CN" too.
        String adddesmsg = gender + "";
        HashMap<String, HashMap<String, String>> genderMap = staticData.getCommon_info().getGendernames();
        language = genderMap.get(language) == null ? "en" : language;
        String sex = genderMap.get(language).get(adddesmsg);

        String commonname = edname.getText().toString();
        String youngname;
        // Besides returning the name, this updates the bed-gender label. For bed 4 and label S,
        // English gives "4 S" and name "custom 4 S", and other languages give "4S" and "custom4S".
        if (language.equals("en")) {
            sexview.setText(bed + " " + sex);
            youngname = commonname + " " + bed + " " + sex;
        } else {
            // MessageFormat formats the int with locale number grouping, so a count of 1000 shows
            // as "1,000" here, while the returned name concatenates the plain digits.
            sexview.setText(MessageFormat.format("{0}{1}", bed, sex));
            youngname = commonname + bed + sex;
        }
        return youngname;
    }

    //初始化选择事件
    private void initSpinenerListener() {
        chnaddselect = new SpinnerAddSelect();
        chntypeselect = new SpinnerTypeSelect();
        engtypeselect = new SpinnerTypeSelect();
        localtypeselect = new SpinnerTypeSelect();

        // Any descriptor spinner's pick runs the same handler, which mirrors the position to all
        // three.
        spChnSpecial.setOnItemSelectedListener(chnaddselect);
        spChnBasic.setOnItemSelectedListener(chntypeselect);
        spEngSpecial.setOnItemSelectedListener(chnaddselect);
        spEngBasic.setOnItemSelectedListener(engtypeselect);
        spLocalSpecial.setOnItemSelectedListener(chnaddselect);
        spLocalBasic.setOnItemSelectedListener(localtypeselect);
    }

    //初始化文本改变监听
    private void initEditTextChangeListener() {
        // Each watcher fires on every keystroke and also on programmatic setText, such as the
        // clearing in SpinnerAddSelect.
        edEngRoomname.addTextChangedListener(new MTextWatcher());
        edChnRoomname.addTextChangedListener(new MTextWatcher());
        edLocalRoomname.addTextChangedListener(new MTextWatcher());
    }

    //同步三语附加描述下拉框的选择
    private void refreshAddSpinner(int position) {

        // Each setSelection that changes a spinner's position re-runs its listener, which calls
        // this again with the same position. Setting a position a spinner already holds does not
        // notify again, and that stops the mutual callbacks.
        spEngSpecial.setSelection(position);
        spChnSpecial.setSelection(position);
        spLocalSpecial.setSelection(position);
    }

    //同步三语房间类型下拉框的选择
    private void refreshTypeSpinner(int position) {
        spChnBasic.setSelection(position);
        spEngBasic.setSelection(position);
        spLocalBasic.setSelection(position);
    }

    //初始化房间名的选择位置
    private void initRoomAddSpinnerSelectPosition() {
        int selectposition;
        // Any saved custom name forces the "-1" descriptor entry, which keeps the edit fields
        // visible. Otherwise the saved describe_name is restored. Positions come from the Chinese
        // list and are applied to all three rows.
        if (TextUtils.isEmpty(roomInfo.custom_en_name) && TextUtils.isEmpty(roomInfo.custom_local_name) && TextUtils
                .isEmpty(roomInfo.custom_cn_name)) {
            selectposition = getSelectPositionFromSpinner(roomadddesadapter, roomInfo.describe_name);
        } else {
            selectposition = getSelectPositionFromSpinner(roomadddesadapter, "-1");
        }
        spChnSpecial.setSelection(selectposition);
        spEngSpecial.setSelection(selectposition);
        spLocalSpecial.setSelection(selectposition);
    }

    //初始化房间类型的选择位置
    private void initRoomTypeSpinnerSelectPosition() {
        // Takes its position from the Chinese type list and applies it to all three type spinners.
        int selectposition = getSelectPositionFromSpinner(roomtypeadapter, roomInfo.standard_name);
        spChnBasic.setSelection(selectposition);
        spEngBasic.setSelection(selectposition);
        spLocalBasic.setSelection(selectposition);
    }

    //根据选择记录寻找Spinner位置
    private int getSelectPositionFromSpinner(RoomSpinnerAdapter mAdapter, String selectstr) {
        String id;
        int position = 0;

        if (!TextUtils.isEmpty(selectstr)){
            for (int i = 0; i < mAdapter.getCount(); i++) {
                CommonBean mCommonBean = mAdapter.getItem(i);
                id = mCommonBean.getId();
                if (!TextUtils.isEmpty(id)) {
                    if (selectstr.equals(id)) {
                        position = i;
                        break;
                    }
                }
            }
        }
        return position;
    }

    //设置中文房间name错误图标的显示
    public void setCnNameErrorIconVisible(boolean isShow, final String errors) {
        // Each call replaces the click listener and captures this call's errors text. The listener
        // stays attached even when the icon is hidden.
        ivCnTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivCnTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showTip(context, ResourceUtils.getString(R.string.verification_failed_reason), errors);
            }
        });
    }

    //设置英文房间name错误图标的显示
    public void setEnNameErrorIconVisible(boolean isShow, final String errors) {
        ivEnTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivEnTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showTip(context, ResourceUtils.getString(R.string.verification_failed_reason), errors);
            }
        });
    }

    //设置当地语言房间name错误图标的显示
    public void setLocalNameErrorIconVisible(boolean isShow, final String errors) {
        ivLocalTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivLocalTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showTip(context, ResourceUtils.getString(R.string.verification_failed_reason), errors);
            }
        });
    }



    /**
     * Only onTextChanged acts; it pushes each change to the host immediately.
     */
    private class MTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ((RoomNameHelper) context).saveRoomNameInfo();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    private class SpinnerAddSelect implements AdapterView.OnItemSelectedListener {
        boolean isSpinnerselect = true;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            isSpinnerselect = false;
            // The id is looked up in the English adapter by position, whatever spinner fired,
            // which relies on the rows being aligned.
            String adddesmsg = roomengadddesadapter.getItem(position).getId();
            boolean isempty = "-1".equals(adddesmsg);
            // Choosing a real descriptor clears all three custom fields. Each clear fires that
            // field's watcher, and so saveRoomNameInfo, before this handler's own call.
            if (!isempty) {
                edEngRoomname.setText("");
                edLocalRoomname.setText("");
                edChnRoomname.setText("");
            }

            // The "-1" entry means no descriptor, so the edit fields are shown for custom text
            // instead.
            edEngRoomname.setVisibility(isempty ? View.VISIBLE : View.GONE);
            edLocalRoomname.setVisibility(isempty ? View.VISIBLE : View.GONE);
            edChnRoomname.setVisibility(isempty ? View.VISIBLE : View.GONE);
            refreshAddSpinner(position);
            ((RoomNameHelper) context).saveRoomNameInfo();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }


    /**
     * The flag starts false, so the first callback each instance receives, such as the initial
     * selection, skips initBedDefaultInfo. Later selections reset the bed defaults.
     */
    private class SpinnerTypeSelect implements AdapterView.OnItemSelectedListener {
        boolean isSpinnerselect = false;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Mirrors the type position to the other two rows before notifying the host, so the
            // host sees aligned spinners.
            refreshTypeSpinner(position);
            ((RoomNameHelper) context).saveRoomNameInfo();
            if (isSpinnerselect) {
                if(context instanceof BedInfoHelper){
                    ((BedInfoHelper)context).initBedDefaultInfo();
                }
            }
            isSpinnerselect = true;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }


}
