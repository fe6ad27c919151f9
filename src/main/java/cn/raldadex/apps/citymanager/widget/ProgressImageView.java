/*
 * Image view that shows upload progress. It shades the not-yet-uploaded part with a translucent
 * black band from the top and prints the whole-number percentage in the centre. setProgress clamps
 * the value and triggers a redraw. onDraw paints the image first, then the overlay, and skips the
 * overlay entirely once progress reaches 100.
 */
package cn.raldadex.apps.citymanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 显示上传进度的图片：未上传的部分盖一层半透明的黑色，中间显示百分比
 */
public class ProgressImageView extends AppCompatImageView {

    /**
     * Starts at 100 so a fresh view shows the image with no mask.
     */
    private float progress = 100;
    private Paint maskPaint;
    private Paint textPaint;

    public ProgressImageView(Context context) {
        super(context);
        initView();
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(0x99000000);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14sp converted to pixels for the screen's density.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /**
     * 设置上传进度，0~100
     */
    public void setProgress(float progress) {
        // Clamped to 0..100: for example, 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 100) {
            return;
        }
        int width = getWidth();
        // The mask shrinks as progress grows: at 30% on a 200px-tall view, the top 200*70/100 =
        // 140px are covered.
        int height = getHeight();
        // 从上往下盖住还没有上传的部分
        canvas.drawRect(0, 0, width, height * (100 - progress) / 100, maskPaint);
        // Moves the baseline so the text's vertical centre lands on the view's centre. Ascent is
        // negative, so half the sum of descent and ascent is the offset to subtract.
        float baseline = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        // The cast drops the fraction, so 99.9 shows as 99%.
        canvas.drawText((int) progress + "%", width / 2, baseline, textPaint);
    }
}
