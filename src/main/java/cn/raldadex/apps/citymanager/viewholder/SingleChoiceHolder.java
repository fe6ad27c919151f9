/*
 * Binds a picker cell to a SingleChoiceComponent in one of two modes: a pair of value paths joined
 * by a symbol, or a single value path. onBind first resets keys and paths through init, resolves
 * text, defaults, meta, options and back-end errors via protocolController, then wires the
 * component. When the user picks, the component calls onChanged with a tag, which is matched
 * against the keys set during binding to decide which path receives the value. City pickers take
 * their option list from the cell input's data, and a country pick posts an event for linked data.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.InputBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.SingleChoiceComponent;
import cn.raldadex.hunter.event.ViewChangedByKeyListener;
import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.model.Options;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单选组件的数据绑定
 */
public class SingleChoiceHolder extends BaseViewHolder<ItemBean> implements ViewChangedByKeyListener {

    private SingleChoiceComponent mSingleChoiceComponent;

    /**
     * Path resolved on each single-mode bind; a non-empty result lets a city picker load its
     * option list.
     */
    private final String ACCOUNT_COUNTRY_PATH = "property::@task_data.bank_info.account_country_id";
    /**
     * Tag of the city picker; only this tag shows the option description with no fallback to the
     * raw value.
     */
    private final String ACCOUNT_CITY_ID = "account_city_id";
    /**
     * Tag whose change posts the linked-data event.
     */
    private final String ACCOUNT_COUNTRY_ID = "account_country_id";

    /**
     * Tag of the single-mode picker; it stays empty in pair mode, so the chained setChoiceTag,
     * addMeta and addOption then use an empty key.
     */
    private String singleKey = "";

    /**
     * Tags of the two pair-mode pickers, taken from the last word of each path; empty in single
     * mode.
     */
    private String arrayKey1 = "";
    private String arrayKey2 = "";


    /**
     * Value path in single mode; the meta lookup after the branch also reads it, when it is still
     * empty in pair mode.
     */
    private String value = "";
    private String arrayValue1 = "";
    private String arrayValue2 = "";

    /**
     * Resolved stored value in single mode, used as the default selection.
     */
    private String selectValue = "";

    public SingleChoiceHolder(SingleChoiceComponent singleChoiceComponentView) {
        super(singleChoiceComponentView);
        mSingleChoiceComponent = singleChoiceComponentView;
    }

