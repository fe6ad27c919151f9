package cn.raldadex.apps.citymanager.ui.newfish.event;

import cn.raldadex.apps.citymanager.ui.newfish.bean.NewFishBean;

import java.util.ArrayList;

/**
 * 草稿列表变化的回调
 */
public interface OnGetDraftListener {
    /**
     * 根据草稿列表刷新界面
     */
    void onChangeUI(ArrayList<NewFishBean> uploadBeanArrayList);
}
