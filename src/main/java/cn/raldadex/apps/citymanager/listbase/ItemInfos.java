/*
 * Declares row descriptors for the app's RecyclerView lists. Each nested class fixes the payload
 * type kept by BaseItemInfo and returns a constant from getViewType. The numbers are not unique
 * across classes: 1, 2, 3, 4 and 5 each belong to several classes, and three classes return -1. A
 * value therefore identifies a row only among classes that avoid each other's numbers. The classes
 * from HunterSuperStarItemInfo onward carry plain Object data, so their holders must cast the
 * payload themselves.
 */
package cn.raldadex.apps.citymanager.listbase;

import cn.raldadex.apps.citymanager.bean.response.CommentBean;
import cn.raldadex.apps.citymanager.bean.response.PoiCountryResponseBean;
import cn.raldadex.apps.citymanager.bean.response.PoiGoogleResponseBean;
import cn.raldadex.apps.citymanager.ui.newfish.bean.NewFishBean;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;

public class ItemInfos {

    //空布局
    public static class BlankItemInfo extends BaseItemInfo<Object> {
        /**
         * Sits far above every other number used here, from 1 to 7, so it never collides with
         * them.
         */
        public static final int BLANK_TYPE = 10000;

        @Override
        public int getViewType() {
            return BLANK_TYPE;
        }
    }

    //分页加载空布局
    public static class LoadCompletedItemInfo extends BaseItemInfo {
        /**
         * Extends the raw BaseItemInfo, so getData returns Object and any value can be stored
         * unchecked.
         */
        public static final int VIEW_TYPE_LOAD_COMPLETED = 10001;

        @Override
        public int getViewType() {
            return VIEW_TYPE_LOAD_COMPLETED;
        }
    }

    //赶鱼Item
    public static class NewFishItemInfo extends BaseItemInfo<UploadBean> {
        /**
         * Value 1 is also returned by PoiItemInfo, CommentItemInfo and several Hunter, Choice and
         * Fiiish types, so only one of them can use type 1 within a single adapter.
         */
        public static final int NEW_FISH_ITEM = 1;

        @Override
        public int getViewType() {
            return NEW_FISH_ITEM;
        }
    }

    //赶鱼MoreItem
    public static class NewFishMoreItemInfo extends BaseItemInfo<String> {
        /**
         * Value 2 is shared with PoiMoreItemInfo, CommentTitleItemInfo,
         * HunterSuperStarFiiishItemInfo, ChoiceHotItemInfo and ActivityTitleItemInfo.
         */
        public static final int NEW_FISH_MORE_ITEM = 2;

        @Override
        public int getViewType() {
            return NEW_FISH_MORE_ITEM;
        }
    }

    //赶鱼失败重试
    public static class NewFishFailedInfo extends BaseItemInfo<NewFishBean> {
        /**
         * Carries a NewFishBean rather than the UploadBean used by NewFishItemInfo. Value 5 also
         * belongs to ChoiceActivitiesItemInfo.
         */
        public static final int NEW_FISH_FAILED = 5;

        @Override
        public int getViewType() {
            return NEW_FISH_FAILED;
        }
    }

    //选择地点
    static public class CountryItemInfo extends BaseItemInfo<PoiCountryResponseBean.DataBean.CountriesBean> {
        /**
         * Value 3 is also used by ChoiceHappeningItemInfo and FiiishItemInfo.
         */
        public static final int COUNTRY_ITEM = 3;

        @Override
        public int getViewType() {
            return COUNTRY_ITEM;
        }
    }

    //搜索返回结果
    public static class PoiItemInfo extends BaseItemInfo<PoiGoogleResponseBean.DataBean> {
        /**
         * Same number as NewFishItemInfo, so the two cannot share an adapter without a clash.
         */
        public static final int POI_ITEM = 1;

        @Override
        public int getViewType() {
            return POI_ITEM;
        }
    }

    //搜索返回结果的More
    public static class PoiMoreItemInfo extends BaseItemInfo<String> {
        /**
         * Same number and String payload as NewFishMoreItemInfo.
         */
        public static final int POI_MORE_ITEM = 2;

        @Override
        public int getViewType() {
            return POI_MORE_ITEM;
        }
    }

    //活动标签
    public static class ActivityTagInfo extends BaseItemInfo<String> {
        /**
         * No other class here returns 7.
         */
        public static final int ACTIVITY_TAG = 7;

