/*
 * A page made of several sub-pages, read by Gson. The page-level top view, help view, bottom bar
 * and config data apply to the whole page. The "items" key holds PageItemBean entries, each with
 * its own page index, bottom bar, help view, validate string and list of ItemBean.
 */
package cn.raldadex.apps.citymanager.configbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MultiplePageBean extends BasePageBean {

    @SerializedName("topView")
    private TopViewBean topViewBean;
    /**
     * Two accessor pairs, getHelpViewBean/setHelpViewBean and getHelp/setHelp, read and write this
     * same field, so a value set through one is returned by the other.
     */
    @SerializedName("helpView")
    private HelpViewBean helpViewBean;
    @SerializedName("bottomBar")
    private BottomBarBean bottomBarBean;
    @SerializedName("configData")
    private ConfigData configData;
    /**
     * Despite its name, this field holds PageItemBean entries, one per sub-page, kept in the order
     * of the JSON array.
     */
    @SerializedName("items")
    private List<PageItemBean> menuItemBeanList;

    public ConfigData getConfigData() {
        return configData;
    }

    public void setConfigData(ConfigData configData) {
        this.configData = configData;
    }

    public HelpViewBean getHelpViewBean() {
        return helpViewBean;
    }

    public void setHelpViewBean(HelpViewBean helpViewBean) {
        this.helpViewBean = helpViewBean;
    }

    public BottomBarBean getBottomBarBean() {
        return bottomBarBean;
    }

    public void setBottomBarBean(BottomBarBean bottomBarBean) {
        this.bottomBarBean = bottomBarBean;
    }

    public TopViewBean getTopViewBean() {
        return topViewBean;
    }

    public void setTopViewBean(TopViewBean topViewBean) {
        this.topViewBean = topViewBean;
    }

    public HelpViewBean getHelp() {
        return helpViewBean;
    }

    public void setHelp(HelpViewBean help) {
        this.helpViewBean = help;
    }

    public List<PageItemBean> getMenuItemBeanList() {
        return menuItemBeanList;
    }

    public void setMenuItemBeanList(List<PageItemBean> menuItemBeanList) {
        this.menuItemBeanList = menuItemBeanList;
    }

    /**
     * Declared without static, so this is an inner class: creating one in Java code needs an
     * enclosing MultiplePageBean instance, written as outer.new PageItemBean().
     */
    public class PageItemBean implements Serializable{
        /**
         * An int read from the JSON, so an absent key gives 0. Nothing ties it to the entry's
         * position in the list, so the two can differ.
         */
        @SerializedName("pageindex")
        private int pageindex;
        @SerializedName("bottomBar")
        private BottomBarBean bottomBarBean;
        @SerializedName("items")
        private List<ItemBean> items;
        @SerializedName("helpView")
        private HelpViewBean helpViewBean;
        @SerializedName(value = "validate")
        private String validate;

        public String getValidate() {
            return validate;
        }

        public void setValidate(String validate) {
            this.validate = validate;
        }

        public int getPageindex() {
            return pageindex;
        }

        public void setPageindex(int pageindex) {
            this.pageindex = pageindex;
        }

        public BottomBarBean getBottomBarBean() {
            return bottomBarBean;
        }

        public void setBottomBarBean(BottomBarBean bottomBarBean) {
            this.bottomBarBean = bottomBarBean;
        }

        public List<ItemBean> getItems() {
            return items;
        }

        public void setItems(List<ItemBean> items) {
            this.items = items;
        }

        public HelpViewBean getHelpViewBean() {
            return helpViewBean;
        }

        public void setHelpViewBean(HelpViewBean helpViewBean) {
            this.helpViewBean = helpViewBean;
        }
    }
}
