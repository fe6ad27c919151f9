/*
 * Lists newly finished tasks in a reply: the base class holds the status fields, DataBean holds
 * the list, and each NewFinishedTasksBean holds one task's names and bounty. Every field is bound
 * through @SerializedName, so the annotation strings must match the JSON keys, while the camelCase
 * Java names can change freely. No method does more than get or set a field.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 新完成（已发赏金）的任务
 */
public class NewFinishedBean extends ResponseBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the key is missing and empty when the reply has an empty array, so code that
         * iterates it must handle both cases.
         */
        @SerializedName("new_finished_tasks")
        private List<NewFinishedTasksBean> newFinishedTasks;

        public List<NewFinishedTasksBean> getNewFinishedTasks() {
            return newFinishedTasks;
        }

        public void setNewFinishedTasks(List<NewFinishedTasksBean> newFinishedTasks) {
            this.newFinishedTasks = newFinishedTasks;
        }

        /**
         * Each entry carries its name in three forms, and any of them may be null, so whatever
         * displays an entry has to pick its own fallback.
         */
        public static class NewFinishedTasksBean implements Serializable {

            @SerializedName("id")
            private int id;
            @SerializedName("cn_name")
            private String cnName;
            @SerializedName("english_name")
            private String englishName;
            @SerializedName("local_name")
            private String localName;
            /**
             * Bounty and its unit are separate strings. Showing an amount means joining them, and
             * any arithmetic needs the bounty parsed first.
             */
            @SerializedName("bounty")
            private String bounty;
            @SerializedName("bounty_unit")
            private String bountyUnit;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCnName() {
                return cnName;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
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

            public String getBounty() {
                return bounty;
            }

            public void setBounty(String bounty) {
                this.bounty = bounty;
            }

            public String getBountyUnit() {
                return bountyUnit;
            }

            public void setBountyUnit(String bountyUnit) {
                this.bountyUnit = bountyUnit;
            }
        }
    }
}
