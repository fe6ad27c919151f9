/*
 * Models the response that ActivitiesTitleHolder binds: a ResponseBaseBean carrying one DataBean
 * with the activity's name, description, article link, count, optional rule, time counters and a
 * list of FiiishesBean entries. Each FiiishesBean nests a ContentBean of FilesBean records. The
 * types are plain mutable holders with a getter and setter per field, and only getTime_left alters
 * what it returns. Primitive fields that are never set stay 0, which the holder treats as
 * meaningful; for example, a zero time_total gives zero progress.
 */
package cn.raldadex.apps.citymanager.ui.task;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import java.util.List;

public class ActivityBean extends ResponseBaseBean {

    /**
     * Null until setData is called. The holder reads it unchecked everywhere except the share
     * fallback, so it must be set before binding.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The getter and setter names keep the snake_case spelling of the fields, and the holder calls
     * them by those names. Renaming a field therefore means renaming its accessors and their
     * callers.
     */
    public static class DataBean {

        private int activity_id;
        private String activity_image;
        private String activity_name;
        private String activity_desc;
        /**
         * Passed to WebViewActivity as the rule link; when it is null, the rule view ignores taps.
         */
        private String article;
        /**
         * Not read by the header holder, which shows RuleBean.getBounty instead.
         */
        private double bounty;
        private int fiiish_count;
        /**
         * Optional: when it is null, the holder skips setting the bounty text.
         */
        private RuleBean rule;
        /**
         * Compared with time_total to choose the ended, countdown or not-started text and to
         * compute progress. With both unset (0), the header reads ended and progress is 0.
         */
        private long time_left;
        private long time_total;
        /**
         * Not read by the header holder, and null until setFiiishes is called.
         */
        private List<FiiishesBean> fiiishes;

        /**
         * The share popup receives this id. 0 is both the unset default and the holder's fallback
         * when data is missing.
         */
        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_image() {
            return activity_image;
        }

        public void setActivity_image(String activity_image) {
            this.activity_image = activity_image;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getActivity_desc() {
            return activity_desc;
        }

        public void setActivity_desc(String activity_desc) {
            this.activity_desc = activity_desc;
        }

        public int getFiiish_count() {
            return fiiish_count;
        }

        public void setFiiish_count(int fiiish_count) {
            this.fiiish_count = fiiish_count;
        }

        /**
         * Clamps negatives to 0 while the field keeps the raw value. A stored -30 reads as 0, so
         * with a total of 3600 the holder shows ended and progress 100 * 3600 / 3600 = 100.
         */
        public long getTime_left() {
            return time_left >= 0 ? time_left : 0;
        }

        public void setTime_left(long time_left) {
            this.time_left = time_left;
        }

        /**
         * Returned unchanged, unlike getTime_left; the holder guards only against exactly 0 before
         * dividing by it.
         */
        public long getTime_total() {
            return time_total;
        }

        public void setTime_total(long time_total) {
            this.time_total = time_total;
        }

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
        }

        public RuleBean getRule() {
            return rule;
        }

        public void setRule(RuleBean rule) {
            this.rule = rule;
        }

        public double getBounty() {
            return bounty;
        }

        public void setBounty(double bounty) {
            this.bounty = bounty;
        }

        public List<FiiishesBean> getFiiishes() {
            return fiiishes;
        }

        public void setFiiishes(List<FiiishesBean> fiiishes) {
            this.fiiishes = fiiishes;
        }

        /**
         * Supplies the bounty line: rank_range fills the translated pattern and bounty is appended
         * after "$".
         */
        public static class RuleBean {

            /**
             * Appended with plain string concatenation, so 5 shows as "5.0" and 2.5 as "2.5".
             */
            private double bounty;
            /**
             * Formatted by MessageFormat as a Number, so large values get locale grouping
             * separators.
             */
            private int rank_range;

            public double getBounty() {
                return bounty;
            }

