/*
 * Lets the user pick how a task is settled and writes both choices into the shared task bean's
 * resource_policy. One choice is a price mode, selling price or base price, and the other is a
 * commission percentage. init loads the bean from HunterDataHolder, shows its stored ratio as a
 * percent, fills the picker lists, wires the listeners, then replays a click on the button
 * matching the stored mode. The commission picker turns the chosen percent back into a fraction
 * before storing it. save puts the bean back under the same taskType key, and onSaveInstanceState
 * also calls it.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CtripSettlementModeActivity extends BaseActivity {
    /**
     * Values written to and compared against resource_policy.price_mode.
     */
    public static final String SELL = "SELL";

    public static final String COST = "COST";

    @BindView(R.id.lly_ctrip_settlement_mode)
    LinearLayout llySettlement;

    @BindView(R.id.rb_ctrip_pricemode_back)
    RadioButton rbBack;

    @BindView(R.id.rb_ctrip_pricemode_less)
    RadioButton rbLess;

    @BindView(R.id.lly_ctrip_select_commission)
    LinearLayout llySelectCommission;

    @BindView(R.id.tv_ctrip_commission_percent)
    TextView tvCommissionPercent;

    // 佣金比例
    private String strCommissionPercent = "15.0";

    CtripTaskBean ctripTaskBean;

    /**
     * Whole-percent choices for the picker's first wheel, 14 through 99, filled by initData.
     */
    private List<Integer> integerList;

    /**
     * Strings "0" to "9" for the second wheel, the tenths of a percent.
     */
    private List<String> decimalList;

    /**
     * Whole percent parsed from the stored ratio; keeps its previous value, initially 15, when the
     * ratio text has no decimal point.
     */
    int currentInteger = 15;

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.payment_method_3));//支付方式
        iv_tip.setVisibility(View.GONE);

        headerViewModel.isTextRightVisible.set(false);

        // The bean must be loaded first, since getPercent and the click replay below both
        // dereference it.
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);

        getPercent();
        initData();
        initListener();

        // Runs after initListener so the click goes through the listeners, which uncheck the other
        // button and write the mode back; any stored value other than SELL ends up as COST.
        if(ctripTaskBean.resource_policy.price_mode.equals(SELL)){
            rbBack.performClick();
        }else{
            rbLess.performClick();
        }

    }

    private void initData() {
        integerList = new ArrayList<>();
        decimalList = new ArrayList<>();

        for (int i = 14; i < 100; i++) {
            integerList.add(i);
        }

        for (int i = 0; i < 10; i++) {
            decimalList.add(i + "");
        }
    }

    /**
     * Shifts the stored fraction two places right to get a percent, e.g. "0.155" becomes "15.5"
     * and the label shows "15.5%"; non-numeric ratio text makes the BigDecimal constructor throw.
     */
    private void getPercent() {

        strCommissionPercent = new BigDecimal(ctripTaskBean.resource_policy.brokerage_ratio).movePointRight(2).toString();

        tvCommissionPercent.setText(MessageFormat.format("{0}%", strCommissionPercent));

    }

    /**
     * Always returns true; the bean was edited in place, so this re-stores the same object under
     * the taskType key.
     */
    @Override
    public boolean save() {
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ctrip_settlement_mode;
    }

    public void initListener() {
        rbBack.setText(MessageFormat.format("{0}{1}", ResourceUtils.getString(R.string.prepayment_model_), ResourceUtils.getString(R.string.selling_price)));
        rbLess.setText(MessageFormat.format("{0}{1}", ResourceUtils.getString(R.string.prepayment_model_), ResourceUtils.getString(R.string.base_price)));

        rbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button clears the other by hand and records its mode, so the pair acts as
                // one choice.
                rbLess.setChecked(false);
                ctripTaskBean.resource_policy.price_mode = SELL;
            }
        });

        rbLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbBack.setChecked(false);
                ctripTaskBean.resource_policy.price_mode = COST;
            }
        });

        llySelectCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPercentChoicePopupWindow();
            }
        });

        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip is filled with the picker's bounds, the first and last entries of
                // integerList (14 and 99).
                AlertUtils.showTip(CtripSettlementModeActivity.this, "", MessageFormat.format(getResources().getString(R.string.commission_tips),integerList.get(0), integerList.get(integerList.size()-1)));
            }
        });
    }

    private void showPercentChoicePopupWindow() {
        // Re-reads the stored ratio so the picker opens at it. Example: "15.5" splits at the dot
        // into currentInteger 15 and decimal "5"; "15" has no dot, so the decimal stays "0".
        getPercent();
        String strCurrentDecimal = "0";
        int index = strCommissionPercent.indexOf(".");
        if (index != -1) {
            String strCurrentInteger = strCommissionPercent.substring(0, index);
            if (!TextUtils.isEmpty(strCurrentInteger)) {
                currentInteger = Integer.parseInt(strCurrentInteger);
            }

            strCurrentDecimal = strCommissionPercent.substring(index + 1, strCommissionPercent.length());
        }

        //条件选择器
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: options1 1 and options2 5 give "15.5", shown as "15.5%" and stored as
                // "0.155" after shifting two places left.
                String strCommissionPercent = integerList.get(options1) + "." + decimalList.get(options2);
                tvCommissionPercent.setText(MessageFormat.format("{0}%", strCommissionPercent));

                // 存储
                strCommissionPercent = new BigDecimal(strCommissionPercent).movePointLeft(2).toString();
                ctripTaskBean.resource_policy.brokerage_ratio = strCommissionPercent;
            }

        }).build();

        // The wheels take positions in the two lists, not the values, so the parsed value is
        // looked up with indexOf.
        pvNoLinkOptions.setSelectOptions(integerList.indexOf(currentInteger), decimalList.indexOf(strCurrentDecimal));// 默认选中
        pvNoLinkOptions.setNPicker(integerList, decimalList, null);
        pvNoLinkOptions.show();
    }
}
