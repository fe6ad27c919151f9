/*
 * Edits one TrafficInfo entry describing how to reach a property, received through the ARRIVT_BEAN
 * intent extra together with its position under ARRIVE_INDEX. The user types a free-text origin,
 * picks a start point and a transport mode from lists in the static common info, and picks a
 * travel time from a 5 to 240 minute list. Each change writes into trafficInfo at once and redraws
 * a preview sentence through showArriveType, which reads the cached display names start_point and
 * transport. save hands the edited bean and its index back to the caller as the activity result.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.taskcell.TrafficInfo;
import cn.raldadex.apps.citymanager.event.OnSelectItemClickListener;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import java.text.MessageFormat;

public class ArrivetypeActivity extends BaseActivity {
    /**
     * The same keys are used to read the incoming extras and to return the result in save.
     */
    public static final String ARRIVE_INDEX = "arrive_index";
    public static final String ARRIVT_BEAN = "arrive_bean";

    @BindView(R.id.tv_arrivetype_show)
    TextView tvArriveType;
    @BindView(R.id.tv_content_transport)
    TextView tvTransport;
    @BindView(R.id.tv_content_transportation)
    TextView tvTransportation;
    @BindView(R.id.arrive_from)
    EditText ed_arrivefrom;
    @BindView(R.id.tv_content_spendtime)
    TextView tv_spend;
    int index;
    TrafficInfo trafficInfo;
    String start_point;
    String transport;
    /**
     * Sizes spendminute at 240 / 5 = 48 slots; the array is created at field init, so MaxMinute
     * must not change afterwards.
     */
    int MaxMinute = 240;
    private String[] spendminute = new String[MaxMinute / 5];


    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.how_get_there_property));
        headerViewModel.isTextRightVisible.set(false);
        // A missing extra leaves trafficInfo null and initView fails on it; a missing index
        // defaults to 0.
        trafficInfo = (TrafficInfo) getIntent().getSerializableExtra(ARRIVT_BEAN);
        index = getIntent().getIntExtra(ARRIVE_INDEX, 0);
        initMinuteData();
        // initView runs before initListener so its initial setText on the origin field does not
        // fire the text watcher.
        initView();
        initListener();

    }

    /**
     * Fills spendminute with "5", "10", up to "240"; for example, k = 0 gets "5" and k = 47 gets
     * "240".
     */
    public void initMinuteData() {
        int i = 5;
        int k = 0;
        while (i <= MaxMinute) {
            spendminute[k++] = i + "";
            i += 5;
        }
    }

    public void initView() {
        ed_arrivefrom.setVisibility(View.VISIBLE);
        ed_arrivefrom.setText(trafficInfo.customize_start_cn);
        // The stored minutes get the localized unit appended, so "30" shows as 30 followed by the
        // minutes string; with no value the layout's own text stays.
        if (!TextUtils.isEmpty(trafficInfo.spend))
            tv_spend.setText(MessageFormat.format("{0}{1}", trafficInfo.spend, getResources().getString(R.string.minutes)));

        // Looks up the display text for the stored id in each option list; the selection handlers
        // store the id in trafficInfo and keep the name in these fields for the preview.
        start_point = Utils.getCommonBeanStrFromList(staticData.getCommon_info().getTraffic_arrival_start_points(), trafficInfo.start_point);
        transport = Utils.getCommonBeanStrFromList(staticData.getCommon_info().getTraffic_arrival_transport_modes(), trafficInfo.transport_mode);
        if (!TextUtils.isEmpty(start_point)) {
            tvTransportation.setText(start_point);
        }
        if (!TextUtils.isEmpty(transport)) {
            tvTransport.setText(transport);
        }
        showArriveType();

    }

    private void initListener() {
        ed_arrivefrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke writes the whole current text into the bean and refreshes the
                // preview.
                trafficInfo.customize_start_cn = ed_arrivefrom.getText().toString();
                showArriveType();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_content_transportation})
    public void selectTransportation() {
        AlertUtils.showSingleSelectWindow(this, "", staticData.getCommon_info().getTraffic_arrival_start_points(), new OnSelectItemClickListener() {
            @Override
            public void onItemClick(CommonBean baseItem, int position) {
                start_point = baseItem.getName();
                tvTransportation.setText(baseItem.getName());
                // The name goes to the label and preview while the id is what gets saved in the
                // bean.
                trafficInfo.start_point = baseItem.getId();
                showArriveType();
            }

        });
    }

    @OnClick({R.id.tv_content_transport})
    public void selectTransport() {
        AlertUtils.showSingleSelectWindow(this, "", staticData.getCommon_info().getTraffic_arrival_transport_modes(), new OnSelectItemClickListener() {
            @Override
            public void onItemClick(CommonBean baseItem, int position) {
                transport = baseItem.getName();
                tvTransport.setText(baseItem.getName());
                trafficInfo.transport_mode = baseItem.getId();
                showArriveType();
            }

        });
    }

    @OnClick({R.id.tv_content_spendtime})
    public void selectSpendTime() {
        // i indexes spendminute, so choosing i = 5 stores "30" in trafficInfo.spend.
        AlertUtils.showSelectWindow(this, "", spendminute, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
                tv_spend.setText(MessageFormat.format("{0}{1}", spendminute[i], getResources().getString(R.string.minutes)));
                trafficInfo.spend = spendminute[i];
                showArriveType();
            }
        });
    }


    @Override
    public boolean save() {
        Intent intent = new Intent();
        intent.putExtra(ARRIVE_INDEX, index);
        intent.putExtra(ARRIVT_BEAN, trafficInfo);
        setResult(RESULT_OK, intent);
        return true;
    }

    private void showArriveType() {
        // Fills the format's placeholders in order with the typed origin, start point name,
        // transport name and minutes, each passed through getNotNullStr first.
        tvArriveType.setText(getResources().getString(R.string.preview) + "\n" + MessageFormat.format(getResources().getString(R.string.starting_from_you_will_get_property_in_about_minutes_by_)
                , Utils.getNotNullStr(trafficInfo.customize_start_cn), Utils.getNotNullStr(start_point), Utils.getNotNullStr(transport), Utils.getNotNullStr(trafficInfo.spend)));

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_arrivetype;
    }
}
