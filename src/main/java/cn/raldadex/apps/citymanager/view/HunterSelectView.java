/*
 * Row showing a name and a selected value, with an error icon that opens the stored reason in a
 * tip dialog when clicked. It inflates its own layout into itself, binds the child views by id,
 * and wires the icon's click handler once. setErrorIconVisible switches the icon on or off and
 * replaces the reason text.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

/**
 * 选择项：名称 + 已选内容，校验不通过时显示错误图标，点击图标弹出错误原因
 */
public class HunterSelectView extends LinearLayout {

    @BindView(R.id.tv_selectname)
    TextView tvName;
    @BindView(R.id.tv_selectcontent)
    TextView tvContent;
    @BindView(R.id.iv_selector_error)
    ImageView mErrorIcon;

    /**
     * Shown by the error icon's click handler. It holds whatever the last setErrorIconVisible call
     * passed, and may be null.
     */
    private String tipContent;

    public HunterSelectView(Context context) {
        super(context);
        initView(context);
    }

    public HunterSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HunterSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_hunter_select, this);
        // Binding must follow the inflate, because the annotated fields are looked up by id among
        // the inflated children.
        ButterKnife.bind(this);
        mErrorIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showTip(getContext(),
                        ResourceUtils.getString(R.string.verification_failed_reason),
                        tipContent);
            }
        });
    }

    /**
     * 设置选中的内容
     */
    public void setText(CharSequence text) {
        tvContent.setText(text);
    }

    /**
     * 设置是否展示错误图标，如果传入 true 表示要显示错误标志
     */
    public void setErrorIconVisible(boolean isVisible, String tip) {
        // GONE removes the icon from the layout, so the row does not keep empty space for it.
        mErrorIcon.setVisibility(isVisible ? VISIBLE : GONE);
        this.tipContent = tip;
    }
}
