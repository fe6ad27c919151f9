/*
 * Shows a title, an optional description and a wrapping set of chip-like TextViews that hold the
 * chosen option labels, and opens a MultiChoiceDialog on click so the user can change them. The
 * dialog is built once from the mOptionMap entry keyed by this component's tag1 and seeded with
 * mDefaultValue. When it is dismissed, its checked map drives updateValue, the map listener, the
 * rebuilt chips and validation. Measuring splits the chips into lines stored in textList, and
 * layout reads that same list, so each layout pass depends on the measure pass before it. Once any
 * chip is added, the description is hidden and setDesc is ignored.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raldadex.hunter.event.ViewChangedMapListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiChoiceComponent extends BaseGroupComponent implements View.OnClickListener,DialogInterface.OnDismissListener{

    private TextView mComponentMultiTitle;
    private TextView mComponentMultiDesc;
    /**
     * Created on the first qualifying click and reused on every later click.
     */
    private MultiChoiceDialog mDialog;
    private ViewChangedMapListener<String> mMapListener;
    /**
     * Chips currently shown, in the order they were added, and also children of this view; it is
     * created lazily, so read it through getTextViews.
     */
    private ArrayList<TextView> mTextViews;
    private ArrayList<String> mDefaultValue;
    /**
     * Measured width of each chip, margins included, refilled on every measure pass and indexed
     * like getTextViews.
     */
    private ArrayList<Integer> textWidths = new ArrayList<>();
    /**
     * Measured height of each chip, margins included, indexed like textWidths.
     */
    private ArrayList<Integer> textHights = new ArrayList<>();
    /**
     * Chips grouped by line, written by onMeasureTextViews and read by onLayoutTextViews.
     */
    private ArrayList<ArrayList<TextView>> textList = new ArrayList<>();
    /**
     * Passed to the dialog only when it is created, so changes after the first click don't reach
     * an existing dialog.
     */
    private String mDialogTitle;
    private String mDialogDone;

    public MultiChoiceComponent(Context context) {
        this(context, null);
    }

    public MultiChoiceComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiChoiceComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @Override
    protected void initView() {
        //----初始化组件根视图布局
        LayoutInflater.from(getContext()).inflate(R.layout.component_multi_choice, this, true);
        mComponentMultiTitle = (TextView) findViewById(R.id.component_multi_title);
        mComponentMultiDesc = (TextView) findViewById(R.id.component_multi_desc);
        setOnClickListener(this);
    }

    @Override
    public MultiChoiceComponent isMod(boolean isMod) {
        super.isMod(isMod);
        // Click handling, and with it the dialog, is active only while the component is
        // modifiable.
        setOnClickListener(isMod ? this : null);
        return this;
    }

    @Override
    protected int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int measureHeight = 0;
        // The full size of the width spec is the line limit used when wrapping chips.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        measureChildWithMargins(mComponentMultiTitle, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureHeight += getMeasuredHeightWithMargins(mComponentMultiTitle);

        //----选项简介的可见性是不定的
        if (mComponentMultiDesc.getVisibility() == VISIBLE) {
            measureChildWithMargins(mComponentMultiDesc, widthMeasureSpec, 0, heightMeasureSpec, measureHeight);
            measureHeight += getMeasuredHeightWithMargins(mComponentMultiDesc);
        }
        measureHeight = onMeasureTextViews(widthMeasureSpec, heightMeasureSpec, width, measureHeight);
        return measureHeight;
    }

    protected int onMeasureTextViews(int widthMeasureSpec, int heightMeasureSpec, int width, int measureHeight) {
        if (getTextViews().size() != 0) {
            int space = getResources().getDimensionPixelSize(R.dimen.component_dimen_size_7_5dp);
            int count = getTextViews().size();
            // One gap above the first chip line, matching the offset that onLayoutTextViews
            // applies.
            measureHeight += space;
            int i;
            textWidths.clear();
            textHights.clear();
            for (i = 0; i < count; i++) {
                // Each chip is measured against the full width spec with no height used, so chips
                // are sized independently of each other.
                measureChildWithMargins(getTextViews().get(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
                textWidths.add(getMeasuredWidthWithMargins(getTextViews().get(i)));
                textHights.add(getMeasuredHeightWithMargins(getTextViews().get(i)));
            }
            // Split the text views into lines that fit the available width
            textList.clear();
            // Greedy wrap: a line starts at chip i and counts each chip's width plus one gap
            // (trailing gap included), adding chips while the total stays at or below width. i
            // then jumps to the line's last chip so that i++ starts the next line. Example with
            // width 300, gap 10 and three 100-wide chips: 110, then 220 fits, then 330 overflows,
            // so chips 0 and 1 share a line and chip 2 gets its own.
            for (i = 0; i < count; i++) {
                ArrayList<TextView> lineList = new ArrayList<>();
                lineList.add(getTextViews().get(i));
                int temp = textWidths.get(i) + space;
                // A chip that reaches the width on its own takes a whole line.
                if (temp >= width) {
                    measureHeight += textHights.get(i);
                    measureHeight += space;
                    textList.add(lineList);
                } else if (count == 1 || i == (count - 1)) {
                    measureHeight += textHights.get(i);
                    measureHeight += space;
                    textList.add(lineList);
                } else {
                    for (int j = i + 1; j < count; j++) {
                        temp += textWidths.get(j);
                        temp += space;
                        // An exact fit closes the line with chip j on it.
                        if (temp == width) {
                            lineList.add(getTextViews().get(j));
                            measureHeight += textHights.get(i);
                            measureHeight += space;
                            i = j;
                            break;
                        } else if (temp < width) {
                            // At the end of the list, the line closes holding every remaining
                            // chip.
                            if (j == (count - 1)) {
                                measureHeight += textHights.get(i);
                                measureHeight += space;
                                lineList.add(getTextViews().get(j));
                                i = j;
                                break;
                            } else {
                                lineList.add(getTextViews().get(j));
                            }
                        } else {
                            // Chip j overflows, so the line ends at j-1 and the next outer pass
                            // starts at j; only one chip's height plus a gap is added per line.
                            i = j - 1;
                            measureHeight += textHights.get(i);
                            measureHeight += space;
                            break;
                        }
                    }
                    textList.add(lineList);
                }
            }
        }
        return measureHeight;
    }


    @Override
    protected int layoutChildrenPlace(int paddingLeft, int paddingTop) {
        int currentTop = paddingTop;

        layoutView(mComponentMultiTitle, paddingLeft, currentTop);
        currentTop += getHeightWithMargins(mComponentMultiTitle);

        //----选项简介的可见性是不定的
        if (mComponentMultiDesc.getVisibility() == VISIBLE) {
            layoutView(mComponentMultiDesc, paddingLeft, currentTop);
            currentTop += getHeightWithMargins(mComponentMultiDesc);
        }
        currentTop = onLayoutTextViews(paddingLeft, currentTop);
        return currentTop;
    }

    protected int onLayoutTextViews(int paddingLeft, int currentTop) {
        if (getTextViews().size() != 0) {
            int textLine = textList.size();
            int space = getResources().getDimensionPixelSize(R.dimen.component_dimen_size_7_5dp);
            int tViewsLeft = paddingLeft;
            currentTop += space;
            // Uses textList from the latest measure pass, so chips added since then are not placed
            // until the next measure.
            for (int i = 0; i < textLine; i++) {
                int viewCount = textList.get(i).size();
                if (viewCount > 0) {
                    for (int j = 0; j < viewCount; j++) {
                        layoutView(textList.get(i).get(j), tViewsLeft, currentTop);
                        // Each chip advances the x position by its width with margins plus one
                        // gap; the position resets to paddingLeft per line.
                        tViewsLeft = tViewsLeft + space + getMeasuredWidthWithMargins(textList.get(i).get(j));
                    }
                    tViewsLeft = paddingLeft;
                    // The line's height comes from its first chip, followed by a gap.
                    currentTop = currentTop + getMeasuredHeightWithMargins(textList.get(i).get(0)) + space;
                }
            }
        }
        return currentTop;
    }

    @Override
    public void onClick(View v) {
        // The dialog opens only when a nonempty mOptionMap has an entry for this component's tag1;
        // once created it is kept, so later changes to the defaults, title or done text are not
        // applied to it.
        if (mDialog == null && mOptionMap != null && mOptionMap.size() > 0 && !TextUtils.isEmpty(getTag1(this)) && mOptionMap.containsKey(getTag1(this))) {
            mDialog = new MultiChoiceDialog(getContext(), mOptionMap.get(getTag1(this)));
            mDialog.setDefaultCheckedValue(mDefaultValue)
                    .setDialogDone(mDialogDone)
                    .setDialogTitle(mDialogTitle)
            ;
        }
        if (mDialog != null) {
            // The dismiss listener is set before each show so that onDismiss copies the result
            // back here.
            mDialog.setOnDismissListener(this);
            mDialog.show();
        }
    }

    /**
     * Copies the values into a list owned by this component; null or empty input leaves that list
     * empty, and the dialog pre-checks options whose value is in it.
     */
    public MultiChoiceComponent setDefaultValue(ArrayList<String> defaultValue) {
        if (mDefaultValue == null) {
            mDefaultValue = new ArrayList<>();
        } else {
            mDefaultValue.clear();
        }
        if (defaultValue != null && defaultValue.size() > 0) {
            mDefaultValue.addAll(defaultValue);
        }
        return this;
    }

    public MultiChoiceComponent setTitle(String title) {
        return (MultiChoiceComponent) setViewText(mComponentMultiTitle, title);
    }

    public MultiChoiceComponent setDesc(String desc) {
        // The description is ignored while chips are shown, since the chips replace it.
        return getTextViews().size() > 0 ? this : (MultiChoiceComponent) setViewText(mComponentMultiDesc, desc);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog instanceof MultiChoiceDialog) {
            // This is null if the dialog was dismissed before Done was ever pressed; the steps
            // below treat null as empty, while the map listener receives it as is.
            HashMap<String, String> temp = ((MultiChoiceDialog) dialog).getCheckedList();
            int count = temp == null ? 0 : temp.size();
            if (count > 0) {
                for (String key : temp.keySet()) {
                    // Each entry is passed to updateValue with its key and value.
                    updateValue(key, temp.get(key));
                }
            }
            updateValueByMap(temp);
            // Chips are rebuilt from the map's values in HashMap iteration order, so their order
            // is not tied to the option order; a null or empty map clears all chips.
            setSelectValues(temp);
            // Validation reads the chip texts, not the map keys.
            validate(getTextValue());
        }
    }

    protected void updateValueByMap(HashMap<String, String> temp) {
        if (mMapListener != null) {
            mMapListener.onChanged(temp);
        }
    }

    private void validate(List<String> temp) {
        validateValueRetBool(this, temp);
    }

    private void setSelectValues(HashMap<String, String> temp) {
        int count = temp == null ? 0 : temp.size();
        clearTextViews();
        if (count != 0) {
            for (String desc : temp.values()) {
                addTextViews(desc);
            }
        }
    }

    private void clearTextViews() {
        int len = getTextViews().size();
        // Each chip is removed from the layout before the list is emptied, which keeps the
        // children and the list in step.
        for (int i = 0; i < len; i++) {
            removeView(getTextViews().get(i));
        }
        if (getTextViews().size() > 0) {
            getTextViews().clear();
        }
    }

    protected ArrayList<TextView> getTextViews() {
        if (mTextViews == null) {
            mTextViews = new ArrayList<>();
        }
        return mTextViews;
    }

    /**
     * Unlike the map overload, a null or empty list leaves the existing chips untouched instead of
     * clearing them.
     */
    public void setSelectValues(ArrayList<String> temp) {
        int count = temp == null ? 0 : temp.size();
        if (count != 0) {
            //----首次选择的时候，需要设置简介为gone
            if (mComponentMultiDesc.getVisibility() == VISIBLE) {
                mComponentMultiDesc.setVisibility(GONE);
            }
            //----先清空，再创建

            clearTextViews();
            for (int i = 0; i < count; i++) {
                addTextViews(temp.get(i), false);
            }
        }
    }

    protected void addTextViews(String text) {
        addTextViews(text, false);
    }

    /**
     * With clear true and exactly one chip, that chip's text is replaced so a single value keeps a
     * single chip; otherwise a new chip is appended to the list and added as a child.
     */
    protected void addTextViews(String text, boolean clear) {
        //----首次选择的时候，需要设置简介为gone
        if (mComponentMultiDesc.getVisibility() == VISIBLE) {
            mComponentMultiDesc.setVisibility(GONE);
        }
        if (clear) {
            if (getTextViews().size() == 1) {
                getTextViews().get(0).setText(text);
            } else {
                TextView textView = createTextView(text);
                getTextViews().add(textView);
                addView(textView);
            }
        } else {
            TextView textView = createTextView(text);
            getTextViews().add(textView);
            addView(textView);
        }
    }

    public void setTextValue(String textValue) {
        // Empty text is ignored, leaving the current chips unchanged.
        if (!TextUtils.isEmpty(textValue)) {
            addTextViews(textValue, true);
        }
    }

    public List<String> getTextValue() {
        int size = getTextViews().size();
        List<String> ret = new ArrayList<>();//----默认是[],而不是null
        if (size > 0) {
            ret = new ArrayList<>(size);
        }
        for (int i = 0; i < size; i++) {
            // Chips with empty text are skipped, so the result can be shorter than the chip count.
            if (!TextUtils.isEmpty(getTextViews().get(i).getText())) {
                ret.add(getTextViews().get(i).getText().toString());
            }
        }
        return ret;
    }

    public String getTextValueString() {
        String ret = "";
        // Only the first chip is read; the result is an empty string when there is no chip or its
        // text is empty.
        if (getTextViews().size() > 0 && !TextUtils.isEmpty(getTextViews().get(0).getText())) {
            ret = getTextViews().get(0).getText().toString();
        }
        return ret;
    }

    @NonNull
    protected TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setBackgroundResource(R.drawable.component_multi_btn_background);
        textView.setText(text);
        textView.setTextAppearance(getContext(), R.style.ComponentChoiceItemStyle);
        // Margin params are needed because measureChildWithMargins reads a child's params as
        // MarginLayoutParams.
        ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        return textView;
    }

    public MultiChoiceComponent setChoiceTag(String tag) {
        return (MultiChoiceComponent) setTag1(this, tag);
    }

    public MultiChoiceComponent setMapListener(ViewChangedMapListener<String> mapListener) {
        // Null is ignored, so this setter cannot remove an existing listener.
        if (mapListener != null) {
            this.mMapListener = mapListener;
        }
        return this;
    }

    public MultiChoiceComponent setDialogDone(String mDialogDone) {
        this.mDialogDone = mDialogDone;
        return this;
    }

    public MultiChoiceComponent setDialogTitle(String mDialogTitle) {
        this.mDialogTitle = mDialogTitle;
        return this;
    }

    @Override
    public MultiChoiceComponent justEnterValidation() {
        // Validates the chip texts currently shown, without opening the dialog.
        validate(getTextValue());
        return this;
    }
}