        @Override
        public int getViewType() {
            return ACTIVITY_TAG;
        }
    }

    //评论详情
    public static class CommentItemInfo extends BaseItemInfo<CommentBean> {
        /**
         * Paired with CommentTitleItemInfo's 2, so a comment list can tell the two apart.
         */
        public static final int COMMENT_ITEM = 1;

        @Override
        public int getViewType() {
            return COMMENT_ITEM;
        }
    }

    //评论详情标题
    public static class CommentTitleItemInfo extends BaseItemInfo<Integer> {
        /**
         * The payload is an Integer, not a bean.
         */
        public static final int COMMENT_TITLE_ITEM = 2;

        @Override
        public int getViewType() {
            return COMMENT_TITLE_ITEM;
        }
    }

    //HunterSuperStar
    public static class HunterSuperStarItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 1, the same as HunterListTitleItemInfo's.
         */
        public static final int HUNTER_SUPERSTAR_TYPE_INFO = 1;

        @Override
        public int getViewType() {
            return HUNTER_SUPERSTAR_TYPE_INFO;
        }
    }
    //HunterSuperStar
    public static class HunterSuperStarFiiishItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 2 does not clash with the other Hunter types.
         */
        public static final int HUNTER_SUPERSTAR_TYPE_FIIISH = 2;

        @Override
        public int getViewType() {
            return HUNTER_SUPERSTAR_TYPE_FIIISH;
        }
    }

    //HunterList标题
    public static class HunterListTitleItemInfo extends BaseItemInfo<Object>{
        /**
         * Equal to HUNTER_SUPERSTAR_TYPE_INFO, so an adapter cannot separate these two by view
         * type alone.
         */
        public static final int HUNTER_LIST_TYPE_TITLE = 1;

        @Override
        public int getViewType() {
            return HUNTER_LIST_TYPE_TITLE;
        }
    }

    //HunterList内容
    public static class HunterListItemInfo extends BaseItemInfo<Object>{
        /**
         * Returns the literal -1, equal to BaseItemInfo.DEFAULT_VIEW_TYPE.
         * ChoiceHappeningCardItemInfo and ChoiceHotCardItemInfo return it too, so all three share
         * one type.
         */
        @Override
        public int getViewType() {
            return -1;
        }
    }

    //Choice_超级达人
    public static class ChoiceSuperStarItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 4 is also ActivityFiiishItemInfo's type.
         */
        public static final int CHOICE_TYPE_SUPERSTAR = 4;

        @Override
        public int getViewType() {
            return CHOICE_TYPE_SUPERSTAR;
        }
    }
    //Choice_超级达人
    public static class ChoiceSuperStarListItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 1, also returned by the Choice list, activity and banner classes.
         */
        public static final int CHOICE_TYPE_SUPERSTAR_LIST = 1;

        @Override
        public int getViewType() {
            return CHOICE_TYPE_SUPERSTAR_LIST;
        }
    }
    //Choice_超级达人带标题
    public static class ChoiceSuperStarFiiishListItemInfo extends BaseItemInfo<Object>{
        /**
         * Same value as ChoiceSuperStarListItemInfo, so the two are indistinguishable by view
         * type.
         */
        public static final int CHOICE_TYPE_SUPERSTAR_FIIISH_LIST = 1;

        @Override
        public int getViewType() {
            return CHOICE_TYPE_SUPERSTAR_FIIISH_LIST;
        }
    }

    //Choice_热门活动
    public static class ChoiceActivityItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 1, equal to ChoiceBannerItemInfo's.
         */
        public static final int CHOICE_TYPE_ACTIVITIY = 1;

        @Override
        public int getViewType() {
            return CHOICE_TYPE_ACTIVITIY;
        }
    }

    //Choice_热门活动跳过一行
    public static class ChoiceActivityFiiishItemInfo extends BaseItemInfo<Object>{
        /**
         * Also 1.
         */
        public static final int CHOICE_TYPE_ACTIVITIY_FIIISH = 1;

        @Override
        public int getViewType() {
            return CHOICE_TYPE_ACTIVITIY_FIIISH;
        }
    }

    //Choice_热门活动带标题
    public static class ChoiceActivityListItemInfo extends BaseItemInfo<Object>{
        /**
         * Also 1, the same as the other Choice list and activity classes.
         */
        public static final int CHOICE_TYPE_ACTIVITY_LIST = 1;

        @Override
        public int getViewType() {
            return CHOICE_TYPE_ACTIVITY_LIST;
        }
    }
    
    //Choice_热门活动
    public static class ChoiceActivitiesItemInfo extends BaseItemInfo<Object>{
        /**
         * Among the Choice types, 1 to 5 are each used, and 5 is held only by this class.
         */
        public static final int CHOICE_TYPE_ACTIVITIES = 5;

        @Override
        public int getViewType() {
            return CHOICE_TYPE_ACTIVITIES;
        }
    }

    //Choice_即将发生
    public static class ChoiceHappeningItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 3, the same as FiiishItemInfo's and CountryItemInfo's.
         */
        public static final int CHOICE_TYPE_HAPPENING = 3;

        @Override
        public int getViewType() {
            return CHOICE_TYPE_HAPPENING;
        }
    }

    //Choice_即将发生的卡片
    public static class ChoiceHappeningCardItemInfo extends BaseItemInfo<Object>{
        /**
         * Reports -1 like ChoiceHotCardItemInfo, so the two card kinds share a view type.
         */
        @Override
        public int getViewType() {
            return -1;
        }
    }

    //Choice_热门目的地
    public static class ChoiceHotItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 2 is unique among the Choice types.
         */
        public static final int CHOICE_TYPE_HOT = 2;

        @Override
        public int getViewType() {
            return CHOICE_TYPE_HOT;
        }
    }

    //Choice_热门目的地的卡片
    public static class ChoiceHotCardItemInfo extends BaseItemInfo<Object>{
        /**
         * Returns -1, the same as ChoiceHappeningCardItemInfo and HunterListItemInfo.
         */
        @Override
        public int getViewType() {
            return -1;
        }
    }

    //Choice_BannerItem
    public static class ChoiceBannerItemInfo extends BaseItemInfo<Object>{
        /**
         * Shares 1 with five other Choice classes.
         */
        public static final int CHOICE_TYPE_BANNER = 1;

        @Override
        public int getViewType() {
            return CHOICE_TYPE_BANNER;
        }
    }

    //活动当行区域
    public static class ActivityFiiishItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 4, distinct from FiiishItemInfo's 3 and the title types' 1 and 2.
         */
        public static final int FIIISH_LIST_TYPE_ACTIVITY = 4;

        @Override
        public int getViewType() {
            return FIIISH_LIST_TYPE_ACTIVITY;
        }
    }

    //渔获当行区域
    public static class FiiishItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 3, distinct from the title and activity types in this group.
         */
        public static final int FIIISH_LIST_TYPE_FIIISH = 3;

        @Override
        public int getViewType() {
            return FIIISH_LIST_TYPE_FIIISH;
        }
    }

    //渔获Title
    public static class FiiishListTitleItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 1, the same as ActivityFiiishListItemInfo's.
         */
        public static final int FIIISH_LIST_TYPE_TITLE = 1;

        @Override
        public int getViewType() {
            return FIIISH_LIST_TYPE_TITLE;
        }
    }

    //活动Title
    public static class ActivityTitleItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 2, separate from FiiishListTitleItemInfo's 1.
         */
        public static final int ACTIVITY_TYPE_TITLE = 2;

        @Override
        public int getViewType() {
            return ACTIVITY_TYPE_TITLE;
        }
    }

    //活动Title(带完成)
    public static class ActivityFinishTitleItemInfo extends BaseItemInfo<Object>{
        /**
         * Value 6 is used by no other class here, so it never collides with ActivityTitleItemInfo.
         */
        public static final int ACTIVITY_TYPE_FINISH_TITLE = 6;

        @Override
        public int getViewType() {
            return ACTIVITY_TYPE_FINISH_TITLE;
        }
    }


    //活动渔获列表
    public static class ActivityFiiishListItemInfo extends BaseItemInfo<Object>{
        /**
         * Equal to FIIISH_LIST_TYPE_TITLE, so these two rows resolve to the same view type.
         */
        public static final int ACTIVITY_FIIISHLIST_TYPE = 1;

        @Override
        public int getViewType() {
            return ACTIVITY_FIIISHLIST_TYPE;
        }
    }

}
