/*
 * A single-choice group that creates one item view per adapter position, stacks the items
 * vertically and records the clicked item's key and value. Each item's position is stored as its
 * view tag. A click marks the matching item selected, clears the rest and writes the adapter's
 * key/value for that position. Click listeners are attached only while isMod is true.
 * mDefaultValue decides the initial selection by a case-insensitive match against item values.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.raldadex.hunter.mode.ModeAdapter;

/**
 * 单选模式组件，子项由 ModeAdapter 提供，纵向排列
 */
public class ModeComponent extends BaseGroupComponent implements View.OnClickListener {
    private ModeAdapter mModeAdapter;
    /**
     * Index of the most recently clicked item; stays 0 until a click happens.
     */
    private int mCurrent;
    /**
     * While empty, showSelect leaves every item unselected.
     */
    private String mDefaultValue = "";
    public ModeComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ModeComponent(Context context) {
        this(context, null);
    }

    public ModeComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void initView() {
        // Clears old items so that setting a new adapter replaces the list instead of appending to
        // it.
        if(getChildCount() > 0){
            removeAllViews();
        }

        int count = mModeAdapter == null ? 0 : mModeAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ModeItemComponent view = mModeAdapter.getView(i);
            // The position is read back in onClick to find which item was tapped.
            view.setTag(i);
            String value = mModeAdapter.getValue(i);
            addView(view);
            showSelect(view, value);
            // Null clears the listener, so items ignore taps while the component is not in modify
            // mode.
            view.setOnClickListener(isMod ? this : null);
        }
    }

    private void showSelect(ModeItemComponent view, String value) {
        if(!TextUtils.isEmpty(value)
                && !TextUtils.isEmpty(mDefaultValue)
                && value.equalsIgnoreCase(mDefaultValue)) {
            view.setSelect(true);
        }else{
            view.setSelect(false);
        }
    }

    @Override
    public ModeComponent isMod(boolean isMod) {
        super.isMod(isMod);

        int size = mModeAdapter == null ? 0 : mModeAdapter.getCount();
        for(int i = 0; i < size; i++) {
            mModeAdapter.getView(i).setOnClickListener(isMod ? this : null);
        }

        return this;
    }


    public ModeComponent setDefaultValue(String defaultValue) {
        // An empty default is ignored and the previous default is kept.
        if(!TextUtils.isEmpty(defaultValue)) {
            mDefaultValue = defaultValue;
            if(mModeAdapter != null && mModeAdapter.getCount() > 0) {
                int size = mModeAdapter.getCount();
                for(int i =0; i<size; i++) {
                    String value = mModeAdapter.getValue(i);
                    ModeItemComponent view = mModeAdapter.getListChild(i);
                    showSelect(view, value);
                }
            }

        }
        return this;
    }

    @Override
    protected int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are stacked, so the height is the sum of each child's height plus margins;
        // items 48 and 60 tall give 108. Each child is measured with the height used so far passed
        // as the used-height offset.
        int maxWidth = 0;
        int maxHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, maxWidth, heightMeasureSpec, maxHeight);
            maxHeight += getMeasuredHeightWithMargins(getChildAt(i));
        }
        return maxHeight;
    }

    @Override
    public int getLeftRight() {
        return 0;
    }

    @Override
    public int getTop1() {
        return 0;
    }

    @Override
    public int getBottom1() {
        return 0;
    }

    @Override
    protected int layoutChildrenPlace(int paddingLeft, int paddingTop) {
        // Lays children out top to bottom in the same order and with the same heights as
        // measureChildrenHeight, and returns the bottom edge.
        int currentTop = paddingTop;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            layoutView(getChildAt(i), paddingLeft, currentTop);
            currentTop += getMeasuredHeightWithMargins(getChildAt(i));
        }
        return currentTop;
    }

    public ModeComponent setAdapter(ModeAdapter modeAdapter){
        mModeAdapter = modeAdapter;
        initView();
        return this;
    }

    @Override
    public void onClick(View v) {
        int count = getChildCount();
        for(int i = 0; i < count; i++) {
            ModeItemComponent view = (ModeItemComponent) getChildAt(i);
            // Relies on the Integer position tag set in initView.
            int tag = (int) v.getTag();
            if(tag == i) {
                mCurrent = i;
                view.setSelect(true);
                // Stores only the clicked position; the other items are just deselected.
                updateModeValue(i);
            }else {
                view.setSelect(false);
            }
        }
    }
    private void updateModeValue(int i) {
        // Guards against a click position beyond the current adapter's size.
        if(mModeAdapter == null || i >= mModeAdapter.getCount()) {
            return;
        }
        String value = mModeAdapter.getValue(i);
        String key = mModeAdapter.getModeKey(i);
        // When the key or the value is empty, the stored value is left unchanged.
        if(!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
            updateValue(mModeAdapter.getModeKey(i), value );
        }
    }
}
