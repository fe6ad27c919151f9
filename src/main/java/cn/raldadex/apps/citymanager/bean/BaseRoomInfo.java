/*
 * Serializable base for room data with names in several languages, room attributes and price
 * strings; ContractTaskBean.RoomInfo extends it.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

public class BaseRoomInfo  implements Serializable{

	public String id = "";
	
	public String cn_name = "";
	
	public String en_name = "";
	
	public  String local_name = "";
	
	public  String custom_cn_name = "";
	
	public  String custom_en_name = "";

	public  String custom_local_name = "";
	
	public  String standard_name = "";
	
	public  String describe_name = "";
	
	public  String room_sex = "";
	
	/**
	 * Unlike the name fields, floor, the price fields, area and count have no initializer and stay
	 * null until assigned.
	 */
	public  String floor;
	
	public  String room_type  = "";
	/** 
	 * 平   day_price
	 * high low
	 * */
	
	public  String day_price;
	 
	public  String high_price;
	 
	public  String low_price;	
	
	public  String weekend_price;
	
	public String area;
	
	public String count;
	
}
