/*
 * Edits the hotel info and service charge ratio of a Ctrip task held in HunterDataHolder under
 * MyApplication.taskType. init copies the stored values into the name view, text views and edit
 * fields. The picker methods open list dialogs that change only the views. save copies everything
 * back into the same CtripTaskBean, turning the shown percentage into a decimal, and puts the bean
 * back in the holder. Because finish calls save, every exit writes the form back.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.view.HunterCtripHouseNameView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 携程任务：房源基本信息（名称、入住/退房时间、开业年份、星级、房间总数、描述、服务费比例）
 */
public class CtripHouseInfoActivity extends BaseActivity {

    @BindView(R.id.lly_ctriphouseinfo)
    LinearLayout llyCtripHouseInfo;
    @BindView(R.id.tv_content_checkintime)
    TextView tvCheckinTime;
    @BindView(R.id.tv_content_checkouttime)
    TextView tvCheckoutTime;
    @BindView(R.id.tv_content_checklasttime)
    TextView tvCheckLastTime;
    @BindView(R.id.tv_content_housestarttime)
    TextView tvHouseStartTime;
    @BindView(R.id.tv_content_decorationtime)
    TextView tvDecorationTime;
    @BindView(R.id.tv_content_housestar)
    TextView tvHouseStar;
    @BindView(R.id.ed_houseLocalstory)
    EditText etHouseLocalStory;
    @BindView(R.id.ed_houseENstory)
    EditText etHouseENStory;
    @BindView(R.id.ed_houseCNstory)
    EditText etHouseCNStory;
    @BindView(R.id.ed_housetotalroomnum)
    EditText etTotalRoomNum;
    @BindView(R.id.ctripHouseName)
    HunterCtripHouseNameView houseNameView;
    @BindView(R.id.tv_content_houseserviceratio)
    TextView tvRatio;

    /**
     * Star choices offered by checkhousestar; the picked string is shown as it is.
     */
    private static final String[] STARS = {"1", "2", "3", "4", "5"};
    /**
     * Highest percent in the ratio picker, which therefore has MAX_SERVICE_RATIO + 1 entries, from
     * 0% to 30%.
     */
    private static final int MAX_SERVICE_RATIO = 30;

