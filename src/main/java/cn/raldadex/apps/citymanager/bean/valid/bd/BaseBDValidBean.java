/*
 * Base ValidateListener for the BD validation beans: it holds the task data set that subclasses
 * read.
 */
package cn.raldadex.apps.citymanager.bean.valid.bd;

import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.event.ValidateListener;

public class BaseBDValidBean implements ValidateListener {
    protected TaskDataSet taskDataSet;

    protected String countryCode;

    public BaseBDValidBean() {
    }

    public BaseBDValidBean(TaskDataSet taskDataSet) {
        this.taskDataSet = taskDataSet;
    }

    @Override
    public boolean isValid() {
        // This default fails validation, and getNoticeMessage returns an empty notice, for any
        // subclass that does not override them.
        return false;
    }

    @Override
    public String getNoticeMessage() {
        return "";
    }
}
