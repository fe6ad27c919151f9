/*
 * Square image view for the horizontal image list: its measurement reuses the width constraint for
 * the height.
 */
package cn.raldadex.apps.citymanager.ui.newfish.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 新建fiiish页面中横向图片列表的图片，宽高相等
 */
public class NewFishItemImageView extends SimpleDraweeView {

    public NewFishItemImageView(Context context) {
        super(context);
    }

    public NewFishItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewFishItemImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice makes the measured height follow the width, so any height
        // given in the layout is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
