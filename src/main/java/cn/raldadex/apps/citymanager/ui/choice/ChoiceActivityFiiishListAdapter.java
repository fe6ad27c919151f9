/*
 * Creates holders for the horizontal image strip inside one activity row. View type 1 inflates
 * item_activity_banner_layout, without attaching it to the parent, and wraps it in
 * ChoiceActivityFiiishListHolder. Any other type falls through the switch and returns a null
 * holder, so only type 1 items belong in this adapter.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

/**
 * Description:Fiiish图片的Adapter
 */

public class ChoiceActivityFiiishListAdapter extends BaseAdapter {
    public ChoiceActivityFiiishListAdapter(Activity context) {
        super(context);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int type) {
        BaseHolder holder = null;
        View view = null;
        switch (type) {
            case 1:
                view = inflate.inflate(R.layout.item_activity_banner_layout, parent, false);
                holder = new ChoiceActivityFiiishListHolder(view);
                break;
        }
        return holder;
    }
}
