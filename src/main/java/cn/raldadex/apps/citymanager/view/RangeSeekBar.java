/*
 * Draws a horizontal track with two circular thumbs that select a sub-range of a numeric range,
 * and reports the chosen pair when a drag ends. Both thumbs are held as fractions between 0 and 1,
 * with the minimum never above the maximum. These fractions map linearly to screen x between the
 * padded ends of the track, and to values between the absolute minimum and maximum. NumberType,
 * detected from the minimum passed to setRangeValues, turns computed doubles back into the
 * caller's number class. A touch grabs the nearest thumb on ACTION_DOWN, moves it on each
 * ACTION_MOVE and calls the listener once on ACTION_UP.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

/**
 * 可以选一个区间的拖动条（两个滑块），用于筛选赏金范围
 *
 * @param <T> 数值的类型，Integer、Long、Double等
 */
public class RangeSeekBar<T extends Number> extends View {

    private static final int DEFAULT_MINIMUM = 0;
    private static final int DEFAULT_MAXIMUM = 100;

    /**
     * Shared by the track and thumb drawing, which set its style and color before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for the track; onDraw then narrows its left and right edges to draw the selected
     * segment at the same height.
     */
    private final RectF rect = new RectF();

    private T absoluteMinValue;
    private T absoluteMaxValue;
    private NumberType numberType;
    private double absoluteMinValuePrim;
    private double absoluteMaxValuePrim;
    /**
     * Thumb positions as fractions of the range. setNormalizedMinValue and setNormalizedMaxValue
     * keep 0 <= min <= max <= 1.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;

    /**
     * Thumb being dragged, or null when no drag is in progress.
     */
    private Thumb pressedThumb = null;
    private float thumbRadius;
    private float lineHeight;
    private int activeColor = 0xFF3F51B5;
    private int defaultColor = Color.GRAY;

    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        super(context);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sizes scale with screen density: at density 2 the thumb radius is 20 pixels and the track is
     * 4 pixels high. The default range is Integer 0 to 100, so the number type is INTEGER until
     * another range is set.
     */
    @SuppressWarnings("unchecked")
    private void init() {
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        lineHeight = 2 * density;
        setRangeValues((T) Integer.valueOf(DEFAULT_MINIMUM), (T) Integer.valueOf(DEFAULT_MAXIMUM));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * 设置可选的范围
     */
    public void setRangeValues(T minValue, T maxValue) {
        // The thumb fractions are not reset, so the selection keeps its relative place. For
        // example, 0.2 to 0.8 on 0..100 (20 to 80) becomes 10 to 40 after a new range of 0..50.
        this.absoluteMinValue = minValue;
        this.absoluteMaxValue = maxValue;
        absoluteMinValuePrim = minValue.doubleValue();
        absoluteMaxValuePrim = maxValue.doubleValue();
        // Only the minimum's class decides how values are converted back. An unsupported class
        // throws IllegalArgumentException here.
        numberType = NumberType.fromNumber(minValue);
        invalidate();
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public void setSelectedMinValue(T value) {
        // With an empty range every value maps to the left end, which also avoids dividing by
        // zero.
        if (0 == (absoluteMaxValuePrim - absoluteMinValuePrim)) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMaxValue(T value) {
        // With an empty range the maximum thumb is placed at the right end.
        if (0 == (absoluteMaxValuePrim - absoluteMinValuePrim)) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press that is not near either thumb is left to View's default handling instead
                // of starting a drag.
                pressedThumb = evalPressedThumb(event.getX());
                if (pressedThumb == null) {
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                trackTouchEvent(event);
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    trackTouchEvent(event);
                    setPressed(false);
                    pressedThumb = null;
                    invalidate();
                    if (listener != null) {
                        // The listener fires only here, once per completed drag. ACTION_CANCEL
                        // resets the press without notifying.
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                pressedThumb = null;
                invalidate();
                break;
        }
        return true;
    }

    private void trackTouchEvent(MotionEvent event) {
        // The raw x becomes a clamped fraction and is applied to whichever thumb is held. The
        // setters stop that thumb from crossing the other one.
        final double value = screenToNormalized(event.getX());
        if (Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(value);
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(value);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width falls back to 200 pixels only when the parent gives no size. Height is the thumb
        // diameter plus vertical padding, cut down to whatever the parent allows.
        int width = 200;
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float padding = getPadding();

        // 整条线
        paint.setStyle(Paint.Style.FILL);
        // The full track is drawn first in the default color. The segment between the thumbs is
        // then drawn over it in the active color.
        paint.setColor(defaultColor);
        rect.set(padding, centerY - lineHeight / 2, getWidth() - padding, centerY + lineHeight / 2);
        canvas.drawRect(rect, paint);

        // 选中的区间
        rect.left = normalizedToScreen(normalizedMinValue);
        rect.right = normalizedToScreen(normalizedMaxValue);
        paint.setColor(activeColor);
        canvas.drawRect(rect, paint);

        // Thumbs come last so they sit on top of the track. The held thumb's ring uses the active
        // color.
        drawThumb(canvas, normalizedToScreen(normalizedMinValue), Thumb.MIN.equals(pressedThumb));
        drawThumb(canvas, normalizedToScreen(normalizedMaxValue), Thumb.MAX.equals(pressedThumb));
    }

    private void drawThumb(Canvas canvas, float screenCoord, boolean pressed) {
        float centerY = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(screenCoord, centerY, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineHeight);
        paint.setColor(pressed ? activeColor : defaultColor);
        // The ring is drawn at thumbRadius minus lineHeight so the stroke stays inside the white
        // disc.
        canvas.drawCircle(screenCoord, centerY, thumbRadius - lineHeight, paint);
    }

    /**
     * Uses the larger of the left and right padding on both sides, so the track is symmetric.
     * Adding the thumb radius keeps thumbs at either end from being clipped.
     */
    private float getPadding() {
        return thumbRadius + Math.max(getPaddingLeft(), getPaddingRight());
    }

    private Thumb evalPressedThumb(float touchX) {
        // A touch counts for a thumb within 1.5 thumb radii of its center, e.g. within 30 pixels
        // for a 20-pixel radius.
        boolean minThumbPressed = isInThumbRange(touchX, normalizedMinValue);
        boolean maxThumbPressed = isInThumbRange(touchX, normalizedMaxValue);
        // When both thumbs are hit, the choice depends on which half of the whole view was
        // touched. Stacked at the right end, only the minimum thumb can move left; stacked at the
        // left end, only the maximum can move right.
        if (minThumbPressed && maxThumbPressed) {
            // 两个滑块重叠时，按在右半边拖最小值，左半边拖最大值
            return (touchX / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
        } else if (minThumbPressed) {
            return Thumb.MIN;
        } else if (maxThumbPressed) {
            return Thumb.MAX;
        }
        return null;
    }

    private boolean isInThumbRange(float touchX, double normalizedThumbValue) {
        return Math.abs(touchX - normalizedToScreen(normalizedThumbValue)) <= thumbRadius * 1.5f;
    }

    private void setNormalizedMinValue(double value) {
        // Example: with the maximum at 0.4, dragging the minimum to 0.7 leaves it at 0.4, so the
        // thumbs meet but never cross.
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
        invalidate();
    }

    private void setNormalizedMaxValue(double value) {
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue)));
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        // Example on 0..100 with the INTEGER type: a fraction of 0.337 gives 33.7, which stays
        // 33.7 after rounding to two decimals, and toNumber then rounds it to 34.
        double v = absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim);
        // 四舍五入，避免浮点误差
        return (T) numberType.toNumber(Math.round(v * 100) / 100d);
    }

    private double valueToNormalized(T value) {
        if (0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
            return 0d;
        }
        // Values outside the range give fractions below 0 or above 1; for example, 150 on 0..100
        // gives 1.5. The setters clamp these.
        return (value.doubleValue() - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim);
    }

    private float normalizedToScreen(double normalizedCoord) {
        float padding = getPadding();
        // Example: width 400 and padding 20 leave a 360-pixel track, so fraction 0.5 lands at x =
        // 20 + 180 = 200.
        return (float) (padding + normalizedCoord * (getWidth() - 2 * padding));
    }

    private double screenToNormalized(float screenCoord) {
        int width = getWidth();
        float padding = getPadding();
        // A view no wider than both paddings has no track, so every touch maps to 0.
        if (width <= 2 * padding) {
            return 0d;
        }
        // Example with the same 400-pixel view: x = 110 gives (110 - 20) / 360 = 0.25. Touches
        // past either end clamp to 0 or 1.
        double result = (screenCoord - padding) / (width - 2 * padding);
        return Math.min(1d, Math.max(0d, result));
    }

    private enum Thumb {
        MIN, MAX
    }

    private enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        /**
         * Checked in a fixed order; any other Number subclass, such as BigInteger, is rejected.
         */
        static <E extends Number> NumberType fromNumber(E value) {
            if (value instanceof Long) {
                return LONG;
            }
            if (value instanceof Double) {
                return DOUBLE;
            }
            if (value instanceof Integer) {
                return INTEGER;
            }
            if (value instanceof Float) {
                return FLOAT;
            }
            if (value instanceof Short) {
                return SHORT;
            }
            if (value instanceof Byte) {
                return BYTE;
            }
            if (value instanceof BigDecimal) {
                return BIG_DECIMAL;
            }
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        Number toNumber(double value) {
            switch (this) {
                case LONG:
                    // Whole-number types round to the nearest value rather than truncate. FLOAT
                    // narrows without rounding.
                    return Math.round(value);
                case DOUBLE:
                    return value;
                case INTEGER:
                    return (int) Math.round(value);
                case FLOAT:
                    return (float) value;
                case SHORT:
                    return (short) Math.round(value);
                case BYTE:
                    return (byte) Math.round(value);
                case BIG_DECIMAL:
                    return BigDecimal.valueOf(value);
            }
            // Reached only if a constant had no case above. Java requires it because it does not
            // treat this switch as covering every constant.
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }
    }

    /**
     * 选中的区间变化时回调（手指抬起时）
     */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
