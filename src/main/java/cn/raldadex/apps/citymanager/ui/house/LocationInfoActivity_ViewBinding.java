/*
 * Connects the location screen's views to the fields of a LocationInfoActivity. The constructor
 * looks up each view by resource id in the given root view and assigns it to the matching field,
 * and unbind clears those fields again. Every lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws as soon as the screen binds if a view is missing from
 * the layout or has a different class. So a layout change that drops or retypes one of these ids
 * shows up at bind time. The base binding runs first, both when binding and when unbinding.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterHouseNameView;
import cn.raldadex.apps.citymanager.view.SlowScrollView;

public class LocationInfoActivity_ViewBinding<T extends LocationInfoActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public LocationInfoActivity_ViewBinding(T target, View source) {
    // The parent binding runs before any field here is set. The fields below cover the
    // local-language address, the English address block, the two flicker containers, the scroll
    // view and the error image.
    super(target, source);

    // The quoted string only describes the field in the exception thrown when the lookup fails, so
    // it should keep matching the field name if that field is renamed.
    target.hunterHouseNameView = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'hunterHouseNameView'", HunterHouseNameView.class);
    target.localCountryName = Utils.findRequiredViewAsType(source, R.id.ed_chncountryname, "field 'localCountryName'", HunterEditText.class);
    target.localCityName = Utils.findRequiredViewAsType(source, R.id.ed_chncityname, "field 'localCityName'", HunterEditText.class);
    target.localStreetAddress = Utils.findRequiredViewAsType(source, R.id.ed_chnstreetaddress, "field 'localStreetAddress'", HunterEditText.class);
    target.localStreetNum = Utils.findRequiredViewAsType(source, R.id.ed_chnstreetnum, "field 'localStreetNum'", HunterEditText.class);
    target.edEngstreetnum = Utils.findRequiredViewAsType(source, R.id.ed_engstreetnum, "field 'edEngstreetnum'", HunterEditText.class);
    target.edEngstreetaddress = Utils.findRequiredViewAsType(source, R.id.ed_engstreetaddress, "field 'edEngstreetaddress'", HunterEditText.class);
    target.edEngcityname = Utils.findRequiredViewAsType(source, R.id.ed_engcityname, "field 'edEngcityname'", HunterEditText.class);
    target.edEngcountryname = Utils.findRequiredViewAsType(source, R.id.ed_engcountryname, "field 'edEngcountryname'", HunterEditText.class);
    target.llyEngaddress = Utils.findRequiredViewAsType(source, R.id.lly_engaddress, "field 'llyEngaddress'", LinearLayout.class);
    target.houseLayout = Utils.findRequiredViewAsType(source, R.id.flicker_house_layout, "field 'houseLayout'", FlickerFrameLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.flicker_address_layout, "field 'addressLayout'", FlickerFrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.address_scroll_view, "field 'mScrollView'", SlowScrollView.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_location_content_layout, "field 'llyContent'", LinearLayout.class);
    target.ivLocationError = Utils.findRequiredViewAsType(source, R.id.iv_location_error, "field 'ivLocationError'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local first, so it stays usable below whatever the parent's
    // unbind does to this.target.
    T target = this.target;

    super.unbind();

    // Each field is set to null so the activity no longer holds the view tree after unbind. Any
    // later use of these fields sees null.
    target.hunterHouseNameView = null;
    target.localCountryName = null;
    target.localCityName = null;
    target.localStreetAddress = null;
    target.localStreetNum = null;
    target.edEngstreetnum = null;
    target.edEngstreetaddress = null;
    target.edEngcityname = null;
    target.edEngcountryname = null;
    target.llyEngaddress = null;
    target.houseLayout = null;
    target.addressLayout = null;
    target.mScrollView = null;
    target.llyContent = null;
    target.ivLocationError = null;
  }
}
