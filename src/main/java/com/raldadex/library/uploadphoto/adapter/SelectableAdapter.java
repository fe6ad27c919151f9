/*
 * Base RecyclerView adapter that holds photo directories and the list of selected photos.
 * Subclasses fill photoDirectories and bind the views, and selection is tracked through
 * Photo.equals, which compares paths.
 */
package com.raldadex.library.uploadphoto.adapter;

import android.support.v7.widget.RecyclerView;

import com.raldadex.library.uploadphoto.bean.Photo;
import com.raldadex.library.uploadphoto.bean.PhotoDirectoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 可多选图片的列表适配器，显示当前目录中的图片
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    // 只显示第一个目录（所有图片）
    private static final int INDEX_ALL_PHOTOS = 0;

    protected List<PhotoDirectoryBean> photoDirectories;
    protected List<Photo> selectedPhotos;

    public SelectableAdapter() {
        photoDirectories = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
    }

    /**
     * 当前目录中的图片
     */
    public List<Photo> getCurrentPhotos() {
        // With no directories it returns a new empty list. Otherwise it returns the first
        // directory's live list, which in MediaStoreHelper's result is the combined directory.
        if (photoDirectories == null || photoDirectories.size() <= INDEX_ALL_PHOTOS) {
            return new ArrayList<>();
        }
        return photoDirectories.get(INDEX_ALL_PHOTOS).getPhotos();
    }

    public boolean isSelected(Photo photo) {
        // contains uses Photo.equals, so two Photo objects with the same path count as one
        // selection.
        return selectedPhotos.contains(photo);
    }

    /**
     * The list keeps selection order, and no maximum is applied here.
     */
    public void toggleSelection(Photo photo) {
        if (selectedPhotos.contains(photo)) {
            selectedPhotos.remove(photo);
        } else {
            selectedPhotos.add(photo);
        }
    }

    public int getSelectedItemCount() {
        return selectedPhotos.size();
    }

    /**
     * Returns the live list, so changes made by the caller change the selection.
     */
    public List<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }
}
