/*
 * Sizes a SimpleDraweeView so its height follows its width at a ratio read from XML attributes.
 */
package cn.raldadex.apps.citymanager.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import cn.raldadex.apps.citymanager.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class FiiishSimpleDraweeView extends SimpleDraweeView {

    private float pWidth = 4;
    private float pHeight = 3;

    public FiiishSimpleDraweeView(Context context) {
        super(context);
    }

    public FiiishSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FiiishSimpleDraweeView);

        // Styleable indices 0 and 1 default to 3 and 4 here, while the context-only constructor
        // keeps the field values 4 and 3.
        pWidth = a.getInt(0, 3);
        pHeight = a.getInt(1, 4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The height follows the given width by the pWidth:pHeight ratio.
        int wSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 400 with pWidth 4 and pHeight 3 gives height 300; the height spec is not
        // consulted.
        int hSize = (int) (wSize * pHeight / pWidth);


        setMeasuredDimension(wSize, hSize);
    }
}
