/*
 * Feedback web page with a close icon and no right-hand header text. The page's script can send it
 * back or close it through two methods exposed to JavaScript.
 */
package cn.raldadex.apps.citymanager.ui;

import android.webkit.JavascriptInterface;

import cn.raldadex.apps.citymanager.R;

public class HunterFeedbackActivity extends WebViewActivity {

    @Override
    protected void initView() {
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.backImageRes.set(R.drawable.icon_close);
    }

    @Override
    @JavascriptInterface
    public void goBackNative() {
        // JavaScript bridge calls run off the UI thread, so the WebView work is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        if (webView != null) {
            // The page goes back to its starting url first; only from that url does going back
            // close the screen.
            if (!webView.getUrl().equals(url)) {
                webView.loadUrl(url);
            } else {
                finish();
            }
        }
            }
        });
    }

    @JavascriptInterface
    public void feedbackSubmit() {
        finish();
    }
}
