/*
 * Shows one task as an expandable list of sections, where each section or row opens another
 * activity that edits part of the task's data set. Users can also add or remove rooms, and save or
 * submit the task. The TaskController comes from the intent or the saved state and supplies the
 * CommonTask and its TaskDataSet, which are shared through HunterDataHolder. Each onResume
 * rebuilds the route list for the current task type, refreshes the adapter and sets the status
 * header. A string snapshot of the data set, taken in init, is compared on leaving to decide
 * whether to ask about saving. Saving goes through taskController.saveToServer, and submitting
 * then chains APIClient.sendVerifyReq.
 */
package cn.raldadex.apps.citymanager.ui.house.collection;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.TaskExpandableListAdapter;
import cn.raldadex.apps.citymanager.bean.ChildRoute;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.GroupRoute;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.response.SubmitTaskRespBean;
import cn.raldadex.apps.citymanager.bean.response.TaskBaseBean;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.TaskController;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.house.PhotoRoomInfoActivity;
import cn.raldadex.apps.citymanager.ui.house.RoomInfoActivity;
import cn.raldadex.apps.citymanager.ui.house.TaskSubmitSuccessActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ImageUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;
import cn.raldadex.apps.citymanager.view.PinnedHeaderExpandableListView;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskDetailActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
        PopupWindow.OnDismissListener, View.OnClickListener ,PinnedHeaderExpandableListView.OnHeaderUpdateListener,
