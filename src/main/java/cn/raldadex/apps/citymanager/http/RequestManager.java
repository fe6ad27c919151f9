/*
 * Keeps one lazily created RequestManager that pushes Volley requests onto the application-wide
 * queue in MyApplication.requestQueue. It applies either MyApplication.retryPolicy or a
 * caller-supplied policy, and cancels queued requests by tag or by filter.
 */
package cn.raldadex.apps.citymanager.http;

import cn.raldadex.apps.citymanager.MyApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * 管理Request类
 */
public class RequestManager {
    private static RequestManager requesManager = null;

    private RequestManager() {

    }

    /**
     * Created on the first call and reused afterwards. Because the constructor is private, this is
     * the only way to obtain an instance.
     */
    public static RequestManager getInstance() {
        if (null == requesManager) {
            requesManager = new RequestManager();
        }
        return requesManager;
    }


    /**
     * 添加一个新request。
     */
    public <T> void addRequest(Request<T> request, String tag) {
        // When MyApplication.retryPolicy is null, the request keeps whatever retry policy it
        // already has.
        if (MyApplication.retryPolicy != null) {
            request.setRetryPolicy(MyApplication.retryPolicy);
        }
        // 设置TAG标签。
        request.setTag(tag);

        // Unlike the cancel methods, the add methods do not check the queue for null, so
        // MyApplication.requestQueue must be set before any request is added.
        MyApplication.requestQueue.add(request);
    }

    /**
     * 添加一个新request。
     */
    public <T> void addRequest(Request<T> request) {
        if (MyApplication.retryPolicy != null) {
            request.setRetryPolicy(MyApplication.retryPolicy);
        }
        MyApplication.requestQueue.add(request);
    }

    /**
     * 添加一个新request。
     */
    public <T> void addRequest(Request<T> request, DefaultRetryPolicy basicPolicy) {

        // Only the given policy is considered here. The app-wide retryPolicy is not applied, even
        // when basicPolicy is null.
        if (basicPolicy != null) {
            request.setRetryPolicy(basicPolicy);
        }
        MyApplication.requestQueue.add(request);
    }

    /**
     * 根据tag，取消相对应的request请求。
     */
    public void cancelAll(String tag) {
        // Cancelling before the queue exists does nothing.
        if (null != MyApplication.requestQueue) {
            MyApplication.requestQueue.cancelAll(tag);
        }
    }

    /**
     * 根据filter，取消相对应的request请求。
     */
    public void cancelAll(RequestQueue.RequestFilter filter) {
        if (null != MyApplication.requestQueue) {
            MyApplication.requestQueue.cancelAll(filter);
        }
    }
}
