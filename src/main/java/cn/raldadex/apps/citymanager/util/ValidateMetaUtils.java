/*
 * Checks a field value against validation rules supplied by the server, and offers standalone
 * checks for text, numbers, dates and images. Rules arrive as a JSON list of Validates or inside a
 * Meta, and validate dispatches each rule on its type. getValue resolves each rule's bound, either
 * as a literal or from an attribute of the CommonTask via a ${attribute:name} placeholder.
 * validateMetaJson stops at the first failing rule and returns a boolean, while both validateMeta
 * overloads run every rule and join the failing error messages. The constructor loads the English
 * jargon and blacklist words that the text checks read.
 */
package cn.raldadex.apps.citymanager.util;

import android.media.ExifInterface;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.hunter.event.ValidateMetaListener;
import cn.raldadex.hunter.model.Meta;
import cn.raldadex.hunter.model.Validates;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务端校验工具类
 * ValidateMetaUtils utils = new ValidateMetaUtils(cellValue);
 * String result = utils.validateMeta(meta, value);
 */
public class ValidateMetaUtils implements ValidateMetaListener {

    /**
     * Task whose attributes getValue reads when a rule's value is an ${attribute:...} placeholder.
     */
    private CommonTask mData;

    /**
     * init runs on every construction, so each instance takes the jargon and blacklist from the
     * static info as it stands at that moment.
     */
    public ValidateMetaUtils(CommonTask data) {
        mData = data;
        init();
    }

    /**
     * 校验类型
     */
    private static final String PRESENCE = "presence";
    /**
     * Rule type names matched against Validates.type in validate; any other type passes.
     */
    private static final String MIN = "min";
    private static final String MAX = "max";
    private static final String LT = "lt";
    private static final String GT = "gt";
    private static final String LTE = "lte";
    private static final String GTE = "gte";
    private static final String EQ = "eq";
    private static final String MIN_LENGTH = "min_length";
    private static final String MAX_LENGTH = "max_length";
    private static final String REGEX = "regex";
    private static final String LENGTH_EQUAL = "length_equal";

    /**
     * 正则类型
     */
    private static final String EMAIL_REGEX = "email_regex";
    /**
     * Regex type names; a REGEX rule carries one of these as its value, not a pattern.
     */
    private static final String CELLPHONE_REGEX = "cellphone_regex";
    private static final String BANK_ACCOUNT_REGEX = "bank_account_regex";
    private static final String PHONE_EXT_REGEX = "phone_ext_regex";
    private static final String PHONE_CITY_CODE_REGEX = "phone_city_code_regex";
    private static final String PHONE_REGEX = "phone_regex";
    private static final String HOTEL_ENGLISH_NAME_REGEX = "hotel_english_name_regex";
    private static final String HOTEL_BLACK_REGEX = "hotel_black_regex";
    private static final String HOTEL_JARGONS_EN_REGEX = "hotel_jargons_en_regex";

    /**
     * One Gson instance shared by all instances, used to parse rule lists.
     */
    public static Gson gson = new Gson();

    private List<String> cn_3 = new ArrayList();
    /**
     * English jargon words copied in by init and matched by validateContainTradeWord.
     */
    private List<String> en = new ArrayList();
    /**
     * Replaced by init with the static blacklist, which may leave it null;
     * validateExclusiveBlacklist treats null or empty as pass.
     */
    private List<String> blacklist = new ArrayList();

