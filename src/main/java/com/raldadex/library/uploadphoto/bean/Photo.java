/*
 * Holds one media item's id, path, optional url and type. Its identity is the path alone, so
 * equals and hashCode ignore id, url and type.
 */
package com.raldadex.library.uploadphoto.bean;

import java.io.Serializable;

/**
 * 相册中的一张照片或一段视频
 */
public class Photo implements Serializable {
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;

    private int id;
    private String path;
    private String url;
    /**
     * TYPE_PHOTO unless the three-argument constructor sets another value.
     */
    private int type = TYPE_PHOTO;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public Photo(int id, String path, int type) {
        this(id, path);
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return 1 图片，2 视频
     */
    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Photo)) {
            return false;
        }
        Photo photo = (Photo) o;
        // Two photos with null paths are equal, and a photo and a video with the same path are
        // also equal.
        return path != null ? path.equals(photo.path) : photo.path == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
