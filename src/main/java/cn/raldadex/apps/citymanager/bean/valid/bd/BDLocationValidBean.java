/*
 * Builds the notice text for the location step of a task: English and local property names, then,
 * except for image collection tasks, addresses and street numbers. Each value goes with its label
 * to CommonUtil into one StringBuilder. The country code given at construction decides whether
 * street numbers are included.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class BDLocationValidBean extends BaseBDValidBean {

    /**
     * The country code is kept in an inherited field and read only when getNoticeMessage runs.
     */
    public BDLocationValidBean(TaskDataSet taskDataSet, String countryCode) {
        this.taskDataSet = taskDataSet;
        this.countryCode = countryCode;
    }

    @Override
    public String getNoticeMessage() {
        StringBuilder reMsgBuilder = new StringBuilder();

        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getLocationInfo().getEnName(), reMsgBuilder, CommonUtil.getString(R.string.property_name_in_english_1));

        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getLocationInfo().getLocalName(), reMsgBuilder, CommonUtil.getString(R.string.property_name_in_local_language));

        // For "ImageCollectionTask" only the two names are passed, and no address fields are.
        if (!"ImageCollectionTask".equals(MyApplication.taskType)) {
            String title = CommonUtil.getString(R.string.street);
            CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getLocationInfo().getEnAddress(), reMsgBuilder, title);
            // The English and local addresses both use the street label.
            title = CommonUtil.getString(R.string.street);
            CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getLocationInfo().getLocalAddress(), reMsgBuilder, title);
            // The comparison is case-sensitive, so only lowercase "vn" and "id" hide the street
            // number, and "VN" would not.
            boolean hideStreetNumber =
                    "vn".equals(countryCode)
                            || "id".equals(countryCode);//印尼/越南 隐藏 门牌号
            if (!hideStreetNumber) {
                title = CommonUtil.getString(R.string.building_name_door_number_or_floor_etc);
                CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getLocationInfo().getLocalStreetNumber(), reMsgBuilder, title);
                // The local and English street numbers share one label and are passed local first.
                CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getLocationInfo().getEnStreetNumber(), reMsgBuilder, title);
            }
        }


        return reMsgBuilder.toString().trim();
    }
}
