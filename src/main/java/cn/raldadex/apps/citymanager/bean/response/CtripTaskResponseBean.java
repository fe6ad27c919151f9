/*
 * Wraps the detail of one task: base status fields plus a nested DataBean that names the clue the
 * task belongs to, gives its review outcome and holds the task body as a CtripTaskBean. Every
 * DataBean field has a @SerializedName, so the annotation strings, not the Java field names, must
 * match the JSON keys. The camelCase field names can be renamed without changing what gets bound.
 */
package cn.raldadex.apps.citymanager.bean.response;

import cn.raldadex.apps.citymanager.bean.CtripTaskBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 携程任务详情
 */
public class CtripTaskResponseBean extends ResponseBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("id")
        private int id;
        /**
         * Links the task to a clue; as an int, it reads as 0 when the key is absent.
         */
        @SerializedName("clue_id")
        private int clueId;
        @SerializedName("clue_type")
        private String clueType;
        @SerializedName("status_name")
        private String statusName;
        @SerializedName("audit_result")
        private String auditResult;
        /**
         * Kept separately from auditResult; this class does not tie the two together or check that
         * they agree.
         */
        @SerializedName("audit_rejected_reason")
        private String auditRejectedReason;
        /**
         * Parsed into a CtripTaskBean as one nested object. If the key is missing or null, the
         * field stays null, so callers of getTaskData must check it first.
         */
        @SerializedName("task_data")
        private CtripTaskBean taskData;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClueId() {
            return clueId;
        }

        public void setClueId(int clueId) {
            this.clueId = clueId;
        }

        public String getClueType() {
            return clueType;
        }

        public void setClueType(String clueType) {
            this.clueType = clueType;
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

        public String getAuditRejectedReason() {
            return auditRejectedReason;
        }

        public void setAuditRejectedReason(String auditRejectedReason) {
            this.auditRejectedReason = auditRejectedReason;
        }

        public CtripTaskBean getTaskData() {
            return taskData;
        }

        public void setTaskData(CtripTaskBean taskData) {
            this.taskData = taskData;
        }
    }
}
