/*
 * Fills the header of the list screen from a FiiishListBean.DataBean: the place name as title, up
 * to five hunter avatars with a count of the rest, a back button and the award progress.
 * onInitView looks up every child view once. onBind depends on those lookups being done, so it
 * must run afterward; it casts its argument, sets the texts and passes the avatar row to
 * showHunters, which places each hunter through showHunter.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.util.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FiiishListTitleHolder extends BaseHolder<Object> {

    private TextView mTxtTitle;
    private ImageView mImgBack;
    private ImageView mImgShare;
    private SimpleDraweeView mFrescoHunter1;
    private SimpleDraweeView mFrescoHunter2;
    private SimpleDraweeView mFrescoHunter3;
    private SimpleDraweeView mFrescoHunter4;
    private SimpleDraweeView mFrescoHunter5;
    private TextView mTxtMore;
    private TextView mTxtProgress;
    private View mLayoutHunters;
    private ProgressBar mProgressBar;

    public FiiishListTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {

        mTxtTitle = (TextView) findViewById(R.id.tv_fiiishes_title);
        mImgBack = (ImageView) findViewById(R.id.iv_fiiishes_back);
        mImgShare = (ImageView) findViewById(R.id.iv_fiiishes_share);
        mLayoutHunters = (View) findViewById(R.id.layout_fiiishes_hunter_list);
        mFrescoHunter1 = (SimpleDraweeView) findViewById(R.id.fresco_hunter_1);
        mFrescoHunter2 = (SimpleDraweeView) findViewById(R.id.fresco_hunter_2);
        mFrescoHunter3 = (SimpleDraweeView) findViewById(R.id.fresco_hunter_3);
        mFrescoHunter4 = (SimpleDraweeView) findViewById(R.id.fresco_hunter_4);
        mFrescoHunter5 = (SimpleDraweeView) findViewById(R.id.fresco_hunter_5);
        mTxtMore = (TextView) findViewById(R.id.tv_hunter_more);
        mTxtProgress = (TextView) findViewById(R.id.tv_fiiishes_progress);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
    }

    @Override
    public void onBind(Object object) {
        // The argument must be a DataBean; anything else throws ClassCastException here.
        FiiishListBean.DataBean bean = (FiiishListBean.DataBean) object;
        mTxtTitle.setText(bean.getPoi_name());
        showHunters(bean.getHunters(), String.valueOf(bean.getCity_id()),String.valueOf(bean.getPoi_type()),bean.getPoi_name());
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the hosting activity.
                getActivity().finish();
            }
        });

        Drawable drawablebreakfast = getActivity().getResources().getDrawable(R.drawable.taskdetails_icon_money);
        drawablebreakfast.setBounds(0, 0, Utils.dip2px(15), Utils.dip2px(15));//左、上边界为0，宽高均为15dp
        // setCompoundDrawables draws with the bounds already set on the drawable, so setBounds has
        // to come first or the icon has empty bounds and does not show.
        mTxtProgress.setCompoundDrawables(drawablebreakfast, null, null, null);
        // The int casts truncate both amounts: a total of 99.9 with 0 claimed reads $99/$99.
        mTxtProgress.setText(getActivity().getResources().getText(R.string.translate_3_5_unclaimed_task) + "：$" + ((int) (bean.getTotal_award() - bean.getHas_award())) + "/$" + (int) bean.getTotal_award());

        // A zero total is handled separately because double division by zero gives NaN or infinity
        // rather than a percentage; 30 of 120 gives 25.
        if (bean.getTotal_award() != 0) {
            mProgressBar.setProgress((int) (bean.getHas_award() * 100.00 / bean.getTotal_award()));
        } else {
            mProgressBar.setProgress(0);
        }
    }

    private void showHunters(final List<FiiishListBean.DataBean.HuntersBean> hunterListBean, final String cityID,
                             final String poiType, final String activityName) {
        if (hunterListBean == null || hunterListBean.size() == 0) {
            //没有人来
            mLayoutHunters.setVisibility(View.GONE);
        } else {
            mLayoutHunters.setVisibility(View.VISIBLE);
            // All five avatars and the more label are hidden first, so a rebind with fewer hunters
            // leaves no slot from an earlier bind showing.
            mFrescoHunter1.setVisibility(View.GONE);
            mFrescoHunter2.setVisibility(View.GONE);
            mFrescoHunter3.setVisibility(View.GONE);
            mFrescoHunter4.setVisibility(View.GONE);
            mFrescoHunter5.setVisibility(View.GONE);
            mTxtMore.setVisibility(View.GONE);
            // With six or more hunters, four avatars are shown and the fifth slot becomes a count:
            // 7 hunters give four avatars and +3. Exactly five hunters show all five avatars.
            if (hunterListBean.size() > 5) {
                for (int i = 0; i < 4; i++) {
                    showHunter(hunterListBean.get(i), i);
                }
                mFrescoHunter5.setVisibility(View.GONE);
                mTxtMore.setVisibility(View.VISIBLE);
                mTxtMore.setText("+" + (hunterListBean.size()-4));
                // The more label opens HunterListActivity with the city id, poi type and place
                // name as string extras.
                mTxtMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("hunterlist_city_id",cityID);
                        intent.putExtra("hunterlist_poi_type",poiType);
                        intent.putExtra("hunterlist_activity_name",activityName);
                        intent.setClass(getActivity(), HunterListActivity.class);
                        getActivity().startActivity(intent);
                    }
                });
            } else {
                for (int i = 0; i < hunterListBean.size(); i++) {
                    showHunter(hunterListBean.get(i), i);
                }
            }
        }
    }

    /**
     * Maps positions 0 to 4 onto the five avatar views; callers here pass at most 4, since the
     * list is capped at five slots.
     */
    private void showHunter(final FiiishListBean.DataBean.HuntersBean hunter,int position) {
        SimpleDraweeView mFrescoHunter = null;

        if (position == 0){
            mFrescoHunter = mFrescoHunter1;
        }
        if (position == 1){
            mFrescoHunter = mFrescoHunter2;
        }
        if (position == 2){
            mFrescoHunter = mFrescoHunter3;
        }
        if (position == 3){
            mFrescoHunter = mFrescoHunter4;
        }
        if (position == 4){
            mFrescoHunter = mFrescoHunter5;
        }

        if (mFrescoHunter != null){
            mFrescoHunter.setVisibility(View.VISIBLE);
            // A null avatar skips setImageURI, so the view keeps whatever image it already had.
            if(hunter.getHunter_avatar() != null) {
                mFrescoHunter.setImageURI(hunter.getHunter_avatar());
            }
        }

        mFrescoHunter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an avatar passes the current activity and the hunter's id and name to
                // Utils.goHunterTrip.
                Utils.goHunterTrip(getActivity(), String.valueOf(hunter.getHunter_id()), hunter.getHunter_name());
            }
        });
    }
}
