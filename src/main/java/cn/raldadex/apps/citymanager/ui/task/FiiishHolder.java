/*
 * Binds one list row that shows up to two task cards side by side from a list of fiiish beans.
 * onInitView looks up the card views, and onBind fills the left card from element 0 and the right
 * card from element 1, hiding any card that has no element. Tapping a shown card opens
 * FiiishDetailActivity with that bean's id and a name built from its city name and poi type.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.ui.fiiishdetail.FiiishDetailActivity;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.FiiishSimpleDraweeView;

import java.util.ArrayList;

/**
 * The bound item must be an ArrayList of FiiishesBean with zero to two elements, as
 * FiiishListActivity builds it; any further element is ignored.
 */
public class FiiishHolder extends BaseHolder<Object> {
    private RelativeLayout mLayoutLeftCard;
    private RelativeLayout mLayoutRightCard;
    private FiiishSimpleDraweeView mFrescoLeft;
    private FiiishSimpleDraweeView mFrescoRight;
    private TextView mTxtNameLeft;
    private TextView mTxtNameRight;
    private TextView mTxtBountyLeft;
    private TextView mTxtBountyRight;
    private ImageView mImgPlayButtonLeft;
    private ImageView mImgPlayButtonRight;
    public FiiishHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        // onBind uses every field set here without null checks, so these lookups must run before
        // any bind.
        mLayoutLeftCard = (RelativeLayout) findViewById(R.id.layout_fiiishes_fiiish_left);
        mLayoutRightCard = (RelativeLayout) findViewById(R.id.layout_fiiishes_fiiish_right);
        mFrescoLeft = (FiiishSimpleDraweeView) findViewById(R.id.fresco_fiiishes_fiiish_left_img);
        mFrescoRight = (FiiishSimpleDraweeView) findViewById(R.id.fresco_fiiishes_fiiish_right_img);
        mTxtBountyLeft = (TextView) findViewById(R.id.tv_fiiishes_fiiish_left_bounty);
        mTxtBountyRight = (TextView) findViewById(R.id.tv_fiiishes_fiiish_right_bounty);
        mTxtNameLeft = (TextView) findViewById(R.id.tv_fiiishes_fiiish_left_name);
        mTxtNameRight = (TextView) findViewById(R.id.tv_fiiishes_fiiish_right_name);
        mImgPlayButtonLeft = (ImageView) findViewById(R.id.iv_fiiishes_fiiish_left_play);
        mImgPlayButtonRight = (ImageView) findViewById(R.id.iv_fiiishes_fiiish_right_play);
    }

    @Override
    public void onBind(Object item) {
        // Unchecked cast. The list is captured by the click listeners below, so each listener
        // reads the data of the bind that registered it.
        final ArrayList<FiiishListBean.DataBean.FiiishesBean> data = (ArrayList<FiiishListBean.DataBean.FiiishesBean>) item;
        //默认空布局
        mLayoutLeftCard.setVisibility(View.INVISIBLE);
        // Both cards are reset on every bind, so a recycled row that held two cards hides the
        // right one when the new list has only one. INVISIBLE keeps each card's space in the
        // layout.
        mLayoutRightCard.setVisibility(View.INVISIBLE);
        //是否有左卡片数据
        if (data.size() > 0) {
            // The left card is filled from element 0. Its thumbnail is requested at half the
            // screen width less 15dp and two thirds as tall: if dip2px(15) is 45px on a
            // 1080px-wide screen, the size is 540 − 45 = 495 by 330px.
            mLayoutLeftCard.setVisibility(View.VISIBLE);
            //左卡片跳转注册
            mLayoutLeftCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转任务页
                    Intent it = new Intent();
                    it.setClass(getActivity(), FiiishDetailActivity.class);
                    // The detail name is the city name, a dot, then the poi type, which
                    // FiiishListActivity has already replaced with the city, food or house label.
                    it.putExtra("fiiishdetail_id", data.get(0).getFiiish_id());
                    it.putExtra("fiiishdetail_activity_NAME", data.get(0).getCity_name() + "." + data.get(0).getPoi_type());
                    getActivity().startActivity(it);
                }
            });
            //设置左卡片图标
            if (data.get(0).getFiiish_image() != null) {
                //fresco渲染图片 缩放处理
                Utils.showThumb(Utils.getScreenWH().widthPixels / 2 - Utils.dip2px(15),
                        (Utils.getScreenWH().widthPixels / 2 - Utils.dip2px(15))*2/3, data.get(0).getFiiish_image(), mFrescoLeft);
             }
            //设置左卡片奖励
            mTxtBountyLeft.setText("$" + data.get(0).getBounty());
            //设置左卡片名称
            mTxtNameLeft.setText(data.get(0).getPoi_name());
            //左卡片动态图标
            if (data.get(0).getFiiish_content_type() == 2) {
                // Content type 2 shows the play overlay; every other type hides it with GONE.
                mImgPlayButtonLeft.setVisibility(View.VISIBLE);
            } else {
                mImgPlayButtonLeft.setVisibility(View.GONE);
            }
        }
        //是否有右卡片数据
        if (data.size() > 1) {
            // The right card uses element 1 in the same way and is shown only for a two-element
            // list.
            mLayoutRightCard.setVisibility(View.VISIBLE);
            //右卡片跳转注册
            mLayoutRightCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转任务页
                    Intent it = new Intent();
                    it.setClass(getActivity(), FiiishDetailActivity.class);
                    it.putExtra("fiiishdetail_id", data.get(1).getFiiish_id());
                    it.putExtra("fiiishdetail_activity_NAME", data.get(1).getCity_name() + "." + data.get(1).getPoi_type());
                    getActivity().startActivity(it);
                }
            });
            //设置右卡片图标
            if (data.get(1).getFiiish_image() != null) {
                //fresco渲染图片 缩放处理
                Utils.showThumb(Utils.getScreenWH().widthPixels / 2 - Utils.dip2px(15),
                        (Utils.getScreenWH().widthPixels / 2 - Utils.dip2px(15))*2/3, data.get(1).getFiiish_image(), mFrescoRight);
            }
            //设置右卡片奖励
            mTxtBountyRight.setText("$" + data.get(1).getBounty());
            //设置右卡片名称
            mTxtNameRight.setText(data.get(1).getPoi_name());
            //右卡片动态图标
            if (data.get(1).getFiiish_content_type() == 2) {
                mImgPlayButtonRight.setVisibility(View.VISIBLE);
            } else {
                mImgPlayButtonRight.setVisibility(View.GONE);
            }
        }

        //重置美元drawable size
        Drawable drawableMoneyLeft = getActivity().getResources().getDrawable(R.drawable.taskdetails_icon_money);
        // setCompoundDrawables draws with the drawable's own bounds, so the 13dp square set here
        // fixes the icon size. One Drawable instance is attached to both bounty views.
        drawableMoneyLeft.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
        mTxtBountyLeft.setCompoundDrawables(drawableMoneyLeft, null, null, null);
        mTxtBountyRight.setCompoundDrawables(drawableMoneyLeft, null, null, null);
    }
}
