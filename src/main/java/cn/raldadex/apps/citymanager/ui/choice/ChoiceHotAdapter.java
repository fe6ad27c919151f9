/*
 * Creates holders for the hot-places row: view type -1 inflates choice_hot_item_layout and wraps
 * it in a ChoiceHotCardHolder.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

public class ChoiceHotAdapter extends BaseAdapter {
    public ChoiceHotAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        View itemView;
        switch (viewType) {
            case -1:
                // Passing false leaves attaching the view to the RecyclerView itself.
                itemView = inflate.inflate(R.layout.choice_hot_item_layout, parent, false);
                holder = new ChoiceHotCardHolder(itemView);
                break;
        }
        return holder;
    }
}
