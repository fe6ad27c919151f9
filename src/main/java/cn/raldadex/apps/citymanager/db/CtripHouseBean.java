/*
 * Holds one house record that ORMLite stores in the tb_ctriphouse table: names, descriptions,
 * check-in times, contacts, location, bank and settlement details, guest age rules, and several
 * lists. Every field marked @DatabaseField is a column. Since none sets a column name, ORMLite
 * names each column after its field, so renaming a field changes the column it reads and writes.
 * The lists use DataType.SERIALIZABLE and are stored as Java-serialized blobs. The accessors only
 * read or write fields, except the two ratio setters, which ignore null or empty input.
 */
package cn.raldadex.apps.citymanager.db;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.ArriveTypeBean;
import cn.raldadex.apps.citymanager.bean.PhotoRecordBean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

@DatabaseTable(tableName = "tb_ctriphouse")
public class CtripHouseBean {

    /**
     * ORMLite writes the generated key back into this field when the row is created; until then it
     * holds 0.
     */
    @DatabaseField(generatedId = true)
    private int houseid;

    @DatabaseField
    private String housestar;             // 酒店星级

    @DatabaseField
    private String housestory;         // 酒店介绍

    @DatabaseField
    private String houseengstory;         // 英文的

    @DatabaseField
    private String housestarttime;

    // house name
    @DatabaseField
    private String engname;

    @DatabaseField
    private String localname;

    @DatabaseField
    private String chnname;

    // checkout/checkin time and last time
    @DatabaseField
    private String checkintime;

    public int getDayPosition() {
        return dayPosition;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }

    @DatabaseField
    private int dayPosition;//记录房产在选择日期中的位置，作为以后切换回此位置的索引

    @DatabaseField
    private String checkouttime;

    @DatabaseField
    private String checklasttime;

    @DatabaseField
    private String cantactname;

    @DatabaseField
    private String cantactmail;

    @DatabaseField
    private String cantactphone;

    @DatabaseField
    private String cantactcellphone;

    @DatabaseField
    private String englocation;

    @DatabaseField
    private String chnlocatin;

    @DatabaseField
    private String locallocation;

    @DatabaseField
    private String swiftcode;

    @DatabaseField
    private String bankaccount;

    @DatabaseField
    private String bankname;

    @DatabaseField
    private String bankcode;

    @DatabaseField
    private String accountname;

    @DatabaseField
    private String branchname;

    @DatabaseField
    private String branchcode;

    @DatabaseField
    private String bankmoney;

    @DatabaseField
    private String bankmoneycode;

    @DatabaseField
    private String totalroomnum;

    /**
     * Stored by Java serialization, so every PhotoRecordBean in the list must be Serializable or
     * writing the row fails. The column holds a snapshot, so later edits to the list reach the
     * database only when the entity is saved again.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<PhotoRecordBean> recordBeanArrayList;

    /**
     * Serialized the same way as recordBeanArrayList, but kept in its own column.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<PhotoRecordBean> quotationRecordBeanArrayList;

    /**
     * gps, latitude and longitude are three independent Strings; nothing here derives one from
     * another or checks that they agree.
     */
    @DatabaseField
    private String gps;

    @DatabaseField
    private String latitude;

    @DatabaseField
    private String longitude;

    @DatabaseField
    private String date;

    @DatabaseField
    private int mode;

    /**
     * pricemode and agreement each have a separate String field, pricemodestr and agreementstr,
     * set through their own setters; nothing here keeps a number and its string in step.
     */
    @DatabaseField
    private int pricemode;

    @DatabaseField
    private int agreement;

    /**
     * Starts at 17 on an object built in code; when ORMLite loads a row, the stored column value
     * replaces it.
     */
    @DatabaseField
    private int gmaps = 17;

    /**
     * The whole list is one serialized blob, so single languages cannot be matched in an SQL
     * query.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<String> languages;

    @DatabaseField
    private String pricemodestr;


    @DatabaseField
    private String agreementstr;

    @DatabaseField
    private String banks;

    @DatabaseField
    private String banklocationid;

    @DatabaseField
    private String banklocation;

    /**
     * The commission is kept as text; no numeric check or range check happens in this class.
     */
    @DatabaseField
    private String commissionPercent;

