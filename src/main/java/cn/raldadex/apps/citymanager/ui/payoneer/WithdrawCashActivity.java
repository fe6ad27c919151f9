/*
 * Lets the user enter a withdrawal amount and submit it. The amount must lie between a minimum and
 * the available balance, both read from the launching intent. init reads the extras and then calls
 * initView, which fills the labels, masks the account email, may show a fee dialog and attaches a
 * text watcher. Each edit runs validateNum, which enables the confirm button only for an amount in
 * range. Confirm calls withdraw, which sends the amount and on success opens
 * WithdrawSuccessActivity for a result; when that returns RESULT_OK, this screen also finishes
 * with RESULT_OK, as it does on back.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.PointLengthFilter;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.android.volley.VolleyError;

import java.text.MessageFormat;

public class WithdrawCashActivity extends BaseActivity {

    /**
     * 最小提现金额
     */
    public final static String TAG_MIN_AMOUNT = "tag_min_withdraw_amount";
    /**
     * 可用赏金
     */
    public final static String TAG_AVAILABLE_BOUNTY = "tag_available_bounty";
    /**
     * payoneer 账号
     */
    public final static String TAG_PAYONEER_ACCOUNT = "tag_payoneer_account";
    /**
     * tips 是否显示
     */
    private final static String TAG_IS_SHOW_TIPS = "tag_is_show_tips";
    /**
     * Request code for the success screen; onActivityResult matches it to close this screen once
     * the success screen returns RESULT_OK.
     */
    private static final int TAG_WITHDRAW_SUCCESS_REQUEST = 0;

    @BindView(R.id.tv_account_name)
    TextView tvAccount;
    @BindView(R.id.tv_all_bounty)
    TextView tvAllBounty;
    @BindView(R.id.tv_poundage_explain)
    TextView tvExplain;
    @BindView(R.id.edt_input_bounty)
    EditText edtInput;
    @BindView(R.id.tv_get_all)
    TextView tvGetAll;
    @BindView(R.id.btn_withdraw_sure)
    TextView btnSure;
    @BindView(R.id.tv_monetary_limitation)
    TextView tvLimitation;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    private double minWithdraw; //最小提现
    private double availableBounty; //可用赏金
    /**
     * Fee description text, loaded in init and shown as the body of the fee dialog.
     */
    private String content;
    /**
     * Account email from the intent; initView overwrites it with the masked form, and that masked
     * form is what withdraw passes on to the success screen.
     */
    private String email;

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.setTitle(ResourceUtils.getString(R.string.get_reward));
        // Defaults apply when the caller omits an extra: a balance of 0.0 and a minimum of 25.0.
        availableBounty = getIntent().getDoubleExtra(TAG_AVAILABLE_BOUNTY, 0.0);
        minWithdraw = getIntent().getDoubleExtra(TAG_MIN_AMOUNT, 25.0);
        content = ResourceUtils.getString(R.string.description_of_receiving_fee_details);
        email = getIntent().getStringExtra(TAG_PAYONEER_ACCOUNT);

        SensorAnalyticUtils.sensorCommonEvent("ViewSetBountyAmountPage");

        // Must run after the fields above are set, because it formats them into the labels and
        // masks email in place.
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_cash;
    }

    @OnClick({R.id.tv_poundage_explain, R.id.tv_monetary_limitation, R.id.tv_get_all, R.id.iv_delete, R.id.btn_withdraw_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_poundage_explain:
                turnToActivity(new Intent(this, PoundageExplainActivity.class));
                break;
            case R.id.tv_monetary_limitation:
                // Swaps the minimum-amount hint for the input field and opens the keyboard on it.
                tvLimitation.setVisibility(View.GONE);
                edtInput.setVisibility(View.VISIBLE);
                edtInput.requestFocus();
                edtInput.setFocusable(true);
                showSoftInputWindow();
                break;
            case R.id.iv_delete:
                edtInput.setText("");
                break;
            case R.id.tv_get_all:
                tvLimitation.setVisibility(View.GONE);
                edtInput.setVisibility(View.VISIBLE);
                // Fills the field with the whole balance as text, so 30.5 becomes "30.5"; the text
                // watcher then validates it like typed input.
                edtInput.setText(MessageFormat.format("{0}", "" + availableBounty));
                break;
            case R.id.btn_withdraw_sure:
                withdraw();
                break;
        }
    }

    @Override
    public void back() {
        // This screen reports RESULT_OK whether the user backs out or completes a withdrawal.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the success screen is started for a result here; its RESULT_OK closes this screen
        // too, so the user does not return to the entry form.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAG_WITHDRAW_SUCCESS_REQUEST:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hardware back sets the same RESULT_OK as back() before the default key handling
            // runs.
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
        初始化
     */
    private void initView() {
        //可用赏金
        tvAllBounty.setText(MessageFormat.format(ResourceUtils.getString(R.string.available_reward_amount), availableBounty));
        //最低金额
        tvLimitation.setText(MessageFormat.format(ResourceUtils.getString(R.string.more_than_10_2), minWithdraw));
        //用户名
        if (!TextUtils.isEmpty(email)) {
            String account = email.substring(0, email.indexOf("@"));
            if (account.length() > 3) {
                email = email.substring(0, 3) + "***" + email.substring(email.indexOf("@"), email.length());
            } else {
                email = email.substring(0, 1) + "***" + email.substring(email.indexOf("@"), email.length());
            }
        }
        tvAccount.setText(email);

        // The take-all shortcut shows only when the balance is strictly above the minimum; when
        // the two are equal it stays hidden.
        tvGetAll.setVisibility(availableBounty > minWithdraw ? View.VISIBLE : View.GONE);
        //是否显示弹窗说明
        boolean isShow = (boolean) SharedPreferencesUtils.get(TAG_IS_SHOW_TIPS, true);
        // The saved flag defaults to true, so the dialog appears until the user taps its button,
        // which saves false and skips the dialog on later visits.
        if (isShow) {
            SensorAnalyticUtils.sensorCommonEvent("ViewWithdrawHelpPage");
            AlertUtils.showPoundageDialog(this, ResourceUtils.getString(R.string.description_of_receiving_fee), content, "", ResourceUtils.getString(R.string.got_it), new AlertUtils.OnClickListenerDialog() {
                @Override
                public void onClick(Dialog dialog, View view, String editText, boolean isChecked) {
                    dialog.dismiss();
                    SharedPreferencesUtils.save(TAG_IS_SHOW_TIPS, false);
                }
            });
        }
        //输入框
        edtInput.setFilters(new InputFilter[]{new PointLengthFilter(2)});
        // Runs on every change, including the text set by the delete and take-all buttons, so
        // those buttons also update the label and the confirm button.
        edtInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String inputNum = edtInput.getText().toString().trim();
                validateNum(inputNum);
                // Keeps the cursor at the end after text is replaced programmatically.
                edtInput.setSelection(edtInput.getText().toString().length());
            }
        });

    }

    /*
        输入验证
     */
    private void validateNum(String inputNum) {
        // Empty input hides the delete icon, restores the balance label and disables confirm.
        if (TextUtils.isEmpty(inputNum)) {
            ivDelete.setVisibility(View.GONE);
            tvAllBounty.setText(MessageFormat.format(ResourceUtils.getString(R.string.available_reward_amount), availableBounty));
            tvAllBounty.setTextColor(ResourceUtils.getColor(R.color.color_gray_deep));
            btnSure.setTextColor(ResourceUtils.getColor(R.color.hunter_white));
            btnSure.getPaint().setFakeBoldText(false);
            btnSure.setEnabled(false);
        } else {
            Double value;
            // Commas become dots so a comma decimal separator parses, e.g. "12,5" becomes 12.5.
            value = Double.valueOf(inputNum.replace(",", "."));
            ivDelete.setVisibility(View.VISIBLE);
            // Both bounds are inclusive: with a minimum of 25 and a balance of 100, 24.99 and
            // 100.01 are rejected, while 25 and 100 enable the button.
            if (value < minWithdraw) {
                tvAllBounty.setText(MessageFormat.format(ResourceUtils.getString(R.string.less_than_10_tips_2), minWithdraw));
                tvAllBounty.setTextColor(ResourceUtils.getColor(R.color.red_normal_color));
                btnSure.setTextColor(ResourceUtils.getColor(R.color.hunter_white));
                btnSure.getPaint().setFakeBoldText(false);
                btnSure.setEnabled(false);
            } else if (value > availableBounty) {
                tvAllBounty.setText(ResourceUtils.getString(R.string.more_than_availabe_tips));
                tvAllBounty.setTextColor(ResourceUtils.getColor(R.color.red_normal_color));
                btnSure.setTextColor(ResourceUtils.getColor(R.color.hunter_white));
                btnSure.getPaint().setFakeBoldText(false);
                btnSure.setEnabled(false);
            } else {
                tvAllBounty.setText(MessageFormat.format(ResourceUtils.getString(R.string.available_reward_amount), availableBounty));
                tvAllBounty.setTextColor(ResourceUtils.getColor(R.color.color_gray_deep));
                // Only this branch enables confirm, turning its text black and bold.
                btnSure.setTextColor(ResourceUtils.getColor(R.color.hunter_black));
                btnSure.getPaint().setFakeBoldText(true);
                btnSure.setEnabled(true);
            }
        }
    }

    private void withdraw() {
        // Each of the three callbacks below hides the progress again.
        showProgress();
        // Applies the same comma-to-dot change as validateNum, so the text sent matches the value
        // that was checked, e.g. "12,5" goes out as "12.5".
        final String amount = edtInput.getText().toString().trim().replace(",", ".");
        APIClient.sendWithdrawReq(amount, new HunterRespListener<ResponseBaseBean>() {
            @Override
            public void onRespSuccess(ResponseBaseBean response) {
                hideProgress();
                Intent intent = new Intent(context, WithdrawSuccessActivity.class);
                // The success screen receives the masked email and the amount string.
                intent.putExtra(WithdrawSuccessActivity.TAG_ACCOUNT, email);
                intent.putExtra(WithdrawSuccessActivity.TAG_BOUNTY, amount);
                // Started for a result so that onActivityResult can close this screen afterwards.
                turnToActivity(intent, TAG_WITHDRAW_SUCCESS_REQUEST);
            }

            @Override
            public void onRespFail(ResponseBaseBean response) {
                hideProgress();
                // On failure, the response message is shown as a toast and the entered amount
                // stays in place for another try.
                AlertUtils.showShortToast(context, response.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
                AlertUtils.showVolleyError(context, error);
            }
        });
    }
}
