/*
 * ViewPager adapter over views built in advance. Each page is taken from the list and attached
 * when the pager asks for it, then removed when the pager drops it, and the view itself serves as
 * the page key.
 */
package cn.raldadex.apps.citymanager.multiadapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多页表单的 ViewPager 适配器，每页是一个已创建好的 View
 */
public class MultiPagerAdapter<V extends View> extends PagerAdapter {

    /**
     * Not copied: getCount reads the caller's list on every call, so changes to that list show
     * after notifyDataSetChanged.
     */
    private List<V> mViewList;

    public MultiPagerAdapter(List<V> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = mViewList.get(position);
        // A view still attached elsewhere is detached first, because addView throws for a child
        // that already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 页面内容替换后整体刷新
        return POSITION_NONE;
    }
}
