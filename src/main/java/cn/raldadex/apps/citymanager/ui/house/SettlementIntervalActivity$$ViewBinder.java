/*
 * Connects the activity's pager and page indicator fields to views in the inflated layout. bind
 * runs the base binder first, then looks up each required view by id and casts it into its field.
 * unbind clears the base fields first, then nulls both fields here.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity$$ViewBinder;
import cn.raldadex.apps.citymanager.view.CirclePageIndicatorCycle;

public class SettlementIntervalActivity$$ViewBinder<T extends SettlementIntervalActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The description string names the field. Butter Knife puts it in the error raised when
        // the id is not found in the source.
        view = finder.findRequiredView(source, R.id.settlement_interval_view_pager_container, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.settlement_interval_view_pager_container, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.settlement_interval_circle_page_indicator_cycle_container, "field 'circlePageIndicatorCycle'");
        target.circlePageIndicatorCycle = finder.castView(view, R.id.settlement_interval_circle_page_indicator_cycle_container, "field 'circlePageIndicatorCycle'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling both fields stops the activity from holding on to the views after unbinding.
        target.viewPager = null;
        target.circlePageIndicatorCycle = null;
    }
}
