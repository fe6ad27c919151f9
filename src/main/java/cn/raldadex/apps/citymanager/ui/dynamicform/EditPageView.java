/*
 * Shows an editable list of rooms whose rows are built from a template item and whose data comes
 * from a protocol string parsed by ProtocolController. mItems (the rows the adapter draws) and
 * roomInfoList (the parsed rooms) are kept index-aligned, so each change to one is mirrored in the
 * other and then handed back to parseProtocol together with itemProtocol. The nav view's edit
 * action toggles selection mode, delete removes the selected rows and rooms, and add opens a
 * PickerPopup whose dismissal in onPopDismiss appends a row and rooms. The bottom bar's right
 * action follows whether anything is selected.
 */
package cn.raldadex.apps.citymanager.ui.dynamicform;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.configbean.EditPageBean;
import cn.raldadex.apps.citymanager.configbean.InputBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.configbean.RoomBottomBarBean;
import cn.raldadex.apps.citymanager.controller.PageController;
import cn.raldadex.apps.citymanager.controller.ProtocolController;
import cn.raldadex.apps.citymanager.multiadapter.MultiAdapter;
import cn.raldadex.apps.citymanager.ui.MenuActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.DisplayUtil;
import cn.raldadex.apps.citymanager.util.IdUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.ListViewDecoration;
import cn.raldadex.apps.citymanager.view.RoomBottomBarView;
import cn.raldadex.apps.citymanager.widget.MultiTypeRecyclerView;
import cn.raldadex.hunter.component.PickerPopup;
import cn.raldadex.hunter.model.Option;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;


public class EditPageView extends BasePageView implements PickerPopup.OnPopDismissListener4 {

    private MultiTypeRecyclerView mEditRecyclerView;
    /**
     * Rows shown by the adapter; row i must describe roomInfoList entry i, because edit and
     * updateSelectedCount index both lists with the same position.
     */
    private List<ItemBean> mItems = new ArrayList<>();
    private MultiAdapter mAdapter;
    private RoomBottomBarView roomBottomBarView;

    /**
     * Number of rows marked selected; changed one at a time in updateSelectedCount and reset to
     * zero whenever selections are cleared or rows are rebuilt.
     */
    private int mSelectedCount;

    /**
     * Rooms parsed from itemProtocol; replaced in initConfigData only when the parse result is a
     * List, otherwise the previous list is kept.
     */
    private List<RoomInfo> roomInfoList = new ArrayList<>();
    private EditPageBean mData;
    private String pageStyle;
    /**
     * Template row; its fields are passed through Utils.replaceIDX with each row's index to build
     * the real rows.
     */
    private ItemBean mDefaultItem;
    /**
     * Protocol string from the page bean's value, used both to read the rooms and to pass the
     * edited room list back.
     */
    private String itemProtocol;

    private ProtocolController protocolController;

    public EditPageView(Context context) {
        super(context);
    }

    public EditPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The context must be a PageController for ProtocolController, and a MenuActivity for add.
     * mData, pageStyle and mDefaultItem are set before initConfigData and initView because
     * updateItems reads the template and initView hands pageStyle to the adapter.
     */
    public EditPageView(Context context, EditPageBean data) {
        super(context, data);
        mData = data;
        pageStyle = mData.getStyle();
        mDefaultItem = mData.getDefaultItem();

        protocolController = ProtocolController.getInstance((PageController) context);
        initConfigData();
        initView();
    }


