/*
 * Page indicator that shows one ImageView per ViewPager page. It uses the adapter's selected icon
 * on the current page and its normal icon on the others. Binding a pager registers this view as
 * its page-change listener and rebuilds the icons. Page events update the selection and are
 * forwarded to an optional outer listener. Icons are set only when the adapter is an
 * IconPagerAdapter.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 图标页面指示器：每页一个图标，当前页用选中图标。图标由ViewPager的adapter（IconPagerAdapter）提供
 */
public class IconPageIndicator extends LinearLayout implements PageIndicator {

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Index of the highlighted icon. It is kept in range when the page count shrinks.
     */
    private int mSelectedIndex;

    public IconPageIndicator(Context context) {
        super(context);
        initView();
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // The listener is removed from the old pager before the new one is checked.
            mViewPager.removeOnPageChangeListener(this);
        }
        PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            // The adapter is required because notifyDataSetChanged reads its count right away.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    /**
     * Needs a bound pager: mViewPager is read without a null check. Call it after setViewPager.
     */
    @Override
    public void notifyDataSetChanged() {
        // Rebuilds all the icon views from scratch, so a changed page count is reflected.
        removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        // 4dp of horizontal padding on each side of every icon, for example 12px at density 3.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            view.setPadding(padding, 0, padding, 0);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (mSelectedIndex >= count) {
            // Clamps the selection to the last page. For example, a selection of 5 with 3 pages
            // becomes 2, and with no pages it becomes 0.
            mSelectedIndex = Math.max(count - 1, 0);
        }
        // Also moves the pager to the clamped index and refreshes the icons.
        setCurrentItem(mSelectedIndex);
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedIndex = item;
        // Moving the pager can also reach onPageSelected, which sets the same index again.
        mViewPager.setCurrentItem(item);
        updateIcons();
    }

    private void updateIcons() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (!(adapter instanceof IconPagerAdapter)) {
            // With any other adapter type, the icons keep no image and only their selected state
            // is skipped too.
            return;
        }
        IconPagerAdapter iconAdapter = (IconPagerAdapter) adapter;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView child = (ImageView) getChildAt(i);
            boolean isSelected = (i == mSelectedIndex);
            child.setSelected(isSelected);
            // Each child gets its image again on every change. Only the selected index gets the
            // selected icon.
            child.setImageResource(isSelected ? iconAdapter.getIconSelectResId() : iconAdapter.getIconResId());
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Tracks swipes made directly on the pager. Unlike setCurrentItem, this does not move the
        // pager again.
        mSelectedIndex = position;
        updateIcons();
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
}
