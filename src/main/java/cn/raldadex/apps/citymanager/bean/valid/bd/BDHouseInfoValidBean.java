/*
 * Checks the basic house information of a task: check-in, check-out and latest check-in times,
 * stars, opening date, room count, feature tags and traffic routes. isValid needs every field to
 * be set. getNoticeMessage passes the same fields, each with its label, into one StringBuilder.
 * Both methods use isTrafficInfoEmpty for the traffic routes.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.bean.taskcell.TrafficInfo;
import cn.raldadex.apps.citymanager.util.CommonUtil;

import java.util.List;

public class BDHouseInfoValidBean extends BaseBDValidBean {
    public BDHouseInfoValidBean(TaskDataSet taskDataSet) {
        this.taskDataSet = taskDataSet;
    }

    /**
     * 房屋基本信息校验结果
     */
    public String getNoticeMessage() {

        StringBuilder reMsgBuilder = new StringBuilder();

        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getHotelInfo().check_in_time, reMsgBuilder, CommonUtil.getString(R.string.check_in_time));
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getHotelInfo().check_out_time, reMsgBuilder, CommonUtil.getString(R.string.check_out_time));
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getHotelInfo().late_check_in_time, reMsgBuilder, CommonUtil.getString(R.string.latest_check_in_time));
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getHotelInfo().stars, reMsgBuilder, CommonUtil.getString(R.string.star_rating));
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getHotelInfo().opened_at, reMsgBuilder, CommonUtil.getString(R.string.opened_from));
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getHotelInfo().rooms_count, reMsgBuilder, CommonUtil.getString(R.string.total_number_of_rooms));
        // feature_tags is a list here, since isValid checks its size, so this passes it to a list
        // overload.
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getHotelInfo().feature_tags, reMsgBuilder, CommonUtil.getString(R.string.general_description));
        // A count goes in instead of the list: 0 when the routes count as empty, else the list
        // size. For example, two routes with the first filled give 2.
        CommonUtil.fillNoticeMessageByEmpty(isTrafficInfoEmpty(taskDataSet.getTrafficInfo()) ? 0 : taskDataSet.getTrafficInfo().size(), reMsgBuilder, CommonUtil.getString(R.string.how_get_there_property));
        return reMsgBuilder.toString().trim();
    }

    // Decided by the first non-null entry
    private boolean isTrafficInfoEmpty(List<TrafficInfo> trafficInfos) {
        // It starts as true, so a null or empty list counts as empty.
        boolean result = true;
        if (trafficInfos != null && trafficInfos.size() > 0) {
            for (int i = 0; i < trafficInfos.size(); i++) {
                TrafficInfo trafficInfo = trafficInfos.get(i);
                // Null entries are skipped. For [null, {spend:"10"}] the result is false, but for
                // [{}, {spend:"10"}] it is true, because the loop stops at the first non-null
                // entry.
                if (trafficInfo != null) {
                    if (TextUtils.isEmpty(trafficInfo.customize_start_cn)
                            && TextUtils.isEmpty(trafficInfo.spend)
                            && TextUtils.isEmpty(trafficInfo.start_point)
                            && TextUtils.isEmpty(trafficInfo.transport_mode)) {
                        break;
                    } else {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean isValid() {
        // feature_tags must be non-null and hold at least one tag. Traffic must have a non-null
        // first entry with at least one of its four fields set.
        return !TextUtils.isEmpty(taskDataSet.getHotelInfo().check_out_time)
                && !TextUtils.isEmpty(taskDataSet.getHotelInfo().check_in_time)
                && !TextUtils.isEmpty(taskDataSet.getHotelInfo().late_check_in_time)
                && !TextUtils.isEmpty(taskDataSet.getHotelInfo().stars)
                && !TextUtils.isEmpty(taskDataSet.getHotelInfo().opened_at)
                && !TextUtils.isEmpty(taskDataSet.getHotelInfo().rooms_count)
                && taskDataSet.getHotelInfo().feature_tags != null && taskDataSet.getHotelInfo().feature_tags.size() > 0
                && !isTrafficInfoEmpty(taskDataSet.getTrafficInfo());
    }
}
