/*
 * Mostly static helpers shared across the app. They cover id-to-name lookups over bean lists, Gson
 * parsing with custom adapters, and dotted-path navigation through JSON text, Gson-built maps and
 * bean fields via reflection. They also route link strings to screens, detect and cache the city,
 * format times, sizes and IP addresses, and load language and static JSON files. Process-wide
 * state lives in static fields: a click throttle, a per-key throttle, the downloaded string table,
 * and the static beans kept in MyApplication and mirrored in ACache. Two orders matter: xmlParser
 * must fill the string table before getString can return downloaded text, and readStaticInfo must
 * finish before getStaticInfo and its siblings return in-memory beans instead of the ACache
 * copies.
 */
package cn.raldadex.apps.citymanager.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Toast;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.errormsg.RoomErrorMsg;
import cn.raldadex.apps.citymanager.bean.response.AvailableClueTypeBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.NewCountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.controller.ProtocolController;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.ListUtilsHook;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.push.PushActivity;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.ui.choice.ChoicePositionBean;
import cn.raldadex.apps.citymanager.ui.comment.CommentActivity;
import cn.raldadex.apps.citymanager.ui.fiiishdetail.FiiishDetailActivity;
import cn.raldadex.apps.citymanager.ui.home.HomePageActivity;
import cn.raldadex.apps.citymanager.ui.home.InviteActivity;
import cn.raldadex.apps.citymanager.ui.login.SignInActivity;
import cn.raldadex.apps.citymanager.ui.task.ActivitiesActivity;
import cn.raldadex.apps.citymanager.ui.task.FiiishListActivity;
import cn.raldadex.apps.citymanager.ui.user.BountyActivity;
import cn.raldadex.hunter.util.CommonUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Function;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Every member except loadDataFromFile is static, so the fields below act as global state shared
 * by all callers.
 */
public class Utils {
    /**
     * Wall-clock time in milliseconds of the last tap isFastDoubleClick accepted. It starts at 0,
     * so the first call always sees a huge gap and passes. showUploadTips goes through the same
     * check, so taps and its toast share this timestamp.
     */
    private static long lastClickTime;
    public static String logStringCache = "";
    /**
     * The success listener in getMockData stores the response body here, and getMockData returns
     * whatever this field holds at the moment it is called.
     */
    private static String result = "";
    /**
     * Downloaded translations keyed by string name. xmlParser adds or overwrites entries, and
     * getString reads them before falling back to the compiled resources.
     */
    private static HashMap<String, String> languageList = new HashMap<String, String>();

    /**
     * Guava's uniqueIndex keeps the list order and returns an immutable map. It throws
     * IllegalArgumentException when two beans share an id and NullPointerException when an id is
     * null, so every lookup built on it needs unique, non-null ids.
     */
    private static Map<String, CommonBean> convertListToMap(List<CommonBean> baseItems) {
        Map<String, CommonBean> baseItemMap = Maps.uniqueIndex(baseItems, new Function<CommonBean, String>() {
            @Override
            public String apply(CommonBean baseItem) {
                return baseItem.getId();
            }
        });
        return baseItemMap;
    }

    /**
     * Resolves an id to its display name. A null or empty list, an empty key or an id not in the
     * list all give "". The map is rebuilt on every call. Example: beans [{id "1", name "Wifi"}]
     * with key "1" give "Wifi", and key "2" gives "".
     */
    public static String getCommonBeanStrFromList(List<CommonBean> baseItems, String key) {
        String responseStr = "";
        if (baseItems != null && baseItems.size() != 0) {
            if (TextUtils.isEmpty(key)) {
                responseStr = "";
            } else {
                Map<String, CommonBean> baseItemMap = convertListToMap(baseItems);
                CommonBean commonBean = baseItemMap.get(key);
                if (commonBean != null) {
                    responseStr = commonBean.getName();
                }
            }
        }
        return responseStr;
    }


    /**
     * Debounces taps with a 500 ms window measured from the last accepted tap. A rejected call
     * does not move the timestamp, so a burst is judged against its first tap. Example: after a
     * tap accepted at t=1000, a call at 1400 returns true; one at 1600 sees 600 ms, returns false
     * and becomes the new reference. A zero or negative gap also counts as a new tap.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;

        if (0 < timeD && timeD < 500) {
            return true;
        } else {
            lastClickTime = time;
        }
        return false;
    }

    /**
     * Joins with " , ". Whether a separator is added depends on the running result being empty, so
     * leading empty strings add nothing: ["", "a", "b"] gives "a , b", the same as ["a", "b"].
     */
    public static String getStr(List<String> stringList) {
        String responseStr = "";
        for (String tagStr : stringList) {
            if (responseStr.equals("")) {
                responseStr += tagStr;
            } else {
                responseStr = responseStr + " , " + tagStr;
            }
        }

        return responseStr;
    }

    /**
     * Joins the map values for the keys, in list order, with a bare comma. A key missing from the
     * map contributes the text "null" through string concatenation, so ["k1","k2"] with only
     * k1→"A" gives "A,null".
     */
    public static String getStr(List<String> keyList, HashMap<String, String> hashMap) {
        String responseStr = "";
        for (String key : keyList) {
            if (responseStr.equals("")) {
                responseStr += hashMap.get(key);
            } else {
                responseStr = responseStr + "," + hashMap.get(key);
            }
        }

        return responseStr;
    }

    /**
     * Every key must be an id present in commonBeanList; otherwise the map lookup returns null and
     * getName throws NullPointerException. Example: keys ["2","1"] over beans 1→"Thai" and
     * 2→"Sushi" give "Sushi,Thai", in key order rather than list order.
     */
    public static String getStr(List<String> keyList, List<CommonBean> commonBeanList) {
        Map<String, CommonBean> commonBeanHashMap = convertListToMap(commonBeanList);
        String responseStr = "";
        for (String key : keyList) {
            String cuisineStr = commonBeanHashMap.get(key).getName();
            if (responseStr.equals("")) {
                responseStr += cuisineStr;
            } else {
                responseStr = responseStr + "," + cuisineStr;
            }
        }
        return responseStr;
    }

