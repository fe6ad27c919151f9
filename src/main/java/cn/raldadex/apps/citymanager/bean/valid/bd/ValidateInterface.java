/*
 * Declares a pair of boolean checks for each section of a hotel form, one named Valid and one
 * named Error. Sections include name, address, bank, photos, contacts, pricing, signing and
 * contract. Most checks take no arguments. The room and image-room pairs take a RoomInfo for the
 * validity check and a RoomErrorMsg for the error check, so those two sections are checked one
 * room at a time.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import cn.raldadex.apps.citymanager.bean.errormsg.RoomErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;

public interface ValidateInterface {

    boolean isHouseNameValid();

    boolean isHouseNameError();

    boolean isAddressValid();

    boolean isAddressError();

    boolean isBankValid();

    boolean isBankError();

    boolean isTrafficValid();

    boolean isTrafficError();

    boolean isIndoorValid();

    boolean isIndoorError();

    boolean isOutdoorValid();

    boolean isOutdoorError();

    boolean isSettlementValid();

    boolean isSettlementError();

    boolean isCheckInValid();

    boolean isCheckInError();

    boolean isDrawbackValid();

    boolean isDrawbackError();

    boolean isDecisionContactValid();

    boolean isDecisionContactError();

    boolean isOrderContactValid();

    boolean isOrderContactError();

    boolean isShuttleValid();

    boolean isShuttleError();

    boolean isLanguageValid();

    boolean isLanguageError();

    /**
     * The validity check reads room data, while its partner on the next declaration reads a
     * RoomErrorMsg rather than a RoomInfo.
     */
    boolean isRoomInfoValid(RoomInfo roomInfo);

    boolean isRoomInfoError(RoomErrorMsg roomErrorMsg);

    boolean isPriceValid();

    boolean isPriceError();

    boolean isPriceModeValid();

    boolean isPriceModeError();

    boolean isFeatureValid();

    boolean isFeatureError();

    boolean isLevelValid();

    boolean isLevelError();

    boolean isSignValid();

    boolean isSignError();

    boolean isAuthorityValid();

    boolean isAuthorityError();

    boolean isChildPolicyValid();

    boolean isChildPolicyError();

    boolean isContractValid();

    boolean isContractError();

    boolean isRoomPhotoValid();

    boolean isRoomPhotoError();

    /**
     * Same split as the room pair: a RoomInfo for validity and a RoomErrorMsg for the error check.
     */
    boolean isImageRoomValid(RoomInfo roomInfo);

    boolean isImageRoomError(RoomErrorMsg roomErrorMsg);
}
