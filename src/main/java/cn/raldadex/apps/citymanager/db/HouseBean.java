/*
 * Maps one house record to the tb_house table through ORMLite annotations. Each annotated field
 * becomes a column named after the field unless columnName says otherwise. The object carries two
 * identities: houseid, which the database assigns when a row is created, and housenetid, which
 * callers set and HouseBeanDao uses for separate lookups and deletes. A RetailerBean is linked
 * through a foreign column and loaded along with the house, and list fields are packed into single
 * columns as serialized Java objects. Nearly all methods are plain accessors; the two ratio
 * setters differ because they refuse empty input, so the "1.0" default survives.
 */
package cn.raldadex.apps.citymanager.db;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.ArriveTypeBean;
import cn.raldadex.apps.citymanager.bean.PhotoRecordBean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

/**
 * Rows live in tb_house. HouseBeanDao queries it by the column names houseid, housenetid, clueId
 * and retailer_user_id as strings, so renaming those fields or that columnName breaks those
 * queries at run time rather than at compile time.
 */
@DatabaseTable(tableName = "tb_house")
public class HouseBean {

    /**
     * Only the retailer's id is stored in the retailer_user_id column. Because of
     * foreignAutoRefresh, ORMLite issues an extra query for each loaded house to fill in the rest
     * of the RetailerBean. canBeNull allows a house with no retailer, and then the field reads
     * back as null.
     */
    @DatabaseField(canBeNull = true,foreign = true,columnName = "retailer_user_id",foreignAutoRefresh = true)
    private RetailerBean retailerBean;

    /**
     * Assigned by the database on insert. After HouseBeanDao.add calls create, ORMLite writes the
     * new value back into this field, which lets update and findHouse(HouseBean) locate the row
     * later. A new object holds 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int houseid;//自动产生的ID

    /**
     * Kept as text next to the separate latitude and longitude text columns; nothing in this class
     * derives one from the other or parses any of them.
     */
    @DatabaseField
    private String gps;

    @DatabaseField
    private String englocation;

    @DatabaseField
    private String chnlocatin;

    @DatabaseField
    private String locallocation;

    @DatabaseField
    private String latitude;

    @DatabaseField
    private String longitude;

    @DatabaseField
    private String engname;

    @DatabaseField
    private String chnname;

    @DatabaseField
    private String localname;

    @DatabaseField
    private String agreementstr;

    @DatabaseField
    private String real_name;

    @DatabaseField
    private String policymaker_email;

    @DatabaseField
    private String policymaker_cellphone;

    @DatabaseField
    private String pricemodestr;

    @DatabaseField
    private String location;

    @DatabaseField
    private String street_number;
    @DatabaseField
    private String cantactcellphone;

    @DatabaseField
    private String cantactweixin;

    /**
     * Room count is kept as text, so no numeric range is enforced and callers must parse it
     * themselves if they need a number.
     */
    @DatabaseField
    private String totalroomnum;

    @DatabaseField
    private String housestory;

    @DatabaseField
    private String houseengstory;

    @DatabaseField
    private String housestar;

    @DatabaseField
    private String housestarttime;

    @DatabaseField
    private String housedecorationtime;

    @DatabaseField
    private String checkintime;

    @DatabaseField
    private String checkouttime;

    @DatabaseField
    private String checklasttime;

    /**
     * Starts at 17 on a new object; a row loaded from the table replaces this with its stored
     * value.
     */
    @DatabaseField
    private int gmaps = 17;

    @DatabaseField
    private String banks;

    /**
     * Kept apart from houseid. findHouseByNetID and deleteHouse match on this column, and the
     * annotation sets no uniqueness, so several rows may share one value.
     */
    @DatabaseField
    private int housenetid;//网络传递过来的ID

    /**
     * Looked up by findHouseByClueID through the column name clueId; as with housenetid, the
     * annotation does not make it unique.
     */
    @DatabaseField
    private int clueId;

    @DatabaseField
    private int user_id;


