/*
 * Tracks which map controls are enabled and which guide overlays are shown, and updates them as
 * the beginner-guide step advances. Each handled step sets only a few flags and leaves the rest
 * alone, so the final state depends on the steps being applied in order. Step 0 locks the filter,
 * location, radar and search controls and hides messages. Step 2 re-enables the radar with a
 * pointer. Step 3 replaces the radar with the clue overlays, and steps 4 and 21 adjust those
 * overlays.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;

public class MapViewModel extends BaseModel {
    public ObservableBoolean isFilterEnable = new ObservableBoolean(true);
    public ObservableBoolean isSearchEnable = new ObservableBoolean(true);
    public ObservableBoolean isLocationEnable = new ObservableBoolean(true);
    public ObservableBoolean isRadarEnable = new ObservableBoolean(true);
    public ObservableBoolean isRadarFingerVisible = new ObservableBoolean(false);
    public ObservableBoolean isMessageVisible = new ObservableBoolean(true);
    public ObservableBoolean isRadarVisible = new ObservableBoolean(false);

    public ObservableBoolean isNewHandLayoutVisible = new ObservableBoolean(false);
    public ObservableBoolean isNewHandClueVisible = new ObservableBoolean(false);
    public ObservableBoolean isNewHandClueFingerVisible = new ObservableBoolean(false);
    public ObservableBoolean isRewardClueVisible = new ObservableBoolean(false);
    public ObservableBoolean isRewardClueFingerVisible = new ObservableBoolean(false);

    public MapViewModel(Context context) {
        this.context = context;
    }

    public void setCurrentStep(int step) {
        // No case turns filter, search, location or messages back on after step 0; unlisted steps
        // fall to default and change nothing.
        switch (step) {
            case 0:
                isFilterEnable.set(false);
                isLocationEnable.set(false);
                isRadarEnable.set(false);
                isSearchEnable.set(false);
                isMessageVisible.set(false);
                break;
            case 2:
                isRadarEnable.set(true);
                isRadarFingerVisible.set(true);
                break;
            case 3:
                isRadarVisible.set(false);
                isRadarEnable.set(false);
                isRadarFingerVisible.set(false);
                // The reward clue appears here, but its pointer waits until step 21.
                isNewHandLayoutVisible.set(true);
                isNewHandClueVisible.set(true);
                isNewHandClueFingerVisible.set(true);
                isRewardClueVisible.set(true);
                break;
            case 4:
                isNewHandClueFingerVisible.set(false);
                break;
            case 21:
                isNewHandClueVisible.set(false);
                isRewardClueFingerVisible.set(true);
                break;
            default:
                break;
        }
    }
}
