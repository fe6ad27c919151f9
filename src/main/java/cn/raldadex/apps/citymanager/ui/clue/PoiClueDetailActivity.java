/*
 * Shows one POI passed in through the launching intent as a scrolling expandable list: two header
 * views (base info, then an inline toolbar) above the POI's clue groups, which all stay expanded.
 * The POI bean is shared by the view model, both header bindings, the card view and the adapter.
 * When a clue result arrives, the card view slides up from below, and hideMarkerInfoView slides it
 * back down. After a return for request code 1003 the bean is fetched again and updateUI pushes
 * the new copy into every holder.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.POICluesAdapter;
import cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailRespBean;
import cn.raldadex.apps.citymanager.databinding.ActivityPoiinfoDetailBinding;
import cn.raldadex.apps.citymanager.databinding.ViewPoiinfoToolbarBinding;
import cn.raldadex.apps.citymanager.databinding.ViewPoiinfodetailBaseBinding;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.MarkerInfoChangeListener;
import cn.raldadex.apps.citymanager.event.ObtainClueListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.view.POICardView;
import cn.raldadex.apps.citymanager.viewmodel.POIDetailViewModel;

import com.android.volley.VolleyError;

public class PoiClueDetailActivity extends BaseActivity implements MarkerInfoChangeListener, ExpandableListView.OnGroupClickListener, ObtainClueListener {


    /**
     * Set only by afterGainClue and read when the card's show animation starts, so it is null
     * until a clue has been obtained.
     */
    ObtainClueRespBean.ObtainClueBean obtainClueBean;
    POIDetailViewModel poiDetailViewModel;
    ActivityPoiinfoDetailBinding activityPoiinfoDetailBinding;
    ViewPoiinfoToolbarBinding viewPoiinfoToolbarBinding;
    ViewPoiinfodetailBaseBinding viewPoiinfodetailBaseBinding;
    /**
     * Replaced wholesale by the refetch in onActivityResult, and every holder must then be
     * refreshed through updateUI.
     */
    PoiDetailBean poiBean;

    public static final String POICLUEDETAIL = "poicluedetail";
    POICardView poiCardView;
    POICluesAdapter poiCluesAdapter;
    @Override
    protected void init() {
        // No null check follows, so the launching intent must carry a PoiDetailBean under
        // POICLUEDETAIL or init fails at the title line.
        poiBean = getIntent().getParcelableExtra(POICLUEDETAIL);
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.headerBackRes.set(R.color.background_deep_blue_color);
        headerViewModel.setTitle(poiBean.getEnName());
        activityPoiinfoDetailBinding = DataBindingUtil.bind(mView);
        poiDetailViewModel=new POIDetailViewModel(this,poiBean);
        activityPoiinfoDetailBinding.setViewmodel(poiDetailViewModel);

        // Inflated without a parent so the views can become list headers; both are added before
        // setAdapter, which older ListView versions require.
        View baseView= LayoutInflater.from(this).inflate(R.layout.view_poiinfodetail_base,null);
        viewPoiinfodetailBaseBinding= DataBindingUtil.bind(baseView);
        viewPoiinfodetailBaseBinding.setBean(poiBean);

        View toolBarView= LayoutInflater.from(this).inflate(R.layout.view_poiinfo_toolbar,null);
        viewPoiinfoToolbarBinding = DataBindingUtil.bind(toolBarView);
        viewPoiinfoToolbarBinding.setViewmodel(poiDetailViewModel);

        activityPoiinfoDetailBinding.elvPoi.addHeaderView(baseView);
        activityPoiinfoDetailBinding.elvPoi.addHeaderView(toolBarView);

        // A view of the activity layout, distinct from the toolbar header, shown only while the
        // list is scrolled past the base header.
        final View poidetailToolbar=findViewById(R.id.poidetail_toolbar);
        poiCardView= (POICardView) findViewById(R.id.pcv_alert);
        poiCardView.initUI(poiBean);

        poiCluesAdapter=new POICluesAdapter(this,poiBean.getClues(),true,true);
        poiCluesAdapter.setInMap(false);
        activityPoiinfoDetailBinding.elvPoi.setAdapter(poiCluesAdapter);
        activityPoiinfoDetailBinding.elvPoi.setOnGroupClickListener(this);
        activityPoiinfoDetailBinding.elvPoi.setGroupIndicator(null);
        activityPoiinfoDetailBinding.elvPoi.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Header views count as list positions, so position 0 is the base header and 1 is the
            // toolbar header. For example, firstVisibleItem 0 hides the pinned toolbar, and 1 or
            // more shows it.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Show the pinned toolbar once the header views have scrolled away
                if(firstVisibleItem>=1){
                    poidetailToolbar.setVisibility(View.VISIBLE);
                }else {
                    poidetailToolbar.setVisibility(View.GONE);
                }

            }
        });

        // Expands every group the adapter has at this point; onGroupClick then keeps them from
        // collapsing.
        int count=poiCluesAdapter.getGroupCount();
        for (int i=0; i<count; i++){
            activityPoiinfoDetailBinding.elvPoi.expandGroup(i);
        }
    }

    @Override
    public void finish() {
        // Any close, including back, reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * Re-setting the same view model on both bindings makes them read the replaced bean again; the
     * adapter gets the new clue list before being notified.
     */
    private void updateUI(){
        viewPoiinfodetailBaseBinding.setBean(poiBean);
        poiDetailViewModel.setPoiBean(poiBean);
        activityPoiinfoDetailBinding.setViewmodel(poiDetailViewModel);
        viewPoiinfoToolbarBinding.setViewmodel(poiDetailViewModel);
        poiCluesAdapter.setClueDataBeanList(poiBean.getClues());
        poiCluesAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_poiinfo_detail;
    }

    @Override
    public void showMarkerInfoView(PoiDetailBean clueDetail) {
        // The card starts shifted down by its own measured height and slides to its laid-out place
        // over 500 ms; for a height of 300 the translation runs from 300 to 0.
        ObjectAnimator tranlateAnimator= ObjectAnimator.ofFloat(poiCardView,"translationY", poiCardView.getMeasuredHeight(),0);
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.play(tranlateAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is switched on at the start so the slide itself is seen, and the
                // stored clue result is handed to the card's model at the same moment.
                poiCardView.setVisibility(View.VISIBLE);
                poiDetailViewModel.isPoiCardViewVisible.set(true);
                poiCardView.getPoiCardViewModel().setObtainClueBean(obtainClueBean);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(500);
        animatorSet.start();

    }


    @Override
    public void hideMarkerInfoView() {
        // Runs only while the card is visible. It ends INVISIBLE rather than GONE, so the card
        // keeps its layout and measured height for the next show.
        if(poiCardView.getVisibility()==View.VISIBLE){
            ObjectAnimator tranlateAnimator= ObjectAnimator.ofFloat(poiCardView,"translationY",0,poiCardView.getMeasuredHeight());
            AnimatorSet animatorSet=new AnimatorSet();
            animatorSet.play(tranlateAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    poiCardView.setVisibility(View.INVISIBLE);
                    poiDetailViewModel.isPoiCardViewVisible.set(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.setDuration(500);
            animatorSet.start();
        }
    }

    @Override
    public void afterGainClue(ObtainClueRespBean.ObtainClueBean obtainClueBean) {
        // Stored before showing because the show animation's start listener reads this field, not
        // the parameter.
        this.obtainClueBean=obtainClueBean;
        showMarkerInfoView(poiBean);
    }


    // Consume group clicks so the groups stay expanded
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked: any return from request 1003, whatever its result code
        // or data, triggers a refetch of the POI by id with "detail".
        if(requestCode== 1003){
            APIClient.sendGetPOIReq(poiBean.getId()+"","detail", new HunterRespListener<PoiDetailRespBean>() {
                @Override
                public void onRespSuccess(PoiDetailRespBean response) {
                    // Every outcome hides progress, but only success replaces the bean; on failure
                    // or a network error the old data stays on screen.
                    hideProgress();
                    poiBean=response.getData();
                    updateUI();
                }

                @Override
                public void onRespFail(PoiDetailRespBean response) {
                    hideProgress();
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    hideProgress();
                }
            });

        }
    }
}
