/*
 * Connects a BaseMapFragment to its layout. The constructor looks up each required view by id,
 * stores it on the fragment's fields, and attaches debounced click listeners that call
 * openFilterDialog, turnToSearch and openHelpDialog. The three clickable views are also kept here
 * so that unbind can detach their listeners. Unbind then clears every bound field and the target
 * reference.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class BaseMapFragment_ViewBinding<T extends BaseMapFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View ivFilterView;

  private View ivSearchView;

  private View ivHelpView;

  @UiThread
  public BaseMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'openFilterDialog'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it after
    // this one, so a quick double tap calls openFilterDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilterDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'turnToSearch'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToSearch();
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.llyMapButtons = Utils.findRequiredViewAsType(source, R.id.lly_mapbuttons, "field 'llyMapButtons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'openHelpDialog'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHelpDialog();
      }
    });
    target.llyMapHelp = Utils.findRequiredViewAsType(source, R.id.lly_maphelp, "field 'llyMapHelp'", LinearLayout.class);
    target.mapMessage = Utils.findRequiredViewAsType(source, R.id.tv_mapmessage, "field 'mapMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFilter = null;
    target.ivSearch = null;
    target.ivLocation = null;
    target.llyMapButtons = null;
    target.ivHelp = null;
    target.llyMapHelp = null;
    target.mapMessage = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;

    this.target = null;
  }
}
