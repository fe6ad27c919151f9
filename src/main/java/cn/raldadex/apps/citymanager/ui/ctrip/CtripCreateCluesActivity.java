/*
 * Collects a new clue from three sources: house names in the name view, a location picked on
 * SelectCityActivity, and a cellphone or landline number whose country and city codes are chosen
 * from spinners. init loads the country codes into one shared adapter and wires the spinner
 * listeners. Whenever the landline country spinner changes, the city code list is reloaded. A
 * returned city moves both country spinners to its country. save checks the names, the location
 * and that at least one number is present; a confirm dialog then leads to createClue, which builds
 * the request from selectCityBean, the fields and the codes kept by the listeners, and closes the
 * page on success.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CountryCodeAdapter;
import cn.raldadex.apps.citymanager.adapter.NewAreaCodeAdapter;
import cn.raldadex.apps.citymanager.bean.SelectCityBean;
import cn.raldadex.apps.citymanager.bean.request.CreateClueReqBean;
import cn.raldadex.apps.citymanager.bean.response.AddClueResponseBean;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.clue.SelectCityActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.HunterCClueHouseNameView;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 携程 BD 创建线索：房源名称、地址、手机与固话
 */
public class CtripCreateCluesActivity extends BaseActivity {

    @BindView(R.id.activity_add_clues_sp_cellphone_area_code)
    Spinner spAreaCode;
    @BindView(R.id.activity_add_clues_et_cellphone)
    EditText etCellphone;
    /**
     * Landline country code; the country chosen here decides which city area codes spPhoneCity
     * lists.
     */
    @BindView(R.id.activity_add_clues_sp_tel_area_code)
    Spinner spTelAreaCode;
    /**
     * City area codes of the landline country, filled by refreshCityInfo.
     */
    @BindView(R.id.activity_add_clues_sp_phone_city)
    Spinner spPhoneCity;
    @BindView(R.id.activity_add_clues_et_tel_number)
    EditText etTelNumber;
    @BindView(R.id.activity_add_clues_tv_address_value)
    TextView tvAddressValue;
    @BindView(R.id.addClueHouseName)
    HunterCClueHouseNameView hunterCClueHouseNameView;