    /**
     * Stored as one serialized value in a single column. The declared type is the concrete
     * ArrayList, which implements Serializable, and every PhotoRecordBean inside must also be
     * serializable for the write to succeed. Changing the element classes can leave rows written
     * earlier unreadable.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<PhotoRecordBean> recordBeanArrayList;

    /**
     * Serialized the same way as recordBeanArrayList. It is separate from the arrivetype and
     * arriveengtype string columns, and nothing here keeps them in step.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<ArriveTypeBean> arriveTypeBeansArrayList;

    /**
     * Uses the same element type as recordBeanArrayList but is kept in its own column, so the two
     * lists are saved and loaded independently.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<PhotoRecordBean> quotationRecordBeanArrayList;

    /**
     * The whole list of Integer values is serialized into one column; this class does not define
     * what each number means.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<Integer> feature_tags;

    @DatabaseField
    private int mode;

    /**
     * Starts at -1 on a new object, as child_max_age, min_age_checkin and settlement_mode do.
     * Plain int columns such as mode and progress start at 0, so a new object is not all zeros for
     * these fields.
     */
    @DatabaseField
    private int baby_max_age = -1;

    /**
     * Ratio kept as text with the default "1.0". setBaby_ratio will not overwrite it with null or
     * "", so a new object keeps "1.0" until a non-empty value arrives.
     */
    @DatabaseField
    private String baby_ratio = "1.0";

    @DatabaseField
    private int child_max_age = -1;

    /**
     * Same text default and guarded setter as baby_ratio.
     */
    @DatabaseField
    private String child_ratio = "1.0";

    @DatabaseField
    private int min_age_checkin = -1;

    @DatabaseField
    private String bankcode;

    @DatabaseField
    private String accountname;

    @DatabaseField
    private String arriveengtype;

    @DatabaseField
    private String arrivetype;

    @DatabaseField
    private String bankmoney;

    @DatabaseField
    private String bankmoneycode;

    @DatabaseField
    private String banklocation;

    @DatabaseField
    private String banklocationid;

    @DatabaseField
    private String bankname;

    @DatabaseField
    private String bankaccount;

    @DatabaseField
    private String branchname;

    @DatabaseField
    private String branchcode;

    @DatabaseField
    private String booking;

    @DatabaseField
    private String spcialservice;

    @DatabaseField
    private String cantactfax;

    @DatabaseField
    private String date;

    @DatabaseField
    private String cantactmail;

    @DatabaseField
    private String freebus;

    @DatabaseField
    private String cantactname;

    @DatabaseField
    private String cantactphone;

    @DatabaseField
    private String cantactskype;

    @DatabaseField
    private String houseweb;

    @DatabaseField
    private String swiftcode;

    @DatabaseField
    private String currency_unit;

    @DatabaseField
    private int progress;

    /**
     * Stored next to the text column agreementstr. The class does not derive one from the other,
     * so callers must set both if both are needed.
     */
    @DatabaseField
    private int agreement;

    @DatabaseField
    private String commissionPercent;

    /**
     * Paired with pricemodestr in the same way: the int and the text are set separately and
     * nothing here keeps them consistent.
     */
    @DatabaseField
    private int pricemode;

    @DatabaseField
    private boolean haslift;

    @DatabaseField
    private boolean hasfreebus;

    /**
     * Saved like any other column, so the flag survives a reload; its accessors are isEdited and
     * setEdited.
     */
    @DatabaseField
    private boolean isEdited;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStreet_number() {
        return street_number;
    }

    public void setStreet_number(String street_number) {
        this.street_number = street_number;
    }

    public String getCurrency_unit() {
        return currency_unit;
    }

    public void setCurrency_unit(String currency_unit) {
        this.currency_unit = currency_unit;
    }

    public String getBanks() {
        return banks;
    }

    public void setBanks(String banks) {
        this.banks = banks;
    }

    public String getCommissionPercent() {
        return commissionPercent;
    }

