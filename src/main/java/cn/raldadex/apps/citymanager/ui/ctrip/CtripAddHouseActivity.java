/*
 * Hub screen for filling in a lodging task: it shows one row per section and one per room, ticks
 * each section whose data passes its check, and lets the user save a draft or submit for
 * verification. The task arrives in the launch intent, or in saved state after recreation, and
 * init keeps a JSON snapshot of it. On every resume the working bean is reloaded from
 * HunterDataHolder, the room rows are rebuilt and each completeness icon is recomputed. onStop and
 * every room change put the bean back into that holder. Submitting first saves the bean to the
 * server and sends the verification request only after the save succeeds.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.MealInfoBean;
import cn.raldadex.apps.citymanager.bean.response.CtripTaskResponseBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.response.SubmitTaskRespBean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripBankAgreementValidBean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripChildrenPolicyValidBean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripEditAddressValidBean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripHouseInfoValidBean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripOrderContactsValidBean;
import cn.raldadex.apps.citymanager.bean.valid.ctrip.CtripRoomInfoValidBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.ListUtilsHook;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.CtripRoomView;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CtripAddHouseActivity extends BaseActivity {
    @BindView(R.id.collect_task_rly_top_tips)
    RelativeLayout mRlyTopTips;
    @BindView(R.id.collection_task_tv_detail)
    TextView mTvDetail;
    @BindView(R.id.collection_task_tv_status)
    TextView mTvStatus;
    @BindView(R.id.ctrip_task_btn_submit)
    Button btnSubmit;
    /**
     * Declared without a binding, so unlike the fields around it this one is never filled in by
     * the view binder in the code shown.
     */
    TextView tvservice;
    @BindView(R.id.rl_bankagreement)
    RelativeLayout rl_bankagreement;
    @BindView(R.id.rl_housedevice)
    RelativeLayout rlHousedevice;
    @BindView(R.id.ll_rooms)
    LinearLayout ll_rooms;
    @BindView(R.id.rl_addroominfo)
    RelativeLayout rl_addroominfo;
    @BindView(R.id.tv_content_housebaseinfo)
    TextView tvhouseinfo;
    @BindView(R.id.tv_content_address)
    TextView tvaddress;
    @BindView(R.id.tv_content_childrenpolicy)
    TextView tvchildpolicy;
    @BindView(R.id.tv_content_contact)
    TextView tvcontactinfo;
    @BindView(R.id.tv_content_bankagreement)
    TextView tvbankagreement;
    @BindView(R.id.tv_content_photos)
    TextView tvHousePhotoNum;
    @BindView(R.id.tv_content_pricelist)
    TextView tvQuotationPhotoNum;
    @BindView(R.id.add_house_iv_bank_agreement_message_complete_icon)
    ImageView ivAgreementCompleteState;
    @BindView(R.id.add_house_iv_base_info_message_complete_icon)
    ImageView ivBaseInfoCompleteState;
    @BindView(R.id.add_house_iv_contact_info_message_complete_icon)
    ImageView ivOrderContactsCompleteState;
    @BindView(R.id.add_house_iv_address_message_complete_icon)
    ImageView ivAddressCompleteState;
    @BindView(R.id.add_house_iv_children_policy_message_complete_icon)
    ImageView ivChildrenPolicyCompleteState;
    @BindView(R.id.add_house_iv_house_photo_message_complete_icon)
    ImageView ivHousePhotoCompleteState;
    @BindView(R.id.add_house_iv_quotation_photo_message_complete_icon)
    ImageView ivPriceSettingCompleteIcon;
    @BindView(R.id.add_house_iv_house_device_message_complete_icon)
    ImageView addHouseIvHouseDeviceMessageCompleteIcon;
    @BindView(R.id.add_house_iv_breakfast_complete_icon)
    ImageView ivBreakfastCompleteIcon;
    @BindView(R.id.add_house_iv_houseverification_message_complete_icon)
    ImageView ivHouseVerificationCompleteIcon;
    /**
     * Kept as a field because the popup's own button listeners, created before the popup exists,
     * dismiss it through this reference.
     */
    private PopupWindow popupWindow;
    private int navigationHeight;
    /**
     * Parallel to roomBeanList: the view at position i shows the RoomInfo at position i, and
     * checkRoomInfo and the delete handler rely on that alignment.
     */
    private ArrayList<CtripRoomView> roomViews = new ArrayList<>();
    private CtripTaskResponseBean ctripTaskResponseBean;
    private CtripTaskBean ctripTaskBean;
    private ArrayList<CtripTaskBean.RoomInfo> roomBeanList = new ArrayList<>();
    private int taskId;
    /**
     * Standard room-name lists keyed by language; getRoom indexes all three by the same position,
     * so they are expected to line up entry for entry.
     */
    private List<CommonBean> enNames = new ArrayList<>();
    private List<CommonBean> cnNames = new ArrayList<>();
    private List<CommonBean> localNames = new ArrayList<>();
    /**
     * Fallback language key, used when the task's country code has no entry in the static
     * country-language map.
     */
    private String language = "ko";
    /**
     * JSON of the task bean as it was when the screen was set up; back navigation compares the
     * current JSON against it to detect unsaved edits.
     */
    private String defaultStr;
    private String contractStr;

    @Override
    protected int getContentView() {
        return R.layout.activity_ctripaddhouse;
    }

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.add_property_information));
        headerViewModel.isTextRightVisible.set(false);
        // Saved state is checked after the intent, so on recreation the bean from
        // onSaveInstanceState replaces the one in the intent.
        ctripTaskResponseBean = (CtripTaskResponseBean) getIntent().getSerializableExtra(MyApplication.taskType);
        if (savedInstanceState != null) {
            ctripTaskResponseBean = (CtripTaskResponseBean) savedInstanceState.get(MyApplication.taskType);
        }
        if (ctripTaskResponseBean != null) {
            taskId = ctripTaskResponseBean.getData().getId();
            ctripTaskBean = ctripTaskResponseBean.getData().getTaskData();
            // The country code chooses which language's room names become localNames, for example
            // a code mapped to "ja" would load the "ja" list.
            String country_code = ctripTaskBean.hotel_info.country_code;
            if (staticData != null) {
                StaticBean.DataBean.CommonInfoBean commonInfoBean = staticData.getCommon_info();
                if (commonInfoBean != null) {
                    if (commonInfoBean.getCountry_languages() != null &&
                            commonInfoBean.getCountry_languages().get(country_code) != null) {
                        language = (String) commonInfoBean.getCountry_languages().get(country_code);
                    }
                    HashMap<String, List<CommonBean>> room_standard_names = commonInfoBean.getRoom_standard_names();
                    if (room_standard_names != null) {
                        // A language missing from the map leaves the matching list null, and
                        // getRoom then falls back to an empty name for that language.
                        enNames = room_standard_names.get("en");
                        cnNames = room_standard_names.get("zh-CN");
                        localNames = room_standard_names.get(language);
                    }
                }
            }
            // Taken once, after the bean is loaded, so later edits made anywhere in the bean
            // change the JSON and trigger the leave-confirmation dialog.
            defaultStr = Utils.toJson(ctripTaskBean);
            navigationHeight = ResourceUtils.getDimens(R.dimen.spacing_small);
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Overridden so a refresh closes this screen after posting the close event, instead of
        // reloading the task.
        EventBus.getDefault().post(new MessageEvent(ConstantUtil.CLOSE_SEARCH_CLUES_ACTIVITY));
        finish();
    }

    @Override
    public void back() {
        // Comparing serialized JSON catches a change in any nested field without writing a
        // field-by-field comparison.
        contractStr = Utils.toJson(ctripTaskBean);
        if (!contractStr.equals(defaultStr)) {
            cancelNoticeDialog();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The working bean is replaced on each resume with whatever is stored in the holder, so
        // edits saved there while another screen was open show up here.
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        initTopState();
        // initView must run before checkAllHouseInfo, because checkRoomInfo reads roomViews by
        // index and needs the views for the current room list.
        initView();
        checkAllHouseInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stores the working bean so it is still available from the holder after this screen
        // stops, and onResume reads it back from there.
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            contractStr = Utils.toJson(ctripTaskBean);
            if (!contractStr.equals(defaultStr)) {
                cancelNoticeDialog();
                // Returning false without calling super stops the default back handling, so the
                // screen stays open while the dialog asks about the unsaved edits.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each check is independent and only toggles one icon or the room views' completion flags, so
     * the order among them does not matter.
     */
    private void checkAllHouseInfo() {
        checkBankAgreetmentInfo();
        checkHouseBaseInfo();
        checkOrderContactsInfo();
        checkAddressInfo();
        checkChildrenPolicyInfo();
        checkRoomDevice();
        checkRoomInfo();
        checkHousePhotoInfo();
        checkRoomPrice();
        checkBreakfast();
        checkHouseVerification();
    }

    private void initView() {
        if (ctripTaskBean != null) {
            initRoomViews();

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup gets three click listeners: the first saves a draft (isSubmit
                    // false), the second saves and then submits (isSubmit true), and the third
                    // only closes the popup.
                    popupWindow = AlertUtils.getPopupWindow(CtripAddHouseActivity.this, view, navigationHeight,
                            new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // Dismissing restores full window opacity, undoing the dimming
                                    // applied while the popup is shown.
                                    AlertUtils.setBackgroundAlpha(CtripAddHouseActivity.this, 1f);
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    submitCtripTaskData(false);
                                    popupWindow.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    submitCtripTaskData(true);
                                    popupWindow.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                }
            });
        }
    }

    private void initTopState() {
        // Everything is reset to the default state first, so a status that is not handled below
        // leaves the submit button visible and the tips bar hidden.
        btnSubmit.setVisibility(View.VISIBLE);
        mTvDetail.setVisibility(View.GONE);
        mRlyTopTips.setVisibility(View.GONE);

        CtripTaskResponseBean.DataBean data = ctripTaskResponseBean.getData();
        switch (data.getStatusName()) {
            case "sms_processing":
                mRlyTopTips.setVisibility(View.GONE);
                // Only a processing task whose audit result is the string "false" shows the failed
                // status, the tips bar and the detail link that opens the rejection reason.
                if (data.getAuditResult().equals("false")) {
                    mTvStatus.setText(getString(R.string.Verify_Failed));
                    mTvDetail.setVisibility(View.VISIBLE);
                    mRlyTopTips.setVisibility(View.VISIBLE);
                }
                break;
            // Submitted and auditing tasks hide the submit button, so a task already under review
            // cannot be sent again.
            case "sms_submited":
                mTvStatus.setText(getString(R.string.Verifying));
                btnSubmit.setVisibility(View.GONE);
                mRlyTopTips.setVisibility(View.VISIBLE);
                break;
            case "sms_auditing":
                btnSubmit.setVisibility(View.GONE);
                mRlyTopTips.setVisibility(View.VISIBLE);
                mTvStatus.setText(MessageFormat.format("{0}", getString(R.string.Verifying)));
                break;
            default:
                break;
        }
    }

    private void submitTask() {
        // Called only from submitCtripTaskData after the save succeeds; the progress indicator
        // shown there stays up until one of these callbacks hides it.
        APIClient.sendVerifyReq(taskId + "", new HunterRespListener<SubmitTaskRespBean>() {
            @Override
            public void onRespSuccess(SubmitTaskRespBean response) {
                hideProgress();
                AlertUtils.showShortToast(context, response.getMsg());
                finish(); //提交成功关闭当前页面
            }

            @Override
            public void onRespFail(SubmitTaskRespBean response) {
                hideProgress();
                // The failure message is stored before the dialog opens, and confirming the dialog
                // also closes the screen, so both outcomes of the request leave this page.
                SharedPreferencesUtils.saveUnverifiedReason(response.getMsg());
                AlertUtils.showDialogNo(
                        context,
                        ResourceUtils.getString(R.string.please_fill_in_following_information_submit),
                        response.getMsg(),
                        ResourceUtils.getString
                                (R.string.confirm),
                        new AlertUtils.OnClickListenerDialog() {
                            @Override
                            public void onClick(Dialog dialog, View v, String
                                    editText, boolean isChecked) {
                                dialog.dismiss();
                                finish();
                            }
                        }
                );
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
            }
        });
    }

    public void initRoomViews() {
        // The list is taken by reference, not copied, so adding or removing rooms through
        // roomBeanList changes the bean's own room_infos list.
        if (ctripTaskBean.room_infos != null) {
            roomBeanList = ctripTaskBean.room_infos;
        }
        ll_rooms.removeAllViews();
        roomViews.clear();
        // An empty room list gets one blank room, so the screen always shows at least one room
        // row.
        if (roomBeanList.size() == 0) {
            CtripTaskBean.RoomInfo roomInfo = new CtripTaskBean().new RoomInfo();
            roomBeanList.add(roomInfo);
        }
        int size_table = roomBeanList.size();
        for (int i = 0; i < size_table; i++) {
            initRoomView(i);
        }
        // Writes the list back to the bean and the holder, which matters when the list was null or
        // a blank room was just added.
        updateRoomInfo();
    }

    @OnClick(R.id.rl_addroominfo)
    public void addroomView() {
        // The new room goes at the end, so its index is size - 1 and it lines up with the view
        // appended by initRoomView.
        CtripTaskBean.RoomInfo roomInfo = getRoom();
        roomBeanList.add(roomInfo);
        initRoomView(roomBeanList.size() - 1);
        updateRoomInfo();
    }

    @NonNull
    private CtripTaskBean.RoomInfo getRoom() {
        CtripTaskBean.RoomInfo roomInfo = new CtripTaskBean().new RoomInfo();
        int id = 1;
        List<String> list = new ArrayList<>();
        ArrayList<CtripTaskBean.RoomInfo> roomBeanList = this.roomBeanList;
        List<CtripTaskBean.RoomInfo> filter = getStandardList(roomBeanList);
        filterStandardName(list, filter);
        List<CommonBean> availableList = getAvailableName(list);
        if (availableList != null && !availableList.isEmpty()) {
            id = Integer.parseInt(availableList.get(0).getId());
            roomInfo.standard_name = id + "";
        }
        // Indexing by id - 1 assumes the entry with id n sits at position n - 1 in each name list.
        roomInfo.cn_name = cnNames != null ? cnNames.get(id - 1).getName() : "";
        roomInfo.en_name = enNames != null ? enNames.get(id - 1).getName() : "";
        roomInfo.local_name = localNames != null ? localNames.get(id - 1).getName() : "";
        // New rooms start with type "1" and sex "1".
        roomInfo.room_type = "1";
        roomInfo.room_sex = "1";
        return roomInfo;
    }

    private List<CommonBean> getAvailableName(final List<String> selectedId) {
        // enNames is the reference list of ids; the hook accepts only the entries whose id is not
        // in selectedId.
        return Utils.filter(enNames, new ListUtilsHook<CommonBean>() {
            @Override
            public boolean filter(CommonBean t) {
                String id = t.getId();
                return !selectedId.contains(id);
            }
        });
    }

    private void filterStandardName(List<String> selectedId, List<CtripTaskBean.RoomInfo> roomInfoList) {
        for (CtripTaskBean.RoomInfo roomInfo : roomInfoList) {
            String id = roomInfo.standard_name;
            selectedId.add(id);
        }
    }

    private List<CtripTaskBean.RoomInfo> getStandardList(ArrayList<CtripTaskBean.RoomInfo> roomBeanList) {
        return Utils.filter(roomBeanList, new ListUtilsHook<CtripTaskBean.RoomInfo>() {
            @Override
            public boolean filter(CtripTaskBean.RoomInfo t) {
                // A room counts as standard-named only when its custom English, Chinese and local
                // names are all empty.
                return TextUtils.isEmpty(t.custom_en_name) && TextUtils.isEmpty(t.custom_cn_name)
                        && TextUtils.isEmpty(t.custom_local_name);
            }
        });
    }

    private void initRoomView(final int index) {
        final CtripRoomView roomView = new CtripRoomView(this);
        CtripTaskBean.RoomInfo roomInfo = roomBeanList.get(index);
        String roomName;
        // Chinese app language shows the Chinese name, a Korean locale shows the local-language
        // name, and any other locale shows the English name.
        if (MyApplication.isChinese) {
            roomName = roomInfo.cn_name;
        } else if (Common.locale.equals(Common.LANGUAGE_KO)) {
            roomName = roomInfo.local_name;
        } else {
            roomName = roomInfo.en_name;
        }
        roomView.setRoomIndex(index);
        roomView.setRoomInfo(roomInfo);
        roomView.setRoomTitle(roomName);
        // The view is appended to the layout and to roomViews together, so the layout order,
        // roomViews and roomBeanList keep the same indexes.
        ll_rooms.addView(roomView);
        roomViews.add(roomView);
        initRoomViewListener(roomView);
    }

    public void initRoomViewListener(final CtripRoomView roomView) {
        roomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read when the click happens, not when the listener is set, so the
                // renumbering after a delete is picked up.
                turntoRoomInfo(roomView.getRoomIndex());
            }
        });
        roomView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertUtils.showDialogNo(context, "",
                        getResources().getString(R.string.are_you_sure_delete_this_room_type),
                        "",
                        "",
                        new AlertUtils.OnClickListenerDialog() {
                            @Override
                            public void onClick(Dialog dialog, View v,
                                                String editText, boolean isChecked) {
                                ll_rooms.removeView(roomView);
                                roomViews.remove(roomView);
                                // The RoomInfo is removed by object from the list, which is also
                                // the bean's room list, so the room disappears from the task data
                                // as well.
                                roomBeanList.remove(roomView.getRoomInfo());
                                // Remaining views are renumbered to their new positions so that
                                // clicks and the room editor index the shortened list correctly.
                                // Example: deleting room 1 of [0,1,2] gives the old room 2 index
                                // 1.
                                for (int i = 0; i < roomViews.size(); i++) {
                                    roomViews.get(i).setRoomIndex(i);
                                }
                                updateRoomInfo();
                                refreshRoomPhotoAndPriceInfo();
                                dialog.dismiss();
                            }
                        },
                        new AlertUtils.OnClickListenerDialog() {
                            @Override
                            public void onClick(Dialog dialog, View v, String editText, boolean isChecked) {
                                dialog.dismiss();
                            }
                        });
                // Returning true consumes the long press, so the normal click that would open the
                // room editor does not fire as well.
                return true;
            }
        });
    }

    public void turntoRoomInfo(int index) {
        Intent mIntent = new Intent(CtripAddHouseActivity.this, CtripRoomInfoActivity.class);
        // An index outside the bean's room list is sent without the "roomindex" extra.
        if (index < ctripTaskBean.room_infos.size()) {
            mIntent.putExtra("roomindex", index);
        }
        turnToActivity(mIntent);
    }

    public void updateRoomInfo() {
        // Points the bean at the current list and stores it in the holder right away, so the room
        // data is up to date there before onStop.
        ctripTaskBean.room_infos = roomBeanList;
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
    }

    @OnClick(R.id.rl_bankagreement)
    public void turntoBankAgreement() {
        Intent mIntent = new Intent(CtripAddHouseActivity.this, CtripBankAgreementActivity.class);
        turnToActivity(mIntent);
    }

    @OnClick(R.id.rl_housedevice)
    public void turntoHouseDevices() {
        Intent mIntent = new Intent(CtripAddHouseActivity.this, CtripHouseDeviceActivity.class);
        turnToActivity(mIntent);
    }

    @OnClick(R.id.rl_houseinfo)
    public void turntoHouseinfo() {
        Intent mIntent = new Intent(CtripAddHouseActivity.this, CtripHouseInfoActivity.class);
        turnToActivity(mIntent);
    }

    @OnClick(R.id.rl_address)
    public void turntoCitymap() {
        Intent mIntent = new Intent(CtripAddHouseActivity.this, CtripEditAddressActivity.class);
        turnToActivity(mIntent, 11);
    }

    @OnClick(R.id.rl_childrenpolicy)
    public void turntoChildhoodPolicy() {
        Intent mIntent = new Intent(CtripAddHouseActivity.this, CtripChildhoodPolicyActivity.class);
        turnToActivity(mIntent);
    }

    @OnClick(R.id.rl_contact)
    public void turntoContact() {
        Intent mIntent = new Intent(CtripAddHouseActivity.this, CtripOrderContactActivity.class);
        turnToActivity(mIntent);
    }

    @OnClick(R.id.rl_roomphoto)
    public void turntoRoomPhotoInfo() {
        Intent intent = new Intent(CtripAddHouseActivity.this, CtripHousePhotoActivity.class);
        // The clue id is passed as a String, built by concatenation, while the clue type is passed
        // as it is.
        intent.putExtra("clueID", "" + ctripTaskResponseBean.getData().getClueId());
        intent.putExtra("clueType", ctripTaskResponseBean.getData().getClueType());
        turnToActivity(intent);
    }

    @OnClick(R.id.rl_pricelist)
    public void turntoPricelistInfo() {
        Intent mIntent = new Intent(CtripAddHouseActivity.this, CtripPriceSettingActivity.class);
        turnToActivity(mIntent);
    }

    @OnClick(R.id.rl_breakfast)
    void turnToBreakfastPolicy() {
        Intent mIntent = new Intent(CtripAddHouseActivity.this, CtripBreakfastActivity.class);
        turnToActivity(mIntent);
    }

    @OnClick(R.id.rl_houseverification)
    public void turntoHouseVerification() {
        Intent mIntent = new Intent(CtripAddHouseActivity.this, CtripVerificationActivity.class);
        turnToActivity(mIntent);
    }

    public void refreshRoomPhotoAndPriceInfo() {
    }

    @OnClick(R.id.collection_task_tv_detail)
    public void onResultDetailClick() {
        AlertUtils.showDialogNo(
                context,
                "",
                ctripTaskResponseBean.getData().getAuditRejectedReason(),
                ResourceUtils.getString
                        (R.string.confirm),
                new AlertUtils.OnClickListenerDialog() {
                    @Override
                    public void onClick(Dialog dialog, View v, String editText, boolean isChecked) {
                        dialog.dismiss();
                    }
                }
        );
    }

    private void submitCtripTaskData(final boolean isSubmit) {
        // For a submit, the progress indicator stays visible through the save and the following
        // verification request, and submitTask hides it.
        showProgress();
        APIClient.sendSubmitCtripTaskReq(taskId + "", ctripTaskBean, new HunterRespListener<ResponseBaseBean>() {
            @Override
            public void onRespSuccess(ResponseBaseBean response) {
                // A submit only goes ahead after the save succeeds, so the server verifies the
                // data that was just stored. A draft save shows the message and closes the screen.
                if (isSubmit) {
                    submitTask();
                } else {
                    AlertUtils.showShortToast(context, response.getMsg());
                    hideProgress();
                    finish();//点击暂存相当于关闭当前界面
                }
            }

            @Override
            public void onRespFail(ResponseBaseBean response) {
                hideProgress();
                AlertUtils.showToastView(context, Toast.LENGTH_SHORT,
                        response.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError error) {
                hideProgress();
                AlertUtils.showVolleyError(context, error);
            }
        });
    }

    public void checkBankAgreetmentInfo() {
        CtripBankAgreementValidBean bankAgreementBean = new CtripBankAgreementValidBean();
        if (bankAgreementBean.isValid(ctripTaskBean)) {
            ivAgreementCompleteState.setVisibility(View.VISIBLE);
        } else {
            ivAgreementCompleteState.setVisibility(View.GONE);
        }
    }

    public void checkHouseBaseInfo() {
        CtripHouseInfoValidBean ctripHouseInfoValidBean = new CtripHouseInfoValidBean();
        if (ctripHouseInfoValidBean.isValid(ctripTaskBean)) {
            ivBaseInfoCompleteState.setVisibility(View.VISIBLE);
        } else {
            ivBaseInfoCompleteState.setVisibility(View.GONE);
        }
    }

    public void checkOrderContactsInfo() {
        CtripOrderContactsValidBean orderContactsBean = new CtripOrderContactsValidBean();
        if (orderContactsBean.isValid(ctripTaskBean)) {
            ivOrderContactsCompleteState.setVisibility(View.VISIBLE);
        } else {
            ivOrderContactsCompleteState.setVisibility(View.GONE);
        }
    }

    public void checkAddressInfo() {
        CtripEditAddressValidBean ctripEditAddressValidBean = new CtripEditAddressValidBean();
        if (ctripEditAddressValidBean.isValid(ctripTaskBean)) {
            ivAddressCompleteState.setVisibility(View.VISIBLE);
        } else {
            ivAddressCompleteState.setVisibility(View.GONE);
        }
    }

    public void checkChildrenPolicyInfo() {
        CtripChildrenPolicyValidBean childrenPolicyBean = new CtripChildrenPolicyValidBean();
        if (childrenPolicyBean.isValid(ctripTaskBean)) {
            ivChildrenPolicyCompleteState.setVisibility(View.VISIBLE);
        } else {
            ivChildrenPolicyCompleteState.setVisibility(View.GONE);
        }
    }

    /**
     * The icon starts hidden and is shown only when at least one device entry exists; a null list
     * counts as empty.
     */
    public void checkRoomDevice() {
        addHouseIvHouseDeviceMessageCompleteIcon.setVisibility(View.GONE);
        if (ctripTaskBean.hotel_device_infos != null && ctripTaskBean.hotel_device_infos.size() > 0) {
            addHouseIvHouseDeviceMessageCompleteIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown as soon as any meal entry has enable equal to 1; with no entries, or none enabled, the
     * icon stays hidden.
     */
    public void checkBreakfast() {
        ivBreakfastCompleteIcon.setVisibility(View.GONE);
        ArrayList<MealInfoBean> mealInfos = ctripTaskBean.hotel_info.meal_infos;
        if (mealInfos != null) {
            for (int i = 0; i < mealInfos.size(); i++) {
                if (mealInfos.get(i).getEnable() == 1) {
                    ivBreakfastCompleteIcon.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    /**
     * Uses the same index for room_infos and roomViews, so it depends on initRoomViews having
     * built one view per room just before.
     */
    public void checkRoomInfo() {
        for (int i = 0; i < ctripTaskBean.room_infos.size(); i++) {
            CtripRoomInfoValidBean ctripRoomInfoValidBean = new CtripRoomInfoValidBean();
            CtripRoomView item = roomViews.get(i);
            item.setIsComplete(ctripRoomInfoValidBean.isValid(ctripTaskBean.room_infos.get(i)));
        }
    }

    public void checkHousePhotoInfo() {
        if (validHousePhoto()) {
            ivHousePhotoCompleteState.setVisibility(View.VISIBLE);
        } else {
            ivHousePhotoCompleteState.setVisibility(View.GONE);
        }
    }

    /**
     * Complete only when the task has at least one indoor image, at least one outdoor image and at
     * least one image for every room; the first gap returns false.
     */
    private boolean validHousePhoto() {
        if (ctripTaskBean.hotel_info.indoor_images == null || ctripTaskBean.hotel_info.indoor_images.size() == 0) {
            return false;
        }
        if (ctripTaskBean.hotel_info.outdoor_images == null || ctripTaskBean.hotel_info.outdoor_images.size() == 0) {
            return false;
        }
        for (int i = 0; i < ctripTaskBean.room_infos.size(); i++) {
            if (ctripTaskBean.room_infos.get(i).images == null || ctripTaskBean.room_infos.get(i).images.size() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every room needs both a day price and a weekend price; a single room missing either hides
     * the icon. An empty room list leaves value true and shows it.
     */
    public void checkRoomPrice() {
        boolean value = true;
        for (int i = 0; i < ctripTaskBean.room_infos.size(); i++) {
            CtripTaskBean.RoomInfo roomInfo = ctripTaskBean.room_infos.get(i);
            if (TextUtils.isEmpty(roomInfo.day_price) || TextUtils.isEmpty(roomInfo.weekend_price)) {
                value = false;
            }
        }
        if (value) {
            ivPriceSettingCompleteIcon.setVisibility(View.VISIBLE);
        } else {
            ivPriceSettingCompleteIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-empty list of validation images counts as complete; how many images there are does
     * not matter.
     */
    public void checkHouseVerification() {
        if (ctripTaskBean.hotel_info.validate_images == null || ctripTaskBean.hotel_info.validate_images.size() == 0) {
            ivHouseVerificationCompleteIcon.setVisibility(View.GONE);
        } else {
            ivHouseVerificationCompleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key init reads, so a recreated screen restores this response bean
        // in preference to the one in the intent.
        outState.putSerializable(MyApplication.taskType, ctripTaskResponseBean);
    }

    @Override
    protected String getPageName() {
        return "住宿信息";
    }
}
