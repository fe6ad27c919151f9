/*
 * Binds one activity row: its name, its bounty and a horizontal, snapping strip of its images.
 * Before filling the strip, it copies the activity's id and time_left onto each image bean;
 * ChoiceActivityFiiishListHolder later reads these to build its click intent. When the image list
 * is empty, a placeholder is shown whose image alternates between two resources, driven by a
 * counter on HomePageActivity. Clicking the placeholder layout opens ActivitiesActivity for this
 * activity.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.listbase.BaseItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos;
import cn.raldadex.apps.citymanager.sensor.SensorUtils;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.task.ActivitiesActivity;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.FiiishSnapHelper;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Description:精选列表中的活动页
 */

public class ChoiceActivityListHolder extends BaseHolder<Object> {


    private RecyclerView mRvActivityFiiishList;
    private LinearLayoutManager mLinearLayoutManager;
    private ChoiceActivityFiiishListAdapter mAdapter;
    /**
     * Owned by this holder and cleared on each bind before the new image items are added.
     */
    private ArrayList<BaseItemInfo> mData = new ArrayList<>();
    private TextView mTxtActivityName;
    private TextView mTxtBounty;
    private TextView mTxtBountyCount;
    private RelativeLayout mLayoutPlaceHolder;
    private RelativeLayout mLayoutBlank;
    private SimpleDraweeView mFrescoBlank;

    public ChoiceActivityListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mRvActivityFiiishList = (RecyclerView) findViewById(R.id.rv_activity_fiiish_list);
        mTxtActivityName = (TextView) findViewById(R.id.tv_choice_activities_name);
        mTxtBounty = (TextView) findViewById(R.id.tv_choice_activities_bounty);
        mTxtBountyCount = (TextView) findViewById(R.id.tv_choice_superstar_bounty_count);
        mLayoutPlaceHolder = (RelativeLayout) findViewById(R.id.layout_choice_activity_placeholder);
        // This uses the same id as mLayoutPlaceHolder, so both fields hold one view. The
        // visibility set below and the click listener act on that same layout.
        mLayoutBlank = (RelativeLayout) findViewById(R.id.layout_choice_activity_placeholder);
        mFrescoBlank = (SimpleDraweeView) findViewById(R.id.fresco_choice_activity_blank);
    }

    @Override
    public void onBind(Object o) {
        final ChoiceFiiishBean.DataBean.ActivityBean.ActivitiesBean data = (ChoiceFiiishBean.DataBean.ActivityBean.ActivitiesBean) o;
        // A null image list skips the whole strip setup, including the placeholder. Only the texts
        // and the click handler below are then bound.
        if (data.getFiiishes() != null) {
            for (int i = 0; i < data.getFiiishes().size(); i++) {
                // The child beans are changed in place, so each image card can open its parent
                // activity without a back reference.
                data.getFiiishes().get(i).setActivity_id(data.getActivity_id());
            }
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mAdapter = new ChoiceActivityFiiishListAdapter(getActivity());
            mRvActivityFiiishList.setLayoutManager(mLinearLayoutManager);
            mRvActivityFiiishList.setAdapter(mAdapter);
            mRvActivityFiiishList.setItemAnimator(new DefaultItemAnimator());

            FiiishSnapHelper snapHelper = new FiiishSnapHelper();
            // A RecyclerView holds one fling listener, and attachToRecyclerView throws
            // IllegalStateException if another one is already set. Clearing it first lets a
            // rebound holder attach a new snap helper.
            mRvActivityFiiishList.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(mRvActivityFiiishList);

            mData.clear();
            if (data.getFiiishes() != null) {
                for (int i = 0; i < data.getFiiishes().size(); i++) {
                    ItemInfos.ChoiceActivityFiiishItemInfo bannerItemInfo = new ItemInfos.ChoiceActivityFiiishItemInfo();
                    // Each image bean also gets the activity's time_left, which its holder uses
                    // for the finished flag.
                    data.getFiiishes().get(i).setTime_left(data.getTime_left());
                    bannerItemInfo.setData(data.getFiiishes().get(i));
                    mData.add(bannerItemInfo);
                }
            }
            mAdapter.setData(mData);
            mAdapter.notifyDataSetChanged();

            // An empty list shows the placeholder. A non-empty list hides it again, which matters
            // when a recycled holder showed an empty activity before.
            if (data.getFiiishes().size() == 0) {
                mLayoutBlank.setVisibility(View.VISIBLE);

                // 交替显示两张空白占位图
                if (((HomePageActivity) getActivity()).mActivityBlankCount % 2 == 0) {
                    // The counter chooses the image by parity: 0 picks the first resource, 1 the
                    // second, 2 the first again. The counter grows by one for each empty activity
                    // bound, so consecutive empty activities alternate. The cast assumes the host
                    // is HomePageActivity and throws ClassCastException otherwise.
                    mFrescoBlank.setImageURI(Uri.parse("res://cn.raldadex.apps.citymanager/2130837588"));
                }

                if (((HomePageActivity) getActivity()).mActivityBlankCount % 2 == 1) {
                    mFrescoBlank.setImageURI(Uri.parse("res://cn.raldadex.apps.citymanager/2130837589"));
                }
                ((HomePageActivity) getActivity()).mActivityBlankCount++;
            } else {
                mLayoutBlank.setVisibility(View.GONE);
            }

        }

        // Worked example: a bounty of 50 shows as "$50".
        mTxtBountyCount.setText("$" + data.getBounty());
        mTxtActivityName.setText(data.getActivity_name());
        // This uses the inherited context field rather than getActivity(), and sizes the bounty
        // icon 10 dp square.
        Drawable nav_up = context.getResources().getDrawable(R.drawable.icon_totalmoney);
        nav_up.setBounds(0, 0, Utils.dip2px(10), Utils.dip2px(10));
        mTxtBounty.setCompoundDrawables(nav_up, null, null, null);
        mLayoutPlaceHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtils.track(getActivity(), new JSONObject(), "ClickActivityModule");
                Intent intent = new Intent(getActivity(), ActivitiesActivity.class);
                intent.putExtra("activities_id", data.getActivity_id());
                // Same finish rule as the image card: the flag is true when time_left is zero or
                // below.
                intent.putExtra("activities_finish", data.getTime_left() > 0 ? false : true);
                getActivity().startActivity(intent);
            }
        });
    }
}
