/*
 * Base for a guide screen's data, built from three parts: preview entries, one ReserveBean of text
 * plus images, and a list of tips. The constructor fills all three by calling the abstract factory
 * methods, so a subclass only supplies content. The setters can later replace any part. Text is
 * looked up by resource name through getString.
 */
package cn.raldadex.apps.citymanager.model;

import cn.raldadex.apps.citymanager.bean.PreviewBean;
import cn.raldadex.apps.citymanager.bean.ReserveBean;
import cn.raldadex.apps.citymanager.bean.TipsBean;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class ClueGuideModel {

    List<PreviewBean> previewBeanList = new ArrayList<>();
    ReserveBean reserveBean = new ReserveBean();
    List<TipsBean> tipsBeanList = new ArrayList<>();

    /**
     * The field initializers run first and are then replaced here. The factory methods run before
     * any subclass field initializer, so overrides must not read subclass fields. The shown
     * subclasses use only locals and getString.
     */
    public ClueGuideModel(){
        previewBeanList = createPreviewBeans();
        reserveBean = createReserveBean();
        tipsBeanList = createTipsBean();
    }

    /**
     * Looks up a string by its resource name rather than by id. It needs Common.application to be
     * set before any model is built, because the constructor already calls it through the factory
     * methods.
     */
    protected String getString(String key){
        return Utils.findString(Common.application.getApplicationContext(),key);
    }

    public List<PreviewBean> getPreviewBeanList() {
        return previewBeanList;
    }

    public void setPreviewBeanList(List<PreviewBean> previewBeanList) {
        this.previewBeanList = previewBeanList;
    }

    public ReserveBean getReserveBean() {
        return reserveBean;
    }

    public void setReserveBean(ReserveBean reserveBean) {
        this.reserveBean = reserveBean;
    }

    public List<TipsBean> getTipsBeanList() {
        return tipsBeanList;
    }

    public void setTipsBeanList(List<TipsBean> tipsBeanList) {
        this.tipsBeanList = tipsBeanList;
    }

    public abstract List<PreviewBean> createPreviewBeans();
    public abstract ReserveBean createReserveBean();
    public abstract List<TipsBean> createTipsBean();
}
