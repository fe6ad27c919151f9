/*
 * Edits the user's display name. init hides the shared header, labels the layout's own top bar,
 * and opens the soft keyboard. clickSave checks the network and then calls
 * APIClient.sendTokenEditReq. The request sends the trimmed entry as "real_name", along with the
 * stored email and avatar URL. UpdateTokenListener hides the progress indicator on every outcome.
 * On success it also stores the new login string, posts an update-user-info MessageEvent on
 * EventBus, and closes the screen.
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

/**
 * 修改昵称
 */

public class EditUserNicknameActivity extends BaseActivity {

    @BindView(R.id.layout_top_bar_tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_top_bar_tv_save)
    TextView tvSave;
    @BindView(R.id.activity_edit_user_nickname_et_input)
    EditText etNickname;

    @Override
    protected void init() {
        // Guarded because headerViewModel may be null. The screen relies on the top bar in its own
        // layout instead.
        if (headerViewModel != null)
            headerViewModel.isHeadViewVisible = new ObservableBoolean(false);
        tvTitleName.setText(getResources().getString(R.string.set_nickname));
        tvSave.setText(getResources().getString(R.string.save));

        ScreenUtils.showSoftKeyboard();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_user_nickname;
    }

    @OnClick(R.id.layout_top_bar_iv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.layout_top_bar_tv_save)
    public void clickSave() {
        // When offline, only a toast appears; no progress indicator is shown and no request is
        // sent.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            AlertUtils.showToastView(this,
                    Toast.LENGTH_SHORT, getResources().getString(R.string.current_network_unavailable));
        } else {
            showProgress();
            HashMap<String, String> nickname = new HashMap<>();
            // The text is trimmed but not checked, so an empty name is sent as an empty string.
            nickname.put("real_name", etNickname.getText().toString().trim());
            // Email and avatar come from stored preferences and are sent unchanged with the new
            // name.
            nickname.put("email", spUtils.getEmail());
            nickname.put("imagePath", spUtils.getNewUserInfo().getAvatar_url());
            APIClient.sendTokenEditReq(nickname, new UpdateTokenListener());
        }
    }

    /**
     * Receives the result of the edit request. As an inner class it can reach the activity's
     * progress indicator, preferences and finish().
     */
    private class UpdateTokenListener implements HunterRespListener<UpdateTokenResponse> {

        @Override
        public void onRespSuccess(UpdateTokenResponse response) {
            hideProgress();
            AlertUtils.showShortToast(EditUserNicknameActivity.this, response.getMsg());

            // The new login string from the response is saved with the real name read from stored
            // user info, not with the text in etNickname.
            updateLoginString(response.getData().getLoginString(),
                    spUtils.getNewUserInfo().getReal_name());

            EventBus.getDefault().post(new MessageEvent("message_event_for_update_user_info"));
            finish();
        }

        @Override
        public void onRespFail(UpdateTokenResponse response) {
            // On a server-side failure the message is shown and the screen stays open, so the user
            // can edit and save again.
            hideProgress();
            AlertUtils.showShortToast(EditUserNicknameActivity.this, response.getMsg());
        }

        @Override
        public void onVolleyError(VolleyError error) {
            // Network-level errors go through AlertUtils.showVolleyError instead of a response
            // message.
            hideProgress();
            AlertUtils.showVolleyError(EditUserNicknameActivity.this, error);
        }
    }
}
