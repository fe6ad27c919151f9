/*
 * Creates the list row holder for each view type by inflating a matching layout and wrapping it in
 * one of eight holder classes. Any type without a case makes onCreateViewHolder return null, and
 * that type must never reach the list.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.ui.newfish.holder.CreateFishFailedHolder;

public class FiiishAdapter extends BaseAdapter {


    public FiiishAdapter(Activity activity) {
        super(activity);
    }

    /**
     * View type ids must stay distinct because onCreateViewHolder switches on them; the blank row
     * uses 10000, well apart from the 1 to 7 range of the other types.
     */
    private final static int ITEM_TYPE_FIISHES_LIST_TITLE_LAYOUT     = 0x0001;
    private final static int ITEM_TYPE_FIISHES_TITLE_LAYOUT          = 0x0002;
    private final static int ITEM_TYPE_FIISHES_FIISHLIST_LAYOUT      = 0x0003;
    private final static int ITEM_TYPE_ACTIVITY_FIISHLIST_LAYOUT     = 0x0004;
    private final static int ITEM_TYPE_FISHES_FAILED_LAYOUT          = 0x0005;
    private final static int ITEM_TYPE_ACTIVITIES_FINISH_TITLE_LAYOUT = 0x0006;
    private final static int ITEM_TYPE_ACTIVITIES_TAB_LAYOUT         = 0x0007;


    private final static int ITEM_TYPE_BLANK_LAYOUT                  = 10000;



    /**
     * Each layout is inflated with the parent supplying layout parameters but with attachToRoot
     * false, so the view is not added to the parent here and the caller attaches it. The inflate
     * field comes from BaseAdapter.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case ITEM_TYPE_FIISHES_FIISHLIST_LAYOUT:
                View fiiishListLayout = inflate.inflate(R.layout.item_task_layout, parent, false);
                return new FiiishHolder(fiiishListLayout);

            case ITEM_TYPE_ACTIVITY_FIISHLIST_LAYOUT:
                View activityFiiish = inflate.inflate(R.layout.item_activity_task_layout, parent, false);
                return new ActivityFiiishHolder(activityFiiish);

            case ITEM_TYPE_FISHES_FAILED_LAYOUT:
                View fishesFailedLayout = inflate.inflate(R.layout.item_new_fish_failed_layout, parent, false);
                return new CreateFishFailedHolder(fishesFailedLayout);

            case ITEM_TYPE_BLANK_LAYOUT:
                View noDataLayout = inflate.inflate(R.layout.item_blank_layout, parent, false);
                return new BlankHolder(noDataLayout);

            case ITEM_TYPE_FIISHES_LIST_TITLE_LAYOUT:
                View fiiishesTiteLayout = inflate.inflate(R.layout.item_fiiishes_title_layout, parent, false);
                return new FiiishListTitleHolder(fiiishesTiteLayout);

            case ITEM_TYPE_ACTIVITIES_FINISH_TITLE_LAYOUT:
                View fiiishActivitiesTiteLayout = inflate.inflate(R.layout.item_activities_finish_title_layout, parent, false);
                return new ActivitiesFinishTitleHolder(fiiishActivitiesTiteLayout);

            // ITEM_TYPE_FIISHES_TITLE_LAYOUT is served by ActivitiesTitleHolder with the
            // activities title layout, not by FiiishListTitleHolder.
            case ITEM_TYPE_FIISHES_TITLE_LAYOUT:
                View fiiishActivitiesListTitleLayout = inflate.inflate(R.layout.item_activities_title_layout, parent, false);
                return new ActivitiesTitleHolder(fiiishActivitiesListTitleLayout);

            case ITEM_TYPE_ACTIVITIES_TAB_LAYOUT:
                View activitiesTagLayout = inflate.inflate(R.layout.item_activity_tag_layout, parent, false);
                return new ActivitiesTagHolder(activitiesTagLayout);
        }
        // Any viewType not matched by a case above falls through to here and gets null.
        return null;
    }
}
