/*
 * Runs a search screen that works in one of two modes, chosen by the "claimType" extra: keyword
 * search of the clue backend, or free-text geocoding through a public map service. Each edit of
 * the input field starts a request. House and photo searches build a sorted, signed parameter map,
 * queue it on the shared RequestManager, and pass the reply to refreshUi, which fills
 * searchClueList and shows either the pinned-header expandable list or the no-data views. Map
 * searches fill mapInfoList and a plain list; tapping an item there returns the chosen result to
 * the caller. The searchType field, switched by the radio group, decides which endpoint later
 * searches use, including the search rerun after returning from the detail screen.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.MapSearchAdapter;
import cn.raldadex.apps.citymanager.adapter.SearchClueAdapter;
import cn.raldadex.apps.citymanager.bean.response.AddressBean;
import cn.raldadex.apps.citymanager.bean.response.SearchClueBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.view.PinnedHeaderExpandableListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements SearchClueAdapter.LoadMoreDataListener so that a tap on a group's "more" control,
 * from the adapter or the pinned header, reaches onLoadMoreData and toggles that group's expanded
 * state.
 */
public class SearchCluesActivity extends BaseActivity implements View.OnClickListener, SearchClueAdapter.LoadMoreDataListener {

    /**
     * Group kind codes passed to onLoadMoreData. 0 toggles the clue group; any other value toggles
     * the cooperated-houses group.
     */
    private static final int CLUE_GROUP_TYPE = 0;
    private static final int COOPERATE_GROUP_TYPE = 1;

    /**
     * Tags for setAddHouseTitle. They pick which TextView gets the "add" label: the list footer or
     * the no-data bar.
     */
    private static final String LIST_VIEW_FOOTER_TYPE = "list_view_footer_type";
    private static final String NO_DATA_FOOTER_TYPE = "no_data_footer_type";

    @Bind(R.id.activity_search_clues_et_input_content)
    EditText etInputContent;
    @Bind(R.id.activity_search_clues_pinned_header_list_view_container)
    PinnedHeaderExpandableListView expandableListView;
    @Bind(R.id.activity_search_clues_tv_cancel)
    TextView tvCancel;
    @Bind(R.id.layout_search_clue_no_data_rl_container)
    RelativeLayout rlNoDataBarContainer;
    @Bind(R.id.layout_search_clue_no_data_item_tv_content)
    TextView tvNoDataBar;
    @Bind(R.id.rb_housetype)
    RadioButton rbHousetype;
    @Bind(R.id.rb_phototype)
    RadioButton rbPhototype;
    @Bind(R.id.rg_typeswitch)
    RadioGroup rgTypeswitch;
    @Bind(R.id.activity_search_clues_no_data_container)
    LinearLayout llSearchNoDataContainer;
    @Bind(R.id.activity_search_clues_list_view_container)
    ListView lvMapContainer;
    @Bind(R.id.activity_map_search_clues_no_data_container)
    RelativeLayout rlMapNoDataContainer;

