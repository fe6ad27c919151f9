/*
 * Shows the user's profile header and stats inside a HomePageActivity host, and sends taps on its
 * rows to other screens. On each resume and refreshUI call, getUserInfo asks the server for user
 * info when logged in. Every outcome (success, failure, network error or logged out) ends in
 * updateUserInfo, which reads the cached bean from spUtils and shows either the logged-in or the
 * logged-out header. Resume also checks for the newest announcement and keeps it in
 * notificationResponse for the message row. Signing out goes through a confirm dialog that clears
 * stored login state, posts EventBus messages and opens the sign-in screen.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean;
import cn.raldadex.apps.citymanager.bean.response.NotificationResponse;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.HunterTrainActivity;
import cn.raldadex.apps.citymanager.ui.SettingActivity;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.ui.home.BaseFragment;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.home.InviteActivity;
import cn.raldadex.apps.citymanager.ui.login.SignInActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class UserFragment extends BaseFragment {

    @BindView(R.id.iv_user_logout)
    ImageView mImgLogout;

    @BindView(R.id.tv_user_country_count)
    TextView mTxtCountry;

    @BindView(R.id.tv_user_task_count)
    TextView mTxtTask;

    @BindView(R.id.tv_user_bounty_count)
    TextView mTxtBounty;

    @BindView(R.id.tv_user_name)
    TextView mTxtUserName;

    @BindView(R.id.fresco_user_avatar)
    SimpleDraweeView mFrescoAvatar;

    @BindView(R.id.iv_user_edit)
    ImageView mImgEdit;

    @BindView(R.id.layout_user_bounty)
    LinearLayout mLayoutBounty;

    @BindView(R.id.layout_user_about)
    LinearLayout mLayoutAbout;

    @BindView(R.id.layout_user_invent)
    LinearLayout mLayoutInvent;

    @BindView(R.id.layout_user_guide)
    LinearLayout mLayoutGuide;

    @BindView(R.id.layout_user_contact)
    LinearLayout mLayoutContact;

    @BindView(R.id.layout_user_help)
    LinearLayout mLayoutHelp;

    @BindView(R.id.layout_user_setting)
    LinearLayout mLayoutSetting;

    /**
     * Last user info read back from spUtils by updateUserInfo, not taken straight from a network
     * response.
     */
    NewUserInfoBean mUserInfo;
    /**
     * Set only when a check returns data with a non-empty article URL. While it is null, a tap on
     * the message row runs the check again instead of opening a page.
     */
    NotificationResponse notificationResponse;

    @Override
    protected int getContentView() {
        return R.layout.fragment_user_layout;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
    }

    /**
     * Fills the header from mUserInfo. Bounty gets a dollar prefix and the counts become text by
     * string concatenation, so a task count of 12 shows as "12". The avatar changes only when a
     * URL is present; a null URL leaves the current image in place.
     */
    private void initViewWithLogin() {
        if (mUserInfo.getAvatar_url() != null) {
            mFrescoAvatar.setImageURI(mUserInfo.getAvatar_url());
        }
        mTxtUserName.setText(mUserInfo.getReal_name());
        mImgEdit.setVisibility(View.VISIBLE);
        mTxtBounty.setText("$" + mUserInfo.getHas_award_bounty());
        mTxtTask.setText("" + mUserInfo.getTask_finished_count());
        mTxtCountry.setText("" + mUserInfo.getDestination_count());
        mImgLogout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the header to placeholders: a sign-in prompt for the name, the default avatar and
     * "--" for all three counts. It also hides the edit and logout icons.
     */
    private void initViewWithoutLogin() {

        mTxtUserName.setText(getActivity().getResources().getText(R.string.translate_3_5_log_in));
        mFrescoAvatar.setImageResource(R.drawable.mine_img_default);
        mImgEdit.setVisibility(View.GONE);
        mTxtBounty.setText("--");
        mTxtTask.setText("--");
        mTxtCountry.setText("--");
        mImgLogout.setVisibility(View.GONE);
    }


    @OnClick(2131363429)
    void onLogoutClick() {
        // Nothing is cleared here; sign-out happens only through the dialog's confirm button.
        exitNoticeDialog();
    }

    ;

    @OnClick(R.id.iv_user_edit)
    void onEditUserInfo() {
        // Casts the host to HomePageActivity. While there is no hunter login, the tap does
        // nothing.
        if (((HomePageActivity)getActivity()).isHunterLogin()) {
            Intent intent = new Intent(getActivity(), UserDetailActivity.class);
            turnToActivity(intent);
        }
    }

    @OnClick(R.id.fresco_user_avatar)
    public void onAvatarClick() {
        // Same check and target as the edit icon, so the avatar and the edit icon both open the
        // detail screen.
        if (((HomePageActivity)getActivity()).isHunterLogin()) {
            Intent intent = new Intent(getActivity(), UserDetailActivity.class);
            turnToActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the header and the announcement refresh after
        // returning from any screen opened here.
        getUserInfo();
        checkNewestArticle();
    }

    @OnClick(R.id.layout_user_bounty)
    void onBountyClick() {
        if (((HomePageActivity)getActivity()).isHunterLogin()) {
            Intent intent = new Intent(getActivity(), BountyActivity.class);
            turnToActivity(intent);
        }
    }

    @OnClick(R.id.layout_user_about)
    void onAboutClick() {
        Intent intent = new Intent(getActivity(), UserAboutActivity.class);
        turnToActivity(intent);
    }

    @OnClick(R.id.layout_user_invent)
    void onInventClick() {

        // Checks GlobalData.isLogin rather than the host's isHunterLogin. Logged-out users are
        // sent to sign-in instead of being ignored, and the tracking event fires only for
        // logged-in users.
        if (GlobalData.isLogin()) {
            SensorUtils.track(getActivity(),new JSONObject(), "ClickMyInviteModule");
            Intent intent = new Intent(getActivity(), InviteActivity.class);
            turnToActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SignInActivity.class);
            turnToActivity(intent);
        }


    }

    @OnClick(R.id.layout_user_guide)
    void onGuideClick() {
        ((HomePageActivity) getActivity()).goMapPage();
        // The global guide flag and step are reset to 0 before the host gets the step, so each tap
        // restarts the guide from its first step.
        MyApplication.isInNewHandGuide = true;
        MyApplication.currentStep = 0;
        ((HomePageActivity) getActivity()).setCurrentStep(MyApplication.currentStep);
        SensorAnalyticUtils.sendNewHandGuideFromEvent("菜单");

    }

    @OnClick(R.id.layout_user_message)
    void onMessageClick() {

        // If no article has arrived yet, the tap only re-runs the check, so a further tap is
        // needed once that check succeeds.
        if (notificationResponse != null) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title_name", getResources().getString(R.string.official_annoucement_new));
            intent.putExtra("tutorial_link", notificationResponse.getData().getAritlces_url());
            turnToActivity(intent);
        } else {
            checkNewestArticle();
        }

    }

    @OnClick(R.id.layout_user_help)
    void onHelpClick() {
        Intent intent = new Intent(getActivity(), HunterTrainActivity.class);
        turnToActivity(intent);
    }

    @OnClick(R.id.layout_user_setting)
    void onSettingClick() {
        turnToActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.layout_user_contact)
    void onContactClick() {

        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title_name", getActivity().getResources().getString(R.string.online_help));
        intent.putExtra("tutorial_link", APIContext.getCustomerServicesUrl());
        // Started through the activity directly instead of turnToActivity, unlike the other rows.
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.tv_user_ytrip)
    void onyTripClick() {
        // Takes the name from the user info cached in spUtils rather than from mUserInfo.
        Utils.goMyTrip(getActivity(), GlobalData.getCustomer().getHunterId(), spUtils.getNewUserInfo().getReal_name());
    }

    @Override
    protected void refreshUI() {
        // Refreshes only the user header; the announcement is not checked again here.
        getUserInfo();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public void exitNoticeDialog() {
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        String message = getResources().getString(R.string.are_you_sure_sign_out);
        secondaryConfirmDialog.showDialog(getActivity(), true, message, null, getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new SecondaryConfirmDialog.ButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                secondaryConfirmDialog.dissDialog();
            }

            @Override
            public void onRightButtonClick() {
                secondaryConfirmDialog.dissDialog();
                // Clears the login preferences, then GlobalData's login state, then sets the
                // new-hand skip and complete flags to false.
                SharedPreferencesUtils.getInstance(getActivity(), "login_info_preferences").clearLoginSharedPreferences();
                GlobalData.logOut(getActivity());
                SharedPreferencesUtils.saveNewHandSkip(false);
                SharedPreferencesUtils.saveNewHandComplete(false);
                // Posts two EventBus messages for any subscribers before opening sign-in.
                EventBus.getDefault().post(new MessageEvent("close_home_activity"));
                EventBus.getDefault().post(new MessageEvent("login_register_closed"));
                Intent welcomeIntent = new Intent(getActivity(), SignInActivity.class);
                startActivity(welcomeIntent);
                // Resets the header at once, without waiting for another fetch.
                initViewWithoutLogin();
            }
        });
    }

    private void checkNewestArticle() {

        APIClient.sendCheckNewArticleReq(new HunterRespListener<NotificationResponse>() {
            @Override
            public void onRespSuccess(NotificationResponse response) {
                // Keeps the earlier response when data or URL is missing. Failures and network
                // errors are ignored too, leaving notificationResponse unchanged.
                if (response.getData() != null
                        && !TextUtils.isEmpty(response.getData().getAritlces_url())) {
                    notificationResponse = response;
                }
            }

            @Override
            public void onRespFail(NotificationResponse response) {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    private void getUserInfo() {
        // Every branch ends in updateUserInfo, so the header is redrawn even when the request
        // fails, using whatever info was cached before.
        if (GlobalData.isLogin()) {
            APIClient.sendMyUserInfoReq(new HunterRespListener<NewUserInfoResponseBean>() {
                @Override
                public void onRespSuccess(NewUserInfoResponseBean response) {
                    NewUserInfoBean newUserInfoBean = response.getData();
                    // Stores the new bean both globally and in preferences, before updateUserInfo
                    // reads it back from preferences.
                    GlobalData.getInstance().setCustomerInfo(newUserInfoBean);
                    spUtils.saveNewUserInfo(newUserInfoBean);
                    updateUserInfo();
                }

                @Override
                public void onRespFail(NewUserInfoResponseBean response) {
                    updateUserInfo();
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    updateUserInfo();
                }
            });

        } else {
            updateUserInfo();
        }

    }

    private void updateUserInfo() {
        // Checks login state again at display time, so the result may differ from the state when
        // the request was sent.
        mUserInfo = spUtils.getNewUserInfo();
        if (GlobalData.isLogin()) {
            initViewWithLogin();
        } else {
            initViewWithoutLogin();
        }
    }

}
