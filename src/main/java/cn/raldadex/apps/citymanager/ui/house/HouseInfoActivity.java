/*
 * Edits the hotel info, child policy and traffic list of a signing task held in taskDataSet,
 * which, like initTaskData and saveTaskData, comes from the base class. Pickers and radio groups
 * write straight into hotelInfo and childPolicy as the user chooses. Arrival types are edited one
 * at a time on ArrivetypeActivity and merged back by list index in onActivityResult. Text fields
 * are copied only in save, which also shows any BDHouseInfoValidBean warning. Because finish calls
 * save, every exit stores the task.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.taskcell.ChildPolicy;
import cn.raldadex.apps.citymanager.bean.taskcell.HotelInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TrafficInfo;
import cn.raldadex.apps.citymanager.bean.valid.bd.BDHouseInfoValidBean;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.HunterSelectView;
import cn.raldadex.apps.citymanager.view.SlowScrollView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 签约任务：房源基本信息（入住/退房时间、星级、开业年份、房间总数、交通、班车、儿童政策、官网、特色）
 */
public class HouseInfoActivity extends BDBaseActivity {

    @BindView(R.id.house_info_scroll_view)
    SlowScrollView mScrollView;
    @BindView(R.id.tv_check_in_title)
    TextView tvChecktitle;
    @BindView(R.id.checkintime)
    HunterSelectView checkintime;
    @BindView(R.id.checkouttime)
    HunterSelectView checkouttime;
    @BindView(R.id.checklasttime)
    HunterSelectView checklasttime;
    @BindView(R.id.tv_star_title)
    TextView tvStar;
    @BindView(R.id.housestar)
    HunterSelectView housestar;
    @BindView(R.id.houseopentime)
    HunterSelectView houseopentime;
    @BindView(R.id.tv_title_housetotalroomnum)
    TextView tvTitleHousetotalroomnum;
    @BindView(R.id.rl_housetotalroomnum)
    RelativeLayout rlHousetotalroomnum;
    @BindView(R.id.tv_traffic_title)
    TextView tvTraffic;
    @BindView(R.id.tv_title_addarrivetype)
    TextView tvTitleAddarrivetype;
    @BindView(R.id.tv_desc_title)
    TextView tvDesc;
    @BindView(R.id.tv_shuttle_title)
    HunterEditText hedtShuttle;
    @BindView(R.id.rl_hasshuttle)
    RelativeLayout rlHasshuttle;
    @BindView(R.id.freeadress)
    HunterEditText edFreeAdress;
    @BindView(R.id.tv_houseweb)
    TextView tvHouseweb;
    @BindView(R.id.tv_children_title)
    HunterEditText hedtChildren;
    @BindView(R.id.ed_houseweb)
    HunterEditText edHouseweb;
    @BindView(R.id.ed_housetotalroomnum)
    HunterEditText edHousetotalroomnum;
    @BindView(R.id.housespecial)
    HunterSelectView houseSpecial;
    @BindView(R.id.rb_shuttleyes)
    RadioButton rbShuttleyes;
    @BindView(R.id.rb_shuttleno)
    RadioButton rbShuttleno;
    @BindView(R.id.rg_hasshuttle)
    RadioGroup rgHasshuttle;
    @BindView(R.id.lly_arrivedetails)
    LinearLayout llyArriveDetail;
    @BindView(R.id.rb_accept)
    RadioButton rbAccept;
    @BindView(R.id.rb_unaccepted)
    RadioButton rbUnaccepted;
    @BindView(R.id.rgp_children_policy)
    RadioGroup rgpChildrenPolicy;
    @BindView(R.id.sp_children_age)
    Spinner spChildrenAge;
    @BindView(R.id.flicker_check_in_layout)
    FlickerFrameLayout checkInLayout;
    @BindView(R.id.flicker_star_layout)
    FlickerFrameLayout starLayout;
    @BindView(R.id.flicker_traffic_layout)
    FlickerFrameLayout trafficLayout;
    @BindView(R.id.flicker_shuttle_layout)
    FlickerFrameLayout shuttleLayout;
    @BindView(R.id.flicker_children_layout)
    FlickerFrameLayout childrenLayout;
    @BindView(R.id.flicker_desc_layout)
    FlickerFrameLayout descLayout;
    @BindView(R.id.lly_content_layout)
    LinearLayout llyContent;

