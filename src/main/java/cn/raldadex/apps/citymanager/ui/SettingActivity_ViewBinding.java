/*
 * Binds SettingActivity's annotated fields and click handlers to views found in the given source
 * view, and undoes that in unbind. The constructor looks up each required view, assigns it to the
 * activity field, and wraps the back, language and map style clicks in debouncing listeners that
 * call onClickBack, choiceLanguage and selectMapStyle. The three clickable views are kept in
 * fields so unbind can detach their listeners and release every reference the constructor set.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View clickBackView;
    private View languageView;
    private View mapStyleView;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // Each lookup is required: a missing id or a view of the wrong type raises an error whose
        // message includes the quoted field description.
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.activity_setting_tv_current_version_value, "field 'tvCurrentVersion'", TextView.class);
        target.locationSwitcher = Utils.findRequiredViewAsType(source, R.id.setting_location_switcher, "field 'locationSwitcher'", ToggleButton.class);
        target.tvCurrentLanguage = Utils.findRequiredViewAsType(source, R.id.activity_setting_tv_current_language_container, "field 'tvCurrentLanguage'", TextView.class);
        target.tvMapStyle = Utils.findRequiredViewAsType(source, R.id.activity_setting_tv_map_style, "field 'tvMapStyle'", TextView.class);
        target.soundSwitcher = Utils.findRequiredViewAsType(source, R.id.setting_sound_switcher, "field 'soundSwitcher'", ToggleButton.class);
        target.notificationSwitcher = Utils.findRequiredViewAsType(source, R.id.setting_notification_switcher, "field 'notificationSwitcher'", ToggleButton.class);
        // The back icon is both a bound field and a click target, so one lookup serves both and
        // the view is then cast to ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_setting_back, "field 'mImgBack' and method 'onClickBack'");
        target.mImgBack = Utils.castView(view, R.id.iv_setting_back, "field 'mImgBack'", ImageView.class);
        clickBackView = view;
        // Debouncing drops a second click that comes right after the first, so one quick double
        // tap cannot open two dialogs or finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        // The language and map style rows are click targets only; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.activity_setting_rl_current_language_container, "method 'choiceLanguage'");
        languageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceLanguage();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_setting_rl_map_style, "method 'selectMapStyle'");
        mapStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectMapStyle();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        // Clearing the fields and listeners afterwards means the views no longer call into the
        // activity and neither keeps the other reachable.
        super.unbind();
        target.tvCurrentVersion = null;
        target.locationSwitcher = null;
        target.tvCurrentLanguage = null;
        target.tvMapStyle = null;
        target.soundSwitcher = null;
        target.notificationSwitcher = null;
        target.mImgBack = null;
        clickBackView.setOnClickListener(null);
        clickBackView = null;
        languageView.setOnClickListener(null);
        languageView = null;
        mapStyleView.setOnClickListener(null);
        mapStyleView = null;
    }
}
