/*
 * Generated ButterKnife binding that looks up PayoneerRegisterWebView's WebView, progress bar and
 * container by id when the activity is bound, and nulls them on unbind.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class PayoneerRegisterWebView_ViewBinding<T extends PayoneerRegisterWebView> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public PayoneerRegisterWebView_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required, so a layout missing one of these ids fails at bind time rather than
    // later with a null field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_drawback_loading, "field 'progressBar'", ProgressBar.class);
    target.rlyContainer = Utils.findRequiredViewAsType(source, R.id.rly_webview, "field 'rlyContainer'", RelativeLayout.class);
  }

  /**
   * Copies target before the base unbind, then releases the three views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.webView = null;
    target.progressBar = null;
    target.rlyContainer = null;
  }
}
