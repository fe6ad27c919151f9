/*
 * Shows a full-screen share dialog that sends an image to WeChat chat or WeChat Moments through
 * the Umeng ShareAction API. onCreateDialog inflates the layout, binds its views with ButterKnife,
 * wires the clicks and loads the image from a file path kept in SharedPreferences. onResume then
 * stretches the window and gives it a blurred background. Each share button shares the loaded
 * image and then dismisses the dialog.
 */
package cn.raldadex.apps.citymanager.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.event.CustomShareListener;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.ImageUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class BountyShareFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.layout_share_dialog_wechat)
    TextView tvWeChat;
    @BindView(R.id.layout_share_dialog_circle)
    TextView tvCircle;
    @BindView(R.id.layout_share_close)
    ImageView ivClose;
    private UMImage image;


    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public BountyShareFragment() {
    }


    /**
     * Sets no arguments, since the image is read from SharedPreferences rather than from fragment
     * arguments.
     */
    public static BountyShareFragment newInstance() {
        BountyShareFragment fragment = new BountyShareFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflated without a parent, because AlertDialog.Builder.setView attaches it. The views
        // are bound before initView so its listeners have targets.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_share_dialog, null);
        ButterKnife.bind(this, view);

        initView();

        // When no path is stored, image stays null and both share actions get no image.
        String filePath = (String) SharedPreferencesUtils.get("share_image_path_key", "");
        if (!TextUtils.isEmpty(filePath)) {
            Bitmap bitmap = ImageUtils.getBitmapfromPath(filePath);
            image = new UMImage(getActivity(), bitmap);
        }

        builder.setView(view);

        Dialog dialog = builder.create();
        // The title feature is dropped on the created dialog's window before the dialog is shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is null when the fragment is not shown as a dialog. Otherwise the window is
        // stretched to fill the screen both ways and given the blurred background.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.image_blur_background);
        }
    }

    private void initView() {
        tvWeChat.setOnClickListener(this);
        tvCircle.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isFastDoubleClick()) {//防止快速在double点击
            return;
        }
        // A new CustomShareListener is created on each accepted click and receives the Umeng share
        // result callbacks.
        CustomShareListener umShareListener = new CustomShareListener(getActivity());

        switch (v.getId()) {
            case R.id.layout_share_close:
                getDialog().dismiss();
                break;
            case R.id.layout_share_dialog_wechat:
                // Shares the stored image to WeChat chat, then dismisses at once without waiting
                // for the share result.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withMedia(image)
                        .share();
                getDialog().dismiss();
                break;
            case R.id.layout_share_dialog_circle:
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withMedia(image)
                        .share();
                getDialog().dismiss();
                break;
            default:
                break;
        }
    }
}
