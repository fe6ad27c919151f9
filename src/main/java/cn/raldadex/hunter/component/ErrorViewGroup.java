/*
 * Shows up to two stacked verification error rows: a front row with a tip, and a back row with a
 * tip, a help icon and a dashed divider. Callers set the tip texts and then call initViewWithData.
 * That method picks which rows are visible from which texts are non-empty. onMeasure and onLayout
 * then stack only the visible rows, top to bottom, inside the padding. changeErrorViewState
 * switches the back row between a red look and a gray look, and validateInfoChange applies the
 * gray one.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 *  专业用于展示 验证错误信息 的ViewGroup
 *  注意要使用 validateInfoChange 恢复正常状态
 * */
public class ErrorViewGroup extends BaseViewGroup {

    /**
     * The row views are looked up once in initView and are then used by the measuring, layout and
     * visibility code.
     */
    private LinearLayout mFrontVerificationErrorLinear; //正面验证错误
    private TextView mFrontVerificationErrorTip; //错误提示

    private RelativeLayout mBackVerificationErrorRelative; //背面验证错误
    private TextView mBackVerificationErrorTip; //错误提示
    private ImageView mBackVerificationErrorHelp; //帮助提示

    private View mVerificationErrorDriver; //验证错误的中间分隔线

    /**
     * Codes returned by getShowType and consumed by setViewVisible; each one reflects which of the
     * two tip texts is non-empty.
     */
    private final int TYPE_NONE = 0; //没有数据
    private final int TYPE_ONLY_ONE_FRONT = 1; //只有正面一面
    private final int TYPE_ONLY_ONE_BACK = 2; //只有背面一面
    private final int TYPE_HAVE_TWO = 3; //都有

    /**
     * Both shorter constructors chain here, so whichever constructor is used, the layout is
     * inflated exactly once per instance.
     */
    public ErrorViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ErrorViewGroup(Context context) {
        this(context, null);
    }

