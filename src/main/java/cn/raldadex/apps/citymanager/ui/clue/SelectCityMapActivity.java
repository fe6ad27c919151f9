/*
 * Displays one searched clue on a map. init reads the clue and a count from the Intent, picks the
 * Google or AMap map fragment by MyApplication.googleserviceFlag, hands it the card view, the
 * "search" map type and the clue, and then titles the page with the clue's city.
 * showMarkerInfoView and hideMarkerInfoView slide the card in from below and back out again.
 * afterGainClue updates the marker and the card once a clue is obtained. Leaving by back() or by
 * the back key reports result code 1002.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean;
import cn.raldadex.apps.citymanager.bean.response.POISearchRespBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.event.MarkerInfoChangeListener;
import cn.raldadex.apps.citymanager.event.ObtainClueListener;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.home.GoogleMapFragment;
import cn.raldadex.apps.citymanager.ui.home.MapFragment;
import cn.raldadex.apps.citymanager.view.POICardView;

public class SelectCityMapActivity extends BaseActivity implements MarkerInfoChangeListener, ObtainClueListener {

    /**
     * Intent key for the count stored in the inherited canGainNum field; the count is 0 when the
     * extra is absent.
     */
    public static final String PROCCESSSING_NUM = "proccessing_num";
    /**
     * Intent key for the parcelable clue; init needs it, since the fragment setup and the page
     * title both read it.
     */
    public static final String SEARCH_CLUB = "search_clue";
    public static final String SELECT_CITY = "select_city";

    @BindView(R.id.markerViewContainer)
    POICardView poiCardView;

    POISearchRespBean.POISearchBean.PoiResourcesBean poiResourcesBean;

    @Override
    protected void init() {
        saveImage.setVisibility(View.GONE);
        headerViewModel.isTextRightVisible.set(false);
        canGainNum = getIntent().getIntExtra(PROCCESSSING_NUM,0);
        poiResourcesBean = (POISearchRespBean.POISearchBean.PoiResourcesBean)getIntent().getParcelableExtra(SEARCH_CLUB);
        // The Google variant is used when MyApplication.googleserviceFlag is set and the AMap
        // variant otherwise; either one is configured the same way before it is added to
        // R.id.frame_home.
        if (MyApplication.googleserviceFlag) {
            mapFragment = new GoogleMapFragment();
        }else {
            mapFragment = new MapFragment();
        }
        mapFragment.setMarkerInfoView(poiCardView);
        mapFragment.setMapType("search");
        mapFragment.setClue(poiResourcesBean);
        getFragmentManager().beginTransaction().add(R.id.frame_home, mapFragment).commit();

        headerViewModel.setTitle(poiResourcesBean.getCityName());
    }

    @OnClick(R.id.view_common_header_iv_right)
    public void turnToSearchClue() {
        Intent intent = new Intent(this, SearchCluesActivity.class);
        intent.putExtra("claimType","search_claim_type");
        turnToActivity(intent);
        // This screen closes as the search screen opens, so going back from search does not return
        // here.
        finish();
    }

    @Override
    public void back() {
        // Reports result code 1002 to the caller, the same code onKeyDown sets for the back key.
        setResult(1002);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_selectcitymap;
    }

    @Override
    protected String getPageName() {
        return "选择地图";
    }

    @Override
    public void showMarkerInfoView(final PoiDetailBean clueDetail) {
        // A card already on screen only gets its content replaced; a hidden card is filled and
        // made visible when the slide starts.
        if (poiCardView.getVisibility() == View.VISIBLE) {
            poiCardView.initUI(clueDetail);

        } else {
            // The card starts one card height below its place and rises to 0 over 500 ms; for
            // example, a 240 px card moves from translationY 240 to 0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(poiCardView, "translationY", poiCardView.getMeasuredHeight(), 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    poiCardView.setVisibility(View.VISIBLE);
                    poiCardView.initUI(clueDetail);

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
    }

    @Override
    public void hideMarkerInfoView() {
        // Only a visible card is animated out; a card that is already hidden is left alone.
        if (poiCardView.getVisibility() == View.VISIBLE) {
            // The reverse of the slide-in: a 240 px card moves from translationY 0 down to 240
            // over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(poiCardView, "translationY",  0, poiCardView.getMeasuredHeight());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The card is hidden only when the slide ends, and it becomes INVISIBLE rather
                    // than GONE, so the next showMarkerInfoView takes the slide-in branch.
                    poiCardView.setVisibility(View.INVISIBLE);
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
        // The fragment updates its current marker first, and then the card's view model gets the
        // obtained clue to show.
        mapFragment.editCurrentMakerAfterGain();
        poiCardView.getPoiCardViewModel().setObtainClueBean(obtainClueBean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1002);
            // While the card is shown, the back key asks the fragment to hide the marker info and
            // returns without calling super, so the activity stays open; result 1002 is already
            // set in both cases.
            if(poiCardView.getVisibility() == View.VISIBLE){
                mapFragment.hideMarkerInfo();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
