/*
 * Lets the user change their email. On Save it sends the entered email, together with the cached
 * real name and avatar URL, to the token-edit request. On success it stores the returned login
 * string, posts a user-info update event and closes; on failure it only shows the server message.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.databinding.ObservableBoolean;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.UpdateTokenResponse;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ScreenUtils;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class BindEmailActivity extends BaseActivity{

    @BindView(R.id.layout_top_bar_tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_top_bar_tv_save)
    TextView tvSave;
    /**
     * Bound to the activity_modify_email view. Its trimmed text is the only value the user edits
     * here.
     */
    @BindView(R.id.activity_modify_email)
    EditText etEmail;

    @Override
    protected void init() {
        // 隐藏主页面的顶部bar
        if (null != headerViewModel) {
            headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        }
        tvTitleName.setText(getResources().getString(R.string.edit_email));
        tvSave.setText(getResources().getString(R.string.save));

        ScreenUtils.showSoftKeyboard();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_email;
    }

    @OnClick(R.id.layout_top_bar_iv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.layout_top_bar_tv_save)
    public void clickSave() {
        // Without a network connection only a toast is shown. Otherwise the progress indicator
        // stays until an UpdateTokenListener callback hides it.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showToastView(this, Toast.LENGTH_SHORT, getResources().getString(R.string.current_network_unavailable));
        } else {
            showProgress();
            HashMap<String, String> reqParams = new HashMap<>();
            // The email is sent trimmed, with no format or empty check at this point.
            reqParams.put("email", etEmail.getText().toString().trim());
            // The real name and avatar URL are read from the cached user info and sent unchanged
            // alongside the new email.
            reqParams.put("real_name", spUtils.getNewUserInfo().getReal_name());
            reqParams.put("imagePath",spUtils.getNewUserInfo().getAvatar_url());
            APIClient.sendTokenEditReq(reqParams, new UpdateTokenListener());
        }
    }

    /**
     * The order on success is: show the server message, store the new login string, notify
     * subscribers to refresh user info, then close.
     */
    private class UpdateTokenListener implements HunterRespListener<UpdateTokenResponse> {
        @Override
        public void onRespSuccess(UpdateTokenResponse response) {
            hideProgress();
            AlertUtils.showShortToast(BindEmailActivity.this, response.getMsg());
            // The returned login string is stored by updateLoginString, paired with the unchanged
            // cached real name.
            updateLoginString(response.getData().getLoginString(), spUtils.getNewUserInfo().getReal_name());
            EventBus.getDefault().post(new MessageEvent("message_event_for_update_user_info"));

            finish();
        }

        @Override
        public void onRespFail(UpdateTokenResponse response) {
            hideProgress();
            AlertUtils.showShortToast(BindEmailActivity.this, response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            hideProgress();
            AlertUtils.showVolleyError(BindEmailActivity.this , error);
        }
    }
}
