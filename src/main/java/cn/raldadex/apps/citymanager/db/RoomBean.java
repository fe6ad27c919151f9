/*
 * An ORMLite entity for the tb_room table that describes one room of a house: its names and
 * descriptions in local, English and Chinese, its bed counts and widths, its area, and lists of
 * rate plans, facilities and beds. The three lists are stored as serialized blobs rather than
 * child tables. roomid is generated by the database on insert, and house_id links the room to its
 * HouseBean. The gender and room-count getters clamp negative stored values to 0 and write that
 * back into the field.
 */
package cn.raldadex.apps.citymanager.db;

import cn.raldadex.apps.citymanager.bean.BedInfoBean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "tb_room")
public class RoomBean {

	/**
	 * generatedId means roomid stays 0 until the bean is created through the DAO. ORMLite then
	 * writes the new key into this field.
	 */
	@DatabaseField(generatedId = true)
	private int roomid;

	@DatabaseField()
	private String localname;

	@DatabaseField()
	private String engname;

	@DatabaseField()
	private String chnname;

	@DatabaseField()
	private int num;

	/**
	 * A new room defaults to 2 single beds and 0 double beds until the setters change them.
	 */
	@DatabaseField()
	// single bed number
	private int singlebednum = 2;

	@DatabaseField()
	// double bed number
	private int doublebednum = 0;

	/**
	 * The bed widths are kept as text ("1.1", "1.5"), not numbers, so callers parse them if they
	 * need arithmetic.
	 */
	@DatabaseField()
	// single bed width
	private String singlebedwidth = "1.1";

	@DatabaseField()
	// double bed width
	private String doublebedwidth = "1.5";

	/**
	 * This count starts at -1, unlike the other bed counts. getAddBedNum returns it unchanged,
	 * with no clamping.
	 */
	@DatabaseField()
	// add bed number
	private int addbednum = -1;

	@DatabaseField()
	private int size;

	@DatabaseField()
	private String floor;

	@DatabaseField()
	private int roomnetid;
	
	@DatabaseField()
	private int roomtype = 1;

	@DatabaseField()
	private int gendertype;

	@DatabaseField()
	private int roomnumtype;

	@DatabaseField()
	private String maxchild;

	@DatabaseField()
	private String localdescribename; // 当地语言房间描述

	@DatabaseField()
	private String engdescribename; // 英文房间描述

	@DatabaseField()
	private String chndescribename; // 中文房间描述
	
	@DatabaseField()
	private String roomengname; // 英文房间名

	@DatabaseField()
	private String roomchnname; // 中文房间名
	
	@DatabaseField()
	private String roomlocalname; // 本地房间名
	
	/**
	 * All three standard names default to "3" and are returned as stored.
	 */
	@DatabaseField()
	private String engstandardname = "3";

	@DatabaseField()
	private String chnstandardname = "3";

	@DatabaseField()
	private String localstandardname = "3";
	
	/**
	 * DataType.SERIALIZABLE writes the whole list into one column as Java-serialized bytes. The
	 * elements must therefore be Serializable, and rows cannot be queried by list element.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<Integer> rate_plan_ids; // 价格计划

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<Integer> devicesId; // 房间设施

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<BedInfoBean> bedInfoBeanList;

	/**
	 * The column keeps only the house's id. RoomBeanDao.findByHouseId filters on this "house_id"
	 * name, so renaming it breaks that query.
	 */
	@DatabaseField(columnName = "house_id", foreign = true, foreignAutoRefresh = true, canBeNull = true)
	private HouseBean houseBean;

	/**
	 * ORMLite also calls this no-arg constructor when it loads a row, then replaces the list with
	 * the stored one. Only newly built rooms keep this single default BedInfoBean.
	 */
	public RoomBean() {
		bedInfoBeanList = new ArrayList<BedInfoBean>();
		BedInfoBean bedInfoBean = new BedInfoBean();
		bedInfoBeanList.add(bedInfoBean);
	}

	

	/**
	 * The live list is returned, not a copy, so changes made through it alter the bean.
	 */
	public List<BedInfoBean> getBedInfoBeanList() {
		return bedInfoBeanList;
	}

	public void setBedInfoBeanList(ArrayList<BedInfoBean> bedInfoBeanList) {
		this.bedInfoBeanList = bedInfoBeanList;
	}

