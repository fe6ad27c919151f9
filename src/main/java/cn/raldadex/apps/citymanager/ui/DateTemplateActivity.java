/*
 * Lets the user edit a date template: a name plus any number of date ranges, each with a start
 * date, an end date and a set of checked weekdays. The ranges are shown as rows of a ListView and
 * sent to the server on save. init fills the two static entity lists from the launching intent, or
 * seeds one empty row, then attaches DateScopeAdapter, whose row widgets write straight back into
 * the entity objects. Both lists hold the same entity objects, so edits made through the displayed
 * list are seen in the upload list; only deletion treats the two lists differently. On save,
 * fillUploadDateInfo converts the upload list into dateItemBeanContainer, checkDataValidate checks
 * it, and a POST or PUT request carries it, closing the screen on success.
 */
package cn.raldadex.apps.citymanager.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.DateItemBean;
import cn.raldadex.apps.citymanager.bean.UploadDateItemBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可售日期模板Activity
 */
public class DateTemplateActivity extends BaseActivity{
    /**
     * 日期对象数据源容器
     */
    private static ArrayList<DateItemBean.TimeItemsEntity> timeItemEntityList = new ArrayList<>();

    /**
     * 上传的日期对象数据源容器
     */
    private static ArrayList<DateItemBean.TimeItemsEntity> uploadTimeItemEntityList = new ArrayList<>();

    /**
     * Request body for the save call. Its time items are rebuilt from uploadTimeItemEntityList by
     * fillUploadDateInfo on every save, and init empties any left over.
     */
    private UploadDateItemBean dateItemBeanContainer = new UploadDateItemBean();

    /**
     * 可售日期数据源容器的适配器
     */
    private DateScopeAdapter dateScopeAdapter;

    /**
     * 包含可售日期数据源的ListView
     */
    @Bind(R.id.activity_date_template_lv_container)
    ListView lvDateScopeContainer;

    /**
     *  日期数据集合的名称
     */
    @Bind(R.id.activity_date_template_et_name_value)
    EditText dateTemplateName;

    /**
     * Sent as house_id in the query of the POST used in mode 1. It is read from the intent extras
     * and is 0 when that key is absent.
     */
    private int houseId;
    /**
     * Chooses the save mode: 1 saves with POST to the add URL, and any other value saves with PUT
     * to the save URL. Types 1 and 2 also load an existing DateItemBean in init. The value is
     * echoed in the MessageEvent posted after a successful save.
     */
    private int popupWindowItemType;
    /**
     * Group id put into the PUT URL and into the body's time_group_id, and echoed in the success
     * MessageEvent.
     */
    private int dateGroupId;

    /**
     * Start and end dates are stored as strings in this day-only pattern and parsed back with it
     * for comparisons. Both use the device's default time zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 输入法管理
     */
    private InputMethodManager inputManager;

    /**
     * Year, month and day used to open the next date picker. Each click overwrites them with the
     * row's stored date or with today, and the month is zero-based, as Calendar.MONTH returns it.
     * If parsing the stored date fails, the values left by the previous click are used.
     */
    private int DEFAULT_CURRENT_YEAR = 2016;
    private int DEFAULT_CURRENT_MONTH = 3;
    private int DEFAULT_CURRENT_DAY = 23;

    /**
     * Weekday keys, stored as the strings "0" to "6" in each entity's week_day map and parsed back
     * to integers on upload. 0 is Sunday, and each key drives the checkbox of the same name.
     */
    private static final int SUNDAY = 0;
    private static final int MONDAY = 1;
    private static final int TUESDAY = 2;
    private static final int WEDNESDAY = 3;
    private static final int THURSDAY = 4;
    private static final int FRIDAY = 5;
    private static final int SATURDAY = 6;



