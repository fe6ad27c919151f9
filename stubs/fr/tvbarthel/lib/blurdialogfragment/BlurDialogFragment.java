// Stand-in for tvbarthel BlurDialogFragment 2.x: not on Maven Central, and its blurred snapshot of the activity
// needs real rendering. A DialogFragment with the same hooks; the dim behind the dialog follows isDimmingEnable().
package fr.tvbarthel.lib.blurdialogfragment;

import android.app.DialogFragment;
import android.view.WindowManager;

public class BlurDialogFragment extends DialogFragment {
    private static final int DEFAULT_BLUR_RADIUS = 8;
    private static final float DEFAULT_DOWN_SCALE_FACTOR = 4.0f;

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null && !isDimmingEnable()) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    protected boolean isDebugEnable() {
        return false;
    }

    protected boolean isDimmingEnable() {
        return false;
    }

    protected boolean isActionBarBlurred() {
        return false;
    }

    /**
     * Never read here; the library blurs with these values.
     */
    protected float getDownScaleFactor() {
        return DEFAULT_DOWN_SCALE_FACTOR;
    }

    protected int getBlurRadius() {
        return DEFAULT_BLUR_RADIUS;
    }
}
