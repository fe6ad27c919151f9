/*
 * Binds one list row that shows up to two entries side by side from a list of FiiishesBean,
 * filling the left card from index 0 and the right card from index 1. onInitView must run before
 * onBind, because onBind writes to the views that onInitView looks up. Each card shows a
 * thumbnail, the like count with an icon picked by like_state, an avatar and a play marker.
 * Tapping a card opens FiiishDetailActivity with the entry id plus activity details read from the
 * host ActivitiesActivity. Tapping the count flips like_state and the count in the shared bean,
 * then passes the new state to ThumbsUpManager.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.fiiishdetail.FiiishDetailActivity;
import cn.raldadex.apps.citymanager.util.ThumbsUpManager;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.FiiishSimpleDraweeView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Row holder whose bound item must be an ArrayList of FiiishesBean, even though the type parameter
 * is Object.
 */
public class ActivityFiiishHolder extends BaseHolder<Object> {

    /**
     * Left and right card containers; each bind hides both first and shows one only when the list
     * has an entry for that side.
     */
    private RelativeLayout mLayoutLeftCard, mLayoutRightCard;
    private FiiishSimpleDraweeView mFrescoLeft, mFrescoRight;
    private TextView mTxtSupportLeft, mTxtSupportRight;
    private SimpleDraweeView mFrescoAvatarLeft, mFrescoAvatarRight;
    private ImageView mImgPlayButtonLeft,mImgPlayButtonRight;
    public ActivityFiiishHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks up every child view once; onBind assumes all of these fields are already set.
     */
    @Override
    public void onInitView() {
        mLayoutLeftCard = (RelativeLayout) findViewById(R.id.layout_fiiishes_fiiish_left);
        mLayoutRightCard = (RelativeLayout) findViewById(R.id.layout_fiiishes_fiiish_right);
        mFrescoLeft = (FiiishSimpleDraweeView) findViewById(R.id.fresco_fiiishes_fiiish_left_img);
        mFrescoRight = (FiiishSimpleDraweeView) findViewById(R.id.fresco_fiiishes_fiiish_right_img);
        mTxtSupportLeft = (TextView) findViewById(R.id.tv_fiiishes_fiiish_left_bounty);
        mTxtSupportRight = (TextView) findViewById(R.id.tv_fiiishes_fiiish_right_bounty);

        mFrescoAvatarLeft = (SimpleDraweeView) findViewById(R.id.fresco_fiiishes_fiiish_left_avatar);
        mFrescoAvatarRight = (SimpleDraweeView) findViewById(R.id.fresco_fiiishes_fiiish_right_avatar);

        mImgPlayButtonLeft = (ImageView)findViewById(R.id.iv_fiiishes_fiiish_left_play);
        mImgPlayButtonRight = (ImageView)findViewById(R.id.iv_fiiishes_fiiish_right_play);
    }

