/*
 * Lays out photo groups in a RecyclerView as alternating rows, two per PhotoRecordBean. Even
 * positions are headers with a title, and odd positions hold a MyGridView backed by an
 * AddPhotoAdapter. The AddPhotoAdapters are cached in the caller's map, keyed by adapter position,
 * so a grid that rebinds after scrolling gets the same adapter back. Clicks inside a grid go
 * through that AddPhotoAdapter's listeners to the two listener interfaces here.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.model.PhotoRecordBean;
import cn.raldadex.apps.citymanager.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;

public class HousePhotoAdapter extends RecyclerView.Adapter {

    /**
     * Headers at positions 0 and 2, the first two beans, get fixed titles from resources. Every
     * other header uses its bean's name.
     */
    private static final int APPEARANCES_OVERVIEW_TITLE = 0;

    private static final int INDOORS_OVERVIEW_TITLE = 2;

    private int TYPE_HEAD = 1;

    private int TYPE_CONTENT = 2;

    private LayoutInflater layoutInflater;

    private Context context;

    private ArrayList<PhotoRecordBean> photoRecordBeans;

    /**
     * This map belongs to the caller and outlives rebinds. If the bean list changes, the caller
     * has to clear it, or grids keep adapters built for the old beans.
     */
    private HashMap<Integer, AddPhotoAdapter> addPhotoAdapterHashMap;

    private ChoiceHousePhotoListener choiceHousePhotoListener;

    private ClickHousePhotoItemListener clickHousePhotoItemListener;

    /**
     * Passed unchanged to each AddPhotoAdapter.
     */
    private int mode;

    public HousePhotoAdapter(Context context, ArrayList<PhotoRecordBean> photoRecordBeans, HashMap<Integer, AddPhotoAdapter> addPhotoAdapterHashMap, int mode) {

        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.photoRecordBeans = photoRecordBeans;
        this.addPhotoAdapterHashMap = addPhotoAdapterHashMap;
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {

        // Even positions are headers and odd positions are grids. Example: position 4 is a header
        // and position 5 a grid.
        int temp = position % 2;
        return temp == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;

        if (viewType == TYPE_HEAD) {

            view = layoutInflater.inflate(R.layout.layout_quotation_head_title, parent, false);
            holder = new TextViewHolder(view);
        } else {

            view = layoutInflater.inflate(R.layout.layout_quotation_content, parent, false);
            holder = new GridViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TextViewHolder) {

            // A header at position 2k belongs to bean k. Example: 4 / 2 = 2.
            int index = position / 2;

            if (position == APPEARANCES_OVERVIEW_TITLE) {

                String appearancesNameTitle = context.getResources().getString(R.string.house_photo_appearances_overview_title_name);
                ((TextViewHolder) holder).tvHeadTitle.setText(appearancesNameTitle);
                ((TextViewHolder) holder).tvNoticeTitle.setVisibility(View.GONE);
            } else if (position == INDOORS_OVERVIEW_TITLE) {

                String indoorsNameTitle = context.getResources().getString(R.string.house_photo_indoors_overview_title_name);
                ((TextViewHolder) holder).tvHeadTitle.setText(indoorsNameTitle);
                ((TextViewHolder) holder).tvNoticeTitle.setVisibility(View.GONE);
            } else {

                ((TextViewHolder) holder).tvHeadTitle.setText(photoRecordBeans.get(index).getName());
                ((TextViewHolder) holder).tvNoticeTitle.setVisibility(View.GONE);
            }
        } else {

            // A grid at position 2k+1 maps to bean (2k+1) − k − 1 = k, the same bean as the header
            // above it. Example: 5 − 2 − 1 = 2.
            int curPosition = position - ((position / 2)) - 1;

            // The cache key is the row position, not the bean index. A grid row builds its adapter
            // only the first time it is bound.
            if (!addPhotoAdapterHashMap.containsKey(position)) {

                AddPhotoAdapter addPhotoAdapter = new AddPhotoAdapter(context, photoRecordBeans.get(curPosition), mode, "house_photo_type");

                // The row position and bean index go to AddPhotoAdapter with each listener.
                // Whatever it reports back is forwarded unchanged. Both listeners here must be set
                // before a grid cell is clicked.
                addPhotoAdapter.setAddPhotoClickListener(new AddPhotoAdapter.AddPhotoClickListener() {
                    @Override
                    public void onAddPhotoClick(View view, int outPosition, int photoArrayPosition, int position) {

                        choiceHousePhotoListener.onChoiceHousePhoto(view, outPosition, photoArrayPosition, position);
                    }

                }, position, curPosition);

                addPhotoAdapter.setPhotoItemClickListener(new AddPhotoAdapter.PhotoItemClickListener() {
                    @Override
                    public void onPhotoItemClick(View view, int outPosition, int photoArrayPosition, int position) {

                        clickHousePhotoItemListener.onClickHousePhotoItem(view, outPosition, photoArrayPosition, position);
                    }
                }, position, curPosition);

                addPhotoAdapterHashMap.put(position, addPhotoAdapter);
                ((GridViewHolder) holder).gridView.setAdapter(addPhotoAdapter);
            } else {

                ((GridViewHolder) holder).gridView.setAdapter(addPhotoAdapterHashMap.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two rows per bean, so an empty list gives no rows.
        return photoRecordBeans.size() * 2;
    }

    public void setChoiceHousePhotoListener(ChoiceHousePhotoListener choiceHousePhotoListener) {
        this.choiceHousePhotoListener = choiceHousePhotoListener;
    }

    public void setClickHousePhotoItemListener(ClickHousePhotoItemListener clickHousePhotoItemListener) {
        this.clickHousePhotoItemListener = clickHousePhotoItemListener;
    }

    /**
     * Header row holder. The notice view is hidden on every bind.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.activity_quotation_tv_title)
        TextView tvHeadTitle;

        @Bind(R.id.activity_quotation_tv_notice_title)
        TextView tvNoticeTitle;

        public TextViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grid row holder. Its adapter comes from the cache in onBindViewHolder.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.activity_quotation_gridview)
        MyGridView gridView;

        public GridViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ChoiceHousePhotoListener {

        void onChoiceHousePhoto(View view, int outPosition, int photoArrayPosition, int position);
    }

    public interface ClickHousePhotoItemListener {

        void onClickHousePhotoItem(View view, int outPosition, int photoArrayPosition, int position);
    }
}
