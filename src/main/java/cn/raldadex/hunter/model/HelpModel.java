/*
 * Serializable holder for one help entry's title and content, read through getters only.
 */
package cn.raldadex.hunter.model;

import java.io.Serializable;

/**
 * 帮助信息，标题和内容
 */
public class HelpModel implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
