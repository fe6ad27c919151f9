/*
 * Binds an ItemBean to a BankInfoComponent, showing the title, the placeholder and the bank name
 * parsed from the value. A click parses the link into a JSON string and posts a "bank_info_json"
 * event built from its "style" field. The error text is the plain error message if there is one,
 * otherwise the photo error messages joined by newlines. Non-empty text is shown as a validation
 * error, and the same text always goes to the validate listener.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;
import android.view.View;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.BankInfoComponent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BankInfoComponentHolder extends BaseViewHolder<ItemBean> {

    private BankInfoComponent mBankInfoComponent;

    public BankInfoComponentHolder(BankInfoComponent view) {
        super(view);
        mBankInfoComponent = view;
    }

    @Override
    public void onBind(final ItemBean itemBean) {
        ErrorMsg errorTip = Utils.getErrorMsg(itemBean.getError(), protocolController);
        HashMap<String, String> photoErrorMsg = Utils.getPhotoErrorMsg(itemBean.getError(), protocolController);
        mBankInfoComponent
                .setTitle(itemBean.getTitle())
                .setAddBankInfoTitle(itemBean.getPlaceholder())
                .setBankName((String) protocolController.parseProtocol(itemBean.getValue())).build();
        mBankInfoComponent.registerEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is resolved when the user taps, so it reflects the protocol data at
                // that moment rather than at bind time.
                String bankInfoJson = (String) protocolController.parseProtocol(itemBean.getLink());
                JSONObject json = null;
                try {
                    json = new JSONObject(bankInfoJson);
                    String bank_carrier = json.getString("style");
                    // Posts the "style" value, the whole JSON string and 0; invalid JSON or a
                    // missing "style" key throws JSONException, which is only printed, so no event
                    // is posted.
                    EventBus.getDefault().post(new MessageEvent("bank_info_json", bank_carrier, bankInfoJson, 0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        String bankInfoErrorMsg = "";
        // The plain error message takes priority and the photo messages are then ignored entirely.
        if (!TextUtils.isEmpty(errorTip.error)) {
            bankInfoErrorMsg = errorTip.error;
        } else {
            if (photoErrorMsg != null && photoErrorMsg.size() > 0) {
                // Each later message gets a leading newline, e.g. values "A" and "B" become
                // "A\nB"; the order follows HashMap iteration, not the server order.
                for (Map.Entry<String, String> entry : photoErrorMsg.entrySet()) {
                    if (!TextUtils.isEmpty(bankInfoErrorMsg)) {
                        bankInfoErrorMsg += "\n" + entry.getValue();
                    } else {
                        bankInfoErrorMsg += entry.getValue();
                    }
                }
            }
        }
        // With empty text no error view is set up, and the listener below receives "".
        if (!TextUtils.isEmpty(bankInfoErrorMsg)) {
            mBankInfoComponent.showBackValidateError(Utils.getString(mBankInfoComponent.getContext(), "verification_failed_reason"), bankInfoErrorMsg);
        }
        setValidateListener(mBankInfoComponent, bankInfoErrorMsg);
    }
}
