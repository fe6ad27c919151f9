/*
 * Attaches the three address EditTexts of the address-detail layout to the matching fields of
 * AddressdetailActivity, after the parent binder has handled the BaseActivity views. unbind sets
 * those three fields back to null. A missing id, or a view of the wrong type, makes
 * findRequiredView or castView throw, naming the field in the message.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class AddressdetailActivity$$ViewBinder<T extends AddressdetailActivity> extends cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ed_engaddress, "field 'ed_engaddress'");
    target.ed_engaddress = finder.castView(view, R.id.ed_engaddress, "field 'ed_engaddress'");
    view = finder.findRequiredView(source, R.id.ed_chnaddress, "field 'ed_chnaddress'");
    target.ed_chnaddress = finder.castView(view, R.id.ed_chnaddress, "field 'ed_chnaddress'");
    view = finder.findRequiredView(source, R.id.ed_localaddress, "field 'ed_localaddress'");
    target.ed_localaddress = finder.castView(view, R.id.ed_localaddress, "field 'ed_localaddress'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ed_engaddress = null;
    target.ed_chnaddress = null;
    target.ed_localaddress = null;
  }
}
