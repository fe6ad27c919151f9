/*
 * Maps a string to an uppercase index letter A to Z, using the pinyin of a leading Chinese
 * character, and to "#" otherwise.
 */
package cn.raldadex.apps.citymanager.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Locale;

/**
 * 拼音首字母
 */
public class PinyinUtils {

    /**
     * 取首字母（大写）；汉字取拼音首字母，非字母返回 "#"
     */
    public static String getFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return "#";
        }
        // Only the first non-blank character matters. For "北京", pinyin4j yields "bei3", giving
        // "B"; " abc" gives "A"; "1号" gives "#" because '1' has no pinyin and is not a letter.
        char c = text.trim().isEmpty() ? '#' : text.trim().charAt(0);
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyins != null && pinyins.length > 0 && !TextUtils.isEmpty(pinyins[0])) {
            c = pinyins[0].charAt(0);
        }
        String letter = String.valueOf(c).toUpperCase(Locale.ENGLISH);
        if (letter.matches("[A-Z]")) {
            return letter;
        }
        return "#";
    }
}
