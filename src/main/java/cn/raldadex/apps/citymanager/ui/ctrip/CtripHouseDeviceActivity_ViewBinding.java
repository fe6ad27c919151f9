/*
 * Finds the grid with id gv_devices in the source view and assigns it to the activity's gridView
 * field, through ButterKnife's required-view lookup, which throws if the view is missing. unbind
 * calls the base unbind and then clears the field.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HeaderGridView;

public class CtripHouseDeviceActivity_ViewBinding<T extends CtripHouseDeviceActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public CtripHouseDeviceActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_devices, "field 'gridView'", HeaderGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.gridView = null;
    }
}
