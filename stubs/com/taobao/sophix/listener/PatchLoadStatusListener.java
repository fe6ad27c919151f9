// Stand-in for Aliyun Sophix hot fix 3.x (PatchLoadStatusListener): the SDK is not on Maven Central.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
