/*
 * Binds one superstar row: the hunter's name, avatar, task count and bounty total, plus a
 * horizontal, snapping RecyclerView of that hunter's fiiishes. When the fiiish list is empty or
 * null, a placeholder is shown in its place. onBind first sets up a new adapter and snap helper,
 * but only when the fiiish list is non-null. It then rebuilds the shared mData list from the
 * fiiishes and switches visibility between the list and the placeholder. Finally it fills the
 * hunter fields and icons. Tapping the avatar opens the hunter's trip page.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.graphics.drawable.Drawable;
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
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.FiiishSnapHelper;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ChoiceSuperStarListHolder extends BaseHolder<Object> {
    private TextView mTxtHunterName;
    private TextView mTxtTask;
    private TextView mTxtTaskCount;
    private TextView mTxtBounty;
    private TextView mTxtBountyCount;
    private SimpleDraweeView mFrescoAvatar;
    private RecyclerView mRvSuperStarFiiishList;
    private LinearLayoutManager mLinearLayoutManager;
    private ChoiceSuperStarFiiishListAdapter mAdapter;
    /**
     * Reused across binds of this holder and cleared at the start of each rebuild.
     */
    private ArrayList<BaseItemInfo> mData=new ArrayList<> ();
    /**
     * Shown instead of the fiiish list when the hunter has no fiiishes.
     */
    private RelativeLayout mLayoutPlaceHolder;

    public ChoiceSuperStarListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        this.mFrescoAvatar = (SimpleDraweeView)findViewById(R.id.fresco_choice_superstar_avatar);
        this.mTxtHunterName = (TextView) findViewById(R.id.tv_choice_superstar_name);
        this.mRvSuperStarFiiishList=(RecyclerView)findViewById(R.id.rv_superstar_fiiish_list);
        this.mTxtTask=(TextView) findViewById(R.id.tv_choice_superstar_task);
        this.mTxtTaskCount=(TextView)findViewById(R.id.tv_choice_superstar_task_count);
        this.mTxtBounty=(TextView) findViewById(R.id.tv_choice_superstar_bounty);
        this.mTxtBountyCount=(TextView)findViewById(R.id.tv_choice_superstar_bounty_count);
        this.mLayoutPlaceHolder=(RelativeLayout)findViewById (R.id.layout_superstar_placeholder);
    }

    @Override
    public void onBind(Object itemInfo) {
        final ChoiceFiiishBean.DataBean.SuperstarBean.SuperstarsBean data = (ChoiceFiiishBean.DataBean.SuperstarBean.SuperstarsBean) itemInfo;

        // When fiiishes is null, no adapter is created here. mData then stays empty, so the empty
        // branch below runs and the adapter is never used.
        if(data.getFiiishes ()!=null){
            this.mLinearLayoutManager=new LinearLayoutManager (getActivity ());
            this.mLinearLayoutManager.setOrientation (LinearLayoutManager.HORIZONTAL);
            this.mAdapter=new ChoiceSuperStarFiiishListAdapter(getActivity());

            mRvSuperStarFiiishList.setLayoutManager(mLinearLayoutManager);
            mRvSuperStarFiiishList.setAdapter(mAdapter);
            mRvSuperStarFiiishList.setItemAnimator(new DefaultItemAnimator());


            FiiishSnapHelper snapHelper=new FiiishSnapHelper ();
            // Clears any fling listener that a previous bind's snap helper left on this same
            // RecyclerView, so the new helper attaches to a view with none set.
            mRvSuperStarFiiishList.setOnFlingListener (null);
            snapHelper.attachToRecyclerView (mRvSuperStarFiiishList);
        }


        // Clearing first stops a rebound row from keeping fiiishes from its previous hunter.
        mData.clear ();
        if(data.getFiiishes ()!=null){
            for(int i=0;i<data.getFiiishes ().size ();i++){
                ItemInfos.ChoiceSuperStarListItemInfo bannerItemInfo =new ItemInfos.ChoiceSuperStarListItemInfo ();
                bannerItemInfo.setData (data.getFiiishes ().get (i));
                mData.add (bannerItemInfo);
            }
        }

       // For example, a hunter with zero fiiishes, or a null list, gets the list set to GONE, so
       // it takes no space, and the placeholder made visible. Five fiiishes show the list with
       // five cards and hide the placeholder.
       if(mData.size ()==0){
           this.mRvSuperStarFiiishList.setVisibility (View.GONE);
           this.mLayoutPlaceHolder.setVisibility (View.VISIBLE);
       }else{
           mRvSuperStarFiiishList.setVisibility (View.VISIBLE);
           mAdapter.setData (mData);
           mAdapter.notifyDataSetChanged ();
           this.mLayoutPlaceHolder.setVisibility (View.GONE);
       }

        // The hunter info is read without a null check, so every superstar entry is expected to
        // carry one.
        this.mTxtHunterName.setText (data.getHunter_info ().getHunter_name ());
        if(data.getHunter_info ().getHunter_avatar ()!=null){
            this.mFrescoAvatar.setImageURI (data.getHunter_info ().getHunter_avatar ());
        }
        // Concatenating with an empty string turns the task count into text before it is shown.
        this.mTxtTaskCount.setText (""+data.getHunter_info ().getTask_count ());
        // The bounty sum is shown with a dollar prefix, so a sum of 120 reads "$120".
        this.mTxtBountyCount.setText ("$"+data.getHunter_info ().getBounty_sum ());

        Drawable drawable_task= getActivity().getResources().getDrawable(R.drawable.icon_task);
        // setCompoundDrawables draws a drawable using the bounds set on it, so each icon is first
        // given a 10dp square.
        drawable_task.setBounds(0, 0, Utils.dip2px(10), Utils.dip2px(10));
        mTxtTask.setCompoundDrawables(drawable_task, null, null, null);

        Drawable drawable_total_money= getActivity().getResources().getDrawable(R.drawable.icon_totalmoney);
        drawable_total_money.setBounds(0, 0, Utils.dip2px(10), Utils.dip2px(10));
        mTxtBounty.setCompoundDrawables(drawable_total_money, null, null, null);

        // Only the avatar is clickable here, whereas on each fiiish card the whole card is
        // clickable.
        this.mFrescoAvatar.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The hunter id is converted to its string form before being passed to
                // goHunterTrip, along with the hunter's name.
                Utils.goHunterTrip (getActivity (), String.valueOf(data.getHunter_info().getHunter_id()),data.getHunter_info().getHunter_name());
            }
        });
    }
}
