/*
 * Has one void, argument-free method, so any setup result must live in the implementer's own
 * state.
 */
package cn.raldadex.apps.citymanager.event;

/**
 * 该接口主要用来initTaskData之类的复杂一点的初始化工作
 */
public interface HandleTaskListener {

    void initTaskData();
}
