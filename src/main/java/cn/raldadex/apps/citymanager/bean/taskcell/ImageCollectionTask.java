/*
 * Holds one image-collection task parsed from a server response and lets the app edit and submit
 * it. The response's data object becomes a DataBean whose task_data carries a lock version,
 * location, decision contact, hotel, child policy, sign info and lists of room and traffic
 * entries, and whose task_error_msg carries matching error messages, with lists for rooms and
 * traffic. getTaskDataSet flattens both into a TaskDataSet; update writes part of an edited set
 * back into task_data; saveToServer wraps a set in an ImageTaskSubmitBean and posts it under the
 * task id. Both data and its task_data must be present before these calls, as none of them checks
 * for null.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import cn.raldadex.apps.citymanager.bean.errormsg.ChildPolicyErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.DecisionErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.HotelErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.LocationErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.RoomErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.SignErrorMsg;
import cn.raldadex.apps.citymanager.bean.errormsg.TrafficErrorMsg;
import cn.raldadex.apps.citymanager.bean.request.ImageTaskSubmitBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.TaskBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.TaskController;
import cn.raldadex.apps.citymanager.http.APIClient;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The parsed response object is also the TaskController, so update and saveToServer work on the
 * data that was read in.
 */
public class ImageCollectionTask extends ResponseBaseBean implements TaskController {

    /**
     * Task payload under the data key; getTaskData returns task_data exactly as stored, so it may
     * be null.
     */
    public static class DataBean extends CommonTask {
        @SerializedName("task_data")
        private TaskDataBean task_data;
        @SerializedName("task_error_msg")
        private TaskErrorMsg task_error_msg;

        /**
         * Builds a new TaskDataSet on each call; tdBean is used at once, so task_data must be
         * non-null, while a null task_error_msg just skips the seven error-message fields.
         */
        @Override
        public TaskDataSet getTaskDataSet() {
            TaskDataSet tdSet = new TaskDataSet();
            TaskDataBean tdBean = getTaskData();
            TaskErrorMsg tdMsg = getTaskErrorMsg();
            // Concatenation always yields a non-null String: a lock version of "3" stays "3",
            // while null becomes the four-letter text null.
            tdSet.setLockVersion(tdBean.getLockVersion() + "");
            tdSet.setLocationInfo(tdBean.getLocationInfo());
            tdSet.setDecisionContact(tdBean.getDecisionContact());
            tdSet.setHotelInfo(tdBean.getHotelInfo());
            tdSet.setChildPolicy(tdBean.getChildPolicy());
            tdSet.setRoomInfo(tdBean.getRoomInfos());
            tdSet.setTrafficInfo(tdBean.getTrafficInfos());
            tdSet.setSignInfo(tdBean.getSignInfo());
            // Room and traffic errors are passed as whole lists, in the same way as the
            // list-valued room and traffic sections above.
            if (tdMsg != null) {
                tdSet.setLocationErrorMsg(tdMsg.getLocation_info());
                tdSet.setDecisionErrorMsg(tdMsg.getDecision_contact());
                tdSet.setHotelErrorMsg(tdMsg.getHotel_info());
                tdSet.setChildPolicyErrorMsg(tdMsg.getChild_policy());
                tdSet.setRoomErrorMsgs(tdMsg.getRoom_infos());
                tdSet.setTrafficErrorMsgs(tdMsg.getTraffic_infos());
                tdSet.setSignErrorMsg(tdMsg.getSign_info());
            }

            return tdSet;
        }

        /**
         * Narrows the return type to TaskDataBean, so getTaskDataSet and update need no cast; it
         * has no fallback when task_data is null.
         */
        @Override
        public TaskDataBean getTaskData() {
            return task_data;
        }

        /**
         * Takes a TaskDataBean directly, so no cast is needed; null is stored as is.
         */
        public void setTaskData(TaskDataBean task_data) {
            this.task_data = task_data;
        }

        public TaskErrorMsg getTaskErrorMsg() {
            return task_error_msg;
        }

        public void setTaskErrorMsg(TaskErrorMsg task_error_msg) {
            this.task_error_msg = task_error_msg;
        }

        /**
         * Requires task_data to be set; the lock version is read from and written to the stored
         * bean.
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
         * Error messages under task_error_msg: one object for each single section and a list each
         * for room_infos and traffic_infos, under the same JSON keys the sections use in
         * task_data.
         */
        protected class TaskErrorMsg implements Serializable {
            @SerializedName("location_info")
            private LocationErrorMsg location_info;

            @SerializedName("sign_info")
            private SignErrorMsg sign_info;

            @SerializedName("hotel_info")
            private HotelErrorMsg hotel_info;

            @SerializedName("child_policy")
            private ChildPolicyErrorMsg child_policy;

            @SerializedName("decision_contact")
            private DecisionErrorMsg decision_contact;

            @SerializedName("room_infos")
            private List<RoomErrorMsg> room_infos;

            @SerializedName("traffic_infos")
            private List<TrafficErrorMsg> traffic_infos;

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

            public HotelErrorMsg getHotel_info() {
                return hotel_info;
            }

            public void setHotel_info(HotelErrorMsg hotel_info) {
                this.hotel_info = hotel_info;
            }

