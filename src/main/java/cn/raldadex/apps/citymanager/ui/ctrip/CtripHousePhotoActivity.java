/*
 * Builds the photo groups of a Ctrip task and writes them back. initPhotoBeans adds three hotel
 * groups in a fixed order (outdoor, indoor, facilities) and then one group per room, titled by the
 * room's English name. saveHouseBean maps groups back purely by position: index 0 to 2 go to the
 * hotel image lists, and any index i from 3 up goes to room_infos.get(i - 3). That mapping holds
 * only while photoRecordBeans keeps the order in which the groups were added.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.os.Bundle;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.ui.BaseHousePhotoActivity;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;

import java.util.ArrayList;

public class CtripHousePhotoActivity extends BaseHousePhotoActivity {
    CtripTaskBean ctripTaskBean;
    @Override
    public void initPhotoBeans() {
        isNeedExif = false;
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        headerViewModel.setTitle(getResources().getString(R.string.property_pictures_2));
        String title = getResources().getString(R.string.exterior_appearance_of_property_it_would_be_best_contain_property_name_in_photos);
        // The hotel groups pass an empty third argument, while the room groups below pass the
        // room's local name.
        initPhotoBeans(ctripTaskBean.hotel_info.outdoor_images,title,"");
        title = getResources().getString(R.string.interior_reception_desk_public_area_etc);
        initPhotoBeans(ctripTaskBean.hotel_info.indoor_images,title,"");
        title = getResources().getString(R.string.facilities_swimming_pool_gym_restaurant_bar_etc);
        initPhotoBeans(ctripTaskBean.hotel_info.device_images,title,"");
        // With no room list only the three hotel groups exist, so saveHouseBean never reaches its
        // room branch.
        if (ctripTaskBean.room_infos != null) {
            for (int i = 0; i < ctripTaskBean.room_infos.size(); i++) {
                CtripTaskBean.RoomInfo roomInfo = ctripTaskBean.room_infos.get(i);
                initPhotoBeans(roomInfo.images,roomInfo.en_name,roomInfo.local_name);
            }
        }
    }

    @Override
    public void saveHouseBean() {
        // Example: with two rooms there are five groups, so index 3 goes to room_infos.get(0) and
        // index 4 to room_infos.get(1).
        for (int i = 0; i < photoRecordBeans.size(); i++) {
            ArrayList<PhotoBean> photoBeanList = photoRecordBeans.get(i).getPhotosEntityArrayList();
            if (i == 0) {
                ctripTaskBean.hotel_info.outdoor_images = photoBeanList;
            } else if (i == 1) {
                ctripTaskBean.hotel_info.indoor_images = photoBeanList;
            } else if (i == 2) {
                ctripTaskBean.hotel_info.device_images = photoBeanList;
            } else {
                ctripTaskBean.room_infos.get(i - 3).images = photoBeanList;
            }
        }
        // Puts the updated bean back under the current task type so other screens read the new
        // photo lists.
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs save right after the framework saves state, so the current photos reach the holder
        // even if the activity is destroyed.
        save();
    }
}