TaskExpandableListAdapter.OnAddRoomClickListener,AdapterView.OnItemLongClickListener{

    @BindView(R.id.collection_task_elv)
    PinnedHeaderExpandableListView mEListView;
    @BindView(R.id.collection_task_btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.collect_task_tv_title)
    TextView mTvTitle;
    @BindView(R.id.collect_task_rly_top_tips)
    RelativeLayout mRlyTopTips;
    @BindView(R.id.collection_task_tv_status)
    TextView mTvStatus;
    @BindView(R.id.collection_task_tv_detail)
    TextView mTvDetail;

    /**
     * Created once in initView; later resumes only swap in the rebuilt route list and data set.
     */
    private TaskExpandableListAdapter mAdapter;
    /**
     * Rebuilt on every resume from the ConstantUtil route table that matches
     * MyApplication.taskType; the room child lists inside it are then replaced by initRoomView or
     * initPhotoRoomView.
     */
    private List<GroupRoute> mRouteData;
    private CommonTask mData;
    /**
     * Set in initView from the spacing_small dimension and passed to AlertUtils.getPopupWindow
     * when the save/submit popup is opened.
     */
    private int navigationHeight;
    /**
     * Assigned each time the submit button is pressed; onClick dismisses it, so popup item clicks
     * assume it is already set.
     */
    private PopupWindow popupWindow;
    private TaskController taskController;
    private TaskDataSet taskDataSet;
    /**
     * initialData is taken once in init; finalData is recomputed on each back attempt so that it
     * can be compared with it.
     */
    private String initialData, finalData;
    private String title;
    public static final String CLUE_TYPE_NAME ="clue_type_name";
    private List<CommonBean> enNames;
    private List<CommonBean> cnNames;
    /**
     * Room standard name lists for the task country's language, Chinese and English; addRoom
     * indexes all three with the same standard id.
     */
    private List<CommonBean> localNames;
    private String countryCode;
    /**
     * Starts as "en" and is replaced in initStandardName by the country_languages entry for
     * countryCode, whatever that entry holds.
     */
    private String language= "en";

    @Override
    protected void init() {
        // Runs once per activity creation, so the TaskDataSet and the initialData snapshot stay
        // fixed for the activity's lifetime.
        iv_tip.setVisibility(View.GONE);
        headerViewModel.isTextRightVisible.set(false);
        taskController = (TaskController) getIntent().getSerializableExtra(MyApplication.taskType);
        // A controller from saved state replaces the one from the intent, so a recreated activity
        // resumes with the data set it saved rather than the launch extra.
        if (savedInstanceState != null) {
            taskController = (TaskController) savedInstanceState.get(MyApplication.taskType);
        }
        title = getIntent().getStringExtra(CLUE_TYPE_NAME);
        mData =taskController.getTask();
        countryCode =mData.getCountrycode();
        // Publishes the country code, the task and the data set in the shared holder, where the
        // activities opened from the list can read them.
        HunterDataHolder.getInstance().put("country_code",countryCode);
        HunterDataHolder.getInstance().put("_common_task", mData);
        taskDataSet = mData.getTaskDataSet();
        HunterDataHolder.getInstance().put("task_data_set", taskDataSet);
        // Baseline snapshot. back and onKeyDown compare a fresh Utils.toJson result against it, so
        // any edit to taskDataSet, including added or removed rooms, triggers the save prompt.
        initialData = Utils.toJson(taskDataSet);
        // Must run after countryCode is set, because it looks up the language for that code.
        initStandardName();
        saveSignPicPath();
    }

    /**
     * 保存签名路径
     */
    private void saveSignPicPath() {

        // When sign info is absent nothing happens. When it is present, the first signature's
        // large_url is stored, or the cached sign image is deleted if there are no signatures.
        if (taskDataSet.getSignInfo() != null){
            ArrayList<PhotoBean> signArray = taskDataSet.getSignInfo().signature_images;
            if(signArray != null && signArray.size() > 0){
                String signPicPath = signArray.get(0).large_url;
                SharedPreferencesUtils.save("_sign_image_path", signPicPath);
            }else {
                clearImageCache();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the controller so that init can restore it when the activity is recreated.
        outState.putSerializable(MyApplication.taskType, taskController);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before initData so the controller holds the current data set before the routes and
        // the list are rebuilt.
        taskController.update(taskDataSet);
        initData();
        initView();
        // The top state is recomputed on each resume because it resets the submit button and the
        // detail link before applying the status-specific layout.
        initTopState();

    }

    @Override
    public void back() {
        finalData = Utils.toJson(taskDataSet);
        // Tasks that are submitted or under audit close at once without comparing snapshots, since
        // no save prompt is offered for them.
        if ("sms_submited".equals(mData.getStatusName()) ||
                "sms_auditing".equals(mData.getStatusName())) {
            clearImageCache();
            finish();
            return;
        }
        // When the snapshots differ, the confirm dialog decides whether to finish, so the activity
        // stays open here.
        if (!finalData.equals(initialData)){
            cancelNoticeDialog();
            return;
        }
        clearImageCache();
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key compares the snapshots without the status check in back().
        // Returning false keeps the activity open while the dialog is shown.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finalData = Utils.toJson(taskDataSet);
            if(!finalData.equals(initialData)){
                cancelNoticeDialog();
                return false;
            }
            clearImageCache();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void cancelNoticeDialog() {
        // The left button discards the changes and closes. The right button saves without
        // submitting; saveTask finishes the activity once the server replies.
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(this, true,
                getResources().getString(R.string.Save_the_changes), null, getResources().getString(R.string.Unsave),
                getResources().getString(R.string.save), new SecondaryConfirmDialog.ButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                secondaryConfirmDialog.dissDialog();
                clearImageCache();
                finish();
            }

            @Override
            public void onRightButtonClick() {
                secondaryConfirmDialog.dissDialog();
                saveTask(false);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_collection_task;
    }

    @OnClick({R.id.collection_task_btn_submit, R.id.collection_task_tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collection_task_tv_detail:
                // Shows the audit rejection reason in a single-button dialog; the detail link is
                // only made visible for a failed audit in initTopState.
                final String message =mData.getAuditRejectedReason();
                AlertUtils.showDialogNo(context, "", message,
                        ResourceUtils.getString(R.string.confirm), new AlertUtils.OnClickListenerDialog() {
                            @Override
                            public void onClick(Dialog dialog, View v, String s, boolean isEditContent) {

                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.collection_task_btn_submit:
                // The popup gets this activity as its listeners, so its save and submit items
                // arrive in onClick and its dismissal arrives in onDismiss.
                popupWindow = AlertUtils.getPopupWindow(this, view, navigationHeight, this, this, this,this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true only for groups without children stops the list from handling the click
        // and sends it to handleClick instead. Groups with children return false and expand or
        // collapse as usual.
        boolean isHandlerEvent = false;
        int countChild = mAdapter.getChildrenCount(groupPosition);
        if (countChild <= 0) {
            isHandlerEvent = true;
            handleClick(groupPosition);
        }
        return isHandlerEvent;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // The target activity comes from the tapped child route's className.
        Intent intent = new Intent(this, mAdapter.getChild(groupPosition, childPosition).className);
        // Group 3 for house collection and group 1 for image collection hold the rooms, which
        // matches the indices initRoomView and initPhotoRoomView fill. The last child in these
        // groups is the trailing single-room entry, so with two rooms child 2 is not below size 2
        // and gets no room_index.
        if(("HouseCollectionTask".equals(MyApplication.taskType) && groupPosition ==3)
                || ("ImageCollectionTask".equals(MyApplication.taskType) && groupPosition==1)){
            if (childPosition < taskDataSet.getRoomInfo().size()){
                intent.putExtra("room_index", childPosition);
            }
        }else if(("HouseCollectionTask".equals(MyApplication.taskType) && groupPosition ==4)
                || ("ImageCollectionTask".equals(MyApplication.taskType) && groupPosition==2)){

            intent.putExtra("clueID", mData.getClueId() + "");
            intent.putExtra("clueType", mData.getClueType());
        }

        // Every child route receives its position, whatever its group.
        intent.putExtra("_child_position",childPosition);
        turnToActivity(intent);
        return false;
    }

    @Override
    public void onDismiss() {
        // Resets the window background alpha to 1.0 when the save/submit popup closes.
        AlertUtils.setBackgroundAlpha(this, 1.0f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Save stores the task and closes. Submit stores the task and then sends the verify
            // request.
            case R.id.tv_task_save:
                saveTask(false);
                break;
            case R.id.tv_task_submit:
                saveTask(true);
                break;
            default:
                break;
        }
        popupWindow.dismiss();
    }

    @Override
    public View getPinnedHeader() {
        // Inflates the group row layout with full width, so the pinned header looks like a group
        // row.
        View headerView = (View) View.inflate(this, R.layout.layout_task_group_item, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {

        // Negative positions leave the header as it is.
        if (firstVisibleGroupPos>=0){
            HunterModuleTitleView sitmtvHeader = (HunterModuleTitleView) headerView
                    .findViewById(R.id.hmtv_task_group_label);
            // Group numbers are one-based: group 0 shows as "1. " followed by the group name.
            sitmtvHeader.setModuleName((firstVisibleGroupPos + 1) + ". " + mAdapter.getGroup(firstVisibleGroupPos).groupName);
            boolean isComplete = mAdapter.getGroup(firstVisibleGroupPos).isComplete(taskDataSet);
            boolean isError = mAdapter.getGroup(firstVisibleGroupPos).isError(taskDataSet);
            // Error takes precedence: the complete mark shows only when the group is complete and
            // has no error.
            sitmtvHeader.setCompleteVisible(isComplete && !isError);
            sitmtvHeader.setErrorVisible(isError);
        }
    }

    @Override
    public void onAddRoomClick(int groupPosition,int childPosition) {
        // Called by the adapter's add-room action; createRoom may add nothing if every standard
        // name is already used, but the adapter is refreshed either way.
        createRoom(groupPosition);
        HunterDataHolder.getInstance().put(taskDataSet);
        mAdapter.setData(mRouteData);
        mAdapter.setTaskDataSet(taskDataSet);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // Converts the flat list position into a packed group/child position. A child value of -1
        // means a group row was long-pressed.
        long pos = mEListView.getExpandableListPosition(position);
        final int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
        final int childPosition = ExpandableListView.getPackedPositionChild(pos);
        // Deletion is offered only for child rows of the room group for the current task type;
        // other rows are ignored.
        if((("HouseCollectionTask".equals(MyApplication.taskType) && groupPosition ==3)
                || ("ImageCollectionTask".equals(MyApplication.taskType) && groupPosition==1))
                && childPosition!=-1){

            AlertUtils.showDialogNo(context, "", getResources().getString(R.string.are_you_sure_delete_this_room_type),
                    "", "", new AlertUtils.OnClickListenerDialog() {
                @Override
                public void onClick(Dialog dialog, View v, String s, boolean isEditContent) {
                    removeRoom(groupPosition, childPosition);
                    dialog.dismiss();
                }
            }, new AlertUtils.OnClickListenerDialog() {
                @Override
                public void onClick(Dialog dialog, View v, String s, boolean isEditContent) {
                    dialog.dismiss();
                }
            });

        }
        // Always consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public void quickFinish() {
        // Posts an update event for the task list before the base class finishes.
        EventBus.getDefault().post(new MessageEvent("_update_task_list"));
        super.quickFinish();
    }

    private void removeRoom(int groupPosition, int childPosition) {
        List<RoomInfo> roomInfoList = taskDataSet.getRoomInfo();
        // A child position equal to the room count is the trailing single-room entry, which is not
        // a room and cannot be removed.
        if (childPosition >= roomInfoList.size()) {
            return;
        }
        RoomInfo roomInfo = taskDataSet.getRoomInfo().get(childPosition);
        // The room list and the route's child list are indexed alike, so removing the same
        // position from both keeps row n matched to room n.
        roomInfoList.remove(roomInfo);
        GroupRoute groupRoute = mRouteData.get(groupPosition);
        groupRoute.childList.remove(childPosition);
        taskDataSet.setRoomInfo(roomInfoList);
        mAdapter.setData(mRouteData);
        mAdapter.notifyDataSetChanged();
        HunterDataHolder.getInstance().put(taskDataSet);
    }

    /**
     * create room
     * @param groupPosition
     */
    private void createRoom(int groupPosition) {
        // Collects the standard name ids already used by existing rooms. The first English
        // standard name not in that set becomes the new room's id.
        List<String> usedNameIdList = new ArrayList<>();

        List<RoomInfo> roomInfoList = taskDataSet.getRoomInfo();
        List<RoomInfo> standardList = Utils.getStandardList(roomInfoList);
        Utils.filterStandardName(usedNameIdList,standardList);
        List<CommonBean> availableName = Utils.getAvailableName(enNames, usedNameIdList);
        // When every standard name is taken, or no English names are loaded, no room is added.
        if (availableName==null || availableName.isEmpty()){
            return;
        }
        // Standard names are one-based ids. For example, id 3 makes addRoom read index 2 of each
        // language list.
        int id =Integer.parseInt(availableName.get(0).getId());
        addRoom(groupPosition,id,roomInfoList);

    }

    private void addRoom(int groupPosition, int id,List<RoomInfo> roomInfoList) {
        RoomInfo roomInfo = new RoomInfo();
        // Each name falls back to an empty string when its language list is missing.
        roomInfo.cn_name =(cnNames!=null ?cnNames.get(id-1).getName():"");
        roomInfo.en_name =(enNames!=null ?enNames.get(id-1).getName():"");
        roomInfo.local_name =(localNames!=null ?localNames.get(id-1).getName():"");
        roomInfo.standard_name = id+"";

        // A new room copies the device ids of the last existing room; the first room starts with
        // the devices RoomInfo creates.
        if (roomInfoList.size() > 0) {
            ArrayList<String> deviceIdArray = roomInfoList.get(roomInfoList.size() - 1).devices;
            if (deviceIdArray != null && deviceIdArray.size() > 0) {
                roomInfo.devices.addAll(deviceIdArray);
            }
        }
        GroupRoute groupRoute = mRouteData.get(groupPosition);
        // The row label uses the Chinese name when the app is set to Chinese, and the English name
        // otherwise.
        String name = MyApplication.isChinese ? roomInfo.cn_name: roomInfo.en_name;
        switch (MyApplication.taskType) {
            case "HouseCollectionTask":
                // The row is added and then initRoomView rebuilds the group, which replaces it
                // with one row per room plus the trailing single-room entry.
                groupRoute.childList.add(new ChildRoute(name, RoomInfoActivity.class,"isRoomInfoValid", "isRoomInfoError"));
                roomInfoList.add(roomInfo);
                initRoomView(roomInfoList);
                break;
            case "ImageCollectionTask":
                groupRoute.childList.add(new ChildRoute(name, PhotoRoomInfoActivity.class, "isImageRoomValid", "isImageRoomError"));
                roomInfoList.add(roomInfo);
                initPhotoRoomView(roomInfoList);
                break;
            // Other task types add neither a row nor a room, and the list is stored back
            // unchanged.
            default:
                break;
        }
        taskDataSet.setRoomInfo(roomInfoList);
    }
    /**
     * The progress indicator stays up through a submit until submitTask's callbacks hide it.
     */
    private void saveTask(final boolean isSubmit) {
        showProgress();

        taskController.saveToServer(taskDataSet, new HunterRespListener<TaskBaseBean>() {
            @Override
            public void onRespSuccess(TaskBaseBean data) {

                // The sign image cache is cleared after any successful save, before the save-only
                // or submit path.
                clearImageCache();
                if (isSubmit){
                    submitTask();
                }else {
                    AlertUtils.showShortToast(context, data.getMsg());
                    hideProgress();
                    finish();
                }
            }

            @Override
            public void onRespFail(TaskBaseBean data) {
                hideProgress();
                AlertUtils.showShortToast(context, data.getMsg());
                // A failed save also closes the activity after showing the server message; a
                // network error leaves it open.
                finish();
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
                AlertUtils. showVolleyError(context, error);
            }
        });
    }

    private void submitTask() {
        // Sends the verify request for the task id as a string.
        APIClient.sendVerifyReq(mData.getId() + "", new HunterRespListener<SubmitTaskRespBean>() {
            @Override
            public void onRespSuccess(SubmitTaskRespBean data) {
                hideProgress();
                Intent intent = new Intent(TaskDetailActivity.this, TaskSubmitSuccessActivity.class);
                intent.putExtra("task_submit", data);
                intent.putExtra("title", title);
                // Opens the success screen with the response and title, then quickFinish posts the
                // task-list update and closes this screen.
                turnToActivity(intent);
                quickFinish();
            }

            @Override
            public void onRespFail(SubmitTaskRespBean data) {

                hideProgress();
                // Stores the server's message as the unverified reason, then shows it; confirming
                // the dialog closes this activity.
                SharedPreferencesUtils.saveUnverifiedReason(data.getMsg());

                AlertUtils.showDialogNo(context, ResourceUtils.getString(R.string.please_fill_in_following_information_submit),
                        data.getMsg(), ResourceUtils.getString(R.string.confirm), new AlertUtils.OnClickListenerDialog() {
                            @Override
                            public void onClick(Dialog dialog, View v, String s, boolean isEditContent) {

                                dialog.dismiss();
                                TaskDetailActivity.this.finish();
                            }
                        });
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // On a network error only the progress indicator is hidden, and the activity stays
                // open.
                hideProgress();
            }
        });
    }
    private void handleClick(int groupPosition) {

        switch (groupPosition) {
            // For house collection, group 5 opens only when at least one room exists; otherwise a
            // tip about room rates is shown. For other task types a tap on group 5 does nothing.
            case 5:
                if (("HouseCollectionTask".equals(MyApplication.taskType))) {
                    if (taskDataSet.getRoomInfo().size()<=0){
                        showRateTip();
                    }else {
                        turnToActivity(new Intent(TaskDetailActivity.this, mAdapter.getGroup(groupPosition).className));
                    }
                }
                break;

            default:
                // All other childless groups open their route's activity without extras.
                turnToActivity(new Intent(TaskDetailActivity.this, mAdapter.getGroup(groupPosition).className));
                break;
        }
    }

    private void showRateTip(){
        final String message =  ResourceUtils.getString(R.string.room_rates_tip);
        AlertUtils.showDialogNo(TaskDetailActivity.this, getResources().getString(R.string.note_1), message
                , getResources().getString(R.string.confirm), new AlertUtils.OnClickListenerDialog() {
                    @Override
                    public void onClick(Dialog dialog, View v, String s, boolean isEditContent) {

                        dialog.dismiss();
                    }
                });
    }
    private void initData() {
        // Re-publishes the data set in the shared holder on each resume.
        HunterDataHolder.getInstance().put(taskDataSet);
        headerViewModel.setTitle(title);

        switch (MyApplication.taskType) {
            case "HouseCollectionTask":
                List<RoomInfo> roomInfoList = taskDataSet.getRoomInfo();
                mRouteData = ConstantUtil.getCollectionRoute();
                initRoomView(roomInfoList);
                break;
            // Both sign task types use the sign route table, which has no room list to fill.
            case "HouseSignTask":
            case "DoubleHouseSignTask":
                mRouteData = ConstantUtil.getSignRoute();
                break;
            case "ImageCollectionTask":
                List<RoomInfo> photoRoomList = taskDataSet.getRoomInfo();
                mRouteData = ConstantUtil.getPhotoRoute();
                initPhotoRoomView(photoRoomList);
                break;
            // For unknown task types mRouteData keeps its previous value, which is null before the
            // first rebuild.
            default:
                break;
        }
    }

    private void initRoomView(List<RoomInfo> roomInfoList) {
        // Builds one row per room, labelled in Chinese or English, followed by a trailing
        // single-room entry, and puts them into group 3.
        List<ChildRoute> tempChildList = new ArrayList<>();
        if (roomInfoList != null && roomInfoList.size() > 0) {
            for (int i = 0; i < roomInfoList.size(); i++) {


                String name =   (MyApplication.isChinese?roomInfoList.get(i).cn_name:roomInfoList.get(i).en_name) ;
                tempChildList.add(new ChildRoute(name, RoomInfoActivity.class,"isRoomInfoValid", "isRoomInfoError"));
            }
        }

        tempChildList.add(new ChildRoute(ResourceUtils.getString(R.string.single_room), RoomInfoActivity.class,"isRoomInfoValid", "isRoomInfoError"));
        // Clearing and refilling keeps the same list object held by the group route, and avoids
        // duplicates when this runs on every resume.
        mRouteData.get(3).childList.clear();
        mRouteData.get(3).childList.addAll(tempChildList);
    }
    private void initPhotoRoomView(List<RoomInfo> photoRoomList) {
        // The image-task version of initRoomView fills group 1 with photo room rows and the
        // trailing single-room entry.
        List<ChildRoute> tempChildList = new ArrayList<>();
        if (photoRoomList != null && photoRoomList.size() > 0) {
            for (int i = 0; i < photoRoomList.size(); i++) {
                String name =   (MyApplication.isChinese?photoRoomList.get(i).cn_name:photoRoomList.get(i).en_name) ;
                tempChildList.add(new ChildRoute(name, PhotoRoomInfoActivity.class, "isImageRoomValid", "isImageRoomError"));
            }
        }

        tempChildList.add(new ChildRoute(ResourceUtils.getString(R.string.single_room), PhotoRoomInfoActivity.class, "isImageRoomValid", "isImageRoomError"));
        mRouteData.get(1).childList.clear();
        mRouteData.get(1).childList.addAll(tempChildList);
    }
    private void initView() {
        // Listeners are attached only once, when the adapter is first created; later calls only
        // refresh the adapter's data.
        if (mAdapter == null) {
            mAdapter = new TaskExpandableListAdapter(this, mRouteData, taskDataSet);
            mAdapter.setAddRoomClickListener(this);
            mEListView.setAdapter(mAdapter);
            mEListView.setGroupIndicator(null);
            mEListView.setCanClickGroup(true);
            mEListView.setOnGroupClickListener(this);
            mEListView.setOnChildClickListener(this);
            mEListView.setOnHeaderUpdateListener(this);
            mEListView.setOnItemLongClickListener(this);
        } else {
            mAdapter.setData(mRouteData);
            mAdapter.setTaskDataSet(taskDataSet);
            mAdapter.notifyDataSetChanged();
        }

        navigationHeight = ResourceUtils.getDimens(R.dimen.spacing_small);
    }

    private void initTopState() {
        // The submit button and detail link are reset before the switch, so a status change
        // between resumes does not leave them hidden or shown.
        mBtnSubmit.setVisibility(View.VISIBLE);
        mTvDetail.setVisibility(View.GONE);
        switch (mData.getStatusName()) {
            case "sms_processing":
                mTvTitle.setText(ResourceUtils.getString(R.string.add_property_information));
                mRlyTopTips.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                // A processing task that failed audit shows the failed status and the detail link
                // in the tips bar instead of the plain title.
                if (mData.getAuditResult().equals("false")) {
                    mTvStatus.setText(getString(R.string.Verify_Failed));
                    mTvDetail.setVisibility(View.VISIBLE);
                    mRlyTopTips.setVisibility(View.VISIBLE);
                    mTvTitle.setVisibility(View.GONE);
                }

                break;
            case "sms_submited":
                mTvStatus.setText( getString(R.string.Verifying));
                mBtnSubmit.setVisibility(View.GONE);
                mRlyTopTips.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.GONE);
                break;
            case "sms_auditing":
                // The audit state description is appended directly after the verifying text, with
                // no separator.
                mBtnSubmit.setVisibility(View.GONE);
                mRlyTopTips.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.GONE);
                mTvStatus.setText(MessageFormat.format("{0}{1}", getString(R.string.Verifying), mData.getAuditStateDesc()));
                break;
            // Any other status keeps the reset defaults, and the title and tips bar keep their
            // earlier visibility.
            default:
                break;
        }
    }

    private void clearImageCache() {
        ImageUtils.deleteSignImage();
    }

    /**
     * init language for room name
     */
    private void initStandardName() {

        // Does nothing when there is no static info. When common info is present, it picks the
        // country's language and loads its name list together with the Chinese and English lists.
        if(Utils.getStaticInfo()!=null){
            StaticBean.DataBean.CommonInfoBean commonInfoBean = Utils.getStaticInfo().getData().getCommon_info();
            if(commonInfoBean !=null){
                HashMap<String,String> country_languages = commonInfoBean.getCountry_languages();
                if(country_languages!=null){
                    // If countryCode has no entry, language becomes whatever the map returns, and
                    // localNames is looked up with that value.
                    language = country_languages.get(countryCode);
                }
                HashMap<String, List<CommonBean>> room_standard_names = commonInfoBean.getRoom_standard_names();
                localNames =room_standard_names.get(language);
                cnNames =room_standard_names.get("zh-CN");
                enNames =room_standard_names.get("en");
            }

        }
    }
}
