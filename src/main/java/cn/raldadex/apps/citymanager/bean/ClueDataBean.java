/*
 * Clue record as read from JSON through Gson field names and passed between Android components as
 * a Parcelable, with a nested TaskBean for the task attached to the clue. writeToParcel and the
 * Parcel constructor must write and read the same fields in the same order, and each class's
 * CREATOR rebuilds instances from a Parcel. Fields are reached through plain getters and setters,
 * with no logic beyond copying.
 */
package cn.raldadex.apps.citymanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 客栈
 */
public class ClueDataBean implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private String type;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("bounty")
    private double bounty;
    @SerializedName("bounty_unit")
    private String bountyUnit;
    /**
     * timeoutAt is kept as an int with a separate text form in timeoutAtDesc; nothing here
     * converts between them.
     */
    @SerializedName("timeout_at")
    private int timeoutAt;
    @SerializedName("timeout_at_desc")
    private String timeoutAtDesc;
    @SerializedName("state_name")
    private String stateName;
    @SerializedName("more_about_url")
    private String moreAboutUrl;
    /**
     * Starts as an empty list, but setPrimaryNodes can store null; writeStringList and
     * createStringArrayList carry a null list across the Parcel as null.
     */
    @SerializedName("primary_nodes")
    private List<String> primaryNodes = new ArrayList<>();
    /**
     * The attached task; it may be null, which writeParcelable and readParcelable pass through as
     * null.
     */
    @SerializedName("task")
    private TaskBean task;

    /**
     * This getter and setter wrap the boolean field declared just below, whose JSON key is given
     * by its own annotation.
     */
    public boolean isCtripStaticHouse() {
        return isCtripStaticHouse;
    }

    public void setCtripStaticHouse(boolean ctripStaticHouse) {
        isCtripStaticHouse = ctripStaticHouse;
    }

    @SerializedName("is_ctrip_static_house")
    private boolean isCtripStaticHouse;

    public String getMoreAboutUrl() {
        return moreAboutUrl;
    }

    public void setMoreAboutUrl(String moreAboutUrl) {
        this.moreAboutUrl = moreAboutUrl;
    }


    public List<String> getPrimaryNodes() {
        return primaryNodes;
    }

    public void setPrimaryNodes(List<String> primaryNodes) {
        this.primaryNodes = primaryNodes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public int getTimeoutAt() {
        return timeoutAt;
    }

    public void setTimeoutAt(int timeoutAt) {
        this.timeoutAt = timeoutAt;
    }

    public String getTimeoutAtDesc() {
        return timeoutAtDesc;
    }

    public void setTimeoutAtDesc(String timeoutAtDesc) {
        this.timeoutAtDesc = timeoutAtDesc;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    /**
     * No-argument constructor for Gson and plain code; the Parcel constructor below serves
     * CREATOR.
     */
    public ClueDataBean() {
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here is the contract with the Parcel constructor: id, type, typeName, bounty,
     * bountyUnit, timeoutAt, timeoutAtDesc, stateName, primaryNodes, moreAboutUrl, task, then the
     * flag; moving or adding a field on one side only misreads every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.typeName);
        dest.writeDouble(this.bounty);
        dest.writeString(this.bountyUnit);
        dest.writeInt(this.timeoutAt);
        dest.writeString(this.timeoutAtDesc);
        dest.writeString(this.stateName);
        dest.writeStringList(this.primaryNodes);
        dest.writeString(this.moreAboutUrl);
        // writeParcelable records the TaskBean class name before its fields, so the reader needs a
        // class loader that can find TaskBean.
        dest.writeParcelable(this.task, flags);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isCtripStaticHouse ? (byte) 1 : (byte) 0);
    }

    protected ClueDataBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.typeName = in.readString();
        this.bounty = in.readDouble();
        this.bountyUnit = in.readString();
        this.timeoutAt = in.readInt();
        this.timeoutAtDesc = in.readString();
        this.stateName = in.readString();
        this.primaryNodes = in.createStringArrayList();
        this.moreAboutUrl = in.readString();
        // Uses TaskBean's own class loader to resolve the class name written by writeParcelable.
        this.task = in.readParcelable(TaskBean.class.getClassLoader());
        // Any nonzero byte reads back as true.
        this.isCtripStaticHouse = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel ClueDataBean values and
     * arrays.
     */
    public static final Creator<ClueDataBean> CREATOR = new Creator<ClueDataBean>() {
        @Override
        public ClueDataBean createFromParcel(Parcel source) {
            return new ClueDataBean(source);
        }

        @Override
        public ClueDataBean[] newArray(int size) {
            return new ClueDataBean[size];
        }
    };

    /**
     * Nested task state carried inside a clue, with the same Gson mapping and Parcelable contract
     * as the outer class.
     */
    public static class TaskBean implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("is_mine")
        private boolean isMine;
        @SerializedName("is_new_finished")
        private boolean isNewFinished;
        @SerializedName("type")
        private String type;
        @SerializedName("state_name")
        private String stateName;
        @SerializedName("created_audit_at")
        private int createdAuditAt;
        @SerializedName("timeout_at")
        private int timeoutAt;
        @SerializedName("timeout_at_desc")
        private String timeoutAtDesc;
        @SerializedName("audit_result")
        private String auditResult;
        @SerializedName("audit_state_desc")
        private String auditStateDesc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Accessors for isMine and isNewFinished are getIsMine/setIsMine and
         * isIsNewFinished/setIsNewFinished.
         */
        public boolean getIsMine() {
            return isMine;
        }

        public void setIsMine(boolean isMine) {
            this.isMine = isMine;
        }

        public boolean isIsNewFinished() {
            return isNewFinished;
        }

        public void setIsNewFinished(boolean isNewFinished) {
            this.isNewFinished = isNewFinished;
        }

        public String getType() {
            return type;
        }

        /**
         * setTypeX stores into type, the field that getType returns.
         */
        public void setTypeX(String type) {
            this.type = type;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public int getCreatedAuditAt() {
            return createdAuditAt;
        }

        public void setCreatedAuditAt(int createdAuditAt) {
            this.createdAuditAt = createdAuditAt;
        }

        public int getTimeoutAt() {
            return timeoutAt;
        }

        public void setTimeoutAt(int timeoutAt) {
            this.timeoutAt = timeoutAt;
        }

        public String getTimeoutAtDesc() {
            return timeoutAtDesc;
        }

        public void setTimeoutAtDesc(String timeoutAtDesc) {
            this.timeoutAtDesc = timeoutAtDesc;
        }

        public String getAuditResult() {
            return auditResult;
        }

        public void setAuditResult(String auditResult) {
            this.auditResult = auditResult;
        }

        public String getAuditStateDesc() {
            return auditStateDesc;
        }

        public void setAuditStateDesc(String auditStateDesc) {
            this.auditStateDesc = auditStateDesc;
        }

        public TaskBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, the two flags as bytes, type, stateName, the two ints, then the three
         * description strings; the Parcel constructor reads back in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeByte(this.isMine ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isNewFinished ? (byte) 1 : (byte) 0);
            dest.writeString(this.type);
            dest.writeString(this.stateName);
            dest.writeInt(this.createdAuditAt);
            dest.writeInt(this.timeoutAt);
            dest.writeString(this.timeoutAtDesc);
            dest.writeString(this.auditResult);
            dest.writeString(this.auditStateDesc);
        }

        /**
         * Mirrors writeToParcel field for field, and a nonzero byte becomes true.
         */
        protected TaskBean(Parcel in) {
            this.id = in.readInt();
            this.isMine = in.readByte() != 0;
            this.isNewFinished = in.readByte() != 0;
            this.type = in.readString();
            this.stateName = in.readString();
            this.createdAuditAt = in.readInt();
            this.timeoutAt = in.readInt();
            this.timeoutAtDesc = in.readString();
            this.auditResult = in.readString();
            this.auditStateDesc = in.readString();
        }

        /**
         * Static CREATOR that Android uses to rebuild TaskBean, including from ClueDataBean's
         * readParcelable call.
         */
        public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
            @Override
            public TaskBean createFromParcel(Parcel source) {
                return new TaskBean(source);
            }

            @Override
            public TaskBean[] newArray(int size) {
                return new TaskBean[size];
            }
        };
    }
}
