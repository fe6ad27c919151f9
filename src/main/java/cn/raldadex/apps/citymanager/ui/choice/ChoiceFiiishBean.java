/*
 * Holds one response payload as a tree of plain mutable objects. The outer object extends
 * ResponseBaseBean and adds a single data node, whose three sections (activity, superstar,
 * happening) each pair a title string with a list of entries. Activity entries carry their own
 * list of posts, superstar entries pair a hunter summary with that hunter's posts, and happening
 * entries are posts placed directly in the list; each post kind can hold a content node with a
 * list of file records. The two time_left getters are the only computed values: they clamp a
 * stored negative value to zero. Every object and list field stays null, and every number zero,
 * until its setter runs, and getters return the stored references without copying.
 */
package cn.raldadex.apps.citymanager.ui.choice;

import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import java.util.List;

/**
 * Top-level node: any fields shared by responses come from ResponseBaseBean, and this class adds
 * only the data node below.
 */
public class ChoiceFiiishBean extends ResponseBaseBean {

    /**
     * Null until setData runs, so any walk down the tree must check it before reaching a section.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data node by reference; passing null clears it, and later changes to the
     * passed object show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups three sections. By brace position, SuperstarBean and HappeningBean are nested here
     * after ActivityBean closes, even though they are indented like top-level members, so the
     * unqualified field types in this class resolve to those nested classes.
     */
    public static class DataBean {

        /**
         * Each of the three section fields starts null and is set on its own, so one section can
         * be present while the others stay null.
         */
        private ActivityBean activity;

        /**
         * Returns the stored section or null; nothing is copied, so the caller and this node share
         * one HappeningBean instance.
         */
        public HappeningBean getHappening() {
            return happening;
        }

        public void setHappening(HappeningBean happening) {
            this.happening = happening;
        }

        private HappeningBean happening;
        public SuperstarBean getSuperstar() {
            return superstar;
        }

        public void setSuperstar(SuperstarBean superstar) {
            this.superstar = superstar;
        }

        private SuperstarBean superstar;

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        /**
         * Activity section: a heading string plus a list of activities, each of which holds its
         * own list of posts.
         */
        public static class ActivityBean {
            private String title;

            /**
             * Null until set; a null list and an empty list are different states here, so code
             * that iterates needs a null check first.
             */
            private List<ActivitiesBean> activities;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Hands back the stored list itself, so adding or removing elements through the
             * returned reference changes this section.
             */
            public List<ActivitiesBean> getActivities() {
                return activities;
            }

            public void setActivities(List<ActivitiesBean> activities) {
                this.activities = activities;
            }

            /**
             * One activity: identity, display strings, counters and two durations, plus the posts
             * filed under it in fiiishes.
             */
            public static class ActivitiesBean {
                /**
                 * Underscore field names are kept as written, and each accessor pair repeats the
                 * same spelling (getActivity_id), so renaming a field means renaming its accessors
                 * along with it.
                 */
                private int activity_id;
                private String activity_image;
                private String activity_name;
                private String activity_desc;
                private int fiiish_count;
                /**
                 * Stored as double, so sums or comparisons of bounty values are subject to binary
                 * floating-point rounding; for example, 0.1 + 0.2 is not exactly 0.3.
                 */
                private double bounty;
                /**
                 * Keeps the raw value as set, negatives included; only the getter clamps it.
                 */
                private long time_left;
                /**
                 * Has no clamp, unlike time_left, so getTime_total returns exactly what was set,
                 * whether negative or not.
                 */
                private long time_total;

                /**
                 * The accessors in this class are direct field reads and writes; getTime_left is
                 * the only one that changes a value on the way out.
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

                public double getBounty() {
                    return bounty;
                }

                public void setBounty(double bounty) {
                    this.bounty = bounty;
                }

                public long getTime_left() {
                    // Clamps from below at zero: a stored -30 returns 0, a stored 0 returns 0, and
                    // a stored 90 returns 90. The field itself is not changed, and Long.MIN_VALUE
                    // also maps to 0 because a comparison, not a negation, does the work.
                    return time_left >= 0L ? time_left : 0L;
                }

                public void setTime_left(long time_left) {
                    // Accepts any value without checking; a negative input is stored as-is and
                    // only hidden later by the getter.
                    this.time_left = time_left;
                }

                public long getTime_total() {
                    return time_total;
                }

                public void setTime_total(long time_total) {
                    this.time_total = time_total;
                }


                /**
                 * Declared after the accessors above but still an ordinary member of
                 * ActivitiesBean; each element is a FiiishesBeanX post.
                 */
                private List<FiiishesBeanX> fiiishes;

                public List<FiiishesBeanX> getFiiishes() {
                    return fiiishes;
                }

                public void setFiiishes(List<FiiishesBeanX> fiiishes) {
                    this.fiiishes = fiiishes;
                }

