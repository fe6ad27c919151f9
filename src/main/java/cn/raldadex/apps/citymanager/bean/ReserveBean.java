/*
 * Pairs a text with a list of image resource ids.
 */
package cn.raldadex.apps.citymanager.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 线索指引：漫画说明
 */
public class ReserveBean {

    private String content;
    private List<Integer> imageResIds = new ArrayList<>();

    /**
     * The no-argument form leaves content null and the image list empty.
     */
    public ReserveBean() {
    }

    public ReserveBean(String content, List<Integer> imageResIds) {
        this.content = content;
        // Stores the given list itself, so passing null here replaces the empty default.
        this.imageResIds = imageResIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Integer> getImageResIds() {
        return imageResIds;
    }

    public void setImageResIds(List<Integer> imageResIds) {
        this.imageResIds = imageResIds;
    }
}
