/*
 * Binds one activity section of the choice page: it casts the bound object to an ActivityBean,
 * shows its title with a fixed activity icon, and fills a nested vertical RecyclerView with one
 * list item per entry in getActivities(). onInitView must run before onBind, because onBind writes
 * into the views it looks up. On every bind it builds a fresh layout manager and
 * ChoiceActivityListAdapter, then refills the holder-owned mData list and passes that list to the
 * new adapter.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.listbase.BaseItemInfo;
import cn.raldadex.apps.citymanager.listbase.ItemInfos;

import java.util.ArrayList;

/**
 * Description: 精选中的活动holder
 */

public class ChoiceActivitiesHolder extends BaseHolder<Object> {

    private TextView mTxtTitle;
    private ImageView mImgTitleIcon;
    private RecyclerView mRvActivities;
    private ChoiceActivityListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Reused across binds and cleared at the start of each fill, so a recycled holder does not
     * keep entries from the section it showed before.
     */
    private ArrayList<BaseItemInfo> mData = new ArrayList<>();

    public ChoiceActivitiesHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mTxtTitle = (TextView) findViewById(R.id.tv_choice_title);
        mImgTitleIcon = (ImageView) findViewById(R.id.iv_choice_title_icon);
        mRvActivities = (RecyclerView) findViewById(R.id.rv_choice_activity);
    }

    @Override
    public void onBind(Object o) {
        // Any other object type bound here throws ClassCastException.
        ChoiceFiiishBean.DataBean.ActivityBean data = (ChoiceFiiishBean.DataBean.ActivityBean) o;
        mTxtTitle.setText(data.getTitle());
        mImgTitleIcon.setImageResource(R.drawable.choice_icon_activity);

        // A new manager and adapter on every bind replace whatever the RecyclerView held from an
        // earlier bind.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new ChoiceActivityListAdapter(getActivity());
        mRvActivities.setLayoutManager(mLinearLayoutManager);
        mRvActivities.setAdapter(mAdapter);
        mRvActivities.setItemAnimator(new DefaultItemAnimator());

        mData.clear();
        // A null activities list leaves mData empty, so the nested list shows no rows.
        if (data.getActivities() != null) {
            for (int i = 0; i < data.getActivities().size(); i++) {
                ItemInfos.ChoiceActivityListItemInfo bannerItemInfo = new ItemInfos.ChoiceActivityListItemInfo();
                bannerItemInfo.setData(data.getActivities().get(i));
                mData.add(bannerItemInfo);
            }
        }
        mAdapter.setData(mData);
        mAdapter.notifyDataSetChanged();
    }
}
