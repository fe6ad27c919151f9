/*
 * Binds three views from WebViewActivity's layout into the activity's fields after the base
 * binding runs, and clears them again on unbind.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public WebViewActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup finds the view by id in source and casts it; if a view is missing,
        // findRequiredViewAsType throws, naming the field in its message.
        target.rlyWebView = Utils.findRequiredViewAsType(source, R.id.rly_webview, "field 'rlyWebView'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_drawback_loading, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The target is saved in a local before super.unbind(), and the fields are then cleared
        // through it so the activity keeps no view references.
        T target = this.target;

        super.unbind();

        target.rlyWebView = null;
        target.webView = null;
        target.progressBar = null;
    }
}
