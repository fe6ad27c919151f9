/*
 * Checks the signing step of a task: signature and validation images always, plus contract images
 * whose requirement depends on the global MyApplication.taskType. isValid combines the two checks.
 * The exception is HouseCollectionTask, which needs only the signature. getNoticeMessage passes
 * either "" or a placeholder word to the shared notice helper for the electronic-signing label
 * and, for two task types, the paper-protocol label.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

public class BDSignEnsureValidBean extends BaseBDValidBean {

    public BDSignEnsureValidBean(TaskDataSet taskDataSet) {
        this.taskDataSet = taskDataSet;

    }

    @Override
    public String getNoticeMessage() {
        StringBuilder stringBuilder = new StringBuilder();
        // The value is "" only when both the signature and the contract checks fail; if either one
        // passes, the non-empty word "sign" is passed instead.
        CommonUtil.fillNoticeMessageByEmpty(!isSignValid() && !isContractValid() ? "" : "sign",
            stringBuilder, ResourceUtils.getString(R.string.electronic_signing));
        // The paper-protocol entry is added only for DoubleHouseSignTask and HouseSignTask; both
        // branches pass the same value.
        if ("DoubleHouseSignTask".equals(MyApplication.taskType)) {
            CommonUtil.fillNoticeMessageByEmpty(!isContractValid() && !isSignValid() ? ""
                    : "contract",
                stringBuilder, ResourceUtils.getString(R.string.paper_version_protocol));
        } else if ("HouseSignTask".equals(MyApplication.taskType)) {
            CommonUtil.fillNoticeMessageByEmpty(!isContractValid() && !isSignValid() ? "" :
                    "contract",
                stringBuilder, ResourceUtils.getString(R.string.paper_version_protocol));
        }
        return stringBuilder.toString().trim();
    }

    private boolean isSignValid() {
        // Both the signature image list and the validation image list must be non-empty.
        return taskDataSet.getSignInfo().signature_images.size() > 0
            && taskDataSet.getSignInfo().validate_images.size() > 0;
    }

    private boolean isContractValid() {
        boolean result;
        // The two double task types need both contract image lists non-empty, while HouseSignTask
        // needs only the waka list.
        if ("DoubleSignTask".equals(MyApplication.taskType)
            || "DoubleHouseSignTask".equals(MyApplication.taskType)) {
            result = taskDataSet.getSignInfo().waka_contract_images.size() > 0
                && taskDataSet.getSignInfo().ctrip_contract_images.size() > 0;
        } else if ("HouseSignTask".equals(MyApplication.taskType)) {
            result = taskDataSet.getSignInfo().waka_contract_images.size() > 0;
        } else {
            // Any other task type fails the contract check, so for those types isValid can only be
            // true through the HouseCollectionTask branch.
            result = false;
        }
        return result;
    }

    @Override
    public boolean isValid() {
        // BD酒店采集不需要检查合同部分
        if ("HouseCollectionTask".equals(MyApplication.taskType)) {
            return isSignValid();
        }
        return isSignValid() && isContractValid();
    }
}
