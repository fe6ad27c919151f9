/*
 * Creates the rows for the superstar list from the item_superstar_list_layout layout, each wrapped
 * in a ChoiceSuperStarListHolder. Only view type 1 is handled.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

public class ChoiceSuperStarListAdapter extends BaseAdapter {
    public ChoiceSuperStarListAdapter(Activity act) {
        super (act);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {

            case 1:
                // Passing the parent with attachToRoot false resolves the row's layout params
                // without adding it, since the RecyclerView adds it itself.
                View itemView = inflate.inflate(R.layout.item_superstar_list_layout, parent, false);
                holder = new ChoiceSuperStarListHolder(itemView);    //创建ViewHolder
                break;
        }
        // For any view type other than 1 this returns null.
        return holder;
    }

}
