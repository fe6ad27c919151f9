/*
 * Binds the clue-creation screen's views to its activity. The constructor looks up seven input
 * views by id and stores them in the activity's fields. It then attaches click handlers to two
 * more views, which call the activity's turnToSearchMap and operateNotice methods. Those two views
 * are kept in this binding so unbind can detach their listeners, and unbind clears every field it
 * set after the base binding has done its own part.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HunterCClueHouseNameView;

public class CtripCreateCluesActivity_ViewBinding<T extends CtripCreateCluesActivity> extends BaseActivity_ViewBinding<T> {

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View rlyAddressNameView;
  private View ivCommonTipView;

  @UiThread
  public CtripCreateCluesActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so the layout must contain all of these.
    target.spAreaCode = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_sp_cellphone_area_code, "field 'spAreaCode'", Spinner.class);
    target.etCellphone = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_et_cellphone, "field 'etCellphone'", EditText.class);
    target.spTelAreaCode = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_sp_tel_area_code, "field 'spTelAreaCode'", Spinner.class);
    target.spPhoneCity = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_sp_phone_city, "field 'spPhoneCity'", Spinner.class);
    target.etTelNumber = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_et_tel_number, "field 'etTelNumber'", EditText.class);
    target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.activity_add_clues_tv_address_value, "field 'tvAddressValue'", TextView.class);
    target.hunterCClueHouseNameView = Utils.findRequiredViewAsType(source, R.id.addClueHouseName, "field 'hunterCClueHouseNameView'", HunterCClueHouseNameView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.rly_address_name, "method 'turnToSearchMap'");
    rlyAddressNameView = view;
    // The debouncing listener filters rapid repeated taps, so a quick burst of taps runs
    // turnToSearchMap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToSearchMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_tip, "method 'operateNotice'");
    ivCommonTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateNotice();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the activity's fields can still be cleared after
    // the base class finishes its own unbinding.
    T target = this.target;

    super.unbind();

    target.spAreaCode = null;
    target.etCellphone = null;
    target.spTelAreaCode = null;
    target.spPhoneCity = null;
    target.etTelNumber = null;
    target.tvAddressValue = null;
    target.hunterCClueHouseNameView = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    rlyAddressNameView.setOnClickListener(null);
    rlyAddressNameView = null;
    ivCommonTipView.setOnClickListener(null);
    ivCommonTipView = null;
  }
}
