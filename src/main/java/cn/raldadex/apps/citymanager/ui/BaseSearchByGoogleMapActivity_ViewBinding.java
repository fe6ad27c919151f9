/*
 * Connects BaseSearchByGoogleMapActivity's annotated fields and click handlers to the views of its
 * layout. The constructor finds each required view by id, casts it and assigns it to the target.
 * For the three clickable views it attaches a DebouncingOnClickListener that calls the matching
 * handler and keeps the view. unbind clears the target's fields and detaches those listeners.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

import com.airbnb.android.airmapview.AirMapView;

public class BaseSearchByGoogleMapActivity_ViewBinding<T extends BaseSearchByGoogleMapActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View showAddressTipView;

  private View startLocationView;

  private View turnToEditAddressView;

  @UiThread
  public BaseSearchByGoogleMapActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.map = Utils.findRequiredViewAsType(source, R.id.map_searchbygoogle, "field 'map'", AirMapView.class);
    target.ly_citymap = Utils.findRequiredViewAsType(source, R.id.ly_citymap, "field 'ly_citymap'", LinearLayout.class);
    target.tv_gps = Utils.findRequiredViewAsType(source, R.id.tv_citymap_gps, "field 'tv_gps'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_citymap_address, "field 'tv_address'", TextView.class);
    // This view is both a bound field and a click target, so it is found once and then cast
    // separately.
    View view = Utils.findRequiredView(source, R.id.wv_location, "field 'imagelocation' and method 'showAddressTip'");
    target.imagelocation = Utils.castView(view, R.id.wv_location, "field 'imagelocation'", ImageView.class);
    showAddressTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddressTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'locationbtn' and method 'startLocation'");
    target.locationbtn = Utils.castView(view, R.id.btn_location, "field 'locationbtn'", Button.class);
    startLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLocation();
      }
    });
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.activity_search_clues_et_input_content, "field 'inputAddress'", TextView.class);
    target.errorAddressMessge = Utils.findRequiredViewAsType(source, R.id.tv_errormessage, "field 'errorAddressMessge'", TextView.class);
    target.locationTip = Utils.findRequiredViewAsType(source, R.id.lly_locationtip, "field 'locationTip'", LinearLayout.class);
    // Only a click handler is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_editaddress, "method 'turnToEditAddress'");
    turnToEditAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToEditAddress();
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local before super.unbind() so the fields below can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.map = null;
    target.ly_citymap = null;
    target.tv_gps = null;
    target.tv_address = null;
    target.imagelocation = null;
    target.locationbtn = null;
    target.inputAddress = null;
    target.errorAddressMessge = null;
    target.locationTip = null;

    // The listeners reference the target, so detaching them keeps the views from holding the
    // activity after unbind.
    showAddressTipView.setOnClickListener(null);
    showAddressTipView = null;
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    turnToEditAddressView.setOnClickListener(null);
    turnToEditAddressView = null;
  }
}
