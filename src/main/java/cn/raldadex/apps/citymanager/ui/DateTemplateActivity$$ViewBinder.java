/*
 * Wires the date-template screen by binding a list container and a name field. It also attaches
 * debounced click handlers to the name field and to three views that get no field of their own:
 * add a date scope, go back, and save. The base binder runs first in both bind and unbind. unbind
 * nulls only the two fields, because the click-only views were never stored on the activity.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raldadex.apps.citymanager.R;

public class DateTemplateActivity$$ViewBinder<T extends DateTemplateActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.activity_date_template_lv_container, "field 'lvDateScopeContainer'");
    target.lvDateScopeContainer = finder.castView(view, R.id.activity_date_template_lv_container, "field 'lvDateScopeContainer'");
    // One id supplies both a field and a click handler, so its description names both and a
    // missing view reports both in the error.
    view = finder.findRequiredView(source, R.id.activity_date_template_et_name_value, "field 'dateTemplateName' and method 'priceTemplateNameClick'");
    target.dateTemplateName = finder.castView(view, R.id.activity_date_template_et_name_value, "field 'dateTemplateName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.priceTemplateNameClick();
        }
      });
    // Click-only views are looked up, given a listener and then dropped from the local variable,
    // which leaves no reference on the activity to clear later.
    view = finder.findRequiredView(source, R.id.activity_date_template_tv_add_date_scope, "method 'addDateScope'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addDateScope();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_date_template_iv_back, "method 'imageBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.imageBack();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_date_template_tv_save, "method 'saveDateTemplateInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.saveDateTemplateInfo();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lvDateScopeContainer = null;
    target.dateTemplateName = null;
  }
}
