/*
 * Lets the user type a keyword, sends it to the POI search API on every text change, and shows the
 * results in a pinned-header expandable list or, when nothing matches, a no-data panel. The query
 * flows from the EditText through searchCluesInfo to the response callback, which picks
 * showKeySearchInfo or showNoDataUI. One SearchClueAdapter is created on the first non-empty
 * result and then reused with each new result. From the list footer or the no-data bar the user
 * can start creating a clue of a chosen type. Tapping a child row opens a map screen whose result
 * can trigger a fresh search.
 */
package cn.raldadex.apps.citymanager.ui.clue;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.SearchClueAdapter;
import cn.raldadex.apps.citymanager.bean.response.AvailableClueTypeBean;
import cn.raldadex.apps.citymanager.bean.response.POISearchRespBean;
import cn.raldadex.apps.citymanager.databinding.LayoutSearchCluesGroupItemBinding;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.ctrip.CtripCreateCluesActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.ConstantUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.PinnedHeaderExpandableListView;
import cn.raldadex.apps.citymanager.viewmodel.POISearchTitleViewModel;

import com.android.volley.VolleyError;

/**
 * 房源搜索
 */
public class SearchCluesActivity extends BaseActivity implements View.OnClickListener, SearchClueAdapter.LoadMoreDataListener, View.OnTouchListener {

    /**
     * Tags passed to setAddHouseTitle to pick which view receives the query text: the no-data bar
     * or the list footer.
     */
    private static final String NO_DATA_FOOTER_TYPE = "no_data_footer_type";
    private static final String LIST_VIEW_FOOTER_TYPE = "list_view_footer_type";

    private static final int CLUE_GROUP_TYPE = 0;

    private static final int COOPERATE_GROUP_TYPE = 1;

    @BindView(R.id.edt_city_search)
    EditText etInputContent;
    @BindView(R.id.btn_search_delete)
    Button btnClear;

    @BindView(R.id.tv_search_right)
    TextView tvCancel;

    @BindView(R.id.activity_search_clues_pinned_header_list_view_container)
    PinnedHeaderExpandableListView expandableListView;

    @BindView(R.id.activity_search_clues_list_view_container)
    ListView lvMapContainer;
    @BindView(R.id.activity_search_clues_no_data_container)
    LinearLayout llSearchNoDataContainer;
    @BindView(R.id.layout_search_clue_no_data_rl_container)
    RelativeLayout rlNoDataBarContainer;

    @BindView(R.id.layout_search_clue_no_data_item_tv_content)
    TextView tvNoDataBar;

    /**
     * Initial query read from the launching intent's "keyword" extra; it stays null when there are
     * no extras, which leaves the input empty.
     */
    private String keyword;
    /**
     * Row appended below the result list in showKeySearchInfo; its text view mirrors the query and
     * a click on it starts clue creation.
     */
    private View footView;

    private TextView tvAddContent;

    private String type = "";


    private String createType = "";

    /**
     * Created by the first non-empty result and reused afterwards; it is null until then, which is
     * why onLoadMoreData checks it.
     */
    private SearchClueAdapter searchClueAdapter;

