/*
 * Supplies image-only items to a BaseHeaderAdapter. It inflates one layout per item and sets its
 * image from a list of drawable resource ids, indexed by the position it is given.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.raldadex.apps.citymanager.R;

import java.util.List;

public class ReserveAdapter extends BaseHeaderAdapter {
    private Context context;
    private List<Integer> imageResIds;

    public ReserveAdapter(Context context, List<Integer> imageResIds) {
        this.context = context;
        this.imageResIds = imageResIds;
    }

    @Override
    public void bindCustomViewHolder(CustomViewHolder holder, int position) {
        // The cast holds because createCustomViewHolder is this adapter's only source of holders
        // and builds only ReserveViewHolder.
        final ReserveViewHolder reserveViewHolder = (ReserveViewHolder) holder;
        reserveViewHolder.imageView.setImageResource(imageResIds.get(position));

    }

    @Override
    public CustomViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_clueguide_reserve, parent, false);
        ReserveViewHolder reserveViewHolder = new ReserveViewHolder(view);
        return reserveViewHolder;
    }

    @Override
    public int getSize() {
        // Reports only the image count; header handling is left to the base class.
        return imageResIds.size();
    }

    class ReserveViewHolder extends CustomViewHolder {
        private ImageView imageView;

        /**
         * The image view is looked up once per holder and reused on every bind.
         */
        public ReserveViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_reserve);

        }
    }
}
