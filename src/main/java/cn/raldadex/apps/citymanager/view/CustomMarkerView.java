/*
 * Builds a map marker from the view_marker layout: a bounty price text, a guide icon and a type
 * icon, each set by callers after construction. startTranslateView makes the inflated content bob
 * up and down without end.
 */
package cn.raldadex.apps.citymanager.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ClueDataBean;

public class CustomMarkerView extends LinearLayout {

    Context context;
    View view;

    @BindView(R.id.tv_marker_price)
    CustomTextView tvMarkerPrice;
    @BindView(R.id.iv_marker_guide)
    ImageView ivMarkerGuide;
    @BindView(R.id.iv_marker_type)
    ImageView ivMarkerType;

    public CustomMarkerView(Context context) {
        super(context);
        initView(context);
    }

    public CustomMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_marker, null);
        addView(view);
        // Bound after addView, so ButterKnife finds the marker's child views inside this layout.
        ButterKnife.bind(this);
    }

    /**
     * 设置标记类型图标
     *
     * @param bitmap
     */
    public void setMakerType(Bitmap bitmap) {
        ivMarkerType.setImageBitmap(bitmap);
    }

    /**
     * 设置导航标志的visibility
     *
     * @param visible
     */
    public void setMarkerGuideVisible(int visible) {
        ivMarkerGuide.setVisibility(visible);
    }

    /**
     * 设置点的赏金
     *
     * @param valuesEntity
     */
    public void setData(ClueDataBean valuesEntity) {
        // Joining the bounty with an empty string turns it into text. If the bounty is numeric,
        // this keeps setText(int) from treating it as a string resource id.
        tvMarkerPrice.setText(valuesEntity.getBounty() + "");
    }

    /**
     * 开始平移动画
     */
    public void startTranslateView() {

        // Animates translationY from the view's current y to 50 pixels above it over 500 ms, then
        // back, repeating forever. For a y of 0, the content moves from 0 to -50 and back to 0
        // each second.
        ValueAnimator markerAnimator = ObjectAnimator.ofFloat(view, "translationY",
                view.getY(), view.getY() - 50);
        markerAnimator.setDuration(500);
        markerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        markerAnimator.setRepeatMode(ValueAnimator.REVERSE);
        markerAnimator.start();
    }
}
