/*
 * Lists address search results in a ListView, showing each result's formatted address in a
 * recycled row whose views are found once through MapViewHolder.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.AddressBean;

import java.util.ArrayList;

public class MapSearchAdapter extends BaseAdapter {

    /**
     * Read by reference on every call, so changes the caller makes to this list show up on the
     * next redraw.
     */
    private ArrayList<AddressBean.ResultsEntity> results;
    private LayoutInflater layoutInflater;

    public MapSearchAdapter(Context context, ArrayList<AddressBean.ResultsEntity> results) {
        this.layoutInflater = LayoutInflater.from(context);
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapViewHolder mapViewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_map_search_list_view_item, null);
            mapViewHolder = new MapViewHolder(convertView);
            convertView.setTag(mapViewHolder);
        } else {
            mapViewHolder = (MapViewHolder) convertView.getTag();
        }
        String addressName = results.get(position).getFormatted_address();
        // Only the address text is set; tvLocal is bound but keeps whatever the layout or an
        // earlier use of the row gave it.
        mapViewHolder.tvAddressName.setText(addressName);
        return convertView;
    }

    /**
     * Being static, a holder keeps no reference to the adapter; ButterKnife.bind fills its fields
     * from the row view.
     */
    static class MapViewHolder {

        @BindView(R.id.layout_map_search_list_view_tv_address_name)
        TextView tvAddressName;
        @BindView(R.id.layout_search_list_view_tv_local)
        TextView tvLocal;

        public MapViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
