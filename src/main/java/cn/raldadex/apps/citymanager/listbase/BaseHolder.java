/*
 * Base view holder for RecyclerView rows. The constructor calls onInitView so subclasses can look
 * up their views once. Bind later records the hosting activity through a weak reference, takes its
 * application context, and passes the item's data, cast to T, to onBind.
 */
package cn.raldadex.apps.citymanager.listbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    protected View rootView;
    protected Context context;
    protected WeakReference<Activity> activity;

    public BaseHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // Runs from this constructor, before a subclass's own field initializers execute. A
        // subclass field that is assigned in onInitView and also declared with an initializer is
        // overwritten afterwards.
        onInitView();
    }

    public abstract void onInitView();

    public abstract void onBind(T data);

    /**
     * This method's T is its own type parameter, not the class's, so the caller picks the view
     * type and the cast is unchecked.
     */
    public <T extends View> T findViewById(int viewId) {
        return rootView.findViewById(viewId);
    }

    public void Bind(BaseItemInfo itemInfo, WeakReference<Activity> activity) {
        if (activity != null) {
            Activity ac = activity.get();
            if (ac != null) {
                // Stores the application context, not the activity. If the activity is already
                // gone, the context from an earlier Bind is kept.
                context = ac.getApplicationContext();
            }
        }
        this.activity = activity;
        if (itemInfo != null) {
            // The cast is unchecked, so a mismatched item type fails only where the subclass uses
            // data as T.
            T data = (T) itemInfo.getData();
            onBind(data);
        }
    }


    public Activity getActivity() {
        Activity ac = null;
        if (activity != null) {
            ac = activity.get();
        }
        return ac;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public boolean isFinishing() {
        // Defaults to true, so an unknown or collected activity is reported as finishing.
        boolean isFinishing = true;
        if (activity != null) {
            Activity ac = activity.get();
            if (ac != null) {
                isFinishing = ac.isFinishing();
            }
        }
        return isFinishing;
    }
}
