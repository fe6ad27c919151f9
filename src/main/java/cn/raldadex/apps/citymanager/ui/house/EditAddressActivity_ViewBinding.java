/*
 * Binds ten views of an address-editing screen to fields on the target activity, and clears those
 * fields again on unbind. The constructor runs the base binding first. It then looks up, by
 * resource id in the source view, the local-address inputs, the English-address inputs and the two
 * LinearLayout containers that hold each group. Butterknife's findRequiredViewAsType throws if an
 * id is absent or the view has a different type, so layout and field types must stay in step.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HunterEditText;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public EditAddressActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.edtLocalCounty = Utils.findRequiredViewAsType(source, R.id.ed_chncountryname, "field 'edtLocalCounty'", EditText.class);
    target.edtLocalCity = Utils.findRequiredViewAsType(source, R.id.ed_chncityname, "field 'edtLocalCity'", EditText.class);
    target.localStreetAddress = Utils.findRequiredViewAsType(source, R.id.ed_chnstreetaddress, "field 'localStreetAddress'", HunterEditText.class);
    target.localStreetNum = Utils.findRequiredViewAsType(source, R.id.ed_chnstreetnum, "field 'localStreetNum'", HunterEditText.class);
    target.llyLocalAddress = Utils.findRequiredViewAsType(source, R.id.lly_local_address, "field 'llyLocalAddress'", LinearLayout.class);
    target.edEngstreetnum = Utils.findRequiredViewAsType(source, R.id.ed_engstreetnum, "field 'edEngstreetnum'", HunterEditText.class);
    target.edEngstreetaddress = Utils.findRequiredViewAsType(source, R.id.ed_engstreetaddress, "field 'edEngstreetaddress'", HunterEditText.class);
    target.edEngcityname = Utils.findRequiredViewAsType(source, R.id.ed_engcityname, "field 'edEngcityname'", EditText.class);
    target.edEngcountryname = Utils.findRequiredViewAsType(source, R.id.ed_engcountryname, "field 'edEngcountryname'", EditText.class);
    target.llyEngaddress = Utils.findRequiredViewAsType(source, R.id.lly_engaddress, "field 'llyEngaddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the nulling below does not depend on what the base unbind
    // leaves in this.target.
    T target = this.target;

    super.unbind();

    // Dropping these references stops the activity from holding on to the view hierarchy after
    // unbind, so none of these fields may be used afterwards.
    target.edtLocalCounty = null;
    target.edtLocalCity = null;
    target.localStreetAddress = null;
    target.localStreetNum = null;
    target.llyLocalAddress = null;
    target.edEngstreetnum = null;
    target.edEngstreetaddress = null;
    target.edEngcityname = null;
    target.edEngcountryname = null;
    target.llyEngaddress = null;
  }
}
