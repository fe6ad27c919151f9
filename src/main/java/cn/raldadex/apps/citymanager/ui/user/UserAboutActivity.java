/*
 * Shows the about screen. init hides the shared header and puts the version name from CommonUtil
 * into the version label, and tapping the back icon closes the activity.
 */
package cn.raldadex.apps.citymanager.ui.user;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.CommonUtil;

public class UserAboutActivity extends BaseActivity{

    @BindView(R.id.iv_user_about_back)
    ImageView mImgBack;

    @BindView(R.id.tv_user_about_version)
    TextView mTxtVersion;

    @Override
    protected void init() {
        headerViewModel.isHeadViewVisible.set(false);
        mTxtVersion.setText(CommonUtil.getAppVersionName());

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_about_layout;
    }

    @OnClick({R.id.iv_user_about_back})
    public void onBackClick() {
        finish();
    }
}
