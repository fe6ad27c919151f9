/*
 * EventBus payload. message names the event, and each constructor fills only the fields one kind
 * of event needs. Subscribers match on message, as BaseActivity does with "exit_application", and
 * then read the fields that go with it.
 */
package cn.raldadex.apps.citymanager.model;

import cn.raldadex.apps.citymanager.bean.response.NewFinishedBean;

import java.util.List;

/**
 * EventBus消息
 */
public class MessageEvent {
    public String message;
    public String content;
    public int position;
    public int id;
    public int outPosition;
    public int photoArrayPosition;
    public double progress;
    public String style;
    public String jsonString;
    public Object object;
    public List<NewFinishedBean.DataBean.NewFinishedTasksBean> tasksBeen;

    public MessageEvent(String message) {
        this.message = message;
    }

    /**
     * Fields that a constructor does not set stay 0 or null. A subscriber therefore cannot tell an
     * unset position or id from the value 0.
     */
    public MessageEvent(String message, int position, int id) {
        this.message = message;
        this.position = position;
        this.id = id;
    }

    public MessageEvent(String message, double progress, int position, int outPosition) {
        this.message = message;
        this.progress = progress;
        this.position = position;
        this.outPosition = outPosition;
    }

    public MessageEvent(String message, String style, String jsonString, int position) {
        this.message = message;
        this.style = style;
        this.jsonString = jsonString;
        this.position = position;
    }

    public MessageEvent(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    public MessageEvent(String message, List<NewFinishedBean.DataBean.NewFinishedTasksBean> tasksBeen) {
        this.message = message;
        this.tasksBeen = tasksBeen;
    }
}
