/*
 * Binds an ItemBean to an AgreeComponent. The constructor posts a "paper_contract_request" event,
 * with this holder attached, on the default EventBus, so that whoever handles it can push contract
 * text back through setAgreementContent. On bind it resolves the title and content, builds an
 * error map keyed by file key and keeps the messages whose key matches a PhotoBean in the parsed
 * value list. The joined text decides the shown validation error and goes to the validate
 * listener.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.AgreeComponent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgreementComponentHolder extends BaseViewHolder<ItemBean> {

    private AgreeComponent mAgreement;

    public AgreementComponentHolder(AgreeComponent view) {
        super(view);
        mAgreement = view;
        //首次请求合同
        EventBus.getDefault().post(new MessageEvent("paper_contract_request", this));
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;
        // 图片初始错误信息集合
        String value = itemBean.getValue();
        // 图片当前错误信息集合
        HashMap<String, String> currentHashMap = Utils.getPhotoErrorMsg(value, protocolController);

        String title = "";
        String content = "";
        ItemBean.TopViewBean topViewBean = itemBean.getTopView();
        if (topViewBean != null) {
            title += protocolController.parseProtocol(topViewBean.getTitle());
            content += protocolController.parseProtocol(topViewBean.getContent());
            if (!TextUtils.isEmpty(topViewBean.getError())) {
                // A non-empty top-view error replaces the map built from the value, so only its
                // keys are shown and matched below.
                currentHashMap = Utils.getPhotoErrorMsg(topViewBean.getError(), protocolController);
            }
        }
        StringBuilder sb = new StringBuilder();

        // Each error entry is kept only if some PhotoBean's file_key equals its key, and kept
        // messages are joined with no separator; e.g. errors {a: "blurry", b: "cut"} with photos a
        // and c give "blurry".
        for (Map.Entry<String, String> entry : currentHashMap.entrySet()) {
            Object parseValue = protocolController.parseProtocol(itemBean.getValue());
            if (parseValue != null && parseValue instanceof List) {
                List<PhotoBean> photoBeanList = (List<PhotoBean>) parseValue;
                if (photoBeanList != null) {
                    for (PhotoBean photoBean : photoBeanList) {
                        if (photoBean.file_key.equals(entry.getKey())) {
                            sb.append(entry.getValue());
                        }
                    }
                }
            }
        }
        // The failure heading appears only when at least one message matched, but every key in the
        // map is still passed on.
        mAgreement
                .setTitle(title, content)
                .showBackValidateError(sb.length() == 0 ? "" : Utils.getString(mAgreement.getContext(), "verification_failed_reason"), currentHashMap.keySet());
        setValidateListener(mAgreement, sb.toString());
    }

    /**
     * Meant to be called by the handler of the contract request event, with the contract text.
     */
    public void setAgreementContent(String content) {
        mAgreement.setAgree(content);
    }
}
