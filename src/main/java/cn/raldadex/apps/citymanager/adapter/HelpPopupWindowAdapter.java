/*
 * Backs a list of help-popup entries, one row per HelpPopupNavigation in the supplied list,
 * showing the entry's icon and its name. Rows are recycled through the standard convertView tag
 * pattern, so each inflated row looks up its two views only once.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.HelpPopupNavigation;

import java.util.ArrayList;

/**
 * 首页"帮助"弹窗的选项（猎人学院、联系客服）
 */
public class HelpPopupWindowAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * The list is kept as given, not copied, so a caller that changes it must also refresh the
     * adapter.
     */
    private ArrayList<HelpPopupNavigation> navigationList;

    public HelpPopupWindowAdapter(Context context, ArrayList<HelpPopupNavigation> navigationList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.navigationList = navigationList;
    }

    @Override
    public int getCount() {
        return navigationList.size();
    }

    @Override
    public HelpPopupNavigation getItem(int position) {
        return navigationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first use a row is inflated and its icon and label views are cached in a ViewHolder
        // stored as the view's tag. A recycled row reuses that holder instead of calling
        // findViewById again.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_help_popup_window_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.help_popup_window_item_iv_icon);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.help_popup_window_item_tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both fields are rebound on every call, so a recycled row never keeps the previous
        // entry's icon or name.
        HelpPopupNavigation navigation = navigationList.get(position);
        viewHolder.ivIcon.setImageResource(navigation.getIconId());
        viewHolder.tvName.setText(navigation.getNameId());
        return convertView;
    }

    class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
    }
}
