/*
 * Bottom-anchored share popup that fills the screen width and hosts a SharePopupView built in the
 * constructor. The activity is held through a WeakReference and read back through getActivity.
 * Callers set texts and a SharePopListener, which are forwarded to the panel, then call
 * showPopupWindow, which toggles visibility. The panel's cancel clicks come back to onClick, which
 * closes the popup.
 */
package cn.raldadex.apps.citymanager.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.raldadex.apps.citymanager.share.R;
import cn.raldadex.apps.citymanager.share.SharePopListener;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class SharePopup extends PopupWindow implements View.OnClickListener {
    private View contentView;


    /**
     * 控制按钮的组成
     */
    SharePopupView mComponent;

    /**
     * Weak so the popup does not keep the activity alive; get() may return null once the activity
     * is gone.
     */
    private WeakReference<Activity> mContext;

    private String tag = "default";

    private SharePopListener mSharePopListener;

    private Activity getActivity() {
        return mContext.get();
    }

    private LinearLayout mLinearLayout;

    public SharePopup(Activity context) {
        mContext = new WeakReference<>(context);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_share, null);
        mLinearLayout = (LinearLayout) contentView
                .findViewById(R.id.popContent);
        // The share panel is added to the container before the window's content and width are set.
        addPopView();
        Point outPoint = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(outPoint);
        // Width is the display width in pixels; the height is left to PopupWindow's default.
        int w = outPoint.x;
        setContentView(contentView);
        setWidth(w);
        setFocusable(true);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, so only the inflated layout is visible around the panel.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        update();
        setAnimationStyle(R.style.HelpDialogAnimation);
    }

    public void showPopupWindow() {
            if(mComponent != null){
               // The WeChat install check runs on every call so the panel reflects the device's
               // current state.
               boolean flag =  UMShareAPI.get(getActivity()).isInstall(getActivity(),SHARE_MEDIA.WEIXIN);
               mComponent.setWeChatInstall(flag);
            }
        // Calling this while the popup is shown closes it instead, so one button can both open and
        // close it.
        if (!isShowing()) {
            if (getActivity() != null) {
                // Anchored to the activity's content root at bottom center with no offset.
                showAtLocation((View) getActivity().findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else {
            dismiss();
        }
    }

    private void addPopView() {
        //设置PopMenu子面板，影响是否添加过多
        mComponent = new SharePopupView(getActivity());
        // The popup itself is the cancel listener, so the panel's cancel action ends in onClick
        // and dismisses.
        mComponent.setCancelListener(this);
        mLinearLayout.addView(mComponent);
    }

    public void setText(String cancelText, String toShareText, String friendText, String circleText, String sinaText, String facebookText) {
        if (mComponent != null) {
            // Each setter returns the panel, so all six labels are applied in one chain.
            mComponent.setCancelText(cancelText)
                    .setShareTo(toShareText)
                    .setFriend(friendText)
                    .setCircle(circleText)
                    .setSina(sinaText)
                    .setFacebook(facebookText);
        }
    }

    public void setToShare(String toShare) {
        if (mComponent != null) {
            mComponent.setShareTo(toShare);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setSharePopListener(SharePopListener listener) {
        this.mSharePopListener = listener;
        if (mComponent != null) {
            // The listener is handed to the panel as well, so the panel can report to it.
            mComponent.setSharePopListener(mSharePopListener);
        }
    }
}
