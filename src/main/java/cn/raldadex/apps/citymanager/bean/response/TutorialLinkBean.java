/*
 * Models a reply that carries an agreement link and grouped tutorial links. The data has three
 * levels: DataEntity holds the agreement link and a list of named groups, and each group holds a
 * list of LinksEntity name and url pairs.
 */
package cn.raldadex.apps.citymanager.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 猎人协议及教程链接
 */
public class TutorialLinkBean extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private String agreement_link;
        /**
         * Null until set. Neither tutorial_links nor a group's links gets a default, so code
         * walking the data needs a null check at each list level.
         */
        private List<TutorialLinksEntity> tutorial_links;

        public String getAgreement_link() {
            return agreement_link;
        }

        public void setAgreement_link(String agreement_link) {
            this.agreement_link = agreement_link;
        }

        public List<TutorialLinksEntity> getTutorial_links() {
            return tutorial_links;
        }

        public void setTutorial_links(List<TutorialLinksEntity> tutorial_links) {
            this.tutorial_links = tutorial_links;
        }

        public static class TutorialLinksEntity implements Serializable {

            private String name;
            private List<LinksEntity> links;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<LinksEntity> getLinks() {
                return links;
            }

            public void setLinks(List<LinksEntity> links) {
                this.links = links;
            }

            /**
             * Every nested level implements Serializable, so the whole structure can go through
             * Java serialization as long as the lists used are serializable too.
             */
            public static class LinksEntity implements Serializable {

                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
