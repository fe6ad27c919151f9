/*
 * Validates one room entry and builds a notice of its fields for the form. The room_type decides
 * both results, but the two methods split on different values. getNoticeMessage uses hostel-style
 * labels (beds, bunk beds, gender) only for type 2 and normal labels for every other type. isValid
 * requires standard_name for type 1 and a positive room_sex for every other type. Both paths then
 * share the same common-field checks and the same per-bed loop.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class BDRoomInfoValidBean extends BaseBDValidBean {
    private RoomInfo roomInfo = new RoomInfo();

    public BDRoomInfoValidBean(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public String getNoticeMessage() {
        // Only room_type 2 takes the hostel wording; 1 and any other number take the normal
        // wording, and a non-numeric room_type throws.
        if (Integer.parseInt(roomInfo.room_type) == 2) {
            return getHostelNoticeMessage();
        } else {
            return getNormalNoticeMessage();
        }
    }

    private String getHostelNoticeMessage() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < roomInfo.bed_infos.size(); i++) {
            BedInfo bedInfo = roomInfo.bed_infos.get(i);
            // In the hostel wording bed_type 2 is labelled as normal beds and every other bed type
            // as bunk beds; both get the same width label.
            if (bedInfo.bed_type == 2) {
                CommonUtil.fillNoticeMessageByEmpty(bedInfo.bed_count, stringBuilder,
                    CommonUtil.getString(R.string.normal_bed));
                CommonUtil.fillNoticeMessageByEmpty(bedInfo.bed_width, stringBuilder,
                    CommonUtil.getString(R.string.bed_width));
            } else {
                CommonUtil.fillNoticeMessageByEmpty(bedInfo.bed_count, stringBuilder,
                    CommonUtil.getString(R.string.bunk_beds));
                CommonUtil.fillNoticeMessageByEmpty(bedInfo.bed_width, stringBuilder,
                    CommonUtil.getString(R.string.bed_width));
            }
        }
        // Gender is reported only for hostel rooms, after all bed entries and before the shared
        // room fields.
        CommonUtil.fillNoticeMessageByEmpty(roomInfo.room_sex, stringBuilder,
            CommonUtil.getString(R.string.gender));
        setPublicMessage(roomInfo, stringBuilder);
        // trim strips whitespace left at either end of the assembled message.
        return stringBuilder.toString().trim();
    }

    private String getNormalNoticeMessage() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < roomInfo.bed_infos.size(); i++) {
            BedInfo bedInfo = roomInfo.bed_infos.get(i);
            // In the normal wording bed_type 2 takes the single-bed count and width labels, and
            // every other bed type takes the double-bed labels.
            if (bedInfo.bed_type == 2) {
                CommonUtil.fillNoticeMessageByEmpty(bedInfo.bed_count, stringBuilder,
                    CommonUtil.getString(R.string.number_of_single_beds));
                CommonUtil.fillNoticeMessageByEmpty(bedInfo.bed_width, stringBuilder,
                    CommonUtil.getString(R.string.width_4));
            } else {
                CommonUtil.fillNoticeMessageByEmpty(bedInfo.bed_count, stringBuilder,
                    CommonUtil.getString(R.string.number_of_double_beds));
                CommonUtil.fillNoticeMessageByEmpty(bedInfo.bed_width, stringBuilder,
                    CommonUtil.getString(R.string.width_1));
            }
        }
        setPublicMessage(roomInfo, stringBuilder);
        return stringBuilder.toString().trim();
    }

    /**
     * Appends the fields common to both wordings after the type-specific ones, always in this
     * order: room count, area, floor, facilities, selling plan, extra bed count, extra bed charge.
     */
    private void setPublicMessage(RoomInfo roomInfo, StringBuilder stringBuilder) {
        CommonUtil.fillNoticeMessageByEmpty(roomInfo.count, stringBuilder,
            CommonUtil.getString(R.string.number_of_rooms));
        CommonUtil.fillNoticeMessageByEmpty(roomInfo.area, stringBuilder,
            CommonUtil.getString(R.string.room_area_sqm));
        CommonUtil.fillNoticeMessageByEmpty(roomInfo.floor, stringBuilder,
            CommonUtil.getString(R.string.room_floor));
        CommonUtil.fillNoticeMessageByEmpty(roomInfo.devices, stringBuilder,
            CommonUtil.getString(R.string.facilities));
        CommonUtil.fillNoticeMessageByEmpty(roomInfo.rate_plan_id, stringBuilder,
            CommonUtil.getString(R.string.selling_plan));
        CommonUtil.fillNoticeMessageByEmpty(roomInfo.append_bed_count, stringBuilder,
            CommonUtil.getString(R.string.extra_bed));
        CommonUtil.fillNoticeMessageByEmpty(roomInfo.append_bed_price, stringBuilder,
            CommonUtil.getString(R.string.charge_for_extra_beds));
    }

    @Override
    public boolean isValid() {
        boolean result = true;
        // For type 1 only standard_name is added to the shared checks; for other types room_sex
        // must parse to a value above zero, so an empty room_sex throws rather than failing.
        if (Integer.parseInt(roomInfo.room_type) == 1) {
            if (TextUtils.isEmpty(roomInfo.standard_name)
                || !isPublicRoomInfoValid(roomInfo)) {
                result = false;
            }
        } else {
            if (Integer.parseInt(roomInfo.room_sex) <= 0
                || !isPublicRoomInfoValid(roomInfo)) {
                result = false;
            }
        }
        return result;
    }

    private boolean isPublicRoomInfoValid(RoomInfo roomInfo) {
        // The && chain short-circuits, so area and count are parsed only after they are known to
        // be non-empty. For example, area "0" fails, "25" passes, and a non-numeric area throws.
        return !TextUtils.isEmpty(roomInfo.floor)
            && !TextUtils.isEmpty(roomInfo.rate_plan_id)
            && !TextUtils.isEmpty(roomInfo.append_bed_count)
            && !TextUtils.isEmpty(roomInfo.append_bed_price)
            && roomInfo.devices.size() > 0
            && !TextUtils.isEmpty(roomInfo.area)
            && Integer.parseInt(roomInfo.area) > 0
            && !TextUtils.isEmpty(roomInfo.count)
            && Integer.parseInt(roomInfo.count) > 0
            && isBedInfoValid(roomInfo);
    }

    /**
     * Follows the skip rule in the comment below. A type-1 room with a bed_type 3 entry whose
     * count is empty still passes, while the same empty entry with bed_type 2 fails. An empty bed
     * list passes.
     */
    private boolean isBedInfoValid(RoomInfo roomInfo) {
        boolean result = true;
        for (int i = 0; i < roomInfo.bed_infos.size(); i++) {
            BedInfo bedInfo = roomInfo.bed_infos.get(i);
            // 房型为1时跳过床型3，其余房型跳过床型1，不做判空校验
            if (Integer.parseInt(roomInfo.room_type) == 1) {
                if (bedInfo.bed_type != 3) {
                    if (TextUtils.isEmpty(bedInfo.bed_count)
                        || TextUtils.isEmpty(bedInfo.bed_width)) {
                        result = false;
                        break;
                    }
                }
            } else {
                if (bedInfo.bed_type != 1) {
                    if (TextUtils.isEmpty(bedInfo.bed_count)
                        || TextUtils.isEmpty(bedInfo.bed_width)) {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }
}