    /**
     * 添加日期数据段
     */
    @OnClick(R.id.activity_date_template_image_add_date)
    public void addDateScope(){
        hideSoftInput();
        // Builds one blank row. The id of -1 marks a row the server has not seen, so
        // deleteDateScope drops it from the upload list instead of flagging it destroyed.
        DateItemBean.TimeItemsEntity timeItemEntity = new DateItemBean.TimeItemsEntity();
        timeItemEntity.setStart("");
        timeItemEntity.setEnd("");
        timeItemEntity.setId(-1);
        // All seven weekday keys start unchecked, so getView finds every key present and shows
        // each checkbox unchecked.
        HashMap<String,Boolean> timeItemHashMap = new HashMap<>();
        timeItemHashMap.put(SUNDAY+"",false);
        timeItemHashMap.put(MONDAY+"",false);
        timeItemHashMap.put(TUESDAY+"",false);
        timeItemHashMap.put(WEDNESDAY+"",false);
        timeItemHashMap.put(THURSDAY+"",false);
        timeItemHashMap.put(FRIDAY+"",false);
        timeItemHashMap.put(SATURDAY+"",false);
        timeItemEntity.setWeek_day(timeItemHashMap);
        // The same object goes into both lists, so date and weekday edits made through the
        // displayed row also reach the upload list.
        timeItemEntityList.add(timeItemEntity);
        uploadTimeItemEntityList.add(timeItemEntity);
        // During init the adapter is not built yet, so the notify is skipped there; the adapter
        // reads the list once it is attached.
        if(null != this.dateScopeAdapter){
            this.dateScopeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void init() {
        rl_header.setVisibility(View.GONE);
        // The lists are static and outlive any one activity instance, so they are emptied here
        // before loading. Without this, a reopened screen would show the rows of the previous one.
        timeItemEntityList.clear();
        uploadTimeItemEntityList.clear();
        inputManager = (InputMethodManager) dateTemplateName.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Clears time items left in the request body; fillUploadDateInfo sets a new list before
        // each save anyway.
        if(null != dateItemBeanContainer.getTime_items()){
            dateItemBeanContainer.getTime_items().clear();
        }
        Bundle bundle = this.getIntent().getExtras();
        if(null != bundle){
            this.houseId = bundle.getInt("houseId");
            this.popupWindowItemType = bundle.getInt("popupWindowItemType");
            this.dateGroupId = bundle.getInt("dateGroupId");
            DateItemBean dateItemBean = (DateItemBean) bundle.getSerializable("dateItemBean");
            // Types 1 and 2 load the same way: the rows and name come from the passed
            // DateItemBean, or one blank row is added when none was passed. A bundle with any
            // other type adds no rows and leaves the list empty. With no extras at all, one blank
            // row is added.
            if(1 == this.popupWindowItemType){
                if(null != dateItemBean){
                    this.timeItemEntityList.addAll(dateItemBean.getTime_items());
                    uploadTimeItemEntityList.addAll(dateItemBean.getTime_items());
                    dateTemplateName.setText(dateItemBean.getTime_group_name());
                    // Puts the cursor after the loaded name.
                    dateTemplateName.setSelection(dateItemBean.getTime_group_name().length());
                }else{
                    addDateScope();
                }
            }else if(2 == this.popupWindowItemType){
                if(null != dateItemBean){
                    this.timeItemEntityList.addAll(dateItemBean.getTime_items());
                    uploadTimeItemEntityList.addAll(dateItemBean.getTime_items());
                    dateTemplateName.setText(dateItemBean.getTime_group_name());
                    dateTemplateName.setSelection(dateItemBean.getTime_group_name().length());
                }else{
                    addDateScope();
                }
            }
        }else{
            addDateScope();
        }
        // Built only after the lists are filled, so the first layout shows every loaded or seeded
        // row.
        this.dateScopeAdapter = new DateScopeAdapter(this);
        this.lvDateScopeContainer.setAdapter(dateScopeAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_date_template;
    }

    @OnClick(R.id.activity_date_template_btn_back)
    public void imageBack(){
        finish();
    }

    @OnClick(R.id.activity_date_template_et_name_value)
    public void priceTemplateNameClick(){
        showSoftInput();
    }

    /**
     * 保存日期模板信息
     */
    @OnClick(R.id.activity_date_template_save_date_template_info)
    public void saveDateTemplateInfo() {
        // Returns at once when CommonUtil reports a fast double click, so a repeated tap does not
        // start a second save.
        if (CommonUtil.isFastDoubleClick()) return;
        //检查当前网络是否可用
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
        } else {
            // Progress is shown before validation, so every early return below must hide it again.
            showProgress();
            // Must run before checkDataValidate, which reads the time items this builds rather
            // than the row lists.
            fillUploadDateInfo();
            if(!checkDataValidate()){
                hideProgress();
                return;
            }
            String url = null;
            int RequestMethod;
            // Mode 1 sends a POST with the house id and trimmed name in the URL query. The other
            // branch puts the name and group id into the body and formats the group id into the
            // save URL with MessageFormat, so the name is set in the body only for PUT.
            if(this.popupWindowItemType == 1){
                RequestMethod = Request.Method.POST;
                Map<String, String> params = new HashMap<String, String>();
                params.put("house_id", "" + this.houseId);
                params.put("time_group_name", this.dateTemplateName.getText().toString().trim());
                try {
                    url = APIContext.makeURL(APIContext.getAddPriceTemplateUrl(), params);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else{
                RequestMethod = Request.Method.PUT;
                dateItemBeanContainer.setTime_group_name(this.dateTemplateName.getText().toString().trim());
                dateItemBeanContainer.setTime_group_id(this.dateGroupId);
                url = MessageFormat.format(APIContext.getSavePriceTemplateUrl(), "" + this.dateGroupId);
            }
            // One request type serves both modes, and the body is dateItemBeanContainer in each.
            // For POST, the body carries the time items while the name and house id travel in the
            // query.
            CustomRequest<ResponseBaseBean> addPriceTemplateRequest = new CustomRequest<ResponseBaseBean>(RequestMethod, 1, url, ResponseBaseBean.class, dateItemBeanContainer, new Response.Listener<ResponseBaseBean>() {
                @Override
                public void onResponse(ResponseBaseBean response) {
                    hideProgress();
                    // A code of "0" counts as success. MessageEvent listeners receive the mode and
                    // group id, the server message is shown, and the screen closes. Any other code
                    // shows the message and keeps the screen open for another try.
                    if(!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())){
                        EventBus.getDefault().post(new MessageEvent("",popupWindowItemType,dateGroupId));
                        CommonUtil.showShortToast(DateTemplateActivity.this,response.getMsg());
                        finish();
                    }else{
                        CommonUtil.showShortToast(DateTemplateActivity.this,response.getMsg());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or server error, only the progress is hidden; the screen and
                    // its data stay as they are.
                    hideProgress();
                }
            });
            RequestManager.getInstance().addRequest(addPriceTemplateRequest);
        }
    }

    /**
     * 填写并格式化上传数据
     */
    private void fillUploadDateInfo() {
        // Walks the upload list, not the displayed list, so rows deleted after being saved still
        // go out with their destroyed flag.
        int size = this.uploadTimeItemEntityList.size();
        DateItemBean.TimeItemsEntity timeItemEntity;
        HashMap<String,Boolean> weekDayMap;
        List<UploadDateItemBean.TimeItemsEntity> uploadTimeItemsEntityList = new ArrayList<>();
        for(int i = 0; i < size; i++){
            timeItemEntity = this.uploadTimeItemEntityList.get(i);
            // This map is shared with the displayed row, so it holds the checkbox states written
            // in getView.
            weekDayMap  = timeItemEntity.getWeek_day();
            UploadDateItemBean.TimeItemsEntity uploadTimeItemEntity = new UploadDateItemBean.TimeItemsEntity();
            uploadTimeItemEntity.setId(timeItemEntity.getId());
            uploadTimeItemEntity.setStart(timeItemEntity.getStart());
            uploadTimeItemEntity.setEnd(timeItemEntity.getEnd());
            uploadTimeItemEntity.set_destory(timeItemEntity.is_destory());
            List<Integer> weekDayList = new ArrayList<>();
            // Collects the checked keys as integers. With Monday and Friday checked, the list
            // holds 1 and 5, in the map's iteration order rather than weekday order. A row with
            // nothing checked sends an empty list.
            for(Map.Entry<String,Boolean> entry : weekDayMap.entrySet()){
                String key = entry.getKey();
                if(entry.getValue()){
                    weekDayList.add(Integer.parseInt(key));
                }
            }
            uploadTimeItemEntity.setWeek_day(weekDayList);
            uploadTimeItemsEntityList.add(uploadTimeItemEntity);
        }
        // Replaces any earlier list, so repeated save attempts never pile up items.
        this.dateItemBeanContainer.setTime_items(uploadTimeItemsEntityList);
    }

    /**
     * 检测数据的合法性
     */
    private boolean checkDataValidate() {
        // Returns false after showing a toast when the trimmed name is empty or any item lacks a
        // start or end date, and true otherwise. The name is checked first, so when both problems
        // exist only the name toast appears.
        boolean result = false;
        if(null != dateItemBeanContainer){
            String timeGroupName = dateTemplateName.getText().toString().trim();
            // These are the upload items, so a saved row that was deleted and flagged destroyed
            // still needs both dates to pass.
            List<UploadDateItemBean.TimeItemsEntity> timeItemsEntityList = dateItemBeanContainer.getTime_items();
            int tempSize = timeItemsEntityList.size();
            String startDate,endDate;
            if(!TextUtils.isEmpty(timeGroupName)){
                for(int i = 0; i < tempSize; i++){
                    startDate = timeItemsEntityList.get(i).getStart();
                    endDate = timeItemsEntityList.get(i).getEnd();
                    // One row with a blank date, such as a fresh row from addDateScope, stops the
                    // check at that row with the date toast.
                    if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
                        CommonUtil.showShortToast(this,getResources().getString(R.string.date_template_date_empty_notice_title_name));
                        return result;
                    }
                }
                result = true;
            }else{
                CommonUtil.showShortToast(this,getResources().getString(R.string.date_template_name_empty_notice_title_name));
            }
        }
        return result;
    }

    /**
     * 显示输入法键盘
     */
    public void showSoftInput() {
        // The field is made focusable in touch mode and focused first, so the keyboard has a
        // focused view to type into.
        this.dateTemplateName.setFocusable(true);
        this.dateTemplateName.setFocusableInTouchMode(true);
        this.dateTemplateName.requestFocus();
        this.inputManager.showSoftInput(dateTemplateName, 0);
    }

    /**
     * 关闭输入法键盘
     */
    public void hideSoftInput() {
        this.inputManager.hideSoftInputFromWindow(dateTemplateName.getWindowToken(), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without saving and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 日期选择的适配器
     */
    public class DateScopeAdapter extends BaseAdapter{
        private Context context;
        private LayoutInflater layoutInflater;
        /**
         * The adapter reads the outer static timeItemEntityList directly, so its rows follow
         * whatever init, addDateScope and deleteDateScope leave in that list.
         */
        public DateScopeAdapter(Context context){
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return timeItemEntityList.size();
        }

        @Override
        public Object getItem(int position) {
            return timeItemEntityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; entity ids play no part here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates a row and binds its views only when no recycled view is given; otherwise it
            // reuses the holder stored in the view's tag.
            if(null == convertView){
                convertView = this.layoutInflater.inflate(R.layout.layout_date_template_date_scope,null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Final copy, so the checkbox listeners below can reach this row's views.
            final ViewHolder holder = viewHolder;
            String startDate = timeItemEntityList.get(position).getStart();
            String endDate = timeItemEntityList.get(position).getEnd();
            HashMap<String,Boolean> dayHashMap = timeItemEntityList.get(position).getWeek_day();
            // Empty dates are set to "" explicitly, because a recycled row may still show another
            // row's dates.
            if(!TextUtils.isEmpty(startDate)){
                viewHolder.tvStartDate.setText(startDate);
            }else{
                viewHolder.tvStartDate.setText("");
            }
            if(!TextUtils.isEmpty(endDate)){
                viewHolder.tvEndDate.setText(endDate);
            }else{
                viewHolder.tvEndDate.setText("");
            }
            // 先移除复用行上的旧监听，避免恢复勾选状态时写入其他行的数据
            viewHolder.cbSunday.setOnCheckedChangeListener(null);
            viewHolder.cbMonday.setOnCheckedChangeListener(null);
            viewHolder.cbTuesday.setOnCheckedChangeListener(null);
            viewHolder.cbWednesday.setOnCheckedChangeListener(null);
            viewHolder.cbThursday.setOnCheckedChangeListener(null);
            viewHolder.cbFriday.setOnCheckedChangeListener(null);
            viewHolder.cbSaturday.setOnCheckedChangeListener(null);
            // A key absent from the map leaves its checkbox as the recycled row had it; rows from
            // addDateScope have all seven keys.
            if(dayHashMap.containsKey(SUNDAY+"")){
                viewHolder.cbSunday.setChecked(dayHashMap.get(SUNDAY+""));
            }
            if(dayHashMap.containsKey(MONDAY+"")){
                viewHolder.cbMonday.setChecked(dayHashMap.get(MONDAY+""));
            }
            if(dayHashMap.containsKey(TUESDAY+"")){
                viewHolder.cbTuesday.setChecked(dayHashMap.get(TUESDAY+""));
            }
            if(dayHashMap.containsKey(WEDNESDAY+"")){
                viewHolder.cbWednesday.setChecked(dayHashMap.get(WEDNESDAY+""));
            }
            if(dayHashMap.containsKey(THURSDAY+"")){
                viewHolder.cbThursday.setChecked(dayHashMap.get(THURSDAY+""));
            }
            if(dayHashMap.containsKey(FRIDAY+"")){
                viewHolder.cbFriday.setChecked(dayHashMap.get(FRIDAY+""));
            }
            if(dayHashMap.containsKey(SATURDAY+"")){
                viewHolder.cbSaturday.setChecked(dayHashMap.get(SATURDAY+""));
            }
            // Each listener writes the new state into the map of the entity at this bind's
            // position. Calling setChecked with the value the box already holds does not fire the
            // listener again.
            viewHolder.cbSunday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    timeItemEntityList.get(position).getWeek_day().put(SUNDAY+"",isChecked);
                    holder.cbSunday.setChecked(isChecked);
                }
            });
            viewHolder.cbMonday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    timeItemEntityList.get(position).getWeek_day().put(MONDAY+"",isChecked);
                    holder.cbMonday.setChecked(isChecked);
                }
            });
            viewHolder.cbTuesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    timeItemEntityList.get(position).getWeek_day().put(TUESDAY+"",isChecked);
                    holder.cbTuesday.setChecked(isChecked);
                }
            });
            viewHolder.cbWednesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    timeItemEntityList.get(position).getWeek_day().put(WEDNESDAY+"",isChecked);
                    holder.cbWednesday.setChecked(isChecked);
                }
            });
            viewHolder.cbThursday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    timeItemEntityList.get(position).getWeek_day().put(THURSDAY+"",isChecked);
                    holder.cbThursday.setChecked(isChecked);
                }
            });
            viewHolder.cbFriday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    timeItemEntityList.get(position).getWeek_day().put(FRIDAY+"",isChecked);
                    holder.cbFriday.setChecked(isChecked);
                }
            });
            viewHolder.cbSaturday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    timeItemEntityList.get(position).getWeek_day().put(SATURDAY+"",isChecked);
                    holder.cbSaturday.setChecked(isChecked);
                }
            });
            // The start and end views share one listener class, which tells them apart by view id.
            viewHolder.tvStartDate.setOnClickListener(new CustomDateChoiceClickListener(position,viewHolder));
            viewHolder.tvEndDate.setOnClickListener(new CustomDateChoiceClickListener(position,viewHolder));

            // Deletion goes through a confirmation dialog before anything is removed.
            viewHolder.ivDeleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDateScope(position);
                }
            });

            return convertView;
        }

        private void deleteDateScope(final int position) {
            final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
            // The dialog instance comes from SecondaryConfirmDialog.getInstance(). The left button
            // only dismisses it, and the right button confirms the deletion.
            secondaryConfirmDialog.showDialog(context, true, getResources().getString(R.string.date_scope_delete_notice_title_name), null, getResources().getString(R.string.app_cancel_title_name), getResources().getString(R.string.app_confirm_title_name), new SecondaryConfirmDialog.ButtonClickListener() {
                @Override
                public void onLeftButtonClick() {
                    secondaryConfirmDialog.dissDialog();
                }
                @Override
                public void onRightButtonClick() {
                    secondaryConfirmDialog.dissDialog();
                    // Removing the only remaining row is refused with a toast, so deletion never
                    // leaves the displayed list empty.
                    if(1 == timeItemEntityList.size()){
                        CommonUtil.showShortToast(DateTemplateActivity.this,getResources().getString(R.string.date_template_time_item_empty_notice_title_name));
                    }else{
                        // The id is read before removal. A positive id means the row was loaded
                        // from the server, so it stays in the upload list with its destroyed flag
                        // set; a new row with id -1 is simply dropped.
                        int id = timeItemEntityList.get(position).getId();
                        DateItemBean.TimeItemsEntity removedItem = timeItemEntityList.remove(position);
                        // 已标记删除的条目仍留在上传列表中，索引会与显示列表错位，因此按对象处理
                        if(id > 0){
                            removedItem.set_destory(true);
                        }else{
                            uploadTimeItemEntityList.remove(removedItem);
                        }
                        // Rows after the removed one move up by one position, and the rebind gives
                        // their listeners the new positions.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Holds one row's views; ButterKnife fills the fields from the inflated row layout.
         */
        public class ViewHolder{
            @Bind(R.id.activity_date_template_tv_start_date)
            TextView tvStartDate;

            @Bind(R.id.activity_date_template_tv_end_date)
            TextView tvEndDate;

            @Bind(R.id.layout_date_template_scope_iv_delete_icon)
            ImageView ivDeleteIcon;

            @Bind(R.id.activity_date_template_ll_week_container)
            LinearLayout llWeekContainer;

            @Bind(R.id.activity_date_template_cb_sunday)
            CheckBox cbSunday;

            @Bind(R.id.activity_date_template_cb_monday)
            CheckBox cbMonday;

            @Bind(R.id.activity_date_template_cb_tuesday)
            CheckBox cbTuesday;

            @Bind(R.id.activity_date_template_cb_wednesday)
            CheckBox cbWednesday;

            @Bind(R.id.activity_date_template_cb_thursday)
            CheckBox cbThursday;

            @Bind(R.id.activity_date_template_cb_friday)
            CheckBox cbFriday;

            @Bind(R.id.activity_date_template_cb_saturday)
            CheckBox cbSaturday;

            public ViewHolder(View view) {
                ButterKnife.bind(this,view);
            }
        }

        /**
         * Opens a date picker for one row's start or end date, seeded with the stored date or
         * today. It stores the picked date only if start stays no later than end.
         */
        private class CustomDateChoiceClickListener implements View.OnClickListener{
            private int position;
            private ViewHolder viewHolder;

            /**
             * The position is fixed when getView binds the row. The holder is stored but not read
             * in onClick.
             */
            public CustomDateChoiceClickListener(int position, ViewHolder viewHolder) {
                this.position = position;
                this.viewHolder = viewHolder;
            }

            @Override
            public void onClick(View view) {
                Date date = null;
                Calendar calendar = null;
                switch (view.getId()){
                    case R.id.activity_date_template_tv_start_date:
                        String tempStartDate = timeItemEntityList.get(position).getStart();
                        // With no stored start date the picker opens on today; otherwise it opens
                        // on the stored date.
                        if(TextUtils.isEmpty(tempStartDate)){
                            long currentTime = System.currentTimeMillis();
                            date = new Date(currentTime);
                            calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            DEFAULT_CURRENT_YEAR = calendar.get(Calendar.YEAR);
                            DEFAULT_CURRENT_MONTH = calendar.get(Calendar.MONTH);
                            DEFAULT_CURRENT_DAY = calendar.get(Calendar.DATE);
                        }else{
                            try {
                                date = format.parse(tempStartDate);
                                calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                DEFAULT_CURRENT_YEAR = calendar.get(Calendar.YEAR);
                                DEFAULT_CURRENT_MONTH = calendar.get(Calendar.MONTH);
                                DEFAULT_CURRENT_DAY = calendar.get(Calendar.DATE);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // The picker opens on the DEFAULT_* values set just above.
                        DatePickerDialog startDatePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Calendar calendar = Calendar.getInstance();
                                // The start is set to midnight with zero milliseconds, so it
                                // equals what format.parse gives for the same day. This lets a
                                // start equal to the stored end pass the check.
                                calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                String endTimeStr = timeItemEntityList.get(position).getEnd();
                                long startTime = calendar.getTimeInMillis();
                                try {
                                    long lastEndTime = 0;
                                    // An empty end date gives 0, which skips the range check and
                                    // accepts any start.
                                    if(TextUtils.isEmpty(endTimeStr)){
                                        lastEndTime = 0;
                                    }else{
                                        Date date = format.parse(endTimeStr);
                                        lastEndTime = date.getTime();
                                    }
                                    if(lastEndTime > 0){
                                        // A start after the stored end is refused with a toast and
                                        // the old start is kept. With the end on the 10th, picking
                                        // the 11th is refused while picking the 10th is accepted.
                                        if(startTime > lastEndTime){
                                            Toast.makeText(context,context.getResources().getString(R.string.date_choice_start_date_notice_title),Toast.LENGTH_SHORT).show();
                                        }else{
                                            timeItemEntityList.get(position).setStart(format.format(startTime));
                                        }
                                    }else{
                                        timeItemEntityList.get(position).setStart(format.format(startTime));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Redraws in every case, so the row shows the stored value whether
                                // the pick was refused or not.
                                notifyDataSetChanged();
                            }
                        }, DEFAULT_CURRENT_YEAR, DEFAULT_CURRENT_MONTH, DEFAULT_CURRENT_DAY);
                        startDatePickerDialog.show();
                        break;
                    case R.id.activity_date_template_tv_end_date:
                        // Mirrors the start branch for the end date: it opens on the stored end
                        // date or on today.
                        String tempEndDate = timeItemEntityList.get(position).getEnd();
                        if(TextUtils.isEmpty(tempEndDate)){
                            long currentTime = System.currentTimeMillis();
                            date = new Date(currentTime);
                            calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            DEFAULT_CURRENT_YEAR = calendar.get(Calendar.YEAR);
                            DEFAULT_CURRENT_MONTH = calendar.get(Calendar.MONTH);
                            DEFAULT_CURRENT_DAY = calendar.get(Calendar.DATE);
                        }else{
                            try {
                                date = format.parse(tempEndDate);
                                calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                DEFAULT_CURRENT_YEAR = calendar.get(Calendar.YEAR);
                                DEFAULT_CURRENT_MONTH = calendar.get(Calendar.MONTH);
                                DEFAULT_CURRENT_DAY = calendar.get(Calendar.DATE);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // The picker opens on the DEFAULT_* values set just above.
                        DatePickerDialog endDatePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Calendar calendar = Calendar.getInstance();
                                // Unlike the start picker, this set keeps the current time of day,
                                // so endTime falls after midnight of the picked day. An end picked
                                // on the same day as the start therefore compares as later and is
                                // accepted.
                                calendar.set(year, monthOfYear, dayOfMonth);
                                String startTimeStr = timeItemEntityList.get(position).getStart();
                                long endTime = calendar.getTimeInMillis();
                                try {
                                    long lastStartTime = 0;
                                    if(TextUtils.isEmpty(startTimeStr)){
                                        lastStartTime = 0;
                                    }else{
                                        Date date = format.parse(startTimeStr);
                                        lastStartTime = date.getTime();
                                    }
                                    if(lastStartTime > 0){
                                        // An end earlier than the stored start is refused with a
                                        // toast and the old end is kept. With the start on the
                                        // 10th, picking the 9th is refused.
                                        if(endTime < lastStartTime){
                                            Toast.makeText(context,context.getResources().getString(R.string.date_choice_end_date_notice_title),Toast.LENGTH_SHORT).show();
                                        }else{
                                            timeItemEntityList.get(position).setEnd(format.format(endTime));
                                        }
                                    }else{
                                        timeItemEntityList.get(position).setEnd(format.format(endTime));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Redraws so the row shows the stored end, whether the pick was
                                // accepted or refused.
                                notifyDataSetChanged();
                            }
                        }, DEFAULT_CURRENT_YEAR, DEFAULT_CURRENT_MONTH, DEFAULT_CURRENT_DAY);
                        endDatePickerDialog.show();
                        break;
                }
            }
        }
    }
}
