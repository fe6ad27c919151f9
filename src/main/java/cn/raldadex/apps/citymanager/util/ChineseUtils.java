/*
 * Turns text into lowercase pinyin without tone marks, one character at a time.
 */
package cn.raldadex.apps.citymanager.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class ChineseUtils {

    /**
     * 汉字转为小写无声调拼音，其他字符原样保留
     */
    public static String getPinYin(String src) throws BadHanyuPinyinOutputFormatCombination {
        // Null gives an empty string instead of an exception.
        if (src == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter v.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : src.toCharArray()) {
            String[] pinyins = null;
            // Only characters in the range 4E00 to 9FA5 are looked up; letters, digits,
            // punctuation and all other characters pass through unchanged.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            }
            if (pinyins != null && pinyins.length > 0) {
                // Where a character has several readings, only the first one pinyin4j returns is
                // used, and no separator goes between syllables.
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
