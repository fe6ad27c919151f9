/*
 * Subclass of the Google-map search activity: init runs only the parent's setup, and both
 * task-bean hooks do nothing.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import cn.raldadex.apps.citymanager.ui.BaseSearchByGoogleMapActivity;

public class CreateClueMapActivity extends BaseSearchByGoogleMapActivity {

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void initTaskBean() {

    }

    @Override
    public void updateTaskBean() {

    }
}
