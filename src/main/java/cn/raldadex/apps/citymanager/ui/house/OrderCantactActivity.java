/*
 * Edits the contact details of one stored house record: a policymaker's name, email and cellphone,
 * a contact person's name, email, cellphone and landline with city code and extension, plus chat,
 * fax and language fields. init loads the record and the country and area code lists, then wires
 * the spinners. onResume fills the form from the record, and saveContactsInfo writes non-empty
 * fields back through the DAO on back, textback or save. Spinner selections that depend on stored
 * codes are found by searching the code lists off the main thread and posting the index to a
 * Handler, which applies the selection on the thread that created it. Once the record is marked
 * edited, every change to a watched field re-runs checkRequiredParams to show or hide the
 * validation notice.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CountryCodeAdapter;
import cn.raldadex.apps.citymanager.adapter.NewAreaCodeAdapter;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.valid.OrderContactsBean;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.db.HouseBeanDao;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.TaskManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the TextWatcher for seven of its own EditTexts so that any edit can re-validate. The
 * integer constants below are the Message.what values the Handler switches on.
 */
public class OrderCantactActivity extends BaseActivity implements TextWatcher {
    /**
     * 国家代码
     */
    private static final int UPDATE_COUNTRYCODE = 1;
    /**
     * 城市代码
     */
    private static final int UPDATE_CITYCODE = 2;

    /**
     * Message type that moves only the contact cellphone country spinner.
     */
    private static final int UPDATE_CELLPHONECOUTRYCODE = 3;

    /**
     * Message type that moves only the landline country spinner.
     */
    private static final int UPDATE_PHONECOUTRYCODE = 4;

    /**
     * Message type that moves the policymaker country spinner; it is posted through
     * setHandlerMessage.
     */
    private static final int UPDATE_POLICYMAKER_COUNTRY_CODE = 5;

    @Bind(R.id.phonecityspinner)
    Spinner phonecityspinner;

    @Bind(R.id.cellphonespinner)
    Spinner cellphonespinner;

    @Bind(R.id.phonecountryspinner)
    Spinner phonecountryspinner;

    @Bind(R.id.order_contact_info_sp_policymaker_country_code)
    Spinner spPolicymakerCountryCode;

    @Bind(R.id.order_contact_info_et_policymaker_name)
    EditText etPolicymakerName;

    @Bind(R.id.order_contact_info_et_policymaker_email)
    EditText etPolicymakerEmail;

    @Bind(R.id.order_contact_info_et_policymaker_cellphone)
    EditText etPolicymakerCellphone;

    @Bind(R.id.order_contact_info_et_policymaker_right_title)
    TextView tvPolicymakerRightTitle;

    @Bind(R.id.ed_contactname)
    EditText etContactName;

    @Bind(R.id.ed_contactemail)
    EditText etContactMail;

    @Bind(R.id.ed_contactcellphone)
    EditText etContactCellphone;

    @Bind(R.id.ed_contactphone)
    EditText etContactPhone;

    @Bind(R.id.ed_contactphonebranch)
    EditText etphonebranch;

    @Bind(R.id.tv_content_retailerlanguage)
    TextView tvSelectLanguage;

    @Bind(R.id.ed_contactweixin)
    EditText contactweixin;

    @Bind(R.id.ed_contactskype)
    EditText contactnskype;

    @Bind(R.id.ed_contactfax)
    EditText contactfax;

    @Bind(R.id.tv_title_retailerlanguage)
    TextView tvretailerlanguage;

    @Bind(R.id.layout_notice_message_tv_value)
    TextView tvNoticeMessage;

    @Bind(R.id.activity_order_contact_info_notice_container)
    LinearLayout llInfoNoticeContainer;

    /**
     * Reused on every validation pass: checkRequiredParams overwrites all of its fields before
     * calling isValid.
     */
    private OrderContactsBean orderContactsBean = new OrderContactsBean();

