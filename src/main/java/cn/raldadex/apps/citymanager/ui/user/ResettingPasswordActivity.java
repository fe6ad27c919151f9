/*
 * Lets the user change their password. init sets up the top bar and the hints, and the save click
 * checks the three inputs before sending them. The checks run in a fixed order: empty fields, then
 * confirmation match, then network. Only when all pass does it show progress and pass an
 * UpdatePasswordBean to APIClient.updatePassword. The inner listener gets the outcome: on success
 * it stores the returned user data, posts an update event on the default EventBus and closes the
 * screen; on failure or a Volley error it only shows the message.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.request.UpdatePasswordBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ScreenUtils;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

/**
 * @description: 重置密码
 */
public class ResettingPasswordActivity extends BaseActivity {

    @BindView(R.id.activity_resetting_password_et_current_password)
    EditText etCurrentPassword;// 当前密码

    @BindView(R.id.activity_resetting_password_et_new_password)
    EditText etNewPassword;// 新密码

    @BindView(R.id.activity_resetting_password_et_new_password_confirm)
    EditText etNewPasswordConfirm;// 新密码确认

    @BindView(R.id.layout_top_bar_tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.layout_top_bar_tv_save)
    TextView tvSave;// 保存

    @Override
    protected void init() {
        // headerViewModel is checked for null first; the header is hidden by giving it a fresh
        // ObservableBoolean set to false.
        if (null != headerViewModel) {
            headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        }
        // Each hint joins two string resources, the field label followed by the code_digit text,
        // so both show in one hint.
        String newPasswordHint = getResources().getString(R.string.new_password) + getResources().getString(R.string.code_digit);
        String newPasswordConfirmHint = getResources().getString(R.string.repeat_new_password) + getResources().getString(R.string.code_digit);

        tvTitleName.setText(getResources().getString(R.string.reset_password));
        tvSave.setText(getResources().getString(R.string.save));
        etNewPassword.setHint(newPasswordHint);
        etNewPasswordConfirm.setHint(newPasswordConfirmHint);

        ScreenUtils.showSoftKeyboard();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_resetting_password;
    }

    /**
     * 返回
     */
    @OnClick(R.id.layout_top_bar_iv_back)
    public void clickBack() {
        finish();
    }

    /**
     * 保存
     */
    @OnClick(R.id.layout_top_bar_tv_save)
    public void clickSave() {
        // All three inputs are trimmed, so leading or trailing spaces never reach the server;
        // "abc1 " and "abc1" count as the same password.
        String currentPassword = etCurrentPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String newPasswordConfirm = etNewPasswordConfirm.getText().toString().trim();
        // An empty current or new password, or an empty confirmation below, ends the click
        // silently with no message and no request.
        if (TextUtils.isEmpty(currentPassword) || TextUtils.isEmpty(newPassword)) {
            return;
        }
        if (TextUtils.isEmpty(newPasswordConfirm)) {
            return;
        }
        // The comparison is made after trimming and is case-sensitive: "Abc1" against "abc1" shows
        // the mismatch toast and stops.
        if (!newPassword.equals(newPasswordConfirm)) {
            AlertUtils.showToastView(ResettingPasswordActivity.this, Toast.LENGTH_SHORT,
                    getResources().getString(R.string.mismatch_re_enter));
            return;
        }
        // Network is checked last, after the inputs are valid, so an offline user still sees input
        // problems first.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showToastView(ResettingPasswordActivity.this, Toast.LENGTH_SHORT,
                    getResources().getString(R.string.current_network_unavailable));
            return;
        }

        // The progress shown here is hidden in each of the listener's three callbacks, so every
        // outcome of the request clears it.
        showProgress();
        UpdatePasswordBean updatePasswordBean = new UpdatePasswordBean();
        updatePasswordBean.current_password = currentPassword;
        updatePasswordBean.password = newPassword;
        updatePasswordBean.password_confirmation = newPasswordConfirm;
        APIClient.updatePassword(updatePasswordBean, new UpdatePasswordListener());
    }

    /**
     * This is a non-static inner class, so its callbacks reach the activity's progress, toast and
     * finish methods directly.
     */
    private class UpdatePasswordListener implements HunterRespListener<NewUserInfoResponseBean> {

        @Override
        public void onRespSuccess(NewUserInfoResponseBean newUserInfoResponseBean) {
            hideProgress();
            AlertUtils.showShortToast(ResettingPasswordActivity.this, newUserInfoResponseBean.getMsg());

            // 初始化用户信息
            NewUserInfoBean newUserInfoBean = newUserInfoResponseBean.getData();
            // Order matters here: initUserInfoBean runs first, then the update event is posted,
            // and only then does the screen close.
            initUserInfoBean(newUserInfoBean);

            // 通知更新用户信息
            MessageEvent messageEvent = new MessageEvent("message_event_for_update_user_info");
            EventBus.getDefault().post(messageEvent);

            ResettingPasswordActivity.this.finish();
        }

        @Override
        public void onRespFail(NewUserInfoResponseBean newUserInfoResponseBean) {
            // A rejected request leaves the screen open with the inputs still filled, so the user
            // can correct them and retry.
            hideProgress();
            AlertUtils.showShortToast(ResettingPasswordActivity.this, newUserInfoResponseBean.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError volleyError) {
            hideProgress();
            AlertUtils.showVolleyError(ResettingPasswordActivity.this, volleyError);
        }
    }

}
