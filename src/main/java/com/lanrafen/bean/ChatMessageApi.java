/*
 * One question and its answer, as posted to and read back from the chat message service.
 */
package com.lanrafen.bean;

public class ChatMessageApi {
    private String question;
    private String answer;

    public ChatMessageApi(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