            public void setBounty(double bounty) {
                this.bounty = bounty;
            }

            public int getRank_range() {
                return rank_range;
            }

            public void setRank_range(int rank_range) {
                this.rank_range = rank_range;
            }
        }

        /**
         * One entry of the fiiishes list; none of its fields is read by the header holder.
         * Identifier types are mixed: city_id and fiiish_id are int, while poi_id and hunter_id
         * are String.
         */
        public static class FiiishesBean {

            private int city_id;
            private int comment_count;
            /**
             * Null unless setContent is called; the nested ContentBean in turn holds the files
             * list.
             */
            private ContentBean content;
            private int country_id;
            private int choice_hunter;
            private int fiiish_id;
            private int like_count;
            private int like_state;
            private String poi_name;
            private String poi_id;
            private int choice_fiiish;
            private String hunter_avatar;
            /**
             * With List<?>, readers get Object elements they must cast, and only null can be added
             * through this reference.
             */
            private List<?> comments;
            private String fiiish_image;
            private int fiiish_content_type;
            private String hunter_id;
            private String hunter_name;


            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public int getCountry_id() {
                return country_id;
            }

            public void setCountry_id(int country_id) {
                this.country_id = country_id;
            }

            public String getHunter_id() {
                return hunter_id;
            }

            public void setHunter_id(String hunter_id) {
                this.hunter_id = hunter_id;
            }

            public String getHunter_name() {
                return hunter_name;
            }

            public void setHunter_name(String hunter_name) {
                this.hunter_name = hunter_name;
            }

            public int getFiiish_id() {
                return fiiish_id;
            }

            public void setFiiish_id(int fiiish_id) {
                this.fiiish_id = fiiish_id;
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

            public String getPoi_name() {
                return poi_name;
            }

            public void setPoi_name(String poi_name) {
                this.poi_name = poi_name;
            }

            public String getPoi_id() {
                return poi_id;
            }

            public void setPoi_id(String poi_id) {
                this.poi_id = poi_id;
            }

            public String getFiiish_image() {
                return fiiish_image;
            }

            public void setFiiish_image(String fiiish_image) {
                this.fiiish_image = fiiish_image;
            }

            public int getFiiish_content_type() {
                return fiiish_content_type;
            }

            public void setFiiish_content_type(int fiiish_content_type) {
                this.fiiish_content_type = fiiish_content_type;
            }

            public int getChoice_hunter() {
                return choice_hunter;
            }

            public void setChoice_hunter(int choice_hunter) {
                this.choice_hunter = choice_hunter;
            }

            public int getChoice_fiiish() {
                return choice_fiiish;
            }

            public void setChoice_fiiish(int choice_fiiish) {
                this.choice_fiiish = choice_fiiish;
            }

            public String getHunter_avatar() {
                return hunter_avatar;
            }

            public void setHunter_avatar(String hunter_avatar) {
                this.hunter_avatar = hunter_avatar;
            }

            public List<?> getComments() {
                return comments;
            }

            public void setComments(List<?> comments) {
                this.comments = comments;
            }

            /**
             * Wraps only the files list, which stays null until setFiles is called.
             */
            public static class ContentBean {

                private List<FilesBean> files;

                public List<FilesBean> getFiles() {
                    return files;
                }

                public void setFiles(List<FilesBean> files) {
                    this.files = files;
                }

                /**
                 * Describes one file of an entry's content with a key, an int type code, a URL and
                 * an int head value. This class stores the codes without interpreting them.
                 */
                public static class FilesBean {

                    private String file_key;
                    private int file_type;
                    private String file_url;
                    private int head;

                    public String getFile_key() {
                        return file_key;
                    }

                    public void setFile_key(String file_key) {
                        this.file_key = file_key;
                    }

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

                    public int getHead() {
                        return head;
                    }

                    public void setHead(int head) {
                        this.head = head;
                    }
                }
            }
        }

    }
}
