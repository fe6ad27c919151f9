/*
 * Submits a contract task taken from a HunterTaskResponseBean. The constructor pulls the task data
 * and the numeric task id out of the response. submitBDTaskData wraps the task data in a
 * ContractSubmitBean and posts it under that id. Every outcome hides the progress indicator. Only
 * success closes the screen, and failures show a toast or the network error.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;

import cn.raldadex.apps.citymanager.bean.ContractTaskBean;
import cn.raldadex.apps.citymanager.bean.request.ContractSubmitBean;
import cn.raldadex.apps.citymanager.bean.response.HunterTaskResponseBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.VolleyError;

public class TaskDetailViewModel extends BaseModel {

    ContractTaskBean contractTaskBean;
    HunterTaskResponseBean hunterTaskResponseBean;
    String defaultStr;
    int taskId;

    public TaskDetailViewModel(Context context, HunterTaskResponseBean hunterTaskResponseBean) {
        this.context = context;
        this.hunterTaskResponseBean = hunterTaskResponseBean;
        // Needs a response whose data and task data are not null. Otherwise the constructor
        // throws.
        contractTaskBean = hunterTaskResponseBean.getData().getTaskData();
        taskId = hunterTaskResponseBean.getData().getId();

        // JSON snapshot of the task data as it was when the model was built.
        defaultStr = Utils.toJson(contractTaskBean);
    }

    public void submitBDTaskData() {

        // Built from the current contractTaskBean, so edits made to it after construction are
        // included in the submission.
        final ContractSubmitBean submitBean = new ContractSubmitBean(contractTaskBean);

        // The id is sent as a string, so 17 becomes "17".
        APIClient.sendSubmitContractTaskReq(taskId + "", submitBean, new HunterRespListener<ResponseBaseBean>() {
            @Override
            public void onRespSuccess(ResponseBaseBean requestBean) {

                hideProgress();
                // The screen closes only on success. On failure it stays open so the user can
                // retry.
                finish();

            }

            @Override
            public void onRespFail(ResponseBaseBean requestBean) {
                hideProgress();
                AlertUtils.showToastView(context, 0, requestBean.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                hideProgress();
                AlertUtils.showVolleyError(context, volleyError);
            }
        });
    }

}
