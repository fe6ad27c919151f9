/*
 * Hosts an expandable list whose groups carry a positive/negative radio choice and whose children
 * come from two SparseArrays, one per choice, keyed by group position. initView inflates the
 * layout and finds the list, then initData blocks group collapse clicks and attaches a lazily
 * built adapter that shares the two SparseArrays and reports radio changes back here. The fluent
 * setters forward display settings straight to that adapter, while the data setters replace one
 * group's child list and refresh the view. Radio changes and data changes both end in
 * refreshChildView, and radio changes are then passed on to the optional data-changed listener.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import cn.raldadex.hunter.adapter.CompositeExpandableAdapter;
import cn.raldadex.hunter.event.ValidateMetaListener;
import cn.raldadex.hunter.model.CompositeModel;
import cn.raldadex.hunter.view.CustomExpandableListView;
import cn.raldadex.hunter.view.ErrorMessageView;

import java.util.ArrayList;

/**
 * The adapter calls onRadioButtonSelected on this instance, registered when the adapter is first
 * built.
 */
public class CompositeComponent extends BaseViewComponent implements CompositeExpandableAdapter.RadioButtonSelectedListener {
    private CustomExpandableListView expandableListView;
    private Context context;
    private CompositeExpandableAdapter compositeExpandableAdapter;
    /**
     * Child rows shown under a group while its positive button is selected, keyed by group
     * position; the same instance is passed to the adapter's constructor, so it must never be
     * reassigned.
     */
    private SparseArray<ArrayList<CompositeModel>> positiveCompositeData = new SparseArray<>();
    private SparseArray<ArrayList<CompositeModel>> negativeCompositeData = new SparseArray<>();
    /**
     * Kept here as well as in the adapter so onRadioButtonSelected can report group-level changes
     * itself.
     */
    private CompositeComponentDataChangedListener compositeComponentDataChangedListener;

    /**
     * 当Expandable Group Item 的数据变化时回调的接口
     */
    public interface CompositeComponentDataChangedListener {
        /**
         * Group Item 的数据改变时回调的方法
         *
         * @param isPositiveButtonSelected 是否选择了 PositiveButton
         *                                 ture:选择了 PositiveButton
         *                                 false:选择了 NegativeButton
         */
        void onParentViewDataChanged(boolean isPositiveButtonSelected);

        /**
         * Child Item 的数据改变时回调的方法
         *
         * @param childData 当前修改后的 Child Item 数据
         */
        void onChildViewDataChanged(ArrayList<CompositeModel> childData);
    }

    public CompositeComponent(Context context) {
        this(context, null);
    }

