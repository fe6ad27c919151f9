/*
 * Spinner adapter over a fixed array of contact-way labels, showing each in the shared
 * item_spinner row. The array is kept as passed, and its length is the item count.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;

/**
 * 注册页联系方式的Spinner适配器
 */
public class ContactWayAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private String[] contactWays;

    public ContactWayAdapter(Context context, String[] contactWays) {
        this.layoutInflater = LayoutInflater.from(context);
        this.contactWays = contactWays;
    }

    @Override
    public int getCount() {
        return contactWays.length;
    }

    @Override
    public String getItem(int position) {
        return contactWays[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is available.
            convertView = layoutInflater.inflate(R.layout.item_spinner, parent, false);
        }
        // Same text view id as the country-code spinner, since they share the layout.
        TextView textView = (TextView) convertView.findViewById(R.id.countrycodestr);
        textView.setText(contactWays[position]);
        return convertView;
    }
}
