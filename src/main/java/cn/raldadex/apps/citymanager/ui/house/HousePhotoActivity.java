/*
 * Shows and edits the photo sections of a property task: exterior, interior, authority photos for
 * one task type, then one section per room. All of them are read from and written back to a
 * TaskDataSet kept in HunterDataHolder. initPhotoBeans loads the data set and builds the sections
 * in this fixed order, attaching any error messages. When rooms exist, it also posts
 * focusPosition, which scrolls to and flashes the section chosen by the _child_position extra.
 * saveHouseBean walks the photo records by index and maps each one back to a hotel or room list,
 * relying on that same order, then stores the data set again.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.errormsg.HotelErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.RoomErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.bean.valid.bd.BDHousePhotoValidBean;
import cn.raldadex.apps.citymanager.ui.BaseHousePhotoActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 酒店图片页
 */
public class HousePhotoActivity extends BaseHousePhotoActivity {
    /**
     * Loaded by initPhotoBeans and written by saveHouseBean. It is null until initPhotoBeans runs.
     */
    TaskDataSet taskDataSet;
    /**
     * Values of childPosition that select the section to highlight: 0 outdoor, 1 indoor, 2
     * authority photos. Any other value highlights nothing.
     */
    private static final int TAG_OUTDOOR_IMAGE = 0;
    private static final int TAG_INDOOR_IMAGE = 1;
    private static final int TAG_VERIFICATION_IMAGE = 2;
    private Animation animation;
    /**
     * Defaults to 0, the outdoor section, when the extra is absent.
     */
    private int childPosition;

