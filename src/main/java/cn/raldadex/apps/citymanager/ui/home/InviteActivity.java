/*
 * Shows the invite screen. On init it fills two counters from the locally saved user info, then
 * asks the server for fresh info; on success it stores that info globally and locally and redraws
 * the counters. Each counter text is a number, a newline and a label, styled so the number stands
 * out. Tapping the invite card button opens a share popup whose link and message carry the user's
 * hunter id and real name. The bound fields and the click handler are wired by
 * InviteActivity_ViewBinding.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.share.ShareManager;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.DisplayUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import com.android.volley.VolleyError;

import java.text.MessageFormat;

import org.json.JSONObject;

public class InviteActivity extends BaseActivity {

  @BindView(R.id.tv_to_be_activated)
  TextView tvActivated;

  @BindView(R.id.tv_invite_got_bounty)
  TextView tvGotBounty;
  @BindView(R.id.iv_invite_content)
  ImageView imageView;

  @Override
  protected void init() {
    // init uses imageView, tvGotBounty and tvActivated, so those must already be bound when it is
    // called.
    SensorUtils.track(this, new JSONObject(), "ViewInvitePage");
    headerViewModel.isTextRightVisible.set(false);
    headerViewModel.isTitleVisible.set(false);
    headerViewModel.headerBackRes.set(R.color.background_deep_blue_color);
    imageView.setImageResource(MyApplication.isChinese ? R.drawable.image_invite_chinese : R.drawable.image_invite_english);
    // Cached values are shown first so the counters are filled without waiting for the network,
    // and the request below overwrites them.
    setSpannableText(
            spUtils.getNewUserInfo().getRecommended_count() + "\n" + getString(R.string.person_win_reward),
            tvGotBounty);
    setSpannableText(
            spUtils.getNewUserInfo().getRecommended_pending_count() + "\n" + getString(R.string.person_sign_up),
            tvActivated);
    APIClient.sendMyUserInfoReq(new HunterRespListener<NewUserInfoResponseBean>() {

      @Override
      public void onRespSuccess(NewUserInfoResponseBean response) {
        NewUserInfoBean newUserInfoBean = response.getData();

        GlobalData.getInstance().setCustomerInfo(newUserInfoBean);
        spUtils.saveNewUserInfo(newUserInfoBean);
        setSpannableText(newUserInfoBean.getRecommended_count() + "\n" + getString(R.string.person_win_reward),
                tvGotBounty);
        setSpannableText(newUserInfoBean.getRecommended_pending_count() + "\n" + getString(R.string.person_sign_up), tvActivated);
      }

      // On a failed response or a Volley error nothing changes, so the counters keep the cached
      // values.
      @Override
      public void onRespFail(NewUserInfoResponseBean response) {

      }

      @Override
      public void onVolleyError(VolleyError error) {

      }
    });
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_invite;
  }

  @OnClick(R.id.tv_invite_card_btn)
  public void onViewClicked(View view) {
    showShareMenu(getString(R.string.translate_3_5_share_to));
  }

  /**
   * Styles only the part before the first newline. For "3\nfriends", indexOf returns 1, so only
   * the "3" gets the 24sp size and the white color, and the label keeps the view's style. Both
   * callers always build the text with a newline.
   */
  private void setSpannableText(String text, TextView textView) {
    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
    if (text.length() > 0) {
      ssb.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 24f)), 0, text.indexOf("\n"),
              SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
      ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.hunter_white)), 0, text.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    textView.setText(ssb);
  }

  private void showShareMenu(String title) {

    String name = spUtils.getNewUserInfo().getReal_name();
    String hunterId = spUtils.getNewUserInfo().getHunterId();

    // MessageFormat substitutes the hunter id for the first argument placeholder in the pattern
    // returned by APIContext.
    String shareUrl = MessageFormat.format(APIContext.getShareInviteUrl(), hunterId);

    // The popup labels are passed in order to setText. The share content formats the real name
    // into friend_invite_you the same way. openShareDisplay is called last, after every setting is
    // applied.
    ShareManager.getInstance().initPopup(this)
            .setText(getString(R.string.translate_3_5_post_cancel), title,
                    getString(R.string.translate_3_5_we_chat_contact),
                    getString(R.string.translate_3_5_share_moment),
                    getString(R.string.translate_3_5_share_weibo),
                    "Facebook").setSharePath("invite")
            .setShareTitle(getString(R.string.work_your_way_around)).setShareContent(MessageFormat.format(getString(R.string.friend_invite_you), name)).setShareUrl(shareUrl).setProperties(SensorUtils.getProperties(this)).openShareDisplay();
  }

}