    private POISearchRespBean.POISearchBean poiSearchBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_clues;
    }

    @Override
    protected void init() {
        headerViewModel.isHeadViewVisible.set(false);

        expandableListView.setDividerHeight(0);
        expandableListView.setCanClickGroup(false);


        // Inflated without a parent because addFooterView attaches it to the list later.
        footView = LayoutInflater.from(this).inflate(R.layout.layout_add_house_item, null);

        tvAddContent = (TextView) footView.findViewById(R.id.layout_add_house_item_tv_content);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }

        // Listeners are attached before the keyword is put in the field, so setText fires
        // afterTextChanged and runs the first search for the passed keyword.
        addListener();

        etInputContent.setText(keyword);
    }

    private void initExpandListViewListener() {
        // Consuming group clicks keeps the groups expanded, since showKeySearchInfo expands all of
        // them after each result.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Group headers do not collapse or expand on click
                return true;
            }
        });
        // The pinned header is a separate view inflated from the group layout; updatePinnedHeader
        // refills it for whichever group is at the top.
        expandableListView.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.OnHeaderUpdateListener() {
            @Override
            public View getPinnedHeader() {
                View headerView = View.inflate(SearchCluesActivity.this,
                        R.layout.layout_search_clues_group_item, null);
                headerView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT
                        , AbsListView.LayoutParams.WRAP_CONTENT));
                return headerView;
            }

            @Override
            public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
                // A negative position means no group is on screen, so the header is hidden and not
                // bound.
                if (firstVisibleGroupPos >= 0) {
                    headerView.setVisibility(View.VISIBLE);
                } else {
                    headerView.setVisibility(View.GONE);
                    return;
                }
                // A new view model is built on each update from the adapter and group position, so
                // the status text, title and expand action follow the group currently pinned.
                LayoutSearchCluesGroupItemBinding binder = DataBindingUtil.bind(headerView);
                final POISearchTitleViewModel poiResouceGroupViewModel = new POISearchTitleViewModel(headerView.getContext()
                        , searchClueAdapter, firstVisibleGroupPos);
                binder.layoutSearchCluesGroupTvMoreContainer.setText(poiResouceGroupViewModel.status.get());
                binder.layoutSearchCluesGroupTvContainer.setText(poiResouceGroupViewModel.title.get());
                binder.layoutSearchCluesGroupTvMoreContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        poiResouceGroupViewModel.expand(v);
                    }
                });

            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child's resource bean is passed to the map screen under "search_clue";
                // request code 1001 is the one onActivityResult checks.
                POISearchRespBean.POISearchBean.PoiResourcesBean poiResourcesBean = searchClueAdapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent(SearchCluesActivity.this, SelectCityMapActivity.class);
                intent.putExtra("search_clue", poiResourcesBean);
                turnToActivity(intent, 1001);
                // Returning false leaves the click unconsumed.
                return false;
            }
        });

        expandableListView.setOnTouchListener(this);
    }

    private void addListener() {
        lvMapContainer.setOnTouchListener(this);
        tvCancel.setOnClickListener(this);
        footView.setOnClickListener(this);
        // The no-data bar is shown only when at least one clue type can be created; showNoDataUI
        // checks this again each time it runs.
        rlNoDataBarContainer.setVisibility(canCreateClue() ? View.VISIBLE : View.GONE);
        rlNoDataBarContainer.setOnClickListener(this);

        etInputContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = s.toString();
                boolean isEmpty = TextUtils.isEmpty(keyWord);
                btnClear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

                // Every edit, including clearing the field, calls searchCluesInfo; an empty query
                // returns without a request, so the last results stay on screen.
                searchCluesInfo();
            }
        });
    }

    @OnClick(R.id.btn_search_delete)
    void onSearchClearClick() {
        etInputContent.setText("");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 from the map screen opened by a child click refreshes the results;
        // other results are ignored.
        if (1001 == requestCode && 1002 == resultCode) {
            searchCluesInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_right:
                finish();
                break;
            // The footer row and the no-data bar both lead to clue creation.
            case R.id.layout_add_house_item_rl_whole_container:
            case R.id.layout_search_clue_no_data_rl_container:
                startSelectCreateType();
                break;
        }
    }

    @Override
    public void onLoadMoreData(int groupPosition) {
        if (searchClueAdapter != null) {
            // Group 0 toggles the clue section's expanded flag and any other position toggles the
            // cooperate section; notifyDataSetChanged then redraws with the new flag.
            if (groupPosition == 0) {
                boolean isClueExpand = searchClueAdapter.isClueExpand();
                searchClueAdapter.setClueExpand(!isClueExpand);
            } else {
                boolean isCooperateExpand = searchClueAdapter.isCooperateExpand();
                searchClueAdapter.setCooperateExpand(!isCooperateExpand);
            }
            searchClueAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Closes this screen when another screen posts the close message.
        if (ConstantUtil.CLOSE_SEARCH_CLUES_ACTIVITY.equals(event.message)) {
            finish();
        }
    }

    private void startSelectCreateType() {
        if (!canCreateClue()) {
            return;
        }
        final AvailableClueTypeBean.DataBean dataBean = Utils.getAvailableClueTypeInfo().getData();
        // canCreateClue has already ensured at least one type, so a size below 2 means exactly
        // one, which is used without a dialog. With two or more, the dialog index picks the type,
        // e.g. which = 1 takes the second entry.
        if (dataBean.getCreatable_clue_types().size() < 2) {
            createType = dataBean.getCreatable_clue_types().get(0).getType();
            startSearchCluesActivity();
        } else {
            String[] items = AvailableClueTypeBean.DataBean.ClueTypeBean.getItems(dataBean.getCreatable_clue_types());
            AlertUtils.showSelectWindow(this, getResources().getString(R.string.select), items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    createType = dataBean.getCreatable_clue_types().get(which).getType();
                    startSearchCluesActivity();
                }
            });
        }
    }

    private void startSearchCluesActivity() {
        Intent intent ;
        // A GlobalData flag chooses which creation screen opens; either one receives the trimmed
        // query as "houseName" and the chosen type as "type".
        if (GlobalData.isCtripBD()) {
             intent = new Intent(this,CtripCreateCluesActivity.class);
        } else {
            intent = new Intent(this, CreateClueActivity.class);
        }
        intent.putExtra("houseName", etInputContent.getText().toString().trim());
        intent.putExtra("type", createType);
        turnToActivity(intent);
    }


    /**
     * 搜索房源
     */
    public void searchCluesInfo() {
        String searchContent = etInputContent.getText().toString().trim();

        if (!TextUtils.isEmpty(searchContent)) {
            // The network is checked only for a non-empty query; without a network a toast is
            // shown and no request is sent.
            boolean isNetOk = NetworkUtil.isNetworkAvailable(this);
            if (!isNetOk) {
                AlertUtils.showShortToast(this, getResources().getString(R.string.current_network_unavailable));
                return;
            }

            APIClient.getPOISearch("", searchContent, new HunterRespListener<POISearchRespBean>() {
                @Override
                public void onRespSuccess(POISearchRespBean response) {
                    // An empty response switches to the no-data panel; anything else fills the
                    // list.
                    if (isEmpty(response)) {
                        showNoDataUI();
                    } else {
                        showKeySearchInfo(response);
                    }
                }

                @Override
                public void onRespFail(POISearchRespBean response) {
                    // A failed response hides the progress indicator and shows the server's
                    // message as a toast.
                    hideProgress();
                    AlertUtils.showShortToast(SearchCluesActivity.this, response.getMsg());
                }

                @Override
                public void onVolleyError(VolleyError error) {
                }
            });
        }
    }

    public void showKeySearchInfo(POISearchRespBean response) {
        int footerSize = expandableListView.getFooterViewsCount();
        // Under either GlobalData flag the footer is added, and the footer count check stops
        // repeated results from adding it twice; otherwise any footer already attached is removed.
        if (GlobalData.isCtripBD() || GlobalData.isWakaBD()) {
            if (footerSize == 0) {
                expandableListView.addFooterView(footView);
            }
        } else {
            if (footerSize > 0) {
                expandableListView.removeFooterView(footView);
            }
        }
        setAddHouseTitle(LIST_VIEW_FOOTER_TYPE);
        llSearchNoDataContainer.setVisibility(View.GONE);
        expandableListView.setVisibility(View.VISIBLE);

        if (searchClueAdapter == null) {
            searchClueAdapter = new SearchClueAdapter(this, response.getData());
            searchClueAdapter.setLoadMoreDataListener(this);
            expandableListView.setAdapter(searchClueAdapter);
        } else {
            searchClueAdapter.setPoiSearchBean(response.getData());
            searchClueAdapter.notifyDataSetChanged();
        }

        // The list listeners are set again on every result, each call replacing the previous ones.
        initExpandListViewListener();
        int size = searchClueAdapter.getGroupCount();
        // Every group is expanded so that its children show at once.
        for (int i = 0; i < size; i++) {
            expandableListView.expandGroup(i);
        }
    }

    public void showNoDataUI() {
        expandableListView.setVisibility(View.GONE);
        rlNoDataBarContainer.setVisibility(canCreateClue() ? View.VISIBLE : View.GONE);
        setAddHouseTitle(NO_DATA_FOOTER_TYPE);
        llSearchNoDataContainer.setVisibility(View.VISIBLE);
    }

    private boolean canCreateClue(){
        final AvailableClueTypeBean.DataBean dataBean = Utils.getAvailableClueTypeInfo().getData();
        // True only when the creatable type list is non-null and holds at least one entry.
        return dataBean.getCreatable_clue_types()!=null && dataBean.getCreatable_clue_types().size()>0 ;
    }

    public boolean isEmpty(POISearchRespBean poiSearchRespBean) {
        // A response counts as empty when its data is null, or when both lists are non-null and
        // empty. If one list is null, e.g. an empty finished list and a null resource list, the
        // response is treated as non-empty and goes to showKeySearchInfo.
        return (poiSearchRespBean.getData() == null
                || ((poiSearchRespBean.getData().getFinishedPoiResources() != null && poiSearchRespBean.getData().getFinishedPoiResources().size() == 0)
                && (poiSearchRespBean.getData().getPoiResources() != null && poiSearchRespBean.getData().getPoiResources().size() == 0)));
    }

    public void setAddHouseTitle(String type) {
        // Both targets get the trimmed query text; any other tag changes nothing.
        String addContent = etInputContent.getText().toString().trim();
        if (LIST_VIEW_FOOTER_TYPE.equals(type)) {
            tvAddContent.setText(addContent);
        } else if (NO_DATA_FOOTER_TYPE.equals(type)) {

            tvNoDataBar.setText(addContent);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When hintInputMethod returns true, the event is reported as unhandled and the superclass
        // is skipped; otherwise default handling applies.
        boolean flag = hintInputMethod(event);
        if (!flag) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    protected String getPageName() {
        return "搜索认领";
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the two lists are consumed only when hintInputMethod returns true, so
        // scrolling and row clicks go through otherwise.
        return hintInputMethod(event);
    }
}
