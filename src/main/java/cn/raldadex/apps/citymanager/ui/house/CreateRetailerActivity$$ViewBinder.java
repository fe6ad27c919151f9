/*
 * Binds the create-retailer screen's input views to fields on the target activity, after the base
 * activity binder has bound its own. Two views route clicks: the show-password text calls
 * showpassword, and the header's right button calls create. unbind calls the base binder and then
 * nulls each field set here.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class CreateRetailerActivity$$ViewBinder<T extends cn.raldadex.apps.citymanager.ui.house.CreateRetailerActivity>
    extends cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing from the layout. The header button is found only to
   * attach the create listener, so it has no field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // tvshowPassword is both stored and made clickable, and the debouncing listener makes a quick
    // double tap toggle the password only once.
    view = finder.findRequiredView(source, R.id.tv_showpassword, "field 'tvshowPassword' and method 'showpassword'");
    target.tvshowPassword = finder.castView(view, R.id.tv_showpassword, "field 'tvshowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showpassword();
      }
    });
    view = finder.findRequiredView(source, R.id.ct_phonespinner, "field 'spphone'");
    target.spphone = finder.castView(view, R.id.ct_phonespinner, "field 'spphone'");
    view = finder.findRequiredView(source, R.id.ctedt_login_phone, "field 'etphonenum'");
    target.etphonenum = finder.castView(view, R.id.ctedt_login_phone, "field 'etphonenum'");
    view = finder.findRequiredView(source, R.id.ed_retailerpassword, "field 'edpassword'");
    target.edpassword = finder.castView(view, R.id.ed_retailerpassword, "field 'edpassword'");
    view = finder.findRequiredView(source, R.id.ed_retailermail, "field 'edmail'");
    target.edmail = finder.castView(view, R.id.ed_retailermail, "field 'edmail'");
    view = finder.findRequiredView(source, R.id.ed_retailername, "field 'edname'");
    target.edname = finder.castView(view, R.id.ed_retailername, "field 'edname'");
    view = finder.findRequiredView(source, R.id.ed_retailercity, "field 'edcity'");
    target.edcity = finder.castView(view, R.id.ed_retailercity, "field 'edcity'");
    view = finder.findRequiredView(source, R.id.view_common_header_tv_right, "method 'create'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.create();
      }
    });
  }

  /**
   * Only the seven fields are cleared. The header button's listener stays on the view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvshowPassword = null;
    target.spphone = null;
    target.etphonenum = null;
    target.edpassword = null;
    target.edmail = null;
    target.edname = null;
    target.edcity = null;
  }
}
