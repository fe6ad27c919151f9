package cn.raldadex.apps.citymanager.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.DateItemBean;
import cn.raldadex.apps.citymanager.bean.PopupWindowNavigation;
import cn.raldadex.apps.citymanager.bean.response.HousePriceInfoBean;
import cn.raldadex.apps.citymanager.bean.response.PriceOptionTipsBean;
import cn.raldadex.apps.citymanager.ui.DateTemplateActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.widget.MyGridView;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the back arrow, notice icon, save text and notice close icon,
 * and onClick tells them apart by the view ids assigned below.
 */
public class PriceOptionsLayout extends RelativeLayout implements View.OnClickListener {

    private static final String POPUP_WINDOW_EDIT_DELETE_STYLE_TITLE_NAME = "popup_window_edit_delete_style_title_name";
    private static final String POPUP_WINDOW_EDIT_STYLE_TITLE_NAME = "popup_window_edit_style_title_name";
    private static final int POPUP_WINDOW_EDIT_DELETE_STYLE_ITEM_SIZE = 2;
    private static final int POPUP_WINDOW_EDIT_STYLE_ITEM_SIZE = 1;
    /**
     * View types of the add-template popup list, where row 0 is the header. showPopupWindow also
     * compares tab indexes against the first two values.
     */
    private static final int ADD_DATE_TEMPLATE_POPUP_WINDOW_HEAD_TYPE = 0;
    private static final int ADD_DATE_TEMPLATE_POPUP_WINDOW_CONTENT_TYPE = 1;
    private static final int ADD_DATE_TEMPLATE_POPUP_WINDOW_TYPE_COUNT = 2;
    /**
     * Row positions inside the popup menus. In the edit menus position 0 is edit and position 1 is
     * delete, and in the add-template menu position 0 is the header row.
     */
    private static final int POPUP_WINDOW_ITEM_TYPE_ADD_DATE_TEMPLATE = 0;
    /**
     * Tab titles longer than this many characters are cut to this length and given "..." in
     * setPriceTemplate.
     */
    private static final int TOP_TAB_DATE_TEMPLATE_TEXT_MAX_SIZE = 4;
    private static final int POPUP_WINDOW_ITEM_TYPE_EDIT = 0;
    private static final int POPUP_WINDOW_ITEM_TYPE_DELETE = 1;
    /**
     * View ids let the RelativeLayout rules in setComponentToMainLayout refer to the scroll views.
     * The tags are read back in onScrollChanged to decide which partner view to scroll.
     */
    private static final int CUSTOM_HORIZONTAL_SCROLL_VIEW_D_ID = 6;
    private static final String CUSTOM_HORIZONTAL_SCROLL_VIEW_D_TAG = "custom_horizontal_scroll_view_d";
    private static final int CUSTOM_VERTICAL_SCROLL_VIEW_D_ID = 4;
    private static final String CUSTOM_VERTICAL_SCROLL_VIEW_D_TAG = "custom_vertical_scroll_view_d";
    private static final int CUSTOM_HORIZONTAL_SCROLL_VIEW_B_ID = 5;
    private static final String CUSTOM_HORIZONTAL_SCROLL_VIEW_B_TAG = "custom_horizontal_scroll_view_b";
    private static final int CUSTOM_VERTICAL_SCROLL_VIEW_C_ID = 3;
    private static final String CUSTOM_VERTICAL_SCROLL_VIEW_C_TAG = "custom_vertical_scroll_view_c";
    private static final int TABLE_LAYOUT_B_FIRST_INDEX = 0;
    private static final int TABLE_LAYOUT_B_SECOND_INDEX = 1;
    /**
     * Ids for the views inside the operate-notice popup. Each text is placed BELOW the previous
     * one, so the ids have to be set before the layout rules are built.
     */
    private static final int OPERATE_NOTICE_FOURTH_TITLE_ID = 19;
    private static final int OPERATE_NOTICE_THIRD_TITLE_ID = 18;
    private static final int OPERATE_NOTICE_SECOND_TITLE_ID = 17;
    private static final int OPERATE_NOTICE_FIRST_TITLE_ID = 16;
    private static final int OPERATE_NOTICE_TITLE_NAME_ID = 15;
    private static final int OPERATE_NOTICE_CLOSE_ICON_ID = 14;
    /**
     * Chooses how PopupWindowItemClick reads a tapped row: as an edit/delete action or as an
     * add-template entry.
     */
    private static final int POPUP_WINDOW_ADD_DATE_TEMPLATE_TYPE = 2;
    private static final int POPUP_WINDOW_NORMAL_TYPE = 1;
    private static final int TABLE_LAYOUT_B_ID = 2;
    private static final int TABLE_LAYOUT_A_ID = 1;
    /**
     * Price modes compared with the bean's price_mode. Value 2 selects the customer label, and any
     * other value falls through to the industry label.
     */
    private static final int PRICE_MODE_CUSTOMER = 2;
    private static final int PRICE_MODE_ADD_BED = 0;
    /**
     * Font sizes in scaled pixels, the unit TextView.setTextSize(float) uses.
     */
    private static final int DEFAULT_FONT_SIZE_NOTICE = 8;
    private static final int DEFAULT_FONT_SIZE_LARGE = 16;
    private static final int DEFAULT_FONT_SIZE_SMALL = 12;
    private static final int DEFAULT_FONT_SIZE_NORMAL = 14;
    /**
     * Raw pixel amounts subtracted from the screen size to get the notice popup's width and
     * height.
     */
    private static final int OPERATE_NOTICE_VIEW_MARGIN_LEFT = 400;
    private static final int OPERATE_NOTICE_VIEW_MARGIN_TOP = 100;
    /**
     * Top-bar view ids that onClick switches on.
     */
    private static final int TOP_BAR_OPERATE_NOTICE_ICON_ID = 12;
    private static final int TOP_BAR_FIRST_TITLE_ID = 11;
    private static final int TOP_BAR_LAYOUT_ID = 10;
    private static final int TOP_BAR_BACK_ID = 20;
    private static final int TOP_BAR_SAVE_ID = 13;
    /**
     * When the bean's external bed mode equals this value, price-type labels come from the number
     * and the price mode instead of a people count.
     */
    private static final String EXTERNAL_BED_MODE_HOTEL = "hotel";
    private static final int TOP_BAR_TITLE_NAME_FONT_SIZE = 18;

    private TextView saveTextView;
    private ImageView backImageView;
    private Context context;
    private HousePriceInfoBean housePriceInfoBean;
    private TextView secondTitleName;
    private PriceOptionTipsBean priceOptionTipsBean;
    private CustomVerticalScrollView customVerticalScrollViewD;
    private CustomVerticalScrollView customVerticalScrollViewC;
    private CustomHorizontalScrollView customHorizontalScrollViewD;
    private CustomHorizontalScrollView customHorizontalScrollViewB;
    private LinearLayout priceComponentContainer;
    private RelativeLayout houseComponentContainer;
    private TableLayout tableLayoutB;
    private TableLayout tableLayoutA;
    private ClosePriceOptionsListener closePriceOptionsListener;
    private RelativeLayout topBarComponentContainer;
    private int topBarComponentMargin;
    private int topBarTitleNameTopMargin;
    private int topBarNoticeIconMargin;
    private int topBarContainerHeight;
    private int topBarOperateNoticeDialogY;
    private int topTabBarImageIconPadding;
    private int operateNoticeCloseMargin;
    private int operateNoticeComponentMargin;
    private int topBarImageViewPadding;
    private PopupWindow operateNoticePopupWindow;
    private int operateNoticeViewHeight;
    private int operateNoticeViewWidth;
    private int tableCellHeight;
    private int tableCellWidth;
    private int tableCellOverdueHeight;
    private int tableCellOverdueWidth;
    private int tableCellWidthLarge;
    private int tableCellWidthSmall;
    private int currencySymbolWidth;
    private int inputEditTextWidth;
    private int inputEditTextHeight;
    private int overdueTextTopMargin;
    private int overdueTextRightMargin;
    /**
     * Last horizontal scroll offset written by either mirrored horizontal scroll view.
     * PriceTemplateTabClick subtracts it so a popup opens under the tab where it currently sits on
     * screen.
     */
    private int horizontalScrollViewBDistance;
    /**
     * Number of date-template columns. addHouseInfo sets it and resetGridViewColumns resets it. It
     * also equals the index of the trailing "add template" tab, which showPopupWindow uses to pick
     * the add menu.
     */
    private int dateTemplateSize;
    /**
     * Field initializers run after the super constructor, so getResources() already works here.
     */
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    /**
     * Price adapters nested as room index in the list, then a map keyed by rate-plan index, then a
     * list indexed by price type whose maps each hold a single entry keyed by that same price-type
     * index. addPriceInfo rebuilds it, and it is handed whole to the save listener.
     */
    private ArrayList<HashMap<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>>> priceInfoList = new ArrayList<>();
    private PopupWindowAdapter popupWindowAdapter;
    /**
     * Default date templates copied from the bean by initTopBar. The add-template popup adapter is
     * built over this same list object.
     */
    private ArrayList<DateItemBean> dateTemplateList = new ArrayList<DateItemBean>();
    private int topTabBarPopupWindowDividerHeight;
    private AddDateTemplatePopupWindowAdapter addDateTemplatePopupWindowAdapter;
    /**
     * Number of room entries (time_group_prices). addHouseInfo sets it, and the later loops that
     * walk rooms use it as their bound.
     */
    private int houseSize;
    private ArrayList<PopupWindowNavigation> editDeleteStyleNavigations;
    private ArrayList<PopupWindowNavigation> editStyleNavigations;
    private int houseId;
    private LoadTimeGroupsListener loadTimeGroupsListener;
    /**
     * Overdue flag found by the first pass of editColumnPriceInfo and applied to matching cells in
     * its second pass.
     */
    private boolean isOverdue;
    /**
     * Current row of date-template tabs inside table B, replaced on each setPriceTemplate call.
     */
    private TableRow priceTemplateTableRow;
    /**
     * Title TextViews of the current tabs in column order, with the add tab last.
     */
    private ArrayList<TextView> priceTemplateList = new ArrayList<>();
    private DeleteDateTemplateListener deleteDateTemplateListener;
    /**
     * Currency shown in front of every price cell, set by initTopBar.
     */
    private String currencyUnit;
    /**
     * Scratch map for addNewColumnPrice, keyed by a plan's target id and holding the last price
     * entity of each of that plan's price-type lists in order.
     */
    private HashMap<Integer, LinkedList<HousePriceInfoBean.DataEntity.TimeGroupPricesEntity.RoomRatePlansEntity.PricesEntity>> addPriceColumnHashMap = new HashMap<>();
    private SavePriceDataListener savePriceDataListener;


