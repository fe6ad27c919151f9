/*
 * Binds ChoiceFragment's five view fields from an inflated layout and connects clicks on the
 * loading layout, the error layout and the retry text to ClickLoading, ClickError and retry
 * through ButterKnife's DebouncingOnClickListener. The constructor does all of the binding, and
 * unbind reverses it exactly once.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class ChoiceFragment_ViewBinding<T extends ChoiceFragment> implements Unbinder {
  protected T target;

  /**
   * Views that have click listeners are kept here so that unbind can detach those listeners.
   */
  private View view2131361961;

  private View view2131361963;

  private View view2131361966;

  @UiThread
  public ChoiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRvChoice = Utils.findRequiredViewAsType(source, R.id.rv_fragment_choice, "field 'mRvChoice'", RecyclerView.class);
    View view;
    // The same view serves as the loading field and as its click target; a required lookup throws
    // if the ID is absent from the source view.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvChoice = null;
    target.mLayoutLoading = null;
    target.mImgLoading = null;
    target.mLayoutError = null;
    target.mTxtRetry = null;

    // Detaching the listeners removes the views' references back to the fragment.
    view2131361961.setOnClickListener(null);
    view2131361961 = null;
    view2131361963.setOnClickListener(null);
    view2131361963 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;

    this.target = null;
  }
}
