/*
 * A status row view that inflates a fixed layout and measures and places the children itself, top
 * to bottom. The children are a title, an optional select icon, a subtitle, a description, a
 * picker text and one large button. The measure and layout passes walk the children in the same
 * order and skip those not VISIBLE, so the two passes must be changed together. The error view is
 * handled inside this vertical pass, which is why the separate error measure and layout hooks do
 * nothing. The button's text style and background are picked from a ButtonStyle name, and edit
 * mode decides whether the select icon is shown and can be marked.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.hunter.R;
import cn.raldadex.hunter.model.ButtonStyle;

/**
 * 仅带一个大按钮的Component,支持文字变色
 */
public  class  StatusComponent extends BaseGroupComponent {


    /**
     * Last value given to setEditable; it mirrors whether the select icon is shown.
     */
    private boolean isEdit;
    private TextView componentMenuBtn;
    private ImageView componentMenuSelect;
    protected TextView componentMenuTitle;
    protected TextView componentMenuSubTitle;
    protected TextView componentMenuDesc;
    protected TextView mComponentHouseTypePicker;

    public StatusComponent(Context context) {
        this(context,null);
    }

    public StatusComponent(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }
    public StatusComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_menu_item, this, true);
        componentMenuBtn = (TextView) findViewById(R.id.component_menu_btn);
        componentMenuSelect = (ImageView) findViewById(R.id.component_menu_select);
        componentMenuTitle = (TextView) findViewById(R.id.component_menu_title);
        componentMenuSubTitle = (TextView) findViewById(R.id.component_menu_subtitle);
        componentMenuDesc = (TextView) findViewById(R.id.component_menu_desc);
        mComponentHouseTypePicker = (TextView) findViewById(R.id.component_house_type_picker);
        // Runs after every child view has been found, so the subclass hook can use all of them.
        initByComponent();
    }

    @Override
    protected int layoutChildrenPlace(int flTop, int currentTop){
        // flTop is given as the horizontal position for every child, and currentTop is the running
        // vertical offset, so children stack downward.
        layoutView(componentMenuTitle, flTop, currentTop);
        if (componentMenuSelect.getVisibility() == VISIBLE) {
            // The icon is inset from the right edge by the same flTop amount and centered on the
            // title row. Example: a 60 px title and a 24 px icon, margins included, give a top of
            // currentTop + 18.
            int selectL = getWidth()-getMeasuredWidthWithMargins(componentMenuSelect)-flTop;
            int selectT = currentTop+(getMeasuredHeightWithMargins(componentMenuTitle)-getMeasuredHeightWithMargins(componentMenuSelect))/2;
            layoutView(componentMenuSelect, selectL, selectT);
        }
        // The icon's height is never added; only the title row advances currentTop.
        currentTop += getHeightWithMargins(componentMenuTitle);

        if (componentMenuSubTitle.getVisibility() == VISIBLE) {
            layoutView(componentMenuSubTitle, flTop, currentTop);
            currentTop += getHeightWithMargins(componentMenuSubTitle);
        }
        if (componentMenuDesc.getVisibility() == VISIBLE) {
            layoutView(componentMenuDesc, flTop, currentTop);
            currentTop += getHeightWithMargins(componentMenuDesc);
        }
        if (mComponentHouseTypePicker.getVisibility() == VISIBLE) {
            layoutView(mComponentHouseTypePicker, flTop, currentTop);
            currentTop += getHeightWithMargins(mComponentHouseTypePicker);
        }
        // When present, the error view sits between the picker text and the button.
        if (containsErrorView()) {
            layoutView(getErrorView(), flTop, currentTop);
            currentTop += getHeightWithMargins(getErrorView());
        }
        layoutView(componentMenuBtn, flTop, currentTop);
        currentTop += getHeightWithMargins(componentMenuBtn);
        // Returns the vertical position just below the button.
        return currentTop;
    }

    @Override
    protected void layoutErrorPlace(int flTop, int flBottom, int currentTop){

    }

    @Override
    protected int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int availableW = MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured in the same order and with the same visibility checks as
        // layoutChildrenPlace, each given the height already used above it.
        int usedHeight=0;
        measureChildWithMargins(componentMenuTitle, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
        // The icon shares the title's row, so it is measured against the same used height and adds
        // no height of its own.
        if (componentMenuSelect.getVisibility() == VISIBLE) {
            measureChildWithMargins(componentMenuSelect, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
        }
        usedHeight += getMeasuredHeightWithMargins(componentMenuTitle);

        if (componentMenuSubTitle.getVisibility() == VISIBLE) {
            measureChildWithMargins(componentMenuSubTitle, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
            usedHeight += getMeasuredHeightWithMargins(componentMenuSubTitle);
        }
        if (componentMenuDesc.getVisibility() == VISIBLE) {
            measureChildWithMargins(componentMenuDesc, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
            usedHeight += getMeasuredHeightWithMargins(componentMenuDesc);
        }
        if (mComponentHouseTypePicker.getVisibility() == VISIBLE) {
            measureChildWithMargins(mComponentHouseTypePicker, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
            usedHeight += getMeasuredHeightWithMargins(mComponentHouseTypePicker);
        }
        if (containsErrorView()) {
            measureChildWithMargins(getErrorView(), widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
            usedHeight += getMeasuredHeightWithMargins(getErrorView());
        }
        measureChildWithMargins(componentMenuBtn, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
        usedHeight +=getMeasuredHeightWithMargins(componentMenuBtn);
        // Sum of the visible children's heights with margins; the button is always included.
        return usedHeight;
    }

    @Override
    protected int measureErrorHeight(int widthMeasureSpec, int heightMeasureSpec, int usedHeight) {
        // The error view's height is already counted in measureChildrenHeight, so nothing is added
        // here.
        return usedHeight;
    }


    public StatusComponent setEditable(boolean isEdit){
        this.isEdit=isEdit;
        // Showing the icon is what lets select and unSelect change it; turning edit off uses GONE,
        // so the icon takes no space in measure or layout.
        if (isEdit){
            if (componentMenuSelect.getVisibility()!=VISIBLE)
                componentMenuSelect.setVisibility(VISIBLE);
        }else{
            if (componentMenuSelect.getVisibility()==VISIBLE)
                componentMenuSelect.setVisibility(GONE);
        }
        return this;
    }

    public StatusComponent select(){
        // Has no effect while the icon is hidden, so a selection made outside edit mode is not
        // kept.
        if (componentMenuSelect!=null && componentMenuSelect.getVisibility()==VISIBLE)
            componentMenuSelect.setBackgroundResource(R.drawable.icon_selected);
            return this;
    }

    public StatusComponent unSelect(){
        if (componentMenuSelect!=null && componentMenuSelect.getVisibility()==VISIBLE)
        componentMenuSelect.setBackgroundResource(R.drawable.icon_select);
        return this;
    }

    public boolean isEdit(){
        return isEdit;
    }

    public StatusComponent showErrorTips(String errorTips){
        setFrontError(errorTips).initErrorView();
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public StatusComponent setComponentMenuBtnListener(OnClickListener mOnClickListener){
        // A null listener is ignored, so an existing listener cannot be removed through this
        // method.
        if (mOnClickListener !=null){
            componentMenuBtn.setOnClickListener(mOnClickListener);
        }
        return this;
    }

    public StatusComponent setComponentMenuTitle(String componentMenuTitle) {
        return (StatusComponent)setViewText(this.componentMenuTitle,componentMenuTitle);
    }

    public StatusComponent setComponentMenuSubTitle(String componentMenuSubTitle) {
        return (StatusComponent)setViewText(this.componentMenuSubTitle,componentMenuSubTitle);
    }

    public StatusComponent setComponentMenuDesc(String desc) {
        return (StatusComponent)setViewText(componentMenuDesc,desc);
    }

    public void clickComponentHouseTypePicker(){
        if (mComponentHouseTypePicker !=null){
            // Runs the picker text's own click handling as if it were tapped.
            mComponentHouseTypePicker.performClick();
        }
    }

    public StatusComponent setComponentMenuError(String error) {
        setFrontError(error);
        return (StatusComponent) setFrontError(error);
    }

    public StatusComponent setComponentMenuBtn(String componentMenuBtn) {
        // Empty text is ignored; any non-empty text also resets the button to the gray style.
        if (!TextUtils.isEmpty(componentMenuBtn)){
            this.componentMenuBtn.setText(componentMenuBtn);
            setComponentMenuBtnBackground(null);
        }
        return this;
    }

    /**
     *
     * @param style -- red; blue; gray;
     */
    public StatusComponent setComponentMenuBtn(ButtonStyle style) {
        // The button takes the style's title and its matching colors together.
        if (style != null && componentMenuBtn!=null){
            componentMenuBtn.setText(style.getTitle());
            setComponentMenuBtnBackground(style);
        }
        return this;
    }

    public StatusComponent setTextStyle(@StyleRes int res) {
        if(componentMenuBtn!=null){
            componentMenuBtn.setTextAppearance(getContext(),res);
        }
        return this;
    }

    private void setComponentMenuBtnBackground(ButtonStyle type) {
        // Gray is the fallback for a null style, a null name and any name other than red or blue,
        // compared ignoring case; the blue name uses the green background drawable.
        String mMyStyle = "gray";
        if(type!=null){
            mMyStyle = type.getStyle();
        }
        if ("red".equalsIgnoreCase(mMyStyle)) {
            setTextStyle(R.style.ComponentStatusBtnMode);
            componentMenuBtn.setBackgroundResource(R.drawable.component_status_btn_red);
        }else if ("blue".equalsIgnoreCase(mMyStyle)){
            setTextStyle(R.style.ComponentStatusBtnDone);
            componentMenuBtn.setBackgroundResource(R.drawable.component_status_btn_green);
        }else{
            setTextStyle(R.style.ComponentStatusBtnWrite);
            componentMenuBtn.setBackgroundResource(R.drawable.component_status_btn_gray);
        }
    }

    /**
     * Empty hook run at the end of initView, for subclasses to adjust the inflated views.
     */
    protected void initByComponent() {

    }

}
