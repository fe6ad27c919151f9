/*
 * Shows one web page, taken from the launching intent's extras, inside a WebView and bridges that
 * page to native code. init reads the extras and lets subclasses adjust the header bar through
 * initView. It then configures the WebView and its clients and loads the URL with a header map,
 * which the client reuses for links on the same host. Pages call goBackNative and skipForH5
 * through the bridge object. back walks the WebView history before it finishes the activity.
 */
package cn.raldadex.apps.citymanager.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用H5页面
 * extras: title_name 标题, tutorial_link 地址, task_id 任务id, webview_show_title 是否显示头部
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.rly_webview)
    RelativeLayout rlyWebView;
    @BindView(R.id.wv_webview)
    protected WebView webView;
    @BindView(R.id.pb_drawback_loading)
    protected ProgressBar progressBar;

    /**
     * Start address from tutorial_link, and also the reference host that shouldOverrideUrlLoading
     * compares each followed link against.
     */
    protected String url;
    protected String taskId;

    /**
     * Extra request headers sent with the first load and with each same-host link. The client
     * holds this same map, so the From entry that init adds after initWebView still reaches later
     * loads.
     */
    private Map<String, String> header = new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        // Without extras, no URL is set and nothing is loaded; the title and header visibility
        // keep whatever headerViewModel already had.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            headerViewModel.setTitle(bundle.getString("title_name", ""));
            url = bundle.getString("tutorial_link");
            taskId = bundle.getString("task_id");
            // The header bar is shown unless the caller passes webview_show_title=false.
            headerViewModel.isHeadViewVisible.set(bundle.getBoolean("webview_show_title", true));
        }
        initView();
        initWebView();
        header.put("From", "Hunter-App-Android");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url, header);
        }
    }

    /**
     * 子类定制头部
     */
    protected void initView() {
        headerViewModel.isTextRightVisible.set(false);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // The activity itself is the bridge object, so pages reach goBackNative and skipForH5 as
        // methods of window.androidApp.
        webView.addJavascriptInterface(this, "androidApp");
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden from 90 on, so a page reporting 95 already counts as loaded;
                // below 90 it shows the exact percentage.
                if (newProgress >= 90) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                result.cancel();
                return false;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Starts as true, so an empty URL is swallowed: returning true tells the WebView
                // not to load it itself.
                boolean result = true;
                if (!TextUtils.isEmpty(url)) {
                    if (URLUtil.isNetworkUrl(url)) {
                        // Same host as the start URL, e.g. another path on the start page's host,
                        // is loaded in place with the header map. An http or https link to any
                        // other host is handed to an external app through ACTION_VIEW.
                        if (Uri.parse(url).getHost().equals(Uri.parse(WebViewActivity.this.url).getHost())) {
                            view.loadUrl(url, header);
                        } else {
                            // 其他站点交给浏览器，不带桥接口
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    } else {
                        // Schemes other than http and https fall back to the default handling.
                        result = super.shouldOverrideUrlLoading(view, url);
                    }
                }
                return result;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // The handler goes to the dialog, since the load stays paused until proceed or
                // cancel is called on it.
                AlertUtils.showSslErrorDialog(WebViewActivity.this, handler);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Each load error shows the same network toast; the WebView keeps whatever it is
                // showing.
                error(); // 网络错误
            }
        });
    }

    private void error() {
        AlertUtils.showToastView(this, 0, ResourceUtils.getString(R.string.network_unstable));
    }

    /**
     * H5 返回
     */
    @JavascriptInterface
    public void goBackNative() {
        // Bridge calls arrive on a WebView background thread, while WebView history and activity
        // navigation must run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                back();
            }
        });
    }

    /**
     * H5 跳转到原生页面
     */
    @JavascriptInterface
    public void skipForH5(String paramJsonStr) {
        Utils.skipForH5(this, paramJsonStr);
    }

    @Override
    public void back() {
        // Page history is used up first; only when the WebView cannot go back does the activity
        // finish.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a view that was never bound; destroy releases the WebView once the
        // activity is gone.
        if (null != webView) {
            webView.destroy();
        }
    }
}