    /**
     * Request code shared by turnToArriveType and onActivityResult.
     */
    private static final int ARRIVE_REQUEST_CODE = 10;
    private static final String[] STARS = {"1", "2", "3", "4", "5"};

    /**
     * Objects taken from taskDataSet; edits go straight into them.
     */
    private HotelInfo hotelInfo;
    private ChildPolicy childPolicy;
    private List<TrafficInfo> trafficInfos;
    /**
     * Age options from resources; spinner positions index this array.
     */
    private String[] childAges;

    @Override
    protected void init() {
        // The base init runs first, then initTaskData fills taskDataSet before any of its parts
        // are read.
        super.init();
        headerViewModel.setTitle(ResourceUtils.getString(R.string.house_info_title));
        headerViewModel.isTextRightVisible.set(false);
        initTaskData();
        hotelInfo = taskDataSet.getHotelInfo();
        childPolicy = taskDataSet.getChildPolicy();
        trafficInfos = taskDataSet.getTrafficInfo();
        // A missing traffic list is replaced by a new one stored back in taskDataSet, so added
        // arrival types stay with the task.
        if (trafficInfos == null) {
            trafficInfos = new ArrayList<>();
            taskDataSet.setTrafficInfo(trafficInfos);
        }

        initSelectViews();
        edHousetotalroomnum.setText(hotelInfo.rooms_count);
        edHouseweb.setText(hotelInfo.official_website);
        edFreeAdress.setText(hotelInfo.free_shuttle_from);
        // The listener is attached before the check below, so the first check already shows or
        // hides the pickup address field.
        rgHasshuttle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                edFreeAdress.setVisibility(checkedId == R.id.rb_shuttleyes ? View.VISIBLE : View.GONE);
            }
        });
        // Only "1" means a shuttle; null or any other value selects no.
        rgHasshuttle.check("1".equals(hotelInfo.free_shuttle) ? R.id.rb_shuttleyes : R.id.rb_shuttleno);
        initChildrenPolicy();
        showArriveTypes();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_info;
    }

    private void initSelectViews() {
        // The select views show the stored values; each picker below writes to hotelInfo and to
        // its view at once.
        checkintime.setText(hotelInfo.check_in_time);
        checkouttime.setText(hotelInfo.check_out_time);
        checklasttime.setText(hotelInfo.late_check_in_time);
        housestar.setText(hotelInfo.stars);
        houseopentime.setText(hotelInfo.opened_at);
        showFeatureTags();

        checkintime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(ResourceUtils.getString(R.string.check_in_time), 0);
            }
        });
        checkouttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(ResourceUtils.getString(R.string.check_out_time), 1);
            }
        });
        checklasttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(ResourceUtils.getString(R.string.latest_check_in_time), 2);
            }
        });
        housestar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showSelectWindow(HouseInfoActivity.this, ResourceUtils.getString(R.string.star_rating), STARS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The choice goes straight into hotelInfo, not only into the view.
                        hotelInfo.stars = STARS[i];
                        housestar.setText(STARS[i]);
                    }
                });
            }
        });
        houseopentime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] years = getYears();
                AlertUtils.showSelectWindow(HouseInfoActivity.this, ResourceUtils.getString(R.string.opened_from), years, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        hotelInfo.opened_at = years[i];
                        houseopentime.setText(years[i]);
                    }
                });
            }
        });
        houseSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFeatureTags();
            }
        });
    }

    /**
     * which: 0 入住时间，1 退房时间，2 最晚入住时间
     */
    private void selectTime(String title, final int which) {
        final String[] times = new String[48];
        for (int i = 0; i < times.length; i++) {
            // 48 half-hour slots from 00:00 to 23:30; which decides the field that receives the
            // pick.
            times[i] = String.format("%02d:%02d", i / 2, (i % 2) * 30);
        }
        AlertUtils.showSelectWindow(this, title, times, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (which == 0) {
                    hotelInfo.check_in_time = times[i];
                    checkintime.setText(times[i]);
                } else if (which == 1) {
                    hotelInfo.check_out_time = times[i];
                    checkouttime.setText(times[i]);
                } else {
                    hotelInfo.late_check_in_time = times[i];
                    checklasttime.setText(times[i]);
                }
            }
        });
    }

    private String[] getYears() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        // Newest year first; with current year Y there are Y − 1899 entries.
        for (int year = currentYear; year >= 1900; year--) {
            years.add(String.valueOf(year));
        }
        return years.toArray(new String[years.size()]);
    }

    private List<CommonBean> getAllFeatureTags() {
        // Missing static data or missing tags give an empty list, so the dialog and the label show
        // nothing; common_info is read without a null check once staticData exists.
        List<CommonBean> tags = staticData == null ? null : staticData.getCommon_info().getFeature_tags();
        return tags == null ? new ArrayList<CommonBean>() : tags;
    }

    private void selectFeatureTags() {
        final List<CommonBean> allTags = getAllFeatureTags();
        // Pre-checks the tags whose ids are already in hotelInfo.feature_tags.
        final boolean[] checked = new boolean[allTags.size()];
        for (int i = 0; i < allTags.size(); i++) {
            checked[i] = hotelInfo.feature_tags.contains(allTags.get(i).getId());
        }
        new android.app.AlertDialog.Builder(this)
                .setTitle(ResourceUtils.getString(R.string.general_description))
                .setMultiChoiceItems(CommonBean.getItems(allTags), checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Ticks change only the local array, so cancelling leaves feature_tags
                        // untouched.
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(ResourceUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm rebuilds the id list in static-list order; any stored id that is
                        // absent from the current static list is dropped.
                        hotelInfo.feature_tags.clear();
                        for (int i = 0; i < allTags.size(); i++) {
                            if (checked[i]) {
                                hotelInfo.feature_tags.add(allTags.get(i).getId());
                            }
                        }
                        showFeatureTags();
                    }
                }).show();
    }

    private void showFeatureTags() {
        StringBuilder names = new StringBuilder();
        // Names are joined with commas in static-list order, for example checked tags A and C give
        // A,C; stored ids without a matching tag are not shown.
        for (CommonBean tag : getAllFeatureTags()) {
            if (hotelInfo.feature_tags.contains(tag.getId())) {
                names.append(names.length() > 0 ? "," : "").append(tag.getName());
            }
        }
        houseSpecial.setText(names.toString());
    }

    private void initChildrenPolicy() {
        childAges = getResources().getStringArray(R.array.child_age_scope_array);
        spChildrenAge.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, childAges));
        // A stored age missing from the array gives -1, so the first entry is selected instead.
        int index = Arrays.asList(childAges).indexOf(childPolicy.min_age_check_in);
        spChildrenAge.setSelection(Math.max(index, 0));
        // Once the spinner reports its selection, min_age_check_in holds the shown entry, which
        // replaces an unknown stored age.
        spChildrenAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                childPolicy.min_age_check_in = childAges[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        rgpChildrenPolicy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Accepting children shows the age spinner; refusing hides it but keeps the last
                // age in childPolicy.
                boolean accept = checkedId == R.id.rb_accept;
                childPolicy.can_child_check_in = accept ? "1" : "0";
                spChildrenAge.setVisibility(accept ? View.VISIBLE : View.GONE);
            }
        });
        // Only "0" means refused; null or any other value selects accept, and when this changes
        // the checked button the listener writes "1" or "0" into childPolicy.
        rgpChildrenPolicy.check("0".equals(childPolicy.can_child_check_in) ? R.id.rb_unaccepted : R.id.rb_accept);
    }

    /**
     * 已添加的到达方式，点击可修改
     */
    private void showArriveTypes() {
        // The rows are rebuilt from scratch on every call.
        llyArriveDetail.removeAllViews();
        for (int i = 0; i < trafficInfos.size(); i++) {
            // index is the list position, not the row count, so a skipped null entry does not
            // shift which entry each row edits.
            final int index = i;
            TrafficInfo trafficInfo = trafficInfos.get(i);
            if (trafficInfo == null) {
                continue;
            }
            TextView textView = new TextView(this);
            textView.setPadding(0, 16, 0, 16);
            // The placeholders take customize_start_cn, start_point, transport_mode and spend, in
            // that order.
            textView.setText(MessageFormat.format(ResourceUtils.getString(R.string.starting_from_you_will_get_property_in_about_minutes_by_),
                    notNull(trafficInfo.customize_start_cn), notNull(trafficInfo.start_point), notNull(trafficInfo.transport_mode), notNull(trafficInfo.spend)));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    turnToArriveType(index);
                }
            });
            llyArriveDetail.addView(textView);
        }
    }

    /**
     * MessageFormat prints null as the word null, so null fields become empty text.
     */
    private String notNull(String str) {
        return str == null ? "" : str;
    }

    @OnClick(R.id.rl_addarrivetype)
    public void onClick(View view) {
        // Passing the current size asks for a new entry; for example, with 2 entries, index 2 is
        // appended on return.
        turnToArriveType(trafficInfos.size());
    }

    private void turnToArriveType(int index) {
        Intent intent = new Intent(this, ArrivetypeActivity.class);
        intent.putExtra(ArrivetypeActivity.ARRIVE_INDEX, index);
        // An existing entry is passed for editing; an index at or past the end sends a fresh
        // TrafficInfo.
        intent.putExtra(ArrivetypeActivity.ARRIVT_BEAN, index < trafficInfos.size() ? trafficInfos.get(index) : new TrafficInfo());
        turnToActivity(intent, ARRIVE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ARRIVE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // A missing index reads as 0, which replaces the first entry when the list is not
            // empty.
            int index = data.getIntExtra(ArrivetypeActivity.ARRIVE_INDEX, 0);
            TrafficInfo trafficInfo = (TrafficInfo) data.getSerializableExtra(ArrivetypeActivity.ARRIVT_BEAN);
            // No result or a null bean leaves the list and the rows unchanged.
            if (trafficInfo != null) {
                // Replaces the entry when the index points at one, otherwise appends at the end.
                if (index < trafficInfos.size()) {
                    trafficInfos.set(index, trafficInfo);
                } else {
                    trafficInfos.add(trafficInfo);
                }
                showArriveTypes();
            }
        }
    }

    @Override
    public boolean save() {
        hotelInfo.rooms_count = CommonUtil.getText(edHousetotalroomnum);
        hotelInfo.official_website = CommonUtil.getText(edHouseweb);
        // Only "1" or "0" is stored; choosing no clears the pickup address.
        hotelInfo.free_shuttle = rbShuttleyes.isChecked() ? "1" : "0";
        hotelInfo.free_shuttle_from = rbShuttleyes.isChecked() ? CommonUtil.getText(edFreeAdress) : "";
        // Validation only warns with a toast; the data is saved and true is returned either way.
        String noticeMessage = new BDHouseInfoValidBean(taskDataSet).getNoticeMessage();
        if (!TextUtils.isEmpty(noticeMessage)) {
            AlertUtils.showShortToast(this, noticeMessage);
        }
        saveTaskData();
        return true;
    }

    @Override
    public void finish() {
        // Leaving the page always saves first.
        save();
        super.finish();
    }

    @Override
    protected String getPageName() {
        return "房源基本信息";
    }
}
