/*
 * Stacks a title above an optional description by hand, through the measure and layout hooks of
 * its group base class. Both passes skip the description unless it is VISIBLE, so the measured
 * height and the laid-out height agree.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.hunter.R;

/**
 * 标题组件，包含title和Desc
 */
public class TitleComponent extends BaseGroupComponent {

    private TextView mTitleComponentTitle;
    private TextView mTitleComponentDesc;


    public TitleComponent(Context context) {
        this(context, null);
    }

    public TitleComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_title,this , true);
        mTitleComponentTitle = (TextView) findViewById(R.id.title_component_title);
        mTitleComponentDesc = (TextView) findViewById(R.id.title_component_desc);
    }

    @Override
    protected int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // The title is measured with 60 of width already counted as used, the description with
        // none; the height used grows by each child measured before it.
        measureChildWithMargins(mTitleComponentTitle, widthMeasureSpec, 60, heightMeasureSpec, height);
        height += getMeasuredHeightWithMargins(mTitleComponentTitle);
        if(mTitleComponentDesc.getVisibility() == View.VISIBLE) {
            measureChildWithMargins(mTitleComponentDesc, widthMeasureSpec, 0, heightMeasureSpec, height);
            height += getMeasuredHeightWithMargins(mTitleComponentDesc);
        }
        return height;
    }

    @Override
    protected int layoutChildrenPlace(int paddingLeft, int paddingTop) {
        // Starts at the top padding and places each child under the one before, returning the
        // bottom edge of the last one placed.
        int cheight = paddingTop;
        layoutView(mTitleComponentTitle, paddingLeft, cheight);
        cheight += getHeightWithMargins(mTitleComponentTitle);
        if(mTitleComponentDesc.getVisibility() == View.VISIBLE) {
            layoutView(mTitleComponentDesc, paddingLeft, cheight);
            cheight += getHeightWithMargins(mTitleComponentDesc);
        }
        return cheight;
    }

    public TitleComponent setTitleComponentTitle(String title) {
        // setViewText is declared on the base class, so its result is cast back to allow chaining.
        return (TitleComponent) setViewText(mTitleComponentTitle, title);
    }

    public TitleComponent setTitleComponentDesc(String desc) {
        return (TitleComponent) setViewText(mTitleComponentDesc, desc);
    }
}
