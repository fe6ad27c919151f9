/*
 * Accepts an edit only if the text it would produce does not start with a dot, has at most one
 * dot, and has at most decimalDigits characters after that dot.
 */
package cn.raldadex.apps.citymanager.event;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入框中小数点后的位数
 */
public class PointLengthFilter implements InputFilter {

    private static final String POINTER = ".";

    private int decimalDigits;

    public PointLengthFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newText = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // 不允许以小数点开头
        if (newText.startsWith(POINTER)) {
            return "";
        }
        int index = newText.indexOf(POINTER);
        if (index >= 0) {
            // 只能有一个小数点，且小数位数不超过限制
            if (newText.indexOf(POINTER, index + 1) >= 0 || newText.length() - index - 1 > decimalDigits) {
                return "";
            }
        }
        return null;
    }
}
