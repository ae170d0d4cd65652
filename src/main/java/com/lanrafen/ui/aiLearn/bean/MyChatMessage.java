/*
 * One message of the AI chat. chatType: 0 greeting, 1 the user's question, 2 a list of suggested
 * questions, 3 the assistant's answer (loading while it streams in), 4 the user's question with
 * an image.
 */
package com.lanrafen.ui.aiLearn.bean;

import java.util.List;

public class MyChatMessage {
    private int chatType;
    private String content;
    private List<String> questionList;
    private String imgUrl;
    private boolean loading;

    public MyChatMessage(int chatType, String content) {
        this.chatType = chatType;
        this.content = content;
    }

    public MyChatMessage(int chatType, List<String> questionList) {
        this.chatType = chatType;
        this.questionList = questionList;
    }

    public int getChatType() {
        return chatType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<String> questionList) {
        this.questionList = questionList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
