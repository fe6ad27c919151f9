/*
 * Loads a signature image with Glide into the sign view inherited from AgreeComponent, using the
 * context kept at construction.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class FinishComponent extends AgreeComponent {

    private Context context;

    public FinishComponent(Context context) {
        this(context, null);
    }

    public FinishComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinishComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Does nothing when the inherited sign view is absent. Otherwise it shows the view and loads
     * the path, with the same placeholder drawable shown while loading and on failure.
     */
    public FinishComponent setSign(String imagePath) {
        if (mComponentAgreeSign != null) {
            mComponentAgreeSign.setVisibility(VISIBLE);
            Glide.with(context)
                    .load(imagePath)
                    .fitCenter()
                    .dontAnimate()
                    .thumbnail(1.0f) // 加载缩略图
                    .placeholder(R.drawable.component_place_holder_icon) //这个是加载过程中显示的资源
                    .error(R.drawable.component_place_holder_icon)//这个是加载出错时显示的资源
                    .into(mComponentAgreeSign);
        }
        return this;
    }

    /**
     * Applies the given visibility before returning the view, so callers receive it already shown
     * or hidden.
     */
    public ImageView getSign(int visible) {
        mComponentAgreeSign.setVisibility(visible);
        return mComponentAgreeSign;
    }

}
