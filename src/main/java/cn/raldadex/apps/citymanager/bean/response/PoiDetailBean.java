/*
 * Models the detail of one POI task for data binding. Gson fills the fields through their
 * SerializedName keys. Each setter stores its value and then tells registered listeners which
 * property changed. The object can pass through an Android Parcel after Clue's own part, and the
 * English name and address getters fall back to the local values when they are empty.
 * getFeedBackParams turns the current state into a request map, and getNewHandPoiBean builds a
 * fixed sample POI with one clue, whose labels come from app string resources.
 */
package cn.raldadex.apps.citymanager.bean.response;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.ConstantUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class PoiDetailBean extends Clue {
    /**
     * Lets Android rebuild instances from a Parcel by calling the protected constructor.
     */
    public static final Parcelable.Creator<PoiDetailBean> CREATOR = new Parcelable.Creator<PoiDetailBean>() {
        @Override
        public PoiDetailBean createFromParcel(Parcel source) {
            return new PoiDetailBean(source);
        }

        @Override
        public PoiDetailBean[] newArray(int size) {
            return new PoiDetailBean[size];
        }
    };
    /**
     * String fields start as empty strings, so a new instance returns "" rather than null, as does
     * one Gson decodes from JSON that lacks a key. An explicit JSON null, or a null passed to a
     * setter, still stores null.
     */
    @SerializedName("query_id")
    private String queryId = ""; //查询Id
    @SerializedName("en_name")
    private String enName = ""; //POI英文名
    @SerializedName("local_name")
    private String localName = ""; //POI本地名
    @SerializedName("en_address")
    private String enAddress = ""; //POI英文地址
    @SerializedName("local_address")
    private String localAddress = ""; //POI本地地址
    @SerializedName("bounty")
    private String bounty = ""; //赏金
    @SerializedName("bounty_unit")
    private String bountyUnit = ""; //赏金单位
    @SerializedName("type")
    private String type = "";
    @SerializedName("type_name")
    private String typeName = "";
    @SerializedName("phone")
    private String phone = "";
    @SerializedName("cellphone")
    private String cellphone = ""; //手机号
    @SerializedName("email")
    private String email = ""; //邮箱
    /**
     * Starts as an empty list, so getClues is non-null by default. The Parcel constructor replaces
     * it with a list rebuilt through ClueDataBean.CREATOR.
     */
    @SerializedName("clues")
    private List<ClueDataBean> clues = new ArrayList<>();

    /**
     * Gson skips transient fields, and writeToParcel leaves this field out, so listeners never
     * travel with the object.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public PoiDetailBean() {
    }

    /**
     * Each read mirrors a write in writeToParcel at the same position, after super(in) has
     * consumed Clue's part. Field initializers run before this body, so a parcelled instance also
     * gets a registry.
     */
    protected PoiDetailBean(Parcel in) {
        super(in);
        this.queryId = in.readString();
        this.enName = in.readString();
        this.localName = in.readString();
        this.enAddress = in.readString();
        this.localAddress = in.readString();
        this.bounty = in.readString();
        this.bountyUnit = in.readString();
        this.type = in.readString();
        this.typeName = in.readString();
        this.phone = in.readString();
        this.cellphone = in.readString();
        this.email = in.readString();
        this.clues = in.createTypedArrayList(ClueDataBean.CREATOR);
    }

    /**
     * Compares the raw fields rather than the getters, so an empty English name is not replaced
     * here, and enName must be non-null. Example: with enName "" and localName "X" the result is
     * false. Once getEnName has run, both fields hold "X" and the result is true.
     */
    public boolean englishNameSameAsLocalName(){
        return enName.equals(localName);
    }


    /**
     * An exact, case-sensitive match on the raw type, which must be non-null.
     */
    public boolean isNewBieTask(){
        return type.equals("Newbie");
    }

    @Bindable
    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
        notifyChange(32);
    }

    /**
     * When enName is null or empty, it is overwritten with localName and that value is kept, with
     * no change notification. From then on the field and writeToParcel both carry the local name
     * as the English one.
     */
    @Bindable
    public String getEnName() {
        if(TextUtils.isEmpty(enName))
            enName = localName;
        return enName;
    }

    /**
     * Each setter stores the value before notifying, so a listener that reads the getter sees the
     * new value. Every setter passes a different fixed id.
     */
    public void setEnName(String enName) {
        this.enName = enName;
        notifyChange(11);
    }

    @Bindable
    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
        notifyChange(22);
    }

    /**
     * Same fallback as getEnName: an empty English address is replaced by localAddress, stored,
     * and not announced.
     */
    @Bindable
    public String getEnAddress() {
        if(TextUtils.isEmpty(enAddress))
            enAddress = localAddress;
        return enAddress;
    }

    public void setEnAddress(String enAddress) {
        this.enAddress = enAddress;
        notifyChange(10);
    }


    @Bindable
    public String getBounty() {
        return bounty;
    }

    public void setBounty(String bounty) {
        this.bounty = bounty;
        notifyChange(2);
    }


    @Bindable
    public String getBountyUnit() {
        return bountyUnit;
    }

    public void setBountyUnit(String bountyUnit) {
        this.bountyUnit = bountyUnit;
        notifyChange(5);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyChange(33);
    }

    @Bindable
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
        notifyChange(34);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyChange(28);
    }

    @Bindable
    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
        notifyChange(6);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyChange(9);
    }

    @Bindable
    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
        notifyChange(21);
    }

    @Bindable
    public List<ClueDataBean> getClues() {
        return clues;
    }

    public void setClues(List<ClueDataBean> clues) {
        this.clues = clues;
        notifyChange(7);
    }

    /**
     * Creates the registry if it is null, so a setter never meets a null registry. With no
     * callbacks added, the notification reaches no one.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    /**
     * Creates the registry lazily, as notifyChange does, so a callback added to any instance is
     * kept.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    /**
     * With no registry there is nothing to remove, so this method does not create one.
     */
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Clue's part is written first, then twelve strings and the clue list, in the exact order
        // the Parcel constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.queryId);
        dest.writeString(this.enName);
        dest.writeString(this.localName);
        dest.writeString(this.enAddress);
        dest.writeString(this.localAddress);
        dest.writeString(this.bounty);
        dest.writeString(this.bountyUnit);
        dest.writeString(this.type);
        dest.writeString(this.typeName);
        dest.writeString(this.phone);
        dest.writeString(this.cellphone);
        dest.writeString(this.email);
        dest.writeTypedList(this.clues);
    }

    /**
     * Builds the feedback request from current state. The inherited id is turned into a string by
     * appending "", so an id of 42 is sent as "42". The names come through the getters, so an
     * empty English name is sent as the local one and is also stored that way. Longitude and
     * latitude come from the ConstantUtil values, not from this POI. The selected clue id list
     * object itself is put into the map.
     */
    public HashMap<String, Object> getFeedBackParams(List<String> selectedClueIds, String referFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("poi_id", getId() + "");
        params.put("local_name", getLocalName());
        params.put("en_name", getEnName());
        params.put("longitude", ConstantUtil.LONGITUDE + "");
        params.put("latitude", ConstantUtil.LATITUDE + "");
        params.put("refer_from", referFrom);
        params.put("clue_ids", selectedClueIds);
        return params;
    }

    /**
     * 用于新手教程的POI
     */
    public static PoiDetailBean getNewHandPoiBean(){
        // Needs Common.application to be set, because the clue labels are read from its resources.
        // queryId, localAddress and the contact fields stay "". Each setter fires a notification,
        // which reaches no listener yet.
        PoiDetailBean poiDetailBean = new PoiDetailBean();
        poiDetailBean.setEnName("N.S.C Chinese Restaurant");
        poiDetailBean.setLocalName("N.S.C中餐厅");
        poiDetailBean.setEnAddress("No.18 Anjialou road, Chaoyang  Area,  Beijing City");
        poiDetailBean.setBountyUnit("$");
        poiDetailBean.setBounty("1");
        poiDetailBean.setType("RestaurantClue");

        List<ClueDataBean> clueDataBeans = new ArrayList<ClueDataBean>();
        ClueDataBean clueDataBean = new ClueDataBean();


        clueDataBean.setBountyUnit("$");
        // The clue bounty is a double, while the POI bounty above is the string "1".
        clueDataBean.setBounty(1.0);
        clueDataBean.setTypeName(Common.application.getApplicationContext().getResources().getString(R.string.restaurant_info));
        clueDataBean.setStateName("sms_pending");
        clueDataBean.setType("RestaurantClue");

        // Eight node labels, added in the order listed, each read from a string resource.
        List<String> primaryNodes= new ArrayList<>();
        primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.Name_and_Address));
        primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.training_sim_fill));
        primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.res_sevices));
        primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.res_facilities));
        primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.res_photo));
        primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.my_recommendation));
        primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.res_specialty));
        primaryNodes.add(Common.application.getApplicationContext().getResources().getString(R.string.Authorization_and_Declaration));

        clueDataBean.setPrimaryNodes(primaryNodes);


        clueDataBeans.add(clueDataBean);
        // The list is set only after its single clue is complete, so its notification fires once,
        // for the finished list.
        poiDetailBean.setClues(clueDataBeans);
        return poiDetailBean;
    }

}
