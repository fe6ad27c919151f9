/*
 * Shows one image card of an activity: the image, the hunter's avatar and name, and a like count
 * with an icon chosen from like_state. Clicking the image opens ActivitiesActivity for the
 * activity id that ChoiceActivityListHolder copied onto this bean, and marks the activity finished
 * when time_left is zero or below. Clicking the avatar goes to the hunter's trip page. Clicking
 * the count toggles the like on the bean itself, then reports the new state through
 * ThumbsUpManager.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.task.ActivitiesActivity;
import cn.raldadex.apps.citymanager.util.ThumbsUpManager;
import cn.raldadex.apps.citymanager.util.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

/**
 * Description:活动列表的Fiiish
 */

public class ChoiceActivityFiiishListHolder extends BaseHolder<Object> {

    private SimpleDraweeView mFrescoBannerImage;
    private SimpleDraweeView mFrescoHunterAvatar;
    private TextView mTxtSupport;
    private TextView mTxtHunterName;

    public ChoiceActivityFiiishListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mFrescoBannerImage = (SimpleDraweeView) findViewById(R.id.fresco_choice_activity_fiiish_image);
        mFrescoHunterAvatar = (SimpleDraweeView) findViewById(R.id.fresco_activity_fiiish_hunter_avatar);
        mTxtSupport = (TextView) findViewById(R.id.fresco_activity_fiiish_support_count);
        mTxtHunterName = (TextView) findViewById(R.id.fresco_activity_fiiish_hunter_name);
    }

    @Override
    public void onBind(Object o) {
        // The listeners below capture this bean, and the like toggle changes it in place, so a
        // later rebind of the same bean shows the updated count and state.
        final ChoiceFiiishBean.DataBean.ActivityBean.ActivitiesBean.FiiishesBeanX data = (ChoiceFiiishBean.DataBean.ActivityBean.ActivitiesBean.FiiishesBeanX) o;
        if (data.getFiiish_image() != null) {
            // The image is requested at full screen width and 200 dp height. A null image skips
            // the call, so the view keeps whatever it showed before.
            Utils.showThumb(Utils.getScreenWH().widthPixels, Utils.dip2px(200), data.getFiiish_image(), mFrescoBannerImage);
        }
        if (data.getHunter_avatar() != null) {
            mFrescoHunterAvatar.setImageURI(data.getHunter_avatar() + "");
        }
        if (data.getHunter_name() != null) {
            mTxtHunterName.setText(data.getHunter_name() + "");
        }
        // Appending "" makes this the CharSequence overload of setText; a bare number would be
        // taken as a string resource id.
        mTxtSupport.setText(data.getLike_count() + "");
        mFrescoBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtils.track(getActivity(), new JSONObject(), "ClickActivityModule");
                Intent intent = new Intent(getActivity(), ActivitiesActivity.class);
                intent.putExtra("activities_id", data.getActivity_id());
                // Worked example: time_left of 0 or -5 sends activities_finish true, and 30 sends
                // false.
                intent.putExtra("activities_finish", data.getTime_left() > 0 ? false : true);
                getActivity().startActivity(intent);
            }
        });
        mFrescoHunterAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.goHunterTrip(getActivity(), String.valueOf(data.getHunter_id()), data.getHunter_name());
            }
        });

        // State 0 shows icon_like and any other value shows detail_icon_like_default. On bind the
        // icon is sized 15 dp square.
        if (data.getLike_state() == 0) {
            Drawable nav_up = getActivity().getResources().getDrawable(R.drawable.icon_like);
            nav_up.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
            mTxtSupport.setCompoundDrawables(nav_up, null, null, null);
        } else {
            Drawable nav_up = getActivity().getResources().getDrawable(R.drawable.detail_icon_like_default);
            nav_up.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
            mTxtSupport.setCompoundDrawables(nav_up, null, null, null);
        }
        mTxtSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the host is a BaseActivity and isHunterLogin() returns false, the click
                // does nothing. Any other host skips this check.
                if ((getActivity() instanceof BaseActivity) && !((BaseActivity) getActivity()).isHunterLogin())
                    return;


                // Worked example: state 1 with 7 likes becomes state 0 with 8 likes and icon_like.
                // Any other state becomes 1 and the count drops by one. Icons set here are sized
                // 13 dp square.
                if (data.getLike_state() == 1) {
                    data.setLike_state(0);
                    data.setLike_count(data.getLike_count() + 1);
                    ((TextView) v).setText(data.getLike_count() + "");
                    Drawable nav_up = getActivity().getResources().getDrawable(R.drawable.icon_like);
                    nav_up.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
                    ((TextView) v).setCompoundDrawables(nav_up, null, null, null);
                } else {
                    data.setLike_state(1);
                    data.setLike_count(data.getLike_count() - 1);
                    ((TextView) v).setText(data.getLike_count() + "");
                    Drawable nav_up = getActivity().getResources().getDrawable(R.drawable.detail_icon_like_default);
                    nav_up.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
                    ((TextView) v).setCompoundDrawables(nav_up, null, null, null);
                }
                // This runs after the toggle, so it receives the new state rather than the one
                // shown before the click.
                ThumbsUpManager.thumbsUp(getActivity(), data.getLike_state(), String.valueOf(data.getFiiish_id()));
            }
        });
    }
}
