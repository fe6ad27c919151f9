/*
 * Declares a per-item predicate over type T that is used to filter results.
 */
package cn.raldadex.apps.citymanager.event;

/**
 * 该钩子只有返回true，才会被加入结果集
 */
public interface ListUtilsHook<T> {

    boolean filter(T resultItem);
}
