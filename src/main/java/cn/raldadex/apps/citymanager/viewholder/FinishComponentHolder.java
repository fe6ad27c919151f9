/*
 * Binds the final signing step: it shows the stored signature, the agreement text with header
 * lines, and any back-end photo errors on a FinishComponent. The first stored PhotoBean supplies
 * the signature, using its url or else its file_key. The agreement text is cached in
 * SharedPreferences per task ID. When the cache is empty, the text is fetched through APIClient,
 * and the title and agreement are set only in the success callback, which also fills the cache.
 * Photo error messages count toward the failure text only when their key matches a stored photo's
 * file_key.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.response.SignContractBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.AgreeComponent;
import cn.raldadex.hunter.component.FinishComponent;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinishComponentHolder extends BaseViewHolder<ItemBean>{

    private FinishComponent mFinishComponent;

    /**
     * These are kept as fields because the asynchronous contract callback reads them after onBind
     * returns.
     */
    private String title = "";
    private String desc = "";
    private String addInfo = "";

    public FinishComponentHolder(FinishComponent finishComponent) {
        super(finishComponent);
        mFinishComponent = finishComponent;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;

        String errorStr = "";
        PhotoBean photoBean = null;
        Object value = protocolController.parseProtocol(itemBean.getValue());
        List<PhotoBean> validate = null;
        if(value != null && value instanceof List){
            validate = (List<PhotoBean>) value;
        }
        if(validate != null && validate.size() > 0){
            photoBean = validate.get(0);
            if(photoBean != null){
                // For example, url "" and file_key "k1" gives "k1"; a non-empty url always wins.
                String sign = TextUtils.isEmpty(photoBean.url) ? photoBean.file_key : photoBean.url;
                mFinishComponent.setSign(sign);
            }
        }
        HashMap<String, String> errorMsg = Utils.getPhotoErrorMsg(itemBean.getValue(), protocolController);
        ItemBean.TopViewBean topView = itemBean.getTopView();
        if(topView != null){
            title = "" + protocolController.parseProtocol(topView.getTitle());
            desc = "" + protocolController.parseProtocol(topView.getContent());
            // A non-empty top-view error path replaces the error map read from the item's own
            // value path.
            if(!TextUtils.isEmpty(topView.getError()))
                errorMsg = Utils.getPhotoErrorMsg(topView.getError(), protocolController);
        }

        for (Map.Entry<String, String> entry : errorMsg.entrySet()) {
            value = protocolController.parseProtocol(itemBean.getValue());
            if(value != null && value instanceof List){
                validate = (List<PhotoBean>) value;
                if(validate != null){
                    for (PhotoBean photo : validate) {
                        // For example, errors {k1: "blurry", k2: "dark"} with one photo whose
                        // file_key is k1 give errorStr "blurry"; messages for keys with no
                        // matching photo are dropped.
                        if(photo.file_key.equals(entry.getKey())){
                            errorStr += entry.getValue();
                        }
                    }
                }
            }
        }

        final String taskID = "" + protocolController.parseProtocol(itemBean.getTaskID());
        if(itemBean.getHeaderValue() != null){
            for (ItemBean.HeaderValue headerValue : itemBean.getHeaderValue()) {
                if(headerValue != null){
                    String headertitle = "" + protocolController.parseProtocol(headerValue.getTitle());
                    String headervalue = "" + protocolController.parseProtocol(headerValue.getValue());
                    // Each header becomes "title:value", joined by newlines, e.g.
                    // "Room:12\nFloor:3"; this text is placed before the agreement.
                    if(TextUtils.isEmpty(addInfo))
                        addInfo += headertitle + ":" + headervalue;
                    else
                        addInfo += "\n" + headertitle + ":" + headervalue;
                }
            }
        }

        // The cache key includes the task ID, so each task fetches its contract until a fetch
        // succeeds, and later binds read it locally.
        String agreementContent = (String) SharedPreferencesUtils.get("agreement_flag_" + taskID, "");
        if(TextUtils.isEmpty(agreementContent)){
            APIClient.sendGetContract(Common.locale, taskID, MyApplication.taskType, new HunterRespListener<SignContractBean>() {
                @Override
                public void onRespSuccess(SignContractBean response) {
                    String content = response.getData().getContent();
                    mFinishComponent.setTitle(title, desc)
                            .setAgree(TextUtils.isEmpty(addInfo) ? content : addInfo + "\n" + content);
                    SharedPreferencesUtils.save("agreement_flag_" + taskID, content);
                }

                // On a network error or failed response nothing is set or cached, so the next bind
                // tries the fetch again.
                @Override
                public void onVolleyError(VolleyError error) {

                }

                @Override
                public void onRespFail(SignContractBean response) {
                    
                }
            });
        }else{
            AgreeComponent agreeComponent = mFinishComponent.setTitle(title, desc);
            agreeComponent.setAgree(TextUtils.isEmpty(addInfo) ? agreementContent : addInfo + "\n" + agreementContent);
        }
        // Every error key is passed, matched or not; the failure text appears only when errorStr
        // is non-empty.
        mFinishComponent.showBackValidateError(TextUtils.isEmpty(errorStr) ? "" : Utils.getString(mFinishComponent.getContext(), "verification_failed_reason"), errorMsg.keySet());
        setValidateListener(mFinishComponent, errorStr);
    }
}
