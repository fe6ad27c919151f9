/*
 * Converts a loaded contract task into the payload shape that is submitted back, with Gson key
 * names set by @SerializedName. The constructor copies top-level values straight across, so the
 * policy, bank, contact and traffic objects are shared with the source. It also builds two private
 * nested beans: one for the hotel details and one for each room. Those beans copy scalar fields
 * and turn each photo list into a list of file keys through the shared static getKeyList, so the
 * payload carries key strings instead of photo objects.
 */
package cn.raldadex.apps.citymanager.bean.request;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.BaseBankInfo;
import cn.raldadex.apps.citymanager.bean.BaseBean;
import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.ContractTaskBean;
import cn.raldadex.apps.citymanager.bean.PhotoBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContractSubmitBean extends BaseBean {

    /**
     * The Java names differ from the JSON keys here, so renaming a field keeps the payload the
     * same, but changing an annotation changes the submitted key; lock_version is carried in
     * localVersion.
     */
    @SerializedName("lock_version")
    private String localVersion;
    @SerializedName("hotel_info")
    private HotelInfoBean hotelInfo;
    @SerializedName("resource_policy")
    private ContractTaskBean.ResourcePolicy resourcePolicy;
    @SerializedName("child_policy")
    private ContractTaskBean.ChildPolicy childPolicy;
    @SerializedName("bank_info")
    private BaseBankInfo bankInfo;
    @SerializedName("decision_contact")
    private ContractTaskBean.DecisionContact decisionContact;
    @SerializedName("order_contact")
    private ContractTaskBean.OrderContact orderContact;
    @SerializedName("traffic_infos")
    private List<ContractTaskBean.TrafficInfo> trafficInfos;
    @SerializedName("room_infos")
    private List<RoomInfosBean> roomInfos;

    /**
     * Requires a non-null bean with a non-null hotel_info, because HotelInfoBean reads its fields
     * directly; room_infos may be null.
     */
    public ContractSubmitBean(ContractTaskBean bean) {
        localVersion = bean.lock_version;
        // Wrapping hotel_info is what renames its keys and flattens its photos; the other
        // top-level objects are sent in their source form.
        hotelInfo = new HotelInfoBean(bean.hotel_info);
        // These assignments share references, so later edits to the task's policy, bank, contact
        // or traffic objects also show up in this payload.
        resourcePolicy = bean.resource_policy;
        childPolicy = bean.child_policy;
        bankInfo = bean.bank_info;
        decisionContact = bean.decision_contact;
        orderContact = bean.order_contact;
        trafficInfos = bean.traffic_infos;
        // Starts empty so roomInfos is never null: a null source list yields an empty list, and
        // otherwise each source room, in order, becomes one RoomInfosBean.
        roomInfos = new ArrayList<>();
        if (bean.room_infos != null) {
            for (int i = 0; i < bean.room_infos.size(); i++) {
                ContractTaskBean.RoomInfo roomInfo = bean.room_infos.get(i);
                RoomInfosBean roomInfosBean = new RoomInfosBean(roomInfo);
                roomInfos.add(roomInfosBean);
            }
        }
    }

    /**
     * Collects the file_key of each photo in order and skips keys that TextUtils.isEmpty rejects,
     * which are null or empty ones. A null list gives an empty list, never null. Example: keys
     * "a", null, "b" give ["a", "b"].
     */
    private static ArrayList<String> getKeyList(ArrayList<PhotoBean> photoBeanArrayList) {
        ArrayList<String> keyList = new ArrayList<>();
        if (photoBeanArrayList != null) {
            for (int i = 0; i < photoBeanArrayList.size(); i++) {
                String fileKey = photoBeanArrayList.get(i).file_key;
                if (!TextUtils.isEmpty(fileKey)) keyList.add(fileKey);
            }
        }
        return keyList;
    }

    /**
     * The hotel part of the payload; several JSON keys differ from the source field names, for
     * example check_in is copied into check_in_time and late_check_in into late_check_in_time.
     */
    private static class HotelInfoBean {
        @SerializedName("country_id")
        int countryId;
        @SerializedName("country_name")
        String countryName;
        @SerializedName("city_id")
        public int cityId;
        @SerializedName("city_name")
        String cityName;
        @SerializedName("local_name")
        public String localName;
        @SerializedName("cn_name")
        String cnName;
        @SerializedName("en_name")
        String enName;
        @SerializedName("check_in_time")
        String checkIn;
        @SerializedName("check_out_time")
        String checkOut;
        @SerializedName("late_check_in_time")
        String lateCheckIn;
        @SerializedName("stars")
        public String stars;
        @SerializedName("opened_at")
        String openedAt;
        @SerializedName("rooms_count")
        String roomsCount;
        @SerializedName("local_desc")
        String localDesc;
        @SerializedName("cn_desc")
        String cnDesc;
        @SerializedName("en_desc")
        String enDesc;
        @SerializedName("local_address")
        String localAddress;
        @SerializedName("local_street_number")
        String localStreetNumber;
        @SerializedName("cn_address")
        String cnAddress;
        @SerializedName("cn_street_number")
        String cnStreetNumber;
        @SerializedName("en_address")
        String enAddress;
        @SerializedName("en_street_number")
        String enStreetNumber;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("feature_tags")
        ArrayList<String> featureTags;
        @SerializedName("free_shuttle")
        int freeShuttle;
        @SerializedName("free_shuttle_from")
        String freeShuttleFrom;
        @SerializedName("official_website")
        String officialWebsite;
        @SerializedName("price_range")
        int priceRange;
        @SerializedName("gmaps")
        public int gmaps;
        @SerializedName("indoor_images")
        List<String> indoorImages;
        @SerializedName("outdoor_images")
        List<String> outdoorImages;
        @SerializedName("validate_images")
        ArrayList<String> validateImages;
        @SerializedName("waka_contract_images")
        ArrayList<String> wakaContractImages;
        @SerializedName("ctrip_contract_images")
        ArrayList<String> ctripContractImages;
        @SerializedName("signature_images")
        ArrayList<String> signatureImages;

        /**
         * Copies scalars one to one and shares feature_tags by reference. The six photo lists are
         * rebuilt as key lists, so each is non-null even when the source list is null.
         */
        HotelInfoBean(ContractTaskBean.HouseInfo hotelInfo) {
            countryId = hotelInfo.country_id;
            countryName = hotelInfo.country_name;
            cityId = hotelInfo.city_id;
            cityName = hotelInfo.city_name;
            localName = hotelInfo.local_name;
            cnName = hotelInfo.cn_name;
            enName = hotelInfo.en_name;
            checkIn = hotelInfo.check_in;
            checkOut = hotelInfo.check_out;
            lateCheckIn = hotelInfo.late_check_in;
            stars = hotelInfo.stars;
            openedAt = hotelInfo.opened_at;
            roomsCount = hotelInfo.rooms_count;
            localDesc = hotelInfo.local_desc;
            cnDesc = hotelInfo.cn_desc;
            enDesc = hotelInfo.en_desc;
            localAddress = hotelInfo.local_address;
            localStreetNumber = hotelInfo.local_street_number;
            cnAddress = hotelInfo.cn_address;
            cnStreetNumber = hotelInfo.cn_street_number;
            enAddress = hotelInfo.en_address;
            enStreetNumber = hotelInfo.en_street_number;
            longitude = hotelInfo.longitude;
            latitude = hotelInfo.latitude;
            featureTags = hotelInfo.feature_tags;
            freeShuttle = hotelInfo.free_shuttle;
            freeShuttleFrom = hotelInfo.free_shuttle_from;
            officialWebsite = hotelInfo.official_website;
            priceRange = hotelInfo.price_range;
            gmaps = hotelInfo.gmaps;
            indoorImages = getKeyList(hotelInfo.indoor_images);
            outdoorImages = getKeyList(hotelInfo.outdoor_images);
            validateImages = getKeyList(hotelInfo.validate_images);
            wakaContractImages = getKeyList(hotelInfo.waka_contract_images);
            ctripContractImages = getKeyList(hotelInfo.ctrip_contract_images);
            signatureImages = getKeyList(hotelInfo.signature_images);
        }
    }

    /**
     * One room entry of the payload; the bed lists and devices are shared with the source room,
     * and only images is converted to file keys.
     */
    private static class RoomInfosBean {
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
        @SerializedName("count")
        public String count;
        @SerializedName("area")
        String area;
        @SerializedName("floor")
        public String floor;
        @SerializedName("room_type")
        String roomType;
        @SerializedName("room_sex")
        String roomSex;
        @SerializedName("day_price")
        String dayPrice;
        @SerializedName("weekend_price")
        String weekendPrice;
        @SerializedName("slack_season_price")
        String slackSeasonPrice;
        @SerializedName("busy_season_price")
        String busySeasonPrice;
        @SerializedName("rate_plan_id")
        String ratePlanId;
        @SerializedName("append_bed_count")
        String appendBedCount;
        @SerializedName("bed_infos")
        List<BedInfo> bedInfos;
        @SerializedName("additional_bed_infos")
        List<BedInfo> additionalBedInfos;
        @SerializedName("append_bed_price")
        String appendBedPrice;
        @SerializedName("devices")
        ArrayList<String> devices;
        @SerializedName("images")
        List<String> images;

        /**
         * Each element of the source room list must be non-null, because every field is read from
         * it directly.
         */
        RoomInfosBean(ContractTaskBean.RoomInfo roomInfo) {
            customCnName = roomInfo.custom_cn_name;
            customEnName = roomInfo.custom_en_name;
            customLocalName = roomInfo.custom_local_name;
            standardName = roomInfo.standard_name;
            describeName = roomInfo.describe_name;
            count = roomInfo.count;
            area = roomInfo.area;
            floor = roomInfo.floor;
            roomType = roomInfo.room_type;
            roomSex = roomInfo.room_sex;
            dayPrice = roomInfo.day_price;
            weekendPrice = roomInfo.weekend_price;
            slackSeasonPrice = roomInfo.slack_season_price;
            busySeasonPrice = roomInfo.busy_season_price;
            ratePlanId = roomInfo.rate_plan_id;
            appendBedCount = roomInfo.append_bed_count;
            bedInfos = roomInfo.bed_infos;
            additionalBedInfos = roomInfo.additional_bed_infos;
            appendBedPrice = roomInfo.append_bed_price;
            devices = roomInfo.devices;
            // Photos with empty keys are dropped, so images can be shorter than the source photo
            // list.
            images = getKeyList(roomInfo.images);
        }
    }
}
