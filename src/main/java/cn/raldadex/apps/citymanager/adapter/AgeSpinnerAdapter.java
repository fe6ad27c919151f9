/*
 * Spinner adapter over a list of age labels, showing each as text in the shared item_spinner row.
 * The list can be read back or swapped while the adapter is in use.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;

import java.util.List;

/**
 * 儿童政策中年龄选择的Spinner适配器
 */
public class AgeSpinnerAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<String> ageList;

    public AgeSpinnerAdapter(Context context, List<String> ageList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.ageList = ageList;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<String> getAgeList() {
        return ageList;
    }

    public void setAgeList(List<String> ageList) {
        // Does not notify observers; the spinner shows the new list only after a refresh.
        this.ageList = ageList;
    }

    @Override
    public int getCount() {
        return ageList.size();
    }

    @Override
    public String getItem(int position) {
        return ageList.get(position);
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
        // Uses the country-code row id because the spinners share one layout.
        TextView textView = (TextView) convertView.findViewById(R.id.countrycodestr);
        textView.setText(ageList.get(position));
        return convertView;
    }
}
