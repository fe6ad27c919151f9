/*
 * Drives a point-of-interest detail screen through data-binding fields built from a PoiDetailBean.
 * The constructor sets the mark label and the call button's state from the bean. Each toolbar
 * action acts on that bean. Call opens the dialer and guide passes the coordinates to the
 * activity. Feedback and collect first check login and send the user to the login screen when not
 * signed in. Collect flips the marked state at once, sends the request, and puts the state back if
 * the request fails.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.HunterFeedbackActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.VolleyError;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class POIDetailViewModel extends  BaseModel{

    /**
     * Source for every action below. setPoiBean swaps it, and later calls then read the new bean,
     * but the bound fields are not refreshed.
     */
    PoiDetailBean poiBean;
    /**
     * Marked state, updated before the server answers so the button reacts at once. collect()
     * reads it to choose between marking and unmarking.
     */
    public ObservableField<Boolean> isCollected=new ObservableField<>(false);
    public ObservableField<String> collectStr=new ObservableField<>();

    /**
     * Toolbar enable flags. disableToolBar and step 5 of setCurrentStep clear all four together.
     */
    public ObservableBoolean isCallEnable=new ObservableBoolean(true);
    public ObservableBoolean isFeedbackEnable=new ObservableBoolean(true);
    public ObservableBoolean isCollectEnable=new ObservableBoolean(true);
    public ObservableBoolean isGuideEnable=new ObservableBoolean(true);

    /**
     * Highlight flags that steps 8 and 9 of setCurrentStep switch between the call and guide
     * buttons.
     */
    public ObservableBoolean isCallBackgroundVisible=new ObservableBoolean(false);
    public ObservableBoolean isGuideBackgroundVisible=new ObservableBoolean(false);
    public ObservableBoolean isHunterJumpViewVisible=new ObservableBoolean(false);
    public ObservableBoolean isPoiCardViewVisible=new ObservableBoolean(false);
    public ObservableBoolean isCallEmpty=new ObservableBoolean(true);

    public POIDetailViewModel(Context context,PoiDetailBean data) {
        this.context=context;

        this.poiBean=data;

        // Boolean.TRUE.equals means a null collection flag shows the unmarked label instead of
        // failing on unboxing.
        collectStr.set(getString(Boolean.TRUE.equals(data.getIsCollection()) ? R.string.Marked : R.string.Mark));
        isCollected.set(data.getIsCollection());
        // Both call flags follow whether the bean has a phone number: an empty or null phone gives
        // false for each.
        isCallEmpty.set(!TextUtils.isEmpty(data.getPhone()));
        isCallEnable.set(!TextUtils.isEmpty(data.getPhone())?true:false);

    }

    public void disableToolBar(){
        isCallEnable.set(false);
        isFeedbackEnable.set(false);
        isCollectEnable.set(false);
        isGuideEnable.set(false);
    }

    public void call() {
        // Each '#' in the stored number becomes '-' before the tel: URI is built, so "123#45"
        // dials "tel:123-45".
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + poiBean.getPhone().replaceAll("#", "-")));
        context.startActivity(intent);
    }

    public void feedback() {
        // 进行用户登录判断
        if (!GlobalData.isLogin()) {
            ((BaseActivity) context).startLoginRegisterActivity();
        } else {
            //去执行反馈
            List<String> clueIDs = new ArrayList<>();
            // Clue ids are turned into strings. An id of 42 becomes "42".
            for (ClueDataBean clue: poiBean.getClues() ) {
                clueIDs.add(clue.getId()+"");
            }
            // The feedback parameters, tagged "clue_show", are serialised to JSON and then put
            // into the feedback URL pattern by MessageFormat.
            String params = Utils.toJson(poiBean.getFeedBackParams(clueIDs,"clue_show"));
            String url = MessageFormat.format(APIContext.getHunterFeedbackUrl(), params);
            Intent intent = new Intent(context, HunterFeedbackActivity.class);
            intent.putExtra("title_name", ResourceUtils.getString(R.string.task_feedback));
            intent.putExtra("task_id", "" + poiBean.getId());
            intent.putExtra("tutorial_link", url);
            ((BaseActivity) context).turnToActivity(intent);
            // The feedback screen's intent is dispatched first, and then finish() is called.
            finish();
        }
    }

    public void collect() {
        //进行用户登录判断
        if (!GlobalData.isLogin()) {
            ((BaseActivity) context).startLoginRegisterActivity();
        } else {
            // Reads the optimistic flag, so two fast taps alternate between mark and unmark
            // requests.
            if(isCollected.get()){
                cancelCollect();
            }else{
                collected();
            }
        }
    }

    public void guide(){
        // Coordinates are joined as "lat,lng", for example 31.2 and 121.4 give "31.2,121.4".
        final String latLng = poiBean.getLatitude()+","+poiBean.getLongitude();
        ((BaseActivity)context).navigationByGoogle(latLng);
    }

    public void setCurrentStep(int step){
        // Steps not listed here change nothing. Step 5 disables the toolbar, 8 and 9 move the
        // highlight, and -1 calls finish().
        switch (step){
            case 5:
                isCollectEnable.set(false);
                isFeedbackEnable.set(false);
                isCallEnable.set(false);
                isGuideEnable.set(false);
                break;
            case 8:
                isCallBackgroundVisible.set(true);
                isGuideBackgroundVisible.set(false);
                break;
            case 9:
                isCallBackgroundVisible.set(false);
                isGuideBackgroundVisible.set(true);
                break;
            case -1:
                finish();
                break;
        }
    }

    public PoiDetailBean getPoiBean() {
        return poiBean;
    }

    public void setPoiBean(PoiDetailBean poiBean) {
        this.poiBean = poiBean;
    }

    /**
     * Optimistic unmark: the flag and label change before the request is sent. Nothing more
     * happens on success.
     */
    private void cancelCollect(){
        isCollected.set(false);
        collectStr.set(getString(R.string.Mark));
        APIClient.cancelCollectPOI(poiBean.getId()+"", new HunterRespListener<ResponseBaseBean>() {
            @Override
            public void onRespSuccess(ResponseBaseBean responseBean) {

            }

            @Override
            public void onRespFail(ResponseBaseBean responseBean) {
                // A server refusal or network error sets the flag back to marked and shows the
                // message or error.
                isCollected.set(true);
                AlertUtils.showToastView(context,0,responseBean.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                isCollected.set(true);
                AlertUtils.showVolleyError(context,volleyError);
            }
        });
    }

    private void collected(){
        // Mirror of cancelCollect: the state is set to marked first and reset to unmarked if the
        // request fails.
        isCollected.set(true);
        collectStr.set(getString(R.string.Marked));
        APIClient.collectPOI(poiBean.getId()+"", new HunterRespListener<ResponseBaseBean>() {
            @Override
            public void onRespSuccess(ResponseBaseBean responseBean) {

            }

            @Override
            public void onRespFail(ResponseBaseBean responseBean) {
                isCollected.set(false);
                AlertUtils.showToastView(context,0,responseBean.getMsg());
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                isCollected.set(false);
                AlertUtils.showVolleyError(context,volleyError);
            }
        });
    }
}
