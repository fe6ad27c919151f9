/*
 * Pages through a fixed list of prebuilt views. Each page's key object is the view itself: it is
 * added to the pager when instantiated and removed when destroyed. The two drawable ids supply the
 * normal and selected indicator icons.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.IconPagerAdapter;

import java.util.List;

/**
 * 任务指南的三页（预览、预订、小贴士），页码圆点由 IconPageIndicator 画出
 */
public class ClueGuidePagerAdapter extends PagerAdapter implements IconPagerAdapter {

    private List<View> views;

    public ClueGuidePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets the same view be added again when its page comes back.
        container.removeView((View) object);
    }

    @Override
    public int getIconResId() {
        return R.drawable.clueguide_indicator_normal;
    }

    @Override
    public int getIconSelectResId() {
        return R.drawable.clueguide_indicator_selected;
    }
}