    public void setCommissionPercent(String commissionPercent) {
        this.commissionPercent = commissionPercent;
    }

    public boolean isHasfreebus() {
        return hasfreebus;
    }

    public void setHasfreebus(boolean hasfreebus) {
        this.hasfreebus = hasfreebus;
    }

    public ArrayList<ArriveTypeBean> getArriveTypeBeansArrayList() {
        return arriveTypeBeansArrayList;
    }

    public void setArriveTypeBeansArrayList(ArrayList<ArriveTypeBean> arriveTypeBeansArrayList) {
        this.arriveTypeBeansArrayList = arriveTypeBeansArrayList;
    }

    public ArrayList<Integer> getFeature_tags() {
        return feature_tags;
    }

    public void setFeature_tags(ArrayList<Integer> feature_tags) {
        this.feature_tags = feature_tags;
    }

    public int getBaby_max_age() {
        return baby_max_age;
    }

    public void setBaby_max_age(int baby_max_age) {
        this.baby_max_age = baby_max_age;
    }

    public String getBaby_ratio() {
        return baby_ratio;
    }

    /**
     * Uses TextUtils.isEmpty to ignore null and empty strings, leaving the previous value. For
     * example, on a new object setBaby_ratio("") keeps "1.0", while setBaby_ratio("0.8") stores
     * "0.8". There is no numeric check, so any non-empty text is accepted.
     */
    public void setBaby_ratio(String baby_ratio) {
        if (!TextUtils.isEmpty(baby_ratio))
            this.baby_ratio = baby_ratio;
    }

    public int getChild_max_age() {
        return child_max_age;
    }

    public void setChild_max_age(int child_max_age) {
        this.child_max_age = child_max_age;
    }

    public String getChild_ratio() {
        return child_ratio;
    }

    /**
     * Same guard as setBaby_ratio: null or empty input leaves child_ratio unchanged, and any other
     * text is stored as given.
     */
    public void setChild_ratio(String child_ratio) {
        if (!TextUtils.isEmpty(child_ratio))
            this.child_ratio = child_ratio;
    }

    public int getMin_age_checkin() {
        return min_age_checkin;
    }

    public void setMin_age_checkin(int min_age_checkin) {
        this.min_age_checkin = min_age_checkin;
    }

    public String getPricemodestr() {
        return pricemodestr;
    }

    public void setPricemodestr(String pricemodestr) {
        this.pricemodestr = pricemodestr;
    }

    public String getAgreementstr() {
        return agreementstr;
    }

    public void setAgreementstr(String agreementstr) {
        this.agreementstr = agreementstr;
    }

    public int getHouseid() {
        return houseid;
    }

    public void setHouseid(int houseid) {
        this.houseid = houseid;
    }

    public int getPricemode() {
        return pricemode;
    }

    public void setPricemode(int pricemode) {
        this.pricemode = pricemode;
    }

    public int getAgreement() {
        return agreement;
    }

    public void setAgreement(int agreement) {
        this.agreement = agreement;
    }

    public String getBanklocationid() {
        return banklocationid;
    }

    public void setBanklocationid(String banklocationid) {
        this.banklocationid = banklocationid;
    }

    public String getBanklocation() {
        return banklocation;
    }

