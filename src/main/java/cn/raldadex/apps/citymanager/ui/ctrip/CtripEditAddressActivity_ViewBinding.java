/*
 * Binds the address-editing activity's ten views by id into its fields. These are the local
 * country, city, street and number inputs with their container, and the English counterparts with
 * theirs. unbind clears all ten fields after the base binding has unbound, and no click listeners
 * are attached here.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class CtripEditAddressActivity_ViewBinding<T extends CtripEditAddressActivity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public CtripEditAddressActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails with an error naming the quoted field when the id is absent or the view is
    // another type, so the layout must hold every one of these.
    target.edLocalCountryName = Utils.findRequiredViewAsType(source, R.id.ed_localcountryname, "field 'edLocalCountryName'", EditText.class);
    target.edLocalcityname = Utils.findRequiredViewAsType(source, R.id.ed_localcityname, "field 'edLocalcityname'", EditText.class);
    target.edLocalStreetAddress = Utils.findRequiredViewAsType(source, R.id.ed_localstreetaddress, "field 'edLocalStreetAddress'", EditText.class);
    target.edLocalStreetNum = Utils.findRequiredViewAsType(source, R.id.ed_localstreetnum, "field 'edLocalStreetNum'", EditText.class);
    target.llyChnaddress = Utils.findRequiredViewAsType(source, R.id.lly_localaddress, "field 'llyChnaddress'", LinearLayout.class);
    target.edEngstreetnum = Utils.findRequiredViewAsType(source, R.id.ed_engstreetnum, "field 'edEngstreetnum'", EditText.class);
    target.edEngstreetaddress = Utils.findRequiredViewAsType(source, R.id.ed_engstreetaddress, "field 'edEngstreetaddress'", EditText.class);
    target.edEngcityname = Utils.findRequiredViewAsType(source, R.id.ed_engcityname, "field 'edEngcityname'", EditText.class);
    target.edEngcountryname = Utils.findRequiredViewAsType(source, R.id.ed_engcountryname, "field 'edEngcountryname'", EditText.class);
    target.llyEngaddress = Utils.findRequiredViewAsType(source, R.id.lly_engaddress, "field 'llyEngaddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can still be cleared once the base class has
    // finished.
    T target = this.target;

    super.unbind();

    // After this, the activity no longer holds these views, and any access to them finds null.
    target.edLocalCountryName = null;
    target.edLocalcityname = null;
    target.edLocalStreetAddress = null;
    target.edLocalStreetNum = null;
    target.llyChnaddress = null;
    target.edEngstreetnum = null;
    target.edEngstreetaddress = null;
    target.edEngcityname = null;
    target.edEngcountryname = null;
    target.llyEngaddress = null;
  }
}
