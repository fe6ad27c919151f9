/*
 * Draws one code slot as a circle or as a digit, centered on its measured size. Two flags choose
 * the picture: neither set gives a single default circle, input without text gives two concentric
 * focus circles, and text set gives only the digit. Attribute values are read once in init and
 * then used by onMeasure and onDraw. setVerificationCode only stores the digit, so callers follow
 * it with setStartInputState or updateInputState, which invalidate and bring the change on screen.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.raldadex.apps.citymanager.R;

/**
 * 验证码输入框
 */

public class VerificationCodeView extends View {

    //默认状态下的圆圈颜色,灰色
    private int roundDefaultColor;
    //默认状态下的圆圈半径
    private float roundDefaultRadius;
    //获取焦点的外圈圆圈半径
    private float roundFocusOuterRadius;
    //获取焦点的外圈圆圈颜色
    private int roundFocusOuterColor;
    //获取焦点的内圈圆圈半径
    private float roundFocusInnerRadius;
    //获取焦点的内圈圆圈颜色
    private int roundFocusInnerColor;
    //数字字体大小
    private int textSize;
    //控件的宽度
    private int textWidth;
    //控件的高度
    private int textHeight;
    //验证码
    private String verificationCode;
    //是否在输入状态
    private boolean isInputState;
    //是否绘制文字
    private boolean isDrawText;
    //画笔
    private Paint paint;
    //字体
    private Typeface typeface;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps onDraw being called for this view, since all of its content comes from drawRound
        // and drawText.
        setWillNotDraw(false);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With no attrs, as in the code-only constructor, every color, radius and size stays 0, so
        // the view measures to 0x0 unless given EXACTLY specs.
        if (null != attrs) {
            // Values are read by position, so the order of attributes in
            // R.styleable.VerificationCodeView decides which value each index 0 to 8 gets.
            TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.VerificationCodeView);
            roundDefaultColor = typedArray.getColor(0, Color.parseColor("#5B697B"));
            // Radii are plain floats passed straight to drawCircle as pixels, with no dp
            // conversion; with defaults 25 and 18 the focus state leaves a 7 px ring of the outer
            // color.
            roundDefaultRadius = typedArray.getFloat(1, 25);
            roundFocusOuterRadius = typedArray.getFloat(2, 25);
            roundFocusOuterColor = typedArray.getColor(3, Color.parseColor("#EDC459"));
            roundFocusInnerRadius = typedArray.getFloat(4, 18);
            roundFocusInnerColor = typedArray.getColor(5, Color.parseColor("#0F2037"));
            // Dimension defaults are given in dp and converted to pixels, e.g. 36 dp at density
            // 2.0 becomes 72 px.
            textSize = typedArray.getDimensionPixelSize(6, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36F, getResources().getDisplayMetrics()));
            textWidth = typedArray.getDimensionPixelSize(7, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, getResources().getDisplayMetrics()));
            textHeight = typedArray.getDimensionPixelSize(8, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36F, getResources().getDisplayMetrics()));
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setColor(roundDefaultColor);
        paint.setAntiAlias(true);
        // The font asset is loaded again for each instance; the container builds one instance per
        // slot.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Helvetica.ttf");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthDefaultSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthDefaultSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightDefaultSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightDefaultSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        int height;
        // EXACTLY takes the parent's size; otherwise textWidth is used, capped by AT_MOST, e.g.
        // textWidth 40 px with 300 px available gives 40, and UNSPECIFIED gives 40 too.
        if (widthDefaultSpecMode == MeasureSpec.EXACTLY) {
            width = widthDefaultSize;
        } else {
            width = textWidth;
            if (widthDefaultSpecMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthDefaultSize);
            }
        }
        if (heightDefaultSpecMode == MeasureSpec.EXACTLY) {
            height = heightDefaultSize;
        } else {
            height = textHeight;
            if (heightDefaultSpecMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightDefaultSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawRound draws only when isDrawText is false and drawText only when it is true, so each
        // frame shows circles or a digit, never both.
        drawRound(canvas);
        drawText(canvas, verificationCode);
    }

    /**
     * 设置验证码
     *
     * @param verificationCode 验证码
     */
    public void setVerificationCode(String verificationCode) {
        // Does not invalidate, so the new value shows only on the next draw.
        this.verificationCode = verificationCode;
    }

    /**
     * 设置开始输入
     */
    public void setStartInputState() {
        // Focus state: drawRound paints the two focus circles and drawText is skipped.
        isInputState = true;
        isDrawText = false;
        invalidate();
    }

    /**
     * 更新状态
     *
     * @param inputState 是否输入状态
     */
    public void updateInputState(boolean inputState) {
        // true means a filled slot showing its digit; false returns to the single default circle.
        if (inputState) {
            isInputState = true;
            isDrawText = true;
        } else {
            isInputState = false;
            isDrawText = false;
        }
        invalidate();
    }

    /**
     * 绘制圆圈
     *
     * @param canvas
     */
    private void drawRound(Canvas canvas) {
        // The paint is shared, so its color is set again before every circle.
        if (!isDrawText) {
            if (isInputState) {
                paint.setColor(roundFocusOuterColor);
                // Integer division gives the center, e.g. a 41 px wide view centers at x = 20; the
                // outer circle is drawn first so the inner one stays visible on top.
                canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, roundFocusOuterRadius, paint);
                paint.setColor(roundFocusInnerColor);
                canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, roundFocusInnerRadius, paint);
            } else {
                paint.setColor(roundDefaultColor);
                canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, roundDefaultRadius, paint);
            }
        }
    }

    /**
     * 绘制文字
     *
     * @param canvas
     * @param code
     */
    private void drawText(Canvas canvas, String code) {
        if (isDrawText) {
            // The digit uses the outer focus color and starts at x = 0, with the baseline 16 px
            // above the bottom, e.g. a 72 px high view puts it at y = 56. code must be non-null
            // whenever isDrawText is true.
            paint.setColor(roundFocusOuterColor);
            paint.setTextSize(textSize);
            paint.setTypeface(typeface);
            canvas.drawText(code, 0, getMeasuredHeight() - 16, paint);
        }
    }
}
