/*
 * Binds SelectCityMapActivity's card view by id and wires the header's right icon to
 * turnToSearchClue through a DebouncingOnClickListener, which drops repeated clicks in quick
 * succession. The clicked view is kept so that unbind can remove its listener after the superclass
 * unbinds and the card field is cleared. Both lookups fail with an exception if the view is
 * missing.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;
import cn.raldadex.apps.citymanager.view.POICardView;

public class SelectCityMapActivity_ViewBinding<T extends SelectCityMapActivity> extends BaseActivity_ViewBinding<T> {
    private View turnToSearchClueView;

    @UiThread
    public SelectCityMapActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.poiCardView = Utils.findRequiredViewAsType(source, R.id.markerViewContainer, "field 'poiCardView'", POICardView.class);
        View view = Utils.findRequiredView(source, R.id.view_common_header_iv_right, "method 'turnToSearchClue'");
        turnToSearchClueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.turnToSearchClue();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.poiCardView = null;
        // Detaching the listener stops a later click from reaching an activity that has already
        // been unbound.
        turnToSearchClueView.setOnClickListener(null);
        turnToSearchClueView = null;
    }
}
