/*
 * Wraps the latest announcement: base status fields, then a DataEntity holding a link string and
 * one ArticleEntity. Each level is a plain holder. None of the fields are annotated, so under
 * Gson's default naming each must be spelled exactly like its JSON key, aritlces_url included.
 * Renaming any field would stop its value from being filled.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;

/**
 * 最新的公告文章
 */
public class NotificationResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private String aritlces_url;
        /**
         * Null when there is no article, so callers of getArticle must check it before reading
         * title or url.
         */
        private ArticleEntity article;

        public String getAritlces_url() {
            return aritlces_url;
        }

        public void setAritlces_url(String aritlces_url) {
            this.aritlces_url = aritlces_url;
        }

        public ArticleEntity getArticle() {
            return article;
        }

        public void setArticle(ArticleEntity article) {
            this.article = article;
        }

        public static class ArticleEntity implements Serializable {

            private int id;
            private String title;
            private String url;
            /**
             * Kept as text and never parsed here, so a caller must parse it before comparing or
             * sorting by date.
             */
            private String created_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
