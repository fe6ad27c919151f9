/*
 * Declares a single method that returns an int publish sequence value.
 */
package cn.raldadex.apps.citymanager.event;

public interface OnPublisedListener {
    /**
     * 被引用对象，可以动态调整publish序号
     */
    int Published();
}
