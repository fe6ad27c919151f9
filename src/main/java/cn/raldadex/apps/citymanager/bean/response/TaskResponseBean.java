/*
 * Models the reply that lists the user's tasks: a data object holding a list of task entries. Each
 * entry describes one clue with its house names, city, bounty, deadline value and review state.
 * Every field is bound to its JSON key with Gson's SerializedName, so Java names can change while
 * the wire keys stay fixed.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我的任务列表
 */
public class TaskResponseBean extends ResponseBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The annotation value equals the field name, so it only pins the key against a renamed
         * field or a naming policy. The list is null until set.
         */
        @SerializedName("tasks")
        private List<TasksBean> tasks;

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        public static class TasksBean implements Serializable {

            /**
             * Maps the snake_case key clue_id onto clueId. The same pattern holds below for
             * house_name, english_name, local_name, timeout_at, status_name and audit_result.
             */
            @SerializedName("clue_id")
            private int clueId;
            @SerializedName("type")
            private String type;
            @SerializedName("house_name")
            private String houseName;
            @SerializedName("english_name")
            private String englishName;
            @SerializedName("local_name")
            private String localName;
            @SerializedName("city")
            private String city;
            /**
             * Kept as a String, so whatever text the server sends arrives unchanged, and parsing
             * it as a number is up to the caller.
             */
            @SerializedName("bounty")
            private String bounty;
            /**
             * A long, so values beyond the int range fit. It reads 0 when unset, and this class
             * does not define its unit.
             */
            @SerializedName("timeout_at")
            private long timeoutAt;
            @SerializedName("status_name")
            private String statusName;
            /**
             * The status name and audit result arrive as plain strings, and this class does not
             * interpret them.
             */
            @SerializedName("audit_result")
            private String auditResult;

            public int getClueId() {
                return clueId;
            }

            public void setClueId(int clueId) {
                this.clueId = clueId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getHouseName() {
                return houseName;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public String getEnglishName() {
                return englishName;
            }

            public void setEnglishName(String englishName) {
                this.englishName = englishName;
            }

            public String getLocalName() {
                return localName;
            }

            public void setLocalName(String localName) {
                this.localName = localName;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getBounty() {
                return bounty;
            }

            public void setBounty(String bounty) {
                this.bounty = bounty;
            }

            public long getTimeoutAt() {
                return timeoutAt;
            }

            public void setTimeoutAt(long timeoutAt) {
                this.timeoutAt = timeoutAt;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getAuditResult() {
                return auditResult;
            }

            public void setAuditResult(String auditResult) {
                this.auditResult = auditResult;
            }
        }
    }
}
