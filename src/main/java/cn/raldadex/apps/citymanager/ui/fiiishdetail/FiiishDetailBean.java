/*
 * Response model for one fiiish detail: the inherited ResponseBaseBean fields plus a data object
 * with the author, the place, the image, counters and content files. Fields use the response's
 * snake_case names and have plain getters and setters; nothing is computed here.
 */
package cn.raldadex.apps.citymanager.ui.fiiishdetail;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一条 fiiish 的详情
 */
public class FiiishDetailBean extends ResponseBaseBean {

    /**
     * getData returns null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, like the nested content and file classes, so an instance can be put into an
     * Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {

        /**
         * The author of the post: id, display name and avatar.
         */
        private int hunter_id;
        private String hunter_name;
        private String hunter_avatar;
        /**
         * Kept as the raw string; no parsing happens here.
         */
        private String created_at;
        /**
         * Place details, kept as plain names.
         */
        private String poi_name;
        private String country_name;
        private String city_name;
        private String fiiish_image;
        /**
         * The counters are ints and read 0 when never set.
         */
        private int bounty;
        private int comment_count;
        private int like_count;
        /** 0 已点赞，1 未点赞 */
        private int like_state;
        /**
         * The post's text and attached media.
         */
        private ContentBean content;

        public int getHunter_id() {
            return hunter_id;
        }

        public void setHunter_id(int hunter_id) {
            this.hunter_id = hunter_id;
        }

        public String getHunter_name() {
            return hunter_name;
        }

        public void setHunter_name(String hunter_name) {
            this.hunter_name = hunter_name;
        }

        public String getHunter_avatar() {
            return hunter_avatar;
        }

        public void setHunter_avatar(String hunter_avatar) {
            this.hunter_avatar = hunter_avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getPoi_name() {
            return poi_name;
        }

        public void setPoi_name(String poi_name) {
            this.poi_name = poi_name;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getFiiish_image() {
            return fiiish_image;
        }

        public void setFiiish_image(String fiiish_image) {
            this.fiiish_image = fiiish_image;
        }

        public int getBounty() {
            return bounty;
        }

        public void setBounty(int bounty) {
            this.bounty = bounty;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getLike_state() {
            return like_state;
        }

        public void setLike_state(int like_state) {
            this.like_state = like_state;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * A text description plus an ordered list of attached files.
         */
        public static class ContentBean implements Serializable {

            private String desc;
            /**
             * Null until set; nothing here creates an empty list.
             */
            private List<FilesBean> files;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public List<FilesBean> getFiles() {
                return files;
            }

            public void setFiles(List<FilesBean> files) {
                this.files = files;
            }

            public static class FilesBean implements Serializable {

                /** 1 图片，2 视频 */
                private int file_type;
                /**
                 * Read together with file_type to know how to show the file.
                 */
                private String file_url;

                public int getFile_type() {
                    return file_type;
                }

                public void setFile_type(int file_type) {
                    this.file_type = file_type;
                }

                public String getFile_url() {
                    return file_url;
                }

                public void setFile_url(String file_url) {
                    this.file_url = file_url;
                }
            }
        }
    }
}
