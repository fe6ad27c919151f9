/*
 * One tile of an image grid: it shows a local photo through Fresco with a cancel button and a
 * centred state label. setImageUri binds an UploadBean, shows the "upload failed" string for state
 * 2 and clears the text for states 0 and 1, then loads the file resized to the tile size passed to
 * the constructor. Taps on the label go to the retry listener, taps on the cancel button to the
 * remove listener, and other taps on the tile to the item-click listener. A local-broadcast
 * receiver, once registered, updates the bound bean's percent and state for broadcasts whose path
 * matches, and onDestroy unregisters it.
 */
package cn.raldadex.apps.citymanager.ui.newfish.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseFishViewGroup;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnRemoveItemListener;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnRetryUploadItemListener;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageTileItemView extends BaseFishViewGroup implements View.OnClickListener{
    /**
     * Action and extra keys for progress broadcasts; the receiver matches on the action and reads
     * the path and percent extras.
     */
    public static final String UPDATE_PROGRESS_ACTION = "cn.fish.trip.app.upload.progress.action";
    public static final String UPDATE_PROGRESS_PATH = "cn.fish.trip.app.upload.progress.path";
    public static final String UPDATE_PROGRESS_PERCENT = "cn.fish.trip.app.upload.progress.percent";
    public static final String UPDATE_PROGRESS_STATE = "cn.fish.trip.app.upload.progress.state";
    private SimpleDraweeView mImageView;
    private ImageView mImageViewCancel;
    private TextView mItemState;
    private UploadBean mBean;
    private OnRemoveItemListener mListener;
    private String mPath;
    BroadcastReceiver mReceiver;
    /**
     * Tile side in pixels, used both as the decode size and as the final image size; only the
     * two-argument constructor sets it, so other constructors leave it at 0.
     */
    private int mItemWidthHeight;
    /**
     * Inset in pixels of the cancel button from the tile's top and right edges.
     */
    private int mCancelPaddingTopLeft = 10;
    private OnRetryUploadItemListener mRetryListener;


    public ImageTileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ImageTileItemView(Context context) {
        this(context, null);
    }

    public ImageTileItemView(Context context, int width_height) {
        // initView has already run through the chained constructor by the time the size is stored.
        this(context, null);
        mItemWidthHeight = width_height;
    }

    public ImageTileItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void initView() {
        // Inflated with attachToRoot true, so the three children become direct children that
        // onLayout positions by hand.
        LayoutInflater.from(getContext()).inflate(R.layout.view_image_tile_image_item_layout, this, true);
        mImageView = findView(R.id.image_tile_item_image);
        mImageViewCancel = findView(R.id.image_tile_item_cancel);
        mItemState = findView(R.id.image_tile_item_state);
        mImageViewCancel.setOnClickListener(this);
        mItemState.setOnClickListener(this);
        setOnClickListener(this);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured against the parent's own specs, while the tile itself takes the
        // exact spec sizes whatever its children need.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildWithMargins(mImageView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(mImageViewCancel, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(mItemState, widthMeasureSpec, 0, heightMeasureSpec, 0);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutView(mImageView, getPaddingLeft(), getPaddingTop());
        // Cancel sits at the top-right, inset by mCancelPaddingTopLeft: on a 200 px tile with a 40
        // px button, x = 200 - 40 - 10 = 150 and y = paddingTop + 10.
        layoutView(mImageViewCancel, getWidth() - getMeasuredWidthWithMargins(mImageViewCancel) - mCancelPaddingTopLeft, getPaddingTop() + mCancelPaddingTopLeft);
        // The label is centred; on a 200 px tile an 80 px label starts at x = (200 - 80) / 2 = 60.
        layoutView(mItemState, (getWidth() - getMeasuredWidthWithMargins(mItemState))/2, (getHeight() - getMeasuredHeightWithMargins(mItemState))/2);
    }

    public ImageTileItemView setImageBack(@DrawableRes int background) {
        mImageView.setBackgroundResource(background);
        return this;
    }

    public ImageTileItemView setImageUri(UploadBean path) {
        mBean = path;
        // Path cached separately so the broadcast receiver can match progress updates against it.
        mPath = path.path;
        setImageState(path);
        loadFile(mImageView, mPath, mItemWidthHeight, mItemWidthHeight);
        return this;
    }

    /**
     * Any state other than 0, 1 or 2 leaves the current text unchanged.
     */
    private void setImageState(UploadBean path) {
        if (path.uploadState == 0 || path.uploadState == 1) {
            mItemState.setText("");
        } else if (path.uploadState == 2) {
            mItemState.setText(getResources().getString(R.string.translate_3_5_upload_fail));
        }
    }

    public ImageTileItemView setCancelVisible(int visible) {
        mImageViewCancel.setVisibility(visible);
        return this;
    }
    /**
     * Builds a file-scheme URI from the path and requests an EXIF-rotated decode scaled to width
     * by height, reusing the view's old controller. Once the final image is set, the drawee's
     * layout params are forced to the same size and a layout is requested; a null imageInfo skips
     * the resize.
     */
    public void loadFile(final SimpleDraweeView draweeView, String path, final int width, final int height) {
        Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME)
                .path(path)
                .build();
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setRotationOptions(RotationOptions.autoRotate())
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>(){
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        if (imageInfo == null) {
                            return;
                        }
                        ViewGroup.LayoutParams vp = draweeView.getLayoutParams();
                        vp.width = width;
                        vp.height = height;
                        draweeView.requestLayout();
                    }
                })
                .build();
        draweeView.setController(controller);
    }

    public ImageTileItemView setMoreBackground(@DrawableRes int background) {
        // FIT_XY stretches the image to the view's bounds for the "more" tile.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mImageView.setBackgroundResource(background);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_tile_item_image) {

        } else if(v.getId() == R.id.image_tile_item_state) {
            retry(mBean);
        } else if (v.getId() == R.id.image_tile_item_cancel) {
            remove(mBean);
        } else {
            // Any other view that reaches here, including the tile itself registered in initView,
            // counts as an item click.
            itemClick(mBean);
        }
    }

    private void remove(UploadBean bean) {
        if (mListener != null)
            mListener.onRemove(bean);
    }

    private void itemClick(UploadBean bean) {
        if (mListener != null)
            mListener.onItemClick(bean);
    }
    private void retry(UploadBean bean) {
        if (mRetryListener != null) {
            mRetryListener.onRetryUpload(bean);
        }
    }

    /**
     * Stores the percent on the bound bean, then maps 100.0 to state 1 (label cleared) and -1 to
     * state 2 (failure text); any other value only updates the percent before the label is
     * refreshed.
     */
    private void updateProgress(double percent) {
        if (mBean != null) {
            mBean.percent = percent;
        }
        if (percent == 100.0) {
            mBean.uploadState = 1;
        } else if (percent == -1) {
            mBean.uploadState = 2;
        }
        setImageState(mBean);
    }
    public void setOnRemoveListener(OnRemoveItemListener li) {
        mListener = li;
    }
    public int getState() {
        // 0 when no bean is bound, the same value as a pending image.
        return mBean == null ? 0 : mBean.uploadState;
    }
    public String getPath() {
        return mBean == null ? "" : mBean.path;
    }

    public void setRetryListener(OnRetryUploadItemListener listener) {
        mRetryListener = listener;
    }

    private void registerReceiver() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext());

        IntentFilter filter = new IntentFilter();
        filter.addAction(UPDATE_PROGRESS_PATH);
        filter.addAction(UPDATE_PROGRESS_PERCENT);

        // Reacts only to UPDATE_PROGRESS_ACTION and only when the path extra equals this tile's
        // path ignoring case; a missing percent extra reads as 0.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (UPDATE_PROGRESS_ACTION.equals(intent.getAction())) {
                    //区分图片
                    if (!TextUtils.isEmpty(mPath) && mPath.equalsIgnoreCase(intent.getStringExtra(UPDATE_PROGRESS_PATH))) {
                        updateProgress(intent.getDoubleExtra(UPDATE_PROGRESS_PERCENT, 0));
                    }
                }
            }
        };
        lbm.registerReceiver(mReceiver, filter);
    }

    private void unRegisterReceiver() {
        // Unregisters only if the receiver was ever created.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    public void onDestroy() {
        unRegisterReceiver();
    }
}
