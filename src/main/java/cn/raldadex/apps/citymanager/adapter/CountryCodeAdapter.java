/*
 * Spinner adapter for country calling codes. The closed spinner shows each key with a leading "00"
 * displayed as "+". The drop-down rows put the entry's value in front of that code.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;

import java.util.List;

/**
 * 国家电话区号的Spinner适配器
 */
public class CountryCodeAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<CountryCodeBean> countryCodeBeans;

    public CountryCodeAdapter(Context context, List<CountryCodeBean> countryCodeBeans) {
        this.layoutInflater = LayoutInflater.from(context);
        this.countryCodeBeans = countryCodeBeans;
    }

    @Override
    public int getCount() {
        // A null list gives an empty spinner.
        return countryCodeBeans == null ? 0 : countryCodeBeans.size();
    }

    @Override
    public CountryCodeBean getItem(int position) {
        return countryCodeBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_spinner, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.countrycodestr);
        String number = countryCodeBeans.get(position).getKey();
        //将00前缀显示为+
        if (number != null && number.startsWith("00")) {
            // For example, key "0086" becomes "+86"; a null key or one without the prefix is shown
            // unchanged.
            number = "+" + number.substring(2);
        }
        textView.setText(number);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // getView always resets the text from the key, so a recycled drop-down row never gets a
        // second prefix.
        View view = getView(position, convertView, parent);
        TextView textView = (TextView) view.findViewById(R.id.countrycodestr);
        // Value, a space, then the displayed code: value V with key "0044" shows "V +44".
        textView.setText(countryCodeBeans.get(position).getValue() + " " + textView.getText());
        return view;
    }
}
