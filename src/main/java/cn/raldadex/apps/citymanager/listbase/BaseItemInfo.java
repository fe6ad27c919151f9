/*
 * Pairs a row's payload, written and read through setData and getData, with the view type that
 * each subclass must report.
 */
package cn.raldadex.apps.citymanager.listbase;

public abstract class BaseItemInfo<T> {
    public static final int DEFAULT_VIEW_TYPE = -1;
    private T data;

    public abstract int getViewType();

    public T getData() {
        return data;
    }

    public void setData(T netBean) {
        data = netBean;
    }
}
