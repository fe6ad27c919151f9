/*
 * Runs the bottom bar of a list editing screen. It has a left button and a right button whose
 * titles come from RoomBottomBarBean. The context must implement PageController, and both clicks
 * are passed to it. In edit mode only the right button shows, with the delete title. Otherwise
 * both show the add and done titles, and the right click calls done.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.raldadex.apps.citymanager.configbean.RoomBottomBarBean;
import cn.raldadex.apps.citymanager.controller.PageController;

/**
 * 房源管理的列表取消/确定的模型层
 **/
public class RoomBottomBarViewModel extends BaseModel {

    PageController pageController;

    RoomBottomBarBean roomBottomBarBean;

    public ObservableBoolean isLeftVisible = new ObservableBoolean(false);
    public ObservableBoolean isRightVisible = new ObservableBoolean(false);
    public ObservableBoolean isRightEnable = new ObservableBoolean(true);

    public ObservableField<String> leftTitle = new ObservableField<>();
    public ObservableField<String> rightTitle = new ObservableField<>();

    // 是否处于删除模式
    private boolean isInEditMode = false;

    public RoomBottomBarViewModel(Context context, RoomBottomBarBean roomBottomBarBean) {
        this.context = context;
        this.roomBottomBarBean = roomBottomBarBean;


        // Throws ClassCastException if the hosting context does not implement PageController.
        pageController = (PageController) context;
        // Starts in non-edit mode, because the field defaults to false, so the add and done titles
        // are set before the first bind.
        setIsInEditMode(isInEditMode);
    }

    public void setIsInEditMode(boolean isInEditMode) {
        this.isInEditMode = isInEditMode;

        // The left title is not updated in edit mode because the left button is hidden then.
        if (isInEditMode) {
            isLeftVisible.set(false);
            isRightVisible.set(true);
            rightTitle.set(roomBottomBarBean.getTitleDelete());
        } else {
            isLeftVisible.set(true);
            isRightVisible.set(true);
            leftTitle.set(roomBottomBarBean.getTitleAdd());
            rightTitle.set(roomBottomBarBean.getTitleDone());
        }
    }

    public void clickLeft() {
        pageController.add();
    }

    public void clickRight() {
        // The same button calls delete in edit mode and done otherwise, so the mode must be set
        // before the tap.
        if (isInEditMode) {
            pageController.delete();
        } else {
            pageController.done();
        }
    }

}
