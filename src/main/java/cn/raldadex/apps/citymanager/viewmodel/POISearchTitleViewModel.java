/*
 * Backs the header row of one group in a two-group search list. Position 0 gets one title and any
 * other position the other. The expand or collapse label comes from the matching flag on
 * SearchClueAdapter. Tapping the header passes the group position to the adapter's load-more
 * listener.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.SearchClueAdapter;
import cn.raldadex.apps.citymanager.bean.response.POISearchRespBean;

public class POISearchTitleViewModel extends BaseModel {

    POISearchRespBean.POISearchBean.PoiResourcesBean poiResourcesBean;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();


    /**
     * The adapter owns the expand flags and the load-more listener. This model only reads them.
     */
    SearchClueAdapter adapter;
    int groupPosition;

    public POISearchTitleViewModel(Context context, SearchClueAdapter adapter, int position) {
        this.context = context;
        this.adapter = adapter;
        groupPosition = position;
        // Position 0 uses the clue expand flag. Every other position uses the cooperate flag.
        if (position == 0) {
            title.set(context.getResources().getString(R.string.To_be_hunted_hunted));
            initStatus(adapter.isClueExpand());
        } else {
            title.set(context.getResources().getString(R.string.already_contracted));
            initStatus(adapter.isCooperateExpand());
        }
    }

    /**
     * An expanded group shows the collapse text and a folded one shows the more text. The label
     * changes only when this method is called again.
     */
    public void initStatus(boolean isExpand) {
        if (isExpand) {
            status.set(context.getResources().getString(R.string.collapse));
        } else {
            status.set(context.getResources().getString(R.string.more));
        }
    }

    public void expand(View view) {
        // Passes only the group index. The listener must be set on the adapter before a tap, or
        // this call throws.
        adapter.loadMoreDataListener.onLoadMoreData(groupPosition);
    }
}
