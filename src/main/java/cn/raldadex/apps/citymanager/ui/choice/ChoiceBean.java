/*
 * Holds a response made of six sections (superstar, titles, activities, banners, happenings, hots)
 * as plain nested classes with getters and setters and no other logic. ChoiceBean wraps one
 * DataBean, which keeps one object for each single section and a list for each repeated one; every
 * nested class describes one element shape. Getters hand back the stored objects and lists
 * themselves, so changes made through them alter the bean. Fields never set keep Java defaults:
 * null for strings, objects and lists, and 0 for ints, so a 0 cannot be told apart from an absent
 * value.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import java.util.List;

/**
 * Adds only the data payload to whatever ResponseBaseBean carries.
 */
public class ChoiceBean extends ResponseBaseBean {

    /**
     * Null until set, so callers reaching into any section must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference as given, with no copy or validation.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the six sections: superstar and titles are single objects, and the other four are
     * lists that may be null as well as empty.
     */
    public static class DataBean {

        private SuperstarBean superstar;
        /**
         * A single object rather than a list, so each section gets exactly one string from it.
         */
        private TitlesBean titles;
        private List<ActivitiesBean> activities;
        /**
         * The element type is DataBean.BannersBean, a different class from the ChoiceBannerBean
         * banner beans that ChoiceBannerAdapter reads, so the two cannot be swapped.
         */
        private List<BannersBean> banners;
        private List<HappeningsBean> happenings;
        /**
         * This list of HotsBean is separate from the TitlesBean.hots string that shares its name.
         */
        private List<HotsBean> hots;

        public SuperstarBean getSuperstar() {
            return superstar;
        }

        public void setSuperstar(SuperstarBean superstar) {
            this.superstar = superstar;
        }

        public TitlesBean getTitles() {
            return titles;
        }

        public void setTitles(TitlesBean titles) {
            this.titles = titles;
        }

        public List<ActivitiesBean> getActivities() {
            return activities;
        }

