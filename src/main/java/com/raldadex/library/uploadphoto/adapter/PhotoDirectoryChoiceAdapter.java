/*
 * Fills an AdapterView with media directories, one row each, showing the directory's first photo
 * as a thumbnail, its name, its photo count and a selected mark. Rows are recycled through a
 * ViewHolder kept in the view's tag. The list passed in is read directly, so changes to it appear
 * after a data-set refresh.
 */
package com.raldadex.library.uploadphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raldadex.library.uploadphoto.R;
import com.raldadex.library.uploadphoto.bean.Photo;
import com.raldadex.library.uploadphoto.bean.PhotoDirectoryBean;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册选择适配器
 */
public class PhotoDirectoryChoiceAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, not copied; getCount and getView read it directly.
     */
    private ArrayList<PhotoDirectoryBean> photoDirectoryBeans;


    public PhotoDirectoryChoiceAdapter(Context context, ArrayList<PhotoDirectoryBean> photoDirectoryBeans) {
        layoutInflater = LayoutInflater.from(context);
        this.photoDirectoryBeans = photoDirectoryBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return photoDirectoryBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return photoDirectoryBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder;

        // A new row inflates the layout and caches its views in a ViewHolder, while a recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_photo_directory_choice_item_view, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ivDirectoryIcon = (ImageView) convertView.findViewById(R.id.layout_photo_directory_choice_item_view_iv_icon);
            viewHolder.tvDirectoryName = (TextView) convertView.findViewById(R.id.layout_photo_directory_choice_item_view_tv_directory_name);
            viewHolder.tvDirectoryNumber = (TextView) convertView.findViewById(R.id.layout_photo_directory_choice_item_view_tv_photo_number);
            viewHolder.ivSelectedIcon = (ImageView) convertView.findViewById(R.id.layout_photo_directory_choice_item_view_iv_selected_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The first entry's name is shown as is, and every other name gets a leading slash.
        if (position == 0) {
            viewHolder.tvDirectoryName.setText(photoDirectoryBeans.get(position).getName());
        } else {
            String direcotryName = "/" + photoDirectoryBeans.get(position).getName();
            viewHolder.tvDirectoryName.setText(direcotryName);
        }
        // The count text is the number of Photo entries followed by the pictures string, for
        // example 12 and then that text.
        String photoNumber = photoDirectoryBeans.get(position).getPhotos().size() + context.getResources().getString(R.string.pictures);
        viewHolder.tvDirectoryNumber.setText(photoNumber);

        boolean isSelected = photoDirectoryBeans.get(position).isSelected();
        // Both branches set the background, so a recycled row never keeps the previous row's mark.
        if (isSelected) {
            viewHolder.ivSelectedIcon.setBackgroundResource(R.drawable.photo_directory_selected_icon);
        } else {
            viewHolder.ivSelectedIcon.setBackgroundResource(R.color.white);
        }

        // Requires every directory to hold at least one photo, since get(0) on an empty list
        // throws. Glide shows a one-tenth-size thumbnail first, then the center-cropped bitmap.
        String photoPath = photoDirectoryBeans.get(position).getPhotos().get(0).getPath();
        Glide.with(context)
                .load(new File(photoPath))
                .asBitmap()
                .centerCrop()
                .thumbnail(0.1f)
                .into(viewHolder.ivDirectoryIcon);
        return convertView;
    }

    public class ViewHolder {
        ImageView ivDirectoryIcon;
        ImageView ivSelectedIcon;
        TextView tvDirectoryName;
        TextView tvDirectoryNumber;
    }
}
