/*
 * An Android screen for editing a house's names and its local-language and English street address
 * within a task. init takes the task data set and country code from HunterDataHolder, copies the
 * task's LocationInfo into a SelectCityBean and fills the fields from it. It then registers itself
 * as a text watcher, so every edit to the four street fields writes both addresses back into the
 * task and the bean without validation. saveAll validates the input and opens SearchAdressActivity
 * with request code 10; an OK result from it is passed back to this screen's caller. A one-time
 * pre-draw pass records where each section starts, scrolls to the section chosen by the intent and
 * starts its flicker animation.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.SelectCityBean;
import cn.raldadex.apps.citymanager.bean.errormsg.LocationErrorMsg;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.taskcell.LocationInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.bean.valid.bd.BDLocationValidBean;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterHouseNameView;
import cn.raldadex.apps.citymanager.view.SlowScrollView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LocationInfoActivity extends BDBaseActivity implements TextWatcher {
    @BindView(R.id.houseName)
    HunterHouseNameView hunterHouseNameView;
    @BindView(R.id.address_scroll_view)
    SlowScrollView mScrollView;
    @BindView(R.id.ed_chncityname)
    HunterEditText localCityName;
    @BindView(R.id.ed_chnstreetaddress)
    HunterEditText localStreetAddress;
    @BindView(R.id.ed_chnstreetnum)
    HunterEditText localStreetNum;
    @BindView(R.id.ed_engcityname)
    HunterEditText edEngcityname;
    @BindView(R.id.ed_engstreetaddress)
    HunterEditText edEngstreetaddress;
    @BindView(R.id.ed_engstreetnum)
    HunterEditText edEngstreetnum;
    @BindView(R.id.flicker_house_layout)
    FlickerFrameLayout houseLayout;
    @BindView(R.id.flicker_address_layout)
    FlickerFrameLayout addressLayout;
    @BindView(R.id.iv_location_error)
    ImageView ivLocationError;
    @BindView(R.id.lly_location_content_layout)
    LinearLayout llyContent;
    @BindView(R.id.ed_chncountryname)
    HunterEditText localCountryName;
    @BindView(R.id.ed_engcountryname)
    HunterEditText edEngcountryname;
    @BindView(R.id.lly_engaddress)
    LinearLayout llyEngaddress;

    private TaskDataSet taskDataSet;
    /**
     * Top offsets of the house section (index 0) and the address section (index 1), filled once in
     * measureHeight.
     */
    private List<Integer> pointYs = new ArrayList<>();
    /**
     * Guards the pre-draw listener, which fires before every frame, so the measuring and scrolling
     * run only once.
     */
    private boolean hasMeasure = false;
    /**
     * Section to scroll to on open, taken from the "_child_position" extra (default 0). It indexes
     * pointYs, so it must be 0 or 1.
     */
    private int childPosition;
    // 越南和印尼不强制填写门牌号
    private boolean notRequired;

    /**
     * Working copy of the task's location. It is built once in initCity, kept in step by the save
     * methods and handed to SearchAdressActivity.
     */
    private SelectCityBean cityEntity;
    private String originAddress; // 当地语言的全部地址
    private String originEnAddress; // 英语的地址
    /**
     * Character limit passed to CommonUtil.validateStrByLength for the street address when saving
     * with warnings.
     */
    private static final int MAX_ADDRESS_LENGTH = 100;

    @Override
    protected void init() {
        super.init();
        headerViewModel.setTitle(ResourceUtils.getString(R.string.Name_and_Address));
        headerViewModel.setRightText(getResources().getString(R.string.next));
        headerViewModel.isImageTipVisible.set(true);
        // Image collection tasks only edit the house names, so the address section and the
        // right-hand "next" text are hidden.
        boolean isImageTask = "ImageCollectionTask".equals(MyApplication.taskType);
        if (isImageTask) {
            addressLayout.setVisibility(View.GONE);
            headerViewModel.isTextRightVisible.set(false);
        }
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        String countryCode = (String) HunterDataHolder.getInstance().get("country_code");
        hunterHouseNameView.setLocalCountryCode(countryCode);
        bdValidBean = new BDLocationValidBean(taskDataSet, countryCode);
        childPosition = getIntent().getIntExtra("_child_position", 0);
        // Vietnam ("vn") and Indonesia ("id") skip the required door-number check and get a
        // different hint on the number fields.
        notRequired = "vn".equals(countryCode) || "id".equals(countryCode);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_house_info_operation_notice, null);
                TextView tvChinese = (TextView) dialogView.findViewById(R.id.tv_tip_chinese_jargons);
                TextView tvEnglish = (TextView) dialogView.findViewById(R.id.tv_tip_english_jargons);
                // The tip dialog fills the required Chinese and English name words into two
                // message templates, using the static data's jargon lists.
                StaticBean.DataBean.Jargons jargons = Utils.getStaticInfo().getData().getJargons();
                tvChinese.setText(MessageFormat.format(getString(R.string.chinese_name_of_taiwanese_properties_must_include_one_of_following_words_from_net), Utils.getStr(jargons.getCn())));
                tvEnglish.setText(MessageFormat.format(getString(R.string.english_name_of_non_taiwanese_properties_must_include_one_of_following_words_from_net), Utils.getStr(jargons.getEn())));
                AlertUtils.showCustomTip(context, dialogView);
            }
        });
        // frameLayouts must be filled before the pre-draw listener runs, because that listener
        // animates the entry at childPosition.
        addFlickerLayout();
        measureHeight();
        initCity();
        // updateAddress runs after initCity and sets the English city and country fields again,
        // straight from LocationInfo.
        updateHouseInfo();
        updateAddress();
        updateErrorTips();
    }

    private void measureHeight() {
        ViewTreeObserver vto = houseLayout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasure) {
                    // getTop is read at pre-draw time, after layout, so the offsets are real.
                    // Reading them in init would give 0 for both.
                    pointYs.add(houseLayout.getTop());
                    pointYs.add(addressLayout.getTop());
                    addEmptyView(addressLayout, llyContent);
                    // For example, childPosition 1 scrolls to the address section's top over a
                    // duration of 2000 and makes that section flicker.
                    mScrollView.smoothScrollToSlow(0, pointYs.get(childPosition), 2000);
                    loadAnimation(frameLayouts, childPosition);
                    hasMeasure = true;
                }
                // Returning true lets the current frame draw. The listener stays registered and
                // hasMeasure keeps it from doing anything more.
                return true;
            }
        });
    }

    @Override
    protected void addFlickerLayout() {
        frameLayouts = new ArrayList<>();
        frameLayouts.add(houseLayout);
        frameLayouts.add(addressLayout);
    }

    private void initCity() {
        LocationInfo locationInfo = taskDataSet.getLocationInfo();
        // The bean is built only once, so a repeat call keeps the user's edits. If the task has no
        // LocationInfo, no bean is built and the fields keep their defaults.
        if (cityEntity == null && locationInfo != null) {
            cityEntity = new SelectCityBean();
            cityEntity.setLatitude(locationInfo.getLatitude() + "");
            cityEntity.setLongitude(locationInfo.getLongitude() + "");
            cityEntity.setStreetaddress(locationInfo.getLocalAddress());
            cityEntity.setStreetnum(locationInfo.getLocalStreetNumber());
            cityEntity.setEnStreetAddress(locationInfo.getEnAddress());
            cityEntity.setEnStreetNum(locationInfo.getEnStreetNumber());
            cityEntity.setCity_id(locationInfo.getCityId());
            cityEntity.setCity_name(locationInfo.getCityName());
            cityEntity.setCity_en_name(locationInfo.getCityEnName());
            cityEntity.setCity_local_name(locationInfo.getCityLocalName());
            cityEntity.setCountry_code(locationInfo.getCountryCode());
            cityEntity.setCountry_id(locationInfo.getCountryId());
            cityEntity.setCountry_local_name(locationInfo.getCountryLocalName());
            cityEntity.setCountry_en_name(locationInfo.getCountryEnName());
            cityEntity.setCountry_name(locationInfo.getCountryName());
            cityEntity.setZoom(locationInfo.gmaps);
            // The bean's house name is the English name, or the Chinese name when the English one
            // is null or empty.
            cityEntity.setHouseName(TextUtils.isEmpty(locationInfo.getEnName()) ? locationInfo.getCnName() : locationInfo.getEnName());
            // Both full addresses are captured here, before any edit, as the baseline that the
            // save methods compare against to set the "edited" flags.
            originAddress = getLocalAddress();
            originEnAddress = getEngAddress();
        }
        if (cityEntity != null) {
            localCityName.setText(cityEntity.getCity_local_name());
            localCountryName.setText(cityEntity.getCountry_local_name());
            localStreetAddress.setText(cityEntity.getStreetaddress());
            localStreetNum.setText(cityEntity.getStreetnum());
            edEngcityname.setText(cityEntity.getCity_en_name());
            edEngcountryname.setText(cityEntity.getCountry_en_name());
            edEngstreetaddress.setText(cityEntity.getEnStreetAddress());
            edEngstreetnum.setText(cityEntity.getEnStreetNum());
            localStreetNum.setHint(notRequired ? ResourceUtils.getString(R.string.door_number_indonesia_vietnam) : ResourceUtils.getString(R.string.building_name_door_number_or_floor_etc));
            edEngstreetnum.setHint(notRequired ? ResourceUtils.getString(R.string.door_number_indonesia_vietnam) : ResourceUtils.getString(R.string.building_name_door_number_or_floor_etc));
        }
        // Watchers are added only after the fields are filled, so the initial setText calls do not
        // trigger saveAddress.
        localStreetAddress.addTextChangedListener(this);
        localStreetNum.addTextChangedListener(this);
        edEngstreetaddress.addTextChangedListener(this);
        edEngstreetnum.addTextChangedListener(this);
        handleErrorMsg();
    }

    @Override
    public void back() {
        // Leaving saves without warnings, so back is never blocked by incomplete input; whatever
        // was typed is stored as it stands.
        saveHouseInfo();
        saveAddress(false);
        finish();
    }

    @Override
    public void saveAll() {
        saveHouseInfo();
        if ("ImageCollectionTask".equals(MyApplication.taskType)) {
            finish();
        } else if (saveEngAddress(true) || saveLocalAddress(true)) {
            turnToCityMap();
        }
    }

    @Override
    public boolean save() {
        saveHouseInfo();
        return super.save();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_address_info;
    }

    private void updateAddress() {
        edEngcityname.setText(taskDataSet.getLocationInfo().getCityEnName());
        edEngcountryname.setText(taskDataSet.getLocationInfo().getCountryEnName());
    }

    private void updateHouseInfo() {
        hunterHouseNameView.setCityCNName(taskDataSet.getLocationInfo().getCityName());
        hunterHouseNameView.setCityENName(taskDataSet.getLocationInfo().getCityEnName());
        hunterHouseNameView.setCityLocalName(taskDataSet.getLocationInfo().getCityLocalName());
        hunterHouseNameView.setHouseENName(taskDataSet.getLocationInfo().getEnName());
        hunterHouseNameView.setHouseCNName(taskDataSet.getLocationInfo().getCnName());
        hunterHouseNameView.setHouseLocalName(taskDataSet.getLocationInfo().getLocalName());
        hunterHouseNameView.registerListener();
    }

    @Override
    protected void updateErrorTips() {
        // Each error string that is null or empty hides its icon. A non-empty one shows the icon
        // and is passed along as the message.
        LocationErrorMsg locationErrorMsg = taskDataSet.getLocationErrorMsg();
        if (locationErrorMsg != null) {
            String strEn = locationErrorMsg.getEn_name().error;
            String strCn = locationErrorMsg.getCn_name().error;
            String strLocal = locationErrorMsg.getLocal_name().error;
            String strEnAddress = locationErrorMsg.getEn_address().error;
            String strEnStreetNum = locationErrorMsg.getEn_street_number().error;
            String strLocalAddress = locationErrorMsg.getLocal_address().error;
            String strLocalStreetNum = locationErrorMsg.getLocal_street_number().error;
            // The location marker's error is read from the longitude entry only.
            String strLocation = locationErrorMsg.getLongitude().error;
            hunterHouseNameView.setEnErrorIconVisible(!TextUtils.isEmpty(strEn), strEn);
            hunterHouseNameView.setCnErrorIconVisible(!TextUtils.isEmpty(strCn), strCn);
            hunterHouseNameView.setLocalErrorIconVisible(!TextUtils.isEmpty(strLocal), strLocal);
            edEngstreetaddress.setErrorIconVisible(!TextUtils.isEmpty(strEnAddress), strEnAddress);
            edEngstreetnum.setErrorIconVisible(!TextUtils.isEmpty(strEnStreetNum), strEnStreetNum);
            localStreetAddress.setErrorIconVisible(!TextUtils.isEmpty(strLocalAddress), strLocalAddress);
            localStreetNum.setErrorIconVisible(!TextUtils.isEmpty(strLocalStreetNum), strLocalStreetNum);
            ivLocationError.setVisibility(TextUtils.isEmpty(strLocation) ? View.GONE : View.VISIBLE);
            // The click listener is set even when the icon is hidden, and it shows the location
            // error string in a tip.
            ivLocationError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertUtils.showTip(context, ResourceUtils.getString(R.string.verification_failed_reason), strLocation);
                }
            });

        }
    }

    private void saveHouseInfo() {
        // Copies the three house names from the name view into the task. Every save path (back,
        // saveAll, save) calls it first.
        taskDataSet.getLocationInfo().setEnName(hunterHouseNameView.getHouseENName());
        taskDataSet.getLocationInfo().setCnName(hunterHouseNameView.getHouseCNName());
        taskDataSet.getLocationInfo().setLocalName(hunterHouseNameView.getHouseLocalName());
    }

    private void turnToCityMap() {
        Intent intent = new Intent(this, SearchAdressActivity.class);
        intent.putExtra("select_address", cityEntity);
        // Request code 10 is the one onActivityResult checks.
        turnToActivity(intent, 10);
    }

    private void saveAddress(boolean warning) {
        // Both parts always run, and their results are ignored. With warning false neither can
        // fail, so this is used for silent saves.
        saveEngAddress(warning);
        saveLocalAddress(warning);
    }

    private boolean saveEngAddress(boolean warning) {
        String streetaddress = edEngstreetaddress.getText().toString();
        String streetnum = edEngstreetnum.getText().toString();
        String localStreetaddress = localStreetAddress.getText().toString();
        String localStreetnum = localStreetNum.getText().toString();
        // True unless both local street and local number are filled. For example, local street
        // "Main" with an empty number gives true, and the English fields are then checked.
        boolean hasLocalInput = !(!TextUtils.isEmpty(localStreetaddress) && !TextUtils.isEmpty(localStreetnum));
        if (warning && hasLocalInput) {
            // Checks run in order: street present, then door number present, then street length.
            // The last two are skipped for vn/id, so no length limit applies there.
            if (TextUtils.isEmpty(streetaddress)) {
                AlertUtils.showShortToast(this, getResources().getString(R.string.the_street_cannot_be_blank));
                return false;
            } else if (!notRequired) {// 需要填写门牌号
                if (TextUtils.isEmpty(streetnum)) {
                    AlertUtils.showShortToast(this, getResources().getString(R.string.building_name_door_number_or_floor_etc_1));
                    return false;
                } else if (!CommonUtil.validateStrByLength(streetaddress, MAX_ADDRESS_LENGTH)) {
                    AlertUtils.showShortToast(this, getResources().getString(R.string.address_length_must_be_within_100_characters));
                    return false;
                }
            }
        }
        // Reached only when validation passes or is skipped. The values go into both the task and
        // the bean, so the map screen and the task stay in step.
        taskDataSet.getLocationInfo().setEnAddress(streetaddress);
        taskDataSet.getLocationInfo().setEnStreetNumber(streetnum);
        cityEntity.setEnStreetAddress(streetaddress);
        cityEntity.setEnStreetNum(streetnum);
        String inputEngAddress = getEngAddress();
        // The flag compares the rebuilt address with the one captured in initCity. Retyping the
        // original text clears it again.
        cityEntity.setEnAddressEdited(!inputEngAddress.equals(originEnAddress));
        cityEntity.setEnAddress(inputEngAddress);
        return true;
    }

    private boolean saveLocalAddress(boolean warning) {
        String streetaddress = localStreetAddress.getText().toString();
        String streetnum = localStreetNum.getText().toString();
        String englishStreetLocalAddress = edEngstreetaddress.getText().toString();
        String englishStreetnum = edEngstreetnum.getText().toString();
        // The mirror of saveEngAddress: local fields are checked only when the English street and
        // number are not both filled.
        boolean hasEngInput = !(!TextUtils.isEmpty(englishStreetLocalAddress) && !TextUtils.isEmpty(englishStreetnum));
        if (warning && hasEngInput) {
            if (TextUtils.isEmpty(streetaddress)) {
                AlertUtils.showShortToast(this, getResources().getString(R.string.the_street_cannot_be_blank));
                return false;
            } else if (!notRequired) { // 需要填写门牌号
                if (TextUtils.isEmpty(streetnum)) {
                    AlertUtils.showShortToast(this, getResources().getString(R.string.building_name_door_number_or_floor_etc_1));
                    return false;
                }
                if (!CommonUtil.validateStrByLength(streetaddress, MAX_ADDRESS_LENGTH)) {
                    AlertUtils.showShortToast(this, getResources().getString(R.string.address_length_must_be_within_100_characters));
                    return false;
                }
            }
        }
        taskDataSet.getLocationInfo().setLocalAddress(streetaddress);
        taskDataSet.getLocationInfo().setLocalStreetNumber(streetnum);
        cityEntity.setStreetaddress(streetaddress);
        cityEntity.setStreetnum(streetnum);
        String inputLocalAddress = getLocalAddress();
        // The same edited-flag logic as the English side, based on the local address rebuilt by
        // getLocalAddress.
        if (!inputLocalAddress.equals(originAddress)) {
            cityEntity.setLocalAddressEdited(true);
        } else {
            cityEntity.setLocalAddressEdited(false);
        }
        cityEntity.setAddress(inputLocalAddress);
        return true;
    }

    /**
     * 得到输入的英文地址
     */
    public String getEngAddress() {
        // Reads from the bean, so the save methods must update the bean's street values before
        // calling this.
        String streetaddress = cityEntity.getEnStreetAddress();
        String streetNum = cityEntity.getEnStreetNum();
        String cityEnName = cityEntity.getCity_en_name();
        // Built as number, street and English city, separated by spaces. For example, "12", "Main
        // St" and "Hanoi" give "12 Main St Hanoi". A null part becomes the text "null".
        return streetNum + " " + streetaddress + " " + cityEnName;
    }

    /**
     * 得到输入的国家语言地址
     */
    public String getLocalAddress() {
        String streetaddress = cityEntity.getStreetaddress();
        String streetnum = cityEntity.getStreetnum();
        String cityName = cityEntity.getCity_name();
        // Joins the city name, street and number with no separators. For example, "X", "Y" and "5"
        // give "XY5". It uses the bean's city_name, not its local city name.
        return cityName + streetaddress + streetnum;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the map screen (code 10) is passed to this screen's caller, and
        // this screen then closes. A cancel or any other code leaves it open.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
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
        // Each keystroke in the four street fields saves both addresses silently, then refreshes
        // the error state through handleErrorMsg.
        saveAddress(false);
        handleErrorMsg();
    }
}
