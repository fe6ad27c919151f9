/*
 * Adds the Mapbox variant's views to the map-fragment binding: the Mapbox MapView, the city-name
 * text with its click handler, the title bar, and a location icon bound only for clicks. It
 * mirrors the Google variant's binding without the help and search icons, using the same ids for
 * the shared views. unbind calls the parent first, then clears the three fields and removes both
 * listeners so the views stop holding the fragment.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

import com.mapbox.mapboxsdk.maps.MapView;

public class MapFragment_ViewBinding<T extends MapFragment> extends BaseMapFragment_ViewBinding<T> {
  @UiThread
  public MapFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mapCity = Utils.findRequiredViewAsType(source, R.id.map_city, "field 'mapCity'", MapView.class);
    View view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'mTxtCityName' and method 'cityNameClick'");
    target.mTxtCityName = Utils.castView(view, R.id.tv_city_name, "field 'mTxtCityName'", TextView.class);
    cityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityNameClick();
      }
    });
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_map_title, "field 'mLayoutTitle'", RelativeLayout.class);
    View view1;
    // The location icon gets no field on the fragment. Its view is kept here only so unbind can
    // detach the listener.
    view1 = Utils.findRequiredView(source, R.id.iv_location, "method 'enableLocation'");
    locationView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableLocation();
      }
    });
  }

  @Override
  public void unbind() {
    T target = (T) this.target;

    super.unbind();

    target.mapCity = null;
    target.mTxtCityName = null;
    target.mLayoutTitle = null;

    cityNameView.setOnClickListener(null);
    cityNameView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }

  private View cityNameView;

  private View locationView;
}
