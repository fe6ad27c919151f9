/*
 * Lets the user pick one settlement mode from the static info list and stores the chosen id in the
 * task data set's resource policy. init loads the modes and the task data set, sets up the header,
 * then creates the radio listener before the adapter that hands it to each row. Checked flags on
 * the mode objects are recomputed from settlement_mode after every radio change. That keeps the
 * list showing only the stored choice.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CommonAdapter;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.util.CommonViewHolder;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.Utils;

import java.util.List;

/**
 * 支付选择页面
 */
public class PaymentActivity extends BDBaseActivity {
    @BindView(R.id.payment_list_view)
    ListView mListView;
    /**
     * Binds each row's description and radio button from a SettlementMode, passing the shared
     * listener.
     */
    private CommonAdapter<StaticBean.DataBean.CommonInfoBean.SettlementMode> mAdapter;
    private CommonViewHolder.OnRadioButtonChangedListener listener;
    private List<StaticBean.DataBean.CommonInfoBean.SettlementMode> settlementModes;

    @Override
    protected void init() {
        settlementModes = Utils.getStaticInfo().getData().getWaka_info().getSettlementModes();
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        headerViewModel.setTitle(getResources().getString(R.string.payment_method_3));
        iv_tip.setVisibility(View.GONE);
        headerViewModel.isTextRightVisible.set(false);
        initListener();
        initView();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_payment;
    }

    private void initListener() {
        //设置RadioButton监听事件
        listener = new CommonViewHolder.OnRadioButtonChangedListener() {
            @Override
            public void onRadioButtonChangedListener(boolean isChecked, int pos) {
                // Only a check stores a mode's id; an uncheck just refreshes. Example: with modes
                // A and B and B stored, tapping A sets settlement_mode to A's id.
                // updateCheckStatus then marks A checked and B unchecked.
                if (isChecked) {
                    taskDataSet.getResourcePolicy().settlement_mode = settlementModes.get(pos).getId();
                }
                updateCheckStatus();
            }
        };
    }

    private void initView() {
        // This runs before mAdapter exists, so only the flags are set and the null check below
        // skips the refresh.
        updateCheckStatus();
        mAdapter = new CommonAdapter<StaticBean.DataBean.CommonInfoBean.SettlementMode>(PaymentActivity.this, settlementModes, R.layout.layout_settlement_mode_item) {
            @Override
            public void setViewContent(CommonViewHolder viewHolder, StaticBean.DataBean.CommonInfoBean.SettlementMode data) {
                viewHolder.setText(R.id.payment_item_desc, data.getDesc());
                viewHolder.handleRadioButton(R.id.payment_item_title, data.isChecked(), data.getName(), listener);
            }
        };
        mListView.setAdapter(mAdapter);
    }

    private void updateCheckStatus() {
        //更新单选框的状态
        for (int i = 0; i < settlementModes.size(); i++) {
            String code = settlementModes.get(i).getId();
            // Each mode whose id equals settlement_mode is checked and every other one is cleared.
            // If none match, no row shows as checked.
            settlementModes.get(i).setChecked(taskDataSet.getResourcePolicy().settlement_mode.equals(code));
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }
}
