/*
 * Binds PaymentActivity's list view by id after the base binding, throwing if the layout lacks a
 * ListView with that id. The field is cleared on unbind.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class PaymentActivity_ViewBinding<T extends PaymentActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public PaymentActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mListView = Utils.findRequiredViewAsType(source, R.id.payment_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    // The target is taken before the parent's unbind so its field can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.mListView = null;
  }
}
