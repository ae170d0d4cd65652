/*
 * One message of the feedback conversation: written by the user, or a reply to the user.
 */
package com.lanrafen.bean;

import java.util.Date;

public class Feedback {
    private String content;
    /**
     * true为客服回复，false为用户留言
     */
    private boolean reply;
    private Date createTime;

    public String getContent() {
        return content;
    }

    public boolean isReply() {
        return reply;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
