/*
 * Image view that keeps its own transform matrix for zoom and pan and applies it to the canvas
 * before the image draws. Touches go first to a pinch detector, and to a tap-and-drag detector
 * only when no pinch is in progress. Each gesture edits the matrix, then checkBounds pulls the
 * content back so no gap shows at the view edges, and the view is redrawn. Pinching stays between
 * 1x and 3x, a double tap toggles between 1x and 2x, and dragging works only while zoomed in. A
 * single tap is reported through the nested OnClickListener.
 */
package cn.raldadex.apps.citymanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 可以双指缩放、双击放大/还原、放大后拖动的图片，单击通过OnClickListener回调
 */
public class ZoomDraweeView extends SimpleDraweeView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;
    private static final float DOUBLE_TAP_SCALE = 2.0f;

    /**
     * Holds the current zoom and pan; the identity matrix means the image is shown unzoomed.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Scratch rectangle reused by checkBounds.
     */
    private final RectF mRect = new RectF();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnClickListener mOnClickListener;

    public ZoomDraweeView(Context context) {
        super(context);
        initView(context);
    }

    public ZoomDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZoomDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the step so the result stays in range. At scale 2.5, a factor of 1.5
                // would give 3.75, so the factor becomes 3 / 2.5 = 1.2.
                if (scale * factor < MIN_SCALE) {
                    factor = MIN_SCALE / scale;
                } else if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                // Scaling about the gesture's focus point keeps that spot under the fingers.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkBounds();
                invalidate();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is required for GestureDetector to go on reporting taps,
                // double taps and scrolls.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x resets to the identity, dropping both zoom and pan. Otherwise
                // the image zooms to 2x around the tapped point.
                if (getScale() > MIN_SCALE) {
                    mMatrix.reset();
                } else {
                    mMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                    checkBounds();
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= MIN_SCALE) {
                    // Drags while unzoomed are left unconsumed.
                    return false;
                }
                // Scroll distances run opposite to the finger's movement, so they are negated to
                // move the image with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                checkBounds();
                invalidate();
                return true;
            }
        });
    }

    /**
     * This overload takes the nested OnClickListener, which shadows View.OnClickListener inside
     * this class. It only stores the listener for single taps.
     */
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    private float getScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Scale is read from the x-scale entry; uniform scaling keeps x and y equal.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 不让图片拖出视图的范围
     */
    private void checkBounds() {
        // Maps the view's own rectangle through the matrix to find where the content edges now
        // lie.
        mRect.set(0, 0, getWidth(), getHeight());
        mMatrix.mapRect(mRect);
        float dx = 0;
        float dy = 0;
        // A left edge right of 0 is pulled back to 0; otherwise a right edge inside the view is
        // pushed out to the view's right edge. Example: at 2x a 500px-wide view spans 1000px, so a
        // left edge at 40 gives dx = -40.
        if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < getWidth()) {
            dx = getWidth() - mRect.right;
        }
        if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < getHeight()) {
            dy = getHeight() - mRect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // The tap-and-drag detector is skipped during a pinch so finger movement is not also
        // treated as a drag.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // 放大后拖动图片时不让外层的ViewPager翻页
        if (getParent() != null) {
            // The parent may intercept only when the image is unzoomed and a single finger is
            // down.
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the matrix from affecting anything drawn after the image.
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Single-tap callback, used instead of View.OnClickListener.
     */
    public interface OnClickListener {
        void onClick();
    }
}
