/*
 * Shows the bounty layout, with the header's right-hand text hidden and the header background set
 * to deep blue through the shared header view model.
 */
package cn.raldadex.apps.citymanager.ui.user;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity;

/**
 * 悬赏功能
 */

public class BountyActivity extends BaseActivity {

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.headerBackRes.set(R.color.background_deep_blue_color);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bounty_layout;
    }
}
