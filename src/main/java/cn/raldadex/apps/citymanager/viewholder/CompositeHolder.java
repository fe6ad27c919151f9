/*
 * Binds an ItemBean holding a yes/no choice and two optional groups of sub-fields to a
 * CompositeComponent. The parsed item value sets the initial choice; subItemA fills the positive
 * group only when its value is "1", and subItemB fills the negative group only when its value is
 * "0". Each sub-item becomes a CompositeModel with its own key, meta, options, picker texts and
 * keyboard. The selection returns through onParentViewDataChanged as "1"/"0" on the item's value,
 * and child contents return through onChildViewDataChanged to each sub-item's value path by index.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.util.Log;

import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.configbean.SubItem;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.CompositeComponent;
import cn.raldadex.hunter.model.CompositeModel;
import cn.raldadex.hunter.model.ModeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompositeHolder extends BaseViewHolder<ItemBean> implements CompositeComponent.CompositeComponentDataChangedListener {
    private final CompositeComponent mCompositeCompenent;
    /**
     * Shared across sub-items: an item without an input bean reuses the picker texts of the latest
     * earlier item that had one, even from a previous bind.
     */
    private String pickerRightTitle, pickerLeftTitle, pickerTitle;

    public CompositeHolder(CompositeComponent view) {
        super(view);
        mCompositeCompenent = view;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;
        SubItem subItemA = itemBean.getSubItemA();
        SubItem subItemB = itemBean.getSubItemB();
        ArrayList<CompositeModel> positiveCompositeList = new ArrayList<>();
        ArrayList<CompositeModel> negativeCompositeList = new ArrayList<>();
        String value = protocolController.parseProtocol(itemBean.getValue()) + "";
        // Example: parsed "1" gives true, while "0", "null" or any other text leave false.
        boolean isOrNot = false;
        switch (value) {
            case "1":
                isOrNot = true;
                break;
            case "0":
                isOrNot = false;
                break;
        }
        if (subItemA != null && "1".equals(subItemA.getValue())) {
            List<ModeModel.ItemsBean> positive_list = new ArrayList<>();
            // A null item list still sets the group title but yields an empty group.
            if (subItemA.getItems() != null) {
                positive_list.addAll(subItemA.getItems());
            }
            mCompositeCompenent.setPositiveTitle(protocolController.parseProtocol(subItemA.getTitle()) + "");
            buildCompositeModel(positiveCompositeList, positive_list);
        }
        if (subItemB != null && "0".equals(subItemB.getValue())) {
            List<ModeModel.ItemsBean> negative_list = new ArrayList<>();
            if (subItemB.getItems() != null) {
                negative_list.addAll(subItemB.getItems());
            }
            mCompositeCompenent.setNegativeTitle(protocolController.parseProtocol(subItemB.getTitle()) + "");
            buildCompositeModel(negativeCompositeList, negative_list);
        }

        mCompositeCompenent
                .setTitle(protocolController.parseProtocol(itemBean.getTitle()) + "")
                .setDefaultSelect(isOrNot)
                .setContent(protocolController.parseProtocol(itemBean.getDetail()) + "")
                .setPosition(getAdapterPosition())
                .setPositiveCompositeData(getAdapterPosition(), positiveCompositeList)
                .setNegativeCompositeData(getAdapterPosition(), negativeCompositeList)
                .setCompositeComponentDataChangedListener(this);
        // This holder supplies no error text of its own, so the listener gets "".
        setValidateListener(mCompositeCompenent, "");
    }

    private void buildCompositeModel(ArrayList<CompositeModel> compositeList, List<ModeModel.ItemsBean> subItems) {
        if (subItems != null) {
            for (int i = 0; i < subItems.size(); i++) {
                ModeModel.ItemsBean itemsBean = subItems.get(i);
                ModeModel.InputBean inputBean = itemsBean.getInput();
                if (inputBean != null) {
                    pickerRightTitle = protocolController.parseProtocol(inputBean.getRightText()) + "";
                    pickerLeftTitle = protocolController.parseProtocol(inputBean.getLeftText()) + "";
                    pickerTitle = protocolController.parseProtocol(inputBean.getTitle()) + "";
                }
                String tag = itemsBean.getValue();
                String key = Utils.getLastWordByDot(tag);
                String meta = protocolController.parseProtocol(tag, true) + "";
                String opt = protocolController.getOptionsFromMeta(meta);
                // Each model gets its own single-entry meta and option maps under its key.
                HashMap<String, String> metaMap = new HashMap<>();
                HashMap<String, String> optMap = new HashMap<>();
                metaMap.put(key, meta);
                optMap.put(key, opt);
                CompositeModel compositeModel = new CompositeModel.Builder()
                        .setTitle(protocolController.parseProtocol(itemsBean.getTitle()) + "")
                        .setContent(protocolController.parseProtocol(tag) + "")
                        .setStyle(protocolController.parseProtocol(itemsBean.getStyle()) + "")
                        .setPickerRightTitle(pickerRightTitle)
                        .setPickerLeftTitle(pickerLeftTitle)
                        .setPickViewTitle(pickerTitle)
                        .setTag(key)
                        .setMeta(metaMap)
                        .setOptions(optMap)
                        .setKeyboard(itemsBean.getKeyboard())
                        .setHintContent(protocolController.parseProtocol(itemsBean.getPlaceholder()) + "")
                        .build();
                compositeList.add(compositeModel);
            }
        }
    }

    @Override
    public void onParentViewDataChanged(boolean isSelect) {
        // Writes the same "1"/"0" encoding that onBind reads back.
        protocolController.parseProtocol(mItemBean.getValue(), isSelect ? "1" : "0");
    }

    @Override
    public void onChildViewDataChanged(ArrayList<CompositeModel> compositeModel) {
        // The child at index i is written to the value path of sub-item i, taken from subItemA
        // when it has items and otherwise from subItemB, so the reported list must follow the
        // sub-item order.
        for (int i = 0; i < compositeModel.size(); i++) {
            String value;
            if (mItemBean.getSubItemA().getItems() != null) {
                value = mItemBean.getSubItemA().getItems().get(i).getValue();
            } else {
                value = mItemBean.getSubItemB().getItems().get(i).getValue();
            }
            protocolController.parseProtocol(value, compositeModel.get(i).getContent());
            Log.d("DataChanged: ", compositeModel.get(i).getContent() + "--->" + i);
        }
    }
}
