/*
 * Serializable contract form for a hotel: hotel details, rooms, resource policy, bank data,
 * traffic entries, child policy and two contacts, each kept in its own object created with the
 * bean. Its nested classes are inner classes, so each instance is tied to an enclosing
 * ContractTaskBean and must be created through one, as in bean.new RoomInfo(). Serializing any of
 * them also writes that enclosing bean.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContractTaskBean implements Serializable {
	/***********
	 * 只用来UPDATA是 比对数据
	 */
	public String lock_version = "";

	/**
	 * Created eagerly with the bean so callers can write into hotel_info without a null check.
	 */
	public HouseInfo hotel_info = new HouseInfo();

	/**
	 * Starts empty; entries must be inner RoomInfo instances of a ContractTaskBean.
	 */
	public ArrayList<RoomInfo> room_infos = new ArrayList<ContractTaskBean.RoomInfo>();

	public class HouseInfo implements Serializable {
		public String cn_name;
		public String local_name;
		public String en_name;
		public int free_shuttle;
		public String free_shuttle_from;
		/**
		 * stars, price_range and gmaps start at 2, 1 and 15; apart from the empty feature_tags
		 * list, the other HouseInfo fields start null, or 0 for the ints.
		 */
		public String stars = "2";
		public int price_range = 1;
		public String rooms_count;
		public String opened_at ;
		public ArrayList<String> feature_tags = new ArrayList<String>();
		/**
		 * The image lists have no initializer and stay null until assigned, unlike feature_tags.
		 */
		public ArrayList<PhotoBean> ctrip_contract_images;
		public ArrayList<PhotoBean> waka_contract_images;
		public ArrayList<PhotoBean> signature_images;
		public ArrayList<PhotoBean> validate_images;
		// 为hotel 图片
		public ArrayList<PhotoBean> indoor_images;
		public ArrayList<PhotoBean> outdoor_images;

		public int city_id;
		public String cn_address;
		public String local_address;
		public String en_address;
		public String cn_street_number;
		public String local_street_number;
		public String en_street_number;
		public String city_name;
		public String city_local_name;
		public String city_english_name;
		public int country_id;
		public String country_code;
		public String country_name;
		public String country_local_name;
		public String country_english_name;
		public String check_in;
		public String check_out;
		public String late_check_in;
		public String en_desc;
		public String cn_desc;
		public String local_desc;
		public String official_website;
		public String longitude;
		public String latitude;
		public int gmaps = 15;
	}

	/**
	 * Policy values are all strings that start empty.
	 */
	public ResourcePolicy resource_policy = new ResourcePolicy();

	public class ResourcePolicy implements Serializable {
		public String price_mode = "";
		public String brokerage_ratio = "";
		public String drawback_mode = "";
		public String settlement_mode = "";
		public String settlement_circle = "";
		public String currency = "";
	}

	/**
	 * Bank details reuse the shared BaseBankInfo type, whose fields start null.
	 */
	public BaseBankInfo bank_info = new BaseBankInfo();

	public ArrayList<TrafficInfo> traffic_infos = new ArrayList<ContractTaskBean.TrafficInfo>();
	
	
	public ChildPolicy child_policy = new ChildPolicy();
	
	public class ChildPolicy implements Serializable {
		  public  String child_age_from ; 
		  public  String child_age_to ; 
		  public  String child_fee ; 
		  public  String infant_age_from ; 
		  public  String infant_age_to ; 
		  public  String infant_fee ;
		  public  String min_age_check_in ;
	}

	public DecisionContact decision_contact = new DecisionContact();

	public class DecisionContact implements Serializable {
		/***
		 * name
		 * 
		 * email
		 * 
		 * email_confirmation
		 * 
		 * cellphone_code
		 * 
		 * cellphone
		 * 
		 * languages
		 */
		public String name;
		public String email;
		public String email_confirmation;
		public String cellphone_code;
		public String cellphone;
		/**
		 * languages starts as an empty list while the other contact fields start null.
		 */
		public List<String> languages = new ArrayList<String>();
	}

	public OrderContact order_contact = new OrderContact();

	public class OrderContact implements Serializable {
		/***************
		 * name
		 * 
		 * phone_country_code
		 * 
		 * phone_city_code
		 * 
		 * phone
		 * 
		 * phone_ext
		 * 
		 * cellphone_code
		 * 
		 * cellphone
		 * 
		 * fax
		 * 
		 * email
		 * 
		 * skype
		 * 
		 * wechat
		 */
		public String name;
		public String phone_country_code;
		public String phone_city_code;
		public String phone;
		public String phone_ext;
		public String cellphone_code;
		public String cellphone;
		public String fax;
		public String email;
		public String skype;
		public String wechat;
	}

	/**
	 * Adds contract-only room data to the names, attributes and prices inherited from
	 * BaseRoomInfo.
	 */
	public class RoomInfo extends BaseRoomInfo implements Serializable {
		 
		public ArrayList<String> devices = new ArrayList<String>();

		public ArrayList<PhotoBean> images;
		/**
		 * Extra-bed count and price default to the string 0, and extra beds are listed apart from
		 * the regular beds in bed_infos.
		 */
		public String append_bed_count = "0";
		public String append_bed_price = "0";
		public ArrayList<BedInfo> additional_bed_infos = new ArrayList<BedInfo>();
		public ArrayList<BedInfo> bed_infos = new ArrayList<BedInfo>();
		/** 旺季价格 */
		public String busy_season_price;
		/** 淡季价格 */
		public String slack_season_price;

		public String rate_plan_id;
	}

	/**
	 * Traffic entry with start point and transport mode held as strings, unlike the int codes of
	 * BaseArriveTypeBean.
	 */
	public class TrafficInfo implements Serializable {
		public String start_point;
		public String transport_mode;
		public String customize_start_cn;
		public String spend;
	}
	
 
}
