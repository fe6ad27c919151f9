/*
 * Creates row holders for the hunter list: one layout and holder for the header row, and another
 * for each hunter row, chosen by view type.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

public class HunterListAdapter extends BaseAdapter {

    public HunterListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        View view = null;
        // Type 1 builds the header holder and -1 a hunter holder; any other type leaves holder
        // null, and views are inflated without attaching because RecyclerView attaches them
        // itself.
        switch (viewType) {
            case 1:
                view = inflate.inflate(R.layout.item_hunter_list_title, parent, false);
                holder = new HunterListTitleHolder(view);
                break;
            case -1:
                view = inflate.inflate(R.layout.item_hunter_list_layout, parent, false);
                holder = new HunterListHolder(view);
                break;

        }
        return holder;
    }
}
