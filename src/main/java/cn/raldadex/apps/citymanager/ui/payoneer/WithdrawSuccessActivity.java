/*
 * Confirms a finished withdrawal by showing the account and amount passed as intent extras. The
 * header's left image and hardware back are both suppressed, which leaves the confirm button as
 * the way out of the screen. Confirm sets RESULT_OK, and that result makes the launching
 * withdrawal screen finish as well.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.text.MessageFormat;

public class WithdrawSuccessActivity extends BaseActivity {
    public final static String TAG_ACCOUNT = "tag_account";
    public final static String TAG_BOUNTY = "tag_bounty";
    @BindView(R.id.tv_account_name)
    TextView tvAccount;
    @BindView(R.id.tv_withdraw_bounty)
    TextView tvBounty;
    @BindView(R.id.btn_withdraw_sure)
    TextView btnSure;

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.isImageLeftVisible.set(false);
        headerViewModel.setTitle(ResourceUtils.getString(R.string.get_reward));

        String account = getIntent().getStringExtra(TAG_ACCOUNT);
        String bounty = getIntent().getStringExtra(TAG_BOUNTY);
        tvAccount.setText(account);
        // Adds a dollar sign in front, so "12.5" shows as "$12.5"; because the amount is already a
        // string, MessageFormat applies no number formatting.
        tvBounty.setText(MessageFormat.format("${0}", bounty));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_success;
    }

    @OnClick(R.id.btn_withdraw_sure)
    public void onViewClicked() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean save() {
        setResult(RESULT_OK);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is not passed to the default handling, so the press does not leave this screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
