/*
 * Shows a title, an operation label, content text and a result message, all inflated from one
 * layout. Each text setter is chainable and ignores null or empty input, so earlier text stays in
 * place. It supplies no error message view, and a click listener is attached to the operation
 * label during initView.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.hunter.R;
import cn.raldadex.hunter.view.ErrorMessageView;

/**
 * 文本校验/操作文案组件,未集成其他View属性
 */
@Deprecated
public class ValidateComponent extends BaseViewComponent {
    /**
     * Only set in initView, so it stays null until the view has been initialised.
     */
    private Context context;
    private TextView tvTitle;//标题文案
    private TextView tvAdd;//操作文案
    private TextView tvContent;//显示的内容
    private TextView tvMessage;//操作结果信息

    public ValidateComponent(Context context) {
        this(context, null);
    }

    public ValidateComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValidateComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.component_layout_validate, this, true);
        tvTitle = (TextView) view.findViewById(R.id.component_layout_validate_tv_title);
        tvAdd = (TextView) view.findViewById(R.id.component_layout_validate_tv_operation);
        tvContent = (TextView) view.findViewById(R.id.component_layout_validate_tv_content);
        tvMessage = (TextView) view.findViewById(R.id.component_layout_validate_tv_message);
        // Must run after the lookups above, because it attaches the listener to tvAdd.
        registerEvent();
    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        // Callers that fetch the error view through the base class must handle null for this
        // component.
        return null;
    }
    public ValidateComponent setTitle(String title) {
        // Empty input is ignored, so passing "" cannot clear a title set earlier; the same holds
        // for content and message.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public ValidateComponent setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return this;
    }

    public ValidateComponent setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        return this;
    }

    private void registerEvent() {
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO 添加按钮的点击事件监听
            }
        });

    }

}
