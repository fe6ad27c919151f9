/*
 * Groups a set of photos to upload with a title, a subtitle, tip text and tip image URLs.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一组待上传的房源照片（标题、提示和照片列表）
 */
public class PhotoTaskBean implements Serializable {

    private String title;
    private String subtitle;
    private String tipText;
    /**
     * Stays null until set, unlike the photo list, which starts empty.
     */
    private List<String> tipImageUrls;
    private ArrayList<PhotoBean> photosEntityArrayList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public List<String> getTipImageUrls() {
        return tipImageUrls;
    }

    public void setTipImageUrls(List<String> tipImageUrls) {
        this.tipImageUrls = tipImageUrls;
    }

    public ArrayList<PhotoBean> getPhotosEntityArrayList() {
        return photosEntityArrayList;
    }

    public void setPhotosEntityArrayList(ArrayList<PhotoBean> photosEntityArrayList) {
        // Replaces the whole list. The getter returns the stored list, so items can also be added
        // in place.
        this.photosEntityArrayList = photosEntityArrayList;
    }
}
