/*
 * One option row, inflated from a single layout and placed by hand. The title sits with a
 * selection icon at the right edge; below come a description, an optional info line and error
 * view, an extend area shown only while selected, and a bottom divider. Measuring and layout walk
 * these parts in the same order under the same visibility conditions, so the two methods must
 * change together. Selecting swaps the icon drawable and, when extend content exists, toggles the
 * bottom divider. When an EditText using this item as its focus listener loses focus, its text is
 * validated and stored.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ModeItemComponent extends BaseGroupComponent implements View.OnFocusChangeListener {
    private TextView mModeItemDesc;
    private TextView mModeItemInfo;
    private TextView mModeItemTitle;
    private View mModeItemDriver;
    //展现的详细信息view的分割线
    private View mModeItemExtendDriver;
    private ImageView mModeItemSelect;
    private LinearLayout mComponentModeItemExtend;
    /**
     * Controls both the icon drawable and whether the extend area takes part in measuring and
     * layout.
     */
    private boolean selected = false;


    public ModeItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ModeItemComponent(Context context) {
        this(context, null);
    }

    public ModeItemComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void initView() {
        View  view = LayoutInflater.from(getContext()).inflate(R.layout.component_mode_item, this, true);
        mModeItemDriver = view.findViewById(R.id.component_mode_item_driver);
        mModeItemExtendDriver = view.findViewById(R.id.component_mode_item_extend_driver);
        mModeItemSelect = (ImageView) view.findViewById(R.id.component_mode_item_select);
        mModeItemTitle  = (TextView) view.findViewById(R.id.component_mode_item_title);
        mModeItemDesc   = (TextView) view.findViewById(R.id.component_mode_item_desc);
        mModeItemInfo   = (TextView) view.findViewById(R.id.component_mode_item_info);
        mComponentModeItemExtend = (LinearLayout) view.findViewById(R.id.component_mode_item_extend);

        // Field initializers have run by now, so this applies the unselected state.
        initSelectView(selected);
    }

    @Override
    protected int measureChildrenHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = 0;
        int maxHeight = 0;

        // Title and icon share the first row.
        measureChildWithMargins(mModeItemTitle, widthMeasureSpec, maxWidth, heightMeasureSpec, maxHeight);
        measureChildWithMargins(mModeItemSelect, widthMeasureSpec, widthSize
                - getMeasuredWidthWithMargins(mModeItemSelect), heightMeasureSpec, maxHeight);

        // The row height is the taller of the two, so a title 40 high beside a 24-high icon adds
        // 40.
        maxHeight += getMeasuredHeightWithMargins(mModeItemTitle)
                > getMeasuredHeightWithMargins(mModeItemSelect)
                ? getMeasuredHeightWithMargins(mModeItemTitle)
                :getMeasuredHeightWithMargins(mModeItemSelect);

        measureChildWithMargins(mModeItemDesc, widthMeasureSpec, maxWidth, heightMeasureSpec, maxHeight);
        maxHeight += getMeasuredHeightWithMargins(mModeItemDesc);

        if(mModeItemInfo.getVisibility() == View.VISIBLE) {
            measureChildWithMargins(mModeItemInfo, widthMeasureSpec, maxWidth, heightMeasureSpec, maxHeight);
            maxHeight += getMeasuredHeightWithMargins(mModeItemInfo);
        }

        // The error view is measured inline here, which is why measureErrorHeight adds nothing.
        if ((containsErrorView())) {
            measureChildWithMargins(getErrorView(), widthMeasureSpec, maxWidth, heightMeasureSpec, maxHeight);
            maxHeight += getMeasuredHeightWithMargins(getErrorView());
        }

        // The extend area and its divider count only when the item is selected, has extend content
        // and that area is visible.
        if(selected && mComponentModeItemExtend.getChildCount() > 0
               && mComponentModeItemExtend.getVisibility() == View.VISIBLE) {
            measureChildWithMargins(mModeItemExtendDriver, widthMeasureSpec, maxWidth, heightMeasureSpec, maxHeight);
            maxHeight += getMeasuredHeightWithMargins(mModeItemExtendDriver);

            measureChildWithMargins(mComponentModeItemExtend, widthMeasureSpec, maxWidth, heightMeasureSpec, maxHeight);
            maxHeight += getMeasuredHeightWithMargins(mComponentModeItemExtend);
        }
        if(mModeItemDriver.getVisibility() == View.VISIBLE) {
            measureChildWithMargins(mModeItemDriver, widthMeasureSpec, maxWidth, heightMeasureSpec, maxHeight);
            maxHeight += getMeasuredHeightWithMargins(mModeItemDriver);
        }

        return maxHeight;
    }

    @Override
    protected int measureErrorHeight(int widthMeasureSpec, int heightMeasureSpec, int maxHeight) {
        return maxHeight;
    }

    @Override
    protected int layoutChildrenPlace(int paddingLeft, int paddingTop) {
        int currentTop = paddingTop;
        layoutView(mModeItemTitle, paddingLeft, currentTop);
        // Places the icon so that its margin box ends at the right edge of this view.
        layoutView(mModeItemSelect, getWidth() - getMeasuredWidthWithMargins(mModeItemSelect), currentTop);
        currentTop += getMeasuredHeightWithMargins(mModeItemTitle)
                > getMeasuredHeightWithMargins(mModeItemSelect)
                ? getMeasuredHeightWithMargins(mModeItemTitle)
                :getMeasuredHeightWithMargins(mModeItemSelect);

        layoutView(mModeItemDesc, paddingLeft, currentTop);

        currentTop += getMeasuredHeightWithMargins(mModeItemDesc);

        if(mModeItemInfo.getVisibility() == View.VISIBLE) {
            layoutView(mModeItemInfo, paddingLeft, currentTop);
            currentTop += getMeasuredHeightWithMargins(mModeItemInfo);
        }

        if (containsErrorView()) {
            layoutView(getErrorView(), paddingLeft, currentTop);
            currentTop += getMeasuredHeightWithMargins(getErrorView());
        }

        if(selected && mComponentModeItemExtend.getChildCount() > 0
                && mComponentModeItemExtend.getVisibility() == View.VISIBLE) {
            // The divider's x position comes from its own left padding rather than the parent's.
            layoutView(mModeItemExtendDriver, mModeItemExtendDriver.getPaddingLeft(), currentTop);
            currentTop += getMeasuredHeightWithMargins(mModeItemExtendDriver);

            layoutView(mComponentModeItemExtend, paddingLeft, currentTop);
            currentTop += getMeasuredHeightWithMargins(mComponentModeItemExtend);
        }

        if(mModeItemDriver.getVisibility() == View.VISIBLE) {
            layoutView(mModeItemDriver, paddingLeft, currentTop);
            currentTop += getMeasuredHeightWithMargins(mModeItemDriver);
        }
        return currentTop;
    }

    @Override
    protected void layoutErrorPlace(int paddingLeft, int paddingTop, int currentTop) {

    }

    public ModeItemComponent setTitle(String title) {
        return (ModeItemComponent) setViewText(mModeItemTitle, title);
    }

    public ModeItemComponent setDesc(String desc) {
        return (ModeItemComponent) setViewText(mModeItemDesc, desc);
    }

    public ModeItemComponent setInfo(String info) {
        return (ModeItemComponent) setViewText(mModeItemInfo, info);
    }

    public ModeItemComponent appendExtendView(View view) {
        if (mComponentModeItemExtend != null) {
            // Any earlier extend view is removed, so the area holds at most one child.
            mComponentModeItemExtend.removeAllViews();
            mComponentModeItemExtend.addView(view);
        }
        return this;
    }

    public ModeItemComponent setSelect(boolean selected) {
        this.selected = selected;
        initSelectView(selected);
        return this;
    }

    private void initSelectView(boolean selected) {
        System.out.println(" initSelectView selected : " + selected);
        if(selected){
            mModeItemSelect.setBackgroundResource(R.drawable.icon_selected);
        } else {
            mModeItemSelect.setBackgroundResource(R.drawable.icon_select);
        }

        // With no extend content the divider's visibility is left as it was; with content, the
        // divider shows only while selected.
        if(mComponentModeItemExtend.getChildCount() > 0) {
            mModeItemDriver.setVisibility(selected ? VISIBLE : GONE);
        }
    }

    @Override
    public int getBottom1(){
        return 0;
    }

    @Override
    public int getLeftRight() {
        return 0;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 失去焦点同步数据
        if(!hasFocus) {
            // Assumes the focus listener was attached only to EditText views; the text is stored
            // only when validation passes.
            String s = (TextUtils.isEmpty(((EditText)v).getText()) ? ""
                    : ((EditText)v).getText().toString());
            if(validateValueRetBool(v, s)){
                updateValue(s);
            }
        }
    }

    /**
     * Takes a View visibility constant; a later setSelect overrides it when the extend area has
     * content.
     */
    public ModeItemComponent showItemDriver(int visible) {
        if(mModeItemDriver != null) {
            mModeItemDriver.setVisibility(visible);
        }
        return this;
    }
}
