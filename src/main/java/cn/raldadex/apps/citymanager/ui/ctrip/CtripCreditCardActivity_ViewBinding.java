/*
 * Generated view binding for CtripCreditCardActivity: it looks up the required list view on
 * construction and clears it after the base binding unbinds.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class CtripCreditCardActivity_ViewBinding<T extends CtripCreditCardActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public CtripCreditCardActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base class unbinds first, then the list reference is dropped.
    super.unbind();

    target.mListView = null;
  }
}
