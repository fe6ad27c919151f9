/*
 * Confirmation page shown after a task is submitted for review. It takes the title and an optional
 * SubmitTaskRespBean from the intent extras and binds a TaskSubmitSuccessViewModel to the layout.
 * As an ObtainClueListener, it opens the newly obtained clue for editing once one is claimed.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.databinding.DataBindingUtil;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean;
import cn.raldadex.apps.citymanager.bean.response.SubmitTaskRespBean;
import cn.raldadex.apps.citymanager.databinding.ActivitySubmitSuccessBinding;
import cn.raldadex.apps.citymanager.event.ObtainClueListener;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.viewmodel.TaskSubmitSuccessViewModel;

/**
 * 任务提交审核成功页：提示审核中，可返回地图或继续领取推荐的任务
 */
public class TaskSubmitSuccessActivity extends BaseActivity implements ObtainClueListener {

    ActivitySubmitSuccessBinding activitySubmitSuccessBinding;
    TaskSubmitSuccessViewModel taskSubmitSuccessViewModel;

    @Override
    protected int getContentView() {
        return R.layout.activity_submit_success;
    }

    @Override
    protected void init() {
        headerViewModel.setTitle(getIntent().getStringExtra("title"));
        headerViewModel.isTextRightVisible.set(false);
        SubmitTaskRespBean submitTaskRespBean = (SubmitTaskRespBean) getIntent().getSerializableExtra("task_submit");
        activitySubmitSuccessBinding = DataBindingUtil.bind(mView);
        // A missing "task_submit" extra gives the view model null data rather than failing here.
        taskSubmitSuccessViewModel = new TaskSubmitSuccessViewModel(this, submitTaskRespBean == null ? null : submitTaskRespBean.getData());
        activitySubmitSuccessBinding.setViewmodel(taskSubmitSuccessViewModel);
    }

    @Override
    public void afterGainClue(ObtainClueRespBean.ObtainClueBean obtainClueBean) {
        // 领取成功后直接开始新任务
        editTask("" + obtainClueBean.getId());
    }

    @Override
    protected String getPageName() {
        return "任务提交成功";
    }
}
