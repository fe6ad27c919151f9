/*
 * Stacks a title component, an optional divider, a content text and an optional sign image from
 * top to bottom inside the BaseGroupComponent measure-and-layout frame. initView inflates the
 * layout and binds the four children. measureChildrenHeight and layoutChildrenPlace then walk them
 * in the same order, skipping the divider and the sign when they are not VISIBLE, so the height
 * found in measuring matches the offset reached in layout. Back-end validation errors and their
 * click listener go to the embedded title component instead of this group's own error view.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AgreeComponent extends BaseGroupComponent {
    protected TitleComponent mComponentAgreeTitle;
    protected TextView mComponentAgreeContent;
    protected View mComponentAgreeDevide;
    protected ImageView mComponentAgreeSign;
    /**
     * A final String field with a constant initializer is inlined by the compiler, so initView can
     * read it even though it runs from the superclass constructor.
     */
    private final String agree = "";

    public AgreeComponent(Context context) {
        this(context, null);
    }

    public AgreeComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreeComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        // initView() is already called by the superclass constructor
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the children with findViewById; measuring, layout and setAgree dereference these
     * fields, so they depend on this running first.
     */
    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_agree, this, true);
        mComponentAgreeTitle = (TitleComponent) findViewById(R.id.component_agree_title);
        mComponentAgreeContent = (TextView) findViewById(R.id.component_agree_content);
        mComponentAgreeDevide = findViewById(R.id.component_agree_devider);
        mComponentAgreeSign = (ImageView) findViewById(R.id.component_agree_sign);
        setAgree(agree);
    }

    /**
     * Children are stacked, so each one is measured with heightUsed set to the height already
     * taken. widthUsed stays 0 because nothing sits side by side. Example: a title of 48 and
     * content of 60, with the divider and sign GONE, gives 108.
     */
    @Override
    protected int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec){
        int heightSize = 0;
        int widthUsed = 0;
        // The title is measured first with nothing used yet, and it is always counted, whatever
        // its visibility.
        measureChildWithMargins(mComponentAgreeTitle, widthMeasureSpec, 0, heightMeasureSpec, 0);
        heightSize += getMeasuredHeightWithMargins(mComponentAgreeTitle);
        if (mComponentAgreeDevide.getVisibility() == VISIBLE) {
            measureChildWithMargins(mComponentAgreeDevide, widthMeasureSpec, widthUsed, heightMeasureSpec, heightSize);
            heightSize += getMeasuredHeightWithMargins(mComponentAgreeDevide);
        }
        measureChildWithMargins(mComponentAgreeContent, widthMeasureSpec, widthUsed, heightMeasureSpec, heightSize);
        heightSize += getMeasuredHeightWithMargins(mComponentAgreeContent);
        if (mComponentAgreeSign.getVisibility() == VISIBLE) {
            measureChildWithMargins(mComponentAgreeSign, widthMeasureSpec, widthUsed, heightMeasureSpec, heightSize);
            heightSize += getMeasuredHeightWithMargins(mComponentAgreeSign);
        }
        return heightSize;
    }

    /**
     * Must place children in the same order and under the same visibility checks as
     * measureChildrenHeight. The returned top is where the base class places the error view.
     */
    @Override
    protected int layoutChildrenPlace(int paddingLeft, int paddingTop) {
        int currentTop = paddingTop;
        layoutView(mComponentAgreeTitle, paddingLeft, currentTop);
        currentTop += getMeasuredHeightWithMargins(mComponentAgreeTitle);
        if (mComponentAgreeDevide.getVisibility() == VISIBLE) {
            layoutView(mComponentAgreeDevide, paddingLeft, currentTop);
            currentTop += getHeightWithMargins(mComponentAgreeDevide);
        }
        layoutView(mComponentAgreeContent, paddingLeft, currentTop);
        currentTop += getHeightWithMargins(mComponentAgreeContent);
        if (mComponentAgreeSign.getVisibility() == VISIBLE) {
            layoutView(mComponentAgreeSign, paddingLeft, currentTop);
            currentTop += getHeightWithMargins(mComponentAgreeSign);
        }
        return currentTop;
    }

    /**
     * Writes through setViewText into the content view, so it needs initView to have bound that
     * view.
     */
    public void setAgree(String agree) {
        setViewText(mComponentAgreeContent, agree);
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public AgreeComponent setTitle(String title, String desc) {
        mComponentAgreeTitle.setTitleComponentTitle(title)
                .setTitleComponentDesc(desc);
        return this;
    }

    /**
     * Shows the error on the title component instead of calling the base implementation, so this
     * group's own error view is not attached here.
     */
    @Override
    public void showBackValidateError(String error, Object oldValue) {
        mComponentAgreeTitle.showBackValidateError(error, oldValue);
    }

    /**
     * The generic return comes from the title component's own call, typed to whatever T the caller
     * infers.
     */
    @Override
    public <T extends BaseGroupComponent> T setBackErrorListener(View.OnClickListener l) {
        return mComponentAgreeTitle.setBackErrorListener(l);
    }
}
