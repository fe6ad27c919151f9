/*
 * Holds one line of guide text with its title and the drawable resource id for the speaker's
 * picture.
 */
package cn.raldadex.apps.citymanager.bean;

import cn.raldadex.apps.citymanager.R;

/**
 * 新手引导 NPC 的一句话
 */
public class NPCModel {

    private String content;
    private String title;
    private int headerRes;

    public NPCModel(String content, String title) {
        // The two-argument form falls back to R.drawable.npc as the picture, so only callers that
        // want a different picture pass a resource id.
        this(content, title, R.drawable.npc);
    }

    public NPCModel(String content, String title, int headerRes) {
        this.content = content;
        this.title = title;
        this.headerRes = headerRes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHeaderRes() {
        return headerRes;
    }

    public void setHeaderRes(int headerRes) {
        this.headerRes = headerRes;
    }
}