    @Override
    public void refreshView() {
        super.refreshView();
        // Re-reads the rooms and refills mItems in place, so the adapter is only notified rather
        // than replaced.
        initConfigData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void edit() {

        if (mAdapter != null) {
            boolean isEditable = mAdapter.isEditable();
            mAdapter.setEditable(!isEditable);
            // isEditable holds the mode being left, so this branch runs when leaving edit mode:
            // every selection in both lists is cleared (both lists must have the same length) and
            // the unselected rooms are passed back with itemProtocol.
            if (isEditable)
            {
                for (int i = 0;i<mItems.size();i++)
                {
                    mItems.get(i).setSelected(false);
                    roomInfoList.get(i).isSelected = false;
                }
                mSelectedCount = 0;
                protocolController.parseProtocol(itemProtocol,roomInfoList);
            }
            mAdapter.notifyDataSetChanged();
            navView.getNavViewModel().setInEditMode(!isEditable);
            if (roomBottomBarView != null) {
                roomBottomBarView.getRoomBottomBarViewModel().setIsInEditMode(!isEditable);
                // The right action is disabled on entering edit mode, since nothing is selected
                // yet, and enabled again on leaving it.
                roomBottomBarView.getRoomBottomBarViewModel().isRightEnable.set(isEditable);
            }
        }
    }

    @Override
    public void add() {
        if (mAdapter != null) {
            InputBean inputBean = mData.getInputBean();
            if (inputBean != null) {
                String orgInput = inputBean.getValue();
                // The input value is filled with the index the new row will take, e.g. with three
                // rows it gets 3; the tag is the last dot-separated word of the result.
                String tagName = Utils.replaceIDX(orgInput, mItems.size());
                String tag = Utils.getLastWordByDot(tagName);
                // Concatenating with an empty string turns a null parse result into the text
                // "null" instead of passing null on.
                String meta = "" + protocolController.parseProtocol(tagName, true);
                String dialogOpts = protocolController.getOptionsFromMeta(meta);
                // The popup reports back through onPopDismiss, which adds a row only if at least
                // one option was chosen.
                PickerPopup pickerPopup = new PickerPopup((MenuActivity) mContext);
                pickerPopup.setDataJson(dialogOpts).setPopTitle(inputBean.getTitle()).setPopTitleLeft(inputBean.getLeftText())
                        .setPopTitleRight(inputBean.getRightText()).setTag(tag).setOnPopDismissListener4(this).showPopupWindow();
            }
        }
    }

    @Override
    public void delete() {

        if (mAdapter != null && mAdapter.isEditable()) {
            // Deleting every row is refused with a toast, so delete never empties the list; e.g.
            // with 2 rows and 2 selected nothing is removed.
            if (mSelectedCount >= mItems.size()) {
                AlertUtils.showShortToast(mContext, Utils.getString(mContext, "error_msg_roomtype_min_1"));
            } else {
                // Rows and rooms are filtered separately; their selected flags are toggled
                // together in updateSelectedCount, so both lists lose the same positions.
                Iterator<ItemBean> iter = mItems.iterator();
                while (iter.hasNext()) {
                    ItemBean s = iter.next();
                    if (s.isSelected()) iter.remove();
                }

                Iterator<RoomInfo> roomiter = roomInfoList.iterator();
                while (roomiter.hasNext()) {
                    RoomInfo s = roomiter.next();
                    if (s.isSelected) roomiter.remove();
                }

                mSelectedCount = 0;
                // The shrunk room list is passed back with itemProtocol before the rows are
                // rebuilt from it.
                protocolController.parseProtocol(itemProtocol, roomInfoList);
                // rebuild the items so their indexes match the remaining rooms
                mItems.clear();
                updateItems();
                mAdapter.setmItems(mItems);
                // With the count reset to zero, this disables the bottom bar's right action.
                updateBottomBar();
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void initView() {
        super.initView();

        // The bottom bar is added first so it has a generated id before the recycler view's ABOVE
        // rule refers to it.
        RoomBottomBarBean roomBottomBarBean = mData.getRoomBottomBarBean();
        if (roomBottomBarBean != null) {
            roomBottomBarView = new RoomBottomBarView(mContext, roomBottomBarBean);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            roomBottomBarView.setId(IdUtils.generateViewId());
            addView(roomBottomBarView, layoutParams);
        }

        mEditRecyclerView = new MultiTypeRecyclerView(mContext);
        // Horizontal padding of 15dp converted to pixels for this screen.
        mEditRecyclerView.setPadding(DisplayUtil.dip2px(mContext, 15), 0, DisplayUtil.dip2px(mContext, 15), 0);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mEditRecyclerView.setLayoutManager(mLinearLayoutManager);

        mEditRecyclerView.addItemDecoration(new ListViewDecoration(R.drawable.divider_recycler_gray));
        mAdapter = new MultiAdapter(mContext, mItems);
        mAdapter.setPageStyle(pageStyle);
        mEditRecyclerView.setAdapter(mAdapter);

        RelativeLayout.LayoutParams recyclerlayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        recyclerlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The list fills the space between the nav view and the bottom bar, for whichever of them
        // exist.
        if (roomBottomBarView != null) recyclerlayoutParams.addRule(RelativeLayout.ABOVE,roomBottomBarView.getId());
        if (navView != null) recyclerlayoutParams.addRule(RelativeLayout.BELOW,navView.getId());

        addView(mEditRecyclerView, recyclerlayoutParams);

        mAdapter.setOnItemClickListener(new MultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Taps that Utils.isFastDoubleClick reports as too quick are ignored, and taps
                // outside edit mode select nothing.
                if (!Utils.isFastDoubleClick()) {
                    if (mAdapter.isEditable()) {
                        updateSelectedCount(postion);
                        updateBottomBar();
                    }
                }
            }
        });
        setCurrentAdapter(mAdapter);
    }

    private void updateSelectedCount(int postion) {
        // Negative positions are ignored. The row and its room are toggled together; e.g.
        // selecting position 2 while one row is already selected raises the count from 1 to 2.
        if (postion >= 0) {
            final boolean isSelected = mItems.get(postion).isSelected();
            mItems.get(postion).setSelected(!isSelected);

            roomInfoList.get(postion).isSelected = !isSelected ? true : false;
            if (!isSelected)
                mSelectedCount++;
            else
                mSelectedCount--;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPopDismiss(LinkedHashMap<String, Option> linkedHashMap) {
        // A dismissal with no chosen options adds nothing.
        if (linkedHashMap == null || linkedHashMap.isEmpty()) return;

        // One row is built at the next index, then one room is appended per chosen option value,
        // in the map's insertion order.
        int index = mItems.size();
        buildNewItem(index);

        for (Option option : linkedHashMap.values()) {
            addUniqRoom(option.value);
        }
    }

    /**
     * Builds a row from the template for the given index and appends it. The template's input is
     * rebuilt through a JSON round trip and only that rebuilt bean's value gets the index. Unlike
     * updateItems, the button title is index-filled, selection is set false and no error text is
     * set.
     */
    private void buildNewItem(int index) {
        ItemBean itemBean = new ItemBean();

        itemBean.setTitle(Utils.replaceIDX(mDefaultItem.getTitle(), index));
        itemBean.setDetail(Utils.replaceIDX(mDefaultItem.getDetail(), index));
        itemBean.setSubTitle(Utils.replaceIDX(mDefaultItem.getSubTitle(), index));
        itemBean.setLink(Utils.replaceIDX(mDefaultItem.getLink(), index));
        itemBean.setValue(Utils.replaceIDX(mDefaultItem.getValue(), index));
        itemBean.setBtnTitle(Utils.replaceIDX(mDefaultItem.getBtnTitle(), index));
        itemBean.setStyle(mDefaultItem.getStyle());
        InputBean inputBean = mDefaultItem.getInput() == null ? null : Utils.fromJson(Utils.toJson(mDefaultItem.getInput()), InputBean.class);
        if (inputBean != null)
        {
            inputBean.setValue(Utils.replaceIDX(inputBean.getValue(), index));
        }

        itemBean.setInput(inputBean);
        itemBean.setSelected(false);

        mItems.add(itemBean);
        mAdapter.setmItems(mItems);

        // Notifies the new position and scrolls so the appended row is visible.
        mAdapter.notifyItemChanged(index);
        mEditRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * Appends a room whose room_type is the chosen option value, then passes the whole list back
     * with itemProtocol.
     */
    private void addUniqRoom(String value) {
        RoomInfo roomInfo = new RoomInfo(protocolController);
        roomInfo.room_type = value;
        roomInfoList.add(roomInfo);
        protocolController.parseProtocol(itemProtocol, roomInfoList);
    }

    /**
     * Runs from the constructor and refreshView; clears rows and the selection count, then
     * re-reads the rooms. The unchecked cast relies on parseProtocol returning RoomInfo elements
     * whenever it returns a List.
     */
    private void initConfigData() {
        if (mItems != null) mItems.clear();
        itemProtocol = mData.getValue();
        mSelectedCount = 0;
        Object params = protocolController.parseProtocol(itemProtocol);
        if (params != null && params instanceof List) {
            roomInfoList = (List<RoomInfo>) params;
        }
        // No rows are built when there are no rooms.
        if (roomInfoList.size() > 0) updateItems();
    }

    /**
     * Appends one row per room with index i filled into the template fields; callers clear mItems
     * first, so afterwards the row count equals the room count. E.g. two rooms give rows filled
     * with 0 and 1.
     */
    private void updateItems() {

        for (int i = 0; i < roomInfoList.size(); i++) {
            ItemBean itemBean = new ItemBean();
            itemBean.setStyle(mDefaultItem.getStyle());
            itemBean.setTitle(Utils.replaceIDX(mDefaultItem.getTitle(), i));
            itemBean.setSubTitle(Utils.replaceIDX(mDefaultItem.getSubTitle(), i));
            itemBean.setDetail(Utils.replaceIDX(mDefaultItem.getDetail(), i));
            itemBean.setLink(Utils.replaceIDX(mDefaultItem.getLink(), i));

            // The button title is copied unchanged, not index-filled.
            itemBean.setBtnTitle(mDefaultItem.getBtnTitle());
            itemBean.setValue(Utils.replaceIDX(mDefaultItem.getValue(), i));
            itemBean.setError(Utils.replaceIDX(mDefaultItem.getError(), i));
            InputBean inputBean = mDefaultItem.getInput() == null ? null : Utils.fromJson(Utils.toJson(mDefaultItem.getInput()), InputBean.class);
            if (inputBean != null) inputBean.setValue(Utils.replaceIDX(inputBean.getValue(), i));

            itemBean.setInput(inputBean);
            mItems.add(itemBean);
        }
    }

    /**
     * The right action is enabled only while at least one row is selected.
     */
    private void updateBottomBar() {
        if (roomBottomBarView != null) {
            roomBottomBarView.getRoomBottomBarViewModel().isRightEnable.set(mSelectedCount > 0);
        }
    }

}
