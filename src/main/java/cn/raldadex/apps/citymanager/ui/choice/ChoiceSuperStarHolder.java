/*
 * Binds the superstar section of the choice list: its title, a fixed star icon, and a vertical
 * nested RecyclerView with one row per superstar. Each onBind builds a new layout manager and
 * ChoiceSuperStarListAdapter, wraps every SuperstarsBean in a ChoiceSuperStarListItemInfo, and
 * passes the rebuilt list to the adapter. The holder's mData list is reused across binds, so it is
 * cleared before being refilled.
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

public class ChoiceSuperStarHolder extends BaseHolder<Object> {
    private TextView mTxtTitle;
    private ImageView mImgTitleIcon;
    private RecyclerView mRvSuperStar;
    private LinearLayoutManager mLinearLayoutManager;
    private ChoiceSuperStarListAdapter mAdapter;
    /**
     * One list per holder, emptied and refilled on every bind and handed to the adapter.
     */
    private ArrayList<BaseItemInfo> mData=new ArrayList<> ();
    public ChoiceSuperStarHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        this.mTxtTitle = (TextView) findViewById(R.id.tv_choice_title);
        this.mImgTitleIcon = (ImageView) findViewById(R.id.iv_choice_title_icon);
        this.mRvSuperStar = (RecyclerView) findViewById(R.id.rv_choice_superstar);
    }

    @Override
    public void onBind(Object itemInfo) {
        final ChoiceFiiishBean.DataBean.SuperstarBean data = (ChoiceFiiishBean.DataBean.SuperstarBean) itemInfo;


        // The layout manager and adapter are recreated on every bind, so a rebound section starts
        // with a fresh adapter rather than the previous one.
        this.mLinearLayoutManager=new LinearLayoutManager (getActivity ());
        this.mLinearLayoutManager.setOrientation (LinearLayoutManager.VERTICAL);
        this.mAdapter=new ChoiceSuperStarListAdapter(getActivity());

        mRvSuperStar.setLayoutManager(mLinearLayoutManager);
        mRvSuperStar.setAdapter(mAdapter);
        mRvSuperStar.setItemAnimator(new DefaultItemAnimator());

        // Without this clear, rebinding the holder would append the new superstars after those
        // from the earlier bind.
        mData.clear ();
        // A null superstar list leaves mData empty, so the adapter receives an empty list and the
        // nested list shows no rows.
        if(data.getSuperstars ()!=null){
            for(int i=0;i<data.getSuperstars ().size ();i++){
                // For example, three superstars produce three wrapper items, in the same order as
                // the source list.
                ItemInfos.ChoiceSuperStarListItemInfo bannerItemInfo =new ItemInfos.ChoiceSuperStarListItemInfo ();
                bannerItemInfo.setData (data.getSuperstars ().get (i));
                mData.add (bannerItemInfo);
            }
        }

        mAdapter.setData (mData);
        mAdapter.notifyDataSetChanged ();



        this.mTxtTitle.setText (data.getTitle ());
        // The icon is fixed and does not depend on the bound data.
        this.mImgTitleIcon.setImageResource (R.drawable.choice_icon_star);
    }

}
