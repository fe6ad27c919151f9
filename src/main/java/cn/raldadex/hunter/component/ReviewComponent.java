/*
 * Shows a material audit-status bar with a message. When the audit failed it adds a notice icon
 * and an arrow, and a tap on the bar asks for the failure details. setAuditState restyles the bar
 * and decides whether that tap reaches the ViewClickListener, and the setters return this so calls
 * can be chained. The component supplies no error message view.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.hunter.view.ErrorMessageView;

/**
 * 素材审核状态和审核失败时查看原因通用组件
 */
public class ReviewComponent extends BaseViewComponent {
    private RelativeLayout rlRootContainer;
    private ImageView ivNotice;
    private TextView tvContent;
    private ImageView ivIndicator;
    public static final int AUDITING_STATE = 1;//待审核
    public static final int AUDIT_FAILED_STATE = 2;//不合格

    /**
     * Set after the superclass constructor returns and used for the colour lookups in
     * setAuditState, so that method must not run before construction finishes.
     */
    private Context context;

    private ViewClickListener viewClickListener;

    private int auditState;//审核状态
    /**
     * Starts true, so before any setAuditState call a tap reaches the listener.
     */
    private boolean isTopBarClickable = true;

    public interface ViewClickListener {
        void onViewDetailClick();
    }

    public ReviewComponent(Context context) {
        this(context, null);
    }

    public ReviewComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void initView(Context context) {
        // The inflated layout is attached to this view, and its four child views are looked up
        // before the click handler is registered.
        View view = LayoutInflater.from(context).inflate(R.layout.component_layout_review, this, true);
        rlRootContainer = (RelativeLayout) view.findViewById(R.id.component_layout_review_rl_container);
        ivNotice = (ImageView) view.findViewById(R.id.component_layout_review_iv_notice);
        tvContent = (TextView) view.findViewById(R.id.component_layout_review_tv_content);
        ivIndicator = (ImageView) view.findViewById(R.id.component_layout_review_iv_enter);
        registerEvent();

    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        return null;
    }

    public ReviewComponent setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
        return this;
    }

    /**
     * Empty or null text is ignored and the previous message stays.
     */
    public ReviewComponent setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return this;
    }

    /**
     * 关联设置所有UI样式
     */
    public ReviewComponent setAuditState(int auditState) {
        this.auditState = auditState;
        if (auditState == AUDITING_STATE) {
            isTopBarClickable = false;
            ivNotice.setVisibility(GONE);
            ivIndicator.setVisibility(GONE);
            rlRootContainer.setBackgroundColor(context.getResources().getColor(R.color.component_color_gray_9B9B9B));
            tvContent.setTextColor(context.getResources().getColor(R.color.white));
        } else if (auditState == AUDIT_FAILED_STATE) {
            isTopBarClickable = true;
            ivNotice.setVisibility(VISIBLE);
            ivIndicator.setVisibility(VISIBLE);
            rlRootContainer.setBackgroundColor(context.getResources().getColor(R.color.component_color_light_red_70per));
            tvContent.setTextColor(context.getResources().getColor(R.color.component_color_light_red));
        }
        return this;
    }

    /**
     * 获取当前控件审核状态
     */
    public int getAuditState() {
        return auditState;
    }

    private void registerEvent() {
        rlRootContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a listener and a clickable state, so taps in the auditing state are
                // swallowed.
                if (viewClickListener != null && isTopBarClickable)
                    viewClickListener.onViewDetailClick();
            }
        });
    }
}
