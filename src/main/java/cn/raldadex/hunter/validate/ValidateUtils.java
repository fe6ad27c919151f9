/*
 * Loads word lists from a JSON resource once per process and offers boolean checks for form input:
 * presence of text, allowed characters per language, trade words and blacklisted words, email,
 * digits, commission range, times, list sizes and image files. getInstance builds the single
 * instance, whose constructor runs init. init reads "staticInfo" through readJsonFromFile and
 * getJsonFromFile and fills the lists that validateContainTradeWord and validateExclusiveBlacklist
 * consult. Every check that takes an object returns false for null, except
 * validateExclusiveCountryWord, which returns true for any input.
 */
package cn.raldadex.hunter.validate;

import android.content.Context;
import android.media.ExifInterface;
import android.text.TextUtils;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验工具类
 */
public class ValidateUtils {
    /**
     * Created on the first getInstance call; contexts passed on later calls are ignored because
     * the lists are already loaded.
     */
    private static ValidateUtils instance = null;
    private List<String> cn = new ArrayList<>();
    /**
     * Trade words from data.jargons.en; left empty if loading failed, which makes
     * validateContainTradeWord accept any non-null string.
     */
    private List<String> en = new ArrayList<>();
    /**
     * Entries from data.blacklist; left empty if loading failed, which makes
     * validateExclusiveBlacklist accept any non-null string.
     */
    private List<String> blacklist = new ArrayList<>();

    private ValidateUtils(Context context){
        init(context);
    }

