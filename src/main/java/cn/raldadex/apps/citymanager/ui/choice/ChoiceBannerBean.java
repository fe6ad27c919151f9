/*
 * Response model for the discovery page: data holds a banner block and a hot block. The banner
 * block pairs a use_banners flag with a list of banners, each having a link, an image and a title.
 * The hot block pairs a title with a list of city entries carrying a city id and name, poi_type,
 * two award amounts and fiiish_image. Each nested level implements Serializable, so data and
 * everything below it can travel as a Serializable value. Fields are plain values with matching
 * getters and setters and no checks.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 发现页的轮播条和热门模块
 */
public class ChoiceBannerBean extends ResponseBaseBean {

    /**
     * Null until set, so callers must check getData() before reaching the banner or hot blocks.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Either block may be null independently; nothing here requires both to be present.
         */
        private BannerBean banner;
        private HotBean hot;

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public HotBean getHot() {
            return hot;
        }

        public void setHot(HotBean hot) {
            this.hot = hot;
        }

        public static class BannerBean implements Serializable {

            /**
             * The flag is stored apart from the list, and nothing here ties them together, so the
             * list may be filled while the flag is false or be null while it is true.
             */
            private boolean use_banners;
            /**
             * Null until set; an empty list and a null list are distinct states that callers must
             * handle.
             */
            private List<BannersBean> banners;

            public boolean isUse_banners() {
                return use_banners;
            }

            public void setUse_banners(boolean use_banners) {
                this.use_banners = use_banners;
            }

            public List<BannersBean> getBanners() {
                return banners;
            }

            public void setBanners(List<BannersBean> banners) {
                this.banners = banners;
            }

            /**
             * One carousel item; its three strings are all null until assigned.
             */
            public static class BannersBean implements Serializable {

                private String banner_url;
                private String banner_image;
                private String title;

                public String getBanner_url() {
                    return banner_url;
                }

                public void setBanner_url(String banner_url) {
                    this.banner_url = banner_url;
                }

                public String getBanner_image() {
                    return banner_image;
                }

                public void setBanner_image(String banner_image) {
                    this.banner_image = banner_image;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        public static class HotBean implements Serializable {

            /**
             * Section title for the hot block, kept apart from the per-city entries.
             */
            private String title;
            private List<HotsBean> hots;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<HotsBean> getHots() {
                return hots;
            }

            public void setHots(List<HotsBean> hots) {
                this.hots = hots;
            }

            public static class HotsBean implements Serializable {

                /**
                 * city_id and poi_type default to 0 when never set, so 0 cannot be told apart from
                 * a missing value here.
                 */
                private int city_id;
                private String city_name;
                private int poi_type;
                /**
                 * total_award and has_award are independent doubles; this class computes nothing
                 * from them, such as a remaining amount.
                 */
                private double total_award;
                private double has_award;
                private String fiiish_image;

                public int getCity_id() {
                    return city_id;
                }

                public void setCity_id(int city_id) {
                    this.city_id = city_id;
                }

                public String getCity_name() {
                    return city_name;
                }

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public int getPoi_type() {
                    return poi_type;
                }

                public void setPoi_type(int poi_type) {
                    this.poi_type = poi_type;
                }

                public double getTotal_award() {
                    return total_award;
                }

                public void setTotal_award(double total_award) {
                    this.total_award = total_award;
                }

                public double getHas_award() {
                    return has_award;
                }

                public void setHas_award(double has_award) {
                    this.has_award = has_award;
                }

                public String getFiiish_image() {
                    return fiiish_image;
                }

                public void setFiiish_image(String fiiish_image) {
                    this.fiiish_image = fiiish_image;
                }
            }
        }
    }
}
