/*
 * Presents one clue, in a list, a dialog or on the map, as bindable fields: title, price,
 * remaining time, icon, button label, colour and enabled state, and audit status. The constructor
 * sets the defaults and then runs initUI, whose initializers run in a fixed order so that later
 * steps override earlier ones. A click either follows the new-hand guide steps or, depending on
 * the clue state, claims the clue or opens the user's own task for editing. After a claim,
 * afterGainClue writes the result into the bean, reruns initUI and forwards the result to the
 * context if the context listens.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean;
import cn.raldadex.apps.citymanager.event.ObtainClueListener;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.food.RestaurantExampleActivity;

import java.text.MessageFormat;

public class POIClueItemViewModel extends BaseModel implements ObtainClueListener {
    private ClueDataBean clueDataBean;

    public POIClueItemViewModel(Context context, ClueDataBean clueDataBean) {
        // The two-argument form treats the item as neither in a dialog nor on the map.
        this(context, clueDataBean, false);
    }

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> remainTime = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<Boolean> isHunted = new ObservableField<>(true);
    public final ObservableField<Boolean> isTaskComplete = new ObservableField<>(false);
    public final ObservableField<Integer> btnTextColor = new ObservableField<>();
    public final ObservableField<Integer> timeTextColor = new ObservableField<>();
    public final ObservableField<Boolean> btnEnabled = new ObservableField<>(true);
    public final ObservableField<Integer> clueTypeImage = new ObservableField<>();
    public final ObservableField<String> btnStr = new ObservableField<>();
    public final ObservableField<String> statusStr = new ObservableField<>();
    public final ObservableField<Boolean> isVerifySucceed = new ObservableField<>(true);
    public final ObservableField<Integer> verifyImage = new ObservableField<>();
    public final ObservableField<Boolean> isAbandon = new ObservableField<>(false);
    /**
     * Compared against getTimeoutAt(): a value at or below 3 colours the remaining-time text as
     * urgent.
     */
    private final int TASK_TIME_MIN_LIMIT = 3;
    private boolean isInDialog = false;
    private boolean isInMap = false;

    public POIClueItemViewModel(Context context, ClueDataBean clueDataBean, boolean isInDialog, boolean isInMap) {
        this.context = context;
        this.isInDialog = isInDialog;
        this.isInMap = isInMap;
        title.set(clueDataBean.getTypeName());

        // These defaults are set only once. initUI does not reset them, so a rerun from
        // afterGainClue builds on the values left by the previous run.
        btnStr.set(getString(R.string.hunt_it));
        btnTextColor.set(R.color.hunter_white);
        timeTextColor.set(R.color.color_default_deep);
        // The abandon option is bound to the dialog flag, so it is only offered inside a dialog.
        isAbandon.set(isInDialog);
        initVerifyImage();
        initUI(clueDataBean);
    }

    public POIClueItemViewModel(Context context, ClueDataBean clueDataBean, boolean isInDialog) {
        this(context, clueDataBean, isInDialog, false);
    }

    /**
     * initClueStatus runs before initTaskState, so task state wins on the fields both set (btnStr,
     * btnTextColor, isTaskComplete). initRemainTime runs last because it reads isVerifySucceed,
     * which initTaskState may have set to false.
     */
    private void initUI(ClueDataBean clueDataBean) {
        this.clueDataBean = clueDataBean;
        initClueTypeImage();
        initPrice();
        initClueStatus();
        initTaskState();

        initRemainTime();
    }

    private void initVerifyImage() {
        if (MyApplication.isChinese) {
            verifyImage.set(R.drawable.img_bootsies_failed_cn);
        } else {
            verifyImage.set(R.drawable.img_bootsies_failed_en);
        }
    }

    /**
     * isInMap is only read when initUI runs, so a change made here affects later reruns, such as
     * the one in afterGainClue, not the fields already set.
     */
    public void setInMap(boolean isInMap) {
        this.isInMap = isInMap;
    }

    private void initClueTypeImage() {
        switch (clueDataBean.getType()) {
            case "HouseCollectionClue":
                clueTypeImage.set(R.drawable.collection_task_selector);
                break;
            case "HouseSignClue":
                clueTypeImage.set(R.drawable.sign_task_selector);
                break;
            case "DoubleSignClue":
                clueTypeImage.set(R.drawable.sign_task_selector);
                break;
            case "HouseDoubleSignClue":
                clueTypeImage.set(R.drawable.sign_task_selector);
                break;
            case "DoubleHouseSignClue":
                clueTypeImage.set(R.drawable.sign_task_selector);
                break;
            case "HouseContractClue":
                clueTypeImage.set(R.drawable.sign_task_selector);
                break;
            case "ImageCollectionClue":
                clueTypeImage.set(R.drawable.ctrip_house_task_selector);
                break;
            case "RestaurantClue":
                clueTypeImage.set(R.drawable.food_task_selector);
                break;
            case "CtripGourmetClue":
                clueTypeImage.set(R.drawable.ctrip_gourmet_task_selector);
                break;
            default:
                clueTypeImage.set(R.drawable.sign_task_selector);
                break;
        }

        // A Ctrip static house overrides whatever icon the type switch chose.
        if (clueDataBean.isCtripStaticHouse()) {
            clueTypeImage.set(R.drawable.ctrip_house_task_selector);
        }
    }

    private void initRemainTime() {
        // When the clue has a task, the task's timeout value and description replace the clue's
        // own.
        int timeRemain = clueDataBean.getTimeoutAt();
        if (clueDataBean.getTask() != null) {
            timeRemain = clueDataBean.getTask().getTimeoutAt();
        }

        String timeDateStr = clueDataBean.getTimeoutAtDesc();
        if (clueDataBean.getTask() != null) {
            timeDateStr = clueDataBean.getTask().getTimeoutAtDesc();
        }

        // For example, timeRemain 3 turns the text red while 4 keeps the default colour. A failed
        // verification shows yellow instead of red.
        if (timeRemain <= TASK_TIME_MIN_LIMIT) {
            timeTextColor.set(R.color.red_normal_color);
            if (!isVerifySucceed.get()) {
                timeTextColor.set(R.color.prey_yellow);
            }
        }

        // Newbie clues always show the "completing soon" text in black, overriding the colour
        // chosen above. For any other type, getStateName() must be non-null for these equals
        // calls.
        if (clueDataBean.getType().equals("Newbie")) {
            remainTime.set(context.getString(R.string.completing_soon));
            timeTextColor.set(R.color.black_normal_color);
        } else if (clueDataBean.getStateName().equals("sms_pending")) {
            // Pending clues show the count of days formatted into complete_within_days. All other
            // states show the timeout description text.
            remainTime.set(MessageFormat.format(getString(R.string.complete_within_days), timeRemain));
        } else {
            remainTime.set(timeDateStr);
        }
    }

    private void initPrice() {
        price.set(clueDataBean.getBountyUnit() + clueDataBean.getBounty());
    }

    private void initTaskState() {
        ClueDataBean.TaskBean taskBean = clueDataBean.getTask();
        if (taskBean != null) {
            // Handled only when a task exists. The task state name must be non-null, since it is
            // switched on. A processing task whose audit result is the string "false" becomes a
            // correction request and marks verification as failed.
            switch (taskBean.getStateName()) {
                case "sms_submited":
                    btnStr.set(getString(R.string.Verifying));
                    break;
                case "sms_processing":
                    if ("false".equals(taskBean.getAuditResult())) {
                        statusStr.set("");
                        btnStr.set(getString(R.string.Correct_it));
                        isVerifySucceed.set(false);
                    } else {
                        btnStr.set(getString(R.string.Proceed));
                    }
                    break;
                case "sms_finished":
                    btnStr.set(getString(R.string.complete));
                    btnTextColor.set(R.color.black_normal_color);
                    isTaskComplete.set(true);
                    break;
                case "sms_auditing":
                    btnStr.set(getString(R.string.Verifying));
                    statusStr.set(taskBean.getAuditStateDesc());
                    break;
            }
            // Someone else's task overrides every label above: the button is disabled and labelled
            // Hunted. isVerifySucceed is reset to true so that the remaining-time colour uses red
            // rather than yellow.
            if (!taskBean.getIsMine()) {
                btnEnabled.set(false);
                isHunted.set(false);
                btnStr.set(getString(R.string.Hunted));
                btnTextColor.set(R.color.hunter_white);
                isVerifySucceed.set(true);
            }
            // Inside a dialog, the button is always disabled when a task exists.
            if (isInDialog) {
                btnEnabled.set(false);
            }
        }
    }

    private void initClueStatus() {
        // A null or empty clue state skips this step, leaving the defaults for initTaskState to
        // adjust.
        if (!TextUtils.isEmpty(clueDataBean.getStateName())) {
            switch (clueDataBean.getStateName()) {
                case "sms_pending":
                    if (isInDialog) {
                        btnEnabled.set(false);
                        isHunted.set(false);
                    }
                    break;
                case "sms_finished":
                    btnStr.set(getString(R.string.complete));
                    // The completed label is white on the map and black elsewhere.
                    if (isInMap) {
                        btnTextColor.set(R.color.hunter_white);
                    } else {
                        btnTextColor.set(R.color.hunter_black);
                    }
                    isTaskComplete.set(true);
                    break;
            }
        }

    }

    @BindingAdapter("src")
    public static void setBackground(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Data binding adapter that maps the boolean "enable" attribute, fed by btnEnabled, onto
     * View.setEnabled.
     */
    @BindingAdapter("enable")
    public static void setEnable(View view, boolean enable) {
        view.setEnabled(enable);
    }

    /**
     * The bound int is a colour resource id, such as R.color.hunter_white, which is resolved
     * through the view's resources before it is applied.
     */
    @BindingAdapter("textColor")
    public static void setTextColor(TextView view, int color) {
        view.setTextColor(view.getContext().getResources().getColor(color));
    }

    public void handClick() {
        if (MyApplication.isInNewHandGuide) {
            handClickInNewHandGuide();
        } else {
            handClickInNormal();
        }
    }

    private void handClickInNewHandGuide() {

        // Only guide steps 5 and 9 respond. Step 5 advances the step by one and closes the screen.
        // Step 9 advances through nextGuideStep, opens the restaurant example and closes. Any
        // other step ignores the click.
        switch (MyApplication.currentStep) {
            case 5:
                MyApplication.currentStep++;
                finish();
                break;
            case 9:
                nextGuideStep();
                Intent intent = new Intent(context, RestaurantExampleActivity.class);
                turnToActivity(intent);

                finish();
                break;
        }
    }

    private void handClickInNormal() {
        // A pending clue is claimed, and a processing task is opened for editing only if it
        // belongs to the user. Other states ignore the click. The state name must be non-null for
        // this switch.
        switch (clueDataBean.getStateName()) {
            case "sms_pending":
                gainClue();
                break;

            case "sms_processing":
                ClueDataBean.TaskBean taskBean = clueDataBean.getTask();
                if (taskBean != null && taskBean.getIsMine())
                    editTask(taskBean.getId());
                break;
        }
    }

    /**
     * Passing this as the listener makes the activity call afterGainClue once the claim returns.
     */
    private void gainClue() {
        ((BaseActivity) context).gainClue(clueDataBean, this);
    }

    private void editTask(int clueId) {
        ((BaseActivity) context).editTask(clueId + "");
    }

    /**
     * Inside a dialog, isCanGiveUp and isNotGiveUp are exact opposites, and outside a dialog both
     * return false. Giving up requires an owned task that is neither submitted nor being audited.
     */
    public boolean isCanGiveUp() {
        boolean bRet = false;

        ClueDataBean.TaskBean taskBean = clueDataBean.getTask();
        if (isInDialog
                && taskBean != null
                && taskBean.getIsMine()
                && !taskBean.getStateName().equals("sms_submited")
                && !taskBean.getStateName().equals("sms_auditing")) {
            bRet = true;
        }

        return bRet;
    }

    public boolean isNotGiveUp() {
        boolean bRet = false;

        ClueDataBean.TaskBean taskBean = clueDataBean.getTask();
        if (isInDialog
                && (taskBean == null
                || !taskBean.getIsMine()
                || taskBean.getStateName().equals("sms_submited")
                || taskBean.getStateName().equals("sms_auditing"))) {
            bRet = true;
        }

        return bRet;
    }

    @Override
    public void afterGainClue(ObtainClueRespBean.ObtainClueBean obtainClueBean) {
        // The response's status and task data are copied into the bean, then initUI rebuilds the
        // icon, price, state and remaining time from it.
        clueDataBean.setStateName(obtainClueBean.getStatusName());
        clueDataBean.setTask(obtainClueBean.toTaskData());
        initUI(clueDataBean);
        // The host screen is notified only when it implements ObtainClueListener itself.
        if (context instanceof ObtainClueListener) {
            ((ObtainClueListener) context).afterGainClue(obtainClueBean);
        }
    }
}
