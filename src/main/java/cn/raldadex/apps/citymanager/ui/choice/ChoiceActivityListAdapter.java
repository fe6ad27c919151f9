/*
 * Creates holders for the vertical list of activities inside the choice activities section. View
 * type 1 inflates item_activity_list_layout into a ChoiceActivityListHolder. Any other type
 * returns a null holder, so every entry must report type 1.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

/**
 * Description:活动列表的Adapter
 */

public class ChoiceActivityListAdapter extends BaseAdapter {


    public ChoiceActivityListAdapter(Activity context) {
        super(context);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int type) {
        BaseHolder holder = null;
        View view = null;
        switch (type) {
            case 1:
                view = inflate.inflate(R.layout.item_activity_list_layout, parent, false);
                holder = new ChoiceActivityListHolder(view);
                break;

        }
        return holder;
    }
}
