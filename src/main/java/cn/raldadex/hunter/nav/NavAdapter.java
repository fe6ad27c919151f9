/*
 * Abstract data source for a navigation progress bar. Subclasses supply count, items, statuses and
 * optional views, and the notify methods forward changes to the one registered AdapterNotify.
 */
package cn.raldadex.hunter.nav;

import android.view.View;

/**
 * 导航进度条的适配器，状态 2 错误，3 完成，其它为普通
 */
public abstract class NavAdapter<T> {
    private AdapterNotify mNotify;

    public abstract int getCount();

    public abstract T getItem(int position);

    public abstract int getStatus(int position);

    /**
     * @return 为null时使用默认的进度条View
     */
    public abstract View getView(int position);

    /**
     * Replaces any earlier observer; until one is registered, notify calls do nothing.
     */
    public void registerDataSetObserver(AdapterNotify notify) {
        mNotify = notify;
    }

    public void notifyDataSetChanged(int witch) {
        if (mNotify != null) {
            mNotify.notifyDataSetChanged(witch);
        }
    }

    public void notifyItem(int witch, int status) {
        if (mNotify != null) {
            mNotify.notifyItem(witch, status);
        }
    }
}
