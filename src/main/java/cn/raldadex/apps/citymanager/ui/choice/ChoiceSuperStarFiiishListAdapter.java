/*
 * Creates holders for the superstar list: view type 1 inflates the superstar banner item layout,
 * without attaching it, and wraps it in a ChoiceSuperStarFiiishListHolder.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

public class ChoiceSuperStarFiiishListAdapter extends BaseAdapter {
    public ChoiceSuperStarFiiishListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        BaseHolder holder = null;
        switch (viewType) {
            case 1:
                itemView = inflate.inflate(R.layout.item_superstar_banner_layout, parent, false);
                holder = new ChoiceSuperStarFiiishListHolder(itemView);
                break;

        }
        return holder;

    }
}
