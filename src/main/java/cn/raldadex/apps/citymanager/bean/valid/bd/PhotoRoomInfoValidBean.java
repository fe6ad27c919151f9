/*
 * Validates a room in its photo form, a narrower check than the full room entry: it needs a
 * standard name, a floor and a positive area. The notice covers only area and floor, in that
 * order, trimmed of outer whitespace.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.util.CommonUtil;

/**
 * 房间信息校验类
 */
public class PhotoRoomInfoValidBean extends BaseBDValidBean {
    private RoomInfo roomInfo = new RoomInfo();

    public PhotoRoomInfoValidBean(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public String getNoticeMessage() {
        return getNormalNoticeMessage();
    }

    private String getNormalNoticeMessage() {
        StringBuilder stringBuilder = new StringBuilder();
        setPublicMessage(roomInfo, stringBuilder);
        return stringBuilder.toString().trim();
    }

    private void setPublicMessage(RoomInfo roomInfo, StringBuilder stringBuilder) {
        CommonUtil.fillNoticeMessageByEmpty(roomInfo.area, stringBuilder,
            CommonUtil.getString(R.string.room_area_sqm));
        CommonUtil.fillNoticeMessageByEmpty(roomInfo.floor, stringBuilder,
            CommonUtil.getString(R.string.room_floor));
    }

    @Override
    public boolean isValid() {
        // standard_name is required here but never appears in the notice, so a room can fail while
        // its notice stays empty.
        return !TextUtils.isEmpty(roomInfo.standard_name) && isPublicRoomInfoValid(roomInfo);
    }

    private boolean isPublicRoomInfoValid(RoomInfo roomInfo) {
        // Area is parsed only after the empty check succeeds. For example, area "0" fails, "30"
        // passes, and a non-numeric value throws.
        return !TextUtils.isEmpty(roomInfo.floor)
            && !TextUtils.isEmpty(roomInfo.area)
            && Integer.parseInt(roomInfo.area) > 0;
    }
}