    /**
     * Country code entries as returned by Utils.getCountryCode; spinner positions and
     * selectCountryCode both index into this list.
     */
    private ArrayList<CountryCodeBean> areaCodesBeans = new ArrayList<>();
    /**
     * Maps a country code (CountryCodeBean.getCode) to that country's landline city area codes.
     */
    private HashMap<String, List<String>> areaCodesHashMap = new HashMap<>();
    /**
     * One adapter serves both country code spinners, so the same position means the same country
     * in each of them.
     */
    private CountryCodeAdapter countryCodeAdapter;
    private NewAreaCodeAdapter newAreaCodeAdapter;
    /**
     * Backing list of newAreaCodeAdapter; refreshCityInfo empties and refills this same instance
     * instead of replacing it.
     */
    private ArrayList<String> newList = new ArrayList<>();
    /**
     * Set only from the map screen result; save refuses to submit while it is null.
     */
    private SelectCityBean selectCityBean;
    private String houseName;
    /**
     * countryCode and cellphoneCode hold the dialling keys picked in the spinners and are read
     * when the request bean is built.
     */
    private String countryCode;
    private String cellphoneCode;
    /**
     * Null when the landline country has no city area codes.
     */
    private String cityCode;
    /**
     * Clue type from the launch extras, sent as clue_type; it stays empty only when there are no
     * extras at all.
     */
    private String type = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_ctrip_create_clues;
    }

    @Override
    protected void init() {
        headerViewModel.isImageTipVisible.set(true);
        headerViewModel.setTitle(getResources().getString(R.string.add_a_clue));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            houseName = bundle.getString("houseName");
            type = bundle.getString("type");
        }
        // The processed list from Utils.getCountryCode replaces the raw list before the adapter is
        // built, so every later index refers to the processed list.
        areaCodesBeans = Utils.getCountryCodeInfo().getData().getCountry_codes();
        areaCodesHashMap = Utils.getCountryCodeInfo().getData().getCountry_area_codes();
        areaCodesBeans = Utils.getCountryCode(areaCodesBeans, areaCodesHashMap);
        countryCodeAdapter = new CountryCodeAdapter(this, areaCodesBeans);
        newAreaCodeAdapter = new NewAreaCodeAdapter(this, newList);
        spPhoneCity.setAdapter(newAreaCodeAdapter);
        spTelAreaCode.setAdapter(countryCodeAdapter);
        spAreaCode.setAdapter(countryCodeAdapter);
        // Listeners are attached after the adapters are set; once the spinners report their first
        // selection, countryCode, cellphoneCode and the city codes are filled.
        addListener();
        // A name passed in by the caller prefills the Chinese house name.
        if (!TextUtils.isEmpty(houseName)) {
            hunterCClueHouseNameView.setHouseCNName(houseName);
        }
    }

    @OnClick(R.id.rly_address_name)
    public void turnToSearchMap() {
        // The map search starts from the English name when one is typed, else from the Chinese
        // one; request code 11 matches the check in onActivityResult.
        Intent intent = new Intent(this, SelectCityActivity.class);
        intent.putExtra(SelectCityActivity.HOUSENAME, getHouseName());
        turnToActivity(intent, 11);
    }

    @OnClick(R.id.iv_common_tip)
    public void operateNotice() {
        AlertUtils.showCustomTip(this, R.layout.layout_house_info_operation_notice);
    }

    /** 获取查询地图用的房源名称 */
    private String getHouseName() {
        // An empty English name, for example when only a Chinese name is typed, falls back to the
        // Chinese name.
        if (TextUtils.isEmpty(hunterCClueHouseNameView.getHouseENName())) {
            return hunterCClueHouseNameView.getHouseCNName();
        }
        return hunterCClueHouseNameView.getHouseENName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            selectCityBean = (SelectCityBean) data.getSerializableExtra("data");
            if (selectCityBean != null) {
                // The English address is shown only when both the English street and the English
                // number exist; for example, a street with an empty number shows getAddress()
                // instead.
                boolean addressEmpty = TextUtils.isEmpty(selectCityBean.getEnStreetAddress()) || TextUtils.isEmpty(selectCityBean.getEnStreetNum());
                tvAddressValue.setText(addressEmpty ? selectCityBean.getAddress() : selectCityBean.getEnAddress());
                // The city's country code is handed to the name view, and the local name is
                // checked again against it.
                hunterCClueHouseNameView.setLocalCountryCode(selectCityBean.getCountry_code());
                hunterCClueHouseNameView.checkLocalHouseName();
                // Moves both phone country spinners to the city's country.
                selectCountryCode(selectCityBean.getCountry_code());
            }
        }
    }

    /** 选中所选城市所在国家的电话国家码 */
    private void selectCountryCode(String countryName) {
        if (TextUtils.isEmpty(countryName)) {
            return;
        }
        for (int i = 0; i < areaCodesBeans.size(); i++) {
            // Matches on getCode, the same key used in areaCodesHashMap, not on the dialling key;
            // the first match wins, and no match leaves both spinners as they are.
            if (countryName.equals(areaCodesBeans.get(i).getCode())) {
                spAreaCode.setSelection(i);
                // Moving the landline spinner triggers its listener, which reloads the city area
                // codes.
                spTelAreaCode.setSelection(i);
                break;
            }
        }
    }

    private void addListener() {
        //选择区号
        spPhoneCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cityCode = newAreaCodeAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //选择固话国家码
        spTelAreaCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The dialling key goes to countryCode, while refreshCityInfo looks up city codes
                // by the entry's code.
                countryCode = countryCodeAdapter.getItem(position).getKey();
                refreshCityInfo(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //选择手机号码国家码
        spAreaCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cellphoneCode = countryCodeAdapter.getItem(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        hunterCClueHouseNameView.registerListener();
    }

    /** 根据固话的国家刷新城市区号 */
    private void refreshCityInfo(int position) {
        String key = countryCodeAdapter.getItem(position).getCode();
        // An unknown country or a null map gives an empty list.
        List<String> strings = areaCodesHashMap == null ? null : areaCodesHashMap.get(key);
        newList.clear();
        if (strings != null) {
            newList.addAll(strings);
        }
        // The adapter gets the same list instance and is then told to redraw.
        newAreaCodeAdapter.setCitycodes(newList);
        newAreaCodeAdapter.notifyDataSetChanged();
        // cityCode is set here directly because re-selecting position 0, when it was already
        // selected, need not report a new selection to the listener.
        if (newList.isEmpty()) {
            cityCode = null;
        } else {
            spPhoneCity.setSelection(0);
            cityCode = newList.get(0);
        }
    }

    @Override
    public boolean save() {
        // 携程直连不需要中文房源名称 (HunterCClueHouseNameView.checkChineseHouseName)
        if ((GlobalData.isCtripBD() || hunterCClueHouseNameView.checkChineseHouseName()) && hunterCClueHouseNameView.checkEnglishHouseName() && hunterCClueHouseNameView.checkLocalHouseName()) {
            // A city must have come back from the map screen, and the address text must be
            // non-blank.
            if (selectCityBean == null || TextUtils.isEmpty(tvAddressValue.getText().toString().trim())) {
                AlertUtils.showShortToast(this, getResources().getString(R.string.loaction_cannot_be_empty));
            } else if (TextUtils.isEmpty(etCellphone.getText().toString().trim()) && TextUtils.isEmpty(etTelNumber.getText().toString().trim())) {
                AlertUtils.showShortToast(this, getResources().getString(R.string.cellphone_numbers_cannot_be_empty_2));
            } else {
                saveClueNoticeDialog(getCreateClueBean());
            }
        }
        // Always false: submission continues asynchronously through the confirm dialog and
        // createClue.
        return false;
    }

    /** 获取提交给服务器的线索 */
    private CreateClueReqBean getCreateClueBean() {
        // Called only after save has checked that selectCityBean is non-null.
        CreateClueReqBean createClueBean = new CreateClueReqBean();
        CreateClueReqBean.Poi clue = createClueBean.getClue();
        // The numeric ids become strings by concatenation.
        clue.setCountry_id(selectCityBean.getCountry_id() + "");
        clue.setCity_id(selectCityBean.getCity_id() + "");
        clue.setLocal_name(hunterCClueHouseNameView.getHouseLocalName());
        clue.setCn_name(hunterCClueHouseNameView.getHouseCNName());
        clue.setEn_name(hunterCClueHouseNameView.getHouseENName());
        clue.setLocal_address(selectCityBean.getStreetaddress());
        clue.setLocal_street_number(selectCityBean.getStreetnum());
        clue.setEn_address(selectCityBean.getEnStreetAddress());
        clue.setEn_street_number(selectCityBean.getEnStreetNum());
        clue.setCn_address(selectCityBean.getStreetaddress());
        clue.setCn_street_number(selectCityBean.getStreetnum());
        clue.setLatitude(selectCityBean.getLatitude());
        clue.setLongitude(selectCityBean.getLongitude());
        clue.setCellphone(etCellphone.getText().toString().trim());
        // The codes come from the spinner listeners; cityCode may be null.
        clue.setCellphone_code(cellphoneCode);
        clue.setPhone_country_code(countryCode);
        clue.setPhone_city_code(cityCode);
        clue.setPhone(etTelNumber.getText().toString().trim());
        // Email is always sent empty.
        clue.setEmail("");
        createClueBean.setClue_type(type);
        createClueBean.setClue(clue);
        return createClueBean;
    }

    /** 房源名称保存后不可修改，先确认 */
    private void saveClueNoticeDialog(final CreateClueReqBean createClueBean) {
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(this, true, getResources().getString(R.string
                .please_make_sure_property_name_correct_it_cannot_be_changed_after_saving), null, getResources()
                .getString(R.string.cancel), getResources().getString(R.string.continue_save), new SecondaryConfirmDialog
                .ButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                // Cancel only closes the dialog; nothing is sent.
                secondaryConfirmDialog.dissDialog();
            }

            @Override
            public void onRightButtonClick() {
                // Confirm closes the dialog before the request starts.
                secondaryConfirmDialog.dissDialog();
                createClue(createClueBean);
            }
        });
    }

    private void createClue(CreateClueReqBean createClueBean) {
        // Every callback below hides the progress shown here.
        showProgress();
        APIClient.sendCreateClueReq(createClueBean, new HunterRespListener<AddClueResponseBean>() {
            @Override
            public void onRespSuccess(AddClueResponseBean response) {
                hideProgress();
                AlertUtils.showShortToast(CtripCreateCluesActivity.this, response.getMsg());
                // Only success closes the page; a failure keeps the form filled for another try.
                finish();
            }

            @Override
            public void onRespFail(AddClueResponseBean response) {
                hideProgress();
                AlertUtils.showShortToast(CtripCreateCluesActivity.this, response.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
                AlertUtils.showVolleyError(CtripCreateCluesActivity.this, error);
            }
        });
    }

    @Override
    protected String getPageName() {
        return "携程创建线索";
    }
}