    public void setBanklocation(String banklocation) {
        this.banklocation = banklocation;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getBranchcode() {
        return branchcode;
    }

    public void setBranchcode(String branchcode) {
        this.branchcode = branchcode;
    }

    /**
     * The getter and setter names differ in case (getEngName, setEngname), but both use the
     * engname column.
     */
    public String getEngName() {
        return engname;
    }

    public void setEngname(String engname) {
        this.engname = engname;
    }

    public String getLocalName() {
        return localname;
    }

    public void setLocalname(String localname) {
        this.localname = localname;
    }

    /**
     * Reads the chnname column under a longer getter name, while the setter keeps the field's
     * spelling.
     */
    public String getChineseName() {
        return chnname;
    }

    public void setChnname(String chnname) {
        this.chnname = chnname;
    }

    public String getCheckinTime() {
        return checkintime;
    }

    public void setCheckintime(String checkintime) {
        this.checkintime = checkintime;
    }

    public String getCheckoutTime() {
        return checkouttime;
    }

    public void setCheckouttime(String checkouttime) {
        this.checkouttime = checkouttime;
    }

    public String getCheckLastTime() {
        return checklasttime;
    }

    public void setChecklasttime(String checklasttime) {
        this.checklasttime = checklasttime;
    }

    public String getArrivetype() {
        return arrivetype;
    }

    public void setArrivetype(String arrivetype) {
        this.arrivetype = arrivetype;
    }

    /**
     * Contact getters use "Contacts" names, while the fields and setters keep the cantact
     * spelling. getContactsName reads cantactname, and getContactsMail and getContactsPhone follow
     * the same pattern.
     */
    public String getContactsName() {
        return cantactname;
    }

    public void setCantactname(String cantactname) {
        this.cantactname = cantactname;
    }

    public String getContactsMail() {
        return cantactmail;
    }

    public void setCantactmail(String cantactmail) {
        this.cantactmail = cantactmail;
    }

    public String getContactsPhone() {
        return cantactphone;
    }

    public void setCantactphone(String cantactphone) {
        this.cantactphone = cantactphone;
    }

    public String getCantactskype() {
        return cantactskype;
    }

    public void setCantactskype(String cantactskype) {
        this.cantactskype = cantactskype;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getEnglocation() {
        return englocation;
    }

    public void setEnglocation(String englocation) {
        this.englocation = englocation;
    }

    public String getChnlocatin() {
        return chnlocatin;
    }

    public void setChnlocatin(String chnlocatin) {
        this.chnlocatin = chnlocatin;
    }

    public String getLocallocation() {
        return locallocation;
    }

    public void setLocallocation(String locallocation) {
        this.locallocation = locallocation;
    }

    public boolean isHaslift() {
        return haslift;
    }

    public void setHaslift(boolean haslift) {
        this.haslift = haslift;
    }

    public String getFreeBus() {
        return freebus;
    }

    public void setFreebus(String freebus) {
        this.freebus = freebus;
    }

    public String getBooking() {
        return booking;
    }

    public void setBooking(String booking) {
        this.booking = booking;
    }

    public String getSpcialservice() {
        return spcialservice;
    }

    public void setSpcialservice(String spcialservice) {
        this.spcialservice = spcialservice;
    }

    /**
     * Returns the RetailerBean that was filled in when the house was loaded, or null when the
     * retailer_user_id column is empty.
     */
    public RetailerBean getRetailerBean() {
        return retailerBean;
    }

    /**
     * Saving the house writes only the retailer's id. Changes made to other RetailerBean fields
     * are not stored by HouseBeanDao.add or update.
     */
    public void setRetailerBean(RetailerBean retailerBean) {
        this.retailerBean = retailerBean;
    }

    public String getBankmoney() {
        return bankmoney;
    }

    public void setBankmoney(String bankmoney) {
        this.bankmoney = bankmoney;
    }

    public String getSwiftcode() {
        return swiftcode;
    }

    public void setSwiftcode(String swiftcode) {
        this.swiftcode = swiftcode;
    }

    public String getCantactfax() {
        return cantactfax;
    }

    public void setCantactfax(String cantactfax) {
        this.cantactfax = cantactfax;
    }

    public String getBankMoneyCode() {
        return bankmoneycode;
    }

    public void setBankmoneycode(String bankmoneycode) {
        this.bankmoneycode = bankmoneycode;
    }

    /**
     * Keeps the caller's list reference. Because the whole list is one serialized column, later
     * edits to it reach the table only after the house is saved again with update.
     */
    public void setRecordBeanArrayList(ArrayList<PhotoRecordBean> recordBeanArrayList) {
        this.recordBeanArrayList = recordBeanArrayList;
    }

    public void setQuotationRecordBeanArrayList(ArrayList<PhotoRecordBean> quotationRecordBeanArrayList) {
        this.quotationRecordBeanArrayList = quotationRecordBeanArrayList;
    }

    /**
     * Returns the list itself, not a copy, and returns null when nothing was set or stored.
     */
    public ArrayList<PhotoRecordBean> getRecordBeanArrayList() {
        return recordBeanArrayList;
    }

    public ArrayList<PhotoRecordBean> getQuotationRecordBeanArrayList() {
        return quotationRecordBeanArrayList;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getHousenetid() {
        return housenetid;
    }

    public void setHousenetid(int housenetid) {
        this.housenetid = housenetid;
    }

    public String getDate (){
        return date;
    };

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setDate (String date){
        this.date = date;
    };

    /**
     * Reads the cantactcellphone column, which is separate from cantactphone.
     */
    public String getContactsCellphone() {
        return cantactcellphone;
    }

    public void setCantactcellphone(String cantactcellphone) {
        this.cantactcellphone = cantactcellphone;
    }

    public String getCantactweixin() {
        return cantactweixin;
    }

    public void setCantactweixin(String cantactweixin) {
        this.cantactweixin = cantactweixin;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getArriveengtype() {
        return arriveengtype;
    }

    public void setArriveengtype(String arriveengtype) {
        this.arriveengtype = arriveengtype;
    }

    public String getHouseStory() {
        return housestory;
    }

    public void setHousestory(String housestory) {
        this.housestory = housestory;
    }

    public String getHouseengstory() {
        return houseengstory;
    }

    public void setHouseengstory(String houseengstory) {
        this.houseengstory = houseengstory;
    }

    public String getHouseStartTime() {  //开业时间
        return housestarttime;
    }

    public void setHousestarttime(String housestarttime) {
        this.housestarttime = housestarttime;
    }

    public String getHouseDecorationTime() {  //装修时间
        return housedecorationtime;
    }

    public void setHousedecorationtime(String housedecorationtime) {
        this.housedecorationtime = housedecorationtime;
    }

    public String getHouseweb() {
        return houseweb;
    }

    public void setHouseweb(String houseweb) {
        this.houseweb = houseweb;
    }

    public String getHouseStar() {  //酒店星级
        return housestar;
    }

    public void setHousestar(String housestar) {
        this.housestar = housestar;
    }

    public String getTotalRoomNum() { // 房间数
        return totalroomnum;
    }

    public void setTotalroomnum(String totalroomnum) {
        this.totalroomnum = totalroomnum;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getGmaps() {
        return gmaps;
    }

    public void setGmaps(int gmaps) {
        this.gmaps = gmaps;
    }

    /**
     * Declared apart from the other fields but still a column. Like the other list fields, it is
     * written as one serialized ArrayList.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<String> languages;

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public void setLanguages(ArrayList<String> languages) {
        this.languages = languages;
    }

    public void setClueId(int clueId) {
        this.clueId = clueId;
    }

    public int getClueId() {
        return clueId;
    }

    /**
     * Starts at -1 on a new object, while transfer_cycle below starts at 0; both are columns even
     * though they are declared after the accessors.
     */
    @DatabaseField
    private int settlement_mode = -1;

    @DatabaseField
    private int transfer_cycle;

    public int getSettlement_mode(){
        return settlement_mode;
    }

    public void setSettlement_mode(int mode){
        this.settlement_mode=mode;
    }

    public int getTransfer_cycle(){
        return transfer_cycle;
    }

    public void setTransfer_cycle(int cycle){
        this.transfer_cycle= cycle;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getPolicymaker_email() {
        return policymaker_email;
    }

    public void setPolicymaker_email(String policymaker_email) {
        this.policymaker_email = policymaker_email;
    }

    public String getPolicymaker_cellphone() {
        return policymaker_cellphone;
    }

    public void setPolicymaker_cellphone(String policymaker_cellphone) {
        this.policymaker_cellphone = policymaker_cellphone;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }
}