    /**
     * Returns true when value satisfies one rule. Numeric rules turn value into a string with "" +
     * value, so a null value becomes "null", fails to parse, and the rule passes through the catch
     * below.
     */
    private boolean validate(Validates validateBean, Object value) {
        boolean result = false;
        try {
            String validateValue = getValue(validateBean);
            switch (validateBean.type) {
                case PRESENCE:
                    // A value that is not a String throws ClassCastException here, which the catch
                    // turns into a pass.
                    if (TextUtils.isEmpty((String) value)) {
                        result = false;
                    } else {
                        result = true;
                    }
                    break;
                case MIN:
                case GTE:
                    // min is true when value is below the bound, so the rule fails. For example,
                    // value 5 with bound 10 fails, and 10 with bound 10 passes. An empty value
                    // makes min false, so it passes.
                    if (min("" + value, validateValue)) {
                        result = false;
                    } else {
                        result = true;
                    }
                    break;
                case LTE:
                case MAX:
                    // max is true when value exceeds the bound, so the rule fails. For example, 12
                    // with bound 10 fails.
                    if (max("" + value, validateValue)) {
                        result = false;
                    } else {
                        result = true;
                    }
                    break;
                // Strict comparisons pass only when the helper reports true, so an empty value
                // fails LT and GT.
                case LT:
                    result = min("" + value, validateValue);
                    break;
                case GT:
                    result = max("" + value, validateValue);
                    break;
                case EQ:
                    result = equal("" + value, validateValue);
                    break;
                case MIN_LENGTH:
                    // The length rules expect value to be a List and compare its size; a null list
                    // fails.
                    if (value == null) return result;
                    List minlist = (List) value;
                    // A bound that is not a whole number throws here and ends in the catch as a
                    // pass.
                    int minLength = Integer.parseInt(validateValue);
                    if (minlist.size() >= minLength) {
                        result = true;
                    } else {
                        result = false;
                    }
                    break;
                case MAX_LENGTH:
                    if (value == null) return result;
                    List maxlist = (List) value;
                    int maxLength = Integer.parseInt(validateValue);
                    if (maxlist.size() <= maxLength) {
                        result = true;
                    } else {
                        result = false;
                    }
                    break;
                // The resolved value names a check in validateRegex, such as email_regex.
                case REGEX:
                    result = validateRegex(validateValue, value);
                    break;
                case LENGTH_EQUAL:
                    if (value == null) return result;
                    List equallist = (List) value;
                    int length = Integer.parseInt(validateValue);
                    if (equallist.size() == length) {
                        result = true;
                    } else {
                        result = false;
                    }
                    break;
                default:
                    result = true;
                    break;
            }
        } catch (Exception e) {
            // Any exception during a rule, from casts, parsing or a null type, counts as passing
            // that rule.
            result = true;
        }
        return result;
    }

    /**
     * 正则校验
     *
     * @param regexType 正则类型
     * @param value     校验的值
     */
    public boolean validateRegex(String regexType, Object value) {
        boolean result = false;
        // An unknown regex type name reaches no case and returns false, so the rule fails.
        switch (regexType) {
            case EMAIL_REGEX:
                result = validateEmail((String) value);
                break;
            case CELLPHONE_REGEX:
            // All five phone and account types share one digits-only check.
            case BANK_ACCOUNT_REGEX:
            case PHONE_EXT_REGEX:
            case PHONE_CITY_CODE_REGEX:
            case PHONE_REGEX:
                result = validateNumber((String) value);
                break;
            case HOTEL_ENGLISH_NAME_REGEX:
                result = validateEnglishAndFirstCapital((String) value);
                break;
            case HOTEL_BLACK_REGEX:
                result = validateExclusiveBlacklist((String) value);
                break;
            case HOTEL_JARGONS_EN_REGEX:
                result = validateContainTradeWord((String) value);
                break;
        }
        return result;
    }


    /**
     * Empty strings and types other than String or Integer give -1. A non-numeric string throws
     * NumberFormatException to the caller.
     */
    public int getIntValue(Object value) {
        if (value instanceof String) {
            if (!TextUtils.isEmpty((String) value)) {
                return Integer.parseInt((String) value);
            }
        } else if (value instanceof Integer) {
            return (Integer) value;
        }
        return -1;
    }

