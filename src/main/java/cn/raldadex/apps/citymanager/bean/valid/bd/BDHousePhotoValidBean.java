/*
 * Checks the photo step of a task: at least two outdoor and two indoor hotel images, and four
 * images for each room. getNoticeMessage passes each list with its minimum count and label to
 * CommonUtil into one StringBuilder. It also covers authentication images for image collection
 * tasks, which isValid does not check.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

public class BDHousePhotoValidBean extends BaseBDValidBean {

    public BDHousePhotoValidBean(TaskDataSet taskDataSet) {
        this.taskDataSet = taskDataSet;
    }

    @Override
    public String getNoticeMessage() {

        StringBuilder reMsgBuilder = new StringBuilder();

        // The number is the minimum image count passed along with the list: 2 for outdoor and
        // indoor, 4 for each room.
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getHotelInfo().outdoor_images, 2, reMsgBuilder, CommonUtil.getString(R.string.exterior_appearance_of_property_it_would_be_best_contain_property_name_in_photos));
        CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getHotelInfo().indoor_images, 2, reMsgBuilder, CommonUtil.getString(R.string.interior_reception_desk_public_area_etc));


        // This entry appears only when the global task type is "ImageCollectionTask".
        if ("ImageCollectionTask".equals(MyApplication.taskType)) {
            CommonUtil.fillNoticeMessageByEmpty(taskDataSet.getHotelInfo().authentication_images, 2, reMsgBuilder, ResourceUtils.getString(R.string.authority_photos_menu));
        }

        if (taskDataSet.getRoomInfo() != null) {
            for (RoomInfo roomInfo : taskDataSet.getRoomInfo()) {
                // The global language flag picks the room label: cn_name for Chinese, else
                // en_name.
                if (MyApplication.isChinese)
                    CommonUtil.fillNoticeMessageByEmpty(roomInfo.images, 4, reMsgBuilder, roomInfo.cn_name);
                else
                    CommonUtil.fillNoticeMessageByEmpty(roomInfo.images, 4, reMsgBuilder, roomInfo.en_name);
            }
        }
        // The text is returned without trim, unlike the other notice builders.
        return reMsgBuilder.toString();

    }

    private boolean isOutdoorValid() {
        return taskDataSet.getHotelInfo().outdoor_images != null && taskDataSet.getHotelInfo().outdoor_images.size() >= 2;
    }

    private boolean isIndoorValid() {
        return taskDataSet.getHotelInfo().indoor_images != null && taskDataSet.getHotelInfo().indoor_images.size() >= 2;
    }

    /**
     * A null room list passes. Any room with a null list or fewer than four images fails, so a
     * room with 3 images gives false.
     */
    private boolean isRoomPhotoValid() {

        if (taskDataSet.getRoomInfo() != null) {
            for (RoomInfo roomInfo : taskDataSet.getRoomInfo()) {
                if (roomInfo.images == null || roomInfo.images.size() < 4) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean isValid() {
        return isOutdoorValid()
                && isIndoorValid()
                && isRoomPhotoValid();
    }
}
