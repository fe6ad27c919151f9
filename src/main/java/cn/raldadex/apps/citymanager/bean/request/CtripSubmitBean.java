/*
 * Converts a loaded Ctrip task into a submission object with public snake_case fields. The
 * constructor wraps the hotel, the resource policy, the child policy and both contacts in nested
 * beans that copy fields one by one. It keeps bank_info and hotel_device_infos as shared
 * references and turns each source room into a RoomInfosBean. Photo lists are reduced to their
 * file keys by two separate getKeyList methods that treat empty keys differently: the hotel one
 * keeps them and the room one drops them.
 */
package cn.raldadex.apps.citymanager.bean.request;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.BaseBankInfo;
import cn.raldadex.apps.citymanager.bean.BaseBean;
import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.MealInfoBean;
import cn.raldadex.apps.citymanager.bean.PhotoBean;

import java.util.ArrayList;
import java.util.List;

public class CtripSubmitBean extends BaseBean {

    public HotelInfoBean hotel_info;
    public ResourcePolicyBean resource_policy;
    public ChildPolicyBean child_policy;
    public BaseBankInfo bank_info;
    public DecisionContactBean decision_contact;
    public OrderContactBean order_contact;
    /**
     * The constructor always replaces this initial value with the task's lock_version, which may
     * be null.
     */
    public String lock_version = "";
    public List<Integer> hotel_device_infos;
    public List<RoomInfosBean> room_infos;


    /**
     * Needs a non-null bean whose hotel_info, resource_policy, child_policy, decision_contact and
     * order_contact are all non-null, because each wrapper constructor reads fields directly; only
     * room_infos may be null.
     */
    public CtripSubmitBean(CtripTaskBean bean) {
        this.lock_version = bean.lock_version;
        this.hotel_info = new HotelInfoBean(bean.hotel_info);
        this.resource_policy = new ResourcePolicyBean(bean.resource_policy);
        this.child_policy = new ChildPolicyBean(bean.child_policy);
        // bank_info and hotel_device_infos are shared with the task rather than copied, so later
        // changes to them reach this object.
        this.bank_info = bean.bank_info;
        this.decision_contact = new DecisionContactBean(bean.decision_contact);
        this.order_contact = new OrderContactBean(bean.order_contact);
        this.hotel_device_infos = bean.hotel_device_infos;
        // room_infos is never null after construction: a null source yields an empty list, and
        // otherwise there is one RoomInfosBean per source room, in order.
        room_infos = new ArrayList<>();
        if (bean.room_infos!=null) {
            for (int i = 0; i < bean.room_infos.size(); i++) {
                RoomInfosBean roomInfo = new RoomInfosBean(bean.room_infos.get(i));
                room_infos.add(roomInfo);
            }
        }
    }

    /**
     * The hotel part of the submission; its field names match the source fields, including the
     * address-number and switchboard fields.
     */
    public static class HotelInfoBean {
        public int country_id;
        public String country_name;
        public int city_id;
        public String city_name;
        public String local_name;
        public String cn_name;
        public String en_name;
        public String check_in;
        public String check_out;
        public String late_check_in;
        public String stars;
        public String opened_at;
        public String rooms_count;
        public String local_desc;
        public String cn_desc;
        public String en_desc;
        public String local_address;
        public String local_address_number;
        public String local_street_number;
        public String en_address;
        public String en_address_number;
        public String en_street_number;
        public String longitude;
        public String latitude;
        /**
         * The constructor overwrites these list initializers. getKeyList still returns non-null
         * lists, but meal_infos takes the source value and can be null.
         */
        public List<String> indoor_images = new ArrayList<>();
        public List<String> outdoor_images = new ArrayList<>();
        public ArrayList<MealInfoBean> meal_infos = new ArrayList<>();
        public List<String> validate_images = new ArrayList<>();
        public List<String> device_images = new ArrayList<>();
        public String switchboard;
        public String switchboard_country_code;
        public String switchboard_city_code;
        public String weekend_type;

