/*
 * Shows the add-restaurant example screen as part of a guided walkthrough whose step number lives
 * in `MyApplication.currentStep`. Each resume reapplies that step through `setCurrentStep`.
 * Depending on the step, that call finishes the screen, scrolls it to the bottom, or highlights a
 * control through a viewmodel flag and attaches a click listener. Each listener clears the flag
 * and then advances the guide. While on step 18, `dispatchTouchEvent` intercepts presses outside
 * `exitTV` and advances instead.
 */
package cn.raldadex.apps.citymanager.ui.food;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.databinding.ActivityAddrestaurantBinding;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.GuideFormActivity;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.viewmodel.AddRestaurantViewModel;

public class RestaurantExampleActivity extends BaseActivity{
    ActivityAddrestaurantBinding activityAddrestaurantBinding;
    AddRestaurantViewModel addRestaurantViewModel;

    @Override
    protected int getContentView() {
        return R.layout.activity_addrestaurant;
    }

    @Override
    protected void init() {
        // `setCurrentStep` dereferences both the binding and the viewmodel, so they must be set
        // before it runs.
        activityAddrestaurantBinding= DataBindingUtil.bind(mView);
        addRestaurantViewModel=new AddRestaurantViewModel(this);
        activityAddrestaurantBinding.setViewmodel(addRestaurantViewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the shared step on every resume picks up progress made in other screens, such
        // as `GuideFormActivity`.
        setCurrentStep(MyApplication.currentStep);
    }

    @Override
    public void setCurrentStep(int currentStep) {
        super.setCurrentStep(currentStep);
        switch (currentStep){
            // Step -1 closes this screen; step values not listed here only get the base class
            // handling.
            case -1:
                finish();
                break;
            case 10:
                // Step 10 highlights the example button; clicking it advances the guide and opens
                // `GuideFormActivity`.
                addRestaurantViewModel.isClickExample.set(true);
                activityAddrestaurantBinding.hmtvExample.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addRestaurantViewModel.isClickExample.set(false);
                        nextGuideStep();
                        turnToActivity(new Intent(context, GuideFormActivity.class));
                    }
                });
                break;
            case 18:
                // Posting defers the scroll until after layout, so `fullScroll` sees the full
                // content height.
                activityAddrestaurantBinding.slvExample.post(new Runnable() {
                    @Override
                    public void run() {
                        activityAddrestaurantBinding.slvExample.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
            case 19:
                activityAddrestaurantBinding.slvExample.post(new Runnable() {
                    @Override
                    public void run() {
                        activityAddrestaurantBinding.slvExample.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                // Step 19 also highlights the save button, and clicking it moves to the next
                // walkthrough step.
                addRestaurantViewModel.isSaveClick.set(true);
                activityAddrestaurantBinding.tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addRestaurantViewModel.isSaveClick.set(false);
                        turnToNextNewHandStep();
                    }
                });
                break;
            case 20:
                // Step 20 highlights submit; clicking it advances the guide and then closes this
                // screen.
                addRestaurantViewModel.isSubmitClick.set(true);
                activityAddrestaurantBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addRestaurantViewModel.isSubmitClick.set(false);
                        nextGuideStep();
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On step 18 a press outside `exitTV` is consumed (returns true) and advances the
                // walkthrough. Presses inside `exitTV`, and all presses on other steps, go through
                // normal dispatch.
                if (MyApplication.currentStep == 18) {
                    if (!ScreenUtils.inRangeOfView(exitTV, ev)) {
                        turnToNextNewHandStep();
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
