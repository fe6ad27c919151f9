/*
 * Compound view that shows a front-end validation error line and an audit error block with icon
 * and dotted divider. Callers set messages and flags through chained setters, then call
 * showErrorMessage, which decides what to show from which messages are non-empty and from the
 * flags. The audit block is red when the current parameters equal the last submitted ones and gray
 * when they differ. setBackErrorListener attaches only when the audit block is already visible, so
 * it must run after showErrorMessage.
 */
package cn.raldadex.hunter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldadex.hunter.component.R;

/**
 *
 * 校验错误信息显示和校审错误显示更改状态
 *
 */
public class ErrorMessageView extends LinearLayout{

    private LinearLayout llAuditMessageContainer;
    private TextView tvErrorMessage;
    private TextView tvAuditErrorMessage;
    private ImageView ivAuditIcon;
    private ImageView ivImaginaryDivider;

    private String errorMessage;

    private String auditErrorMessage;

    /**
     * Shared by both setters, so whichever setter runs last decides the flags for both messages.
     */
    private boolean validatable = true;

    /**
     * Only matters while validatable is true; see isShowAuditErrorMessage.
     */
    private boolean checkable = true;

    /**
     * Kept from initView for the color lookups in setAuditState.
     */
    private Context context;

    public ErrorMessageView(Context context) {
        this(context, null);
    }

    public ErrorMessageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Width fills the parent and height wraps the content.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        initView(context);
    }

    public ErrorMessageView setErrorMessage(String errorMessage) {
        // Convenience form that turns both flags on.
        return setErrorMessage(errorMessage, true, true);
    }

    /**
     * 校验错误
     * @param errorMessage 错误信息
     * @param validatable 是否显示错误
     * @param checkable 是否要显示校审错误
     */
    public ErrorMessageView setErrorMessage(String errorMessage, boolean validatable, boolean checkable) {
        this.errorMessage = errorMessage;
        this.validatable = validatable;
        this.checkable = checkable;
        return this;
    }


    public ErrorMessageView setAuditErrorMessage(String auditErrorMessage) {
        // Also resets both flags to true, overriding any flags passed earlier to setErrorMessage.
        return setAuditErrorMessage(auditErrorMessage, true, true);
    }

    /**
     * 校审错误
     */
    public ErrorMessageView setAuditErrorMessage(String auditErrorMessage, boolean validatable, boolean checkable) {
        this.auditErrorMessage = auditErrorMessage;
        this.validatable = validatable;
        this.checkable = checkable;
        return this;
    }

    /**
     * 显示错误信息
     * @param currentParams 当前校验参数
     * @param oldParams 上次提交参数
     * @param newCurrentParams 当前校验参数
     * @param newOldParams 上次提交参数
     */
    public void showErrorMessage(String currentParams, String oldParams, String newCurrentParams, String newOldParams) {
        // 显示前置校验错误
        if (!TextUtils.isEmpty(errorMessage) && TextUtils.isEmpty(auditErrorMessage)) {
            // Four cases by which messages are empty: front only, audit only, both, neither; the
            // audit block is hidden in the first and last, and otherwise its visibility comes from
            // setAuditState.
            if (isShowFrontErrorMessage()) {
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(errorMessage);
            } else {
                tvErrorMessage.setVisibility(View.GONE);
            }
            llAuditMessageContainer.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(auditErrorMessage) && TextUtils.isEmpty(errorMessage)) {
            tvErrorMessage.setVisibility(View.GONE);
            setAuditState(currentParams, oldParams, newCurrentParams, newOldParams);
        } else if (!TextUtils.isEmpty(errorMessage) && !TextUtils.isEmpty(auditErrorMessage)) {
            // 显示前置和校审错误
            if (isShowFrontErrorMessage()) {
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(errorMessage);
            } else {
                tvErrorMessage.setVisibility(View.GONE);
            }
            setAuditState(currentParams, oldParams, newCurrentParams, newOldParams);
        } else {
            tvErrorMessage.setVisibility(View.GONE);
            llAuditMessageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示校审错误
     */
    private boolean isShowAuditErrorMessage() {
        // True only when both flags are true.
        return validatable ? checkable : false;
    }

    /**
     * 是否显示校验错误
     */
    private boolean isShowFrontErrorMessage() {
        return validatable;
    }

    /**
     * 校审错误状态，参数与上次提交不同时显示为灰色
     */
    private void setAuditState(String currentParams, String oldParams, String newCurrentParams, String newOldParams) {
        if (!TextUtils.isEmpty(auditErrorMessage)) {
            // A pair whose old value is null counts as unchanged; values are compared after
            // trimming and a null current value counts as "", so old " x " with current "x" stays
            // red.
            boolean isFirstParamsEquals = true;
            boolean isSecondParamsEquals = true;
            if (oldParams != null) {
                isFirstParamsEquals = oldParams.trim().equals(currentParams == null ? "" : currentParams.trim());
            }
            if (newOldParams != null) {
                isSecondParamsEquals = newOldParams.trim().equals(newCurrentParams == null ? "" : newCurrentParams.trim());
            }
            int lightRedColor = context.getResources().getColor(R.color.component_color_light_red);
            int grayColorId = context.getResources().getColor(R.color.component_color_gray_9B9B9B);
            if (isShowAuditErrorMessage()) {
                llAuditMessageContainer.setVisibility(View.VISIBLE);
            } else {
                llAuditMessageContainer.setVisibility(View.GONE);
            }
            // Text color, divider and icon switch together: the red set is used only when both
            // pairs are unchanged.
            tvAuditErrorMessage.setTextColor(isFirstParamsEquals && isSecondParamsEquals ? lightRedColor : grayColorId);
            tvAuditErrorMessage.setText(auditErrorMessage);
            ivImaginaryDivider.setBackgroundResource(isFirstParamsEquals && isSecondParamsEquals ?
                    R.drawable.component_shape_red_imaginary_line : R.drawable.component_shape_gray_imaginary_line);
            ivAuditIcon.setImageResource(isFirstParamsEquals && isSecondParamsEquals ?
                    R.drawable.icon_dahui_information_xianshi : R.drawable.icon_dahui_information_gray);
        }
    }

    public ErrorMessageView setBackErrorListener(OnClickListener backErrorListener) {
        // Checked at call time; calling this before showErrorMessage has made the container
        // visible leaves it without a listener.
        if (llAuditMessageContainer != null && llAuditMessageContainer.getVisibility() == VISIBLE) {
            llAuditMessageContainer.setOnClickListener(backErrorListener);
        }
        return this;
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        this.context = context;
        // Inflating with attachToRoot true returns this view, so the lookups below search its
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.component_view_error_message, this, true);
        llAuditMessageContainer = view.findViewById(R.id.view_error_message_ll_audit_container);
        tvErrorMessage = view.findViewById(R.id.view_error_message_tv_text);
        tvAuditErrorMessage = view.findViewById(R.id.view_error_message_tv_audit_message);
        ivAuditIcon = view.findViewById(R.id.view_error_message_iv_audit_icon);
        ivImaginaryDivider = view.findViewById(R.id.component_view_error_iv_imaginary_divider);
    }
}
