/*
 * List adapter for a three-row menu whose labels come from string resources: photo, select from
 * files, and cancel. Each row reuses or inflates the platform's one-line list item and centres its
 * label. A row's id is its position.
 */
package cn.raldadex.hunter.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raldadex.hunter.component.R;

/**
 * 底部菜单的适配器：拍照、从相册选择、取消
 */
public class SelectPopupWindowAdapter extends BaseAdapter {
    private Context context;
    private String[] items;

    public SelectPopupWindowAdapter(Context context) {
        this.context = context;
        // The order is fixed here: position 0 is photo, 1 is select from files, 2 is cancel.
        items = new String[]{
                context.getString(R.string.photo),
                context.getString(R.string.select_from_files),
                context.getString(R.string.cancel)
        };
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no view can be reused. The text is set every time because a
            // reused row may carry another label.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setGravity(Gravity.CENTER);
        textView.setText(items[position]);
        return convertView;
    }
}
