/*
 * Builds the JSON request body for submitting a task by copying a TaskDataSet into Gson fields,
 * each written under the key named in its SerializedName annotation. Location, resource policy,
 * bank, contacts and traffic sections are assigned from the task's getters unchanged. Hotel, child
 * policy, sign and room sections are rebuilt by nested bean classes that turn numeric strings into
 * ints or floats and reduce photo lists to file keys. All conversion happens once, in the
 * constructor, using the static helpers, which mostly fall back to 0 for blank or malformed
 * numbers.
 */
package cn.raldadex.apps.citymanager.bean.request;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.BaseBankInfo;
import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.taskcell.ChildPolicy;
import cn.raldadex.apps.citymanager.bean.taskcell.DecisionContact;
import cn.raldadex.apps.citymanager.bean.taskcell.DeviceInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.FloorInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.HotelInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.LocationInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.OrderContact;
import cn.raldadex.apps.citymanager.bean.taskcell.ResourcePolicy;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.SignInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.bean.taskcell.TrafficInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TaskSubmitBean extends BaseSubmitBean {
    @SerializedName("lock_version")
    private String localVersion;

    /**
     * Rebuilt from the task's hotel info rather than passed through, so numeric strings become
     * ints and photo lists become file-key lists.
     */
    @SerializedName("hotel_info")
    private HotelInfoBean hotelInfo;

    @SerializedName("location_info")
    private LocationInfo locationInfo;

    @SerializedName("resource_policy")
    private ResourcePolicy resourcePolicy;

    /**
     * Wrapped so that a blank child check-in answer is sent as null instead of 0.
     */
    @SerializedName("child_policy")
    private ChildPolicyInfoBean childPolicy;

    @SerializedName("bank_info")
    private BaseBankInfo bankInfo;

    @SerializedName("decision_contact")
    private DecisionContact decisionContact;

    @SerializedName("order_contact")
    private OrderContact orderContact;

    @SerializedName("traffic_infos")
    private List<TrafficInfo> trafficInfos;

    @SerializedName("sign_info")
    private SignInfoBean signInfo;

    @SerializedName("room_infos")
    private List<RoomInfosBean> roomInfos;

    /**
     * Fills every field in one pass. The task and its hotel, child policy and sign sections are
     * dereferenced directly, so they must be non-null. A null room list only leaves roomInfos
     * empty.
     */
    public TaskSubmitBean(TaskDataSet taskBean) {
        this.localVersion = taskBean.getLockVersion();
        this.hotelInfo = new HotelInfoBean(taskBean.getHotelInfo());
        this.locationInfo = taskBean.getLocationInfo();
        this.resourcePolicy = taskBean.getResourcePolicy();
        this.childPolicy = new ChildPolicyInfoBean(taskBean.getChildPolicy());
        this.bankInfo = taskBean.getBankInfo();
        this.decisionContact = taskBean.getDecisionContact();
        this.orderContact = taskBean.getOrderContact();
        this.trafficInfos = taskBean.getTrafficInfo();
        this.signInfo = new SignInfoBean(taskBean.getSignInfo());
        // Start with an empty list so roomInfos is never null, even when the task has no rooms.
        this.roomInfos = new ArrayList<>();
        if (taskBean.getRoomInfo() != null) {
            for (int i = 0; i < taskBean.getRoomInfo().size(); i++) {
                // Each element is cast to RoomInfo, so the task's room list must hold only
                // RoomInfo objects or a ClassCastException is thrown.
                RoomInfo roomInfo = (RoomInfo) taskBean.getRoomInfo().get(i);
                RoomInfosBean roomInfosBean = new RoomInfosBean(roomInfo);
                roomInfos.add(roomInfosBean);
            }
        }
    }

    /**
     * Lenient int parse: null or empty gives 0, and any text Integer.parseInt rejects also gives
     * 0. For example "42" gives 42, "4.5" gives 0, "3000000000" (past int range) gives 0, and " 7"
     * gives 0 because spaces are not trimmed.
     */
    public static int getIntValue(String str) {
        int i;
        try {
            if (!TextUtils.isEmpty(str)) {
                i = Integer.parseInt(str);
            } else {
                i = 0;
            }
        } catch (NumberFormatException e) {
            i = 0;
        }
        return i;
    }

    /**
     * Same lenient rule for floats: "1.8" gives 1.8f, while "", null or "abc" give 0.
     */
    public static float getFloatValue(String str) {
        float f;
        try {
            if (!TextUtils.isEmpty(str)) {
                f = Float.parseFloat(str);
            } else {
                f = 0;
            }
        } catch (NumberFormatException e) {
            f = 0;
        }
        return f;
    }

    /**
     * Converts each string with getIntValue and keeps every position, so ["3","x",""] becomes
     * [3,0,0]. A null or empty input gives an empty list, never null.
     */
    public static ArrayList<Integer> getIntListValue(List<String> strList) {
        ArrayList<Integer> intList = new ArrayList<>();
        if (strList != null && strList.size() > 0) {
            for (String str : strList) {
                intList.add(getIntValue(str));
            }
        }
        return intList;
    }

    /**
     * Maps each bed entry, in order, to a BedInfoBean. The input list is iterated directly, so it
     * must be non-null.
     */
    private static List<BedInfoBean> getBedInfos(List<BedInfo> bedInfos) {
        List<BedInfoBean> bedInfo_s = new ArrayList<>();
        for (BedInfo bedInfo : bedInfos) {
            bedInfo_s.add(new BedInfoBean(bedInfo));
        }
        return bedInfo_s;
    }

    /**
     * Same in-order mapping for device entries, and it also needs a non-null list.
     */
    private static List<DeviceInfoBean> getDeviceInfos(List<DeviceInfo> deviceInfos) {
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        for (DeviceInfo deviceInfo : deviceInfos) {
            deviceInfoBeans.add(new DeviceInfoBean(deviceInfo));
        }
        return deviceInfoBeans;
    }

    /**
     * Collects each photo's file_key in order and skips photos whose key is null or empty, so
     * three photos with one missing key give a two-element list. A null list gives an empty one.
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

    /**
     * One room entry of the request, built from a RoomInfo. Count, area, sex, high and low price,
     * append bed price and can-append-bed become ints through getIntValue. Day, weekend and season
     * prices, the rate plan id and the append bed count stay strings as given.
     */
    private static class RoomInfosBean {
        @SerializedName("id")
        String id;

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
        public int count;

        @SerializedName("area")
        int area;

        @SerializedName("floor")
        public String floor;

        @SerializedName("room_type")
        String roomType;

        @SerializedName("room_sex")
        int roomSex;

        @SerializedName("day_price")
        String dayPrice;

        @SerializedName("weekend_price")
        String weekendPrice;

        @SerializedName("high_price")
        int highPrice;

        @SerializedName("low_price")
        int lowPrice;

        @SerializedName("slack_season_price")
        String slackSeasonPrice;

        @SerializedName("busy_season_price")
        String busySeasonPrice;

        @SerializedName("rate_plan_id")
        String ratePlanId;

        @SerializedName("append_bed_count")
        String appendBedCount;

        @SerializedName("bed_infos")
        List<BedInfoBean> bedInfos;

        @SerializedName("additional_bed_infos")
        List<BedInfoBean> additionalBedInfos;

        @SerializedName("append_bed_price")
        int appendBedPrice;

        @SerializedName("devices")
        ArrayList<String> devices;

        @SerializedName("images")
        List<String> images;

        @SerializedName("can_append_bed")
        public int canAppendBed;

        @SerializedName("has_additional_bed_infos")
        public int hasAdditionalBedInfos;

        @SerializedName("floor_info")
        public FloorInfoBean floorInfo;

        @SerializedName("device_infos")
        public List<DeviceInfoBean> device_infos;

        RoomInfosBean(RoomInfo roomInfo) {
            this.id = roomInfo.id;
            this.customCnName = roomInfo.custom_cn_name;
            this.customEnName = roomInfo.custom_en_name;
            this.customLocalName = roomInfo.custom_local_name;
            this.standardName = roomInfo.standard_name;
            this.describeName = roomInfo.describe_name;
            this.count = getIntValue(roomInfo.count);
            this.area = getIntValue(roomInfo.area);
            this.floor = roomInfo.floor;
            this.roomType = roomInfo.room_type;
            this.roomSex = getIntValue(roomInfo.room_sex);
            this.dayPrice = roomInfo.day_price;
            this.weekendPrice = roomInfo.weekend_price;
            this.highPrice = getIntValue(roomInfo.high_price);
            this.lowPrice = getIntValue(roomInfo.low_price);
            this.slackSeasonPrice = roomInfo.slack_season_price;
            this.busySeasonPrice = roomInfo.busy_season_price;
            this.ratePlanId = roomInfo.rate_plan_id;
            this.appendBedCount = roomInfo.append_bed_count;
            // Both bed lists go through getBedInfos, which turns bed count and width into numbers.
            this.bedInfos = getBedInfos(roomInfo.bed_infos);
            this.additionalBedInfos = getBedInfos(roomInfo.additional_bed_infos);
            this.appendBedPrice = getIntValue(roomInfo.append_bed_price);
            this.devices = roomInfo.devices;
            // Only photo file keys are sent; photos without a key are dropped.
            this.images = getKeyList(roomInfo.images);
            this.canAppendBed = getIntValue(roomInfo.can_append_bed);
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text,
            // so all of these end as 0, the same result getIntValue would give.
            try {
                this.hasAdditionalBedInfos = Integer.parseInt(roomInfo.has_additional_bed_infos);
            } catch (NumberFormatException e) {
                this.hasAdditionalBedInfos = 0;
            }
            // The floor range is rebuilt with integer bounds, so the room's floor_info must be
            // non-null.
            this.floorInfo = new FloorInfoBean(roomInfo.floor_info);
            this.device_infos = getDeviceInfos(roomInfo.device_infos);
        }
    }

    /**
     * Hotel section of the request. Stars, rooms count, breakfast flag and breakfast price are
     * parsed to ints with 0 as fallback, feature tags become an int list, and the three image
     * groups become file-key lists. Ids, gmaps and text fields are copied as they are.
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
        public int stars;

        @SerializedName("opened_at")
        String openedAt;
        @SerializedName("rooms_count")
        int roomsCount;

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
        ArrayList<Integer> featureTags;
        @SerializedName("free_shuttle")
        String freeShuttle;
        @SerializedName("free_shuttle_from")
        public String freeShuttleFrom;

        @SerializedName("official_website")
        String officialWebsite;

        @SerializedName("price_range")
        String priceRange;

        @SerializedName("gmaps")
        public int gmaps;

        @SerializedName("indoor_images")
        List<String> indoorImages;
        @SerializedName("outdoor_images")
        List<String> outdoorImages;
        @SerializedName("periphery_images")
        ArrayList<String> peripheryImages;

        @SerializedName("has_breakfast")
        int hasBreakfast;

        @SerializedName("breakfast_price")
        int breakfastPrice;

        HotelInfoBean(HotelInfo hotelInfo) {
            this.countryId = hotelInfo.country_id;
            this.countryName = hotelInfo.country_name;
            this.cityId = hotelInfo.city_id;
            this.cityName = hotelInfo.city_name;
            this.localName = hotelInfo.local_name;
            this.cnName = hotelInfo.cn_name;
            this.enName = hotelInfo.en_name;
            this.checkIn = hotelInfo.check_in_time;
            this.checkOut = hotelInfo.check_out_time;
            this.lateCheckIn = hotelInfo.late_check_in_time;
            this.stars = getIntValue(hotelInfo.stars);
            this.openedAt = hotelInfo.opened_at;
            this.roomsCount = getIntValue(hotelInfo.rooms_count);
            this.localDesc = hotelInfo.local_desc;
            this.cnDesc = hotelInfo.cn_desc;
            this.enDesc = hotelInfo.en_desc;
            this.localAddress = hotelInfo.local_address;
            this.localStreetNumber = hotelInfo.local_street_number;
            this.cnAddress = hotelInfo.cn_address;
            this.cnStreetNumber = hotelInfo.cn_street_number;
            this.enAddress = hotelInfo.en_address;
            this.enStreetNumber = hotelInfo.en_street_number;
            this.longitude = hotelInfo.longitude;
            this.latitude = hotelInfo.latitude;
            // Each tag maps to one int in the same position, and unparseable tags become 0 rather
            // than being dropped.
            this.featureTags = getIntListValue(hotelInfo.feature_tags);
            this.freeShuttle = hotelInfo.free_shuttle;
            this.freeShuttleFrom = hotelInfo.free_shuttle_from;
            this.officialWebsite = hotelInfo.official_website;
            this.priceRange = hotelInfo.price_range;
            this.gmaps = hotelInfo.gmaps;
            this.indoorImages = getKeyList(hotelInfo.indoor_images);
            this.outdoorImages = getKeyList(hotelInfo.outdoor_images);
            this.peripheryImages = getKeyList(hotelInfo.periphery_images);
            this.hasBreakfast = getIntValue(hotelInfo.has_breakfast);
            this.breakfastPrice = getIntValue(hotelInfo.breakfast_price);
        }
    }

    /**
     * Has no SerializedName annotations, so Gson writes the fields under the keys "from" and "to".
     * For example, floors "3" and "" become from=3 and to=0.
     */
    private static class FloorInfoBean {
        public int from;
        public int to;

        FloorInfoBean(FloorInfo floorInfo) {
            this.from = getIntValue(floorInfo.from);
            this.to = getIntValue(floorInfo.to);
        }
    }

    /**
     * value is an Object so that a numeric string is sent as a JSON number, while an empty or null
     * value is passed on unchanged.
     */
    private static class DeviceInfoBean {
        int code;
        Object value;

        DeviceInfoBean(DeviceInfo deviceInfo) {
            this.code = getIntValue(deviceInfo.code);
            // A non-empty value must be a valid int: "2" becomes Integer 2, but text
            // Integer.parseInt rejects throws NumberFormatException out of the whole
            // TaskSubmitBean constructor.
            if (!TextUtils.isEmpty(deviceInfo.value)) {
                value = Integer.parseInt(deviceInfo.value);
            } else {
                value = deviceInfo.value;
            }
        }
    }

    /**
     * Field names double as JSON keys. bed_type is copied as is, the count goes through
     * getIntValue and the width through getFloatValue; for example, count "2" and width "1.5" give
     * 2 and 1.5f.
     */
    private static class BedInfoBean {
        int bed_type;
        int bed_count;
        float bed_width;

        BedInfoBean(BedInfo bedInfo) {
            bed_type = bedInfo.bed_type;
            bed_count = getIntValue(bedInfo.bed_count);
            bed_width = getFloatValue(bedInfo.bed_width);
        }
    }

    /**
     * min_age_check_in falls back to 0 when blank or malformed.
     */
    private static class ChildPolicyInfoBean {
        public int min_age_check_in;
        public Integer can_child_check_in; // unanswered stays unanswered, not 0 ("No children")

        ChildPolicyInfoBean(ChildPolicy childPolicy) {
            this.min_age_check_in = getIntValue(childPolicy.min_age_check_in);
            // Only an empty or null answer yields null. Any non-empty text is parsed, so "1" gives
            // 1 and non-numeric text gives 0.
            this.can_child_check_in = TextUtils.isEmpty(childPolicy.can_child_check_in) ? null : getIntValue(childPolicy.can_child_check_in);
        }
    }

    /**
     * Four image groups of the signing step, each reduced to photo file keys. The initial empty
     * lists are replaced in the constructor, and since getKeyList never returns null, each field
     * stays non-null. The source SignInfo must be non-null.
     */
    private static class SignInfoBean {
        public ArrayList<String> validate_images = new ArrayList<>();
        public ArrayList<String> signature_images = new ArrayList<>();
        public ArrayList<String> waka_contract_images = new ArrayList<>();
        public ArrayList<String> ctrip_contract_images = new ArrayList<>();

        public SignInfoBean(SignInfo signInfo) {
            this.validate_images = getKeyList(signInfo.validate_images);
            this.signature_images = getKeyList(signInfo.signature_images);
            this.waka_contract_images = getKeyList(signInfo.waka_contract_images);
            this.ctrip_contract_images = getKeyList(signInfo.ctrip_contract_images);
        }
    }
}
