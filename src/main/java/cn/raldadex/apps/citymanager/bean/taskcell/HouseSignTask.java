/*
 * Holds one house-signing task parsed from a server response and lets the app edit and submit it.
 * The response's data object becomes a DataBean whose task_data carries a lock version and six
 * sections (location, decision contact, bank, order contact, resource policy, sign info), and
 * whose task_error_msg carries error messages for the same six sections. getTaskDataSet flattens
 * both into one TaskDataSet; update writes an edited set back into task_data; saveToServer wraps a
 * set in a TaskSubmitBean and sends it under the task id. data must be set, by parsing or setData,
 * before update or saveToServer, since both read it without a null check.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import cn.raldadex.apps.citymanager.bean.errormsg.BankErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.DecisionErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.LocationErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.OrderContactErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.ResourcePolicyErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.SignErrorMsg;
import cn.raldadex.apps.citymanager.bean.request.TaskSubmitBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.TaskBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.TaskController;
import cn.raldadex.apps.citymanager.http.APIClient;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Acts both as the response bean and as the TaskController, so the object filled from the response
 * is the same one that update and saveToServer act on.
 */
public class HouseSignTask extends ResponseBaseBean implements TaskController {

    /**
     * Task payload under the response's data key; getTaskData falls back to an empty bean, but
     * getLockVersion and setLockVersion need task_data to be present.
     */
    public static class DataBean extends CommonTask {
        @SerializedName("task_data")
        private TaskDataBean task_data;
        @SerializedName("task_error_msg")
        private TaskErrorMsg task_error_msg;

        /**
         * Builds a new TaskDataSet on each call from task_data and task_error_msg; when no task
         * data is stored, the values come from a fresh empty TaskDataBean, so every section comes
         * out null.
         */
        @Override
        public TaskDataSet getTaskDataSet() {
            TaskDataSet tdSet = new TaskDataSet();
            // The cast always holds because getTaskData returns either the stored TaskDataBean or
            // a new one; its declared type is BaseTask only to match the override.
            TaskDataBean tdBean = (TaskDataBean) getTaskData();
            TaskErrorMsg tdMsg = getTaskErrorMsg();
            tdSet.setLockVersion(tdBean.getLockVersion());
            tdSet.setLocationInfo(tdBean.getLocationInfo());
            tdSet.setDecisionContact(tdBean.getDecisionContact());
            tdSet.setBankInfo(tdBean.getBankInfo());
            tdSet.setOrderContact(tdBean.getOrder_contact());
            tdSet.setResourcePolicy(tdBean.getResourcePolicy());
            tdSet.setSignInfo(tdBean.getSignInfo());
            // With no error block in the response, the six error-message fields of the set are
            // left unset, so readers of the set must allow for them being absent.
            if (tdMsg != null) {
                tdSet.setLocationErrorMsg(tdMsg.getLocation_info());
                tdSet.setDecisionErrorMsg(tdMsg.getDecision_contact());
                tdSet.setBankErrorMsg(tdMsg.getBank_info());
                tdSet.setOrderContactErrorMsg(tdMsg.getOrder_contact());
                tdSet.setResourcePolicyErrorMsg(tdMsg.getResource_policy());
                tdSet.setSignErrorMsg(tdMsg.getSign_info());
            }

            return tdSet;
        }

        // Hands out an empty, unstored task when the server sent none
        @Override
        public BaseTask getTaskData() {
            return (task_data == null) ? new TaskDataBean() : task_data;
        }

        /**
         * Accepts any BaseTask to match the override but casts it, so anything other than a
         * TaskDataBean throws ClassCastException; null is stored as is.
         */
        @Override
        public void setTaskData(BaseTask task_data) {
            this.task_data = (TaskDataBean) task_data;
        }

        public TaskErrorMsg getTaskErrorMsg() {
            return task_error_msg;
        }

        public void setTaskErrorMsg(TaskErrorMsg task_error_msg) {
            this.task_error_msg = task_error_msg;
        }

        /**
         * Requires task_data to be set; unlike getTaskData, this has no empty fallback.
         */
        @Override
        public String getLockVersion() {
            return task_data.getLockVersion();
        }

        @Override
        public void setLockVersion(String lockVersion) {
            task_data.setLockVersion(lockVersion);
        }


        /**
         * Section data for a house-signing task, each field bound to its JSON key; the lock
         * version is inherited and reached through the inherited accessors.
         */
        public static class TaskDataBean extends BaseTask {

            @SerializedName("location_info")
            private LocationInfo location_info;

            @SerializedName("decision_contact")
            private DecisionContact decision_contact;

            @SerializedName("bank_info")
            private BankInfo bank_info;

            @SerializedName("order_contact")
            private OrderContact order_contact;

            @SerializedName("resource_policy")
            private ResourcePolicy resource_policy;

            @SerializedName("sign_info")
            private SignInfo sign_info;

            public LocationInfo getLocationInfo() {
                return location_info;
            }

            public void setLocationInfo(LocationInfo location_info) {
                this.location_info = location_info;
            }

            public ResourcePolicy getResourcePolicy() {
                return resource_policy;
            }

