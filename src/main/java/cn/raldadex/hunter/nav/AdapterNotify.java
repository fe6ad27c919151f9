package cn.raldadex.hunter.nav;

/**
 * 导航进度条的数据变化通知
 */
public interface AdapterNotify {
    /**
     * 全部刷新
     * @param witch 当前位置
     */
    void notifyDataSetChanged(int witch);

    /**
     * 刷新某一项的状态
     */
    void notifyItem(int witch, int status);
}
