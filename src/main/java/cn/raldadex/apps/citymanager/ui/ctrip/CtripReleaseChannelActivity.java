/*
 * Shows the submit-for-verification screen for one task and sends it for review after a
 * confirmation. init() reads task_id, houseName and failedMessage from the intent extras, shows
 * the earlier failure reason when there is one, and fills in four lines of review rules. Tapping
 * the submit view opens a two-button dialog, and only the confirm button goes on to show progress
 * and call submitClue with the task id. getContentView() chooses between two layouts based on
 * GlobalData.isCtripBD().
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import java.text.MessageFormat;

public class CtripReleaseChannelActivity extends BaseActivity {

    @BindView(R.id.tv_checkphotoclue_result)
    TextView tvCheckphotoclueResult;
    @BindView(R.id.release_channel_tv_waka_audit_failed_title)
    TextView tvFailedTitle;
    @BindView(R.id.activity_release_channel_tv_waka_confirm_content)
    TextView tvConfirmContent;

    private String failedMessage;
    /**
     * Stays 0 when the intent has no extras, and Bundle.getInt also returns 0 when the key is
     * absent.
     */
    private int taskId = 0;
    private String houseName;

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("task_id");
            houseName = bundle.getString("houseName");
            failedMessage = bundle.getString("failedMessage");
        }
        headerViewModel.setTitle(ResourceUtils.getString(R.string.submit_for_verification));
        // The failure title is set only for a non-empty message, so a first submission keeps the
        // layout's own text.
        if (!TextUtils.isEmpty(failedMessage)){
            // MessageFormat puts failedMessage into the resource string's format pattern.
            tvFailedTitle.setText(MessageFormat.format(getResources().getString(R.string.
                    reason_for_verification_failure),failedMessage));
        }
        // Joined with newlines so each of the four review rules shows on its own line.
        String confirmContent = ResourceUtils.getString(R.string.check_all_information_are_correct_submit_auditctrip_will_complete_review_within_three_working_days)
                + "\n" + ResourceUtils.getString(R.string.in_process_of_audit_any_information_cannot_be_modified) +"\n"
                + ResourceUtils.getString(R.string.approved_mission_accomplished) + "\n"
                + ResourceUtils.getString(R.string.audit_failed_revised_resubmitted_for_audit);
        tvConfirmContent.setText(confirmContent);
    }

    @OnClick(R.id.tv_checkphotoclue_result)
    public void prepareSubmitClue() {
        // Taps that arrive too soon after the previous one are dropped, so at most one dialog
        // opens per burst.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(context, true, getResources().getString(R.string.note_1),
                getResources().getString(R.string.submit_for_verification_1),
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm),
                new SecondaryConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                    }

                    @Override
                    public void onRightButtonClick() {
                        // Closes the dialog before showing progress, so the two never show
                        // together.
                        secondaryConfirmDialog.dissDialog();
                        showProgress();
                        // The id is sent as a string, for example 0 becomes "0" when no task_id
                        // was passed.
                        submitClue(taskId + "");
                    }
                });
    }

    @Override
    protected int getContentView() {
        // Both layouts must contain all three bound ids, because the binding requires each of
        // them.
        if (GlobalData.isCtripBD()){
            return R.layout.activity_ctrip_release_channel;
        }
        return R.layout.activity_release_channel;
    }

}
