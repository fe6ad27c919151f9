/*
 * Draws a cyan strip with a child view that slides across it in an endless loop, and can also size
 * that child as a fraction of a min..max range. Because setProgress needs a measured width, a call
 * made before layout is stored in pendindProgress and applied on a later onDraw. The constructor
 * and setVisibility start the slide through a posted runnable that sizes the child to 70 and
 * starts one cached ObjectAnimator. mAnimation makes onDraw keep invalidating while it is true,
 * and stopAnim clears it and halts the animator.
 */
package cn.raldadex.apps.citymanager.ui.newfish.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;

public class ProgressBarDeterminate extends RelativeLayout {

    View mProgressView;
    int max = 100;
    int min = 0;
    int progress = 0;

    boolean mAnimation = false;

    public ProgressBarDeterminate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarDeterminate(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttributes();
        startAnim();
    }

    public ProgressBarDeterminate(Context context) {
        this(context, null);
    }

    /**
     * Holds a progress value that arrived while the view had no width; -1 means nothing is
     * pending.
     */
    int pendindProgress = -1;

    protected void setAttributes() {
        mProgressView = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(1, 1);
        mProgressView.setLayoutParams(layoutParams);
        mProgressView.setBackgroundResource(R.drawable.background_progress);
        addView(mProgressView);

        setBackgroundColor(Color.parseColor("#FF00C9D0"));

        // Deferred until after layout so getHeight() returns the measured height instead of 0.
        post(new Runnable() {
            @Override
            public void run() {
                LayoutParams layoutParams = (LayoutParams) mProgressView.getLayoutParams();
                layoutParams.height = getHeight();
                mProgressView.setLayoutParams(layoutParams);
            }
        });

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Invalidating from onDraw requests another frame, so the view redraws continuously while
        // mAnimation is true.
        if (this.mAnimation) {
            invalidate();
        }
        if (pendindProgress != -1) {
            setProgress(pendindProgress);
        }
    }

    public void setProgress(int progress) {
        // Before layout the width is 0, so the value is stored and onDraw applies it once the view
        // is measured.
        if (getWidth() == 0) {
            pendindProgress = progress;
        } else {

            this.progress = progress;

            int p1;
            if (progress > max) {
                p1 = max;
            } else {
                p1 = progress;
            }
            if (p1 < min) {
                p1 = min;
            }

            int p2 = max - min;

            // The clamped value is divided by max - min. With the defaults (0..100), progress 70
            // on a 1000 px wide bar gives 70 / 100 = 0.7 and a child width of 700 px.
            double dp = (double) p1 / (double) p2;

            int i = (int) ((double) getWidth() * dp);
            LayoutParams layoutParams = (LayoutParams) mProgressView.getLayoutParams();
            layoutParams.width = i;
            layoutParams.height = getHeight();
            mProgressView.setLayoutParams(layoutParams);

            pendindProgress = -1;
        }
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        mAnimation = true;
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        mAnimation = false;
    }

    private void startAnim() {
        mAnimation = true;

        // Posted so that getWidth() is known when setProgress and getAnim run; each call posts a
        // new runnable.
        post(new Runnable() {
            @Override
            public void run() {
                setProgress(70);
                getAnim().start();
            }
        });

    }

    ObjectAnimator mAnim;

    // Slides the bar from off-screen left across the full width, repeating forever.
    private ObjectAnimator getAnim() {
        if (mAnim == null) {
            // The start position and end value are fixed on the first call; e.g. a 1000 px width
            // gives x values -700, 0 and 1000.
            float fW = -(int) ((double) getWidth() * 0.7);
            mAnim = ObjectAnimator.ofFloat(mProgressView, "x", fW, 0, getWidth());
            mAnim.setDuration(1500);
            mAnim.setRepeatMode(ValueAnimator.RESTART);
            mAnim.setRepeatCount(ValueAnimator.INFINITE);
        }
        return mAnim;
    }

    @Override
    public void setVisibility(int visibility) {
        // Any visibility other than GONE, including INVISIBLE, restarts the slide.
        if (visibility == GONE) {
            stopAnim();
        } else {
            startAnim();
        }
        super.setVisibility(visibility);
    }

    private void stopAnim() {
        mAnimation = false;
        mProgressView.clearAnimation();
        if (mAnim != null) {
            // end() moves the child to its final x, then cancel() stops the animator.
            mAnim.end();
            mAnim.cancel();
        }
    }
}
