/*
 * Feeds a photo grid with one cell per photo plus a trailing "add" cell. The constructor picks one
 * of two modes: a PhotoBean list, or a PhotoRecordBean whose photo list takes precedence whenever
 * it is non-null. getView loads each photo with Glide into a ProgressImageView and wires clicks to
 * two optional listeners. The outer and photo-array positions set along with those listeners are
 * shared by every cell and passed back in callbacks; the four-argument callbacks are used only in
 * record mode.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.model.PhotoRecordBean;
import cn.raldadex.apps.citymanager.widget.ProgressImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 照片网格：已选照片 + 末尾的"添加"格子
 * 新版用 PhotoBean 列表（HousePhotoListAdapter），旧版用 PhotoRecordBean（QuotationAdapter、HousePhotoAdapter）
 */
public class AddPhotoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Read only when photoRecordBean is null.
     */
    private ArrayList<PhotoBean> photosEntityList;
    private PhotoRecordBean photoRecordBean;
    private int mode;
    private String photoType;
    private AddPhotoClickListener addPhotoClickListener;
    private PhotoItemClickListener photoItemClickListener;
    /**
     * Set by the listener setters and reported in every callback; one value serves the whole
     * adapter.
     */
    private int outPosition;
    private int photoArrayPosition;

    public AddPhotoAdapter(Context context, ArrayList<PhotoBean> photosEntityList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.photosEntityList = photosEntityList;
    }

    public AddPhotoAdapter(Context context, PhotoRecordBean photoRecordBean, int mode, String photoType) {
        // Starts with an empty list so the list is never null; in this mode the record bean
        // supplies the photos.
        this(context, new ArrayList<PhotoBean>());
        this.photoRecordBean = photoRecordBean;
        this.mode = mode;
        this.photoType = photoType;
    }

    public void setPhotosEntityList(ArrayList<PhotoBean> photosEntityList) {
        // null becomes an empty list. Observers are not notified here, and in record mode this
        // list is not read.
        this.photosEntityList = photosEntityList == null ? new ArrayList<PhotoBean>() : photosEntityList;
    }

    private int getPhotoCount() {
        if (photoRecordBean != null) {
            return photoRecordBean.getPhotosEntityArrayList().size();
        }
        return photosEntityList.size();
    }

    @Override
    public int getCount() {
        // One extra cell for "add": 3 photos give 4 cells, and position 3 is the add cell.
        return getPhotoCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no backing item, so it yields null.
        if (position >= getPhotoCount()) {
            return null;
        }
        if (photoRecordBean != null) {
            return photoRecordBean.getPhotosEntityArrayList().get(position);
        }
        return photosEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled view; image, progress and listener are reset
            // below for both cell kinds.
            convertView = layoutInflater.inflate(R.layout.layout_add_photo_item_view, parent, false);
        }
        ProgressImageView ivIcon = (ProgressImageView) convertView.findViewById(R.id.layout_add_photo_item_view);
        if (position < getPhotoCount()) {
            String url;
            // Record-mode cells always show full progress.
            float progress = 1;
            // The local file list may be shorter than the photo list: 2 files and 3 photos leave
            // cell 2 without a local path, so it falls back to the uploaded URL.
            if (photoRecordBean != null) {
                // 本地路径优先，其次是已上传照片的地址
                url = position < photoRecordBean.getImageFiles().size() ? photoRecordBean.getImageFiles().get(position) : null;
                if (TextUtils.isEmpty(url)) {
                    url = photoRecordBean.getPhotosEntityArrayList().get(position).getUrl();
                }
            } else {
                PhotoBean bean = photosEntityList.get(position);
                url = bean.url;
                // Progress comes from the bean, cast to float for the view.
                progress = (float) bean.progress;
            }
            ivIcon.setProgress(progress);
            // centerCrop fills the cell, a thumbnail at 10% size shows first, and loading and
            // error drawables cover the gaps; dontAnimate skips the fade.
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .error(R.drawable.icon_loading_error)
                    .dontAnimate()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.icon_loading)
                    .into(ivIcon);
            // position is captured as final, so each cell reports its own index.
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (photoItemClickListener != null) {
                        if (photoRecordBean != null) {
                            // Record mode also passes photoArrayPosition; whichever overload the
                            // listener does not override stays an empty default.
                            photoItemClickListener.onPhotoItemClick(view, outPosition, photoArrayPosition, position);
                        } else {
                            photoItemClickListener.onPhotoItemClick(view, outPosition, position);
                        }
                    }
                }
            });
        } else {
            // The add cell shows a fixed icon with its progress set to 100.
            ivIcon.setProgress(100);
            ivIcon.setImageResource(R.drawable.add_house_photo_icon);
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addPhotoClickListener != null) {
                        if (photoRecordBean != null) {
                            addPhotoClickListener.onAddPhotoClick(view, outPosition, photoArrayPosition, position);
                        } else {
                            addPhotoClickListener.onAddPhotoClick(view, outPosition, position);
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Also overwrites the outPosition that the photo-item listener reports.
     */
    public void setAddPhotoClickListener(AddPhotoClickListener clickListener, int outPosition) {
        this.addPhotoClickListener = clickListener;
        this.outPosition = outPosition;
    }

    /**
     * Use this form in record mode so photoArrayPosition is set; otherwise it stays 0.
     */
    public void setAddPhotoClickListener(AddPhotoClickListener clickListener, int outPosition, int photoArrayPosition) {
        setAddPhotoClickListener(clickListener, outPosition);
        this.photoArrayPosition = photoArrayPosition;
    }

    public void setPhotoItemClickListener(PhotoItemClickListener clickListener, int outPosition) {
        this.photoItemClickListener = clickListener;
        this.outPosition = outPosition;
    }

    public void setPhotoItemClickListener(PhotoItemClickListener clickListener, int outPosition, int photoArrayPosition) {
        setPhotoItemClickListener(clickListener, outPosition);
        this.photoArrayPosition = photoArrayPosition;
    }

    /**
     * 点击"添加"格子；新版回调 (view, 外层位置, 格子位置)，旧版多一个照片组下标
     */
    public interface AddPhotoClickListener {
        /**
         * Both overloads are empty defaults, so an implementer overrides only the one its mode
         * calls.
         */
        default void onAddPhotoClick(View view, int outPosition, int position) {
        }

        default void onAddPhotoClick(View view, int outPosition, int photoArrayPosition, int position) {
        }
    }

    /**
     * 点击已选照片
     */
    public interface PhotoItemClickListener {
        default void onPhotoItemClick(View view, int outPosition, int position) {
        }

        default void onPhotoItemClick(View view, int outPosition, int photoArrayPosition, int position) {
        }
    }
}
