/*
 * Builds Volley string requests that exchange JSON. Each call to getHeaders assembles a fixed set
 * of client headers plus values read from Common, CommonUtil and NetworkUtil, and adds
 * If-None-Match when caching is on and an eTag was given. getBody serializes the optional request
 * object with Gson. parseNetworkResponse turns a 304 into a success whose cache entry holds no
 * data, and for any other status splices the response's ETag into the JSON text.
 */
package cn.raldadex.apps.citymanager.http;

import android.os.Build;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class CustomStringRequest extends StringRequest {
    /**
     * When true, and eTag is non-empty, the request is sent as a conditional request via
     * If-None-Match. Both values are fixed at construction.
     */
    private boolean isCache = false;
    private Gson gson = Utils.getGson();
    /**
     * Optional payload. When null, getBody returns null and Volley sends no body.
     */
    private Object requestObject;
    private String eTag;

    /**
     * Leaves requestObject null, so requests built this way carry no body.
     */
    CustomStringRequest(int method, String url, boolean isCache, String eTag,
                        Response.Listener<String> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.isCache = isCache;
        this.eTag = eTag;
    }

    CustomStringRequest(int method, String url, boolean isCache, String eTag, Object requestObject,
                        Response.Listener<String> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.isCache = isCache;
        this.eTag = eTag;
        this.requestObject = requestObject;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so values such as Locale reflect Common's state at the
        // moment Volley asks for the headers.
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("Accept", "application/json, application/vnd.raldadex.v2");
        headersMap.put("Content-type", "application/json");
        headersMap.put("Locale", Common.locale);
        headersMap.put("From", "Hunter-App-Android");
        fillHeader(headersMap);
        return headersMap;
    }

    private void fillHeader(HashMap<String, String> headersMap) {
        headersMap.put("Device-Type", "Android");
        headersMap.put("Device-Id", CommonUtil.getDeviceId(Common.application));
        headersMap.put("App-Version", CommonUtil.getAppVersionName());
        headersMap.put("App-Market", CommonUtil.getMaketName(Common.application));
        headersMap.put("App-Name", "hunter");
        headersMap.put("OS-Type", "Android");
        headersMap.put("OS-Version", Build.VERSION.RELEASE);
        headersMap.put("RN-Version", "0.47");
        headersMap.put("Device-Mode", Build.MODEL);
        headersMap.put("Utm-Source", NetworkUtil.getUtmSource(Common.application));
        headersMap.put("Utm-Medium", NetworkUtil.getUtmMedium());
        headersMap.put("Utm-Campaign", NetworkUtil.getUtmCampaign());
        // Both conditions are needed. A cache-enabled request with a null or empty eTag goes out
        // unconditionally, as does any request with isCache false.
        if (isCache && !TextUtils.isEmpty(eTag)) {
            headersMap.put("If-None-Match", eTag);
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] requestBody = null;
        // Serialization or encoding failures are printed and swallowed, leaving the body null
        // instead of failing the request.
        try {
            if (requestObject != null) {
                String jsonRequest = gson.toJson(requestObject);
                if (jsonRequest != null) {
                    requestBody = jsonRequest.getBytes("utf-8");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestBody;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> requestResponse = null;
        // A not-modified reply carries no body under HTTP, so jsonString may be null or empty and
        // is passed to the listener as is.
        if (response.statusCode == 304) {
            new ResponseBaseBean().setCode("304");
            String jsonString = null;
            try {
                jsonString = response.data == null ? null : new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            requestResponse = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            // Empties the cached bytes for this entry, so Volley's cache keeps the 304's headers
            // but no body.
            requestResponse.cacheEntry.data = new byte[0];
        } else {
            String parsed;
            try {
                parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                // Falls back to the platform default charset when the declared one is not
                // supported.
                parsed = new String(response.data);
            }
            StringBuilder stringBuilder = new StringBuilder(parsed);
            // Assumes the body is a JSON object, because inserting at index 1 lands just after the
            // opening brace. substring(2) drops the header's first two characters, so a weak tag
            // W/"abc" becomes "abc" and the body {"code":"0"} becomes {"ETag":"abc","code":"0"}.
            if (response.headers.get("ETag") != null) {
                stringBuilder.insert(1, "\"ETag\":" + response.headers.get("ETag").substring(2, response.headers.get("ETag").length()) + ",");
            }
            requestResponse = Response.success(stringBuilder.toString(), HttpHeaderParser.parseCacheHeaders(response));
        }
        return requestResponse;
    }


    @Override
    public String getBodyContentType() {
        // Declares JSON with the charset from Volley's params encoding, which is UTF-8 unless
        // overridden.
        return "application/json; charset=" + getParamsEncoding();
    }

}
