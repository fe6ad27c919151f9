/*
 * Wraps CustomRequest construction for callers that expect a ResponseBaseBean subtype. Each
 * addRequest overload builds a request from the method, URL, target class, cache flag and eTag,
 * plus either a body object or a parameter map, then hands it to the RequestManager singleton.
 * Parsed responses are split by their business code: "0" goes to onRespSuccess and anything else
 * to onRespFail. Volley errors reach onVolleyError.
 */
package cn.raldadex.apps.citymanager.http;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Hunter通用请求类
 *
 */

public class HunterRequest<T extends ResponseBaseBean> {

    /**
     * @param method        请求方法: GET/POST/等
     * @param url           HTTP地址
     * @param clazz         onResponseListener中T的Class
     * @param requestObject request对象 没有则传null
     * @param listener      请求成功回调
     */
    public void addRequest(int method,
                           String url,
                           boolean isCache,
                           String eTag,
                           final Class<T> clazz,
                           Object requestObject,
                           final HunterRespListener<T> listener) {
        // This overload calls listener without a null check, so it needs a non-null listener.
        CustomRequest<T> customRequest = new CustomRequest<T>(
                method,
                1,
                url,
                clazz,
                requestObject,
                isCache,
                eTag,
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T responseBean) {
                        // A null bean or a code other than "0" counts as a business failure, not a
                        // Volley error. The caller still receives the bean, possibly null, in
                        // onRespFail.
                        if (isSuccess(responseBean)) {
                            listener.onRespSuccess(responseBean);
                        } else {
                            listener.onRespFail(responseBean);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        listener.onVolleyError(volleyError);
                    }
                });
        // Submitted without a tag, so RequestManager.cancelAll(String) cannot reach it; only a
        // RequestFilter can cancel it.
        RequestManager.getInstance().addRequest(customRequest);
    }

    /**
     * @param method     请求方法: GET/POST/等
     * @param url        HTTP地址
     * @param clazz      onResponseListener中T的Class
     * @param paramsMaps 请求参数
     * @param listener   请求成功回调
     */
    public void addRequest(int method,
                           String url,
                           boolean isCache,
                           String eTag,
                           final Class<T> clazz,
                           Map<String, String> paramsMaps,
                           final HunterRespListener<T> listener) {
        // Same flow as the body-object overload, except that parameters go to CustomRequest as a
        // map and a null listener is tolerated, in which case results are dropped.
        CustomRequest<T> customRequest = new CustomRequest<>(
                method,
                1,
                url,
                clazz,
                paramsMaps,
                isCache,
                eTag,
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T responseBean) {
                        if (isSuccess(responseBean)) {
                            if (listener != null) {
                                listener.onRespSuccess(responseBean);
                            }
                        } else {
                            if (listener != null) {
                                listener.onRespFail(responseBean);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (listener != null) {
                            listener.onVolleyError(volleyError);
                        }
                    }
                });
        RequestManager.getInstance().addRequest(customRequest);
    }


    /**
     * Requires an exact string match. A code of "0" gives true, while "00", "1", an empty or null
     * code, or a null bean give false.
     */
    private boolean isSuccess(T responseBean) {
        return responseBean != null
                && !TextUtils.isEmpty(responseBean.getCode())
                && "0".equals(responseBean.getCode());
    }

}