    /**
     * The one-argument form passes a null attribute set. All three constructors run the same frame
     * setup.
     */
    public PriceOptionsLayout(Context context) {
        super(context, null);
        this.context = context;
        initTableCellData();
    }

    public PriceOptionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTableCellData();
    }

    public PriceOptionsLayout(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initTableCellData();
    }


    /**
     * Order matters. initData must run first because later steps size views from its dimensions.
     * The top bar and fixed views must exist before setComponentTag gives them ids, and those ids
     * must exist before setComponentToMainLayout builds RelativeLayout rules that name them.
     */
    private void initTableCellData() {
        initData();
        initTopBarComponent();
        initFixComponents();
        setComponentTag();
        setComponentRelation();
        setComponentToMainLayout();
        addFixTableCell();
    }

    public void setClosePriceOptionsListener(ClosePriceOptionsListener closePriceOptionsListener) {
        this.closePriceOptionsListener = closePriceOptionsListener;
    }

    public void setSavePriceDataListener(SavePriceDataListener savePriceDataListener) {
        this.savePriceDataListener = savePriceDataListener;
    }

    public void setLoadTimeGroupsListener(LoadTimeGroupsListener loadTimeGroupsListener) {
        this.loadTimeGroupsListener = loadTimeGroupsListener;
    }

    /**
     * Must be set before initTopBar, addHouseInfo, setPriceTemplate with the init flag, or
     * addPriceInfo, since each of these reads it without a null check.
     */
    public void setHousePriceInfoBean(HousePriceInfoBean housePriceInfoBean) {
        this.housePriceInfoBean = housePriceInfoBean;
    }

    public void setDeleteDateTemplateListener(DeleteDateTemplateListener deleteDateTemplateListener) {
        this.deleteDateTemplateListener = deleteDateTemplateListener;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setPriceOptionTipsBean(PriceOptionTipsBean priceOptionTipsBean) {
        this.priceOptionTipsBean = priceOptionTipsBean;
    }

    /**
     * Fired when the user confirms leaving in the exit dialog.
     */
    public interface ClosePriceOptionsListener {
        void onClosePriceOptions();
    }

    /**
     * Receives the adapters whose price lists hold the edited prices at the moment save is tapped.
     */
    public interface SavePriceDataListener {
        void onSavePriceData(ArrayList<HashMap<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>>> priceInfoList);
    }

    /**
     * Called from the edit item of a tab menu with the tab's date group id, the literal load type
     * 2 and the current house id.
     */
    public interface LoadTimeGroupsListener {
        void onLoadTimeGroups(int dateGroupId, int loadType, int houseId);
    }

    /**
     * Called after the user confirms deleting a tab's template. The position is the tab index,
     * which deleteColumnPriceInfo takes as the column to remove.
     */
    public interface DeleteDateTemplateListener {
        void onDeleteDateTemplate(int dateGroupId, int position);
    }

    /**
     * 为当前详情页面初始化头部信息
     */
    public void initTopBar() {
        // Needs the bean set and secondTitleName already created by the constructor. For example,
        // house "A", price mode 2 and unit "CNY" give "A (customer text, CNY)".
        String houseName = housePriceInfoBean.getData().getHouse_name();
        currencyUnit = housePriceInfoBean.getData().getCurrency_unit();
        // Clearing and refilling keeps the same list object, so an add-template adapter built from
        // it sees the new templates.
        dateTemplateList.clear();
        dateTemplateList.addAll(housePriceInfoBean.getData().getDefault_templates());
        int tempPriceMode = housePriceInfoBean.getData().getPrice_mode();
        String titleName;
        if (PRICE_MODE_CUSTOMER == tempPriceMode) {
            titleName = houseName + " (" + context.getResources().getString(R.string.price_option_house_price_type_customer_text) + ", " + currencyUnit + ")";
        } else {
            titleName = houseName + " (" + context.getResources().getString(R.string.price_option_house_price_type_industry_text) + ", " + currencyUnit + ")";
        }
        secondTitleName.setText(titleName);
    }

    private void initData() {
        // All sizes are resolved to pixels once here. Every later layout step reads these fields.
        topBarTitleNameTopMargin = context.getResources().getDimensionPixelSize(R.dimen.top_bar_title_name_top_margin);
        topBarComponentMargin = context.getResources().getDimensionPixelSize(R.dimen.top_bar_component_margin);
        topBarNoticeIconMargin = context.getResources().getDimensionPixelSize(R.dimen.top_bar_notice_icon_margin);
        topBarContainerHeight = context.getResources().getDimensionPixelSize(R.dimen.top_bar_container_height);
        topBarOperateNoticeDialogY = context.getResources().getDimensionPixelSize(R.dimen.top_bar_operate_notice_dialog_y);
        topTabBarImageIconPadding = context.getResources().getDimensionPixelSize(R.dimen.top_tab_bar_image_padding);
        operateNoticeCloseMargin = context.getResources().getDimensionPixelSize(R.dimen.operate_notice_close_margin);
        operateNoticeComponentMargin = context.getResources().getDimensionPixelSize(R.dimen.operate_notice_component_margin);
        topBarImageViewPadding = context.getResources().getDimensionPixelSize(R.dimen.top_bar_image_view_padding);
        tableCellHeight = context.getResources().getDimensionPixelSize(R.dimen.table_cell_height);
        tableCellWidth = context.getResources().getDimensionPixelSize(R.dimen.table_cell_width);
        tableCellOverdueHeight = context.getResources().getDimensionPixelSize(R.dimen.overdue_notice_height);
        tableCellOverdueWidth = context.getResources().getDimensionPixelSize(R.dimen.overdue_notice_width);
        tableCellWidthLarge = context.getResources().getDimensionPixelSize(R.dimen.table_cell_width_large);
        tableCellWidthSmall = context.getResources().getDimensionPixelSize(R.dimen.table_cell_width_small);
        currencySymbolWidth = context.getResources().getDimensionPixelSize(R.dimen.currency_symbol_width);
        inputEditTextWidth = context.getResources().getDimensionPixelSize(R.dimen.input_edit_text_width);
        inputEditTextHeight = context.getResources().getDimensionPixelSize(R.dimen.input_edit_text_height);
        topTabBarPopupWindowDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.top_tab_popup_window_divider_height);
        overdueTextTopMargin = context.getResources().getDimensionPixelSize(R.dimen.top_tab_overdue_text_top_margin);
        overdueTextRightMargin = context.getResources().getDimensionPixelSize(R.dimen.top_tab_overdue_text_right_margin);
        // Menu lists of one item (edit) and two items (edit, delete). PopupWindowItemClick maps
        // positions 0 and 1 to those actions.
        editStyleNavigations = PopupWindowNavigation.getInstance().getNavigationList(POPUP_WINDOW_EDIT_STYLE_ITEM_SIZE,
                POPUP_WINDOW_EDIT_STYLE_TITLE_NAME);
        editDeleteStyleNavigations = PopupWindowNavigation.getInstance().getNavigationList(POPUP_WINDOW_EDIT_DELETE_STYLE_ITEM_SIZE,
                POPUP_WINDOW_EDIT_DELETE_STYLE_TITLE_NAME);
    }

    private void initFixComponents() {
        // A holds the fixed corner header, B the tab row, C the label column and D the price
        // grids. Only their scroll wrappers and nesting are set up here.
        tableLayoutA = new TableLayout(context);
        tableLayoutB = new TableLayout(context);
        houseComponentContainer = new RelativeLayout(context);
        priceComponentContainer = new LinearLayout(context);
        priceComponentContainer.setOrientation(LinearLayout.VERTICAL);

        // Scroll bars are hidden on all four scroll views, since the paired views scroll together.
        customVerticalScrollViewC = new CustomVerticalScrollView(context);
        customVerticalScrollViewC.setVerticalScrollBarEnabled(false);

        customVerticalScrollViewD = new CustomVerticalScrollView(context);
        customVerticalScrollViewD.setVerticalScrollBarEnabled(false);

        customHorizontalScrollViewB = new CustomHorizontalScrollView(context);
        customHorizontalScrollViewB.setHorizontalScrollBarEnabled(false);

        customHorizontalScrollViewD = new CustomHorizontalScrollView(context);
        customHorizontalScrollViewD.setHorizontalScrollBarEnabled(false);
    }

    private void initTopBarComponent() {
        // Height is forced to the top_bar_container_height dimension. addView in
        // setComponentToMainLayout reuses these params because it passes none of its own.
        topBarComponentContainer = new RelativeLayout(context);
        topBarComponentContainer.setBackgroundResource(R.color.white);
        topBarComponentContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams topBarLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topBarLayoutParams.height = topBarContainerHeight;
        topBarComponentContainer.setLayoutParams(topBarLayoutParams);
        backImageView = new ImageView(context);
        backImageView.setId(TOP_BAR_BACK_ID);
        // There is no left padding because the arrow already sits at topBarComponentMargin from
        // the parent's left edge.
        backImageView.setPadding(0, topBarImageViewPadding, topBarImageViewPadding, topBarImageViewPadding);
        backImageView.setImageResource(R.drawable.icon_arrow_previouspage);
        backImageView.setOnClickListener(this);

        RelativeLayout titleNameLayout = new RelativeLayout(context);
        TextView firstTitleName = new TextView(context);
        firstTitleName.setId(TOP_BAR_FIRST_TITLE_ID);
        firstTitleName.setTextSize(TOP_BAR_TITLE_NAME_FONT_SIZE);
        firstTitleName.setTypeface(Typeface.DEFAULT_BOLD);
        firstTitleName.setTextColor(context.getResources().getColor(R.color.font_black_color));
        firstTitleName.setText(context.getResources().getString(R.string.price_option_top_title_name));

        secondTitleName = new TextView(context);
        secondTitleName.setTextSize(DEFAULT_FONT_SIZE_SMALL);
        secondTitleName.setTypeface(Typeface.DEFAULT_BOLD);
        secondTitleName.setTextColor(context.getResources().getColor(R.color.font_black_color));

        LayoutParams firstTitleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        firstTitleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        LayoutParams secondTitleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The subtitle is placed below the main title by id, so the main title's id must be set
        // first.
        secondTitleLayoutParams.addRule(RelativeLayout.BELOW, firstTitleName.getId());
        secondTitleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // This bottom margin is the gap between the main title and the subtitle.
        firstTitleLayoutParams.bottomMargin = topBarTitleNameTopMargin;
        titleNameLayout.addView(firstTitleName, firstTitleLayoutParams);
        titleNameLayout.addView(secondTitleName, secondTitleLayoutParams);

        saveTextView = new TextView(context);
        saveTextView.setId(TOP_BAR_SAVE_ID);
        saveTextView.setTextSize(DEFAULT_FONT_SIZE_NORMAL);
        saveTextView.setTextColor(context.getResources().getColor(R.color.hunter_blue));
        saveTextView.setText(context.getResources().getString(R.string.app_save_title_name));
        saveTextView.setOnClickListener(this);

        ImageView operateNoticeImageView = new ImageView(context);
        operateNoticeImageView.setId(TOP_BAR_OPERATE_NOTICE_ICON_ID);
        operateNoticeImageView.setImageResource(R.drawable.operate_notice_icon);
        operateNoticeImageView.setOnClickListener(this);

        LayoutParams backComponentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        backComponentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backComponentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backComponentLayoutParams.leftMargin = topBarComponentMargin;
        LayoutParams centerTitleComponentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        centerTitleComponentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        LayoutParams saveComponentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        saveComponentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        saveComponentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        saveComponentLayoutParams.rightMargin = topBarComponentMargin;
        LayoutParams operateNoticeComponentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The notice icon is laid out to the left of the save text, so it depends on the save
        // view's id.
        operateNoticeComponentLayoutParams.addRule(RelativeLayout.LEFT_OF, saveTextView.getId());
        operateNoticeComponentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        operateNoticeComponentLayoutParams.rightMargin = topBarNoticeIconMargin;

        // Children are added in this order, but their positions come from the RelativeLayout rules
        // rather than the order.
        topBarComponentContainer.addView(backImageView, backComponentLayoutParams);
        topBarComponentContainer.addView(titleNameLayout, centerTitleComponentLayoutParams);
        topBarComponentContainer.addView(operateNoticeImageView, operateNoticeComponentLayoutParams);
        topBarComponentContainer.addView(saveTextView, saveComponentLayoutParams);
    }

    private void setComponentTag() {
        // These ids are what the BELOW and RIGHT_OF rules in setComponentToMainLayout resolve
        // against.
        topBarComponentContainer.setId(TOP_BAR_LAYOUT_ID);
        tableLayoutA.setId(TABLE_LAYOUT_A_ID);
        tableLayoutB.setId(TABLE_LAYOUT_B_ID);
        customVerticalScrollViewC.setId(CUSTOM_VERTICAL_SCROLL_VIEW_C_ID);
        customVerticalScrollViewD.setId(CUSTOM_VERTICAL_SCROLL_VIEW_D_ID);
        customHorizontalScrollViewB.setId(CUSTOM_HORIZONTAL_SCROLL_VIEW_B_ID);
        customHorizontalScrollViewD.setId(CUSTOM_HORIZONTAL_SCROLL_VIEW_D_ID);
        // Tags let each custom scroll view find out in onScrollChanged whether it is B/C or D, and
        // so which partner to move.
        customVerticalScrollViewC.setTag(CUSTOM_VERTICAL_SCROLL_VIEW_C_TAG);
        customVerticalScrollViewD.setTag(CUSTOM_VERTICAL_SCROLL_VIEW_D_TAG);
        customHorizontalScrollViewB.setTag(CUSTOM_HORIZONTAL_SCROLL_VIEW_B_TAG);
        customHorizontalScrollViewD.setTag(CUSTOM_HORIZONTAL_SCROLL_VIEW_D_TAG);
    }

    private void setComponentRelation() {
        // D is a vertical scroll view wrapping a horizontal one wrapping the grid container, so
        // the price block scrolls on both axes. B scrolls only horizontally and C only vertically.
        customHorizontalScrollViewB.addView(tableLayoutB);
        customVerticalScrollViewC.addView(houseComponentContainer);
        customHorizontalScrollViewD.addView(priceComponentContainer);
        customVerticalScrollViewD.addView(customHorizontalScrollViewD);
    }

    private void setComponentToMainLayout() {
        // Places the quadrants: A below the top bar, B right of A, C below A, and D right of C and
        // below B. This gives D the same left edge as B and the same top as C.
        LayoutParams componentALayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        componentALayoutParams.addRule(RelativeLayout.BELOW, topBarComponentContainer.getId());
        LayoutParams componentBLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        componentBLayoutParams.addRule(RelativeLayout.RIGHT_OF, tableLayoutA.getId());
        componentBLayoutParams.addRule(RelativeLayout.BELOW, topBarComponentContainer.getId());
        LayoutParams componentCLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        componentCLayoutParams.addRule(RelativeLayout.BELOW, tableLayoutA.getId());
        LayoutParams componentDLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        componentDLayoutParams.addRule(RelativeLayout.RIGHT_OF, customVerticalScrollViewC.getId());
        componentDLayoutParams.addRule(RelativeLayout.BELOW, customHorizontalScrollViewB.getId());
        // No params are passed, so the top bar keeps those it was given in initTopBarComponent.
        addView(topBarComponentContainer);
        addView(tableLayoutA, componentALayoutParams);
        addView(customHorizontalScrollViewB, componentBLayoutParams);
        addView(customVerticalScrollViewC, componentCLayoutParams);
        addView(customVerticalScrollViewD, componentDLayoutParams);
    }

    private void addFixTableCell() {
        // The corner header row: two large-width bold cells for the room-type and package-type
        // titles.
        TableRow tableRow = new TableRow(context);
        TextView houseTypeTextView = new TextView(context);
        TextView housePackageTypeTextView = new TextView(context);
        houseTypeTextView.setGravity(Gravity.CENTER);
        houseTypeTextView.setTextSize(DEFAULT_FONT_SIZE_NORMAL);
        houseTypeTextView.setTypeface(Typeface.DEFAULT_BOLD);
        houseTypeTextView.setWidth(tableCellWidthLarge);
        houseTypeTextView.setHeight(tableCellHeight);
        houseTypeTextView.setBackgroundResource(R.drawable.table_layout_border_shape);
        houseTypeTextView.setTextColor(context.getResources().getColor(R.color.font_black_color));
        houseTypeTextView.setText(context.getResources().getString(R.string.price_option_house_type_cell_title_name));
        housePackageTypeTextView.setGravity(Gravity.CENTER);
        housePackageTypeTextView.setTextSize(DEFAULT_FONT_SIZE_NORMAL);
        housePackageTypeTextView.setTypeface(Typeface.DEFAULT_BOLD);
        housePackageTypeTextView.setWidth(tableCellWidthLarge);
        housePackageTypeTextView.setHeight(tableCellHeight);
        housePackageTypeTextView.setBackgroundResource(R.drawable.table_layout_border_shape);
        housePackageTypeTextView.setTextColor(context.getResources().getColor(R.color.font_black_color));
        housePackageTypeTextView.setText(context.getResources().getString(R.string.price_option_house_package_type_cell_title_name));
        tableRow.addView(houseTypeTextView);
        tableRow.addView(housePackageTypeTextView);
        tableLayoutA.addView(tableRow);

    }

    public void addHouseInfo() {
        // Builds the label column C from the bean. Each room becomes one table row with a tall
        // name cell, a column of rate-plan cells and a column of single-height price-type cells.
        TableLayout tableLayout = new TableLayout(context);
        // Stored for the later loops in addPriceInfo, resetGridViewColumns and the column edit
        // methods.
        houseSize = housePriceInfoBean.getData().getTime_group_prices().size();
        for (int i = 0; i < houseSize; i++) {
            int roomRatePlanSize = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().size();
            int housePriceTypeTotal = 0;
            for (int m = 0; m < roomRatePlanSize; m++) {
                int priceTypeSize = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(m).getPrices().size();
                // Overwritten for every plan, so the final value is the column count of the first
                // price list of the last plan of the last room. Each plan needs a non-empty price
                // list or get(0) throws.
                dateTemplateSize = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(m).getPrices().get(0).size();
                // Total rows a room spans. For example, plans with 3 and 1 price-type lists give
                // 4, so the room name cell is 4 times tableCellHeight.
                housePriceTypeTotal = housePriceTypeTotal + priceTypeSize;
            }

            TableRow tableRow = new TableRow(context);
            TextView houseNameTextView = new TextView(context);
            houseNameTextView.setGravity(Gravity.CENTER);
            houseNameTextView.setTextSize(DEFAULT_FONT_SIZE_NORMAL);
            houseNameTextView.setTypeface(Typeface.DEFAULT_BOLD);
            houseNameTextView.setTextColor(context.getResources().getColor(R.color.font_black_color));
            houseNameTextView.setBackgroundResource(R.drawable.table_layout_border_shape);
            String houseName = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_name();
            houseNameTextView.setText(houseName);
            houseNameTextView.setWidth(tableCellWidthLarge);
            // Sized to span all of the room's price-type rows so it lines up with the grids in D.
            houseNameTextView.setHeight(tableCellHeight * housePriceTypeTotal);
            tableRow.addView(houseNameTextView);

            LinearLayout housePackageTypeLayout = new LinearLayout(context);
            housePackageTypeLayout.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < roomRatePlanSize; j++) {
                // Each plan cell spans as many rows as the plan has price types, for example 3
                // rows for 3 lists.
                int tempPriceTypeSize = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().size();
                String priceTypeName = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getRoom_rate_plan_name();

                TextView textView = new TextView(context);
                textView.setBackgroundResource(R.drawable.table_layout_border_shape);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(DEFAULT_FONT_SIZE_NORMAL);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(context.getResources().getColor(R.color.font_black_color));
                textView.setWidth(tableCellWidth);
                // Heights use the same cell height as the grid rows, so labels and price rows stay
                // aligned vertically.
                textView.setHeight(tableCellHeight * tempPriceTypeSize);
                textView.setText(priceTypeName);
                housePackageTypeLayout.addView(textView);
            }
            tableRow.addView(housePackageTypeLayout);

            LinearLayout housePriceTypeLayout = new LinearLayout(context);
            housePriceTypeLayout.setOrientation(LinearLayout.VERTICAL);
            for (int n = 0; n < roomRatePlanSize; n++) {
                int tempPriceTypeSize = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(n).getPrices().size();

                for (int k = 0; k < tempPriceTypeSize; k++) {
                    TextView priceTypeTextView = new TextView(context);
                    priceTypeTextView.setTextSize(DEFAULT_FONT_SIZE_NORMAL);
                    priceTypeTextView.setGravity(Gravity.CENTER);
                    priceTypeTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    priceTypeTextView.setTextColor(context.getResources().getColor(R.color.font_black_color));
                    priceTypeTextView.setBackgroundResource(R.drawable.table_layout_border_shape);
                    priceTypeTextView.setWidth(tableCellWidthSmall);
                    priceTypeTextView.setHeight(tableCellHeight);
                    // The label depends on the bed mode, the price mode and the number of the
                    // first entity in the list.
                    String externalBedMode = housePriceInfoBean.getData().getExternal_bed_mode();
                    int priceMode = housePriceInfoBean.getData().getPrice_mode();
                    int number = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(n).getPrices().get(k).get(0).getNumber();
                    // In hotel mode, number 0 marks the add-bed row. Any other number shows the
                    // customer or industry label chosen by price mode, just as in initTopBar.
                    if (EXTERNAL_BED_MODE_HOTEL.equals(externalBedMode)) {
                        if (number == 0) {
                            priceTypeTextView.setText(context.getResources().getString(R.string.price_option_house_price_type_add_bed_text));

                        } else {
                            if (priceMode == PRICE_MODE_CUSTOMER) {
                                priceTypeTextView.setText(context.getResources().getString(R.string.price_option_house_price_type_customer_text));
                            } else {
                                priceTypeTextView.setText(context.getResources().getString(R.string.price_option_house_price_type_industry_text));
                            }
                        }
                    } else {
                        // Outside hotel mode the label is the count plus the people text, so
                        // number 2 shows "2" followed by that text.
                        String total = number + context.getResources().getString(R.string.price_option_house_price_type_people_text);
                        priceTypeTextView.setText(total);
                    }
                    housePriceTypeLayout.addView(priceTypeTextView);
                }
            }
            tableRow.addView(housePriceTypeLayout);
            tableLayout.addView(tableRow);
        }
        // The table is added to the vertically scrolling container C.
        houseComponentContainer.addView(tableLayout);

    }

    public void setPriceTemplate(String refreshFlag, HousePriceInfoBean tempHousePriceInfoBean) {
        // Clears the tab list and empties the old row so the new row built below holds the only
        // live tabs.
        priceTemplateList.clear();
        if (priceTemplateTableRow != null) {
            priceTemplateTableRow.removeAllViews();
        }
        priceTemplateTableRow = new TableRow(context);
        // On the add and delete flags the grids are resized first, and dateTemplateSize is
        // recomputed from the new bean before it bounds the loop below.
        if ("add_date_template_refresh_flag".equals(refreshFlag)) {
            resetGridViewColumns(tempHousePriceInfoBean);
        } else if ("delete_price_template_refresh_flag".equals(refreshFlag)) {
            resetGridViewColumns(tempHousePriceInfoBean);
        }

        // Makes dateTemplateSize + 1 tabs. The last one, at index dateTemplateSize, is the "add
        // price template" tab with an icon and no name lookup.
        for (int i = 0; i < (dateTemplateSize + 1); i++) {
            String dateTemplateName = "";
            int dateGroupId = 0;
            boolean isOverdue = false;
            // Template tabs read name, id and overdue flag from the first price list of the first
            // room and plan. Only the init flag uses the stored bean; every other flag reads the
            // bean passed in.
            if (i != dateTemplateSize) {
                if ("init_date_template_flag".equals(refreshFlag)) {
                    dateTemplateName = housePriceInfoBean.getData().getTime_group_prices().get(0)
                            .getRoom_rate_plans().get(0).getPrices().get(0).get(i).getTime_group_name();
                    dateGroupId = housePriceInfoBean.getData().getTime_group_prices().get(0)
                            .getRoom_rate_plans().get(0).getPrices().get(0).get(i).getTime_group_id();
                    isOverdue = housePriceInfoBean.getData().getTime_group_prices().get(0)
                            .getRoom_rate_plans().get(0).getPrices().get(0).get(i).is_overdue();
                } else {
                    dateTemplateName = tempHousePriceInfoBean.getData().getTime_group_prices().get(0)
                            .getRoom_rate_plans().get(0).getPrices().get(0).get(i).getTime_group_name();
                    dateGroupId = tempHousePriceInfoBean.getData().getTime_group_prices().get(0)
                            .getRoom_rate_plans().get(0).getPrices().get(0).get(i).getTime_group_id();
                    isOverdue = tempHousePriceInfoBean.getData().getTime_group_prices().get(0).getRoom_rate_plans().get(0).getPrices().get(0).get(i).is_overdue();
                }
            }

            TextView weekdays = new TextView(context);
            // The tab index doubles as the view id of both the tab text and its overdue badge.
            weekdays.setId(i);
            weekdays.setTextSize(DEFAULT_FONT_SIZE_NORMAL);
            weekdays.setTypeface(Typeface.DEFAULT_BOLD);
            weekdays.setGravity(Gravity.CENTER);
            weekdays.setBackgroundResource(R.drawable.table_layout_border_shape);
            weekdays.setWidth(tableCellWidth);
            weekdays.setHeight(tableCellHeight);

            TextView overdueTextView = new TextView(context);
            overdueTextView.setId(i);
            overdueTextView.setTextSize(DEFAULT_FONT_SIZE_NOTICE);
            overdueTextView.setTextColor(context.getResources().getColor(R.color.white));
            overdueTextView.setTypeface(Typeface.DEFAULT_BOLD);
            overdueTextView.setGravity(Gravity.CENTER);
            overdueTextView.setBackgroundResource(R.drawable.table_layout_border_shape_overdue_notice);
            overdueTextView.setWidth(tableCellOverdueWidth);
            overdueTextView.setHeight(tableCellOverdueHeight);
            overdueTextView.setText(context.getResources().getString(R.string.price_option_date_overdue_notice_title_name));
            // The overdue badge starts hidden and is shown only for overdue template tabs.
            overdueTextView.setVisibility(GONE);

            RelativeLayout weekDayContainer = new RelativeLayout(context);
            LayoutParams overdueNoticeLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            overdueNoticeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            overdueNoticeLayoutParams.topMargin  = overdueTextTopMargin;
            overdueNoticeLayoutParams.rightMargin = overdueTextRightMargin;
            String priceTemplateTitleName;
            // The add tab keeps dateGroupId 0 and uses the add title with a leading icon.
            if (i == dateTemplateSize) {
                weekdays.setTextColor(context.getResources().getColor(R.color.font_deep_blue_color));
                weekdays.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.add_price_template_icon),
                        null, null, null);
                weekdays.setPadding(topTabBarImageIconPadding, 0, topTabBarImageIconPadding, 0);
                priceTemplateTitleName = context.getResources().getString(R.string.price_option_add_price_template_title_name);
            } else {
                // Truncates long names. For example, "Holiday" becomes "Holi...", while a
                // 4-character name stays whole.
                if (dateTemplateName.length() > TOP_TAB_DATE_TEMPLATE_TEXT_MAX_SIZE) {
                    priceTemplateTitleName = dateTemplateName.substring(0, TOP_TAB_DATE_TEMPLATE_TEXT_MAX_SIZE) + "...";
                } else {
                    priceTemplateTitleName = dateTemplateName;
                }
                // Overdue templates get red text and a visible badge. Others use the normal blue
                // color with the badge hidden.
                if (isOverdue) {
                    weekdays.setTextColor(context.getResources().getColor(R.color.red_light_color));
                    overdueTextView.setVisibility(VISIBLE);
                } else {
                    weekdays.setTextColor(context.getResources().getColor(R.color.font_deep_blue_color));
                    overdueTextView.setVisibility(GONE);
                }
            }
            weekdays.setText(priceTemplateTitleName);
            weekDayContainer.addView(weekdays);
            weekDayContainer.addView(overdueTextView, overdueNoticeLayoutParams);
            priceTemplateTableRow.addView(weekDayContainer);
            // The listener goes on the container just added at index i, so tapping anywhere in the
            // tab opens that tab's menu.
            priceTemplateTableRow.getChildAt(i).setOnClickListener(new PriceTemplateTabClick(i, dateGroupId));
            priceTemplateList.add(weekdays);
        }
        // The new row is appended to table B.
        tableLayoutB.addView(priceTemplateTableRow);
    }

    private void resetGridViewColumns(HousePriceInfoBean tempHousePriceInfoBean) {
        // Same rule as addHouseInfo: the column count is taken from the last plan's first price
        // list, now from the new bean.
        for (int i = 0; i < houseSize; i++) {
            int roomRatePlanSize = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().size();
            for (int m = 0; m < roomRatePlanSize; m++) {
                dateTemplateSize = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(m).getPrices().get(0).size();
            }
        }
        // Every child of the price container is a MyGridView added by addPriceInfo, which makes
        // the cast hold.
        int size = priceComponentContainer.getChildCount();
        for (int i = 0; i < size; i++) {
            MyGridView gridView = (MyGridView) priceComponentContainer.getChildAt(i);
            // Taken from the first room, plan and price list. For example, 3 templates give 4
            // columns (the extra one sits under the add tab) and a width of 4 cells.
            int priceTemplateSize = tempHousePriceInfoBean.getData().getTime_group_prices().get(0)
                    .getRoom_rate_plans().get(0).getPrices().get(0).size();
            int column = priceTemplateSize + 1;
            LinearLayout.LayoutParams gridLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            gridLayoutParams.width = tableCellWidth * (column);
            gridLayoutParams.height = tableCellHeight;
            gridView.setLayoutParams(gridLayoutParams);
            gridView.setNumColumns(column);
            gridView.setColumnWidth(tableCellWidth);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        }
    }

    public void editColumnPriceInfo(HousePriceInfoBean tempHousePriceInfoBean, int dateGroupId) {
        // Resets the flag so it stays false if no entity in the new bean has the given date group
        // id.
        isOverdue = false;
        for (int i = 0; i < houseSize; i++) {
            int tempRoomRatePlanSize = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().size();
            for (int j = 0; j < tempRoomRatePlanSize; j++) {
                int priceSize = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().size();
                for (int k = 0; k < priceSize; k++) {
                    int tempPriceSize = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().get(k).size();
                    for (int m = 0; m < tempPriceSize; m++) {
                        int timeGroupId = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().get(k).get(m).getTime_group_id();
                        // The first pass finds the overdue flag for the edited date group. If
                        // several entities match, the last one wins.
                        if (timeGroupId == dateGroupId) {
                            isOverdue = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().get(k).get(m).is_overdue();
                        }
                    }
                }
            }
        }
        // The second pass copies only the overdue flag onto every grid entity with that group id
        // and redraws the grid. Prices are left as they are.
        for (int i = 0; i < priceInfoList.size(); i++) {
            HashMap<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>> tempHashMap = priceInfoList.get(i);
            Iterator iterator = tempHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>> entry =
                        (Map.Entry<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>>) iterator.next();
                ArrayList<HashMap<Integer, CustomGridViewAdapter>> tempPriceList = entry.getValue();
                for (int j = 0; j < tempPriceList.size(); j++) {
                    HashMap<Integer, PriceOptionsLayout.CustomGridViewAdapter> customGridViewAdapterMap = tempPriceList.get(j);
                    Iterator tempIterator = customGridViewAdapterMap.entrySet().iterator();
                    while (tempIterator.hasNext()) {
                        Map.Entry<Integer, CustomGridViewAdapter> tempEntry =
                                (Map.Entry<Integer, CustomGridViewAdapter>) tempIterator.next();
                        int tempSize = tempEntry.getValue().getPriceList().size();
                        for (int k = 0; k < tempSize; k++) {
                            int timeGroupId = tempEntry.getValue().getPriceList().get(k).getTime_group_id();
                            // Entities are matched by time group id rather than by column, so this
                            // works whatever position the edited template holds.
                            if (timeGroupId == dateGroupId) {
                                tempEntry.getValue().getPriceList().get(k).setIs_overdue(isOverdue);
                                tempEntry.getValue().notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    public void addNewColumnPrice(HousePriceInfoBean tempHousePriceInfoBean) {
        // For each plan of the new bean, collects the last entity of every price-type list, which
        // is taken to be the newly added column. The entities are stored in price-type order under
        // the plan's target id.
        addPriceColumnHashMap.clear();
        for (int i = 0; i < houseSize; i++) {
            int tempRoomRatePlanSize = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().size();
            for (int j = 0; j < tempRoomRatePlanSize; j++) {
                int priceSize = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().size();
                // The target id comes from the first entity of the plan's first price list, and it
                // is the key the grids use below to find their plan.
                int targetId = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().get(0).get(0).getTarget_id();
                LinkedList<HousePriceInfoBean.DataEntity.TimeGroupPricesEntity.RoomRatePlansEntity.PricesEntity> tempPricesList =
                        new LinkedList<HousePriceInfoBean.DataEntity.TimeGroupPricesEntity.RoomRatePlansEntity.PricesEntity>();
                for (int k = 0; k < priceSize; k++) {
                    int tempPriceSize = tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().get(k).size();
                    for (int m = 0; m < tempPriceSize; m++) {
                        // Only the final index is kept. For example, lists of 4 entries contribute
                        // their entry at index 3.
                        if (m == (tempPriceSize - 1)) {
                            tempPricesList.add(tempHousePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().get(k).get(m));
                        }
                    }
                }
                // A later plan with the same target id replaces an earlier one in the map.
                addPriceColumnHashMap.put(targetId, tempPricesList);
            }
        }
        for (int i = 0; i < priceInfoList.size(); i++) {
            HashMap<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>> tempHashMap = priceInfoList.get(i);
            Iterator iterator = tempHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>> entry =
                        (Map.Entry<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>>) iterator.next();
                ArrayList<HashMap<Integer, CustomGridViewAdapter>> tempPriceList = entry.getValue();
                // Here j walks the price-type lists of one plan, so get(j) picks the new entity
                // for the same price type.
                for (int j = 0; j < tempPriceList.size(); j++) {
                    HashMap<Integer, PriceOptionsLayout.CustomGridViewAdapter> customGridViewAdapterMap = tempPriceList.get(j);
                    Iterator tempIterator = customGridViewAdapterMap.entrySet().iterator();
                    while (tempIterator.hasNext()) {
                        Map.Entry<Integer, CustomGridViewAdapter> tempEntry =
                                (Map.Entry<Integer, CustomGridViewAdapter>) tempIterator.next();
                        // The grid's plan is found from the target id of its first entity, so
                        // every price list must be non-empty and its target id must appear in the
                        // new bean.
                        int targetId = tempEntry.getValue().getPriceList().get(0).getTarget_id();
                        // This appends to the same list the bean holds. The grid shows the extra
                        // cell once resetGridViewColumns widens its column count.
                        tempEntry.getValue().getPriceList().add(addPriceColumnHashMap.get(targetId).get(j));
                        tempEntry.getValue().notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public void deleteColumnPriceInfo(int position) {
        // Removes the entity at the given column index from every grid's list and redraws it. An
        // index beyond a list's size removes nothing from that list.
        for (int i = 0; i < priceInfoList.size(); i++) {
            HashMap<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>> tempHashMap = priceInfoList.get(i);
            Iterator iterator = tempHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>> entry =
                        (Map.Entry<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>>) iterator.next();
                ArrayList<HashMap<Integer, CustomGridViewAdapter>> tempPriceList = entry.getValue();
                for (int j = 0; j < tempPriceList.size(); j++) {
                    HashMap<Integer, PriceOptionsLayout.CustomGridViewAdapter> customGridViewAdapterMap = tempPriceList.get(j);
                    Iterator tempIterator = customGridViewAdapterMap.entrySet().iterator();
                    while (tempIterator.hasNext()) {
                        Map.Entry<Integer, CustomGridViewAdapter> tempEntry =
                                (Map.Entry<Integer, CustomGridViewAdapter>) tempIterator.next();
                        int tempSize = tempEntry.getValue().getPriceList().size();
                        // The loop bound is read before removal, and only k equal to position
                        // matches, so exactly one entity is removed per list.
                        for (int k = 0; k < tempSize; k++) {
                            if (k == position) {
                                tempEntry.getValue().getPriceList().remove(k);
                                tempEntry.getValue().notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the ids given to the top-bar views and to the notice close icon.
        switch (view.getId()) {
            case TOP_BAR_BACK_ID:
                exitEditNoticeDialog();
                break;
            case TOP_BAR_OPERATE_NOTICE_ICON_ID:
                showOperateNoticeDialog(0, topBarOperateNoticeDialogY);
                break;
            case TOP_BAR_SAVE_ID:
                // The adapters' lists already hold whatever was typed, so the current
                // priceInfoList is passed as is. The save listener must be set before save is
                // tapped.
                savePriceDataListener.onSavePriceData(priceInfoList);
                break;
            case OPERATE_NOTICE_CLOSE_ICON_ID:
                if (operateNoticePopupWindow != null) {
                    operateNoticePopupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void showOperateNoticeDialog(int x, int y) {
        // The popup is the screen size less fixed margins. For example, a 1920×1080 screen gives a
        // 1520×980 window.
        operateNoticeViewWidth = displayMetrics.widthPixels - OPERATE_NOTICE_VIEW_MARGIN_LEFT;
        operateNoticeViewHeight = displayMetrics.heightPixels - OPERATE_NOTICE_VIEW_MARGIN_TOP;
        ScrollView scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        ViewGroup.LayoutParams scrollViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        scrollViewParams.width = operateNoticeViewWidth;
        scrollViewParams.height = operateNoticeViewHeight;
        scrollView.setLayoutParams(scrollViewParams);
        RelativeLayout popupWindowLayout = new RelativeLayout(context);
        LayoutParams popupWindowParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        popupWindowLayout.setLayoutParams(popupWindowParams);
        ImageView closeImageView = new ImageView(context);
        closeImageView.setId(OPERATE_NOTICE_CLOSE_ICON_ID);
        closeImageView.setImageResource(R.drawable.hunter_app_close_icon);
        closeImageView.setOnClickListener(this);
        TextView noticeTitleName = new TextView(context);
        noticeTitleName.setId(OPERATE_NOTICE_TITLE_NAME_ID);
        noticeTitleName.setTextSize(TOP_BAR_TITLE_NAME_FONT_SIZE);
        noticeTitleName.setTextColor(context.getResources().getColor(R.color.font_black_color));
        noticeTitleName.setText(context.getResources().getString(R.string.operate_notice_title_name));

        TextView firstDescriptionTitle = new TextView(context);
        firstDescriptionTitle.setId(OPERATE_NOTICE_FIRST_TITLE_ID);
        firstDescriptionTitle.setTextSize(TOP_BAR_TITLE_NAME_FONT_SIZE);
        firstDescriptionTitle.setTextColor(context.getResources().getColor(R.color.font_black_color));
        // Tip texts come from data indexes 0 to 3, so a set tips bean needs at least four entries.
        // Without a bean the texts stay empty.
        if (priceOptionTipsBean != null) {
            firstDescriptionTitle.setText(priceOptionTipsBean.getData().get(0));
        }

        TextView secondDescriptionTitle = new TextView(context);
        secondDescriptionTitle.setId(OPERATE_NOTICE_SECOND_TITLE_ID);
        secondDescriptionTitle.setTextSize(TOP_BAR_TITLE_NAME_FONT_SIZE);
        secondDescriptionTitle.setTextColor(context.getResources().getColor(R.color.font_black_color));
        if (priceOptionTipsBean != null) {
            secondDescriptionTitle.setText(priceOptionTipsBean.getData().get(1));
        }

        TextView thirdDescriptionTitle = new TextView(context);
        thirdDescriptionTitle.setId(OPERATE_NOTICE_THIRD_TITLE_ID);
        thirdDescriptionTitle.setTextSize(TOP_BAR_TITLE_NAME_FONT_SIZE);
        thirdDescriptionTitle.setTextColor(context.getResources().getColor(R.color.font_black_color));
        if (priceOptionTipsBean != null) {
            thirdDescriptionTitle.setText(priceOptionTipsBean.getData().get(2));
        }

        TextView fourthDescriptionTitle = new TextView(context);
        fourthDescriptionTitle.setId(OPERATE_NOTICE_FOURTH_TITLE_ID);
        fourthDescriptionTitle.setTextSize(TOP_BAR_TITLE_NAME_FONT_SIZE);
        fourthDescriptionTitle.setTextColor(context.getResources().getColor(R.color.font_black_color));
        if (priceOptionTipsBean != null) {
            fourthDescriptionTitle.setText(priceOptionTipsBean.getData().get(3));
        }

        // The close icon is pinned top right. The title sits below it, and the four tips follow
        // one below another with the same side margins.
        LayoutParams closeLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeLayoutParams.rightMargin = operateNoticeCloseMargin;
        closeLayoutParams.topMargin = operateNoticeCloseMargin;
        LayoutParams noticeTitleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        noticeTitleLayoutParams.addRule(RelativeLayout.BELOW, closeImageView.getId());
        noticeTitleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LayoutParams firstTitleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        firstTitleLayoutParams.addRule(RelativeLayout.BELOW, noticeTitleName.getId());
        firstTitleLayoutParams.topMargin = topBarComponentMargin;
        firstTitleLayoutParams.leftMargin = operateNoticeComponentMargin;
        firstTitleLayoutParams.rightMargin = operateNoticeComponentMargin;
        LayoutParams secondTitleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        secondTitleLayoutParams.addRule(RelativeLayout.BELOW, firstDescriptionTitle.getId());
        secondTitleLayoutParams.topMargin = topBarComponentMargin;
        secondTitleLayoutParams.leftMargin = operateNoticeComponentMargin;
        secondTitleLayoutParams.rightMargin = operateNoticeComponentMargin;
        LayoutParams thirdTitleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        thirdTitleLayoutParams.addRule(RelativeLayout.BELOW, secondDescriptionTitle.getId());
        thirdTitleLayoutParams.topMargin = topBarComponentMargin;
        thirdTitleLayoutParams.leftMargin = operateNoticeComponentMargin;
        thirdTitleLayoutParams.rightMargin = operateNoticeComponentMargin;
        LayoutParams fourthTitleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        fourthTitleLayoutParams.addRule(RelativeLayout.BELOW, thirdDescriptionTitle.getId());
        fourthTitleLayoutParams.topMargin = topBarComponentMargin;
        fourthTitleLayoutParams.bottomMargin = topBarComponentMargin;
        fourthTitleLayoutParams.leftMargin = operateNoticeComponentMargin;
        fourthTitleLayoutParams.rightMargin = operateNoticeComponentMargin;

        popupWindowLayout.addView(closeImageView, closeLayoutParams);
        popupWindowLayout.addView(noticeTitleName, noticeTitleLayoutParams);
        popupWindowLayout.addView(firstDescriptionTitle, firstTitleLayoutParams);
        popupWindowLayout.addView(secondDescriptionTitle, secondTitleLayoutParams);
        popupWindowLayout.addView(thirdDescriptionTitle, thirdTitleLayoutParams);
        popupWindowLayout.addView(fourthDescriptionTitle, fourthTitleLayoutParams);
        scrollView.addView(popupWindowLayout);
        // Kept in a field so the close icon's onClick can dismiss it.
        operateNoticePopupWindow = AlertUtils.getPopupWindow(context, scrollView, operateNoticeViewWidth, operateNoticeViewHeight);
        // Works out to 0 for any screen width, since (width - (width - 400)) / 2 - 400 / 2 = 200 -
        // 200. The x argument of this method is not part of the calculation.
        int currentX = (displayMetrics.widthPixels - operateNoticeViewWidth) / 2 - OPERATE_NOTICE_VIEW_MARGIN_LEFT / 2;
        operateNoticePopupWindow.showAtLocation(this, Gravity.TOP, currentX, y);
    }

    public void addPriceInfo() {
        // Rebuilds every grid and the adapter structure from the stored bean, discarding earlier
        // grids and adapters.
        priceInfoList.clear();
        if (priceComponentContainer != null) {
            priceComponentContainer.removeAllViews();
        }
        for (int i = 0; i < houseSize; i++) {
            int tempRoomRatePlanSize = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().size();
            // One map per room, keyed by rate-plan index j. Each value is a list with one
            // single-entry map per price type k.
            HashMap<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>> tempHouseTypeMap = new HashMap<Integer, ArrayList<HashMap<Integer, CustomGridViewAdapter>>>();
            for (int j = 0; j < tempRoomRatePlanSize; j++) {
                int tempPriceTypeSize = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().size();
                ArrayList<HashMap<Integer, CustomGridViewAdapter>> tempList = new ArrayList<>();
                for (int k = 0; k < tempPriceTypeSize; k++) {
                    int priceTemplateSize = housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().get(k).size();
                    // One more column than there are entities, because the adapter adds a blank
                    // cell under the add tab.
                    int column = priceTemplateSize + 1;
                    HashMap<Integer, CustomGridViewAdapter> tempCustomGridViewAdapter = new HashMap<Integer, CustomGridViewAdapter>();
                    List<HousePriceInfoBean.DataEntity.TimeGroupPricesEntity.RoomRatePlansEntity.PricesEntity> priceList =
                            housePriceInfoBean.getData().getTime_group_prices().get(i).getRoom_rate_plans().get(j).getPrices().get(k);
                    // The adapter receives the bean's own price list, so edits made in cells and
                    // later column changes act on the bean directly.
                    CustomGridViewAdapter customGridViewAdapter = new CustomGridViewAdapter(context, priceList);
                    MyGridView gridView = new MyGridView(context);
                    ViewGroup.LayoutParams gridLayoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each grid is one row high and exactly column cells wide. For example, 3
                    // entities give 4 cells of tableCellWidth.
                    gridLayoutParams.width = tableCellWidth * column;
                    gridLayoutParams.height = tableCellHeight;
                    gridView.setLayoutParams(gridLayoutParams);
                    gridView.setNumColumns(column);
                    gridView.setColumnWidth(tableCellWidth);
                    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    gridView.setAdapter(customGridViewAdapter);
                    // Grids are added room by room, plan by plan and price type by price type, the
                    // same order as the price-type labels in C, so each grid row faces its label.
                    priceComponentContainer.addView(gridView);
                    tempCustomGridViewAdapter.put(k, customGridViewAdapter);
                    tempList.add(tempCustomGridViewAdapter);
                }
                tempHouseTypeMap.put(j, tempList);
            }
            priceInfoList.add(tempHouseTypeMap);
        }
    }

    public void showPopupWindow(int x, int y, int index, int dateGroupId) {
        int popupWindowType;
        // Picks the menu from the tab index. The first two tabs get the edit-only list, the tab at
        // dateTemplateSize gets the add-template list, and other tabs get edit and delete.
        if (index == ADD_DATE_TEMPLATE_POPUP_WINDOW_HEAD_TYPE
                || index == ADD_DATE_TEMPLATE_POPUP_WINDOW_CONTENT_TYPE) {
            popupWindowType = POPUP_WINDOW_NORMAL_TYPE;
            popupWindowAdapter = new PopupWindowAdapter(editStyleNavigations);
        } else if (index == dateTemplateSize) {
            popupWindowType = POPUP_WINDOW_ADD_DATE_TEMPLATE_TYPE;
            addDateTemplatePopupWindowAdapter = new AddDateTemplatePopupWindowAdapter(dateTemplateList);
        } else {
            popupWindowType = POPUP_WINDOW_NORMAL_TYPE;
            popupWindowAdapter = new PopupWindowAdapter(editDeleteStyleNavigations);
        }

        LinearLayout popupWindowLayout = new LinearLayout(context);
        ListView listView = new ListView(context);
        listView.setDivider(null);
        ViewGroup.LayoutParams listViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The menu is one and a half cells wide. For example, a 200 px cell gives a 300 px list.
        listViewParams.width = tableCellWidth + tableCellWidth / 2;
        listView.setLayoutParams(listViewParams);
        popupWindowLayout.addView(listView);
        if (index == dateTemplateSize) {
            listView.setAdapter(addDateTemplatePopupWindowAdapter);
        } else {
            listView.setAdapter(popupWindowAdapter);
        }
        // A new window is made on every tap. The item click listener dismisses it once an item is
        // chosen.
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_popup_window_background));
        // Outside touch and focus let the popup take input and react to taps outside it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(popupWindowLayout);
        // The scroll view is only the anchor for the window token. Gravity.TOP with the x and y
        // from PriceTemplateTabClick sets the position.
        popupWindow.showAtLocation(customHorizontalScrollViewD, Gravity.TOP, x, y);
        // Carries the tab index, its date group id and the menu type so the click handler knows
        // which action a row means.
        listView.setOnItemClickListener(new PopupWindowItemClick(popupWindow, index, dateGroupId, popupWindowType));
    }

    /**
     * Horizontal scroll view used for B and for the inner view of D. Each instance moves its
     * partner to the same x offset.
     */
    private class CustomHorizontalScrollView extends HorizontalScrollView {

        public CustomHorizontalScrollView(Context context) {
            super(context);
        }

        /**
         * Returning 0 stops the view from auto-scrolling to bring a focused child, such as a price
         * EditText, into view.
         */
        @Override
        protected int computeScrollDeltaToGetChildRectOnScreen(final Rect rect) {
            return 0;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            String tag = (String) getTag();
            // Records the offset from whichever view moved, for PriceTemplateTabClick to use.
            horizontalScrollViewBDistance = l;
            // The tag, set in setComponentTag, must be a non-null String. Moving the partner fires
            // its own onScrollChanged back at this view, and since scrollTo only reports a changed
            // offset, that echo stops the chain.
            if (tag.equals(CUSTOM_HORIZONTAL_SCROLL_VIEW_B_TAG)) {
                customHorizontalScrollViewD.scrollTo(l, 0);
            } else {
                customHorizontalScrollViewB.scrollTo(l, 0);
            }
        }
    }

    /**
     * Vertical scroll view used for C and for the outer view of D, mirroring the y offset so label
     * rows stay beside their price rows.
     */
    private class CustomVerticalScrollView extends ScrollView {

        public CustomVerticalScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            String tag = (String) getTag();
            // Same mirroring as the horizontal pair, keyed by tag: C moves D and D moves C.
            if (tag.equals(CUSTOM_VERTICAL_SCROLL_VIEW_C_TAG)) {
                customVerticalScrollViewD.scrollTo(0, t);
            } else {
                customVerticalScrollViewC.scrollTo(0, t);
            }
        }
    }

    /**
     * Adapter for one grid row of price cells. It works on the bean's entity list directly, so
     * typed prices and later column adds or removals go straight into that list.
     */
    public class CustomGridViewAdapter extends BaseAdapter {
        private List<HousePriceInfoBean.DataEntity.TimeGroupPricesEntity.RoomRatePlansEntity.PricesEntity> priceList;
        private Context context;

        public CustomGridViewAdapter(Context context,
                                     List<HousePriceInfoBean.DataEntity.TimeGroupPricesEntity.RoomRatePlansEntity.PricesEntity> priceList) {
            this.context = context;
            this.priceList = priceList;
        }

        @Override
        public int getCount() {
            // One extra position beyond the entities gives the blank cell under the add tab.
            return priceList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public List<HousePriceInfoBean.DataEntity.TimeGroupPricesEntity.RoomRatePlansEntity.PricesEntity> getPriceList() {
            return priceList;
        }

        /**
         * Each cell is a currency label and a decimal number EditText inside a bordered row. Views
         * are reused through the ViewHolder stored as the tag.
         */
        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new cell is built only when there is no recycled view. Otherwise the holder stored
            // in the tag gives back the existing child views.
            if (null == convertView) {
                viewHolder = new ViewHolder();
                LinearLayout priceLinearLayout = new LinearLayout(context);
                priceLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                priceLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
                priceLinearLayout.setBackgroundResource(R.drawable.table_layout_border_shape);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParams.width = tableCellWidth;
                layoutParams.height = tableCellHeight;

                TextView currencySymbolTextView = new TextView(context);
                currencySymbolTextView.setGravity(Gravity.CENTER);
                currencySymbolTextView.setTextSize(DEFAULT_FONT_SIZE_SMALL);
                currencySymbolTextView.setTextColor(context.getResources().getColor(R.color.gray_color_light));
                currencySymbolTextView.setWidth(currencySymbolWidth);
                currencySymbolTextView.setHeight(tableCellHeight);
                priceLinearLayout.addView(currencySymbolTextView);

                EditText currencyValueEditText = new EditText(context);
                currencyValueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                currencyValueEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                currencyValueEditText.setBackgroundResource(R.drawable.edit_text_layout_border_shape);
                currencyValueEditText.setSingleLine();
                currencyValueEditText.setGravity(Gravity.CENTER_VERTICAL);
                currencyValueEditText.setTextSize(DEFAULT_FONT_SIZE_NORMAL);
                currencyValueEditText.setTypeface(Typeface.DEFAULT_BOLD);
                currencyValueEditText.setTextColor(context.getResources().getColor(R.color.input_text_blue_color));
                currencyValueEditText.setWidth(inputEditTextWidth);
                currencyValueEditText.setHeight(inputEditTextHeight);
                priceLinearLayout.addView(currencyValueEditText);
                convertView = priceLinearLayout;
                viewHolder.tvCurrencySign = currencySymbolTextView;
                viewHolder.etInputContent = currencyValueEditText;
                viewHolder.llCurrencyBackground = priceLinearLayout;
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The old watcher of a recycled view is removed before its text is set. Otherwise
            // setText would fire afterTextChanged and write this cell's price into the entity of
            // the position the view showed before.
            if (viewHolder.priceWatcher != null) {
                viewHolder.etInputContent.removeTextChangedListener(viewHolder.priceWatcher);
            }
            // The trailing extra position shows neither currency nor input.
            if (position == priceList.size()) {
                viewHolder.tvCurrencySign.setText("");
                viewHolder.etInputContent.setVisibility(View.GONE);
            } else {
                viewHolder.tvCurrencySign.setText(currencyUnit);
                viewHolder.etInputContent.setVisibility(View.VISIBLE);
                String price = priceList.get(position).getPrice();
                if (TextUtils.isEmpty(price)) {
                    viewHolder.etInputContent.setText("");
                } else {
                    viewHolder.etInputContent.setText(price);
                }
                // Overdue cells get the no-validate background and hide the input, so their price
                // cannot be edited.
                final boolean isOverdue = priceList.get(position).is_overdue();
                if (isOverdue) {
                    viewHolder.llCurrencyBackground.setBackgroundResource(R.drawable.table_layout_border_shape_no_validate);
                    viewHolder.etInputContent.setVisibility(View.GONE);
                } else {
                    viewHolder.llCurrencyBackground.setBackgroundResource(R.drawable.table_layout_border_shape);
                    viewHolder.etInputContent.setVisibility(View.VISIBLE);
                }
            }

            // For non-null prices, the trimmed text replaces what was set above. The watcher is
            // still detached, so this does not write back.
            if (position != priceList.size() && priceList.get(position).getPrice() != null) {
                viewHolder.etInputContent.setText(priceList.get(position).getPrice().toString().trim());
            }
            // The focused input highlights its parent row, which is the cell's LinearLayout, and
            // losing focus restores the plain border.
            viewHolder.etInputContent.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((LinearLayout) v.getParent()).setBackgroundResource(R.drawable.table_layout_border_shape_selected);
                    } else {
                        ((LinearLayout) v.getParent()).setBackgroundResource(R.drawable.table_layout_border_shape);
                    }

                }
            });
            // A fresh watcher bound to this position is attached after the text is set, so only
            // the user's typing is stored. For example, " 120 " is saved as "120".
            viewHolder.priceWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String tempPrice = s.toString().trim();
                    // Writes into the shared entity, which is how edits reach the list passed to
                    // the save listener.
                    priceList.get(position).setPrice(tempPrice);
                }
            };
            // Kept in the holder so the next bind of this recycled view can remove it.
            viewHolder.etInputContent.addTextChangedListener(viewHolder.priceWatcher);

            return convertView;
        }

        private class ViewHolder {
            TextView tvCurrencySign;
            EditText etInputContent;
            LinearLayout llCurrencyBackground;
            TextWatcher priceWatcher;
        }
    }

    /**
     * Handles taps in both tab menus and dismisses the popup after any tap.
     */
    private class PopupWindowItemClick implements AdapterView.OnItemClickListener {
        private PopupWindow popupWindow;
        private int index;
        private int dateGroupId;
        private int popupWindowType;


        public PopupWindowItemClick(PopupWindow popupWindow, int index, int dateGroupId, int popupWindowType) {
            this.popupWindow = popupWindow;
            this.index = index;
            this.dateGroupId = dateGroupId;
            this.popupWindowType = popupWindowType;

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The normal type uses the edit lists. Position 0 asks the listener to load the
            // template for editing, and position 1 opens the delete confirmation.
            if (popupWindowType == POPUP_WINDOW_NORMAL_TYPE) {
                switch (position) {
                    case POPUP_WINDOW_ITEM_TYPE_EDIT:
                        // Passes the literal load type 2 with the tab's group id and the house id.
                        loadTimeGroupsListener.onLoadTimeGroups(dateGroupId, 2, houseId);
                        break;
                    case POPUP_WINDOW_ITEM_TYPE_DELETE:
                        // The tab index goes along as the column position that the delete listener
                        // receives.
                        deleteDateTemplate(index, dateGroupId);
                        break;
                    default:
                        break;
                }
            } else {
                // In the add-template menu the header row opens DateTemplateActivity with only the
                // house id and item type.
                if (position == POPUP_WINDOW_ITEM_TYPE_ADD_DATE_TEMPLATE) {
                    Intent intent = new Intent(context, DateTemplateActivity.class);
                    intent.putExtra("popupWindowItemType", 1);
                    intent.putExtra("houseId", houseId);
                    context.startActivity(intent);
                } else {
                    // The template rows sit one below the header, so position 1 maps to template
                    // 0. That template is passed to the activity for editing.
                    DateItemBean dateItemBean = dateTemplateList.get(position - 1);
                    Intent intent = new Intent(context, DateTemplateActivity.class);
                    intent.putExtra("houseId", houseId);
                    intent.putExtra("popupWindowItemType", 1);
                    intent.putExtra("dateItemBean", dateItemBean);
                    context.startActivity(intent);
                }
            }

            // Runs whichever branch was taken.
            popupWindow.dismiss();
        }
    }

    /**
     * Adapter for the edit and edit/delete menus, one centered text row per navigation entry.
     */
    private class PopupWindowAdapter extends BaseAdapter {
        private ArrayList<PopupWindowNavigation> navigationList;

        public PopupWindowAdapter(
                ArrayList<PopupWindowNavigation> navigationList) {
            this.navigationList = navigationList;
        }

        @Override
        public int getCount() {
            return navigationList.size();
        }

        @Override
        public Object getItem(int position) {
            return navigationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParams.width = tableCellWidth;
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setBackgroundResource(R.color.transparent);
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setWidth(tableCellWidth + tableCellWidth / 2);
                textView.setHeight(tableCellHeight);
                textView.setTextSize(DEFAULT_FONT_SIZE_LARGE);
                textView.setTextColor(context.getResources().getColor(R.color.price_option_table_background_white_color));
                linearLayout.addView(textView);
                convertView = linearLayout;
                viewHolder.nameView = textView;
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The row text is set from the entry's getNameId value.
            viewHolder.nameView.setText(navigationList.get(position).getNameId());
            return convertView;
        }

        private class ViewHolder {
            TextView nameView;
        }
    }

    /**
     * Adapter for the add tab's menu. Row 0 is the "add price template" header with a divider
     * below it, and rows 1 to n are the default templates.
     */
    private class AddDateTemplatePopupWindowAdapter extends BaseAdapter {
        private ArrayList<DateItemBean> dateTemplateList;

        public AddDateTemplatePopupWindowAdapter(
                ArrayList<DateItemBean> dateTemplateList) {
            this.dateTemplateList = dateTemplateList;
        }

        @Override
        public int getCount() {
            // One more than the template count to make room for the header row.
            return dateTemplateList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return dateTemplateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Two view types let the ListView recycle header and template rows separately, so the tag
         * cast in getView always matches the view's type.
         */
        @Override
        public int getViewTypeCount() {
            return ADD_DATE_TEMPLATE_POPUP_WINDOW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header.
            return position == ADD_DATE_TEMPLATE_POPUP_WINDOW_HEAD_TYPE
                    ? ADD_DATE_TEMPLATE_POPUP_WINDOW_HEAD_TYPE : ADD_DATE_TEMPLATE_POPUP_WINDOW_CONTENT_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AddDateTemplateViewHolder addDateTemplateViewHolder = null;
            AddDateTemplateHeaderViewHolder addDateTemplateHeaderViewHolder = null;
            int type = getItemViewType(position);
            if (convertView == null) {
                if (type == ADD_DATE_TEMPLATE_POPUP_WINDOW_HEAD_TYPE) {
                    addDateTemplateHeaderViewHolder = new AddDateTemplateHeaderViewHolder();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    layoutParams.width = tableCellWidth;
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setBackgroundResource(R.color.transparent);
                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER);
                    textView.setWidth(tableCellWidth + tableCellWidth / 2);
                    textView.setHeight(tableCellHeight);
                    textView.setTextSize(DEFAULT_FONT_SIZE_LARGE);
                    textView.setTextColor(context.getResources().getColor(R.color.price_option_table_background_white_color));
                    ImageView divider = new ImageView(context);
                    divider.setImageResource(R.color.white);
                    LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    dividerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    // The divider is a little narrower than the 1.5-cell row and is centered under
                    // the header text.
                    dividerLayoutParams.width = tableCellWidth + tableCellWidth / 2 - 40;
                    dividerLayoutParams.height = topTabBarPopupWindowDividerHeight;
                    divider.setLayoutParams(dividerLayoutParams);
                    linearLayout.addView(textView);
                    linearLayout.addView(divider);
                    convertView = linearLayout;
                    addDateTemplateHeaderViewHolder.headerView = textView;
                    convertView.setTag(addDateTemplateHeaderViewHolder);
                } else {
                    addDateTemplateViewHolder = new AddDateTemplateViewHolder();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    layoutParams.width = tableCellWidth;
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setBackgroundResource(R.color.transparent);
                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER);
                    textView.setWidth(tableCellWidth + tableCellWidth / 2);
                    textView.setHeight(tableCellHeight);
                    textView.setTextSize(DEFAULT_FONT_SIZE_LARGE);
                    textView.setTextColor(context.getResources().getColor(R.color.price_option_table_background_white_color));
                    linearLayout.addView(textView);
                    convertView = linearLayout;
                    addDateTemplateViewHolder.nameView = textView;
                    convertView.setTag(addDateTemplateViewHolder);
                }
            } else {
                if (type == ADD_DATE_TEMPLATE_POPUP_WINDOW_HEAD_TYPE) {
                    addDateTemplateHeaderViewHolder = (AddDateTemplateHeaderViewHolder) convertView.getTag();
                } else {
                    addDateTemplateViewHolder = (AddDateTemplateViewHolder) convertView.getTag();
                }
            }
            if (type == ADD_DATE_TEMPLATE_POPUP_WINDOW_HEAD_TYPE) {
                addDateTemplateHeaderViewHolder.headerView.setText(context.getResources().getString(R.string.price_option_add_price_template_title_name));
            } else {
                // Template rows are offset by one because of the header. For example, position 2
                // shows template 1.
                addDateTemplateViewHolder.nameView.setText(dateTemplateList.get(position - 1).getTime_group_name());
            }

            return convertView;
        }

        private class AddDateTemplateViewHolder {
            TextView nameView;
        }

        private class AddDateTemplateHeaderViewHolder {
            TextView headerView;
        }

    }

    /**
     * Opens the tab's menu just below the tab row, shifted by the tab's column and by the current
     * horizontal scroll.
     */
    private class PriceTemplateTabClick implements OnClickListener {
        private int index;
        private int dateGroupId;


        public PriceTemplateTabClick(int index, int dateGroupId) {
            this.index = index;
            this.dateGroupId = dateGroupId;

        }

        @Override
        public void onClick(View v) {
            int statusBarHeight = getStatusBarHeight(context);
            // The menu top is one cell below the status bar and the top bar, which is just under
            // the tab row.
            int y = tableCellHeight + statusBarHeight + topBarContainerHeight;
            int x;
            // The x offset uses a different formula depending on whether the device shows an
            // on-screen navigation bar.
            if (checkDeviceHasNavigationBar(context)) {
                int navigationBarHeight = getNavigationBarHeight(context);
                x = tableCellWidth - navigationBarHeight - horizontalScrollViewBDistance + index * tableCellWidth + 4;
            } else {
                // With no navigation bar, a 200 px cell, scroll 0 and index 2 give 200 + 400 - 100
                // = 500. With a 96 px bar the other branch gives 200 - 96 - 0 + 400 + 4 = 508.
                x = (tableCellWidth - horizontalScrollViewBDistance) + index * tableCellWidth - tableCellWidth / 2;
            }
            showPopupWindow(x, y, index, dateGroupId);
        }
    }

    /**
     * Leaving asks for confirmation. Cancel (left) only closes the dialog, and confirm (right)
     * also tells the close listener.
     */
    private void exitEditNoticeDialog() {
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(context, true,
                getResources().getString(R.string.price_option_exit_edit_notice_dialog_title_name),
                null,
                getResources().getString(R.string.app_cancel_title_name),
                getResources().getString(R.string.app_confirm_title_name),
                new SecondaryConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                    }

                    @Override
                    public void onRightButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                        // The close listener must be set before the user confirms here.
                        closePriceOptionsListener.onClosePriceOptions();
                    }
                });
    }

    /**
     * Asks for confirmation first. This method removes nothing itself; deletion happens only
     * through the listener, which gets the group id and the tab position.
     */
    private void deleteDateTemplate(int position, final int dateGroupId) {
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(context, true,
                getResources().getString(R.string.date_template_delete_notice_title_name),
                null,
                getResources().getString(R.string.app_cancel_title_name),
                getResources().getString(R.string.app_confirm_title_name),
                new SecondaryConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                    }

                    @Override
                    public void onRightButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                        // The delete listener must be set before the user confirms.
                        deleteDateTemplateListener.onDeleteDateTemplate(dateGroupId, position);
                    }
                });
    }

    /**
     * Reads the status bar height through reflection on the platform's internal dimen class,
     * turning the resource id found there into pixels.
     */
    private static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // Any failure in the lookup, such as a missing class or field, is caught below and
            // leaves the height at 0.
            Class<?> resourceClass = Class.forName("com.android.internal.R$dimen");
            Object obj = resourceClass.newInstance();
            Field field = resourceClass.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 虚拟按键的高度
     **/
    private static int getNavigationBarHeight(Context context) {
        // Looks the system dimension up by name. If getIdentifier finds no such dimension it
        // returns 0, and getDimensionPixelSize then throws Resources.NotFoundException.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Treats a device as having an on-screen navigation bar when it has neither a permanent menu
     * key nor a hardware back key.
     */
    @SuppressLint("NewApi")
    private static boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }


}
