package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.Photo;
import cn.raldadex.apps.citymanager.bean.PhotoDirectoryBean;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows for choosing a photo directory. The adapter keeps the caller's list itself, so later
 * changes to that list appear only after the adapter is told its data changed.
 */
public class PhotoDirectoryChoiceAdapter extends BaseAdapter{
    private LayoutInflater layoutInflater;
    private ArrayList<PhotoDirectoryBean> photoDirectoryBeans;
    private Context context;

    public PhotoDirectoryChoiceAdapter(Context context, ArrayList<PhotoDirectoryBean> photoDirectoryBeans){
        layoutInflater = LayoutInflater.from(context);
        this.photoDirectoryBeans = photoDirectoryBeans;
        this.context = context;
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        return photoDirectoryBeans.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public Object getItem(int position) {
        return photoDirectoryBeans.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list is reordered.
        return position;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters using
     * LayoutParams.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view
     *                    we want.
     * @param convertView The old view to reuse, if possible. Note: You should check
     *                    that this view is non-null and of an appropriate type before using.
     *                    If it is not possible to convert this view to display the correct data,
     *                    this method can create a new view.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when the list has none to recycle. The holder is kept in the
        // view's tag so a reused row skips the view lookups.
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.layout_photo_directory_choice_item_view,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The first entry's name is shown as is. Every other entry gets a leading "/", so a name
        // "Camera" is shown as "/Camera".
        if(position == 0){
            viewHolder.tvDirectoryName.setText(photoDirectoryBeans.get(position).getName());
        }else{
            String directoryName = "/" + photoDirectoryBeans.get(position).getName();
            viewHolder.tvDirectoryName.setText(directoryName);
        }
        // The photo count is placed in front of a localized suffix, so 12 photos read as "12"
        // followed by that string.
        String directoryNumber =  photoDirectoryBeans.get(position).getPhotos().size()
                + context.getResources().getString(R.string.photo_number_title_name);
        viewHolder.tvDirectoryNumber.setText(directoryNumber);

        boolean isSelected = photoDirectoryBeans.get(position).isSelected();
        // Both branches set the background because rows are recycled. Without the white reset, a
        // reused row would keep the selected mark of an earlier directory.
        if(isSelected){
            viewHolder.ivSelectedIcon.setBackgroundResource(R.drawable.photo_directory_selected_icon);
        }else{
            viewHolder.ivSelectedIcon.setBackgroundResource(R.color.white);
        }

        // The cover is the first photo of the directory, so every entry must hold at least one
        // photo or this lookup throws.
        String photoPath = ((Photo) photoDirectoryBeans.get(position).getPhotos().get(0)).getPath();
        // thumbnail(0.1f) shows a version at one tenth of the size first, then replaces it with
        // the centre-cropped full image.
        Glide.with(context)
                .load(new File(photoPath))
                .asBitmap()
                .centerCrop()
                .thumbnail(0.1f)
                .into(viewHolder.ivDirectoryIcon);
        return convertView;
    }

    /**
     * Holds the four views of one row. Its fields are filled by binding in the constructor.
     */
    public class ViewHolder{
        @Bind(R.id.layout_photo_directory_choice_item_view_iv_icon)
        ImageView ivDirectoryIcon;

        @Bind(R.id.layout_photo_directory_choice_item_view_tv_directory_name)
        TextView tvDirectoryName;

        @Bind(R.id.layout_photo_directory_choice_item_view_tv_photo_number)
        TextView tvDirectoryNumber;

        @Bind(R.id.layout_photo_directory_choice_item_view_iv_selected_icon)
        ImageView ivSelectedIcon;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
