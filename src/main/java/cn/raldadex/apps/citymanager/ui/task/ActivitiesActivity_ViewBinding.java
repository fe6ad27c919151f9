/*
 * Binds the views of an ActivitiesActivity layout to its fields and wires their click handlers.
 * The constructor looks up each required view by id, casts it and stores it on the target. Views
 * that take clicks get a debouncing listener that forwards to a target method. Those clickable
 * views are also kept in this object's fields so unbind can detach the listeners and clear every
 * reference. The constructor must run once before unbind.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.widget.EndlessRecyleView.HunterEndlessRecyleView;
import cn.raldadex.apps.citymanager.widget.GradientTextView;

public class ActivitiesActivity_ViewBinding<T extends ActivitiesActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view field here holds a view that got a click listener, so unbind can remove it. Views
   * bound only as target fields are not kept here.
   */
  private View view2131361957;

  private View view2131361958;

  private View view2131361953;

  private View view2131361955;

  private View view2131361961;

  private View view2131361963;

  private View view2131361966;

  private View view2131361959;

  private View view2131361952;

  @UiThread
  public ActivitiesActivity_ViewBinding(final T target, View source) {
    // The base binding runs first and binds the fields it owns before this class binds its own.
    super(target, source);

    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type. A layout missing any of these ids therefore cannot be bound.
    target.mRvFiiishList = Utils.findRequiredViewAsType(source, R.id.rv_task_fiiish_list, "field 'mRvFiiishList'", HunterEndlessRecyleView.class);
    target.mLayoutClassify = Utils.findRequiredViewAsType(source, R.id.layout_task_classify1, "field 'mLayoutClassify'", RelativeLayout.class);
    // One local is reused for every view that needs both a field and a click handler.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_task_new1, "field 'mTxtNew' and method 'onNewClicked'");
    target.mTxtNew = Utils.castView(view, R.id.tv_task_new1, "field 'mTxtNew'", TextView.class);
    view2131361957 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a fast
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onNewClicked and onHotClicked receive the clicked view. The other handlers take no
        // argument.
        target.onNewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_hot1, "field 'mTxtHot' and method 'onHotClicked'");
    target.mTxtHot = Utils.castView(view, R.id.tv_task_hot1, "field 'mTxtHot'", TextView.class);
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_list_back, "field 'mImgBack' and method 'onClickBack'");
    target.mImgBack = Utils.castView(view, R.id.iv_activity_list_back, "field 'mImgBack'", ImageView.class);
    view2131361953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_list_share, "field 'mImgShare' and method 'onClickShare'");
    target.mImgShare = Utils.castView(view, R.id.iv_activity_list_share, "field 'mImgShare'", ImageView.class);
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_list_title_top, "field 'mTxtTitle'", TextView.class);
    // The loading overlay and the error layout are clickable as a whole, not just their children.
    view = Utils.findRequiredView(source, R.id.loading, "field 'mLayoutLoading' and method 'ClickLoading'");
    target.mLayoutLoading = Utils.castView(view, R.id.loading, "field 'mLayoutLoading'", RelativeLayout.class);
    view2131361961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickLoading();
      }
    });
    target.mImgLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mImgLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.error, "field 'mLayoutError' and method 'ClickError'");
    target.mLayoutError = Utils.castView(view, R.id.error, "field 'mLayoutError'", LinearLayout.class);
    view2131361963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mTxtRetry' and method 'retry'");
    target.mTxtRetry = Utils.castView(view, R.id.tv_retry, "field 'mTxtRetry'", TextView.class);
    view2131361966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.mLayoutJoin = Utils.findRequiredViewAsType(source, R.id.layout_task_join, "field 'mLayoutJoin'", RelativeLayout.class);
    target.mTxtToStart = Utils.findRequiredViewAsType(source, R.id.tv_task_time_to_start, "field 'mTxtToStart'", GradientTextView.class);
    // The join text is both a field and the trigger for createNewFish. mLayoutJoin and mTxtToStart
    // around it are display-only.
    view = Utils.findRequiredView(source, R.id.tv_task_join, "field 'mTxtJoin' and method 'createNewFish'");
    target.mTxtJoin = Utils.castView(view, R.id.tv_task_join, "field 'mTxtJoin'", TextView.class);
    view2131361959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewFish();
      }
    });
    // The title layout gets a click handler but no target field, so only the listener's view is
    // stored.
    view = Utils.findRequiredView(source, R.id.layout_activity_list_title, "method 'onClickTitle'");
    view2131361952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local reference to the target before the base unbind runs, so the field clears below
    // do not depend on this.target afterwards.
    T target = this.target;
    super.unbind();

    // Nulling the target's fields lets the activity drop its views once it is gone.
    target.mRvFiiishList = null;
    target.mLayoutClassify = null;
    target.mTxtNew = null;
    target.mTxtHot = null;
    target.mImgBack = null;
    target.mImgShare = null;
    target.mTxtTitle = null;
    target.mLayoutLoading = null;
    target.mImgLoading = null;
    target.mLayoutError = null;
    target.mTxtRetry = null;
    target.mLayoutJoin = null;
    target.mTxtToStart = null;
    target.mTxtJoin = null;

    // Each listener is removed before its field is nulled. Otherwise the view would still
    // reference a listener that holds the target.
    view2131361957.setOnClickListener(null);
    view2131361957 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131361953.setOnClickListener(null);
    view2131361953 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
    view2131361961.setOnClickListener(null);
    view2131361961 = null;
    view2131361963.setOnClickListener(null);
    view2131361963 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131361959.setOnClickListener(null);
    view2131361959 = null;
    view2131361952.setOnClickListener(null);
    view2131361952 = null;
  }
}
