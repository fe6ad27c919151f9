/*
 * Attaches the task-detail screen's views to a TaskDetailActivity. It also routes clicks on the
 * detail text and the submit button to the activity's onViewClicked. Six fields are set on the
 * activity. The two clickable views are also kept here so that unbind can detach their listeners.
 * unbind clears everything the constructor set, after the base binding's own unbind.
 */
package cn.raldadex.apps.citymanager.ui.house.collection;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.PinnedHeaderExpandableListView;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * This field and the one below hold the only two views that get click listeners.
   */
  private View mTvDetailView;

  private View mBtnSubmitView;

  @UiThread
  public TaskDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Plain lookups: the view is found by id under source, cast to the given type, and a missing
    // view or wrong type throws with the quoted field name.
    target.mRlyTopTips = Utils.findRequiredViewAsType(source, R.id.collect_task_rly_top_tips, "field 'mRlyTopTips'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.collect_task_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.collection_task_tv_status, "field 'mTvStatus'", TextView.class);
    // A clickable view is fetched without a type first, and then cast, so the untyped instance can
    // be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.collection_task_tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.collection_task_tv_detail, "field 'mTvDetail'", TextView.class);
    mTvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This pinned-header list gets no listener here, so any item handling must be set up elsewhere
    // on mEListView.
    target.mEListView = Utils.findRequiredViewAsType(source, R.id.collection_task_elv, "field 'mEListView'", PinnedHeaderExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.collection_task_btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.collection_task_btn_submit, "field 'mBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    // Both clickable views share the single onViewClicked entry point, so that method must tell
    // them apart, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRlyTopTips = null;
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvDetail = null;
    target.mEListView = null;
    target.mBtnSubmit = null;

    // These calls use the stored views rather than the activity's fields, which were already
    // nulled above.
    mTvDetailView.setOnClickListener(null);
    mTvDetailView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
  }
}
