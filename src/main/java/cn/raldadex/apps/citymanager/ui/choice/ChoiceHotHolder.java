/*
 * Fills the hot section of the choice list with a title row and a horizontal, snapping row of
 * hot-place cards. Each onBind creates a new layout manager, ChoiceHotAdapter and snap helper. It
 * then wraps each hot entry in a ChoiceHotCardItemInfo and passes the list this holder owns to the
 * adapter. The object passed to onBind must be a HotBean.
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
import cn.raldadex.apps.citymanager.widget.FiiishSnapHelper;

import java.util.ArrayList;

public class ChoiceHotHolder extends BaseHolder<Object> {
    private RecyclerView mRvhotList;
    private ImageView mImgTitleIcon;
    private TextView mTxtTitle;
    private LinearLayoutManager mLinearLayoutManager;
    private ChoiceHotAdapter mAdapter;
    /**
     * Reused across binds: it is cleared, refilled and passed to the adapter each time.
     */
    private ArrayList<BaseItemInfo> mData = new ArrayList<>();

    public ChoiceHotHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void onInitView() {
        mRvhotList = (RecyclerView) findViewById(R.id.rv_choice_hot);
        mTxtTitle = (TextView) findViewById(R.id.tv_choice_title);
        mImgTitleIcon = (ImageView) findViewById(R.id.iv_choice_title_icon);
    }

    @Override
    public void onBind(Object object) {
        ChoiceBannerBean.DataBean.HotBean data = (ChoiceBannerBean.DataBean.HotBean) object;
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new ChoiceHotAdapter(getActivity());
        mRvhotList.setLayoutManager(mLinearLayoutManager);
        mRvhotList.setAdapter(mAdapter);
        mRvhotList.setItemAnimator(new DefaultItemAnimator());

        FiiishSnapHelper snapHelper = new FiiishSnapHelper();
        // Clears the fling listener set by a previous bind's snap helper, because a SnapHelper
        // cannot attach while one is present.
        mRvhotList.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mRvhotList);

        mImgTitleIcon.setImageResource(R.drawable.choice_icon_hot);
        mTxtTitle.setText(data.getTitle());

        mData.clear();
        // When hots is null the row stays empty. Otherwise the card order follows the list order.
        if (data.getHots() != null) {
            for (int i = 0; i < data.getHots().size(); i++) {
                ItemInfos.ChoiceHotCardItemInfo item = new ItemInfos.ChoiceHotCardItemInfo();
                item.setData(data.getHots().get(i));
                mData.add(item);
            }
        }
        mAdapter.setData(mData);
        mAdapter.notifyDataSetChanged();
    }
}
