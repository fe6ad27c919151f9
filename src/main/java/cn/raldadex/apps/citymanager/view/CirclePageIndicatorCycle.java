/*
 * Draws a row of circle dots, one per page, with a filled dot marking the current ViewPager page.
 * It registers itself as the pager's page-change listener and forwards every event to an optional
 * outer listener. Pager positions are reduced modulo the page count, so a pager with many repeated
 * positions still maps onto the dots. The page count comes from setCount when that is positive,
 * and from the pager's adapter otherwise.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页面指示器。页数由setCount给出，ViewPager的页码按页数取余，所以也可用于循环翻页的ViewPager
 */
public class CirclePageIndicatorCycle extends View implements PageIndicator {

    /** 空心圆点，当前页实心 */
    public static final int TYPE_STROKE = 0;
    /** 实心圆点，当前页用填充色 */
    public static final int TYPE_FILL = 1;

    /**
     * Dot radius in pixels, 3dp by default. Dot centres are spaced 3 radii apart.
     */
    private float mRadius;
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCount;
    /**
     * Page under the pager's scroll. Together with mPageOffset it makes the filled dot slide
     * between dots while swiping.
     */
    private int mCurrentPage;
    /**
     * Page last selected. It is used instead of mCurrentPage when snap mode is on, so the filled
     * dot jumps rather than slides.
     */
    private int mSnapPage;
    private float mPageOffset;
    private boolean mCentered;
    private boolean mSnap;
    private int mTypeId = TYPE_STROKE;
    /**
     * Alpha from 0 to 255 applied to both paints in onDraw. It does not change the view's own
     * transparency.
     */
    private int mAlpha = 255;

    public CirclePageIndicatorCycle(Context context) {
        super(context);
        initView();
    }

    public CirclePageIndicatorCycle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CirclePageIndicatorCycle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 3dp converted to pixels, for example 9px at density 3.
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setStrokeWidth(getResources().getDisplayMetrics().density);
        mPaintStroke.setColor(0xFFDDDDDD);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0xFFFFFFFF);
    }

    public void setCount(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    public void setCentered(boolean centered) {
        mCentered = centered;
        invalidate();
    }

    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mPaintFill.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        mPaintStroke.setColor(strokeColor);
        invalidate();
    }

    /**
     * 圆点的样式：TYPE_STROKE 或 TYPE_FILL
     */
    public void setTypeId(int typeId) {
        mTypeId = typeId;
        invalidate();
    }

    /**
     * 圆点的透明度，0~255
     */
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidate();
    }

    /**
     * A positive setCount value takes priority. Otherwise the adapter's count is used, and 0 is
     * returned when there is no pager or adapter.
     */
    private int getPageCount() {
        if (mCount > 0) {
            return mCount;
        }
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            return mViewPager.getAdapter().getCount();
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int count = getPageCount();
        if (count == 0) {
            return;
        }
        final float threeRadius = mRadius * 3;
        // Dots sit on one horizontal line, one radius below the top padding.
        final float shortOffset = getPaddingTop() + mRadius;
        float longOffset = getPaddingLeft() + mRadius;
        if (mCentered) {
            // Shifts the row so it is centred in the content width. For example, 4 dots with a 9px
            // radius span 108px, so in a 300px content area the row moves right by 150 - 54 =
            // 96px.
            longOffset += ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f) - ((count * threeRadius) / 2.0f);
        }

        // The stroke paint is restyled on every draw. TYPE_FILL turns the background dots into
        // solid dots in the stroke colour.
        mPaintStroke.setStyle(mTypeId == TYPE_FILL ? Paint.Style.FILL : Paint.Style.STROKE);
        mPaintStroke.setAlpha(mAlpha);
        mPaintFill.setAlpha(mAlpha);

        // 所有页的圆点
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(longOffset + (i * threeRadius), shortOffset, mRadius, mPaintStroke);
        }

        // 当前页的圆点
        int page = mSnap ? mSnapPage : mCurrentPage;
        float cx = page * threeRadius;
        // The offset is skipped on the last page, so the filled dot never slides past the last
        // dot. On a cycling pager it therefore holds still while moving from the last page back to
        // the first.
        if (!mSnap && page < count - 1) {
            cx += mPageOffset * threeRadius;
        }
        canvas.drawCircle(longOffset + cx, shortOffset, mRadius, mPaintFill);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager is ignored. Otherwise the listener moves from the old pager to
        // the new one.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            return;
        }
        mViewPager.setCurrentItem(item);
        // The pager is given the raw position, but the stored page is reduced modulo the count.
        // For example, position 9 with 4 pages shows dot 1.
        mCurrentPage = toPage(item);
        mSnapPage = mCurrentPage;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int toPage(int position) {
        int count = getPageCount();
        // With no pages this returns 0, which also avoids dividing by zero.
        return count == 0 ? 0 : position % count;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = toPage(position);
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap mode, onPageScrolled already tracks the page. Selection only updates the
        // dots in snap mode.
        if (mSnap) {
            mCurrentPage = toPage(position);
            mSnapPage = mCurrentPage;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Fits count dots of 2 radii each plus count - 1 gaps of 1 radius, plus padding and 1px
        // for rounding. For example, 4 dots with a 9px radius and no padding give 72 + 27 + 1 =
        // 100px.
        int width = (int) (getPaddingLeft() + getPaddingRight() + (count * 2 * mRadius) + (count - 1) * mRadius + 1);
        int height = (int) (2 * mRadius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
