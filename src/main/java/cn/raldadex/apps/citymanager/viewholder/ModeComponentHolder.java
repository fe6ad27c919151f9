/*
 * Binds a mode-selection row that offers up to two modes, A and B, as a ModeAdapterImpl list
 * inside ModeComponent. Mode A is the item's own ModeModel, and mode B is rebuilt from a SubItem
 * by resolving each text through protocolController. Both modes use the item's value path as their
 * mode key, so onChanged stores the chosen mode there whatever key arrives. Binding also records a
 * ratio path and a link from the last B entry, which onTextFieldChanged and onClick use later, so
 * those callbacks rely on an onBind that had a SubItemB.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.configbean.SubItem;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.multiadapter.ModeAdapterImpl;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.ModeComponent;
import cn.raldadex.hunter.event.TextFieldChangedListener;
import cn.raldadex.hunter.event.ViewChangedByKeyListener;
import cn.raldadex.hunter.model.ModeModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModeComponentHolder extends BaseViewHolder<ItemBean> implements View.OnClickListener,
        TextFieldChangedListener, ViewChangedByKeyListener {
    private ModeComponent mModeComponent;
    /**
     * Link path and ratio path of the last entry in SubItemB's items; each pass of the loop
     * overwrites them.
     */
    private String mLink;
    private String brokerageRatioValue;

    public ModeComponentHolder(ModeComponent modeComponent) {
        super(modeComponent);
        mModeComponent = modeComponent;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;
        ErrorMsg errorMsg = Utils.getErrorMsg(itemBean.getValue(), protocolController);
        // Stays empty when neither sub item is present, giving the adapter no modes.
        ArrayList<ModeModel> list = new ArrayList<>();
        if (itemBean.getSubItemA() != null) {
            ModeModel mSubItemA = itemBean.getSubItemA();
            // Mode A's object is changed in place, receiving the stored selection and the key.
            mSubItemA.defaultValue = protocolController.parseProtocol(itemBean.getValue()) + "";
            mSubItemA.setModeKey(Utils.getLastWordByDot(itemBean.getValue()));
            list.add(mSubItemA);
        }

        //把 SubItemB 转成与 A 相同的 ModeModel
        SubItem mSubItemB = itemBean.getSubItemB();
        if (mSubItemB != null) {
            ModeModel mSubItemB2A = new ModeModel();
            mSubItemB2A.setTitle(protocolController.parseProtocol(mSubItemB.getTitle()) + "");
            mSubItemB2A.setDetail(protocolController.parseProtocol(mSubItemB.getDetail()) + "");
            mSubItemB2A.setValue(protocolController.parseProtocol(mSubItemB.getValue()) + "");
            mSubItemB2A.setInfo(protocolController.parseProtocol(mSubItemB.getInfo()) + "");
            mSubItemB2A.setModeKey(Utils.getLastWordByDot(itemBean.getValue()));
            mSubItemB2A.defaultValue = protocolController.parseProtocol(itemBean.getValue()) + "";
            List<ModeModel.ItemsBean> items = new ArrayList<>();
            // Each raw entry is cast to ModeModel.ItemsBean and copied into a fresh ItemsBean
            // whose texts are resolved.
            for (int i = 0; i < mSubItemB.getItems().size(); i++) {
                ModeModel.ItemsBean mSubItemBean = (ModeModel.ItemsBean) mSubItemB.getItems().get(i);
                ModeModel.ItemsBean itemsBean = new ModeModel.ItemsBean();
                List<String> values = mSubItemBean.getValues();
                // A non-null values list is read as bank name, card number and account name at
                // indexes 0 to 2, so it needs at least three entries.
                if (values != null) {
                    itemsBean.bankName = protocolController.parseProtocol(values.get(0)) + "";
                    itemsBean.bankCardNumber = protocolController.parseProtocol(values.get(1)) + "";
                    itemsBean.accountName = protocolController.parseProtocol(values.get(2)) + "";
                }
                brokerageRatioValue = mSubItemBean.getValue();
                //比例key
                itemsBean.brokerageRatioKey = Utils.getLastWordByDot(brokerageRatioValue);
                itemsBean.setTitle(mSubItemBean.getTitle());
                itemsBean.setValue(protocolController.parseProtocol(brokerageRatioValue) + "");
                itemsBean.setStyle(protocolController.parseProtocol(mSubItemBean.getStyle()) + "");
                itemsBean.setPlaceholder(protocolController.parseProtocol(mSubItemBean.getPlaceholder()) + "");

                itemsBean.setMeta(protocolController.parseProtocol(brokerageRatioValue, true) + "");
                itemsBean.setKeyboard(mSubItemBean.getKeyboard());
                items.add(itemsBean);
                mLink = mSubItemBean.getLink();
            }
            mSubItemB2A.setItems(items);
            list.add(mSubItemB2A);
        }
        // The cast requires the component's context to be an Activity.
        ModeAdapterImpl signModeAdapter = new ModeAdapterImpl(list, (Activity) mModeComponent.getContext());
        signModeAdapter.setListener(this);
        signModeAdapter.setChangedListener(this);
        signModeAdapter.setValidateMetaListener(protocolController.getValidateMetaUtils());
        mModeComponent
                .setAdapter(signModeAdapter)
                .setDefaultValue(protocolController.parseProtocol(itemBean.getValue()) + "")
                .setUpdateValueByKeyListener(this)
                .showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(mModeComponent.getContext(),
                        "verification_failed_reason"), errorMsg.value);
        setValidateListener(mModeComponent, errorMsg.error);
    }

    @Override
    public void onClick(View v) {
        //把链接对应的JSON连同其中的style通过EventBus发出
        String str = (String) protocolController.parseProtocol(mLink);
        String style = null;
        try {
            style = new JSONObject(str).getString("style");
            EventBus.getDefault().post(new MessageEvent("bank_info_json", style, str, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextFieldChanged(String s) {
        // Every text change goes to the ratio path captured last in onBind, whichever row raised
        // it.
        protocolController.parseProtocol(brokerageRatioValue,s);
        LogUtils.debug("cn.raldadex.apps.citymanager",s);
    }

    @Override
    public void onChanged(String key, String value) {
        // The key is not consulted; the value goes to the item's value path, which both modes
        // share.
        protocolController.parseProtocol(mItemBean.getValue(),value);
    }
}