    public ErrorViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }


    /**
     * Height is the sum of the visible rows plus the vertical padding, and width is simply the
     * size from the width spec. Each visible row is measured with the height used so far, so the
     * back row gets less room when the front row is shown. Example: a 40px front row, a 60px back
     * row and 8px top and bottom padding give 40 + 60 + 8 + 8 = 116.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 初始高度为0
        int height = 0;

        if (mFrontVerificationErrorLinear.getVisibility() == VISIBLE) {
            this.measureChildWithMargins(mFrontVerificationErrorLinear, widthMeasureSpec, 0, heightMeasureSpec, height);
            height += getMeasuredHeightWithMargins(mFrontVerificationErrorLinear);
        }

        if (mBackVerificationErrorRelative.getVisibility() == VISIBLE) {
            this.measureChildWithMargins(mBackVerificationErrorRelative, widthMeasureSpec, 0, heightMeasureSpec, height);
            height += getMeasuredHeightWithMargins(mBackVerificationErrorRelative);
        }
        height += getPaddingBottom();
        height += getPaddingTop();
        int mHeight = height;
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);

        this.setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Places the visible rows one below another at the left padding, starting at the top padding.
     * Each step advances by the same measured height with margins used in onMeasure, so the
     * positions match the measured total; a gone row takes no space.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentLeft = getPaddingLeft();
        int top = getPaddingTop();
        int childTop = top;

        if (mFrontVerificationErrorLinear.getVisibility() == VISIBLE) {
            layoutView(mFrontVerificationErrorLinear,parentLeft, childTop);
            childTop += getMeasuredHeightWithMargins(mFrontVerificationErrorLinear);
        }
        if (mBackVerificationErrorRelative.getVisibility() == VISIBLE) {
            layoutView(mBackVerificationErrorRelative,parentLeft, childTop);
            childTop += getMeasuredHeightWithMargins(mBackVerificationErrorRelative);
        }
    }
    /**
     * This group reports zero for these three base-class values.
     */
    @Override
    public int getLeftRight() {
        return 0;
    }

    @Override
    public int getBottom1() {
        return 0;
    }

    @Override
    public int getTop1() {
        return 0;
    }

    /**
     * Inflates with attachToRoot true, so the layout's rows become children of this group and
     * findViewById can reach them; every view field used elsewhere is assigned here.
     */
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_view_error_view_group,this,true);

        mFrontVerificationErrorLinear = (LinearLayout) findViewById(R.id.front_verification_error_linear);
        mFrontVerificationErrorTip = (TextView) findViewById(R.id.front_verification_error_tip);

        mBackVerificationErrorRelative = (RelativeLayout) findViewById(R.id.back_verification_error_relative);
        mBackVerificationErrorTip = (TextView) findViewById(R.id.back_verification_error_tip);
        mBackVerificationErrorHelp = (ImageView) findViewById(R.id.back_verification_error_help);

        mVerificationErrorDriver = findViewById(R.id.verification_error_driver);
    }
    /**
     * Only stores the text; row visibility is not updated until initViewWithData runs. The cast
     * hands back this group so calls can be chained.
     */
    public ErrorViewGroup setFrontVerificationError(String error){
        return (ErrorViewGroup) setViewText(mFrontVerificationErrorTip,error);
    }

    public ErrorViewGroup setBackVerificationError(String error){
        return (ErrorViewGroup) setViewText(mBackVerificationErrorTip,error);
    }

    /**
     * Applies the red or gray back-row look before setting the text; isChanged true picks gray,
     * false picks red.
     */
    public ErrorViewGroup setBackVerificationError(String error, boolean isChanged){
        changeErrorViewState(isChanged);
        return (ErrorViewGroup) setViewText(mBackVerificationErrorTip,error);
    }

    /**
     * Must run after the tip texts are set, since the choice is read from their current text.
     */
    public void initViewWithData() {
        int type = getShowType();
        setViewVisible(type);
    }

    /**
     * True when either tip text is non-empty, regardless of which rows are currently visible.
     */
    public boolean hasError(){
        if (!TextUtils.isEmpty(mFrontVerificationErrorTip.getText())){
            return true;
        }else if (!TextUtils.isEmpty(mBackVerificationErrorTip.getText())){
            return true;
        }
        return false;
    }

    /**
     * Example: an empty front text with a non-empty back text returns TYPE_ONLY_ONE_BACK; both
     * non-empty returns TYPE_HAVE_TWO; both empty returns TYPE_NONE.
     */
    private int getShowType(){
        if (TextUtils.isEmpty(mFrontVerificationErrorTip.getText())){
            if (TextUtils.isEmpty(mBackVerificationErrorTip.getText())){
                return TYPE_NONE;
            }else {
                return TYPE_ONLY_ONE_BACK;
            }
        }else {
            if (TextUtils.isEmpty(mBackVerificationErrorTip.getText())){
                return TYPE_ONLY_ONE_FRONT;
            }else {
                return TYPE_HAVE_TWO;
            }
        }
    }

    /**
     * TYPE_NONE and any unknown value fall to default and leave both rows' visibility as it is.
     */
    private void setViewVisible(int type) {
        switch (type){
            case TYPE_ONLY_ONE_FRONT:
                mFrontVerificationErrorLinear.setVisibility(View.VISIBLE);
                mBackVerificationErrorRelative.setVisibility(View.GONE);
                break;
            case TYPE_ONLY_ONE_BACK:
                mFrontVerificationErrorLinear.setVisibility(View.GONE);
                mBackVerificationErrorRelative.setVisibility(View.VISIBLE);
                break;
            case TYPE_HAVE_TWO:
                mFrontVerificationErrorLinear.setVisibility(View.VISIBLE);
                mBackVerificationErrorRelative.setVisibility(View.VISIBLE);
                break;
            case TYPE_NONE:
            default:
                break;
        }
    }

    private void setFrontErrorView(int type) {
    }

    private void setBackErrorView(int type) {
    }

    /**
     * API 23 and above read the color through the Context; older levels go through Resources.
     */
    private void setRedStyle(TextView view) {
        if (Build.VERSION.SDK_INT >= 23) {
            view.setTextColor(getContext().getColor(R.color.component_color_dc4037));
        }else {
            view.setTextColor(getResources().getColor(R.color.component_color_dc4037));
        }
    }

    private void setGrayStyle(TextView view) {
        if (Build.VERSION.SDK_INT >= 23) {
            view.setTextColor(getContext().getColor(R.color.component_color_9b9b9b));
        }else {
            view.setTextColor(getResources().getColor(R.color.component_color_9b9b9b));
        }
    }

    private void setRedIcon(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.icon_dahui_information_xianshi);
    }

    private void setGrayIcon(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.icon_dahui_information_gray);
    }

    /**
     * The listener is set on the whole back row, so a tap anywhere on it fires.
     */
    protected ErrorViewGroup setBackErrorListener(OnClickListener listener) {
        if (mBackVerificationErrorRelative!=null){
            mBackVerificationErrorRelative.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Empties both tips but leaves row visibility and colors unchanged; hasError returns false
     * afterwards.
     */
    public void clearError() {
        mBackVerificationErrorTip.setText("");
        mFrontVerificationErrorTip.setText("");
    }

    /**
     * Sets three parts together so the back row stays consistent: the tip color, the divider
     * background and the help icon. Example: isChanged false gives the red color, the red dashed
     * line and the red-named icon; true gives the gray ones.
     */
    public void changeErrorViewState(boolean isChanged) {
        int redColorId=getResources().getColor(R.color.component_color_dc4037);
        int grayColorId=getResources().getColor(R.color.component_color_9b9b9b);
        mBackVerificationErrorTip.setTextColor(isChanged?grayColorId:redColorId);
        mVerificationErrorDriver.setBackgroundResource(isChanged?R.drawable.component_shape_gray_imaginary_line:R.drawable.component_shape_red_imaginary_line);
        mBackVerificationErrorHelp.setImageResource(isChanged?R.drawable.icon_dahui_information_gray:R.drawable.icon_dahui_information_xianshi);
    }

    /**
     * Same as changeErrorViewState(true), but returns this group so the call can be chained.
     */
    public ErrorViewGroup validateInfoChange() {
        changeErrorViewState(true);
        return this;
    }

}
