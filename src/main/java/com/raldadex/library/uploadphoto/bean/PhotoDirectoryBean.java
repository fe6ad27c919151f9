/*
 * One album directory: id, name, its photos and a selected flag. MediaStoreHelper uses bucket ids
 * as ids and "ALL" for the combined directory.
 */
package com.raldadex.library.uploadphoto.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册目录
 */
public class PhotoDirectoryBean implements Serializable {

    private String id;
    private String name;
    /**
     * Starts empty so addPhoto works at once. setPhotos replaces the list by reference, and a null
     * list there makes addPhoto throw.
     */
    private List<Photo> photos = new ArrayList<>();
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void addPhoto(Photo photo) {
        photos.add(photo);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
