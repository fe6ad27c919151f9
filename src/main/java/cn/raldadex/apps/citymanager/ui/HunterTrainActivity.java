/*
 * Help screen that fetches tutorial links and shows them in a grouped list with a pinned group
 * header. init sets up the header bar and the list, registers the listeners, and then sends the
 * request. A successful response is appended to tutorialLinksList. Both the adapter and the
 * child-click handler read that list by position. refreshUI then creates or refreshes the adapter
 * and expands every group. Group clicks are consumed, so groups stay expanded. Tapping a child, or
 * the header's right button, opens a WebViewActivity.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.HunterTrainAdapter;
import cn.raldadex.apps.citymanager.bean.response.TutorialLinkBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.view.PinnedHeaderExpandableListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.TreeMap;

public class HunterTrainActivity extends BaseActivity {

    @BindView(R.id.activity_hunter_train_pinned_header_list_view_container)
    PinnedHeaderExpandableListView expandableListView;


    private HunterTrainAdapter hunterTrainAdapter;

    private TutorialLinkBean tutorialLinkBean;
    /**
     * Shared by the adapter and the child-click handler. The adapter is built over this same list,
     * so group and child positions match its indices.
     */
    private ArrayList<TutorialLinkBean.DataEntity.TutorialLinksEntity> tutorialLinksList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_hunter_train;
    }

    @Override
    protected void init() {

        headerViewModel.setRightText(getResources().getString(R.string.online_help));
        backTV.setText(getResources().getString(R.string.cancel));
        saveTV.setTextColor(ResourceUtils.getColor(R.color.color_effective_orange));
        backimage.setVisibility(View.GONE);
        headerViewModel.setTitle(getResources().getString(R.string.help));

        // Clears entries from any earlier load, because each response appends to the list and
        // would otherwise create duplicate groups.
        if (tutorialLinksList != null && tutorialLinksList.size() > 0) {
            tutorialLinksList.clear();
        }

        expandableListView.setDividerHeight(0);
        expandableListView.setCanClickGroup(false);

        registerEvent();
        // The data request is sent last, so every listener is in place before the response
        // arrives.
        initData();

    }

    /**
     * 跳转在线帮助
     */
    @Override
    public void saveAll() {
        // Opens the customer-service url under the same two extras, title_name and tutorial_link,
        // that the child-click path uses.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title_name", context.getResources().getString(R.string.online_help));
        intent.putExtra("tutorial_link", APIContext.getCustomerServicesUrl());
        context.startActivity(intent);
    }

    private void registerEvent(){

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group click, so groups never collapse after
                // refreshUI has expanded them.
                return true;
            }
        });

        expandableListView.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.OnHeaderUpdateListener() {
            @Override
            public View getPinnedHeader() {
                // Each pinned header is inflated from the group-row layout with full-width list
                // layout params, so it looks like a group row.
                View headerView = (View) View.inflate(HunterTrainActivity.this,R.layout.layout_hunter_train_group_item,null);
                headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
                return headerView;
            }

            @Override
            public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
                // Positions below zero are skipped, and the header keeps whatever text it last
                // had.
                if (firstVisibleGroupPos >= 0) {
                    // 绑定数据
                    String groupData = hunterTrainAdapter.getGroup(firstVisibleGroupPos).getName();
                    TextView textView = headerView.findViewById(R.id.layout_hunter_train_group_tv_container);
                    textView.setText(groupData);
                }
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition and childPosition index directly into the group list and into that
                // group's links.
                String url = tutorialLinksList.get(groupPosition).getLinks().get(childPosition).getUrl();
                String titleName = tutorialLinksList.get(groupPosition).getLinks().get(childPosition).getName();

                // A child with a null or empty url does nothing. Returning false in both cases
                // leaves the default handling to the list.
                if(!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(HunterTrainActivity.this, WebViewActivity.class);
                    intent.putExtra("title_name",titleName);
                    intent.putExtra("tutorial_link",url);
                    turnToActivity(intent);
                }
                return false;
            }
        });
    }

    public void initData(){
        // A TreeMap keeps the query parameters in key order when makeURL builds the request url.
        TreeMap<String,String> treeMap = CommonUtil.getHunterTreeMap();
        String reqUrl = "";

        // An encoding failure is only logged; the request is still queued with reqUrl as it
        // stands.
        try {
            reqUrl = APIContext.makeURL(APIContext.getTutorialsUrl(),treeMap);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestManager queue = RequestManager.getInstance();
        // 请求HTTP
        CustomRequest<TutorialLinkBean> customRequest = new CustomRequest<TutorialLinkBean>(
                Request.Method.GET,
                1,
                reqUrl,
                TutorialLinkBean.class,
                null,
                false,
                "",
                new Response.Listener<TutorialLinkBean>() {
                    @Override
                    public void onResponse(TutorialLinkBean response) {
                        // Only code "0" counts as success. Any other code leaves both the list and
                        // the screen unchanged.
                        if (response.getCode() != null&&"0".equals(response.getCode())){
                            tutorialLinkBean = response;
                            // The new links are appended rather than replacing the list, which is
                            // why init clears it first.
                            tutorialLinksList.addAll(tutorialLinkBean.getData().getTutorial_links());
                            refreshUI();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        queue.addRequest(customRequest);

    }
    public void refreshUI(){

        // The first response creates the adapter over the shared list. Later responses only notify
        // it, since the adapter already holds that same list.
        if (hunterTrainAdapter == null) {
            hunterTrainAdapter = new HunterTrainAdapter(this,tutorialLinksList);
            expandableListView.setAdapter(hunterTrainAdapter);
            // 展开所有group
            for (int i=0;i<tutorialLinksList.size();i++) {
                expandableListView.expandGroup(i);
            }

        } else {
            hunterTrainAdapter.notifyDataSetChanged();
            // 展开所有group
            for (int i=0;i<tutorialLinksList.size();i++) {
                expandableListView.expandGroup(i);
            }
        }

    }

    @Override
    protected String getPageName() {
        return "猎人速成";
    }
}
