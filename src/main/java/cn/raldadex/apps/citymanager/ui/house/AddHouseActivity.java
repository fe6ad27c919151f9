/*
 * Edits the property part of one contract task: a row of links to sub-editors for bank agreement,
 * contact, base info, child policy, address, photos and prices, plus a list of room cards built
 * from contractTaskBean.room_infos. The task comes from the launching Intent or the saved state,
 * and a JSON snapshot of contractTaskBean taken in init is later compared with a fresh one to
 * detect unsaved edits on back. Every onResume rebuilds the room cards, so changes made in
 * RoomInfoActivity show up on return. Adding or deleting a room writes the list back into the bean
 * through updateRoomInfo, and the header button sends the whole bean to the server.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ContractTaskBean;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.request.ContractSubmitBean;
import cn.raldadex.apps.citymanager.bean.response.HunterTaskResponseBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.ImageUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.BDRoomView;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;
import cn.raldadex.apps.citymanager.view.RoomView;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AddHouseActivity extends BDBaseActivity {

    @BindView(R.id.hmtv_address)
    HunterModuleTitleView hmtvAddress;
    @BindView(R.id.hmtv_bankagreement)
    HunterModuleTitleView hmtvBankagreement;
    @BindView(R.id.hmtv_contact)
    HunterModuleTitleView hmtvContact;
    @BindView(R.id.hmtv_childrenpolicy)
    HunterModuleTitleView hmtvChildrenpolicy;
    @BindView(R.id.hmtv_housebaseinfo)
    HunterModuleTitleView hmtvHousebaseinfo;
    @BindView(R.id.hmtv_photos)
    HunterModuleTitleView hmtvPhotos;
    /**
     * Id of the task being edited, read in init and sent as a string with the submit request.
     */
    private int taskId;

    //房间信息修改
    @BindView(R.id.rl_addroominfo)
    RelativeLayout rl_addroominfo;
    @BindView(R.id.ll_rooms)
    LinearLayout ll_rooms;
    @BindView(R.id.tv_title_addroominfo)
    TextView  tvTitleAddroominfo;
    @BindView(R.id.hmtv_pricelist)
    HunterModuleTitleView hmtvPricelist;

    /**
     * Room cards in the same order as the children of ll_rooms; cleared and refilled together with
     * them.
     */
    private ArrayList<RoomView> roomViews = new ArrayList<>();
    /**
     * After initRoomViews this is the same list object as contractTaskBean.room_infos, so adding
     * or removing here also changes the bean.
     */
    private ArrayList<ContractTaskBean.RoomInfo> roomBeanList = new ArrayList<>();
    HunterTaskResponseBean hunterTaskResponseBean;

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.add_property_information));
        hunterTaskResponseBean = (HunterTaskResponseBean) getIntent().getSerializableExtra(MyApplication.taskType);
        // The saved bundle wins over the Intent extra, so after a process restart the bean written
        // by onSaveInstanceState is used.
        if (savedInstanceState != null) { // “内存重启”时调用
            hunterTaskResponseBean = (HunterTaskResponseBean) savedInstanceState.get(MyApplication.taskType);
        }
        // Throws if neither source held the bean, since getData() is called on it with no null
        // check.
        taskId = hunterTaskResponseBean.getData().getId();
        // Baseline for back() and onKeyDown: any later difference from this JSON counts as unsaved
        // changes.
        defaultStr = Utils.toJson(contractTaskBean);
        saveSignPicPath();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_addhouse;
    }

    public void turnToBankAgreement() {
        Intent intent = new Intent(this, BankAgreementActivity.class);
        turnToActivity(intent);
    }

    public void turnToHouseInfo() {
        Intent intent = new Intent(this, HouseInfoActivity.class);
        turnToActivity(intent);
    }

    public void turnToCityMap() {
        Intent intent = new Intent(this, EditAddressActivity.class);
        // Only sub-editor opened with a request code (11); the others use the plain turnToActivity
        // overload.
        turnToActivity(intent, 11);
    }

    public void turnToChildhoodPolicy() {
        Intent intent = new Intent(this, ChildhoodPolicyActivity.class);
        turnToActivity(intent);
    }

    public void turnToContact() {
        Intent intent = new Intent(this, OrderContactActivity.class);
        turnToActivity(intent);
    }

    public void turnToPhotoInfo() {
        Intent intent = new Intent(this, HousePhotoActivity.class);
        // The empty-string concatenation turns the clue id into a String extra, while clueType is
        // passed as is.
        intent.putExtra("clueID", "" + hunterTaskResponseBean.getData().getClueId());
        intent.putExtra("clueType", hunterTaskResponseBean.getData().getClueType());
        turnToActivity(intent);
    }

    private String contractStr;
    private String defaultStr;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that init reads back, so a recreated activity keeps its task.
        outState.putSerializable(MyApplication.taskType, hunterTaskResponseBean);
    }

    @Override
    @OnClick(R.id.view_common_header_tv_right)
    public void saveAll() {
        // Repeated taps that Utils.isFastDoubleClick reports as too fast send no request, so one
        // tap gives at most one submit.
        if (!Utils.isFastDoubleClick()) {
            submitBDTaskData();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Tells other screens listening on the EventBus to close the clue search screen before
        // this one finishes.
        EventBus.getDefault().post(new MessageEvent(ConstantUtil.CLOSE_SEARCH_CLUES_ACTIVITY));
        finish();
    }

    @Override
    public void back() {
        contractStr = Utils.toJson(contractTaskBean);
        // Dirty check by comparing JSON text; if it matches the baseline the sign image is removed
        // and the screen closes with no prompt.
        if (!contractStr.equals(defaultStr)) {//提示保存
            cancelNoticeDialog();
        } else {
            clearImageCache();
            finish();
        }
    }

    @Override
    protected void cancelNoticeDialog(){
        // Left button (cancel) only closes the dialog and keeps editing; right button (confirm)
        // drops the edits, removes the sign image and finishes.
        SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(this, true, getResources().getString(R.string
                        .editing_content_has_not_been_saved_are_you_sure_return),
                null, getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm), new SecondaryConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                    }

                    @Override
                    public void onRightButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                        clearImageCache();
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order matters: task data is loaded first, because initView reads contractTaskBean to
        // build the room cards.
        initTaskData();
        initView();
        validate();
    }

    private void saveSignPicPath(){
        ArrayList<PhotoBean> signatureImages = contractTaskBean.hotel_info.signature_images;
        // Only the first signature image counts; with no images nothing is saved and any older
        // stored path stays.
        if(signatureImages != null && signatureImages.size()>0){
            String imagePath = signatureImages.get(0).large_url;
            SharedPreferencesUtils.save("_sign_image_path",imagePath);
        }
    }

    private void validate() {
    }

    @Override
    protected String getPageName() {
        return "住宿信息";
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            contractStr = Utils.toJson(contractTaskBean);
            if (!contractStr.equals(defaultStr)) {
                cancelNoticeDialog();
                // Returning false without calling super consumes the back key, so only the dialog
                // can close the screen.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {

        if (contractTaskBean != null) {
            initRoomViews();
        }
    }

    /**
     * 初始化房间数据
     */
    public void initRoomViews() {
        if (contractTaskBean.room_infos != null) {
            // When room_infos is null the previous roomBeanList is kept, which on first load is
            // the empty list created with the field.
            roomBeanList = contractTaskBean.room_infos;
        }
        // Cards and view list are emptied before rebuilding so each resume does not stack
        // duplicate cards.
        ll_rooms.removeAllViews();
        roomViews.clear();

        //如果无数据，则创建一个空的
        if (roomBeanList.size() == 0) {
            // With no rooms a blank RoomInfo is added, so at least one card is always shown;
            // updateRoomInfo then saves it into the bean.
            ContractTaskBean.RoomInfo roomInfo = new ContractTaskBean().new RoomInfo();
            roomBeanList.add(roomInfo);
        }

        int roomNum = roomBeanList.size();
        for (int i = 0; i < roomNum; i++) {
            initRoomView(i);
        }
        updateRoomInfo();
    }

    public void addroomView() {//添加房间
        //先找到当前房间新建的顺位（当前已初始化房间数目）
        ContractTaskBean.RoomInfo roomInfo = new ContractTaskBean().new RoomInfo();
        if (roomBeanList.size() > 0) {
            // The new room starts with a copy of the last room's device list; this relies on a new
            // RoomInfo having a non-null devices list.
            ArrayList<String> devices = roomBeanList.get(roomBeanList.size() - 1).devices;
            if (devices != null && devices.size() >0) {
                roomInfo.devices.addAll(devices);
            }
        }
        roomBeanList.add(roomInfo);
        // Index equals the old count, e.g. two rooms (0 and 1) give the new room index 2.
        int roomIndex = roomBeanList.size() - 1; //当前位置
        initRoomView(roomIndex);

        updateRoomInfo();
    }

    /**
     * 初始化房间数据
     */
    private void initRoomView(int roomIndex) {
        BDRoomView roomView = new BDRoomView(this);
        ContractTaskBean.RoomInfo roomInfo = roomBeanList.get(roomIndex);

        String roomName;
        // Title language: Chinese uses cn_name, Korean locale uses local_name, anything else
        // en_name.
        if (MyApplication.isChinese) {
            roomName = roomInfo.cn_name;
        } else if (Common.locale.equals(Common.LANGUAGE_KO)) {
            roomName = roomInfo.local_name;
        } else {
            roomName = roomInfo.en_name;
        }
        roomView.setRoomIndex(roomIndex);
        roomView.setRoomInfo(roomInfo);
        roomView.setRoomTitle(roomName);
        roomView.validate();

        ll_rooms.addView(roomView);
        roomViews.add(roomView);
        initRoomViewListener(roomView);
    }

    /**
     * 房间View点击事件
     */
    public void initRoomViewListener(final BDRoomView roomView) {
        //点进去进行房间设置
        roomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at click time, not captured at build time, because deletes
                // renumber the cards.
                int roomIndex = roomView.getRoomIndex();
                turntoRoomInfo(roomIndex);
            }
        });
        roomView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertUtils.showDialogNo(context, "",
                        getResources().getString(R.string.are_you_sure_delete_this_room_type),
                        "",
                        "",
                        new AlertUtils.OnClickListenerDialog() {
                            @Override
                            public void onClick(Dialog dialog, View v, String editText, boolean isChecked) {
                                // Removes the room from the layout, the card list and the data
                                // list, so all three stay the same length.
                                ll_rooms.removeView(roomView);
                                roomViews.remove(roomView);
                                roomBeanList.remove(roomView.getRoomInfo());
                                // Renumbers the cards left in the layout so each index matches its
                                // position in roomBeanList, e.g. deleting index 1 of three turns
                                // the old index 2 into 1.
                                for (int i = 0; i < ll_rooms.getChildCount(); i++) {
                                    ((BDRoomView) ll_rooms.getChildAt(i)).setRoomIndex(i);
                                }

                                updateRoomInfo();
                                dialog.dismiss();
                            }
                        }, new AlertUtils.OnClickListenerDialog() {
                            @Override
                            public void onClick(Dialog dialog, View v, String editText, boolean isChecked) {
                                dialog.dismiss();
                            }
                        });
                // Returning true consumes the long press, so the normal click does not also open
                // the room editor.
                return true;
            }
        });
    }

    public void turntoRoomInfo(int roomIndex) {
        Intent intent = new Intent(this, RoomInfoActivity.class);
        // An index past the end of room_infos sends no room_index extra at all.
        if (roomIndex < contractTaskBean.room_infos.size()) {
            intent.putExtra("room_index", roomIndex);
        }
        turnToActivity(intent);
    }

    public void updateRoomInfo() {
        // Writes the list into the bean and then calls saveTaskData, so any add or delete is saved
        // right away.
        contractTaskBean.room_infos = roomBeanList;
        saveTaskData();
    }

    /**
     * 修改数据保存
     */
    private void submitBDTaskData() {
        // Each of the three callbacks below calls hideProgress first, so the spinner is closed
        // whatever the outcome.
        showProgress();
        ContractSubmitBean submitBean = new ContractSubmitBean(contractTaskBean);
        APIClient.sendSubmitContractTaskReq(taskId + "", submitBean, new HunterRespListener<ResponseBaseBean>() {
            @Override
            public void onRespSuccess(ResponseBaseBean response) {
                // On success the sign image is removed and the screen closes; the failure paths
                // keep the screen open for another try.
                hideProgress();
                clearImageCache();
                finish();
            }

            @Override
            public void onRespFail(ResponseBaseBean response) {
                hideProgress();
                AlertUtils.showToastView(context, 0, response.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
                AlertUtils.showVolleyError(context, error);
            }
        });
    }

    @OnClick({R.id.hmtv_bankagreement, R.id.hmtv_contact, R.id.hmtv_housebaseinfo, R.id.hmtv_childrenpolicy, R.id.hmtv_address, R.id.rl_addroominfo, R.id.hmtv_photos, R.id.hmtv_pricelist})
    public void onClick(View view) {
        // Add-room is handled here without opening a screen; every other id opens a sub-editor.
        switch (view.getId()) {
            case R.id.hmtv_bankagreement:
                turnToBankAgreement();
                break;
            case R.id.hmtv_contact:
                turnToContact();
                break;
            case R.id.hmtv_housebaseinfo:
                turnToHouseInfo();
                break;
            case R.id.hmtv_childrenpolicy:
                turnToChildhoodPolicy();
                break;
            case R.id.hmtv_address:
                turnToCityMap();
                break;
            case R.id.rl_addroominfo:
                addroomView();
                break;
            case R.id.hmtv_photos:
                turnToPhotoInfo();
                break;
            case R.id.hmtv_pricelist:
                turnToActivity(new Intent(this, PriceSettingActivity.class));
                break;
        }
    }

    /**
     * Used before finish in back, in the discard dialog and after a successful submit.
     */
    private void clearImageCache() {
        ImageUtils.deleteSignImage();
    }
}
