/*
 * Models the top-of-page JSON block, pairing a ReviewBean with a paging descriptor. Gson fills the
 * fields by their serialized names, and the getters and setters only store and return them.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 页面顶部：审核状态和分页控制
 */
public class TopViewBean implements Serializable {

    /**
     * Either nested object is null when its key is absent from the JSON.
     */
    @SerializedName("review")
    private ReviewBean review;
    @SerializedName("pageControl")
    private PageControlBean pageControl;

    public ReviewBean getReview() {
        return review;
    }

    public void setReview(ReviewBean review) {
        this.review = review;
    }

    public PageControlBean getPageControl() {
        return pageControl;
    }

    public void setPageControl(PageControlBean pageControl) {
        this.pageControl = pageControl;
    }

    public static class PageControlBean implements Serializable {

        /**
         * These primitive ints stay 0 when their keys are missing, so a section count of 0 cannot
         * be told apart from an omitted one. Values are stored as given, and nothing here keeps
         * selectedIndex within sectionNum.
         */
        @SerializedName("sectionNum")
        private int sectionNum;
        @SerializedName("selectedIndex")
        private int selectedIndex;
        @SerializedName("link")
        private String link;

        public int getSectionNum() {
            return sectionNum;
        }

        public void setSectionNum(int sectionNum) {
            this.sectionNum = sectionNum;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
