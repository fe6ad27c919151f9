/*
 * Shows one picked local image as a tile in the new-fish upload list and passes taps on it back to
 * the hosting screen. onInitView looks up the image, cancel and state views and makes this holder
 * the click listener for them and for the row. onBind keeps the bound UploadBean for later clicks
 * and loads its file path through Fresco at a square size derived from the screen width. loadFile
 * does the loading: it builds the request, attaches a controller, and sizes the view once the
 * final image arrives.
 */
package cn.raldadex.apps.citymanager.ui.newfish.holder;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.ui.newfish.NewFishActivity;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;
import cn.raldadex.apps.citymanager.ui.newfish.widget.NewFishItemImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class NewFishItemHolder extends BaseHolder<UploadBean> implements View.OnClickListener {

    private NewFishItemImageView mImageView;
    private ImageView mImageViewCancel;
    private TextView mItemState;

    /**
     * The bean from the latest onBind; click handlers pass this same instance to the activity, so
     * it changes each time the holder is rebound to another row.
     */
    private UploadBean mUploadBean;

    public NewFishItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mImageView = (NewFishItemImageView) findViewById(R.id.rv_image_tile_item_image);
        mImageViewCancel = (ImageView) findViewById(R.id.rv_image_tile_item_cancel);
        mItemState = (TextView) findViewById(R.id.rv_image_tile_item_state);

        rootView.setOnClickListener(this);
        mImageView.setOnClickListener(this);
        mImageViewCancel.setOnClickListener(this);
    }

    @Override
    public void onBind(UploadBean data) {
        this.mUploadBean = data;
        // Width of the current display in physical pixels, read again on every bind.
        final int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;

        // Multiplication happens before the integer division, so a 1080 px screen gives 4320 / 5 =
        // 864 px and a 1081 px screen gives 4324 / 5 = 864 px after truncation.
        int width = screenWidth * 4 / 5;

        // The same value is used for width and height, so the tile is a square about four fifths
        // of the screen wide.
        loadFile(mImageView, data.path, width, width);

    }

    @Override
    public void onClick(View v) {
        // Taps are forwarded only when the host is NewFishActivity; in any other activity they are
        // ignored.
        if (getActivity() instanceof NewFishActivity) {
            switch (v.getId()) {
                // A tap on the image itself is reported as an item click with the bound bean.
                case R.id.rv_image_tile_item_image:
                    ((NewFishActivity) getActivity()).onItemClick(mUploadBean);
                    break;
                // Every other view this holder listens to, the row root and the cancel icon,
                // reports a removal of the bound bean.
                default:
                    ((NewFishActivity) getActivity()).onRemove(mUploadBean);
                    break;
            }
        }
    }


    // States 0 and 1 clear the label, state 2 shows the upload failure text.
    private void setImageState(UploadBean data) {
        switch (data.uploadState) {
            case 0:
                mItemState.setText("");
                break;
            case 2:
                mItemState.setText(getActivity().getResources().getString(R.string.translate_3_5_upload_fail));
                break;
            case 1:
                mItemState.setText("");
                break;
        }
    }

    public void loadFile(final SimpleDraweeView draweeView, String filePath, final int reqWidth, final int reqHeight) {
        // Builds a file-scheme Uri straight from the raw path, so filePath is expected to be a
        // local file path.
        Uri uri = (new Uri.Builder()).scheme("file").path(filePath).build();
        // autoRotate applies the image's orientation metadata, ResizeOptions lets Fresco decode at
        // about the requested size instead of full resolution, and local thumbnail previews may
        // show a quick preview first.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setRotationOptions(RotationOptions.autoRotate())
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(new ResizeOptions(reqWidth, reqHeight))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        // With no image info delivered, the layout is left as it is.
                        if (imageInfo == null) {
                            return;
                        }
                        // The view is fixed to the requested size only after the final image is
                        // set, and requestLayout makes the new params take effect.
                        ViewGroup.LayoutParams vp = draweeView.getLayoutParams();
                        vp.width = reqWidth;
                        vp.height = reqHeight;
                        draweeView.requestLayout();
                    }
                })
                .build();

        // Setting the controller starts the load; the listener above runs when it finishes.
        draweeView.setController(controller);

    }

}
