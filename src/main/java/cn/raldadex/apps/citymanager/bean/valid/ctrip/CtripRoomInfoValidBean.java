/*
 * Validates one room entry of a task and lists its missing fields, with rules that depend on
 * room_type. For validity, room_type 1 is a normal room that needs a standard name, and any other
 * value is a bed-based room that needs a gender setting. getNoticeMessage branches differently:
 * room_type 2 selects the bed-based prompt and every other value the normal one. Both paths share
 * setPublicMessage and isPublicRoomInfoValid for counts, area, floor, meals, smoking, network and
 * extra beds. isBedInfoValid checks each bed record according to its bed_type.
 */
package cn.raldadex.apps.citymanager.bean.valid.ctrip;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.BedInfo;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class CtripRoomInfoValidBean {

    public String getNoticeMessage(CtripTaskBean.RoomInfo data) {
        // Integer.parseInt throws NumberFormatException when room_type is null or not a number, so
        // callers must supply a numeric string. "2" selects the bed-based prompt, and any other
        // number, including "1", selects the normal one.
        return Integer.parseInt(data.room_type) == 2 ? getHostelNoticeMessage(data) : getNormalNoticeMessage(data);
    }

    private String getHostelNoticeMessage(CtripTaskBean.RoomInfo data) {
        /*
        *   床位房需要提示的数据
        *       床信息   bed_count
        *                bed_width
        *       房间信息 room_sex
        *                count
        *                area
        *                floor
        *                meal_info
        *                meal_count
        *       其它     smoke_info
        *                wifi
        *                wifi_price
        *                wired_network
        *                wired_network_price
        *                append_bed_count
        *                append_bed_price
        * */
        StringBuilder str = new StringBuilder();

        for (int i = 0; i < data.bed_infos.size(); i++) {
            BedInfo bedInfoData = data.bed_infos.get(i);
            // bed_type 2 is labeled as a normal bed and any other type as a bunk bed. Each record
            // adds its own count and width entries, so a room with two bed records can list two
            // pairs.
            if (bedInfoData.bed_type == 2) {
                CommonUtil.fillNoticeMessageByEmpty(bedInfoData.bed_count, str, CommonUtil.getString(R.string.normal_bed));
                CommonUtil.fillNoticeMessageByEmpty(bedInfoData.bed_width, str, CommonUtil.getString(R.string.bed_width));
            } else {
                CommonUtil.fillNoticeMessageByEmpty(bedInfoData.bed_count, str, CommonUtil.getString(R.string.bunk_beds));
                CommonUtil.fillNoticeMessageByEmpty(bedInfoData.bed_width, str, CommonUtil.getString(R.string.bed_width));
            }
        }
        // Gender appears only in the bed-based prompt, after all bed entries and before the shared
        // fields.
        CommonUtil.fillNoticeMessageByEmpty(data.room_sex, str, CommonUtil.getString(R.string.gender));
        setPublicMessage(data, str);
        return str.toString().trim();
    }

    private String getNormalNoticeMessage(CtripTaskBean.RoomInfo data) {
        /*
        *   普通房需要提示的数据
        *       床信息  bed_count
        *               bed_width
        *       房间信息 count
        *                area
        *                floor
        *       其它     meal_info
        *                meal_count
        *                smoke_info
        *                wifi
        *                wifi_price
        *                wired_network
        *                wired_network_price
        *                append_bed_count
        *                append_bed_price
        * */
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < data.bed_infos.size(); i++) {
            BedInfo bedInfoData = data.bed_infos.get(i);
            // In the normal prompt, bed_type 2 is labeled as single beds and any other type as
            // double beds, each with its own width label.
            if (bedInfoData.bed_type == 2) {
                CommonUtil.fillNoticeMessageByEmpty(bedInfoData.bed_count, str, CommonUtil.getString(R.string.number_of_single_beds));
                CommonUtil.fillNoticeMessageByEmpty(bedInfoData.bed_width, str, CommonUtil.getString(R.string.width_4));
            } else {
                CommonUtil.fillNoticeMessageByEmpty(bedInfoData.bed_count, str, CommonUtil.getString(R.string.number_of_double_beds));
                CommonUtil.fillNoticeMessageByEmpty(bedInfoData.bed_width, str, CommonUtil.getString(R.string.width_1));
            }
        }

        setPublicMessage(data, str);
        return str.toString().trim();
    }


    /**
     * Adds the twelve fields common to both room kinds in a fixed order. wifi_price and
     * wired_network_price share the R.string.charge label, so only their position in the prompt
     * tells them apart.
     */
    private void setPublicMessage(CtripTaskBean.RoomInfo data, StringBuilder str) {
        CommonUtil.fillNoticeMessageByEmpty(data.count, str, CommonUtil.getString(R.string.number_of_rooms));
        CommonUtil.fillNoticeMessageByEmpty(data.area, str, CommonUtil.getString(R.string.room_area_sqm));
        CommonUtil.fillNoticeMessageByEmpty(data.floor, str, CommonUtil.getString(R.string.floor_range));
        CommonUtil.fillNoticeMessageByEmpty(data.meal_info, str, CommonUtil.getString(R.string.including_breakfast));
        CommonUtil.fillNoticeMessageByEmpty(data.meal_count, str, CommonUtil.getString(R.string.breakfast_quantity));
        CommonUtil.fillNoticeMessageByEmpty(data.smoke_info, str, CommonUtil.getString(R.string.non_smoking_requirement));
        CommonUtil.fillNoticeMessageByEmpty(data.wifi, str, CommonUtil.getString(R.string.wireless_internet));
        CommonUtil.fillNoticeMessageByEmpty(data.wifi_price, str, CommonUtil.getString(R.string.charge));
        CommonUtil.fillNoticeMessageByEmpty(data.wired_network, str, CommonUtil.getString(R.string.wired_internet));
        CommonUtil.fillNoticeMessageByEmpty(data.wired_network_price, str, CommonUtil.getString(R.string.charge));
        CommonUtil.fillNoticeMessageByEmpty(data.append_bed_count, str, CommonUtil.getString(R.string.extra_bed));
        CommonUtil.fillNoticeMessageByEmpty(data.append_bed_price, str, CommonUtil.getString(R.string.charge_for_extra_beds));
    }

    /**
     * room_type 1 requires standard_name, and any other room_type requires room_sex to parse to a
     * positive number; for example, "0" fails and an empty string throws. Both kinds then need
     * isPublicRoomInfoValid, which || reaches only when the first test passes.
     */
    public boolean isValid(CtripTaskBean.RoomInfo data) {
        boolean isValid = true;
        if (Integer.parseInt(data.room_type) == 1) {
            if (TextUtils.isEmpty(data.standard_name) || !isPublicRoomInfoValid(data)) {
                isValid = false;
            }
        } else {
            if (Integer.parseInt(data.room_sex) <= 0 || !isPublicRoomInfoValid(data)) {
                isValid = false;
            }
        }

        return isValid;
    }

    private boolean isPublicRoomInfoValid(CtripTaskBean.RoomInfo data) {
        // Each isEmpty test comes before its parseInt, so an empty area or count returns false
        // instead of throwing. Both must then be above zero, so an area of "0" fails. meal_info
        // must be positive and the remaining strings non-empty, and the bed records are checked
        // last.
        return !TextUtils.isEmpty(data.floor) &&
                !TextUtils.isEmpty(data.meal_count) &&
                !TextUtils.isEmpty(data.area) && (Integer.parseInt(data.area) > 0) &&
                !TextUtils.isEmpty(data.count) && (Integer.parseInt(data.count) > 0) &&
                (data.meal_info > 0) &&
                !TextUtils.isEmpty(data.smoke_info) &&
                !TextUtils.isEmpty(data.wifi) &&
                !TextUtils.isEmpty(data.wifi_price) &&
                !TextUtils.isEmpty(data.wired_network) &&
                !TextUtils.isEmpty(data.wired_network_price) &&
                !TextUtils.isEmpty(data.append_bed_count) &&
                !TextUtils.isEmpty(data.append_bed_price) &&
                isBedInfoValid(data);
    }

    /**
     * An empty bed_infos list passes. For room_type 1, beds with bed_type 3 are skipped; for any
     * other room_type, beds with bed_type 1 are skipped. Every other bed needs a count and a
     * width, and the first failing bed ends the loop. For example, room_type "1" with an empty
     * type-3 bed and a filled type-2 bed returns true.
     */
    private boolean isBedInfoValid(CtripTaskBean.RoomInfo data) {
        boolean isValid = true;
        for (int k = 0; k < data.bed_infos.size(); k++) {
            BedInfo bedInfoData = data.bed_infos.get(k);
            if ((Integer.parseInt(data.room_type) != 1 && bedInfoData.bed_type != 1) ||
                    (Integer.parseInt(data.room_type) == 1 && bedInfoData.bed_type != 3)) {
                if (TextUtils.isEmpty(bedInfoData.bed_count) || TextUtils.isEmpty(bedInfoData.bed_width)) {
                    isValid = false;
                    break;
                }
            }
        }
        return isValid;
    }
}
