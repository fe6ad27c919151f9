/*
 * Models the response to a list request for one place. FiiishListBean adds a data payload to
 * ResponseBaseBean. That payload, DataBean, holds the place summary plus two lists, hunters and
 * fiiishes. Each FiiishesBean entry nests a ContentBean whose FilesBean list describes attached
 * files, as in the sample payload shown in the field comments. Every class holds paired getters
 * and setters with no logic, and the field names mirror the snake_case keys of that sample.
 * FiiishListTitleHolder reads poi_name, hunters, city_id, poi_type and the two award totals from
 * DataBean to build its header.
 */
package cn.raldadex.apps.citymanager.ui.task;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import java.util.List;

/**
 * Inherits the shared response fields from ResponseBaseBean and adds only the data object, which
 * stays null until it is set.
 */
public class FiiishListBean extends ResponseBaseBean {
    private DataBean data;

    /**
     * Returns the stored payload itself; if a response has no data this is null, and the caller
     * must check before using it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Summary of one place and its activity. Primitive fields read as 0 and object fields as null
     * when they were never set, so a missing count or award shows up as 0.
     */
    public static class DataBean {
        private String clue_name;
        /**
         * poi_type is an int here but a String in FiiishesBean. FiiishListTitleHolder converts
         * this one with String.valueOf before passing it on, so an unset value travels as "0".
         */
        private int poi_type;
        private String country_name;
        private String poi_name;
        private int fiiish_count;
        private int hunter_count;
        /**
         * The holder shows total minus has as the unclaimed amount and has over total as the
         * progress percentage. For example, 30 of 120 gives $90/$120 and a progress of 25.
         */
        private double has_award;
        private double total_award;
        private String clue_type;
        private int city_id;
        private int country_id;
        private String city_name;
        /**
         * Both lists are stored and returned as the very objects passed in, so a caller that
         * changes a returned list also changes this bean.
         */
        private List<HuntersBean> hunters;
        private List<FiiishesBean> fiiishes;

        public String getClue_name() {
            return clue_name;
        }

        public void setClue_name(String clue_name) {
            this.clue_name = clue_name;
        }

        public int getPoi_type() {
            return poi_type;
        }

        public void setPoi_type(int poi_type) {
            this.poi_type = poi_type;
        }

        public String getPoi_name() {
            return poi_name;
        }

        public void setPoi_name(String poi_name) {
            this.poi_name = poi_name;
        }

        public int getFiiish_count() {
            return fiiish_count;
        }

        public void setFiiish_count(int fiiish_count) {
            this.fiiish_count = fiiish_count;
        }

        public String getClue_type() {
            return clue_type;
        }

        public void setClue_type(String clue_type) {
            this.clue_type = clue_type;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public int getHunter_count() {
            return hunter_count;
        }

        public void setHunter_count(int hunter_count) {
            this.hunter_count = hunter_count;
        }

        /**
         * Read together with getTotal_award. If has_award exceeds total_award, the holder's
         * unclaimed figure goes negative: 150 of 120 shows $-30/$120.
         */
        public double getHas_award() {
            return has_award;
        }

        public void setHas_award(double has_award) {
            this.has_award = has_award;
        }

        public double getTotal_award() {
            return total_award;
        }

        public void setTotal_award(double total_award) {
            this.total_award = total_award;
        }


        public List<FiiishesBean> getFiiishes() {
            return fiiishes;
        }

        public void setFiiishes(List<FiiishesBean> fiiishes) {
            this.fiiishes = fiiishes;
        }

        /**
         * Can return null as well as an empty list; FiiishListTitleHolder treats both as no
         * hunters and hides its hunter row.
         */
        public List<HuntersBean> getHunters() {
            return hunters;
        }

        public void setHunters(List<HuntersBean> hunters) {
            this.hunters = hunters;
        }

        /**
         * One participant as shown in the header row: avatar URI, id and display name.
         */
        public static class HuntersBean {
            /**
             * hunter_avatar :
             * hunter_id : 1
             */

            private String hunter_avatar;
            /**
             * The id is a String; FiiishListTitleHolder passes it through String.valueOf, which
             * gives the text "null" instead of failing when it is unset.
             */
            private String hunter_id;
            private String hunter_name;

            public String getHunter_avatar() {
                return hunter_avatar;
            }

            public void setHunter_avatar(String hunter_avatar) {
                this.hunter_avatar = hunter_avatar;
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
        }

        /**
         * One entry of the fiiishes list, flattened with its place, task, hunter, like and comment
         * figures, plus a nested content block of files.
         */
        public static class FiiishesBean {
            /**
             * bounty : 12.0
             * city_id : 2
             * comment_count : 0
             * comments : []
             * content : {"files":[{"file_key":"xx","file_source":"1","file_type":1,"file_url":"http://qiniu.com/xxx","head":0}]}
             * country_id : 1
             * hunter_avatar :
             * hunter_id :
             * hunter_name :
             * fiiish_id : 2
             * task_name : 任务
             * like_count : 1
             * like_state : 0
             * poi_name : 地址
             * poi_id : xxx
             * fiiish_image : xx
             * fiiish_content_type : 1
             * created_at : 1479452593
             */

            private String poi_type;
            /**
             * bounty is a double, matching the sample value 12.0, while the counts below are ints
             * and created_at is a long.
             */
            private double bounty;
            private int city_id;
            private String city_name;
            private int comment_count;
            /**
             * content is a nested object holding the files array, not a string, as in the sample.
             */
            private ContentBean content;
            private int country_id;
            private String hunter_avatar;
            private String hunter_id;
            private String hunter_name;
            private int fiiish_id;
            private String task_name;
            private int like_count;
            /**
             * like_state and like_count are stored separately, and nothing here keeps them
             * consistent with each other.
             */
            private int like_state;
            private String poi_name;
            private String poi_id;
            private String fiiish_image;
            private int fiiish_content_type;
            private long created_at;
            /**
             * comments is a wildcard list, empty in the sample, so its elements come back untyped
             * and a reader must cast each one.
             */
            private List<?> comments;

            public String getPoi_type() {
                return poi_type;
            }

            public void setPoi_type(String poi_type) {
                this.poi_type = poi_type;
            }

            public double getBounty() {
                return bounty;
            }

            public void setBounty(double bounty) {
                this.bounty = bounty;
            }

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

            public String getHunter_avatar() {
                return hunter_avatar;
            }

            public void setHunter_avatar(String hunter_avatar) {
                this.hunter_avatar = hunter_avatar;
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

            public String getTask_name() {
                return task_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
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

            /**
             * Returned as a long, so values beyond the int range are kept; the sample value fits
             * in either type.
             */
            public long getCreated_at() {
                return created_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            /**
             * Because the type is List<?>, elements can be read as Object, but nothing except null
             * can be added through this reference.
             */
            public List<?> getComments() {
                return comments;
            }

            public void setComments(List<?> comments) {
                this.comments = comments;
            }

            /**
             * Wrapper around the files array; getFiles returns null when files was never set.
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
                 * One attached file. file_source is a String while file_type and head are ints,
                 * matching the sample, where only file_source is quoted.
                 */
                public static class FilesBean {
                    /**
                     * file_key : xx
                     * file_source : 1
                     * file_type : 1
                     * file_url : http://qiniu.com/xxx
                     * head : 0
                     */

                    private String file_key;
                    private int file_type;
                    private String file_source;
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

                    public String getFile_source() {
                        return file_source;
                    }

                    public void setFile_source(String file_source) {
                        this.file_source = file_source;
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