            public void setResourcePolicy(ResourcePolicy resource_policy) {
                this.resource_policy = resource_policy;
            }

            public BankInfo getBankInfo() {
                return bank_info;
            }

            public void setBankInfo(BankInfo bank_info) {
                this.bank_info = bank_info;
            }

            public DecisionContact getDecisionContact() {
                return decision_contact;
            }

            public void setDecisionContact(DecisionContact decision_contact) {
                this.decision_contact = decision_contact;
            }

            public OrderContact getOrder_contact() {
                return order_contact;
            }

            public void setOrder_contact(OrderContact order_contact) {
                this.order_contact = order_contact;
            }

            public SignInfo getSignInfo() {
                return sign_info;
            }

            public void setSignInfo(SignInfo sign_info) {
                this.sign_info = sign_info;
            }

            /**
             * Returns itself, so a TaskDataBean serves as its own BaseTask.
             */
            @Override
            public BaseTask getTask() {
                return this;
            }
        }

        /**
         * Per-section error messages under task_error_msg, stored under the same JSON keys that
         * the sections use in task_data.
         */
        private class TaskErrorMsg implements Serializable {
            @SerializedName("location_info")
            private LocationErrorMsg location_info;

            @SerializedName("sign_info")
            private SignErrorMsg sign_info;

            @SerializedName("bank_info")
            private BankErrorMsg bank_info;

            @SerializedName("decision_contact")
            private DecisionErrorMsg decision_contact;

            @SerializedName("resource_policy")
            private ResourcePolicyErrorMsg resource_policy;

            @SerializedName("order_contact")
            private OrderContactErrorMsg order_contact;

            public LocationErrorMsg getLocation_info() {
                return location_info;
            }

            public void setLocation_info(LocationErrorMsg location_info) {
                this.location_info = location_info;
            }

            public SignErrorMsg getSign_info() {
                return sign_info;
            }

            public void setSign_info(SignErrorMsg sign_info) {
                this.sign_info = sign_info;
            }

            public BankErrorMsg getBank_info() {
                return bank_info;
            }

            public void setBank_info(BankErrorMsg bank_info) {
                this.bank_info = bank_info;
            }

            public DecisionErrorMsg getDecision_contact() {
                return decision_contact;
            }

            public void setDecision_contact(DecisionErrorMsg decision_contact) {
                this.decision_contact = decision_contact;
            }

            public OrderContactErrorMsg getOrder_contact() {
                return order_contact;
            }

            public void setOrder_contact(OrderContactErrorMsg order_contact) {
                this.order_contact = order_contact;
            }

            public ResourcePolicyErrorMsg getResource_policy() {
                return resource_policy;
            }

            public void setResource_policy(ResourcePolicyErrorMsg resource_policy) {
                this.resource_policy = resource_policy;
            }
        }
    }


    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Exposes the DataBean through the TaskController contract; it is null until data is parsed or
     * set.
     */
    @Override
    public CommonTask getTask() {
        return getData();
    }

    /**
     * Casts to DataBean, so passing another CommonTask type throws ClassCastException.
     */
    @Override
    public void setTask(CommonTask task) {
        setData((DataBean) task);
    }

    /**
     * Copies the lock version and all six sections from the edited set into task_data; the error
     * messages in the set are not written back.
     */
    @Override
    public void update(TaskDataSet taskDataSet) {
        // getTaskData hands out a new empty bean when none is stored, so the cast and the writes
        // below always have a target.
        DataBean.TaskDataBean tdBean = (DataBean.TaskDataBean) getData().getTaskData();
        tdBean.setLockVersion(taskDataSet.getLockVersion());
        tdBean.setLocationInfo(taskDataSet.getLocationInfo());
        tdBean.setDecisionContact(taskDataSet.getDecisionContact());
        tdBean.setBankInfo(taskDataSet.getBankInfo());
        tdBean.setOrder_contact(taskDataSet.getOrderContact());
        tdBean.setResourcePolicy(taskDataSet.getResourcePolicy());
        tdBean.setSignInfo(taskDataSet.getSignInfo());
        // Needed when tdBean was that fresh bean: storing it keeps the edits, which would
        // otherwise be lost along with the temporary object.
        getData().setTaskData(tdBean);
    }

    /**
     * Sends the set as a TaskSubmitBean under this task's id; the raw response string goes to the
     * Volley listener and a failure goes to errorListener.
     */
    @Override
    public void saveToServer(TaskDataSet taskDataSet, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        TaskSubmitBean tsBean = new TaskSubmitBean(taskDataSet);
        // String concatenation turns the id into the text form passed as the task identifier.
        APIClient.sendSubmitReq(getData().getId() + "", tsBean, listener, errorListener);
    }

    /**
     * Same submission, but the result goes to a HunterRespListener typed for TaskBaseBean instead
     * of raw Volley callbacks.
     */
    @Override
    public void saveToServer(TaskDataSet taskDataSet, HunterRespListener<TaskBaseBean> listener) {
        TaskSubmitBean tsBean = new TaskSubmitBean(taskDataSet);
        APIClient.sendSubmitReq(getData().getId() + "", tsBean, listener);
    }
}
