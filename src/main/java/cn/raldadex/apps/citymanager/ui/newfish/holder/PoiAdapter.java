/*
 * Creates holders for a POI search result list, choosing the holder class by view type. Each
 * holder gets the same click callback, so every tap reaches the one OnPoiItemClick given at
 * construction.
 */
package cn.raldadex.apps.citymanager.ui.newfish.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnPoiItemClick;

public class PoiAdapter extends BaseAdapter {

    /**
     * Stays null when the adapter is built with the single-argument constructor; the holders then
     * receive null.
     */
    private OnPoiItemClick mOnPoiItemClick;

    public PoiAdapter(Activity activity) {
        super(activity);
    }

    public PoiAdapter(Activity activity, OnPoiItemClick onPoiItemClick) {
        this(activity);
        mOnPoiItemClick = onPoiItemClick;
    }

    // View types: 1 = poi, 2 = more, 3 = country
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;

        switch (viewType){
            case 1: {
                View inflate = this.inflate.inflate(R.layout.holder_search_poi_layout, parent, false);

                holder = new PoiHolder(inflate, mOnPoiItemClick);
            }
                break;
            // Types 3 and 2 inflate the same more-row layout but wrap it in different holder
            // classes.
            case 3: {
                View inflate = this.inflate.inflate(R.layout.holder_search_poi_more_layout, parent, false);

                holder = new CountryHolder(inflate, mOnPoiItemClick);
            }
                break;
            case 2: {
                View inflate = this.inflate.inflate(R.layout.holder_search_poi_more_layout, parent, false);

                holder = new PoiMoreHolder(inflate, mOnPoiItemClick);
            }
                break;
        }

        // For any view type other than 1, 2 or 3 no branch matches and null is returned.
        return holder;
    }
}