        /**
         * Setters store the reference directly; passing null clears the section, and the getter
         * then returns null.
         */
        public void setActivities(List<ActivitiesBean> activities) {
            this.activities = activities;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public List<HappeningsBean> getHappenings() {
            return happenings;
        }

        public void setHappenings(List<HappeningsBean> happenings) {
            this.happenings = happenings;
        }

        public List<HotsBean> getHots() {
            return hots;
        }

        public void setHots(List<HotsBean> hots) {
            this.hots = hots;
        }

        /**
         * One hunter profile plus a list of fiiish entries; either one may be null on its own.
         */
        public static class SuperstarBean {

            private HunterInfoBean hunter_info;
            private List<FiiishesBean> fiiishes;

            public HunterInfoBean getHunter_info() {
                return hunter_info;
            }

            public void setHunter_info(HunterInfoBean hunter_info) {
                this.hunter_info = hunter_info;
            }

            public List<FiiishesBean> getFiiishes() {
                return fiiishes;
            }

            public void setFiiishes(List<FiiishesBean> fiiishes) {
                this.fiiishes = fiiishes;
            }

            /**
             * Numeric fields are ints, so values past Integer.MAX_VALUE cannot be held, and an
             * unset bounty_sum or task_count reads as 0.
             */
            public static class HunterInfoBean {
                /**
                 * bounty_sum : 205
                 * hunter_id : 35
                 * task_count : 10
                 */

                private int bounty_sum;
                /**
                 * An int field with the same name, hunter_id, also appears in FiiishesBeanX and
                 * HappeningsBean.
                 */
                private int hunter_id;
                private String hunter_name;
                /**
                 * Name and avatar are Strings with no format checks; a null avatar must be handled
                 * by whatever displays it.
                 */
                private String hunter_avatar;
                private int task_count;

                public int getBounty_sum() {
                    return bounty_sum;
                }

                public void setBounty_sum(int bounty_sum) {
                    this.bounty_sum = bounty_sum;
                }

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

                public int getTask_count() {
                    return task_count;
                }

                public void setTask_count(int task_count) {
                    this.task_count = task_count;
                }
            }

            /**
             * One fiiish in the superstar section: a place name, an image, an int bounty, ids, and
             * nested content files.
             */
            public static class FiiishesBean {
                /**
                 * city_id : 1
                 * fiiish_id : 113
                 * poi_name : 经济学家阅览室
                 * bounty : 2
                 */

                private ContentBean content;
                /**
                 * content, declared above, is null when absent, so getContent().getFiles() needs
                 * two null checks.
                 */
                private int city_id;
                /**
                 * fiiish_id and city_id read 0 when unset.
                 */
                private int fiiish_id;
                private String poi_name;
                private String fiiish_image;
                private int bounty;

                public ContentBean getContent() {
                    return content;
                }

                public void setContent(ContentBean content) {
                    this.content = content;
                }

                public int getCity_id() {
                    return city_id;
                }

                public void setCity_id(int city_id) {
                    this.city_id = city_id;
                }

                public int getFiiish_id() {
                    return fiiish_id;
                }

                public void setFiiish_id(int fiiish_id) {
                    this.fiiish_id = fiiish_id;
                }

                /**
                 * poi_name and fiiish_image are free Strings; the sample poi_name is a display
                 * name, not an id.
                 */
                public String getPoi_name() {
                    return poi_name;
                }

                public void setPoi_name(String poi_name) {
                    this.poi_name = poi_name;
                }

                public String getFiiish_image() {
                    return fiiish_image;
                }

                public void setFiiish_image(String fiiish_image) {
                    this.fiiish_image = fiiish_image;
                }

                /**
                 * This bounty belongs to one fiiish and is separate from
                 * HunterInfoBean.bounty_sum; nothing here adds one into the other.
                 */
                public int getBounty() {
                    return bounty;
                }

                public void setBounty(int bounty) {
                    this.bounty = bounty;
                }

                /**
                 * A wrapper whose only content is the files list; it has the same shape as
                 * ContentBeanX but is a separate type.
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
                     * Describes one attached file: a URL, a key, a source label, an int type code
                     * and an int head value, none of which this class interprets.
                     */
                    public static class FilesBean {
                        /**
                         * file_key : 371455
                         * file_source : work
                         * file_type : 1
                         */

                        private String file_url;
                        /**
                         * file_key is a String even though the sample value is numeric, so keys
                         * compare as text: "0371455" and "371455" differ.
                         */
                        private String file_key;
                        private String file_source;
                        /**
                         * file_type is a bare int code; the sample shows 1 here and 2 in
                         * FilesBeanX, and nothing in this file maps codes to meanings.
                         */
                        private int file_type;
                        /**
                         * head is stored and returned as given; no code here reads it.
                         */
                        private int head;

                        public String getFile_url() {
                            return file_url;
                        }

                        public void setFile_url(String file_url) {
                            this.file_url = file_url;
                        }

                        public String getFile_key() {
                            return file_key;
                        }

                        public void setFile_key(String file_key) {
                            this.file_key = file_key;
                        }

                        public String getFile_source() {
                            return file_source;
                        }

                        public void setFile_source(String file_source) {
                            this.file_source = file_source;
                        }

                        public int getFile_type() {
                            return file_type;
                        }

                        public void setFile_type(int file_type) {
                            this.file_type = file_type;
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

        /**
         * Holds one display string for each of four DataBean sections, named after them; there is
         * no entry for banners.
         */
        public static class TitlesBean {
            /**
             * hots : 60秒内必看
             * superstar : 本周最佳
             * activities : 任务马拉松第二季 快给你的闲置装备赋予新技能
             * happenings : 香港
             */

            private String hots;
            private String superstar;
            private String activities;
            private String happenings;

            public String getHots() {
                return hots;
            }

            public void setHots(String hots) {
                this.hots = hots;
            }

            public String getSuperstar() {
                return superstar;
            }

            public void setSuperstar(String superstar) {
                this.superstar = superstar;
            }

            public String getActivities() {
                return activities;
            }

            public void setActivities(String activities) {
                this.activities = activities;
            }

            public String getHappenings() {
                return happenings;
            }

            public void setHappenings(String happenings) {
                this.happenings = happenings;
            }
        }

        /**
         * The accessors are declared before the fields they use, which Java allows, so the order
         * has no effect.
         */
        public static class ActivitiesBean {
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

            /**
             * A single int bounty for the whole activity, independent of anything on its fiiishes.
             */
            public int getBounty() {
                return bounty;
            }

            public void setBounty(int bounty) {
                this.bounty = bounty;
            }

            public int getFiiish_count() {
                return fiiish_count;
            }

            public void setFiiish_count(int fiiish_count) {
                this.fiiish_count = fiiish_count;
            }

            /**
             * Entries here use FiiishesBeanX, which carries hunter and like data but no content,
             * unlike the superstar FiiishesBean.
             */
            public List<FiiishesBeanX> getFiiishes() {
                return fiiishes;
            }

            public void setFiiishes(List<FiiishesBeanX> fiiishes) {
                this.fiiishes = fiiishes;
            }

            /**
             * activity_id : 1156
             * activity_name : 快给你的闲置装备赋予新技能
             * bounty : 35
             * fiiish_count : 31
             */

            private int activity_id;
            private String activity_image;
            private String activity_name;
            private int bounty;
            /**
             * fiiish_count is a separate int from fiiishes.size(), and nothing keeps the two
             * equal.
             */
            private int fiiish_count;
            private List<FiiishesBeanX> fiiishes;

            /**
             * Distinct from SuperstarBean.FiiishesBean: the two share only fiiish_image, so one
             * cannot stand in for the other.
             */
            public static class FiiishesBeanX {
                /**
                 * hunter_id : 79
                 * activity_id : 1156
                 * like_count : 15
                 */

                private int hunter_id;
                private String fiiish_image;
                private String hunter_name;
                /**
                 * The sample shows the same activity_id (1156) as the parent ActivitiesBean;
                 * nothing here checks that they match.
                 */
                private int activity_id;
                private String hunter_avatar;
                private int like_count;

                public int getHunter_id() {
                    return hunter_id;
                }

                public void setHunter_id(int hunter_id) {
                    this.hunter_id = hunter_id;
                }

                public String getFiiish_image() {
                    return fiiish_image;
                }

                public void setFiiish_image(String fiiish_image) {
                    this.fiiish_image = fiiish_image;
                }

                public String getHunter_name() {
                    return hunter_name;
                }

                public void setHunter_name(String hunter_name) {
                    this.hunter_name = hunter_name;
                }

                public int getActivity_id() {
                    return activity_id;
                }

                public void setActivity_id(int activity_id) {
                    this.activity_id = activity_id;
                }

                public String getHunter_avatar() {
                    return hunter_avatar;
                }

                public void setHunter_avatar(String hunter_avatar) {
                    this.hunter_avatar = hunter_avatar;
                }

                public int getLike_count() {
                    return like_count;
                }

                public void setLike_count(int like_count) {
                    this.like_count = like_count;
                }
            }
        }

        /**
         * Only an image and a link, both Strings; unlike the banner beans ChoiceBannerAdapter
         * reads, it has no title field.
         */
        public static class BannersBean {
            /**
             * banner_url :
             */

            private String banner_url;
            private String banner_image;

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
        }

        /**
         * One happening entry: ids for country, city, fiiish and hunter, two int counters, an
         * image, two names, and nested files under content.
         */
        public static class HappeningsBean {
            /**
             * country_id : 1
             * city_id : 1
             * bounty : 2
             * like_count : 15
             * fiiish_id : 53
             * hunter_id : 50
             * poi_name : 葡花园
             * task_name : 在此和你分享巴黎的另一面
             */

            private ContentBeanX content;
            /**
             * content, declared above, is a ContentBeanX rather than a ContentBean, so code that
             * walks superstar files needs a separate path for these.
             */
            private int country_id;
            private int city_id;
            private int bounty;
            private int like_count;
            private int fiiish_id;
            /**
             * This image sits directly on the happening, apart from any file URLs under content;
             * the two are not linked.
             */
            private String fiiish_image;
            private int hunter_id;
            /**
             * poi_name and task_name are both display strings; the sample gives a place name and a
             * task title.
             */
            private String poi_name;
            private String task_name;

            public ContentBeanX getContent() {
                return content;
            }

            public void setContent(ContentBeanX content) {
                this.content = content;
            }

            public int getCountry_id() {
                return country_id;
            }

            public void setCountry_id(int country_id) {
                this.country_id = country_id;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public int getBounty() {
                return bounty;
            }

            public void setBounty(int bounty) {
                this.bounty = bounty;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public int getFiiish_id() {
                return fiiish_id;
            }

            public void setFiiish_id(int fiiish_id) {
                this.fiiish_id = fiiish_id;
            }

            public String getFiiish_image() {
                return fiiish_image;
            }

            public void setFiiish_image(String fiiish_image) {
                this.fiiish_image = fiiish_image;
            }

            public int getHunter_id() {
                return hunter_id;
            }

            public void setHunter_id(int hunter_id) {
                this.hunter_id = hunter_id;
            }

            public String getPoi_name() {
                return poi_name;
            }

            public void setPoi_name(String poi_name) {
                this.poi_name = poi_name;
            }

            public String getTask_name() {
                return task_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
            }

            /**
             * The same single files list as ContentBean, typed to FilesBeanX.
             */
            public static class ContentBeanX {
                private List<FilesBeanX> files;

                public List<FilesBeanX> getFiles() {
                    return files;
                }

                public void setFiles(List<FilesBeanX> files) {
                    this.files = files;
                }

                /**
                 * The same five fields as FilesBean in a different order. Field order has no
                 * effect, but this class cannot be assigned to FilesBean.
                 */
                public static class FilesBeanX {
                    /**
                     * file_key : 458595
                     * file_type : 2
                     * file_source : m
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

        /**
         * One hot entry: city and country ids with their names, an image, and four int flags or
         * codes whose meaning is not defined in this file.
         */
        public static class HotsBean {
            /**
             * city_id : 2
             * clue_types : 1
             * poi_type : 2
             * has_award : 0
             * country_name : 中国
             * waiting_award : 1
             * city_name : 北京
             * country_id : 1
             */

            private int city_id;
            /**
             * clue_types and poi_type are int codes with no mapping in this file.
             */
            private int clue_types;
            private int poi_type;
            /**
             * has_award and waiting_award are ints, not booleans; the samples show 0 and 1, and
             * any other value is kept as is.
             */
            private int has_award;
            private String image;
            private String country_name;
            private int waiting_award;
            /**
             * Names are kept next to their ids with no cross-check between them.
             */
            private String city_name;
            private int country_id;

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public int getClue_types() {
                return clue_types;
            }

            public void setClue_types(int clue_types) {
                this.clue_types = clue_types;
            }

            public int getPoi_type() {
                return poi_type;
            }

            public void setPoi_type(int poi_type) {
                this.poi_type = poi_type;
            }

            public int getHas_award() {
                return has_award;
            }

            public void setHas_award(int has_award) {
                this.has_award = has_award;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getCountry_name() {
                return country_name;
            }

            public void setCountry_name(String country_name) {
                this.country_name = country_name;
            }

            public int getWaiting_award() {
                return waiting_award;
            }

            public void setWaiting_award(int waiting_award) {
                this.waiting_award = waiting_award;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public int getCountry_id() {
                return country_id;
            }

            public void setCountry_id(int country_id) {
                this.country_id = country_id;
            }
        }
    }
}
