/*
 * A one-page layout read by Gson: a top view, a bottom bar and an "items" list of ItemBean placed
 * directly on the page. Unlike MultiplePageBean, whose "items" are sub-pages, there is no paging
 * level here.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SinglePageBean extends BasePageBean {

    @SerializedName("topView")
    private TopViewBean topViewBean;
    @SerializedName("bottomBar")
    private BottomBarBean bottomBarBean;
    @SerializedName("items")
    private List<ItemBean> menuItemBeanList;

    public TopViewBean getTopViewBean() {
        return topViewBean;
    }

    public void setTopViewBean(TopViewBean topViewBean) {
        this.topViewBean = topViewBean;
    }

    public BottomBarBean getBottomBarBean() {
        return bottomBarBean;
    }

    public void setBottomBarBean(BottomBarBean bottomBarBean) {
        this.bottomBarBean = bottomBarBean;
    }

    public List<ItemBean> getMenuItemBeanList() {
        return menuItemBeanList;
    }

    public void setMenuItemBeanList(List<ItemBean> menuItemBeanList) {
        this.menuItemBeanList = menuItemBeanList;
    }
}
