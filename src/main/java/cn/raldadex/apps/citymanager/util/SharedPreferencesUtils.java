/*
 * Wraps two kinds of SharedPreferences storage. Instances, created fresh by getInstance over
 * whatever file name the caller passes, hold the logged-in user as Gson JSON plus per-bucket
 * upload tokens and a notification URL. Static methods read and write app settings in the fixed
 * file hunter_app_preferences through the type-dispatching save and get, and these depend on
 * Common.application being set. Each typed getter passes a default whose type selects the matching
 * read, so a key must be read back with the same type it was written with.
 */
package cn.raldadex.apps.citymanager.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.response.NewUserInfoBean;

import com.google.gson.Gson;

/**
 * SharedPreferences 工具类
 * 实例方法读写登录信息（login_info_preferences），静态方法读写应用设置
 */
public class SharedPreferencesUtils {

    // 应用设置文件
    private static final String FILE_NAME = "hunter_app_preferences";

    // 登录信息
    private static final String KEY_NEW_USER_INFO = "new_user_info";
    /**
     * A prefix: the bucket name is appended, so each bucket keeps its own token entry, e.g. bucket
     * avatar is stored under the prefix followed by avatar.
     */
    private static final String KEY_QINIU_TOKEN = "qiniu_upload_token_";
    private static final String KEY_NOTIFICATION_URL = "notification_url";

    // 应用设置
    private static final String KEY_APP_LANGUAGE = "app_language";
    private static final String KEY_MAP_STYLE = "map_style";
    private static final String KEY_LOCATION_OPENED = "app_is_location_opened";
    private static final String KEY_SOUND_OPENED = "app_is_sound_opened";
    private static final String KEY_NOTIFY_OPENED = "app_is_notify_opened";
    private static final String KEY_NEW_HAND_COMPLETE = "new_hand_complete";
    private static final String KEY_NEW_HAND_SKIP = "new_hand_skip";
    private static final String KEY_FIRST_START_COLLECT_TASK = "is_first_start_collect_task";
    private static final String KEY_FIRST_START_SIGN_TASK = "is_first_start_sign_task";
    private static final String KEY_FIRST_GET_CLUE = "is_first_get_clue";
    private static final String KEY_BOUNTY_STATUS = "bounty_status";
    private static final String KEY_TASK_TYPE = "task_type";
    private static final String KEY_UNVERIFIED_REASON = "unverified_reason";
    private static final String KEY_WELCOME_IS_IN = "welcome_is_in";
    private static final String KEY_PUSH_CHANNEL_ID = "push_channel_id";
    private static final String KEY_PUSH_USER_ID = "push_user_id";

    /**
     * The file chosen at construction; every instance method here acts on it.
     */
    private SharedPreferences sharedPreferences;

