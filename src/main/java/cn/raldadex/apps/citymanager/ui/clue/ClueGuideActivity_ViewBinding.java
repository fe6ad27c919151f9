/*
 * Binds ClueGuideActivity's pager, indicator, title and start-button fields from the source view
 * and wires the start button to startTask; unbind releases the fields and the click listener.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.IconPageIndicator;

public class ClueGuideActivity_ViewBinding<T extends ClueGuideActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Holds the start button view so unbind can remove its click listener.
     */
    private View view2131362120;

    @UiThread
    public ClueGuideActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.clueGuideViewPager = Utils.findRequiredViewAsType(source, R.id.clueguide_viewpager, "field 'clueGuideViewPager'", ViewPager.class);
        target.iconPageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'iconPageIndicator'", IconPageIndicator.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_clueguide_title, "field 'title'", TextView.class);
        // Found once and reused for both the field cast and the click listener; the message names
        // both the field and the method, so a missing view is reported against either.
        view2131362120 = Utils.findRequiredView(source, R.id.tv_clueguide_start, "field 'startClueGuide' and method 'startTask'");
        target.startClueGuide = Utils.castView(view2131362120, R.id.tv_clueguide_start, "field 'startClueGuide'", TextView.class);
        // DebouncingOnClickListener ignores repeat clicks until the next frame, which keeps a
        // double tap from calling startTask twice and launching MenuActivity twice.
        view2131362120.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startTask();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.clueGuideViewPager = null;
        target.iconPageIndicator = null;
        target.title = null;
        target.startClueGuide = null;

        // The listener is detached before the reference is dropped, since it captures target and
        // would otherwise keep the activity reachable from the view.
        view2131362120.setOnClickListener(null);
        view2131362120 = null;
    }
}
