/*
 * Static help screen: init sets the header title, hides the right header text and fills the
 * explanation text from string resources.
 */
package cn.raldadex.apps.citymanager.ui.payoneer;

import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;

public class PoundageExplainActivity extends BaseActivity {


    @BindView(R.id.tv_poundage_explain)
    TextView tvExplain;

    @Override
    protected int getContentView() {
        return R.layout.activity_poundage_explain;
    }

    @Override
    protected void init() {
        headerViewModel.setTitle(ResourceUtils.getString(R.string.description_of_receiving_fee));
        headerViewModel.isTextRightVisible.set(false);
        String content = ResourceUtils.getString(R.string.description_of_receiving_fee_details);
        tvExplain.setText(content);
        // Logs a help-page view to analytics each time the screen is initialised.
        SensorAnalyticUtils.sensorCommonEvent("ViewWithdrawHelpPage");
    }
}
