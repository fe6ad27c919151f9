/*
 * Lets the user pick the price mode (SELL or COST) and a commission percentage for a shared
 * TaskDataSet that init fetches from HunterDataHolder under "task_data_set". init must assign
 * taskDataSet before initData and the listeners run, because both read it. The commission is
 * stored in brokerage_ratio as a fraction and shown as a percent. getPercent converts stored to
 * shown, and the picker callback converts the chosen percent back before writing it. The two radio
 * buttons write price_mode straight into the resource policy, so no separate save step copies
 * them.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.errormsg.ResourcePolicyErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.CirclePageIndicatorCycle;
import cn.raldadex.apps.citymanager.view.HunterEditText;

import com.bigkoo.pickerview.OptionsPickerView;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PriceModeActivity extends BDBaseActivity {

    @BindView(R.id.vp_pricemode)
    ViewPager viewPager;
    @BindView(R.id.cpi_pricemode)
    CirclePageIndicatorCycle mIndicatorOne;
    @BindView(R.id.rb_pricemode_back)
    RadioButton rbBack;
    @BindView(R.id.rb_pricemode_less)
    RadioButton rbLess;
    @BindView(R.id.lly_select_commission)
    LinearLayout llySelectCommission;
    @BindView(R.id.hedt_commission_percent)
    HunterEditText hedtPercent;
    @BindView(R.id.iv_commission_tip)
    ImageView ivCommissionTip;

    /**
     * Percent text, not a fraction, used when brokerage_ratio is empty; its integer part matches
     * the default of currentInteger.
     */
    private String strCommissionPercent = "15.0";
    /**
     * Integer wheel values 15 to 99; the tip text quotes the first and last entries as the allowed
     * range.
     */
    private List<Integer> integerList;
    private List<String> decimalList;
    /**
     * Integer wheel value to preselect; it keeps its last value when the percent string has no
     * decimal point.
     */
    int currentInteger = 15;

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.pricing_model_2));
        headerViewModel.isImageTipVisible.set(true);
        headerViewModel.isTextRightVisible.set(false);
        taskDataSet = (TaskDataSet)HunterDataHolder.getInstance().get("task_data_set");
        initData();
        initListener();
        // performClick runs the listener, which unchecks the other button and writes the same mode
        // back; any other value leaves both buttons as the layout sets them.
        if ("SELL".equals(taskDataSet.getResourcePolicy().price_mode)) {
            rbBack.performClick();
        }else if ("COST".equals(taskDataSet.getResourcePolicy().price_mode)) {
            rbLess.performClick();
        }
    }

    private void initData(){

        integerList = new ArrayList<>();
        decimalList = new ArrayList<>();
        // 初始化滚轮选择的数字数组
        for (int i = 15; i < 100; i++) {

            integerList.add(i);
        }

        // Kept as strings so decimalList.indexOf can match the fractional digits cut from the
        // percent string.
        for (int j = 0; j < 10; j++) {
            decimalList.add(j + "");
        }

        // Runs before setText so the field shows the stored ratio rather than the "15.0" default.
        getPercent();
        hedtPercent.setText(MessageFormat.format("{0}%", strCommissionPercent));
        ResourcePolicyErrorMsg errorMsg = taskDataSet.getResourcePolicyErrorMsg();
        // The error icon is shown only when the ratio error text is non-empty.
        if (errorMsg != null && errorMsg.getBrokerageRatio() != null) {
            String error = errorMsg.getBrokerageRatio().error;
            hedtPercent.setErrorIconVisible(!TextUtils.isEmpty(error), error);
        }
    }

    /**
     * Example: "0.155" moves two places to "15.5", and "0.15" becomes "15" with no decimal point;
     * BigDecimal throws NumberFormatException for text it cannot parse.
     */
    private void getPercent(){
        String ratio = taskDataSet.getResourcePolicy().brokerage_ratio;
        if (!TextUtils.isEmpty(ratio)) {
            BigDecimal decimal = new BigDecimal(ratio);
            strCommissionPercent = decimal.movePointRight(2).toString();
        }

    }

    public void initListener() {
        // The buttons are kept exclusive by hand: each click clears the other and sets price_mode.
        rbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbLess.setChecked(false);
                taskDataSet.getResourcePolicy().price_mode = "SELL";
            }
        });

        rbLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbBack.setChecked(false);
                taskDataSet.getResourcePolicy().price_mode = "COST";
            }
        });

        hedtPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPercentChoicePopupWindow();
            }
        });
        // With the lists from initData, the tip is formatted with 15 and 99.
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showTip(PriceModeActivity.this,
                        ResourceUtils.getString(R.string.note_1),
                        MessageFormat.format(getResources().getString(R.string.commission_tips),
                                integerList.get(0), integerList.get(integerList.size() - 1)));
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pricemode;
    }

    /**
     * 弹出佣金比例选择框
     */
    private void showPercentChoicePopupWindow() {

    // Re-read on every open so the wheels start at the last value the picker stored.
    getPercent();
        String strDecimal = "0";

        // Example: "15.5" splits into currentInteger 15 and strDecimal "5"; without a point,
        // strDecimal stays "0".
        int indexOfPoint = strCommissionPercent.indexOf(".");
        if (indexOfPoint != -1) {
            String tempInteger = strCommissionPercent.substring(0, indexOfPoint);
            if (!TextUtils.isEmpty(tempInteger)) {
                currentInteger =  Integer.parseInt(tempInteger);
            }
            strDecimal = strCommissionPercent.substring(indexOfPoint + 1, strCommissionPercent.length());
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String strCommissionPercent = String.valueOf(integerList.get(options1))
                        + "." + decimalList.get(options2);
                hedtPercent.setText(MessageFormat.format("{0}%", strCommissionPercent));
                // Example: wheels at 20 and 5 give "20.5", shown as "20.5%" and stored as "0.205".
                BigDecimal decimal = new BigDecimal(strCommissionPercent);
                strCommissionPercent = decimal.movePointLeft(2).toString();
                taskDataSet.getResourcePolicy().brokerage_ratio = strCommissionPercent;
            }
        }).build();

         // Set before show so the wheels open on the current value.
         pvNoLinkOptions.setSelectOptions(integerList.indexOf(currentInteger), decimalList.indexOf(strDecimal));
        // The null third list leaves the picker with two wheels.
        pvNoLinkOptions.setNPicker(integerList, decimalList, null);
        pvNoLinkOptions.show();

    }

}
