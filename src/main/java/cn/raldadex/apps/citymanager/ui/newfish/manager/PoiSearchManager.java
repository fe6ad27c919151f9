/*
 * Starts a place search for a draft. It takes the coordinates of the first photo that has any,
 * falls back to the last cached device position, and passes them as strings to APIClient.searchPoi
 * with the caller's listener.
 */
package cn.raldadex.apps.citymanager.ui.newfish.manager;

import android.content.Context;

import cn.raldadex.apps.citymanager.bean.request.PoiSubmit;
import cn.raldadex.apps.citymanager.bean.response.PoiGoogleResponseBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;
import cn.raldadex.apps.citymanager.util.Utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class PoiSearchManager {

    //通过读照片的经纬度，进行位置信息搜索

    private static LatLng getLatLngByPhoto(ArrayList<UploadBean> paths){

        LatLng location = null;

        //找到第一张有经纬度的照片，返回它的经纬度
        int size = paths == null ? 0 : paths.size();

        // Stops at the first photo with a location; the result is null when the list is null or
        // empty, or when no photo has one.
        for(int i=0; i<size; i++){

            location = Utils.getPhotoLocation(paths.get(i).path);

            if(location != null){
                break;
            }
        }

        return location;
    }

    public static void searchPoi(Context context, ArrayList<UploadBean> paths, HunterRespListener<PoiGoogleResponseBean> listener){

        // A null context does nothing, so the listener is never called.
        if(context != null){

            //读取照片的gps
            String latitude, longitude;

            LatLng latLng = getLatLngByPhoto(paths);

            // A coordinate of exactly 0 on either axis counts as missing and switches to the
            // cached position_latitude and position_longitude.
            if(latLng != null && latLng.latitude != 0 && latLng.longitude != 0) {
                latitude = String.valueOf(latLng.latitude);
                longitude = String.valueOf(latLng.longitude);
            } else {
                latitude = ACache.get(context).getAsString("position_latitude");
                longitude = ACache.get(context).getAsString("position_longitude");
            }

            searchPoi(latitude, longitude, listener);
        }
    }

    /**
     * Sends the strings as given, whichever source they came from.
     */
    public static void searchPoi(String latitude, String longitude, HunterRespListener<PoiGoogleResponseBean> listener){

        PoiSubmit submit = new PoiSubmit(latitude, longitude);
        APIClient.searchPoi(submit, listener);

    }

}
