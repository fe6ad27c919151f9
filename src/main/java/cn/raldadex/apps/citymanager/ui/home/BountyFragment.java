/*
 * Shows the user's bounty balance and routes the buttons for completed tasks, collecting the
 * bounty and inviting. refreshData fetches the wallet to fill the balance text and shows or hides
 * the collect button by API mode. Collecting first checks login and network, then fetches the
 * wallet again behind a progress indicator. handlePayoneer and updatePayoneerStatus then pick a
 * screen from the settlement mode, the Payoneer card status and the balance against the withdrawal
 * minimum. Activity results for request codes 17 and TAG_WITHDRAW_REQUEST either jump to the home
 * page or refresh the balance.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.MyBounty;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.BountyListActivity;
import cn.raldadex.apps.citymanager.ui.ReceiveBountyActivity;
import cn.raldadex.apps.citymanager.ui.login.SignInActivity;
import cn.raldadex.apps.citymanager.ui.payoneer.PayoneerRegisterActivity;
import cn.raldadex.apps.citymanager.ui.payoneer.WithdrawCashActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;

import com.android.volley.VolleyError;

import java.text.MessageFormat;

import org.json.JSONObject;

public class BountyFragment extends BaseFragment {
    @BindView(R.id.tv_Bounty)
    TextView tvBounty;
    @BindView(R.id.tv_completetask)
    TextView tvCompletetask;
    @BindView(R.id.tv_getbounty)
    TextView tvGetbounty;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    Animation animation;

    /**
     * Holds the balance text from the latest getPersonalBounty success. It is passed to analytics
     * again when the completed-task list returns, and it is null before the first response.
     */
    private String remaining;
    /**
     * Request code for WithdrawCashActivity; a RESULT_OK with this code triggers refreshData.
     */
    private static final int TAG_WITHDRAW_REQUEST = 16;

    /**
     * new instance
     */
    @SuppressLint("StaticFieldLeak")
    private static BountyFragment instance = new BountyFragment();

    /**
     * Returns one shared fragment created at class load, so every caller gets the same object and
     * its fields persist.
     */
    public static BountyFragment getInstance() {
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_bounty;
    }

    @Override
    protected void refreshUI() {
        refreshData();
    }

    /**
     * When GlobalData.isNewApi is true the collect button is hidden, so getPayoneerStatus can only
     * be reached through it in the other mode.
     */
    public void initGetBountyBtn() {
        if (GlobalData.isNewApi()) {
            tvGetbounty.setVisibility(View.GONE);
        } else {
            tvGetbounty.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void createView(Bundle savedInstanceState) {
        // refreshData runs here, after BaseFragment.onCreateView has bound tvBounty and
        // tvGetbounty; calling it earlier would hit null views.
        refreshData();
        animation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
    }

    @OnClick(R.id.tv_completetask)
    public void turnToCompletedTask() {
        Intent intent = new Intent(getActivity(), BountyListActivity.class);
        // Request code 17 is the one that onActivityResult checks for this list.
        turnToActivity(intent, 17);
    }

    @OnClick(R.id.tv_getbounty)
    void turnToReceiveBounty() {
        // Logged-out users are sent to sign in instead of fetching the wallet.
        if (GlobalData.isLogin()) {
            getPayoneerStatus();
        } else {
            turnToActivity(new Intent(context, SignInActivity.class));
        }
    }

    @OnClick(R.id.tv_invite)
    void invite() {
        if (GlobalData.isLogin()) {
            turnToActivity(new Intent(context, InviteActivity.class));
            // The tracking event is sent after the invite screen starts. showInviteDialog also
            // calls this method, so an invite from the dialog logs both its own event and this
            // one.
            SensorUtils.track(getActivity(), new JSONObject(), "ClickBountyInviteModule");
        } else {
            turnToActivity(new Intent(context, SignInActivity.class));
        }
    }

    // 获取我的余额
    public void getPersonalBounty() {
        APIClient.sendGetMyWalletReq(new HunterRespListener<MyBounty>() {
            @Override
            public void onRespSuccess(MyBounty response) {
                // The balance is shown as the server sends it, with no parsing, and is cached in
                // remaining for onActivityResult.
                remaining = response.getData().getRemaining();
                tvBounty.setText(remaining);
                SensorAnalyticUtils.viewMyBountyIndexPage(remaining);
            }

            // Failures are ignored, and tvBounty keeps whatever it showed before.
            @Override
            public void onRespFail(MyBounty response) {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    public void refreshData() {
        // The two steps are independent: the wallet request completes asynchronously, while the
        // button visibility is set at once.
        getPersonalBounty();
        initGetBountyBtn();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: returning from BountyListActivity with RESULT_OK opens HomePageActivity with
        // go_homepage set to 1. Any other result only re-logs the page view with the cached
        // balance.
        if (requestCode == 17) {
            SensorAnalyticUtils.viewMyBountyIndexPage(remaining);

            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("go_homepage", 1);
                context.startActivity(intent);
            }
        } else if (requestCode == TAG_WITHDRAW_REQUEST && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }


    public void getPayoneerStatus() {

        // Stops before showing progress when offline, so no spinner is left up without a request.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            AlertUtils.showShortToast(context, getResources().getString(R.string.current_network_unavailable));
            return ;
        }

        // Each callback below hides the progress first, pairing with this call.
        showProgress();
        APIClient.sendGetMyWalletReq(new HunterRespListener<MyBounty>() {
            @Override
            public void onRespSuccess(MyBounty response) {
                hideProgress();
                handlePayoneer(response);
            }

            @Override
            public void onRespFail(MyBounty response) {
                hideProgress();
                AlertUtils.showShortToast(context,response.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
                AlertUtils.showVolleyError(context, error);
            }
        });
    }

    private void handlePayoneer(MyBounty myBounty) {

        double minWithdraw;
        double remaining;
        MyBounty.DataBean dataBean = myBounty.getData();
        MyBounty.DataBean.PayoneerCard payoneerCard = dataBean.getPayoneerCard();

        // The Payoneer branch needs the minimum withdrawal and, when a card exists, the balance as
        // doubles; Double.valueOf throws NumberFormatException on non-numeric text.
        if (dataBean.getSettlementMode().equals("payoneer")) {
            if (TextUtils.isEmpty(dataBean.getMinWithdraw())) {
                // An empty minimum from the server falls back to 25.
                minWithdraw = 25;
            } else {
                minWithdraw = Double.valueOf(dataBean.getMinWithdraw());
            }

            if (payoneerCard != null) {

                // An empty balance counts as 0, which with the default minimum of 25 leads to the
                // invite dialog for an active card.
                if (TextUtils.isEmpty(dataBean.getRemaining())){
                    remaining = 0;
                }else {
                    remaining = Double.valueOf(dataBean.getRemaining());
                }

                updatePayoneerStatus(payoneerCard,remaining,minWithdraw);

            } else {
                // A missing card is handled like an unregistered account, with the same screen and
                // extras as the wait_register case.
                Intent intent = new Intent(context, ReceiveBountyActivity.class);
                intent.putExtra("tag_payoneer_status", "wait_register");
                intent.putExtra("tag_min_withdraw_amount", minWithdraw);
                turnToActivity(intent);
            }
        } else {
            // Any other settlement mode only shows an informational dialog whose single button
            // dismisses it.
            AlertUtils.showPoundageDialog(getActivity(),
                    ResourceUtils.getString(R.string.get_reward_tw_tips_title),
                    ResourceUtils.getString(R.string.get_reward_tw_tips),
                    ResourceUtils.getString(R.string.get_reward_tw_tips_service),
                    ResourceUtils.getString(R.string.got_it),
                    new AlertUtils.OnClickListenerDialog() {
                        @Override
                        public void onClick(Dialog dialog, View view, String input, boolean whichButton) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    private void updatePayoneerStatus(MyBounty.DataBean.PayoneerCard payoneerCard, double bounty, double minWithdraw) {
        // Unknown status strings fall into the same branch as wait_register through default.
        switch (payoneerCard.getRegister_status()) {
            case "wait_register":
            default:
                Intent intent = new Intent(context, ReceiveBountyActivity.class);
                intent.putExtra("tag_payoneer_status", "wait_register");
                intent.putExtra("tag_min_withdraw_amount", minWithdraw);
                turnToActivity(intent);
                break;
            case "pending":
                Intent pendingIntent = new Intent(context, PayoneerRegisterActivity.class);
                pendingIntent.putExtra("tag_payoneer_status", "pending");
                turnToActivity(pendingIntent);
                break;
            case "rejected":
                Intent failIntent = new Intent(context, PayoneerRegisterActivity.class);
                failIntent.putExtra("tag_payoneer_status", "rejected");
                turnToActivity(failIntent);
                break;
            case "active":
                // Example: a balance of 10.5 with a minimum of 25 shows the invite dialog. A
                // balance of 30 opens WithdrawCashActivity with the balance, the minimum and the
                // card email, and its RESULT_OK later refreshes the balance.
                if (bounty < minWithdraw) {
                    showInviteDialog(minWithdraw);
                } else {
                    Intent withdraw = new Intent(context, WithdrawCashActivity.class);
                    withdraw.putExtra("tag_available_bounty", bounty);
                    withdraw.putExtra("tag_min_withdraw_amount", minWithdraw);
                    withdraw.putExtra("tag_payoneer_account", payoneerCard.getEmail());
                    turnToActivity(withdraw, TAG_WITHDRAW_REQUEST);
                }
                break;
        }
    }

    private void showInviteDialog(double minWithdraw) {
        final Dialog dialogPlus
                = AlertUtils.showCustomWindow(getActivity(), R.layout.layout_invite_dialog);

        TextView tvContent = (TextView) dialogPlus.findViewById(R.id.tv_invite_content);
        TextView tvInvite = (TextView) dialogPlus.findViewById(R.id.tv_invite_button);
        TextView tvConfirm = (TextView) dialogPlus.findViewById(R.id.tv_confirm_button);

        // MessageFormat inserts minWithdraw into the string's first placeholder using locale
        // number formatting, so 25.0 shows as 25.
        tvContent.setText(MessageFormat.format(getString(R.string.minimum_withdraw_amount), minWithdraw));


        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtils.track(getActivity(), new JSONObject(), "ClickWithdrawInviteModule");
                // The dialog closes before invite runs, and invite repeats the login check, so it
                // may open sign-in instead.
                dialogPlus.dismiss();
                invite();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
    }


}
