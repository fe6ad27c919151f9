/*
 * Displays a section heading and an error message view inflated from the section layout;
 * getErrorMessageView returns that error view, and setContent returns this so calls can be
 * chained.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.hunter.view.ErrorMessageView;

public class SectionComponent extends BaseViewComponent {
    private TextView tvContent;
    private ErrorMessageView errorMessageView;

    public SectionComponent(Context context) {
        this(context, null);
    }

    public SectionComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        // Inflated into this view, so the heading and the error view become its children.
        View view = LayoutInflater.from(context).inflate(R.layout.component_layout_section, this, true);
        tvContent = (TextView) view.findViewById(R.id.component_layout_section_tv_content);
        errorMessageView = (ErrorMessageView) view.findViewById(R.id.component_layout_section_error_message_view_container);
    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        return errorMessageView;
    }

    /**
     * Empty or null text is ignored and the previous heading stays.
     */
    public SectionComponent setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return this;
    }
}
