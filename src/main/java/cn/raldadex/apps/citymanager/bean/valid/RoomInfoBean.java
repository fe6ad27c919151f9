/*
 * Turns a stored room record into string fields and checks whether they are complete.
 * setRoomInfoBean must run first, because the other methods read the fields it fills; deviceNum is
 * parsed as an integer and is null until then. The fields cover two room layouts that share the
 * floor, area, package and device values: a hostel layout (several rooms, normal and bunk beds,
 * room sex) and a normal layout (single and double beds plus three name ids).
 * getHostelNoticeMessage and getNormalNoticeMessage build newline-separated labels for fields
 * still unset, and isValid gives one yes/no over a similar but stricter set of checks, with its
 * flag choosing the layout.
 */
package cn.raldadex.apps.citymanager.bean.valid;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.db.RoomBean;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.CommonUtil;

import java.util.ArrayList;

public class RoomInfoBean {

    /**
     * Values are kept as text so they can be compared with the localized "choose" placeholder and
     * with "0"; firstFloor and lastFloor stay null unless the stored floor string contains a
     * comma.
     */
    public String singleBedNum, doubleBedNum,
            singleBedWidth, doubleBedWidth, roomNum, addBedNum,
            roomArea, firstFloor, lastFloor, roomPackage, deviceNum;
    public String severalRoom, normalBed, normalBedWidth, upDownBed, upDownBedWidth, roomSex;

    /**
     * The name ids default to "0", which isHouseNameValid treats as unset.
     */
    public String chineseHouseNameId = "0";
    public String englishHouseNameId = "0";
    public String localHouseNameId = "0";

    /**
     * Copies every field from the record; fields it does not reach, such as roomSex or the floors,
     * keep their earlier values.
     */
    public void setRoomInfoBean(RoomBean mCurRoomDB) {
        //家庭房的类型1
        singleBedNum = String.valueOf(mCurRoomDB.getSingleBedNum());
        singleBedWidth = mCurRoomDB.getSingleBedWidth();
        doubleBedNum = String.valueOf(mCurRoomDB.getDoubleBedNum());
        doubleBedWidth = mCurRoomDB.getDoubleBedWidth();
        // 房间名
        chineseHouseNameId = mCurRoomDB.getChnStandardName();
        englishHouseNameId = mCurRoomDB.getEngStandardName();
        localHouseNameId = mCurRoomDB.getLocalStandardName();

        //青旅房间的类型2
        severalRoom = String.valueOf(mCurRoomDB.getSeveralRoom());
        // The hostel bed fields read the same single and double bed columns as the normal layout,
        // so both layouts show the same stored numbers.
        normalBed = String.valueOf(mCurRoomDB.getSingleBedNum());
        normalBedWidth = mCurRoomDB.getSingleBedWidth();
        upDownBed = String.valueOf(mCurRoomDB.getDoubleBedNum());
        upDownBedWidth = mCurRoomDB.getDoubleBedWidth();
        // Gender type is 1-based: type 2 reads roomSexs[1]; 0 or below leaves roomSex as it was.
        if (mCurRoomDB.getGendertype() >= 1) {
            roomSex = CommonUtil.roomSexs[mCurRoomDB.getGendertype() - 1];
        }

        roomNum = String.valueOf(mCurRoomDB.getNum());
        addBedNum = String.valueOf(mCurRoomDB.getAddBedNum());
        roomArea = String.valueOf(mCurRoomDB.getRoomArea());
        String floors = mCurRoomDB.getFloor();
        if (!TextUtils.isEmpty(floors)) {
            // Only the first comma splits: "3,7" gives floors "3" and "7", and "1,2,3" gives "1"
            // and "2,3"; with no comma both floors stay unchanged.
            int index = floors.indexOf(",");
            if (index != -1) {
                firstFloor = floors.substring(0, index);
                lastFloor = floors.substring(index + 1, floors.length());
            }
        }
        // Package ids are looked up in Common.packageMaps and joined in list order with no
        // separator, then trimmed below.
        StringBuilder sb = new StringBuilder();
        ArrayList<Integer> packageSet = mCurRoomDB.getPackage();
        if (packageSet != null && packageSet.size() > 0) {
            int iS = packageSet.size();
            for (int i = 0; i < iS; i++) {
                sb.append(Common.packageMaps.get(packageSet.get(i)));
            }
        }
        // deviceNum is the device id count, or "0" when the list is null, so after this method it
        // always parses as an integer.
        if (null != mCurRoomDB.getDevicesId()) {
            deviceNum = (mCurRoomDB.getDevicesId().size()) + "";
        } else {
            deviceNum = "0";
        }
        roomPackage = sb.toString().trim();
    }

