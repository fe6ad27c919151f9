/*
 * Shows the user's contact card (name, avatar, email, WeChat, WhatsApp, Zalo, LINE) and opens
 * TokenEditActivity so the user can change it. init logs a page view and fills the card from
 * tokenBean. When the user is logged in, it also fetches fresh data; the success handler stores
 * the parsed bean and redraws the card. The same fetch runs again when a "from_token_edit"
 * MessageEvent arrives, which TokenEditActivity posts after a successful save. tokenBean is shared
 * state: the card shows it, and switchCard hands it to the edit screen under the "token_info_bean"
 * extra.
 */
package cn.raldadex.apps.citymanager.ui.token;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.TokenInfoBean;
import cn.raldadex.apps.citymanager.bean.request.MyTokenBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.GlideCircleTransform;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.siyamed.shapeimageview.CircularImageView;

import de.greenrobot.event.EventBus;

/**
 * 我的口令
 */
public class MyTokenActivity extends BaseActivity {

    /**
     * Intent extra key whose string value goes to the analytics page-view event; if the extra is
     * missing, getStringExtra passes null on.
     */
    public static final String TOKEN_SOURCE = "token_source";

    @BindView(R.id.iv_my_token_header)
    CircularImageView ivHeader;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_whats_app)
    TextView tvWhatsApp;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_zalo)
    TextView tvZalo;
    @BindView(R.id.rly_info_card)
    LinearLayout rlyInfoCard;

    /**
     * Holds the last bean from the server, or an empty TokenInfoBean once updateTokenCard has run
     * without data, so after init switchCard never sends a null extra.
     */
    private TokenInfoBean tokenBean;
    /**
     * Assigned only at the end of init; loadImage skips drawing while it is still null.
     */
    private RequestManager glide;

    @Override
    protected void init() {
        headerViewModel.isHeadViewVisible.set(false);

        String source = getIntent().getStringExtra(TOKEN_SOURCE);
        SensorAnalyticUtils.viewTokenInformationPage(source);

        // No data exists yet, so this only creates an empty bean and draws nothing before glide is
        // set.
        updateTokenCard();
        // Logged-out users keep the empty bean and see an unfilled card.
        if (GlobalData.isLogin()) {
            getNewbieTaskStatus();
        }

        this.glide = Glide.with(this);
    }

    private void getNewbieTaskStatus() {
        APIClient.sendCheckNewTaskReq(new HunterRespListener<MyTokenBean>() {
            @Override
            public void onRespSuccess(MyTokenBean response) {
                // If parseData returns null, updateTokenCard resets tokenBean to an empty bean and
                // leaves the texts already shown unchanged.
                tokenBean = response.parseData();
                updateTokenCard();
            }

            @Override
            public void onRespFail(MyTokenBean response) {
                // A failed response keeps the previous tokenBean and card as they were.
                AlertUtils.showShortToast(MyTokenActivity.this, response.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError error) {
                AlertUtils.showVolleyError(MyTokenActivity.this, error);
            }
        });
    }

    /**
     * Copies every contact field and the avatar path into the views; with no bean it creates an
     * empty one instead, so a later edit starts from a non-null object.
     */
    private void updateTokenCard() {
        if (this.tokenBean != null) {
            tvNickName.setText(tokenBean.getReal_name());
            tvEmail.setText(tokenBean.getEmail());
            tvWhatsApp.setText(tokenBean.getWhatsapp());
            tvWechat.setText(tokenBean.getWechat());
            tvZalo.setText(tokenBean.getZalo());
            tvLine.setText(tokenBean.getLine());
            loadImage(tokenBean.getImagePath());
        } else {
            this.tokenBean = new TokenInfoBean();
        }
    }

    @OnClick(R.id.rly_info_card)
    void onImageHeaderClicked() {

        switchCard();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        String message = event.message;
        // TokenEditActivity posts this string after a successful save, so the card is fetched
        // again from the server rather than patched from the edited values.
        if ("from_token_edit".equals(message)) {
            getNewbieTaskStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the default EventBus after the base teardown, so no further
        // MessageEvents reach it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addMore() {

        switchCard();
    }

    @SuppressLint("NewApi")
    private void loadImage(String filepath) {

        // Drawing is skipped if either reference is null, but the path is still saved to the
        // stored user info below.
        if (glide != null && ivHeader != null) {
            glide.load(filepath).centerCrop().dontAnimate()
                    .transform(new GlideCircleTransform(this))
                    .placeholder(R.drawable.icon_personal_header)
                    .into(ivHeader);
        }

        // Writes the avatar path into the stored user info each time the card is drawn, so the
        // stored info carries the same avatar as the card.
        NewUserInfoBean mUserInfo = spUtils.getNewUserInfo();
        mUserInfo.setAvatar_url(filepath);
        spUtils.saveNewUserInfo(mUserInfo);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_token;
    }

    @OnClick(R.id.btn_edit_info)
    public void onViewClicked() {

        switchCard();
    }

    private void switchCard() {

        // TokenEditActivity reads this bean back with getSerializableExtra under the same key.
        Intent intent = new Intent(context, TokenEditActivity.class);
        intent.putExtra("token_info_bean", tokenBean);
        startActivity(intent);
        // Called right after startActivity so the scale animation applies to this transition.
        overridePendingTransition(R.anim.front_scale, R.anim.front_scale);
    }

    @OnClick({R.id.iv_back, R.id.iv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_edit:
                switchCard();
                break;
            default:
                break;
        }
    }
}
