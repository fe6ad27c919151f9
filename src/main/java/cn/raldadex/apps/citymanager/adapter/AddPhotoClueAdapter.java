/*
 * Lists photo-clue categories from a response bean, one text row per category showing its key. The
 * list is neither copied nor null-checked, so it must stay non-null while attached, or getCount
 * throws.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.PhotoClueResBean;

import java.util.List;

/**
 * 照片线索的分类列表，点击进入该分类的拍照页
 */
public class AddPhotoClueAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<PhotoClueResBean.DataEntity.CategoriesEntity> categoriesEntityList;

    public AddPhotoClueAdapter(Context context, List<PhotoClueResBean.DataEntity.CategoriesEntity> categoriesEntityList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.categoriesEntityList = categoriesEntityList;
    }

    @Override
    public int getCount() {
        return categoriesEntityList.size();
    }

    @Override
    public PhotoClueResBean.DataEntity.CategoriesEntity getItem(int position) {
        // The typed return lets click handlers read the category without casting.
        return categoriesEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated once per recycled row; only the text is rebound each time.
            convertView = layoutInflater.inflate(R.layout.item_add_photoclue, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_add_photoclue_name);
        PhotoClueResBean.DataEntity.CategoriesEntity categoriesEntity = categoriesEntityList.get(position);
        tvName.setText(categoriesEntity.getKey());
        return convertView;
    }
}
