/*
 * TextView that always uses the default bold typeface. It sets the typeface in every constructor,
 * so it applies both when inflated from XML and when created in code, until a later setTypeface
 * call changes it.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 显示赏金数字的TextView，用粗体显示
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        initView();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
