/*
 * Holds one notice's title, body, creation time text and type, with plain getters and setters.
 */
package com.valteno.market.entity;

/**
 * One notice in the message list. type picks the icon shown beside it.
 */
public class Message {

    private String title;
    private String content;
    private String createTime;
    /**
     * A primitive int, so it is 0 when never set. The shown icon lookup returns the same icon for
     * any value.
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
