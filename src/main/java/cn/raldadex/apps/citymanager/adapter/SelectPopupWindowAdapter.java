/*
 * Lists a fixed set of strings as popup options, one row each, with the position used as the item
 * id. The one-argument constructor supplies three localized labels in order, so positions 0, 1 and
 * 2 are those labels. Any other labels can be passed through the varargs constructor.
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
 * 底部弹窗的选项：拍照、从相册选择、取消
 */
public class SelectPopupWindowAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private String[] items;

    public SelectPopupWindowAdapter(Context context) {
        this(context, context.getResources().getString(R.string.photo),
                context.getResources().getString(R.string.select_from_files),
                context.getResources().getString(R.string.cancel));
    }

    /**
     * The varargs array is kept as passed; calling with no labels gives an empty array and no
     * rows.
     */
    public SelectPopupWindowAdapter(Context context, String... items) {
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_select_popup_window_item, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.select_popup_window_item_tv_name);
        tvName.setText(items[position]);
        return convertView;
    }
}
