/*
 * Drives a navigation bar's left and right buttons from a NavBean. The constructor stores the
 * bean, gets a ProtocolController tied to the context, and fills the bindable visibility and title
 * fields through setInEditMode. Calling setInEditMode again swaps each present button's title
 * between its selected title and its plain title. A click hands that button's link to the protocol
 * controller unless Utils.showUploadTips() returns true.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.configbean.ButtonBean;
import cn.raldadex.apps.citymanager.configbean.NavBean;
import cn.raldadex.apps.citymanager.controller.PageController;
import cn.raldadex.apps.citymanager.controller.ProtocolController;
import cn.raldadex.apps.citymanager.util.Utils;

public class NavViewModel extends BaseModel {
    NavBean navBean;
    public ObservableBoolean isLeftVisible = new ObservableBoolean(false);
    public ObservableBoolean isRightVisible = new ObservableBoolean(false);

    public ObservableField<String> leftTitle = new ObservableField<>();
    public ObservableField<String> rightTitle = new ObservableField<>();

    ProtocolController protocolController;

    public NavViewModel(Context context, NavBean navBean) {
        this.context = context;
        this.navBean = navBean;
        // The context must also be a PageController, or this cast throws ClassCastException.
        protocolController = ProtocolController.getInstance((PageController) context);
        // isInEditMode still holds its default of false here, so the first titles are the plain
        // titles.
        setInEditMode(isInEditMode);
    }

    boolean isInEditMode;

    public void setInEditMode(boolean isInEditMode) {
        this.isInEditMode = isInEditMode;

        ButtonBean leftBean = navBean.getLeft();
        // A missing button leaves its visibility flag as it is. This method only ever sets the
        // flags to true.
        if (leftBean != null) {
            isLeftVisible.set(true);
            String leftSelectedText = leftBean.getSelectedTitle();
            // Edit mode falls back to the plain title when the selected title is null or empty.
            if (this.isInEditMode && !TextUtils.isEmpty(leftSelectedText)) {
                leftTitle.set(leftSelectedText);
            } else {
                leftTitle.set(leftBean.getTitle());
            }
        }

        ButtonBean rightBean = navBean.getRight();
        if (rightBean != null) {
            isRightVisible.set(true);
            String rightSelectedText = rightBean.getSelectedTitle();
            if (this.isInEditMode && !TextUtils.isEmpty(rightSelectedText)) {
                rightTitle.set(rightSelectedText);
            } else {
                rightTitle.set(rightBean.getTitle());
            }
        }
    }

    public void clickLeft() {
        // showUploadTips() is checked first. When it returns true the click does nothing, even if
        // the button exists.
        if (!Utils.showUploadTips() && navBean.getLeft() != null) {
            protocolController.parseProtocol(navBean.getLeft().getLink());
        }
    }

    public void clickRight() {
        if (!Utils.showUploadTips() && navBean.getRight() != null) {
            protocolController.parseProtocol(navBean.getRight().getLink());
        }
    }
}
