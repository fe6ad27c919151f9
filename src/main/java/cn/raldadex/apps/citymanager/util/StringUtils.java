/*
 * String helpers: a money-label span that shrinks the leading non-digit prefix, an email format
 * check, and a case-insensitive substring match.
 */
package cn.raldadex.apps.citymanager.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * 金额文字：货币单位缩小显示，数字正常显示
     */
    public static Spannable getSpannableText(Context context, String text) {
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        int index = 0;
        // Scans forward to the first digit; everything before it, such as the currency sign in
        // "¥12.50", is drawn at 70% size. A text with no digits is shrunk entirely, and null or
        // empty text gets no span.
        while (index < text.length() && !Character.isDigit(text.charAt(index))) {
            index++;
        }
        if (index > 0) {
            spannable.setSpan(new RelativeSizeSpan(0.7f), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    /**
     * 关键字匹配（忽略大小写）
     */
    public static boolean match(String keyword, String text) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            return false;
        }
        // The keyword is trimmed but the text is not. A keyword made only of spaces trims to
        // empty, and every non-empty text contains the empty string, so it matches.
        return text.toLowerCase(Locale.getDefault()).contains(keyword.trim().toLowerCase(Locale.getDefault()));
    }
}
