/*
 * Describes one navigation group of the task editing screens: a display name, a target class, its
 * child routes and a tag string. isComplete and isError map the tag to a fixed set of validity or
 * error checks on a TaskDataSet, so a group's status comes entirely from that data object. The
 * location group also reads the global MyApplication.taskType, which switches to a shorter check
 * when it equals "ImageCollectionTask". Tags not listed in the switch give false from both
 * methods.
 */
package cn.raldadex.apps.citymanager.bean;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.bean.errormsg.RoomErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;

import java.util.ArrayList;
import java.util.List;

public class GroupRoute {

    public String groupName = "";

    public Class className;

    public List<ChildRoute> childList = new ArrayList<ChildRoute>();

    public String tagName;

    /**
     * Stores childRoutes as passed, replacing the default empty list, so a null argument leaves
     * childList null.
     */
    public GroupRoute(String groupName, Class className, List<ChildRoute> childRoutes, String tagName) {
        this.groupName = groupName;
        this.className = className;
        this.childList = childRoutes;
        this.tagName = tagName;
    }


    /**
     * Returns true only when the group's checks pass; a null tagName throws NullPointerException,
     * because a switch on a String calls hashCode. Example: for "group_house_tag", one failing
     * check among the six gives false.
     */
    public boolean isComplete(TaskDataSet data) {
        boolean ret = false;
        switch (tagName) {
            case "group_location_tag":
                // Image collection tasks check only the house name; all other task types need both
                // a valid address and a valid house name.
                if ("ImageCollectionTask".equals(MyApplication.taskType)) {
                    ret = data.isHouseNameValid();
                } else {
                    if (data.isAddressValid() && data.isHouseNameValid()) {
                        ret = true;
                    }
                }
                break;
            case "group_house_tag":
                if (data.isCheckInValid() && data.isLevelValid() && data.isTrafficValid()
                        && data.isShuttleValid() && data.isChildPolicyValid() && data.isFeatureValid()) {
                    ret = true;
                }
                break;
            case "group_room_tag":
                // Every room must pass. An empty room list never enters the loop and leaves ret
                // false, so a group with no rooms is never complete. Example: rooms valid,
                // invalid, valid stop at the second room with false.
                for (int i = 0; i < data.getRoomInfo().size(); i ++) {
                    boolean t = data.isRoomInfoValid((RoomInfo) data.getRoomInfo().get(i));
                    if (t) {
                        ret = true;
                    } else {
                        ret = false;
                        break;
                    }
                }
                break;
            case "group_price_tag":
                ret = data.isPriceValid();
                break;
            case "group_photo_tag":
                if (data.isOutdoorValid() && data.isIndoorValid()
                        && data.isRoomPhotoValid()) {
                    ret = true;
                }
                break;
            case "group_sign_tag":
                // The sign group is complete when either the contract check or the signing check
                // passes, unlike the other groups, which need all their checks.
                if (data.isContractValid() || data.isSignValid()) {
                    ret = true;
                }
                break;
            case "group_settle_tag":
                if (data.isSettlementValid() && data.isPriceModeValid() && data.isDrawbackValid()
                        && data.isOrderContactValid()) {
                    ret = true;
                }
                break;
            case "group_decision_tag":
                if (data.isDecisionContactValid() && data.isLanguageValid()) {
                    ret = true;
                }
                break;
            case "group_image_photo_tag":
                // Uses the same photo checks as group_photo_tag plus the authority check.
                if (data.isOutdoorValid() && data.isIndoorValid()
                        && data.isAuthorityValid()
                        && data.isRoomPhotoValid()) {
                    ret = true;
                }
                break;
            case "group_image_room_tag":
                for (int i = 0; i < data.getRoomInfo().size(); i ++) {
                    boolean t = data.isImageRoomValid((RoomInfo) data.getRoomInfo().get(i));
                    if (t) {
                        ret = true;
                    } else {
                        ret = false;
                        break;
                    }
                }
                break;
        }
        return ret;
    }

    /**
     * Mirrors isComplete with OR logic: any single error check marks the group as erroneous. For
     * room groups it scans the room error messages rather than the room list. Unknown tags give
     * false, and a null tagName throws as in isComplete.
     */
    public boolean isError(TaskDataSet data) {
        boolean ret = false;
        switch (tagName) {
            case "group_location_tag":
                if ("ImageCollectionTask".equals(MyApplication.taskType)) {
                    ret =  data.isHouseNameError();
                } else {
                    if (data.isAddressError() || data.isHouseNameError()) {
                        ret = true;
                    }
                }
                break;
            case "group_house_tag":
                if (data.isCheckInError() || data.isLevelError() || data.isTrafficError()
                        || data.isShuttleError() || data.isChildPolicyError() || data.isFeatureError()) {
                    ret = true;
                }
                break;
            case "group_room_tag":
                List<RoomErrorMsg> roomErrors = data.getRoomErrorMsgs();
                // A null or empty error list means no room error, and this is checked before the
                // loop.
                if (roomErrors == null || roomErrors.isEmpty()) {
                    ret = false;
                    break;
                }
                // Stops at the first message that reports an error. Example: messages clean,
                // clean, error end with true at the third.
                for (int i = 0; i < roomErrors.size(); i ++) {
                    boolean t = data.isRoomInfoError(roomErrors.get(i));
                    if (t) {
                        ret = true;
                        break;
                    } else {
                        ret = false;
                    }
                }

                break;
            case "group_price_tag":
                ret = data.isPriceError();
                break;
            case "group_photo_tag":
                if (data.isOutdoorError() || data.isIndoorError() || data.isRoomPhotoError()) {
                    ret = true;
                }
                break;
            case "group_sign_tag":
                if (data.isContractError() || data.isSignError()) {
                    ret = true;
                }
                break;
            case "group_settle_tag":
                if (data.isSettlementError() || data.isPriceModeError() || data.isDrawbackError()
                        || data.isOrderContactError()) {
                    ret = true;
                }
                break;
            case "group_decision_tag":
                if (data.isDecisionContactError() || data.isLanguageError()) {
                    ret = true;
                }
                break;
            case "group_image_photo_tag":
                if (data.isOutdoorError() || data.isIndoorError() || data.isAuthorityError()
                        || data.isRoomPhotoError()) {
                    ret = true;
                }
                break;
            case "group_image_room_tag":
                List<RoomErrorMsg> errors = data.getRoomErrorMsgs();
                if (errors == null || errors.isEmpty()) {
                    ret = false;
                    break;
                }
                for (int i = 0; i < errors.size(); i ++) {
                    boolean t = data.isImageRoomError(errors.get(i));
                    if (t) {
                        ret = true;
                        break;
                    } else {
                        ret = false;
                    }
                }
                break;
        }
        return ret;
    }
}
