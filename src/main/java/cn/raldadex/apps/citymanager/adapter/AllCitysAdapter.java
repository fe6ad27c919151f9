/*
 * Shows countries as expandable groups. Each group has a single child row holding a grid of that
 * country's cities. A tap on a city goes one of two ways, picked by the isFromShouYe flag. When
 * the flag is set, the city entity is sent to the map screen. Otherwise the country and city
 * fields are merged into a SelectCityBean and sent to the address-edit screen through the hosting
 * BaseActivity.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.SelectCityBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean.DataEntity;
import cn.raldadex.apps.citymanager.bean.response.CityBean.DataEntity.CountryCitiesEntity;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.SelectCityMapActivity;
import cn.raldadex.apps.citymanager.ui.house.EditAddressActivity;
import cn.raldadex.apps.citymanager.view.AllShowGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer list is driven by allCitiesBean.getData(); each group reads its cities from
 * getCountry_cities() on the fly, so the adapter keeps no copy of its own.
 */
public class AllCitysAdapter extends BaseExpandableListAdapter {

    Context context;
    CityBean allCitiesBean;// 国家数据的集合
    boolean isFromShouYe;// 判断是否是来自首页,是则为true，否则为false；判断点击的是房源管理编辑城市还是适配首页

    public AllCitysAdapter(Context context, CityBean allCitiesBean) {
        this.context = context;
        this.allCitiesBean = allCitiesBean;

    }

    /**
     * Until this is called the flag stays false, so a city tap opens the address-edit screen.
     */
    public void setIsFromSHOUYE(boolean isFromShouYe) {
        this.isFromShouYe = isFromShouYe;
    }

    @Override
    public int getGroupCount() {
        // One group per country entry; getData() must not be null or this throws.
        return allCitiesBean.getData().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child, because the single child row is a grid that lays out every city of the
        // country.
        return 1;
    }

    @Override
    public DataEntity getGroup(int groupPosition) {
        return allCitiesBean.getData().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No child objects exist; a city is looked up through
        // getGroup(groupPosition).getCountry_cities() instead.
        return null;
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
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The whole inflated view is cast to TextView below, so the country layout's root must be
        // a TextView.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_selectcity_country, null);
        }
        ((TextView) convertView).setText(allCitiesBean.getData().get(groupPosition).getCountry_name());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {

        // Each call ignores convertView and builds a new row, a new holder and a new CitysAdapter;
        // the holder is never set as a tag, so nothing is reused.
        ChildHolder childHolder = new ChildHolder();
        convertView = View.inflate(context, R.layout.item_selectcity_citys, null);
        childHolder.gridView = (AllShowGridView) convertView.findViewById(R.id.gv_cities);
        childHolder.adapter = new CitysAdapter(context);
        childHolder.adapter.setData(getGroup(groupPosition).getCountry_cities());
        childHolder.gridView.setAdapter(childHolder.adapter);
        // 设置gridView的观察者，事件处理器，实现对单击事件的监听
        childHolder.gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The flag chosen via setIsFromSHOUYE is read at tap time, not when the view was
                // built.
                if (isFromShouYe) {
                    Intent intent = new Intent(context, SelectCityMapActivity.class);
                    // The cast needs the city entity to implement Serializable; otherwise it
                    // throws ClassCastException at runtime.
                    intent.putExtra("select_city", (Serializable) getGroup(groupPosition).getCountry_cities().get(position));// 启动另一个activity时，通过putExtra()传递数据到Intent对象中
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, EditAddressActivity.class);
                    DataEntity countryBean = AllCitysAdapter.this.getGroup(groupPosition);
                    CountryCitiesEntity cityBean = countryBean.getCountry_cities().get(position);

                    // Country-level fields come from the group and city-level fields from the
                    // tapped grid cell, so the edit screen gets both in one object.
                    SelectCityBean cityInfo = new SelectCityBean();
                    cityInfo.setCountry_id(countryBean.getCountry_id());
                    cityInfo.setCountry_name(countryBean.getCountry_name());
                    cityInfo.setCountry_code(countryBean.getCountry_code());
                    cityInfo.setCountry_en_name(countryBean.getCountry_en_name());
                    cityInfo.setCity_en_name(cityBean.getCity_en_name());
                    cityInfo.setCity_id(cityBean.getCity_id());
                    cityInfo.setCity_name(cityBean.getCity_name());
                    cityInfo.setLatitude(cityBean.getLatitude());
                    cityInfo.setLongitude(cityBean.getLongitude());
                    cityInfo.setCity_bounty(cityBean.getCity_bounty());
                    // The city's gmaps value is stored as the bean's zoom.
                    cityInfo.setZoom(cityBean.getGmaps());
                    // The next call casts the context to BaseActivity, so this path only works
                    // when the adapter was built with such an activity; request code 10 is passed
                    // along with the intent.
                    intent.putExtra("select_cityinfo", cityInfo);
                    ((BaseActivity) context).turnToActivity(intent, 10);
                }

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps are handled by the grid's own item listener set in
        // getChildView.
        return false;
    }

    class ChildHolder {
        public AllShowGridView gridView;
        public CitysAdapter adapter;
    }

    /**
     * Grid adapter for one country's cities; each cell shows a city name.
     */
    class CitysAdapter extends BaseAdapter {

        private List<CountryCitiesEntity> countryCities = new ArrayList<>();

        private Context context;

        public CitysAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<CountryCitiesEntity> countryCities) {
            // Stores the given list reference as is; passing null would make getCount throw.
            this.countryCities = countryCities;
        }

        @Override
        public int getCount() {
            return countryCities.size();
        }

        @Override
        public Object getItem(int position) {
            return countryCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // The cell layout's root is cast to TextView on the next line.
                convertView = View.inflate(context, R.layout.item_selectcity_city, null);
            }
            ((TextView) convertView).setText(countryCities.get(position).getCity_name());

            return convertView;
        }

    }

}
