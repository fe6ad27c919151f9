/*
 * Binds the activity's annotated fields to views in the layout and routes clicks to its handler
 * methods, then undoes both on unbind. The constructor looks up each view by id and casts it to
 * the field's type. For the four clickable views it keeps a reference and attaches a debounced
 * listener that calls the matching method. unbind clears the fields and detaches those listeners
 * so the views no longer hold the activity.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.widget.EndlessRecyleView.HunterEndlessRecyleView;

public class HunterListActivity_ViewBinding<T extends HunterListActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These four references exist so unbind can remove the click listeners set in the constructor.
     */
    private View imgBackView;
    private View loadingView;
    private View errorView;
    private View retryView;

    @UiThread
    public HunterListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // A required lookup throws an exception naming the field when the id is absent from the
        // layout, so dropping one of these ids from the layout makes the screen fail on open.
        target.mRvHunterList = Utils.findRequiredViewAsType(source, R.id.rv_hunter_list, "field 'mRvHunterList'", HunterEndlessRecyleView.class);
        View view = Utils.findRequiredView(source, R.id.iv_hunter_list_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.iv_hunter_list_back, "field 'mImgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener ignores clicks that come right after one it has just handled,
        // so a rapid double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loading, "field 'mLayoutLoading' and method 'ClickLoading'");
        target.mLayoutLoading = Utils.castView(view, R.id.loading, "field 'mLayoutLoading'", RelativeLayout.class);
        loadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickLoading();
            }
        });
        target.mImgLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mImgLoading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.error, "field 'mLayoutError' and method 'ClickError'");
        target.mLayoutError = Utils.castView(view, R.id.error, "field 'mLayoutError'", LinearLayout.class);
        errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickError();
            }
        });
        // The retry text is the only overlay control that does work; its click calls retry.
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mTxtRetry' and method 'retry'");
        target.mTxtRetry = Utils.castView(view, R.id.tv_retry, "field 'mTxtRetry'", TextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retry();
            }
        });
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.tv_hunter_list_title_top, "field 'mTxtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // Base bindings are released first, then this class's fields.
        super.unbind();
        target.mRvHunterList = null;
        target.mImgBack = null;
        target.mLayoutLoading = null;
        target.mImgLoading = null;
        target.mLayoutError = null;
        target.mTxtRetry = null;
        target.mTxtTitle = null;

        // Listeners are removed before the references are dropped because each one captures
        // target.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        loadingView.setOnClickListener(null);
        loadingView = null;
        errorView.setOnClickListener(null);
        errorView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
