/*
 * Photo screen for the verification pictures of a signing. It loads the current task and its data
 * set from HunterDataHolder, fills the inherited photo list from sign_info.validate_images along
 * with any sign error messages, and writes the edited list back on save.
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

/**
 * 电子签约的验证照片（签约现场的证明照片），存入 sign_info.validate_images
 */
public class SignValidationActivity extends CtripHousePhotoActivity {
    private TaskDataSet taskDataSet;
    private static final int VALIDATE_IMAGE_POSITION = 0;
    private boolean isSignTask;

    @Override
    public void initPhotoBeans() {
        // Only chooses which tip text onClick shows for the sample images.
        isSignTask = getIntent().getBooleanExtra("is_sign_task", false);
        headerViewModel.setTitle(ResourceUtils.getString(R.string.verification_information));
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.isImageTipVisible.set(true);
        iv_tip.setOnClickListener(this);
        // The inherited minimum photo size and the isNeedExif flag are zeroed and turned off for
        // this screen's photos.
        MIN_PHOTO_HEIGHT = 0;
        MIN_PHOTO_WIDTH = 0;
        isNeedExif = false;
        // Both "_common_task" and "task_data_set" must have been put into HunterDataHolder before
        // this screen opens, because they are cast and used without null checks.
        CommonTask commonTask = (CommonTask) HunterDataHolder.getInstance().get("_common_task");
        clueId = commonTask.getClueId() + "";
        clueType = commonTask.getClueType();

        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        SignErrorMsg signErrorMsg = taskDataSet.getSignErrorMsg();
        // Error messages for the validation images are passed only when the data set carries a
        // sign error object; otherwise null is passed.
        initPhotoBeans(taskDataSet.getSignInfo().validate_images, ResourceUtils.getString(R.string.validatephototype), "", "", "", signErrorMsg != null ? signErrorMsg.getValidate_images() : null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_common_tip:
                // Sample images come from the "validate" entry of the static info. Clicks on other
                // view ids do nothing here.
                List<String> images = (List<String>) Utils.getStaticInfo().getData().getSampleImages().get("validate");
                String content = this.getResources().getString(isSignTask ? R.string.download_protocol_template : R.string.download_acquisition_authorization);
                AlertUtils.showTip(this, "", content, images);
                break;
        }
    }

    @Override
    public boolean save() {
        // Only the first photo record, position 0, is read back, because this screen builds a
        // single record for validation images.
        taskDataSet.getSignInfo().validate_images = photoRecordBeans.get(VALIDATE_IMAGE_POSITION).getPhotosEntityArrayList();
        // The data set is read from "task_data_set" but stored back under MyApplication.taskType.
        HunterDataHolder.getInstance().put(MyApplication.taskType, taskDataSet);
        return true;
    }
}