                /**
                 * One post under an activity. Unlike the superstar and happening post types, it
                 * has activity_id, time_left, like_state and comments but no bounty field.
                 */
                public static class FiiishesBeanX {
                    private int activity_id;
                    private int fiiish_id;
                    /**
                     * Held as a String, while the other ids in this class are int, so comparing it
                     * with numeric ids needs a conversion.
                     */
                    private String hunter_id;
                    private int city_id;
                    private int country_id;

                    /**
                     * Nested content node; it is null until setContent runs, and its files list
                     * can be null even when the node is set.
                     */
                    private ContentBeanXX content;

                    private String fiiish_image;
                    private String hunter_avatar;
                    private String hunter_name;
                    /**
                     * An int code whose meaning this class does not define; 0 is both the default
                     * and a storable value, so an unset field cannot be told apart from a stored
                     * 0.
                     */
                    private int fiiish_content_type;
                    private String poi_id;
                    private String poi_name;
                    /**
                     * Another int code; like every primitive field here, it reads as 0 when its
                     * setter was never called.
                     */
                    private int like_state;
                    private int like_count;
                    private int comment_count;
                    /**
                     * Raw remaining time, clamped on read by getTime_left under the same rule as
                     * the activity-level field.
                     */
                    private long time_left;

                    public int getActivity_id() {
                        return activity_id;
                    }

                    public void setActivity_id(int activity_id) {
                        this.activity_id = activity_id;
                    }

                    public int getCity_id() {
                        return city_id;
                    }

                    public void setCity_id(int city_id) {
                        this.city_id = city_id;
                    }

                    public long getTime_left() {
                        // Same clamp as ActivitiesBean.getTime_left: a stored -1 yields 0 and a
                        // stored 45 yields 45.
                        return time_left >= 0L ? time_left : 0L;
                    }

                    public void setTime_left(long time_left) {
                        this.time_left = time_left;
                    }

                    public int getComment_count() {
                        return comment_count;
                    }

                    public void setComment_count(int comment_count) {
                        this.comment_count = comment_count;
                    }

                    /**
                     * Returns the shared content node or null, with no defensive copy.
                     */
                    public ContentBeanXX getContent() {
                        return content;
                    }