        /**
         * Scalars and meal_infos are copied directly, and the four photo lists are rebuilt as key
         * lists.
         */
        public HotelInfoBean(CtripTaskBean.HouseInfo hotelInfo) {
            country_id = hotelInfo.country_id;
            country_name = hotelInfo.country_name;
            city_id = hotelInfo.city_id;
            city_name = hotelInfo.city_name;
            local_name = hotelInfo.local_name;
            cn_name = hotelInfo.cn_name;
            en_name = hotelInfo.en_name;
            check_in = hotelInfo.check_in;
            check_out = hotelInfo.check_out;
            late_check_in = hotelInfo.late_check_in;
            stars = hotelInfo.stars;
            opened_at = hotelInfo.opened_at;
            rooms_count = hotelInfo.rooms_count;
            local_desc = hotelInfo.local_desc;
            cn_desc = hotelInfo.cn_desc;
            en_desc = hotelInfo.en_desc;
            local_address = hotelInfo.local_address;
            local_address_number = hotelInfo.local_address_number;
            local_street_number = hotelInfo.local_street_number;
            en_address = hotelInfo.en_address;
            en_address_number = hotelInfo.en_address_number;
            en_street_number = hotelInfo.en_street_number;
            longitude = hotelInfo.longitude;
            latitude = hotelInfo.latitude;
            switchboard = hotelInfo.switchboard;
            switchboard_country_code = hotelInfo.switchboard_country_code;
            switchboard_city_code = hotelInfo.switchboard_city_code;
            weekend_type = hotelInfo.weekend_type;
            indoor_images = getKeyList(hotelInfo.indoor_images);
            outdoor_images = getKeyList(hotelInfo.outdoor_images);
            meal_infos = hotelInfo.meal_infos;
            validate_images = getKeyList(hotelInfo.validate_images);
            device_images = getKeyList(hotelInfo.device_images);
        }

        /**
         * Maps each photo to its file_key in order and keeps null or empty keys, so the result has
         * one entry per photo; a null list gives an empty list. Example: keys "a", null give ["a",
         * null].
         */
        public ArrayList<String> getKeyList(ArrayList<PhotoBean> photoBeanArrayList) {
            ArrayList<String> keyList = new ArrayList<>();
            if (photoBeanArrayList != null) {
                for (int i = 0; i < photoBeanArrayList.size(); i++) {
                    keyList.add(photoBeanArrayList.get(i).file_key);
                }
            }
            return keyList;
        }
    }

    /**
     * Copies every payment and settlement setting; credit_card_typies is shared with the source
     * list.
     */
    public static class ResourcePolicyBean {
        public String price_mode;
        public String brokerage_ratio;
        public String drawback_mode;
        public String settlement_circle;
        public String settlement_mode;
        public String currency;
        public String pay_mode;
        public String service_charge_ratio;
        public List<String> credit_card_typies = new ArrayList<>();

        /**
         * Needs a non-null resourcePolicy; the initial empty list for credit_card_typies is
         * replaced by the source value, which may be null.
         */
        public ResourcePolicyBean(CtripTaskBean.ResourcePolicy resourcePolicy) {
            this.price_mode = resourcePolicy.price_mode;
            this.brokerage_ratio = resourcePolicy.brokerage_ratio;
            this.drawback_mode = resourcePolicy.drawback_mode;
            this.settlement_circle = resourcePolicy.settlement_circle;
            this.settlement_mode = resourcePolicy.settlement_mode;
            this.currency = resourcePolicy.currency;
            this.pay_mode = resourcePolicy.pay_mode;
            this.service_charge_ratio = resourcePolicy.service_charge_ratio;
            this.credit_card_typies = resourcePolicy.credit_card_typies;
            this.service_charge_ratio = resourcePolicy.service_charge_ratio;
        }
    }

    /**
     * Copies the child policy one field at a time, with no checks on the age or fee values.
     */
    public static class ChildPolicyBean {
        public String min_age_check_in;
        public String infant_age_from;
        public String infant_age_to;
        public String infant_fee;
        public String child_fee;
        public String child_age_from;
        public String child_age_to;
        public int meal_info;

        public ChildPolicyBean(CtripTaskBean.ChildPolicy childPolicy) {
            this.min_age_check_in = childPolicy.min_age_check_in;
            this.infant_age_from = childPolicy.infant_age_from;
            this.infant_age_to = childPolicy.infant_age_to;
            this.infant_fee = childPolicy.infant_fee;
            this.child_fee = childPolicy.child_fee;
            this.child_age_from = childPolicy.child_age_from;
            this.child_age_to = childPolicy.child_age_to;
            this.meal_info = childPolicy.meal_info;
        }
    }

