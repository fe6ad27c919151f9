/*
 * Shows a grid of photos being uploaded, each with a progress label and at most one status message
 * with a delete button. The message chosen follows a fixed priority: upload failure, then
 * duplicate, then failed review, then blur. The caller supplies the shared PhotoBean list, the
 * message config, the router and the retry flag before rows are bound. Tapping a photo goes to a
 * ClickPhotoListener. Tapping delete posts a MessageEvent on the default EventBus that carries the
 * router and the row's position.
 */
package cn.raldadex.hunter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldadex.hunter.component.R;
import cn.raldadex.hunter.model.PhotoUploadConfigModel;
import cn.raldadex.hunter.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.raldadex.library.uploadphoto.bean.MessageEvent;
import com.raldadex.library.uploadphoto.bean.PhotoBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PhotoViewAdapter extends RecyclerView.Adapter
{
    /**
     * Kept by reference, not copied, so the caller's changes to this list show up once the adapter
     * is notified.
     */
    private ArrayList<PhotoBean> photoBeanList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * When true, a failed upload shows neither its message nor the delete button.
     */
    private boolean isRetry;
    /**
     * Both scales a bean's progress fraction to a percentage and acts as the upper bound at which
     * the progress label is hidden.
     */
    private static final double maxProgress = 100.00;
    /**
     * Sent with every delete event, so receivers can tell which photo list the event belongs to.
     */
    private String router;

    /**
     * Supplies the failure, duplicate and review messages and is read on every bind, so it must be
     * set before the first row is bound.
     */
    private PhotoUploadConfigModel photoUploadConfigModel;
    private ClickPhotoListener clickPhotoListener;

    public PhotoViewAdapter(Context context, ArrayList<PhotoBean> photoBeanList)
    {
        this.context = context;
        this.photoBeanList = photoBeanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.component_layout_photo_item_view, parent, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindPhotoView(holder, position);
    }

    public void setClickPhotoListener(ClickPhotoListener clickPhotoListener)
    {
        this.clickPhotoListener = clickPhotoListener;
    }

    public void setRetry(boolean isRetry)
    {
        this.isRetry = isRetry;
    }

    public interface ClickPhotoListener
    {
        void onClickPhoto(int position);
    }

    private void bindPhotoView(final RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof PhotoViewHolder)
        {
            String imageUrl = photoBeanList.get(position).url;
            // The bean's progress is multiplied by 100 and then truncated, so 0.456 gives 45 and
            // the label reads "45%". Values of 0 or 100 and above hide the label.
            int progress = (int) (photoBeanList.get(position).progress * maxProgress);
            // A photo counts as passing review when its review failure message is null or empty.
            boolean isAuditPassed = TextUtils.isEmpty(photoBeanList.get(position).reviewFailDetailMsg);
            boolean isRepeat = photoBeanList.get(position).isRepeat;
            boolean isUploadFail = photoBeanList.get(position).isUploadFail;
            boolean isBlur = photoBeanList.get(position).isBlur;
            String uploadFailMessage = photoUploadConfigModel.getMsgUploadFail();
            String photoRepeatMessage = photoUploadConfigModel.getMsgRepeat();
            String auditVerifiedMessage = photoUploadConfigModel.getMsgReviewFail();
            String photoBlurMessage = context.getResources().getString(R.string.translate_3_5_zhao_pian_mohu);


            Glide.with(context)
                    .load(imageUrl)
                    .centerCrop()
                    .dontAnimate()
                    .crossFade()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.component_place_holder_icon)
                    .error(R.drawable.component_place_holder_icon)
                    .into(((PhotoViewHolder) holder).ivPhoto);


            ((PhotoViewHolder) holder).tvProgress.setVisibility(progress < maxProgress && progress > 0 ? View.VISIBLE : View.GONE);
            ((PhotoViewHolder) holder).tvProgress.setText(progress < maxProgress && progress > 0 ? progress + "%" : "100%");

            // The first matching condition decides the row's message: upload failure, then
            // duplicate, then failed review, then blur. Rows that match none hide both the message
            // and the delete button.
            if (isUploadFail)
            {
                // In retry mode the row is cleared even though the upload failed.
                if (!isRetry)
                {
                    setPhotoMessage(((PhotoViewHolder) holder), uploadFailMessage);
                }
                else
                {
                    ((PhotoViewHolder) holder).rlMessageContainer.setVisibility(View.GONE);
                    ((PhotoViewHolder) holder).ivDelete.setVisibility(View.GONE);
                }
            }
            else if (isRepeat)
            {
                setPhotoMessage(((PhotoViewHolder) holder), photoRepeatMessage);
            }
            else if (!isAuditPassed)
            {
                setPhotoMessage(((PhotoViewHolder) holder), auditVerifiedMessage);
            }
            else if (isBlur)
            {
                setPhotoMessage(((PhotoViewHolder) holder), photoBlurMessage);
            }
            else
            {
                ((PhotoViewHolder) holder).rlMessageContainer.setVisibility(View.GONE);
                ((PhotoViewHolder) holder).ivDelete.setVisibility(View.GONE);
            }

            //删除照片
            ((PhotoViewHolder) holder).ivDelete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The delete event is posted only when CommonUtils.showUploadTips returns
                    // false.
                    if (!CommonUtils.showUploadTips(context))
                    {
                        // The position sent is the one captured when this row was last bound.
                        EventBus.getDefault().post(new MessageEvent("photo_delete_succeed_message", router, position));
                    }
                }
            });

            // 点击图片
            ((PhotoViewHolder) holder).ivPhoto.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Taps are ignored until a listener has been set.
                    if (clickPhotoListener != null)
                    {
                        clickPhotoListener.onClickPhoto(position);
                    }
                }
            });
        }
    }

    /**
     * 显示提示信息和删除按钮
     *
     * @param photoViewHolder
     * @param message
     */
    private void setPhotoMessage(PhotoViewHolder photoViewHolder, String message)
    {
        photoViewHolder.rlMessageContainer.setVisibility(View.VISIBLE);
        photoViewHolder.ivDelete.setVisibility(View.VISIBLE);
        photoViewHolder.tvMessage.setText(message);
    }

    /**
     * 设置上传配置
     *
     * @param photoUploadConfigModel
     */
    public void setPhotoUploadConfigModel(PhotoUploadConfigModel photoUploadConfigModel)
    {
        this.photoUploadConfigModel = photoUploadConfigModel;
    }

    public void setRouter(String router)
    {
        this.router = router;
    }

    @Override
    public int getItemCount()
    {
        // A null list shows as an empty grid instead of failing.
        return photoBeanList == null ? 0 : photoBeanList.size();
    }

    /**
     * Looks up each child view once, when the row is created, so that rebinding a recycled row
     * does no further view lookups.
     */
    private class PhotoViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView ivPhoto;
        private ImageView ivDelete;
        private TextView tvProgress;
        private RelativeLayout rlMessageContainer;
        private TextView tvMessage;

        public PhotoViewHolder(View itemView)
        {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.component_layout_photo_item_iv_background);
            ivDelete = (ImageView) itemView.findViewById(R.id.component_layout_photo_item_iv_delete);
            tvProgress = (TextView) itemView.findViewById(R.id.component_layout_photo_item_tv_progress);
            rlMessageContainer = (RelativeLayout) itemView.findViewById(R.id.component_layout_photo_item_rl_bottom_message_container);
            tvMessage = (TextView) itemView.findViewById(R.id.component_layout_photo_item_tv_message);
        }
    }
}
