/*
 * Holds a photo's int id and its file path, both required by the only constructor and changeable
 * through the setters.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * 相册中的一张照片
 */
public class Photo implements Serializable {

    private int id;
    private String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