    /**
     * The languages list is shared by reference, and its initial empty list is replaced, so
     * languages may be null.
     */
    public static class DecisionContactBean {
        public String name;
        public String email;
        public String cellphone;
        public String cellphone_code;
        public List<String> languages = new ArrayList<>();

        public DecisionContactBean(CtripTaskBean.DecisionContact decisionContact) {
            this.name = decisionContact.name;
            this.email = decisionContact.email;
            this.cellphone = decisionContact.cellphone;
            this.cellphone_code = decisionContact.cellphone_code;
            this.languages = decisionContact.languages;
        }
    }

    /**
     * Copies the order contact's email, cellphone and phone parts field for field; nothing is
     * combined or validated.
     */
    public static class OrderContactBean {
        public String name;
        public String email;
        public String cellphone;
        public String cellphone_code;
        public String phone;
        public String phone_city_code;
        public String phone_country_code;
        public String phone_ext;

        public OrderContactBean(CtripTaskBean.OrderContact orderContact) {
            this.name = orderContact.name;
            this.email = orderContact.email;
            this.cellphone = orderContact.cellphone;
            this.cellphone_code = orderContact.cellphone_code;
            this.phone = orderContact.phone;
            this.phone_city_code = orderContact.phone_city_code;
            this.phone_country_code = orderContact.phone_country_code;
            this.phone_ext = orderContact.phone_ext;
        }

    }

    /**
     * One room entry; bed_infos is shared with the source room, while images is rebuilt as file
     * keys.
     */
    public static class RoomInfosBean {
        public String custom_cn_name;
        public String custom_en_name;
        public String custom_local_name;
        public String standard_name;
        public String describe_name;
        public String count;
        public String area;
        public String floor;
        public int meal_info;
        public String meal_count;
        /**
         * The constructor always overwrites this "1" with the source room_sex, so it never acts as
         * a fallback.
         */
        public String room_sex = "1";
        public String guest_limit;
        public int has_window;
        public String room_type;
        public String day_price;
        public String weekend_price;
        public List<String> images = new ArrayList<>();
        public List<BedInfo> bed_infos = new ArrayList<>();
        public String smoke_info;
        public String wifi;
        public String wifi_price;
        public String wired_network;
        public String wired_network_price;
        public String append_bed_count;
        public String append_bed_price;

        /**
         * Needs a non-null roomInfo, so every room element in the task's list must be non-null.
         */
        public RoomInfosBean(CtripTaskBean.RoomInfo roomInfo) {
            this.custom_cn_name = roomInfo.custom_cn_name;
            this.custom_en_name = roomInfo.custom_en_name;
            this.custom_local_name = roomInfo.custom_local_name;
            this.standard_name = roomInfo.standard_name;
            this.describe_name = roomInfo.describe_name;
            this.count = roomInfo.count;
            this.area = roomInfo.area;
            this.floor = roomInfo.floor;
            this.meal_info = roomInfo.meal_info;
            this.meal_count = roomInfo.meal_count;
            this.room_sex = roomInfo.room_sex;
            this.guest_limit = roomInfo.guest_limit;
            this.has_window = roomInfo.has_window;
            this.room_type = roomInfo.room_type;
            this.day_price = roomInfo.day_price;
            this.weekend_price = roomInfo.weekend_price;
            this.images = getKeyList(roomInfo.images);
            this.bed_infos = roomInfo.bed_infos;
            this.smoke_info = roomInfo.smoke_info;
            this.wifi = roomInfo.wifi;
            this.wifi_price = roomInfo.wifi_price;
            this.wired_network = roomInfo.wired_network;
            this.wired_network_price = roomInfo.wired_network_price;
            this.append_bed_count = roomInfo.append_bed_count;
            this.append_bed_price = roomInfo.append_bed_price;
        }

        /**
         * Same mapping as the hotel's getKeyList, but it drops keys that TextUtils.isEmpty
         * rejects, so the result can be shorter. Example: keys "a", null, "b" give ["a", "b"], and
         * a null list gives an empty list.
         */
        public ArrayList<String> getKeyList(ArrayList<PhotoBean> photoBeanArrayList) {
            ArrayList<String> keyList = new ArrayList<>();
            if (photoBeanArrayList != null) {
                for (int i = 0; i < photoBeanArrayList.size(); i++) {
                    String fileKey = photoBeanArrayList.get(i).file_key;
                    if (!TextUtils.isEmpty(fileKey)) keyList.add(fileKey);
                }
            }
            return keyList;
        }
    }
}