                    public void setContent(ContentBeanXX content) {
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
                     * Wildcard element type: elements come back as Object, so readers must cast or
                     * test each one, and the setter accepts a list of any element type.
                     */
                    public List<?> getComments() {
                        return comments;
                    }

                    public void setComments(List<?> comments) {
                        this.comments = comments;
                    }
                    /**
                     * Declared below its accessors; null until setComments runs.
                     */
                    private List<?> comments;

                    /**
                     * Content of an activity post: a description string plus its attached file
                     * records. It is a separate class from the two other content variants, so
                     * values cannot be assigned between them.
                     */
                    public static class ContentBeanXX {
                        private String desc;

                        /**
                         * Each FilesBeanXX is one attachment, kept in whatever order the list
                         * passed to setFiles had.
                         */
                        private List<FilesBeanXX> files;

                        public String getDesc() {
                            return desc;
                        }

                        public void setDesc(String desc) {
                            this.desc = desc;
                        }

                        /**
                         * Returns the stored list, or null when no files were set.
                         */
                        public List<FilesBeanXX> getFiles() {
                            return files;
                        }

                        public void setFiles(List<FilesBeanXX> files) {
                            this.files = files;
                        }

                        /**
                         * File record with url, type code, head value and key; it has no
                         * file_source, which the superstar variant FilesBeanX adds.
                         */
                        public static class FilesBeanXX {
                            private String file_url;
                            private int file_type;
                            /**
                             * An int, not a boolean: any value can be stored, and 0 is both the
                             * default and a valid stored value.
                             */
                            private int head;
                            private String file_key;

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
    /**
     * Superstar section, nested in DataBean by brace position; it pairs a heading with a list of
     * hunter entries.
     */
    public static class SuperstarBean {
        private String title;

        private List<SuperstarsBean> superstars;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored list, or null when none was set.
         */
        public List<SuperstarsBean> getSuperstars() {
            return superstars;
        }

        public void setSuperstars(List<SuperstarsBean> superstars) {
            this.superstars = superstars;
        }

        /**
         * One hunter entry: a HunterInfoBean summary plus that hunter's posts.
         */
        public static class SuperstarsBean {

            private HunterInfoBean hunter_info;

            /**
             * Posts of type FiiishesBean. hunter_info and this list are set separately, so either
             * can be present without the other.
             */
            private List<FiiishesBean> fiiishes;
            public HunterInfoBean getHunter_info() {
                return hunter_info;
            }

            public void setHunter_info(HunterInfoBean hunter_info) {
                this.hunter_info = hunter_info;
            }

            /**
             * Returns the list reference itself, so changes made through it affect this entry.
             */
            public List<FiiishesBean> getFiiishes() {
                return fiiishes;
            }

            public void setFiiishes(List<FiiishesBean> fiiishes) {
                this.fiiishes = fiiishes;
            }
            /**
             * Post type for the superstar section: it has bounty but no activity_id or time_left,
             * and its content node has no desc.
             */
            public static class FiiishesBean {
                /**
                 * A double, so it carries the same floating-point rounding caveat as the activity
                 * bounty.
                 */
                private double bounty;
                private int city_id;
                private int comment_count;

                private ContentBeanX content;
                private int country_id;
                private int fiiish_content_type;
                private int fiiish_id;
                private String hunter_avatar;
                private String hunter_id;
                private String hunter_name;
                private int like_count;
                private int like_state;
                private String poi_id;
                private String poi_name;

                public String getPoi_name() {
                    return poi_name;
                }

                public void setPoi_name(String poi_name) {
                    this.poi_name = poi_name;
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

                public int getComment_count() {
                    return comment_count;
                }

                public void setComment_count(int comment_count) {
                    this.comment_count = comment_count;
                }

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

                public List<?> getComments() {
                    return comments;
                }

                public void setComments(List<?> comments) {
                    this.comments = comments;
                }
                /**
                 * Declared after its accessors but still the plain field read by getFiiish_image
                 * above.
                 */
                private String fiiish_image;

                /**
                 * Wildcard list as in FiiishesBeanX.comments, so elements are read as Object.
                 */
                private List<?> comments;
                /**
                 * Content holder with only a files list; unlike the other two content variants, it
                 * has no description field.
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
                     * Adds a file_source String to the url, type, key and head fields that the
                     * other file records share.
                     */
                    public static class FilesBeanX {
                        private String file_key;
                        private String file_source;
                        private int file_type;
                        private String file_url;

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

                        /**
                         * Declared last, after its accessors; it defaults to 0 like the other int
                         * fields.
                         */
                        private int head;
                    }
                }
            }


            /**
             * Summary for one hunter, nested inside SuperstarsBean. task_count and bounty_sum are
             * stored as set and are not derived from the fiiishes list beside this object.
             */
            public static class HunterInfoBean {
                private String hunter_id;
                private String hunter_avatar;
                private String hunter_name;
                private int task_count;
                /**
                 * A double total; nothing in this class keeps it consistent with the bounty values
                 * of the hunter's posts.
                 */
                private double bounty_sum;

                public String getHunter_id() {
                    return hunter_id;
                }

                public void setHunter_id(String hunter_id) {
                    this.hunter_id = hunter_id;
                }

                public String getHunter_avatar() {
                    return hunter_avatar;
                }

                public void setHunter_avatar(String hunter_avatar) {
                    this.hunter_avatar = hunter_avatar;
                }

                public String getHunter_name() {
                    return hunter_name;
                }

                public void setHunter_name(String hunter_name) {
                    this.hunter_name = hunter_name;
                }

                public int getTask_count() {
                    return task_count;
                }

                public void setTask_count(int task_count) {
                    this.task_count = task_count;
                }

                public double getBounty_sum() {
                    return bounty_sum;
                }

                public void setBounty_sum(double bounty_sum) {
                    this.bounty_sum = bounty_sum;
                }
            }
        }
    }


    /**
     * Happening section: a heading plus a list of posts that sit directly under it, with no
     * activity or hunter wrapper.
     */
    public static class HappeningBean {
        private String title;

        private List<HappeningsBean> happenings;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored list, or null when none was set.
         */
        public List<HappeningsBean> getHappenings() {
            return happenings;
        }

        public void setHappenings(List<HappeningsBean> happenings) {
            this.happenings = happenings;
        }

        /**
         * The leanest post variant: it has bounty but no hunter_name, hunter_avatar, like_state,
         * comment_count, comments or time_left fields.
         */
        public static class HappeningsBean {
            private double bounty;
            private int city_id;

            /**
             * Content node with desc and files; it is null until setContent runs.
             */
            private ContentBean content;
            private int country_id;
            private int fiiish_content_type;
            private int fiiish_id;
            private String fiiish_image;
            private String hunter_id;
            private int like_count;
            private String poi_id;
            private String poi_name;

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public String getHunter_id() {
                return hunter_id;
            }

            public void setHunter_id(String hunter_id) {
                this.hunter_id = hunter_id;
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

            public double getBounty() {
                return bounty;
            }

            public void setBounty(double bounty) {
                this.bounty = bounty;
            }

            public String getPoi_name() {
                return poi_name;
            }

            public void setPoi_name(String poi_name) {
                this.poi_name = poi_name;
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

            /**
             * Shaped like ContentBeanXX but a distinct class, so moving data between the two means
             * copying field by field.
             */
            public static class ContentBean {
                private String desc;
                private List<FilesBean> files;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                /**
                 * Returns the stored file list, or null when none was set.
                 */
                public List<FilesBean> getFiles() {
                    return files;
                }

                public void setFiles(List<FilesBean> files) {
                    this.files = files;
                }

                /**
                 * File record with the same four fields as FilesBeanXX, yet a distinct type with
                 * no file_source.
                 */
                public static class FilesBean {
                    private String file_key;
                    private int file_type;
                    private String file_url;
                    /**
                     * An int value that reads 0 when never set, the same as an explicitly stored
                     * 0.
                     */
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
    }}

    }
