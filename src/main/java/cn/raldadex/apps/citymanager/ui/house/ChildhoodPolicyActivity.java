/*
 * Edits the child policy of the current contract task: the minimum check-in age, the infant and
 * child age bands, and for each band a fee entered either as a whole amount or as a percentage.
 * init loads two string arrays into four age lists, binds them to spinners, reads the stored
 * policy in initView, and then narrows the upper-bound spinner lists to fit min, maxbaby and
 * maxchild. Those int fields are the shared state: the minimum-age dialog and the infant
 * upper-bound spinner change them and rebuild the lists, infant first, because the child lists
 * come from what the infant adapter holds. saveChildhoodPolicyInfo writes the screen back into
 * contractTaskBean.child_policy when an amount field changes, on back and on save.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.AgeSpinnerAdapter;
import cn.raldadex.apps.citymanager.bean.ContractTaskBean;
import cn.raldadex.apps.citymanager.util.AlertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the TextWatcher for the two amount fields and as the touch listener for the four
 * layout containers.
 */
public class ChildhoodPolicyActivity extends BDBaseActivity implements
        TextWatcher, View.OnTouchListener {

    private String currency;
    private String[] babyAgeScopeArray;
    private String[] childAgeScopArray;

    @BindView(R.id.activity_childhood_policy_baby_large_spinner)
    Spinner babyLargeSpinner;
    @BindView(R.id.activity_childhood_policy_baby_small_spinner)
    Spinner babySmallSpinner;
    @BindView(R.id.activity_childhood_policy_child_small_spinner)
    Spinner childSmallSpinner;
    @BindView(R.id.activity_childhood_policy_child_large_spinner)
    Spinner childLargeSpinner;
    private AgeSpinnerAdapter minbabyAgeSpinnerAdapter;
    /**
     * The list this adapter holds after a refresh also becomes the child lower-bound choices.
     */
    private AgeSpinnerAdapter babyAgeSpinnerAdapter;
    private AgeSpinnerAdapter minchildAgeSpinnerAdapter;
    private AgeSpinnerAdapter childAgeSpinnerAdapter;

    private List<String> minbabyAgeList = new ArrayList<>();
    private List<String> maxbabyAgeList = new ArrayList<>();
    private List<String> minchildAgeList = new ArrayList<>();
    private List<String> maxchildAgeList = new ArrayList<>();

    @BindView(R.id.activity_childhood_policy_rb_quotas_collect)
    RadioButton rbQuotasCollect;
    @BindView(R.id.activity_childhood_policy_rb_add_bed_price_collect)
    RadioButton rbPriceCollect;
    @BindView(R.id.activity_childhood_policy_et_quotas_collect)
    EditText etQuotasCollect;
    @BindView(R.id.activity_childhood_policy_et_add_bed_price_collect)
    EditText etPriceCollect;

    @BindView(R.id.activity_childhood_policy_child_rb_quotas_collect)
    RadioButton rbChildQuotasCollect;
    @BindView(R.id.activity_childhood_policy_child_rb_add_bed_price_collect)
    RadioButton rbChildPriceCollect;
    @BindView(R.id.activity_childhood_policy_child_et_quotas_collect)
    EditText etChildQuotasCollect;
    @BindView(R.id.activity_childhood_policy_child_et_add_bed_price_collect)
    EditText etChildPriceCollect;

    @BindView(R.id.activity_childhood_policy_tv_currency_title_name)
    TextView childhoodCurrency;
    @BindView(R.id.activity_childhood_policy_child_tv_currency_title_name)
    TextView childCurrency;
    @BindView(R.id.tv_content_minAge)
    TextView tvMinage;
    @BindView(R.id.activity_childhood_policy_rl_baby_container)
    RelativeLayout rlBabyContainer;
    @BindView(R.id.activity_childhood_policy_baby_rl_quotas_collect_container)
    RelativeLayout rlBabyQuotasContainer;
    @BindView(R.id.activity_childhood_policy_rl_child_container)
    RelativeLayout rlChildContainer;
    @BindView(R.id.activity_childhood_policy_child_rl_quotas_collect_container)
    RelativeLayout rlChildQuotasContainer;

    /**
     * Age bounds shared by the spinners and the minimum-age dialog; initView replaces the defaults
     * with any values stored in the policy. minchild starts at 7 because it is computed from the
     * initial maxbaby of 6.
     */
    private int min = 0;
    private int maxbaby = 6;
    private int minchild = maxbaby + 1;
    private int maxchild = 12;
    private static final int MAXCHILD = 12;
    private static final int MAXBABAY = 6;

    @Override
    protected int getContentView() {
        return R.layout.activity_childhood_policy;
    }

    @Override
    protected void init() {
        // initData must run before initSpinner, since the adapters are built on the lists it
        // fills.
        initData();
        initSpinner();
        // The check listeners are registered before the buttons are checked below, so checking the
        // amount buttons runs the mode switch: the percentage fields are emptied and disabled, and
        // the amount fields enabled.
        initRBCheckChangeListeners();
        initEditTextTouchListeners();
        rbQuotasCollect.setChecked(true);
        rbChildQuotasCollect.setChecked(true);
        // Only the two amount fields are watched; a percentage is written back by save, textBack
        // or the back key.
        etQuotasCollect.addTextChangedListener(this);
        etChildQuotasCollect.addTextChangedListener(this);
        // initView may change min, maxbaby, maxchild and the fee mode, so the spinners are
        // refreshed after it, infant before child because refreshChildSpinner reads the infant
        // adapter's list.
        initView();
        refreshBabySpinner();
        refreshChildSpinner();
        initSpinnerItemSelectListeners();
        handleErrorMsg();
    }

    private void initData() {
        currency = contractTaskBean.resource_policy.currency;

        babyAgeScopeArray = getResources().getStringArray(R.array.baby_age_scope_array);

        childAgeScopArray = getResources().getStringArray(R.array.child_age_scope_array);

        // Each pair starts as two copies of the same array; the max lists stay full so later
        // refreshes can cut views out of them by position.
        minbabyAgeList.addAll(Arrays.asList(babyAgeScopeArray));
        maxbabyAgeList.addAll(Arrays.asList(babyAgeScopeArray));
        minchildAgeList.addAll(Arrays.asList(childAgeScopArray));
        maxchildAgeList.addAll(Arrays.asList(childAgeScopArray));
    }

    private void initSpinner() {
        minbabyAgeSpinnerAdapter = new AgeSpinnerAdapter(this, minbabyAgeList);
        babyAgeSpinnerAdapter = new AgeSpinnerAdapter(this, maxbabyAgeList);
        minchildAgeSpinnerAdapter = new AgeSpinnerAdapter(this, minchildAgeList);
        childAgeSpinnerAdapter = new AgeSpinnerAdapter(this, maxchildAgeList);
        babySmallSpinner.setAdapter(minbabyAgeSpinnerAdapter);
        babyLargeSpinner.setAdapter(babyAgeSpinnerAdapter);
        childSmallSpinner.setAdapter(minchildAgeSpinnerAdapter);
        childLargeSpinner.setAdapter(childAgeSpinnerAdapter);
        // The lower bounds are not picked by the user: the infant lower bound follows min and the
        // child lower bound follows maxbaby.
        babySmallSpinner.setEnabled(false);
        childSmallSpinner.setEnabled(false);
    }

    private void initRBCheckChangeListeners() {
        // The buttons are paired by hand rather than by a group: checking one unchecks its
        // partner, whose listener then sees false and does nothing.
        rbQuotasCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) babyQuotasCollectSelected();
            }
        });

        rbPriceCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) babyPriceCollectSelected();
            }
        });

        rbChildQuotasCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) childQuotasCollectSelected();
            }
        });

        rbChildPriceCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) childPriceCollectSelected();
            }
        });
    }

    private void initSpinnerItemSelectListeners() {
        babySmallSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Re-selects the position already chosen; the infant lower bound itself is set
                // from min in refreshBabySpinner.
                babySmallSpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        babyLargeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                babyLargeSpinner.setSelection(position);
                // The chosen string becomes the new infant upper bound, the child band starts
                // there, and maxchild is pushed past it when needed, e.g. an upper bound of 8 with
                // maxchild 8 gives maxchild 9, before the child lists are rebuilt.
                maxbaby = Integer.parseInt(babyAgeSpinnerAdapter.getItem(position).toString());
                minchild = maxbaby;
                if (maxchild <= minchild) maxchild = minchild + 1;
                refreshChildSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        childSmallSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                childSmallSpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        childLargeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                childLargeSpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void initEditTextTouchListeners() {
        rlBabyContainer.setOnTouchListener(this);
        rlBabyQuotasContainer.setOnTouchListener(this);
        rlChildContainer.setOnTouchListener(this);
        rlChildQuotasContainer.setOnTouchListener(this);
    }



    public void initView() {
        ContractTaskBean.ChildPolicy childPolicy = contractTaskBean.child_policy;
        // Empty stored values keep the defaults; a non-numeric age makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(childPolicy.min_age_check_in))
            min = Integer.parseInt(childPolicy.min_age_check_in);
        if (!TextUtils.isEmpty(childPolicy.infant_age_to))
            maxbaby = Integer.parseInt(childPolicy.infant_age_to);
        if (!TextUtils.isEmpty(childPolicy.child_age_to))
            maxchild = Integer.parseInt(childPolicy.child_age_to);
        // A fee above 1 is a fixed amount, otherwise a ratio shown as a percentage
        if (!TextUtils.isEmpty(childPolicy.infant_fee)) {
            // For example a fee of 150 checks the amount button and shows 150, while 0.5 checks
            // the percentage button and shows 50; exactly 1 counts as a ratio and shows 100, and
            // the int casts drop any fraction.
            float babyratio = Float.parseFloat(childPolicy.infant_fee);
            if (babyratio > 1) {
                rbQuotasCollect.setChecked(true);
                etQuotasCollect.setText("" + (int) babyratio);
            } else {
                String babyratioStr = "" + (int) (babyratio * 100);
                rbPriceCollect.setChecked(true);
                etPriceCollect.setText(babyratioStr);
            }
        }
        if (!TextUtils.isEmpty(childPolicy.child_fee)) {
            float childratio = Float.parseFloat(childPolicy.child_fee);
            if (childratio > 1) {
                rbChildQuotasCollect.setChecked(true);
                etChildQuotasCollect.setText("" + (int) childratio);
            } else {
                String childratioStr = "" + (int) (childratio * 100);
                rbChildPriceCollect.setChecked(true);
                etChildPriceCollect.setText(childratioStr);
            }

        }

        headerViewModel.setTitle(getResources().getString(R.string.children_policy));
        childhoodCurrency.setText(currency);
        childCurrency.setText(currency);
        tvMinage.setText(min + getResources().getString(R.string.years_old));
    }

    /**
     * Positions are treated as ages here: the infant lower-bound spinner is set to position min,
     * and the upper-bound choices start at position min + 1.
     */
    public void refreshBabySpinner() {
        babySmallSpinner.setSelection(min);
        List<String> maxbabylist = new ArrayList<>();
        String maxbabyStr = maxbaby + "";
        // If maxbaby is not among the entries, the upper-bound spinner offers that single value
        // only; otherwise it gets a view of the full list from position min + 1, e.g. min 2 gives
        // positions 3 onward.
        if (maxbabyAgeList.indexOf(maxbabyStr) == -1) {
            maxbabylist.add(maxbabyStr);
        } else {
            maxbabylist = maxbabyAgeList.subList(min + 1, maxbabyAgeList.size());
        }
        babyAgeSpinnerAdapter.setAgeList(maxbabylist);
        babyAgeSpinnerAdapter.notifyDataSetChanged();
        // indexOf returns -1 when maxbaby is not in the narrowed list, as when it is not above
        // min.
        babyLargeSpinner.setSelection(maxbabylist.indexOf(maxbaby + ""));
    }

    /**
     * Must follow refreshBabySpinner: the child lower-bound choices are the very list the infant
     * upper-bound adapter now holds, so the child band starts at the infant upper bound.
     */
    public void refreshChildSpinner() {
        minchildAgeList = babyAgeSpinnerAdapter.getAgeList();
        List<String> maxchildlist = new ArrayList<>();
        String maxchildStr = maxchild + "";
        // Same rule as for infants: an unlisted maxchild becomes the only choice, otherwise the
        // choices are the full child list from position maxbaby + 1; maxbaby is used directly, not
        // minchild.
        if (maxchildAgeList.indexOf(maxchildStr) == -1) {
            maxchildlist.add(maxchildStr);
        } else {
            maxchildlist = maxchildAgeList.subList(maxbaby + 1, maxchildAgeList.size());
        }
        minchildAgeSpinnerAdapter.setAgeList(minchildAgeList);
        childAgeSpinnerAdapter.setAgeList(maxchildlist);
        minchildAgeSpinnerAdapter.notifyDataSetChanged();
        childAgeSpinnerAdapter.notifyDataSetChanged();
        // The disabled child lower bound is pointed at maxbaby, and the upper bound at maxchild.
        childSmallSpinner.setSelection(minchildAgeList.indexOf(maxbaby + ""));
        childLargeSpinner.setSelection(maxchildlist.indexOf(maxchild + ""));
    }

    @OnClick(R.id.tv_update_policy_root)
    public void selectMinage() {
        // Picking an age restarts the bands from it: choosing 3 sets min 3, maxbaby 4 and minchild
        // 4, and maxchild becomes 5 only if it was 4 or less; the infant lists are then rebuilt
        // before the child lists.
        AlertUtils.showSelectWindow(this, "", babyAgeScopeArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                tvMinage.setText(babyAgeScopeArray[i] + getResources().getString(R.string.years_old));
                min = Integer.parseInt(babyAgeScopeArray[i]);
                maxbaby = min + 1;
                minchild = maxbaby;
                if (maxchild <= minchild) maxchild = minchild + 1;
                refreshBabySpinner();
                refreshChildSpinner();
            }
        });
    }

    /**
     * Makes the field editable and focused, with the active border.
     */
    private void requestFocuse(EditText editText) {
        editText.setClickable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setBackgroundResource(R.drawable.table_background_border_line);
    }

    /**
     * Disables the field and empties it, so switching fee mode discards whatever was typed in the
     * other field of that band.
     */
    private void clearFocuse(EditText editText) {
        editText.setClickable(false);
        editText.setFocusableInTouchMode(false);
        editText.clearFocus();
        editText.getText().clear();
        editText.setBackgroundResource(R.drawable.table_background_unable_border_line);
    }

    /**
     * Each of the four mode handlers unchecks the partner button, enables its own field, and
     * disables and empties the other field of the same band.
     */
    private void childPriceCollectSelected() {
        rbChildQuotasCollect.setChecked(false);
        requestFocuse(etChildPriceCollect);
        clearFocuse(etChildQuotasCollect);
    }

    private void childQuotasCollectSelected() {
        rbChildPriceCollect.setChecked(false);
        requestFocuse(etChildQuotasCollect);
        clearFocuse(etChildPriceCollect);
    }

    private void babyPriceCollectSelected() {
        rbQuotasCollect.setChecked(false);
        requestFocuse(etPriceCollect);
        clearFocuse(etQuotasCollect);
    }

    private void babyQuotasCollectSelected() {
        rbPriceCollect.setChecked(false);
        requestFocuse(etQuotasCollect);
        clearFocuse(etPriceCollect);
    }

    @Override
    public void textBack() {
        // Saves before finishing so the edits stay in contractTaskBean.
        saveChildhoodPolicyInfo();
        finish();
    }

    @Override
    public boolean save() {
        // Returns true whatever was entered.
        saveChildhoodPolicyInfo();
        return true;
    }

    public void saveChildhoodPolicyInfo() {
        ContractTaskBean.ChildPolicy childPolicy = contractTaskBean.child_policy;

        // Ages are saved as the strings shown in the spinners, while the minimum age comes from
        // the min field.
        String babyLargeAge = babyLargeSpinner.getSelectedItem().toString();
        String babyMinAge = babySmallSpinner.getSelectedItem().toString();
        String childMinAge = childSmallSpinner.getSelectedItem().toString();
        String childLargeAge = childLargeSpinner.getSelectedItem().toString();
        childPolicy.min_age_check_in = min + "";
        childPolicy.infant_age_from = babyMinAge;
        childPolicy.infant_age_to = babyLargeAge;
        childPolicy.child_age_from = childMinAge;
        childPolicy.child_age_to = childLargeAge;

        // An empty field leaves the stored fee as it was rather than clearing it.
        if (rbQuotasCollect.isChecked()) {
            String quotasCollectValue = etQuotasCollect.getText().toString();
            if (!TextUtils.isEmpty(quotasCollectValue))
                childPolicy.infant_fee = quotasCollectValue;
        }
        if (rbPriceCollect.isChecked()) {
            String priceCollectValue = etPriceCollect.getText().toString();
            if (!TextUtils.isEmpty(priceCollectValue)) {
                // A percentage is stored as a ratio, e.g. 50 becomes 0.5; the text must be a whole
                // number or parseInt throws.
                float result = (float) (Integer.parseInt(priceCollectValue)) / 100;
                childPolicy.infant_fee = result + "";
            }

        }
        if (rbChildQuotasCollect.isChecked()) {
            String childQuotasCollectValue = etChildQuotasCollect.getText().toString();
            if (!TextUtils.isEmpty(childQuotasCollectValue))
                childPolicy.child_fee = childQuotasCollectValue;
        }
        // Same conversion as for infants: a child percentage of 25 is stored as 0.25.
        if (rbChildPriceCollect.isChecked()) {
            String childPriceCollectValue = etChildPriceCollect.getText().toString();
            if (!TextUtils.isEmpty(childPriceCollectValue)) {
                float result = (float) (Integer.parseInt(childPriceCollectValue)) / 100;
                childPolicy.child_fee = result + "";
            }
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
        // Saving first means handleErrorMsg runs after the policy fields are updated.
        saveChildhoodPolicyInfo();
        handleErrorMsg();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves and closes; super is skipped so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveChildhoodPolicyInfo();
            finish();
            return false;
        } else return super.onKeyDown(keyCode, event);

    }

    @Override
    protected String getPageName() {
        return "儿童政策";
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the four containers go to hintInputMethod, and its result decides whether the
        // touch is consumed.
        return hintInputMethod(event);
    }


}
