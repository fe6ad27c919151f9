/*
 * Binds the map city-selection screen. After the BaseActivity binder runs, it resolves by id the
 * map view, the house detail views, the claimed-house views and the house/photo radio group of a
 * SelectCityMapActivity, and makes a tap on the header's right icon call turnToSearchClue. Each
 * lookup goes through findRequiredView, so if the layout lacks any id, binding stops with an error
 * that names the field or method. unbind runs the parent unbind, then clears every field that bind
 * set; it does not remove the click listener.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class SelectCityMapActivity$$ViewBinder<T extends SelectCityMapActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Each view is found and then cast to its field's type. The quoted string names the field or
    // method so that a failure points to it.
    View view;
    view = finder.findRequiredView(source, R.id.map_selectcity, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_selectcity, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.lly_selecthouseinfo, "field 'houseInfo'");
    target.houseInfo = finder.castView(view, R.id.lly_selecthouseinfo, "field 'houseInfo'");
    view = finder.findRequiredView(source, R.id.iv_claimhouse, "field 'housePhoto'");
    target.housePhoto = finder.castView(view, R.id.iv_claimhouse, "field 'housePhoto'");
    view = finder.findRequiredView(source, R.id.tv_claimhousename, "field 'houseName'");
    target.houseName = finder.castView(view, R.id.tv_claimhousename, "field 'houseName'");
    view = finder.findRequiredView(source, R.id.tv_claimhouseengname, "field 'houseEngName'");
    target.houseEngName = finder.castView(view, R.id.tv_claimhouseengname, "field 'houseEngName'");
    view = finder.findRequiredView(source, R.id.tv_claimhousestatus, "field 'houseStatus'");
    target.houseStatus = finder.castView(view, R.id.tv_claimhousestatus, "field 'houseStatus'");
    view = finder.findRequiredView(source, R.id.tv_claimhouseaddress, "field 'houseAddress'");
    target.houseAddress = finder.castView(view, R.id.tv_claimhouseaddress, "field 'houseAddress'");
    view = finder.findRequiredView(source, R.id.tv_claimhousephone, "field 'housePhone'");
    target.housePhone = finder.castView(view, R.id.tv_claimhousephone, "field 'housePhone'");
    view = finder.findRequiredView(source, R.id.tv_claimhouseemail, "field 'houseEmail'");
    target.houseEmail = finder.castView(view, R.id.tv_claimhouseemail, "field 'houseEmail'");
    view = finder.findRequiredView(source, R.id.tv_claimhouseprice, "field 'housePrice'");
    target.housePrice = finder.castView(view, R.id.tv_claimhouseprice, "field 'housePrice'");
    view = finder.findRequiredView(source, R.id.lly_claimhouseinfo, "field 'gainHouseInfo'");
    target.gainHouseInfo = finder.castView(view, R.id.lly_claimhouseinfo, "field 'gainHouseInfo'");
    view = finder.findRequiredView(source, R.id.lly_claimhouse, "field 'gainHouse'");
    target.gainHouse = finder.castView(view, R.id.lly_claimhouse, "field 'gainHouse'");
    view = finder.findRequiredView(source, R.id.tv_gainhousenumber, "field 'gainHouseNum'");
    target.gainHouseNum = finder.castView(view, R.id.tv_gainhousenumber, "field 'gainHouseNum'");
    view = finder.findRequiredView(source, R.id.tv_hideclaimhouse, "field 'hideHouseInfo'");
    target.hideHouseInfo = finder.castView(view, R.id.tv_hideclaimhouse, "field 'hideHouseInfo'");
    // The group and its two buttons use the same ids as on the search screen, so both layouts must
    // define rg_typeswitch, rb_housetype and rb_phototype.
    view = finder.findRequiredView(source, R.id.rg_typeswitch, "field 'rgSwtich'");
    target.rgSwtich = finder.castView(view, R.id.rg_typeswitch, "field 'rgSwtich'");
    view = finder.findRequiredView(source, R.id.rb_housetype, "field 'rbHouseType'");
    target.rbHouseType = finder.castView(view, R.id.rb_housetype, "field 'rbHouseType'");
    view = finder.findRequiredView(source, R.id.rb_phototype, "field 'rbPhotoType'");
    target.rbPhotoType = finder.castView(view, R.id.rb_phototype, "field 'rbPhotoType'");
    // The right header icon is looked up only to attach a click handler. No field keeps it, which
    // is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.view_common_header_iv_right, "method 'turnToSearchClue'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled on the main thread, so a rapid double tap calls turnToSearchClue only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is declared final in bind so this listener can capture it; the call goes to the
        // activity that was bound.
        target.turnToSearchClue();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The icon's listener still holds target after these fields are cleared, so the activity stays
    // reachable through that view for as long as the view exists.
    target.mapView = null;
    target.houseInfo = null;
    target.housePhoto = null;
    target.houseName = null;
    target.houseEngName = null;
    target.houseStatus = null;
    target.houseAddress = null;
    target.housePhone = null;
    target.houseEmail = null;
    target.housePrice = null;
    target.gainHouseInfo = null;
    target.gainHouse = null;
    target.gainHouseNum = null;
    target.hideHouseInfo = null;
    target.rgSwtich = null;
    target.rbHouseType = null;
    target.rbPhotoType = null;
  }
}
