/*
 * Binds SignEnsureActivity's two module rows by id and routes their clicks to the activity's
 * onViewClicked. Each row view is also kept in a private field. That lets unbind detach the
 * listeners after nulling the activity's fields.
 */
package cn.raldadex.apps.citymanager.ui.house.collection;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;

public class SignEnsureActivity_ViewBinding<T extends SignEnsureActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The raw views are held here only so unbind can remove their click listeners.
   */
  private View hmtvElectronicSignView;

  private View hmtvContractView;

  @UiThread
  public SignEnsureActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The view is looked up once and then cast separately, so the same instance serves both the
    // typed field and the listener.
    view = Utils.findRequiredView(source, R.id.hmtv_electronic_sign, "field 'hmtvElectronicSign' and method 'onViewClicked'");
    target.hmtvElectronicSign = Utils.castView(view, R.id.hmtv_electronic_sign, "field 'hmtvElectronicSign'", HunterModuleTitleView.class);
    hmtvElectronicSignView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps. This stops one burst from
    // opening the dialog or the contract screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmtv_contract, "field 'hmtvContract' and method 'onViewClicked'");
    target.hmtvContract = Utils.castView(view, R.id.hmtv_contract, "field 'hmtvContract'", HunterModuleTitleView.class);
    hmtvContractView = view;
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

    target.hmtvElectronicSign = null;
    target.hmtvContract = null;

    // Removing the listeners drops their captured reference to the activity.
    hmtvElectronicSignView.setOnClickListener(null);
    hmtvElectronicSignView = null;
    hmtvContractView.setOnClickListener(null);
    hmtvContractView = null;
  }
}
