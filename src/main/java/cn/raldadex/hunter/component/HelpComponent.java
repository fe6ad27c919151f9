/*
 * Renders a tappable bottom help bar and a help dialog that lists photos and titled descriptions.
 * Setters only store configuration. build copies the pending photo list, then creates the dialog
 * or re-inflates and rebinds it, and shows it at once when auto-show is set. The inner dialog
 * reads the outer fields (titles, photo and help lists, inflater, context) while binding, so
 * setter changes reach it only on the next build. The dialog also assigns the shared scrollView
 * field, which showHelpDialog resizes before each show.
 */
package cn.raldadex.hunter.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.raldadex.hunter.model.HelpModel;
import cn.raldadex.hunter.util.CommonUtils;
import cn.raldadex.hunter.view.ErrorMessageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HelpComponent extends BaseViewComponent {

    /**
     * Set in initView and later used by the dialog for inflation and image loading, so initView
     * must have run before build.
     */
    private Context context;

    private LayoutInflater inflater;

    private RelativeLayout rlContainer;
    private TextView tvBottomHelpBarTitle;
    private ImageView ivIndicator;

    private String pageTitle;
    private String photoTitle;
    private String buttonTitle;

    /**
     * When true, build shows the dialog right away in its continue-button form.
     */
    private boolean isAutoShow;

    /**
     * photoPaths is what the dialog binds; cachePhotoPaths holds the list from setPhotoPaths until
     * build moves it across.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();   //照片数据
    private ArrayList<String> cachePhotoPaths;
    private ArrayList<HelpModel> helpModels = new ArrayList<>();        //帮助信息列表

    private HelpDialog helpDialog;

    /**
     * Assigned by HelpDialog.initDialog, so it stays null until the first build, and afterwards it
     * points at the most recently inflated dialog content.
     */
    private ScrollView scrollView;

    public HelpComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HelpComponent(Context context) {
        this(context, null);
    }

    public HelpComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the bar with attachToRoot true and wires the bar's tap; the dialog itself is not
     * created here.
     */
    @Override
    public void initView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.component_layout_bottom_sheet, this, true);
        rlContainer = (RelativeLayout) view.findViewById(R.id.component_layout_bottom_sheet_rl_container);
        tvBottomHelpBarTitle = (TextView) view.findViewById(R.id.component_layout_bottom_sheet_tv_title);
        ivIndicator = (ImageView)view.findViewById(R.id.component_layout_bottom_sheet_iv_icon);

        registerEvent();
    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        return null;
    }



    // 设置底部帮助栏提示文字
    public HelpComponent setBottomHelpBarTitle(String bottomHelpBarTitle) {
        // Empty or null text is skipped, leaving the bar's current text.
        if (!TextUtils.isEmpty(bottomHelpBarTitle)) {
            this.tvBottomHelpBarTitle.setText(bottomHelpBarTitle);
        }
        return this;
    }

    // 设置Dialog标题文字
    public HelpComponent setPageTitle(String pageTitle) {
        // Empty values are skipped here and in the photo and button title setters, so an earlier
        // value survives; the dialog picks it up only on the next build.
        if (!TextUtils.isEmpty(pageTitle)) {
            this.pageTitle = pageTitle;
        }
        return this;
    }

    // 设置Dialog照片上半部分标题文字
    public HelpComponent setPhotoTitle(String tempPhotoTitle) {
        if (!TextUtils.isEmpty(tempPhotoTitle)) {
            this.photoTitle = tempPhotoTitle;
        }
        return this;
    }

    // 设置Dialog底部按钮文字
    public HelpComponent setButtonTitle(String buttonTitle) {
        if (!TextUtils.isEmpty(buttonTitle)) {
            this.buttonTitle = buttonTitle;
        }
        return this;
    }

    // 设置是否自动弹出
    public HelpComponent setAutoShow(boolean isAutoShow) {
        this.isAutoShow = isAutoShow;
        return this;
    }

    // 设置照片路径链接（可以是网络地址，也可以是本地地址）
    public HelpComponent setPhotoPaths(ArrayList<String> tempPhotoPaths) {
        // Only the reference is kept. build copies its elements into photoPaths and then drops it,
        // so a later build without another call here binds no photos. Example: setPhotoPaths with
        // two paths, then build, shows two photos; a second build shows none.
        this.cachePhotoPaths = tempPhotoPaths;
        return this;
    }

    // 设置帮助信息列表（内容：大标题 + 具体说明）
    public HelpComponent setHelpModelList(ArrayList<HelpModel> tempHelpModels) {
        // A null or empty list is ignored and the previous entries are kept; otherwise the entries
        // are copied, so later changes to the caller's list do not reach the dialog.
        if (tempHelpModels != null && tempHelpModels.size() > 0) {
            helpModels.clear();
            helpModels.addAll(tempHelpModels);
        }
        return this;
    }

    //提交配置
    public HelpComponent build() {
        // photoPaths is cleared and refilled before initHelpDialog because binding reads it, so
        // the dialog never keeps photos from an earlier build.
        photoPaths.clear();
        if (cachePhotoPaths != null && cachePhotoPaths.size() > 0) {
            photoPaths.addAll(cachePhotoPaths);
            this.cachePhotoPaths = null;
        }
        initHelpDialog();
        // 如果自动弹出
        if (isAutoShow) {
            showHelpDialog(true);
        }
        return this;
    }

    /**
     * A tap opens the dialog without the continue button, but only when CommonUtils.showUploadTips
     * returns false. Before the first build, helpDialog is null and the tap does nothing.
     */
    private void registerEvent() {
        rlContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!CommonUtils.showUploadTips(getContext())) {
                    showHelpDialog(false);
                }
            }
        });
    }

    /**
     * The first call constructs the dialog, whose themed constructor binds it; later calls
     * re-inflate and rebind the same dialog so new settings appear.
     */
    private void initHelpDialog() {
        if (helpDialog == null) {
            helpDialog = new HelpDialog(context, R.style.HelpDialogStyle);
        } else {
            helpDialog.initDialog();
        }
    }

    /**
     * Shows nothing when the dialog is not built yet or this component is not visible. True shows
     * the continue button, hides the close icon and gives the scroll view a bottom margin from a
     * dimension resource; false reverses both and sets the margin to zero. The scroll view
     * receives fresh RelativeLayout params holding only width, height and that margin.
     */
    private void showHelpDialog(boolean isShowContinue) {
        if (helpDialog != null && getVisibility() == View.VISIBLE) {
            if (isShowContinue) {
                helpDialog.btAction.setVisibility(View.VISIBLE);
                helpDialog.ivClose.setVisibility(View.GONE);
                //动态替换界面高度
                int bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.component_view_height_70dp);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = bottomMargin;
                scrollView.setLayoutParams(params);
            } else {
                helpDialog.btAction.setVisibility(View.GONE);
                helpDialog.ivClose.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = 0;
                scrollView.setLayoutParams(params);
            }
            helpDialog.show();
        }
    }

    /**
     * 帮助信息弹出框
     */

    private class HelpDialog extends Dialog {

        /**
         * A non-static inner class, so it reads the outer component's fields while binding; the
         * view fields here are assigned in initDialog.
         */
        private ImageView ivClose;
        private TextView tvPageTitle;
        private LinearLayout llPhotoRootContainer;
        private TextView tvPhotoTitle;
        private LinearLayout llPhotoContainer;
        private LinearLayout llDescriptionContainer;
        private Button btAction;

        /**
         * This constructor and the protected one below do not call initDialog, so their view
         * fields stay unassigned; only the themed constructor binds content.
         */
        public HelpDialog(@NonNull Context context) {
            super(context);
        }

        public HelpDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initDialog();
        }

        protected HelpDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        /**
         * Inflates a fresh content view on each call, replaces the previous one with
         * setContentView and then binds it, so repeated calls do not reuse old child views.
         */
        protected void initDialog() {
            View dialogView = inflater.inflate(R.layout.component_layout_help_dialog, null);
            setContentView(dialogView);

            this.ivClose = (ImageView) dialogView.findViewById(R.id.component_layout_help_dialog_iv_close);
            this.tvPageTitle = (TextView) dialogView.findViewById(R.id.component_layout_help_dialog_tv_page_title);

            this.llPhotoRootContainer = (LinearLayout) dialogView.findViewById(R.id.component_layout_help_dialog_ll_photo_root_container);
            this.tvPhotoTitle = (TextView) dialogView.findViewById(R.id.component_layout_help_dialog_tv_photo_title);
            this.llPhotoContainer = (LinearLayout) dialogView.findViewById(R.id.component_layout_help_dialog_ll_photo_container);
            this.llDescriptionContainer = (LinearLayout) dialogView.findViewById(R.id.component_layout_help_dialog_ll_description_container);
            this.btAction = (Button) dialogView.findViewById(R.id.component_layout_popup_dialog_bt_continue);
            scrollView = (ScrollView) dialogView.findViewById(R.id.component_layout_help_dialog_scroll_view_container);
            bindDialogView();

        }

        // 设置弹出框的相关信息，包括是否有图片，是否有帮助信息，是否有继续按钮
        private void bindDialogView() {
            // Null or empty titles become empty text rather than keeping text from an earlier
            // bind.
            tvPageTitle.setText(TextUtils.isEmpty(pageTitle) ? "" : pageTitle);
            this.btAction.setText(TextUtils.isEmpty(buttonTitle) ? "" : buttonTitle);
            bindPhotoView();

            bindDescriptionView();

            // Both the button and the close icon only dismiss, through the outer helpDialog field,
            // which is already set by the time a click can occur.
            btAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helpDialog.dismiss();
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helpDialog.dismiss();
                }
            });

        }

        // 绑定照片相关视图（如：照片标题文字，照片数据）
        private void bindPhotoView() {
            // Existing photo views are removed before one inflated item per path is added, so
            // rebinding does not duplicate them; with no paths the whole photo section is hidden.
            if (photoPaths != null && photoPaths.size() > 0) {
                llPhotoRootContainer.setVisibility(View.VISIBLE);
                tvPhotoTitle.setText(TextUtils.isEmpty(photoTitle) ? "" : photoTitle);
                int photoSize = photoPaths.size();
                llPhotoContainer.removeAllViews();
                for (int i = 0 ; i < photoSize ; i++) {
                    View imageView = inflater.inflate(R.layout.component_layout_help_dialog_description_photo, null);
                    llPhotoContainer.addView(imageView);
                    ImageView ivPhoto = (ImageView)imageView.findViewById(R.id.component_layout_help_dialog_description_iv_photo);
                    loadImage(photoPaths.get(i), ivPhoto);
                }
            } else {
                llPhotoRootContainer.setVisibility(View.GONE);
            }
        }

        // 绑定帮助文字说明信息（包括大标题，具体说明）
        private void bindDescriptionView() {
            // Same pattern as the photos: one inflated title-and-content item per model, in list
            // order, or the section is hidden when the list is empty.
            if (helpModels != null && helpModels.size() > 0) {
                llDescriptionContainer.setVisibility(View.VISIBLE);
                int descSize = helpModels.size();
                llDescriptionContainer.removeAllViews();
                for (int i = 0 ; i < descSize ; i++) {
                    View descriptionView = inflater.inflate(R.layout.component_layout_help_dialog_description_view, null);
                    llDescriptionContainer.addView(descriptionView);

                    TextView tvDescriptionTitle = (TextView)descriptionView.findViewById(R.id.component_layout_help_dialog_description_view_tv_title);
                    TextView tvDescriptionContent = (TextView)descriptionView.findViewById(R.id.component_layout_help_dialog_description_view_tv_content);
                    tvDescriptionTitle.setText(helpModels.get(i).getTitle());
                    tvDescriptionContent.setText(helpModels.get(i).getContent());
                }
            } else {
                llDescriptionContainer.setVisibility(View.GONE);
            }
        }

        // 加载图片的方法
        private void loadImage(String imageUrl, ImageView ivPhoto) {
            // Empty paths are skipped, which leaves that item without an image. The cast requires
            // the component's context to be an Activity, and loading is skipped once that Activity
            // is finishing.
            if (!TextUtils.isEmpty(imageUrl) && !((Activity) context).isFinishing()) {
                Glide.with(context)
                        .load(imageUrl)
                        .centerCrop()
                        .error(R.drawable.component_place_holder_icon) //这个是图片链接出错，加载出错时加载的资源
                        .dontAnimate()
                        .crossFade()  //淡入淡出
                        .thumbnail(1.0f) // 加载缩略图
                        .placeholder(R.drawable.component_place_holder_icon) //这个是加载过程中显示的资源
                        .into(ivPhoto);
            }
        }

    }
}
