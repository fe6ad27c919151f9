/*
 * A LinearLayout card that shows the details of one POI through data binding. The constructors
 * inflate `view_poiinfo`, add it as the only child, bind it and create a POICardViewModel.
 * `initUI` then pushes a PoiDetailBean into both the view model and the binding and fills the clue
 * list. `setMapFragment` passes the map fragment on to the view model, which always exists once a
 * constructor has returned. `initUI` needs a non-null bean, because it reads the bean's clues for
 * the adapter.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.POICluesAdapter;
import cn.raldadex.apps.citymanager.bean.response.PoiDetailBean;
import cn.raldadex.apps.citymanager.databinding.ViewPoiinfoBinding;
import cn.raldadex.apps.citymanager.ui.home.BaseFragment;
import cn.raldadex.apps.citymanager.ui.home.BaseMapFragment;
import cn.raldadex.apps.citymanager.viewmodel.POICardViewModel;

public class POICardView extends LinearLayout {


    BaseFragment mapFragment;

    ViewPoiinfoBinding viewPoiinfoBinding;

    private Context context;

    POICardViewModel poiCardViewModel;

    public POICardView(Context context) {
        super(context);
        initView(context);
    }

    public POICardView(Context context, AttributeSet attributes) {
        super(context, attributes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with attachToRoot false and added by hand, so that `view` is the inflated root
        // itself, which `DataBindingUtil.bind` needs.
        View view = LayoutInflater.from(context).inflate(R.layout.view_poiinfo, this, false);
        addView(view);
        setClickable(true);
        setFocusable(true);
        // Binding comes after `addView`; the binding holds the same view instance that is now this
        // layout's child.
        viewPoiinfoBinding = DataBindingUtil.bind(view);
        poiCardViewModel = new POICardViewModel(context);
    }

    public void initUI(PoiDetailBean poiBean) {
        poiCardViewModel.setPoiBean(poiBean);
        poiCardViewModel.initStatus("poi_info");

        // The jump view's visibility follows the app-wide new-hand-guide flag at the moment
        // `initUI` runs; it is not updated if the flag changes later.
        if (MyApplication.isInNewHandGuide) {
            poiCardViewModel.isJumpViewVisible.set(true);
        } else {
            poiCardViewModel.isJumpViewVisible.set(false);
        }

        viewPoiinfoBinding.setBean(poiBean);
        viewPoiinfoBinding.setViewmodel(poiCardViewModel);
        //Adapter
        POICluesAdapter poiCluesAdapter = new POICluesAdapter(context, poiBean.getClues(), false, false);
        poiCluesAdapter.setInMap(true);
        // The list is found through the binding's root, which is the child added in `initView`.
        ExpandableListView expandableListView = viewPoiinfoBinding.getRoot().findViewById(R.id.elv_poi);
        expandableListView.setAdapter(poiCluesAdapter);
    }

    public POICardViewModel getPoiCardViewModel() {
        return poiCardViewModel;
    }

    /**
     * Also stored in `mapFragment`, though the view model gets its own reference.
     */
    public void setMapFragment(BaseMapFragment mapFragment) {
        this.mapFragment = mapFragment;
        if (poiCardViewModel != null) {
            poiCardViewModel.setBaseMapFragment(mapFragment);
        }
    }
}
