/*
 * Shows city search results as a list of names. The list starts empty and is replaced as a whole
 * by changeData, which also refreshes the view. Each row shows the Chinese or the English city
 * name according to MyApplication.isChinese at the moment the row is bound.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市关键字搜索结果
 */
public class SearchResultAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<CityBean.DataEntity.CountryCitiesEntity> cities = new ArrayList<>();

    public SearchResultAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void changeData(List<CityBean.DataEntity.CountryCitiesEntity> cities) {
        // Null results become an empty list, so passing null clears the results just as an empty
        // list does. A non-null list is kept by reference.
        this.cities = cities == null ? new ArrayList<CityBean.DataEntity.CountryCitiesEntity>() : cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CityBean.DataEntity.CountryCitiesEntity getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_search_result, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_search_result_name);
        CityBean.DataEntity.CountryCitiesEntity city = cities.get(position);
        // The language flag is read on every bind, so rows bound after it changes show the other
        // name.
        tvName.setText(MyApplication.isChinese ? city.getCity_name() : city.getCity_en_name());
        return convertView;
    }
}
