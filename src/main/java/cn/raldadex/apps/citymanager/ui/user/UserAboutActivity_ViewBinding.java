/*
 * Connects UserAboutActivity to its layout. The back icon is looked up once, stored in mImgBack
 * and given a click listener that calls onBackClick, and the version label is stored in
 * mTxtVersion. unbind clears both fields and removes the listener through the saved View.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class UserAboutActivity_ViewBinding<T extends UserAboutActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131362717;

  @UiThread
  public UserAboutActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_about_back, "field 'mImgBack' and method 'onBackClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_user_about_back, "field 'mImgBack'", ImageView.class);
    view2131362717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTxtVersion = Utils.findRequiredViewAsType(source, R.id.tv_user_about_version, "field 'mTxtVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mImgBack = null;
    target.mTxtVersion = null;

    // The listener is removed through the saved view rather than mImgBack, because that field was
    // already set to null just above.
    view2131362717.setOnClickListener(null);
    view2131362717 = null;
  }
}
