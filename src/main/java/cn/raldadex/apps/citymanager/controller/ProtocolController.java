/*
 * Resolves string protocols of the form "action::@argument" against the current task and page.
 * Depending on the action, a protocol reads or writes a task property, reads a meta or config
 * value, calls a method on the page controller by reflection, navigates to a page, or runs a named
 * transform rule from the config's "transform" section. Transform rules often contain further
 * protocol strings, so parse, the rule handlers and parseProtocol call one another recursively.
 * One shared instance holds the meta, config and task data set by init, plus lookup caches. It
 * also holds static action and param fields that every parseProtocol call overwrites.
 */
package cn.raldadex.apps.citymanager.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.bean.transform.AlertViewBean;
import cn.raldadex.apps.citymanager.bean.transform.CallMethod;
import cn.raldadex.apps.citymanager.bean.transform.ContentInfo;
import cn.raldadex.apps.citymanager.bean.transform.FilterReturn;
import cn.raldadex.apps.citymanager.bean.transform.JoinToReturn;
import cn.raldadex.apps.citymanager.bean.transform.JumpToReturn;
import cn.raldadex.apps.citymanager.event.ProtocolListener;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.LogUtils;
import cn.raldadex.apps.citymanager.util.MapDeserializerDoubleAsIntFix;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.util.ValidateMetaUtils;
import cn.raldadex.hunter.model.ButtonStyle;
import cn.raldadex.hunter.model.Option;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolController implements ProtocolListener {
    /**
     * Separator between the action and its argument in a protocol string. String.split treats it
     * as a regex, but it contains no special characters, so it matches literally.
     */
    private final String protocolKey = "::@";
    /**
     * Separator between a transform action name and its bracketed rule list, e.g.
     * "JoinReturn=>[fullName]".
     */
    private final String transformKey = "=>";
    /**
     * Condition names: the first group is matched by jumpToReturn, the rest by getFilterResult
     * against a result's "condition" string.
     */
    public static final String GL = "gl";
    public static final String COUNTGL = "count_gl";
    public static final String EQUAL = "equal";
    public static final String DEFAULT = "default";
    public static final String ALLITEMSVALIDATE = "allItemsValidate";
    public static final String HAVECHECKERROR = "haveCheckError";
    public static final String VALIDATEALLVALUES = "validateAllValues";
    public static final String CHECKAUDITERROR = "checkAuditError";
    public static final String ITEMVALIDATEFAILED = "itemValidateFaild";
    public static final String LENGTHGL = "length_gl";
    public static final String DEFAULTVALUE = "defaultValue";

    /**
     * Action names recognised before the protocol separator. PROPERTY and TRANSFORM are also
     * matched as prefixes in getFilterResult.
     */
    private static final String JUMPTO = "jumpTo";
    private static final String METHOD = "method";
    private static final String PROPERTY = "property";
    private static final String CONFIG = "config";
    private static final String TRANSFORM = "transform";

    /**
     * Raw JSON set by init; optsJson and transformJson are sub-objects cut out of metaJson and
     * configJson and stay empty if those keys are absent.
     */
    private String metaJson = "";
    private String optsJson = "";
    private String transformJson = "";
    private String configJson = "";

    /**
     * Static, so every getInstance call repoints the shared instance at the newest page
     * controller; jumpTo and invokeMethod always act on that one.
     */
    private static PageController pageController;
    private static ProtocolController instance = null;
    /**
     * Parsed pieces of the most recent protocol. They are static and shared, so a nested
     * parseProtocol call made while handling one protocol replaces them.
     */
    private static String action = "";
    private static String param = "";
    private CommonTask mData;
    private ValidateMetaUtils validateMetaUtils;
    private Context context;

    /**
     * Transform action names, matched against the text before "=>" in parse.
     */
    private static final String HIT_RETURN = "HitReturn";
    private static final String JUMP_TO_RETURN = "JumpToReturn";
    private static final String JOIN_RETURN = "JoinReturn";
    private static final String FILTER_RETURN = "FilterReturn";
    private static final String CONTENT_INFO = "ContentInfo";
    private static final String CALLUTIL_METHOD = "CallUtilsMethod";
    private static final String GETDESC_RETURN = "GetDescReturn";
    private static final String ALERT_VIEW = "AlertView";
    private static final String ARRAYCOUNT = "ArrayCount";
    private static final String CALL_METHOD = "CallMethod";


    private Gson gson = new Gson();

    /**
     * Private so that instances come only from getInstance; the lookup caches are created here
     * because their fields are declared further down.
     */
    private ProtocolController() {
        metaCache = new HashMap<>();
        validateCache = new HashMap<>();
        configCache = new HashMap<>();
        optionCache = new HashMap<>();
    }

    /**
     * Call this before any lookup: it stores the data first so ValidateMetaUtils is built from the
     * new task, and stores both JSON strings before the opts and transform sections are extracted
     * from them. The caches are not cleared, so entries from an earlier init stay in use.
     */
    public void init(Context context, CommonTask data, String configJson, String meteJson) {
        this.context = context;
        setData(data);
        this.configJson = configJson;
        this.metaJson = meteJson;
        initOptsJson();
        initTransformJson();
        validateMetaUtils = new ValidateMetaUtils(mData);
    }

    private void initTransformJson() {
        try {
            // If the config is not valid JSON or has no "transform" object, the exception is only
            // printed and transformJson keeps its previous value.
            JSONObject configJsonObject = new JSONObject(configJson);
            JSONObject transformObject = configJsonObject.getJSONObject(TRANSFORM);
            transformJson = transformObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initOptsJson() {
        try {
            JSONObject metaObject = new JSONObject(metaJson);
            // Option lists live under the "__opts" key of the meta JSON; getOptionsFromMeta
            // searches only this sub-object.
            JSONObject optsObject = metaObject.getJSONObject("__opts");
            optsJson = optsObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked creation of the single instance. The controller argument replaces the static
     * pageController on every call, even when the instance already exists.
     */
    public static ProtocolController getInstance(PageController controller) {
        if (instance == null) {
            synchronized (ProtocolController.class) {
                if (instance == null)
                    instance = new ProtocolController();
            }
        }
        pageController = controller;
        return instance;
    }

    /**
     * Drops only the static reference; a caller holding the old instance can still use it.
     */
    public void destory() {
        instance = null;
    }

    public ValidateMetaUtils getValidateMetaUtils() {
        return validateMetaUtils;
    }

    public void setValidateMetaUtils(ValidateMetaUtils validateMetaUtils) {
        this.validateMetaUtils = validateMetaUtils;
    }

    public void setData(CommonTask data) {
        mData = data;
    }

    public CommonTask getData() {
        return mData;
    }

    public String getConfigJson() {
        return configJson;
    }

    public Object parseProtocol(String path, HashMap<String, Object> params) {
        return parseProtocol(path, 0, null, false, params);
    }

    public Object parseProtocol(String path) {
        return parseProtocol(path, 0, null, false, null);
    }

    public Object parseProtocol(String path, int index) {
        return parseProtocol(path, index, null, false, null);
    }

    public Object parseProtocol(String path, Object object) {
        return parseProtocol(path, 0, object, false, null);
    }

    public Object parseProtocol(String path, boolean isMeta) {
        return parseProtocol(path, 0, null, isMeta, null);
    }

    public Object parseProtocol(String path, int index, Object object, boolean isMeta, HashMap<String, Object> params) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        Object result = path;
        String[] paths = path.split(protocolKey);
        if (paths.length > 0) {
            action = paths[0];
            // Without a separator, param is left as set by the previous call.
            if (paths.length > 1) {
                param = paths[1];
            }
            int type;
            switch (action) {
                case METHOD:
                    type = 1;
                    break;
                case CONFIG:
                    type = 2;
                    break;
                case PROPERTY:
                    type = 3;
                    break;
                case TRANSFORM:
                    type = 4;
                    break;
                case JUMPTO:
                    type = 0;
                    break;
                default:
                    type = -1;
            }
            // jumpTo returns nothing, so a "jumpTo" protocol returns the original path string.
            switch (type) {
                case 0:
                    jumpTo(param, index);
                    break;
                case 1:
                    result = invokeMethod(param, params);
                    break;
                case 2:
                    result = getConfig(param);
                    break;
                case 3:
                    if (object == null) {
                        if (isMeta) {
                            result = getMeta(param);
                        } else {
                            result = getProperty(param);
                        }
                    } else {
                        setProperty(param, object);
                    }
                    break;
                case 4:
                    result = transformValue(param, index);
                    break;
                default:
                    break;
            }

        }
        if (result == null) {
            result = "";
        }
        return result;
    }

    @Override
    public void jumpTo(String jumpTo, int index) {
        // Removes every bracketed segment before navigating, e.g. "detail[2]" becomes "detail";
        // the position travels separately as index.
        jumpTo = jumpTo.replaceAll("\\[.*?\\]", "");
        pageController.jumpTo(jumpTo, index);
    }

    @Override
    public Object invokeMethod(String method, HashMap<String, Object> params) {
        Object result = null;
        try {
            Class<?> model = pageController.getClass();
            if(params == null){
                Method httpMethod = model.getDeclaredMethod(method);
                result = httpMethod.invoke(pageController);
            }else {
                Method httpMethod = model.getDeclaredMethod(method, HashMap.class);
                result = httpMethod.invoke(pageController, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void setProperty(String value, Object object) {
        Utils.setValue(mData, param, object);
    }

    @Override
    public Object getProperty(String param) {
        Object result = Utils.getValue(mData, param);
        return result;
    }

    /**
     * Meta lookups keyed by path. An empty or null result counts as a miss, so paths without meta
     * are looked up again on every call.
     */
    private HashMap<String, String> metaCache;
    @Override
    public String getMeta(String param) {
        String result = metaCache.get(param);
        if (TextUtils.isEmpty(result)) {
            result = Utils.getValueFromMetaJson(metaJson, param);
            metaCache.put(param, result);
        }
        if (result == null) {
            result = "";
        }
        return result;
    }

    private HashMap<String, String> validateCache;
    /**
     * Returns the "validates" string from the field's meta JSON. Only found values are cached, and
     * malformed meta or a missing key gives "".
     */
    public String getValidate(String param) {
        String result = validateCache.get(param);
        if (TextUtils.isEmpty(result)) {
            try {
                // param is a full protocol such as "property::@...", so the meta flag routes it to
                // getMeta instead of reading the task value.
                String jsonString = (String) parseProtocol(param, true);
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.has("validates")) {
                    result = jsonObject.getString("validates");
                    validateCache.put(param, result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * Config values keyed by path; empty results are not treated as cached hits.
     */
    private HashMap<String, String> configCache;

    @Override
    public String getConfig(String param) {
        String result = configCache.get(param);
        if (TextUtils.isEmpty(result)) {
            result = Utils.getValueFromJson(configJson, param);
            configCache.put(param, result);
        }

        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * Option JSON strings keyed by the argument given; filled from the "__opts" section extracted
     * in init.
     */
    private HashMap<String, String> optionCache;

    @Override
    public String getOptionsFromMeta(String param) {
        String result = optionCache.get(param);
        if (TextUtils.isEmpty(result)) {
            result = Utils.getOptsFromMeta(optsJson, param);
            optionCache.put(param, result);
        }
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * Reads "default_value" from the field's meta JSON. Returns null when the meta is empty, not
     * JSON, or lacks the key.
     */
    public Object getDefaultValue(String path) {
        String metaString = getMeta(path);
        try {
            JSONObject jsonObject = new JSONObject(metaString);
            if (jsonObject.has("default_value")) {
                return jsonObject.get("default_value");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object transformValue(String param, int index) {
        return parse(param, index);
    }

    /**
     * Runs a transform such as "JumpToReturn=>[ruleA,ruleB][3]". First "$idx" is replaced by
     * index. The part before "=>" picks the handler, the first bracket lists rule names, and a
     * later bracket, here 3, overrides index when positive. Each named rule is taken from the
     * config's transform section with "{idx}" and "$idx" filled in. The first handler result that
     * is non-null is returned. JumpToReturn and HitReturn yield null when their condition fails,
     * so the next rule gets its turn.
     */
    public Object parse(String param, int index) {
        Object object = param;
        param = param.replaceAll("\\$idx", index + "");
        String[] strings = param.split(transformKey);
        if (strings != null && strings.length > 0) {
            String actionString = strings[0];
            String paramString = "";
            int realIndex = 0;
            if (strings.length > 1) {
                paramString = strings[1];
                String realParam = getTransformKeyStr(paramString);
                String indexString = getTransformIndexStr(paramString);
                // With a single bracket the index and key strings are the same, so no index is
                // parsed; e.g. "[ruleA]" keeps the caller's index.
                if (!TextUtils.isEmpty(indexString) && !indexString.equals(realParam)) {
                    realIndex = Integer.parseInt(indexString);
                }
                paramString = realParam;
                if (realIndex > 0) {
                    index = realIndex;
                }
            }
            String[] paramsString = paramString.split(",");
            try {
                JSONObject transformObject = new JSONObject(transformJson);
                for (int i = 0; i < paramsString.length; i++) {
                    JSONObject realTransformObject = transformObject.getJSONObject(paramsString[i]);
                    String realJson = realTransformObject.toString();
                    realJson = realJson.replaceAll("\\{idx\\}", "" + index);
                    realJson = realJson.replaceAll("\\$idx", "" + index);
                    // An unrecognised action leaves object as the original param string, which is
                    // non-null, so the loop returns it after the first rule.
                    switch (actionString) {
                        case JUMP_TO_RETURN:
                            object = jumpToReturn(realJson, index);
                            break;
                        case HIT_RETURN:
                            object = hitReturn(realJson, index);
                            break;
                        case JOIN_RETURN:
                            object = joinToReturn(realJson, index);
                            break;
                        case FILTER_RETURN:
                            object = filterToReturn(realJson, index);
                            break;
                        case CONTENT_INFO:
                            object = getContentInfo(realJson, index);
                            break;
                        case CALLUTIL_METHOD:
                            object = callUtilMethod(realJson, index);
                            break;
                        case ALERT_VIEW:
                            object = alertView(realJson, index);
                            break;
                        case GETDESC_RETURN:
                            object = getDesc(realJson, index);
                            break;
                        case ARRAYCOUNT:
                            object = getArrayCount(realJson, index);
                            break;
                        case CALL_METHOD:
                            object = callMethod(realJson, index);
                            break;
                    }

                    if (object != null) {
                        return object;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;

    }


    /**
     * The rule's "result" is a protocol that must resolve to a List; its size is returned, or 0
     * when it resolves to null or parsing fails.
     */
    private Object getArrayCount(String realJson, int index) {
        int result = 0;
        try {
            JSONObject jsonObject = new JSONObject(realJson);
            String params = jsonObject.getString("result");
            List data = (List) parseProtocol(params);
            if (data != null) {
                result = data.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The rule's "params" holds a field protocol whose current value is turned into its option
     * description.
     */
    private Object getDesc(String realJson, int index) {
        Object result = "";
        try {
            JSONObject jsonObject = new JSONObject(realJson);
            String params = jsonObject.getString("params");
            result = getOptionDescFromValue(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the supplied options only when the meta has no option list of its own; otherwise the
     * meta's list wins.
     */
    public Object getOptionDescFromValue(List<Option> options, String value) {
        Object description = "";
        String meta = (String) parseProtocol(value, true);
        // The field's meta string, not the field path, is the key used in the "__opts" lookup.
        String json = getOptionsFromMeta(meta);
        if (TextUtils.isEmpty(json)) {
            description = getDescFromOption(value, options);
        } else {
            description = getOptionDescFromValue(value);
        }
        return description;
    }

    /**
     * Decodes the option list into Option objects with Gson and looks up the field's current value
     * among them.
     */
    public Object getOptionDescFromValue(String value) {
        Object description = "";
        String meta = (String) parseProtocol(value, true);
        String json = getOptionsFromMeta(meta);
        Type type = new TypeToken<List<Option>>() {
        }.getType();
        List<Option> options = gson.fromJson(json, type);
        description = getDescFromOption(value, options);
        if (description == null) {
            description = "";
        }
        return description;
    }

    @Nullable
    private Object getDescFromOption(String value, List<Option> options) {
        Object description;
        String pValue = (String) parseProtocol(value);
        if (options != null && options.size() > 0) {
            for (Option item : options) {
                if (item.value.equals(pValue)) {
                    description = item.desc;
                    return description;
                }
            }
        }
        return "";
    }

    /**
     * Copies the rule's "params", "value" and "result" entries into a map and passes it to the
     * page-controller method named in "method". Note the key "params" is stored as "param".
     * Missing entries are simply left out of the map.
     */
    private Object callUtilMethod(String realJson, int index) {
        Object result = "";
        try {
            JSONObject jsonObject = new JSONObject(realJson);
            HashMap<String, Object> hashMap = new HashMap<>();
            if (jsonObject.has("params")) {
                hashMap.put("param", jsonObject.get("params"));
            }
            if (jsonObject.has("value")) {
                hashMap.put("value", jsonObject.get("value"));
            }
            if (jsonObject.has("result")) {
                hashMap.put("result", jsonObject.get("result"));
            }
            result = invokeMethod(jsonObject.getString("method"), hashMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Builds a FilterReturn from the rule: shared "params" plus an ordered "results" list, each
     * with condition, result and optional extra params. It is then evaluated by getFilterResult.
     * If the JSON is incomplete, the raw rule JSON is returned.
     */
    private Object filterToReturn(String realJson, int index) {
        Object object = realJson;
        try {
            JSONObject jsonObject = new JSONObject(realJson);
            Type paramType;
            FilterReturn filterReturn = new FilterReturn();
            paramType = new TypeToken<List<String>>() {
            }.getType();
            List<String> params = gson.fromJson(jsonObject.getString("params"), paramType);
            filterReturn.setParams(params);
            List<FilterReturn.ResultsBean> resultsBeen = new ArrayList<FilterReturn.ResultsBean>();
            JSONArray jsonArray = jsonObject.getJSONArray("results");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                FilterReturn.ResultsBean result = filterReturn.new ResultsBean();
                result.setCondition(item.getString("condition"));
                result.setResult(item.getString("result"));
                if (item.has("params")) {
                    List<String> resultParams = gson.fromJson(item.getString("params"), paramType);
                    result.setParams(resultParams);
                }
                filterReturn.setParams(params);
                resultsBeen.add(result);
            }
            filterReturn.setResults(resultsBeen);
            object = getFilterResult(filterReturn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Returns the rule as a ContentInfo, or the raw JSON string if Gson cannot map it.
     */
    private Object getContentInfo(String realJson, int index) {
        Object object;
        try {
            object = gson.fromJson(realJson, ContentInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            object = realJson;
        }
        return object;
    }

    /**
     * Decides whether the rule's "result" protocol should be resolved. With no params the rule
     * always fires. Otherwise every param is checked in turn. For "equal" the last param alone
     * decides, because each check overwrites flag. For the numeric conditions any single param
     * that passes is enough, since they only ever set flag to true. A null return tells parse to
     * try the next rule.
     */
    private Object jumpToReturn(String realJson, int index) {
        Object object = realJson;
        try {
            JumpToReturn jumpToReturn = gson.fromJson(realJson, JumpToReturn.class);
            boolean flag = false;
            if (jumpToReturn.getParams() != null) {
                for (String item : jumpToReturn.getParams()) {
                    switch (jumpToReturn.getCondition()) {
                        case EQUAL:
                            String value = String.valueOf(parseProtocol(item, index));
                            flag = value.equals("" + jumpToReturn.getValue());
                            break;
                        // Integer comparison, e.g. value "3" and a param resolving to "5" gives 5
                        // > 3, so the rule fires. Empty strings count as 0.
                        case GL:
                            String realItem = (String) parseProtocol(item, index);
                            int value1 = 0;
                            if (!TextUtils.isEmpty(realItem)) {
                                value1 = Integer.parseInt(realItem);
                            }
                            int value2 = 0;
                            if (!TextUtils.isEmpty("" + jumpToReturn.getValue())) {
                                value2 = Integer.parseInt("" + jumpToReturn.getValue());
                            }

                            if (value1 > value2) {
                                flag = true;
                            }
                            break;
                        case COUNTGL:
                            // The param must resolve to a List; the rule fires when it has more
                            // entries than the value.
                            List data = (List) parseProtocol(item, index);
                            int count = 0;
                            if (!TextUtils.isEmpty("" + jumpToReturn.getValue())) {
                                count = Integer.parseInt("" + jumpToReturn.getValue());
                            }
                            if (data.size() > count) {
                                flag = true;
                            }
                            break;
                        case LENGTHGL:
                            // Fires when the resolved string is longer than the value; an empty
                            // string never fires.
                            String str = (String) parseProtocol(item, index);
                            int length = 0;
                            if (!TextUtils.isEmpty("" + jumpToReturn.getValue())) {
                                length = Integer.parseInt("" + jumpToReturn.getValue());
                            }
                            if (!TextUtils.isEmpty(str)) {
                                if (str.length() > length) {
                                    flag = true;
                                }
                            }
                            break;
                        case DEFAULT:
                            flag = true;
                            break;
                    }

                }
            } else {
                flag = true;
            }

            if (flag) {
                object = parseProtocol(jumpToReturn.getResult(), index);
            } else {
                object = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Decodes the rule's "result" object into a map and passes it, together with the "action"
     * protocol, to parseProtocol. It always returns the rule JSON, which is non-null, so parse
     * stops after this rule.
     */
    private Object callMethod(String realJson, int index) {
        try {
            JSONObject jsonObject = new JSONObject(realJson);
            CallMethod method = new CallMethod();
            method.setAction(jsonObject.getString("action"));

            GsonBuilder gsonb = new GsonBuilder();
            Type typeResult = new TypeToken<Map<String, Object>>() {
            }.getType();
            // Gson would by default deserialize JSON numbers inside a Map<String, Object> as
            // Double; this adapter is registered for exactly that map type and replaces the
            // default handling.
            gsonb.registerTypeAdapter(typeResult, new MapDeserializerDoubleAsIntFix());

            Gson gson1 = gsonb.create();
            Map<String, Object> result = gson1.fromJson(jsonObject.getString("result"),
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
            method.setResult((HashMap<String, Object>) result);
            parseProtocol(method.getAction(), method.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realJson;
    }

    private Object alertView(String realJson, int index) {
        try {
            final AlertViewBean alertView = gson.fromJson(realJson, AlertViewBean.class);
            // The context is cast to Activity, so init must have been given an Activity; no dialog
            // is shown once that activity is finishing.
            if (context != null && !((Activity) context).isFinishing()) {
                // A non-empty cancel title selects the two-button dialog. Title, content and
                // button labels may themselves be protocols and are resolved first.
                if (!TextUtils.isEmpty(alertView.getCancelTitle())) {
                    AlertUtils.showDialogNo(context, parseProtocol(alertView.getTitle()) + "", parseProtocol(alertView.getContent()) + "", parseProtocol(alertView.getSureTitle()) + "", parseProtocol(alertView.getCancelTitle()) + "", new AlertUtils.OnClickListenerDialog() {
                        @Override
                        public void onClick(Dialog dialog, View view, String content, boolean isLoadFadeDt) {
                            // The sure link is resolved as a protocol when tapped, before the
                            // dialog closes, so it can navigate or call a method.
                            parseProtocol(alertView.getSureLink());
                            dialog.dismiss();
                        }
                    }, new AlertUtils.OnClickListenerDialog() {
                        @Override
                        public void onClick(Dialog dialog, View view, String content, boolean isLoadFadeDt) {
                            parseProtocol(alertView.getCancelLink());
                            dialog.dismiss();
                        }
                    });
                } else {
                    AlertUtils.showDialogNo(context, parseProtocol(alertView.getTitle()) + "", parseProtocol(alertView.getContent()) + "", parseProtocol(alertView.getSureTitle()) + "", new AlertUtils.OnClickListenerDialog() {
                        @Override
                        public void onClick(Dialog dialog, View view, String content, boolean isLoadFadeDt) {
                            parseProtocol(alertView.getSureLink());
                            dialog.dismiss();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns "" whether or not a dialog was shown, which ends parse's rule loop.
        return "";
    }

    /**
     * Uses the same conditional logic as JumpToReturn.
     */
    private Object hitReturn(String realJson, int index) {
        return jumpToReturn(realJson, index);
    }

    /**
     * Joins the resolved params, inserting the separator only between two non-empty parts. For
     * example, with join "-" and params resolving to "A", "", "B": "" becomes "A", stays "A", then
     * becomes "A-B". On failure the raw rule JSON is returned.
     */
    private Object joinToReturn(String realJson, int index) {
        Object object = realJson;
        try {
            JoinToReturn joinToReturn = gson.fromJson(realJson, JoinToReturn.class);
            object = "";
            for (String param : joinToReturn.getParams()) {
                Object value = parseProtocol(param, index);
                if (value != null) {
                    String valueString = String.valueOf(value);
                    if (TextUtils.isEmpty((String) object) || TextUtils.isEmpty(valueString)) {
                        object = object + valueString;
                    } else {
                        object = object + joinToReturn.getJoin() + valueString;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            object = realJson;
        }
        return object;

    }

    /**
     * After "{...}" segments are removed, returns the content of the first bracket, e.g.
     * "[a,b][2]" gives "a,b". Returns "" when there is no bracket.
     */
    private String getTransformKeyStr(String param) {
        String result = "";
        param = param.replaceAll("\\{.*?\\}", "");
        Matcher matcher = Pattern.compile("(?<=\\[).*?(?=\\])").matcher(param);
        if (matcher.find()) {
            result = matcher.group();
        }

        return result;
    }

    /**
     * Returns the content of the last bracket, e.g. "[a,b][2]" gives "2". With no bracket it
     * returns the input after "{...}" removal.
     */
    private String getTransformIndexStr(String param) {
        param = param.replaceAll("\\{.*?\\}", "");
        String result = param;
        Matcher matcher = Pattern.compile("(?<=\\[).*?(?=\\])").matcher(param);
        while (matcher.find()) {
            result = matcher.group();
        }
        return result;
    }

    /**
     * Checks the field's current value against its meta "validates" rules; any exception counts as
     * a pass.
     */
    private boolean validateValue(String item) {
        boolean isPass = true;
        try {
            String validate = getValidate(item);
            isPass = validateMetaUtils.validateMetaJson(validate, parseProtocol(item));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPass;

    }

    /**
     * True when any field has a non-empty error message. It is also true when a photo error key
     * matches the file_key of a photo in the list that the field resolves to.
     */
    private boolean hasErrorMessage(List<String> filedKeys) {
        Object object;
        for (String filed : filedKeys) {
            ErrorMsg errorMsg = Utils.getErrorMsg(filed, instance);
            if (errorMsg != null && !TextUtils.isEmpty(errorMsg.error)) {
                return true;
            }
            HashMap<String, String> photoErrors = Utils.getPhotoErrorMsg(filed, instance);

            object = parseProtocol(filed);
            for (Map.Entry<String, String> photoError : photoErrors.entrySet()) {
                if (object != null && object instanceof List) {
                    List<PhotoBean> data = (List<PhotoBean>) object;
                    if (data != null & data.size() > 0) {
                        for (PhotoBean bean : data) {
                            if (photoError.getKey().equals(bean.file_key)) {
                                return true;
                            }
                        }
                    }

                }
            }
        }
        return false;
    }

    /**
     * Tries the results in order and stops at the first whose condition yields a result string.
     * Each result is reset to null before its condition runs, so only the winning condition's
     * value is kept.
     */
    public Object getFilterResult(FilterReturn data) {
        Object object = null;
        List<String> filedKeys;
        Object result;

        for (FilterReturn.ResultsBean item : data.getResults()) {
            object = null;
            boolean flag;
            switch (item.getCondition()) {
                // Each field resolves to a ButtonStyle. A "gray" style marks the item as failed,
                // and any single failed field is enough to select the result.
                case ITEMVALIDATEFAILED:
                    flag = false;
                    for (String filed : getParams(data, item)) {
                        result = parseProtocol(filed);
                        if (result == null) {
                            flag = true;
                        } else {
                            ButtonStyle currentStyle = (ButtonStyle) result;
                            if (currentStyle.getStyle().equals("gray")) {
                                flag = true;
                            } else {
                                flag = false;
                            }
                        }

                        if (flag) {
                            object = item.getResult();
                        }
                    }

                    break;
                case VALIDATEALLVALUES:
                    flag = false;
                    boolean found = true;
                    // Every field must pass. Property paths are validated through their meta
                    // rules. Transform paths pass only when they resolve to an empty string. A
                    // field with neither prefix keeps the previous flag, so as the first field it
                    // fails.
                    for (String filed : getParams(data, item)) {
                        if (filed.startsWith(PROPERTY)) {
                            flag = validateValue(filed);
                        } else if (filed.startsWith(TRANSFORM)) {
                            result = parseProtocol(filed);
                            if (!TextUtils.isEmpty(result + "")) {
                                flag = false;
                            } else {
                                flag = true;
                            }

                        }
                        if (!flag) {
                            found = false;
                            break;
                        }
                    }
                    if (found) {
                        object = item.getResult();
                    }
                    break;
                case CHECKAUDITERROR:
                    // The audit result is compared as the string "false"; only then are field
                    // errors checked.
                    result = mData.getAuditResult();
                    if (result.equals("false")) {
                        filedKeys = getParams(data, item);
                        if (hasErrorMessage(filedKeys)) {
                            object = item.getResult();
                        }
                    }
                    break;
                case HAVECHECKERROR:
                    filedKeys = getParams(data, item);
                    flag = false;
                    for (String filed : filedKeys) {
                        result = parseProtocol(filed);
                        // Each field must resolve to a colour string; any "red" selects the
                        // result.
                        if (((String) result).equals("red")) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        object = item.getResult();
                    }
                    break;
                case ALLITEMSVALIDATE:
                    filedKeys = getParams(data, item);
                    // Starts true, so an empty field list selects the result; otherwise every
                    // field must resolve to "blue".
                    flag = true;
                    for (String filed : filedKeys) {
                        result = parseProtocol(filed);
                        if (!((String) result).equals("blue")) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        object = item.getResult();
                    }
                    break;

                // Always selects its result, so placing it last makes it the fallback.
                case DEFAULTVALUE:
                    object = item.getResult();
                    break;
            }
            if (object != null) {
                break;
            }
        }


        // A result written as ButtonStyle JSON is returned as a ButtonStyle. Any other text, for
        // example a protocol string that fails to parse as JSON, is resolved through parseProtocol
        // instead.
        try {
            result = gson.fromJson(object + "", ButtonStyle.class);
            if (result != null) {
                object = result;
            } else {
                object = parseProtocol(object + "");
            }
        } catch (Exception e) {
            LogUtils.debug(ProtocolController.class.getName(), ProtocolController.class.getName() + "happen exception");
            object = parseProtocol(object + "");
        }

        return object;
    }

    /**
     * Builds a new list each call, so adding a result's params never changes the shared list. The
     * shared params come first, followed by that result's own params.
     */
    private static List<String> getParams(FilterReturn data, FilterReturn.ResultsBean itemResultbean) {
        List<String> filedKeys = new ArrayList<String>();
        filedKeys.addAll(data.getParams());
        if (itemResultbean.getParams() != null && itemResultbean.getParams().size() > 0) {
            filedKeys.addAll(itemResultbean.getParams());
        }
        return filedKeys;
    }
}
