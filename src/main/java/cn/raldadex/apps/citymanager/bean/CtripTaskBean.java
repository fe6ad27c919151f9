/*
 * Holds the editable form data of one lodging task as plain public fields. The top-level bean owns
 * one HouseInfo, ResourcePolicy, bank info, ChildPolicy and two contact objects, plus lists of
 * rooms and device ids. The nested classes are inner (non-static) classes, so each one needs an
 * enclosing task bean to be created, as in task.new RoomInfo(), and each holds a reference to that
 * bean. Every top-level field starts non-null, so callers can write into the nested objects
 * without checking first.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CtripTaskBean implements Serializable{
    /**
     * Starts as an empty string rather than null; nothing in this class changes it afterwards.
     */
    public String lock_version = "";
    public HouseInfo hotel_info = new HouseInfo();
    public ArrayList<RoomInfo> room_infos = new ArrayList<>();
    public ResourcePolicy resource_policy = new ResourcePolicy();
    public BaseBankInfo bank_info = new BaseBankInfo();
    /**
     * Device entries are kept as bare Integer ids, not as objects.
     */
    public ArrayList<Integer> hotel_device_infos = new ArrayList<>();
    public ChildPolicy child_policy = new ChildPolicy();
    //执行联系人
    public DecisionContact decision_contact = new DecisionContact();
    //订单联系人
    public OrderContact order_contact = new OrderContact();



    /**
     * Most numeric-looking values, such as rooms_count, stars, longitude and latitude, are kept as
     * strings; only city_id and country_id are ints, and they read 0 until set.
     */
    public class HouseInfo implements Serializable{
        public String opened_at;
        public String rooms_count;
        public int city_id;
        public String city_name;
        public String city_local_name;
        public String city_english_name;

        public String local_address;
        public String longitude;
        public String latitude;
        public String local_address_number;
        public String local_street_number;
        public String en_address;
        public String en_address_number;
        public String en_street_number;
        public String local_name;
        public String cn_name;
        public String en_name;
        public String local_desc;
        public String cn_desc;
        public String en_desc;
        public String stars;
        public String switchboard;
        public String check_in;
        public String late_check_in;
        public String check_out;
        public String weekend_type;
        /**
         * Only meal_infos starts as an empty list; the four image lists stay null until assigned,
         * so readers must check them.
         */
        public ArrayList<MealInfoBean> meal_infos = new ArrayList<>();
        public ArrayList<PhotoBean> outdoor_images;
        public ArrayList<PhotoBean> indoor_images;
        public ArrayList<PhotoBean> device_images;
        public ArrayList<PhotoBean> validate_images;
        public String country_name;
        public String country_local_name;
        public String country_english_name;
        public String switchboard_city_code;
        public String switchboard_country_code;
        public String country_code;
        public int country_id;

    }

    /**
     * Room fields are mostly strings, but has_window and meal_info are ints, so unset values read
     * as 0 rather than null.
     */
    public class RoomInfo extends BaseRoomInfo implements Serializable{
        public String guest_limit;
        public String append_bed_count;
        public String append_bed_price;
        public String wifi;
        public String wifi_price;
        public String wired_network;
        public String wired_network_price;
        public int has_window;
        public String smoke_info;
        public int meal_info;
        public String meal_count;
        public ArrayList<BedInfo> bed_infos = new ArrayList<>();
        public ArrayList<PhotoBean> images;

        /**
         * Fills four fields inherited from BaseRoomInfo with fixed string defaults ("1", "-1",
         * "1", "1"), so a newly added room starts with preset values instead of nulls.
         */
        public RoomInfo(){
            standard_name = "1";
            describe_name = "-1";
            room_sex = "1";
            room_type = "1";
        }
    }

    public class ResourcePolicy implements Serializable{
        public String price_mode;
        public String service_charge_ratio;
        public String brokerage_ratio;
        public String currency;
        public String drawback_mode;
        public String settlement_mode;
        public String settlement_circle;
        public String pay_mode;
        /**
         * Starts as an empty list, so card types can be added without creating the list first.
         */
        public ArrayList<String> credit_card_typies = new ArrayList<>();
    }

    public class DecisionContact implements Serializable{
        public String name;
        public String cellphone_code;
        public String cellphone;
        public String email;
        /**
         * Declared as List rather than ArrayList and starts empty.
         */
        public List<String> languages = new ArrayList<>();
    }

    public class OrderContact implements Serializable{
        public String name;
        public String cellphone_code;
        public String cellphone;
        public String phone_country_code;
        public String phone_city_code;
        public String phone;
        public String phone_ext;
        public String email;
    }

    public class ChildPolicy implements Serializable{
        public String child_age_from;
        public String child_age_to;
        public String infant_age_from;
        public String infant_age_to;
        public String min_age_check_in;
        public String infant_fee;
        public String child_fee;
        /**
         * Stored as an int, so an unset child meal setting reads 0.
         */
        public int meal_info;
    }
}
