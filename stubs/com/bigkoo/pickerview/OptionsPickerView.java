// Stand-in for bigkoo Android-PickerView 3.x's OptionsPickerView: 3.x (the Builder API the code calls) is not on
// Maven Central. Shown over the activity's content: a bar with 取消 (cancel) / 确定 (submit) and one wheel
// (NumberPicker) per option list; submit reports the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its overlay in code, as a dimmed full-screen layer that dismisses on tap, holding a white
 * bottom panel with the text buttons and one NumberPicker per non-empty list. Its Builder takes
 * only the context and listener, unlike the library's, which also sets texts, colours and other
 * styling, and only independent lists via setNPicker are supported, not the library's linked
 * setPicker.
 */
public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener optionsSelectListener;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout wheelsLayout;
    private final List<NumberPicker> wheels = new ArrayList<>();
    private final int[] selectOptions = new int[3];

    public OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.optionsSelectListener = builder.optionsSelectListener;
        this.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView btnCancel = new TextView(context);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView btnSubmit = new TextView(context);
        btnSubmit.setText("确定");
        btnSubmit.setGravity(Gravity.END);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        bar.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(bar);

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(wheelsLayout);

        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Three lists that do not depend on each other; a null list has no wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheels.clear();
        wheelsLayout.removeAllViews();
        addWheel(options1Items, 0);
        addWheel(options2Items, 1);
        addWheel(options3Items, 2);
    }

    public void setSelectOptions(int option1, int option2) {
        selectOptions[0] = option1;
        selectOptions[1] = option2;
        for (int i = 0; i < wheels.size() && i < 2; i++) {
            setCurrentItem(wheels.get(i), selectOptions[i]);
        }
    }

    /**
     * The overlay appears at once, without the library's slide-in animation.
     */
    public void show() {
        if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
    }

    /**
     * Removed at once, without the library's slide-out animation.
     */
    public void dismiss() {
        decorView.removeView(rootView);
    }

    private void addWheel(List<T> items, int index) {
        if (items == null || items.isEmpty()) {
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        setCurrentItem(wheel, selectOptions[index]);
        wheels.add(wheel);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private void setCurrentItem(NumberPicker wheel, int item) {
        wheel.setValue(Math.max(0, Math.min(item, wheel.getMaxValue())));
    }

    private void returnData(View clickView) {
        if (optionsSelectListener != null) {
            int[] options = new int[3];
            for (int i = 0; i < wheels.size(); i++) {
                options[i] = wheels.get(i).getValue();
            }
            optionsSelectListener.onOptionsSelect(options[0], options[1], options[2], clickView);
        }
    }
}
