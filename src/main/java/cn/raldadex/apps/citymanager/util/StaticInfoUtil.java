/*
 * Fetches shared reference data from the server (static info, available clue types, cities and
 * country codes) and keeps each result in three places: a static field on MyApplication for
 * in-memory reads, an ACache entry, and a JSON file written by Utils.writeJsonToFile under the
 * same name as the cache entry. Each loader sends its own independent request, and no loader
 * depends on another, so they can be called in any order. Only successful responses change
 * anything. Every failure callback is empty, so a failure leaves the previously stored values in
 * place.
 */
package cn.raldadex.apps.citymanager.util;

import android.content.Context;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.bean.response.AvailableClueTypeBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.NewCountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class StaticInfoUtil {

    /**
     * Parses the raw body twice. The first parse, as ResponseBaseBean, only checks that code is
     * "0", and the second, as StaticBean, produces the value that is stored. An empty body is
     * ignored, and so is one Gson cannot parse as ResponseBaseBean, after its stack trace is
     * printed.
     */
    public static void loadStaticData() {
        APIClient.sendStaticDataReq(new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (!TextUtils.isEmpty(s)) {
                    Gson gson = Utils.getGson();
                    ResponseBaseBean bean = null;
                    try {
                        LogUtils.debug("cn.raldadex.apps.citymanager", "ResponseBaseBean======" + s);
                        bean = gson.fromJson(s, ResponseBaseBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bean != null && bean.getCode().equals("0")) {
                        Context context = Common.application.getApplicationContext();
                        MyApplication.staticBean = gson.fromJson(s, StaticBean.class);
                        // Gson builds a second StaticBean here, so the cached object and
                        // MyApplication.staticBean are separate instances with the same content.
                        // The file keeps the raw response text, not re-serialized JSON.
                        ACache.get(context).put("staticInfo.json", (Serializable) gson.fromJson(s, StaticBean.class));
                        Utils.writeJsonToFile(context, "staticInfo.json", s);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    public static void loadAvailableClueType() {
        APIClient.sendGetAvailableClueTypes(new HunterRespListener<AvailableClueTypeBean>() {
            @Override
            public void onRespSuccess(AvailableClueTypeBean response) {
                // Stores the bean that is already parsed. Unlike loadStaticData, the file copy
                // comes from re-serializing the bean with Utils.toJson, not from the raw body.
                MyApplication.availableClueTypeBean = response;
                ACache.get(Common.application.getApplicationContext()).put("staticAvailableClueType.json", response);
                Utils.writeJsonToFile(Common.application.getApplicationContext(),
                        "staticAvailableClueType.json",
                        Utils.toJson(response)
                );
            }

            @Override
            public void onRespFail(AvailableClueTypeBean response) {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    public static void loadCities() {
        APIClient.sendGetCityReq(new HunterRespListener<CityBean>() {
            @Override
            public void onRespSuccess(CityBean response) {
                MyApplication.cityBean = response;
                ACache.get(Common.application.getApplicationContext()).put("staticCitys.json", response);
                Utils.writeJsonToFile(Common.application.getApplicationContext(),
                        "staticCitys.json",
                        Utils.toJson(response)
                );
            }

            @Override
            public void onRespFail(CityBean response) {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    public static void loadCountryCode() {
        APIClient.sendCountryCodeReq(new HunterRespListener<NewCountryCodeBean>() {
            @Override
            public void onRespSuccess(NewCountryCodeBean response) {
                MyApplication.countryCodeBean = response;
                ACache.get(Common.application.getApplicationContext()).put("staticCountryCode.json", response);
                Utils.writeJsonToFile(Common.application.getApplicationContext(),
                        "staticCountryCode.json",
                        Utils.toJson(response)
                );

                // Posted only after the field, cache and file have been updated, so a subscriber
                // handling "refresh_country_code" reads the new codes from
                // MyApplication.countryCodeBean.
                EventBus.getDefault().post(new MessageEvent("refresh_country_code"));
            }

            @Override
            public void onRespFail(NewCountryCodeBean response) {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }
}
