/*
 * Attaches CreateClueActivity's views and click handlers from a layout root and removes them on
 * unbind. The constructor finds each required view, casts it and assigns it to the activity field
 * with the same name. It also wires two clickable views to turnToSearchMap and operateNotice
 * through debouncing listeners. unbind nulls those fields, removes the listeners and drops its own
 * view references.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HunterClueHouseNameView;

public class CreateClueActivity_ViewBinding<T extends CreateClueActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View rlyAddressNameView;

    private View ivCommonTipView;

    @UiThread
    public CreateClueActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted text names the field in that error.
        target.spAreaCode = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_sp_cellphone_area_code, "field 'spAreaCode'", Spinner.class);
        target.etCellphone = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_et_cellphone, "field 'etCellphone'", EditText.class);
        target.spTelAreaCode = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_sp_tel_area_code, "field 'spTelAreaCode'", Spinner.class);
        target.spPhoneCity = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_sp_phone_city, "field 'spPhoneCity'", Spinner.class);
        target.etTelNumber = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_et_tel_number, "field 'etTelNumber'", EditText.class);
        target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_tv_address_value, "field 'tvAddressValue'", TextView.class);
        target.tvCityBounty = Utils.findRequiredViewAsType(source, R.id.tv_citybounty, "field 'tvCityBounty'", TextView.class);
        target.hunterClueHouseNameView = Utils.findRequiredViewAsType(source, R.id.clueHomeName, "field 'hunterClueHouseNameView'", HunterClueHouseNameView.class);

        //find viewId
        rlyAddressNameView = Utils.findRequiredView(source, R.id.rly_address_name, "method 'turnToSearchMap'");

        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // fast double tap opens the city picker once.
        rlyAddressNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.turnToSearchMap();
            }
        });
        ivCommonTipView = Utils.findRequiredView(source, R.id.iv_common_tip, "method 'operateNotice'");

        ivCommonTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.operateNotice();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind runs, so the clears below do not rely on
        // the field afterwards.
        final T target = this.target;
        super.unbind();

        target.spAreaCode = null;
        target.etCellphone = null;
        target.spTelAreaCode = null;
        target.spPhoneCity = null;
        target.etTelNumber = null;
        target.tvAddressValue = null;
        target.tvCityBounty = null;
        target.hunterClueHouseNameView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        rlyAddressNameView.setOnClickListener(null);

        rlyAddressNameView = null;

        ivCommonTipView.setOnClickListener(null);

        ivCommonTipView = null;
    }

}
