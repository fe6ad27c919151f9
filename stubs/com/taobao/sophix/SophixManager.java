// Stand-in for Aliyun Sophix hot fix 3.x (SophixManager): the SDK is not on Maven Central and patches native code. There is
// never a patch: queryAndLoadNewPatch() reports PatchStatus.CODE_REQ_NOUPDATE (6) to the listener.
package com.taobao.sophix;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    /** PatchStatus.MODE_LOAD_REQUEST: the patch was asked of the server. */
    private static final int MODE_LOAD_REQUEST = 0;
    /** PatchStatus.CODE_REQ_NOUPDATE: no new patch. */
    private static final int CODE_REQ_NOUPDATE = 6;

    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private PatchLoadStatusListener patchLoadStatusListener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /** Would load the patch kept on the device; there is none. */
    public void initialize() {
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.patchLoadStatusListener = listener;
        return this;
    }

    public void queryAndLoadNewPatch() {
        final PatchLoadStatusListener listener = patchLoadStatusListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoad(MODE_LOAD_REQUEST, CODE_REQ_NOUPDATE, "there is no new patch", 0);
            }
        });
    }

    public void killProcessSafely() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
