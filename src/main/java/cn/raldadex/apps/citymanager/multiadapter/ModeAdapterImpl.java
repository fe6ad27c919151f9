/*
 * Exposes a list of ModeModel entries to the ModeAdapter base class through getters indexed by
 * position. A missing list or a null entry makes the top-level getters return 0, null or "". The
 * getExtend* methods read the sub-items of one entry, guarded by getExtendCount. The bank, ratio
 * and keyboard getters also require the sub-item's style to match a given component name before
 * returning their field.
 */
package cn.raldadex.apps.citymanager.multiadapter;

import android.app.Activity;
import android.text.TextUtils;

import cn.raldadex.hunter.mode.ModeAdapter;
import cn.raldadex.hunter.model.ModeModel;

import java.util.ArrayList;

public class ModeAdapterImpl extends ModeAdapter<ModeModel> {

    /**
     * Passes the list and activity to the base class; mDataList used below is the base-class
     * field.
     */
    public ModeAdapterImpl(ArrayList<ModeModel> dataList, Activity activity) {
        super(dataList, activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ModeModel getItem(int position) {
        // A null list gives null. Otherwise the position must lie in [0, getCount()), since
        // ArrayList.get throws outside that range.
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public String getValue(int position) {
        // Only a null entry becomes "". The entry's own value is returned unchanged, so it can
        // still be null.
        return getItem(position) == null ? "" : getItem(position).getValue();
    }

    @Override
    public String getModeKey(int position) {
        return getItem(position) == null ? "" : getItem(position).getModeKey();
    }

    @Override
    public String getTitle(int position) {
        return getItem(position) == null ? "" : getItem(position).getTitle();
    }

    @Override
    public String getDesc(int position) {
        // The description comes from the model's detail field.
        return getItem(position) == null ? "" : getItem(position).getDetail();
    }

    @Override
    public String getInfo(int position) {
        return getItem(position) == null ? "" : getItem(position).getInfo();
    }

    @Override
    public String getError(int position) {
        // Reads the public backErrorMsg field directly rather than through a getter.
        return getItem(position) == null ? "" : getItem(position).backErrorMsg;
    }

    @Override
    public String getDefaultValue(int position) {
        return getItem(position) == null ? "" : getItem(position).defaultValue;
    }

    @Override
    public boolean isChoice(int position) {
        // True only when both strings are non-empty and equal ignoring case. For example, value
        // "A" and default "a" give true, and an empty default gives false.
        return !TextUtils.isEmpty(getValue(position))
                && !TextUtils.isEmpty(getDefaultValue(position))
                && getValue(position).equalsIgnoreCase(getDefaultValue(position));
    }

    @Override
    public int getExtendCount(int position) {
        // A null entry or a null sub-item list both give 0; otherwise it is the sub-item list's
        // size.
        return getItem(position) == null ? 0 : getItem(position).getItems() == null ? 0 : getItem(position).getItems().size();
    }

    @Override
    public String getExtendTitle(int position, int ePosition) {
        // ePosition must not be negative. The check only rejects indices at or past the end, so
        // with two sub-items an ePosition of 2 returns "".
        return getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).getTitle() : "";
    }

    @Override
    public String getExtendHint(int position, int ePosition) {
        return getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).getPlaceholder() : "";
    }

    @Override
    public String getExtendStyle(int position, int ePosition) {
        return getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).getStyle() : "";
    }

    @Override
    public String getExtendMeta(int position, int ePosition) {
        return getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).getMeta() : "";
    }

    @Override
    public String getExtendErrorMsg(int position, int ePosition) {
        return getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).getBackErrorMsg() : "";
    }

    @Override
    public String getExtendValue(int position, int ePosition) {
        return getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).getValue() : "";
    }

    @Override
    public String getExtendBankName(int position, int ePosition) {
        // getExtendStyle returns "" when the sub-item is out of range, so the style check also
        // covers that case.
        String style = getExtendStyle(position, ePosition);
        String result = "";
        // Matches ignoring case, so "bankinfocomponent" also qualifies. Any other style returns
        // "".
        if (!TextUtils.isEmpty(style) && style.equalsIgnoreCase("BankInfoComponent")) {
            result = getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).bankName : "";
        }
        return result;
    }

    @Override
    public String getExtendBankNum(int position, int ePosition) {
        String style = getExtendStyle(position, ePosition);
        String result = "";
        if (!TextUtils.isEmpty(style) && style.equalsIgnoreCase("BankInfoComponent")) {
            result = getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).bankCardNumber : "";
        }
        return result;
    }

    @Override
    public String getExtendAccountName(int position, int ePosition) {
        String style = getExtendStyle(position, ePosition);
        String result = "";
        if (!TextUtils.isEmpty(style) && style.equalsIgnoreCase("BankInfoComponent")) {
            result = getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).accountName : "";
        }
        return result;
    }

    /**
     * Returns the ratio key only for a ProportionComponent sub-item, matched ignoring case.
     */
    @Override
    public String getBrokerageRatioKey(int position, int ePosition) {
        String style = getExtendStyle(position, ePosition);
        String result = "";
        if (!TextUtils.isEmpty(style) && style.equalsIgnoreCase("ProportionComponent")) {
            result = getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).brokerageRatioKey : "";
        }
        return result;
    }

    /**
     * Returns a keyboard value only for a TextFieldComponent sub-item; any other style, or an
     * out-of-range ePosition, gives "".
     */
    @Override
    public String getExtendKeyboard(int position, int ePosition) {
        String style = getExtendStyle(position, ePosition);
        String result = "";
        if (!TextUtils.isEmpty(style) && style.equalsIgnoreCase("TextFieldComponent")) {
            result = getExtendCount(position) > ePosition ? getItem(position).getItems().get(ePosition).getKeyboard() : "";
        }
        return result;
    }

}