    /**
     * Reads a string entry from the application's manifest meta-data. It returns null when either
     * argument is null, when the package has no meta-data, when the key is absent, or when the
     * package lookup fails (which is only logged). Bundle.getString also returns null when the
     * stored value is not a string, such as a plain number.
     */
    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String apiKey = null;
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "error " + e.getMessage());
        }
        return apiKey;
    }

    /**
     * Splits on every comma without trimming and keeps empty pieces: "a,,b" gives ["a", "", "b"],
     * "a," gives ["a", ""], and "a, b" keeps the leading space in " b". Null or "" yields null
     * rather than an empty list, so callers must check for it.
     */
    public static List<String> getTagsList(String originalText) {
        if (originalText == null || originalText.equals("")) {
            return null;
        }
        List<String> tags = new ArrayList<String>();
        int indexOfComma = originalText.indexOf(',');
        String tag;
        while (indexOfComma != -1) {
            tag = originalText.substring(0, indexOfComma);
            tags.add(tag);

            originalText = originalText.substring(indexOfComma + 1);
            indexOfComma = originalText.indexOf(',');
        }

        tags.add(originalText);

        return tags;
    }

    /**
     * Reads the "log_text" entry from the default shared preferences, or "" if it was never
     * written; setLogText writes the same key.
     */
    public static String getLogText(Context context) {

        return PreferenceManager.getDefaultSharedPreferences(context).getString("log_text", "");
    }

    public static void setLogText(Context context, String text) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("log_text", text);
        // commit writes synchronously, blocking the calling thread until the preferences file is
        // saved.
        editor.commit();
    }

    /**
     * Builds an identifier from the hash codes of the device id, the SIM serial and ANDROID_ID.
     * The high 64 bits come from ANDROID_ID; the low 64 combine the device hash, shifted into the
     * upper half, with the serial hash. Prefixing with "" turns a null value into the text "null",
     * so hashCode never runs on null. The first two TelephonyManager calls need the phone-state
     * permission.
     */
    public static String getUUID(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();

        androidId = "" + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();
        return uniqueId;
    }

    /**
     * Sets the grid tall enough to show every row without scrolling, using the first item's
     * measured height as the height of every row. The row count is the item count divided by
     * columns, rounded up: 7 items in 3 columns give yu=1 and height h + h*(6/3) = 3h, while 6
     * items give h*(6/3) = 2h. columns must be positive or the % throws ArithmeticException.
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int count = listAdapter.getCount();
        View listItem = listAdapter.getView(0, null, gridView);
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, so the item reports its
        // natural size rather than one bounded by the grid.
        listItem.measure(0, 0);
        int totalHeight = listItem.getMeasuredHeight();
        int yu = count % columns;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (yu > 0) {
            params.height = totalHeight + totalHeight * ((count - yu) / columns);
        } else {
            params.height = totalHeight * (count / columns);
        }

        gridView.setLayoutParams(params);
    }

    /**
     * Parses with a plain Gson, without the null-string handling of getGson, and lets
     * ResponseBaseBean subclasses fill in defaults. If parsing throws or yields null, as it does
     * for null or empty input, the method falls back to a new instance from the type's no-argument
     * constructor. That fallback does not get defaultInit, and the result is null only if the
     * constructor also fails.
     */
    public static <T> T fromJson(String jsonStr, Class<T> type) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonStr, type);
            if (t instanceof ResponseBaseBean) {
                ((ResponseBaseBean) t).defaultInit();
            }
        } catch (Exception e) {
            Log.d("json parse exception", e.getMessage());
        }

        if (t == null) {
            try {
                t = type.newInstance();
            } catch (Exception e) {
                Log.d("json parse exception", e.getMessage());
            }
        }
        return t;
    }

    /**
     * Parses a JSON object into nested Map and List values through MyTypeAdapter: objects become
     * LinkedTreeMap, arrays become ArrayList, and whole numbers come back as Long instead of
     * Double. Empty input gives null. Malformed input throws Gson's JsonSyntaxException to the
     * caller, since nothing here catches it.
     */
    public static Map fromJson2Map(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
        }.getType(), new MyTypeAdapter()).create();
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * Walks a dotted key through nested maps, splitting only at the first dot and recursing on the
     * rest. Example: {"a":{"b":1}} with "a.b" gives 1. If the first part maps to a String, that
     * String is returned at once. If it maps to anything else or to nothing, the whole dotted key
     * is looked up literally, so "a.b" can also match a flat entry named "a.b".
     */
    public static Object getValueFromPath(Map map, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        if (key.contains(".")) {
            String nextKey = key.substring(0, key.indexOf("."));
            Object object = map.get(nextKey);
            if (object instanceof Map) {
                Map t = (Map) object;
                return getValueFromPath(t, key.substring(key.indexOf(".") + 1));
            } else if (object instanceof String) {
                return object;
            }
        }
        return map.get(key);
    }

    /**
     * Serializes with a plain Gson, so null fields are omitted and no custom adapters apply.
     */
    public static String toJson(Object ob) {
        Gson gson = new Gson();
        return gson.toJson(ob);
    }

    /**
     * Collects the dotted key paths of every node whose "__meta" type is "Array[Image]", walking a
     * map from fromJson2Map depth first. It appends to the list passed in and returns that same
     * list. A "__object" child adds the "[$idx]" placeholder that getProtocolStr and replaceIDX
     * later fill. Example: parent "p" with
     * {"rooms":{"__object":{"photos":{"__meta":{"type":"Array[Image]"}}}}} adds
     * "p.rooms[$idx].photos".
     */
    public static List<String> getImageKeyPaths(Map map, String parentKeyPath, List<String> mImageKeyPaths) {
        if (map == null || TextUtils.isEmpty(parentKeyPath)) {
            return mImageKeyPaths;
        }

        //如果以@结尾则直接连接后面key，否则就需要添加‘.’
        String before = ".";
        // The guard above ensures parentKeyPath is non-empty, so taking its last character stays
        // in range.
        String endCharactor = parentKeyPath.substring(parentKeyPath.length() - 1, parentKeyPath.length());
        if ("@".equals(endCharactor)) {
            before = "";
        }

        for (Object key : map.keySet()) {
            // "task_data" is handled like the ordinary keys below: a nested map under it is walked
            // with the key appended to the path.
            if ("task_data".equals(key)) {
                String keyPath = parentKeyPath + before + key;
                if (map.get(key) instanceof Map) {
                    getImageKeyPaths((Map) map.get(key), keyPath, mImageKeyPaths);
                }
            } else if ("__meta".equals(key)) {
                Object object = map.get(key);
                if (object instanceof Map) {
                    Map metaData = (Map) object;
                    // The node that holds "__meta" is the image field itself, so its own path, the
                    // parent of "__meta", is recorded.
                    if ("Array[Image]".equals(metaData.get("type"))) {
                        mImageKeyPaths.add(parentKeyPath);
                    } else if ("Array[Object]".equals(metaData.get("type"))) {
                        String arrayKeyPath = parentKeyPath + "[$idx]";
                    }
                }
            } else if ("__object".equals(key)) {
                if (map.get(key) instanceof Map) {
                    getImageKeyPaths((Map) map.get(key), parentKeyPath + "[$idx]", mImageKeyPaths);
                }
            } else {
                String keyPath = parentKeyPath + before + key;
                if (map.get(key) instanceof Map) {
                    getImageKeyPaths((Map) map.get(key), keyPath, mImageKeyPaths);
                }
            }
        }
        return mImageKeyPaths;
    }

    /**
     * Indexes currencies by currency code; duplicate or null codes make uniqueIndex throw, as in
     * convertListToMap.
     */
    private static Map<String, StaticBean.DataBean.CommonInfoBean.CurrenciesBean> getCurrencyMap(List<StaticBean.DataBean.CommonInfoBean.CurrenciesBean> baseItems) {
        Map<String, StaticBean.DataBean.CommonInfoBean.CurrenciesBean> baseItemMap = Maps.uniqueIndex(baseItems, new Function<StaticBean.DataBean.CommonInfoBean.CurrenciesBean, String>() {
            @Override
            public String apply(StaticBean.DataBean.CommonInfoBean.CurrenciesBean baseItem) {
                return baseItem.getCurrency_code();
            }
        });
        return baseItemMap;
    }

    /**
     * Same contract as getCommonBeanStrFromList, keyed by currency code: a null or empty list, an
     * empty key or an unknown code all give "".
     */
    public static String getCurrencyName(List<StaticBean.DataBean.CommonInfoBean.CurrenciesBean> baseItems, String key) {
        String responseStr = "";
        if (baseItems != null && baseItems.size() != 0) {
            if (TextUtils.isEmpty(key)) {
                responseStr = "";
            } else {
                Map<String, StaticBean.DataBean.CommonInfoBean.CurrenciesBean> baseItemMap = getCurrencyMap(baseItems);
                StaticBean.DataBean.CommonInfoBean.CurrenciesBean currenciesBean = baseItemMap.get(key);
                if (currenciesBean != null) {
                    responseStr = currenciesBean.getCurrency_name();
                }
            }
        }
        return responseStr;
    }

    /**
     * Indexes bank countries by code; codes must be unique and non-null.
     */
    private static Map<String, StaticBean.DataBean.BankCountryBean> getCountryMap(List<StaticBean.DataBean.BankCountryBean> baseItems) {
        Map<String, StaticBean.DataBean.BankCountryBean> baseItemMap = Maps.uniqueIndex(baseItems, new Function<StaticBean.DataBean.BankCountryBean, String>() {
            @Override
            public String apply(StaticBean.DataBean.BankCountryBean baseItem) {
                return baseItem.getCode();
            }
        });
        return baseItemMap;
    }

    /**
     * Returns the country name for a code, or "" for a null or empty list, an empty key or an
     * unknown code.
     */
    public static String getCountryName(List<StaticBean.DataBean.BankCountryBean> baseItems, String key) {
        String responseStr = "";
        if (baseItems != null && baseItems.size() != 0) {
            if (TextUtils.isEmpty(key)) {
                responseStr = "";
            } else {
                Map<String, StaticBean.DataBean.BankCountryBean> baseItemMap = getCountryMap(baseItems);
                StaticBean.DataBean.BankCountryBean countryBean = baseItemMap.get(key);
                if (countryBean != null) {
                    responseStr = countryBean.getName();
                }
            }
        }
        return responseStr;
    }

    /**
     * Keys beans by getId exactly as convertListToMap does; getCityName uses it.
     */
    private static Map<String, CommonBean> getCityMap(List<CommonBean> baseItems) {
        Map<String, CommonBean> baseItemMap = Maps.uniqueIndex(baseItems, new Function<CommonBean, String>() {
            @Override
            public String apply(CommonBean baseItem) {
                return baseItem.getId();
            }
        });
        return baseItemMap;
    }

    /**
     * Returns the city name for an id, or "" for a null or empty list, an empty key or an unknown
     * id.
     */
    public static String getCityName(List<CommonBean> baseItems, String key) {
        String responseStr = "";
        if (baseItems != null && baseItems.size() != 0) {
            if (TextUtils.isEmpty(key)) {
                responseStr = "";
            } else {
                Map<String, CommonBean> baseItemMap = getCityMap(baseItems);
                CommonBean cityBean = baseItemMap.get(key);
                if (cityBean != null) {
                    responseStr = cityBean.getName();
                }
            }
        }
        return responseStr;
    }

    /**
     * Maps null to "" and returns any other string unchanged, including "" and whitespace.
     */
    public static String getNotNullStr(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }


    /**
     * 因为后台的json有些返回的null字符串,所以需要过滤
     *
     * @return
     */
    public static Gson getGson() {
        // Each call builds a new Gson. NullStringToEmptyAdapterFactory makes its String fields
        // read a JSON null as "", and Map<String, Object> values go through the adapter registered
        // for that exact type.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new MapDeserializerDoubleAsIntFix())
                .create();
    }

    /**
     * 返回国家code，这里是需要国家下面有支持的城市才能显示
     *
     * @param countryCodeBeans
     * @param hashMap
     * @return
     */
    public static ArrayList<CountryCodeBean> getCountryCode(ArrayList<CountryCodeBean> countryCodeBeans, HashMap<String, List<String>> hashMap) {
        // Keeps, in input order, only the countries whose code maps to a non-empty city list in
        // hashMap; a null input list gives an empty result. hashMap must be non-null whenever the
        // list is. Example: codes [CN, JP] with {CN: ["1"], JP: []} keep only CN.
        ArrayList<CountryCodeBean> mCountryCodeList = new ArrayList<>();
        if (countryCodeBeans != null) {
            for (int i = 0; i < countryCodeBeans.size(); i++) {
                CountryCodeBean countryCodeBean = countryCodeBeans.get(i);
                List<String> cityList = hashMap.get(countryCodeBean.getCode());

                if (cityList != null && cityList.size() > 0) {
                    mCountryCodeList.add(countryCodeBean);
                }
            }
        }

        return mCountryCodeList;
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it reaches an Activity. An
     * application or service context ends the chain and gives null, as does a null argument.
     */
    public static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;

        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    /**
     * Linear search that returns the name of the first mode whose id equals key, or "" if none
     * matches; settlementModes must be non-null.
     */
    public static String getSettleMethod(String key, List<StaticBean.DataBean.CommonInfoBean.SettlementMode> settlementModes) {
        String settleName = "";
        for (int i = 0; i < settlementModes.size(); i++) {
            StaticBean.DataBean.CommonInfoBean.SettlementMode settlementMode = settlementModes.get(i);
            if (settlementMode.getId().equals(key)) {
                settleName = settlementMode.getName();
                break;
            }
        }
        return settleName;
    }

    /**
     * Picks the first entry of languages, in that array's order, that also appears in
     * selectedLanguages, and falls back to Common.LANGUAGE_EN. Example: languages ["zh", "en"]
     * with selected ["en", "zh"] give "zh", because array order wins over selection order.
     */
    public static String getLanguage(List<String> selectedLanguages, String[] languages) {
        String locale = Common.LANGUAGE_EN;
        if (languages != null && languages.length > 0) {
            for (String language : languages) {
                if (selectedLanguages.contains(language)) {
                    locale = language;
                    break;
                }
            }
        }

        return locale;
    }

    /**
     * 解析bytes文件转File
     *
     * @param b
     * @param outputFile
     * @return
     */
    public static File getFileFromBytes(byte[] b, String outputFile) {
        // Writes the bytes to outputFile, replacing any existing content. The File object is
        // created before the stream opens, so it is returned even when writing failed and the
        // exception was only printed. A missing parent directory makes FileOutputStream throw, and
        // then no file is created.
        File ret = null;
        BufferedOutputStream stream = null;
        try {
            ret = new File(outputFile);
            FileOutputStream fstream = new FileOutputStream(ret);
            stream = new BufferedOutputStream(fstream);
            stream.write(b);
        } catch (Exception e) {
            // log the exception
            e.printStackTrace();
        } finally {
            // close the stream
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /**
     * Returns a new list of the items for which hook.filter is true, in their original order; the
     * input list is not modified.
     */
    public static <T> List<T> filter(List<T> list, ListUtilsHook<T> hook) {
        ArrayList<T> r = new ArrayList<T>();
        for (T t : list) {
            if (hook.filter(t))
                r.add(t);
        }
        r.trimToSize();
        return r;
    }

    public static String getMockData(String url) {

        // Queues a Volley GET through the shared RequestManager. Success stores the body in the
        // static result field; failure shows a short "Mock Failed" toast on the application
        // context.
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                result = response;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertUtils.showShortToast(Common.application, "Mock Failed");
            }
        });

        RequestManager.getInstance().addRequest(request);

        return result;
    }

    /**
     * Scans every country's city list in the static city data, in memory or from ACache through
     * getStaticCityInfo, and returns the first city with a matching id, or null if none matches.
     * The static city data must already be loaded, since getData() is called on whatever
     * getStaticCityInfo returns.
     */
    public static CityBean.DataEntity.CountryCitiesEntity getCurrentCity(int cityId) {
        for (int j = 0; j < getStaticCityInfo().getData().size(); j++) {
            for (int i = 0; i < getStaticCityInfo().getData().get(j).getCountry_cities().size(); i++) {
                if (getStaticCityInfo().getData().get(j).getCountry_cities().get(i).getCity_id() == cityId) {
                    return getStaticCityInfo().getData().get(j).getCountry_cities().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Compares only against the cached "current_city_bean". It returns false when nothing is
     * cached, otherwise true exactly when the city ids are equal.
     */
    public static boolean isSameCity(Context context, CityBean.DataEntity.CountryCitiesEntity entity) {
        CityBean.DataEntity.CountryCitiesEntity current_country_cities = (CityBean.DataEntity.CountryCitiesEntity) ACache.get(context).getAsObject("current_city_bean");
        CityBean.DataEntity.CountryCitiesEntity select_country_cities = (CityBean.DataEntity.CountryCitiesEntity) ACache.get(context).getAsObject("select_city_bean");
        if (current_country_cities == null) {
            return false;
        } else {
            if (entity.getCity_id() == current_country_cities.getCity_id()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Runs the position-to-city lookup at most once per process, because MyApplication.mIsSetCity
     * is set before the request and is not reset here. The coordinates are cached first, then the
     * server's answer decides the outcome. No data, an id absent from the static list, or any
     * exception falls back to setDefaultCity. No cached current city means storing and reporting
     * it silently. A different city means asking the user first, and the same city means nothing.
     * The fail and error callbacks are empty, so a failed request sets no city.
     */
    public static void setCity(final Context context, String lat, String lon) {
        if (!MyApplication.mIsSetCity) {
            MyApplication.mIsSetCity = true;
            ACache.get(context).put("position_latitude", lat);
            ACache.get(context).put("position_longitude", lon);

            APIClient.getHunterPostionUrl(lat, lon, new HunterRespListener<ChoicePositionBean>() {
                @Override
                public void onRespSuccess(ChoicePositionBean response) {
                    if (response != null) {
                        if (response.getData() == null) {
                            setDefaultCity(context);
                        } else {
                            try {
                                // City ids are compared as ints, so the response id is converted
                                // here; a conversion failure lands in the catch below and falls
                                // back to setDefaultCity.
                                final int cityId = Integer.valueOf(response.getData().getCity_id());
                                if (getCurrentCity(cityId) != null) {
                                    if (ACache.get(context).getAsObject("current_city_bean") == null) {

                                        ACache.get(context).put("current_city_bean", getCurrentCity(response.getData().getCity_id()));
                                        saveUserPosition(String.valueOf(response.getData().getCity_id()));

                                    } else {
                                        if (!isSameCity(context, getCurrentCity(cityId))) {
                                            // An AlertDialog needs an Activity context to show, so
                                            // context must be an Activity whenever this branch
                                            // runs.
                                            AlertDialog dialog = new AlertDialog.Builder(context).setMessage("需要切换到城市：" + response.getData().getCity_name() + "?").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // On confirmation, the new city becomes current and
                                                    // is reported to the server. Any manual selection is
                                                    // removed so getSelectCity falls back to the new
                                                    // city, and CITY_CHANGE is broadcast to listeners.
                                                    ACache.get(context).put("current_city_bean", getCurrentCity(cityId));
                                                    saveUserPosition(String.valueOf(cityId));

                                                    ACache.get(context).remove("select_city_bean");
                                                    context.sendBroadcast(new Intent("android.intent.action.CITY_CHANGE"));
                                                }
                                            }).create();
                                            // Touches outside the dialog are ignored, so the user
                                            // must press a button; the negative one only dismisses
                                            // it.
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.show();

                                        }
                                    }

                                } else {
                                    setDefaultCity(context);
                                }
                            } catch (Exception e) {
                                setDefaultCity(context);
                            }
                        }

                    }
                }

                @Override
                public void onRespFail(ChoicePositionBean response) {

                }

                @Override
                public void onVolleyError(VolleyError error) {

                }
            });
        }


    }

    /**
     * Acts only when no current city is cached, so it never overrides an existing one. The
     * GlobalData flag checked here picks which of two built-in default cities is stored. The
     * choice is then reported to the server and CITY_CHANGE is broadcast.
     */
    public static void setDefaultCity(Context context) {
        if (ACache.get(context).getAsObject("current_city_bean") == null) {
            if (GlobalData.isCtripBD()) {
                ACache.get(context).put("current_city_bean", CityBean.DataEntity.CountryCitiesEntity.getCtripHunterDefaultCity());
                saveUserPosition(String.valueOf(CityBean.DataEntity.CountryCitiesEntity.getCtripHunterDefaultCity().getCity_id()));
            } else {
                ACache.get(context).put("current_city_bean", CityBean.DataEntity.CountryCitiesEntity.getHunterDefaultCity());
                saveUserPosition(String.valueOf(CityBean.DataEntity.CountryCitiesEntity.getHunterDefaultCity().getCity_id()));
            }
            context.sendBroadcast(new Intent("android.intent.action.CITY_CHANGE"));
        }
    }

    /**
     * A city the user selected takes precedence over the detected current city; null means neither
     * has been cached yet.
     */
    public static CityBean.DataEntity.CountryCitiesEntity getSelectCity(Context context) {
        if (ACache.get(context).getAsObject("select_city_bean") != null) {
            return (CityBean.DataEntity.CountryCitiesEntity) ACache.get(context).getAsObject("select_city_bean");
        } else if (ACache.get(context).getAsObject("current_city_bean") != null) {
            return (CityBean.DataEntity.CountryCitiesEntity) ACache.get(context).getAsObject("current_city_bean");
        } else {
            return null;
        }
    }

    /**
     * Converts dp to pixels using the application's display density, rounding half up: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28. For negative input the cast truncates toward zero after
     * adding 0.5, so -10 dp at density 2 gives -19.
     */
    public static int dip2px(float dpValue) {
        final float scale = Common.application.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Converts pixels to dp by dividing by density and rounding the same way: 100 px at density
     * 2.75 gives 36.36 + 0.5, which truncates to 36.
     */
    public static int px2dip(float pxValue) {
        final float scale = Common.application.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /*
     * 将时间字符串转换为相对时间描述
     */
    public static String getDateDiff(String s) {
        // Turns a "yyyy-MM-dd HH:mm:ss" string into relative text through toTime and showTime. An
        // empty string becomes time 0, which showTime renders as the plain epoch date in the
        // device's time zone.
        long creat = toTime(s);
        String createTime = showTime(creat);
        return createTime;
    }

    /**
     * Parses in the device's default time zone. A new SimpleDateFormat is created per call because
     * that class is not thread-safe.
     */
    private static long toTime(String dateStamp) {
        if (TextUtils.isEmpty(dateStamp)) return 0;
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdr.parse(dateStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long times = date.getTime();
        return times;
    }

    /**
     * 是否yyyy-MM-dd HH:mm:ss格式
     */
    public static boolean isYMDhms(String dateStamp) {
        // SimpleDateFormat is lenient by default, and parse(String) ignores any text after the
        // matched part. Out-of-range fields therefore roll over, and any string that begins in the
        // pattern's shape returns true. Only a string that cannot be read from its start returns
        // false.
        boolean isYmdhm = false;
        if (TextUtils.isEmpty(dateStamp)) return isYmdhm;
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            sdr.parse(dateStamp);
            isYmdhm = true;
        } catch (ParseException e) {
        }
        return isYmdhm;
    }

    public static void showKeyboard(Context ctx, EditText v) {
        if (ctx == null || v == null) return;
        // The input method shows only for the focused view, so focus is requested before
        // showSoftInput; null arguments make the method return silently.
        v.requestFocus();
        InputMethodManager m = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(v, 0);
    }

    /**
     * Tag for the Log and LogUtils calls in this class.
     */
    private static final String TAG = "PushDemoActivity";

    /**
     * Routes a link string to a screen. Query parameters are parsed first. Each prefix is then
     * tested in its own if, with no else and no return, so every matching branch starts its
     * screen, and a string matching none does nothing. The custom_task branch casts context to
     * BaseActivity and the invitation branch casts it to Activity, so this method needs an
     * Activity context; skipForPush covers other contexts.
     */
    public static void skip(Context context, String uri, String uri_name) {
        HashMap<String, String> map = getParaFromURL(uri);

        // Web links open in WebViewActivity with the title and URL as extras. NEW_TASK lets this
        // start from any context, and EXCLUDE_FROM_RECENTS keeps the page out of the recent-apps
        // list.
        if (uri.startsWith("http") || uri.startsWith("https")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title_name", uri_name);
            intent.putExtra("tutorial_link", uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }

        if (uri.startsWith("fiiish://custom_task")) {
            Intent intent = new Intent();
            // If city_id or poi_type is missing or not a number, Integer.valueOf throws and the
            // literal defaults above are kept. If only poi_type fails, the parsed city_id survives
            // because it was assigned first.
            int city_id = 4;
            int poi_type = 0;
            try {
                city_id = Integer.valueOf(map.get("city_id"));
                poi_type = Integer.valueOf(map.get("poi_type"));
            } catch (Exception e) {

            }
            intent.putExtra("fiiishlist_city_id", city_id);
            intent.putExtra("fiiishlist_poi_type", poi_type);

            // Started for a result with request code 1, so the result is delivered to the hosting
            // BaseActivity's onActivityResult.
            intent.setClass(context, FiiishListActivity.class);
            ((BaseActivity) context).startActivityForResult(intent, 1);

        }

        if (uri.startsWith("fiiish://task_list")) {

            Intent intent = new Intent(context, HomePageActivity.class);
            // The two HomePageActivity routes differ only in the go_homepage extra: 2 here, 1 for
            // task_map.
            intent.putExtra("go_homepage", 2);
            context.startActivity(intent);
        }

        if (uri.startsWith("fiiish://activity_detail")) {
            Intent intent = new Intent();
            int id = 0;
            try {
                // A missing or non-numeric id leaves 0 in the extra; the detail route below does
                // the same.
                id = Integer.valueOf(map.get("id"));

            } catch (Exception e) {

            }
            intent.putExtra("activities_id", id);
            intent.setClass(context, ActivitiesActivity.class);
            context.startActivity(intent);
        }

        if (uri.startsWith("fiiish://hunter_timeline")) {
            // Passes the logged-in hunter's id as both the page id and the title;
            // GlobalData.getCustomer() must be non-null here.
            Utils.goHunterTrip(context, GlobalData.getCustomer().getHunterId(), GlobalData.getCustomer().getHunterId());
        }

        if (uri.startsWith("fiiish://hunter_invitation")) {
            Intent intent = new Intent(context, InviteActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        if (uri.startsWith("fiiish://fiiish_detail")) {
            int fiishId = 0;
            try {
                fiishId = Integer.valueOf(map.get("id"));
            } catch (Exception e) {

            }
            Intent intent = new Intent(context, FiiishDetailActivity.class);
            intent.putExtra("fiiishdetail_id", fiishId);
            context.startActivity(intent);

        }

        if (uri.startsWith("fiiish://bounty_detail")) {

            // The bounty screen requires a logged-in user; otherwise the sign-in screen opens
            // instead.
            if (GlobalData.isLogin()) {
                Intent intent = new Intent(context, BountyActivity.class);
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(context, SignInActivity.class));
            }
        }

        if (uri.startsWith("fiiish://task_detail")) {
            Intent intent = new Intent(context, PushActivity.class);
            // Unlike the other id routes, the task id is passed on as the raw, unparsed string,
            // and it is null when the link has no id.
            intent.putExtra("push_activity_task_id", map.get("id"));
            context.startActivity(intent);
        }

        if (uri.startsWith("fiiish://fiiish_comments")) {

            Intent intent = new Intent(context, CommentActivity.class);
            // The comment screen reads its id from a differently named query parameter than the id
            // routes above and receives it as a string.
            intent.putExtra("cn.fish.trip.comment.fish.id", map.get("fiiish_id"));
            context.startActivity(intent);
        }


        if (uri.startsWith("fiiish://task_map")) {

            Intent intent = new Intent(context, HomePageActivity.class);
            intent.putExtra("go_homepage", 1);
            context.startActivity(intent);
        }
    }

    /**
     * Offers the same routes as skip for contexts that may not be an Activity, such as a push
     * receiver. Every intent carries NEW_TASK, which Android requires when starting an activity
     * from a non-Activity context, plus EXCLUDE_FROM_RECENTS. custom_task uses plain startActivity
     * instead of startActivityForResult, so no cast is needed.
     */
    public static void skipForPush(Context context, String uri, String uri_name) {
        HashMap<String, String> map = getParaFromURL(uri);

        if (uri.startsWith("http") || uri.startsWith("https")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title_name", uri_name);
            intent.putExtra("tutorial_link", uri);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }

        if (uri.startsWith("fiiish://custom_task")) {
            Intent intent = new Intent();
            int city_id = 4;
            int poi_type = 0;
            try {
                city_id = Integer.valueOf(map.get("city_id"));
                poi_type = Integer.valueOf(map.get("poi_type"));
            } catch (Exception e) {

            }
            intent.putExtra("fiiishlist_city_id", city_id);
            intent.putExtra("fiiishlist_poi_type", poi_type);


            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setClass(context, FiiishListActivity.class);
            context.startActivity(intent);

        }

        if (uri.startsWith("fiiish://task_list")) {

            Intent intent = new Intent(context, HomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("go_homepage", 2);
            context.startActivity(intent);
        }

        if (uri.startsWith("fiiish://activity_detail")) {

            Intent intent = new Intent();
            int id = 0;
            try {
                id = Integer.valueOf(map.get("id"));

            } catch (Exception e) {

            }

            intent.putExtra("activities_id", id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setClass(context, ActivitiesActivity.class);
            context.startActivity(intent);
        }

        if (uri.startsWith("fiiish://hunter_timeline")) {

            Utils.goHunterTripForPush(context, GlobalData.getCustomer().getHunterId(), GlobalData.getCustomer().getHunterId());
        }

        if (uri.startsWith("fiiish://hunter_invitation")) {
            Intent intent = new Intent(context, InviteActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
            // overridePendingTransition exists only on Activity, so the transition runs only when
            // context is one.
            if (context instanceof Activity) ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        if (uri.startsWith("fiiish://fiiish_detail")) {

            int fiishId = 0;
            try {
                fiishId = Integer.valueOf(map.get("id"));
            } catch (Exception e) {


            }
            Intent intent = new Intent(context, FiiishDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("fiiishdetail_id", fiishId);
            context.startActivity(intent);
        }

        if (uri.startsWith("fiiish://bounty_detail")) {

            if (GlobalData.isLogin()) {
                //直接跳hunter自己的悬赏
                Intent intent = new Intent(context, BountyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            } else {
                //直接跳登录
                Intent intent = new Intent(context, SignInActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
        }

        if (uri.startsWith("fiiish://task_detail")) {
            Intent intent = new Intent(context, PushActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("push_activity_task_id", map.get("id"));
            context.startActivity(intent);
        }

        if (uri.startsWith("fiiish://fiiish_comments")) {
            Intent intent = new Intent(context, CommentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("cn.fish.trip.comment.fish.id", map.get("fiiish_id"));
            context.startActivity(intent);
        }


        if (uri.startsWith("fiiish://task_map")) {

            Intent intent = new Intent(context, HomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("go_homepage", 1);

            context.startActivity(intent);
        }
    }

    /**
     * Returns the trimmed text after the first '?', up to any second '?'. "page?x=1&y=2" gives
     * "x=1&y=2" and "a?b?c" gives "b". A string with no '?', or ending in one, gives null, because
     * split drops trailing empty pieces.
     */
    private static String truncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;
        strURL = strURL.trim();
        arrSplit = strURL.split("[?]");
        if (arrSplit.length > 1) {
            if (arrSplit[1] != null) {
                strAllParam = arrSplit[1];
            }
        }
        return strAllParam;
    }

    /**
     * Parses query parameters into a map, with no URL decoding. Pairs are split on '&', then on
     * '=' or ':', keeping only the first two pieces: "id=5&flag&t=a:b" gives {id: "5", flag: "",
     * t: "a"}. Empty segments are skipped, and a repeated name keeps its last value. A URL without
     * a query yields an empty map, never null.
     */
    public static HashMap<String, String> getParaFromURL(String URL) {
        HashMap<String, String> mapRequest = new HashMap<String, String>();
        String[] arrSplit = null;
        String strUrlParam = truncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=:]");
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }

        }
        return mapRequest;
    }

    /**
     * True when any network known to ConnectivityManager is in the CONNECTED state; false when the
     * service or its list is unavailable.
     */
    public static boolean hasInternet() {
        ConnectivityManager m = (ConnectivityManager) Common.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (m != null) {
            NetworkInfo[] info = m.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only when the active network is Wi-Fi; no active network gives false.
     */
    public static boolean isWifi() {
        ConnectivityManager m = (ConnectivityManager) Common.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo n = m.getActiveNetworkInfo();
        if (n != null && n.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Renders the gap between now and ctime as relative text. Because the gap is an absolute
     * value, a future time is described like a past one. Each unit is floored: 119 seconds gives 1
     * minute, and 23 h 59 min gives 23 hours. Gaps from one day up to the fixed millisecond bound
     * below are shown in days; larger ones show ctime as a yyyy-MM-dd date. The local result
     * shadows the static field of the same name.
     */
    public static String showTime(long ctime) {
        long nowtimelong = System.currentTimeMillis();
        long result = Math.abs(nowtimelong - ctime);

        String r;

        if (result < 1000 * 60) {
            r = Common.application.getResources().getString(R.string.translate_3_5_just_now);
        } else if (result >= 1000 * 60 && result < 1000 * 60 * 60) {
            r = MessageFormat.format(Common.application.getResources().getString(R.string.translate_3_5_minute_ago), result / (1000 * 60));
        } else if (result >= 1000 * 60 * 60 && result < 1000 * 60 * 60 * 24) {
            r = MessageFormat.format(Common.application.getResources().getString(R.string.translate_3_5_hours_ago), result / (1000 * 60 * 60));
        } else if (result >= 1000 * 60 * 60 * 24 && result < 1702967296L) {
            r = MessageFormat.format(Common.application.getResources().getString(R.string.translate_3_5_days_ago), result / (1000 * 60 * 60 * 24));
        } else {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            r = df.format(ctime).toString();
        }

        return r;
    }

    /**
     * Reads the photo's EXIF GPS tags and converts them to signed decimal degrees. Missing tags,
     * or any read or parse failure, leave both values at 0. A photo without GPS data therefore
     * yields (0, 0), which callers cannot distinguish from a real point there.
     */
    public static LatLng getPhotoLocation(String absolute_path) {

        float mapLat = 0F;
        float mapLng = 0F;

        try {
            ExifInterface exif = new ExifInterface(absolute_path);
            String srcLatitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String srcLongitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String srcLatitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String srcLongitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

            LogUtils.debug("getPhotoLocation", "imagePath : " + absolute_path);
            LogUtils.debug("getPhotoLocation", "latValue : " + srcLatitude + "  lngValue : " + srcLongitude);
            // All four tags are required: the reference letter sets the sign and the rational
            // string sets the magnitude.
            if (srcLatitude != null && srcLatitudeRef != null && srcLongitude != null && srcLongitudeRef != null) {
                 /*照片Exif信息经纬度*/

                try {
                    mapLat = convertRationalLatLonToFloat(srcLatitude, srcLatitudeRef);
                    mapLng = convertRationalLatLonToFloat(srcLongitude, srcLongitudeRef);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LatLng latLng = new LatLng(mapLat, mapLng);
        return latLng;
    }

    // 经纬度转换
    private static float convertRationalLatLonToFloat(String rationalString, String ref) {
        // Converts an EXIF rational triple "deg/den,min/den,sec/den" to degrees:
        // "31/1,12/1,3000/100" gives 31 + 12/60 + 30/3600 = 31.2083, and a reference of "S" or "W"
        // makes it negative. Fewer than three parts throws ArrayIndexOutOfBoundsException and a
        // bad number throws NumberFormatException; getPhotoLocation catches both.
        String[] parts = rationalString.split(",");

        String[] pair;
        pair = parts[0].split("/");
        double degrees = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());

        pair = parts[1].split("/");
        double minutes = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        pair = parts[2].split("/");
        double seconds = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());

        double result = degrees + (minutes / 60) + (seconds / 3600);
        return ((ref.equals("S") || ref.equals("W")) ? (float) -result : (float) result);
    }

    /**
     * 查看自己的Trip
     *
     * @param context
     * @param hunterid
     * @param hunterName
     */
    public static void goMyTrip(Context context, String hunterid, String hunterName) {
        // Opens the hunter's trip page in a WebView with the title bar hidden, for logged-in users
        // only; otherwise it opens sign-in.
        if (GlobalData.isLogin()) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title_name", hunterName);
            intent.putExtra("tutorial_link", APIContext.getMyTripUrl(hunterid));
            intent.putExtra("webview_show_title", false);
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, SignInActivity.class));
        }
    }

    /**
     * 查看其他hunter的Trip
     *
     * @param context
     * @param hunterid
     * @param hunterName
     */
    public static void goHunterTrip(Context context, String hunterid, String hunterName) {

        // Opens the same page with the same extras as goMyTrip, without the login check.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title_name", hunterName);
        intent.putExtra("tutorial_link", APIContext.getMyTripUrl(hunterid));
        intent.putExtra("webview_show_title", false);
        context.startActivity(intent);
    }

    /**
     * 查看其他hunter的Trip
     *
     * @param context
     * @param hunterid
     * @param hunterName
     */
    public static void goHunterTripForPush(Context context, String hunterid, String hunterName) {

        // The non-Activity-context variant of goHunterTrip, adding NEW_TASK and
        // EXCLUDE_FROM_RECENTS as skipForPush does.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title_name", hunterName);
        intent.putExtra("tutorial_link", APIContext.getMyTripUrl(hunterid));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("webview_show_title", false);
        context.startActivity(intent);
    }

    /**
     * Takes a JSON string from a web page and routes its "schema" value through skip. Malformed
     * JSON or a missing key leaves schema as "", which matches none of skip's prefixes, so nothing
     * opens. Otherwise skip's need for an Activity context applies.
     */
    public static void skipForH5(Context context, String paramJsonStr) {

        String schema = "";
        try {
            JSONObject mJSONObject = new JSONObject(paramJsonStr);
            schema = mJSONObject.getString("schema");
        } catch (Exception e) {


        }

        Utils.skip(context, schema, "");

    }

    /**
     * Reports the city id to the server and ignores the outcome: all three callbacks are empty, so
     * a failed report is neither retried nor surfaced.
     */
    public static void saveUserPosition(String cityId) {
        APIClient.saveUserPositionUrl(cityId, new HunterRespListener<ResponseBaseBean>() {
            @Override
            public void onRespSuccess(ResponseBaseBean response) {

            }

            @Override
            public void onRespFail(ResponseBaseBean response) {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * ResizeOptions makes Fresco decode the image at about the view's size, saving memory for
     * large sources. setOldController lets the view's current controller be reused instead of
     * allocating a new one. The casts are needed because the builder's setters return the abstract
     * builder type.
     */
    public static void showThumb(int viewWidth, int viewHeight, String path, SimpleDraweeView simpleDraweeView) {

        Uri uri = Uri.parse(path);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(viewWidth, viewHeight)).build();
        DraweeController controller = ((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setImageRequest(request)).setOldController(simpleDraweeView.getController())).setControllerListener(new BaseControllerListener()).build();
        simpleDraweeView.setController(controller);

    }

    /**
     * Loads the path at full decoded size with a fresh controller. Unlike showThumb, it neither
     * resizes nor reuses the previous controller.
     */
    public static void setControllerListener(SimpleDraweeView simpleDraweeView, String path, int placeHolder) {

        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(path)).build();
        simpleDraweeView.setController(controller);

    }

    /**
     * Does the same as the path overload of showThumb, for a caller that already holds a Uri.
     */
    public static void showThumb(int viewWidth, int viewHeight, Uri uri, SimpleDraweeView simpleDraweeView) {

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(viewWidth, viewHeight)).build();
        DraweeController controller = ((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setImageRequest(request)).setOldController(simpleDraweeView.getController())).setControllerListener(new BaseControllerListener()).build();
        simpleDraweeView.setController(controller);

    }

    /**
     * Fills a DisplayMetrics with the default display's pixel size, density and dpi.
     */
    public static DisplayMetrics getScreenWH() {
        final WindowManager wm = (WindowManager) Common.application.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Enqueues a download of the language file into the public Downloads directory under
     * getLanguageFileName. An existing .xml copy is deleted first, and the .txt copy only when no
     * .xml exists, because DownloadManager renames a download whose target already exists.
     * ACTION_DOWNLOAD_COMPLETE fires for every download, so the returned id is what the receiver
     * must match against EXTRA_DOWNLOAD_ID. Unregistering the receiver is left to the caller.
     */
    public static long downloadLanguageFile(Context context, String apkUrl, BroadcastReceiver receiver) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setAllowedOverRoaming(true);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // An extension with no known MIME type yields null here.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(apkUrl));
        request.setMimeType(mimeString);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + getLanguageFileName());
        if (file.exists()) {
            file.delete();
        } else {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + getLanguageFileNameForTxt());
            if (file.exists()) {
                file.delete();
            }
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getLanguageFileName());
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long taskID = downloadManager.enqueue(request);
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        return taskID;
    }

    /**
     * Builds a per-locale file name: with Common.locale "en" it is "languageen.xml";
     * getLanguageFileNameForTxt differs only in the extension.
     */
    public static String getLanguageFileName() {
        return "language" + Common.locale + ".xml";
    }

    public static String getLanguageFileNameForTxt() {
        return "language" + Common.locale + ".txt";
    }

    /**
     * Looks up a string by resource name. A non-empty downloaded translation wins, then the
     * compiled R.string entry via findString, and finally the name itself.
     */
    public static String getString(Context context, String key) {
        if (!TextUtils.isEmpty(languageList.get(key))) {
            return languageList.get(key);
        }

        return findString(context, key);
    }

    /**
     * Fills the static languageList from the language XML; the returned list is created at
     * START_DOCUMENT but never filled. At each start tag, the first attribute's value becomes the
     * key and the element's text the value, overwriting any existing key. Every start tag must
     * therefore have an attribute and text-only content: getAttributeValue(0) throws on a tag
     * without attributes, and nextText throws on one with child tags.
     */
    public static List<HashMap<String, String>> xmlParser(InputStream in) throws Exception {
        List<HashMap<String, String>> list = null;
        XmlPullParser xmlParser = Xml.newPullParser();
        xmlParser.setInput(in, "utf-8");
        int event = xmlParser.getEventType();
        while (XmlPullParser.END_DOCUMENT != event) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    list = new ArrayList<HashMap<String, String>>();
                    break;
                case XmlPullParser.START_TAG:
                    // 第一个属性作为key，标签文本作为value
                    String key = xmlParser.getAttributeValue(0);
                    // nextText leaves the parser on the element's END_TAG, so the next() below
                    // moves past it instead of re-reading the text.
                    String value = xmlParser.nextText();
                    languageList.put(key, value);
                    break;
            }
            event = xmlParser.next();
        }
        return list;
    }

    /**
     * Rewrites a text file, replacing every match of the regex oldStr with newStr, where '$' and
     * '\' have replacement meaning. The whole file is buffered in memory. The reader is closed
     * before the writer truncates the same file. Each line gets the platform separator, so the
     * result always ends with one. Example: "&" and "&amp;" escape ampersands line by line. Errors
     * are only printed.
     */
    public static void replaceChar(String fileName, String oldStr, String newStr) {
        File file = new File(fileName);
        try {
            FileReader in = new FileReader(file);
            BufferedReader bufIn = new BufferedReader(in);
            CharArrayWriter tempStream = new CharArrayWriter();
            String line = null;
            while ((line = bufIn.readLine()) != null) {
                line = line.replaceAll(oldStr, newStr); // 替换操作
                tempStream.write(line);
                tempStream.append(System.getProperty("line.separator")); // 添加换行符
            }
            bufIn.close();
            FileWriter out = new FileWriter(file); // 重新写入文件
            tempStream.writeTo(out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a name such as "app_name" to an R.string id by reflection and returns the string
     * for the context's current configuration. The field is static, so the argument to get is
     * ignored. Any failure, including a name with no matching field, returns the name itself, so
     * an unknown key shows on screen as its raw name.
     */
    public static String findString(Context context, String fieldName) {
        Field field;
        Class strings = R.string.class;
        try {
            field = strings.getDeclaredField(fieldName);
            field.setAccessible(true);
            int id = Integer.valueOf(field.get(strings).toString());// 通过反射字段名获取ID
            return context.getResources().getString(id);
        } catch (Exception e) {
        }
        return fieldName;
    }

    public static List<Class<?>> getAllInterfaces(Class<?> cls) {
        if (cls == null) {
            return null;
        }

        final LinkedHashSet<Class<?>> interfacesFound = new LinkedHashSet<Class<?>>();
        getAllInterfaces(cls, interfacesFound);

        return new ArrayList<Class<?>>(interfacesFound);
    }

    /**
     * Walks up the superclass chain. For an interface getSuperclass is null, so the recursive call
     * visits only that interface's own superinterfaces. When add returns false the interface was
     * already seen, which also stops repeated descent into shared ancestors.
     */
    private static void getAllInterfaces(Class<?> cls, final HashSet<Class<?>> interfacesFound) {
        while (cls != null) {
            final Class<?>[] interfaces = cls.getInterfaces();

            for (final Class<?> i : interfaces) {
                if (interfacesFound.add(i)) {
                    getAllInterfaces(i, interfacesFound);
                }
            }
            cls = cls.getSuperclass();
        }
    }

    /**
     * Follows a dotted path through JSON objects and returns the final object's JSON text. A
     * segment like "b[1]" takes element 1 of array b, which must be an object. Example:
     * {"a":{"b":[{},{"c":{"x":1}}]}} with "a.b[1].c" gives {"x":1}. Every segment must resolve to
     * an object, so a path ending at a string or number fails. Any failure, including "[]" with no
     * index, returns "", as does empty json.
     */
    public static String getValueFromJson(String json, String parentkey) {

        String value = "";

        if (!TextUtils.isEmpty(json)) {
            String[] keys = parentkey.split("\\.");

            try {
                JSONObject obj = new JSONObject(json);

                for (int i = 0; i < keys.length; i++) {
                    String key = keys[i];


                    if (isArrayString(key)) {
                        int position = 0;
                        Pattern p = Pattern.compile("(?<=\\[).*?(?=\\])");// 中括号之间的内容
                        Matcher m = p.matcher(key);
                        // The lookbehind and lookahead keep the brackets out of the match; when
                        // several bracket groups are present, the last one wins.
                        while (m.find()) {
                            position = Integer.parseInt(m.group());
                        }

                        p = Pattern.compile("^.*?(?=\\[)"); //中括号之前的内容
                        m = p.matcher(key);
                        while (m.find()) {
                            key = m.group();
                        }

                        obj = obj.getJSONArray(key).getJSONObject(position);
                    } else {
                        obj = obj.getJSONObject(key);
                    }
                }

                return obj.toString();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    /**
     * Follows a dotted path through a protocol description in which every node carries its own
     * "__meta" object, and returns the last node's "__meta" as JSON text. Bracket indexes are
     * dropped, and an intermediate node of type "Array[Object]" is entered through its "__object"
     * child. Example:
     * {"rooms":{"__meta":{"type":"Array[Object]"},"__object":{"price":{"__meta":{"type":"Number"}}}}}
     * with "rooms[2].price" gives {"type":"Number"}. Any missing step returns "".
     */
    public static String getValueFromMetaJson(String json, String parentkey) {
        if (!TextUtils.isEmpty(json)) {
            String[] keys = parentkey.split("\\.");

            try {
                JSONObject obj = new JSONObject(json);

                for (int i = 0; i < keys.length; i++) {
                    String key = keys[i];

                    if (isArrayString(key)) {
                        Pattern p = Pattern.compile("^.*?(?=\\[)"); //中括号之前的内容
                        Matcher m = p.matcher(key);
                        while (m.find()) {
                            key = m.group();
                        }
                    }

                    obj = obj.getJSONObject(key);

                    JSONObject metaObj = obj.getJSONObject("__meta");

                    //如果是最后一个
                    if (i >= keys.length - 1) {
                        return metaObj.toString();
                    } else {
                        String type = metaObj.getString("type");
                        // From a type like "Array[Image]" only the bracketed word is kept. Only
                        // "Object" leads into "__object"; other arrays and plain types keep the
                        // walk at the current node.
                        if (isArrayString(type)) {
                            //样式为Array[ABC]的取括号里面的字符串
                            Pattern p = Pattern.compile("(?<=\\[).*?(?=\\])");// 中括号之间的内容
                            Matcher m = p.matcher(type);
                            while (m.find()) {
                                type = m.group();
                            }

                            if (type.equals("Object")) {
                                obj = obj.getJSONObject("__object");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Looks up the options named by a meta object. "opts_source" is read from the top level of
     * metaJson, so the object passed must hold that key directly; in the sample above that is
     * interactive_settings, not the whole node. The key's value names the optsJson entry to
     * return. JSONObject.getString coerces non-string values, so an options array comes back as
     * its JSON text. Empty metaJson, a missing key or a parse failure gives "".
     */
    public static String getOptsFromMeta(String optsJson, String metaJson) {
        String optsStr = "";
        //{"__meta":{"displayName":"\u60c5\u7eea","protocolName":"properties.task_data.mood","is_interactive":true,"required":true,"type":"String","interactive_settings":{"interactive_type":"single","opts_source":"opts"}},"__object":{"choice":""}}

        if (!TextUtils.isEmpty(metaJson)) {
            try {
                JSONObject metaObj = new JSONObject(metaJson);
                if (metaObj.has("opts_source")) {

                    String opts_source = metaObj.getString("opts_source");
                    JSONObject optsObj = new JSONObject(optsJson);
                    optsStr = optsObj.getString(opts_source);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return optsStr;
    }

    /**
     * Reads a bean value by a dotted field path such as "rooms[1].price", using reflection on
     * declared fields anywhere in the class hierarchy. A bracketed segment takes that element when
     * the field holds a List; with several bracket groups the last index is used, and empty
     * brackets mean index 0. A failing segment is logged and the loop moves on to the next one.
     * The result is null when the last segment fails or object is null.
     */
    public static Object getValue(Object object, String key) {
        if (null == object) {
            return null;
        }
        Class clazz = object.getClass();

        //using . as the delimiter
        String[] keys = key.split("\\.");

        for (int i = 0; i < keys.length; i++) {

            try {
                key = keys[i];
                int position = 0;
                boolean isArray = false;
                if (isArrayString(key)) {
                    isArray = true;
                    String path = key;
                    Pattern p = Pattern.compile("^.*?(?=\\[)"); //中括号之前的内容
                    Matcher m = p.matcher(path);
                    while (m.find()) {
                        key = m.group();
                    }

                    p = Pattern.compile("(?<=\\[).*?(?=\\])");// 中括号之间的内容
                    m = p.matcher(path);
                    while (m.find()) {
                        String index = m.group();
                        if (!TextUtils.isEmpty(index)) {
                            position = Integer.parseInt(index);
                        }
                    }
                }

                Field f = null;
                // The search continues up to Object without stopping at the first match, so when
                // several classes in the chain declare the name, the highest one wins. It also
                // leaves clazz at Object, which is why clazz is reset from the next object after
                // each step.
                while (clazz != Object.class) {

                    try {
                        f = clazz.getDeclaredField(key);
                    } catch (Exception e) {
                        LogUtils.debug(TAG, "happen exception");
                    } finally {
                        clazz = clazz.getSuperclass();
                    }
                }

                f.setAccessible(true);

                if (i < keys.length - 1) {
                    Object temp = f.get(object);
                    if (null != temp) {
                        if (temp instanceof List) {
                            object = ((List) temp).get(position);
                        } else {
                            object = temp;
                        }
                    }
                    clazz = object.getClass();

                } else {
                    //on the last one, return the value.
                    if (isArray) {
                        // On the last segment, brackets select the list element at position; a
                        // value that is not a List is returned as it is.
                        Object temp = f.get(object);
                        if (null != temp) {
                            if (temp instanceof List) {
                                return ((List) temp).get(position);
                            }
                            object = temp;
                        }
                        return object;
                    } else {
                        return f.get(object);
                    }

                }
            } catch (Exception e) {
                LogUtils.debug(TAG, "happen exception 915");
            }
        }

        return null;
    }

    /**
     * A key counts as indexed when it ends with ']' and contains a '[' anywhere: "rooms[0]" and
     * "Array[Image]" qualify, "rooms" and "a]" do not. The key must be non-null.
     */
    public static boolean isArrayString(String key) {
        return key.endsWith("]") && key.contains("[");
    }

    /**
     * Sets a bean field addressed by a dotted path, walking intermediate segments as getValue
     * does. On the last segment any index is ignored and the field itself is assigned, so
     * "rooms[1]" replaces the whole rooms field while "rooms[1].price" sets price on element 1. A
     * value not assignable to the field's type makes Field.set throw IllegalArgumentException.
     * That exception, like every other error here, is printed and the walk continues.
     */
    public static void setValue(Object object, String key, Object fieldValue) {
        if (null == object) {
            return;
        }
        Class clazz = object.getClass();

        //using . as the delimiter
        String[] keys = key.split("\\.");

        for (int i = 0; i < keys.length; i++) {

            try {
                key = keys[i];
                int position = 0;
                if (isArrayString(key)) {
                    String path = key;
                    Pattern p = Pattern.compile("^.*?(?=\\[)"); //中括号之前的内容
                    Matcher m = p.matcher(path);
                    while (m.find()) {
                        key = m.group();
                    }

                    p = Pattern.compile("(?<=\\[).*?(?=\\])");// 中括号之间的内容
                    m = p.matcher(path);
                    while (m.find()) {

                        String index = m.group();
                        if (!TextUtils.isEmpty(index)) {
                            position = Integer.parseInt(index);
                        }
                    }
                }

                Field f = null;
                while (clazz != Object.class) {

                    try {
                        f = clazz.getDeclaredField(key);
                    } catch (Exception e) {

                    } finally {
                        clazz = clazz.getSuperclass();
                    }
                }

                f.setAccessible(true);

                if (i < keys.length - 1) {
                    Object temp = f.get(object);
                    if (null != temp) {
                        if (temp instanceof List) {
                            object = ((List) temp).get(position);
                        } else {
                            object = temp;
                        }
                    }
                    clazz = object.getClass();
                } else {
                    //on the last one, set the value.
                    f.set(object, fieldValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores data in a private file in internal storage, replacing earlier content.
     * readJsonFromFile reads that file before falling back to the bundled asset.
     */
    public static void writeJsonToFile(Context context, String fileName, String data) {
        saveDataToFile(context, data, fileName);
    }

    private static void saveDataToFile(Context context, String data, String fileName) {
        BufferedWriter bufferedWriter = null;
        try {
            // MODE_PRIVATE truncates any existing file. The writer uses the default charset, which
            // is UTF-8 on Android and matches the UTF-8 read in getJsonFromFile.
            FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(out));
            bufferedWriter.write(data);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads an internal file and concatenates its lines with the line breaks removed. If reading
     * fails, it returns whatever was read so far, possibly "".
     */
    private String loadDataFromFile(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {

            FileInputStream in = context.openFileInput(fileName);
            bufferedReader = new BufferedReader(new InputStreamReader(in));
            String result;
            while ((result = bufferedReader.readLine()) != null) {
                sb.append(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Prefers the copy written by writeJsonToFile and falls back to the asset of the same name
     * bundled in the APK. If neither exists, getJsonFromFile receives null, fails inside its try
     * and returns "".
     */
    public static String readJsonFromFile(Context context, String fileName) {

        InputStream is = null;

        try {
            is = context.openFileInput(fileName);
        } catch (FileNotFoundException e) {
            try {
                is = context.getResources().getAssets().open(fileName);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return getJsonFromFile(is);
    }

    /**
     * Reads the stream as UTF-8 and joins its lines without the breaks. JSON stays valid because
     * raw line breaks can occur only as whitespace between tokens. Any failure returns "".
     */
    public static String getJsonFromFile(InputStream is) {
        try {

            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);

            StringBuilder builder = new StringBuilder();
            String line;
            int lines = 0;
            while ((line = br.readLine()) != null) {
                lines++;
                builder.append(line);
            }

            br.close();
            isr.close();

            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Reads a static JSON file off the main thread, then parses it on the main thread and
     * publishes it twice: as the MyApplication static bean, and as an ACache entry under the file
     * name that getStaticInfo and its siblings fall back to. fromJson runs once per copy, so the
     * two are distinct objects. A name outside the four cases is read and then discarded.
     */
    public static void readStaticInfo(final Context context, final String name) {

        AsyncTask<String, Integer, String> staticTask = new AsyncTask<String, Integer, String>() {

            @Override
            protected String doInBackground(String... params) {

                return readJsonFromFile(context, name);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                // Because fromJson falls back to an empty instance, an empty or unreadable file
                // still stores a non-null bean in each case below.
                switch (name) {
                    case "staticInfo.json":
                        MyApplication.staticBean = Utils.fromJson(s, StaticBean.class);
                        ACache.get(context).put("staticInfo.json", Utils.fromJson(s, StaticBean.class));
                        break;
                    case "staticCitys.json":
                        MyApplication.cityBean = Utils.fromJson(s, CityBean.class);
                        ACache.get(Common.application.getApplicationContext()).put("staticCitys.json", Utils.fromJson(s, CityBean.class));
                        break;
                    case "staticCountryCode.json":
                        MyApplication.countryCodeBean = Utils.fromJson(s, NewCountryCodeBean.class);
                        ACache.get(Common.application.getApplicationContext()).put("staticCountryCode.json", Utils.fromJson(s, NewCountryCodeBean.class));
                        break;

                    case "staticAvailableClueType.json":
                        MyApplication.availableClueTypeBean = Utils.fromJson(s, AvailableClueTypeBean.class);
                        ACache.get(Common.application.getApplicationContext()).put("staticAvailableClueType.json", Utils.fromJson(s, AvailableClueTypeBean.class));
                        break;


                }
            }
        };

        staticTask.execute();
    }

    /**
     * Replaces every "[$idx]" with the given index: "a.rooms[$idx].price" with 2 gives
     * "a.rooms[2].price". Null, empty or placeholder-free strings come back unchanged.
     */
    public static String getProtocolStr(String str, int position) {
        String newStr = str;
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("[$idx]")) {
                newStr = str.replace("[$idx]", "[" + position + "]");
            }
        }

        return newStr;
    }

    /**
     * Fills "$idx" placeholders left to right, one per vararg value, using 0 once the values run
     * out. Splitting on the placeholder yields one more piece than there are inner occurrences,
     * which bounds the loop. Example: "a[$idx].b[$idx].c" with 3 gives "a[3].b[0].c". A null or
     * empty path gives "".
     */
    public static String replaceIDX(String path, int... position) {
        String result = "";
        if (TextUtils.isEmpty(path)) {
            result = "";
        } else {
            String regex = "\\$idx";
            String[] keys = path.split(regex);
            result = path;
            if (keys != null && keys.length > 0) {
                for (int i = 0; i < keys.length - 1; i++) {
                    int index = 0;
                    if (i < position.length) index = position[i];
                    result = result.replaceFirst(regex, "" + index);
                }
            }
        }


        return result;
    }

    /**
     * Builds a weak entity tag, the W/"..." form HTTP uses for weak validators, from the stored
     * ETag of the named static file: an ETag of abc gives W/"abc". Names not listed, including
     * staticAvailableClueType.json, or a bean not yet loaded give "".
     */
    public static String getEtag(String path) {
        String etag = "";
        switch (path) {
            case "staticInfo.json":
                if (Utils.getStaticInfo() != null) {
                    etag = "W/\"" + Utils.getStaticInfo().getETag() + "\"";
                }
                break;
            case "staticCitys.json":
                if (Utils.getStaticCityInfo() != null) {
                    etag = "W/\"" + Utils.getStaticCityInfo().getETag() + "\"";
                }
                break;

            case "staticCountryCode.json":
                if (Utils.getCountryCodeInfo() != null) {
                    etag = "W/\"" + Utils.getCountryCodeInfo().getETag() + "\"";
                }
                break;

            default:
                etag = "";
        }


        return etag;


    }

    /**
     * Keeps, in order, the beans whose id is not in idList.
     */
    public static List<CommonBean> getAvailableName(List<CommonBean> mData, final List<String> idList) {

        return filter(mData, new ListUtilsHook<CommonBean>() {
            @Override
            public boolean filter(CommonBean commonBean) {
                return !idList.contains(commonBean.getId());
            }
        });
    }

    /**
     * Appends each room's standard_name to idList in place, including duplicates and nulls; the
     * list passed in must be mutable.
     */
    public static void filterStandardName(List<String> idList, List<RoomInfo> mRoomInfoList) {
        for (RoomInfo room : mRoomInfoList) {
            idList.add(room.standard_name);
        }
    }

    /**
     * Keeps the rooms that have no custom name in any of the three languages; null and "" both
     * count as empty.
     */
    public static List<RoomInfo> getStandardList(List<RoomInfo> mRoomInfoList) {

        return filter(mRoomInfoList, new ListUtilsHook<RoomInfo>() {
            @Override
            public boolean filter(RoomInfo roomInfo) {
                return TextUtils.isEmpty(roomInfo.custom_en_name) && TextUtils.isEmpty(roomInfo.custom_cn_name) && TextUtils.isEmpty(roomInfo.custom_local_name);
            }
        });
    }


    /**
     * Returns the part after the last dot: "a.b.c" gives "c". With no dot, lastIndexOf is -1, so
     * the whole string comes back; empty or null gives "".
     */
    public static String getLastWordByDot(String path) {
        String key = "";
        if (!TextUtils.isEmpty(path)) {
            key = path.substring(path.lastIndexOf(".") + 1, path.length());
        }
        return key;
    }

    /**
     * Finds the error message for a task field whose path starts with "property", swapping
     * "task_data" for "task_error_msg". A plain field's error object is read at the swapped path.
     * A room field is matched by room id instead. Example:
     * "property.task_data.room_infos[0].price" loads RoomInfo 0, then the list at
     * "property.task_error_msg.room_infos", and reads "price" from the entry with that room's id.
     * Unless a match is found, the fresh ErrorMsg below is returned. Only ClassCastException is
     * caught around the room lookup.
     */
    public static ErrorMsg getErrorMsg(String errorMsgPath, ProtocolController mProtocolController) {

        ErrorMsg errorMsg = new ErrorMsg();

        if (!TextUtils.isEmpty(errorMsgPath) && errorMsgPath.startsWith("property")) {
            //"property.task_data.base_infos.propertyName"
            //"property.task_error_msg.base_infos.propertyName"
            //"property.task_error_msg.room_infos[].custom_en_name|custom_cn_name|custom_local_name|card_num|price"
            String realErrorMsgPath = errorMsgPath.replace("task_data", "task_error_msg");
            if (errorMsgPath.contains("room_infos")) {
                //"property.task_data.room_infos[0].custom_en_name"
                String key = getLastWordByDot(errorMsgPath);

                try {
                    RoomInfo roomInfo = (RoomInfo) mProtocolController.parseProtocol(errorMsgPath.substring(0, errorMsgPath.lastIndexOf("]") + 1));
                    // The error list is fetched by a path without the index, because its entries
                    // are matched by room id, not position.
                    Object object = mProtocolController.parseProtocol(realErrorMsgPath.substring(0, realErrorMsgPath.indexOf("[")));
                    if (object instanceof List) {
                        List<RoomErrorMsg> roomErrorMsgList = (List<RoomErrorMsg>) object;

                        for (RoomErrorMsg roomErrorMsg : roomErrorMsgList) {
                            if (roomInfo.id.equals(roomErrorMsg.getId())) {

                                try {
                                    Field field = RoomErrorMsg.class.getDeclaredField(key);
                                    // The field named by the last path segment is read by
                                    // reflection; any failure there, such as no field of that
                                    // name, keeps the default.
                                    errorMsg = (ErrorMsg) field.get(roomErrorMsg);
                                } catch (Exception e) {

                                }
                                break;
                            }
                        }
                    }
                } catch (ClassCastException e) {
                }
            } else {
                //"property.task_error_msg.base_infos.propertyName"
                Object object = mProtocolController.parseProtocol(realErrorMsgPath);
                if (object instanceof ErrorMsg) {
                    errorMsg = (ErrorMsg) object;
                }
            }
        }

        return errorMsg;
    }


    /**
     * Performs the same lookup as getErrorMsg for photo fields and returns the error data as a
     * HashMap. The result is an empty map when the path does not start with "property" or nothing
     * matches.
     */
    public static HashMap<String, String> getPhotoErrorMsg(String errorMsgPath, ProtocolController mProtocolController) {

        HashMap<String, String> errorMsg = new HashMap<String, String>();

        if (!TextUtils.isEmpty(errorMsgPath) && errorMsgPath.startsWith("property")) {
            //"property.task_data.base_infos.propertyName"
            //"property.task_error_msg.base_infos.propertyName"
            //"property.task_error_msg.room_infos[].custom_en_name|custom_cn_name|custom_local_name|card_num|price"
            String realErrorMsgPath = errorMsgPath.replace("task_data", "task_error_msg");
            if (errorMsgPath.contains("room_infos")) {
                //"property.task_data.room_infos[0].custom_en_name"
                String key = getLastWordByDot(errorMsgPath);

                try {
                    RoomInfo roomInfo = (RoomInfo) mProtocolController.parseProtocol(errorMsgPath.substring(0, errorMsgPath.lastIndexOf("]") + 1));
                    Object object = mProtocolController.parseProtocol(realErrorMsgPath.substring(0, realErrorMsgPath.indexOf("[")));
                    if (object instanceof List) {
                        List<RoomErrorMsg> roomErrorMsgList = (List<RoomErrorMsg>) object;

                        for (RoomErrorMsg roomErrorMsg : roomErrorMsgList) {
                            if (roomInfo.id.equals(roomErrorMsg.getId())) {

                                try {
                                    Field field = RoomErrorMsg.class.getDeclaredField(key);
                                    errorMsg = (HashMap<String, String>) field.get(roomErrorMsg);
                                } catch (Exception e) {

                                }
                                break;
                            }
                        }
                    }
                } catch (ClassCastException e) {
                }
            } else {
                //"property.task_error_msg.base_infos.propertyName"
                Object object = mProtocolController.parseProtocol(realErrorMsgPath);
                if (object instanceof HashMap) {
                    errorMsg = (HashMap<String, String>) object;
                }
            }
        }

        return errorMsg;
    }


    /**
     * On Wi-Fi, converts the address WifiManager reports; otherwise returns the first non-loopback
     * IPv4 address of any interface, or "".
     */
    public static String getIP(Context context) {
        String ip = "";

        if (!Utils.isWifi()) {
            ip = getLocalIpAddress();
        } else {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            ip = intToIp(ipAddress);
        }

        return ip;
    }

    /**
     * Scans interfaces and their addresses in enumeration order and returns the first one that is
     * both non-loopback and IPv4, so IPv6 addresses are skipped. Returns "" when none qualifies or
     * enumeration throws SocketException.
     */
    public static String getLocalIpAddress() {
        try {
            ArrayList<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nilist) {
                ArrayList<InetAddress> ialist = Collections.list(ni.getInetAddresses());
                for (InetAddress address : ialist) {
                    if (!address.isLoopbackAddress()) {
                        String ip = address.getHostAddress();
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(ip);
                        if (isIPv4)
                            return ip;
                    }
                }
            }
        } catch (SocketException ex) {
        }

        return "";
    }

    /**
     * WifiInfo stores the first dotted part in the lowest byte, so bytes are read from low to
     * high: bytes b0..b3 give "b0.b1.b2.b3". The & 0xFF mask undoes the sign extension that >>
     * applies to a negative int.
     */
    public static String intToIp(int i) {

        StringBuilder sb = new StringBuilder();

        sb.append(i & 0xFF).append(".");
        sb.append((i >> 8) & 0xFF).append(".");
        sb.append((i >> 16) & 0xFF).append(".");
        sb.append((i >> 24) & 0xFF);

        return sb.toString();
    }

    /**
     * Returns true while CommonUtils reports photo uploads as unfinished, and false once they are
     * complete. The "please wait" toast is throttled through isFastDoubleClick, which shares its
     * timestamp with tap debouncing. A tap accepted in the last 500 ms therefore suppresses the
     * toast, and showing the toast counts as a tap.
     */
    public static boolean showUploadTips() {


        if (!CommonUtils.isPhotoUploadCompleted) {
            if (!Utils.isFastDoubleClick()) {
                Toast.makeText(Common.application, Utils.getString(Common.application, "error_msg_pls_wait"), Toast.LENGTH_SHORT).show();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses the integer part of a numeric string by cutting at the first '.': "12.9" gives 12 and
     * "-3.7" gives -3. Null, empty, ".5" (empty integer part), non-numeric text and values outside
     * int range all give 0.
     */
    public static int DoubleToInt(String str) {
        int mNum = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                if (str.contains(".")) {
                    int index = str.indexOf(".");
                    mNum = Integer.parseInt(str.substring(0, index));
                } else {
                    mNum = Integer.parseInt(str);
                }
            }
        } catch (NumberFormatException e) {

        }
        return mNum;
    }

    /**
     * Formats remaining milliseconds as days and hours, dropping minutes. Under one hour gives the
     * end-soon text. Otherwise hours are always shown and days only when positive. Examples:
     * 90,000,000 ms is 1 day (86,400,000) plus 1 hour; 86,400,000 ms gives 1 day and 0 hours;
     * 3,000,000 ms (50 minutes) gives end soon.
     */
    public static String showLeftTime(long time) {
        String result = "";
        long days = time / (1000 * 60 * 60 * 24);
        long hours = (time % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

        if (days == 0 && hours == 0) {
            return Common.application.getResources().getString(R.string.translate_3_5_end_soon);
        }
        if (days > 0) {
            result += MessageFormat.format(Common.application.getResources().getString(R.string.hunter_x_days), days);
        }
        result += MessageFormat.format(Common.application.getResources().getString(R.string.hunter_x_hours), hours);
        return result;
    }

    /**
     * Formats a countdown as days and hours, each only when non-zero, followed by minutes, which
     * always appear. Examples: 3,660,000 ms gives 1 hour and 1 minute; 30,000 ms gives 0 minutes.
     */
    public static String showLeftTimeToStart(long time) {
        String result = "";

        if (time / (1000 * 60 * 60 * 24) > 0) {
            result += MessageFormat.format(Common.application.getResources().getString(R.string.hunter_x_days), time / (1000 * 60 * 60 * 24));
        }
        if ((time % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60) > 0) {
            result += MessageFormat.format(Common.application.getResources().getString(R.string.hunter_x_hours), (time % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        }

        result += MessageFormat.format(Common.application.getResources().getString(R.string.hunter_x_minutes), ((time % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60));

        return result;
    }

    /**
     * Matches a whitespace run at the start and one at the end. replaceAll removes both, trimming
     * \s characters (space, tab, line breaks, form feed) while inner spaces stay.
     */
    static Pattern bankP = Pattern.compile("(^\\s*)|(\\s*$)");

    /**
     * Null or "" gives "". Otherwise returns the string without leading and trailing whitespace: "
     * a b \n" gives "a b".
     */
    public static String getStringNoBlank(String str) {
        if (str != null && !"".equals(str)) {

            Matcher m = bankP.matcher(str);
            String strNoBlank = m.replaceAll("");
            return strNoBlank;
        } else {
            return "";
        }
    }

    /**
     * Last accepted time per key, stored as SystemClock.uptimeMillis in decimal text; uptime does
     * not change when the wall clock is adjusted.
     */
    public static Map<String, String> TimeMap = new HashMap<String, String>();

    /**
     * Per-key throttle with a 100 ms default interval that records the accepted call.
     */
    public static boolean isGoOn(String Key) {
        return isGoOn(Key, 100);
    }

    public static boolean isGoOn(String Key, long t) {
        return isGoOn(Key, t, true);
    }

    /**
     * Returns true when the key was never seen, or when its last accepted time is strictly more
     * than t ms ago; otherwise false. With Add, an accepted repeat clears every other key before
     * storing this one, while a first-seen key is added without clearing. Without Add, the map is
     * only read. Example with t=100: "x" at 1000 is accepted and stored, refused at 1050, accepted
     * at 1150, leaving only "x" → 1150.
     */
    public static boolean isGoOn(String Key, long t, boolean Add) {
        if (TimeMap.containsKey(Key)) {
            if (SystemClock.uptimeMillis() - Long.parseLong(TimeMap.get(Key)) > t) {
                if (Add) {
                    TimeMap.clear();
                    TimeMap.put(Key, "" + SystemClock.uptimeMillis());
                }
                return true;
            }
            return false;
        } else {
            if (Add) {
                TimeMap.put(Key, "" + SystemClock.uptimeMillis());
            }
            return true;
        }
    }

    /**
     * Returns the in-memory bean set by readStaticInfo if present; otherwise the copy cached in
     * ACache under the file name, or null if none was stored.
     */
    public static StaticBean getStaticInfo() {
        if (MyApplication.staticBean != null) {
            return MyApplication.staticBean;
        } else {
            return (StaticBean) ACache.get(Common.application.getApplicationContext()).getAsObject("staticInfo.json");
        }

    }

    /**
     * Applies the same memory-then-ACache fallback as getStaticInfo to the city list.
     */
    public static CityBean getStaticCityInfo() {
        if (MyApplication.cityBean != null) {
            return MyApplication.cityBean;
        } else {
            return (CityBean) ACache.get(Common.application.getApplicationContext()).getAsObject("staticCitys.json");
        }
    }


    /**
     * Applies the same memory-then-ACache fallback to country codes.
     */
    public static NewCountryCodeBean getCountryCodeInfo() {
        if (MyApplication.countryCodeBean != null) {
            return MyApplication.countryCodeBean;
        } else {
            return (NewCountryCodeBean) ACache.get(Common.application.getApplicationContext()).getAsObject("staticCountryCode.json");
        }
    }

    /**
     * Applies the same memory-then-ACache fallback to clue types.
     */
    public static AvailableClueTypeBean getAvailableClueTypeInfo() {
        if (MyApplication.availableClueTypeBean != null) {
            return MyApplication.availableClueTypeBean;
        } else {
            return (AvailableClueTypeBean) ACache.get(Common.application.getApplicationContext()).getAsObject("staticAvailableClueType.json");
        }
    }

    /**
     * Gson asks this factory about each type. Returning null for anything but String lets Gson
     * fall back to its normal adapters, so only String values go through StringAdapter.
     */
    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringAdapter();
        }
    }

    public static class StringAdapter extends TypeAdapter<String> {

        /**
         * A JSON null in a String position is consumed and read as "", so parsed beans hold ""
         * there instead of null. JsonReader.nextString also accepts a number and returns its text.
         */
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        /**
         * Writing keeps null as JSON null; only reading maps null to "".
         */
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    /**
     * Reads arbitrary JSON into plain Java values for fromJson2Map, recursing into nested arrays
     * and objects.
     */
    static class MyTypeAdapter extends TypeAdapter<Object> {
        @Override
        public Object read(JsonReader in) throws IOException {
            // Peeking chooses the value type without consuming anything; each branch then consumes
            // exactly one value, which keeps the recursive calls aligned with the stream.
            JsonToken token = in.peek();
            switch (token) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<Object>();
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(read(in));
                    }
                    in.endArray();
                    return list;

                case BEGIN_OBJECT:
                    // LinkedTreeMap keeps keys in document order.
                    Map<String, Object> map = new LinkedTreeMap<String, Object>();
                    in.beginObject();
                    while (in.hasNext()) {
                        map.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return map;

                case STRING:
                    return in.nextString();

                // Gson would read every number as Double; here whole numbers become Long: 3 and
                // 3.0 give 3L, while 2.5 stays 2.5. Values above Long.MAX_VALUE stay Double so the
                // cast cannot clamp them. The whole-number test also works for negatives: -2.5
                // minus floor(-2.5) = -3 leaves 0.5, so it stays a Double. A value within 1E-10
                // above a whole number, such as 2.00000000001, becomes 2L.
                case NUMBER:
                    /**
                     * 改写数字的处理逻辑，将数字值分为整型与浮点型。
                     */
                    double dbNum = in.nextDouble();

                    // 数字超过long的最大值，返回浮点类型
                    if (dbNum > Long.MAX_VALUE) {
                        return dbNum;
                    }
                    double eps = 1E-10;  // 精度范围
                    // 判断数字是否为整数值
                    if ((dbNum - Math.floor(dbNum)) < eps) {
                        return (long) dbNum;
                    } else {
                        return dbNum;
                    }

                case BOOLEAN:
                    return in.nextBoolean();

                case NULL:
                    in.nextNull();
                    return null;

                default:
                    // Reached only for tokens that cannot begin a value, such as END_ARRAY or
                    // END_DOCUMENT.
                    throw new IllegalStateException();
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
        }
    }

}
