/*
 * Lists photo categories, one row per entry. Each row shows up to two example images, a title, a
 * description and a grid of photo cells. A grid cell tap is passed to an outside
 * OnGridViewItemClick listener together with the row position. After photos change, updateItem
 * finds the on-screen row through the ListView given to setListView and refreshes that row's grid
 * adapter from the current entry.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity;
import cn.raldadex.apps.citymanager.bean.response.PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity.ValueEntity;
import cn.raldadex.apps.citymanager.view.AllShowGridView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CollectPhotoAdapter extends BaseAdapter {
    /**
     * 上传房源图片内部的类的适配器，显示每个栏目为一组，里面包含图片的栏目；
     */
    List<PropertiesEntity> propertiesEntityList;
    Context context;
    /**
     * Must be set via setListView before updateItem does anything; while it is null, updateItem
     * returns without effect.
     */
    ListView listView;// 更新item数据
    /**
     * Optional; when null, grid taps are ignored.
     */
    public OnGridViewItemClick onGridViewItemClick;

    public CollectPhotoAdapter(Context context, List<PropertiesEntity> propertiesEntityList) {
        this.context = context;
        this.propertiesEntityList = propertiesEntityList;
    }

    @Override
    public int getCount() {
        return propertiesEntityList.size();
    }

    @Override
    public PropertiesEntity getItem(int position) {
        return propertiesEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so every row gets a fresh holder
        // and a fresh PhotosAdapter.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoclue, null);
        ViewHolder viewHolder = new ViewHolder(view);

        List<String> photoexample = getItem(position).getExample_urls();
        // Example images are shown only if present: with one URL only the first image is loaded,
        // and with none both keep the layout's default.
        if (photoexample.size() > 0) {
            ImageLoader.getInstance().displayImage(photoexample.get(0), viewHolder.exampleImageOne,
                    MyApplication.options);
        }
        if (photoexample.size() > 1) {
            ImageLoader.getInstance().displayImage(photoexample.get(1), viewHolder.exampleImageTwo,
                    MyApplication.options);
        }
        viewHolder.tvDescribe.setText(getItem(position).getDescription());
        viewHolder.photoclutTitle.setText(getItem(position).getName());

        // minimum_num sets how many cells the grid shows, whatever the number of photo values.
        final int size = getItem(position).getMinimum_num();
        PhotosAdapter photosAdapter = new PhotosAdapter(context, getItem(position).getValue());
        photosAdapter.setSize(size);
        viewHolder.collectphotoGrid.setAdapter(photosAdapter);
        viewHolder.collectphotoGrid.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int girdviewposition, long id) {
                if (onGridViewItemClick != null) {
                    // position is the list row captured when the view was built; girdviewposition
                    // is the tapped cell inside that row's grid.
                    onGridViewItemClick.onClickGridViewItem(view, position, girdviewposition);
                }

            }
        });
        return view;
    }

    /**
     * Refreshes one row in place instead of rebuilding the list. With a header, adapter position p
     * sits at list index p + 1. For example, p = 5 with first visible position 3 and a header
     * gives child index 3, and without the header it gives 2.
     */
    public void updateItem(int position, boolean isHasHeadViw) {
        if (listView != null) {
            int top = 0;
            top = listView.getFirstVisiblePosition();
            View convertView;
            if (isHasHeadViw) {
                convertView = listView.getChildAt((position - top) + 1);
            } else {
                convertView = listView.getChildAt((position - top));
            }

            // The row has to be on screen, because getChildAt returns null for an index outside
            // the visible children.
            AllShowGridView gridView = (AllShowGridView) convertView.findViewById(R.id.gv_collectphoto);
            PhotosAdapter photosAdapter = (PhotosAdapter) gridView.getAdapter();
            if (photosAdapter != null) {
                // Rebinds to the entry's current value list before notifying, so new or changed
                // thumbnails are drawn.
                photosAdapter.setPhotoValues(getItem(position).getValue());
                photosAdapter.notifyDataSetChanged();
            }

        }
    }

    public List<PropertiesEntity> getPropertiesEntityList() {
        return propertiesEntityList;
    }

    public void setPropertiesEntityList(List<PropertiesEntity> propertiesEntityList) {
        // Only replaces the list reference; no redraw is triggered here.
        this.propertiesEntityList = propertiesEntityList;
    }

    // 每个组内存的类，里面包含文字路线说明和ImageVIew描述图片,GridView栏目的名称
    class ViewHolder {
        @Bind(R.id.iv_exampleone)
        ImageView exampleImageOne;
        @Bind(R.id.iv_exampletwo)
        ImageView exampleImageTwo;
        @Bind(R.id.tv_photodescribe)
        TextView tvDescribe;
        @Bind(R.id.gv_collectphoto)
        AllShowGridView collectphotoGrid;
        @Bind(R.id.tv_photocluetitle)
        TextView photoclutTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Grid adapter for one category's photo slots; cells without a photo show the add icon.
     */
    class PhotosAdapter extends BaseAdapter {
        List<ValueEntity> photoValues;
        Context context;
        int size;

        public PhotosAdapter(Context context, List<ValueEntity> photoValues) {
            this.context = context;
            this.photoValues = photoValues;
        }

        public List<ValueEntity> getPhotoValues() {
            return photoValues;
        }

        public void setPhotoValues(List<ValueEntity> photoValues) {
            this.photoValues = photoValues;
        }

        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public int getCount() {
            // Cell count is the minimum set by setSize, not the size of photoValues; values beyond
            // that count are not shown.
            return size;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_photoitem);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            // With size 4 and two values, cells 0 and 1 show thumbnails and cells 2 and 3 show the
            // add icon. A value with an empty thumb URL also shows the icon.
            if (position < photoValues.size()) {
                String photourl = photoValues.get(position).getThumb_url();
                if (!TextUtils.isEmpty(photourl)) {
                    ImageLoader.getInstance().displayImage(photourl, childViewHolder.imageView, MyApplication.photoOptions);
                } else {
                    childViewHolder.imageView.setImageResource(R.drawable.add_hourse_photo_icon);
                }
            } else {
                childViewHolder.imageView.setImageResource(R.drawable.add_hourse_photo_icon);
            }
            return convertView;
        }

        class ChildViewHolder {
            ImageView imageView;
        }
    }

    /**
     * Set through setOnGridViewItemClick; it receives the tapped cell view, the list row and the
     * cell index.
     */
    public interface OnGridViewItemClick {
        /*
         * 用于外部判断用户点击了哪个列表项中的哪个图片格子
         */
        public void onClickGridViewItem(View view, int ListviewPosition, int gridviewPosition);
    }

    public OnGridViewItemClick getOnGridViewItemClick() {
        return onGridViewItemClick;
    }

    public void setOnGridViewItemClick(OnGridViewItemClick onGridViewItemClick) {
        this.onGridViewItemClick = onGridViewItemClick;
    }

    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

}