	public String getRoomlocalname() {
		return roomlocalname;
	}

	public void setRoomlocalname(String roomlocalname) {
		this.roomlocalname = roomlocalname;
	}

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

	/**
	 * get Eng Description
	 * 
	 * @return
	 */
	public String getEngdescribename() {
		return engdescribename;
	}

	/**
	 * set Eng Description
	 * 
	 * @param engdescribename
	 */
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
	 * get eng standard name
	 * 
	 * @return
	 */
	public String getEngStandardName() {
		return engstandardname;
	}

	public void setEngstandardname(String engstandardname) {
		this.engstandardname = engstandardname;
	}

	/**
	 * get chn standard name
	 * 
	 * @return
	 */
	public String getChnStandardName() {
		return chnstandardname;
	}

	public void setChnstandardname(String chnstandardname) {
		this.chnstandardname = chnstandardname;
	}

	/**
	 * get local standard name
	 * 
	 * @return
	 */
	public String getLocalStandardName() {
		return localstandardname;
	}

	public void setLocalstandardname(String localstandardname) {
		this.localstandardname = localstandardname;
	}

	public HouseBean getHouseBean() {
		return houseBean;
	}

	public void setHouseBean(HouseBean houseBean) {
		this.houseBean = houseBean;
	}

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getEngname() {
		return engname;
	}

	public void setEngname(String engname) {
		this.engname = engname;
	}

	public String getChnname() {
		return chnname;
	}

	public void setChnname(String chnname) {
		this.chnname = chnname;
	}

	public String getLocalname() {
		return localname;
	}

	public void setLocalname(String localname) {
		this.localname = localname;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getSingleBedNum() {
		return singlebednum;
	}

	public void setSinglebednum(int singlebednum) {
		this.singlebednum = singlebednum;
	}

	public int getDoubleBedNum() {
		return doublebednum;
	}

	public void setDoublebednum(int doublebednum) {
		this.doublebednum = doublebednum;
	}

	public int getAddBedNum() {
		return addbednum;
	}

	public void setAddbednum(int addbednum) {
		this.addbednum = addbednum;
	}

	/**
	 * room area
	 * 
	 * @return
	 */
	public int getRoomArea() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public ArrayList<Integer> getDevicesId() {
		return devicesId;
	}

	public void setDevicesId(ArrayList<Integer> devicesId) {
		this.devicesId = devicesId;
	}

	public int getRoomnetid() {
		return roomnetid;
	}

	public void setRoomnetid(int roomnetid) {
		this.roomnetid = roomnetid;
	}

	public int getRoomType() {
		return roomtype;
	}
	
	public void setRoomtype(int roomtype) {
		this.roomtype = roomtype;
	}

	/**
	 * A negative value such as -3 becomes 0. The field itself is changed, so a later update()
	 * saves 0.
	 */
	public int getGendertype() {
		if (gendertype < 0) {
			gendertype = 0; // 如果小于0，就设置为默认值0
		}
		return gendertype;
	}

	public void setGendertype(int gendertype) {
		this.gendertype = gendertype;
	}

	/**
	 * The same clamping applies to roomnumtype: a negative value is rewritten to 0 before it is
	 * returned.
	 */
	public int getSeveralRoom() {
		if (roomnumtype < 0) {
			roomnumtype = 0; // 如果小于0，就设置为默认值0
		}
		return roomnumtype;
	}

	public void setRoomnumtype(int roomnumtype) {
		this.roomnumtype = roomnumtype;
	}

	public String getSingleBedWidth() {
		return singlebedwidth;
	}

	public void setSinglebedwidth(String singlebedwidth) {
		this.singlebedwidth = singlebedwidth;
	}

	public String getDoubleBedWidth() {
		return doublebedwidth;
	}

	public void setDoublebedwidth(String doublebedwidth) {
		this.doublebedwidth = doublebedwidth;
	}

	public String getMaxchild() {
		return maxchild;
	}

	public void setMaxchild(String maxchild) {
		this.maxchild = maxchild;
	}

	/**
	 * getPackage returns rate_plan_ids, which has no default and is null until set or loaded.
	 */
	public ArrayList<Integer> getPackage() {
		return rate_plan_ids;

	}

	public void setRate_plan_ids(ArrayList<Integer> rate_plan_ids) {
		this.rate_plan_ids = rate_plan_ids;
	}

}
