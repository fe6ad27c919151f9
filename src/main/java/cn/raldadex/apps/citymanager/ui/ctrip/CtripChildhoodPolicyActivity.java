/*
 * Edits the child policy of a task bean kept in HunterDataHolder. On each resume it fetches the
 * bean, loads the minimum check-in age, the infant and child age bounds, the fees and the currency
 * into the views, and runs validation. Spinner choices and the minimum-age dialog update string
 * fields. Any fee edit re-runs validation, and validation first writes every field back into the
 * bean. save copies the fields into the bean and puts the bean back in the holder; it also runs
 * from onSaveInstanceState.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.AgeSpinnerAdapter;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripChildrenPolicyValidBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Description:儿童政策页面
 */
public class CtripChildhoodPolicyActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.activity_childhood_policy_notice_message_container)
    LinearLayout llNoticeMessageContainer;//提示信息

    @BindView(R.id.layout_notice_message_tv_value)
    TextView tvNoticeMessage;//提示信息

    @BindView(R.id.activity_childhood_policy_tv_currency_title_name)
    TextView childhoodCurrency;//婴儿币制


    @BindView(R.id.activity_childhood_policy_child_tv_currency_title_name)
    TextView childCurrency;//儿童币制


    @BindView(R.id.activity_childhood_policy_rl_baby_container)
    RelativeLayout rlBabyContainer;//婴儿收费区域


    @BindView(R.id.activity_childhood_policy_baby_small_spinner)
    Spinner babySmallSpinner;

    @BindView(R.id.activity_childhood_policy_baby_large_spinner)
    Spinner babyLargeSpinner;

    @BindView(R.id.activity_childhood_policy_child_small_spinner)
    Spinner  childSmallSpinner;

    @BindView(R.id.activity_childhood_policy_child_large_spinner)
    Spinner  childLargeSpinner;

    @BindView(R.id.activity_childhood_policy_baby_rl_quotas_collect_container)
    RelativeLayout rlBabyQuotasContainer;//婴儿额度收费区域

    @BindView(R.id.activity_childhood_policy_et_quotas_collect)
    EditText etQuotasCollect;//婴儿收费额度


    @BindView(R.id.activity_childhood_policy_rl_child_container)
    RelativeLayout rlChildContainer;//儿童收费区域


    @BindView(R.id.activity_childhood_policy_child_rl_quotas_collect_container)
    RelativeLayout rlChildQuotasContainer;//儿童额度收费区域


    @BindView(R.id.activity_childhood_policy_child_et_quotas_collect)
    EditText etChildQuotasCollect;//儿童收费额度

    @BindView(R.id.tv_content_minAge)
    TextView tvMinage;

    @BindView(R.id.ctrip_childpolicytip)
    TextView tvPolicyTips;

    /**
     * Minimum check-in age text. It comes from the bean in initView or from the minAgeArray entry
     * chosen in selectMinage, and saveChildhoodPolicyInfo writes it back.
     */
    private String min;

    /**
     * Infant and child age bounds as item text. initView seeds them from the bean, and the spinner
     * listeners replace them with the text of the selected adapter item.
     */
    private String maxbaby;
    private String minbaby;
    private String maxchild;
    private String minchild;

    /**
     * Options for the minimum-age dialog. The index the dialog returns selects both the text shown
     * and the value stored.
     */
    private String[] minAgeArray;


    /**
     * The two infant adapters share one list and the two child adapters share another. Both lists
     * are read from the same age array resource.
     */
    private AgeSpinnerAdapter minbabyAgeSpinnerAdapter,babyAgeSpinnerAdapter ,minchildAgeSpinnerAdapter,childAgeSpinnerAdapter;

    private CtripTaskBean ctripTaskBean;

    /**
     * Validator reused by every handleErrorMsg call; it is given the whole task bean each time.
     */
    private CtripChildrenPolicyValidBean childrenPolicyBean = new CtripChildrenPolicyValidBean();

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.children_policy));
        headerViewModel.isTextRightVisible.set(false);
        tvPolicyTips.setText(ResourceUtils.getString(R.string.introductions)+"\n"
                +ResourceUtils.getString(R.string.at_least_fill_outage_limit_baby_children)+"\n"
                +ResourceUtils.getString(R.string.free_surcharge_0));

        // The minimum-age dialog uses a different array resource from the four age spinners.
        minAgeArray = getResources().getStringArray(R.array.ctrip_minage_scope_array);
        List<String> agesArrayminbaby = Arrays.asList(this.getResources().getStringArray(R.array.ctrip_age_scope_array));
        List<String> agesArraychild = Arrays.asList(this.getResources().getStringArray(R.array.ctrip_age_scope_array));

        minbabyAgeSpinnerAdapter = new AgeSpinnerAdapter(this,agesArrayminbaby);
        babyAgeSpinnerAdapter = new AgeSpinnerAdapter(this,agesArrayminbaby);
        minchildAgeSpinnerAdapter = new AgeSpinnerAdapter(this,agesArraychild);
        childAgeSpinnerAdapter = new AgeSpinnerAdapter(this,agesArraychild);

        babySmallSpinner.setAdapter(minbabyAgeSpinnerAdapter);
        babyLargeSpinner.setAdapter(babyAgeSpinnerAdapter);
        childSmallSpinner.setAdapter(minchildAgeSpinnerAdapter);
        childLargeSpinner.setAdapter(childAgeSpinnerAdapter);

        babySmallSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                babySmallSpinner.setSelection(position);
                // The stored value is the item text, not the position. initView later parses such
                // a value as an integer and selects index value+1. For example, a stored "2"
                // selects index 3, and that item's text is stored here again.
                minbaby = minbabyAgeSpinnerAdapter.getItem(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        babyLargeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                babyLargeSpinner.setSelection(position);
                maxbaby = babyAgeSpinnerAdapter.getItem(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        childSmallSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                childSmallSpinner.setSelection(position);
                minchild = minchildAgeSpinnerAdapter.getItem(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        childLargeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                childLargeSpinner.setSelection(position);
                maxchild = childAgeSpinnerAdapter.getItem(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Touches on all four containers go to hintInputMethod. Its boolean result tells Android
        // whether the touch is consumed before child views see it.
        rlBabyContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hintInputMethod(event);
            }
        });

        rlBabyQuotasContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hintInputMethod(event);
            }
        });

        rlChildContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hintInputMethod(event);
            }
        });

        rlChildQuotasContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hintInputMethod(event);
            }
        });

        // Both fee fields share this activity as their watcher, so an edit in either one re-runs
        // validation through onTextChanged.
        etQuotasCollect.addTextChangedListener(this);
        etChildQuotasCollect.addTextChangedListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ctripchildhood_policy;
    }


    @Override
    protected void onResume() {
        super.onResume();
        /*每次到页面选中页面时重绘页面*/
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        // initView must run before handleErrorMsg. handleErrorMsg writes the field values into the
        // bean, so calling it first would overwrite the bean's stored policy with stale or null
        // fields.
        initView();
        handleErrorMsg();
    }


    public void initView(){

        // Copy the bean's stored policy into the working fields. These are the values save writes
        // back if the user changes nothing.
        min = ctripTaskBean.child_policy.min_age_check_in;
        minbaby = ctripTaskBean.child_policy.infant_age_from;
        maxbaby = ctripTaskBean.child_policy.infant_age_to;
        minchild = ctripTaskBean.child_policy.child_age_from;
        maxchild = ctripTaskBean.child_policy.child_age_to;

        if (!TextUtils.isEmpty(min)) {
            tvMinage.setText(min);
        }
        if (!TextUtils.isEmpty(minbaby)) {
            // The stored age is mapped to spinner index age+1. A non-numeric value makes
            // Integer.parseInt throw NumberFormatException. Empty or null values leave the spinner
            // where it was.
            babySmallSpinner.setSelection(Integer.parseInt(minbaby)+1);
        }
        if (!TextUtils.isEmpty(maxbaby)) {
            babyLargeSpinner.setSelection(Integer.parseInt(maxbaby)+1);
        }
        if (!TextUtils.isEmpty(minchild)) {
            childSmallSpinner.setSelection(Integer.parseInt(minchild)+1);
        }
        if (!TextUtils.isEmpty(maxchild)) {
            childLargeSpinner.setSelection(Integer.parseInt(maxchild)+1);
        }
        // A fee is only put into its EditText when non-empty. Each setText fires onTextChanged,
        // which validates again.
        String childFee = ctripTaskBean.child_policy.child_fee;
        if (!TextUtils.isEmpty(ctripTaskBean.child_policy.infant_fee)) {
            etQuotasCollect.setText(ctripTaskBean.child_policy.infant_fee);
        }
        if (!TextUtils.isEmpty(childFee)) {
            etChildQuotasCollect.setText(childFee);
        }
         /*填写控制台配置币制*/
        childCurrency.setText("KRW");
        childhoodCurrency.setText("KRW");
        // A non-empty currency from resource_policy replaces the KRW default on both labels.
        // Otherwise both labels stay KRW.
        if (!TextUtils.isEmpty(ctripTaskBean.resource_policy.currency)) {
            childCurrency.setText(ctripTaskBean.resource_policy.currency);
            childhoodCurrency.setText(ctripTaskBean.resource_policy.currency);
        }

    }

    @OnClick(R.id.tv_content_minAge)
    public void selectMinage() {
        // Selecting entry i closes the dialog, shows minAgeArray[i] and stores it in min. min
        // reaches the bean only on the next save or validation.
        AlertUtils.showSelectWindow(this, "", minAgeArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                tvMinage.setText(minAgeArray[i]);
                min = minAgeArray[i];
            }
        });
    }

    /**
     * 保存
     */
    @Override
    public boolean save() {
        // Fields are copied into the bean before the bean is put into the holder, so the stored
        // bean holds the current inputs. save always returns true.
        saveChildhoodPolicyInfo();
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        return true;
    }

    /**
     * 保存
     */
    public void saveChildhoodPolicyInfo() {
        // Every field is copied unconditionally. A null field replaces the bean's value with null.
        // An empty fee box is read as an empty string, not null.
        ctripTaskBean.child_policy.min_age_check_in = min;
        ctripTaskBean.child_policy.infant_age_from = minbaby;
        ctripTaskBean.child_policy.infant_age_to = maxbaby;
        ctripTaskBean.child_policy.child_age_from = minchild;
        ctripTaskBean.child_policy.child_age_to = maxchild;
        ctripTaskBean.child_policy.infant_fee = etQuotasCollect.getText().toString();
        ctripTaskBean.child_policy.child_fee = etChildQuotasCollect.getText().toString();
    }


    @Override
    public void handleErrorMsg() {
        // The current inputs are written into the bean first, so the validator judges in-progress
        // edits rather than the last saved state.
        saveChildhoodPolicyInfo();
        // Valid input hides the notice container. Otherwise the validator's message for the same
        // bean is shown.
        if (childrenPolicyBean.isValid(ctripTaskBean)) {
            llNoticeMessageContainer.setVisibility(View.GONE);
        } else {
            llNoticeMessageContainer.setVisibility(View.VISIBLE);
            tvNoticeMessage.setText(childrenPolicyBean.getNoticeMessage(ctripTaskBean));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every character change, including the setText calls in initView. The notice
        // therefore updates as the user types.
        handleErrorMsg();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected String getPageName() {
        // Page name returned to the base class for this screen.
        return "儿童政策";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When the system saves instance state, this saves the page and puts the bean into
        // HunterDataHolder.
        save();
    }
}
