/*
 * Base for the view models here: it keeps the screen's context, forwards progress hiding,
 * finishing and navigation to that context by casting it to an activity type, and provides a
 * drawableLeft binding adapter for text views.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.ui.BaseActivity;

public class BaseModel {
    public Context context;

    /**
     * A null context makes this a no-op; a non-null one must be a BaseActivity or the cast throws.
     */
    public void hideProgress() {
        if (context != null) {
            ((BaseActivity) context).hideProgress();
        }
    }

    /**
     * Only advances the shared step counter; no screen is told of the new step here.
     */
    public void nextGuideStep() {
        MyApplication.currentStep++;
    }

    /**
     * Unlike the other helpers, this has no null check, so it needs a non-null context.
     */
    public  String getString(int resourceId) {
        return context.getResources().getString(resourceId);
    }

    public void finish() {
        if (context != null) {
            ((Activity) context).finish();
        }
    }

    public void turnToActivity(Intent intent) {
        if (context != null) {
            ((BaseActivity) context).turnToActivity(intent);
        }
    }

    @BindingAdapter("drawableLeft")
    public static void setDrawableLeft(TextView view, int resId) {
        // A zero id means no icon, so the view's current drawables are left unchanged.
        if (resId != 0) {
            Drawable icon = view.getContext().getResources().getDrawable(resId);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            view.setCompoundDrawables(icon, null, null, null);
        }
    }

}
