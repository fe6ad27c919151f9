/*
 * Ctrip version of the shared address-search screen. initTaskBean() loads the Ctrip task from
 * HunterDataHolder, and updateTaskBean() copies the chosen place's coordinates, English and local
 * addresses and street numbers from selectCityBean into hotel_info, then stores the bean back.
 * Saving instance state also calls the inherited save().
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.os.Bundle;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.ui.BaseSearchAddressActivity;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;

public class CtripSearchAdressActivity extends BaseSearchAddressActivity {
    private CtripTaskBean ctripTaskBean;

    @Override
    public void initTaskBean() {
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
    }

    @Override
    public void updateTaskBean() {
        // Skips the update when no Ctrip bean was stored under the current task type.
        if (ctripTaskBean != null) {
            ctripTaskBean.hotel_info.latitude = selectCityBean.getLatitude();
            ctripTaskBean.hotel_info.longitude = selectCityBean.getLongitude();
            ctripTaskBean.hotel_info.en_address = selectCityBean.getEnStreetAddress();
            ctripTaskBean.hotel_info.local_address = selectCityBean.getStreetaddress();
            ctripTaskBean.hotel_info.en_street_number = selectCityBean.getEnStreetNum();
            ctripTaskBean.hotel_info.local_street_number = selectCityBean.getStreetnum();
            // Puts the edited bean back under the same key, so other Ctrip screens read the new
            // address.
            HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save();
    }
}
