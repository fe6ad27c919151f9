/*
 * Handler that forwards each message to a HandleMessageListener held through a weak reference, so
 * a pending message does not keep the listener alive; once the listener is collected, messages are
 * silently dropped.
 */
package cn.raldadex.apps.citymanager.util;

import android.os.Handler;
import android.os.Message;

import cn.raldadex.apps.citymanager.event.HandleMessageListener;

import java.lang.ref.WeakReference;

/**
 * 持有弱引用的 Handler，避免内存泄漏
 */
public class MyHandler extends Handler {

    private WeakReference<HandleMessageListener> mListener;

    public MyHandler(HandleMessageListener listener) {
        mListener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        HandleMessageListener listener = mListener.get();
        if (listener != null) {
            listener.handleMyMessage(msg);
        }
    }
}
