/*
 * Shows a grid of photos followed by one extra "add" cell, so the item count is always the photo
 * count plus one. Cells at positions below the list size load the photo through Glide and show its
 * upload progress. The final cell shows the add icon. Taps on photo cells and on the add cell go
 * to two listeners; both receive the outer index stored with them and the cell's current adapter
 * position.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.widget.ProgressImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class PhotoGirdAdapter extends RecyclerView.Adapter<PhotoGirdAdapter.PhotoViewHolder> {
    private Context context;
    private PhotoGirdAdapter.AddPhotoClickListener addPhotoClickListener;
    private PhotoGirdAdapter.PhotoItemClickListener photoItemClickListener;
    /**
     * A single shared value: whichever of the two listener setters is called last determines what
     * both listeners receive.
     */
    private int outPosition;
    private LayoutInflater layoutInflater;
    private List<PhotoBean> photosEntityList;

    public PhotoGirdAdapter(Context context, List<PhotoBean> photosEntityList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.photosEntityList = photosEntityList;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.layout_add_photo_item_view, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        // With 3 photos getItemCount is 4: positions 0–2 take this branch and position 3 is the
        // add cell.
        if (position < photosEntityList.size()) {
            PhotoBean bean = photosEntityList.get(position);

            // progress is cast to float before being shown on the image.
            holder.ivIcon.setProgress((float) bean.progress);
            // Glide first shows a tenth-size thumbnail, uses the loading placeholder until the
            // image arrives and the error drawable if loading fails.
            Glide.with(context)
                    .load(bean.url)
                    .centerCrop()
                    .error(R.drawable.icon_loading_error)
                    .dontAnimate()
                    .crossFade()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.icon_loading)
                    .into(holder.ivIcon);
            holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not when the cell was bound, so
                    // it stays correct if items have moved since.
                    photoItemClickListener.onPhotoItemClick(view, outPosition, holder.getAdapterPosition());
                }
            });
        } else {
            // Progress is forced to 100 because the holder may have been recycled from a photo
            // cell that was still mid-upload.
            holder.ivIcon.setProgress(100);
            holder.ivIcon.setImageResource(R.drawable.add_house_photo_icon);
            holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPhotoClickListener.onAddPhotoClick(v, outPosition, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing add cell, so an empty list still shows one cell.
        return photosEntityList.size() + 1;
    }



    /**
     * Both setters are package-private and overwrite the shared outPosition.
     */
    void setAddPhotoClickListener(PhotoGirdAdapter.AddPhotoClickListener clickListener, int outPosition) {
        this.addPhotoClickListener = clickListener;
        this.outPosition = outPosition;
    }

    void setPhotoItemClickListener(PhotoGirdAdapter.PhotoItemClickListener clickListener, int outPosition) {
        this.photoItemClickListener = clickListener;
        this.outPosition = outPosition;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_add_photo_item_view)
        ProgressImageView ivIcon;

        PhotoViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills ivIcon from the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    interface PhotoItemClickListener {
        void onPhotoItemClick(View view, int outPostion, int position);
    }

    interface AddPhotoClickListener {
        void onAddPhotoClick(View view, int outPostion, int position);
    }


}