    public static ValidateUtils getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock keeps two threads that both saw null from
            // building two instances.
            synchronized (ValidateUtils.class) {
                if (instance == null) {
                    instance = new ValidateUtils(context);
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        // If neither the file nor the asset can be read the string is "", the JSONObject
        // constructor throws, and all lists stay empty.
        String json = readJsonFromFile(context, "staticInfo");

        try {
            final JSONObject jsonObject= new JSONObject(json);
            JSONObject data=jsonObject.getJSONObject("data");

            JSONObject jargons= data.getJSONObject("jargons");
            // Lists are filled in the order cn, en, blacklist; a missing key throws, so the later
            // lists stay empty while earlier ones keep their entries.
            JSONArray list = jargons.getJSONArray("cn");
            for (int i=0;i<list.length();i++) {
                cn.add(list.getString(i));
            }

            list = jargons.getJSONArray("en");
            for (int i=0;i<list.length();i++){
                en.add(list.getString(i));
            }

             list= data.getJSONArray("blacklist");
            for (int i=0;i<list.length();i++){
                blacklist.add(list.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static String readJsonFromFile(Context context, String filePath){
        InputStream is = null;
        // The app's private files are tried first, so a file of this name in internal storage
        // takes precedence over the bundled asset.
        try {
            is = context.openFileInput(filePath);
        } catch (FileNotFoundException e) {
            try {
                is = context.getResources().getAssets().open(filePath);
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        // is may still be null here; getJsonFromFile then fails inside its try and returns "".
        return getJsonFromFile(is);
    }


    public static String getJsonFromFile(InputStream inputStream){
        try {
            InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuilder builder = new StringBuilder();
            // Line breaks are dropped, which JSON tolerates because they are only whitespace
            // between tokens.
            while ((line = br.readLine()) != null){
                builder.append(line);
            }
            br.close();
            isr.close();

            String jsonStr = builder.toString();
            return jsonStr;
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, including a null stream, yields an empty string.
            return "";
        }
    }

    /**
     * 非空校验
     */
    public boolean validateNotNull(String str) {
        // Whitespace-only input counts as empty: " " gives false, " a " gives true.
        return str == null || TextUtils.isEmpty(str.trim()) ? false : true;
    }

    /**
     * 只允许输入英文字母，且首字母大写
     */
    public boolean validateEnglishAndFirstCapital(String str) {
        if (str == null) {
            return false;
        }
        // Spaces are removed first, so "New York" is checked as "NewYork" and passes; matches
        // needs at least one letter, so charAt(0) is never reached on an empty string.
        str = str.replace(" ", "");
        if (str.matches("[a-zA-Z]+") && ((str.charAt(0) >= 'A') && (str.charAt(0) <= 'Z'))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 至少输入两个英文单词
     */
    public boolean validateLeastTwoWord(String str) {
        // Splits on single spaces after trimming the ends, so "a  b" gives three parts and passes,
        // while "" gives one part and fails.
        return str == null ? false : str.trim().split(" ").length >= 2 ? true : false;
    }

    /**
     * 包含行业词汇
     */
    public boolean validateContainTradeWord(String str) {
        if (str==null) {
            return false;
        }
        if (en==null || en.size()==0) {
            return true;
        }
        String[] strings = str.trim().split(" ");
        for (int i = 0; i < en.size(); i++) {
            for (int j = 0; j < strings.length; j++) {
                // Each word is lowercased and matched by substring, so with "tech" in the list
                // "Biotech" matches; the list entries themselves are not lowercased.
                if (strings[j].toLowerCase().contains(en.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 黑名单校验
     */
    public boolean validateExclusiveBlacklist(String str) {
        if (str==null) {
            return false;
        }
        if (blacklist==null || blacklist.size()==0) {
            return true;
        }
        String[] strings = str.trim().split(" ");
        for (int i = 0; i < blacklist.size(); i++) {
            for (int j = 0; j < strings.length; j++) {
                // Same substring rule as the trade words: one word containing any blacklist entry
                // rejects the whole string.
                if (strings[j].toLowerCase().contains(blacklist.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 只允许输入数字，字母和"-"
     */
    public boolean validateExclusiveSymbol(String str) {
        if (str == null) {
            return false;
        }

        String regex = "^[a-z0-9A-Z\\-]+$";
        // Spaces are removed before matching, so "AB-12 3" passes while "_" or "." fail.
        return str.replace(" ", "").matches(regex) ? true : false;
    }

    /**
     * 按语言校验允许的字符，未知语言直接通过
     */
    public boolean validateLocalLanguage(String str, String language) {
        if (str==null || language==null) {
            return false;
        }
        String len = "";
        String regex = "";
        // Two steps: the language tag picks a code, then the code picks a pattern; an unlisted tag
        // leaves len empty, reaches the default branch and accepts the string.
        switch (language) {
            case "ko":
                len = "3";
                break;
            case "zh-TW":
                len = "0";
                break;
            case "zh-CN":
                len = "1";
                break;
            case "en":
                len = "2";
                break;
            case "th":
                len = "4";
                break;
            case "ja":
                len = "5";
                break;
        }

        switch (len) {
            case "0":
            case "1":
                // zh-TW and zh-CN share one pattern of letters, digits and the common CJK
                // ideograph range, without "-".
                regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
                break;
            case "2":
                regex = "^[a-z0-9A-Z\\-]+$";
                break;
            case "3":
                regex = "[a-z0-9A-Z\\u1100-\\u11FF\\u3130-\\u318F\\uAC00-\\uD7A3\\s]+";
                break;
            case "4":
                regex = "[a-z0-9A-Z\\u0E00-\\u0E7F\\s]+";
                break;
            case "5":
                regex = "[a-z0-9A-Z\\u3040-\\u30FF\\u4E00-\\u9FA5\\s]+";
                break;
            default:
                return true;
        }
        // Spaces are stripped before matching, so the \s in some patterns only admits other
        // whitespace such as tabs.
        return str.replace(" ", "").matches(regex) ? true : false;
    }

    /***
     * 排除其他国家的话术，目前总是通过
     */
    public boolean validateExclusiveCountryWord(String str, String language) {
        return true;
    }

    /**
     * 校验邮箱
     */
    public boolean validateEmail(String mail) {
        if (mail == null) {
            return false;
        }
        boolean isEmail = true;
        try {
            String str = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(str);
            Matcher matcher = regex.matcher(mail.trim());
            isEmail = matcher.matches();
        } catch (Exception e) {
        }
        return isEmail;
    }

    /**
     * 只能输入数字
     */
    public boolean validateNumber(String str) {
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        // The star allows zero digits, so "" and whitespace-only input return true; signs and
        // decimal points fail.
        return pattern.matcher(str.trim()).matches();
    }
    /**
     * 佣金必须在15到99.9之间
     */
    public boolean validateCommissionNotNull(String str) {
        if (str == null) {
            return false;
        }
        if (validateNotNull(str.trim())) {
            try {
                // Both bounds are exclusive: "15" and "99.9" fail, "15.5" passes, and "abc" throws
                // and returns false.
                float value = Float.valueOf(str.trim());
                if (value>15 && value<99.9) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 校验数字长度
     */
    public boolean validateNumberSize(String str, int size) {
        // Only the trimmed length is compared, so "12a4" passes for size 4.
        return str == null ? false : str.trim().length() == size ? true : false;
    }

    /**
     * 时间必须小于当前时间
     */
    public boolean validateLessCurrentTime(Date date) {
        if (date == null) {
            return false;
        }
        Date currentDate = new Date();
        return (date.getTime() < currentDate.getTime()) ? true : false;
    }

    /**
     * 时间必须小于当前时间
     */
    public boolean validateLessCurrentTime(String str) {
        if (str == null) {
            return false;
        }
        // A string that cannot be parsed is caught below and falls through to return true.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            Date date = df.parse(str.trim());
            Date currentDate = new Date();
            return (date.getTime() < currentDate.getTime()) ? true : false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 时间必须小于当前时间
     */
    public boolean validateLessCurrentTime(long date) {
        // date is in epoch milliseconds; a value equal to now is not counted as earlier.
        return System.currentTimeMillis()>date;
    }

    /**
     * 对象数量校验
     */
    public boolean validateLeast(List<Object> list, int size) {
        // size is an inclusive minimum.
        return list == null ? false : list.size() >= size ? true : false;
    }

    /**
     * 图片分辨率校验
     */
    public boolean validateImageResolution(String str, int widthSource, int heightSource) {
        if (str == null) {
            return false;
        }
        int width;
        int height;
        try {
            ExifInterface exif = new ExifInterface(str.trim());
            // A missing tag gives null, which Integer.valueOf rejects with NumberFormatException,
            // so the image fails; both dimensions must reach their minimums.
            width = Integer.valueOf(exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
            height = Integer.valueOf(exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
            if (width < widthSource || height < heightSource) {
                return false;
            } else {
                return true;
            }
        } catch (IOException e) {
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 图片大小校验，不能达到100M
     */
    public boolean validateImageSize(String filePath) {
        if (filePath == null) {
            return false;
        }
        if (!TextUtils.isEmpty(filePath.trim())) {
            File file = new File(filePath.trim());
            // Integer division floors to whole mebibytes: 104857599 bytes gives 99 and passes,
            // 104857600 gives 100 and fails; a missing file or blank path passes.
            if (file.exists() && (file.length() / 1024 / 1024) >= 100) {
                return false;
            }
        }
        return true;
    }

}
