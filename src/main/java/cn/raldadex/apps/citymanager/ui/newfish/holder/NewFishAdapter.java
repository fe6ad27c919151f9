/*
 * Creates holders for an image grid. View type 1 inflates an image item. Type 2 inflates a "more"
 * item that is a fifth of the screen width wide and four fifths of it tall. Any other type gives
 * null.
 */
package cn.raldadex.apps.citymanager.ui.newfish.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseAdapter;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;

public class NewFishAdapter extends BaseAdapter {

    private int mMoreItemWidth;
    private int mMoreItemHeight;

    public NewFishAdapter(Activity activity) {
        super(activity);

        int width = getActivity().getResources().getDisplayMetrics().widthPixels;

        // Multiplying before dividing keeps integer precision: a 1080px-wide screen gives 216 wide
        // and 864 tall.
        mMoreItemWidth = width * 1 / 5;
        mMoreItemHeight = width * 4 / 5;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewFishItemHolder newFishItemHolder = null;
        NewFishMoreItemHolder newFishMoreItemHolder = null;

        View inflate;
        switch (viewType) {
            case 1:
                inflate = this.inflate.inflate(R.layout.new_fish_image_item_layout, parent, false);
                newFishItemHolder = new NewFishItemHolder(inflate);
                return newFishItemHolder;

            case 2:
                inflate = this.inflate.inflate(R.layout.new_fish_more_item_layout, parent, false);
                // Explicit LayoutParams replace the sizes from the layout file for the more item.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(mMoreItemWidth, mMoreItemHeight);
                inflate.setLayoutParams(layoutParams); // 设置宽和高
                newFishMoreItemHolder = new NewFishMoreItemHolder(inflate);
                return newFishMoreItemHolder;

            default:
                return null;
        }
    }
}
