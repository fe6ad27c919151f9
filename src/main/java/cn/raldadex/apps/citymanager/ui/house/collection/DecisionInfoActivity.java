/*
 * Runs an Android screen that edits a decision maker's name, email and confirmation email, phone
 * with country code, preferred languages and a list of convenient contact time ranges, all stored
 * in a TaskDataSet taken from HunterDataHolder. init sets things up in a fixed order: error
 * messages, listeners, language checkboxes together with the hour and minute lists and the
 * starting time rows, the contact-time list, the flicker sections, and finally a pre-draw pass.
 * That pass records each section's offset and scrolls to the section picked by the intent's child
 * position. Text edits are written straight back into the shared TaskDataSet and then
 * handleErrorMsg runs again. Time ranges stay in timeList and reach the data set only when save
 * runs, while onResume refills the fields and error icons from the data set.
 */
package cn.raldadex.apps.citymanager.ui.house.collection;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.CommonAdapter;
import cn.raldadex.apps.citymanager.bean.ContactTime;
import cn.raldadex.apps.citymanager.bean.errormsg.DecisionErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.DecisionContact;
import cn.raldadex.apps.citymanager.bean.taskcell.DecisionLanguage;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.bean.valid.bd.BDDecisionValidBean;
import cn.raldadex.apps.citymanager.event.OnPhoneSpinnerChangedListener;
import cn.raldadex.apps.citymanager.ui.house.BDBaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.CommonViewHolder;
import cn.raldadex.apps.citymanager.util.DateUtils;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterCellphoneView;
import cn.raldadex.apps.citymanager.view.HunterEditText;
import cn.raldadex.apps.citymanager.view.ListViewForScrollView;
import cn.raldadex.apps.citymanager.view.SlowScrollView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own listener for phone-code spinner changes, for text edits in every watched field
 * and for long clicks on contact-time rows.
 */
public class DecisionInfoActivity extends BDBaseActivity implements OnPhoneSpinnerChangedListener, TextWatcher, AdapterView.OnItemLongClickListener {
    @BindView(R.id.policymaker_cellphoneview)
    HunterCellphoneView policymakerCellphoneView;
    @BindView(R.id.flicker_decision_layout)
    FlickerFrameLayout decisionLayout;//决策人信息模块
    @BindView(R.id.flicker_language_layout)
    FlickerFrameLayout languageLayout;//首选语言
    @BindView(R.id.order_contact_info_et_policymaker_name)
    HunterEditText etPolicymakerName;
    @BindView(R.id.order_contact_info_et_policymaker_email)
    HunterEditText etPolicymakerEmail;
    @BindView(R.id.order_contact_info_et_policymaker_email_again)
    HunterEditText etPolicymakerEmailAgain;
    @BindView(R.id.hedt_language_title)
    HunterEditText hedtLanguage;//首选语言错误提示
    @BindView(R.id.lv_language)
    ListViewForScrollView mListView;//首选语言
    @BindView(R.id.lv_contact_time)
    ListViewForScrollView lvContactTime;//可选联系时间
    @BindView(R.id.decision_scroll_view)
    SlowScrollView mScrollView;//整个Scrollview
    @BindView(R.id.lly_decision_content_layout)
    LinearLayout llyContent;//加到最底下的Content

    /**
     * Shared task data loaded from HunterDataHolder under "task_data_set"; every edit on this
     * screen changes this object directly rather than a copy.
     */
    private TaskDataSet taskDataSet;
    /**
     * The "en" default is replaced in init by the holder's "country_code" value, which is used
     * both for the language lookup and for the phone spinner.
     */
    private String mCountryCode = "en";
    /**
     * Index into pointYs and frameLayouts: 0 selects the decision section and 1 the language
     * section, the only two offsets recorded.
     */
    private int childPosition;
    private List<DecisionLanguage> mList;
    private CommonAdapter<DecisionLanguage> mLanguageAdapter;
    private CommonAdapter<ContactTime> mTimeAdapter;
    // 坐标值列表，保存每一个模块的y值
    private List<Integer> pointYs = new ArrayList<>();
    /**
     * Makes sure the pre-draw listener records offsets and starts the scroll only once, even
     * though the listener stays registered for every later frame.
     */
    private boolean hasMeasure = false;
    private CommonViewHolder.OnCheckedListener onCheckedListener;
    private List<ContactTime> timeList = new ArrayList<>();
    /**
     * Filled from string arrays in getNoLinkData; the pickers and the indexOf lookups expect
     * entries in the same form as the parts of an "HH:mm" split.
     */
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> minutes = new ArrayList<>();
    private static final int MAXIMUM = 10;//可添加联系时间的最大数量
    private static final String DEFAULT_START_TIME = "13:00";
    private static final String DEFAULT_END_TIME = "14:00";
    //冲突提示
    private TextView tvConflict;
    /**
     * Holds the hour index last chosen in a start-time picker.
     */
    private int mStartPos;
    private int mEndPos;

