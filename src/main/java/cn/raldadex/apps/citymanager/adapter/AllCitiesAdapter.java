/*
 * Feeds an expandable list where each group is a country with exactly one child: a grid of all
 * that country's cities. Names follow MyApplication.isChinese. If setIsFromSHOUYE(true) was
 * called, tapping a city opens the map activity with the city entity. Otherwise it packs the
 * country, the city and the stored house name into a SelectCityBean and opens the address editor
 * for a result. The CityBean given at construction is read directly, not copied.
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

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.SelectCityBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.CityBean.DataEntity;
import cn.raldadex.apps.citymanager.bean.response.CityBean.DataEntity.CountryCitiesEntity;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.clue.SelectCityMapActivity;
import cn.raldadex.apps.citymanager.ui.house.EditAddressActivity;
import cn.raldadex.apps.citymanager.view.AllShowGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：按国家分组，每组一个城市网格
 */
public class AllCitiesAdapter extends BaseExpandableListAdapter {

    Context context;
    CityBean allCitiesBean;// 国家数据的集合
    boolean isFromShouYe;// 是否来自首页：是则打开地图，否则进入编辑地址
    String houseName;// 创建线索时已填写的房源名称，带到编辑地址页

    public AllCitiesAdapter(Context context, CityBean allCitiesBean) {
        this.context = context;
        this.allCitiesBean = allCitiesBean;
    }

    public void setIsFromSHOUYE(boolean isFromShouYe) {
        this.isFromShouYe = isFromShouYe;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    @Override
    public int getGroupCount() {
        // A null bean or null data gives zero groups.
        return allCitiesBean == null || allCitiesBean.getData() == null ? 0 : allCitiesBean.getData().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child: the grid row.
        return 1;
    }

    @Override
    public DataEntity getGroup(int groupPosition) {
        return allCitiesBean.getData().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is a whole grid, so there is no single child object.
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
        if (convertView == null) {
            // Group rows are reused; only the country name is rebound.
            convertView = View.inflate(context, R.layout.item_selectcity_country, null);
        }
        // Shows the Chinese or English country name per MyApplication.isChinese; the layout root
        // must itself be a TextView.
        DataEntity countryBean = getGroup(groupPosition);
        ((TextView) convertView).setText(MyApplication.isChinese ? countryBean.getCountry_name() : countryBean.getCountry_en_name());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        // convertView is ignored: each call builds a fresh row, grid and CitiesAdapter.
        convertView = View.inflate(context, R.layout.item_selectcity_citys, null);
        AllShowGridView gridView = (AllShowGridView) convertView.findViewById(R.id.gv_cities);
        CitiesAdapter adapter = new CitiesAdapter(context);
        adapter.setData(getGroup(groupPosition).getCountry_cities());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looked up again at click time from groupPosition, so the current bean data is
                // used.
                DataEntity countryBean = getGroup(groupPosition);
                CountryCitiesEntity cityBean = countryBean.getCountry_cities().get(position);
                if (isFromShouYe) {
                    // Home flow: the chosen CountryCitiesEntity goes to the map screen as a
                    // Serializable extra.
                    Intent intent = new Intent(context, SelectCityMapActivity.class);
                    intent.putExtra("select_city", (Serializable) cityBean);
                    context.startActivity(intent);
                } else {
                    // Other flow: copies the country and city fields into one bean, with the map
                    // zoom taken from getGmaps.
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
                    cityInfo.setZoom(cityBean.getGmaps());
                    // Carries the house name set through setHouseName.
                    cityInfo.setHouseName(houseName);
                    Intent intent = new Intent(context, EditAddressActivity.class);
                    // Started through BaseActivity.turnToActivity with request code 10, so the
                    // context must be a BaseActivity or the cast fails.
                    intent.putExtra(EditAddressActivity.SELECT_CITYINFO, cityInfo);
                    ((BaseActivity) context).turnToActivity(intent, 10);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; the grid items inside them handle clicks.
        return false;
    }

    /**
     * Grid adapter for one country's cities; it stays empty until setData replaces the list.
     */
    class CitiesAdapter extends BaseAdapter {

        private List<CountryCitiesEntity> countryCities = new ArrayList<>();

        private Context context;

        public CitiesAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<CountryCitiesEntity> countryCities) {
            // Takes the list as given; a null list would fail in getCount.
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
                convertView = View.inflate(context, R.layout.item_selectcity_city, null);
            }
            // Shows the Chinese or English city name per MyApplication.isChinese.
            CountryCitiesEntity city = countryCities.get(position);
            ((TextView) convertView).setText(MyApplication.isChinese ? city.getCity_name() : city.getCity_en_name());
            return convertView;
        }
    }
}
