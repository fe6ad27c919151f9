/*
 * Shows one row per PreviewBean, each with a title and a subtitle, by filling in the hooks of
 * BaseHeaderAdapter. createCustomViewHolder inflates the row and looks up its two text views.
 * bindCustomViewHolder copies the bean's strings into them, using the given position as a direct
 * index into the list, and getSize reports the list length.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PreviewBean;

import java.util.List;

public class PreviewAdapter extends BaseHeaderAdapter {

    /**
     * Kept by reference; a null list makes getSize throw a NullPointerException.
     */
    private List<PreviewBean> previewBeanList;
    private Context context;

    public PreviewAdapter(Context context, List<PreviewBean> previewBeanList) {
        this.context = context;
        this.previewBeanList = previewBeanList;
    }

    @Override
    public void bindCustomViewHolder(CustomViewHolder holder, int position) {
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
        PreviewBean previewBean = previewBeanList.get(position);
        previewViewHolder.title.setText(previewBean.getTitle());
        previewViewHolder.subTitle.setText(previewBean.getSubTitle());
    }

    @Override
    public CustomViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // Uses the adapter's context, not the parent's. With attachToRoot false, parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_clueguide_preview, parent, false);
        PreviewViewHolder viewHolder = new PreviewViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getSize() {
        return previewBeanList.size();
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter. Both text views are looked
     * up once per inflated row and then reused on every bind.
     */
    class PreviewViewHolder extends CustomViewHolder {

        private TextView title;
        private TextView subTitle;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_clueguide_preview_title);
            subTitle = itemView.findViewById(R.id.tv_clueguide_preview_subtitle);
        }
    }
}
