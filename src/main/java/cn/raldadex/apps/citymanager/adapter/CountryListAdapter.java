/*
 * Supplies one row per country from the data list inside a CityBean. Each row shows a
 * locale-dependent country name and a clue-count label. A null bean or null data list yields zero
 * rows. Row ids are country ids, not positions.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.text.MessageFormat;

public class CountryListAdapter extends BaseAdapter{
    private final Context context;
    private final CityBean cityBean;

    public CountryListAdapter(Context context, CityBean cityBean) {
        this.context = context;
        this.cityBean = cityBean;
    }


    @Override
    public int getCount() {
        return cityBean == null || cityBean.getData() == null ? 0 : cityBean.getData().size();
    }

    @Override
    public CityBean.DataEntity getItem(int position) {
        return cityBean.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return cityBean.getData().get(position).getCountry_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflated without a parent. The holder kept in the tag lets recycled rows skip the view
        // lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_country_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityBean.DataEntity dataEntity = cityBean.getData().get(position);
        String country_local_name=dataEntity.getCountry_local_name();
        String country_name=  dataEntity.getCountry_en_name();
        // Shows the Chinese name when isChinese, the local name as is in Korean, and the English
        // name otherwise.
        if (MyApplication.isChinese) {
            holder.tvCountryName.setText(dataEntity.getCountry_name());
        } else if (Common.locale.equals(Common.LANGUAGE_KO)) {
            holder.tvCountryName.setText(country_local_name);
        } else {
            holder.tvCountryName.setText(country_name);
        }

        String btnText = "";
        int clues_count = dataEntity.getClues_count();
        // Same label rule as the city list: a positive count fills the booties_1 pattern, and zero
        // or less shows no_booties.
        if (clues_count > 0) {
            btnText =MessageFormat.format(ResourceUtils.getString(R.string.booties_1),clues_count);
        } else {
            btnText = ResourceUtils.getString(R.string.no_booties);
        }

        holder.tvPrey.setText(btnText);
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching binding class.
     */
    class ViewHolder {
        @BindView(R.id.tv_country_name)
        TextView tvCountryName;
        @BindView(R.id.tv_prey_count)
        TextView tvPrey;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
