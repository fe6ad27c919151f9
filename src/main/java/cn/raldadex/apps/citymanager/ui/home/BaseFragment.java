/*
 * Abstract base for the home fragments. onAttach caches the host activity and a login-info
 * preferences helper. onCreateView inflates the layout id that the subclass returns, binds its
 * annotated views to that layout, then hands control to createView. The navigation helpers start
 * activities with a left-push transition, and the progress calls are forwarded to the host
 * activity.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;


public abstract class BaseFragment<T> extends Fragment {
    View rootView;
    Context context;
    /**
     * Holds whatever setData last passed, and stays null until then.
     */
    T data;

    public SharedPreferencesUtils spUtils;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The navigation and progress helpers below cast this context, so showProgress and
        // hideProgress need the host activity to be a BaseActivity.
        context = getActivity();
        spUtils = SharedPreferencesUtils.getInstance(context, "login_info_preferences");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, rootView);
        createView(savedInstanceState);
        return rootView;
    }

    protected abstract int getContentView();

    protected abstract void createView(Bundle savedInstanceState);

    protected abstract void refreshUI();

    protected void setData(T data) {
        this.data = data;
    }

    public void turnToActivity(Intent intent) {
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void turnToActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void nextGuideStep() {
        // This is a shared static counter on the application, so every fragment advances the same
        // guide step.
        MyApplication.currentStep++;
    }

    public void setCurrentStep(int currentStep) {
    }

    public void showProgress() {
        ((BaseActivity) context).showProgress();
    }

    public void hideProgress() {
        ((BaseActivity) context).hideProgress();
    }
}
