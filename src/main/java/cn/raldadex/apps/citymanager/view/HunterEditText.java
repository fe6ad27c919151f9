/*
 * Text field that can show an error icon at its right edge and show the stored reason when that
 * icon is tapped. setErrorIconVisible sets both the icon and the reason text. The touch listener
 * watches for a finger lifted over the icon area and opens a tip dialog with that text.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

/**
 * 输入框，校验不通过时右边显示错误图标，点击图标弹出错误原因
 */
public class HunterEditText extends AppCompatEditText {

    /**
     * Reason text shown when the error icon is tapped. It is replaced on every setErrorIconVisible
     * call.
     */
    private String tipContent;

    public HunterEditText(Context context) {
        super(context);
        initView();
    }

    public HunterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HunterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand drawable.
                Drawable drawable = getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {//图标存在并且手指抬起事件发生
                    // The tap counts only when it falls within the icon width left of the right
                    // padding. For example, with width 600, right padding 20 and a 40px icon, x
                    // must exceed 540.
                    if (event.getX() > (getWidth() - getPaddingRight() - drawable.getIntrinsicWidth())) {
                        AlertUtils.showTip(getContext(),
                                ResourceUtils.getString(R.string.verification_failed_reason),
                                tipContent);
                        // Consumes the up event, so the EditText does not also handle it.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 设置本控件的后边是否展示图标，如果传入 true 表示要显示错误标志
     *
     * @param isVisible
     * @param tip
     */
    public void setErrorIconVisible(boolean isVisible, String tip) {
        Drawable drawables = null;
        if (isVisible) {
            drawables = ResourceUtils.getDrawable(R.drawable.icon_form_hint_amend);
        }
        if (drawables != null) {
            // setCompoundDrawables uses the drawable's bounds as given, so the bounds must be set
            // first or the icon may not show.
            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
            setCompoundDrawablePadding(20);
        }
        // Passing null for the right slot removes the icon when isVisible is false. The tip text
        // is still stored.
        setCompoundDrawables(null, null, drawables, null);
        this.tipContent = tip;
    }
}
