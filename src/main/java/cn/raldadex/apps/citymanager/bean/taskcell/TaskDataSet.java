/*
 * Holds one task's collected data: location, contacts, hotel, rooms, bank, policies, traffic and
 * signing info, plus the error-message objects that the setters store next to them. Two families
 * of checks work on this state: the is…Valid methods test whether the user has filled the data in,
 * and the is…Error methods test whether any matching error object holds a non-empty message. Some
 * checks also read global state: MyApplication.taskType for photo and contract rules, and the
 * "country_code" entry of HunterDataHolder for address rules. Set those before calling the checks.
 * isSignCompleted and isCollectionCompleted combine the checks into an overall completion answer.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.errormsg.BankErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.ChildPolicyErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.DecisionErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.HotelErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.LocationErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.OrderContactErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.ResourcePolicyErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.RoomErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.SignErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.TrafficErrorMsg;
import cn.raldadex.apps.citymanager.bean.valid.bd.ValidateInterface;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskDataSet implements Serializable,ValidateInterface{
    private String lockVersion; //锁版本
    /**
     * The data parts start as empty objects, so the checks can read their fields without a null
     * test unless a setter has replaced one with null.
     */
    private LocationInfo locationInfo=new LocationInfo(); //地址信息
    private DecisionContact decisionContact=new DecisionContact(); //决策人信息
    private OrderContact orderContact=new OrderContact(); //订单联系人信息
    private HotelInfo hotelInfo=new HotelInfo(); //酒店资料信息
    private List<RoomInfo> roomInfos=new ArrayList<>(); //房型信息
    private BankInfo bankInfo=new BankInfo();            //银行账号信息
    private ChildPolicy childPolicy=new ChildPolicy(); //儿童政策信息
    private ResourcePolicy resourcePolicy=new ResourcePolicy();//资源政策信息
    private List<TrafficInfo> trafficInfos=new ArrayList<>();//交通信息
    private SignInfo signInfo=new SignInfo();                //签约信息

    /**
     * The error parts start as null, and every is…Error method reads a null error object (or a
     * null or empty error list) as "no error".
     */
    private LocationErrorMsg locationErrorMsg      ;
    private DecisionErrorMsg decisionErrorMsg     ;
    private OrderContactErrorMsg orderContactErrorMsg;
    private HotelErrorMsg hotelErrorMsg       ;
    private List<RoomErrorMsg> roomErrorMsgs     ;
    private BankErrorMsg bankErrorMsg        ;
    private ChildPolicyErrorMsg childPolicyErrorMsg  ;
    private ResourcePolicyErrorMsg resourcePolicyErrorMsg;
    private List<TrafficErrorMsg> trafficErrorMsgs   ;
    private SignErrorMsg signErrorMsg ;

    public String getLockVersion() {
        return lockVersion;
    }
    public void setLockVersion(final String lockVersion) {
        this.lockVersion = lockVersion;
    }
    public LocationInfo getLocationInfo() {
        return locationInfo;
    }
    public void setLocationInfo(final LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }
    public DecisionContact getDecisionContact() {
        return decisionContact;
    }
    public void setDecisionContact(final DecisionContact decisionContact) {
        this.decisionContact = decisionContact;
    }
    public OrderContact getOrderContact() {
        return orderContact;
    }
    public void setOrderContact(final OrderContact orderContact) {
        this.orderContact = orderContact;
    }
    public HotelInfo getHotelInfo() {
        return hotelInfo;
    }
    public void setHotelInfo(final HotelInfo hotelInfo) {
        this.hotelInfo = hotelInfo;
    }
    /**
     * Returns the list itself, not a copy, so rooms added through it are seen by isPriceValid,
     * isRoomPhotoValid and the room checks.
     */
    public List<RoomInfo> getRoomInfo() {
        return roomInfos;
    }
    public void setRoomInfo(final List<RoomInfo> roomInfos) {
        this.roomInfos = roomInfos;
    }
    public BankInfo getBankInfo() {
        return bankInfo;
    }
    public void setBankInfo(final BankInfo bankInfo) {
        this.bankInfo = bankInfo;
    }
    public ChildPolicy getChildPolicy() {
        return childPolicy;
    }
    public void setChildPolicy(final ChildPolicy childPolicy) {
        this.childPolicy = childPolicy;
    }
    public ResourcePolicy getResourcePolicy() {
        return resourcePolicy;
    }
    public void setResourcePolicy(final ResourcePolicy resourcePolicy) {
        this.resourcePolicy = resourcePolicy;
    }
    public List<TrafficInfo> getTrafficInfo() {
        return trafficInfos;
    }
    public void setTrafficInfo(final List<TrafficInfo> trafficInfos) {
        this.trafficInfos = trafficInfos;
    }
    public SignInfo getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    public LocationErrorMsg getLocationErrorMsg() {
        return locationErrorMsg;
    }
    public void setLocationErrorMsg(LocationErrorMsg locationErrorMsg) {
        this.locationErrorMsg = locationErrorMsg;
    }
    public DecisionErrorMsg getDecisionErrorMsg() {
        return decisionErrorMsg;
    }
    public void setDecisionErrorMsg(DecisionErrorMsg decisionErrorMsg) {
        this.decisionErrorMsg = decisionErrorMsg;
    }
    public OrderContactErrorMsg getOrderContactErrorMsg() {
        return orderContactErrorMsg;
    }
    public void setOrderContactErrorMsg(OrderContactErrorMsg orderContactErrorMsg) {
        this.orderContactErrorMsg = orderContactErrorMsg;
    }
    public HotelErrorMsg getHotelErrorMsg() {
        return hotelErrorMsg;
    }
    public void setHotelErrorMsg(HotelErrorMsg hotelErrorMsg) {
        this.hotelErrorMsg = hotelErrorMsg;
    }
    public List<RoomErrorMsg> getRoomErrorMsgs() {
        return roomErrorMsgs;
    }
    public void setRoomErrorMsgs(List<RoomErrorMsg> roomErrorMsgs) {
        this.roomErrorMsgs = roomErrorMsgs;
    }
    public BankErrorMsg getBankErrorMsg() {
        return bankErrorMsg;
    }
    public void setBankErrorMsg(BankErrorMsg bankErrorMsg) {
        this.bankErrorMsg = bankErrorMsg;
    }
    public ChildPolicyErrorMsg getChildPolicyErrorMsg() {
        return childPolicyErrorMsg;
    }
    public void setChildPolicyErrorMsg(ChildPolicyErrorMsg childPolicyErrorMsg) { this.childPolicyErrorMsg = childPolicyErrorMsg; }
    public ResourcePolicyErrorMsg getResourcePolicyErrorMsg() {
        return resourcePolicyErrorMsg;
    }
    public void setResourcePolicyErrorMsg(ResourcePolicyErrorMsg resourcePolicyErrorMsg) { this.resourcePolicyErrorMsg = resourcePolicyErrorMsg; }
    public List<TrafficErrorMsg> getTrafficErrorMsgs() {
        return trafficErrorMsgs;
    }
    public void setTrafficErrorMsgs(List<TrafficErrorMsg> trafficErrorMsgs) { this.trafficErrorMsgs = trafficErrorMsgs; }
    public SignErrorMsg getSignErrorMsg() {
        return signErrorMsg;
    }
    public void setSignErrorMsg(SignErrorMsg signErrorMsg) { this.signErrorMsg = signErrorMsg; }

    private boolean isIdentical() {
        return !TextUtils.isEmpty(getDecisionContact().email)&& getDecisionContact().email.equals(getDecisionContact().email_confirmation);
    }

    /**
     * Rules shared by both room kinds in isRoomInfoValid: text fields filled, at least one device,
     * area and count parsed as integers above zero, and bed info valid. The && chain stops at the
     * first failure, so an empty area returns false before parseInt runs, but a non-numeric area
     * or count throws NumberFormatException.
     */
    private boolean isPublicRoomInfoValid(RoomInfo roomInfo){
        return !TextUtils.isEmpty(roomInfo.floor) &&
               !TextUtils.isEmpty(roomInfo.rate_plan_id) &&
               !TextUtils.isEmpty(roomInfo.append_bed_count) &&
               !TextUtils.isEmpty(roomInfo.append_bed_price)&&
               roomInfo.devices.size() > 0&& !TextUtils.isEmpty(roomInfo.area) &&
               Integer.parseInt(roomInfo.area) > 0&& (!TextUtils.isEmpty(roomInfo.count) && Integer.parseInt(roomInfo.count) > 0) && (isBedInfoValid(roomInfo));

    }

    /**
     * A lighter room rule used by isImageRoomValid: only floor and a positive integer area are
     * needed.
     */
    private boolean isImageRoomInfoValid(RoomInfo roomInfo){
        return !TextUtils.isEmpty(roomInfo.floor) && !TextUtils.isEmpty(roomInfo.area) &&  Integer.parseInt(roomInfo.area) > 0;
    }

    /**
     * Any bed with an empty count or width makes the result false. A room with no beds passes,
     * because the loop never runs and isValid stays true.
     */
    private boolean isBedInfoValid(RoomInfo roomInfo){
        boolean isValid = true;
        for(int i = 0; i < roomInfo.bed_infos.size(); i++ ){
            BedInfo bedInfo = roomInfo.bed_infos.get(i);
           if( TextUtils.isEmpty(bedInfo.bed_count) || TextUtils.isEmpty(bedInfo.bed_width)){
               isValid = false;
           }
        }
        return isValid;
    }
    // only the first non-null entry is inspected
    private boolean isTrafficInfoEmpty(List<TrafficInfo> trafficInfos ){
        // A null or empty list counts as empty, and so does a list holding only null entries,
        // because isEmpty keeps its starting value of true.
        boolean isEmpty = true;
        if( trafficInfos!=null && trafficInfos.size() > 0 ){
            for(int i = 0; i < trafficInfos.size(); i++){
                TrafficInfo info = trafficInfos.get(i);
                if( info != null ){
                    // The entry counts as empty only when all four fields are empty; one filled
                    // field such as spend makes it non-empty.
                    isEmpty = TextUtils.isEmpty(info.customize_start_cn) &&
                              TextUtils.isEmpty(info.spend) &&
                              TextUtils.isEmpty(info.start_point) &&
                              TextUtils.isEmpty(info.transport_mode) ;
                    break;
                }
            }
        }
        return isEmpty;
    }

    /**
     * Empty text, "0" and negative numbers all count as no price; for example "-5" gives true and
     * "120" gives false. Text that is not an integer throws NumberFormatException.
     */
    private boolean isPriceEmpty(String price){
        return TextUtils.isEmpty(price )|| Integer.parseInt(price) <= 0;
    }
    /**
     * Needs both the English and the local name. The Chinese name is not checked here, though
     * isHouseNameError does look at its error.
     */
    @Override public boolean isHouseNameValid() {
        return !TextUtils.isEmpty(getLocationInfo().getEnName()) &&
               !TextUtils.isEmpty(getLocationInfo().getLocalName());
    }

    /**
     * Local and English addresses are always required. The street numbers are required only when
     * the stored country code is neither "vn" nor "id".
     */
    @Override public boolean isAddressValid() {
        boolean isProvinceOrBusinessRequired = false;
        // The holder value is cast to String, so it has to be stored as a String or null. A null
        // code simply keeps the street-number rule in force.
        String countryCode = (String) HunterDataHolder.getInstance().get("country_code");
        if ("vn".equals(countryCode) || "id".equals(countryCode)){
            isProvinceOrBusinessRequired = true;
        }

        return !TextUtils.isEmpty(getLocationInfo().getLocalAddress()) &&
                !TextUtils.isEmpty(getLocationInfo().getEnAddress()) &&
                (isProvinceOrBusinessRequired || (
                        !TextUtils.isEmpty(getLocationInfo().getLocalStreetNumber()) && !TextUtils.isEmpty(getLocationInfo().getEnStreetNumber())
                ));
    }

    /**
     * The non-empty email tests come before isIdentical. Because && stops at the first false, a
     * missing email is reported as invalid without reaching the comparison.
     */
    @Override public boolean isDecisionContactValid() {
        return !TextUtils.isEmpty(getDecisionContact().name) &&
               !TextUtils.isEmpty(getDecisionContact().email) &&
               !TextUtils.isEmpty(getDecisionContact().email_confirmation)&& isIdentical() &&
               !TextUtils.isEmpty(getDecisionContact().cellphone)&& !TextUtils.isEmpty(getDecisionContact().cellphone_code);
    }

    /**
     * Valid when the decision contact has at least one language.
     */
    @Override public boolean isLanguageValid() {
        return getDecisionContact().languages.size()>0;
    }

    /**
     * room_type "1" needs a standard name; any other number needs room_sex above zero. Both paths
     * then apply the shared rules. A room_type or room_sex that is not an integer throws
     * NumberFormatException.
     */
    @Override public boolean isRoomInfoValid(RoomInfo roomInfo) {
        boolean b;
        if (Integer.parseInt(roomInfo.room_type) == 1){
            b=!TextUtils.isEmpty(roomInfo.standard_name) && isPublicRoomInfoValid(roomInfo);
        }else{
            b=Integer.parseInt(roomInfo.room_sex) > 0 && isPublicRoomInfoValid(roomInfo);
        }
        return b;
    }

    /**
     * All three hotel times must be filled: check-in, check-out and late check-in.
     */
    @Override public boolean isCheckInValid() {
        return !TextUtils.isEmpty(getHotelInfo().check_out_time) &&
               !TextUtils.isEmpty(getHotelInfo().check_in_time) &&
               !TextUtils.isEmpty(getHotelInfo().late_check_in_time) ;
    }

    /**
     * Needs star rating, opening date and room count, each only as non-empty text; their values
     * are not parsed.
     */
    @Override public boolean isLevelValid() {
        return !TextUtils.isEmpty(getHotelInfo().stars)&& !TextUtils.isEmpty(getHotelInfo().opened_at) && !TextUtils.isEmpty(getHotelInfo().rooms_count);
    }

    /**
     * The only child-policy rule is a non-empty minimum check-in age.
     */
    @Override public boolean isChildPolicyValid() {
        return !TextUtils.isEmpty(getChildPolicy().min_age_check_in);
    }

    /**
     * Valid when the first non-null traffic entry has at least one of its four fields filled.
     */
    @Override
    public boolean isTrafficValid() {
        return !isTrafficInfoEmpty(getTrafficInfo());
    }

    /**
     * Always true, so shuttle data never blocks completion. isShuttleError can still report a
     * shuttle error.
     */
    @Override public boolean isShuttleValid() {
        return true;
    }

    /**
     * Needs at least one feature tag; a null tag list fails as well.
     */
    @Override public boolean isFeatureValid() {
        return !(getHotelInfo().feature_tags == null || getHotelInfo().feature_tags.size() <= 0);
    }

    // valid as soon as one room has both prices of the active price range filled in
    @Override
    public boolean isPriceValid() {
        // price_range "1" selects the day/weekend price pair; any other integer selects the
        // slack/busy season pair. Text that is not an integer throws before any room is read.
        boolean isWeek = Integer.parseInt(getHotelInfo().price_range) == 1;

        // Example: with range "1", rooms [(day "300", weekend "0"), (day "280", weekend "350")]
        // give true at the second room, because "0" counts as empty. A null or empty room list
        // gives false.
        if (getRoomInfo() != null) {
            for (RoomInfo roomInfo : getRoomInfo()) {
                if (isWeek) {
                    if (!isPriceEmpty(roomInfo.day_price) && !isPriceEmpty(roomInfo.weekend_price)) {
                        return true;
                    }
                } else {
                    if (!isPriceEmpty(roomInfo.slack_season_price) && !isPriceEmpty(roomInfo.busy_season_price)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Photo minimums depend on the global task type. An image-collection task needs at least 2
     * outdoor images; every other task needs at least 2 periphery images and at least 3 outdoor
     * images.
     */
    @Override public boolean isOutdoorValid() {
         boolean b=true;
        if("ImageCollectionTask".equals(MyApplication.taskType)){
            if(getHotelInfo().outdoor_images == null || getHotelInfo().outdoor_images.size() < 2){
                b= false;
            }
        }else{
            // Any one of the four conditions fails the check. For example, 2 periphery images with
            // 2 outdoor images is false outside image collection, because outdoor needs 3.
            if(getHotelInfo().periphery_images == null || getHotelInfo().periphery_images.size() < 2 || getHotelInfo().outdoor_images == null || getHotelInfo().outdoor_images.size() < 3){
                b= false;
            }
        }
        return b;

    }

    /**
     * Indoor minimum is 2 images for an image-collection task and 3 for any other task; a null
     * list fails in both cases.
     */
    @Override public boolean isIndoorValid() {
        boolean b=true;
        if("ImageCollectionTask".equals(MyApplication.taskType)){
            if(getHotelInfo().indoor_images == null || getHotelInfo().indoor_images.size() < 2){
                b= false;
            }
        }else{
            if(getHotelInfo().indoor_images == null || getHotelInfo().indoor_images.size() < 3){
                b= false;
            }
        }
        return b;
    }

    /**
     * Every room needs at least one image. A null or empty room list gives true, since no room
     * fails.
     */
    @Override public boolean isRoomPhotoValid() {
        boolean b=true;
        if(getRoomInfo() != null) {
            for(RoomInfo roomInfo : getRoomInfo()){
                // The loop does not stop at the first failure, but once b is false nothing sets it
                // back to true.
                if(roomInfo.images == null || roomInfo.images.size() == 0) {
                    b=false;
                }
            }
        }
        return b;
    }

    /**
     * Needs at least one signature image and at least one validation image.
     */
    @Override public boolean isSignValid() {
        return getSignInfo().signature_images.size()>0 && getSignInfo().validate_images.size()>0 ;
    }

    /**
     * Which contract images are required depends on the global task type. The two double-sign task
     * types need both contract image lists filled, the house sign and house collection types need
     * only the first list, and any other task type is never valid here.
     */
    @Override public boolean isContractValid() {
        boolean isValid = false;
        if ("DoubleSignTask".equals(MyApplication.taskType)||"DoubleHouseSignTask".equals(MyApplication.taskType)) {
            isValid =  getSignInfo().waka_contract_images.size()>0 && getSignInfo().ctrip_contract_images.size()>0;
        }  else if ("HouseSignTask".equals(MyApplication.taskType)||"HouseCollectionTask".equals(MyApplication.taskType)){
            isValid = getSignInfo().waka_contract_images.size()>0;
        }
        return isValid;
    }

    /**
     * A non-empty price mode is enough; its value is not checked.
     */
    @Override public boolean isPriceModeValid() {
        return !TextUtils.isEmpty(getResourcePolicy().price_mode) ;
    }

    /**
     * A drawback mode of "0" counts as not chosen, the same as an empty one.
     */
    @Override public boolean isDrawbackValid() {
        String drawbackMode=getResourcePolicy().drawback_mode;
        return  !TextUtils.isEmpty(drawbackMode) && !"0".equals(drawbackMode);
    }

    /**
     * Needs a settlement mode and also passes through the bank rule, so a "MANUAL" mode with
     * incomplete bank data is invalid.
     */
    @Override public boolean isSettlementValid() {
        return !TextUtils.isEmpty(getResourcePolicy().settlement_mode)   && isBankValid();
    }

    /**
     * The bank data matters only for the "MANUAL" settlement mode; any other mode, including
     * empty, passes without it. For "MANUAL", all six bank fields must be non-empty.
     */
    @Override public boolean isBankValid() {
        return !"MANUAL".equals ( getResourcePolicy ().settlement_mode ) || (!TextUtils.isEmpty(getBankInfo().account_name) &&
                                                                             !TextUtils.isEmpty(getBankInfo().bank_account) &&
                                                                             !TextUtils.isEmpty(getBankInfo().bank_name) &&
                                                                             !TextUtils.isEmpty(getBankInfo().bank_country_name) &&
                                                                             !TextUtils.isEmpty(getBankInfo().currency) &&
                                                                             !TextUtils.isEmpty(getBankInfo().swift_code));
    }

    /**
     * All six order-contact fields must be non-empty, including the phone's city and country
     * codes.
     */
    @Override public boolean isOrderContactValid() {

        return !TextUtils.isEmpty(getOrderContact().email) && !TextUtils.isEmpty(getOrderContact().name) &&
               !TextUtils.isEmpty(getOrderContact().cellphone)&& !TextUtils.isEmpty(getOrderContact().cellphone_code) &&
               !TextUtils.isEmpty(getOrderContact().phone_city_code)&& !TextUtils.isEmpty(getOrderContact().phone_country_code);
    }

    /**
     * Uses the same room_type choice as isRoomInfoValid but with the lighter floor-and-area rule.
     * A room_type or room_sex that is not an integer throws NumberFormatException.
     */
    @Override public boolean isImageRoomValid(RoomInfo roomInfo) {
        boolean b;
        if (Integer.parseInt(roomInfo.room_type) == 1){
            b=!TextUtils.isEmpty(roomInfo.standard_name) && isImageRoomInfoValid(roomInfo);
        }else{
            b=Integer.parseInt(roomInfo.room_sex) > 0 && isImageRoomInfoValid(roomInfo);
        }
        return b;
    }

    /**
     * Needs at least two authentication images; a null list fails.
     */
    @Override public boolean isAuthorityValid() {
        return  getHotelInfo ().authentication_images != null &&
                getHotelInfo ().authentication_images.size()>=2;

    }

    /**
     * True when any of the English, local or Chinese name errors holds text. This reads the name
     * error entries directly, so they have to be non-null whenever the location error object
     * exists.
     */
    @Override
    public boolean isHouseNameError() {
        boolean result = true;
        LocationErrorMsg locationErrorMsg = getLocationErrorMsg();
        if (locationErrorMsg == null || ( TextUtils.isEmpty(locationErrorMsg.getEn_name().error) && TextUtils.isEmpty(locationErrorMsg.getLocal_name().error) && TextUtils.isEmpty(locationErrorMsg.getCn_name().error) )){
            result = false;
        }

        return result;
    }

    /**
     * The longitude error sits outside the inner group, but && binds tighter than ||, so the
     * result is true when any of the five address errors, longitude included, holds text.
     */
    @Override
    public boolean isAddressError() {
        boolean result = true;
        LocationErrorMsg locationErrorMsg = getLocationErrorMsg();
        if (locationErrorMsg == null || (TextUtils.isEmpty( locationErrorMsg.getEn_street_number().error)
                                            && TextUtils.isEmpty( locationErrorMsg.getEn_address().error)
                                            && TextUtils.isEmpty( locationErrorMsg.getLocal_street_number().error)
                                            && TextUtils.isEmpty( locationErrorMsg.getLocal_address().error))
                                            && TextUtils.isEmpty( locationErrorMsg.getLongitude().error)){
            result = false;
        }
        return result;
    }

    /**
     * Covers the language error as well, so a language-only error makes both this and
     * isLanguageError true.
     */
    @Override
    public boolean isDecisionContactError() {
        boolean result = true;
        DecisionErrorMsg msg  = getDecisionErrorMsg();
        if ( msg== null  || ( TextUtils.isEmpty ( msg.getName().error ) &&
                              TextUtils.isEmpty ( msg.getEmail().error ) &&
                              TextUtils.isEmpty ( msg.getCellphone().error )&&
                              TextUtils.isEmpty ( msg.getLanguages ().error ))){
            result = false;
        }
        return result;
    }

    @Override
    public boolean isLanguageError() {
        boolean result = true;
        DecisionErrorMsg msg  = getDecisionErrorMsg();
        if ( msg== null  || TextUtils.isEmpty ( msg.getLanguages().error )) {
            result = false;
        }
        return result;
    }

    /**
     * Takes one room's error object, not the stored list, so the caller picks which room to test.
     * It returns true when any of the ten listed room fields has an error; price and image errors
     * are left to isPriceError and isRoomPhotoError.
     */
    @Override
    public boolean isRoomInfoError(RoomErrorMsg msg) {
        boolean result = true;

        if ( msg== null  || ( TextUtils.isEmpty ( msg.getCount().error ) &&
                              TextUtils.isEmpty ( msg.getArea().error ) &&
                              TextUtils.isEmpty ( msg.getRate_plan_id().error ) &&
                              TextUtils.isEmpty ( msg.getBed_infos().error ) &&
                              TextUtils.isEmpty ( msg.getAppend_bed_count().error ) &&
                              TextUtils.isEmpty ( msg.getAppend_bed_price().error ) &&
                              TextUtils.isEmpty ( msg.getCustom_en_name().error ) &&
                              TextUtils.isEmpty ( msg.getCustom_local_name().error ) &&
                              TextUtils.isEmpty ( msg.getFloor().error ) &&
                              TextUtils.isEmpty ( msg.getDevices().error ) )){
            result = false;
        }

        return result;

    }

    /**
     * True when any of the check-in, check-out or late check-in time errors holds text.
     */
    @Override
    public boolean isCheckInError() {
        boolean result = true;
        HotelErrorMsg msg  = getHotelErrorMsg();
        if (msg == null || (TextUtils.isEmpty ( msg.getCheck_in_time().error ) &&
                           TextUtils.isEmpty ( msg.getCheck_out_time().error ) &&
                           TextUtils.isEmpty ( msg.getLate_check_in_time().error) ) ){
            result = false;
        }

        return result;
    }

    /**
     * True when any of the star, opening-date or room-count errors holds text.
     */
    @Override
    public boolean isLevelError() {
        boolean result = true;
        HotelErrorMsg msg  = getHotelErrorMsg();
        if ( msg== null  || (TextUtils.isEmpty ( msg.getStars().error ) &&
                            TextUtils.isEmpty ( msg.getOpened_at().error ) &&
                            TextUtils.isEmpty ( msg.getRooms_count().error))){
            result = false;
        }

        return result;
    }

    /**
     * True only for an error on the minimum check-in age.
     */
    @Override
    public boolean isChildPolicyError() {
        boolean result = true;
        ChildPolicyErrorMsg msg  = getChildPolicyErrorMsg();
        if ( msg== null  || ( TextUtils.isEmpty(msg.getMin_age_check_in().error) )){
            result = false;
        }

        return result;
    }

    /**
     * True when at least one non-null traffic error in the list holds text; null entries are
     * skipped.
     */
    @Override
    public boolean isTrafficError() {
        boolean result = true;
        List<TrafficErrorMsg> msgList  = getTrafficErrorMsgs();
        if(msgList == null || msgList.isEmpty()){
            result = false;
        }else{
            int errorMsgCount = 0;
            for(TrafficErrorMsg msg : msgList){
                if ( msg!= null  && !TextUtils.isEmpty(msg.error) ){
                    errorMsgCount ++;

                }
            }
            if(errorMsgCount == 0){
                result = false;
            }
        }

        return result;
    }

    /**
     * Shuttle errors come from the hotel error object, while isShuttleValid always returns true.
     */
    @Override
    public boolean isShuttleError() {
        boolean result = true;
        HotelErrorMsg msg  = getHotelErrorMsg();
        if ( msg== null  || ( TextUtils.isEmpty(msg.getFree_shuttle().error) )){
            result = false;
        }

        return result;
    }

    /**
     * True when the feature-tag error holds text.
     */
    @Override
    public boolean isFeatureError() {
        boolean result = true;
        HotelErrorMsg msg  = getHotelErrorMsg();
        if ( msg== null  || ( TextUtils.isEmpty(msg.getFeature_tags().error) )){
            result = false;
        }

        return result;
    }

    /**
     * Only day-price errors are counted. An error on the weekend or season prices alone leaves
     * this false.
     */
    @Override
    public boolean isPriceError() {
        boolean result = true;
        List<RoomErrorMsg> roomErrorMsgList = getRoomErrorMsgs();
        if(roomErrorMsgList == null || roomErrorMsgList.isEmpty()){
            result = false;
        }else{
            int errorMsgCount = 0;
            for(RoomErrorMsg msg : roomErrorMsgList){
                if ( msg!= null  && !TextUtils.isEmpty(msg.getDay_price().error ) ){
                    errorMsgCount ++;

                }
            }
            if(errorMsgCount == 0){
                result = false;
            }
        }
        return result;
    }

    /**
     * With && binding tighter than ||, the result is false when the error object is null or when
     * both the outdoor and periphery error lists are null or empty. Any entry in either list makes
     * it true.
     */
    @Override
    public boolean isOutdoorError() {
        boolean result = true;
        HotelErrorMsg msg  = getHotelErrorMsg();
        if ( msg== null  || (msg.getOutdoor_images() == null || msg.getOutdoor_images().isEmpty()) && (msg.getPeriphery_images() == null || msg.getPeriphery_images().isEmpty())){
            result = false;
        }

        return result;
    }

    /**
     * Any entry in the indoor image error list counts as an error; its contents are not inspected.
     */
    @Override
    public boolean isIndoorError() {
        boolean result = true;
        HotelErrorMsg msg  = getHotelErrorMsg();
        if ( msg== null  || ( msg.getIndoor_images() == null || msg.getIndoor_images().isEmpty())){
            result = false;
        }

        return result;
    }

    /**
     * True when at least one room's error object carries a non-empty image error list.
     */
    @Override
    public boolean isRoomPhotoError() {
        boolean result = true;
        List<RoomErrorMsg> roomErrorMsgList = getRoomErrorMsgs();
        if(roomErrorMsgList == null || roomErrorMsgList.isEmpty()){
            result = false;
        }else{
            int errorMsgCount = 0;
            for(RoomErrorMsg msg : roomErrorMsgList){
                if ( msg!= null  && msg.getImages()!= null  && !msg.getImages().isEmpty() ){
                    errorMsgCount ++;

                }
            }
            if(errorMsgCount == 0){
                result = false;
            }
        }
        return result;
    }

    /**
     * True when either the signature or the validation image error list has entries.
     */
    @Override
    public boolean isSignError() {
        boolean result = true;
        SignErrorMsg msg  = getSignErrorMsg();
        if ( msg== null  || ( msg.getSignature_images()== null || msg.getSignature_images().isEmpty() ) && ( msg.getValidate_images()== null  || msg.getValidate_images().isEmpty() )){
            result = false;
        }

        return result;
    }

    /**
     * Follows the same task-type split as isContractValid.
     */
    @Override
    public boolean isContractError() {
        boolean result = true;
        SignErrorMsg msg  = getSignErrorMsg();
        if ("DoubleSignTask".equals(MyApplication.taskType)||"DoubleHouseSignTask".equals(MyApplication.taskType)) {
            // For double-sign tasks, entries in either contract error list are enough to report an
            // error.
            if(msg== null || ( msg.getWaka_contract_images() == null||msg.getWaka_contract_images().isEmpty() ) && (msg.getCtrip_contract_images() == null ||msg.getCtrip_contract_images().isEmpty())){
                result = false;
            }
        }else if ("HouseSignTask".equals(MyApplication.taskType)||"HouseCollectionTask".equals(MyApplication.taskType)){
            // For house tasks, only the first contract error list is consulted.
            if (msg != null&&(msg.getWaka_contract_images() != null&& !msg.getWaka_contract_images().isEmpty())) {
                result = true;
            } else {
                result = false;
            }
        } else {
            // Any other task type, including an unset one, never reports a contract error.
            result = false;
        }

        return result;
    }

    /**
     * True when the price-mode error holds text.
     */
    @Override
    public boolean isPriceModeError() {
        boolean result = true;
        ResourcePolicyErrorMsg msg  = getResourcePolicyErrorMsg();
        if ( msg== null  || ( TextUtils.isEmpty(msg.getPriceMode().error) )){
            result = false;
        }

        return result;
    }

    /**
     * True when the drawback-mode error holds text.
     */
    @Override
    public boolean isDrawbackError() {
        boolean result = true;
        ResourcePolicyErrorMsg msg  = getResourcePolicyErrorMsg();
        if ( msg== null  || ( TextUtils.isEmpty(msg.getDrawbackMode().error) )){
            result = false;
        }

        return result;
    }

    /**
     * A settlement-mode error alone makes this true.
     */
    @Override
    public boolean isSettlementError() {
        boolean result = true;
        ResourcePolicyErrorMsg msg = getResourcePolicyErrorMsg();
        // With no settlement-mode error, a bank error still counts, but only under "MANUAL"
        // settlement, which matches the rule in isBankValid.
        if ( msg == null || TextUtils.isEmpty ( msg.getSettlementMode().error ) ) {
            if("MANUAL".equals(getResourcePolicy().settlement_mode) && isBankError()){
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Checks eleven bank error fields, more than the six that isBankValid requires, so the error
     * view and the valid view can disagree.
     */
    @Override
    public boolean isBankError() {
        boolean result = true;
        BankErrorMsg msg  = getBankErrorMsg();
        if ( msg== null  || (TextUtils.isEmpty(msg.getAccountName().error ) &&
                            TextUtils.isEmpty(msg.getBankAccount().error) &&
                            TextUtils.isEmpty(msg.getBankName().error) &&
                            TextUtils.isEmpty(msg.getBankCountryId().error) &&
                            TextUtils.isEmpty(msg.getCurrency().error) &&
                            TextUtils.isEmpty(msg.getAccountCountryId().error) &&
                            TextUtils.isEmpty(msg.getAccountCityId().error) &&
                            TextUtils.isEmpty(msg.getAccountAddress().error) &&
                            TextUtils.isEmpty(msg.getSwiftCode().error) &&
                            TextUtils.isEmpty(msg.getSortCode().error) &&
                            TextUtils.isEmpty(msg.getBsbCode().error)
                        )){
            result = false;
        }

        return result;
    }

    /**
     * The phone error here stands in for the city and country codes that isOrderContactValid
     * checks separately.
     */
    @Override
    public boolean isOrderContactError() {
        boolean result = true;
        OrderContactErrorMsg msg  = getOrderContactErrorMsg();
        if ( msg== null  || ( TextUtils.isEmpty(msg.getName().error ) && TextUtils.isEmpty(msg.getEmail().error) && TextUtils.isEmpty(msg.getCellphone().error) && TextUtils.isEmpty(msg.getPhone().error))){
            result = false;
        }

        return result;
    }

    /**
     * Any entry in the authentication image error list counts as an error.
     */
    @Override
    public boolean isAuthorityError() {
        boolean result = true;
        HotelErrorMsg msg  = getHotelErrorMsg();
        if ( msg== null  || ( msg.getAuthentication_images()== null || msg.getAuthentication_images().isEmpty() )){
            result = false;
        }

        return result;
    }

    /**
     * The image-room counterpart of isRoomInfoError: only the area, custom name and floor errors
     * are read.
     */
    @Override
    public boolean isImageRoomError(RoomErrorMsg msg) {
        boolean result = true;
        if ( msg== null  || ( TextUtils.isEmpty(msg.getArea() .error )&&
                              TextUtils.isEmpty(msg.getCustom_en_name().error) &&
                              TextUtils.isEmpty(msg.getCustom_local_name().error) &&
                              TextUtils.isEmpty(msg.getFloor().error ))){
            result = false;
        }

        return result;

    }

    /**
     * Completion for signing needs the house name plus the price mode, drawback and settlement
     * rules. The bank rule is already part of isSettlementValid, so the last term adds no new
     * condition.
     */
    public boolean isSignCompleted() {
        return  (this.isHouseNameValid())
                && (this.isPriceModeValid())
                && (this.isDrawbackValid())
                && (this.isSettlementValid())
                && (this.isBankValid());
    }

    /**
     * Completion for collection needs only the English and local house names; no photo, room or
     * contact rule is consulted.
     */
    public boolean isCollectionCompleted() {
        return    (this.isHouseNameValid());
    }

}
