/*
 * Lists search results, one row per entry in the SearchHouseBean's data list, each showing a
 * retailer's name, city, email and a summary of their houses. Count, item and row lookups all
 * index that same list. getView reuses recycled rows through a ViewHolder stored in the tag. It
 * then builds the house summary from the house count, a title string from resources and the house
 * names. setSearchHouseBean replaces the bean that later calls read.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.SearchHouseBean;

public class SearchAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater layoutInflater;

    private SearchHouseBean searchHouseBean;

    public SearchAdapter(Context context, SearchHouseBean searchHouseBean) {
        layoutInflater = LayoutInflater.from(context);
        this.searchHouseBean = searchHouseBean;
        this.context = context;
    }

    @Override
    public int getCount() {
        return searchHouseBean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return searchHouseBean.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order only.
        return position;
    }

    /**
     * Only swaps the reference. Visible rows show the new data once getView runs for them again.
     */
    public void setSearchHouseBean(SearchHouseBean searchHouseBean) {
        this.searchHouseBean = searchHouseBean;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates a row only when nothing is recycled, and keeps its holder in the tag for later
        // reuse.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_search_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //姓名
        viewHolder.tvAuthor.setText(searchHouseBean.getData().get(position).getRetailer_name());

        //地点
        viewHolder.tvLocation.setText(searchHouseBean.getData().get(position).getCity());

        //邮箱
        viewHolder.tvEmail.setText(searchHouseBean.getData().get(position).getUser_email());

        //房屋名称
        int houseNumber = searchHouseBean.getData().get(position).getHouses().size();
        // The summary starts with the count followed by the resource title, so three houses give
        // "3" plus that title. An empty house list leaves just "0" plus the title.
        String houseNumberTitle = houseNumber + context.getResources().getString(R.string.search_item_house_number_title_name);
        StringBuffer stringBuffer = new StringBuffer(houseNumberTitle);
        for (SearchHouseBean.DataEntity.HousesEntity houseEntry : searchHouseBean.getData().get(position).getHouses()) {

            // With exactly one house, the name is appended alone. Otherwise every name, the last
            // included, gets a comma after it, so houses A and B give the title text followed by
            // "A,B,".
            if (searchHouseBean.getData().get(position).getHouses().size() == 1) {
                stringBuffer.append(houseEntry.getName());
            } else {
                stringBuffer.append(houseEntry.getName()).append(",");
            }
        }
        viewHolder.tvHouseName.setText(stringBuffer.toString());
        return convertView;
    }

    /**
     * Holds the four row text views, filled by ButterKnife when the row is first inflated.
     */
    static class ViewHolder {

        @Bind(R.id.layout_search_item_tv_author)
        TextView tvAuthor;

        @Bind(R.id.layout_search_item_tv_location)
        TextView tvLocation;

        @Bind(R.id.layout_search_item_tv_email)
        TextView tvEmail;

        @Bind(R.id.layout_search_item_tv_house_name)
        TextView tvHouseName;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