    /**
     * 地区
     */
    private NewAreaCodeAdapter areaCodeAdapter;
    /**
     * policyMaker国家代码adapter
     */
    private CountryCodeAdapter policymakerCodeAdapter;
    /**
     * 国家代码adapter
     */
    private CountryCodeAdapter countryCodeAdapter;
    /**
     * 国家名
     */
    private ArrayList<CountryCodeBean> countryCodeBeans = new ArrayList<>();

    /**
     * policyMaker国家名
     */
    private ArrayList<CountryCodeBean> policyCountryCodeBeans = new ArrayList<>();

    /**
     * Taken from the HOUSEID intent extra, falling back to 0, and used once to load housebean.
     */
    int houseID;
    /**
     * 房源信息
     */
    HouseBean housebean;
    /**
     * 房源表
     */
    HouseBeanDao housebeanDao;

    /**
     * 接收后台线程的结果，更新Spinner选中项
     */
    Handler handler;

    /**
     * 城市区号
     */
    private String citycode;
    /**
     * CellCountryCode
     */
    private String cellcountrycode;
    /**
     * countryCode
     */
    private String phonecode;
    /**
     * policymaker 国家代码
     */
    private String policymakerCountryCode;
    /**
     * 已选语言
     */
    ArrayList<String> selectlanguage = new ArrayList<>();
    /**
     * 房东国家代码
     */
    String countrycode = "";

    /**
     * Parallel to the dialog labels in Common.languages: position i in the multi-select dialog is
     * stored as languages[i], so the two arrays must keep the same order.
     */
    String[] languages = {"local", "en", "zh"};

