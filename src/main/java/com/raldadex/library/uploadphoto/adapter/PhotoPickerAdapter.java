/*
 * Binds one directory's photos into a grid of square cells and tracks which ones the user
 * selected, with the directory list, selection and getCurrentPhotos coming from SelectableAdapter.
 * A tap on a cell's selection view first asks the OnPhotoItemCheckListener, then toggles the photo
 * and rebinds that cell. A tap on the image goes to the OnPhotoClickListener. The activity reads
 * the selected paths and Photo objects back when saving.
 */
package com.raldadex.library.uploadphoto.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raldadex.library.uploadphoto.R;
import com.raldadex.library.uploadphoto.bean.Photo;
import com.raldadex.library.uploadphoto.bean.PhotoDirectoryBean;
import com.raldadex.library.uploadphoto.util.OnPhotoClickListener;
import com.raldadex.library.uploadphoto.util.OnPhotoItemCheckListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择列表
 */
public class PhotoPickerAdapter extends SelectableAdapter<PhotoPickerAdapter.PhotoViewHolder> {

    private Context mContext;
    /**
     * One third of the screen width in pixels, so a 1080-pixel-wide screen gives 360-pixel squares
     * for Glide to decode.
     */
    private final int imageSize;
    private LayoutInflater inflater;

    private OnPhotoItemCheckListener onItemCheckListener = null;
    private OnPhotoClickListener onPhotoClickListener = null;

    public PhotoPickerAdapter(Context context, List<PhotoDirectoryBean> photoDirectories) {
        super();

        // photoDirectories is a SelectableAdapter field; the caller's list is kept by reference.
        this.photoDirectories = photoDirectories;
        mContext = context;
        inflater = LayoutInflater.from(context);
        WindowManager windowManage = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManage.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        imageSize = screenWidth / 3;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private View vSelected;
        private ImageView ivVideo;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // 得到控件
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_videotype);

        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.layout_grid_photo_item_view, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        // position indexes the current directory's photos, the same list getItemCount sizes.
        final List<Photo> photos = getCurrentPhotos();

        final Photo photo = photos.get(position);
        final boolean isChecked = isSelected(photo);
        File file = new File(photo.getPath());
        Glide.with(mContext)
                .loadFromMediaStore(Uri.fromFile(file))
                .fitCenter()
                .dontAnimate()
                .thumbnail(0.1f)
                .override(imageSize, imageSize)
                .placeholder(R.drawable.ic_photo_black)
                .error(R.drawable.ic_photo_black)
                .into(holder.ivPhoto);
        // Selection is shown through the views' selected state, which is refreshed on every bind.
        holder.vSelected.setSelected(isChecked);
        holder.ivPhoto.setSelected(isChecked);
        // Hidden first because holders are recycled; only video entries show it again.
        holder.ivVideo.setVisibility(View.GONE);
        // 类型 2 为视频
        if (photo.getType() == 2) {
            holder.ivVideo.setVisibility(View.VISIBLE);
        }
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.onClick(view, position);
                }
            }
        });
        // isChecked and position are captured at bind time, so notifyItemChanged rebinds the cell
        // and the next tap sees the new state. Without a listener every tap toggles.
        holder.vSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean enable = true;
                if (onItemCheckListener != null) {
                    enable = onItemCheckListener.OnItemCheck(position, photo, isChecked,getSelectedPhotos().size());
                }
                if (enable) {
                    toggleSelection(photo);
                    notifyItemChanged(position);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 until a directory has been added, so the grid stays empty while the activity
        // is still filtering.
        return photoDirectories.size() == 0 ? 0 : getCurrentPhotos().size();
    }

    public void setOnItemCheckListener(OnPhotoItemCheckListener OnItemCheckListener) {
        this.onItemCheckListener = OnItemCheckListener;
    }


    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    /**
     * Preallocates for the selected count and keeps the selection's order.
     */
    public ArrayList<String> getSelectedPhotoPaths() {
        ArrayList<String> selectedPhotoPaths = new ArrayList<>(getSelectedItemCount());
        for (Photo photo : selectedPhotos) {
            selectedPhotoPaths.add(photo.getPath());
        }
        return selectedPhotoPaths;
    }

    /**
     * Clears only Glide's in-memory cache, and does nothing without a context.
     */
    public void clearMemory() {
        if (mContext != null) {
            Glide.get(mContext).clearMemory();
        }
    }

    /**
     * Returns the inherited selection list itself, so later toggles change what a caller holds.
     */
    public List<Photo> getSelectPhotos() {
        return selectedPhotos;
    }

}
