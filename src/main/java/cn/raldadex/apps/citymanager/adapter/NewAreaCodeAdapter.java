/*
 * Supplies a spinner with plain strings, one row per entry, using the shared item_spinner layout.
 * setCitycodes swaps the list and turns null into an empty list, so getCount never meets a null.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市电话区号的Spinner适配器（区号来自静态数据的 area_codes）
 */
public class NewAreaCodeAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<String> citycodes;

    public NewAreaCodeAdapter(Context context) {
        this(context, new ArrayList<String>());
    }

    public NewAreaCodeAdapter(Context context, List<String> citycodes) {
        this.layoutInflater = LayoutInflater.from(context);
        setCitycodes(citycodes);
    }

    public void setCitycodes(List<String> citycodes) {
        // Does not call notifyDataSetChanged, so a caller that swaps the list after the spinner is
        // bound must refresh it.
        this.citycodes = citycodes == null ? new ArrayList<String>() : citycodes;
    }

    @Override
    public int getCount() {
        return citycodes.size();
    }

    @Override
    public String getItem(int position) {
        // Out-of-range positions give an empty string instead of throwing; for example, position 3
        // in a two-item list returns "".
        return position < citycodes.size() ? citycodes.get(position) : "";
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
        textView.setText(citycodes.get(position));
        return convertView;
    }
}
