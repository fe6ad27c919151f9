/*
 * Immutable pair of a button's title and style name, both fixed by the constructor and read
 * through getters; Serializable for Java serialization.
 */
package cn.raldadex.hunter.model;

import java.io.Serializable;

/**
 * 按钮样式，style -- red; blue; gray;
 */
public class ButtonStyle implements Serializable {
    private String title;
    private String style;

    public ButtonStyle(String title, String style) {
        this.title = title;
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }
}
