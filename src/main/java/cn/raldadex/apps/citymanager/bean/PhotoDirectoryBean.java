/*
 * Groups photos under one directory, together with its id, cover path, name, date added and a
 * selected flag. Photos are appended with addPhoto and read back either as the stored list or as a
 * fresh list of their paths in insertion order.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册目录
 */
public class PhotoDirectoryBean implements Serializable {

    private String id;
    private String coverPath;
    private String name;
    private long dateAdded;
    /**
     * Starts empty, so addPhoto and getPhotoPaths work on a new bean.
     */
    private List<Photo> photos = new ArrayList<>();
    private boolean selected;

    public List<String> getPhotoPaths() {
        // Sized to the photo count up front. The returned list is new, so changing it does not
        // touch the photos.
        List<String> paths = new ArrayList<>(photos.size());
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    public void addPhoto(int id, String path) {
        photos.add(new Photo(id, path));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
