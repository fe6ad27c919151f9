/*
 * Binds one row of the date-scope list into its view holder: start and end date labels, a
 * container for the weekday boxes, seven weekday check boxes from Sunday to Saturday, and a delete
 * icon. Unlike the activity binders, it implements the binder interface directly, so there is no
 * base binding to run first. It sets no click listeners and only fills and clears fields. Each
 * holder is bound against its own source, so every id must resolve within that source.
 */
package cn.raldadex.apps.citymanager.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class DateTemplateActivity$DateScopeAdapter$ViewHolder$$ViewBinder<T extends DateTemplateActivity.DateScopeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every lookup is required, so if a row layout lacks any of these ids, binding throws with the
    // quoted field name instead of leaving a null field for later code to hit.
    view = finder.findRequiredView(source, R.id.activity_date_template_tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.activity_date_template_tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.activity_date_template_tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.activity_date_template_tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.activity_date_template_ll_week_container, "field 'llWeekContainer'");
    target.llWeekContainer = finder.castView(view, R.id.activity_date_template_ll_week_container, "field 'llWeekContainer'");
    // The check boxes are bound in week order starting from Sunday, and the field names, not their
    // position, tie each box to its day.
    view = finder.findRequiredView(source, R.id.activity_date_template_cb_sunday, "field 'cbSunday'");
    target.cbSunday = finder.castView(view, R.id.activity_date_template_cb_sunday, "field 'cbSunday'");
    view = finder.findRequiredView(source, R.id.activity_date_template_cb_monday, "field 'cbMonday'");
    target.cbMonday = finder.castView(view, R.id.activity_date_template_cb_monday, "field 'cbMonday'");
    view = finder.findRequiredView(source, R.id.activity_date_template_cb_tuesday, "field 'cbTuesday'");
    target.cbTuesday = finder.castView(view, R.id.activity_date_template_cb_tuesday, "field 'cbTuesday'");
    view = finder.findRequiredView(source, R.id.activity_date_template_cb_wednesday, "field 'cbWednesday'");
    target.cbWednesday = finder.castView(view, R.id.activity_date_template_cb_wednesday, "field 'cbWednesday'");
    view = finder.findRequiredView(source, R.id.activity_date_template_cb_thursday, "field 'cbThursday'");
    target.cbThursday = finder.castView(view, R.id.activity_date_template_cb_thursday, "field 'cbThursday'");
    view = finder.findRequiredView(source, R.id.activity_date_template_cb_friday, "field 'cbFriday'");
    target.cbFriday = finder.castView(view, R.id.activity_date_template_cb_friday, "field 'cbFriday'");
    view = finder.findRequiredView(source, R.id.activity_date_template_cb_saturday, "field 'cbSaturday'");
    target.cbSaturday = finder.castView(view, R.id.activity_date_template_cb_saturday, "field 'cbSaturday'");
    // This id carries a different prefix from the rest but is searched in the same source, so the
    // delete icon must sit inside the row's hierarchy.
    view = finder.findRequiredView(source, R.id.layout_date_template_scope_iv_delete_icon, "field 'ivDeleteIcon'");
    target.ivDeleteIcon = finder.castView(view, R.id.layout_date_template_scope_iv_delete_icon, "field 'ivDeleteIcon'");
  }

  /**
   * Only nulls the eleven fields, since with no base binder there is nothing else to release.
   */
  @Override public void unbind(T target) {
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llWeekContainer = null;
    target.cbSunday = null;
    target.cbMonday = null;
    target.cbTuesday = null;
    target.cbWednesday = null;
    target.cbThursday = null;
    target.cbFriday = null;
    target.cbSaturday = null;
    target.ivDeleteIcon = null;
  }
}
