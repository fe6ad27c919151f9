/*
 * Shows or hides two guide overlays on the home screen as the guide step changes: the start
 * overlay on step 0 and the prey-jump overlay from step 6.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;

public class HomeViewModel extends BaseModel {
    public ObservableBoolean isGuidStartVisible = new ObservableBoolean(false);
    public ObservableBoolean isPreyJumpVisible = new ObservableBoolean(false);
    public ObservableBoolean isPOICardViewVisible = new ObservableBoolean(false);

    public HomeViewModel(Context context) {
        this.context = context;
    }

    public void setCurrentStep(int step) {
        // Only steps 0, 1, 6 and 7 act. Skipping a step, for example jumping from 6 to 8, leaves
        // that overlay visible.
        switch (step) {
            case 0:
                isGuidStartVisible.set(true);
                break;
            case 1:
                isGuidStartVisible.set(false);
                break;
            case 6:
                isPreyJumpVisible.set(true);
                break;
            case 7:
                isPreyJumpVisible.set(false);
                break;
            default:
                break;
        }
    }
}
