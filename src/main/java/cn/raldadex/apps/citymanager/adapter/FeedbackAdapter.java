/*
 * Feeds an adapter view with photo thumbnails and shows at most maxSize entries from the photo
 * list. Each row view keeps a holder in its tag, so recycled views skip the id lookups. The image
 * loads from the photo's URL when it has one, otherwise from its local path. An extra icon is
 * shown for photos of type 2.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.raldadex.apps.citymanager.R;

import com.bumptech.glide.Glide;
import com.raldadex.library.uploadphoto.bean.Photo;

import java.util.List;

public class FeedbackAdapter extends BaseAdapter {


    Context context;
    List<Photo> photoValues;
    private int maxSize;

    public FeedbackAdapter(Context context,List<Photo> photoValues,int maxSize){
        this.context = context;
        this.photoValues = photoValues;
        this.maxSize = maxSize;
    }

    public List<Photo> getPhotoValues() {
        return photoValues;
    }

    public void setPhotoValues(List<Photo> photoValues) {
        this.photoValues = photoValues;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public int getCount() {
        // Caps the count. For example, 12 photos with maxSize 9 gives 9 rows, and 4 photos gives
        // 4. A null list throws.
        return photoValues.size() > maxSize ? maxSize : photoValues.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder childViewHolder;
        if (convertView == null) {
            // Inflated with no parent, so it is not attached here and the view is reused through
            // the tag afterwards.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newyear, null);
            childViewHolder = new ViewHolder();
            childViewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_photoitem);
            childViewHolder.videoType = (ImageView) convertView.findViewById(R.id.iv_videotype);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ViewHolder) convertView.getTag();
        }

        Photo photo = photoValues.get(position);
        // Reset first, because a recycled view may still show the icon from the photo it held
        // before.
        childViewHolder.videoType.setVisibility(View.GONE);
        if(photo.getType() == 2){
            childViewHolder.videoType.setVisibility(View.VISIBLE);
        }
        // When both URL and path are empty, no load is started and the image view is left as it
        // was.
        if (!TextUtils.isEmpty(photo.getUrl()) || !TextUtils.isEmpty(photo.getPath())) {
            // The URL takes precedence over the path. The placeholder shows until loading ends,
            // and a half-size thumbnail is drawn before the full image.
            Glide.with(context).load(
                    !TextUtils.isEmpty(photo.getUrl()) ? photo.getUrl() : photo.getPath())
                    .centerCrop().dontAnimate().thumbnail(0.5f).placeholder(R.drawable.add_house_photo_icon).into(childViewHolder.imageView);
        }
        return convertView;
    }

    class ViewHolder {

        ImageView imageView;
        ImageView videoType;
    }

}
