/*
 * Paged bounty response whose data holds page counters, a country name, percentage and total
 * bounty strings, and a list of TasksBean rows. Gson binds every field through @SerializedName, so
 * a Java name may differ from its JSON key, as tasks does from turnover_items. DataBean exposes
 * only getters, so outside code cannot change its values through this class, while every TasksBean
 * field also has a setter.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BountyDetail extends ResponseBaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Paging ints default to 0 when their keys are absent, and nothing here checks currentPage
         * against totalPages or totalCount against the list size.
         */
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("total_pages")
        private int totalPages;
        @SerializedName("total_count")
        private int totalCount;
        @SerializedName("country_name")
        private String countryName;
        /**
         * percentage and total_bounties stay strings exactly as sent; no numeric parsing or
         * formatting happens here.
         */
        @SerializedName("percentage")
        private String percentage;
        @SerializedName("total_bounties")
        private String totalBounties;
        /**
         * Binds the turnover_items key; to bind a different key, change the annotation value
         * rather than the field name. Null when the key is absent.
         */
        @SerializedName("turnover_items")
        private List<TasksBean> tasks;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getTotalBounties() {
            return totalBounties;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public static class TasksBean implements Serializable {

            @SerializedName("cn_name")
            private String cnName;
            @SerializedName("en_name")
            private String englishName;
            @SerializedName("local_name")
            private String localName;
            /**
             * Parsed as a double. A numeric string such as "12.5" is still accepted, but a
             * non-numeric value makes Gson throw a JsonSyntaxException for the whole response, and
             * a missing key leaves 0.0.
             */
            @SerializedName("bounty")
            private double bounty;
            @SerializedName("type_name")
            private String typeName;
            @SerializedName("bounty_unit")
            private String bountyUnit;
            @SerializedName("state_name")
            private String stateName;
            @SerializedName("state_type")
            private String stateType;
            /**
             * task_type binds to a field named type, read through getType. It is separate from
             * typeName and taskTypeName, which come from type_name and task_type_name.
             */
            @SerializedName("task_type")
            private String type;
            @SerializedName("task_type_name")
            private String taskTypeName;
            /**
             * Kept as the raw string from onlined_at; no date parsing happens here.
             */
            @SerializedName("onlined_at")
            private String onlinedAt;

            public String getTaskTypeName() {
                return taskTypeName;
            }

            public void setTaskTypeName(String taskTypeName) {
                this.taskTypeName = taskTypeName;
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

            public double getBounty() {
                return bounty;
            }

            public void setBounty(double bounty) {
                this.bounty = bounty;
            }

            public String getBountyUnit() {
                return bountyUnit;
            }

            public void setBountyUnit(String bountyUnit) {
                this.bountyUnit = bountyUnit;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOnlinedAt() {
                return onlinedAt;
            }

            public void setOnlinedAt(String onlinedAt) {
                this.onlinedAt = onlinedAt;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getStateName() {
                return stateName;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public String getStateType() {
                return stateType;
            }

            public void setStateType(String stateType) {
                this.stateType = stateType;
            }
        }
    }
}
