/*
 * Shows the "authorization and declaration" screen, which has two module rows: one leading to
 * electronic signing and one leading to the paper contract. init loads the shared TaskDataSet from
 * HunterDataHolder and builds the validation bean from it. Each onResume then refreshes each row's
 * complete and error marks from that data set, so the marks change after the user returns from
 * either sub-screen. Tapping the electronic-sign row shows a dialog whose text depends on the task
 * type and on whether the task's data is complete. Confirming that dialog opens
 * ElectronicSignActivity only when the data is complete.
 */
package cn.raldadex.apps.citymanager.ui.house.collection;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.bean.valid.bd.BDSignEnsureValidBean;
import cn.raldadex.apps.citymanager.ui.house.BDBaseActivity;
import cn.raldadex.apps.citymanager.ui.house.ElectronicSignActivity;
import cn.raldadex.apps.citymanager.ui.house.PaperContractActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;

public class SignEnsureActivity extends BDBaseActivity {

    /**
     * Both rows are assigned, and their clicks routed to onViewClicked, by
     * SignEnsureActivity_ViewBinding.
     */
    @BindView(R.id.hmtv_electronic_sign)
    HunterModuleTitleView hmtvElectronicSign;
    @BindView(R.id.hmtv_contract)
    HunterModuleTitleView hmtvContract;

    /**
     * This object is shared through HunterDataHolder rather than passed in the Intent, so the row
     * marks reflect changes made to it elsewhere.
     */
    private TaskDataSet taskDataSet;

    /**
     * This is a field and is not reset per call, so the dialog callback reads whatever value was
     * set by the latest showOptionTips.
     */
    private boolean isCompleted = false;

    @Override
    protected void init() {
        headerViewModel.setTitle(ResourceUtils.getString(R.string.Authorization_and_Declaration));
        headerViewModel.isTextRightVisible.set(false);
        // The cast assumes the holder entry under "task_data_set" is a TaskDataSet. onResume and
        // showOptionTips both rely on it being loaded here.
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        bdValidBean = new BDSignEnsureValidBean(taskDataSet);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The complete mark is shown only when the part is valid and has no error. For example, if
        // isSignValid is true and isSignError is true, the complete mark is hidden and the error
        // mark is shown.
        hmtvElectronicSign.setCompleteVisible(taskDataSet.isSignValid() && !taskDataSet.isSignError());
        hmtvContract.setCompleteVisible(taskDataSet.isContractValid() && !taskDataSet.isContractError());
        hmtvElectronicSign.setErrorVisible(taskDataSet.isSignError());
        hmtvContract.setErrorVisible(taskDataSet.isContractError());
        handleErrorMsg();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sign_ensure;
    }

    /**
     * Only the two row ids are bound, so the default branch is not reached through this binding.
     */
    @OnClick({R.id.hmtv_electronic_sign, R.id.hmtv_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hmtv_electronic_sign:
                showOptionTips();
                break;
            case R.id.hmtv_contract:
                turnToActivity(new Intent(SignEnsureActivity.this,PaperContractActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The dialog callback runs later, after the dialog is tapped, which is why the result is
     * stored in isCompleted instead of a local variable.
     */
    private void showOptionTips() {

        String msg = "";
        String warningMsg = "";
        // MyApplication.taskType is a global string. It selects which completeness check and which
        // warning text apply.
        switch (MyApplication.taskType) {
            case "HouseCollectionTask":
                isCompleted = taskDataSet.isCollectionCompleted();
                warningMsg = ResourceUtils.getString(R.string.please_fill_in) + " " + ResourceUtils.getString(R.string.name_of_accommodation);
                break;
            case "HouseSignTask":
            case "DoubleHouseSignTask":
                isCompleted = taskDataSet.isSignCompleted();
                warningMsg = ResourceUtils.getString(R.string.please_fill_in) + ConstantUtil.getEmptyField();
                break;
            // For any other task type, warningMsg stays empty and isCompleted keeps its value from
            // the previous call, or false on the first call.
            default:
                break;
        }

        // When the data is complete, the message shown is the instruction to hand the phone to the
        // supplier. Otherwise it is the task-specific "please fill in" warning.
        msg = isCompleted ? ResourceUtils.getString(R.string.please_send_your_cell_phone_to_the_supplier_check_the_agreement_with_the_supplier_and_complete_the_contract) : warningMsg;

        AlertUtils.showDialogNo(SignEnsureActivity.this, getResources().getString(R.string.note_1), msg,getResources().getString(R.string.confirm), new AlertUtils.OnClickListenerDialog() {
            @Override
            public void onClick(Dialog dialog, View view, String newName, boolean isRemind) {
                dialog.dismiss();
                // Either way the dialog is dismissed first. Only complete data moves on to the
                // electronic-sign screen.
                if (!isCompleted) {
                    return;
                } else {
                    Intent intent = new Intent(context, ElectronicSignActivity.class);
                    turnToActivity(intent);
                }
            }
        });
    }

}
