/*
 * Attaches the lift radio group, its yes and no buttons, and the booking and special-service text
 * fields to a ServiceInfoActivity after the BaseActivity binder runs. Binding fails if any id is
 * absent, and unbind sets all five fields back to null after the parent unbind.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class ServiceInfoActivity$$ViewBinder<T extends ServiceInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The group and both buttons are bound so the activity can compare a checked id with each
    // button's id.
    view = finder.findRequiredView(source, R.id.rg_haslift, "field 'rghaslift'");
    target.rghaslift = finder.castView(view, R.id.rg_haslift, "field 'rghaslift'");
    view = finder.findRequiredView(source, R.id.rb_liftyes, "field 'haslift'");
    target.haslift = finder.castView(view, R.id.rb_liftyes, "field 'haslift'");
    view = finder.findRequiredView(source, R.id.rb_liftno, "field 'nolift'");
    target.nolift = finder.castView(view, R.id.rb_liftno, "field 'nolift'");
    view = finder.findRequiredView(source, R.id.ed_orderbooking, "field 'bookinged'");
    target.bookinged = finder.castView(view, R.id.ed_orderbooking, "field 'bookinged'");
    view = finder.findRequiredView(source, R.id.ed_specialservice, "field 'specialservice'");
    target.specialservice = finder.castView(view, R.id.ed_specialservice, "field 'specialservice'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rghaslift = null;
    target.haslift = null;
    target.nolift = null;
    target.bookinged = null;
    target.specialservice = null;
  }
}
