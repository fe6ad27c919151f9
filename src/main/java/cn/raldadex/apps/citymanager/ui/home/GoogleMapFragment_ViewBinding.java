/*
 * Extends the map-fragment binding with the views of the Google Maps variant. After the parent
 * binds its share, this constructor binds the Google MapView, the city-name text and the title
 * bar, and attaches click handlers for the city name, location, help and search views. Four views
 * are kept in private fields only so unbind can remove their listeners. unbind delegates to the
 * parent first, then clears the fragment fields and those listeners.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

import com.google.android.gms.maps.MapView;

public class GoogleMapFragment_ViewBinding<T extends GoogleMapFragment> extends BaseMapFragment_ViewBinding<T> {
  @UiThread
  public GoogleMapFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mapView = Utils.findRequiredViewAsType(source, R.id.googlemap_city, "field 'mapView'", MapView.class);
    View view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'mTxtCityName' and method 'cityNameClick'");
    target.mTxtCityName = Utils.castView(view, R.id.tv_city_name, "field 'mTxtCityName'", TextView.class);
    cityNameView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one,
    // before the listener is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityNameClick();
      }
    });
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_map_title, "field 'mLayoutTitle'", RelativeLayout.class);
    View view1;
    // These three icons are bound only for their clicks, and the fragment gets no field for them.
    view1 = Utils.findRequiredView(source, R.id.iv_location, "method 'enableLocation'");
    locationView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableLocation();
      }
    });
    view1 = Utils.findRequiredView(source, R.id.iv_help, "method 'openHelpDialog'");
    helpView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHelpDialog();
      }
    });
    view1 = Utils.findRequiredView(source, R.id.iv_search, "method 'turnToSearch'");
    searchView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so these fields can still be cleared
    // even if the parent resets its own target reference.
    T target = (T) this.target;

    super.unbind();

    target.mapView = null;
    target.mTxtCityName = null;
    target.mLayoutTitle = null;

    cityNameView.setOnClickListener(null);
    cityNameView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }

  private View cityNameView;

  private View locationView;

  private View helpView;

  private View searchView;
}
