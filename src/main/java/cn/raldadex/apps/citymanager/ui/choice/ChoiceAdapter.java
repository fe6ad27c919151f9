/*
 * Maps the choice page's view types to holders: 1 banner, 2 hot, 3 happening, 4 superstar, 5 the
 * activities section, and 10001 the load-complete footer from EndlessRecyleView. Each case
 * inflates its own layout with attachToRoot false, because RecyclerView attaches item views
 * itself. Any type outside these six yields a null holder.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.widget.EndlessRecyleView.LoadMoreCompleteHolder;

/**
 * Description:精选页的Adapter
 */

public class ChoiceAdapter extends BaseAdapter {


    public ChoiceAdapter(Activity context) {
        super(context);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int type) {
        BaseHolder holder = null;
        View view = null;
        switch (type) {
            case 1:
                view = inflate.inflate(R.layout.choice_holder_banner, parent, false);
                holder = new ChoiceBannerHolder(view);
                break;

            case 2:
                view = inflate.inflate(R.layout.choice_holder_hot, parent, false);
                holder = new ChoiceHotHolder(view);
                break;

            case 3:
                view = inflate.inflate(R.layout.choice_holder_happening, parent, false);
                holder = new ChoiceHappeningHolder(view);
                break;
            case 4:
                view = inflate.inflate(R.layout.choice_holder_superstar, parent, false);
                holder = new ChoiceSuperStarHolder(view);
                break;
            // Type 5 starts the nested lists: ChoiceActivitiesHolder builds a
            // ChoiceActivityListAdapter, and each of its rows builds a
            // ChoiceActivityFiiishListAdapter strip.
            case 5:
                view = inflate.inflate(R.layout.choice_holder_activities, parent, false);
                holder = new ChoiceActivitiesHolder(view);
                break;
            // The footer type returns a holder from the widget package rather than one of this
            // page's holders, and it uses the item_load_complete layout.
            case 10001:
                view = inflate.inflate(R.layout.item_load_complete, parent, false);
                holder = new LoadMoreCompleteHolder(view);
                break;
        }
        return holder;
    }
}
