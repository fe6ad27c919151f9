/*
 * Generated ButterKnife binding that finds PoundageExplainActivity's required explanation TextView
 * and clears the field again on unbind.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class PoundageExplainActivity_ViewBinding<T extends PoundageExplainActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public PoundageExplainActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_poundage_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvExplain = null;
  }
}
