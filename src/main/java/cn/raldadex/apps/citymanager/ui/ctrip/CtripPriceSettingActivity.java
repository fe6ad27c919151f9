/*
 * Drives the Ctrip price-setting screen for the task held in HunterDataHolder under
 * MyApplication.taskType. init() loads that task bean and the weekend types from the static info,
 * then derives the price-mode label, fills the header, currency line and room list, and builds the
 * weekend-type radio buttons. The room list handed to the adapter is the bean's own room_infos
 * list, and the radio group writes its selection straight into hotel_info.weekend_type. save()
 * puts the list back on the bean and stores the bean in the holder again, and it also runs
 * whenever instance state is saved.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CtripPriceSettingAdapter;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CtripPriceSettingActivity extends BaseActivity {
    @BindView(R.id.ctrip_price_setting_listview)
    RecyclerView listView;
    @BindView(R.id.ctrip_price_setting_tv_currency)
    TextView tvCurrency;
    @BindView(R.id.price_setting_weekday_container)
    RelativeLayout rlyWeekdayContainer;

    @BindView(R.id.price_rgp_week_type)
    RadioGroup rgpWeekType;

    /**
     * Starts empty, then init() replaces it with the bean's room_infos, so the adapter and save()
     * both work on that same list.
     */
    private ArrayList<CtripTaskBean.RoomInfo> roomBeanList = new ArrayList<>();
    private CtripTaskBean ctripTaskBean;
    private List<CommonBean> weekendTypes;
    /**
     * Label text chosen by setPriceMode(); it stays null when pay_mode is not "NOW" and price_mode
     * is none of "", "SELL" or "COST".
     */
    private String priceMode;

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        weekendTypes = Utils.getStaticInfo().getData().getCtrip_info().getWeekend_types();

        roomBeanList = ctripTaskBean.room_infos;
        // Must run before initView(), because the currency line built there reads priceMode.
        setPriceMode();
        initView();
        initWeekType();
        handleErrorMsg();
    }

    private void initView() {
        // TextUtils.isEmpty covers both null and "", so either one falls back to "KRW".
        String currency = TextUtils.isEmpty(ctripTaskBean.resource_policy.currency) ? "KRW" : ctripTaskBean.resource_policy.currency;
        headerViewModel.setTitle(ResourceUtils.getString(R.string.price_setting));
        // Builds "<price label>:<mode>    <currency label>:<code>", for example the rack-rate
        // label followed by KRW when no currency is set.
        tvCurrency.setText(ResourceUtils.getString(R.string.price) + ":" + priceMode + "    " + ResourceUtils.getString(R.string.room_ratecurrency) + ":" + currency);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(new CtripPriceSettingAdapter(this, roomBeanList));

    }

    private void initWeekType() {
        String weekendTypeId = ctripTaskBean.hotel_info.weekend_type;
        for (int i = 0; i < weekendTypes.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            RadioGroup.LayoutParams params =
                    new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            radioButton.setLayoutParams(params);
            // The weekend type's numeric id becomes the view id, so getCheckedRadioButtonId()
            // later returns it; an id that is not an integer throws NumberFormatException here.
            radioButton.setId(Integer.parseInt(weekendTypes.get(i).getId()));
            radioButton.setText(weekendTypes.get(i).getName());
            // Only the type whose id equals the saved weekend_type starts checked; if none
            // matches, nothing is checked.
            if (weekendTypes.get(i).getId().equals(weekendTypeId)) {
                radioButton.setChecked(true);
            }
            rgpWeekType.addView(radioButton);
        }

        rlyWeekdayContainer.setVisibility(View.VISIBLE);
        rgpWeekType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Turns the checked view id back into the type id string, for example button id 2
                // becomes "2"; a cleared group gives -1, stored as "-1".
                ctripTaskBean.hotel_info.weekend_type = radioGroup.getCheckedRadioButtonId() + "";
            }
        });
    }

    private void setPriceMode() {
        // Pay-now tasks always show the rack rate, whatever price_mode holds.
        if ("NOW".equals(ctripTaskBean.resource_policy.pay_mode)) {
            priceMode = getResources().getString(R.string.rack_rate);
        } else {
            switch (ctripTaskBean.resource_policy.price_mode) {
                // An empty price mode is treated the same as "SELL".
                case "":
                case "SELL":
                    priceMode = getResources().getString(R.string.rack_rate);
                    break;
                case "COST":
                    priceMode = getResources().getString(R.string.the_net_rate);
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs save() so the holder keeps the current edits whenever the activity saves its state.
        save();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ctrip_price_setting;
    }

    @Override
    protected String getPageName() {
        return "携程价格设置";
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean save() {
        //保存房间信息
        ctripTaskBean.room_infos = roomBeanList;
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        return true;
    }
}
