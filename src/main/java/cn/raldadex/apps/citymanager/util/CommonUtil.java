/*
 * Shared static helpers for signing request parameters, reading app and device details, showing
 * toasts, building form-validation messages, a click throttle, a single shared countdown, and
 * reading and writing cached data files. Signing starts from getHunterCustomTreeMap or a caller's
 * IdentityHashMap, and getSign turns such a map into an MD5 value stored under "sign". Several
 * helpers read Common.application, GlobalData or the cached static data, so those must be set up
 * first. The click time and the countdown are static and shared by every caller in the process.
 */
package cn.raldadex.apps.citymanager.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Toast;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.TokenInfoBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.response.WaitonlineResponseBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;
import cn.raldadex.apps.citymanager.view.HunterEditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具：接口签名、设备与应用信息、提示、表单校验、本地文件
 */
public class CommonUtil {

    // 接口签名
    public static final String APP_ID = "raldadex_android";
    /**
     * Appended to the signing string in getSign rather than put into the parameter map.
     */
    public static final String APP_SECRET = "raldadex_hunter_app_secret";

    // 渠道号 meta-data
    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";
    /**
     * Returned by getMaketName when the manifest meta-data under the channel key is missing or
     * empty.
     */
    private static final String DEFAULT_CHANNEL = "official";

    // 设备 id（无 ANDROID_ID 时生成并保存）
    private static final String DEVICE_ID_KEY = "device_uuid";

    // 本地文件
    private static final String COUNTRY_CODE_FILE = "countryCode.json";
    /**
     * readFile, getTokenDataFromFile and deleteTokenData resolve these names in the app's internal
     * files directory; the two write methods also use them as ACache keys.
     */
    private static final String STATIC_INFO_FILE = "staticInfo.json";
    private static final String CITY_FILE = "staticCitys.json";
    private static final String TOKEN_DATA_FILE = "token_info_data";

    // 快速点击间隔
    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * One timestamp shared by all callers, so a click on one button also blocks a click on another
     * button within the interval.
     */
    private static long lastClickTime;

    // 青旅房间性别：1 男，2 女，3 混住
    public static String[] roomSexs = Common.application == null
            ? new String[]{"Male", "Female", "Mixed"}
            : new String[]{getString(R.string.male), getString(R.string.female), getString(R.string.mixed)};

    // 验证码倒计时
    private static TimeUtils countDownTimer;

    /**
     * 倒计时回调
     */
    public interface CountDownListener extends TimeUtils.TimeCountInter {
    }

    /**
     * Needs Common.application to be set; otherwise this throws NullPointerException.
     */
    public static String getString(int resId) {
        return Common.application.getResources().getString(resId);
    }

    // ---------------- 签名 ----------------

