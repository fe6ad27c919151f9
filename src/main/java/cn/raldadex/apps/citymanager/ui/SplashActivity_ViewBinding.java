/*
 * Binds the splash screen's logo ImageView into the activity after the base bindings, and clears
 * that field on unbind so the activity stops holding the view.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_splash_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.ivLogo = null;
  }
}