    /**
     * Area codes of the currently chosen landline country. It starts as the list for the
     * retailer's country and is replaced whenever the landline country spinner changes;
     * phonecityspinner shows it through areaCodeAdapter.
     */
    ArrayList<String> codelist = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_ordercantactinfo;
    }

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.contactinfo));
        houseID = getIntent().getIntExtra("HOUSEID", 0);
        housebeanDao = new HouseBeanDao();
        housebean = housebeanDao.findHouse(houseID);
        countryCodeBeans = CommonUtil.getBeanFromFile(this);
        // The policymaker spinner gets its own ArrayList holding the same entries, while the
        // landline and cellphone spinners both read countryCodeBeans.
        policyCountryCodeBeans.clear();
        policyCountryCodeBeans.addAll(countryCodeBeans);
        countrycode = housebean.getRetailerBean().getCountry_code();
        // Area codes are keyed by the retailer's country code; with no entry, codelist stays the
        // empty list it was initialised with.
        if (MyApplication.staticBean.getData().getArea_codes().get(countrycode) != null) {
            codelist = (ArrayList<String>) MyApplication.staticBean.getData().getArea_codes().get(countrycode);
        }

        areaCodeAdapter = new NewAreaCodeAdapter(this, codelist);
        phonecityspinner.setAdapter(areaCodeAdapter);
        // With an empty country list the country spinners get no adapters or listeners, and
        // policymakerCountryCode, cellcountrycode, phonecode and citycode stay null.
        if (countryCodeBeans != null && countryCodeBeans.size() > 0)
            initCoutryCodeSpinner();

        // Created with the no-argument constructor, so it is bound to the looper of the thread
        // running init, and every selection change happens there rather than in the worker
        // threads. It must exist before onResume, whose initView starts threads that post to it.
        // Each message carries a list index in obj; UPDATE_COUNTRYCODE moves both the cellphone
        // and landline country spinners because they share one adapter.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == UPDATE_COUNTRYCODE) {
                    int index = (Integer) msg.obj;
                    cellphonespinner.setSelection(index);
                    phonecountryspinner.setSelection(index);
                } else if (msg.what == UPDATE_CITYCODE) {
                    int index = (Integer) msg.obj;
                    phonecityspinner.setSelection(index);
                } else if (msg.what == UPDATE_CELLPHONECOUTRYCODE) {
                    int index = (Integer) msg.obj;
                    cellphonespinner.setSelection(index);
                } else if (msg.what == UPDATE_PHONECOUTRYCODE) {
                    int index = (Integer) msg.obj;
                    phonecountryspinner.setSelection(index);
                } else if (msg.what == UPDATE_POLICYMAKER_COUNTRY_CODE) {
                    int index = (Integer) msg.obj;
                    spPolicymakerCountryCode.setSelection(index);
                }
            }
        };
        // Listeners are attached after the handler exists; the watcher only acts once housebean is
        // marked edited.
        registLinstener();
    }

    private void registLinstener() {
        etPolicymakerName.addTextChangedListener(this);
        etPolicymakerEmail.addTextChangedListener(this);
        etPolicymakerCellphone.addTextChangedListener(this);

        etContactName.addTextChangedListener(this);
        etContactMail.addTextChangedListener(this);
        etContactCellphone.addTextChangedListener(this);
        etContactPhone.addTextChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the form is refilled from housebean each time the activity
        // returns to the foreground. Validation is shown only for records saved at least once,
        // since saveContactsInfo is what sets the edited flag.
        initView(housebean);
        if (housebean.isEdited()) {
            checkRequiredParams();
        }
    }

    public void initCoutryCodeSpinner() {
        // The cellphone and landline country spinners share countryCodeAdapter over
        // countryCodeBeans, so their positions index the same list.
        policymakerCodeAdapter = new CountryCodeAdapter(getBaseContext(), policyCountryCodeBeans);
        countryCodeAdapter = new CountryCodeAdapter(getBaseContext(), countryCodeBeans);
        phonecountryspinner.setAdapter(countryCodeAdapter);
        // 设置policymaker国家代码Spinner
        spPolicymakerCountryCode.setAdapter(policymakerCodeAdapter);
        cellphonespinner.setAdapter(countryCodeAdapter);
        /**
         * 默认第一个国家代码
         */
        policymakerCountryCode = policyCountryCodeBeans.get(0).getKey();
        // These defaults stand until the matching onItemSelected callback replaces them; citycode
        // comes from the first area code of the list built in init.
        cellcountrycode = countryCodeBeans.get(0).getKey();
        phonecode = countryCodeBeans.get(0).getKey();
        citycode = areaCodeAdapter.getItem(0);
        phonecountryspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The key is what gets saved as the landline prefix. getCode is the country used
                // to look up area codes, the same field that init matched against the retailer's
                // country.
                phonecode = countryCodeBeans.get(position).getKey();
                String country = countryCodeBeans.get(position).getCode();
                if (MyApplication.staticBean.getData().getArea_codes().get(country) != null) {
                    codelist = (ArrayList<String>) MyApplication.staticBean.getData().getArea_codes().get(country);
                } else {
                    codelist = new ArrayList<>();
                }
                // The adapter is given the new list so that phonecityspinner shows the area codes
                // of the chosen country.
                if (areaCodeAdapter != null) {
                    areaCodeAdapter.setCitycodes(codelist);
                    areaCodeAdapter.notifyDataSetChanged();
                }
                // The previous city position is clamped into the new list so that citycode stays
                // valid. For example, position 5 with a new list of 3 codes gives min(5, 2) = 2,
                // and position -1 (nothing selected) becomes 0. An empty list gives -1 here, but
                // the empty check below then sets citycode to null, which saveContactsInfo writes
                // in the "#-" form without a city code.
                int cityIndex = Math.min(Math.max(phonecityspinner.getSelectedItemPosition(), 0), codelist.size() - 1);
                citycode = codelist.isEmpty() ? null : codelist.get(cityIndex);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cellphonespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shares countryCodeBeans with the landline spinner, so the same position maps to
                // the same entry.
                cellcountrycode = countryCodeBeans.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        phonecityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter rather than from codelist, so it follows the list last
                // pushed with setCitycodes.
                citycode = areaCodeAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 选择policymaker代码监听
        spPolicymakerCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The key becomes the prefix of the saved policymaker cellphone.
                policymakerCountryCode = policyCountryCodeBeans.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 选择语言
     */
    @OnClick(R.id.tv_title_retailerlanguage)
    public void selectlanguage() {
        // Starts empty each time the dialog opens, so only boxes ticked during this dialog are
        // collected; ticking adds the language code once, and unticking removes it.
        final ArrayList<String> tempselectpackages = new ArrayList<>();
        AlertUtils.showMultiSelectWindow(OrderCantactActivity.this, getResources().getString(R.string.retailer_language), Common.languages,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                        String index = languages[i];
                        if (b && !tempselectpackages.contains(index)) {
                            tempselectpackages.add(index);
                        } else if (tempselectpackages.contains(index)) {
                            tempselectpackages.remove(index);
                        }

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming with nothing ticked keeps the previous selectlanguage
                        // contents, which are empty until a selection has been confirmed in this
                        // activity instance. That list is still written to housebean, while
                        // initPackageName leaves the displayed text unchanged for an empty list.
                        if (tempselectpackages.size() > 0) {
                            selectlanguage.clear();
                            selectlanguage.addAll(tempselectpackages);
                        }
                        initPackageName(selectlanguage);
                        housebean.setLanguages(selectlanguage);
                        if (housebean.isEdited()) {
                            checkRequiredParams();
                        }
                    }
                });
    }

    /**
     * 显示已选的支持语言
     *
     * @param plans
     */
    private void initPackageName(ArrayList<String> plans) {
        // Builds a comma-separated label by mapping each stored code through
        // Common.retailerlanguage; for example, codes [en, zh] give label(en) + "," + label(zh). A
        // null or empty list leaves the TextView as it was.
        String s = "";
        if (plans != null && plans.size() > 0) {
            for (int i = 0; i < plans.size(); i++) {
                if (s.equals("")) {
                    s = s + Common.retailerlanguage.get(plans.get(i));
                } else {
                    s = s + "," + Common.retailerlanguage.get(plans.get(i));
                }
            }
            tvSelectLanguage.setText(s);
        }
    }

    /**
     * same as policymaker
     */
    @OnClick(R.id.tv_title_contact_same_as_policymaker)
    public void samePolicymakerInfo() {
        // Copies trimmed policymaker values into the contact fields. The contact cellphone country
        // spinner is then moved to the policymaker's chosen key by a background search, which
        // falls back to the retailer's country if policymakerCountryCode is null or empty.
        etContactName.setText(etPolicymakerName.getText().toString().trim());
        etContactMail.setText(etPolicymakerEmail.getText().toString().trim());

        String policymakerCellphone = etPolicymakerCellphone.getText().toString().trim();
        if (!TextUtils.isEmpty(policymakerCellphone)) {
            etContactCellphone.setText(policymakerCellphone);
        } else {
            etContactCellphone.setText("");
        }
        initCellCountryCodeSpinner(policymakerCountryCode);
    }

    /**
     * same as retailer
     */
    @OnClick(R.id.tv_title_policymaker_same_as_retailer)
    public void sameRetailerInfo() {
        // The retailer cellphone is stored as key#number. For example, K#5550 puts 5550 in the
        // field and selects the policymaker country whose key equals K. The value needs at least
        // one '#', since element 1 of the split is read.
        String retailerCellphone = housebean.getRetailerBean().getRetailer_cellphone();
        if (!TextUtils.isEmpty(retailerCellphone)) {
            String[] tempCellphone = retailerCellphone.split("#");
            String tempCountryCode = tempCellphone[0];
            String tempCellphoneStr = tempCellphone[1];
            etPolicymakerCellphone.setText(tempCellphoneStr);
            initPolicyCountryCodeSpinner(tempCountryCode);
        } else {
            etPolicymakerCellphone.setText("");
        }
        // Name and email are copied from the retailer even when the retailer cellphone is empty.
        etPolicymakerName.setText(housebean.getRetailerBean().getRetailer_name());
        etPolicymakerEmail.setText(housebean.getRetailerBean().getEmail());
    }

    /**
     * Fills the form from the record without clearing fields whose stored value is empty, so on a
     * repeated resume the views keep what they already hold when the record has nothing. Stored
     * phones are split at their first '#' into a country key and the rest, and each key is located
     * in a code list by a background search.
     */
    public void initView(HouseBean housebean) {
        if (!TextUtils.isEmpty(housebean.getReal_name())) {
            etPolicymakerName.setText(housebean.getReal_name());
        }
        if (!TextUtils.isEmpty(housebean.getPolicymaker_email())) {
            etPolicymakerEmail.setText(housebean.getPolicymaker_email());
        }

        String tempPolicymakerCellphone = housebean.getPolicymaker_cellphone();
        // Only values in key#number form are split; a policymaker cellphone without '#' is not
        // shown at all.
        if (!TextUtils.isEmpty(tempPolicymakerCellphone) && tempPolicymakerCellphone.contains("#")) {
            int index = tempPolicymakerCellphone.indexOf("#");
            String tempCountryCode = tempPolicymakerCellphone.substring(0, index);
            etPolicymakerCellphone.setText(tempPolicymakerCellphone.substring(index + 1, tempPolicymakerCellphone.length()));
            initPolicyCountryCodeSpinner(tempCountryCode);
        }

        if (!TextUtils.isEmpty(housebean.getContactsName())) {
            etContactName.setText(housebean.getContactsName());
        }
        if (!TextUtils.isEmpty(housebean.getContactsMail())) {
            etContactMail.setText(housebean.getContactsMail());
        }
        String cellphone = housebean.getContactsCellphone();
        // When the contact cellphone carries a '#' prefix, only the landline spinner is preset to
        // the retailer country here, because the cellphone spinner is set from the stored key
        // below. Otherwise both spinners are preset to the retailer country. These searches run on
        // separate threads, so the order in which their selections reach the handler is not fixed.
        if (!TextUtils.isEmpty(cellphone) && cellphone.contains("#")) {
            initCountryCodeSpinner("");
        } else {
            initAllCellCountryCodeSpinner("");
        }
        // A cellphone without '#' is shown as it is, leaving its spinner on the retailer country.
        if (!TextUtils.isEmpty(cellphone)) {
            if (cellphone.contains("#")) {
                int index = cellphone.indexOf("#");
                String cellphonecode = cellphone.substring(0, index);
                etContactCellphone.setText(cellphone.substring(index + 1, cellphone.length()));
                initCellCountryCodeSpinner(cellphonecode);
            } else {
                etContactCellphone.setText(cellphone);
            }

        }
        // The landline is stored as key#city-number-branch. For example, with K#10-5550-22 the key
        // K selects the landline country, and the rest 10-5550-22 gives city 10; then 5550-22
        // splits into number 5550 and branch 22. Any further '#' in the rest is turned into '-'
        // before splitting.
        String phone = housebean.getContactsPhone();
        if (!TextUtils.isEmpty(phone)) {
            int index = phone.indexOf("#");
            if (index != -1) {
                String countrycode = phone.substring(0, index);
                initCountryCodeSpinner(countrycode);
                String subcantactphone = phone.substring(index + 1, phone.length());
                subcantactphone = subcantactphone.replace("#", "-");
                // A value saved without a city code, such as K#-5550-, gives index 0 and an empty
                // city, so the city spinner is left alone, and 5550- yields number 5550 and an
                // empty branch. With no '-' after the key, no number is shown.
                int citycodeindex = subcantactphone.indexOf("-");
                if (citycodeindex != -1) {
                    String citycode = subcantactphone.substring(0, citycodeindex);
                    if (!TextUtils.isEmpty(citycode)) {
                        // Matches against codelist as it stands when the thread runs, and the
                        // landline country listener may have replaced it in the meantime.
                        initNewCityCodeSpinner(citycode);
                    }
                    String subsubcontactphone = subcantactphone.substring(citycodeindex + 1, subcantactphone.length());
                    int phoneindex = subsubcontactphone.indexOf("-");
                    if (phoneindex != -1) {
                        etContactPhone.setText(subsubcontactphone.substring(0, phoneindex));
                        etphonebranch.setText(subsubcontactphone.substring(phoneindex + 1, subsubcontactphone.length()));
                    } else {
                        etContactPhone.setText(subsubcontactphone);
                    }

                }
            }
        }
        if (!TextUtils.isEmpty(housebean.getCantactweixin())) {
            contactweixin.setText(housebean.getCantactweixin());
        }
        if (!TextUtils.isEmpty(housebean.getCantactskype())) {
            contactnskype.setText(housebean.getCantactskype());
        }
        if (!TextUtils.isEmpty(housebean.getCantactfax())) {
            contactfax.setText(housebean.getCantactfax());
        }
        // Displays the stored languages but does not copy them into the selectlanguage field.
        ArrayList<String> languages = housebean.getLanguages();
        initPackageName(languages);
    }


    /**
     * 遍历countryCode ，初始化CellCountryCode以及国家代码
     *
     * @param code 房源国家代码
     */
    public void initAllCellCountryCodeSpinner(final String code) {
        // Sends at most one message, for the first match. With an empty code it compares each
        // entry's code with the retailer country; otherwise it accepts a key equal to or
        // containing the given code. UPDATE_COUNTRYCODE moves both the cellphone and landline
        // spinners.
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < countryCodeBeans.size(); i++) {
                    if (TextUtils.isEmpty(code)) {
                        if (countryCodeBeans.get(i).getCode().equals(countrycode)) {
                            Message message = new Message();
                            message.what = UPDATE_COUNTRYCODE;
                            message.obj = i;
                            handler.sendMessage(message);
                            break;
                        }
                    } else {
                        if (countryCodeBeans.get(i).getKey().equals(code) || countryCodeBeans.get(i).getKey().contains(code)) {
                            Message message = new Message();
                            message.what = UPDATE_COUNTRYCODE;
                            message.obj = i;
                            handler.sendMessage(message);
                            break;

                        }
                    }
                }
            }
        }.start();
    }

    /**
     * 遍历countryCode ，初始化CellCountryCode
     *
     * @param code 房源国家代码
     */
    public void initCellCountryCodeSpinner(final String code) {
        // Same search as initAllCellCountryCodeSpinner, except that a non-empty code must equal
        // the key exactly and only the cellphone spinner is moved.
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < countryCodeBeans.size(); i++) {
                    if (TextUtils.isEmpty(code)) {
                        if (countryCodeBeans.get(i).getCode().equals(countrycode)) {
                            Message message = new Message();
                            message.what = UPDATE_CELLPHONECOUTRYCODE;
                            message.obj = i;
                            handler.sendMessage(message);
                            break;
                        }
                    } else {
                        if (countryCodeBeans.get(i).getKey().equals(code)) {
                            Message message = new Message();
                            message.what = UPDATE_CELLPHONECOUTRYCODE;
                            message.obj = i;
                            handler.sendMessage(message);
                            break;
                        }
                    }
                }
            }
        }.start();

    }

    /**
     * 遍历countryCode ，初始化CountryCode
     *
     * @param code 房源国家代码
     */
    public void initCountryCodeSpinner(final String code) {
        // Same exact-key search, moving only the landline country spinner; with an empty code it
        // falls back to the retailer country.
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < countryCodeBeans.size(); i++) {
                    if (TextUtils.isEmpty(code)) {
                        if (countryCodeBeans.get(i).getCode().equals(countrycode)) {
                            Message message = new Message();
                            message.what = UPDATE_PHONECOUTRYCODE;
                            message.obj = i;
                            handler.sendMessage(message);
                            break;
                        }
                    } else {
                        if (countryCodeBeans.get(i).getKey().equals(code)) {
                            Message message = new Message();
                            message.what = UPDATE_PHONECOUTRYCODE;
                            message.obj = i;
                            handler.sendMessage(message);
                            break;
                        }
                    }
                }
            }
        }.start();

    }

    /**
     * 遍历PolicyCountryCode，初始化PolicyCountryCode
     *
     * @param code
     */
    public void initPolicyCountryCodeSpinner(final String code) {
        // Runs through TaskManager rather than a new Thread and does not stop at the first match,
        // so every matching entry posts a message. Messages sent from one thread are handled in
        // the order sent, so the last match is the selection that remains. With an empty code,
        // each entry's code is compared with policymakerCountryCode.
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < policyCountryCodeBeans.size(); i++) {
                    if (TextUtils.isEmpty(code)) {
                        if (policyCountryCodeBeans.get(i).getCode().equals(policymakerCountryCode)) {
                            setHandlerMessage(i);
                        }
                    } else {
                        if (policyCountryCodeBeans.get(i).getKey().equals(code)) {
                            setHandlerMessage(i);
                        }
                    }
                }
            }
        });
    }

    public void setHandlerMessage(int i) {
        // Posts the index for the policymaker spinner. The handler applies it on its own thread,
        // so this can be called from a worker.
        Message message = new Message();
        message.what = UPDATE_POLICYMAKER_COUNTRY_CODE;
        message.obj = i;
        handler.sendMessage(message);
    }

    /**
     * 遍历common cityCode，初始化上次保存的城市代码
     *
     * @param code 城市代码
     */
    public void initNewCityCodeSpinner(final String code) {
        // An empty code starts no thread; otherwise the first exact match in codelist is posted as
        // UPDATE_CITYCODE.
        if (!TextUtils.isEmpty(code))
            new Thread() {
                @Override
                public void run() {
                    for (int i = 0; i < codelist.size(); i++) {
                        if (code.equals(codelist.get(i))) {
                            Message message = new Message();
                            message.what = UPDATE_CITYCODE;
                            message.obj = i;
                            handler.sendMessage(message);
                            break;

                        }
                    }
                }
            }.start();
    }

    /**
     * 初始化城市代码,数据从All_cities中获取
     *
     * @param code 城市代码
     */
    public void initCityCodeSpinner(final String code) {
        // Searches all_cities instead of codelist, and the index it posts is a position in that
        // list. With an empty code it matches the retailer's city id and then its city name
        // without stopping, so one city can post twice. With a code, it posts the first city whose
        // area code equals or contains it.
        new Thread() {
            @Override
            public void run() {
                List<StaticBean.DataEntity.AllCitiesEntity> citys = MyApplication.staticBean.getData().getAll_cities();
                for (int i = 0; i < citys.size(); i++) {
                    if (TextUtils.isEmpty(code)) {
                        String city_id = housebean.getRetailerBean().getCity_id();
                        if (!TextUtils.isEmpty(city_id) && city_id.equals(citys.get(i).getCity_id())) {
                            Message message = new Message();
                            message.what = UPDATE_CITYCODE;
                            message.obj = i;
                            handler.sendMessage(message);
                        }
                        String city_name = housebean.getRetailerBean().getCity_name();
                        if (!TextUtils.isEmpty(city_name) && city_name.equals(citys.get(i).getCity_name())) {
                            Message message = new Message();
                            message.what = UPDATE_CITYCODE;
                            message.obj = i;
                            handler.sendMessage(message);
                        }
                    } else {
                        if (citys.get(i).getArea_code().equals(code) || citys.get(i).getArea_code().contains(code)) {
                            Message message = new Message();
                            message.what = UPDATE_CITYCODE;
                            message.obj = i;
                            handler.sendMessage(message);
                            break;
                        }
                    }
                }
            }
        }.start();
    }


    @Override
    public void textback() {
        // Saves before finishing, so leaving through textback keeps the edits.
        saveContactsInfo();
        finish();
    }

    @Override
    public boolean save() {
        // Saving has no failure path here, so it always reports true.
        saveContactsInfo();
        return true;
    }

    /**
     * 保存联系人信息
     */
    public void saveContactsInfo() {

        // Each field is written only when non-empty, so emptying a view leaves the value already
        // stored in housebean. Contact fields are stored untrimmed and policymaker fields trimmed.
        if (!TextUtils.isEmpty(etContactName.getText().toString()))
            housebean.setCantactname(etContactName.getText().toString());

        if (!TextUtils.isEmpty(etContactMail.getText().toString()))
            housebean.setCantactmail(etContactMail.getText().toString());

        // Landline format is phonecode#city-number[-branch]. With no city code, the '#' is
        // followed by '-' and a trailing '-' is always added, giving for example K#-5550- or
        // K#-5550-22. With a city it becomes K#10-5550 or K#10-5550-22, and initView parses both
        // forms.
        if (!TextUtils.isEmpty(etContactPhone.getText().toString())) {
            if (TextUtils.isEmpty(citycode)) {
                if (TextUtils.isEmpty(etphonebranch.getText().toString())) {
                    housebean.setCantactphone(phonecode + "#-" + etContactPhone.getText().toString() + "-");
                } else {
                    housebean.setCantactphone(phonecode + "#-" + etContactPhone.getText().toString() + "-" + etphonebranch.getText().toString());
                }
            } else {
                if (TextUtils.isEmpty(etphonebranch.getText().toString())) {
                    housebean.setCantactphone(phonecode + "#" + citycode + "-" + etContactPhone.getText().toString());
                } else {
                    housebean.setCantactphone(phonecode + "#" + citycode + "-" + etContactPhone.getText().toString() + "-" + etphonebranch.getText().toString());
                }
            }

        }

        // Stored as key#number, using the key last chosen in cellphonespinner.
        if (!TextUtils.isEmpty(etContactCellphone.getText().toString()))
            housebean.setCantactcellphone(cellcountrycode + "#" + etContactCellphone.getText().toString());
        if (!TextUtils.isEmpty(contactnskype.getText().toString()))
            housebean.setCantactskype(contactnskype.getText().toString());
        if (!TextUtils.isEmpty(contactweixin.getText().toString()))
            housebean.setCantactweixin(contactweixin.getText().toString());
        if (!TextUtils.isEmpty(contactfax.getText().toString()))
            housebean.setCantactfax(contactfax.getText().toString());

        // 存储PolicyMaker信息
        if (!TextUtils.isEmpty(etPolicymakerName.getText().toString())) {
            housebean.setReal_name(etPolicymakerName.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(etPolicymakerEmail.getText().toString())) {
            housebean.setPolicymaker_email(etPolicymakerEmail.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(etPolicymakerCellphone.getText().toString())) {
            housebean.setPolicymaker_cellphone(policymakerCountryCode + "#" + etPolicymakerCellphone.getText().toString().trim());
        }

        // Setting the flag is what turns on validation in onResume, selectlanguage and
        // onTextChanged; the record is then written through the DAO.
        housebean.setEdited(true);
        housebeanDao.update(housebean);
    }

    private void checkRequiredParams() {
        // Copies the current trimmed texts into the reused bean. The language entry uses the
        // displayed label, and the localized "choose" string is passed in as selectStr.
        orderContactsBean.policymakerName = etPolicymakerName.getText().toString().trim();
        orderContactsBean.policymakerEmail = etPolicymakerEmail.getText().toString().trim();
        orderContactsBean.policymakerCellphone = etPolicymakerCellphone.getText().toString().trim();
        orderContactsBean.contactsName = etContactName.getText().toString().trim();
        orderContactsBean.contactsMail = etContactMail.getText().toString().trim();
        orderContactsBean.contactsCellphone = etContactCellphone.getText().toString().trim();
        orderContactsBean.contactsPhone = etContactPhone.getText().toString().trim();
        orderContactsBean.selectLanguage = tvSelectLanguage.getText().toString().trim();
        orderContactsBean.selectStr = getResources().getString(R.string.choose);
        // The notice is hidden when isValid passes; otherwise it shows getNoticeMessage.
        if (orderContactsBean.isValid()) {
            llInfoNoticeContainer.setVisibility(View.GONE);
        } else {
            llInfoNoticeContainer.setVisibility(View.VISIBLE);
            String message = orderContactsBean.getNoticeMessage();
            tvNoticeMessage.setText(message);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke in the seven watched fields, but only after the record has been
        // saved once.
        if (housebean != null && housebean.isEdited()) {
            checkRequiredParams();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves and finishes the activity itself and returns false, so the key event is not
        // passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveContactsInfo();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
