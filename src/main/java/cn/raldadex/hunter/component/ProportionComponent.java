/*
 * Shows a stored fraction as a percentage and turns the typed percentage back into a fraction. It
 * scales by 100 through BigDecimal, so the scaling itself adds no binary rounding beyond the float
 * parse.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * 比例组件（显示百分比，入库除以100，取出乘以100）
 */
public class ProportionComponent extends TextFieldComponent {
    public ProportionComponent(Context context) {
        this(context, null);
    }

    public ProportionComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProportionComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setKeyboard("decimal");
    }

    /**
     * 取出时乘以100
     */
    @Override
    public TextFieldComponent setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            removeTextChangedListener();
            try {
                float tempValue =Float.valueOf(content);
                BigDecimal b = new BigDecimal("" +tempValue);
                BigDecimal c = new BigDecimal("100");
                etContent.setText("" + b.multiply(c).floatValue());
            } catch (NumberFormatException e) {
                etContent.setText(content);
            }
            inputValue = etContent.getEditableText().toString().trim();
            addTextChangedListener();
        }
        return this;
    }

    /**
     * 入库时除以100
     */
    @Override
    public String getInputValue() {
        if (!TextUtils.isEmpty(inputValue)) {
            try {
                float tempValue =Float.valueOf(inputValue);
                BigDecimal b = new BigDecimal("" +tempValue);
                BigDecimal c = new BigDecimal("100");
                return "" + b.divide(c).floatValue();
            } catch (NumberFormatException e) {
                return inputValue;
            }
        }
        return inputValue;
    }
}
