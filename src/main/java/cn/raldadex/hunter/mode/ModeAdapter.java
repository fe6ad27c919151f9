/*
 * Abstract adapter that builds one ModeItemComponent per data position, with subclasses supplying
 * every title, value and child setting through position-indexed getters. getView first fills the
 * item header, then loops over the extend positions. For each non-empty style it creates a text
 * field, proportion, single-choice or bank-info child and appends it to the item. The click,
 * text-change and validation listeners stored by the setters are handed to children only at build
 * time, so they must be set before getView runs. Each built item is appended to a cache that
 * getListChild reads by index.
 */
package cn.raldadex.hunter.mode;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.raldadex.hunter.component.BankInfoComponent;
import cn.raldadex.hunter.component.ModeItemComponent;
import cn.raldadex.hunter.component.ProportionComponent;
import cn.raldadex.hunter.component.SingleChoiceComponent;
import cn.raldadex.hunter.component.TextFieldComponent;
import cn.raldadex.hunter.event.TextFieldChangedListener;
import cn.raldadex.hunter.event.ValidateMetaListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ModeAdapter<T> {
    protected ArrayList<T> mDataList;
    private ArrayList<ModeItemComponent> items;
    /**
     * Held weakly, so the adapter does not keep the activity alive; getActivity returns null once
     * the activity has been collected.
     */
    protected WeakReference<Activity> mActivity;
    private View.OnClickListener listener;
    private TextFieldChangedListener changedListener;
    private ValidateMetaListener mValidateMetaListener;

    /**
     * These style names are compared case-insensitively against getExtendStyle; a style that
     * matches none of the four produces no child.
     */
    public final String TYPE_TEXT_FILED = "TextFieldComponent";
    public final String TYPE_SINGLE_CHOICE = "SingleChoiceComponent";
    public final String TYPE_BANK_INFO = "BankInfoComponent";
    public final String TYPE_PROPORTION = "ProportionComponent";

    /**
     * The caller's entries are copied into a fresh list, so later adds or removes on the caller's
     * list do not change mDataList; a null list leaves it empty.
     */
    public ModeAdapter(ArrayList<T> m, Activity mActivity) {
        mDataList = new ArrayList<T>();
        setDataList(m);

        this.mActivity = new WeakReference<Activity>(mActivity);
    }

    private void setDataList(ArrayList<T> m) {

        mDataList.clear();
        if (m != null)
            mDataList.addAll(m);
    }

    public Activity getActivity() {
        return mActivity.get();
    }

    public abstract int getCount();

    public abstract T getItem(int position);

    /**
     * This key serves as both the edit-text tag and the meta key for text and proportion children.
     */
    public abstract String getModeKey(int position);

    public abstract String getTitle(int position);

    public abstract String getDesc(int position);

    public abstract String getInfo(int position);

    public abstract String getValue(int position);

    public abstract String getDefaultValue(int position);

    public abstract String getError(int position);

    public abstract boolean isChoice(int position);

    /**
     * This is the loop bound for children in getView; zero or a negative count gives an item with
     * no children.
     */
    public abstract int getExtendCount(int position);

    public abstract String getExtendStyle(int position, int extendPosition);

    public abstract String getExtendTitle(int position, int extendPosition);

    public abstract String getExtendErrorMsg(int position, int extendPosition);

    public abstract String getExtendValue(int position, int extendPosition);

    public abstract String getExtendHint(int position, int extendPosition);

    public abstract String getExtendKeyboard(int position, int extendPosition);

    public abstract String getExtendBankName(int position, int extendPosition);

    public abstract String getExtendBankNum(int position, int extendPosition);

    public abstract String getExtendAccountName(int position, int extendPosition);

    public abstract String getExtendMeta(int position, int extendPosition);

    public abstract String getBrokerageRatioKey(int position, int extendPosition);


    /**
     * Returns null before the first getView call. Otherwise the index is into build order, which
     * matches position only if getView ran once per position from zero upward, because every call
     * appends.
     */
    public ModeItemComponent getListChild(int position) {
        return items == null ? null : items.get(position);
    }

    /**
     * Builds a new item on every call and never reuses a cached one, then appends it to the cache.
     */
    public ModeItemComponent getView(int position) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Item标签
        ModeItemComponent modeItemComponent = new ModeItemComponent(getActivity());
        // The divider shows for every position but the last: with getCount() of 3, positions 0 and
        // 1 show it and position 2 hides it.
        modeItemComponent.setTitle(getTitle(position)).setDesc(getDesc(position)).setInfo(getInfo(position))
                .showItemDriver(position < getCount() - 1 ? View.VISIBLE : View.GONE).showBackValidateError(getError(position), null);
        // item添加子控件
        int extendCount = getExtendCount(position);
        for (int i = 0; i < extendCount; i++) {
            // Null or empty styles are skipped. getExtendStyle is called again for each branch
            // test, so it must return the same value for the same arguments.
            if (!TextUtils.isEmpty(getExtendStyle(position, i))) {
                // 文本输入控件
                if (getExtendStyle(position, i).equalsIgnoreCase(TYPE_TEXT_FILED)) {
                    TextFieldComponent textFieldComponent = new TextFieldComponent(getActivity());
                    // Content is set only for a non-empty value; otherwise the component keeps its
                    // own default.
                    if (!TextUtils.isEmpty(getExtendValue(position, i))) {
                        textFieldComponent.setContent(getExtendValue(position, i));
                    }
                    // When the hint is empty, the extend value is shown as the hint instead.
                    textFieldComponent.setTitle(getExtendTitle(position, i))
                            .setKeyboard(getExtendKeyboard(position, i))
                            .setTextFieldChangedListener(changedListener)
                            .setHintText(TextUtils.isEmpty(getExtendHint(position, i)) ? getExtendValue(position, i) : getExtendHint(position, i))
                            .setEditTextTag(getModeKey(position)).addMeta(getModeKey(position), getExtendMeta(position, i)).setValidateMetaListener(mValidateMetaListener);
                    modeItemComponent.appendExtendView(textFieldComponent);
                    // 百分比输入控件
                } else if (getExtendStyle(position, i).equalsIgnoreCase(TYPE_PROPORTION)) {
                    // Unlike the text field, the hint is passed as given, with no fallback to the
                    // value.
                    ProportionComponent proportionComponent = new ProportionComponent(getActivity());
                    if (!TextUtils.isEmpty(getExtendValue(position, i))) {
                        proportionComponent.setContent(getExtendValue(position, i));
                    }
                    proportionComponent.setTitle(getExtendTitle(position, i))
                            .setKeyboard(getExtendKeyboard(position, i))
                            .setTextFieldChangedListener(changedListener)
                            .setHintText(getExtendHint(position, i))
                            .setContent(getExtendValue(position, i))
                            .setEditTextTag(getModeKey(position))
                            .addMeta(getModeKey(position), getExtendMeta(position, i)).setValidateMetaListener(mValidateMetaListener);
                    modeItemComponent.appendExtendView(proportionComponent);
                    // 选择控件
                } else if (getExtendStyle(position, i).equalsIgnoreCase(TYPE_SINGLE_CHOICE)) {
                    SingleChoiceComponent singleChoiceComponent = new SingleChoiceComponent(getActivity());
                    // No listeners are attached to this child, and its bottom padding comes from
                    // the component's own getBottom1 value.
                    singleChoiceComponent.setPadding(0, 0, 0, singleChoiceComponent.getBottom1());
                    // Meta is stored under the literal "key" rather than the mode key, and the
                    // per-child error message is passed for display.
                    singleChoiceComponent.setTitle(getExtendTitle(position, i))
                            .setDesc(TextUtils.isEmpty(getExtendHint(position, i)) ? getExtendValue(position, i) : getExtendHint(position, i)).addMeta("key", getExtendMeta(position, i)).showBackValidateError(getExtendErrorMsg(position, i), null);
                    modeItemComponent.appendExtendView(singleChoiceComponent);
                } else if (getExtendStyle(position, i).equalsIgnoreCase(TYPE_BANK_INFO)) {
                    // 添加银行卡控件
                    BankInfoComponent bankInfoComponent = new BankInfoComponent(getActivity());
                    bankInfoComponent.setTitle(getExtendTitle(position, i));
                    bankInfoComponent.setAddBankInfoTitle(getExtendHint(position, i));
                    if (!TextUtils.isEmpty(getExtendBankName(position, i)))
                        bankInfoComponent.setBankName(getExtendBankName(position, i));
                    if (!TextUtils.isEmpty(getExtendBankNum(position, i)))
                        bankInfoComponent.setBankCardNumber(getExtendBankNum(position, i));
                    if (!TextUtils.isEmpty(getExtendAccountName(position, i)))
                        bankInfoComponent.setAccountName(getExtendAccountName(position, i));
                    if (listener != null) {
                        bankInfoComponent.registerEvent(listener);
                    }
                    modeItemComponent.appendExtendView(bankInfoComponent);
                    bankInfoComponent.refreshView();
                }
            }
        }
        // Selection is applied only after all children have been appended.
        modeItemComponent.setSelect(isChoice(position));
        items.add(modeItemComponent);
        return modeItemComponent;
    }

    /**
     * The listener is only stored; components built by earlier getView calls keep whatever
     * listener they had.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setChangedListener(TextFieldChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    public void setValidateMetaListener(ValidateMetaListener m) {
        this.mValidateMetaListener = m;
    }

}
