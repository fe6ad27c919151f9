/*
 * Keeps the shared task record in step with a location picked on the map: initTaskBean loads it
 * from HunterDataHolder, and updateTaskBean copies the inherited latitude, longitude and zoom into
 * its location info and stores it back.
 */
package cn.raldadex.apps.citymanager.ui.house;

import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.ui.BaseSearchByGoogleMapActivity;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;

public class SearchAdressActivity extends BaseSearchByGoogleMapActivity {
    private TaskDataSet taskDataSet;

    @Override
    public void initTaskBean() {
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");

    }

    @Override
    public void updateTaskBean() {
        // Skips the update when initTaskBean found no task set.
        if (null != taskDataSet) {
            taskDataSet.getLocationInfo().setLatitude(latitude);
            taskDataSet.getLocationInfo().setLongitude(longitude);
            taskDataSet.getLocationInfo().setGmaps(zoom);
            HunterDataHolder.getInstance().put(taskDataSet);
        }
    }
}
