/*
 * Binds the pinned-header list view of a HunterTrainActivity by id after the base binding runs,
 * and fails if the layout lacks it. unbind runs the base unbind and then clears that field.
 */
package cn.raldadex.apps.citymanager.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.view.PinnedHeaderExpandableListView;

@SuppressWarnings("unchecked")
public class HunterTrainActivity_ViewBinding<T extends HunterTrainActivity>
        extends BaseActivity_ViewBinding<T> {

    @UiThread
    public HunterTrainActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.expandableListView = Utils.findRequiredViewAsType(source,
                R.id.activity_hunter_train_pinned_header_list_view_container, "field 'expandableListView'",
                PinnedHeaderExpandableListView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind, so the field can still be cleared afterwards.
        T target = (T) this.target;
        super.unbind();
        target.expandableListView = null;
    }
}