    /**
     * Each fill helper gets a field with its label; the floor and device checks are done inline.
     * When both floors are missing the room_floor label is added twice, and trim drops the final
     * newline.
     */
    public String getHostelNoticeMessage() {
        StringBuilder sb = new StringBuilder();
        final String choose = CommonUtil.getString(R.string.choose);
        CommonUtil.fillNoticeMessageByEqual(severalRoom, sb, (CommonUtil.getString(R.string.several_room)));
        CommonUtil.fillNoticeMessageByEqual(normalBed, sb, (CommonUtil.getString(R.string.normal_bed)));
        CommonUtil.fillNoticeMessageByEqual(normalBedWidth, sb, (CommonUtil.getString(R.string.bed_width)));
        CommonUtil.fillNoticeMessageByEqual(upDownBed, sb, (CommonUtil.getString(R.string.up_down_bed)));
        CommonUtil.fillNoticeMessageByEqual(upDownBedWidth, sb, (CommonUtil.getString(R.string.bed_width)));
        CommonUtil.fillNoticeMessageByEqual(roomSex, sb, (CommonUtil.getString(R.string.room_sex)));

        CommonUtil.fillNoticeMessageByEqual(roomNum, sb, (CommonUtil.getString(R.string.room_number)));
        CommonUtil.fillNoticeMessageByEqual(addBedNum, sb, (CommonUtil.getString(R.string.add_bed_num)));
        CommonUtil.fillNoticeMessageByEmpty(roomArea, sb, (CommonUtil.getString(R.string.room_size)));
        CommonUtil.fillNoticeMessageByEqual(roomPackage, sb, (CommonUtil.getString(R.string.sell_package)));
        // A floor counts as missing when it holds the placeholder or "0"; a null floor passes this
        // check.
        if (choose.equals(firstFloor) || "0".equals(firstFloor)) {
            sb.append(CommonUtil.getString(R.string.room_floor)).append("\n");
        }
        if (choose.equals(lastFloor) || "0".equals(lastFloor)) {
            sb.append(CommonUtil.getString(R.string.room_floor)).append("\n");
        }
        // Parsing throws NumberFormatException while deviceNum is still null, before
        // setRoomInfoBean has run.
        if (Integer.parseInt(deviceNum) == 0) {
            sb.append(CommonUtil.getString(R.string.roomdevice)).append("\n");
        }
        return sb.toString().trim();
    }

