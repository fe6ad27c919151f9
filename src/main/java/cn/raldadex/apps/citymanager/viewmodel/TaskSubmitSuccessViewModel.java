/*
 * Fills the confirmation screen shown after a task is submitted. The verify tip is always set.
 * When the response carries a recommended clue, the model turns on the continue option and fills
 * its label and bounty text. It also picks an icon from the clue type. backToMap posts an event on
 * the default EventBus. gainAndComplete asks the hosting activity to claim the recommended clue. A
 * static binding adapter renders HTML strings bound to the text attribute.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Html;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean;
import cn.raldadex.apps.citymanager.bean.response.SubmitTaskRespBean;
import cn.raldadex.apps.citymanager.event.ObtainClueListener;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;

public class TaskSubmitSuccessViewModel extends BaseModel {

    SubmitTaskRespBean.SubmitTaskBean submitTaskBean;
    ObtainClueRespBean.ObtainClueBean obtainClueBean;
    ObtainClueRespBean.ObtainClueBean.RecommendClueBean recommendClueBean;

    /**
     * Stays false, hiding the continue option, unless a recommended clue is present.
     */
    public ObservableBoolean canObtainOtherTask = new ObservableBoolean(false);
    public ObservableField<String> obtainOtherTask = new ObservableField<>();
    public ObservableField<String> obtainOtherTaskMoney = new ObservableField<>();
    /**
     * Starts as the sign icon, so a response without a recommendation still shows that image.
     */
    public ObservableField<Integer> clueTypeImage = new ObservableField<>(R.drawable.sign_task_selector);//默认是签约图片
    public ObservableField<String> verifyTip = new ObservableField<>();


    public TaskSubmitSuccessViewModel(Context context, SubmitTaskRespBean.SubmitTaskBean submitTaskBean) {
        this.context = context;

        this.submitTaskBean = submitTaskBean;

        verifyTip.set(getString(R.string.task_verifying_tips));

        // A null response or a missing recommendation leaves the continue fields empty and the
        // default icon in place.
        if (submitTaskBean != null && submitTaskBean.getRecommendClueBean() != null) {
            recommendClueBean = submitTaskBean.getRecommendClueBean();
            canObtainOtherTask.set(true);
            // The clue's type name is placed into the task_continue pattern by MessageFormat.
            obtainOtherTask.set(MessageFormat.format(getString(R.string.task_continue), recommendClueBean.getTypeName()));
            // String concatenation of unit and amount: unit "$" with bounty 20 gives "$20".
            obtainOtherTaskMoney.set(recommendClueBean.getBountyUnit() + recommendClueBean.getBounty());
            initClueTypeImage(recommendClueBean);
        }
    }

    /**
     * 根据推荐的任务类型选择对应的图片
     */
    private void initClueTypeImage(ObtainClueRespBean.ObtainClueBean.RecommendClueBean recommendClueBean) {
        // Switches on the type string. All five sign-style types and any unknown type use the sign
        // icon, and the other listed types each get their own icon.
        switch (recommendClueBean.getType()) {
            case "HouseContractClue":
            case "HouseSignClue":
            case "DoubleSignClue":
            case "HouseDoubleSignClue":
            case "DoubleHouseSignClue":
                clueTypeImage.set(R.drawable.sign_task_selector);
                break;
            case "HouseCollectionClue"://采集任务
                clueTypeImage.set(R.drawable.collection_task_selector);
                break;
            case "RestaurantClue":
                clueTypeImage.set(R.drawable.food_task_selector);
                break;
            case "ImageCollectionClue":
                clueTypeImage.set(R.drawable.ctrip_house_task_selector);
                break;
            default:
                clueTypeImage.set(R.drawable.sign_task_selector);
                break;
        }
    }

    /**
     * 返回到地图页面
     */
    public void backToMap() {
        // Posts only an event carrying "back_to_map". The move back to the map happens in
        // whichever subscriber handles it.
        EventBus.getDefault().post(new MessageEvent("back_to_map"));
    }

    /**
     * 继续执行任务：领取推荐的新任务
     */
    public void gainAndComplete() {
        // Does nothing when no recommendation was received.
        if (recommendClueBean != null) {
            ClueDataBean clueDataBean = new ClueDataBean();
            // Only the id is copied. The hosting context must be both a BaseActivity and an
            // ObtainClueListener, or the cast throws.
            clueDataBean.setId(recommendClueBean.getId());
            ((BaseActivity)context).gainClue(clueDataBean,(ObtainClueListener)context);
        }
    }

    /**
     * Applies to any bound text attribute in layouts that use this binding. Html.fromHtml turns
     * the markup into styled text before it is set.
     */
    @BindingAdapter("text")
    public static void setHtmlText(TextView textView, String text) {
        textView.setText(Html.fromHtml(text));
    }

}