    @Override
    public void init() {
        super.init();
        childPosition = getIntent().getIntExtra("_child_position", 0);
        // Loaded once here and reused by every flick in focusPosition.
        animation = AnimationUtils.loadAnimation(this, R.anim.alpha_scale_anim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_common_tip:
                // Only the tip icon is handled. Clicks on other views fall through the switch and
                // do nothing.
                AlertUtils.showTip(this, getResources().getString(R.string.note_1),
                        getResources().getString(R.string.photo_tips_new));
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the base state save, each time the system asks for instance state.
        save();
    }

    @Override
    public void initPhotoBeans() {
        // The data set must already be in the holder under "task_data_set". If it is missing, the
        // cast yields null and getHotelInfo below throws.
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        bdValidBean = new BDHousePhotoValidBean(taskDataSet);
        headerViewModel.setTitle(getResources().getString(R.string.Property_Photos));
        String noteIndoor = ResourceUtils.getString(R.string.Exterior_Photos);
        // Null when there are no hotel-level errors. Each hotel section then receives a null error
        // map.
        HotelErrorMsg hotelErrorMsg = taskDataSet.getHotelErrorMsg();
        // Section 0. The order of these calls sets the record indexes that saveHouseBean maps
        // back.
        initPhotoBeans(taskDataSet.getHotelInfo().outdoor_images, noteIndoor, ResourceUtils.getString(R.string.property_appearance_new),
                getResources().getString(R.string.app_retailer_center_house_revision_audit_photo_apperance_tips), "appearance", hotelErrorMsg != null ? hotelErrorMsg.getOutdoor_images() : null);
        noteIndoor = ResourceUtils.getString(R.string.Interior_Photos);
        initPhotoBeans(taskDataSet.getHotelInfo().indoor_images, noteIndoor, ResourceUtils.getString(R.string.public_areas_new),
                getResources().getString(R.string.app_houses_photos_indoor_images_tips), "indoor", hotelErrorMsg != null ? hotelErrorMsg.getIndoor_images() : null);

        // Authority photos form a section only for ImageCollectionTask, which moves every room
        // section down by one index. saveHouseBean and focusPosition test the same condition.
        if ("ImageCollectionTask".equals(MyApplication.taskType)) {
            noteIndoor = ResourceUtils.getString(R.string.authority_photos_menu);
            initPhotoBeans(taskDataSet.getHotelInfo().authentication_images, noteIndoor,
                    ResourceUtils.getString(R.string.authority_photos_detail),
                    ResourceUtils.getString(R.string.authority_photos_tips), "authentication", hotelErrorMsg != null ? hotelErrorMsg.getAuthentication_images() : null);
        }
        if (taskDataSet.getRoomInfo() != null) {
            List<RoomErrorMsg> roomErrorMsgs = taskDataSet.getRoomErrorMsgs();
            // With room errors, each room gets the error map matched by its id. With a null or
            // empty list, every room gets an empty map.
            if (roomErrorMsgs != null && !roomErrorMsgs.isEmpty()) {
                // Ids are collected once, keeping order and duplicates, so each room needs only a
                // contains check.
                List<String> roomErrorMsgIds = filterErrorMsgID(roomErrorMsgs);
                for (RoomInfo roomInfo : taskDataSet.getRoomInfo()) {
                    if (roomErrorMsgIds.contains(roomInfo.id)) {
                        // The id is known to be in the list, so this returns a matched message
                        // rather than the empty fallback.
                        RoomErrorMsg roomErrorMsg = getRoomErrorMsgById(roomInfo.id, roomErrorMsgs);
                        // The title is cn_name, a line break, en_name, then the Minimum string
                        // formatted with the number 4.
                        initPhotoBeans(roomInfo.images, "", roomInfo.cn_name + "\n" + roomInfo.en_name
                                        + MessageFormat.format(ResourceUtils.getString(R.string.Minimum), 4),
                                getResources().getString(R.string.app_retailer_center_house_revision_audit_photo_room_tips),
                                "room", roomErrorMsg.getImages());
                    } else {
                        initPhotoBeans(roomInfo.images, "", roomInfo.cn_name + "\n" + roomInfo.en_name
                                        + MessageFormat.format(ResourceUtils.getString(R.string.Minimum), 4),
                                getResources().getString(R.string.app_retailer_center_house_revision_audit_photo_room_tips),
                                "room", new HashMap<String, String>());
                    }
                }
            } else {
                for (RoomInfo roomInfo : taskDataSet.getRoomInfo()) {
                    initPhotoBeans(roomInfo.images, "", roomInfo.cn_name + "\n" + roomInfo.en_name
                                    + MessageFormat.format(ResourceUtils.getString(R.string.Minimum), 4),
                            getResources().getString(R.string.app_retailer_center_house_revision_audit_photo_room_tips),
                            "room", new HashMap<String, String>());
                }
            }
            // Posted to the list so the highlight runs on a later main-thread pass, after the rows
            // set up above can lay out. No highlight is posted when getRoomInfo is null.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    focusPosition();
                }
            });

        }
    }

    /**
     * Returns the ids in message order, duplicates included. An empty input gives an empty list.
     */
    private List<String> filterErrorMsgID(List<RoomErrorMsg> roomErrorMsgs) {
        List<String> errorMsgsIds = new ArrayList<>();
        for (RoomErrorMsg roomErrorMsg : roomErrorMsgs) {
            errorMsgsIds.add(roomErrorMsg.getId());
        }
        return errorMsgsIds;
    }

    /**
     * Scans the whole list and keeps the last message whose id equals roomId. It never returns
     * null: with no match, it returns a new empty RoomErrorMsg. roomId must be non-null.
     */
    private RoomErrorMsg getRoomErrorMsgById(String roomId, List<RoomErrorMsg> roomErrorMsgs) {
        RoomErrorMsg currentRoomErrorMsg = new RoomErrorMsg();
        for (RoomErrorMsg roomErrorMsg : roomErrorMsgs) {
            if (roomId.equals(roomErrorMsg.getId())) {
                currentRoomErrorMsg = roomErrorMsg;
            }
        }
        return currentRoomErrorMsg;
    }

    /**
     * Flashes the chosen section with the yellow alpha colour. The outdoor section is row 0, so it
     * is flashed without scrolling.
     */
    private void focusPosition() {
        switch (childPosition) {
            case TAG_OUTDOOR_IMAGE:

                FlickerFrameLayout outdoorView = (FlickerFrameLayout)housePhotoAdapter.getView(0, listView.getChildAt(0), null);
                outdoorView.flick(animation, R.color.color_alpha_yellow, false);
                break;
            case TAG_INDOOR_IMAGE:


                // Moves row 1 to the top edge (offset 0) over 800 ms, then flashes it.
                listView.smoothScrollToPositionFromTop(1, 0, 800);

                FlickerFrameLayout indoorView = (FlickerFrameLayout)housePhotoAdapter.getView(1, listView.getChildAt(1), null);
                indoorView.flick(animation, R.color.color_alpha_yellow, false);
                break;
            case TAG_VERIFICATION_IMAGE:
                // Without ImageCollectionTask there is no authority section and row 2 is the first
                // room, so nothing is highlighted.
                if ("ImageCollectionTask".equals(MyApplication.taskType)) {

                    listView.smoothScrollToPositionFromTop(2, 0, 800);

                    FlickerFrameLayout validView = (FlickerFrameLayout)housePhotoAdapter.getView(2, listView.getChildAt(2), null);
                    validView.flick(animation, R.color.color_alpha_yellow, false);
                }
                break;
        }
    }

    @Override
    public void saveHouseBean() {
        // Maps record i back by position. With ImageCollectionTask and two rooms: 0 outdoor, 1
        // indoor, 2 authority, 3 room 0, 4 room 1. Without that task type: 2 is room 0 and 3 is
        // room 1. The records must follow the order that initPhotoBeans used.
        for (int i = 0; i < photoRecordBeans.size(); i++) {
            ArrayList<PhotoBean> photoBeans = photoRecordBeans.get(i).getPhotosEntityArrayList();
            switch (i) {
                case 0:
                    taskDataSet.getHotelInfo().outdoor_images = photoBeans;
                    break;
                case 1:
                    taskDataSet.getHotelInfo().indoor_images = photoBeans;
                    break;
                case 2://验证照片
                    if ("ImageCollectionTask".equals(MyApplication.taskType))
                        taskDataSet.getHotelInfo().authentication_images = photoBeans;
                    else
                        taskDataSet.getRoomInfo().get(i - 2).images = photoBeans;
                    break;
                default:
                    if ("ImageCollectionTask".equals(MyApplication.taskType))
                        taskDataSet.getRoomInfo().get(i - 3).images = photoBeans;
                    else
                        taskDataSet.getRoomInfo().get(i - 2).images = photoBeans;
                    break;
            }
        }
        // Stores the updated set under the current task type as key, not under "task_data_set",
        // where initPhotoBeans read it.
        HunterDataHolder.getInstance().put(MyApplication.taskType, taskDataSet);
    }
}
