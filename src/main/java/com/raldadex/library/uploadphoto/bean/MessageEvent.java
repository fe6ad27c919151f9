/*
 * Carries a message tag plus an optional path and position over EventBus. PhotoBean.setProgress
 * posts one with the tag "on_progress_changed".
 */
package com.raldadex.library.uploadphoto.bean;

/**
 * 图片组件内通过EventBus传递的消息
 */
public class MessageEvent {
    public String message;
    public String path;
    public int position;

    /**
     * This constructor leaves path null and position 0.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, String path, int position) {
        this.message = message;
        this.path = path;
        this.position = position;
    }
}
