/*
 * Backs a spinner-style list of cities. Each row shows a city name and its area code separated by
 * a space, and getItem returns the matching list entry.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;

import java.util.List;

public class AreaCodeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, so changes made by the caller show after a redraw.
     */
    private List<StaticBean.DataEntity.AllCitiesEntity> citycodeBeans;

    public AreaCodeAdapter(Context context, List<StaticBean.DataEntity.AllCitiesEntity> country) {
        this.mContext = context;
        this.citycodeBeans = country;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return citycodeBeans.size();
    }

    @Override
    public StaticBean.DataEntity.AllCitiesEntity getItem(int position) {
        return citycodeBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated on every call. Passing parent with false gives it layout params
        // without attaching it, and a holder is then set as its tag.
        convertview = layoutInflater.inflate(R.layout.item_spinner, parent, false);// 据第二个参数将第一个参数的视图转变为ViewRoot对象。
        // 第三个参数表示是否直接加入到第二个参数中
        if (convertview != null) {
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertview.findViewById(R.id.countrycodestr);
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }
        // Name and area code are joined by a single space.
        viewHolder.textView.setText(citycodeBeans.get(position).getCity_name() + " " + citycodeBeans.get(position).getArea_code());
        return convertview;
    }

    class ViewHolder {
        private TextView textView;
    }

}
