/*
 * Drives a bottom bar with up to three buttons (left, middle, right) described by a BottomBarBean.
 * updateBottomBar shows each button only when the bean has an entry for it, and each click handler
 * passes that entry's link to the ProtocolController. Per-button observable flags hold visibility,
 * progress indicators, titles and whether a click is honoured. The constructor needs a context
 * that is a PageController, because it gets the controller from it, and a non-null bean, because
 * it reads the bean at once.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import cn.raldadex.apps.citymanager.configbean.BottomBarBean;
import cn.raldadex.apps.citymanager.controller.PageController;
import cn.raldadex.apps.citymanager.controller.ProtocolController;
import cn.raldadex.apps.citymanager.util.Utils;

public class BottomBarViewModel extends BaseModel {

    public ObservableBoolean isLeftVisible = new ObservableBoolean(false);
    public ObservableBoolean isMiddleVisible = new ObservableBoolean(false);
    public ObservableBoolean isRightVisible = new ObservableBoolean(false);
    public ObservableBoolean isLeftProgressVisible = new ObservableBoolean(false);
    public ObservableBoolean isMiddleProgressVisible = new ObservableBoolean(false);
    public ObservableBoolean isRightProgressVisible = new ObservableBoolean(false);

    public ObservableField<String> leftTitle = new ObservableField<>();
    public ObservableField<String> rightTitle = new ObservableField<>();
    public ObservableField<String> middleTitle = new ObservableField<>();

    public ObservableBoolean isLeftCanClick = new ObservableBoolean(true);
    public ObservableBoolean isMiddleCanClick = new ObservableBoolean(true);
    public ObservableBoolean isRightCanClick = new ObservableBoolean(true);


    /**
     * Replaced on every updateBottomBar call; the click handlers read the current value, so it
     * must not be null when a click arrives.
     */
    BottomBarBean bottomBarBean;
    ProtocolController protocolController;

    public BottomBarViewModel(Context context, BottomBarBean bottomBarBean) {
        this.context = context;
        this.protocolController = ProtocolController.getInstance((PageController) context);
        updateBottomBar(bottomBarBean);
    }

    public ProtocolController getProtocolController() {
        return protocolController;
    }

    public void clickLeft() {
        // When Utils.showUploadTips returns true, the click is dropped entirely, even if the
        // button is clickable.
        if (!Utils.showUploadTips()) {
            if (bottomBarBean.getLeft() != null && isLeftCanClick.get()) {
                protocolController.parseProtocol(bottomBarBean.getLeft().getLink());
            }
        }
    }

    public void clickRight() {
        if (!Utils.showUploadTips()) {
            // Utils.isGoOn with the key "right_click" and 1000 is evaluated first, on every right
            // click, and a false result stops the link from being parsed.
            if (Utils.isGoOn("right_click", 1000) && bottomBarBean.getRight() != null
                    && isRightCanClick.get()) {
                protocolController.parseProtocol(bottomBarBean.getRight().getLink());
            }
        }
    }

    public void clickMiddle() {
        // Unlike left and right, a middle click is not gated by the upload-tips check.
        if (bottomBarBean.getMiddle() != null && isMiddleCanClick.get()) {
            protocolController.parseProtocol(bottomBarBean.getMiddle().getLink());
        }
    }

    /**
     * Only visibility is set from the bean; titles, progress and clickability flags keep their
     * earlier values, so a caller switching to a different bar must reset them itself.
     */
    public void updateBottomBar(BottomBarBean bottomBarBean) {
        this.bottomBarBean = bottomBarBean;
        if (bottomBarBean.getLeft() != null) {
            isLeftVisible.set(true);
        } else {
            isLeftVisible.set(false);
        }

        if (bottomBarBean.getRight() != null) {
            isRightVisible.set(true);
        } else {
            isRightVisible.set(false);
        }

        if (bottomBarBean.getMiddle() != null) {
            isMiddleVisible.set(true);
        } else {
            isMiddleVisible.set(false);
        }
    }

    @BindingAdapter("drawableLeft")
    public static void setDrawableLeft(Button view, int resId) {
        // Uses intrinsic bounds, so no setBounds call is needed; resId must name a drawable
        // because it is not checked for zero.
        Drawable icon = view.getContext().getResources().getDrawable(resId);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    @BindingAdapter("drawableRight")
    public static void setDrawableRight(Button view, int resId) {
        // Same as the left adapter, but the icon goes in the right slot.
        Drawable icon = view.getContext().getResources().getDrawable(resId);
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }
}