    private SharedPreferencesUtils(Context context, String name) {
        // Using the application context avoids holding an activity; MODE_PRIVATE keeps the file
        // private to this app.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper; nothing is cached in this class.
     */
    public static SharedPreferencesUtils getInstance(Context context, String name) {
        return new SharedPreferencesUtils(context, name);
    }

    /**
     * 登录用户信息，没有保存时返回空对象
     */
    public NewUserInfoBean getNewUserInfo() {
        // A missing or empty JSON string, or one Gson cannot parse, yields a fresh
        // NewUserInfoBean, so callers such as getUserId never get a null bean, though its fields
        // may be unset.
        String json = sharedPreferences.getString(KEY_NEW_USER_INFO, "");
        NewUserInfoBean bean = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                bean = new Gson().fromJson(json, NewUserInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bean == null ? new NewUserInfoBean() : bean;
    }

    public void saveNewUserInfo(NewUserInfoBean newUserInfoBean) {
        // Null is ignored rather than clearing the stored user; clearLoginSharedPreferences
        // removes it.
        if (newUserInfoBean == null) {
            return;
        }
        // apply writes to disk asynchronously, while later reads through the same preferences see
        // the new value at once.
        sharedPreferences.edit().putString(KEY_NEW_USER_INFO, new Gson().toJson(newUserInfoBean)).apply();
    }

    public String getUserId() {
        return getNewUserInfo().getHunterId();
    }

    public String getLoginString() {
        return getNewUserInfo().getLogin_string();
    }

    public String getEmail() {
        return getNewUserInfo().getEmail();
    }

    public void clearLoginSharedPreferences() {
        // Clears every key in this instance's file, including the upload tokens and the
        // notification URL, not only the user info.
        sharedPreferences.edit().clear().apply();
    }

    public String getQiniuUploadToken(String bucketName) {
        // Returns an empty string when no token was saved for that bucket.
        return sharedPreferences.getString(KEY_QINIU_TOKEN + bucketName, "");
    }

    public void saveQiniuUploadToken(String bucketName, String token) {
        sharedPreferences.edit().putString(KEY_QINIU_TOKEN + bucketName, token).apply();
    }

    public void setNotificationUrl(String url) {
        sharedPreferences.edit().putString(KEY_NOTIFICATION_URL, url).apply();
    }

    // ---------------- 应用设置 ----------------

    private static SharedPreferences getAppPreferences() {
        // Reads Common.application on every call, so each static settings method throws a
        // NullPointerException if that field is not yet set.
        return Common.application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存
     */
    public static void save(String key, Object object) {
        SharedPreferences.Editor editor = getAppPreferences().edit();
        // String, Integer, Boolean, Float and Long each map to their own put call, and null
        // removes the key. Anything else, such as a Double, is stored as its toString text, e.g.
        // 2.5 becomes "2.5" and must later be read with a String default.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getAppPreferences();
        // The default's runtime type decides which typed read runs. If the stored value has a
        // different type, SharedPreferences throws ClassCastException, e.g. when a key saved as a
        // String is read with default 0.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default or any other type reads as a String; a non-String default such as 2.5 is
        // passed as its text.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 应用语言：0 跟随系统，1 简体中文，2 English，3 한국어，4 ไทย
     */
    public static int getAppLanguage() {
        // The autoboxed 0 selects the Integer branch, which returns an Integer, so the cast holds
        // as long as the key was saved as an int.
        return (Integer) get(KEY_APP_LANGUAGE, 0);
    }

    public static void saveAppLanguage(int language) {
        save(KEY_APP_LANGUAGE, language);
    }

    /**
     * 地图样式：0 浅色，1 深色
     */
    public static int getMapStyle() {
        return (Integer) get(KEY_MAP_STYLE, 0);
    }

    public static void saveMapStyle(int mapStyle) {
        save(KEY_MAP_STYLE, mapStyle);
    }

    public static boolean getAppIsLocationOpened() {
        // The location, sound and notify switches all default to true until a value is saved.
        return (Boolean) get(KEY_LOCATION_OPENED, true);
    }

    public static void saveAppIsLocationOpened(boolean isOpened) {
        save(KEY_LOCATION_OPENED, isOpened);
    }

    public static boolean getAppIsSoundOpened() {
        return (Boolean) get(KEY_SOUND_OPENED, true);
    }

    public static void saveAppIsSoundOpened(boolean isOpened) {
        save(KEY_SOUND_OPENED, isOpened);
    }

    public static boolean getAppIsNotifyOpened() {
        return (Boolean) get(KEY_NOTIFY_OPENED, true);
    }

    public static void saveAppIsNotifyOpened(boolean isOpened) {
        save(KEY_NOTIFY_OPENED, isOpened);
    }

    public static boolean isNewHandComplete() {
        // Both NewHand flags default to false, so before anything is saved the state counts as
        // neither complete nor skipped.
        return (Boolean) get(KEY_NEW_HAND_COMPLETE, false);
    }

    public static void saveNewHandComplete(boolean isComplete) {
        save(KEY_NEW_HAND_COMPLETE, isComplete);
    }

    public static boolean isNewHandSkip() {
        return (Boolean) get(KEY_NEW_HAND_SKIP, false);
    }

    public static void saveNewHandSkip(boolean isSkip) {
        save(KEY_NEW_HAND_SKIP, isSkip);
    }

    public static boolean getIsFirstStartCollectTask() {
        // The first-start flags default to true until they are saved as false.
        return (Boolean) get(KEY_FIRST_START_COLLECT_TASK, true);
    }

    public static void saveIsFirstStartCollectTask(boolean isFirst) {
        save(KEY_FIRST_START_COLLECT_TASK, isFirst);
    }

    public static boolean getIsFirstStartSignTask() {
        return (Boolean) get(KEY_FIRST_START_SIGN_TASK, true);
    }

    public static void saveIsFirstStartSignTask(boolean isFirst) {
        save(KEY_FIRST_START_SIGN_TASK, isFirst);
    }

    /**
     * 是否已经领取过线索
     */
    public static boolean getIsFirstGetClue() {
        // Defaults to false when nothing has been saved.
        return (Boolean) get(KEY_FIRST_GET_CLUE, false);
    }

    public static void saveIsFirstGetClue(boolean isGot) {
        save(KEY_FIRST_GET_CLUE, isGot);
    }

    public static boolean getBountyStatus() {
        // Defaults to false when the key has never been saved.
        return (Boolean) get(KEY_BOUNTY_STATUS, false);
    }

    public static void saveTaskType(String taskType) {
        // Passing null removes the key, since save treats null as removal; the same holds for
        // saveUnverifiedReason.
        save(KEY_TASK_TYPE, taskType);
    }

    public static void saveUnverifiedReason(String reason) {
        save(KEY_UNVERIFIED_REASON, reason);
    }

    public static void saveWelcomeIsIn(boolean isIn) {
        save(KEY_WELCOME_IS_IN, isIn);
    }

    public static String getPushChannelId() {
        // Both push ids default to an empty string, not null, when nothing has been saved.
        return (String) get(KEY_PUSH_CHANNEL_ID, "");
    }

    public static String getPushUserId() {
        return (String) get(KEY_PUSH_USER_ID, "");
    }
}