    @Override
    protected void init() {
        super.init();
        headerViewModel.setTitle(ResourceUtils.getString(R.string.Decision_Maker));
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.isImageTipVisible.set(true);
        // Loaded before the valid bean and every init step, because all of them read the data set.
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        mCountryCode = (String) HunterDataHolder.getInstance().get("country_code");
        bdValidBean = new BDDecisionValidBean(taskDataSet);
        childPosition = getIntent().getIntExtra("_child_position", 0);
        handleErrorMsg();
        initListener();
        // Must run before initContactTime, because it fills hours, minutes and timeList, which the
        // time adapter and pickers read.
        initCommonData();
        initContactTime();
        addFlickerLayout();
        // Runs after addFlickerLayout, because the pre-draw callback passes frameLayouts to
        // loadAnimation.
        measureHeight();
    }

    @Override
    public boolean save() {
        // Copies the time rows into the data set first, so the base save sees the current ranges.
        saveConvenientTime();
        return super.save();
    }

    //联络时间保存
    private void saveConvenientTime() {
        // Rebuilds the whole list from timeList, so deleted rows also disappear from the data set;
        // each entry is a {start, end} pair such as {"13:00", "14:00"}.
        List<String[]> convenientTimeList = new ArrayList<>();
        for (ContactTime contactTime : timeList
                ) {
            String[] convenientTime = new String[]{contactTime.getStartTime(), contactTime.getEndTime()};
            convenientTimeList.add(convenientTime);
        }
        taskDataSet.getDecisionContact().convenient_times = convenientTimeList;
    }

