/*
 * Draws a ring that grows outward from the view's centre around an optional centred bitmap. It
 * loops by calling invalidate from onDraw while mIsDiffuse is true. Each frame draws a filled
 * circle and a stroked outline at radius width + mCoreRadius, then grows width by mDiffuseSpeed
 * until it reaches mMaxWidth, and resets it to 0. The overridden invalidate only redraws while the
 * window has focus, so the loop pauses without focus and onWindowFocusChanged restarts it.
 * Colours, sizes, speed and the core image can come from DiffuseView XML attributes or from the
 * setters.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.view.View;

import cn.raldadex.apps.citymanager.R;

public class HunterDiffuseView extends View {
    private int mColor = getResources().getColor(R.color.diffuseAccent);
    private int mCoreColor = getResources().getColor(R.color.diffusePrimaryDark);
    private float mCoreRadius = 150;
    /**
     * Growth limit for width in pixels. With the defaults 255 and a speed of 5, rings are drawn
     * for width 0, 5, …, 250, which is 52 frames with radius 150 to 400. The frame at 255 draws no
     * ring and resets width.
     */
    private Integer mMaxWidth = 255;
    private int mDiffuseSpeed = 5;

    private boolean mIsDiffuse = true;

    /**
     * Current growth beyond the core radius. onDraw advances it, and stop resets it.
     */
    Integer width=0;

    private Paint sPaint,bPaint;

    private Bitmap mBitmap;
    private Paint paint;

    public HunterDiffuseView(Context context) {
        this(context, null);
    }

    public HunterDiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public HunterDiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        // init runs first, so the paints exist before any attribute is read. Each attribute that
        // is missing keeps the field's initializer value as its default.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView, defStyleAttr, 0);

        // attribute indices within R.styleable.DiffuseView
        mColor = a.getColor(0, mColor);
        mCoreColor = a.getColor(1, mCoreColor);
        mCoreRadius = a.getFloat(3, mCoreRadius);
        mMaxWidth = a.getInt(4, mMaxWidth);
        mDiffuseSpeed = a.getInt(5, mDiffuseSpeed);

        // -1 is the no-image sentinel, and mBitmap stays null in that case.
        int imageRes = a.getResourceId(2, -1);
        if (imageRes != -1) {
            mBitmap = BitmapFactory.decodeResource(getResources(), imageRes);
        }

        // The TypedArray is recycled only after every attribute has been read from it.
        a.recycle();
    }


    private void init() {
        sPaint = new Paint();
        paint =new Paint();
        bPaint =new Paint();

        paint.setAntiAlias(true);
        sPaint.setAntiAlias(true);
        bPaint.setAntiAlias(true);

        bPaint.setStyle(Paint.Style.STROKE);// 设置空心
    }

    @Override
    public void invalidate() {
        // only redraw while the window has focus
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        sPaint.setColor(mColor);
        bPaint.setColor(mCoreColor);
        bPaint.setStrokeWidth(5);

        if (mBitmap != null) {
            // While a bitmap is present, the core radius is recomputed every frame as half the
            // bitmap's width using integer division. For example, 101 px gives 50, so
            // setCoreRadius has no visible effect while a bitmap is set.
            mCoreRadius = mBitmap.getWidth()/2;
        }

        if (width<mMaxWidth){ //扩散
            canvas.drawCircle(getWidth()/2, getHeight()/2, width + mCoreRadius, sPaint);
            canvas.drawCircle(getWidth()/2, getHeight()/2, width + mCoreRadius, bPaint);
            width+=mDiffuseSpeed;
        }else{
            // The reset frame draws no ring, so a one-frame gap appears between cycles.
            width=0;
        }

        if (mBitmap != null) {
            // The bitmap is drawn after the rings so it sits on top of them, centred on the view.
            canvas.drawBitmap(mBitmap,getWidth()/2-mBitmap.getWidth()/2,getHeight()/2-mBitmap.getHeight()/2,paint);
        }
        if(mIsDiffuse){
            // Schedules the next frame, which is what keeps the animation running.
            invalidate();
        }
    }

    public void start() {
        mIsDiffuse = true;
        invalidate();
    }

    /**
     * Resets width and requests one last frame. That frame draws the ring at exactly the core
     * radius and does not schedule another.
     */
    public void stop(){
        mIsDiffuse = false;
        width=0;
        invalidate();
    }

    public boolean isDiffuse(){
        return mIsDiffuse;
    }

    /**
     * Neither this nor the other setters call invalidate, so the change shows only when the next
     * frame is drawn.
     */
    public void setColor(@ColorInt int color){
        this.mColor = color;
    }
    public void setCoreColor(@ColorInt int color){
        this.mCoreColor = color;
    }


    public void setCoreImage(@DrawableRes int coreImage) {
        mBitmap = BitmapFactory.decodeResource(getResources(), coreImage);
    }

    public void setCoreRadius(@IntRange(from = 0) int coreRadius){
        this.mCoreRadius = coreRadius;
    }

    /**
     * A value of 0 means width is never below the limit, so every frame resets width and no ring
     * is drawn.
     */
    public void setMaxWidth(@IntRange(from = 0)int maxWidth){
        this.mMaxWidth = maxWidth;
    }

    /**
     * A speed of 0 keeps width at 0, so the ring stays at the core radius.
     */
    public void setDiffuseSpeed(@IntRange(from = 0) int speed){
        this.mDiffuseSpeed = speed;
    }

}