    @Override
    public void onBind(Object bean) {
        // Unchecked cast: an item that is not an ArrayList of FiiishesBean throws
        // ClassCastException here, and a null item throws on size().
        final ArrayList<ActivityBean.DataBean.FiiishesBean> data = (ArrayList<ActivityBean.DataBean.FiiishesBean>) bean;
        // Both cards are reset first so that a recycled holder bound to a shorter list does not
        // keep a stale card; INVISIBLE rather than GONE keeps the empty half's space, so a lone
        // left card keeps its width.
        mLayoutLeftCard.setVisibility(View.INVISIBLE);
        mLayoutRightCard.setVisibility(View.INVISIBLE);
        if (data.size() > 0) {
            mLayoutLeftCard.setVisibility(View.VISIBLE);
            // The listener captures this bind's list, so a recycled holder gets a new list on its
            // next bind. The casts below require the host activity to be an ActivitiesActivity.
            mLayoutLeftCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent();
                    it.setClass(getActivity(), FiiishDetailActivity.class);
                    it.putExtra("fiiishdetail_id", data.get(0).getFiiish_id());
                    it.putExtra("fiiishdetail_activity_id", ((ActivitiesActivity)getActivity()).getActivityID());
                    it.putExtra("fiiishdetail_activity_NAME", ((ActivitiesActivity)getActivity()).getActivityName());
                    it.putExtra("fiiishdetail_activity_BOUNTY", ((ActivitiesActivity)getActivity()).getActivityBounty());
                    it.putExtra("fiiishdetail_activity_RANGE", ((ActivitiesActivity)getActivity()).getActivityRankRange());
                    getActivity().startActivity(it);
                }
            });
            if (data.get(0).getFiiish_image() != null) {
                // The thumbnail width is half the screen width minus dip2px(15), and its height is
                // two thirds of that width; on a 1080 px wide screen where dip2px(15) returns 45,
                // this gives 495 by 330 px.
                Utils.showThumb((Utils.getScreenWH().widthPixels / 2) - Utils.dip2px(15), ((Utils.getScreenWH().widthPixels / 2) - Utils.dip2px(15)) * 2 / 3, data.get(0).getFiiish_image(), mFrescoLeft);
            }
            mTxtSupportLeft.setText(data.get(0).getLike_count() + "");
            // like_state 0 gets icon_like and any other value gets detail_icon_like_default, drawn
            // 15 dp square at the left of the count.
            if (data.get(0).getLike_state() == 0) {
                Drawable top = getActivity().getResources().getDrawable(R.drawable.icon_like);
                top.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
                mTxtSupportLeft.setCompoundDrawables(top, null, null, null);
            } else {
                Drawable top = getActivity().getResources().getDrawable(R.drawable.detail_icon_like_default);
                top.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
                mTxtSupportLeft.setCompoundDrawables(top, null, null, null);
            }
            if (data.get(0).getHunter_avatar() != null) {
                mFrescoAvatarLeft.setImageURI(Uri.parse(data.get(0).getHunter_avatar()));
            }
            // Toggles the like locally first and then reports the new state; the bean is changed
            // in place, so a later rebind of the same list shows the toggled count and icon.
            mTxtSupportLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns without any change when the host is a BaseActivity and isHunterLogin
                    // is false; a host that is not a BaseActivity skips this check.
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        if (!((BaseActivity) getActivity()).isHunterLogin()) {
                            return;
                        }
                    }
                    // State 1 becomes 0 and the count rises by one; any other state becomes 1 and
                    // the count drops by one. For example, state 1 with count 7 becomes state 0
                    // with count 8. The icon here is set 13 dp square.
                    if (data.get(0).getLike_state() == 1) {
                        data.get(0).setLike_state(0);
                        data.get(0).setLike_count(data.get(0).getLike_count() + 1);
                        mTxtSupportLeft.setText(data.get(0).getLike_count() + "");
                        Drawable top = getActivity().getResources().getDrawable(R.drawable.icon_like);
                        top.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
                        mTxtSupportLeft.setCompoundDrawables(top, null, null, null);
                    } else {
                        data.get(0).setLike_state(1);
                        data.get(0).setLike_count(data.get(0).getLike_count() - 1);
                        mTxtSupportLeft.setText(data.get(0).getLike_count() + "");
                        Drawable top = getActivity().getResources().getDrawable(R.drawable.detail_icon_like_default);
                        top.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
                        mTxtSupportLeft.setCompoundDrawables(top, null, null, null);
                    }
                    // The state sent with the entry id is the one after the flip, so it is the
                    // value the tap produced.
                    ThumbsUpManager.thumbsUp(context, data.get(0).getLike_state(), String.valueOf(data.get(0).getFiiish_id()));
                }
            });
            // The play marker is visible only when the content type is 2 and is set GONE
            // otherwise, which also clears it on a recycled holder.
            if(data.get(0).getFiiish_content_type() == 2){
                mImgPlayButtonLeft.setVisibility(View.VISIBLE);
            }else {
                mImgPlayButtonLeft.setVisibility(View.GONE);
            }
        }
        // The right card repeats the left card's logic for index 1 and needs at least two entries;
        // entries past index 1 are never shown.
        if (data.size() > 1) {
            mLayoutRightCard.setVisibility(View.VISIBLE);
            mLayoutRightCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent();
                    it.setClass(getActivity(), FiiishDetailActivity.class);
                    it.putExtra("fiiishdetail_id", data.get(1).getFiiish_id());
                    it.putExtra("fiiishdetail_activity_id", ((ActivitiesActivity)getActivity()).getActivityID());
                    it.putExtra("fiiishdetail_activity_NAME", ((ActivitiesActivity)getActivity()).getActivityName());
                    it.putExtra("fiiishdetail_activity_BOUNTY", ((ActivitiesActivity)getActivity()).getActivityBounty());
                    it.putExtra("fiiishdetail_activity_RANGE", ((ActivitiesActivity)getActivity()).getActivityRankRange());
                    getActivity().startActivity(it);
                }
            });
            // Same icon choice as the left card: icon_like for state 0 and
            // detail_icon_like_default otherwise, at 15 dp.
            if (data.get(1).getLike_state() == 0) {
                Drawable top = getActivity().getResources().getDrawable(R.drawable.icon_like);
                top.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
                mTxtSupportRight.setCompoundDrawables(top, null, null, null);
            } else {
                Drawable top = getActivity().getResources().getDrawable(R.drawable.detail_icon_like_default);
                top.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));
                mTxtSupportRight.setCompoundDrawables(top, null, null, null);
            }
            if (data.get(1).getFiiish_image() != null) {
                Utils.showThumb((Utils.getScreenWH().widthPixels / 2) - Utils.dip2px(15), ((Utils.getScreenWH().widthPixels / 2) - Utils.dip2px(15)) * 2 / 3, data.get(1).getFiiish_image(), mFrescoRight);
            }
            mTxtSupportRight.setText(data.get(1).getLike_count() + "");
            if (data.get(1).getHunter_avatar() != null) {
                mFrescoAvatarRight.setImageURI(Uri.parse(data.get(1).getHunter_avatar()));
            }
            mTxtSupportRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        if (!((BaseActivity) getActivity()).isHunterLogin()) {
                            return;
                        }
                    }
                    if (data.get(1).getLike_state() == 1) {
                        data.get(1).setLike_state(0);
                        data.get(1).setLike_count(data.get(1).getLike_count() + 1);
                        mTxtSupportRight.setText(data.get(1).getLike_count() + "");
                        Drawable top = getActivity().getResources().getDrawable(R.drawable.icon_like);
                        top.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
                        mTxtSupportRight.setCompoundDrawables(top, null, null, null);
                    } else {
                        data.get(1).setLike_state(1);
                        data.get(1).setLike_count(data.get(1).getLike_count() - 1);
                        mTxtSupportRight.setText(data.get(1).getLike_count() + "");
                        Drawable top = getActivity().getResources().getDrawable(R.drawable.detail_icon_like_default);
                        top.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
                        mTxtSupportRight.setCompoundDrawables(top, null, null, null);
                    }
                    ThumbsUpManager.thumbsUp(context, data.get(1).getLike_state(), String.valueOf(data.get(1).getFiiish_id()));
                }
            });
            if(data.get(1).getFiiish_content_type() == 2){
                mImgPlayButtonRight.setVisibility(View.VISIBLE);
            }else {
                mImgPlayButtonRight.setVisibility(View.GONE);
            }
        }
    }
}
