/*
 * Builds a submit payload from a TaskDataSet by copying its lock version and location and turning
 * its hotel and room data into nested beans whose photo lists hold only file keys. The constructor
 * does all the work, and the @SerializedName annotations give the JSON key each field takes when
 * Gson serializes the object. Every photo list goes through getKeyList, so the payload carries
 * only non-empty key strings, never photo objects.
 */
package cn.raldadex.apps.citymanager.bean.request;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.taskcell.HotelInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.LocationInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ImageTaskSubmitBean extends BaseSubmitBean {

    /**
     * Hotel part of the payload: the gmaps value is copied as is, and each of the four photo lists
     * becomes a list of file keys.
     */
    private static class HotelInfoBean {
        @SerializedName("gmaps")
        public int gmaps;
        @SerializedName("indoor_images")
        List<String> indoorImages;
        @SerializedName("outdoor_images")
        List<String> outdoorImages;
        @SerializedName("periphery_images")
        ArrayList<String> peripheryImages;
        @SerializedName("authentication_images")
        ArrayList<String> authenticationImages;

        /**
         * Reads hotelInfo straight away, so the TaskDataSet must supply a non-null hotel.
         */
        HotelInfoBean(HotelInfo hotelInfo) {
            gmaps = hotelInfo.gmaps;
            indoorImages = getKeyList(hotelInfo.indoor_images);
            outdoorImages = getKeyList(hotelInfo.outdoor_images);
            peripheryImages = getKeyList(hotelInfo.periphery_images);
            authenticationImages = getKeyList(hotelInfo.authentication_images);
        }
    }

    /**
     * Room part of the payload: every text field is copied unchanged, and only the room photos are
     * reduced to file keys.
     */
    private static class RoomInfosBean {
        @SerializedName("id")
        String id;
        @SerializedName("cn_name")
        String cnName;
        @SerializedName("en_name")
        String enName;
        @SerializedName("local_name")
        String localName;
        @SerializedName("custom_cn_name")
        String customCnName;
        @SerializedName("custom_en_name")
        String customEnName;
        @SerializedName("custom_local_name")
        String customLocalName;
        @SerializedName("standard_name")
        String standardName;
        @SerializedName("describe_name")
        String describeName;
        @SerializedName("area")
        String area;
        @SerializedName("floor")
        public String floor;
        @SerializedName("room_type")
        String roomType;
        @SerializedName("room_sex")
        String roomSex;
        @SerializedName("images")
        List<String> images;

        RoomInfosBean(RoomInfo roomInfo) {
            id = roomInfo.id;
            cnName = roomInfo.cn_name;
            enName = roomInfo.en_name;
            localName = roomInfo.local_name;
            customCnName = roomInfo.custom_cn_name;
            customEnName = roomInfo.custom_en_name;
            customLocalName = roomInfo.custom_local_name;
            standardName = roomInfo.standard_name;
            describeName = roomInfo.describe_name;
            area = roomInfo.area;
            floor = roomInfo.floor;
            roomType = roomInfo.room_type;
            roomSex = roomInfo.room_sex;
            images = getKeyList(roomInfo.images);
        }
    }

    /**
     * Filled from getLockVersion and sent under the lock_version key.
     */
    @SerializedName("lock_version")
    private String localVersion;
    /**
     * Holds the same LocationInfo object the task returns, not a converted copy.
     */
    @SerializedName("location_info")
    private LocationInfo locationInfo;
    @SerializedName("hotel_info")
    private HotelInfoBean hotelInfo;
    @SerializedName("room_infos")
    private List<RoomInfosBean> roomInfos;

    public ImageTaskSubmitBean(TaskDataSet taskBean) {
        localVersion = taskBean.getLockVersion();
        hotelInfo = new HotelInfoBean(taskBean.getHotelInfo());
        locationInfo = taskBean.getLocationInfo();
        // Starts empty, so a task with no rooms still sends an empty room_infos list instead of a
        // null that Gson would leave out.
        roomInfos = new ArrayList<>();
        if (taskBean.getRoomInfo() != null) {
            for (int i = 0; i < taskBean.getRoomInfo().size(); i++) {
                RoomInfo roomInfo = taskBean.getRoomInfo().get(i);
                RoomInfosBean roomInfosBean = new RoomInfosBean(roomInfo);
                roomInfos.add(roomInfosBean);
            }
        }
    }

    /**
     * Keeps the file_key of each photo in order and skips null or empty keys, so for keys "k1", ""
     * and null the result is just ["k1"]. A null input list gives an empty list, so the bean
     * fields are never null.
     */
    private static ArrayList<String> getKeyList(ArrayList<PhotoBean> photoBeanArrayList) {
        ArrayList<String> keyList = new ArrayList<>();
        if (photoBeanArrayList != null) {
            for (int i = 0; i < photoBeanArrayList.size(); i++) {
                String fileKey = photoBeanArrayList.get(i).file_key;
                if (!TextUtils.isEmpty(fileKey)) {
                    keyList.add(fileKey);
                }
            }
        }
        return keyList;
    }
}
