/*
 * Shows a grid of photos from the first PhotoDirectoryBean in the list and tracks which of them
 * the user has checked. Each cell loads its image through Glide, sized to a third of the screen
 * width, and marks both its overlay and its image as selected when the photo is in selectedPhotos.
 * Tapping the overlay first asks an optional OnItemCheckListener whether the change is allowed,
 * then toggles the photo and rebinds that cell. The selection list is the only changing state and
 * is read back through getSelectedPhotos or getSelectedPhotoPaths.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PhotoDirectoryBean;
import cn.raldadex.apps.citymanager.event.OnItemCheckListener;
import cn.raldadex.apps.citymanager.event.Selectable;

import com.bumptech.glide.Glide;
import com.raldadex.library.uploadphoto.bean.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择列表（旧版选择页）
 */
public class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.PhotoViewHolder> implements Selectable {

    private Context mContext;
    private final int imageSize;
    private LayoutInflater inflater;
    private List<PhotoDirectoryBean> photoDirectories;
    private List<Photo> selectedPhotos = new ArrayList<>();

    private OnItemCheckListener onItemCheckListener = null;

    public PhotoPickerAdapter(Context context, List<PhotoDirectoryBean> photoDirectories) {
        this.photoDirectories = photoDirectories;
        mContext = context;
        inflater = LayoutInflater.from(context);
        WindowManager windowManage = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManage.getDefaultDisplay().getMetrics(displayMetrics);
        // Cell side in pixels, fixed at construction: a 1080-pixel-wide screen gives 1080 / 3 =
        // 360.
        imageSize = displayMetrics.widthPixels / 3;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private View vSelected;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.layout_grid_photo_item_view, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        final Photo photo = getCurrentPhotos().get(position);
        final boolean isChecked = isSelected(photo);
        // Loads the file through the media store at the fixed square size. A thumbnail at a tenth
        // of full size is shown first, and animation is turned off.
        Glide.with(mContext)
                .loadFromMediaStore(Uri.fromFile(new File(photo.getPath())))
                .fitCenter()
                .dontAnimate()
                .thumbnail(0.1f)
                .override(imageSize, imageSize)
                .into(holder.ivPhoto);
        // Both views carry the checked state so that their selectors can draw it.
        holder.vSelected.setSelected(isChecked);
        holder.ivPhoto.setSelected(isChecked);
        holder.vSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener every tap is accepted. With one, its return value can veto
                // the toggle; it receives the position, the photo, the state before the tap and
                // the current selection count.
                boolean enable = true;
                if (onItemCheckListener != null) {
                    enable = onItemCheckListener.OnItemCheck(position, photo, isChecked, getSelectedItemCount());
                }
                if (enable) {
                    toggleSelection(photo);
                    // Rebinding this one cell refreshes its selected flags and gives the click
                    // handler a fresh isChecked value.
                    notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no directories the grid is empty, which also keeps getCurrentPhotos from indexing
        // into an empty list.
        return photoDirectories.size() == 0 ? 0 : getCurrentPhotos().size();
    }

    @SuppressWarnings("unchecked")
    private List<Photo> getCurrentPhotos() {
        // Only the first directory is ever shown, whatever else the list holds.
        return (List<Photo>) (List<?>) photoDirectories.get(0).getPhotos();
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public ArrayList<String> getSelectedPhotoPaths() {
        // Paths come out in the order the photos were selected.
        ArrayList<String> selectedPhotoPaths = new ArrayList<>(getSelectedItemCount());
        for (Photo photo : selectedPhotos) {
            selectedPhotoPaths.add(photo.getPath());
        }
        return selectedPhotoPaths;
    }

    @Override
    public void clearSelection() {
        selectedPhotos.clear();
    }

    @Override
    public int getSelectedItemCount() {
        return selectedPhotos.size();
    }

    @Override
    public void toggleSelection(Photo photo) {
        // Membership is decided by List.contains, so it depends on the photo's equals. Tapping the
        // same photo twice removes it rather than adding a duplicate.
        if (selectedPhotos.contains(photo)) {
            selectedPhotos.remove(photo);
        } else {
            selectedPhotos.add(photo);
        }
    }

    @Override
    public boolean isSelected(Photo photo) {
        return selectedPhotos.contains(photo);
    }

    @Override
    public List<Photo> getSelectedPhotos() {
        // Returns the adapter's own list, so changes made through it alter the selection directly.
        return selectedPhotos;
    }
}
