/*
 * Backs a map POI card that switches between three panels: POI info, clue obtained, and clue
 * obtained with a recommended follow-up. initStatus picks the panel by setting three
 * ObservableBooleans. setObtainClueBean is the entry point after a clue is obtained: it sets the
 * guide flag and success text, stores the recommended clue and chooses the panel. gainAndComplete
 * claims the recommended clue through the hosting BaseActivity, and its callback afterGainClue
 * replaces the stored clue and opens it for editing. The navigation methods cast the context to
 * BaseActivity. close hides the marker info of the attached BaseMapFragment when one is set.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.widget.ImageView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.bean.response.ObtainClueRespBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailRespBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.ObtainClueListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.clue.NewHandPoiClueDetailActivity;
import cn.raldadex.apps.citymanager.ui.clue.PoiClueDetailActivity;
import cn.raldadex.apps.citymanager.ui.home.BaseMapFragment;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;

public class POICardViewModel extends BaseModel implements ObtainClueListener {
    BaseMapFragment baseMapFragment;
    public ObservableField<Integer> poiImage = new ObservableField<>(R.drawable.poi_detail);
    public ObservableField<Boolean> notNewBieTask = new ObservableField<>(true);
    public ObservableField<Boolean> isNewBieTaskClaimed = new ObservableField<>(false);

    public ObservableBoolean isJumpViewVisible = new ObservableBoolean(false);
    public ObservableBoolean haveGuide = new ObservableBoolean(false);
    public ObservableBoolean isPoiInfoVisible = new ObservableBoolean(true);
    public ObservableBoolean isPoiSuccessVisible = new ObservableBoolean(false);
    public ObservableBoolean isPoiSuccessMoreVisible = new ObservableBoolean(false);

    public ObservableField<String> currentClueObtainSuccess = new ObservableField<>();
    public ObservableField<String> canObtainClue = new ObservableField<>();
    public ObservableField<String> onlyComplete = new ObservableField<>();
    public ObservableField<String> canObtainClueBounty = new ObservableField<>();
    public ObservableField<Integer> clueTypeImage = new ObservableField<>(R.drawable.sign_task_selector);

    PoiDetailBean poiBean;

    /**
     * These values are the same strings that initStatus switches on, so either the constants or
     * the literals can be passed.
     */
    public class POICardViewStatus {
        public static final String POI_INFO = "poi_info";
        public static final String POI_SUCCESS = "poi_success";
        public static final String POI_SUCCESS_MORE = "poi_success_more";
    }

    public POICardViewModel(Context context) {
        this.context = context;
    }

    public POICardViewModel(Context context, PoiDetailBean poiBean) {
        this.context = context;
        this.poiBean = poiBean;
    }

    public void setBaseMapFragment(BaseMapFragment baseMapFragment) {
        this.baseMapFragment = baseMapFragment;
    }

    ObtainClueRespBean.ObtainClueBean obtainClueBean;

    public ObtainClueRespBean.ObtainClueBean getObtainClueBean() {
        return obtainClueBean;
    }

    /**
     * obtainClueBean must be non-null, since it is dereferenced right away. The recommended clue
     * it carries decides which success panel is shown.
     */
    public void setObtainClueBean(final ObtainClueRespBean.ObtainClueBean obtainClueBean) {
        this.obtainClueBean = obtainClueBean;
        initClueGuide(obtainClueBean);

        // task_success is used as a MessageFormat pattern, with the obtained clue's type name as
        // argument {0}.
        currentClueObtainSuccess.set(MessageFormat.format(getString(R.string.task_success), obtainClueBean.getClueTypeName()));
        recommendClueBean = obtainClueBean.getRecommendClue();

        // No recommendation shows the plain success panel. Otherwise the follow-up texts and icon
        // are filled in before switching to the "more" panel.
        if (recommendClueBean == null) {
            initStatus(POICardViewStatus.POI_SUCCESS);
        } else {
            canObtainClue.set(MessageFormat.format(getString(R.string.task_continue), recommendClueBean.getTypeName()));
            // Unit and bounty are joined by string concatenation, so a unit "$" and a bounty 20
            // give "$20".
            canObtainClueBounty.set(recommendClueBean.getBountyUnit() + recommendClueBean.getBounty());
            onlyComplete.set(MessageFormat.format(getString(R.string.only_task), obtainClueBean.getClueTypeName()));
            initClueTypeImage(recommendClueBean);
            initStatus(POICardViewStatus.POI_SUCCESS_MORE);
        }
    }

    /**
     * haveGuide is reset to false first, so a guide flag from a previously shown clue does not
     * carry over. Each of the six known clue types maps to 0–5, and every one of those sets
     * haveGuide to true. Any other type maps to -1 and leaves it false. getClueType() must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    public void initClueGuide(ObtainClueRespBean.ObtainClueBean bean) {
        //初始化六种任务的线索引导
        int clueTypeValue = 0;
        haveGuide.set(false);
        String type = bean.getClueType();

        switch (type) {
            case "HouseContractClue":
                clueTypeValue=0;
                break;
            case "HouseSignClue":
                clueTypeValue=1;
                break;
            case "DoubleSignClue":
                clueTypeValue=2;
                break;
            case "HouseDoubleSignClue":
                clueTypeValue=3;
                break;
            case "HouseCollectionClue":
                clueTypeValue=4;
                break;
            case "DoubleHouseSignClue":
                clueTypeValue=5;
                break;
            default:
                clueTypeValue=-1;
                break;
        }

        switch (clueTypeValue) {
            case 0:
                haveGuide.set(true);
                break;
            case 1:
                haveGuide.set(true);
                break;
            case 2:
                haveGuide.set(true);
                break;
            case 3:
                haveGuide.set(true);
                break;
            case 4:
                haveGuide.set(true);
                break;
            case 5:
                haveGuide.set(true);
                break;
        }
    }
    /**
     * Picks the card icon from the recommended clue's type, falling back to the sign selector for
     * unknown types. The list item model uses the same table, plus an entry for CtripGourmetClue.
     */
    private void initClueTypeImage(ObtainClueRespBean.ObtainClueBean.RecommendClueBean recommendClueBean) {
        switch (recommendClueBean.getType()) {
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
            default:
                clueTypeImage.set(R.drawable.sign_task_selector);
                break;
        }
    }

    public void turnToPOIDetail() {
        // poiBean must be set before this is called. The navigation below runs right away and does
        // not wait for this request's callbacks.
        APIClient.sendGetPOIReq(poiBean.getId() + "", "detail", new HunterRespListener<PoiDetailRespBean>() {
            @Override
            public void onRespSuccess(PoiDetailRespBean response) {

            }

            @Override
            public void onRespFail(PoiDetailRespBean response) {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
        Intent intent = null;
        // During the new-hand guide, the guide is advanced one step and the guide variant of the
        // detail screen is opened instead of the normal one.
        if (MyApplication.isInNewHandGuide) {
            nextGuideStep();
            intent = new Intent(context, NewHandPoiClueDetailActivity.class);
        } else {
            intent = new Intent(context, PoiClueDetailActivity.class);
        }
        intent.putExtra("poicluedetail", poiBean);
        ((BaseActivity) context).turnToActivity(intent);

        // Posts a dismiss event so that subscribers on the default EventBus can hide this card
        // after navigation.
        EventBus.getDefault().post(new MessageEvent("dimiss_poi_cardview"));
    }

    /**
     * Data binding adapter for an int "src" attribute: the bound value is a drawable resource id,
     * such as poiImage or clueTypeImage.
     */
    @BindingAdapter("src")
    public static void setSrc(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }


    /**
     * Each known status leaves exactly one of the three panel flags true. An unknown status
     * changes none of them.
     */
    public void initStatus(String status) {
        switch (status) {
            case "poi_info":
                isPoiInfoVisible.set(true);
                isPoiSuccessMoreVisible.set(false);
                isPoiSuccessVisible.set(false);
                break;
            case "poi_success":
                isPoiInfoVisible.set(false);
                isPoiSuccessMoreVisible.set(false);
                isPoiSuccessVisible.set(true);
                break;
            case "poi_success_more":
                isPoiInfoVisible.set(false);
                isPoiSuccessMoreVisible.set(true);
                isPoiSuccessVisible.set(false);
                break;
        }
    }

    /**
     * Does nothing when no map fragment has been attached through setBaseMapFragment.
     */
    public void close() {
        if (baseMapFragment != null) {
            baseMapFragment.hideMarkerInfo();
        }
    }

    /**
     * Set only by setObtainClueBean. A null value means there is no follow-up clue, and
     * gainAndComplete then returns without doing anything.
     */
    ObtainClueRespBean.ObtainClueBean.RecommendClueBean recommendClueBean;

    /**
     * Only the recommended clue's id is copied into a new ClueDataBean. Passing this as the
     * listener routes the result to afterGainClue.
     */
    public void gainAndComplete() {
        if (recommendClueBean == null) {
            return;
        } else {
            ClueDataBean bean = new ClueDataBean();
            bean.setId(recommendClueBean.getId());
            ((BaseActivity) context).gainClue(bean, this);
        }
    }

    /**
     * obtainClueBean must already be set. Its id is turned into a string for the activity, and the
     * card is closed afterwards.
     */
    public void editTask() {
        //开始编辑
        ((BaseActivity) context).editTask(obtainClueBean.getId() + "");
        close();
    }

    /**
     * Differs from editTask only by passing true as the extra argument to the activity's editTask.
     */
    public void openClueGuide() {
        ((BaseActivity) context).editTask(obtainClueBean.getId() + "", true);
        close();
    }


    @Override
    public void afterGainClue(final ObtainClueRespBean.ObtainClueBean obtainClueBean) {
        this.obtainClueBean = obtainClueBean;
        editTask();
    }

    public PoiDetailBean getPoiBean() {
        return poiBean;
    }

    public void setPoiBean(PoiDetailBean poiBean) {
        this.poiBean = poiBean;
    }

}