    /**
     * 当前时间戳（秒）
     */
    public static String getTimestamp() {
        // Whole seconds, truncated; e.g. 1500999 ms gives "1500".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 公共参数（已签名）：app_id、timestamp、user_id、login_string、sign
     */
    public static TreeMap<String, String> getHunterTreeMap() {
        // The sign covers only the four common parameters; callers with extra parameters should
        // add them to getHunterCustomTreeMap's map and sign afterwards, or the extras fall outside
        // the sign.
        TreeMap<String, String> params = getHunterCustomTreeMap();
        params.put("sign", getSign(params));
        return params;
    }

    /**
     * 公共参数（未签名）：调用方补充参数后自行加上 sign
     */
    public static TreeMap<String, String> getHunterCustomTreeMap() {
        // A TreeMap keeps keys sorted, but getSign sorts again anyway, so the map type does not
        // affect the sign.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", APP_ID);
        params.put("timestamp", getTimestamp());
        // Both values come from GlobalData.getCustomer(); if it returns null, this throws
        // NullPointerException.
        params.put("user_id", GlobalData.getCustomer().getHunterId());
        params.put("login_string", GlobalData.getCustomer().getLogin_string());
        return params;
    }

    /**
     * 参数签名：除 sign 外的参数按 key（相同 key 再按 value）排序，拼成 k1=v1&k2=v2...，
     * 末尾直接接上 APP_SECRET，取 MD5 的小写十六进制
     */
    public static String getSign(Map<String, String> params) {
        // Pairs are copied into a list so the sort sees every entry, including equal keys kept
        // apart by getSortHashMap.
        List<String[]> entries = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Skipping sign means re-signing a map that already holds one gives the same result.
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            // A null value is signed as empty, e.g. "user_id=" with nothing after the equals sign.
            entries.add(new String[]{entry.getKey(), entry.getValue() == null ? "" : entry.getValue()});
        }
        Collections.sort(entries, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                int result = o1[0].compareTo(o2[0]);
                return result != 0 ? result : o1[1].compareTo(o2[1]);
            }
        });
        StringBuilder sb = new StringBuilder();
        for (String[] entry : entries) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry[0]).append("=").append(entry[1]);
        }
        // Example: {b=2, a=1} becomes "a=1&b=2" followed directly by APP_SECRET with no separator,
        // and that whole string is hashed.
        sb.append(APP_SECRET);
        return md5(sb.toString());
    }

    /**
     * 排序并签名，保留重复的 key（如多个 "clue_types[]"，调用方每个值用新的 String 对象作 key）
     */
    public static TreeMap<String, String> getSortHashMap(IdentityHashMap<String, String> params) {
        // Equal but distinct String objects compare by identity hash instead of returning 0, so
        // each one survives as its own TreeMap entry; the same object still compares as 0.
        TreeMap<String, String> sortMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int result = o1.compareTo(o2);
                if (result != 0 || o1 == o2) {
                    return result;
                }
                return Integer.compare(System.identityHashCode(o1), System.identityHashCode(o2));
            }
        });
        sortMap.putAll(params);
        // The sign is computed before "sign" is inserted. getSign orders duplicate keys by value,
        // so the identity-based order among them does not change the sign.
        sortMap.put("sign", getSign(sortMap));
        return sortMap;
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns each signed byte into 0 to 255, and %02x pads it to two
                // digits, giving 32 lowercase hex characters.
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are required on every Java platform, so this path is not expected; it
            // becomes an unchecked exception so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    // ---------------- 设备与应用信息 ----------------

    public static String getAppVersionName() {
        // Falls back to "" when the package info or its versionName is missing.
        PackageInfo info = getPackageInfo(Common.application);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Looks up the app's own package; a NameNotFoundException is printed and turned into null for
     * the two callers above.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设备 id：ANDROID_ID，取不到时使用保存的 UUID
     */
    public static String getDeviceId(Context context) {
        // ANDROID_ID is used when present; only a null or empty value falls through to the stored
        // UUID.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // The generated UUID is saved, so later calls return the same value until that preference
        // is cleared.
        String uuid = (String) SharedPreferencesUtils.get(DEVICE_ID_KEY, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferencesUtils.save(DEVICE_ID_KEY, uuid);
        }
        return uuid;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 应用市场（渠道）名
     */
    public static String getMaketName(Context context) {
        String channel = Utils.getMetaValue(context, CHANNEL_META_KEY);
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public static String getFileCachePath(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache directory is used then.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getAbsolutePath();
    }

    // ---------------- 提示 ----------------

    public static void showShortToast(Context context, String msg) {
        // A null context or an empty message does nothing rather than throw.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static DialogPlus showPopupWindow(Activity activity, Holder holder, BaseAdapter adapter, int gravity,
                                             OnClickListener onClickListener, OnItemClickListener onItemClickListener,
                                             OnDismissListener onDismissListener, OnCancelListener onCancelListener) {
        return AlertUtils.showPopupWindow(activity, holder, adapter, gravity, onClickListener, onItemClickListener,
                onDismissListener, onCancelListener);
    }

    /**
     * 值为空时在提示中加入该项
     */
    public static void fillNoticeMessageByEmpty(Object value, StringBuilder sb, String label) {
        // Each missing item appends its label and a newline, so after several checks sb holds one
        // line per missing field.
        if (isEmptyValue(value)) {
            sb.append(label).append("\n");
        }
    }

    /**
     * 列表数量少于 minSize 时在提示中加入该项
     */
    public static void fillNoticeMessageByEmpty(List<?> values, int minSize, StringBuilder sb, String label) {
        // A null list always counts as too short; with minSize 0, only null adds the label.
        if (values == null || values.size() < minSize) {
            sb.append(label).append("\n");
        }
    }

    /**
     * 值为空、为“请选择”或为 0 时在提示中加入该项
     */
    public static void fillNoticeMessageByEqual(Object value, StringBuilder sb, String label) {
        // isEmptyValue runs first, so value.toString() is never reached for null; the "0" test
        // catches zero values such as Integer 0.
        if (isEmptyValue(value) || getString(R.string.choose).equals(value.toString())
                || getString(R.string.select).equals(value.toString()) || "0".equals(value.toString())) {
            sb.append(label).append("\n");
        }
    }

    /**
     * Collections and maps are judged empty by size; anything else by its trimmed toString, so "
     * " counts as empty.
     */
    private static boolean isEmptyValue(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Collection) {
            return ((Collection) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map) value).isEmpty();
        }
        return TextUtils.isEmpty(value.toString().trim());
    }

    /**
     * 防止重复点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Trace: clicks at 1000 ms and 1300 ms give false and then true. The rejected click does
        // not move lastClickTime, so a click at 1600 ms (600 after 1000) gives false. A zero or
        // negative gap, such as after the clock is set back, is treated as a normal click.
        if (0 < timeD && timeD < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 闪烁提示某一项
     */
    public static void flashItem(FlickerFrameLayout flickerFrameLayout, Animation animation) {
        // Uses R.color.color_alpha_yellow as the default flash colour.
        flashItem(flickerFrameLayout, animation, R.color.color_alpha_yellow);
    }

    public static void flashItem(FlickerFrameLayout flickerFrameLayout, Animation animation, int colorId) {
        // A null view or animation silently skips the flash.
        if (flickerFrameLayout != null && animation != null) {
            flickerFrameLayout.flick(animation, colorId, false);
        }
    }

    // ---------------- 倒计时 ----------------

    public static void countDown(TimeUtils timeUtils, CountDownListener listener) {
        // Only one countdown runs at a time: any previous one is stopped and detached before the
        // new one is stored and started.
        cancelCountDown();
        countDownTimer = timeUtils;
        countDownTimer.setInter(listener);
        countDownTimer.start();
    }

    public static void cancelCountDown() {
        if (countDownTimer != null) {
            // The listener is cleared before cancelling, and the reference is then dropped, so a
            // later countDown or cancelCountDown no longer touches this timer.
            countDownTimer.setInter(null);
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 剩余时间（秒）格式化为 HH:mm:ss
     */
    public static String getTimeStr(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 gives 1 hour, 2 minutes and 5 seconds, "01:02:05"; hours are not capped,
        // so 360000 gives "100:00:00".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 赏金只保留最高位，如 1234 -> "1000+赏金"
     */
    public static String getTopDigit(int num) {
        int base = 1;
        // base grows by tens while num has another digit, e.g. 1234 passes 1, 10 and 100 and stops
        // at 1000. For 0 to 9 or any negative num, the loop never runs and num itself is returned,
        // e.g. 7 gives "7+" followed by the reward text.
        while (num / base >= 10) {
            base *= 10;
        }
        return (num / base * base) + "+" + getString(R.string.reward);
    }

    /**
     * 待上线房源按超时时间排序，先到期的在前
     */
    public static void sort(List<WaitonlineResponseBean.DataEntity> list) {
        if (list == null) {
            return;
        }
        Collections.sort(list, new Comparator<WaitonlineResponseBean.DataEntity>() {
            @Override
            public int compare(WaitonlineResponseBean.DataEntity o1, WaitonlineResponseBean.DataEntity o2) {
                // Ascending by timeout_at; Long.compare avoids the overflow a subtraction could
                // hit.
                return Long.compare(o1.getTimeout_at(), o2.getTimeout_at());
            }
        });
    }

    // ---------------- 表单校验 ----------------

    public static String getText(HunterEditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 长度不超过 maxLength
     */
    public static boolean validateStrByLength(String str, int maxLength) {
        // Null passes as valid; length counts UTF-16 code units, so a character outside the BMP
        // counts as two.
        return str == null || str.length() <= maxLength;
    }

    /**
     * 整个字符串是否匹配正则
     */
    public static boolean isMatcher(String regex, String str) {
        // matches() requires the whole string to match, e.g. "\\d+" accepts "123" but not "12a";
        // null gives false.
        return str != null && Pattern.compile(regex).matcher(str).matches();
    }

    /**
     * 去掉匹配正则的字符
     */
    public static String filter(String regex, String str) {
        if (str == null) {
            return "";
        }
        // Removes every match, e.g. filter("\\s", "a b c") gives "abc"; null gives "".
        return Pattern.compile(regex).matcher(str).replaceAll("");
    }

    /**
     * 是否包含黑名单中的词（静态数据 blacklist）
     */
    public static boolean isContainsErrorWord(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        List<String> blacklist = null;
        try {
            // Any exception while reaching the cached static data, including a null part of the
            // chain, counts as having no blacklist, so the check then returns false.
            blacklist = Utils.getStaticInfo().getData().getBlacklist();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (blacklist == null) {
            return false;
        }
        // Case-insensitive substring match using the default locale on both sides; empty blacklist
        // entries are skipped so they cannot match everything.
        String lower = str.toLowerCase(Locale.getDefault());
        for (String word : blacklist) {
            if (!TextUtils.isEmpty(word) && lower.contains(word.toLowerCase(Locale.getDefault()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 房源名称是否包含行业关键词（静态数据 jargons：chinese_type 用 cn，english_type 用 en）；
     * 没有关键词数据时不做限制
     */
    public static boolean isContainsKeyWord(String str, String type) {
        // An empty name gives false, while missing keyword data gives true, so these two empty
        // cases give opposite answers.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        List<String> keyWords = null;
        try {
            StaticBean.DataBean.Jargons jargons = Utils.getStaticInfo().getData().getJargons();
            if (jargons != null) {
                // Any type other than "chinese_type", including null, selects the English list.
                keyWords = "chinese_type".equals(type) ? jargons.getCn() : jargons.getEn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (keyWords == null || keyWords.isEmpty()) {
            return true;
        }
        String lower = str.toLowerCase(Locale.getDefault());
        for (String word : keyWords) {
            if (!TextUtils.isEmpty(word) && lower.contains(word.toLowerCase(Locale.getDefault()))) {
                return true;
            }
        }
        return false;
    }

    // ---------------- 本地文件 ----------------

    public static void writeCountrycodeToFile(Context context, ArrayList<CountryCodeBean> countryCodeBeans) {
        Utils.writeJsonToFile(context, COUNTRY_CODE_FILE, new Gson().toJson(countryCodeBeans));
    }

    /**
     * 读取保存的国家区号，没有时返回空列表
     */
    public static ArrayList<CountryCodeBean> getBeanFromFile(Context context) {
        String json = readFile(context, COUNTRY_CODE_FILE);
        ArrayList<CountryCodeBean> beans = null;
        // A missing file, empty content or JSON that Gson cannot parse all end in an empty list,
        // so callers never get null.
        if (!TextUtils.isEmpty(json)) {
            try {
                beans = new Gson().fromJson(json, new TypeToken<ArrayList<CountryCodeBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return beans == null ? new ArrayList<CountryCodeBean>() : beans;
    }

    public static List<CountryCodeBean> getCountryCodeBean() {
        return getBeanFromFile(Common.application);
    }

    public static void writeCityBeanToFile(Context context, CityBean cityBean) {
        // Saved twice under the same name: as an object in ACache and as Gson JSON in a file.
        ACache.get(context).put(CITY_FILE, cityBean);
        Utils.writeJsonToFile(context, CITY_FILE, new Gson().toJson(cityBean));
    }

    public static void writeStaticBeanToFile(Context context, StaticBean staticBean) {
        ACache.get(context).put(STATIC_INFO_FILE, staticBean);
        Utils.writeJsonToFile(context, STATIC_INFO_FILE, new Gson().toJson(staticBean));
    }

    /**
     * 读取新手任务填写的资料，没有时返回 null
     */
    public static TokenInfoBean getTokenDataFromFile(Context context) {
        File file = new File(context.getFilesDir(), TOKEN_DATA_FILE);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The file holds a Java-serialized TokenInfoBean; any read or cast failure yields
            // null, the same as a missing file.
            return (TokenInfoBean) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public static void deleteTokenData(Context context) {
        File file = new File(context.getFilesDir(), TOKEN_DATA_FILE);
        if (file.exists()) {
            file.delete();
        }
    }

    private static String readFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file is read into one array sized from its length cast to int.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            while (offset < data.length) {
                int read = in.read(data, offset, data.length - offset);
                // read may return fewer bytes than asked, so the loop continues until the array is
                // full or the stream ends; only the offset bytes actually read are decoded.
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return new String(data, 0, offset, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O error gives null, the same as a missing file, which getBeanFromFile then
            // treats as an empty list.
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // A failed close is only printed, so it never replaces the caller's return value
                // or exception.
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
