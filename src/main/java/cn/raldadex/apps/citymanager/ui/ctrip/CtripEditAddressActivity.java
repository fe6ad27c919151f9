/*
 * Collects a hotel's street address and street number in both local and English forms. It starts
 * from a city passed in the intent for a new task, or from the stored task's hotel data when
 * editing. Both paths fill one SelectCityBean, which the form fields are drawn from and which the
 * checks write back to. Each edit in the four street fields copies the trimmed text into the task
 * and shows or hides a notice from the validation bean. The Next action checks both addresses and
 * opens the address search screen with the city bean, and a successful result from that screen is
 * passed back and closes this one too.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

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

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.SelectCityBean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripEditAddressValidBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;

public class CtripEditAddressActivity extends BaseActivity implements TextWatcher {

	@BindView(R.id.ed_localcountryname) EditText edLocalCountryName;
	@BindView(R.id.ed_localcityname) EditText edLocalcityname;
	@BindView(R.id.ed_localstreetaddress) EditText edLocalStreetAddress;
	@BindView(R.id.ed_localstreetnum) EditText edLocalStreetNum;
	@BindView(R.id.lly_localaddress) LinearLayout llyChnaddress;

	@BindView(R.id.ed_engstreetnum) EditText edEngstreetnum;
	@BindView(R.id.ed_engstreetaddress) EditText edEngstreetaddress;
	@BindView(R.id.ed_engcityname) EditText edEngcityname;
	@BindView(R.id.ed_engcountryname) EditText edEngcountryname;
	@BindView(R.id.lly_engaddress) LinearLayout llyEngaddress;

	/**
	 * Filled from the intent extra or from the task, and updated by the two checks before it is
	 * sent to the search screen.
	 */
	public SelectCityBean citieEntity;
	private CtripEditAddressValidBean editAddressBean = new CtripEditAddressValidBean();
	public CtripTaskBean ctripTaskBean;
	public static final String SELECT_CITYINFO = "select_cityinfo";
	/**
	 * Upper length limit passed to validateStrByLength for each composed address.
	 */
	public static final int MAXADDRESSLENGTH = 100;

	@Override protected void init() {
		// The header shows back text in place of the back arrow.
		backimage.setVisibility(View.GONE);
		backTV.setVisibility(View.VISIBLE);
		headerViewModel.setTitle(getResources().getString(R.string.address_info));
		headerViewModel.setRightText(getResources().getString(R.string.next));
		citieEntity = (SelectCityBean) getIntent().getSerializableExtra(SELECT_CITYINFO);
		ctripTaskBean = (CtripTaskBean)HunterDataHolder.getInstance().get(MyApplication.taskType);
		// 新建任务
		if (citieEntity != null) {
			initViewByCityEntity();
		} else if(ctripTaskBean!=null){
			// 编辑任务
			initCityEntityByCtripTaskBean();
			initViewByCityEntity();
		}

		// Watchers are added only after the fields are filled, so the setText calls above don't
		// each run handleErrorMsg. The explicit call below then validates the initial state once.
		edLocalStreetAddress.addTextChangedListener(this);
		edLocalStreetNum.addTextChangedListener(this);
		edEngstreetaddress.addTextChangedListener(this);
		edEngstreetnum.addTextChangedListener(this);

		handleErrorMsg();
	}

	private void initCityEntityByCtripTaskBean() {
		// Copies the task's hotel fields so the edit path can reuse the same form filling as a new
		// task.
		citieEntity = new SelectCityBean();
		citieEntity.setHouseName(ctripTaskBean.hotel_info.local_name);
		citieEntity.setLatitude(ctripTaskBean.hotel_info.latitude);
		citieEntity.setLongitude(ctripTaskBean.hotel_info.longitude);
		citieEntity.setStreetaddress(ctripTaskBean.hotel_info.local_address);
		citieEntity.setStreetnum(ctripTaskBean.hotel_info.local_street_number);
		citieEntity.setEnStreetAddress(ctripTaskBean.hotel_info.en_address);
		citieEntity.setEnStreetNum(ctripTaskBean.hotel_info.en_street_number);
		citieEntity.setCity_local_name(ctripTaskBean.hotel_info.city_local_name);
		citieEntity.setCity_en_name(ctripTaskBean.hotel_info.city_english_name);
		citieEntity.setCity_id(ctripTaskBean.hotel_info.city_id);
		citieEntity.setCountry_code(ctripTaskBean.hotel_info.country_code);
		citieEntity.setCountry_en_name(ctripTaskBean.hotel_info.country_english_name);
		citieEntity.setCountry_local_name(ctripTaskBean.hotel_info.country_local_name);
	}

	private void initViewByCityEntity() {
		edLocalStreetAddress.requestFocus();
		String localName = citieEntity.getCity_local_name();
		// With no local city name, the English name fills the local city field. For example, local
		// "" and English "Paris" show "Paris".
		if (TextUtils.isEmpty(localName)){
			edLocalcityname.setText(citieEntity.getCity_en_name());
		}else{
			edLocalcityname.setText(localName);
		}

		edLocalCountryName.setText(citieEntity.getCountry_local_name());

		// Street fields are set only when a value exists; otherwise they are left untouched.
		if (!TextUtils.isEmpty(citieEntity.getStreetaddress())){
			edLocalStreetAddress.setText(citieEntity.getStreetaddress());
		}

		if (!TextUtils.isEmpty(citieEntity.getStreetnum())){
			edLocalStreetNum.setText(citieEntity.getStreetnum());
		}

		edEngcityname.setText(citieEntity.getCity_en_name());
		edEngcountryname.setText(citieEntity.getCountry_en_name());

		if (!TextUtils.isEmpty(citieEntity.getEnStreetAddress())){
			edEngstreetaddress.setText(citieEntity.getEnStreetAddress());
		}

		if (!TextUtils.isEmpty(citieEntity.getEnStreetNum())){
			edEngstreetnum.setText(citieEntity.getEnStreetNum());
		}
	}

	@Override public void back() {
		// Leaves without running the checks or opening the search screen.
		finish();
	}

	@Override public void saveAll() {
		// The && stops at the first failing check, so only one toast shows, and the English fields
		// are checked only once the local ones pass.
		if(checkLocalAddress()&&checkEnAddress()){
			turnToCityMap();
		}
	}

	private boolean checkEnAddress() {
		boolean flag = false;
		String streetEngAdress = edEngstreetaddress.getText().toString();
		String streetEngNum = edEngstreetnum.getText().toString();

		// Checks run in order: street, then street number, then composed length. TextUtils.isEmpty
		// treats a field holding only spaces as filled. The bean is updated only when all three
		// checks pass.
		if (TextUtils.isEmpty(streetEngAdress)) {
      AlertUtils.showShortToast(this, getResources().getString(R.string.the_street_cannot_be_blank));
		} else if (TextUtils.isEmpty(streetEngNum)) {
			AlertUtils.showShortToast(this, getResources().getString(R.string.building_name_door_number_or_floor_etc_1));
		}else if (!CommonUtil.validateStrByLength(getEngAddress(),MAXADDRESSLENGTH)) {
			AlertUtils.showShortToast(this, getResources().getString(R.string.address_length_must_be_within_100_characters));
		}else{
			citieEntity.setEnStreetAddress(streetEngAdress);
			citieEntity.setEnStreetNum(streetEngNum);
			citieEntity.setEnAddress(getEngAddress());
			flag = true;
		}

		return flag;
	}

	/**
	 * Runs the same checks in the same order as checkEnAddress, applied to the local fields and
	 * the local composed address.
	 */
	private boolean checkLocalAddress() {
		boolean flag = false;
		String streetLocalAdress = edLocalStreetAddress.getText().toString();
		String streetLocalNum = edLocalStreetNum.getText().toString();

		if (TextUtils.isEmpty(streetLocalAdress)) {
			AlertUtils.showShortToast(this, getResources().getString(R.string.the_street_cannot_be_blank));
		} else if (TextUtils.isEmpty(streetLocalNum)) {
			AlertUtils.showShortToast(this, getResources().getString(R.string.building_name_door_number_or_floor_etc_1));
		}else if (!CommonUtil.validateStrByLength(getLocalAddress(), MAXADDRESSLENGTH)) {
			AlertUtils.showShortToast(this, getResources().getString(R.string.address_length_must_be_within_100_characters));
		}else{
			citieEntity.setStreetaddress(streetLocalAdress);
			citieEntity.setStreetnum(streetLocalNum);
			citieEntity.setAddress(getLocalAddress());
			flag = true;
		}

		return flag;
	}

	public String getEngAddress() {
		String streetEngAdress = edEngstreetaddress.getText().toString();
		String streetEngNum = edEngstreetnum.getText().toString();
		// Example: number "12", street "Main St" and English city "Paris" give "12 Main St Paris".
		return streetEngNum + " " + streetEngAdress + " " + citieEntity.getCity_en_name();
	}

	public String getLocalAddress() {
		String streetChnAdress = edLocalStreetAddress.getText().toString();
		String streetChnNum = edLocalStreetNum.getText().toString();
		// The parts are joined with no separators, in the order city, street, number. Example:
		// "Hangzhou", "West Road" and "5" give "HangzhouWest Road5".
		return citieEntity.getCity_local_name() + streetChnAdress + streetChnNum;
	}

	private void turnToCityMap() {

        Intent intent = new Intent(this, CtripSearchAdressActivity.class);
        intent.putExtra("select_address", citieEntity);
        // Request code 10 is the one onActivityResult waits for.
        turnToActivity(intent, 10);
    }

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the search screen's data back to this screen's caller and closes, so both screens
		// finish together. Any other result leaves this screen open.
		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK, data);
			finish();
		}
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the same key that init reads from the intent.
		outState.putSerializable(SELECT_CITYINFO, citieEntity);
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_ctripeditaddress;
	}

	@Override
	protected String getPageName() {
		return "地址信息";
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Re-runs validation on every change in any of the four watched street fields.
		handleErrorMsg();
	}

	@Override public void afterTextChanged(Editable s) {

	}


	@Override public void handleErrorMsg() {
		// 把输入的地址和门牌号写回任务信息后再校验
		if (ctripTaskBean == null) return;
		// These writes change the task object on each keystroke, even if the user later leaves
		// with back.
		ctripTaskBean.hotel_info.local_address = edLocalStreetAddress.getText().toString().trim();
		ctripTaskBean.hotel_info.local_street_number = edLocalStreetNum.getText().toString().trim();
		ctripTaskBean.hotel_info.en_address = edEngstreetaddress.getText().toString().trim();
		ctripTaskBean.hotel_info.en_street_number = edEngstreetnum.getText().toString().trim();
		// On success the notice is hidden; otherwise it shows the text getNoticeMessage builds for
		// the same task.
		if (editAddressBean.isValid(ctripTaskBean)) {
			llyNoticeMsg.setVisibility(View.GONE);
		} else {
			llyNoticeMsg.setVisibility(View.VISIBLE);
			tvNoticeMsg.setText(editAddressBean.getNoticeMessage(ctripTaskBean));
		}
	}
}