    /**
     * Inflated once in init. showKeySearchInfo adds or removes it as the list footer, and onClick
     * handles its clicks.
     */
    private View footView;
    private TextView tvAddContent;
    private SearchClueAdapter searchClueAdapter;
    private MapSearchAdapter mapSearchAdapter;
    /**
     * Read from the intent extras and left null when there are none. With null, no hint is set and
     * afterTextChanged starts no search at all.
     */
    private String claimType;
    private String keyword;
    /**
     * Taken from the last successful clue response and forwarded to SelectCityMapActivity when a
     * child row is tapped.
     */
    private int proccessingNum;
    /**
     * Holds either "House" or "photo_clue". Every search retry branches on it, so these two
     * literals must match in all places.
     */
    private String searchType = "House";
    /**
     * The adapter is built on this same list instance. It is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show new data.
     */
    private ArrayList<SearchClueBean.DataEntity.ClueInfosEntity> searchClueList = new ArrayList<>();
    private ArrayList<AddressBean.ResultsEntity> mapInfoList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_search_clues;
    }

    @Override
    protected void init() {
        // 隐藏标题栏
        rl_header.setVisibility(View.GONE);

        expandableListView.setDividerHeight(0);
        // Together with the group click listener that returns true, this stops a group header tap
        // from collapsing a group; showKeySearchInfo keeps every group expanded.
        expandableListView.setCanClickGroup(false);
        footView = LayoutInflater.from(this).inflate(R.layout.layout_add_house_item, null);
        tvAddContent = (TextView) footView.findViewById(R.id.layout_add_house_item_tv_content);
        // claimType must be read here, before the hint is chosen and before addListener, because
        // the initial setText there already fires the text watcher.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            claimType = bundle.getString("claimType");
            keyword = bundle.getString("keyword");
        }
        if ("search_claim_type".equals(claimType)) {
            etInputContent.setHint(getResources().getString(R.string.search_clue_input_hint_title_name));
            tvCancel.setText(getResources().getString(R.string.alert_cancel));
        } else if ("map_claim_type".equals(claimType)) {
            etInputContent.setHint(getResources().getString(R.string.search_clue_input_map_hint_title_name));
            tvCancel.setText(getResources().getString(R.string.alert_sure));
        }
        addListener();
    }

    private void addListener() {
        //房和图集单选切换
        rgTypeswitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the radio button searches again at once with the current text. An
                // empty field makes the search method return without a request.
                if (checkedId == rbHousetype.getId()) {
                    searchType = "House";
                    searchCluesInfo();

                } else if (checkedId == rbPhototype.getId()) {
                    searchType = "photo_clue";
                    searchPhotoCluesInfo();
                }
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so the list does not toggle the group.
                return true;
            }
        });
        expandableListView.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.OnHeaderUpdateListener() {

            @Override
            public View getPinnedHeader() {
                // Builds a fresh header view on each call. updatePinnedHeader then fills in its
                // text for the group at the top.
                View headerView = (View) View.inflate(SearchCluesActivity.this, R.layout.layout_search_clues_group_item, null);
                headerView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return headerView;
            }

            @Override
            public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
                // A negative position means no group is visible, so the header is left untouched.
                if (firstVisibleGroupPos >= 0) {
                    TextView textView = (TextView) headerView
                            .findViewById(R.id.layout_search_clues_group_tv_container);
                    TextView tvMoreContainer = (TextView) headerView.findViewById(
                            R.id.layout_search_clues_group_tv_more_container);

                    // Defaults to CLUE_GROUP_TYPE. For a group whose type matches neither branch,
                    // the "more" tap toggles the clue group and the texts are not updated.
                    int position = 0;
                    // Indexes searchClueList directly. This relies on the adapter showing the
                    // groups in the same order as the list.
                    String type = searchClueList.get(firstVisibleGroupPos).getType();
                    if ("clues".equals(type) || "photo_clues".equals(type)) {
                        position = CLUE_GROUP_TYPE;
                        textView.setText(context.getResources().getString(R.string.
                                search_development_pending_group_name));
                        if (searchClueAdapter.isClueExpand()) {
                            tvMoreContainer.setText(context.getResources().getString(
                                    R.string.search_clues_less_pack_up_title_name));
                        } else {
                            tvMoreContainer.setText(context.getResources().getString(
                                    R.string.search_clues_more_title_name));
                        }

                    } else if ("cooperated_houses".equals(type)) {
                        position = COOPERATE_GROUP_TYPE;
                        textView.setText(context.getResources().getString(
                                R.string.search_cooperated_houses_group_name));
                        if (searchClueAdapter.isCooperateExpand()) {
                            tvMoreContainer.setText(context.getResources().getString(
                                    R.string.search_clues_less_pack_up_title_name));
                        } else {
                            tvMoreContainer.setText(context.getResources().getString(
                                    R.string.search_clues_more_title_name));
                        }
                    }
                    // The click listener is replaced on every header update, so the "more" tap
                    // always acts on whichever group is currently pinned.
                    final int finalPosition = position;
                    tvMoreContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onLoadMoreData(finalPosition);
                        }
                    });
                }
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Reads the tapped child straight from searchClueList. Group and child positions
                // must line up with the adapter's data.
                SearchClueBean.DataEntity.ClueInfosEntity.ValuesEntity valuesEntity =
                        searchClueList.get(groupPosition).getValues().get(childPosition);
                Intent intent = new Intent(SearchCluesActivity.this, SelectCityMapActivity.class);
                intent.putExtra("search_club", valuesEntity);
                intent.putExtra("proccessing_num", proccessingNum);
                // Request code 1001 is matched in onActivityResult. A result of 1002 there reruns
                // the current search so the list reflects changes.
                turnToActivity(intent, 1001);
                return false;
            }
        });
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. Clue searches skip blank input themselves, but mapSearchInfo
                // still queries with an empty string.
                if ("search_claim_type".equals(claimType)) {
                    if (searchType.equals("House")){
                        searchCluesInfo();
                    }
                    else if (searchType.equals("photo_clue")){
                        searchPhotoCluesInfo();
                    }
                } else if ("map_claim_type".equals(claimType)) {
                    mapSearchInfo();
                }
            }
        });
        expandableListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_DOWN with the keyboard open, the keyboard is hidden and true is
                // returned. That down event is then consumed, so the list does not react to that
                // touch.
                return hintInputMethod(event);
            }
        });

        lvMapContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hintInputMethod(event);
            }
        });
        // Placed after the text watcher is registered, so setting the incoming keyword also starts
        // the first search for it.
        etInputContent.setText(keyword);

        tvCancel.setOnClickListener(this);
        footView.setOnClickListener(this);
        rlNoDataBarContainer.setOnClickListener(this);
    }

    /**
     * Returns true only for an ACTION_DOWN while a focused view with a window token exists and the
     * input method is active. In that case the keyboard is hidden with HIDE_NOT_ALWAYS.
     */
    private boolean hintInputMethod(MotionEvent event) {
        boolean isTouchEvent = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    isTouchEvent = true;
                }
            }
        }
        return isTouchEvent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1001 request from a child click with result 1002 triggers a refresh. It reuses
        // searchType to pick house or photo search.
        if (1001 == requestCode && 1002 == resultCode) {
            if (searchType.equals("House")){
                searchCluesInfo();
            }
            else if (searchType.equals("photo_clue")){
                searchPhotoCluesInfo();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_search_clues_tv_cancel:
                // In map mode this button acts as "confirm" and returns the trimmed text as
                // "keyword" with RESULT_OK. In search mode it only closes the screen.
                if ("map_claim_type".equals(claimType)) {
                    Intent intent = new Intent();
                    intent.putExtra("keyword", etInputContent.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            // The list footer and the no-data bar both open AddCluesActivity, prefilled with the
            // current trimmed text as "houseName".
            case R.id.layout_add_house_item_rl_whole_container:
                startSearchCluesActivity();
                break;
            case R.id.layout_search_clue_no_data_rl_container:
                startSearchCluesActivity();
                break;
        }
    }

    @Override
    public void onLoadMoreData(int groupPosition) {
        // The adapter stays null until the first non-empty clue result, so taps before that do
        // nothing.
        if (null != searchClueAdapter) {
            if (groupPosition == CLUE_GROUP_TYPE) {
                boolean isClueExpand = searchClueAdapter.isClueExpand();
                if (isClueExpand) {
                    searchClueAdapter.setClueExpand(false);
                } else {
                    searchClueAdapter.setClueExpand(true);
                }
                // Only the expand flag is flipped here. The adapter decides from that flag how
                // many children to show, so a refresh is needed.
                searchClueAdapter.notifyDataSetChanged();
            } else {
                boolean isCooperateExpand = searchClueAdapter.isCooperateExpand();
                if (isCooperateExpand) {
                    searchClueAdapter.setCooperateExpand(false);
                } else {
                    searchClueAdapter.setCooperateExpand(true);
                }
                searchClueAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Lets another screen close this one by posting the CLOSE_SEARCH_CLUES_ACTIVITY message.
        if (ConstantUtil.CLOSE_SEARCH_CLUES_ACTIVITY.equals(event.message)) {
            finish();
        }
    }

    private void startSearchCluesActivity() {
        Intent intent = new Intent(SearchCluesActivity.this, AddCluesActivity.class);
        intent.putExtra("houseName", etInputContent.getText().toString().trim());
        turnToActivity(intent);
    }

    /**
     * Silently returns when the trimmed input is blank or the stored user id or login string is
     * missing. When offline it only shows a toast.
     */
    public void searchCluesInfo() {
        String searchContent = etInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(
                    R.string.app_network_available));
        } else {
            // 从本地得到当前的用户id和登录标识码
            String userId = SharedPreferencesUtils.getInstance(this,
                    "login_info_preferences").getUserId();
            String loginString = SharedPreferencesUtils.getInstance(this,
                    "login_info_preferences").getLoginString();
            if (null == userId || TextUtils.isEmpty(userId)) {
                return;
            }
            if (null == loginString || TextUtils.isEmpty(loginString)) {
                return;
            }
            // 对参数进行排序和签名
            TreeMap<String, String> params = new TreeMap<>();
            params.put("key", searchContent);
            params.put("user_id", userId);
            params.put("login_string", loginString);
            params.put("app_id", "raldadex_android");
            params.put("timestamp", CommonUtil.getTimestamp());
            params.put("sign", CommonUtil.getSign(params));
            String url = "";
            try {
                url = APIContext.makeURL(APIContext.getSearchCluesUrl(), params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            CustomRequest<SearchClueBean> searchRequest = new CustomRequest<>(Request.Method.GET, 1,
                    url, SearchClueBean.class, null,
                    new Response.Listener<SearchClueBean>() {
                        @Override
                        public void onResponse(SearchClueBean response) {
                            // Any non-null reply goes to refreshUi. The error listener is empty,
                            // so network failures leave the current views unchanged.
                            refreshUi(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            RequestManager.getInstance().addRequest(searchRequest);
        }
    }

    /**
     * Same guard and signing steps as searchCluesInfo. Only the endpoint differs, and the reply
     * goes through the same refreshUi.
     */
    public void searchPhotoCluesInfo() {
        String searchContent = etInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(
                    R.string.app_network_available));
        } else {
            // 从本地得到当前的用户id和登录标识码
            String userId = SharedPreferencesUtils.getInstance(this,
                    "login_info_preferences").getUserId();
            String loginString = SharedPreferencesUtils.getInstance(this,
                    "login_info_preferences").getLoginString();
            if (null == userId || TextUtils.isEmpty(userId)) {
                return;
            }
            if (null == loginString || TextUtils.isEmpty(loginString)) {
                return;
            }
            // 对参数进行排序和签名
            TreeMap<String, String> params = new TreeMap<>();
            params.put("key", searchContent);
            params.put("user_id", userId);
            params.put("login_string", loginString);
            params.put("app_id", "raldadex_android");
            params.put("timestamp", CommonUtil.getTimestamp());
            params.put("sign", CommonUtil.getSign(params));
            String url = "";
            try {
                url = APIContext.makeURL(APIContext.getSearchPhotoCluesUrl(), params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            CustomRequest<SearchClueBean> searchRequest = new CustomRequest<>(Request.Method.GET, 1,
                    url, SearchClueBean.class, null,
                    new Response.Listener<SearchClueBean>() {
                        @Override
                        public void onResponse(SearchClueBean response) {
                            refreshUi(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            RequestManager.getInstance().addRequest(searchRequest);
        }
    }

    /**
     * Needs no login data and does not skip blank input. The trimmed text is URI-encoded into the
     * geocode query. It is final so the response listener can test it.
     */
    private void mapSearchInfo() {
        final String searchContent = etInputContent.getText().toString().trim();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
        } else {
            String url = "http://ditu.google.cn/maps/api/geocode/json?address=" + Uri.encode(searchContent);
            CustomRequest<AddressBean> addressRequest = new CustomRequest<>(Request.Method.GET, 1,
                    url, AddressBean.class, null, new Response.Listener<AddressBean>() {
                @Override
                public void onResponse(AddressBean response) {
                    // Only the status "OK" replaces the results. Otherwise, blank input just hides
                    // the map list, while non-blank input shows the no-data views.
                    if (null != response && "OK".equals(response.getStatus())) {
                        mapInfoList.clear();
                        mapInfoList.addAll(response.getResults());
                        showMapSearchInfo();
                    } else {
                        if (TextUtils.isEmpty(searchContent)) {
                            hideMapListView();
                        } else {
                            showNoDataUI();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            RequestManager.getInstance().addRequest(addressRequest);
        }
    }

    private void refreshUi(SearchClueBean searchClueBean) {
        if (null != searchClueBean) {
            // Any code other than "0", including null or empty, shows the server's msg. Within
            // this branch the code is already "0", so only a null data object reaches the "nothing
            // found" toast.
            if (!TextUtils.isEmpty(searchClueBean.getCode()) && "0".equals(searchClueBean.getCode())) {
                if (searchClueBean.getData() == null || !"0".equals(searchClueBean.getCode())) {
                    CommonUtil.showShortToast(this, getResources()
                            .getString(R.string.search_data_nothing_title_name));
                } else {
                    // The server can answer "0" with empty groups. isEmpty treats that as no data,
                    // so the no-data UI shows instead of empty headers.
                    if (isEmpty(searchClueBean)) {
                        showNoDataUI();
                    } else {
                        searchClueList.clear();
                        searchClueList.addAll(searchClueBean.getData().getClue_infos());
                        proccessingNum = searchClueBean.getData().getCan_processing_num();
                        showKeySearchInfo();
                    }
                }
            } else {
                CommonUtil.showShortToast(this, searchClueBean.getMsg());
            }
        }
    }

    public void showKeySearchInfo() {
        // Compares against the footer count so the footer is never added twice. Photo results get
        // no "add house" footer.
        int footerSize = expandableListView.getFooterViewsCount();
        if (!searchType.equals("photo_clue")) {
            if (footerSize == 0) {
                expandableListView.addFooterView(footView);
            }
        } else {
            if (footerSize != 0) {
                expandableListView.removeFooterView(footView);
            }
        }
        setAddHouseTitle(LIST_VIEW_FOOTER_TYPE);

        expandableListView.setVisibility(View.VISIBLE);
        rlNoDataBarContainer.setVisibility(View.GONE);
        llSearchNoDataContainer.setVisibility(View.GONE);
        rlMapNoDataContainer.setVisibility(View.GONE);
        // The first result creates and attaches the adapter; later results only notify it. In both
        // cases every group is expanded, so new groups appear open.
        if (searchClueAdapter == null) {
            searchClueAdapter = new SearchClueAdapter(this, searchClueList);
            searchClueAdapter.setLoadMoreDataListener(this);
            expandableListView.setAdapter(searchClueAdapter);
            int size = searchClueList.size();
            for (int i = 0; i < size; i++) {
                expandableListView.expandGroup(i);
            }
        } else {
            searchClueAdapter.setLoadMoreDataListener(this);
            searchClueAdapter.notifyDataSetChanged();
            int size = searchClueList.size();
            for (int i = 0; i < size; i++) {
                expandableListView.expandGroup(i);
            }
        }
    }

    /**
     * The item click listener is set again on each call. It returns the tapped result plus the
     * trimmed keyword with RESULT_OK and closes the screen.
     */
    public void showMapSearchInfo() {
        expandableListView.setVisibility(View.GONE);
        lvMapContainer.setVisibility(View.VISIBLE);
        rlNoDataBarContainer.setVisibility(View.GONE);
        rlMapNoDataContainer.setVisibility(View.GONE);
        if (mapSearchAdapter == null) {
            mapSearchAdapter = new MapSearchAdapter(this, mapInfoList);
            lvMapContainer.setAdapter(mapSearchAdapter);
        } else {
            mapSearchAdapter.notifyDataSetChanged();
        }
        lvMapContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddressBean.ResultsEntity resultsEntity = (AddressBean.ResultsEntity) mapSearchAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("keyword", etInputContent.getText().toString().trim());
                intent.putExtra("search_result", resultsEntity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * The no-data bar is shown first and then hidden again for photo searches, because its tap
     * adds a house, which only applies to house search.
     */
    public void showNoDataUI() {
        expandableListView.setVisibility(View.GONE);
        rlNoDataBarContainer.setVisibility(View.VISIBLE);

        if (searchType.equals("photo_clue")) {
            rlNoDataBarContainer.setVisibility(View.GONE);
        }

        setAddHouseTitle(NO_DATA_FOOTER_TYPE);
        if ("search_claim_type".equals(claimType)) {
            llSearchNoDataContainer.setVisibility(View.VISIBLE);
            rlMapNoDataContainer.setVisibility(View.GONE);
        } else if ("map_claim_type".equals(claimType)) {
            rlMapNoDataContainer.setVisibility(View.VISIBLE);
            llSearchNoDataContainer.setVisibility(View.GONE);
            lvMapContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Used when a geocode reply fails for blank input. Only the list is hidden; no no-data view is
     * shown.
     */
    public void hideMapListView() {
        lvMapContainer.setVisibility(View.GONE);
    }

    /**
     * Counts children of the clue group (either "clues" or "photo_clues") and of the cooperated
     * group; if several groups share a kind, the last one counts. Groups of 0 clues and 2
     * cooperated houses give false; 0 and 0, or no groups at all, give true. getData must be
     * non-null, which refreshUi checks first.
     */
    public boolean isEmpty(SearchClueBean searchClueBean) {
        boolean isEmpty = false;
        List<SearchClueBean.DataEntity.ClueInfosEntity.ValuesEntity> valuesEntitiyList;
        String type;
        int clueSize = 0;
        int coopHouseSize = 0;
        int size = searchClueBean.getData().getClue_infos().size();
        for (int i = 0; i < size; i++) {
            type = searchClueBean.getData().getClue_infos().get(i).getType();
            valuesEntitiyList = searchClueBean.getData().getClue_infos().get(i).getValues();
            if ("clues".equals(type) || "photo_clues".equals(type)) {
                clueSize = valuesEntitiyList.size();
            } else if ("cooperated_houses".equals(type)) {
                coopHouseSize = valuesEntitiyList.size();
            }
        }
        if (clueSize == 0 && coopHouseSize == 0) {
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * Builds the label as the resource prefix plus the trimmed input in double quotes; input "abc"
     * gives the prefix followed by "abc" in quotes. The tag only picks the target view, and an
     * unknown tag changes nothing.
     */
    public void setAddHouseTitle(String type) {
        String addContent = getResources().getString(
                R.string.search_add_house_title_name) + "\"" + etInputContent.getText().toString().trim() + "\"";
        if (LIST_VIEW_FOOTER_TYPE.equals(type)) {
            tvAddContent.setText(addContent);
        } else if (NO_DATA_FOOTER_TYPE.equals(type)) {
            tvNoDataBar.setText(addContent);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch on the screen outside the lists that dismisses the keyboard is reported as not
        // handled. Other touches fall through to the default handling.
        if (hintInputMethod(event)) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
