/*
 * Checks that every room in a task's data set has both of its prices filled in, and builds a
 * notice naming each room price that is missing. The pricing scheme is chosen once, in the
 * constructor, from the hotel's price_range: weekday and weekend prices, or low-season and
 * high-season prices. After that, getNoticeMessage and isValid both read the same pair of RoomInfo
 * fields for every room.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class BDPriceSetValidBean extends BaseBDValidBean {
    private boolean isWeek;

    public BDPriceSetValidBean(TaskDataSet taskDataSet) {
        this.taskDataSet = taskDataSet;
        // A price_range of "1" selects weekday/weekend pricing, and any other integer selects
        // seasonal pricing; a null or non-numeric price_range makes parseInt throw here, during
        // construction.
        this.isWeek = Integer.parseInt(taskDataSet.getHotelInfo().price_range) == 1;
    }

    @Override
    public String getNoticeMessage() {
        StringBuilder stringBuilder = new StringBuilder();
        // A null room list leaves the builder untouched, so the notice is an empty string.
        if (taskDataSet.getRoomInfo() != null) {
            for (RoomInfo roomInfo : taskDataSet.getRoomInfo()) {
                if (isWeek) {
                    // Each field is passed with a label of the room's cn_name, a space and the
                    // price name, so entries can be told apart across rooms.
                    CommonUtil.fillNoticeMessageByEmpty(roomInfo.day_price, stringBuilder, roomInfo
                        .cn_name
                        + " " + CommonUtil.getString(R.string.weekdays_price));
                    CommonUtil.fillNoticeMessageByEmpty(roomInfo.weekend_price, stringBuilder,
                        roomInfo.cn_name
                            + " " + CommonUtil.getString(R.string.weekend_price));
                } else {
                    CommonUtil.fillNoticeMessageByEmpty(roomInfo.slack_season_price, stringBuilder,
                        roomInfo.cn_name
                            + " " + CommonUtil.getString(R.string.low_season_room_rate));
                    CommonUtil.fillNoticeMessageByEmpty(roomInfo.busy_season_price, stringBuilder,
                        roomInfo.cn_name
                            + " " + CommonUtil.getString(R.string.high_season_room_rate));
                }
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean isValid() {
        boolean result = true;
        // A null room list is treated as valid; otherwise the loop stops at the first room whose
        // selected pair has an empty price.
        if (taskDataSet.getRoomInfo() != null) {
            for (RoomInfo roomInfo : taskDataSet.getRoomInfo()) {
                if (isWeek) {
                    if (isPriceEmpty(roomInfo.day_price)
                        || isPriceEmpty(roomInfo.weekend_price)) {
                        result = false;
                        break;
                    }
                } else {
                    if (isPriceEmpty(roomInfo.slack_season_price)
                        || isPriceEmpty(roomInfo.busy_season_price)) {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }

    private boolean isPriceEmpty(String price) {
        // A null or empty string counts as empty, and so do "0" and "-5"; a non-integer such as
        // "12.5" makes parseInt throw instead of returning true.
        return TextUtils.isEmpty(price) || Integer.parseInt(price) <= 0;
    }
}
