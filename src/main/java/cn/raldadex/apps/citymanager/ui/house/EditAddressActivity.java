/*
 * Screen for entering a house address in local and English forms, stored in a SelectCityBean. The
 * bean comes from the intent, or from saved state after recreation, and fills the fields. Every
 * edit, and the back button, copies the fields into the bean without validation. "Next" validates
 * the address and opens the map page, passing the bean. When the map page returns OK, this page
 * passes that result back and closes.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.SelectCityBean;
import cn.raldadex.apps.citymanager.ui.clue.CreateClueMapActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.view.HunterEditText;

/**
 * @desc 填写房屋地址信息
 */
public class EditAddressActivity extends BDBaseActivity implements TextWatcher {


    /**
     * The same key is used for the intent extra and for the saved-state bundle.
     */
    public static final String SELECT_CITYINFO = "select_cityinfo";
    public static final int MAXADDRESSLENGTH = 100;
    @BindView(R.id.ed_chncityname)
    EditText edtLocalCity;
    @BindView(R.id.ed_chncountryname)
    EditText edtLocalCounty;
    @BindView(R.id.ed_chnstreetaddress)
    HunterEditText localStreetAddress;
    @BindView(R.id.ed_chnstreetnum)
    HunterEditText localStreetNum;
    @BindView(R.id.ed_engcityname)
    EditText edEngcityname;
    @BindView(R.id.ed_engcountryname)
    EditText edEngcountryname;
    @BindView(R.id.ed_engstreetnum)
    HunterEditText edEngstreetnum;
    @BindView(R.id.ed_engstreetaddress)
    HunterEditText edEngstreetaddress;

    @BindView(R.id.lly_engaddress)
    LinearLayout llyEngaddress;
    @BindView(R.id.lly_local_address)
    LinearLayout llyLocalAddress;

    /**
     * The address being edited: the save methods and the address builders dereference it, so the
     * page needs the extra or saved state to supply it.
     */
    public SelectCityBean cityEntity;

    @Override
    protected void init() {
        // Hides the back icon and shows a text back button instead.
        backimage.setVisibility(View.GONE);
        backTV.setVisibility(View.VISIBLE);
        headerViewModel.setTitle(getResources().getString(R.string.address_info));
        headerViewModel.setRightText(getResources().getString(R.string.next));

        cityEntity = (SelectCityBean) getIntent().getSerializableExtra(SELECT_CITYINFO);
        // Saved state overrides the intent extra, so edits made before recreation are not lost to
        // the caller's original bean.
        if (savedInstanceState != null) {
            cityEntity = (SelectCityBean) savedInstanceState.get(SELECT_CITYINFO);
        }

        if (cityEntity != null) {
            edEngstreetnum.requestFocus();
            String cityName = cityEntity.getCity_local_name();
            String enCityName = cityEntity.getCity_en_name();
            String countyName = cityEntity.getCountry_local_name();
            String enCountyname = cityEntity.getCountry_en_name();
            // When the local name is empty, the field shows the English name instead: a local city
            // of "" with English "Springfield" displays "Springfield".
            edtLocalCity.setText(TextUtils.isEmpty(cityName) ? enCityName : cityName);
            edtLocalCounty.setText(TextUtils.isEmpty(countyName) ? enCountyname : countyName);

            localStreetAddress.setText(cityEntity.getStreetaddress());
            localStreetNum.setText(cityEntity.getStreetnum());

            edEngcityname.setText(enCityName);
            edEngcountryname.setText(enCountyname);

            edEngstreetaddress.setText(cityEntity.getEnStreetAddress());
            edEngstreetnum.setText(cityEntity.getEnStreetNum());

        }

        // Watchers are attached only after the setText calls above, so filling the fields does not
        // trigger saveAddress.
        localStreetAddress.addTextChangedListener(this);
        localStreetNum.addTextChangedListener(this);
        edEngstreetaddress.addTextChangedListener(this);
        edEngstreetnum.addTextChangedListener(this);
        this.handleErrorMsg();
    }

    @Override
    public void back() {
        // Saves without validation (isShow false) so partial input stays in cityEntity. finish()
        // then also stores the task data through BDBaseActivity.
        saveAddress(false);
        finish();
    }

    @Override
    public void saveAll() {
        //根据不同语言，保存当前录入的信息
        boolean hasSave1 = saveEngAddress(true);
        // Both methods always run, because each result is stored before the test. Each language is
        // checked only when the other one is incomplete. With the English street and number filled
        // and local blank, saveEngAddress validates and passes, saveLocalAddress skips its checks
        // and stores blanks, and the map opens.
        boolean hasSave2 = saveLocalAddress(true);
        if (hasSave1 || hasSave2) {
            turnToCityMap();
        }
    }

    /**
     * 保存当前的地址信息
     */
    private void saveAddress(boolean isShow) {
        //根据不同语言，保存当前录入的信息
        saveEngAddress(isShow);
        // isShow false here skips every check, so both languages are always written to cityEntity.
        saveLocalAddress(isShow);
    }

