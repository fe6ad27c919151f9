/*
 * Maps one room of a house to the tb_ctriproom table through ORMLite annotations, with each
 * annotated field becoming a column. Beds and rate plan ids are stored as serialized lists rather
 * than child tables, and the owning house is a foreign key in the house_id column. Several fields
 * start with preset values, and a new room is saved with them unless setters change them. Two
 * getters clamp negative values to zero in place.
 */
package cn.raldadex.apps.citymanager.db;

import cn.raldadex.apps.citymanager.bean.BedInfoBean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "tb_ctriproom")
public class CtripRoomBean {

	@DatabaseField
	private String windowInfo;
	
	public String getWindowInfo() {
		return windowInfo;
	}

	public void setWindowInfo(String windowInfo) {
		this.windowInfo = windowInfo;
	}
	
	@DatabaseField
	private String hasBreakfast;
	
	public String getHasBreakfast() {
		return hasBreakfast;
	}

	public void setHasBreakfast(String hasBreakfast) {
		this.hasBreakfast = hasBreakfast;
	}
	
	@DatabaseField//早餐人数
	private String breakfastNum;
	
	public String getBreakfastNum() {
		return breakfastNum;
	}

	public void setBreakfastNum(String breakfastNum) {
		this.breakfastNum = breakfastNum;
	}
	
	/**
	 * Written as one Java-serialized value, so the list and every element in it must be
	 * serializable, and the whole list is rewritten on each update.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<BedInfoBean> bedInfoBeanList;
	
	//每张床的信息
	public List<BedInfoBean> getBedInfoBeanList() {
		return bedInfoBeanList;
	}

	public void setBedInfoBeanList(ArrayList<BedInfoBean> bedInfoBeanList) {
		this.bedInfoBeanList = bedInfoBeanList;
	}

	/**
	 * ORMLite builds the rows it reads through this no-arg constructor and then assigns the stored
	 * column values, so the single default BedInfoBean seeded here is what a room holds before
	 * anything is loaded or set.
	 */
	public CtripRoomBean() {
		bedInfoBeanList= new ArrayList<BedInfoBean>();
		BedInfoBean bedinfobean = new BedInfoBean();
		bedInfoBeanList.add(bedinfobean);
	}
	
	@DatabaseField
	private String roomlocalname;
	
	public String getRoomlocalname() {
		return roomlocalname;
	}

	public void setRoomlocalname(String roomlocalname) {
		this.roomlocalname = roomlocalname;
	}

	@DatabaseField
	private String roomengname;
	
	@DatabaseField
	private String roomchnname;
	
	public String getRoomengname() {
		return roomengname;
	}

	public void setRoomengname(String roomengname) {
		this.roomengname = roomengname;
	}

	public String getRoomchnname() {
		return roomchnname;
	}

	public void setRoomchnname(String roomchnname) {
		this.roomchnname = roomchnname;
	}
	
	@DatabaseField
	private String engdescribename;

	@DatabaseField
	private String chndescribename;

	@DatabaseField
	private String localdescribename;
	
	public String getEngdescribename() {
		return engdescribename;
	}

	public void setEngdescribename(String engdescribename) {
		this.engdescribename = engdescribename;
	}

	public String getChndescribename() {
		return chndescribename;
	}

	public void setChndescribename(String chndescribename) {
		this.chndescribename = chndescribename;
	}

	public String getLocaldescribename() {
		return localdescribename;
	}

	public void setLocaldescribename(String localdescribename) {
		this.localdescribename = localdescribename;
	}

	/**
	 * A new room starts with "3" in all three standard-name columns until a setter replaces it.
	 */
	@DatabaseField
	private String  engstandardname = "3";
	
	@DatabaseField 
	private String chnstandardname ="3";
	
	@DatabaseField
	private String localstandardname ="3";
	
	public String getEngStandardName() {
		return engstandardname;
	}

	public void setEngstandardname(String engstandardname) {
		this.engstandardname = engstandardname;
	}

	public String getChnStandardName() {
		return chnstandardname;
	}

	public void setChnstandardname(String chnstandardname) {
		this.chnstandardname = chnstandardname;
	}

	public String getLocalStandardName() {
		return localstandardname;
	}

	public void setLocalstandardname(String localstandardname) {
		this.localstandardname = localstandardname;
	}

	/**
	 * Only the house id is stored in house_id. With foreignAutoRefresh, ORMLite runs a further
	 * query on load to fill in the rest of the house fields, and canBeNull lets a room have no
	 * house.
	 */
	@DatabaseField(canBeNull = true, foreign = true, columnName = "house_id", foreignAutoRefresh = true)
	private CtripHouseBean houseBean;

	public CtripHouseBean getHouseBean() {
		return houseBean;
	}

	public void setHouseBean(CtripHouseBean housebean) {
		this.houseBean = housebean;
	}

