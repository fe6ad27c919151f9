/*
 * Guide variant of the POI clue detail screen. init builds the data-bound screen from the
 * "poicluedetail" intent extra. The base-info and toolbar layouts become two list headers above an
 * expandable clue list with every group expanded, and the current guide step is then applied.
 * setCurrentStep forwards the step to the view model and, for some steps, blinks a toolbar
 * background or places the hunter jump view over the hunt button. During step 8,
 * dispatchTouchEvent turns a press outside exitTV into the next guide step.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.POICluesAdapter;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.databinding.ActivityPoiinfoDetailBinding;
import cn.raldadex.apps.citymanager.databinding.ViewPoiinfoToolbarBinding;
import cn.raldadex.apps.citymanager.databinding.ViewPoiinfodetailBaseBinding;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.WidgetController;
import cn.raldadex.apps.citymanager.viewmodel.POIDetailViewModel;

public class NewHandPoiClueDetailActivity extends PoiClueDetailActivity {

    @Override
    protected void init() {
        // Precondition: the intent carries a "poicluedetail" parcelable; without it poiBean is
        // null and the next line throws NullPointerException.
        poiBean = getIntent().getParcelableExtra("poicluedetail");
        headerViewModel.setTitle(poiBean.getEnName());
        activityPoiinfoDetailBinding = DataBindingUtil.bind(mView);
        poiDetailViewModel = new POIDetailViewModel(this, poiBean);
        poiDetailViewModel.disableToolBar();
        activityPoiinfoDetailBinding.setViewmodel(poiDetailViewModel);
        View baseView = LayoutInflater.from(this).inflate(R.layout.view_poiinfodetail_base, null);
        viewPoiinfodetailBaseBinding = DataBindingUtil.bind(baseView);
        viewPoiinfodetailBaseBinding.setBean(poiBean);
        View toolBarView = LayoutInflater.from(this).inflate(R.layout.view_poiinfo_toolbar, null);
        viewPoiinfoToolbarBinding = DataBindingUtil.bind(toolBarView);
        viewPoiinfoToolbarBinding.setViewmodel(poiDetailViewModel);

        // Base info sits above the toolbar. Headers are added before setAdapter, which ListView
        // requires on platform versions below API 19.
        activityPoiinfoDetailBinding.elvPoi.addHeaderView(baseView);
        activityPoiinfoDetailBinding.elvPoi.addHeaderView(toolBarView);

        poiCluesAdapter = new POICluesAdapter(this, poiBean.getClues(), true, false);
        activityPoiinfoDetailBinding.elvPoi.setAdapter(poiCluesAdapter);
        activityPoiinfoDetailBinding.elvPoi.setOnGroupClickListener(this);

        // Removes the group arrow; the loop below opens every group, so all clues show expanded.
        activityPoiinfoDetailBinding.elvPoi.setGroupIndicator(null);
        int groupCount = poiCluesAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            activityPoiinfoDetailBinding.elvPoi.expandGroup(i);
        }

        // Applied last because the step handlers use the bindings and adapter created above.
        setCurrentStep(MyApplication.currentStep);
    }

    @Override
    public void setCurrentStep(int currentStep) {
        super.setCurrentStep(currentStep);
        poiDetailViewModel.setCurrentStep(currentStep);
        // Step 8 blinks the call background only; step 9 has no break, so it blinks the guide
        // background and also shows the hunter jump view; step 5 shows only the jump view.
        switch (currentStep) {
            case 8:
                startAnimation(viewPoiinfoToolbarBinding.ivCallbackground);
                break;
            case 9:
                startAnimation(viewPoiinfoToolbarBinding.ivGuidebackground);
            case 5:
                showHunterJumpView();
                break;
            default:
                break;
        }
    }

    // Places the hunter jump view over the hunt button once the list has been laid out.
    private void showHunterJumpView() {
        // Deferred until the list has been laid out so getLocationInWindow reports the hunt
        // button's real position; the visibility flag below is set before this runnable runs.
        activityPoiinfoDetailBinding.elvPoi.post(new Runnable() {
            @Override
            public void run() {
                TextView huntTV = (TextView) mView.findViewById(R.id.task_operation_hunt);
                int[] locations = new int[2];
                huntTV.getLocationInWindow(locations);
                // x is the button's horizontal centre; y is its bottom edge minus the status bar
                // and 56dp. E.g. a button at (100, 400), 80×40, status bar 24px, 56dp = 168px,
                // gives x = 140, y = 400 − 24 − 168 + 40 = 248.
                WidgetController.setLayout(activityPoiinfoDetailBinding.hjvPoidetail, locations[0] + huntTV.getWidth() / 2, locations[1] - ScreenUtils.getStatusBarHeight() - ScreenUtils.dipTopx(56) + huntTV.getHeight());
            }

        });
        poiDetailViewModel.isHunterJumpViewVisible.set(true);
    }

    private void startAnimation(ImageView iv) {
        // Repeat count 3 plays the fade four times, reversing each time (1→0, 0→1, 1→0, 0→1), so
        // it lasts 2 s and ends fully opaque.
        ObjectAnimator anim = ObjectAnimator.ofFloat(iv, "alpha", 1f, 0f);
        anim.setRepeatCount(3);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setDuration(500);
        anim.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consume = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On guide step 8 a touch anywhere except the exit button advances the guide.
                if (!ScreenUtils.inRangeOfView(exitTV, ev)) {
                    // Such a press is consumed and not dispatched, so views under it get no
                    // ACTION_DOWN; in other cases control falls through to normal dispatch.
                    if (MyApplication.currentStep == 8) {
                        turnToNextNewHandStep();
                        consume = true;
                        break;
                    }
                }
            default:
                consume = super.dispatchTouchEvent(ev);
        }
        return consume;

    }
}
