/*
 * Fills the happening section of the choice list with a title row that has a fixed icon and a
 * horizontal, snapping list of happening cards. Each onBind builds a fresh layout manager, card
 * adapter and snap helper. It then wraps every entry of the happenings list in a
 * ChoiceHappeningCardItemInfo and hands the list to the adapter. The object passed to onBind must
 * be a HappeningBean.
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

public class ChoiceHappeningHolder extends BaseHolder<Object> {
    private RecyclerView mRvHappeningList;
    private ImageView mImgTitleIcon;
    private TextView mTxtTitle;
    private LinearLayoutManager mLinearLayoutManager;
    private ChoiceHappeningCardAdapter mAdapter;
    /**
     * Passed to the adapter by reference through setData, and cleared at the start of each bind.
     */
    private ArrayList<BaseItemInfo> mData = new ArrayList<>();

    public ChoiceHappeningHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void onInitView() {
        mRvHappeningList = (RecyclerView) findViewById(R.id.rv_choice_happening);
        mTxtTitle = (TextView) findViewById(R.id.tv_choice_title);
        mImgTitleIcon = (ImageView) findViewById(R.id.iv_choice_title_icon);
    }

    @Override
    public void onBind(Object object) {
        ChoiceFiiishBean.DataBean.HappeningBean data = (ChoiceFiiishBean.DataBean.HappeningBean) object;
        // A new manager and adapter replace any left by an earlier bind of this holder.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new ChoiceHappeningCardAdapter(getActivity());
        mRvHappeningList.setLayoutManager(mLinearLayoutManager);
        mRvHappeningList.setAdapter(mAdapter);
        mRvHappeningList.setItemAnimator(new DefaultItemAnimator());


        FiiishSnapHelper snapHelper = new FiiishSnapHelper();
        // A SnapHelper will not attach to a RecyclerView that already has a fling listener, so any
        // listener left by a previous bind is cleared first.
        mRvHappeningList.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(mRvHappeningList);


        mImgTitleIcon.setImageResource(R.drawable.choice_icon_happening);
        mTxtTitle.setText(data.getTitle());

        // A null happenings list leaves mData empty and the row shows no cards. Three happenings,
        // for example, yield three item infos in the same order.
        mData.clear();
        if (data.getHappenings() != null) {
            for (int i = 0; i < data.getHappenings().size(); i++) {
                ItemInfos.ChoiceHappeningCardItemInfo item =
                        new ItemInfos.ChoiceHappeningCardItemInfo();
                item.setData(data.getHappenings().get(i));
                mData.add(item);
            }
        }
        mAdapter.setData(mData);
        // Every card is redrawn, since the whole list was rebuilt.
        mAdapter.notifyDataSetChanged();
    }
}
