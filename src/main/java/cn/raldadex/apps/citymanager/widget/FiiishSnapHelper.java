/*
 * Snaps a horizontally scrolling list so that, when scrolling stops, the chosen item's left edge
 * sits at the list's start padding. findSnapView picks the target: the first visible item if at
 * least half of it still shows, otherwise the next one. The RecyclerView snapping machinery then
 * asks calculateDistanceToFinalSnap how far to scroll to reach it. One horizontal
 * OrientationHelper is created lazily and shared by both methods.
 */
package cn.raldadex.apps.citymanager.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表滑动整格：停下时让一个条目的左边和列表的左边对齐
 */
public class FiiishSnapHelper extends LinearSnapHelper {

    /**
     * Created on first use and never rebuilt, so it keeps the layout manager it was first created
     * with.
     */
    private OrientationHelper mHorizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // Distance from the item's decorated left edge to the content start. For example, an
            // item starting at 40 with 16px start padding gives 24; a positive value scrolls the
            // content forward.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        // Vertical distance is always zero.
        out[1] = 0;
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstChild = linearLayoutManager.findFirstVisibleItemPosition();
        // When the last item is fully visible no snap target is returned, so the list rests at its
        // end.
        boolean isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
            return null;
        }
        View child = layoutManager.findViewByPosition(firstChild);
        // Example: for a 200px-wide item whose decorated end is at 120, 120 >= 100, so more than
        // half shows and it is returned. With its end at 80, the next position is used instead.
        OrientationHelper helper = getHorizontalHelper(layoutManager);
        // 第一个条目露出一半以上时对齐它，否则对齐下一个
        if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                && helper.getDecoratedEnd(child) > 0) {
            return child;
        }
        // Returns null if the next item is not laid out, which means no snap.
        return layoutManager.findViewByPosition(firstChild + 1);
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
