/*
 * Feeds an expandable list with two fixed groups built from one POI search result. Group 0 lists
 * the bean's poiResources and group 1 its finishedPoiResources. Each group shows at most three
 * children unless its expand flag is set. Group headers get a POISearchTitleViewModel that holds
 * this adapter and the group position. Child rows get a POISearchItemViewModel built from the
 * child bean. The search bean must be set, either through the constructor or through
 * setPoiSearchBean, before the list asks for counts, because every count and child lookup reads it
 * directly.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.POISearchRespBean;
import cn.raldadex.apps.citymanager.bean.response.SearchClueBean;
import cn.raldadex.apps.citymanager.databinding.LayoutSearchCluesChildItemBinding;
import cn.raldadex.apps.citymanager.databinding.LayoutSearchCluesGroupItemBinding;
import cn.raldadex.apps.citymanager.viewmodel.POISearchItemViewModel;
import cn.raldadex.apps.citymanager.viewmodel.POISearchTitleViewModel;

public class SearchClueAdapter extends BaseExpandableListAdapter {
    /**
     * Position of the clue group; any other position, which here can only be 1, reads the finished
     * resources instead.
     */
    private static final int CLUE_GROUP_TYPE = 0;
    private LayoutInflater layoutInflater;
    private Context context;
    private POISearchRespBean.POISearchBean poiSearchBean;

    /**
     * The group count stays two whatever the data holds, so an empty resource list still shows its
     * header with zero children.
     */
    private final int groupSize = 2;
    /**
     * When false, the finished group is cut to EXPAND_LIMIT_COUNT children; isClueExpand does the
     * same for group 0.
     */
    private boolean isCooperateExpand;
    private boolean isClueExpand;
    public LoadMoreDataListener loadMoreDataListener;

    private static final int EXPAND_LIMIT_COUNT = 3;

    /**
     * Overwritten on every getChildView call, so it holds the child bound most recently.
     */
    POISearchRespBean.POISearchBean.PoiResourcesBean poiResourcesBean;

    /**
     * Leaves poiSearchBean null; setPoiSearchBean has to run before the list queries this adapter.
     */
    public SearchClueAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public SearchClueAdapter(Context context, POISearchRespBean.POISearchBean poiSearchBean) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.poiSearchBean = poiSearchBean;
    }

    public void setPoiSearchBean(POISearchRespBean.POISearchBean poiSearchBean) {
        this.poiSearchBean = poiSearchBean;
    }

    @Override
    public int getGroupCount() {
        return groupSize;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int childCount;
        // Caps the count only while the group is collapsed. For example, 5 clues give 3 when
        // collapsed and 5 when expanded, and 2 clues give 2 either way.
        if (groupPosition == CLUE_GROUP_TYPE) {
            childCount = this.poiSearchBean.getPoiResources().size();
            if (!isClueExpand && childCount > EXPAND_LIMIT_COUNT) {
                childCount = EXPAND_LIMIT_COUNT;
            }
        } else {
            childCount = this.poiSearchBean.getFinishedPoiResources().size();
            if (!isCooperateExpand && childCount > EXPAND_LIMIT_COUNT) {
                childCount = EXPAND_LIMIT_COUNT;
            }
        }
        return childCount;
    }

    @Override
    public SearchClueBean getGroup(int groupPosition) {
        return null;
    }

    @Override
    public POISearchRespBean.POISearchBean.PoiResourcesBean getChild(int groupPosition, int childPosition) {
        // Indexes the full list, not the capped one; the positions the list passes stay below
        // getChildrenCount, so they are in range.
        POISearchRespBean.POISearchBean.PoiResourcesBean poiResourcesBean;
        if (groupPosition == CLUE_GROUP_TYPE) {
            poiResourcesBean = this.poiSearchBean.getPoiResources().get(childPosition);
        } else {
            poiResourcesBean = this.poiSearchBean.getFinishedPoiResources().get(childPosition);
        }
        return poiResourcesBean;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so child ids repeat across the two groups.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutSearchCluesGroupItemBinding binding;
        // A fresh row is inflated and its binding stored as the tag. A recycled row takes its
        // binding back from the tag, so tags on these views must always be this binding type.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_search_clues_group_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LayoutSearchCluesGroupItemBinding) convertView.getTag();
        }
        // A new view model is built on each bind and receives this adapter, so the header can
        // reach the expand flags for its group.
        POISearchTitleViewModel viewModel = new POISearchTitleViewModel(convertView.getContext(),this,groupPosition);
        binding.setViewmodel(viewModel);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutSearchCluesChildItemBinding binding;
        // Fetched before the row is inflated or recycled, so the view model gets the bean for this
        // exact position.
        poiResourcesBean = getChild(groupPosition, childPosition);
        if (convertView == null) {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_search_clues_child_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LayoutSearchCluesChildItemBinding) convertView.getTag();
        }
        POISearchItemViewModel viewmodel = new POISearchItemViewModel(convertView.getContext(),poiResourcesBean);
        binding.setViewmodel(viewmodel);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only stores the flag; the new cap takes effect the next time the list asks for
     * getChildrenCount.
     */
    public void setCooperateExpand(boolean cooperateExpand) {
        isCooperateExpand = cooperateExpand;
    }

    public boolean isCooperateExpand() {
        return isCooperateExpand;
    }

    public void setClueExpand(boolean clueExpand) {
        isClueExpand = clueExpand;
    }

    public boolean isClueExpand() {
        return isClueExpand;
    }

    public interface LoadMoreDataListener {
        void onLoadMoreData(int groupPosition);
    }

    public void setLoadMoreDataListener(LoadMoreDataListener loadMoreDataListener) {
        this.loadMoreDataListener = loadMoreDataListener;
    }
}
