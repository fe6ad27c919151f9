/*
 * Binds the bounty list screen's views onto a BountyListActivity after the base binding has run,
 * and wires the make-money button to the activity's onViewClicked. The constructor looks up each
 * required view by id. unbind clears those same fields and detaches the stored button's listener,
 * so it relies on a completed constructor.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.lemon.view.RefreshRecyclerView;

public class BountyListActivity_ViewBinding<T extends BountyListActivity> extends BaseActivity_ViewBinding<T>
{
    /**
     * Kept only so that unbind can remove the click listener from the same view the constructor
     * wired.
     */
    private View btnMakeView;

    @UiThread
    public BountyListActivity_ViewBinding(final T target, View source)
    {
        super(target, source);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_bounty, "field 'mRecyclerView'",
                RefreshRecyclerView.class);
        target.rlyEmpty = Utils.findRequiredViewAsType(source, R.id.rly_bounty_empty, "field 'rlyEmpty'",
                RelativeLayout.class);
        // The button is looked up once as a plain View and then cast, so one lookup serves both
        // the field and the click wiring.
        View view = Utils.findRequiredView(source, R.id.btn_make_money, "field 'btnMake' and method 'onViewClicked'");
        target.btnMake = Utils.castView(view, R.id.btn_make_money, "field 'btnMake'", Button.class);
        btnMakeView = view;
        // DebouncingOnClickListener passes clicks to doClick, which forwards them to the
        // activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_bounty, "field 'tvTotal'", TextView.class);
        target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tv_achievement, "field 'tvAchievement'",
                TextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;

        super.unbind();

        target.mRecyclerView = null;
        target.rlyEmpty = null;
        target.btnMake = null;
        target.tvTotal = null;
        target.tvAchievement = null;

        btnMakeView.setOnClickListener(null);
        btnMakeView = null;
    }
}
