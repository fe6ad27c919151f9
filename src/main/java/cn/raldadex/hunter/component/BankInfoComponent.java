/*
 * Shows a titled bank-account card that switches between an "add" prompt and a details block
 * listing bank name, card number and account name. Callers set values through chained setters and
 * then call build, which runs refreshView to choose the state from the stored strings.
 * registerEvent supplies the action icon's click listener. An incoming "bank_info_edit_completed"
 * message replaces the three stored strings from the message's model list, redraws, and passes the
 * list on to the registered data-changed listener.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldadex.hunter.model.BankInfoModel;
import cn.raldadex.hunter.model.MessageModel;
import cn.raldadex.hunter.view.ErrorMessageView;

import java.util.ArrayList;

public class BankInfoComponent extends BaseViewComponent {
    private TextView tvTitle;
    private ImageView ivAction;
    private TextView tvAddTitle;
    private LinearLayout llBankInfoContainer;
    private TextView tvBankName;
    private TextView tvBankCardNumber;
    private TextView tvAccountName;
    private ErrorMessageView errorMessageView;

    /**
     * Stored strings that refreshView reads; empty means that item is absent, and all three empty
     * means the add state.
     */
    private String addBankInfoTitle = "";
    private String bankName = "";
    private String bankCardNumber = "";
    private String accountName = "";

    /**
     * Set only by setBankInfoModels; a null or empty list is ignored, so an earlier list is kept.
     */
    private ArrayList<BankInfoModel> bankInfoModels;
    private BankInfoComponentDataChangedListener bankInfoComponentDataChangedListener;
    /**
     * Saved from initView.
     */
    private Context context;

    public BankInfoComponent(Context context) {
        this(context, null);
    }

    public BankInfoComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankInfoComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty title leaves the current text unchanged.
     */
    public BankInfoComponent setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * Stored as well as shown, because refreshView rewrites the add title from the stored field.
     */
    public BankInfoComponent setAddBankInfoTitle(String addBankInfoTitle) {
        if (!TextUtils.isEmpty(addBankInfoTitle)) {
            this.addBankInfoTitle = addBankInfoTitle;
            tvAddTitle.setText(addBankInfoTitle);
        }
        return this;
    }

    /**
     * Non-empty input is stored and shown. Empty input only hides the view and keeps the
     * previously stored name, which refreshView will read and show again.
     */
    public BankInfoComponent setBankName(String bankName) {
        if (!TextUtils.isEmpty(bankName)) {
            this.bankName = bankName;
            tvBankName.setVisibility(VISIBLE);
            tvBankName.setText(bankName);
        } else {
            tvBankName.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Same rule as setBankName: empty input hides the row without clearing the stored number.
     */
    public BankInfoComponent setBankCardNumber(String bankCardNumber) {
        if (!TextUtils.isEmpty(bankCardNumber)) {
            this.bankCardNumber = bankCardNumber;
            tvBankCardNumber.setVisibility(VISIBLE);
            tvBankCardNumber.setText(bankCardNumber);
        } else {
            tvBankCardNumber.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Same rule as setBankName, for the account name.
     */
    public BankInfoComponent setAccountName(String accountName) {
        if (!TextUtils.isEmpty(accountName)) {
            this.accountName = accountName;
            tvAccountName.setVisibility(VISIBLE);
            tvAccountName.setText(accountName);
        } else {
            tvAccountName.setVisibility(GONE);
        }

        return this;
    }

    public BankInfoComponent setBankInfoModels(ArrayList<BankInfoModel> bankInfoModels) {
        if (bankInfoModels != null && bankInfoModels.size() > 0) {
            this.bankInfoModels = bankInfoModels;
        }
        return this;
    }

    /**
     * Ends a chain of setters; the setters alone do not switch between the add and details states.
     */
    public BankInfoComponent build() {
        refreshView();
        return this;
    }

    /**
     * Add state when all three stored strings are empty: the add title shows, the details block is
     * hidden and the add icon is used. Otherwise each detail row shows only if its string is
     * non-empty. Example: a bank name and card number with an empty account name gives two rows
     * and the edit icon.
     */
    public void refreshView() {
        if (isAddState()) {
            tvAddTitle.setVisibility(VISIBLE);
            tvAddTitle.setText(addBankInfoTitle);
            llBankInfoContainer.setVisibility(GONE);
            ivAction.setImageResource(R.drawable.component_add_icon);
        } else {
            tvAddTitle.setVisibility(GONE);
            llBankInfoContainer.setVisibility(VISIBLE);
            ivAction.setImageResource(R.drawable.component_edit_icon);

            if (!TextUtils.isEmpty(bankName)) {
                tvBankName.setVisibility(VISIBLE);
                tvBankName.setText(bankName);
            } else {
                tvBankName.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(bankCardNumber)) {
                tvBankCardNumber.setVisibility(VISIBLE);
                tvBankCardNumber.setText(bankCardNumber);
            } else {
                tvBankCardNumber.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(accountName)) {
                tvAccountName.setVisibility(VISIBLE);
                tvAccountName.setText(accountName);
            } else {
                tvAccountName.setVisibility(GONE);
            }
        }
    }

    /**
     * Inflates the layout into this view and binds every child; the setters and refreshView
     * dereference these views without null checks.
     */
    @Override
    public void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.component_layout_bank_info, this, true);
        tvTitle = (TextView) view.findViewById(R.id.component_layout_back_info_tv_title);
        ivAction = (ImageView) view.findViewById(R.id.component_layout_back_info_iv_action_bar);
        tvAddTitle = (TextView) view.findViewById(R.id.component_layout_bank_info_tv_empty_title);
        llBankInfoContainer = (LinearLayout) view.findViewById(R.id.component_layout_bank_info_ll_bank_info_container);
        tvBankName = (TextView) view.findViewById(R.id.component_layout_bank_info_tv_bank_name);
        tvBankCardNumber = (TextView) view.findViewById(R.id.component_layout_bank_info_tv_bank_card_number);
        tvAccountName = (TextView) view.findViewById(R.id.component_layout_bank_info_tv_account_name);
        errorMessageView = (ErrorMessageView) view.findViewById(R.id.component_layout_bank_info_error_message_view_container);
    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        return errorMessageView;
    }

    /**
     * The null check makes a call before initView do nothing.
     */
    public void registerEvent(OnClickListener listener) {
        if (ivAction != null) {
            ivAction.setOnClickListener(listener);
        }
    }

    /**
     * Acts only when a data-changed listener is registered; without one, the stored values and the
     * view stay unchanged. The model list must hold at least seven entries, because positions 6, 5
     * and 1 are read as bank name, card number and account name.
     */
    @Override
    public void onEvent(MessageModel messageModel) {
        if ("bank_info_edit_completed".equals(messageModel.message)) {
            if (bankInfoComponentDataChangedListener != null) {
                ArrayList<BankInfoModel> resultBankInfoModels = messageModel.bankInfoModels;
                bankName = resultBankInfoModels.get(6).getContent();
                bankCardNumber = resultBankInfoModels.get(5).getContent();
                accountName = resultBankInfoModels.get(1).getContent();
                refreshView();
                bankInfoComponentDataChangedListener.onBankInfoDataChanged(resultBankInfoModels);
            }
        }
    }

    /**
     * True only when all three strings are null or empty.
     */
    private boolean isAddState() {
        return TextUtils.isEmpty(bankName) && TextUtils.isEmpty(bankCardNumber) && TextUtils.isEmpty(accountName);
    }

    public interface BankInfoComponentDataChangedListener {
        void onBankInfoDataChanged(ArrayList<BankInfoModel> bankInfoModels);
    }

    /**
     * Replaces any earlier listener; null turns off onEvent's handling of the edit-completed
     * message.
     */
    public void setBankInfoComponentDataChangedListener(BankInfoComponentDataChangedListener bankInfoComponentDataChangedListener) {
        this.bankInfoComponentDataChangedListener = bankInfoComponentDataChangedListener;
    }
}