    @DatabaseField
    private String currency_unit;

    @DatabaseField
    private boolean isEdited;//是否曾编辑过

    //提交审核所需的参数
    @DatabaseField
    private int country_id;

    /**
     * The int ids default to 0 and sit beside city_name and country_name, which are set
     * separately; nothing here keeps an id and its name in step.
     */
    @DatabaseField
    private int city_id;

    @DatabaseField
    private String real_name;

    @DatabaseField
    private String policymaker_email;

    @DatabaseField
    private String policymaker_cellphone;

    /**
     * Starts at -1, like the age limits below. These defaults hold only for objects built in code,
     * since a loaded row overwrites them with its stored values.
     */
    @DatabaseField
    private int settlement_mode = -1;

    @DatabaseField
    private int transfer_cycle;

    @DatabaseField
    private int min_age_checkin = -1; //入住最小年龄

    @DatabaseField
    private int baby_max_age = -1; //婴儿入住最大年龄

    @DatabaseField
    private int baby_min_age = -1; //婴儿入住最小年龄

    /**
     * Kept as a String, not a number. It starts as "1.0", and setBaby_ratio never replaces it with
     * null or an empty string.
     */
    @DatabaseField
    private String baby_ratio = "1.0";//婴儿额外费用比率

    @DatabaseField
    private int child_max_age = -1; //儿童入住最大年龄

    @DatabaseField
    private int child_min_age = -1; //儿童入住最小年龄

    @DatabaseField
    private String child_ratio = "1.0";//儿童额外费用比率

    @DatabaseField
    private String city_name;

    @DatabaseField
    private String country_name;

    @DatabaseField
    private String enStreetNumber;

    @DatabaseField
    private String cnStreetNmuber;

    @DatabaseField
    private String localStreetNumber;

    public String getHouselocalstory() {
        return houselocalstory;
    }

    public void setHouselocalstory(String houselocalstory) {
        this.houselocalstory = houselocalstory;
    }

    /**
     * Declared after its accessors; ORMLite maps it like any other field, to a column named
     * houselocalstory.
     */
    @DatabaseField
    private String houselocalstory;

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getEnStreetNumber() {
        return enStreetNumber;
    }

    public void setEnStreetNumber(String enStreetNumber) {
        this.enStreetNumber = enStreetNumber;
    }

    public String getCnStreetNmuber() {
        return cnStreetNmuber;
    }

    public void setCnStreetNmuber(String cnStreetNmuber) {
        this.cnStreetNmuber = cnStreetNmuber;
    }

    public String getLocalStreetNumber() {
        return localStreetNumber;
    }

    public void setLocalStreetNumber(String localStreetNumber) {
        this.localStreetNumber = localStreetNumber;
    }

    public int getBaby_min_age() {
        return baby_min_age;
    }

    public void setBaby_min_age(int baby_min_age) {
        this.baby_min_age = baby_min_age;
    }

    public int getChild_min_age() {
        return child_min_age;
    }

    public void setChild_min_age(int child_min_age) {
        this.child_min_age = child_min_age;
    }

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<Integer> devicesId;

    /**
     * Returns the stored list itself, not a copy, so edits by a caller change this object and are
     * written on its next save.
     */
    public ArrayList<Integer> getDevicesId() {
        return devicesId;
    }

