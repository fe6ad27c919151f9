// Stand-in for the Umeng share SDK 6.x WeChat plugin (WXCallbackActivity, the WeChat answer screen): not on Maven Central.
// Without WeChat there is no answer to handle, so it closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
