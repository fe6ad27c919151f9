/*
 * Builds a horizontal row of status segments from a NavAdapter, one per item, with a short
 * underline beneath the current one. setAdapter registers this view as the adapter's observer and
 * builds the row. initView gives every segment an equal share of the screen width and colours it
 * by the adapter's status. The adapter then pushes changes through notifyDataSetChanged or
 * notifyItem, which recolour segments and move mCurrent. A tap also moves mCurrent and reports it
 * to the PositionChangeListener, and each change calls requestLayout so layoutChildrenPlace puts
 * the underline under the new current segment.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.raldadex.hunter.nav.AdapterNotify;
import cn.raldadex.hunter.nav.NavAdapter;
import cn.raldadex.hunter.util.CommonUtils;

import java.util.ArrayList;

public class ProgressBarComponent extends BaseGroupComponent implements AdapterNotify,View.OnClickListener {
    /**
     * Segments in display order, where index i matches adapter position i and the Integer tag set
     * on the view; stays null until an adapter is set, which getViewCount reports as zero.
     */
    private ArrayList<View> mViews;
    private  int mSpace = 10;
    private int mPaddingLeft = 10;
    private int mPaddingRight = 10;
    private int mItemHeight = 15;
    private int mNormalColor = -1;
    private int mErrorColor = -1;
    private int mFinishColor = -1;
    /**
     * Index of the segment the underline sits under; taps and both adapter notifications change
     * it.
     */
    private int mCurrent=0;
    /**
     * The underline view, created once and added again on every rebuild, which works because
     * removeAllViews detaches it first.
     */
    private View mDriver;
    private PositionChangeListener mPositionChangeListener;
    private NavAdapter mAdapter;
    public ProgressBarComponent(Context context) {
        this(context,null);
    }
    public ProgressBarComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ProgressBarComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs,defStyleAttr);
        initView();
    }
    /**
     * Each value falls back to a dimension or colour resource when the attribute is absent; API 23
     * and later read colours through Context.getColor, older versions through Resources.getColor.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr){
        /**
         * 获取可设置的属性
         */
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NavComponentAttr,defStyleAttr,0);
        mSpace = typedArray.getDimensionPixelSize(R.styleable.NavComponentAttr_nav_space,getResources().getDimensionPixelSize(R.dimen.component_dimen_size_5dp));
        mPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.NavComponentAttr_nav_padding_left,getResources().getDimensionPixelSize(R.dimen.component_dimen_size_15dp));
        mPaddingRight = typedArray.getDimensionPixelSize(R.styleable.NavComponentAttr_nav_padding_right,getResources().getDimensionPixelSize(R.dimen.component_dimen_size_15dp));
        mItemHeight = typedArray.getDimensionPixelSize(R.styleable.NavComponentAttr_nav_item_height,getResources().getDimensionPixelSize(R.dimen.component_dimen_size_7_5dp));
        if (Build.VERSION.SDK_INT >= 23) {
            mNormalColor = typedArray.getColor(R.styleable.NavComponentAttr_nav_normal_background_color,getContext().getColor(R.color.component_color_dedede));
            mErrorColor = typedArray.getColor(R.styleable.NavComponentAttr_nav_error_background_color,getContext().getColor(R.color.component_color_dc4037));
            mFinishColor = typedArray.getColor(R.styleable.NavComponentAttr_nav_finish_background_color,getContext().getColor(R.color.component_color_00c8d0));
        } else {
            mNormalColor = typedArray.getColor(R.styleable.NavComponentAttr_nav_normal_background_color,getResources().getColor(R.color.component_color_dedede));
            mErrorColor = typedArray.getColor(R.styleable.NavComponentAttr_nav_error_background_color,getResources().getColor(R.color.component_color_dc4037));
            mFinishColor = typedArray.getColor(R.styleable.NavComponentAttr_nav_finish_background_color,getResources().getColor(R.color.component_color_00c8d0));
        }
        typedArray.recycle();
    }
    @Override
    protected void initView() {
        setSelfPadding();
        if (mAdapter != null){
            if (getChildCount() > 0){
                removeAllViews();
            }
            if (mViews == null){
                mViews = new ArrayList<>();
            }else{
                mViews.clear();
            }
            Point outSize = new Point();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(outSize);
            int screenWidth = outSize.x;
            int count = getAdapterCount();
            // Equal share of the screen after the gaps and side padding, e.g. screen 1080, 4
            // items, mSpace 15, paddings 45 each: (1080 - 45 - 90) / 4 = 236 after integer
            // division; the count > 0 check avoids dividing by zero for an empty adapter.
            int viewWidth = count > 0 ? (screenWidth - mSpace * (count - 1) - mPaddingRight - mPaddingLeft) / count : 0;
            for (int i = 0; i < count; i++){
                View view ;
                // A null from the adapter gets a default segment. A supplied view is coloured
                // through its first child, so it needs the same shape as createView's result: a
                // LinearLayout with at least one child.
                if (mAdapter.getView(i) == null){
                    view = createView(viewWidth, mItemHeight);
                }else{
                    view = mAdapter.getView(i);
                }
                setStatus(getChildView1(view), mAdapter.getStatus(i));
                // The position that onClick reads back.
                view.setTag(i);
                view.setOnClickListener(this);
                addView(view);
                mViews.add(view);
                // Only the width is forced to the equal share; the height follows the content.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = viewWidth;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
            if (mDriver == null)
                mDriver = new View(getContext());
            addView(mDriver);
            ViewGroup.LayoutParams params = mDriver.getLayoutParams();
            // 20 px narrower than a segment. layoutChildrenPlace starts it 10 px in from the
            // segment's left edge, leaving 10 px free on each side.
            params.width = viewWidth - 20;
            params.height = getResources().getDimensionPixelSize(R.dimen.component_dimen_size_1dp);
            mDriver.setLayoutParams(params);
            if (Build.VERSION.SDK_INT >= 23) {
                mDriver.setBackgroundColor(getContext().getColor(R.color.component_color_dedede));
            } else {
                mDriver.setBackgroundColor(getResources().getColor(R.color.component_color_dedede));
            }
        }
    }

    /**
     * Top 0 and bottom 1dp are the same values getTop1 and getBottom1 report.
     */
    private void setSelfPadding() {
        int top = 0;
        int bottom = getResources().getDimensionPixelSize(R.dimen.component_dimen_size_1dp);
        setPadding(mPaddingLeft,top,mPaddingRight,bottom);
    }

    @Override
    protected int layoutChildrenPlace(int paddingLeft, int paddingTop) {
        int currentTop = paddingTop;
        int count = getViewCount();
        int currentLeft = paddingLeft;
        int driverPaddingLeft = 0;
        for (int i = 0; i < count; i++){
            layoutView(mViews.get(i), currentLeft, currentTop);
            if (i == mCurrent) {
                // Recorded only for the current index; if mCurrent matches no segment, the
                // underline is laid out at x = 0.
                driverPaddingLeft = currentLeft + 10;
            }
            currentLeft += getWidthWithMargins(mViews.get(i)) + mSpace;
        }
        if (count > 0) {
            currentTop += getHeightWithMargins(mViews.get(0));
        }
        if (mDriver != null) {
            layoutView(mDriver, driverPaddingLeft, currentTop);
            currentTop += getMeasuredHeightWithMargins(mDriver);
        }
        return currentTop + (mSpace / 2);
    }

    @Override
    protected int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int currentWidth = 0;
        int currentHeight = 0;

        currentWidth += mPaddingLeft;//keep left padding
        //measure child
        int count = getViewCount();
        if (count > 0) {
            height = mViews.get(0).getMeasuredHeight();
        }
        for (int i = 0;i < count; i++) {
            int tempWidth = mViews.get(i).getMeasuredWidth();
            measureChildWithMargins(mViews.get(i),
                    mViews.get(i).getMeasuredWidth(), currentWidth,
                    mViews.get(i).getMeasuredHeight(), currentHeight);
            currentWidth = currentWidth + tempWidth + mSpace;
        }
        currentHeight += height;//取第一个子View的高度
        if (mDriver != null) {
            measureChildWithMargins(mDriver,
                    mDriver.getMeasuredWidth(), currentWidth,
                    mDriver.getMeasuredHeight(), currentHeight);//计算横线
            currentHeight += getMeasuredHeightWithMargins(mDriver);
        }
        return currentHeight + (mSpace / 2);
    }

    /**
     * Precondition: the adapter must not be null, since it is registered right away.
     */
    public void setAdapter(NavAdapter adapter){
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(this);
        initView();
    }
    public NavAdapter getmAdapter() {
        return mAdapter;
    }

    private int getAdapterCount() {
        // Returns -1 without an adapter; initView only calls it once an adapter is set.
        return mAdapter == null? -1 : mAdapter.getCount();
    }
    /**
     * Recolours one segment and makes it current; a position at or beyond the segment count is
     * ignored and leaves mCurrent unchanged.
     */
    private void updateStatus(int witch,int status) {
        int count = getViewCount();
        if (witch < count) {
            mCurrent = witch;
            setStatus(getChildView1(mViews.get(witch)), status);
        }
    }
    /**
     * Status 2 uses the error colour, 3 the finish colour, and any other value the normal colour.
     */
    private void setStatus(View child, int status) {
        switch (status) {
            case 2:
                child.setBackgroundColor(mErrorColor);
                break;
            case 3:
                child.setBackgroundColor(mFinishColor);
                break;
            default:
                child.setBackgroundColor(mNormalColor);
        }
    }
    @Override
    public void notifyDataSetChanged(int witch) {
        if (mAdapter == null) {
            return;
        }
        mCurrent = witch;
        int count = getViewCount();
        for (int i = 0; i < count; i++) {
            setStatus(getChildView1(mViews.get(i)), mAdapter.getStatus(i));
        }
        requestLayout();
    }

    @Override
    public void notifyItem(int witch, int status) {
        updateStatus(witch, status);
        requestLayout();
    }

    private int getViewCount(){
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public int getTop1() {
        return 0;
    }

    @Override
    public int getBottom1() {
        return getResources().getDimensionPixelSize(R.dimen.component_dimen_size_1dp);
    }
    public interface PositionChangeListener {
        void onChange(int position);
    }
    @Override
    public void onClick(View v) {
        if (CommonUtils.showUploadTips(getContext())) {
            return;
        }
        if (v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            mCurrent = position;
            positionChange(mCurrent);
            requestLayout();
        }
    }

    private void positionChange(int position) {
        if (mPositionChangeListener != null) {
            mPositionChangeListener.onChange(position);
        }
    }

    public void setPositionChangeListener(PositionChangeListener positionChangeListener) {
        mPositionChangeListener = positionChangeListener;
    }

    /**
     * The outer LinearLayout holds one inner View that carries the status colour, and its 14dp top
     * and mSpace bottom padding set the gap around that bar. Only the inner view gets the given
     * width and height; initView sets the outer one's width.
     */
    private ViewGroup createView(int width,int height) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.component_dimen_size_14dp), 0, mSpace);
        View view = new View(getContext());
        linearLayout.addView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        return linearLayout;
    }
    /**
     * Returns the first child of a LinearLayout, or null for any other view or for an empty
     * layout.
     */
    private View getChildView1(View viewGroup) {
        View ret = null;
        if (viewGroup != null && viewGroup instanceof android.widget.LinearLayout && ((android.widget.LinearLayout) viewGroup).getChildCount() > 0) {
            ret = ((LinearLayout) viewGroup).getChildAt(0);
        }
        return ret;
    }
}