    //初始化可选联系时间
    private void initContactTime() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View footView = inflater.inflate(R.layout.layout_contact_footer_view, null, false);
        tvConflict = (TextView) footView.findViewById(R.id.tv_contact_time_conflict);
        TextView tvAdd = (TextView) footView.findViewById(R.id.tv_contact_time_add);
        // The footer holds the add button and conflict text and is attached before setAdapter is
        // called.
        lvContactTime.addFooterView(footView);
        if (mTimeAdapter == null) {
            mTimeAdapter = new CommonAdapter<ContactTime>(context, timeList, R.layout.layout_form_contact_time) {
                @Override
                public void setViewContent(CommonViewHolder viewHolder, ContactTime bean) {
                    TextView tvLabel = viewHolder.getView(R.id.tv_contact_time_label);
                    final TextView tvStartTime = viewHolder.getView(R.id.tv_contact_start_time);
                    final TextView tvEndTime = viewHolder.getView(R.id.tv_contact_end_time);
                    // The label is the row's name followed by its 1-based list position, so row 0
                    // shows the name plus "1" and labels renumber after a delete.
                    tvLabel.setText(MessageFormat.format("{0}{1}", bean.getLabelName(), (viewHolder.getPosition() + 1)));
                    controlStartTime(bean, tvStartTime);
                    controlEndTime(bean, tvEndTime);
                    // Every row bind rescans all pairs, so the shared footer warning reflects the
                    // whole list after any redraw.
                    controlConflict(bean);
                }
            };
        } else mTimeAdapter.notifyDataSetChanged();
        lvContactTime.setAdapter(mTimeAdapter);
        lvContactTime.setOnItemLongClickListener(this);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row gets the default 13:00–14:00 range and id size+1; once MAXIMUM (10)
                // rows exist, a toast is shown instead.
                if (timeList.size() < MAXIMUM) {
                    timeList.add(new ContactTime(timeList.size() + 1 + "",
                            ResourceUtils.getString(R.string.easy_phone_time),
                            DEFAULT_START_TIME, DEFAULT_END_TIME));
                    mTimeAdapter.notifyDataSetChanged();
                } else
                    AlertUtils.showShortToast(context, ResourceUtils.getString(R.string.upper_limit_tips));
            }
        });


    }

    private void controlEndTime(final ContactTime contactTime, final TextView tvEndTime) {
        tvEndTime.setText(MessageFormat.format("{0}", contactTime.getEndTime()));
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // End hours start at the start time's hour, and indexOf's -1 is clamped to 0 so
                // the full list is offered. For example, if hours runs "00" to "23" and the start
                // is "13:00", the choices begin at "13".
                final List<String> endHours = hours.subList(Math.max(0, hours.indexOf(contactTime.getStartTime().split(":")[0])), hours.size());
                OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes the shortened endHours list, not the full hours list.
                        String time = endHours.get(options1) + ":" + minutes.get(option2);
                        contactTime.setEndTime(time);
                        tvEndTime.setText(time);
                        // Reruns the overlap check over every row after the end time changes.
                        controlConflict(contactTime);

                    }
                }).build();
                String endTime = contactTime.getEndTime();
                String[] times = endTime.split(":");
                // Preselects the stored end time by finding its hour and minute among the values
                // shown.
                pvNoLinkOptions.setSelectOptions(endHours.indexOf(times[0]), minutes.indexOf(times[1]));
                pvNoLinkOptions.setNPicker(endHours, minutes, null);
                pvNoLinkOptions.show();
            }
        });
    }

    private void controlStartTime(final ContactTime contactTime, final TextView tvStartTime) {

        tvStartTime.setText(contactTime.getStartTime());
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mStartPos = options1;
                        // Unlike the end picker, options1 here indexes the full hours list.
                        String time = hours.get(options1) + ":" + minutes.get(option2);
                        contactTime.setStartTime(time);
                        tvStartTime.setText(time);

                    }
                }).build();
                String startTime = contactTime.getStartTime();
                String[] times = startTime.split(":");
                pvNoLinkOptions.setSelectOptions(hours.indexOf(times[0]), minutes.indexOf(times[1]));
                pvNoLinkOptions.setNPicker(hours, minutes, null);
                pvNoLinkOptions.show();
            }
        });
    }

    /**
     * Does not read its argument; it hides the warning, then checks each unordered pair once (with
     * three rows: 0-1, 0-2, 1-2) and shows the warning at the first overlap.
     */
    private void controlConflict(ContactTime bean) {
        tvConflict.setVisibility(View.GONE);
        for (int i = 0; i < timeList.size(); i++) {
            for (int j = i + 1; j < timeList.size(); j++) {
                ContactTime first = timeList.get(i);
                ContactTime contactTime = timeList.get(j);
                boolean overlap = DateUtils.isOverlap(first.getStartTime(), first.getEndTime(),
                        contactTime.getStartTime(), contactTime.getEndTime());
                if (overlap) {
                    tvConflict.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    //获取不需联动数据
    private void getNoLinkData() {
        String[] strHours = ResourceUtils.getStringArray(R.array.contact_hour_array);
        String[] strMinutes = ResourceUtils.getStringArray(R.array.contact_minute_array);
        List<String> listHour = Arrays.asList(strHours);
        List<String> listMinutes = Arrays.asList(strMinutes);
        // Appends to the lists, which are empty at this point because this runs once from init.
        hours.addAll(listHour);
        minutes.addAll(listMinutes);
        List<String[]> convenientTimes = taskDataSet.getDecisionContact().convenient_times;
        // With no saved ranges, the screen starts with a single default row whose id is "1".
        if (convenientTimes == null || convenientTimes.isEmpty()) {
            timeList.add(new ContactTime(timeList.size()+1+"", ResourceUtils.getString(R.string.easy_phone_time)
                    , DEFAULT_START_TIME, DEFAULT_END_TIME));
            return;
        }
        for (int i = 0; i < convenientTimes.size(); i++) {
            // Each saved entry must hold at least a start and an end, as saveConvenientTime writes
            // them.
            String[] times = convenientTimes.get(i);
            // Ids here are 0-based loop indices, while the visible labels come from list position.
            ContactTime contactTime = new ContactTime(i + "", ResourceUtils.getString(R.string.easy_phone_time)
                    , times[0], times[1]);
            timeList.add(contactTime);
        }
    }

    //获取每一个模块的坐标值列表
    private void measureHeight() {
        ViewTreeObserver observer = decisionLayout.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs on the first pre-draw, when layout is done and getTop gives real offsets
                // within the parent.
                if (!hasMeasure) {
                    pointYs.add(decisionLayout.getTop());
                    pointYs.add(languageLayout.getTop());
                    // Called with the last section and the bottom content container.
                    addEmptyView(languageLayout, llyContent);
                    // Scrolls to the recorded offset of the chosen section, using 2000 as the
                    // duration argument.
                    mScrollView.smoothScrollToSlow(0, pointYs.get(childPosition), 2000);
                    loadAnimation(frameLayouts, childPosition);
                    hasMeasure = true;
                }

                // Returning true lets every frame draw normally.
                return true;
            }
        });
    }


    @Override
    protected void addFlickerLayout() {
        // The order must match pointYs: index 0 is the decision section and index 1 the language
        // section.
        frameLayouts = new ArrayList<>();
        frameLayouts.add(decisionLayout);
        frameLayouts.add(languageLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the fields from the data set each time the screen comes back to the foreground.
        updateDecisionInfo();
        updateErrorTips();
    }

    @Override
    protected void updateErrorTips() {
        DecisionErrorMsg msg = taskDataSet.getDecisionErrorMsg();
        // With no error object nothing changes; otherwise each field's four sub-messages are read.
        if (msg != null) {
            String policymakerNameError = msg.getName().error;
            String policymakerEmailError = msg.getEmail().error;
            String policymakerPhoneError = msg.getCellphone().error;
            String languageError = msg.getLanguages().error;
            // An icon shows only for a non-empty message; both null and "" hide it.
            etPolicymakerName.setErrorIconVisible(!TextUtils.isEmpty(policymakerNameError), policymakerNameError);
            etPolicymakerEmail.setErrorIconVisible(!TextUtils.isEmpty(policymakerEmailError), policymakerEmailError);
            policymakerCellphoneView.setCellphoneErrorVisible(!TextUtils.isEmpty(policymakerPhoneError), policymakerPhoneError);
            hedtLanguage.setErrorIconVisible(!TextUtils.isEmpty(languageError), languageError);
        }
    }


    private void initListener() {
        // A checkbox toggle updates mList and the data set's languages, then validates again.
        onCheckedListener = new CommonViewHolder.OnCheckedListener() {
            @Override
            public void onCheckedListener(boolean isChecked, int position) {
                selectLanguage(position, isChecked);
                handleErrorMsg();
            }
        };
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showTip(context, getResources().getString(R.string.descision_maker_tips),
                        getResources().getString(R.string.descision_maker_tips_detail),true);
            }
        });
    }

    private void initCommonData() {
        // Looks up the language code mapped to the current country in the static common data.
        String countryLan = staticData.getCommon_info().getCountry_languages().get(mCountryCode);
        List<String> selectedLan = taskDataSet.getDecisionContact().languages;
        mList = new ArrayList<>();
        String[] languages;
        String[] languageStrs;
        // If the country's language is English or missing, only English and Chinese are offered;
        // otherwise the local language comes first, so a lookup returning "de" gives de, en,
        // zh-CN.
        if ("en".equals(countryLan) || TextUtils.isEmpty(countryLan)) {
            languages = new String[]{"en", "zh-CN"};
            languageStrs = new String[]{getString(R.string.english), getString(R.string.chinese)};
        } else {
            languages = new String[]{countryLan, "en", "zh-CN"};
            languageStrs = new String[]{getString(R.string.local_language), getString(R.string.english), getString(R.string.chinese)};
        }
        for (int i = 0; i < languages.length; i++) {
            DecisionLanguage language = new DecisionLanguage();
            language.setCode(languages[i]);
            language.setName(languageStrs[i]);
            // The initial checked state comes from the saved language codes, so the stored
            // languages list must not be null.
            language.setChecked(selectedLan.contains(languages[i]));
            mList.add(language);
        }
        initCheckBox();
        getNoLinkData();
    }

    private void initCheckBox() {
        if (mLanguageAdapter == null) {
            mLanguageAdapter = new CommonAdapter<DecisionLanguage>(DecisionInfoActivity.this, mList, R.layout.layout_language_item) {
                @Override
                public void setViewContent(CommonViewHolder helper, DecisionLanguage item) {
                    // Passes 1 for checked and 0 for unchecked, along with the shared toggle
                    // listener.
                    helper.setCheckBox(R.id.cb_language_item, item.isChecked() ? 1 : 0, item.getName(), onCheckedListener);
                }
            };
            // The adapter is attached only when first created; later calls just refresh the rows.
            mListView.setAdapter(mLanguageAdapter);
        } else mLanguageAdapter.notifyDataSetChanged();

    }

    private void updateDecisionInfo() {
        DecisionContact decisionContact = taskDataSet.getDecisionContact();
        etPolicymakerName.setText(decisionContact.name);
        etPolicymakerEmail.setText(decisionContact.email);
        etPolicymakerEmailAgain.setText(decisionContact.email_confirmation);
        // The spinner is set up with the country and the saved code, so a stored selection is
        // restored.
        policymakerCellphoneView.initCountryCodeSpinner(mCountryCode, decisionContact.cellphone_code);
        policymakerCellphoneView.setPhone(decisionContact.cellphone);
        // Listeners are attached after the fields are filled, so on the first resume the initial
        // setText calls do not trigger afterTextChanged.
        policymakerCellphoneView.registerListener(this);
        policymakerCellphoneView.addTextChangedListener(this);
        etPolicymakerName.addTextChangedListener(this);
        etPolicymakerEmail.addTextChangedListener(this);
        etPolicymakerEmailAgain.addTextChangedListener(this);
    }

    private void selectLanguage(int position, boolean isChecked) {
        mList.get(position).setChecked(isChecked);
        // Clears and rebuilds the list from mList, so the stored order follows the list order and
        // not the click order. For example, ticking English and then the local language stores
        // [local, en].
        taskDataSet.getDecisionContact().languages.clear();
        for (int i = 0; i < mList.size(); i++) {
            DecisionLanguage decisionLanguage = mList.get(i);
            if (decisionLanguage.isChecked()) {
                String language = decisionLanguage.getCode();
                taskDataSet.getDecisionContact().languages.add(language);
            }
        }

    }

    private void saveDecisionInfo() {
        // Every watched edit saves all five values, trimmed, not only the field that changed.
        taskDataSet.getDecisionContact().name = etPolicymakerName.getText().toString().trim();
        taskDataSet.getDecisionContact().email = etPolicymakerEmail.getText().toString().trim();
        taskDataSet.getDecisionContact().email_confirmation = etPolicymakerEmailAgain.getText().toString().trim();
        taskDataSet.getDecisionContact().cellphone = policymakerCellphoneView.getPhone().trim();
        taskDataSet.getDecisionContact().cellphone_code = policymakerCellphoneView.getPhoneCode().trim();
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_house_decision_maker;
    }

    @Override
    public void onPhoneSpinnerChanged(String selectedCountryCode, int position, long id) {
        // A spinner change writes only the code and does not run handleErrorMsg.
        taskDataSet.getDecisionContact().cellphone_code = selectedCountryCode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An edit in any watched field saves all values and then validates again.
        saveDecisionInfo();
        handleErrorMsg();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // A long press acts only while more than one row exists and only on a data row; the footer
        // sits at position size, so it is excluded.
        if (timeList.size() > 1 && position < timeList.size()) {
            AlertUtils.showDialogNo(context, "", ResourceUtils.getString(R.string.delete_confirm), "", "",
                    new AlertUtils.OnClickListenerDialog() {
                        @Override
                        public void onClick(Dialog dialog, View v, String contentText, boolean isChecked) {
                            // Removes the row object found at the pressed position, and the
                            // refresh renumbers the remaining labels.
                            timeList.remove(mTimeAdapter.getItem(position));
                            mTimeAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }, new AlertUtils.OnClickListenerDialog() {
                        @Override
                        public void onClick(Dialog dialog, View v, String contentText, boolean isChecked) {
                            dialog.dismiss();
                        }
                    });
        }
        // Returns true so the long click is consumed even when no dialog was shown.
        return true;
    }

}