    public void setDevicesId(ArrayList<Integer> devicesId) {
        this.devicesId = devicesId;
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

    //是否到达，到达方式
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<ArriveTypeBean> arriveTypeBeansArrayList;

    /**
     * ArriveTypeBean elements must be Serializable for the list to be written, since the column
     * holds the serialized ArrayList.
     */
    public ArrayList<ArriveTypeBean> getArriveTypeBeansArrayList() {
        return arriveTypeBeansArrayList;
    }

    public void setArriveTypeBeansArrayList(ArrayList<ArriveTypeBean> arriveTypeBeansArrayList) {
        this.arriveTypeBeansArrayList = arriveTypeBeansArrayList;
    }

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<Integer> feature_tags;

    /**
     * feature_tags is also one serialized blob of Integer values, handed out and taken in by
     * reference.
     */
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

    public void setBaby_ratio(String baby_ratio) {
        // Null or empty input is ignored and the previous value is kept. On a new object,
        // setBaby_ratio("") leaves "1.0", while setBaby_ratio("0.5") stores "0.5". The text is not
        // checked to be a number.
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

    public void setChild_ratio(String child_ratio) {
        // Same rule as setBaby_ratio: setChild_ratio(null) keeps the current value, so a caller
        // cannot clear the ratio through this setter.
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

    /**
     * Returns 0 for an object that has never been created in the table.
     */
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
     * The getter and setter names differ here: getEngName reads engname, which setEngname writes.
     * getLocalName with setLocalname and getChineseName with setChnname follow the same pattern.
     * ORMLite maps the fields directly, so these method names do not affect the columns.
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

    /**
     * The contact getters use "Contacts" in their names, while the setters and fields keep the
     * cantact spelling; for example, getContactsName reads cantactname.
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

    /**
     * bankmoney and bankmoneycode are plain Strings; no amount parsing or currency-code check
     * happens here.
     */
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

    public String getBankMoneyCode() {
        return bankmoneycode;
    }

    public void setBankmoneycode(String bankmoneycode) {
        this.bankmoneycode = bankmoneycode;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this object.
     */
    public void setRecordBeanArrayList(ArrayList<PhotoRecordBean> recordBeanArrayList) {
        this.recordBeanArrayList = recordBeanArrayList;
    }

    public void setQuotationRecordBeanArrayList(ArrayList<PhotoRecordBean> quotationRecordBeanArrayList) {
        this.quotationRecordBeanArrayList = quotationRecordBeanArrayList;
    }

    public ArrayList<PhotoRecordBean> getRecordBeanArrayList() {
        return recordBeanArrayList;
    }

    public ArrayList<PhotoRecordBean> getQuotationRecordBeanArrayList() {
        return quotationRecordBeanArrayList;
    }

    /**
     * Coordinates are Strings, so any parsing to numbers, and any handling of bad text, is left to
     * the caller.
     */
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

    /**
     * The date is free text; no format is enforced or parsed in this class.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContactsCellphone() {
        return cantactcellphone;
    }

    public void setCantactcellphone(String cantactcellphone) {
        this.cantactcellphone = cantactcellphone;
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

    public String getHouseStartTime() {
        return housestarttime;
    }

    public void setHousestarttime(String housestarttime) {
        this.housestarttime = housestarttime;
    }

    public String getHouseStar() {
        return housestar;
    }

    public void setHousestar(String housestar) {
        this.housestar = housestar;
    }

    /**
     * The room count is stored as a String, so nothing here checks that it is numeric or
     * non-negative.
     */
    public String getTotalRoomNum() {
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

    /**
     * Returns 17 unless a caller has set another value or a loaded row supplied one.
     */
    public int getGmaps() {
        return gmaps;
    }

    public void setGmaps(int gmaps) {
        this.gmaps = gmaps;
    }

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public void setLanguages(ArrayList<String> languages) {
        this.languages = languages;
    }

    /**
     * Returns -1 on a new object until a value is set or loaded. transfer_cycle below has no
     * initializer and starts at 0.
     */
    public int getSettlement_mode() {
        return settlement_mode;
    }

    public void setSettlement_mode(int settlement_mode) {
        this.settlement_mode = settlement_mode;
    }

    public int getTransfer_cycle() {
        return transfer_cycle;
    }

    public void setTransfer_cycle(int transfer_cycle) {
        this.transfer_cycle = transfer_cycle;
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

    /**
     * Starts false; within this class only setEdited changes it, besides ORMLite filling it from a
     * loaded row.
     */
    public boolean isEdited() {
        return isEdited;
    }

    /**
     * The accessors use the isX/setX form, while the field keeps the is prefix; the column is
     * still named isEdited after the field.
     */
    public void setEdited(boolean edited) {
        isEdited = edited;
    }
}