    /**
     * 最小值
     *
     * @param value         被校验值
     * @param validateValue 最小值
     */
    public boolean min(String value, String validateValue) {
        boolean result = false;
        if (!TextUtils.isEmpty(value)) {
            // Both numbers are compared through their Double.doubleToLongBits patterns. For
            // example, "5" and "10" give the bits of 5.0 and 10.0, which are ordered as 5 < 10, so
            // this returns true.
            long longValue = Double.doubleToLongBits(Double.parseDouble(value));
            long longValidateValue = Double.doubleToLongBits(Double.parseDouble(validateValue));
            if (longValue < longValidateValue) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 最大值
     *
     * @param value         被校验值
     * @param validateValue 最大值
     */
    public boolean max(String value, String validateValue) {
        // Mirrors min: true only when value is strictly greater than validateValue; an empty value
        // returns false.
        boolean result = false;
        if (!TextUtils.isEmpty(value)) {
            long longValue = Double.doubleToLongBits(Double.parseDouble(value));
            long longValidateValue = Double.doubleToLongBits(Double.parseDouble(validateValue));
            if (longValue > longValidateValue) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 相等
     *
     * @param value         被校验值
     * @param validateValue 比较值
     */
    public boolean equal(String value, String validateValue) {
        // True only when both strings parse to doubles with identical bit patterns, so "10" and
        // "10.0" are equal.
        boolean result = false;
        if (!TextUtils.isEmpty(value)) {
            long longValue = Double.doubleToLongBits(Double.parseDouble(value));
            long longValidateValue = Double.doubleToLongBits(Double.parseDouble(validateValue));
            if (longValue == longValidateValue) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns true only if every rule passes, stopping at the first failure. Blank JSON passes
     * outright.
     */
    public boolean validateMetaJson(String validateJson, Object value) {
        boolean result;
        if (!TextUtils.isEmpty(validateJson)) {
            // Starting from false means a parsed empty list "[]" returns false, because the loop
            // never sets a result.
            result = false;
            // Parsing happens outside the try, so malformed JSON throws to the caller.
            List<Validates> validateBeanList = gson.fromJson(validateJson, new TypeToken<List<Validates>>() {
            }.getType());
            try {
                for (Validates validateBean : validateBeanList) {
                    result = validate(validateBean, value);
                    // Later rules are skipped once one fails.
                    if (!result) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public String validateMeta(String validateJson, Object value) {
        // Runs every rule and returns the failing error messages, so an empty string means the
        // value passed.
        String result = "";
        // As in validateMetaJson, a parse failure here is not caught.
        List<Validates> validateBeanList = gson.fromJson(validateJson, new TypeToken<List<Validates>>() {
        }.getType());
        try {
            for (Validates validateBean : validateBeanList) {
                boolean isValidate = validate(validateBean, value);
                if (!isValidate) {
                    // Messages are joined with "\n" and no leading separator. For example, two
                    // failures give "msgA\nmsgB".
                    if (TextUtils.isEmpty(result)) {
                        result += validateBean.error_msg;
                    } else {
                        result += "\n" + validateBean.error_msg;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String validateMeta(Meta meta, Object value) {
        // Same collection as the JSON overload; if meta.validates is null, the loop throws, the
        // catch logs it, and "" is returned as if all rules passed.
        String result = "";
        try {
            for (Validates validateBean : meta.validates) {
                boolean isValidate = validate(validateBean, value);
                if (!isValidate) {
                    if (TextUtils.isEmpty(result)) {
                        result += validateBean.error_msg;
                    } else {
                        result += "\n" + validateBean.error_msg;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 从表格行中获取值
     *
     * @param validateBean 校验信息
     * @return 获取的值
     */
    public String getValue(Validates validateBean) {
        // Returns the rule's bound, resolving a ${...} placeholder against the task. A plain value
        // such as "10" is returned unchanged.
        String value = validateBean.value;
        if (!TextUtils.isEmpty(value)) {
            // The lookbehind and lookahead capture only the text between "${" and "}", without the
            // braces.
            String p = "(?<=\\$\\{).*?(?=\\})";
            Matcher matcher = Pattern.compile(p).matcher(value);
            // When there are several placeholders, the last one found wins.
            while (matcher.find()) {
                value = matcher.group();
            }
            if (value.contains(":")) {
                String[] strings = value.split(":");
                // For example, "${attribute:price}" becomes "attribute:price", and then the price
                // attribute of mData is fetched and cast to String. Other prefixes leave "x:y" as
                // the bound.
                if (strings[0].equals("attribute")) {
                    value = (String) Utils.getValue(mData, strings[1]);
                }
            }
        }
        return value;
    }

    private void init() {
        try {
            // Failures here are logged only, so en stays empty and every jargon check passes.
            StaticBean.DataBean.Jargons jargons = Utils.getStaticInfo().getData().getJargons();
            blacklist = Utils.getStaticInfo().getData().getBlacklist();

            // 英文
            if (jargons != null) {
                for (String enJargon : jargons.getEn()) {
                    en.add(enJargon);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readJsonFromFile(String name) {
        // Looks in the app's private files first and falls back to assets of the same name.
        InputStream is = null;
        try {
            is = Common.application.getApplicationContext().openFileInput(name);
        } catch (FileNotFoundException e) {
            // Only FileNotFoundException triggers the assets fallback.
            try {
                is = Common.application.getApplicationContext().getResources().getAssets().open(name);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // If both sources fail, is stays null, and getJsonFromFile returns "".
        return getJsonFromFile(is);
    }

    // readFileStream
    public static String getJsonFromFile(InputStream is) {
        // Returns "" when reading fails for any reason, including a null stream.
        String json = "";
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(is, "UTF-8");
            BufferedReader bf = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String line;

            while ((line = bf.readLine()) != null) {
                // Lines are joined without separators, which JSON tolerates but which merges text
                // across line breaks.
                builder.append(line);
            }
            bf.close();
            inputStreamReader.close();
            json = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    // 不为空
    public boolean validateNotNull(String str) {
        // Whitespace-only input counts as empty.
        if (str == null || TextUtils.isEmpty(str.trim()))
            return false;
        return true;
    }

    // 仅英文字母和数字，且首字母大写
    public boolean validateEnglishAndFirstCapital(String str) {
        if (str == null) return false;
        // Spaces are removed before matching, so "Grand Hotel 1" becomes "GrandHotel1" and passes.
        // "grand" fails on the first letter, and "" fails the + match before charAt is reached.
        str = str.replace(" ", "");
        boolean isEnglish = str.matches("[a-zA-Z0-9]+");
        if (isEnglish && str.charAt(0) >= 'A'
                && str.charAt(0) <= 'Z') {
            return true;
        }
        return false;
    }


    // 至少两个单词
    public boolean validateLeastTwoWord(String str) {
        if (str == null) return false;
        // Splits on single spaces, so "a  b" gives ["a", "", "b"] and passes.
        if (str.trim().split(" ").length >= 2)
            return true;
        return false;
    }

    // 判断是否包含行业词汇
    public boolean validateContainTradeWord(String str) {
        if (TextUtils.isEmpty(str)) return true;
        boolean isResult;
        if (en == null || en.size() == 0) {
            return true;
        }
        // Each word needs at least two letters, with an optional hyphen or apostrophe before the
        // last letter. For example, "Grand Inn" yields "Grand" and "Inn", and a lone "a" yields
        // nothing.
        String enPatern = "[A-Za-z]+[\\-\\']?[A-Za-z]";
        Matcher matcherEng = Pattern.compile(enPatern).matcher(str);
        List<String> engWords = new ArrayList<String>();
        while (matcherEng.find()) {
            engWords.add(matcherEng.group());
        }
        for (int i = 0; i < en.size(); i++) {
            for (int j = 0; j < engWords.size(); j++) {
                // Only the word is lowercased, so a jargon entry matches only if it is stored in
                // lower case. Returns true as soon as any word matches.
                if (engWords.get(j).toLowerCase().equals(en.get(i))) {
                    isResult = true;
                    return isResult;
                }
            }
        }
        return false;
    }

    //是否字段分隔开
    public boolean validateHaveTwoWords(String str) {
        if (TextUtils.isEmpty(str)) return false;
        // Splits on runs of whitespace, so " a" gives ["", "a"] and counts as two parts.
        String regex = "\\s{1,}";
        String[] strings = str.split(regex);
        if (strings.length >= 2) return true;
        return false;
    }

    //判断首字母是否大写
    public boolean validateFirstUpperWords(String str) {
        if (TextUtils.isEmpty(str)) return false;
        // Only the first character is tested, and it must be A–Z.
        String firstWord = str.substring(0, 1);
        Matcher nameMatcher = Pattern.compile("[A-Z]").matcher(firstWord);
        if (nameMatcher.find()) return true;
        return false;
    }

    // 校验黑名单
    public boolean validateExclusiveBlacklist(String str) {
        if (TextUtils.isEmpty(str)) return true;
        if (blacklist == null || blacklist.size() == 0) {
            return true;
        }
        // Fails when any space-separated word, lowercased, contains a blacklist entry as a
        // substring. For example, the entry "test" rejects "Testing".
        String[] strings = str.trim().split(" ");

        for (int i = 0; i < blacklist.size(); i++) {
            for (int j = 0; j < strings.length; j++) {
                if (strings[j].toLowerCase().contains(blacklist.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 不允许是特殊字符
     * 去掉空格后仅允许英文字母、数字和连字符
     */
    public boolean validateExclusiveSymbol(String str) {
        if (str == null) {
            return false;
        }
        String regex = null;
        regex = "^[a-z0-9A-Z\\-]+$";
        // After removing spaces, only ASCII letters, digits and hyphens may remain; an empty
        // result fails.
        str = str.replace(" ", "");
        return str.matches(regex);
    }

    /**
     * 不允许是特殊字符
     * 按语言校验字符范围（zh-TW中文繁体，zh-CN中文简体，en英文，ko韩文，th泰文，ja日文），其他语言不校验
     * 去掉空格后校验
     */
    public boolean validateLocalLanguage(String str, String language) {
        if (str == null || language == null) {
            return false;
        }
        String regex = null;
        int type = -1;
        // Maps the language code to a character-set choice; both Chinese variants share one range.
        switch (language) {
            case "zh-TW":
                type = 0;
                break;
            case "zh-CN":
                type = 1;
                break;
            case "en":
                type = 2;
                break;
            case "ko":
                type = 3;
                break;
            case "th":
                type = 4;
                break;
            case "ja":
                type = 5;
                break;
            default:
                // Languages not listed are not checked and pass.
                return true;
        }
        switch (type) {
            case 0:
            case 1:
                regex = "^[a-z0-9A-Z\u4e00-\u9fa5" + "]+$";
                break;
            case 2:
                regex = "^[a-z0-9A-Z\\-" + "]+$";
                break;
            case 3:
                regex = "[a-z0-9A-Z\\u1100-\\u11FF\\u3130-\\u318F\\uAC00-\\uD7A3\\s]+";
                break;
            case 4:
                regex = "[a-z0-9A-Z\\u0E00-\\u0E7F\\s]+";
                break;
            case 5:
                regex = "[a-z0-9A-Z\\u3040-\\u30FF\\u4E00-\\u9FA5\\s]+";
                break;
            default:
                return true;
        }
        // Spaces are removed first, so the \s in some patterns never matters. String.matches still
        // requires the whole string to match.
        str = str.replace(" ", "");
        return str.matches(regex);
    }

    // 暂不校验，始终通过
    public boolean validateExclusiveCountryWord(String str, String country) {
        // Passes every input, whatever the country.
        return true;
    }

    public boolean validateEmail(String mail) {
        boolean isPass = true;
        // Empty input passes; only a non-empty value is pattern-checked.
        if (TextUtils.isEmpty(mail)) return isPass;
        try {

            String check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-" +
                    ".]\\w+)*";
            isPass = java.util.regex.Pattern.matches(check, mail);
        } catch (Exception e) {
            isPass = true;
        }
        return isPass;
    }

    public boolean validateNumber(String str) {
        // Empty input passes; otherwise the trimmed text must be digits only, so "12 34" fails.
        if (TextUtils.isEmpty(str)) return true;
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str.trim());
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public boolean validateCommissionNotNull(String str) {
        if (str == null || !validateNotNull(str.trim()))
            return false;
        float commission;
        try {
            commission = Float.valueOf(str.trim());
            // Both bounds are exclusive: "15" fails, "20" passes, and non-numeric text fails
            // through the empty catch.
            if (commission > 15.0 && commission < 99.9) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    //校验空的指定长度
    public boolean validateNumberSize(String str, int num) {
        // Compares the trimmed length, so " 123 " has length 3.
        if (str == null || str.trim().length() != num)
            return false;
        return true;
    }

    /**
     * 指定时间必须小于当前时间
     */
    public boolean validateLessCurrentTime(Date date) {
        boolean isPass = false;
        if (date != null) {
            java.util.Date nowDate = new java.util.Date();
            // Equal to now counts as not earlier and fails.
            if (date.getTime() < nowDate.getTime()) {
                isPass = true;
            }
        }
        return isPass;
    }

    /**
     * 指定时间必须小于当前时间
     */
    public boolean validateLessCurrentTime(String date) {
        boolean isPass = true;
        if (date == null) {
            isPass = false;
        } else {
            // The pattern uses hh, the 1–12 hour field of SimpleDateFormat.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            // A string that does not parse leaves isPass true, so only null input or a time at or
            // after now fails.
            try {
                Date theDate = df.parse(date.trim());
                Date nowDate = new java.util.Date();
                if (theDate.getTime() >= nowDate.getTime()) {
                    isPass = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return isPass;
    }

    /**
     * 指定时间必须小于当前时间
     */
    public boolean validateLessCurrentTime(long date) {
        boolean isPass = false;
        // Takes epoch milliseconds and passes only when they are strictly before now.
        if (date < System.currentTimeMillis())
            isPass = true;
        return isPass;
    }

    /**
     * 至少选择
     */
    public boolean validateLeast(List<Object> list, int data) {
        // Fails on null or when fewer than data items are selected; data 0 accepts any non-null
        // list.
        if (list == null || list.size() < data) return false;
        return true;
    }


    //校验图片的分辨率
    public boolean validateImageResolution(String path, int width, int height) {
        if (path == null) return false;
        // A missing width or length tag makes Integer.valueOf throw NumberFormatException, which
        // fails the check, as does an unreadable file.
        try {
            ExifInterface exifInterface = new ExifInterface(path.trim());
            int resoultingWidth = Integer.valueOf(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
            int resoultingHeight = Integer.valueOf(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
            // Both dimensions must reach their minimum. For example, 1920×1080 against 1280×720
            // passes.
            if (resoultingWidth >= width && resoultingHeight >= height) {
                return true;
            }
        } catch (IOException | NumberFormatException e) {
            return false;
        }
        return false;
    }

    //校验图片的大小
    public boolean validateImageSize(String path) {
        if (path == null) return false;
        if (TextUtils.isEmpty(path.trim())) return true;
        File file = new File(path.trim());
        // Integer division in MiB: 104857599 bytes gives 99 and passes, while 100 MiB or more
        // fails. A missing file passes.
        if (file.exists() && file.length() / (1024 * 1024) >= 100) {
            return false;
        }
        return true;
    }

}
