/*
 * Wraps a Promise and resolves it with a string at most once; any later call is ignored.
 */
package cn.raldadex.apps.citymanager.ui.food;

import com.facebook.react.bridge.Promise;

/**
 * 把原生页面的结果交回给 RN 的 Promise（只交一次）
 */
public class ResultCollector {

    private Promise promise;
    private boolean isResolved;

    /**
     * Passing true makes notifySuccess do nothing from the start.
     */
    public ResultCollector(Promise promise, boolean isResolved) {
        this.promise = promise;
        this.isResolved = isResolved;
    }

    public void notifySuccess(String result) {
        // A null promise is skipped and leaves isResolved false.
        if (!isResolved && promise != null) {
            isResolved = true;
            promise.resolve(result);
        }
    }
}
