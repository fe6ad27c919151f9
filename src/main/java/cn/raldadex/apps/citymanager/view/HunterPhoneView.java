/*
 * Phone entry widget with a country-code spinner, an area-code spinner, a number field and an
 * optional extension field. Construction loads the country list and the country-to-area-code map
 * through Utils and takes the first country's key as phoneCode. After registerListener, picking a
 * country refills the area spinner from that map and reselects the stored cityCode. Preselection
 * runs as TaskManager tasks that search for matching indices and post them through myHandler to
 * handleMyMessage, which moves the spinners.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CountryCodeAdapter;
import cn.raldadex.apps.citymanager.adapter.NewAreaCodeAdapter;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.event.HandleMessageListener;
import cn.raldadex.apps.citymanager.util.MyHandler;
import cn.raldadex.apps.citymanager.util.TaskManager;
import cn.raldadex.apps.citymanager.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HunterPhoneView extends LinearLayout implements HandleMessageListener{

    @BindView(R.id.iv_phone)
    ImageView ivPhone;

    @BindView(R.id.phonecountryspinner)
    Spinner phonecountryspinner;

    @BindView(R.id.phonecityspinner)
    Spinner phonecityspinner;

    @BindView(R.id.ed_contactphone)
    EditText edContactphone;

    @BindView(R.id.ed_contactphonebranch)
    HunterEditText edContactphonebranch;
    @BindView(R.id.lly_phonebranch)
    LinearLayout llyphoneBranch;

    /**
     * Country entries in spinner order; indices found here are the positions given to the country
     * spinner.
     */
    private ArrayList<CountryCodeBean> countryCodeList = new ArrayList<CountryCodeBean>();
    /**
     * Keyed by a country's getCode value, not its getKey value.
     */
    private HashMap<String,List<String>> citycodeHashMap = new HashMap<>();
    /**
     * Area codes of the current country, searched by initCityCodeSpinner.
     */
    private ArrayList<String> codelist = new ArrayList<>();
    private CountryCodeAdapter countryCodeAdapter;
    private NewAreaCodeAdapter areaCodeAdapter;

    /**
     * Message what values telling handleMyMessage which spinner to move; obj holds the position.
     */
    private static final int UPDATE_COUNTRYCODE = 1;
    private static final int UPDATE_CITYCODE = 2;

    private MyHandler myHandler = new MyHandler(this);

    Context context;

    /**
     * phoneCode and cityCode follow the spinner listeners, while phone and phoneBranch are
     * refreshed only when their getters read the fields.
     */
    String phoneCode = "";
    String cityCode = "";
    String phone = "";
    String phoneBranch = "";

    public HunterPhoneView(Context context) {
        super(context);
        initView(context);
    }

    public HunterPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public HunterPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * Attribute index 0 defaults to true; false hides the whole extension row.
     */
    public void initView(Context context,AttributeSet attrs){
        initView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HunterPhoneView);
        boolean phoneBranch = a.getBoolean(0,true);
        if (!phoneBranch) {
            llyphoneBranch.setVisibility(GONE);
        }
        a.recycle();
    }

    /**
     * Reads countryCodeList.get(0), so the loaded list must hold at least one entry. No listeners
     * are attached here; registerListener wires them.
     */
    public void initView(Context context){
        this.context = context;
        View.inflate(context, R.layout.view_phone, this);
        ButterKnife.bind(this);
        ArrayList<CountryCodeBean> countryCodeBeans= Utils.getCountryCodeInfo().getData().getCountry_codes();
        citycodeHashMap = Utils.getCountryCodeInfo().getData().getCountry_area_codes();
        countryCodeList = Utils.getCountryCode(countryCodeBeans,citycodeHashMap);
        areaCodeAdapter = new NewAreaCodeAdapter(context);
        phoneCode = countryCodeList.get(0).getKey();
        countryCodeAdapter = new CountryCodeAdapter(context, countryCodeList);
        phonecountryspinner.setAdapter(countryCodeAdapter);
        phonecityspinner.setAdapter(areaCodeAdapter);
    }

    /**
     * Unlike the country listener, this stores the map result as is, so a country without area
     * codes leaves codelist null.
     */
    public void initData(String countrycode){
        codelist = (ArrayList<String>) citycodeHashMap.get(countrycode);
    }

    /**
     * Must be called for spinner choices to update phoneCode, the area list or cityCode.
     */
    public void registerListener(){
        phonecountryspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                phoneCode = countryCodeAdapter.getItem(position).getKey();
                String countrycode = countryCodeAdapter.getItem(position).getCode();
                codelist = (ArrayList<String>) citycodeHashMap.get(countrycode);
                if(codelist == null){
                    codelist = new ArrayList<String>();
                }
                areaCodeAdapter.setCitycodes(codelist);
                areaCodeAdapter.notifyDataSetChanged();
                // Reapplies the preselected or last chosen area code to the new list; an empty
                // cityCode does nothing.
                initCityCodeSpinner(cityCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        phonecityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cityCode = areaCodeAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The same watcher goes on both fields, so it fires for edits to either.
     */
    public void addTextChangedListener(TextWatcher watcher){
        edContactphone.addTextChangedListener(watcher);
        edContactphonebranch.addTextChangedListener(watcher);
    }

    /**
     * A non-empty code is matched against each entry's key; otherwise countryCode is matched
     * against each entry's code. For example, if the third entry matches, index 2 is posted, the
     * country spinner moves there and, once the selection changes, its listener looks up the
     * stored cityCode in the new area list. No match leaves the selection as it was.
     */
    public void initCountryCodeAndCityCodeSpinner(String countryCode, String code, String cityCode) {
        this.cityCode = cityCode;
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < countryCodeList.size(); i++) {
                    if (TextUtils.isEmpty(code)) {
                        if (countryCodeList.get(i).getCode().equals(countryCode)) {
                            setHandlerMessage(UPDATE_COUNTRYCODE, i);
                            break;
                        }
                    } else {
                        if (countryCodeList.get(i).getKey().equals(code)) {
                            setHandlerMessage(UPDATE_COUNTRYCODE, i);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks for an exact match and posts only the first matching index; an empty cityCode skips
     * the search.
     */
    private void initCityCodeSpinner(final String cityCode) {
        if (!TextUtils.isEmpty(cityCode)) {
            TaskManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < codelist.size(); i++) {
                        if (codelist.get(i).equals(cityCode)) {
                            setHandlerMessage(UPDATE_CITYCODE, i);
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * The position travels in obj as a boxed Integer, which handleMyMessage casts back.
     */
    public void setHandlerMessage(int what, int i) {
        Message m = new Message();
        m.what = what;
        m.obj = i;
        myHandler.sendMessage(m);
    }

    /**
     * Reads the field afresh and trims it, caching the result in phoneBranch.
     */
    public String getPhoneBranch() {
        phoneBranch = edContactphonebranch.getText().toString().trim();
        return phoneBranch;
    }

    public void setPhoneBranch(String phoneBranch) {
        this.phoneBranch = phoneBranch;
        edContactphonebranch.setText(phoneBranch);
    }

    public String getPhone() {
        phone = edContactphone.getText().toString().trim();
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        edContactphone.setText(phone);
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    @Override
    public void handleMyMessage(Message msg) {
        if (msg.what == UPDATE_COUNTRYCODE) {
            int position = (int) msg.obj;
            phonecountryspinner.setSelection(position);
        } else if (msg.what == UPDATE_CITYCODE) {
            int position = (int) msg.obj;
            phonecityspinner.setSelection(position);
        }
    }

    /**
     * Only the extension field carries the error icon and message.
     */
    public void setErrorIconVisible(boolean visible, String content) {
        edContactphonebranch.setErrorIconVisible(visible, content);
    }
}