    private CtripTaskBean ctripTaskBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_ctrip_house_info;
    }

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.ctrip_house_info_title));
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.isImageTipVisible.set(true);
        // The task must already be in HunterDataHolder; hotel_info and resource_policy are read
        // without null checks.
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        CtripTaskBean.HouseInfo houseInfo = ctripTaskBean.hotel_info;

        houseNameView.setLocalCountryCode(houseInfo.country_code);
        houseNameView.setCityCNName(houseInfo.city_name);
        houseNameView.setCityENName(houseInfo.city_english_name);
        houseNameView.setCityLocalName(houseInfo.city_local_name);
        houseNameView.setHouseCNName(houseInfo.cn_name);
        houseNameView.setHouseENName(houseInfo.en_name);
        houseNameView.setHouseLocalName(houseInfo.local_name);
        houseNameView.registerListener();

        tvCheckinTime.setText(houseInfo.check_in);
        tvCheckoutTime.setText(houseInfo.check_out);
        tvCheckLastTime.setText(houseInfo.late_check_in);
        tvHouseStartTime.setText(houseInfo.opened_at);
        tvHouseStar.setText(houseInfo.stars);
        etTotalRoomNum.setText(houseInfo.rooms_count);
        etHouseLocalStory.setText(houseInfo.local_desc);
        etHouseENStory.setText(houseInfo.en_desc);
        etHouseCNStory.setText(houseInfo.cn_desc);
        // The stored decimal is shown as a percent, for example 0.15 becomes 15%.
        tvRatio.setText(toPercent(ctripTaskBean.resource_policy.service_charge_ratio));
    }

    /**
     * The pickers change only the shown text; the bean is updated in save.
     */
    public void checkintime() {
        selectTime(getResources().getString(R.string.check_in_time), tvCheckinTime);
    }

    public void checkouttime() {
        selectTime(getResources().getString(R.string.check_out_time), tvCheckoutTime);
    }

    public void checklasttime() {
        selectTime(getResources().getString(R.string.latest_check_in_time), tvCheckLastTime);
    }

    public void checkhousestarttime() {
        // Years run from the current year down to 1900, newest first.
        final String[] years = getYears();
        AlertUtils.showSelectWindow(this, getResources().getString(R.string.opened_from), years, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                tvHouseStartTime.setText(years[i]);
            }
        });
    }

    public void checkhousestar() {
        AlertUtils.showSelectWindow(this, getResources().getString(R.string.star_rating), STARS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                tvHouseStar.setText(STARS[i]);
            }
        });
    }

    public void selectServiceRatio() {
        final String[] ratios = new String[MAX_SERVICE_RATIO + 1];
        for (int i = 0; i <= MAX_SERVICE_RATIO; i++) {
            // Index equals percent, so ratios[15] is "15%".
            ratios[i] = i + "%";
        }
        AlertUtils.showSelectWindow(this, getResources().getString(R.string.service_fee), ratios, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                tvRatio.setText(ratios[i]);
            }
        });
    }

    public void operateNoticeDialog() {
        AlertUtils.showCustomTip(this, R.layout.layout_house_info_operation_notice);
    }

    private void selectTime(String title, final TextView textView) {
        final String[] times = new String[48];
        for (int i = 0; i < times.length; i++) {
            // Half-hour slots: i=0 gives 00:00, i=1 gives 00:30 and i=47 gives 23:30, 48 slots in
            // all.
            times[i] = String.format("%02d:%02d", i / 2, (i % 2) * 30);
        }
        AlertUtils.showSelectWindow(this, title, times, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                textView.setText(times[i]);
            }
        });
    }

    private String[] getYears() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        // With current year Y the list holds Y − 1899 entries.
        for (int year = currentYear; year >= 1900; year--) {
            years.add(String.valueOf(year));
        }
        return years.toArray(new String[years.size()]);
    }

    // 服务费比例以小数保存（0.15），界面显示为百分数（15%）
    private String toPercent(String ratio) {
        if (TextUtils.isEmpty(ratio)) {
            return "";
        }
        // For example 0.15 × 100 = 15.00, stripped to 15, gives 15%; toPlainString keeps 10 from
        // showing as 1E+1. A non-numeric ratio makes BigDecimal throw NumberFormatException.
        return new BigDecimal(ratio).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString() + "%";
    }

    /**
     * Reverses toPercent: 15% becomes 0.15, and empty text gives an empty string.
     */
    private String fromPercent(String percent) {
        if (TextUtils.isEmpty(percent)) {
            return "";
        }
        // Only % signs are removed before parsing; dividing by 100 always gives an exact decimal,
        // so no rounding mode is needed.
        return new BigDecimal(percent.replace("%", "")).divide(new BigDecimal("100")).toPlainString();
    }

    @Override
    public boolean save() {
        // Writes into the same bean instance read in init, then stores it again under the same
        // key.
        CtripTaskBean.HouseInfo houseInfo = ctripTaskBean.hotel_info;
        houseInfo.cn_name = houseNameView.getHouseCNName();
        houseInfo.en_name = houseNameView.getHouseENName();
        houseInfo.local_name = houseNameView.getHouseLocalName();
        houseInfo.check_in = tvCheckinTime.getText().toString();
        houseInfo.check_out = tvCheckoutTime.getText().toString();
        houseInfo.late_check_in = tvCheckLastTime.getText().toString();
        houseInfo.opened_at = tvHouseStartTime.getText().toString();
        houseInfo.stars = tvHouseStar.getText().toString();
        houseInfo.rooms_count = etTotalRoomNum.getText().toString().trim();
        houseInfo.local_desc = etHouseLocalStory.getText().toString().trim();
        houseInfo.en_desc = etHouseENStory.getText().toString().trim();
        houseInfo.cn_desc = etHouseCNStory.getText().toString().trim();
        ctripTaskBean.resource_policy.service_charge_ratio = fromPercent(tvRatio.getText().toString());
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        // Always true; no field is checked here.
        return true;
    }

    @Override
    public void finish() {
        // Saving inside finish means any exit that goes through finish keeps the edits.
        save();
        super.finish();
    }

    @Override
    protected String getPageName() {
        return "携程房源信息";
    }
}