    public CompositeComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositeComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initData dereferences expandableListView without a null check, so initView must already
        // have assigned it by this point.
        initData();
    }

    /**
     * 初始化数据，绑定视图适配器
     */
    private void initData() {
        // ExpandableListView 点击事件的监听，返回true时表示已经处理了该事件，返回false才能实现默认效果
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
                // 返回true后，Group View的伸缩事件将无效
            }
        });
        // 设置适配器
        setCompositeExpandableAdapter();
    }

    private CompositeExpandableAdapter getCompositeExpandableAdapter() {
        // Built once and reused; it captures the context field, which initView sets, so it must
        // not be reached before initView has run.
        if (compositeExpandableAdapter == null) {
            compositeExpandableAdapter = new CompositeExpandableAdapter(context, positiveCompositeData, negativeCompositeData);
            // 设置 RadioButton 中间点击监听
            compositeExpandableAdapter.setRadioButtonSelectedListener(this);
        }
        return compositeExpandableAdapter;
    }

    private void setCompositeExpandableAdapter() {
        // ExpandableListView 设置适配器
        if (expandableListView != null && expandableListView.getAdapter() == null) {
            expandableListView.setAdapter(getCompositeExpandableAdapter());
        }
    }

    @Override
    public void initView(Context context) {
        this.context = context;
        // Inflated with attachToRoot true, so the returned view is this component and the lookup
        // below searches its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.component_layout_composite, this, true);
        expandableListView = (CustomExpandableListView) view.findViewById(R.id.component_layout_composite_expandable_list_view_container);
    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        // This component has no error view of its own.
        return null;
    }

    /**
     * 保存编辑页传过来的自定义position，为了区分不同的Composite
     *
     * @param position 布局中的position
     * @return
     */
    public CompositeComponent setPosition(int position) {
        // Like the other fluent setters below, this dereferences compositeExpandableAdapter
        // directly, so it must only be called after construction has attached the adapter.
        compositeExpandableAdapter.setPosition(position);
        return this;
    }

    /**
     * @param title 数据上Item的title
     * @return
     */
    public CompositeComponent setTitle(String title) {
        // Null or empty text is ignored and the adapter keeps whatever it had before; setContent
        // and the two button-title setters follow the same rule.
        if (!TextUtils.isEmpty(title)) {
            compositeExpandableAdapter.setTitle(title);
        }
        return this;
    }

    /**
     * @param content 上Item的标题提示，可为空
     * @return
     */
    public CompositeComponent setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            compositeExpandableAdapter.setContent(content);
        }
        return this;
    }

    /**
     * @param isSelected 默认初始选择的是哪个RadioButton，ture:PositiveButton false:NegativeButton
     * @return
     */
    public CompositeComponent setDefaultSelect(boolean isSelected) {
        compositeExpandableAdapter.setDefaultSelect(isSelected);
        return this;
    }

    /**
     * @param positiveTitle 灰色背景那个Item的title
     * @return
     */
    public CompositeComponent setPositiveTitle(String positiveTitle) {
        if (!TextUtils.isEmpty(positiveTitle)) {
            compositeExpandableAdapter.setPositiveTitle(positiveTitle);
        }
        return this;
    }

    /**
     * @param negativeTitle 灰色背景那个Item的title
     * @return
     */
    public CompositeComponent setNegativeTitle(String negativeTitle) {
        if (!TextUtils.isEmpty(negativeTitle)) {
            compositeExpandableAdapter.setNegativeTitle(negativeTitle);
        }
        return this;
    }

    /**
     * @param tempPositiveCompositeData 灰色背景Item里面的子Item集合
     * @return
     */
    public CompositeComponent setPositiveCompositeData(int groupPosition, ArrayList<CompositeModel> tempPositiveCompositeData) {
        // Null or empty input is ignored: nothing is stored and no refresh happens, so the group's
        // previous children stay visible.
        if (tempPositiveCompositeData != null && tempPositiveCompositeData.size() > 0) {
            if (positiveCompositeData.size() > 0 && positiveCompositeData.get(groupPosition) != null && positiveCompositeData.get(groupPosition).size() > 0) {
                // The old list for this group is emptied before the new one replaces it in the
                // map.
                positiveCompositeData.get(groupPosition).clear();
            }
            positiveCompositeData.put(groupPosition, tempPositiveCompositeData);
            // Each accepted update notifies the adapter and expands group 0 again.
            refreshChildView();
        }
        return this;
    }

    /**
     * @param tempNegativeCompositeData 透明背景Item里面的子Item集合
     * @return
     */
    public CompositeComponent setNegativeCompositeData(int groupPosition, ArrayList<CompositeModel> tempNegativeCompositeData) {
        if (tempNegativeCompositeData != null && tempNegativeCompositeData.size() > 0) {
            if (negativeCompositeData.size() > 0 && negativeCompositeData.get(groupPosition) != null && negativeCompositeData.get(groupPosition).size() > 0) {
                negativeCompositeData.get(groupPosition).clear();
            }
            negativeCompositeData.put(groupPosition, tempNegativeCompositeData);
            refreshChildView();
        }
        return this;
    }

    /**
     * 设置 ExpandableListView 数据变化的监听
     *
     * @param compositeComponentDataChangedListener
     * @return
     */
    public CompositeComponent setCompositeComponentDataChangedListener(CompositeComponentDataChangedListener compositeComponentDataChangedListener) {
        // A null listener is ignored, so an earlier listener cannot be removed through this
        // method.
        if (compositeComponentDataChangedListener != null) {
            this.compositeComponentDataChangedListener = compositeComponentDataChangedListener;
            compositeExpandableAdapter.setCompositeComponentDataChangedListener(compositeComponentDataChangedListener);
        }
        return this;
    }

    /**
     * 数据重新加载后，调用refreshChildView方法更新子Item
     */
    private void refreshChildView() {
        // 需要调用notifyDataSetChanged()才能在界面更新ChildView
        compositeExpandableAdapter.notifyDataSetChanged();
        // 默认展开第一个Group下的ChildView
        expandableListView.expandGroup(0);
    }

    @Override
    public void onRadioButtonSelected(boolean isPositiveButtonSelected) {
        // Refreshing first makes the child rows for the newly selected button visible before the
        // listener hears of the change.
        refreshChildView();
        if (compositeComponentDataChangedListener != null) {
            compositeComponentDataChangedListener.onParentViewDataChanged(isPositiveButtonSelected);
        }

    }

    @Override
    public void setValidateMetaListener(ValidateMetaListener validateMetaListener) {
        super.setValidateMetaListener(validateMetaListener);
        // The listener reaches the adapter only if the adapter already exists; the super call
        // stores it either way.
        if (validateMetaListener != null) {
            if (compositeExpandableAdapter != null) {
                compositeExpandableAdapter.setValidateMetaListener(validateMetaListener);
            }
        }
    }
}
