/*
 * Binds CityListActivity's list, overlay and letter bar fields to views found in the given source
 * view, and clears them again on unbind.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.widget.SideLetterBar;

public class CityListActivity_ViewBinding<T extends CityListActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public CityListActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws an exception naming the field if the view is missing or has another
        // type, so the layout must contain all three ids.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_city_list, "field 'mListView'", ListView.class);
        target.mOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'mOverlay'", TextView.class);
        target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // The base class unbinds first; the fields are then nulled so the activity no longer holds
        // these views.
        super.unbind();

        target.mListView = null;
        target.mOverlay = null;
        target.mLetterBar = null;
    }
}
