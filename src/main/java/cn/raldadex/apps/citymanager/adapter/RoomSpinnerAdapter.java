/*
 * Lists CommonBean entries in a spinner by name. The entries are copied into the adapter's own
 * list, so later changes to the caller's list are not seen. When hasEmptyItem is set, a localized
 * "none" entry with id "-1" comes first.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间名称（附加描述、房型标准名）的Spinner适配器
 * 附加描述可不选：静态数据的附加描述首项即 id "-1" 的"无"（选中位置与静态数据的位置一致）
 */
public class RoomSpinnerAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<CommonBean> roomNames = new ArrayList<>();

    public RoomSpinnerAdapter(Context context, List<CommonBean> roomNames) {
        this(context, roomNames, false);
    }

    public RoomSpinnerAdapter(Context context, List<CommonBean> roomNames, boolean hasEmptyItem) {
        this.layoutInflater = LayoutInflater.from(context);
        // The extra entry shifts every supplied item down by one: with three names, getCount is 4
        // and position 1 is the first supplied name.
        if (hasEmptyItem) {
            this.roomNames.add(new CommonBean("-1", context.getResources().getString(R.string.room_name_none)));
        }
        // A null list gives either an empty spinner or one holding only the "none" entry.
        if (roomNames != null) {
            this.roomNames.addAll(roomNames);
        }
    }

    @Override
    public int getCount() {
        return roomNames.size();
    }

    @Override
    public CommonBean getItem(int position) {
        return roomNames.get(position);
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
        textView.setText(roomNames.get(position).getName());
        return convertView;
    }
}
