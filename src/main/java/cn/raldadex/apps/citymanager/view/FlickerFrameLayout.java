/*
 * A FrameLayout that flashes a translucent colored overlay above its children. flick adds a new
 * 30% alpha view sized to the layout and runs the given animation on it. When the animation ends,
 * isVisible decides whether the overlay stays shown or is set to GONE. Each flick adds another
 * child, and only the latest overlay is kept in view. cancelAnim hides that latest overlay.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import cn.raldadex.apps.citymanager.util.ResourceUtils;

public class FlickerFrameLayout extends FrameLayout {

    private View view;
    public FlickerFrameLayout(Context context) {
        super(context);
    }

    public FlickerFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlickerFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void flick(Animation animation, final int colorId, final boolean isVisible){
        view = new View(getContext());
        view.setVisibility(View.VISIBLE);
        view.setBackgroundColor(ResourceUtils.getColor(colorId));
        view.setAlpha(0.30f);
        // The overlay takes the layout's pixel size at call time, so call this after the layout
        // has been measured.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.getWidth(),this.getHeight());
        view.setLayoutParams(layoutParams);
        addView(view);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }


        });

    }

    /**
     * Hides the most recent overlay without removing it. It does nothing before the first flick.
     */
    public void cancelAnim(){
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }
}