	/**
	 * The database assigns this on create and ORMLite writes it back into the field, so it is 0 on
	 * a room that was never saved; getRoom and findRoom in the room DAO look rooms up by it.
	 */
	@DatabaseField(generatedId = true)
	private int roomid;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	@DatabaseField
	private String engname;

	public String getEngname() {
		return engname;
	}

	public void setEngname(String engname) {
		this.engname = engname;
	}

	@DatabaseField
	private String chnname;

	public String getChnname() {
		return chnname;
	}

	public void setChnname(String chnname) {
		this.chnname = chnname;
	}

	@DatabaseField
	private String localname;

	public String getLocalname() {
		return localname;
	}

	public void setLocalname(String localname) {
		this.localname = localname;
	}

	@DatabaseField
	private int num;
	
	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
	
	@DatabaseField //进门第一张床
	private int singlebednum = 2;

	public int getSingleBedNum() {
		return singlebednum;
	}
	
	public void setSinglebednum(int singlebednum) {
		this.singlebednum = singlebednum;
	}
	
	@DatabaseField
	private int doublebednum = 0;

	public int getDoubleBedNum() {
		return doublebednum;
	}

	public void setDoublebednum(int doublebednum) {
		this.doublebednum = doublebednum;
	}
	
	/**
	 * Widths are kept as text, starting at "1.1" for single beds and "1.5" for double beds.
	 */
	@DatabaseField
	private String singlebedwidth = "1.1";

	public String getSingleBedWidth() {
		return singlebedwidth;
	}

	public void setSinglebedwidth(String singlebedwidth) {
		this.singlebedwidth = singlebedwidth;
	}

	@DatabaseField
	private String doublebedwidth = "1.5";

	public String getDoubleBedWidth() {
		return doublebedwidth;
	}

	public void setDoublebedwidth(String doublebedwidth) {
		this.doublebedwidth = doublebedwidth;
	}	

	/**
	 * Starts at -1 rather than 0, and unlike gendertype and roomnumtype, its getter returns
	 * negative values unchanged.
	 */
	@DatabaseField
	private int addbednum = -1;

	public int getAddBedNum() {
		return addbednum;
	}

	public void setAddbednum(int addbednum) {
		this.addbednum = addbednum;
	}
	
	/**
	 * getRoomArea returns this column, while the setter keeps the field's own name.
	 */
	@DatabaseField
	private int size;// 面积
	
	public int getRoomArea() {
		return size;
	}
	
	public void setSize(int size) {
		this.size = size;
	}

	@DatabaseField
	private String floor; //楼层

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}
	
	@DatabaseField
	private int roomtype= 1; //1 无房间，2大床，3标准

	public int getRoomType() {
		return roomtype;
	}

	public void setRoomtype(int roomtype) {
		this.roomtype = roomtype;
	}
	
	@DatabaseField
	private int gendertype ;// 男女房
	
	public int getGendertype() {
		// A negative stored value is reset to 0 in the field itself, not only in the return value,
		// so a later update writes 0 back. For example, -1 read from the table is returned as 0
		// and then saved as 0.
		if(gendertype < 0) {
			gendertype = 0;
		}
		return gendertype;
	}

	public void setGendertype(int gendertype) {
		this.gendertype = gendertype;
	}
	
	@DatabaseField
	private int roomnumtype ;//多间房
	
	public int getSeveralRoom() {
		// This is the same in-place clamp as in getGendertype, so -2 becomes 0 in the field.
		if(roomnumtype < 0) {
			roomnumtype = 0 ;
		}
		return roomnumtype;
	}

	public void setRoomnumtype(int roomnumtype) {
		this.roomnumtype = roomnumtype;
	}
	
	@DatabaseField
	private String maxchild ;

	public String getMaxchild() {
		return maxchild ;
	}

	public void setMaxchild(String family) {
		this.maxchild  = family;
	}
	
	/**
	 * The rate plan ids are serialized into one column, and getPackage hands out this same list
	 * rather than a copy, so edits to it reach the next update.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<Integer> rate_plan_ids ;
	
	public ArrayList<Integer> getPackage() {
		return rate_plan_ids ;
	}

	public void setRate_plan_ids(ArrayList<Integer> rate_plan_ids) {
		this.rate_plan_ids = rate_plan_ids;
	}

	/**
	 * Prices are held as text, so any arithmetic on them must parse them first.
	 */
	@DatabaseField
	private String ordinary_price;
	
	@DatabaseField
	private String weekend_price;
	
	public String getOrdinary_price() {
		return ordinary_price;
	}

	public void setOrdinary_price(String ordinary_price) {
		this.ordinary_price = ordinary_price;
	}

	public String getWeekend_price() {
		return weekend_price;
	}

	public void setWeekend_price(String weekend_price) {
		this.weekend_price = weekend_price;
	}
}
