/*
 * Hotel profile for a collection task. It holds names, addresses, descriptions and street numbers
 * in local, Chinese and English forms, along with map coordinates, city and country ids,
 * facilities and four photo lists. Every field is public, and most are strings, including counts,
 * prices and yes-or-no answers, so callers must parse them themselves.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import cn.raldadex.apps.citymanager.bean.PhotoBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelInfo implements Serializable {
    public String cn_name;
    public String en_name;
    public String local_name;

    // 地图
    public String latitude;
    public String longitude;
    public String local_address;
    public String cn_address;
    public String en_address;

    public String local_desc;
    public String cn_desc;
    public String en_desc;

    public String local_street_number;
    public String cn_street_number;
    public String en_street_number;

    public int city_id;
    public String city_name;
    public int country_id;
    public String country_code;
    public String country_name;
    /**
     * A new object starts with stars at "2", the zoom at 15 and price_range at "1", so these
     * values appear before any input arrives.
     */
    public String stars = "2"; // 星级

    public int gmaps = 15; // 地图缩放

    public String currency;
    public String price_range = "1"; // 价格区间
    public String rooms_count;

    public String opened_at;
    public String official_website;
    public String free_shuttle; // 是否有免费班车
    public String free_shuttle_from;// 班车时间
    public String check_in_time;// 入住时间
    public String late_check_in_time;// 最晚入住时间
    public String check_out_time;// 退房时间
    public String has_breakfast;// 是否有早餐
    public String breakfast_price;// 早餐价格
    /**
     * The lists start empty rather than null, so callers can add to them on a freshly constructed
     * object.
     */
    public ArrayList<String> feature_tags = new ArrayList<String>();

    public ArrayList<PhotoBean> indoor_images = new ArrayList<PhotoBean>();
    public ArrayList<PhotoBean> outdoor_images = new ArrayList<PhotoBean>();
    public ArrayList<PhotoBean> periphery_images = new ArrayList<PhotoBean>();
    public ArrayList<PhotoBean> authentication_images = new ArrayList<PhotoBean>();
}
