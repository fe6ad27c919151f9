/*
 * Collects photos of the paper contract, reusing the photo flow of CtripHousePhotoActivity.
 * initPhotoBeans takes the common task and the task data set from HunterDataHolder and zeroes the
 * minimum photo size. It also turns off isNeedExif. It then adds a waka contract photo group, plus
 * a ctrip group for the two double-sign task types, each paired with its entry from the sign error
 * message. save copies the groups back into the sign info by position and stores the data set in
 * HunterDataHolder under the current task type.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.view.View;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.errormsg.SignErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.ui.ctrip.CtripHousePhotoActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import java.util.List;

public class PaperContractActivity extends CtripHousePhotoActivity {
    private TaskDataSet taskDataSet;
    /**
     * Positions follow the order in which initPhotoBeans adds groups. Waka is always first. Ctrip
     * is second and exists only for DoubleSignTask or DoubleHouseSignTask.
     */
    private static final int CTRIP_IMAGE_POSITION = 1;
    private static final int WAKA_IMAGE_POSITION = 0;

    @Override
    public void initPhotoBeans() {
        headerViewModel.setTitle(ResourceUtils.getString(R.string.paper_version_protocol));
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.isImageTipVisible.set(true);
        iv_tip.setOnClickListener(this);
        MIN_PHOTO_HEIGHT = 0;
        MIN_PHOTO_WIDTH = 0;
        isNeedExif = false;
        CommonTask commonTask = (CommonTask) HunterDataHolder.getInstance().get("_common_task");
        // Concatenating with "" turns the clue id into a string.
        clueId = commonTask.getClueId() + "";
        clueType = commonTask.getClueType();

        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        SignErrorMsg signErrorMsg = taskDataSet.getSignErrorMsg();
        // When signErrorMsg is null, null is passed as the group's error, so a data set without
        // sign errors still builds.
        initPhotoBeans(taskDataSet.getSignInfo().waka_contract_images, ResourceUtils.getString(R.string.waka_protocol), "", "", "",signErrorMsg!= null? signErrorMsg.getWaka_contract_images(): null);
        if (("DoubleSignTask".equals(MyApplication.taskType)) || ("DoubleHouseSignTask".equals(MyApplication.taskType))) {
            initPhotoBeans(taskDataSet.getSignInfo().ctrip_contract_images, ResourceUtils.getString(R.string.ctrip_protocol), "", "", "",signErrorMsg!= null? signErrorMsg.getCtrip_contract_images(): null);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_common_tip:
                List<String> images = (List<String>) Utils.getStaticInfo().getData().getSampleImages().get("validate");
                String content = this.getResources().getString(R.string.download_protocol_template);
                // The same "validate" sample images are shown in every case. Only the text
                // changes, switching to the acquisition authorization wording for
                // HouseCollectionTask.
                if ("HouseCollectionTask".equals(MyApplication.taskType))
                    content = this.getResources().getString(R.string.download_acquisition_authorization);
                AlertUtils.showTip(this, "", content, images);
                break;
        }
    }

    @Override
    public boolean save() {
        // Groups are read by fixed index, so this must match the add order in initPhotoBeans. The
        // task-type test is the same one used there, so index 1 is read only when that group was
        // added.
        taskDataSet.getSignInfo().waka_contract_images = photoRecordBeans.get(WAKA_IMAGE_POSITION).getPhotosEntityArrayList();
        if (("DoubleSignTask".equals(MyApplication.taskType)) || ("DoubleHouseSignTask".equals(MyApplication.taskType)))
            taskDataSet.getSignInfo().ctrip_contract_images = photoRecordBeans.get(CTRIP_IMAGE_POSITION).getPhotosEntityArrayList();
        // The data set is stored with the current task type name as its key.
        HunterDataHolder.getInstance().put(MyApplication.taskType, taskDataSet);

        return true;
    }
}
