/*
 * A vertical wheel picker View that draws the descriptions of a list of Option items around a
 * highlighted centre band, scaling and fading each row by its distance from the centre. Touch
 * moves set a pixel drag offset (mOffsetY), and reDraw turns it into a whole-row shift
 * (mOffsetIndex) and reports changes to the listener. onDraw paints the rows around mCurIndex
 * minus that shift. On release, either a Scroller fling feeds computeScroll, or finishScroll snaps
 * to the nearest row, commits mCurIndex, reports onScrollFinished and zeroes the offsets. In
 * recycle mode indices wrap around the list; otherwise they are clamped to its ends.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.JsonUtil;

import java.util.ArrayList;

public class PickerView extends View {

    /**
     * 文字的大小
     */
    private int mTextSize;
    /**
     * 文字的颜色
     */
    private int mTextColor;
    /**
     * 文字间间距
     */
    private int mTextPadding;
    /**
     * 文字的最大缩放比例
     */
    private float mTextMaxScale;
    /**
     * 文字的最小透明度
     */
    private float mTextMinAlpha;
    /**
     * 是否循环滚动
     */
    private boolean isRecycleMode;
    /**
     * 最大显示数量
     */
    private int mMaxShowNum;


    //这里用于计算滚动后的文字偏移量
    private final float mPointFive = 0.5f;

    /**
     * Never reassigned; setDataList clears and refills this list, so the Option objects stay
     * shared with the caller's list.
     */
    private ArrayList<Option> mDataList = new ArrayList<Option>();        //  数据集合
    private int mContentWidth;                    //  当前view宽度
    private int mContentHeight;                    //  当前view高度
    private TextPaint mTextPaint;                //  画笔
    private int mTextHeight;                        //  文字字号高度
    private int mCenterX, mCenterY;
    private int mScaledTouchSlop;                //  检查是否滑动的值

    private float mDownY;                        //  ACTION_DOWN 按下时y的坐标
    /**
     * Pixel drag measured from the ACTION_DOWN position, or the scroller position added to
     * mOldOffsetY. It is relative to the committed mCurIndex and is zeroed by reset after each
     * snap.
     */
    private float mOffsetY;                        //  通过触摸滑动产生的偏移量
    /**
     * Drag offset at the moment a fling starts. computeScroll adds the scroller's position to it,
     * so the fling continues from where the finger left off.
     */
    private float mOldOffsetY;                    //  产生滚动效果的偏移量
    /**
     * Whole rows covered by mOffsetY, truncated toward zero. A positive value means the content
     * moved down, so the centre shows a lower index.
     */
    private int mOffsetIndex;                        //  偏移了几个元素

    private int mCurIndex;                        //  当前选中的元素
    private float mBounceDistance;                //  移动到正中间的距离
    private boolean isSliding = false;            //  判断是否在滑动

    private float mMaxTextWidth;                //  最大文字宽度
    private Paint.FontMetrics mFontMetrics;

    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMinVelocity;
    private int mMaxVelocity;


    /**
     * 回调监听
     */
    private OnScrollChangedListener mOnScrollChangedListener;
    /**
     * Identifier passed back in both listener callbacks.
     */
    private String witch = "default";//标识是哪个pickView
    private String mKey;//选项的key

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs, defStyleAttr); //属性初始化
        initTextPaint();                         //  画笔初始化
        initScroller(context);    //  Scroller 初始化
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width, height;

        //通过MeasureSpec获取到宽高和模式
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // Wide enough for the widest text at maximum scale plus horizontal padding. onDraw also
        // uses it as the clip width when the width spec is EXACTLY.
        mContentWidth = (int) (mMaxTextWidth * mTextMaxScale + getPaddingLeft()
                + getPaddingRight());
        if (measureWidthMode != MeasureSpec.EXACTLY) {
            width = mContentWidth;
        }

        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        mContentHeight = height;
        // Replaces the attribute padding with one fifth of the height left after mMaxShowNum text
        // rows. For example, height 500, 5 rows of 60 px gives (500-300)/5 = 40. The result goes
        // negative if the rows do not fit.
        mTextPadding = (mContentHeight - mMaxShowNum * mTextHeight) / 5;
        if (measureHeightMode != MeasureSpec.EXACTLY) {
            height = mContentHeight + getPaddingTop() + getPaddingBottom();
        }

        // Centres come from the final measured size. onDraw and the band lines are placed relative
        // to them.
        mCenterX = width / 2;
        mCenterY = height / 2;

        //保存测量宽度和测量高度
        setMeasuredDimension(width, height);

        //如果对测量出来的宽高不满意,也可以通过 MeasureSpec 进行更改。
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, measureWidthMode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, measureHeightMode);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every event, so scrolling parents never steal a vertical drag from the picker.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, including DOWN, feeds the tracker. It is recycled on UP, so the next
        // gesture obtains a fresh one.
        addVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // 手指按下停止滚动
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                    finishScroll();
                }
                mDownY = event.getY();
                break;
            }

            case MotionEvent.ACTION_UP: {
                // 速度够快则执行fling，否则结束滚动
                int velocityY = getScrollYVelocity() * 2 / 3;
                if (Math.abs(velocityY) > mMinVelocity) {
                    mOldOffsetY = mOffsetY;
                    // 在y方向上滚动
                    mScroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    invalidate();
                } else {
                    finishScroll();
                }

                // 未滑动时点击上方或下方区域，移动一个元素
                if (!isSliding) {
                    if (mDownY < mContentHeight / 3) {
                        moveBy(-1);
                    } else if (mDownY > mContentHeight * 2 / 3) {
                        moveBy(1);
                    }
                }

                isSliding = false;
                recycleVelocityTracker();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                mOffsetY = event.getY() - mDownY;

                // 根据偏移量判断是否产生滑动事件
                if (isSliding || Math.abs(mOffsetY) > mScaledTouchSlop) {
                    isSliding = true;
                    reDraw();
                }
                break;
            }
        }
        // Consumes every event so that MOVE and UP keep arriving after DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList == null || mDataList.size() <= 0) {
            return;
        }
        // Limits drawing to the content box centred in the view.
        canvas.clipRect(mCenterX - mContentWidth / 2, mCenterY - mContentHeight / 2,
                mCenterX + mContentWidth / 2, mCenterY + mContentHeight / 2);

        // 数据集合长度
        int dataSize = mDataList.size();

        // 单个元素间距
        int eachHeight = mTextHeight + mTextPadding;

        //画上下两条线
        mTextPaint.setColor(0xFF00C8D0);
        // The two band lines sit half a text height above and below the centre, spanning the
        // widest text. The paint then gets its text colour back.
        canvas.drawLine(mCenterX - mMaxTextWidth / 2, mCenterY + mTextHeight / 2, mCenterX
                + mMaxTextWidth / 2, mCenterY + mTextHeight / 2, mTextPaint);
        canvas.drawLine(mCenterX - mMaxTextWidth / 2, mCenterY - mTextHeight / 2, mCenterX
                + mMaxTextWidth / 2, mCenterY - mTextHeight / 2, mTextPaint);
        mTextPaint.setColor(mTextColor);

        // 绘制中间元素及其上下各 mMaxShowNum / 2 + 1 个元素
        int startIndex = -(mMaxShowNum / 2 + 1);
        int endIndex = mMaxShowNum / 2 + 1;
        for (int i = startIndex; i <= endIndex; i++) {
            // Example: mCurIndex 4 and a one-row drag down (mOffsetIndex 1) put item 3 at i = 0.
            int index = mCurIndex - mOffsetIndex + i;
            if (isRecycleMode) {
                if (index < 0) {
                    // Java's remainder keeps the sign, so (index+1)%n lies in (-(n-1), 0] and
                    // adding n-1 maps it into range. With n=10: -1 becomes 9 and -3 becomes 7.
                    index = (index + 1) % dataSize + dataSize - 1;
                } else if (index > dataSize - 1) {
                    index = index % dataSize;
                }
            }

            // Outside recycle mode, rows beyond the list ends stay blank.
            if (!(index < 0 || index >= dataSize)) {
                // 找出每个item的绘制坐标中心
                int tempY = mCenterY + i * eachHeight;
                // Only the part-row remainder is added, because whole rows are already in index
                // through mOffsetIndex. The remainder keeps the drag's sign.
                tempY += mOffsetY % eachHeight;
                // 根据当前tempY算出缩放比例因子和透明比例因子
                float fractionOffset = 1 - (float) Math.abs(tempY - mCenterY) / eachHeight;
                float percentOffset = fractionOffset * (mTextMaxScale - 1);
                float scaleOfOffset = 1 + percentOffset;
                if (scaleOfOffset < 1f) {
                    scaleOfOffset = 1f;
                }
                float textAlpha = mTextMinAlpha;
                // When the maximum scale is 1, every row keeps the minimum alpha, and the division
                // by zero is avoided.
                if (mTextMaxScale != 1) {
                    percentOffset = (scaleOfOffset - 1) / (mTextMaxScale - 1);
                    textAlpha = textAlpha + (1 - mTextMinAlpha) * percentOffset;
                }

                // 设置缩放后的字号和透明度
                mTextPaint.setTextSize(mTextSize * scaleOfOffset);
                mTextPaint.setAlpha((int) (255 * textAlpha));
                String text = mDataList.get(index).desc;
                if (!TextUtils.isEmpty(text)) {
                    float textWidth = mTextPaint.measureText(text);
                    //调整y值以保证文字居中
                    Paint.FontMetrics tFm = mTextPaint.getFontMetrics();
                    // Ascent is negative, so shifting the baseline by half of ascent+descent puts
                    // the middle of the glyphs on tempY.
                    float dy = (tFm.ascent + tFm.descent) / 2;
                    canvas.drawText(text, mCenterX - textWidth / 2, tempY - dy, mTextPaint);                    // 将绘图所用到的参数传入绘制出来
                }
            }
        }
    }

    /**
     * The framework calls this while drawing. During a fling or a moveTo animation, each frame
     * sets the offset from the scroller and redraws, and the last frame snaps.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // 计算偏移量
            mOffsetY = mOldOffsetY + mScroller.getCurrY();
            // 未结束则继续重绘，否则结束滚动
            if (!mScroller.isFinished()) {
                reDraw();
            } else {
                finishScroll();
            }
        }
    }

    private void addVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private int getScrollYVelocity() {
        // 1000 gives pixels per second. The tracker exists here because onTouchEvent adds to it
        // before handling UP.
        mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
        int velocity = (int) mVelocityTracker.getYVelocity();
        return velocity;
    }

    private void reDraw() {
        // 根据偏移量计算偏移掉集合中多少元素
        int offsetIndex = (int) (mOffsetY / (mTextHeight + mTextPadding));
        // Outside recycle mode, a drag or fling that would move the centre past either end snaps
        // instead of drawing beyond the list.
        if (!isRecycleMode && (mCurIndex - offsetIndex < 0 || mCurIndex - offsetIndex >= mDataList.size())) {
            finishScroll();
        } else {
            // The listener fires only when the whole-row count changes, with the index now at the
            // centre.
            if (mOffsetIndex != offsetIndex) {
                mOffsetIndex = offsetIndex;
                if (mOnScrollChangedListener != null) {
                    mOnScrollChangedListener.onScrollChanged(witch, getNowIndex(-mOffsetIndex));
                }
            }
            postInvalidate();
        }
    }

    private void finishScroll() {
        int eachHeight = (mTextHeight + mTextPadding);
        float remain = mOffsetY % eachHeight;
        // Rounds the part row: with 100 px rows, offset 260 and mOffsetIndex 2 leave 60, more than
        // half a row, so the shift becomes 3.
        if (remain > mPointFive * eachHeight) {
            mOffsetIndex += 1;
        } else if (remain < -mPointFive * eachHeight) {
            mOffsetIndex -= 1;
        }

        // Commits the selection. For example, mCurIndex 4 and a shift of 3 give index 1, wrapped
        // or clamped.
        mCurIndex = getNowIndex(-mOffsetIndex);
        mBounceDistance = mOffsetIndex * eachHeight - mOffsetY;

        mOffsetY += mBounceDistance;
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollFinished(witch, mCurIndex);
        }
        // Offsets return to zero after the commit, so later draws depend on mCurIndex alone.
        reset();
        postInvalidate();
    }

    private int getNowIndex(int offsetIndex) {
        int tempCurIndex = mCurIndex + offsetIndex;
        int dataSize = (mDataList == null || mDataList.size() == 0) ? 0 : mDataList.size();

        if (isRecycleMode) {
            if (tempCurIndex < 0) {
                tempCurIndex = (tempCurIndex + 1) % dataSize + dataSize - 1;
            } else if (tempCurIndex > dataSize - 1) {
                tempCurIndex = tempCurIndex % dataSize;
            }
        } else {
            // With an empty list outside recycle mode, this clamp ends at -1, which the getters'
            // range checks turn into "" or null.
            if (tempCurIndex < 0) {
                tempCurIndex = 0;
            } else if (tempCurIndex > dataSize - 1) {
                tempCurIndex = dataSize - 1;
            }
        }
        return tempCurIndex;
    }

    private void reset() {
        mOffsetY = 0;
        mOldOffsetY = 0;
        mOffsetIndex = 0;
        mBounceDistance = 0;
    }

    /**
     * 设置数据
     * @param dataList
     * @param witch
     */
    public void setDataList(ArrayList<Option> dataList, String witch) {
        setWitch(witch);
        this.mDataList.clear();
        // Copies the references into the view's own list.
        this.mDataList.addAll(dataList);
        if (dataList != null && dataList.size() > 0) {
            int size = dataList.size();
            String tempStr;
            for (int i = 0; i < size; i++) {
                tempStr = (TextUtils.isEmpty(dataList.get(i).desc)) ? "" : dataList.get(i).desc;
                float tempWidth = mTextPaint.measureText(tempStr);
                // mMaxTextWidth is only ever raised, so it keeps the widest text of any list set
                // so far.
                if (tempWidth > mMaxTextWidth) {
                    mMaxTextWidth = tempWidth;
                }
            }
            // A non-empty list resets the selection to its first item.
            mCurIndex = 0;
        }
        // A new layout pass recomputes the width from the widest text.
        requestLayout();
        invalidate();
    }

    /**
     * 设置标识
     * @param witch
     */
    private void setWitch(String witch) {
        this.witch = witch;
    }

    public void setDataJson(String json) {
        Options os = JsonUtil.resolveOption(json);
        // A null or empty parse result leaves the current list untouched.
        if (os != null && os.options != null && os.options.size() > 0) {
            setDataList(os.options, this.witch);
        }

    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setCurIndex(int curIndex) {
        // Stored as given, with no range check and no redraw.
        this.mCurIndex = curIndex;
    }

    public int getCurIndex() {
        // Includes whole rows dragged but not yet committed, so it matches the row at the centre
        // during a drag.
        return getNowIndex(-mOffsetIndex);
    }

    /**
     * 滑动到指定位置
     */
    public void moveTo(int targetIndex) {
        // The early check compares against the committed index before finishScroll commits any
        // pending drag.
        if (targetIndex < 0 || targetIndex >= mDataList.size() || mCurIndex == targetIndex) {
            return;
        }
        if (!mScroller.isFinished()) {
            mScroller.forceFinished(true);
        }
        // Commits any pending drag, so the distance is measured from a settled index with zero
        // offset.
        finishScroll();
        int eachHeight = (mTextHeight + mTextPadding);
        int distance;
        if (!isRecycleMode) {
            // A positive distance moves the content down toward lower indices, for example from 5
            // to 2 by +3 rows.
            distance = (mCurIndex - targetIndex) * eachHeight;
        } else {
            int minDistance;
            int minTargetIndex = mCurIndex - targetIndex;
            int posDistance = Math.abs(minTargetIndex) * eachHeight;
            // In recycle mode this is the distance going the other way around the list. With size
            // 10, current 1 and target 8, it is 3 rows against 7, so the scroll goes down 3 rows:
            // 1 to 0 to 9 to 8.
            int negDistance = (mDataList.size() - Math.abs(minTargetIndex)) * eachHeight;
            if (minTargetIndex > 0) {
                minDistance = (posDistance < negDistance) ? posDistance : -negDistance;
            } else {
                minDistance = (posDistance < negDistance) ? -posDistance : negDistance;
            }
            distance = minDistance;
        }
        // A 500 ms animation that computeScroll drives. Its last frame calls finishScroll, which
        // commits the target.
        mScroller.startScroll(0, 0, 0, distance, 500);
        invalidate();
    }

    public void moveBy(int indexFromNow) {
        // The target is relative to the committed index, wrapped or clamped by getNowIndex.
        moveTo(getNowIndex(indexFromNow));
    }

    /**
     * 初始化属性
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SinglePickerAttr, defStyleAttr, 0);
        // onMeasure later replaces the padding read just below with a value derived from the
        // height.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.SinglePickerAttr_pickerTextSize,
                getResources().getDimensionPixelSize(R.dimen.component_font_size_18sp));

        mTextColor = typedArray.getColor(R.styleable.SinglePickerAttr_pickerTextColor, Color.BLACK);

        mTextPadding = typedArray.getDimensionPixelSize(R.styleable.SinglePickerAttr_pickerTextPadding, getResources().
                getDimensionPixelSize(R.dimen.component_dimen_size_20dp));

        mTextMaxScale = typedArray.getFloat(R.styleable.SinglePickerAttr_pickerTextMaxScale, 1.1f);

        mTextMinAlpha = typedArray.getFloat(R.styleable.SinglePickerAttr_pickerTextMinAlpha, 0.8f);

        isRecycleMode = typedArray.getBoolean(R.styleable.SinglePickerAttr_pickerRecycleMode, false);

        mMaxShowNum = typedArray.getInteger(R.styleable.SinglePickerAttr_pickerMaxShowNum, 5);

        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initTextPaint() {
        mTextPaint = new TextPaint();

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);

        mFontMetrics = mTextPaint.getFontMetrics();
        // Row height is fixed from the base text size here. onDraw's scaled sizes do not change
        // the row pitch.
        mTextHeight = (int) (mFontMetrics.bottom - mFontMetrics.top);
    }

    /**
     * 初始Scroller
     */
    private void initScroller(Context context) {
        mScroller = new Scroller(context);

        // Platform thresholds, scaled for screen density, for flings and for telling a drag from a
        // tap.
        mMinVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        mMaxVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    /**
     * 设置滑动回调
     */
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.mOnScrollChangedListener = onScrollChangedListener;
    }

    /**
     * onScrollChanged reports each whole-row change during a drag or animation. onScrollFinished
     * reports the committed index after each snap.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(String witch, int curIndex);

        void onScrollFinished(String witch, int curIndex);
    }

    public String getChoiceString() {
        int currentIndex = getCurIndex();
        if (mDataList != null && currentIndex >= 0 && currentIndex < mDataList.size()) {
            // Returns the value field, the same as getChoiceValue.
            return mDataList.get(currentIndex).value;
        }
        return "";
    }

    public String getChoiceValue() {
        int currentIndex = getCurIndex();
        if (mDataList != null && currentIndex >= 0 && currentIndex < mDataList.size()) {
            return mDataList.get(currentIndex).value;
        }
        return "";
    }

    public String getChoiceDesc() {
        int currentIndex = getCurIndex();
        if (mDataList != null && currentIndex >= 0 && currentIndex < mDataList.size()) {
            return mDataList.get(currentIndex).desc;
        }
        return "";
    }

    public Option getOption() {
        int currentIndex = getCurIndex();
        Option option = null;
        if (mDataList != null && currentIndex >= 0 && currentIndex < mDataList.size()) {
            option = mDataList.get(currentIndex);
        }
        if (option != null) {
            // Writes mKey into the list's own Option object, which is shared with the list given
            // to setDataList.
            option.key = mKey;
        }
        return option;
    }

}
