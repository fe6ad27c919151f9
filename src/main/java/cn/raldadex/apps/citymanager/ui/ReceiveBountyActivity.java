/*
 * Presents the reward withdrawal page: the header hides its right text and save image, the title
 * is set, and a rule text is filled in with the minimum withdrawal amount passed by the caller.
 * Opening the page records an analytics event. Tapping the add container starts the payout
 * registration activity.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.payoneer.PayoneerRegisterActivity;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;

import java.text.MessageFormat;

public class ReceiveBountyActivity extends BaseActivity {

    @BindView(R.id.activity_receive_award_add_bank_card) RelativeLayout rlyAddContainer;

    @BindView(R.id.activity_receive_award_tv_add_bank_card) TextView tvAdd;

    @BindView(R.id.activity_receive_award_tv_check_bank_card) TextView tvCheck;

    @BindView(R.id.tv_rule) TextView tvRule;

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        saveImage.setVisibility(View.GONE);
        headerViewModel.setTitle(ResourceUtils.getString(R.string.get_reward));
        // Falls back to 25 when the intent lacks the extra; if the resource pattern's placeholder
        // has no format type, MessageFormat prints the double with the locale's number format, so
        // 25.0 appears as 25.
        double minWithdrawAmount = getIntent().getDoubleExtra("tag_min_withdraw_amount", 25);
        tvRule.setText(MessageFormat.format(ResourceUtils.getString(R.string.reward_tips_new_2),
            minWithdrawAmount));
        SensorAnalyticUtils.sensorCommonEvent("ViewDrawRewardPage");
    }

    @OnClick(R.id.activity_receive_award_add_bank_card) void onAddBankClick() {
        turnToActivity(new Intent(this, PayoneerRegisterActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_receive_bounty;
    }
}