            public ChildPolicyErrorMsg getChild_policy() {
                return child_policy;
            }

            public void setChild_policy(ChildPolicyErrorMsg child_policy) {
                this.child_policy = child_policy;
            }

            public DecisionErrorMsg getDecision_contact() {
                return decision_contact;
            }

            public void setDecision_contact(DecisionErrorMsg decision_contact) {
                this.decision_contact = decision_contact;
            }

            public List<RoomErrorMsg> getRoom_infos() {
                return room_infos;
            }

            public void setRoom_infos(List<RoomErrorMsg> room_infos) {
                this.room_infos = room_infos;
            }

            public List<TrafficErrorMsg> getTraffic_infos() {
                return traffic_infos;
            }

            public void setTraffic_infos(List<TrafficErrorMsg> traffic_infos) {
                this.traffic_infos = traffic_infos;
            }
        }

        /**
         * Section data for an image-collection task; rooms and traffic are lists, so one task can
         * hold any number of each, and the lock version is inherited.
         */
        static class TaskDataBean extends BaseTask {

            @SerializedName("location_info")
            private LocationInfo location_info;

            @SerializedName("hotel_info")
            private HotelInfo hotel_info;

            @SerializedName("child_policy")
            private ChildPolicy child_policy;

            @SerializedName("decision_contact")
            private DecisionContact decision_contact;

            @SerializedName("room_infos")
            private List<RoomInfo> room_infos;

            @SerializedName("traffic_infos")
            private List<TrafficInfo> traffic_infos;

            @SerializedName("sign_info")
            private SignInfo sign_info;

            public LocationInfo getLocationInfo() {
                return location_info;
            }

            public void setLocationInfo(LocationInfo location_info) {
                this.location_info = location_info;
            }

            public HotelInfo getHotelInfo() {
                return hotel_info;
            }

            public void setHotelInfo(HotelInfo hotel_info) {
                this.hotel_info = hotel_info;
            }

            public DecisionContact getDecisionContact() {
                return decision_contact;
            }

            public void setDecisionContact(DecisionContact decision_contact) {
                this.decision_contact = decision_contact;
            }

            public List<RoomInfo> getRoomInfos() {
                return room_infos;
            }

            public void setRoomInfos(List<RoomInfo> room_infos) {
                this.room_infos = room_infos;
            }

            public List<TrafficInfo> getTrafficInfos() {
                return traffic_infos;
            }

            public void setTrafficInfos(List<TrafficInfo> traffic_infos) {
                this.traffic_infos = traffic_infos;
            }

            public SignInfo getSignInfo() {
                return sign_info;
            }

            public void setSignInfo(SignInfo sign_info) {
                this.sign_info = sign_info;
            }

            public ChildPolicy getChildPolicy() {
                return child_policy;
            }

            public void setChildPolicy(ChildPolicy child_policy) {
                this.child_policy = child_policy;
            }

            /**
             * Returns itself, so a TaskDataBean serves as its own BaseTask.
             */
            @Override
            public BaseTask getTask() {
                return this;
            }
        }
    }

    /**
     * Writes back only the lock version, location, hotel info and room list from the edited set;
     * decision contact, child policy, traffic and sign info in task_data keep their earlier
     * values.
     */
    @Override
    public void update(TaskDataSet taskDataSet) {
        // getTaskData has no empty fallback here, so both data and its task_data must exist.
        DataBean.TaskDataBean tdBean = getData().getTaskData();
        tdBean.setLockVersion(taskDataSet.getLockVersion());
        tdBean.setLocationInfo(taskDataSet.getLocationInfo());
        tdBean.setHotelInfo(taskDataSet.getHotelInfo());
        tdBean.setRoomInfos(taskDataSet.getRoomInfo());
        // tdBean already is the stored task_data, so this stores the same reference again.
        getData().setTaskData(tdBean);
    }

    /**
     * Converts the set into an ImageTaskSubmitBean and submits it under this task's id, using
     * raw-string Volley callbacks.
     */
    @Override
    public void saveToServer(TaskDataSet taskDataSet, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        ImageTaskSubmitBean tsBean = new ImageTaskSubmitBean(taskDataSet);
        // getTask returns data, so the id read here is the DataBean's.
        CommonTask task = getTask();
        APIClient.sendSubmitReq(task.getId() + "", tsBean, listener, errorListener);
    }

    /**
     * Same submission, with the result delivered to a HunterRespListener typed for TaskBaseBean.
     */
    @Override
    public void saveToServer(TaskDataSet taskDataSet, HunterRespListener<TaskBaseBean> listener) {
        ImageTaskSubmitBean tsBean = new ImageTaskSubmitBean(taskDataSet);
        CommonTask task = getTask();
        APIClient.sendSubmitReq(task.getId() + "", tsBean, listener);
    }

    /**
     * Bound to the response's data key; it stays null until parsed or set, and update and both
     * saveToServer overloads need it.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public CommonTask getTask() {
        return data;
    }

    /**
     * Casts to DataBean; another CommonTask type throws ClassCastException.
     */
    @Override
    public void setTask(CommonTask task) {
        setData((DataBean) task);
    }
}