    @Override
    public void onBind(ItemBean itemBean) {

        // Runs first so a reused holder cannot keep keys from an earlier cell that onChanged would
        // still match.
        init();
        mItemBean = itemBean;
        Map<String, Object> errorMap = new HashMap<>();

        String error = "";
        List<String> linkedList = itemBean.getValues();
        // Pair mode: the first two entries of getValues are the paths, and the text joins their
        // resolved values with the resolved symbol, so 3 and 5 with symbol : show 3:5.
        if (linkedList != null && linkedList.size() > 0) {
            arrayValue1 = linkedList.get(0);
            arrayValue2 = linkedList.get(1);
            String meta1 = protocolController.parseProtocol(arrayValue1, true) + "";
            String meta2 = protocolController.parseProtocol(arrayValue2, true) + "";
            arrayKey1 = Utils.getLastWordByDot(arrayValue1);
            arrayKey2 = Utils.getLastWordByDot(arrayValue2);

            ErrorMsg errorMsg1 = Utils.getErrorMsg(arrayValue1, protocolController);
            ErrorMsg errorMsg2 = Utils.getErrorMsg(arrayValue2, protocolController);
            errorMap.put(arrayKey1, errorMsg1.value);
            errorMap.put(arrayKey2, errorMsg2.value);
            // Both error strings are joined, so the failure label shows if either half has one.
            error = errorMsg1.error + errorMsg2.error;
            String showValue1 = protocolController.parseProtocol(arrayValue1) + "";
            String showValue2 = protocolController.parseProtocol(arrayValue2) + "";
            // When both halves are empty the text is cleared and no defaults are set.
            if (TextUtils.isEmpty(showValue1) && TextUtils.isEmpty(showValue2)) {
                mSingleChoiceComponent.setTextValue("");
            } else {
                mSingleChoiceComponent.setTextValue(showValue1 + protocolController.parseProtocol(itemBean.getSymbol()) + showValue2);
                HashMap<String, String> defaultMap = new HashMap<>(2);
                defaultMap.put(arrayKey1, showValue1);
                defaultMap.put(arrayKey2, showValue2);
                mSingleChoiceComponent.setDefault(defaultMap,itemBean.getSymbol());
            }
            mSingleChoiceComponent.setMapData(arrayKey1, meta1)
                    .setMapData(arrayKey2, meta2);
        } else {
            value = itemBean.getValue();
            singleKey = Utils.getLastWordByDot(value);
            ArrayList<Option> optionList = new ArrayList<>();

            String countryID = protocolController.parseProtocol(ACCOUNT_COUNTRY_PATH) + "";
            //如果切的是城市列表,那么就需要根据countryid去获取相应城市的列表
            if (ACCOUNT_CITY_ID.equals(singleKey) && !TextUtils.isEmpty(countryID)) {
                InputBean inputBean = mItemBean.getInput();
                if (inputBean != null) {
                    Object data = protocolController.parseProtocol(inputBean.getValue());
                    if (data != null && data instanceof List) {
                        optionList = (ArrayList) data;
                    }
                    Options options = new Options();
                    options.options = optionList;
                    mSingleChoiceComponent.setMapData(singleKey, options);
                }
            }
            //默认值
            String singleOptDesc = protocolController.getOptionDescFromValue(optionList, value) + "";
            selectValue = protocolController.parseProtocol(value) + "";
            // City pickers show nothing when the description is empty; other pickers fall back to
            // the raw stored value.
            if (ACCOUNT_CITY_ID.equals(singleKey)) {
                mSingleChoiceComponent.setTextValue(TextUtils.isEmpty(singleOptDesc) ? "" : singleOptDesc);
            } else {
                mSingleChoiceComponent.setTextValue(TextUtils.isEmpty(singleOptDesc) ? selectValue : singleOptDesc);
            }
            HashMap<String, String> defaultMap = new HashMap<>(1);
            defaultMap.put(singleKey, selectValue);
            mSingleChoiceComponent.setDefault(defaultMap);

            ErrorMsg errorMsg = Utils.getErrorMsg(value, protocolController);
            error = errorMsg.error;
            errorMap.put(singleKey, errorMsg.value);
        }

        //添加metas
        String meta = protocolController.parseProtocol(value, true) + "";
        //添加options
        String opts = protocolController.getOptionsFromMeta(meta);

        // All component setup follows both branches; pair mode relies on the setMapData and
        // setDefault calls made above.
        mSingleChoiceComponent.setChoiceTag(singleKey)
                .setTitle(protocolController.parseProtocol(itemBean.getTitle()) + "")
                .setDesc(protocolController.parseProtocol(itemBean.getPlaceholder()) + "")
                .addMeta(singleKey, meta)//val-拿数据
                .addOption(singleKey, opts)//picker-controller填写数据
                .setUpdateValueByKeyListener(this)
                .showBackValidateError(TextUtils.isEmpty(error) ? "" : Utils.getString(mSingleChoiceComponent.getContext(), "verification_failed_reason"), errorMap);

        // Both calls are inherited from BaseViewHolder; validation gets the same combined error
        // string that chose the failure label.
        setPickerTitle(mSingleChoiceComponent);
        setValidateListener(mSingleChoiceComponent, error);
        mSingleChoiceComponent.justEnterValidation();

    }


    /**
     * 更新值到cell中
     */
    @Override
    public void onChanged(String key, String value) {

        // Single mode writes the value and then runs the link; each pair half is only written.
        if (singleKey.equals(key)) {
            protocolController.parseProtocol(this.value, value);
            protocolController.parseProtocol(mItemBean.getLink());

        } else if (arrayKey1.equals(key)) {
            protocolController.parseProtocol(arrayValue1, value);
        } else if (arrayKey2.equals(key)) {
            protocolController.parseProtocol(arrayValue2, value);
        }

        // Runs for every key, whichever branch matched.
        getLinkedOpts(key);

    }

    /**
     * 获取联动的内容
     *
     * @param key 单选的返会key
     */
    private void getLinkedOpts(String key) {
        // Only the country tag posts to the default EventBus; other keys end here.
        if (ACCOUNT_COUNTRY_ID.equals(key)) {
            //重新获取列表
            EventBus.getDefault().post(new MessageEvent("_get_linked_data"));
        }
    }

    /**
     * 刷新时，把页面上的值数据放到空
     */
    private void init() {
        singleKey = "";
        arrayKey1 = "";
        arrayKey2 = "";
        value = "";
        arrayValue1 = "";
        arrayValue2 = "";
        selectValue = "";
        // The component's map data is cleared as well, so pair or city options from an earlier
        // bind do not carry over.
        mSingleChoiceComponent.clearMapData();
    }



}
