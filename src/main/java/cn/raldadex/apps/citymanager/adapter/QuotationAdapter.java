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

/**
 * Shows four sections as eight fixed rows. Even positions 0, 2, 4 and 6 are titles, and each odd
 * position below a title is that section's photo grid.
 */
public class QuotationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private int TYPE_HEAD = 1;
    private int TYPE_CONTENT = 2;
    /**
     * Grid adapters keyed by row position, so a section's photo adapter and its state survive when
     * the row is bound again.
     */
    private HashMap<Integer, AddPhotoAdapter> addPhotoAdapterHashMap;
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<PhotoRecordBean> photoRecordBeans;
    private ChoicePhotoListener choicePhotoListener;
    private ClickPhotoItemListener clickPhotoItemListener;
    private int mode;
    private int outerPosition;
    /**
     * Row positions of the four title rows, not data indexes.
     */
    private static final int QUOTATION_TITLE = 0;
    private static final int CONTRACT_TITLE = 2;
    private static final int IDENTITY_CARD_TITLE = 4;
    private static final int OTHER_ATTACHMENT = 6;
    private static final int ITEM_COUNT = 8;

    /**
     * 在GridView中点击图片的响应
     */
    public interface ClickPhotoItemListener{
        void onClickPhotoItem(View view, int fatherPosition, int position, int choicePosition);
    }
    public void setClickPhotoItemListener(ClickPhotoItemListener clickPhotoItemListener){
        this.clickPhotoItemListener = clickPhotoItemListener;
    }

    /**
     * 选择图片的监听器
     */
    public interface ChoicePhotoListener{
        public void onChoicePhoto(View view, int position, int choicePosition, int number);
    }
    public void setChoicePhotoListener(ChoicePhotoListener choicePhotoListener){
        this.choicePhotoListener = choicePhotoListener;
    }

    public QuotationAdapter(Context context, ArrayList<PhotoRecordBean> photoRecordBeans,
                            HashMap<Integer, AddPhotoAdapter> addPhotoAdapterHashMap, int mode){
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.photoRecordBeans = photoRecordBeans;
        this.addPhotoAdapterHashMap = addPhotoAdapterHashMap;
        this.mode = mode;
        // Tags the first four records in order as quotation, contract, id card and others. Records
        // past index 3 keep their type. The grid rows read indexes 0 to 3, so the list must hold
        // at least four records.
        for(int i = 0 ; i < photoRecordBeans.size(); i ++){
            switch (i){
                case 0:
                    photoRecordBeans.get(i).setDocument_type("quotation");
                    break;
                case 1:
                    photoRecordBeans.get(i).setDocument_type("contract");
                    break;
                case 2:
                    photoRecordBeans.get(i).setDocument_type("id_card");
                    break;
                case 3:
                    photoRecordBeans.get(i).setDocument_type("others");
                    break;
            }
        }
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     * <p/>
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        // Even positions are titles and odd positions are grids, e.g. 4 is a title and 5 a grid.
        int temp = position % 2;
        return temp == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }

    /**
     * Called when RecyclerView needs a new {@link android.support.v7.widget.RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p/>
     * <p>This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p/>
     * <p>The new ViewHolder will be used to display items of the adapter using
     * . Since it will be re-used to display different items in the data set, it
     * is a good idea to cache references to sub views of the View to avoid unnecessary
     * findViewById calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_HEAD){
            View view = layoutInflater.inflate(R.layout.layout_quotation_head_title, parent, false);
            holder = new TextViewHolder(view);
        }else{
            View view = layoutInflater.inflate(R.layout.layout_quotation_content, parent, false);
            holder = new GridViewHolder(view);
        }
        return holder;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the {@link android.support.v7.widget.RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p/>
     * <p>Note that unlike {@link android.widget.ListView ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link android.support.v7.widget.RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The title rows reuse holders, so notice visibility is set in every case. It is hidden
        // only for the quotation title.
        if(holder instanceof TextViewHolder){
            switch (position){
                case QUOTATION_TITLE:
                    ((TextViewHolder) holder).tvHeadTitle.setText(
                            context.getResources().getString(R.string.quotation_title_name));
                    ((TextViewHolder) holder).tvNoticeTitle.setVisibility(View.GONE);
                    break;
                case CONTRACT_TITLE:
                    ((TextViewHolder) holder).tvHeadTitle.setText(
                            context.getResources().getString(R.string.quotation_contract_title_name));
                    ((TextViewHolder) holder).tvNoticeTitle.setVisibility(View.VISIBLE);
                    break;
                case IDENTITY_CARD_TITLE:
                    ((TextViewHolder) holder).tvHeadTitle.setText(
                            context.getResources().getString(R.string.quotation_identity_card_title_name));
                    ((TextViewHolder) holder).tvNoticeTitle.setVisibility(View.VISIBLE);
                    break;
                case OTHER_ATTACHMENT:
                    ((TextViewHolder) holder).tvHeadTitle.setText(
                            context.getResources().getString(R.string.quotation_other_attachment_title_name));
                    ((TextViewHolder) holder).tvNoticeTitle.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            // 去掉标题行，换算成数据下标
            int curPosition = position - position/2 - 1;
            // The first bind of a grid row builds its photo adapter and stores it. Later binds
            // reattach the stored adapter so the chosen photos are not lost.
            if(!addPhotoAdapterHashMap.containsKey(position)){
                AddPhotoAdapter addPhotoAdapter = new AddPhotoAdapter(context,
                        photoRecordBeans.get(curPosition), mode, "quotation_photo_type");
                addPhotoAdapter.setAddPhotoClickListener(new AddPhotoAdapter.AddPhotoClickListener() {
                    @Override
                    public void onAddPhotoClick(View view, int outPosition, int position, int number) {
                        // Forwards the add click to the outer listener, which must be set before
                        // any grid is shown and clicked.
                        choicePhotoListener.onChoicePhoto(view, outPosition, position, number);
                    }
                }, position, curPosition);

                addPhotoAdapter.setPhotoItemClickListener(new AddPhotoAdapter.PhotoItemClickListener() {
                    @Override
                    public void onPhotoItemClick(View view, int outPosition, int position, int choicePosition) {
                        // Forwards a photo tap in the same way; the outer listener must be set
                        // before taps arrive.
                        clickPhotoItemListener.onClickPhotoItem(view, outPosition, position, choicePosition);
                    }
                }, position, curPosition);
                addPhotoAdapterHashMap.put(position, addPhotoAdapter);
                ((GridViewHolder) holder).gridView.setAdapter(addPhotoAdapter);
            }else{
                ((GridViewHolder) holder).gridView.setAdapter(addPhotoAdapterHashMap.get(position));
            }
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // The row count is fixed at eight whatever the list size, matching the four sections and
        // their titles.
        return ITEM_COUNT;
    }

    /**
     * Holder for a section title and its notice line.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder{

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
     * Holder for one section's photo grid.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.activity_quotation_gridview)
        MyGridView gridView;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