    /**
     * Same steps as the hostel message but with the single and double bed fields, plus a roomname
     * label when isHouseNameValid fails.
     */
    public String getNormalNoticeMessage() {
        StringBuilder sb = new StringBuilder();
        final String choose = CommonUtil.getString(R.string.choose);

        CommonUtil.fillNoticeMessageByEqual(singleBedNum, sb, (CommonUtil.getString(R.string.single_bed_num)));
        CommonUtil.fillNoticeMessageByEqual(singleBedWidth, sb, (CommonUtil.getString(R.string.single_bed_width)));
        CommonUtil.fillNoticeMessageByEqual(doubleBedNum, sb, (CommonUtil.getString(R.string.double_bed_num)));
        CommonUtil.fillNoticeMessageByEqual(doubleBedWidth, sb, (CommonUtil.getString(R.string.double_bed_width)));
        CommonUtil.fillNoticeMessageByEqual(roomNum, sb, (CommonUtil.getString(R.string.room_number)));
        CommonUtil.fillNoticeMessageByEqual(addBedNum, sb, (CommonUtil.getString(R.string.add_bed_num)));
        CommonUtil.fillNoticeMessageByEmpty(roomArea, sb, (CommonUtil.getString(R.string.room_size)));
        CommonUtil.fillNoticeMessageByEqual(roomPackage, sb, (CommonUtil.getString(R.string.sell_package)));
        if (choose.equals(firstFloor) || "0".equals(firstFloor)) {
            sb.append(CommonUtil.getString(R.string.room_floor)).append("\n");
        }
        if (choose.equals(lastFloor) || "0".equals(lastFloor)) {
            sb.append(CommonUtil.getString(R.string.room_floor)).append("\n");
        }
        if (Integer.parseInt(deviceNum) == 0) {
            sb.append(CommonUtil.getString(R.string.roomdevice)).append("\n");
        }
        if (!isHouseNameValid()) {
            sb.append(CommonUtil.getString(R.string.roomname)).append("\n");
        }
        return sb.toString().trim();
    }

    /**
     * Beyond the placeholder checks it also rejects roomNum "0", addBedNum "-1", an empty or "0"
     * area, "0" floors and a device count of 0 or less. The || chain stops at the first failure,
     * so later parses run only when earlier checks pass.
     */
    public boolean isValid(boolean hostelApt) {
        boolean result = true;
        final String choose = CommonUtil.getString(R.string.choose);

        if (hostelApt) {
            if (choose.equals(roomNum) || "0".equals(roomNum) ||
                    choose.equals(severalRoom) || choose.equals(normalBed) || choose.equals(normalBedWidth)
                    || choose.equals(upDownBed)
                    || choose.equals(upDownBedWidth)
                    || choose.equals(roomSex)
                    || choose.equals(addBedNum) || "-1".equals(addBedNum) || TextUtils.isEmpty(roomArea) || "0".equals(roomArea)
                    || choose.equals(firstFloor) || "0".equals(firstFloor) || choose.equals(lastFloor) || "0".equals(lastFloor)
                    || choose.equals(roomPackage) || TextUtils.isEmpty(deviceNum) || Integer.parseInt(deviceNum) <= 0) {
                result = false;
            }
        } else {
            // The normal branch parses deviceNum without the empty check the hostel branch does,
            // and also requires isHouseNameValid.
            if (choose.equals(roomNum) || "0".equals(roomNum) ||
                    choose.equals(singleBedNum) || choose.equals(singleBedWidth) ||
                    choose.equals(doubleBedNum) || choose.equals(doubleBedWidth) ||
                    choose.equals(addBedNum) || "-1".equals(addBedNum) || TextUtils.isEmpty(roomArea)
                    || "0".equals(roomArea)
                    || choose.equals(firstFloor) || "0".equals(firstFloor) || choose.equals(lastFloor) || "0".equals(lastFloor)
                    || choose.equals(roomPackage) || Integer.parseInt(deviceNum) <= 0 || !isHouseNameValid()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * All three ids must be non-empty and non-zero integers; for example "12", "5", "0" gives
     * false, and a non-numeric id throws NumberFormatException.
     */
    public boolean isHouseNameValid() {
        return !(TextUtils.isEmpty(chineseHouseNameId) || TextUtils.isEmpty(englishHouseNameId) || TextUtils.isEmpty(localHouseNameId)
                || Integer.parseInt(chineseHouseNameId) == 0 || Integer.parseInt(englishHouseNameId) == 0 || Integer.parseInt(localHouseNameId) == 0);
    }

}
