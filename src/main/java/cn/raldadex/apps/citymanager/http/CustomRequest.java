/*
 * Volley request that takes its headers, body, content type and string decoding from an inner
 * CustomStringRequest, then turns the decoded text into an instance of clazz. The inner request is
 * built with the same method, URL, cache flag, ETag and request object, while this outer request
 * keeps priority and delivery. A 304 reply skips decoding and yields a fresh clazz instance marked
 * with code "304". Any other status goes through the inner parser, then through Gson unless clazz
 * is String. Every exception thrown while parsing becomes a ParseError.
 */
package cn.raldadex.apps.citymanager.http;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

/**
 * Hunter请求: 与CustomStringRequest相同的请求头、请求体和ETag处理, 响应解析为clazz
 */
public class CustomRequest<T> extends Request<T> {
    /**
     * Used for headers, body and raw parsing. It gets null listeners because results go out
     * through this request's own listener.
     */
    private final CustomStringRequest stringRequest;
    private final Class<T> clazz;
    private final Priority priority;
    private final Response.Listener<T> listener;

    /**
     * Shortcut without caching: passes isCache false and a null ETag.
     */
    public CustomRequest(int method, int priority, String url, Class<T> clazz, Object requestObject,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, priority, url, clazz, requestObject, false, null, listener, errorListener);
    }

    public CustomRequest(int method, int priority, String url, Class<T> clazz, Object requestObject,
                         boolean isCache, String eTag,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.stringRequest = new CustomStringRequest(method, url, isCache, eTag, requestObject, null, null);
        this.clazz = clazz;
        // Indexes Volley's Priority enum in declaration order (LOW, NORMAL, HIGH, IMMEDIATE), so 1
        // gives NORMAL. A value outside 0..3 throws here, when the request is built.
        this.priority = Priority.values()[priority];
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return stringRequest.getHeaders();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return stringRequest.getBody();
    }

    @Override
    public String getBodyContentType() {
        return stringRequest.getBodyContentType();
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            if (response.statusCode == 304) {
                // Needs an accessible no-argument constructor on clazz; if creating the instance
                // throws, the catch below turns it into a ParseError. Only ResponseBaseBean
                // subclasses get the marker, so callers spot a not-modified reply by getCode()
                // returning "304".
                T notModified = clazz.newInstance();
                if (notModified instanceof ResponseBaseBean) {
                    ((ResponseBaseBean) notModified).setCode("304");
                }
                // 304 没有内容, 不写入 Volley 缓存
                return Response.success(notModified, null);
            }
            Response<String> parsed = stringRequest.parseNetworkResponse(response);
            // String targets skip Gson and get the decoded body as is. The unchecked cast holds
            // because T is String on this branch.
            if (clazz == String.class) {
                return Response.success((T) parsed.result, parsed.cacheEntry);
            }
            // Gson returns null for an empty body, and a JSON shape mismatch throws and becomes a
            // ParseError.
            return Response.success(Utils.getGson().fromJson(parsed.result, clazz), parsed.cacheEntry);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
