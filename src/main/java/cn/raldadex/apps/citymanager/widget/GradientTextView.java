/*
 * Draws a TextView's text with a horizontal gradient from START_COLOR at the left edge to
 * END_COLOR at the right edge. The shader is set on the text paint whenever layout reports a
 * change, so it follows each new width.
 */
package cn.raldadex.apps.citymanager.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 文字颜色从左到右渐变的TextView
 */
public class GradientTextView extends AppCompatTextView {

    private static final int START_COLOR = 0xFFFFB300;
    private static final int END_COLOR = 0xFFFF5722;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only rebuilt when the bounds changed. The gradient spans the whole view width, not just
        // the text, and CLAMP keeps the end colours beyond the edges.
        if (changed) {
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0,
                    START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        }
    }
}