    private boolean saveEngAddress(boolean isShow) {
        boolean hasSave;
        String engStreetAddress = edEngstreetaddress.getText().toString();
        String engStreetNum = edEngstreetnum.getText().toString();
        String chnStreetAddress = localStreetAddress.getText().toString();
        String chnStreetNum = localStreetNum.getText().toString();
        // The English fields are validated only when the local address lacks a street or a number.
        // Otherwise English input is stored as is, even if empty.
        boolean isEmpty = TextUtils.isEmpty(chnStreetAddress) || TextUtils.isEmpty(chnStreetNum);
        if (isShow && isEmpty) {
            if (TextUtils.isEmpty(engStreetAddress)) {
                AlertUtils.showShortToast(EditAddressActivity.this, getResources().getString(R.string.the_street_cannot_be_blank));
                hasSave = false;
                return hasSave;
            } else if (TextUtils.isEmpty(engStreetNum)) {
                AlertUtils.showShortToast(EditAddressActivity.this, getResources().getString(R.string.building_name_door_number_or_floor_etc_1));
                hasSave = false;
                return hasSave;
            } else if (!CommonUtil.validateStrByLength(engStreetAddress, 100)) {
                AlertUtils.showShortToast(EditAddressActivity.this, getResources().getString(R.string.address_length_must_be_within_100_characters));
                hasSave = false;
                return hasSave;
            }
        }

        // The street and number are stored before getEngAddress() runs, because it reads them back
        // from cityEntity.
        cityEntity.setEnStreetAddress(engStreetAddress);
        cityEntity.setEnStreetNum(engStreetNum);
        cityEntity.setEnAddress(getEngAddress());
        hasSave = true;
        return hasSave;
    }

    private boolean saveLocalAddress(boolean isShow) {
        boolean hasSave;
        String engStreetAddress = edEngstreetaddress.getText().toString();
        String engStreetNum = edEngstreetnum.getText().toString();
        String chnStreetAddress = localStreetAddress.getText().toString();
        String chnStreetNum = localStreetNum.getText().toString();
        // Mirror of saveEngAddress: local fields are checked only when the English street or
        // number is empty.
        boolean isEmpty = TextUtils.isEmpty(engStreetAddress) || TextUtils.isEmpty(engStreetNum);
        if (isShow && isEmpty) {
            if (TextUtils.isEmpty(chnStreetAddress)) {
                AlertUtils.showShortToast(EditAddressActivity.this, getResources().getString(R.string.the_street_cannot_be_blank));
                hasSave = false;
                return hasSave;
            } else if (TextUtils.isEmpty(chnStreetNum)) {
                AlertUtils.showShortToast(EditAddressActivity.this, getResources().getString(R.string.building_name_door_number_or_floor_etc_1));
                hasSave = false;
                return hasSave;
            } else if (!CommonUtil.validateStrByLength(chnStreetAddress, 100)) {
                AlertUtils.showShortToast(EditAddressActivity.this, getResources().getString(R.string.address_length_must_be_within_100_characters));
                hasSave = false;
                return hasSave;
            }
        }

        cityEntity.setStreetaddress(chnStreetAddress);
        cityEntity.setStreetnum(chnStreetNum);
        cityEntity.setAddress(getLocalAddress());
        hasSave = true;
        return hasSave;
    }

    /**
     * Builds the string as number, street, then city: "12", "Main St" and "Springfield" give "12
     * Main St Springfield".
     */
    public String getEngAddress() {
        String engAdress = cityEntity.getEnStreetAddress();
        String engNum = cityEntity.getEnStreetNum();
        String englishName = edEngcityname.getText().toString();
        return engNum + " " + engAdress + " "+englishName;
    }

    /**
     * The local format puts the city first and the number last: "Springfield", "Main St" and "12"
     * give "Springfield Main St 12".
     */
    public String getLocalAddress() {
        String chnAdress = cityEntity.getStreetaddress();
        String chnNum = cityEntity.getStreetnum();
        String cityName = edtLocalCity.getText().toString();
        return cityName + " " + chnAdress + " " + chnNum;
    }

    //转到地图页面
    private void turnToCityMap() {
        Intent intent = new Intent(EditAddressActivity.this, CreateClueMapActivity.class);
        intent.putExtra("select_address", cityEntity);
        // Request code 10 is the value onActivityResult checks for.
        turnToActivity(intent, 10);
    }

    /**
     * 地图页返回后，回传结果并关闭当前页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other code or a cancel leaves this page open; an OK result's data is forwarded
        // unchanged.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the bean so that init() can restore it in preference to the intent extra.
        outState.putSerializable(SELECT_CITYINFO, cityEntity);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_editaddress;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each keystroke copies all fields into cityEntity without validation, then refreshes the
        // error display.
        saveAddress(false);
        this.handleErrorMsg();
    }

    @Override
    protected String getPageName() {
        return "地址信息";
    }
}
