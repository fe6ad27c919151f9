/*
 * Hosts the Payoneer registration page in a WebView and reports back when the page is done. init
 * configures the WebView, reads the URL from the "tutorial_link" extra and loads it with a "From"
 * request header; every later http or https navigation is loaded again with the same header. The
 * page signals completion by calling showPayoneerCard through the "androidApp" JavaScript bridge.
 * That call posts the refresh event PayoneerRegisterActivity listens for, then closes this screen.
 * Load errors hide the WebView and show a toast.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PayoneerRegisterWebView extends BaseActivity {

    @BindView(R.id.wv_webview)
    protected WebView webView;
    @BindView(R.id.pb_drawback_loading)
    protected ProgressBar progressBar;
    @BindView(R.id.rly_webview)
    protected RelativeLayout rlyContainer;
    private String url;

    /**
     * Extra request headers sent with the first load and with every network URL caught in
     * shouldOverrideUrlLoading. The map is filled in init.
     */
    private Map<String, String> header = new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        rlyContainer.setBackgroundResource(R.color.transparent);
        initWebView();

        Bundle bundle = getIntent().getExtras();
        // With no extras, url stays null and is passed to loadUrl as it is.
        if (bundle != null) {
            url = bundle.getString("tutorial_link");
        }
        header.put("From", "Hunter-App-Android");
        webView.loadUrl(url, header);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Makes this activity reachable from page script as window.androidApp. On API 17 and
        // above, only @JavascriptInterface methods (here showPayoneerCard) can be called.
        webView.addJavascriptInterface(this, "androidApp");
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.freeMemory();
        // Caching is turned off at each level, so every visit fetches the registration page fresh.
        webView.clearCache(true);
        webView.getSettings().setAppCacheMaxSize(0);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of the page is on only in debuggable builds.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The bar hides from 90 percent onward instead of waiting for 100. Below that, for
                // example at 40, it is shown and set to 40.
                if (newProgress >= 90) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                result.cancel();
                return false;
            }

            @Override
            public void onRequestFocus(WebView view) {
                view.requestFocus();
                super.onRequestFocus(view);

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = true;
                if (!TextUtils.isEmpty(url)) {
                    if (URLUtil.isNetworkUrl(url)) {
                        view.loadUrl(url, header);
                    } else {
                        result = super.shouldOverrideUrlLoading(view, url);
                    }
                }
                return result;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // The choice to proceed or cancel the load is left to the dialog, which receives
                // the handler.
                AlertUtils.showSslErrorDialog(PayoneerRegisterWebView.this, handler);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the page is hidden rather than showing the WebView's own error
                // page.
                error(); // 网络错误
            }

        });
        webView.loadUrl(url, header);
    }

    /**
     * Page script calls this on a WebView background thread. EventBus hands the event to
     * onEventMainThread on the main thread, and finish then closes this screen.
     */
    @JavascriptInterface
    public void showPayoneerCard() {
        EventBus.getDefault().post(new MessageEvent("update_payoneer_status"));
        finish();
    }

    private void error() {
        webView.setVisibility(View.GONE);
        AlertUtils.showToastView(this, 0, ResourceUtils.getString(R.string.network_unstable));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void disableHardwareAcc() {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are taken off the window first, so the WebView is detached when destroy runs.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();

        if (null != webView) {
            webView.destroy();
        }
    }


}
