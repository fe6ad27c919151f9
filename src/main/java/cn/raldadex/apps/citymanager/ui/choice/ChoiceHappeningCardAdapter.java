/*
 * Creates view holders for a list of happening cards; everything else is left to BaseAdapter.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

public class ChoiceHappeningCardAdapter extends BaseAdapter {

    public ChoiceHappeningCardAdapter(Activity context) {
        super(context);
    }

    /**
     * Only view type -1 inflates choice_happing_item_layout into a ChoiceHappeningCardHolder; any
     * other view type returns null.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder baseHolder = null;
        View inflate = null;
        switch (viewType) {
            case -1:
                inflate = this.inflate.inflate(R.layout.choice_happing_item_layout, parent, false);
                baseHolder = new ChoiceHappeningCardHolder(inflate);
                break;
        }
        return baseHolder;
    }
}
