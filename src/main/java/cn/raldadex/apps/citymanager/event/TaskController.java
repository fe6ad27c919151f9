/*
 * Holds a CommonTask through a getter and setter, and either sends a TaskDataSet to the server or
 * hands it to update.
 */
package cn.raldadex.apps.citymanager.event;

import cn.raldadex.apps.citymanager.bean.response.TaskBaseBean;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;

import com.android.volley.Response;

import java.io.Serializable;

public interface TaskController extends Serializable {

    CommonTask getTask();

    void setTask(CommonTask task);

    void saveToServer(TaskDataSet dataSet, HunterRespListener<TaskBaseBean> listener);

    /**
     * This variant reports through raw Volley String and error listeners instead of a
     * HunterRespListener.
     */
    void saveToServer(TaskDataSet dataSet, Response.Listener<String> completionHandler,
                      Response.ErrorListener errorListener);

    void update(TaskDataSet dataSet);

}
