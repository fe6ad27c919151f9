/*
 * Butter Knife binding for the release-channel activity: it assigns the submit text and two
 * message views and sends clicks on the submit view to prepareSubmitClue(). unbind() clears the
 * three fields and detaches the click listener.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

public class CtripReleaseChannelActivity_ViewBinding<T extends CtripReleaseChannelActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind() can remove the click listener it installed.
     */
    private View submitClueView;

    @UiThread
    public CtripReleaseChannelActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // A single lookup serves both the field and the click handler, so its description names
        // both in any missing-view error.
        view = Utils.findRequiredView(source,R.id.tv_checkphotoclue_result, "field 'tvCheckphotoclueResult' and method 'prepareSubmitClue'");
        target.tvCheckphotoclueResult = Utils.castView(view, R.id.tv_checkphotoclue_result, "field 'tvCheckphotoclueResult'", TextView.class);
        submitClueView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // on top of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.prepareSubmitClue();
            }
        });
        target.tvFailedTitle = Utils.findRequiredViewAsType(source, R.id.release_channel_tv_waka_audit_failed_title, "field 'tvFailedTitle'", TextView.class);
        target.tvConfirmContent = Utils.findRequiredViewAsType(source, R.id.activity_release_channel_tv_waka_confirm_content, "field 'tvConfirmContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.tvCheckphotoclueResult = null;
        target.tvFailedTitle = null;
        target.tvConfirmContent = null;

        // Removes the listener so the view no longer holds the activity through the anonymous
        // class.
        submitClueView.setOnClickListener(null);
        submitClueView = null;

    }
}
