/*
 * Reuses the house-photo screen for verification images. initPhotoBeans retitles the header and
 * zeroes the inherited minimum photo dimensions. It then loads the task bean and builds one photo
 * record from hotel_info.validate_images. save copies that record's photo list back into the bean
 * and re-stores the bean in HunterDataHolder.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.os.Bundle;
import android.view.View;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;

public class CtripVerificationActivity extends CtripHousePhotoActivity {

    @Override
    public void initPhotoBeans() {
        headerViewModel.setTitle(getResources().getString(R.string.verification_information));
        iv_tip.setVisibility(View.GONE);

        // Set before the inherited initPhotoBeans overload is called at the end of this method.
        MIN_PHOTO_HEIGHT = 0;
        MIN_PHOTO_WIDTH = 0;

        String title = getResources().getString(R.string.which_could_verify_relation_between_decision_maker_property_eg_business_card_of_decision_maker_business_license_housing_leasing_contract_etc);

        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        initPhotoBeans(ctripTaskBean.hotel_info.validate_images, title, "", false);
    }

    @Override
    public boolean save() {
        // Reads index 0 only, the single record created in initPhotoBeans; onSaveInstanceState
        // also calls this, so the list is stored whenever the activity state is saved.
        ctripTaskBean.hotel_info.validate_images = photoRecordBeans.get(0).getPhotosEntityArrayList();
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save();
    }
}
