/*
 * Binds views in FiiishListActivity's layout to fields of the activity and sends their clicks to
 * its methods, building on BaseActivity_ViewBinding. The constructor looks up each view by
 * resource id and casts it to the field's type. For clickable views it also attaches a debouncing
 * listener that calls the matching method on the target. Views that get a listener are kept in
 * private fields so unbind can detach them later. unbind reads those fields, so it has to run
 * after the constructor.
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

/**
 * The type parameter lets a subclass of FiiishListActivity use this binding; the target field read
 * in unbind belongs to the base binding.
 */
public class FiiishListActivity_ViewBinding<T extends FiiishListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These six fields each hold a view that was given a click listener; the only reader is unbind,
   * which clears the listener.
   */
  private View viewTaskNew;
  private View viewLoading;
  private View viewError;
  private View viewRetry;
  private View viewBack;
  private View viewTitle;

  @UiThread
  public FiiishListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout, so a renamed id fails at bind time rather than as a null later.
    target.mRvFiiishList = Utils.findRequiredViewAsType(source, R.id.rv_custom_task_fiiish_list, "field 'mRvFiiishList'", HunterEndlessRecyleView.class);
    target.mLayoutClassify = Utils.findRequiredViewAsType(source, R.id.layout_custom_task_classify, "field 'mLayoutClassify'", RelativeLayout.class);
        // A view that needs both a field and a click handler is found untyped and then cast, so
        // one reference can be stored and given a listener; the description names both for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_custom_task_new, "field 'mTxtTaskNew' and method 'goMap'");
        target.mTxtTaskNew = Utils.castView(view, R.id.tv_custom_task_new, "field 'mTxtTaskNew'", TextView.class);
        viewTaskNew = view;
        // DebouncingOnClickListener drops a repeat click that comes before the previous one has
        // been handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.goMap();
          }
        });
        view = Utils.findRequiredView(source, R.id.loading, "field 'mLayoutLoading' and method 'ClickLoading'");
        target.mLayoutLoading = Utils.castView(view, R.id.loading, "field 'mLayoutLoading'", RelativeLayout.class);
        viewLoading = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.ClickLoading();
          }
        });
    target.mImgLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mImgLoading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.error, "field 'mLayoutError' and method 'ClickError'");
        target.mLayoutError = Utils.castView(view, R.id.error, "field 'mLayoutError'", LinearLayout.class);
        viewError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.ClickError();
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mTxtRetry' and method 'retry'");
        target.mTxtRetry = Utils.castView(view, R.id.tv_retry, "field 'mTxtRetry'", TextView.class);
        viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.retry();
          }
        });
        view = Utils.findRequiredView(source, R.id.iv_fiiish_list_back, "field 'mImgBack' and method 'onClickBack'");
        target.mImgBack = Utils.castView(view, R.id.iv_fiiish_list_back, "field 'mImgBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickBack();
          }
        });
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.iv_fiiish_list_share, "field 'mImgShare'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.tv_fiiish_list_title_top, "field 'mTxtTitle'", TextView.class);
        // The title layout gets only a click handler and no target field, so it is found without a
        // cast.
        view = Utils.findRequiredView(source, R.id.layout_fiiish_list_title, "method 'onClickTitle'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickTitle();
          }
        });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the field clears below use this
    // reference whatever the base class resets.
    T target = this.target;

    super.unbind();

    // Setting the target's view fields to null removes its references to the view hierarchy, so no
    // old view is used after unbinding.
    target.mRvFiiishList = null;
    target.mLayoutClassify = null;
    target.mTxtTaskNew = null;
    target.mLayoutLoading = null;
    target.mImgLoading = null;
    target.mLayoutError = null;
    target.mTxtRetry = null;
    target.mImgBack = null;
    target.mImgShare = null;
    target.mTxtTitle = null;

    // Each listener is cleared before its view is dropped, which breaks the link from the view
    // back to the target through the anonymous listener.
    viewTaskNew.setOnClickListener(null);
    viewTaskNew = null;
    viewLoading.setOnClickListener(null);
    viewLoading = null;
    viewError.setOnClickListener(null);
    viewError = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
