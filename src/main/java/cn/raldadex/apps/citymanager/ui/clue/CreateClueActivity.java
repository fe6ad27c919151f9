/*
 * Screen for creating a property clue from a chosen address, a house name and phone contacts.
 * Picking an address returns a city bean that fills the address text, selects both country-code
 * spinners through a background search and the handler, and loads that city's bounty. Changing the
 * landline country spinner refills the city area-code spinner from a map keyed by country code.
 * The three spinner listeners store the chosen codes in fields that getCreateClueBean reads.
 * Saving validates the name view and address, asks for confirmation, then validates again and
 * sends the request.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import cn.raldadex.apps.citymanager.bean.response.CluePrice;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.event.HandleMessageListener;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.MyHandler;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.HunterClueHouseNameView;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.VolleyError;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateClueActivity extends BaseActivity implements HandleMessageListener {
    /**
     * Message codes sent to myHandler; handleMyMessage reads msg.obj as the spinner index to
     * select.
     */
    private static final int UPDATE_COUNTRY_CODE = 1;
    private static final int UPDATE_CITY_CODE    = 2;
    @BindView(R.id.activity_add_clues_sp_cellphone_area_code)
    Spinner                                spAreaCode;
    @BindView(R.id.activity_add_clues_et_cellphone)
    EditText                               etCellphone;
    @BindView(R.id.activity_add_clues_sp_tel_area_code)
    Spinner                                spTelAreaCode;
    @BindView(R.id.activity_add_clues_sp_phone_city)
    Spinner                                spPhoneCity;
    @BindView(R.id.activity_add_clues_et_tel_number)
    EditText                               etTelNumber;
    @BindView(R.id.activity_add_clues_tv_address_value)
    TextView                               tvAddressValue;
    @BindView(R.id.tv_citybounty)
            TextView                             tvCityBounty;
    @BindView(R.id.clueHomeName)
    HunterClueHouseNameView                hunterClueHouseNameView;
    /**
     * Country entries shown by both country spinners; its positions are the indexes the background
     * search sends back.
     */
    private   ArrayList<CountryCodeBean>   areaCodesBeans     = new ArrayList<>();
    /**
     * Maps a country's code to its list of city area codes; refreshCityInfo looks it up with the
     * selected entry's getCode value.
     */
    private HashMap<String, List<String>> areaCodesHashMap = new HashMap<>();
    private   CountryCodeAdapter           countryCodeAdapter;
    private   NewAreaCodeAdapter           newAreaCodeAdapter;
    /**
     * Backing list for the city area-code spinner, cleared and refilled in refreshCityInfo
     * whenever the landline country changes.
     */
    private   ArrayList<String>            newList            = new ArrayList<>();
    private SelectCityBean selectCityBean;
    private String houseName;
    /**
     * Set only by the spinner listeners and read when the request bean is built; countryCode
     * belongs to the landline, cellphoneCountryCode to the mobile number.
     */
    private String countryCode;
    private String cellphoneCountryCode;
    private String cityCode;
    /**
     * Built with this activity as its listener, so a worker thread can hand results back to
     * handleMyMessage.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Country code of the last picked city; stays empty until a pick, and initCountryCodeSpinner
     * does nothing while it is empty.
     */
    private String countryName = "";
    private String type = "";

    @Override
    public int getContentView() {
        return R.layout.activity_add_clues;
    }

    @Override
    public void init() {
        headerViewModel.isImageTipVisible.set(true);
        headerViewModel.setTitle(getResources().getString(R.string.add_a_clue));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            houseName = bundle.getString("houseName");
            type = bundle.getString("type");
        }
        // One countryCodeAdapter is shared by both country spinners, so their positions match and
        // one index can select both.
        areaCodesBeans = Utils.getCountryCodeInfo().getData().getCountry_codes();
        areaCodesHashMap = Utils.getCountryCodeInfo().getData().getCountry_area_codes();
        areaCodesBeans = Utils.getCountryCode(areaCodesBeans, areaCodesHashMap);
        countryCodeAdapter = new CountryCodeAdapter(this, areaCodesBeans);
        newAreaCodeAdapter = new NewAreaCodeAdapter(this, newList);
        spPhoneCity.setAdapter(newAreaCodeAdapter);
        spTelAreaCode.setAdapter(countryCodeAdapter);
        spAreaCode.setAdapter(countryCodeAdapter);
        // Listeners are attached after the adapters are set, because the landline listener reads
        // countryCodeAdapter and newAreaCodeAdapter.
        addListener();
        if (!TextUtils.isEmpty(houseName)) {
            hunterClueHouseNameView.setHouseCNName(houseName);
        }
    }

    @Override
    public void handleMyMessage(Message msg) {
        if (msg.what == UPDATE_COUNTRY_CODE) {
            int index = (int) msg.obj;
            // Both the mobile and the landline country spinners take the same index; selecting the
            // landline one also fires its listener, which refreshes the city codes.
            spAreaCode.setSelection(index);
            spTelAreaCode.setSelection(index);
        } else if (msg.what == UPDATE_CITY_CODE) {
            int index = (int) msg.obj;
            spPhoneCity.setSelection(index);
        }
    }

    @OnClick(R.id.rly_address_name)
    public void turnToSearchMap() {
        Intent intent = new Intent(CreateClueActivity.this, SelectCityActivity.class);
        // Passes the current house name to the city picker; request code 11 is matched in
        // onActivityResult.
        intent.putExtra("housename", getHouseName());
        turnToActivity(intent, 11);
    }

    /** 获取查询地图输入的关键词准备用 */
    public String getHouseName() {
        // The English name wins when it is non-empty, else the Chinese name is used, even if that
        // one is empty too.
        String houseName;
        if (TextUtils.isEmpty(hunterClueHouseNameView.getHouseENName())) {
            houseName = hunterClueHouseNameView.getHouseCNName();
        } else {
            houseName = hunterClueHouseNameView.getHouseENName();
        }
        return houseName;
    }

    /** 找到国家码 */
    private void initCountryCodeSpinner() {
        if (!TextUtils.isEmpty(countryName)) {
            new Thread() {
                @Override
                public void run() {
                    // Takes the first entry whose code equals countryName and sends its index;
                    // with no match no message is sent and the spinners keep their selection.
                    for (int i = 0; i < areaCodesBeans.size(); i++) {
                        if (areaCodesBeans.get(i).getCode().equals(countryName)) {
                            Message msg = new Message();
                            msg.what = UPDATE_COUNTRY_CODE;
                            msg.obj = i;
                            myHandler.sendMessage(msg);
                            break;
                        }
                    }

                }
            }.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                selectCityBean = (SelectCityBean) data.getSerializableExtra("data");
                if (selectCityBean != null) {
                    // The English address is shown only when both English street and number are
                    // present; otherwise the plain address is used.
                    boolean addressEmty = TextUtils.isEmpty(selectCityBean.getEnStreetAddress()) || TextUtils.isEmpty(selectCityBean.getEnStreetNum());
                    tvAddressValue.setText(addressEmty ? selectCityBean.getAddress() : selectCityBean.getEnAddress());
                    countryName = selectCityBean.getCountry_code();
                    hunterClueHouseNameView.checkLocalHouseName();
                    // Runs after countryName is set, since the search compares against it.
                    initCountryCodeSpinner();
                    setCityPrice(selectCityBean.getCity_id());
                }
            }
        } else if (requestCode == 102) {
            // Request code 102 is not started in this class; an OK result for it just closes the
            // screen.
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    private void setCityPrice(int cityId) {
        // City id is sent as a string together with the clue type from the launching intent.
        APIClient.sendGetCluePrice(cityId + "", type, new HunterRespListener<CluePrice>() {
            @Override
            public void onRespSuccess(CluePrice response) {
                CluePrice.DataBean dataBean = response.getData();
                // Currency and bounty are joined with nothing between them; a failed or errored
                // request leaves the previous text unchanged.
                tvCityBounty.setText(MessageFormat.format("{0}{1}", dataBean.getCurrency(), dataBean.getBounty()));
            }

            @Override
            public void onRespFail(CluePrice response) {
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    private void addListener() {
        //选择区号
        spPhoneCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen city area code for the landline; the list behind it depends on
                // the landline country.
                String s = newAreaCodeAdapter.getItem(position);
                cityCode = s;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //选择固话国家码
        spTelAreaCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CountryCodeBean spcen = countryCodeAdapter.getItem(position);
                // Records the landline country key, then rebuilds the city list for that country.
                countryCode = spcen.getKey();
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
                // Only the mobile country key is stored; this spinner does not change the city
                // list.
                cellphoneCountryCode = countryCodeAdapter.getItem(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        /**
         * 房间名称
         */
        hunterClueHouseNameView.registerListener();
    }

    /** 根据手机号，固话的国家id， 刷新cityInfo */
    private void refreshCityInfo(int position) {
        // The lookup key is getCode, while the stored country value is getKey; they come from the
        // same entry.
        String key = countryCodeAdapter.getItem(position).getCode();
        List<String> strings = null;
        if (areaCodesHashMap != null) {
            strings = areaCodesHashMap.get(key);
        }
        if (strings != null) {
            newList.clear();
            newList.addAll(strings);
            newAreaCodeAdapter.setCitycodes(newList);
            newAreaCodeAdapter.notifyDataSetChanged();
            // The spinner's current position is reused against the new list, so cityCode is kept
            // in step with what the spinner shows: e.g. position 1 with a new list of two codes
            // gives the second code, while position -1 or 3 gives null.
            int cityPosition = spPhoneCity.getSelectedItemPosition();
            cityCode = cityPosition >= 0 && cityPosition < newList.size() ? newList.get(cityPosition) : null;
        } else {
            // A country without city codes clears the spinner and leaves cityCode null.
            cityCode = null;
            newList.clear();
            newAreaCodeAdapter.setCitycodes(newList);
            newAreaCodeAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_common_tip)
    public void operateNotice() {
        AlertUtils.showCustomTip(this, R.layout.layout_house_info_operation_notice);
    }

    @Override
    public void imageBack() {
        finish();
    }

    @Override
    public boolean save() {
        // All three name checks must pass before the address is looked at; then the request is
        // built and the confirmation dialog shown. The method returns false on every path.
        if (hunterClueHouseNameView.checkChineseHouseName() && hunterClueHouseNameView.checkEnglishHouseName() && hunterClueHouseNameView.checkLocalHouseName()) {
            String addressString = tvAddressValue.getText().toString().trim();
            if (TextUtils.isEmpty(addressString)) {
                AlertUtils.showShortToast(this, getResources().getString(R.string.loaction_cannot_be_empty));
            } else {
                CreateClueReqBean createClueBean = getCreateClueBean();
                saveClueNoticeDialog(createClueBean);
            }
        }
        return false;
    }

    /** 获取服务器的数据Bean */
    private CreateClueReqBean getCreateClueBean() {
        // Depends on selectCityBean set by an earlier address pick; the address text is filled
        // only in onActivityResult after that bean was found non-null.
        CreateClueReqBean createClueBean = new CreateClueReqBean();
        CreateClueReqBean.Poi clue = createClueBean.getClue();
        // Numeric ids are turned into strings by appending an empty string.
        clue.setCountry_id(selectCityBean.getCountry_id() + "");
        clue.setCity_id(selectCityBean.getCity_id() + "");
        clue.setLocal_name(hunterClueHouseNameView.getHouseLocalName());
        clue.setCn_name(hunterClueHouseNameView.getHouseCNName());
        clue.setEn_name(hunterClueHouseNameView.getHouseENName());
        /** 国内地址和国外地址    都传那个地图给的地址*/
        clue.setLocal_address(selectCityBean.getStreetaddress());
        clue.setLocal_street_number(selectCityBean.getStreetnum());
        clue.setEn_address(selectCityBean.getEnStreetAddress());
        clue.setEn_street_number(selectCityBean.getEnStreetNum());
        // Chinese address fields get the same street address and number as the local fields.
        clue.setCn_address(selectCityBean.getStreetaddress());
        clue.setCn_street_number(selectCityBean.getStreetnum());
        /** 纬度 */
        clue.setLatitude(selectCityBean.getLatitude());
        clue.setLongitude(selectCityBean.getLongitude());
        /** 手机号码 */
        String cellphoneStr = etCellphone.getText().toString().trim();
        clue.setCellphone(cellphoneStr);
        // The codes come from spinner fields and can be null when no selection has fired yet.
        clue.setCellphone_code(cellphoneCountryCode);
        /** 固话 */
        clue.setPhone_country_code(countryCode);
        clue.setPhone_city_code(cityCode);
        clue.setPhone(etTelNumber.getText().toString().trim());
        // Email is always sent empty from this screen.
        clue.setEmail("");
        createClueBean.setClue_type(type);
        createClueBean.setClue(clue);
        return createClueBean;
    }

    /** 判断数据是否合法 */
    private boolean checkData(CreateClueReqBean createClueBean) {
        // Checks run in order and only the first failure shows its toast: Chinese name first, then
        // location, then phone. Either a mobile or a landline number is enough.
        boolean isNotNullCheck = false;
        CreateClueReqBean.Poi clue = createClueBean.getClue();
        if (TextUtils.isEmpty(clue.getCn_name())) {
            AlertUtils.showShortToast(this, getResources().getString(R.string.property_name_cannot_be_empty));
        } else if (TextUtils.isEmpty(clue.getCity_id()) && TextUtils.isEmpty(clue.getLongitude()) && TextUtils
                .isEmpty(clue.getLatitude())) {
            AlertUtils.showShortToast(this, getResources().getString(R.string.address_cannot_be_empty));
        } else if (TextUtils.isEmpty(clue.getCellphone()) && TextUtils.isEmpty(clue.getPhone())) {
            AlertUtils.showShortToast(this, getResources().getString(R.string.cellphone_numbers_cannot_be_empty_2));
        } else {
            isNotNullCheck = true;
        }
        return isNotNullCheck;
    }

    /** 创建线索的对话框 */
    protected void saveClueNoticeDialog(final CreateClueReqBean createClueBean) {
        // Only the right button sends the request; both buttons close the dialog first.
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(this, true, getResources().getString(R.string
                .please_make_sure_property_name_correct_it_cannot_be_changed_after_saving), null, getResources()
                .getString(R.string.cancel), getResources().getString(R.string.continue_save), new SecondaryConfirmDialog
                .ButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                secondaryConfirmDialog.dissDialog();
            }

            @Override
            public void onRightButtonClick() {
                secondaryConfirmDialog.dissDialog();
                createClue(createClueBean);
            }
        });
    }

    /** 创建线索的网络请求 */
    public void createClue(CreateClueReqBean createClueBean) {
        // Validation runs here, after the user has confirmed, not before the dialog.
        boolean isNotNullCheck = checkData(createClueBean);
        if (isNotNullCheck) {
            showProgress();
            cn.raldadex.apps.citymanager.http.APIClient.sendCreateClueReq(createClueBean, new HunterRespListener<AddClueResponseBean>() {
                @Override
                public void onRespSuccess(AddClueResponseBean response) {
                    hideProgress();
                    // A response without data hides the progress and shows nothing. With data,
                    // both outcomes pass true, so closing the dialog finishes the screen; the
                    // server message is shown only when assign_result is true.
                    if (response.getData() != null) {
                        if (response.getData()
                                .isAssign_result()) {
                            responseNoticeDialog(response.getMsg(), true);
                        } else {
                            responseNoticeDialog(ResourceUtils.getString(R.string.the_task_of_creating_a_task_success_but_your_name_has_reached_the_limit),
                                                 true);
                        }
                    }
                }

                @Override
                public void onRespFail(AddClueResponseBean response) {
                    hideProgress();
                    // A server failure shows its message with false, so the screen stays open for
                    // edits.
                    responseNoticeDialog(response.getMsg(), false);
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    hideProgress();
                    AlertUtils.showVolleyError(CreateClueActivity.this, error);
                }
            });
        }
    }

    /** 显示创建任务後服务器返回的结果 */
    private void responseNoticeDialog(String msg, final boolean isSuccess) {
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showSigleButtonDialog(this, true, msg, null, getResources().getString(R.string.right), new
                SecondaryConfirmDialog.SingleButtonClickListener() {

                    @Override
                    public void onSingleButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                        // Closes the screen only after a successful create; after a failure the
                        // dialog just closes.
                        if (isSuccess) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back finishes the screen at once and returns false; every other key goes to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
