/*
 * A compound phone-number input made of a country-code Spinner and a HunterEditText, inflated into
 * this LinearLayout. initView loads the country-code list from Utils, hands it to the spinner
 * adapter, and starts phoneCode as an empty string. registerListener keeps phoneCode in step with
 * the spinner's selection and forwards each change to the caller. initCountryCodeSpinner hands its
 * search to TaskManager as a Runnable and sends each match as a message through myHandler.
 * myHandler is built with this view as its HandleMessageListener, and handleMyMessage turns such a
 * message into a spinner selection.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CountryCodeAdapter;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.event.HandleMessageListener;
import cn.raldadex.apps.citymanager.event.OnPhoneSpinnerChangedListener;
import cn.raldadex.apps.citymanager.util.MyHandler;
import cn.raldadex.apps.citymanager.util.TaskManager;
import cn.raldadex.apps.citymanager.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HunterCellphoneView extends LinearLayout implements HandleMessageListener{
    @BindView(R.id.cellphonespinner)
    Spinner cellphoneSpinner;
    @BindView(R.id.ed_contactcellphone)
    HunterEditText edContactCellphone;
    @BindView(R.id.iv_cellphone)
    ImageView ivCellPhone;
    /**
     * Kept from initView, though nothing else in this class reads it.
     */
    Context context;
    /**
     * Replaced in initView by the list from Utils.getCountryCode, and read by the search in
     * initCountryCodeSpinner.
     */
    private ArrayList<CountryCodeBean> countryCodeList = new ArrayList<CountryCodeBean>();
    private CountryCodeAdapter countryCodeAdapter;
    /**
     * Trimmed key of the last selected adapter item. It stays "" until a selection reaches the
     * listener set in registerListener.
     */
    private String phoneCode;
    /**
     * Cached copy of the last value set or read. getPhone always re-reads the edit text, so this
     * is never the source of truth.
     */
    private String phone;
    /**
     * Message code that handleMyMessage accepts. Messages with any other what are ignored.
     */
    private static final int UPDATE_COUNTRYCODE = 1;
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Enables or disables only the spinner and the edit text. super is not called, so the layout's
     * own enabled state and ivCellPhone do not change.
     */
    @Override
    public void setEnabled(boolean enabled) {
        cellphoneSpinner.setEnabled(enabled);
        edContactCellphone.setEnabled(enabled);
    }

    public HunterCellphoneView(Context context) {
        super(context);
        initView(context);
    }

    public HunterCellphoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HunterCellphoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this once. inflate with this as the root attaches the layout's
     * children here, which must happen before ButterKnife.bind can find the annotated ids. The
     * adapter is set last, after countryCodeList has been rebuilt, so the spinner shows the merged
     * country-code data.
     */
    public void initView(Context context){
        this.context = context;
        inflate(context, R.layout.view_cellphone, this);
        ButterKnife.bind(this);
        ArrayList<CountryCodeBean> countryCodeBeans = Utils.getCountryCodeInfo().getData().getCountry_codes();
        HashMap<String,List<String>> citycodeHashMap =  Utils.getCountryCodeInfo().getData().getCountry_area_codes();
        countryCodeList = Utils.getCountryCode(countryCodeBeans,citycodeHashMap);
        phoneCode="";
        countryCodeAdapter = new CountryCodeAdapter(context, countryCodeList);
        cellphoneSpinner.setAdapter(countryCodeAdapter);
    }

    /**
     * Replaces any selection listener set earlier, so only the most recent listener is notified.
     */
    public void registerListener(final OnPhoneSpinnerChangedListener listener) {
        cellphoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Updates phoneCode before the callback, so the listener can already read the new
                // code through getPhoneCode.
                phoneCode = countryCodeAdapter.getItem(position).getKey().trim();
                listener.onPhoneSpinnerChanged(phoneCode, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        edContactCellphone.addTextChangedListener(textWatcher);
    }

    /**
     * If code is empty, it matches items by getCode against countryCode; otherwise it matches by
     * getKey against code. The loop does not stop at the first match, so each match posts a
     * message. With matches at positions 3 and 7, the spinner is set to 3 and then 7, and ends at
     * 7.
     */
    public void initCountryCodeSpinner(final String countryCode, final String code) {
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                int size = countryCodeList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.isEmpty(code)) {
                        if (countryCodeList.get(i).getCode().equals(countryCode)) {
                            setHandlerMessage(i);
                        }
                    } else {
                        if (countryCodeList.get(i).getKey().equals(code)) {
                            setHandlerMessage(i);
                        }
                    }

                }
            }
        });
    }

    /**
     * The position is boxed into msg.obj as an Integer, and handleMyMessage unboxes it with a
     * cast.
     */
    public void setHandlerMessage(int position) {
        Message message = new Message();
        message.what = UPDATE_COUNTRYCODE;
        message.obj = position;
        myHandler.sendMessage(message);
    }

    /**
     * Returns the edit text's content with surrounding whitespace removed, and caches it in phone.
     */
    public String getPhone() {
        phone = edContactCellphone.getText().toString().trim();
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        edContactCellphone.setText(phone);
    }

    /**
     * Returns "" if no selection has reached the registered listener yet.
     */
    public String getPhoneCode() {
        return this.phoneCode;
    }

    public void setCellphoneErrorVisible(boolean visible, String content) {
        edContactCellphone.setErrorIconVisible(visible,content);
    }

    @Override
    public void handleMyMessage(Message msg) {
        if (msg.what==UPDATE_COUNTRYCODE){
            // The cast relies on setHandlerMessage storing an int in obj. A message with this what
            // and any other obj type would throw ClassCastException.
            int position = (int)msg.obj;
            cellphoneSpinner.setSelection(position);
        }
    }

}
